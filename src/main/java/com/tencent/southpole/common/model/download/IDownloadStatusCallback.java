/*
 * Defines the Binder contract that hands a DownloadItem to a listener, which may live in another
 * process. asInterface chooses the path: in the same process it returns the local Stub, so onEvent
 * is a plain method call. Across processes it wraps the binder in a Proxy. The Proxy writes a
 * presence flag and then the item into a Parcel and makes a blocking transact. The listener's Stub
 * reads the same layout back in onTransact and calls its own onEvent. Both sides must agree on
 * DESCRIPTOR and TRANSACTION_onEvent, or calls are rejected or misrouted.
 */
package com.tencent.southpole.common.model.download;

import com.tencent.southpole.common.model.download.bean.DownloadItem;

/**
 * Binder callback through which the download service reports each change of a task.
 */
public interface IDownloadStatusCallback extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements IDownloadStatusCallback
  {
    /**
     * The Proxy writes this as the interface token and enforceInterface checks it, so the sending
     * and receiving processes must carry the same string.
     */
    private static final java.lang.String DESCRIPTOR = "com.tencent.southpole.common.model.download.IDownloadStatusCallback";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering under DESCRIPTOR lets queryLocalInterface in asInterface return this object
      // when caller and listener share a process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an IDownloadStatusCallback interface,
     * generating a proxy if needed.
     */
    public static IDownloadStatusCallback asInterface(android.os.IBinder obj)
    {
      // A null binder gives a null callback rather than a Proxy, so callers must check the result
      // before calling onEvent.
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // Same-process case: the binder is this Stub itself, so no parcelling takes place.
      if (((iin!=null)&&(iin instanceof IDownloadStatusCallback))) {
        return ((IDownloadStatusCallback)iin);
      }
      // Cross-process case: every call builds a new Proxy, so two lookups on one binder give two
      // distinct Proxy objects.
      return new IDownloadStatusCallback.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onEvent:
        {
          data.enforceInterface(descriptor);
          DownloadItem _arg0;
          // Reads the flag the Proxy wrote first: 0 means null was sent and no item follows; any
          // other value means a DownloadItem comes next in the parcel.
          if ((0!=data.readInt())) {
            _arg0 = DownloadItem.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.onEvent(_arg0);
          // Writes the success marker that readException on the Proxy side consumes.
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements IDownloadStatusCallback
    {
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
      @Override public void onEvent(DownloadItem item) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The 1/0 flag goes before the item so the stub's readInt can tell a null argument from
          // a real item.
          if ((item!=null)) {
            _data.writeInt(1);
            item.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // Flags 0 makes this a two-way call: the sender blocks until the listener's onTransact
          // has returned.
          mRemote.transact(Stub.TRANSACTION_onEvent, _data, _reply, 0);
          // Rethrows, in the sending process, any exception the remote side wrote into the reply.
          _reply.readException();
        }
        finally {
          // Parcels come from a pool, so both are handed back even when transact or readException
          // throws.
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * onTransact dispatches on this code, so its value must match in both processes.
     */
    static final int TRANSACTION_onEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
  }
  public void onEvent(DownloadItem item) throws android.os.RemoteException;
}
