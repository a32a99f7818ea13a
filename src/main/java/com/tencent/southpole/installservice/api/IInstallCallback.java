/*
 * Binder interface for the six install events, in the standard AIDL shape. Stub receives
 * transactions and dispatches them to the local implementation, Proxy turns calls into
 * transactions on a remote binder, and asInterface picks between the two. Both sides must agree on
 * DESCRIPTOR, on the transaction codes and on the order and type of values in each parcel; a
 * change on one side only breaks the link. Calls use flags 0, so the caller blocks until the
 * handler returns.
 */
package com.tencent.southpole.installservice.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback of IInstallServiceInterface: progress and result of one package install.
 */
public interface IInstallCallback extends IInterface {

    /**
     * The interface token written first in every call and checked by enforceInterface. It is also
     * the key for queryLocalInterface.
     */
    String DESCRIPTOR = "com.tencent.southpole.installservice.api.IInstallCallback";

    void onCreated(String pkg) throws RemoteException;
    void onBadgingChanged(String pkg) throws RemoteException;
    void onActiveChanged(String pkg, boolean active) throws RemoteException;
    void onProgressChanged(String pkg, float progress) throws RemoteException;
    void onFinished(String pkg, boolean success) throws RemoteException;
    void onFailed(String pkg, int errorCode, String errorMsg) throws RemoteException;

    /**
     * Subclass Stub to receive the callbacks. attachInterface in the constructor lets asInterface
     * return the object itself within its own process.
     */
    abstract class Stub extends Binder implements IInstallCallback {

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder from this process that already implements the
         * interface is used directly, without parceling; anything else is wrapped in a Proxy.
         */
        public static IInstallCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IInstallCallback) {
                return (IInstallCallback) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION answers descriptor queries, and unknown codes go to
            // Binder.onTransact.
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onCreated: {
                    // Rejects a parcel whose token is not DESCRIPTOR before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    onCreated(_arg0);
                    // Marks success, so the caller's readException returns normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onBadgingChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    onBadgingChanged(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onActiveChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    // Booleans travel as ints: any nonzero value is true, matching the 1 or 0 that
                    // Proxy writes.
                    boolean _arg1 = data.readInt() != 0;
                    onActiveChanged(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onProgressChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    // Progress is a raw float. Its range is whatever the sender puts in.
                    float _arg1 = data.readFloat();
                    onProgressChanged(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFinished: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    boolean _arg1 = data.readInt() != 0;
                    onFinished(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFailed: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    // Arguments are read in the order Proxy wrote them: pkg, errorCode, errorMsg.
                    int _arg1 = data.readInt();
                    String _arg2 = data.readString();
                    onFailed(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side for a binder in another process. asBinder returns the remote binder so the
         * proxy can be passed on.
         */
        private static class Proxy implements IInstallCallback {

            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onCreated(String pkg) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pkg);
                    // Flags 0 makes a two-way call, so this blocks until the remote handler
                    // returns.
                    mRemote.transact(Stub.TRANSACTION_onCreated, _data, _reply, 0);
                    // Rethrows any exception the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onBadgingChanged(String pkg) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pkg);
                    mRemote.transact(Stub.TRANSACTION_onBadgingChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onActiveChanged(String pkg, boolean active) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pkg);
                    // true goes as 1 and false as 0; Stub reads it back as != 0.
                    _data.writeInt(active ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_onActiveChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onProgressChanged(String pkg, float progress) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pkg);
                    // Written after pkg, the same order Stub reads.
                    _data.writeFloat(progress);
                    mRemote.transact(Stub.TRANSACTION_onProgressChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onFinished(String pkg, boolean success) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pkg);
                    _data.writeInt(success ? 1 : 0);
                    mRemote.transact(Stub.TRANSACTION_onFinished, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onFailed(String pkg, int errorCode, String errorMsg) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(pkg);
                    // errorCode sits between the two strings, so reader and writer must keep this
                    // exact order.
                    _data.writeInt(errorCode);
                    _data.writeString(errorMsg);
                    mRemote.transact(Stub.TRANSACTION_onFailed, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes count up from FIRST_CALL_TRANSACTION in declaration order. These numbers are the
         * wire contract, so reordering or inserting changes what every peer receives.
         */
        static final int TRANSACTION_onCreated = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onBadgingChanged = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onActiveChanged = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onProgressChanged = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_onFinished = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_onFailed = IBinder.FIRST_CALL_TRANSACTION + 5;
    }
}
