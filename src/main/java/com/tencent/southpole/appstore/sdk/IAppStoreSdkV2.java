/*
 * Defines a one-method Binder contract whose single call sends a callback plus a CommonRequestV2
 * parcelable instead of loose arguments. Stub.asInterface returns the local object in the same
 * process, or a Proxy otherwise. The Proxy writes the interface token, the callback binder and the
 * request, and Stub.onTransact reads them back in that order before calling commonRequestV2. The
 * _Parcel helpers put a leading int before the request: 1 when an object follows and 0 for null,
 * so a null request arrives as null.
 */
package com.tencent.southpole.appstore.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IAppStoreSdkV2 extends IInterface {

    String DESCRIPTOR = "com.tencent.southpole.appstore.sdk.IAppStoreSdkV2";

    /**
     * Returns void; the reply parcel carries only exception status.
     */
    void commonRequestV2(ICommonResponse callback, CommonRequestV2 r) throws android.os.RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IAppStoreSdkV2 {

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IAppStoreSdkV2 interface,
         * generating a proxy if needed.
         */
        public static IAppStoreSdkV2 asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IAppStoreSdkV2))) {
                return ((IAppStoreSdkV2) iin);
            }
            return new com.tencent.southpole.appstore.sdk.IAppStoreSdkV2.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            String descriptor = DESCRIPTOR;
            // Same token check as in IAppStoreSDK: user codes 1 to 16777215 must start with this
            // DESCRIPTOR.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(descriptor);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_commonRequestV2: {
                    com.tencent.southpole.appstore.sdk.ICommonResponse _arg0;
                    _arg0 = com.tencent.southpole.appstore.sdk.ICommonResponse.Stub.asInterface(data.readStrongBinder());
                    com.tencent.southpole.appstore.sdk.CommonRequestV2 _arg1;
                    // A leading 0 yields a null request, so the implementation must accept null
                    // for r.
                    _arg1 = _Parcel.readTypedObject(data, com.tencent.southpole.appstore.sdk.CommonRequestV2.CREATOR);
                    commonRequestV2(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IAppStoreSdkV2 {

            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void commonRequestV2(com.tencent.southpole.appstore.sdk.ICommonResponse callback, CommonRequestV2 r) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(callback);
                    // Passes flags 0, so CommonRequestV2.writeToParcel receives no write flags.
                    _Parcel.writeTypedObject(_data, r, 0);
                    // Blocking call; the thread waits until the service returns.
                    mRemote.transact(Stub.TRANSACTION_commonRequestV2, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * The only user code here. It has the same value as checkApp's code in IAppStoreSDK, but
         * the two descriptors differ, so enforceInterface keeps them apart.
         */
        static final int TRANSACTION_commonRequestV2 = (IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    /**
     * No-op implementation.
     */
    class Default implements IAppStoreSdkV2 {
        /**
         * Returns null because this object has no binder behind it.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void commonRequestV2(ICommonResponse callback, CommonRequestV2 r) throws RemoteException {
        }
    }

    /**
     * Local helpers for typed-object framing, so reading and writing use one matching format.
     */
    class _Parcel {
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
            // Any nonzero flag means an object follows; the creator then reads its fields from the
            // current position.
            if ((0 != parcel.readInt())) {
                return creator.createFromParcel(parcel);
            } else {
                return null;
            }
        }

        private static <T extends android.os.Parcelable> void writeTypedObject(android.os.Parcel parcel, T value, int parcelableFlags) {
            if (value != null) {
                // The flag is written before the object so the reader knows whether to call the
                // creator.
                parcel.writeInt(1);
                value.writeToParcel(parcel, parcelableFlags);
            } else {
                parcel.writeInt(0);
            }
        }
    }

}
