/*
 * Binder contract with the same AIDL layout as IInstallCallback. Stub unpacks a transaction, calls
 * the local method and writes the result; Proxy packs the arguments, calls transact and reads the
 * result. setInstallCallback carries an IInstallCallback binder across, so the service side gets
 * an object on which it can report install events. The query methods send back a string, a long or
 * a list of UsageStats in the reply, after the no-exception marker.
 */
package com.tencent.southpole.installservice.api;

import android.app.usage.UsageStats;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.List;

/**
 * Binder interface of the system install service reached through AntarcticContext: privileged install and
 * uninstall, foreground activity, usage stats and the TMS id.
 */
public interface IInstallServiceInterface extends IInterface {

    /**
     * Must match on both sides exactly, or enforceInterface rejects the call.
     */
    String DESCRIPTOR = "com.tencent.southpole.installservice.api.IInstallServiceInterface";

    void setInstallCallback(IInstallCallback callback) throws RemoteException;
    void installPackage(InstallInfo info) throws RemoteException;
    void uninstallPackage(String packageName) throws RemoteException;
    String getTopActivity() throws RemoteException;
    String getTmsId() throws RemoteException;
    List<UsageStats> getAllUsageStas() throws RemoteException;
    long getAppStorage(String packageName) throws RemoteException;
    long getAppLastTime(String packageName) throws RemoteException;

    abstract class Stub extends Binder implements IInstallServiceInterface {

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Same rules as in IInstallCallback: null gives null, a same-process object is returned as
         * is, and otherwise a Proxy is made.
         */
        public static IInstallServiceInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IInstallServiceInterface) {
                return (IInstallServiceInterface) iin;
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
                case TRANSACTION_setInstallCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    // The callback arrives as a binder and is wrapped by
                    // IInstallCallback.Stub.asInterface. From another process that gives a Proxy,
                    // in the same process the caller's own object, and null stays null.
                    IInstallCallback _arg0 = IInstallCallback.Stub.asInterface(data.readStrongBinder());
                    setInstallCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_installPackage: {
                    data.enforceInterface(DESCRIPTOR);
                    // A leading int tells whether an InstallInfo follows: 0 means null, anything
                    // else means the object's fields come next and are read by
                    // InstallInfo.CREATOR.
                    InstallInfo _arg0 = data.readInt() != 0 ? InstallInfo.CREATOR.createFromParcel(data) : null;
                    installPackage(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_uninstallPackage: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    uninstallPackage(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getTopActivity: {
                    data.enforceInterface(DESCRIPTOR);
                    // Results are written after writeNoException, the order in which Proxy reads
                    // them.
                    String _result = getTopActivity();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getTmsId: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = getTmsId();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getAllUsageStas: {
                    data.enforceInterface(DESCRIPTOR);
                    List<UsageStats> _result = getAllUsageStas();
                    reply.writeNoException();
                    // writeTypedList writes the size and then each UsageStats. A null list is
                    // written as size -1, which createTypedArrayList turns back into null.
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getAppStorage: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    long _result = getAppStorage(_arg0);
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_getAppLastTime: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    long _result = getAppLastTime(_arg0);
                    reply.writeNoException();
                    reply.writeLong(_result);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IInstallServiceInterface {

            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void setInstallCallback(IInstallCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends the callback's binder, or null when no callback is given.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_setInstallCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void installPackage(InstallInfo info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes marker 1 and then the object, or 0 alone for null, matching the check
                    // in onTransact.
                    if (info != null) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_installPackage, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void uninstallPackage(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null name is sent as a null string and read back as null by Stub.
                    _data.writeString(packageName);
                    mRemote.transact(Stub.TRANSACTION_uninstallPackage, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getTopActivity() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getTopActivity, _data, _reply, 0);
                    _reply.readException();
                    // Read after readException, the same order in which Stub wrote the result.
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getTmsId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getTmsId, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<UsageStats> getAllUsageStas() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getAllUsageStas, _data, _reply, 0);
                    _reply.readException();
                    // Rebuilds each UsageStats through its CREATOR. Gives null when the service
                    // sent a null list.
                    return _reply.createTypedArrayList(UsageStats.CREATOR);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public long getAppStorage(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    mRemote.transact(Stub.TRANSACTION_getAppStorage, _data, _reply, 0);
                    _reply.readException();
                    // The long comes back exactly as the service wrote it; this side adds no unit
                    // or conversion.
                    return _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public long getAppLastTime(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    mRemote.transact(Stub.TRANSACTION_getAppLastTime, _data, _reply, 0);
                    _reply.readException();
                    // Same reply layout as getAppStorage: the exception marker, then one long.
                    return _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes are numbered in declaration order from FIRST_CALL_TRANSACTION. Both sides must use
         * the same numbers, so new methods belong at the end.
         */
        static final int TRANSACTION_setInstallCallback = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_installPackage = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_uninstallPackage = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getTopActivity = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getTmsId = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getAllUsageStas = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_getAppStorage = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_getAppLastTime = IBinder.FIRST_CALL_TRANSACTION + 7;
    }
}
