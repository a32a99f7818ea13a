/*
 * Defines a Binder IPC contract of four boolean-returning calls that register, register repeating,
 * cancel or query an alarm broadcast, each keyed by three strings. Callers turn an IBinder into an
 * IExactAlarm through Stub.asInterface, which hands back the local object when it lives in the
 * same process and otherwise wraps the binder in Proxy. Proxy writes the interface token and the
 * arguments into a Parcel and sends them under a transaction code. Stub.onTransact checks the
 * token, reads the arguments back in the same order, calls the implementation and writes a
 * no-exception marker followed by the result as an int.
 */
package com.tencent.southpole.exact_alarm.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Both sides must agree on the order of the string and long arguments, because they travel
 * positionally in the Parcel.
 */
public interface IExactAlarm extends IInterface {
  boolean registerAlarmBroadcast(String paramString1, String paramString2, String paramString3, long paramLong) throws RemoteException;
  
  boolean registerRepeatingAlarmBroadcast(String paramString1, String paramString2, String paramString3, long paramLong1, long paramLong2) throws RemoteException;
  
  boolean cancelAlarmBroadcast(String paramString1, String paramString2, String paramString3) throws RemoteException;
  
  boolean hasAlarmBroadcast(String paramString1, String paramString2, String paramString3) throws RemoteException;
  
  /**
   * A service subclasses Stub and implements the four methods; the constructor registers this
   * object under DESCRIPTOR so asInterface can find it locally.
   */
  public static abstract class Stub extends Binder implements IExactAlarm {
    /**
     * Written as the interface token by Proxy and checked by enforceInterface in onTransact, so
     * both ends must carry this exact string.
     */
    private static final String DESCRIPTOR = "com.tencent.southpole.exact_alarm.api.IExactAlarm";
    
    /**
     * Transaction codes 1 to 4 are the values Proxy passes to transact and onTransact switches on;
     * renumbering one side alone would route calls to the wrong method.
     */
    static final int TRANSACTION_registerAlarmBroadcast = 1;
    
    static final int TRANSACTION_registerRepeatingAlarmBroadcast = 2;
    
    static final int TRANSACTION_cancelAlarmBroadcast = 3;
    
    static final int TRANSACTION_hasAlarmBroadcast = 4;
    
    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }
    
    public static IExactAlarm asInterface(IBinder obj) {
      if (obj == null)
        return null; 
      IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
      // A same-process caller gets the Stub itself and skips parceling; any other binder gets a
      // Proxy.
      return (iInterface != null && iInterface instanceof IExactAlarm) ? (IExactAlarm)iInterface : new Proxy(obj);
    }
    
    public IBinder asBinder() {
      return this;
    }
    
