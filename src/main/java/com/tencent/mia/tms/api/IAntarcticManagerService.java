/*
 * Defines a binder interface through which a client asks a remote service for the names it
 * supports, and for the IBinder registered under a given name. Stub is the receiving side:
 * asInterface returns the local object when it lives in this process and otherwise wraps the
 * IBinder in Proxy. Stub's onTransact then turns incoming codes into calls on the subclass's
 * methods. Proxy is the sending side: it writes each call into a Parcel headed by the descriptor
 * token and reads the result back. Both sides must agree on codes 1 and 2 and on the descriptor
 * string.
 */
package com.tencent.mia.tms.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface IAntarcticManagerService extends IInterface
{

    List<String> getSupportService() throws RemoteException;

    IBinder getService(String name) throws RemoteException;

    public abstract static class Stub extends Binder
        implements IAntarcticManagerService
    {
        private static final String DESCRIPTOR = "com.tencent.mia.tms.api.IAntarcticManagerService";
        static final int TRANSACTION_getService = 1;
        static final int TRANSACTION_getSupportService = 2;

        /**
         * Returns null for a null binder. The local lookup only succeeds for a binder attached in
         * this process under the same descriptor, so any other binder gets a new Proxy.
         */
        public static IAntarcticManagerService asInterface(IBinder ibinder)
        {
            if(ibinder == null)
                return null;
            IInterface iinterface = ibinder.queryLocalInterface("com.tencent.mia.tms.api.IAntarcticManagerService");
            if(iinterface != null && (iinterface instanceof IAntarcticManagerService))
                return (IAntarcticManagerService)iinterface;
            else
                return new Proxy(ibinder);
        }

        public IBinder asBinder()
        {
            return this;
        }

        /**
         * Code 1 reads a name and writes back the binder for it. Code 2 breaks out to the shared
         * tail below, which writes the supported-name list. Any other code returns from the
         * default branch, so the tail only runs for code 2.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
        {
            switch(code)
            {
            default:
                return super.onTransact(code, data, reply, flags);

            // INTERFACE_TRANSACTION
            case 1598968902:
                reply.writeString("com.tencent.mia.tms.api.IAntarcticManagerService");
                return true;

            case 1:
                // Rejects the call when the caller's interface token differs from the descriptor,
                // before any argument is read.
                data.enforceInterface("com.tencent.mia.tms.api.IAntarcticManagerService");
                IBinder service = getService(data.readString());
                // Written before the result so that Proxy's readException finds a success status
                // and moves on to the payload.
                reply.writeNoException();
                reply.writeStrongBinder(service);
                return true;

            case 2:
                data.enforceInterface("com.tencent.mia.tms.api.IAntarcticManagerService");
                break;
            }
            List<String> list = getSupportService();
            reply.writeNoException();
            reply.writeStringList(list);
            return true;
        }

        {
            // Runs for every Stub instance and registers it, so that queryLocalInterface in
            // asInterface can return it directly.
            attachInterface(this, "com.tencent.mia.tms.api.IAntarcticManagerService");
        }

        private static class Proxy
            implements IAntarcticManagerService
        {
            private IBinder mRemote;

            Proxy(IBinder remote)
            {
                this.mRemote = remote;
            }

            public IBinder asBinder()
            {
                return mRemote;
            }

            public IBinder getService(String name)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.tencent.mia.tms.api.IAntarcticManagerService");
                    data.writeString(name);
                    // Flags 0 makes a blocking two-way call, so reply is filled when transact
                    // returns.
                    mRemote.transact(1, data, reply, 0);
                    // Rethrows on this side any exception the service wrote into the reply in
                    // place of a result.
                    reply.readException();
                    return reply.readStrongBinder();
                }
                finally
                {
                    // Both parcels return to the pool on every path, including a thrown
                    // RemoteException.
                    reply.recycle();
                    data.recycle();
                }
            }

            public List<String> getSupportService()
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.tencent.mia.tms.api.IAntarcticManagerService");
                    mRemote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.createStringArrayList();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getInterfaceDescriptor()
            {
                return "com.tencent.mia.tms.api.IAntarcticManagerService";
            }
        }
    }
}
