/*
 * Binder contract for an account service. associateAuth sends a package name and a ticket,
 * disAssociateAuth sends a package name, and getAuthentication sends a package name, a force flag
 * and a listener binder through which the service can report a result. The Stub unpacks each
 * transaction and calls the implementing method. The Proxy packs the same arguments in the same
 * order and sends them. The order and codes must match on both sides, because the Parcel holds
 * only positional values.
 */
package com.tencent.southpole.authenticatemanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the system account centre's authenticate service.
 */
public interface IAuthenticateService extends IInterface {

    /**
     * Interface token written by each Proxy call and checked by enforceInterface before any
     * argument is read.
     */
    String DESCRIPTOR = "com.tencent.southpole.authenticatemanager.IAuthenticateService";

    void associateAuth(String packageName, String ticket) throws RemoteException;
    void disAssociateAuth(String packageName) throws RemoteException;
    void getAuthentication(String packageName, boolean forceCheckFromNet, IAuthenticateListener listener) throws RemoteException;

    abstract class Stub extends Binder implements IAuthenticateService {

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IAuthenticateService asInterface(IBinder obj) {
            // A null binder yields a null service rather than a Proxy around nothing.
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // Inside the service's own process the Stub is returned as is, so calls run directly
            // without a Parcel.
            if (iin instanceof IAuthenticateService) {
                return (IAuthenticateService) iin;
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
                // Reads arguments in the order the Proxy writes them, packageName then ticket;
                // either string may arrive null.
                case TRANSACTION_associateAuth: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    associateAuth(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_disAssociateAuth: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    disAssociateAuth(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getAuthentication: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    // Booleans travel as an int, 1 for true and 0 for false; any non-zero value
                    // reads as true.
                    boolean _arg1 = data.readInt() != 0;
                    // The listener comes over as a binder and is turned back into an interface. It
                    // is a Proxy when it lives in another process, the Stub itself when local, and
                    // null when none was sent.
                    IAuthenticateListener _arg2 = IAuthenticateListener.Stub.asInterface(data.readStrongBinder());
                    getAuthentication(_arg0, _arg1, _arg2);
                    // The reply is written once getAuthentication returns. Its result reaches the
                    // caller only through the listener, since the method returns nothing.
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IAuthenticateService {

            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void associateAuth(String packageName, String ticket) throws RemoteException {
                // Pooled parcels, released in finally whether or not transact succeeds.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    _data.writeString(ticket);
                    // Two-way call: blocks until the service's associateAuth returns, then
                    // readException rethrows an exception the service reported.
                    mRemote.transact(Stub.TRANSACTION_associateAuth, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void disAssociateAuth(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    // Same pattern with a single string argument.
                    mRemote.transact(Stub.TRANSACTION_disAssociateAuth, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getAuthentication(String packageName, boolean forceCheckFromNet, IAuthenticateListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    // Written as 1 or 0 to match the Stub's readInt() != 0.
                    _data.writeInt(forceCheckFromNet ? 1 : 0);
                    // A null listener goes as a null binder, which the Stub turns back into a null
                    // listener.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // The call returns once the service's method returns; any result arrives later
                    // or earlier only through the listener binder.
                    mRemote.transact(Stub.TRANSACTION_getAuthentication, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Offsets from FIRST_CALL_TRANSACTION in declaration order, matching the switch in
         * onTransact.
         */
        static final int TRANSACTION_associateAuth = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_disAssociateAuth = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getAuthentication = IBinder.FIRST_CALL_TRANSACTION + 2;
    }
}