    /**
     * Unknown codes go to Binder's default handling; each known code returns true once the reply
     * holds the marker and result.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      boolean bool1, bool2, bool3, bool5;
      String str1, str2, str3, str4, str5, str6, str7;
      long l1, l2;
      switch (code) {
        default:
          return super.onTransact(code, data, reply, flags);
        // interface transaction: report the descriptor
        case INTERFACE_TRANSACTION:
          reply.writeString(DESCRIPTOR);
          return true;
        case TRANSACTION_registerAlarmBroadcast:
          // Rejects a Parcel whose interface token does not match DESCRIPTOR before any argument
          // is read.
          data.enforceInterface(DESCRIPTOR);
          str1 = data.readString();
          str2 = data.readString();
          str3 = data.readString();
          l1 = data.readLong();
          bool1 = registerAlarmBroadcast(str1, str2, str3, l1);
          reply.writeNoException();
          // The boolean is sent as 1 or 0, and Proxy reads any non-zero int as true.
          reply.writeInt(bool1 ? 1 : 0);
          return true;
        case TRANSACTION_registerRepeatingAlarmBroadcast:
          data.enforceInterface(DESCRIPTOR);
          str2 = data.readString();
          str3 = data.readString();
          str4 = data.readString();
          l1 = data.readLong();
          l2 = data.readLong();
          bool3 = registerRepeatingAlarmBroadcast(str2, str3, str4, l1, l2);
          reply.writeNoException();
          reply.writeInt(bool3 ? 1 : 0);
          return true;
        case TRANSACTION_cancelAlarmBroadcast:
          data.enforceInterface(DESCRIPTOR);
          str5 = data.readString();
          str6 = data.readString();
          str7 = data.readString();
          bool5 = cancelAlarmBroadcast(str5, str6, str7);
          reply.writeNoException();
          reply.writeInt(bool5 ? 1 : 0);
          return true;
        case TRANSACTION_hasAlarmBroadcast:
          // The hasAlarmBroadcast code leaves the switch here and is handled by the code after it.
          break;
      } 
      data.enforceInterface(DESCRIPTOR);
      str1 = data.readString();
      str2 = data.readString();
      str3 = data.readString();
      bool2 = hasAlarmBroadcast(str1, str2, str3);
      reply.writeNoException();
      reply.writeInt(bool2 ? 1 : 0);
      return true;
    }
    
    private static class Proxy implements IExactAlarm {
      private IBinder mRemote;
      
      Proxy(IBinder remote) {
        this.mRemote = remote;
      }
      
      public IBinder asBinder() {
        return this.mRemote;
      }
      
      public String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }
      
      public boolean registerAlarmBroadcast(String tag, String packageName,
          String action, long when) throws RemoteException {
        // Parcels come from a shared pool and go back to it in the finally block, even when
        // transact or readException throws.
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(tag);
          _data.writeString(packageName);
          _data.writeString(action);
          _data.writeLong(when);
          // Flags 0 makes this a blocking two-way call, so _reply holds the service's answer when
          // transact returns.
          this.mRemote.transact(Stub.TRANSACTION_registerAlarmBroadcast, _data, _reply, 0);
          // Rethrows an exception the service wrote instead of the no-exception marker, before the
          // result is read.
          _reply.readException();
          boolean bool = (_reply.readInt() != 0);
          return bool;
        } finally {
          _reply.recycle();
          _data.recycle();
        } 
      }
      
      /**
       * Sends two longs after the three strings, in the order the Stub reads them back.
       */
      public boolean registerRepeatingAlarmBroadcast(String tag,String packageName, String action, long minutes, long triggerAtMillis) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(tag);
          _data.writeString(packageName);
          _data.writeString(action);
          _data.writeLong(minutes);
          _data.writeLong(triggerAtMillis);
          this.mRemote.transact(Stub.TRANSACTION_registerRepeatingAlarmBroadcast, _data, _reply, 0);
          _reply.readException();
          boolean bool = (_reply.readInt() != 0);
          return bool;
        } finally {
          _reply.recycle();
          _data.recycle();
        } 
      }
      
      /**
       * The three strings go out in the order packageName, action, tag, and the Stub hands them to
       * the implementation positionally in that same order.
       */
      public boolean cancelAlarmBroadcast(String packageName, String action, String tag) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(packageName);
          _data.writeString(action);
          _data.writeString(tag);
          this.mRemote.transact(Stub.TRANSACTION_cancelAlarmBroadcast, _data, _reply, 0);
          _reply.readException();
          boolean bool = (_reply.readInt() != 0);
          return bool;
        } finally {
          _reply.recycle();
          _data.recycle();
        } 
      }
      
      public boolean hasAlarmBroadcast(String packageName, String action, String tag) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(packageName);
          _data.writeString(action);
          _data.writeString(tag);
          this.mRemote.transact(Stub.TRANSACTION_hasAlarmBroadcast, _data, _reply, 0);
          _reply.readException();
          boolean bool = (_reply.readInt() != 0);
          return bool;
        } finally {
          _reply.recycle();
          _data.recycle();
        } 
      }
    }
  }
}
