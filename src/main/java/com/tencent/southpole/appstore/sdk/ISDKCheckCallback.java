/*
 * Defines a Binder callback that carries a package name, an int code and a tips string from one
 * process to another. A receiver extends Stub and implements onCheckResult. A sender passes the
 * receiver's IBinder to Stub.asInterface and calls onCheckResult on what it gets back, which is
 * the Stub itself in-process or a Proxy that forwards the call through transact. The Proxy writes
 * the values in the order string, int, string, and onTransact reads them back in that order.
 */
package com.tencent.southpole.appstore.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback of IAppStoreSDK.checkApp.
 */
public interface ISDKCheckCallback extends IInterface {

    String DESCRIPTOR = "com.tencent.southpole.appstore.sdk.ISDKCheckCallback";

    void onCheckResult(String pkgName, int code, String tips) throws RemoteException;

    abstract class Stub extends Binder implements ISDKCheckCallback {

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ISDKCheckCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ISDKCheckCallback) {
                return (ISDKCheckCallback) iin;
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
                case TRANSACTION_onCheckResult: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    int _arg1 = data.readInt();
                    String _arg2 = data.readString();
                    onCheckResult(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Codes other than the ones above go to Binder's own handling, which deals
                    // with system transactions and returns false for unknown codes.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ISDKCheckCallback {

            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onCheckResult(String pkgName, int code, String tips) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pkgName);
                    _data.writeInt(code);
                    _data.writeString(tips);
                    mRemote.transact(Stub.TRANSACTION_onCheckResult, _data, _reply, 0);
                    // Reads the status the Stub wrote with writeNoException; if the remote side
                    // reported an exception instead, it is rethrown here.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes from FIRST_CALL_TRANSACTION upward are free for interface methods, and this sole
         * method takes the first one.
         */
        static final int TRANSACTION_onCheckResult = IBinder.FIRST_CALL_TRANSACTION + 0;
    }
}
