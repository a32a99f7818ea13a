/*
 * Carries the download service's calls across a Binder. Stub receives transactions in the service
 * process, reads each argument in a fixed order and calls the matching method. Proxy, in the
 * client, writes the same arguments in the same order and blocks until the reply arrives.
 * asInterface chooses between the two, so a caller in the same process gets the Stub itself and
 * nothing is parceled. Both sides share DESCRIPTOR and the TRANSACTION_ numbers. The writes in
 * each Proxy method must therefore match the reads in the Stub case with the same code, and
 * changing only one side breaks that call.
 */
package com.tencent.southpole.common.model.download;

import com.tencent.southpole.common.model.download.bean.DownloadItem;

/**
 * Binder interface of DownloadManagerService: start, pause and remove downloads, install and
 * uninstall, list tasks by state, and register for status events.
 */
public interface IDownloadService extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements IDownloadService
  {
    /**
     * Every Proxy call writes this as its interface token, and every Stub case checks it with
     * enforceInterface. A parcel meant for another interface is rejected rather than misread.
     */
    private static final java.lang.String DESCRIPTOR = "com.tencent.southpole.common.model.download.IDownloadService";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registers this object under DESCRIPTOR so that queryLocalInterface returns the Stub. This
      // is what lets asInterface skip the Proxy in-process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an IDownloadService interface,
     * generating a proxy if needed.
     */
    public static IDownloadService asInterface(android.os.IBinder obj)
    {
      // A null binder maps to null instead of a Proxy that wraps nothing.
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof IDownloadService))) {
        return ((IDownloadService)iin);
      }
      // The binder belongs to another process, or implements some other interface locally. Every
      // call goes through transact and parcels.
      return new IDownloadService.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Runs on a Binder thread in the service process. Each case reads arguments in the exact order
     * its Proxy wrote them. It calls writeNoException before any result, because the Proxy's
     * readException consumes that marker first.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // Answers the descriptor query without checking a token.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_download:
        {
          // enforceInterface throws SecurityException when the token is not DESCRIPTOR, so a
          // foreign parcel is never read as these arguments.
          data.enforceInterface(descriptor);
          DownloadItem _arg0;
          // Nullable parcelable. A leading 0 means null, and any other int means a DownloadItem
          // body follows; Proxy.download writes 1 or 0 to match.
          if ((0!=data.readInt())) {
            _arg0 = DownloadItem.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.download(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_pause:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0 = data.readString();
          // autostop is passed through as a raw int without any check.
          int _arg1 = data.readInt();
          this.pause(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_remove:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0 = data.readString();
          this.remove(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_removeAll:
        {
          data.enforceInterface(descriptor);
          this.removeAll();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_install:
        {
          data.enforceInterface(descriptor);
          DownloadItem _arg0;
          if ((0!=data.readInt())) {
            _arg0 = DownloadItem.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          // Booleans travel as ints, and any non-zero value reads as true. This int comes after
          // the optional item body, so its offset depends on whether an item was written.
          boolean _arg1 = (0!=data.readInt());
          this.install(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_uninstall:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0 = data.readString();
          this.uninstall(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getAllTasks:
        {
          data.enforceInterface(descriptor);
          java.util.List<DownloadItem> _result = this.getAllTasks();
          reply.writeNoException();
          // writeTypedList writes a length first, with -1 for a null list, so a null result
          // reaches the client as null rather than as an empty list.
          reply.writeTypedList(_result);
          return true;
        }
        case TRANSACTION_getRunningTasks:
        {
          data.enforceInterface(descriptor);
          java.util.List<DownloadItem> _result = this.getRunningTasks();
          reply.writeNoException();
          reply.writeTypedList(_result);
          return true;
        }
        case TRANSACTION_getWaitingTasks:
        {
          data.enforceInterface(descriptor);
          java.util.List<DownloadItem> _result = this.getWaitingTasks();
          reply.writeNoException();
          reply.writeTypedList(_result);
          return true;
        }
        case TRANSACTION_getCancelledTasks:
        {
          data.enforceInterface(descriptor);
          java.util.List<DownloadItem> _result = this.getCancelledTasks();
          reply.writeNoException();
          reply.writeTypedList(_result);
          return true;
        }
        case TRANSACTION_getFailedTasks:
        {
          data.enforceInterface(descriptor);
          java.util.List<DownloadItem> _result = this.getFailedTasks();
          reply.writeNoException();
          reply.writeTypedList(_result);
          return true;
        }
        case TRANSACTION_getHistoryTasks:
        {
          data.enforceInterface(descriptor);
          java.util.List<DownloadItem> _result = this.getHistoryTasks();
          reply.writeNoException();
          reply.writeTypedList(_result);
          return true;
        }
        case TRANSACTION_registCallback:
        {
          data.enforceInterface(descriptor);
          // The callback arrives as a binder. When it lives in another process, asInterface wraps
          // it in a Proxy, so calls on it become transactions back to that process. A null binder
          // gives a null callback.
          IDownloadStatusCallback _arg0 = IDownloadStatusCallback.Stub.asInterface(data.readStrongBinder());
          this.registCallback(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_batchPause:
        {
          data.enforceInterface(descriptor);
          // createStringArrayList returns null when the Proxy wrote a null list, so batchPause
          // must cope with a null pkgs.
          java.util.List<java.lang.String> _arg0 = data.createStringArrayList();
          int _arg1 = data.readInt();
          this.batchPause(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setDownloadPath:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0 = data.readString();
          this.setDownloadPath(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes not listed here go to Binder, which handles the standard framework codes and
          // returns false for the rest.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * The client-side implementation. Each method obtains two pooled parcels, writes the token and
     * arguments, and transacts with flags 0, so the caller blocks until the service replies. Both
     * parcels are recycled in finally, even when transact or readException throws.
     */
    private static class Proxy implements IDownloadService
    {
      /**
       * The service's binder, set once in the constructor and never replaced.
       */
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void download(DownloadItem item) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((item!=null)) {
            _data.writeInt(1);
            // Writes the item after the non-null marker. Flags 0 mean it is not being written as a
            // return value.
            item.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // If the service process has died, transact throws DeadObjectException, which is a
          // RemoteException, before any reply is read.
          mRemote.transact(Stub.TRANSACTION_download, _data, _reply, 0);
          // Rethrows an exception that the service side recorded in the reply. A normal reply
          // carries only the no-exception marker.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void pause(java.lang.String pkgName, int autostop) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(pkgName);
          _data.writeInt(autostop);
          mRemote.transact(Stub.TRANSACTION_pause, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void remove(java.lang.String pkgName) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(pkgName);
          mRemote.transact(Stub.TRANSACTION_remove, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void removeAll() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_removeAll, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void install(DownloadItem item, boolean silence) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((item!=null)) {
            _data.writeInt(1);
            item.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // Encoded as 1 or 0, which the Stub's non-zero test turns back into the same boolean.
          _data.writeInt(((silence)?(1):(0)));
          mRemote.transact(Stub.TRANSACTION_install, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void uninstall(java.lang.String pkgName) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(pkgName);
          mRemote.transact(Stub.TRANSACTION_uninstall, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public java.util.List<DownloadItem> getAllTasks() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.util.List<DownloadItem> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_getAllTasks, _data, _reply, 0);
          _reply.readException();
          // Built with DownloadItem.CREATOR. The list is null when the service returned null, so
          // callers must handle null as well as empty.
          _result = _reply.createTypedArrayList(DownloadItem.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        // Reached only when the try body completes. If anything throws, the method throws and
        // returns nothing.
        return _result;
      }
      @Override public java.util.List<DownloadItem> getRunningTasks() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.util.List<DownloadItem> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_getRunningTasks, _data, _reply, 0);
          _reply.readException();
          _result = _reply.createTypedArrayList(DownloadItem.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.util.List<DownloadItem> getWaitingTasks() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.util.List<DownloadItem> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_getWaitingTasks, _data, _reply, 0);
          _reply.readException();
          _result = _reply.createTypedArrayList(DownloadItem.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.util.List<DownloadItem> getCancelledTasks() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.util.List<DownloadItem> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_getCancelledTasks, _data, _reply, 0);
          _reply.readException();
          _result = _reply.createTypedArrayList(DownloadItem.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.util.List<DownloadItem> getFailedTasks() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.util.List<DownloadItem> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_getFailedTasks, _data, _reply, 0);
          _reply.readException();
          _result = _reply.createTypedArrayList(DownloadItem.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public java.util.List<DownloadItem> getHistoryTasks() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.util.List<DownloadItem> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_getHistoryTasks, _data, _reply, 0);
          _reply.readException();
          _result = _reply.createTypedArrayList(DownloadItem.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void registCallback(IDownloadStatusCallback callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null callback is sent as a null binder, which the Stub turns back into null.
          _data.writeStrongBinder(((((callback)!=null))?(callback.asBinder()):(null)));
          mRemote.transact(Stub.TRANSACTION_registCallback, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void batchPause(java.util.List<java.lang.String> pkgs, int autostop) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // writeStringList writes -1 for a null list, so a null pkgs stays null on the service
          // side.
          _data.writeStringList(pkgs);
          _data.writeInt(autostop);
          mRemote.transact(Stub.TRANSACTION_batchPause, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setDownloadPath(java.lang.String path) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(path);
          mRemote.transact(Stub.TRANSACTION_setDownloadPath, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Each code is FIRST_CALL_TRANSACTION plus the method's position, so setDownloadPath is
     * FIRST_CALL_TRANSACTION + 14. Inserting or reordering a method shifts every later code, so
     * client and service have to change together.
     */
    static final int TRANSACTION_download = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_pause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_remove = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_removeAll = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_install = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_uninstall = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_getAllTasks = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_getRunningTasks = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_getWaitingTasks = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_getCancelledTasks = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_getFailedTasks = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_getHistoryTasks = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_registCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_batchPause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_setDownloadPath = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
  }
  /**
   * Through a Proxy, every method below can throw RemoteException. A call on a local Stub goes
   * straight to the implementation.
   */
  public void download(DownloadItem item) throws android.os.RemoteException;
  public void pause(java.lang.String pkgName, int autostop) throws android.os.RemoteException;
  public void remove(java.lang.String pkgName) throws android.os.RemoteException;
  public void removeAll() throws android.os.RemoteException;
  public void install(DownloadItem item, boolean silence) throws android.os.RemoteException;
  public void uninstall(java.lang.String pkgName) throws android.os.RemoteException;
  public java.util.List<DownloadItem> getAllTasks() throws android.os.RemoteException;
  public java.util.List<DownloadItem> getRunningTasks() throws android.os.RemoteException;
  public java.util.List<DownloadItem> getWaitingTasks() throws android.os.RemoteException;
  public java.util.List<DownloadItem> getCancelledTasks() throws android.os.RemoteException;
  public java.util.List<DownloadItem> getFailedTasks() throws android.os.RemoteException;
  public java.util.List<DownloadItem> getHistoryTasks() throws android.os.RemoteException;
  public void registCallback(IDownloadStatusCallback callback) throws android.os.RemoteException;
  public void batchPause(java.util.List<java.lang.String> pkgs, int autostop) throws android.os.RemoteException;
  public void setDownloadPath(java.lang.String path) throws android.os.RemoteException;
}
