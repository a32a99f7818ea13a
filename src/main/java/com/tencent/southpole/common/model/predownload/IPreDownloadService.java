/*
 * Lets one process drive pre-download work in another over Binder. A client turns an IBinder into
 * the interface with Stub.asInterface and gets the Proxy when the service is remote. Each Proxy
 * method writes the interface token and its arguments into a Parcel and sends them under a fixed
 * transaction code. On the service side, Stub.onTransact checks the token, reads the arguments in
 * the same order, calls the real implementation and writes back an empty reply or an exception.
 * The transaction constants at the bottom tie the two sides together, so both must be built from
 * the same method order.
 */
package com.tencent.southpole.common.model.predownload;

import com.tencent.southpole.common.model.predownload.bean.IPreDownloadItem;

/**
 * Binder interface of the pre-download service: start, pause and stop resource downloads, delete
 * a downloaded file, and register for status changes.
 */
public interface IPreDownloadService extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements IPreDownloadService
  {
    /**
     * Both sides must use the same string: the Proxy writes it as a token and the Stub checks
     * every call against it.
     */
    private static final java.lang.String DESCRIPTOR = "com.tencent.southpole.common.model.predownload.IPreDownloadService";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering the descriptor lets queryLocalInterface in asInterface return this object
      // directly to callers in the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an IPreDownloadService interface,
     * generating a proxy if needed.
     */
    public static IPreDownloadService asInterface(android.os.IBinder obj)
    {
      // A null binder, as from a failed bind, gives null instead of a Proxy.
      if ((obj==null)) {
        return null;
      }
      // In-process callers get the Stub itself, so their calls skip parceling and run on the
      // calling thread.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof IPreDownloadService))) {
        return ((IPreDownloadService)iin);
      }
      return new IPreDownloadService.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * Each case must read its arguments in the exact order and form the Proxy writes them; any
     * mismatch misreads the Parcel.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // Answers the Binder framework's interface query with the descriptor, without running any
        // service method.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_start:
        {
          // Throws a SecurityException when the token in the Parcel is not this descriptor, so a
          // call meant for another interface never reaches start.
          data.enforceInterface(descriptor);
          IPreDownloadItem _arg0;
          // The Proxy writes 1 before a present item and 0 for null, and the item is read only
          // when the flag says it is there.
          if ((0!=data.readInt())) {
            _arg0 = IPreDownloadItem.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.start(_arg0);
          // Writes the "no exception" marker that the Proxy's readException checks for.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_pause:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0 = data.readString();
          java.lang.String _arg1 = data.readString();
          this.pause(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_pauseAll:
        {
          data.enforceInterface(descriptor);
          this.pauseAll();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_stop:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0 = data.readString();
          java.lang.String _arg1 = data.readString();
          this.stop(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_stopAll:
        {
          data.enforceInterface(descriptor);
          this.stopAll();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_registerStatusCb:
        {
          data.enforceInterface(descriptor);
          // A null binder here gives a null callback passed on to registerStatusCb.
          IPreDownloadStatusCb _arg0 = IPreDownloadStatusCb.Stub.asInterface(data.readStrongBinder());
          this.registerStatusCb(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_deleteFile:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0 = data.readString();
          this.deleteFile(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes not listed here, including standard Binder ones, are handled by Binder itself.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements IPreDownloadService
    {
      /**
       * A handle to the remote Binder; all calls go through it, so if the service's process dies
       * they throw RemoteException.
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
      @Override public void start(IPreDownloadItem item) throws android.os.RemoteException
      {
        // Both Parcels come from Android's pool and go back in finally, on success and on error
        // alike.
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
          // Flags 0 make a blocking call: the caller waits until the service's onTransact has
          // returned.
          mRemote.transact(Stub.TRANSACTION_start, _data, _reply, 0);
          // Rethrows on this side an exception the service wrote into the reply.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void pause(java.lang.String pkgName, java.lang.String resName) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(pkgName);
          _data.writeString(resName);
          mRemote.transact(Stub.TRANSACTION_pause, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void pauseAll() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_pauseAll, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void stop(java.lang.String pkgName, java.lang.String resName) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(pkgName);
          _data.writeString(resName);
          mRemote.transact(Stub.TRANSACTION_stop, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void stopAll() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_stopAll, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void registerStatusCb(IPreDownloadStatusCb callback) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null callback is sent as a null binder, which Stub turns back into a null callback.
          _data.writeStrongBinder(((((callback)!=null))?(callback.asBinder()):(null)));
          mRemote.transact(Stub.TRANSACTION_registerStatusCb, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void deleteFile(java.lang.String filePath) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(filePath);
          mRemote.transact(Stub.TRANSACTION_deleteFile, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Codes are FIRST_CALL_TRANSACTION plus each method's position, so inserting or reordering a
     * method shifts every code after it on both sides.
     */
    static final int TRANSACTION_start = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_pause = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_pauseAll = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_stop = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_stopAll = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_registerStatusCb = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_deleteFile = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
  }
  /**
   * Every method may throw RemoteException when called through the Proxy, for example when the
   * service's process has died.
   */
  public void start(IPreDownloadItem item) throws android.os.RemoteException;
  public void pause(java.lang.String pkgName, java.lang.String resName) throws android.os.RemoteException;
  public void pauseAll() throws android.os.RemoteException;
  public void stop(java.lang.String pkgName, java.lang.String resName) throws android.os.RemoteException;
  public void stopAll() throws android.os.RemoteException;
  public void registerStatusCb(IPreDownloadStatusCb callback) throws android.os.RemoteException;
  public void deleteFile(java.lang.String filePath) throws android.os.RemoteException;
}
