/*
 * Connects to a service in the com.tencent.mia.tms package and hands out typed AIDL proxies for
 * the sub-services it exposes. init binds the service. On connection, it asks for the supported
 * service names, stores each one's IBinder, links a death recipient and then notifies the
 * listener. getAntarcticServer turns an interface or Stub class into the interface name, finds the
 * Stub by reflection, and wraps the cached IBinder with asInterface, caching the proxy. When the
 * remote binder dies or disconnects, both caches are cleared under serviceLock, so lookups return
 * null until a reconnect fills them again.
 */
package com.tencent.mia.tms;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.tencent.mia.tms.api.IAntarcticManagerService;

import java.lang.reflect.Method;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

public class AntarcticContext {
  private static final String TAG = AntarcticContext.class.getSimpleName();
  private static final String PACKAGE_NAME = "com.tencent.mia.tms";
  private static final String CLASS_NAME = "com.tencent.mia.tms.AntarcticManagerService";
  /**
   * Guards iService and the filling and clearing of the caches, which happen in both the binder
   * death callback and the connection callbacks.
   */
  private final Object serviceLock = new Object();
  private static AntarcticContext singleton;
  private Context context;
  /**
   * Keyed by fully qualified interface name, which must match the names returned by
   * getSupportService.
   */
  private ConcurrentHashMap<String, IInterface> serviceCache = new ConcurrentHashMap<>();
  private ConcurrentHashMap<String, IBinder> serviceIBinderCache = new ConcurrentHashMap<>();
  private IBinder iService;
  private IBinder.DeathRecipient deathRecipient;
  private ServicePreparedListener servicePreparedListener;

  public static synchronized AntarcticContext get() {
    if (singleton == null) {
      singleton = new AntarcticContext();
    }
    return singleton;
  }

  private AntarcticContext() {
  }

  /**
   * Must be called before getAntarcticServer, and lookups find no binder until onServiceConnected
   * fills serviceIBinderCache.
   */
  public void init(Context context, ServicePreparedListener servicePreparedListener) {
    this.context = context.getApplicationContext();
    this.servicePreparedListener = servicePreparedListener;
    initBinder(this.context);
  }

  public IInterface getAntarcticServer(Class<? extends IInterface> tClass) {
    Class<? extends IInterface> serviceClass = tClass;
    // A Stub subclass is reduced to the AIDL interface it implements, so both forms share one
    // cache key.
    if (Binder.class.isAssignableFrom(tClass)) {
      serviceClass = getInterfaceClassFromStub((Class<? extends Binder>) tClass);
    }
    if (!serviceCache.containsKey(serviceClass.getName())) {
      try {
        IBinder binder = serviceIBinderCache.get(serviceClass.getName());
        Log.d(TAG, "serviceIBinderCache.get " + serviceClass.getName() + ", get " + binder);
        // With no cached binder, asInterface receives null and returns null. ConcurrentHashMap
        // then rejects the null value with a NullPointerException, which is caught, so this call
        // returns null and the next call tries again.
        IInterface service = (IInterface) getAsInterfaceMethod(getStubClass(serviceClass)).invoke(null, binder);
        serviceCache.put(serviceClass.getName(), service);
        Log.d(TAG, "serviceCache put " + service);
      } catch (Exception e) {
        Log.w(TAG, "getAntarcticServer " + tClass.getSimpleName() + " error", e);
      }
    }
    return serviceCache.get(serviceClass.getName());
  }

  private Class<? extends Binder> getStubClass(Class<? extends IInterface> tClass) {
    Log.d(TAG, "getStubClass for " + tClass);
    // Picks the nested class that both implements the interface and extends Binder, which is the
    // generated Stub. If none matches, the null result makes the following getMethod call throw,
    // and the caller catches it.
    for (Class sub : tClass.getDeclaredClasses()) {
      Log.d(TAG, "getStubClass : " + sub);
      if (tClass.isAssignableFrom(sub)) {
        if (Binder.class.isAssignableFrom(sub)) {
          return sub;
        }
      }
    }
    return null;
  }

  private Method getAsInterfaceMethod(Class<? extends Binder> aClass) throws NoSuchMethodException {
    return aClass.getMethod("asInterface", IBinder.class);
  }

  private Class<? extends IInterface> getInterfaceClassFromStub(Class<? extends Binder> tClass) {
    for (Class interfaceClass : tClass.getInterfaces()) {
      if (IInterface.class.isAssignableFrom(interfaceClass)) {
        // getSuperclass is null for any interface, so the real filter is extending exactly one
        // interface, which selects the AIDL interface that extends only IInterface.
        if (interfaceClass.getSuperclass() == null) {
          if (interfaceClass.getInterfaces().length == 1) {
            return interfaceClass;
          }
        }
      }
    }
    return null;
  }

  private IBinder.DeathRecipient getDeathRecipient() {
    // One instance is kept so that unlinkToDeath receives the same object that was linked.
    if (deathRecipient == null) {
      deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
          Log.w(TAG, "AntarcticManagerService binderDied");
          synchronized (serviceLock) {
            if (iService != null) {
              try {
                iService.unlinkToDeath(deathRecipient, 0);
                iService = null;
              } catch (Exception e) {
                Log.w(TAG, "unlinkToDeath", e);
              }
              invalidServiceCache();
            }
          }
        }
      };
    }
    return deathRecipient;
  }

  private void initBinder(Context context) {
    Intent intent = new Intent();
    intent.setClassName(PACKAGE_NAME, CLASS_NAME);
    Log.d(TAG, "bindService " + intent);
    context.bindService(intent, new ServiceConnection() {
      @Override
      public void onServiceConnected(ComponentName className, IBinder binder) {
        Log.d(TAG, "onServiceConnected " + binder);
        // The cache is filled before linkToDeath and before the listener runs, so the listener can
        // fetch services at once. The listener is called even if the remote calls threw.
        synchronized (serviceLock) {
          iService = binder;
          IAntarcticManagerService iAntarcticManagerService = IAntarcticManagerService.Stub.asInterface(iService);
          try {
            initServiceCache(iAntarcticManagerService);
            binder.linkToDeath(getDeathRecipient(), 0);
          } catch (RemoteException e) {
            e.printStackTrace();
          }
        }
        if (servicePreparedListener != null) {
          servicePreparedListener.onServicePrepared();
        }
      }

      public void onServiceDisconnected(ComponentName className) {
        Log.d(TAG, "onServiceDisconnected");
        synchronized (serviceLock) {
          if (iService != null) {
            try {
              // Throws NoSuchElementException when the recipient was never linked, as happens if
              // initServiceCache threw before linkToDeath.
              iService.unlinkToDeath(getDeathRecipient(), 0);
            } catch (NoSuchElementException ex) {
              Log.w(TAG, "unlinkToDeath error", ex);
            }
            iService = null;
            invalidServiceCache();
          }
        }
      }
    }, Context.BIND_AUTO_CREATE);
  }

  private void initServiceCache(IAntarcticManagerService iAntarcticManagerService) throws RemoteException {
    java.util.List<String> serviceName = iAntarcticManagerService.getSupportService();
    // Makes one remote getService call per name; a RemoteException midway leaves only the names
    // handled so far in the cache.
    for (String s : serviceName) {
      IBinder service = iAntarcticManagerService.getService(s);
      Log.d(TAG, "initServiceCache " + service + " as " + s);
      serviceIBinderCache.put(s, service);
    }
  }

  private void invalidServiceCache() {
    serviceIBinderCache.clear();
    serviceCache.clear();
  }

  public interface ServicePreparedListener {
    void onServicePrepared();
  }
}
