/*
 * Defines a Binder IPC contract for five app store calls, plus the plumbing that carries them
 * between processes. A caller gets an IAppStoreSDK through Stub.asInterface: a local object comes
 * back directly, and anything else comes back as a Proxy. The Proxy writes each argument into a
 * Parcel and sends it with a transaction code. On the service side, Stub.onTransact checks the
 * interface token, reads the arguments back in the same order and calls the abstract method. Every
 * call returns void; the reply carries only exception status.
 */
package com.tencent.southpole.appstore.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface IAppStoreSDK extends IInterface {

    String DESCRIPTOR = "com.tencent.southpole.appstore.sdk.IAppStoreSDK";

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements com.tencent.southpole.appstore.sdk.IAppStoreSDK {

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering the descriptor makes queryLocalInterface on this binder return the stub
            // itself, which lets asInterface skip the proxy for same-process callers.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IAppStoreSDK interface,
         * generating a proxy if needed.
         */
        public static IAppStoreSDK asInterface(IBinder obj) {
            // A null binder yields null, so callers must check the result before use.
            if ((obj == null)) {
                return null;
            }
            // A local object that implements this interface is returned as is, so calls become
            // plain method calls with no marshalling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IAppStoreSDK))) {
                return ((IAppStoreSDK) iin);
            }
            // Any other binder, including one from another process, is wrapped so that calls go
            // through transact.
            return new com.tencent.southpole.appstore.sdk.IAppStoreSDK.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Only user transaction codes, from FIRST_CALL_TRANSACTION (1) up to
            // LAST_CALL_TRANSACTION (16777215), carry an interface token. System codes such as
            // INTERFACE_TRANSACTION lie outside that range and are answered without the check.
            // enforceInterface throws if the token does not equal DESCRIPTOR.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(descriptor);
            }
            switch (code) {
                // Answers the standard descriptor query so clients can learn which interface this
                // binder serves.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                // Reads the callback, four strings, a long, then two strings, matching
                // Proxy.checkApp's writes one for one. The sixth value must stay a long on both
                // sides, or every later read would misalign.
                case TRANSACTION_checkApp: {
                    ISDKCheckCallback _arg0;
                    _arg0 = ISDKCheckCallback.Stub.asInterface(data.readStrongBinder());
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    java.lang.String _arg3;
                    _arg3 = data.readString();
                    java.lang.String _arg4;
                    _arg4 = data.readString();
                    long _arg5;
                    _arg5 = data.readLong();
                    java.lang.String _arg6;
                    _arg6 = data.readString();
                    java.lang.String _arg7;
                    _arg7 = data.readString();
                    checkApp(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6, _arg7);
                    // Marks the call as successful so the caller's readException returns normally.
                    reply.writeNoException();
                    return true;
                }
                // Reads the callback, then the keyword, in the order Proxy.searchApp writes them.
                case TRANSACTION_searchApp: {
                    ISDKSearchCallback _arg0;
                    _arg0 = ISDKSearchCallback.Stub.asInterface(data.readStrongBinder());
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    searchApp(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getCategory: {
                    ISDKCategoryCallback _arg0;
                    _arg0 = ISDKCategoryCallback.Stub.asInterface(data.readStrongBinder());
                    java.util.List<java.lang.String> _arg1;
                    // Rebuilds the list written by writeStringList on the calling side.
                    _arg1 = data.createStringArrayList();
                    getCategory(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_coverInstallCheck: {
                    ICoverInstallCheckCallback _arg0;
                    _arg0 = ICoverInstallCheckCallback.Stub.asInterface(data.readStrongBinder());
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    coverInstallCheck(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                // Wire order is callback, int code, then JSON string, mirroring
                // Proxy.commonRequest.
                case TRANSACTION_commonRequest: {
                    ICommonResponse _arg0;
                    _arg0 = ICommonResponse.Stub.asInterface(data.readStrongBinder());
                    int _arg1;
                    _arg1 = data.readInt();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    commonRequest(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                // Unknown codes fall through to Binder's default handling.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client-side implementation that forwards every call to the remote binder. It keeps no
         * state beyond that binder.
         */
        private static class Proxy implements IAppStoreSDK {

            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * 检查app包包名，version_code，签名，文件md5
             *
             * @param callback 回调函数
             * @param pkg      包名
             * @param version  version_code
             * @param sign     签名
             * @param fileMD5  该安装包的文件md5
             * @param fileSize apk文件大小
             * @param versionName version_name
             * @param ext 透传字段
             */
            @Override
            public void checkApp(ISDKCheckCallback callback, java.lang.String pkg, java.lang.String version, java.lang.String sign, String fileMD5, long fileSize, java.lang.String versionName, String ext) throws RemoteException {
                // Both parcels come from the shared pool. They are recycled in finally even when
                // transact or readException throws, so they return to the pool on every exit path.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token must be written first because onTransact calls enforceInterface
                    // before reading any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(callback);
                    _data.writeString(pkg);
                    _data.writeString(version);
                    _data.writeString(sign);
                    _data.writeString(fileMD5);
                    _data.writeLong(fileSize);
                    _data.writeString(versionName);
                    _data.writeString(ext);
                    // Flags 0 makes this a blocking call: the thread waits until the service's
                    // onTransact returns.
                    mRemote.transact(Stub.TRANSACTION_checkApp, _data, _reply, 0);
                    // Rethrows any exception the service side recorded in the reply, turning it
                    // into an exception for this caller.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * 搜索app
             *
             * @param callback 回调函数
             * @param keyword  搜索关键字
             */
            @Override
            public void searchApp(ISDKSearchCallback callback, java.lang.String keyword) throws RemoteException {
                // Same pattern as checkApp, but only the callback and keyword are written. The
                // reply carries exception status only.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(callback);
                    _data.writeString(keyword);
                    mRemote.transact(Stub.TRANSACTION_searchApp, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * 根据分类ID获取app
             *
             * @param callback    回调函数
             * @param categoryIds 分类ID
             */

            @Override
            public void getCategory(ISDKCategoryCallback callback, List<java.lang.String> categoryIds) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(callback);
                    // A null list can be written here. The service side's createStringArrayList
                    // then yields null.
                    _data.writeStringList(categoryIds);
                    mRemote.transact(Stub.TRANSACTION_getCategory, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * 安装前覆盖安装检测
             *
             * @param pkgName  包名
             * @param callback 检测结果回调
             */

            @Override
            public void coverInstallCheck(ICoverInstallCheckCallback callback, java.lang.String pkgName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the callback and one string cross the wire, in that order, matching the
                    // coverInstallCheck case in onTransact.
                    _data.writeStrongInterface(callback);
                    _data.writeString(pkgName);
                    mRemote.transact(Stub.TRANSACTION_coverInstallCheck, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void commonRequest(com.tencent.southpole.appstore.sdk.ICommonResponse callback, int req_code, java.lang.String req_json) throws android.os.RemoteException {
                // Writes the callback, request code and JSON in the order the
                // TRANSACTION_commonRequest case reads them.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(callback);
                    _data.writeInt(req_code);
                    _data.writeString(req_json);
                    mRemote.transact(Stub.TRANSACTION_commonRequest, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes are assigned by position from FIRST_CALL_TRANSACTION. Client and service must be
         * built with the same numbering, or a call would be dispatched to a different method.
         */
        static final int TRANSACTION_checkApp = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_searchApp = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getCategory = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_coverInstallCheck = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_commonRequest = (IBinder.FIRST_CALL_TRANSACTION + 4);
    }

    /**
     * No-op implementation.
     */
    class Default implements IAppStoreSDK {
        /**
         * Implements every method as a no-op and returns a null binder, so it can serve callers
         * that need an IAppStoreSDK without a live service.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void checkApp(ISDKCheckCallback callback, String pkg, String version, String sign, String fileMD5, long fileSize, String versionName, String ext) throws RemoteException {
        }

        @Override
        public void commonRequest(ICommonResponse callback, int req_code, String req_json) throws RemoteException {
        }

        @Override
        public void coverInstallCheck(ICoverInstallCheckCallback callback, String pkgName) throws RemoteException {
        }

        @Override
        public void getCategory(ISDKCategoryCallback callback, List<String> categoryIds) throws RemoteException {
        }

        @Override
        public void searchApp(ISDKSearchCallback callback, String keyword) throws RemoteException {
        }
    }

    /**
     * 检查app包包名，version_code，签名，文件md5
     *
     * @param callback 回调函数
     * @param sourceName    调用方名称
     * @param sourcePkgname 调用方包名
     * @param pkgname       包名
     * @param versionName   version_name
     * @param versionCode   version_code
     * @param apkMD5        该安装包的文件md5
     * @param signMD5       签名md5
     */
    void checkApp(ISDKCheckCallback callback, String sourceName, String sourcePkgname, String pkgname, String versionName, long versionCode, String apkMD5, String signMD5) throws RemoteException;

    /**
     * 搜索app
     *
     * @param callback 回调函数
     * @param keyword  搜索关键字
     */
    void searchApp(ISDKSearchCallback callback, String keyword) throws RemoteException;

    /**
     * 根据包名获取app分类
     *
     * @param callback    回调函数
     * @param packageNames 包名
     */
    void getCategory(ISDKCategoryCallback callback, List<String> packageNames) throws RemoteException;

    /**
     * 安装前覆盖安装检测
     *
     * @param paramsJson 检测参数 JSON（CoverInstallCheckReq）
     * @param callback 检测结果回调
     */
    void coverInstallCheck(ICoverInstallCheckCallback callback, String paramsJson) throws RemoteException;

    /**
     * Generic request carrying a numeric request code and a JSON body. Like the other methods it
     * returns void, so the caller gets no data from the call itself beyond a possible exception.
     */
    void commonRequest(ICommonResponse callback, int req_code, String req_json) throws android.os.RemoteException;

}
