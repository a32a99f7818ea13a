/*
 * Binder contract for passing an authentication result between processes. A Stub subclass receives
 * transactions in onTransact and calls its own onAuthenticateSuccess or onAuthenticateFailure.
 * asInterface gives callers either that local Stub or a Proxy that packs the arguments into a
 * Parcel and transacts. Proxy and Stub must agree on descriptor, transaction codes and argument
 * order, because the Parcel carries no names. Both calls are two-way: the caller waits for the
 * reply, and readException rethrows an exception the other side reported.
 */
package com.tencent.southpole.authenticatemanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback of IAuthenticateService.getAuthentication.
 */
public interface IAuthenticateListener extends IInterface {

    /**
     * Every Proxy call writes this as its interface token, and the Stub checks it with
     * enforceInterface; a mismatch makes the receiving side throw.
     */
    String DESCRIPTOR = "com.tencent.southpole.authenticatemanager.IAuthenticateListener";

    void onAuthenticateSuccess(Authentication authentication) throws RemoteException;
    void onAuthenticateFailure(int errorCode, String errorMessage) throws RemoteException;

    abstract class Stub extends Binder implements IAuthenticateListener {

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface returns it directly
            // inside its own process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IAuthenticateListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Within one process the binder is the Stub itself, and calls skip parceling;
            // otherwise a Proxy wraps the remote binder. A null binder gives null.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IAuthenticateListener) {
                return (IAuthenticateListener) iin;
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
                    // Answers the framework's descriptor query; no interface token precedes it.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onAuthenticateSuccess: {
                    data.enforceInterface(DESCRIPTOR);
                    // A leading int marks presence: 0 means null was sent, and anything else means
                    // an Authentication follows, matching the Proxy's 1 or 0.
                    Authentication _arg0 = data.readInt() != 0 ? Authentication.CREATOR.createFromParcel(data) : null;
                    onAuthenticateSuccess(_arg0);
                    // A reply with no exception lets the caller's readException return normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onAuthenticateFailure: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    String _arg1 = data.readString();
                    onAuthenticateFailure(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Unknown codes fall back to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IAuthenticateListener {

            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onAuthenticateSuccess(Authentication authentication) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (authentication != null) {
                        _data.writeInt(1);
                        authentication.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flags 0 makes this a two-way call, so it blocks until the receiving Stub's
                    // method has returned.
                    mRemote.transact(Stub.TRANSACTION_onAuthenticateSuccess, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onAuthenticateFailure(int errorCode, String errorMessage) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(errorCode);
                    _data.writeString(errorMessage);
                    mRemote.transact(Stub.TRANSACTION_onAuthenticateFailure, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION in declaration order; both sides must use
         * the same numbers, so reordering changes which method a call reaches.
         */
        static final int TRANSACTION_onAuthenticateSuccess = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onAuthenticateFailure = IBinder.FIRST_CALL_TRANSACTION + 1;
    }
}
