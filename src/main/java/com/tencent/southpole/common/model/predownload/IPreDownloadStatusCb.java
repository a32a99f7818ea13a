/*
 * Defines a one-method Binder callback that carries a single IPreDownloadItem, possibly null, from
 * one side of an IPC connection to the other. The sending side holds a Proxy obtained through
 * asInterface and calls onChange, which writes the item into a Parcel and sends it as transaction
 * TRANSACTION_onChange. The receiving Stub reads the item back in onTransact and calls its own
 * onChange. Both sides must agree on DESCRIPTOR and on the transaction code, since the Stub checks
 * the token that the Proxy writes first.
 */
package com.tencent.southpole.common.model.predownload;

import com.tencent.southpole.common.model.predownload.bean.IPreDownloadItem;

/**
 * Binder callback through which the pre-download service reports each change of a resource.
 */
public interface IPreDownloadStatusCb extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements IPreDownloadStatusCb
  {
    /**
     * Interface token written at the start of every Proxy call and checked by enforceInterface, so
     * a parcel that starts with a different token is rejected.
     */
    private static final java.lang.String DESCRIPTOR = "com.tencent.southpole.common.model.predownload.IPreDownloadStatusCb";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an IPreDownloadStatusCb interface,
     * generating a proxy if needed.
     */
    public static IPreDownloadStatusCb asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // In the same process the binder is this Stub itself, so it is returned directly and calls
      // skip marshalling; across processes a Proxy wraps the remote binder.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof IPreDownloadStatusCb))) {
        return ((IPreDownloadStatusCb)iin);
      }
      return new IPreDownloadStatusCb.Stub.Proxy(obj);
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
        case TRANSACTION_onChange:
        {
          data.enforceInterface(descriptor);
          IPreDownloadItem _arg0;
          // A leading int of 0 marks a null item, matching the flag the Proxy writes before the
          // item's fields.
          if ((0!=data.readInt())) {
            _arg0 = IPreDownloadItem.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          this.onChange(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements IPreDownloadStatusCb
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
      @Override public void onChange(IPreDownloadItem item) throws android.os.RemoteException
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
          // Flags 0 make this a two-way call that blocks until the receiver's onTransact returns;
          // readException then rethrows any exception the receiver reported.
          mRemote.transact(Stub.TRANSACTION_onChange, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          // Both parcels come from a shared pool and go back to it even when transact throws.
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    static final int TRANSACTION_onChange = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
  }
  public void onChange(IPreDownloadItem item) throws android.os.RemoteException;
}
