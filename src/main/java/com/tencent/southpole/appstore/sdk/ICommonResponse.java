/*
 * Defines a one-method Binder interface that delivers an int status and a string response across
 * processes. A receiver extends Stub and implements onResponse. A sender wraps the IBinder it
 * received with Stub.asInterface, getting the Stub itself in the same process or a Proxy
 * otherwise. A Proxy call parcels the token and both values and transacts them, and
 * Stub.onTransact checks the token, reads the values back in the same order and calls onResponse.
 */
package com.tencent.southpole.appstore.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback that carries the JSON reply of commonRequest / commonRequestV2.
 */
public interface ICommonResponse extends IInterface {

    String DESCRIPTOR = "com.tencent.southpole.appstore.sdk.ICommonResponse";

    void onResponse(int status, String response) throws RemoteException;

    abstract class Stub extends Binder implements ICommonResponse {

        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface
            // return it directly, so same-process callers skip parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ICommonResponse asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ICommonResponse) {
                return (ICommonResponse) iin;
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
                case TRANSACTION_onResponse: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    String _arg1 = data.readString();
                    onResponse(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ICommonResponse {

            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onResponse(int status, String response) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(status);
                    _data.writeString(response);
                    // Flags 0 makes this a two-way call. The calling thread blocks until the
                    // receiver's onResponse returns, and readException then rethrows any exception
                    // the receiver reported.
                    mRemote.transact(Stub.TRANSACTION_onResponse, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Both sides must agree on this code; another method would need the next code after this
         * one.
         */
        static final int TRANSACTION_onResponse = IBinder.FIRST_CALL_TRANSACTION + 0;
    }
}
