/*
 * Asks a separately installed authentication service for this app's authentication state and
 * passes the answer to listeners. Each request binds the service, makes one remote call, and
 * unbinds right after that call returns. One static connection field holds the binding in
 * progress, so a new request or association first unbinds the previous one. A result goes to the
 * one-shot listener given with the request or, if there is none, to every listener in the static
 * task list, each on its own Handler. A broadcast receiver, registered while that list is
 * non-empty, forwards change notifications to the same list.
 */
package com.tencent.southpole.authenticatemanager;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

public class SpAuth {
    private static final String TAG = SpAuth.class.getSimpleName();
    /**
     * Binding of the request now in progress, or null when none. It is shared by setAssociate and
     * the private requestAuthentication, so each call replaces and unbinds whatever binding it
     * finds here.
     */
    private static ServiceConnection serviceConnection;
    /**
     * Explicit component intent, so binding targets exactly one service in another package.
     */
    private static final Intent SERVICE_INTENT = new Intent().setClassName("com.tencent.southpole.usercenter", "com.tencent.southpole.account.service.SpAuthenticateService");
    /**
     * Package-visible so SpAuthActivity can report login failures to the same registered
     * listeners.
     */
    static AuthenticateTaskList authenticateTaskList = new AuthenticateTaskList();
    /**
     * Forwards every change broadcast to all registered listeners, each notified on its own
     * handler.
     */
    private static BroadcastReceiver authenticateChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            authenticateTaskList.onAuthenticateChanged();
        }
    };

    /**
     * The receiver is registered only when the list is empty, which stops a second listener from
     * registering it again. A null handler makes callbacks run on the main thread. Registering the
     * same listener twice adds two tasks, so it is called twice per event.
     */
    public static void registerListener(Context context, AuthenticateListener listener, Handler workerHander) {
        if (authenticateTaskList.size() == 0) {
            context.registerReceiver(authenticateChangedReceiver,
                    new IntentFilter("com.tencent.southpole.account.AUTHENTICATION_CHANGED"));
        }
        authenticateTaskList.register(listener, workerHander);
    }

    /**
     * Removes every task holding this listener instance, then unregisters the receiver once the
     * list is empty. Call this only after a matching registerListener: if the list is already
     * empty, the receiver is unregistered again, and the platform rejects that for a receiver that
     * is not registered.
     */
    public static void unregisterListener(Context context, AuthenticateListener listener) {
        authenticateTaskList.unregister(listener);
        if (authenticateTaskList.size() == 0) {
            context.unregisterReceiver(authenticateChangedReceiver);
        }
    }

    /**
     * Sends the result to all registered listeners without forcing a network check.
     */
    public static void requestAuthentication(Context context) {
        requestAuthentication(context, false, false, null);
    }

    /**
     * Sends the result only to the given listener, called directly from the remote callback rather
     * than through a Handler. Registered listeners are not notified.
     */
    public static void requestAuthentication(Context context, AuthenticateListener listener) {
        requestAuthentication(context, false, false, listener);
    }

    /**
     * Forces a network check and, on any failure except code -7, opens the login screen instead of
     * reporting. A failure during that login reaches registered listeners through SpAuthActivity.
     */
    public static void loginToRequestAuthentication(Context context) {
        requestAuthentication(context, true, true, null);
    }

    /**
     * Adapts the authentication result to a verify result: success becomes code 0 with an empty
     * message, failures pass their code and message through, and change events are ignored. A
     * network check is always forced.
     */
    public static void verifyPublicKey(Context context, final VerifyPublickKeyListener verifyPublickKeyListener) {
        requestAuthentication(context, false, true, new AuthenticateListener() {
            @Override
            public void onAuthenticateChanged() {

            }

            @Override
            public void onAuthenticateSuccess(Authentication authentication) {
                verifyPublickKeyListener.onVerifyResult(0, "");
            }

            @Override
            public void onAuthenticateFailure(int errorCode, String errorMessage) {
                verifyPublickKeyListener.onVerifyResult(errorCode, errorMessage);
            }
        });
    }

    /**
     * Binds the service, calls associateAuth with the package name and ticket, or disAssociateAuth
     * when associate is false, then unbinds. Nothing is reported back; a remote error is only
     * logged. A pending request's binding is dropped first, so that request gets no callback.
     */
    public static void setAssociate(Context context, boolean associate, String ticket, String packageName) {
        if (serviceConnection != null) {
            Log.d(TAG, "unbindServiceToRebind" + SERVICE_INTENT);
            try {
                context.unbindService(serviceConnection);
            } catch (Exception e) {
                Log.d(TAG, "setAssociate unbindService error", e);
            }
        }
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                Log.d(TAG, "onServiceConnected " + componentName);
                // A null binder gives a null interface; in that case the connection is just
                // released.
                IAuthenticateService authenticateService = IAuthenticateService.Stub.asInterface(iBinder);
                if (authenticateService != null) {
                    try {
                        if (associate) {
                            authenticateService.associateAuth(packageName, ticket);
                        } else {
                            authenticateService.disAssociateAuth(packageName);
                        }
                    } catch (RemoteException e) {
                        Log.d(TAG, "getAuthentication error ", e);
                    } finally {
                        Log.d(TAG, "unbindService " + SERVICE_INTENT);
                        // Unbinding in finally releases the binding whether the call succeeds or
                        // throws. Clearing the field lets the next call skip the
                        // unbind-before-rebind step.
                        context.unbindService(this);
                        serviceConnection = null;
                    }
                } else {
                    Log.d(TAG, "unbindService " + SERVICE_INTENT);
                    context.unbindService(this);
                    serviceConnection = null;
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                Log.d(TAG, "onServiceDisconnected " + componentName);
            }
        };

        // The boolean returned by bindService is ignored. If binding fails, onServiceConnected
        // never runs and the field stays set until the next call unbinds it inside try/catch.
        context.bindService(SERVICE_INTENT, serviceConnection, Context.BIND_AUTO_CREATE);
        Log.d(TAG, "bindService " + SERVICE_INTENT);
    }

    /**
     * reLoginIfNone turns most failures into a login launch, forceCheckFromNet is passed to the
     * service, and a non-null onceListener receives the result in place of the task list.
     */
    private static void requestAuthentication(Context context, boolean reLoginIfNone, boolean forceCheckFromNet, AuthenticateListener onceListener) {
        if (serviceConnection != null) {
            Log.d(TAG, "unbindServiceToRebind" + SERVICE_INTENT);
            try {
                context.unbindService(serviceConnection);
            } catch (Exception e) {
                Log.d(TAG, "unbindService error ", e);
            }
        }
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                Log.d(TAG, "onServiceConnected " + componentName);
                IAuthenticateService authenticateService = IAuthenticateService.Stub.asInterface(iBinder);
                if (authenticateService != null) {
                    try {
                        // Identifies the caller by its own package name.
                        authenticateService.getAuthentication(context.getPackageName(), forceCheckFromNet, new IAuthenticateListener.Stub() {

                            @Override
                            public void onAuthenticateSuccess(Authentication authentication) throws RemoteException {
                                Log.d(TAG, "onAuthenticateSuccess " + authentication);
                                if (onceListener != null) {
                                    onceListener.onAuthenticateSuccess(authentication);
                                } else {
                                    authenticateTaskList.onAuthenticateSuccess(authentication);
                                }
                            }

                            @Override
                            public void onAuthenticateFailure(int errorCode, String errorMessage) throws RemoteException {
                                Log.d(TAG, "onAuthenticateFailure" + ", errorCode : " + errorCode + ", errorMessage: " + errorMessage + ", reLoginIfNone : " + reLoginIfNone);
                                // Example: with reLoginIfNone true, code -3 opens the login screen
                                // and no listener hears of it, while code -7 is reported exactly
                                // as if reLoginIfNone were false.
                                if (reLoginIfNone && errorCode != -7) {
                                    launchLoginActivity(context, 1);
                                } else {
                                    if (onceListener != null) {
                                        onceListener.onAuthenticateFailure(errorCode, errorMessage);
                                    } else {
                                        authenticateTaskList.onAuthenticateFailure(errorCode, errorMessage);
                                    }
                                }
                            }
                        });
                    } catch (RemoteException e) {
                        Log.d(TAG, "getAuthentication error ", e);
                        // A binder failure is reported as code -1 with the exception's message,
                        // unless a login retry was asked for, in which case the login screen opens
                        // instead.
                        if (!reLoginIfNone) {
                            if (onceListener != null) {
                                onceListener.onAuthenticateFailure(-1, e.getMessage());
                            } else {
                                authenticateTaskList.onAuthenticateFailure(-1, e.getMessage());
                            }
                        } else {
                            launchLoginActivity(context, 1);
                        }
                    } finally {
                        Log.d(TAG, "unbindService " + SERVICE_INTENT);
                        // Unbind errors are caught so the field below is still cleared.
                        try {
                            context.unbindService(this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        serviceConnection = null;
                    }
                } else {
                    Log.d(TAG, "unbindService " + SERVICE_INTENT);
                    try {
                        context.unbindService(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    serviceConnection = null;
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                Log.d(TAG, "onServiceDisconnected " + componentName);
            }
        };

        context.bindService(SERVICE_INTENT, serviceConnection, Context.BIND_AUTO_CREATE);
        Log.d(TAG, "bindService " + SERVICE_INTENT);
    }

    /**
     * SpAuthActivity acts only on loginMode 1, the sole value passed here.
     */
    private static void launchLoginActivity(Context context, int loginMode) {
        Intent intent = new Intent(context, SpAuthActivity.class);
        intent.putExtra("EXTRA_KEY_REQUEST_TYPE", loginMode);
        context.startActivity(intent);
    }

    /**
     * Fans out each callback by posting it to every task's handler. Listeners therefore run on the
     * thread each one chose, after the calling method has returned.
     */
    static class AuthenticateTaskList implements AuthenticateListener {
        ArrayList<AuthenticateTask> authenticateTasks = new ArrayList<>();

        AuthenticateTaskList() {

        }

        @Override
        public void onAuthenticateChanged() {
            for (final AuthenticateTask authenticateTask : authenticateTasks) {
                authenticateTask.workerHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        authenticateTask.listener.onAuthenticateChanged();
                    }
                });
            }
        }

        @Override
        public void onAuthenticateSuccess(final Authentication authentication) {
            for (final AuthenticateTask authenticateTask : authenticateTasks) {
                authenticateTask.workerHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        authenticateTask.listener.onAuthenticateSuccess(authentication);
                    }
                });
            }
        }

        @Override
        public void onAuthenticateFailure(final int errorCode, final String errorMessage) {
            for (final AuthenticateTask authenticateTask : authenticateTasks) {
                authenticateTask.workerHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        authenticateTask.listener.onAuthenticateFailure(errorCode, errorMessage);
                    }
                });
            }
        }

        /**
         * Duplicates are not checked; each call adds a new task.
         */
        void register(AuthenticateListener authenticateListener, Handler workerHander) {
            authenticateTasks.add(new AuthenticateTask(authenticateListener, workerHander));
        }

        /**
         * Compares by identity and removes every match; removing through the iterator avoids a
         * ConcurrentModificationException during the loop.
         */
        void unregister(AuthenticateListener authenticateListener) {
            Iterator<AuthenticateTask> iterator = authenticateTasks.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().listener == authenticateListener) {
                    iterator.remove();
                }
            }
        }

        private int size() {
            return authenticateTasks.size();
        }

        /**
         * Pairs a listener with the Handler its callbacks are posted to.
         */
        private static class AuthenticateTask {
            private AuthenticateListener listener;
            private Handler workerHandler;

            public AuthenticateTask(AuthenticateListener listener, Handler workerHander) {
                this.listener = listener;
                // A null handler falls back to the main looper, so callbacks then run on the UI
                // thread.
                if (workerHander == null) {
                    this.workerHandler = new Handler(Looper.getMainLooper());
                } else {
                    this.workerHandler = workerHander;
                }
            }
        }
    }
}
