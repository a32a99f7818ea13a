/*
 * Defines a one-call Binder contract for posting a NotificationMessage. On the service side, Stub
 * decodes incoming transactions and calls the abstract show. On the client side, Proxy turns show
 * into a transaction on the remote binder. asInterface picks between a local object and a Proxy.
 * The two sides must agree on DESCRIPTOR, on the transaction code and on the
 * presence-flag-then-fields encoding of the message.
 */
package com.tencent.southpole.notifyservice.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the system notify service: posts a notification on behalf of another package.
 */
public interface INotifyServiceInterface extends IInterface {

    String DESCRIPTOR = "com.tencent.southpole.notifyservice.api.INotifyServiceInterface";

    void show(NotificationMessage message) throws RemoteException;

    abstract class Stub extends Binder implements INotifyServiceInterface {

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. If the binder lives in the same process, it returns the
         * local Stub, so calls skip parceling. Otherwise it wraps the binder in a Proxy.
         */
        public static INotifyServiceInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof INotifyServiceInterface) {
                return (INotifyServiceInterface) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_show: {
                    // Checks the interface token that the Proxy writes first. A caller that speaks
                    // a different interface is rejected before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    // A leading int of 1 means a message follows and 0 means null. A null message
                    // therefore reaches show as null.
                    NotificationMessage _arg0 = data.readInt() != 0 ? NotificationMessage.CREATOR.createFromParcel(data) : null;
                    show(_arg0);
                    // Writes the success status that Proxy.readException expects to find first in
                    // the reply.
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements INotifyServiceInterface {

            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void show(NotificationMessage message) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (message != null) {
                        _data.writeInt(1);
                        message.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flags 0 make this a blocking call that waits for the reply.
                    mRemote.transact(Stub.TRANSACTION_show, _data, _reply, 0);
                    // Rethrows on the caller's side any exception that the service wrote into the
                    // reply.
                    _reply.readException();
                } finally {
                    // Runs in finally, so both pooled parcels go back to the pool even when the
                    // transaction throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * This code is the first user transaction. Both sides compare against it, so any new
         * method must take the next code.
         */
        static final int TRANSACTION_show = IBinder.FIRST_CALL_TRANSACTION + 0;
    }
}
