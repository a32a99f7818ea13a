/*
 * Defines a Binder callback that hands a single JSON string from one process to another. The
 * receiving side extends Stub and implements onCategoryResult. The sending side turns the
 * receiver's IBinder into an ISDKCategoryCallback with Stub.asInterface, which yields the Stub
 * directly within one process and a Proxy across processes. Proxy.onCategoryResult packs the
 * interface token and the string into a Parcel, and Stub.onTransact checks the token and passes
 * the string on.
 */
package com.tencent.southpole.appstore.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback of IAppStoreSDK.getCategory.
 */
public interface ISDKCategoryCallback extends IInterface {

    String DESCRIPTOR = "com.tencent.southpole.appstore.sdk.ISDKCategoryCallback";

    void onCategoryResult(String json) throws RemoteException;

    abstract class Stub extends Binder implements ISDKCategoryCallback {

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ISDKCategoryCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ISDKCategoryCallback) {
                return (ISDKCategoryCallback) iin;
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
                // Answers the Binder system's interface query with DESCRIPTOR, so a caller can
                // learn which interface this binder implements.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onCategoryResult: {
                    data.enforceInterface(DESCRIPTOR);
                    // This can be null, because the Proxy writes a null json as a null string, so
                    // onCategoryResult must accept null.
                    String _arg0 = data.readString();
                    onCategoryResult(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ISDKCategoryCallback {

            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onCategoryResult(String json) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(json);
                    mRemote.transact(Stub.TRANSACTION_onCategoryResult, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Both parcels came from Parcel.obtain's pool and are recycled in finally, so
                    // they return to the pool even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        static final int TRANSACTION_onCategoryResult = IBinder.FIRST_CALL_TRANSACTION + 0;
    }
}
