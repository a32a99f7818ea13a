/*
 * An Android Service whose only job is to hand out the binder held by PreDownloadServiceManager.
 * Its lifecycle callbacks only log. A start request returns START_NOT_STICKY, so the system does
 * not recreate the service after killing it.
 */
package com.tencent.southpole.common.model.predownload.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.Process

import com.tencent.southpole.common.utils.log.Log

class PreDownloadService : Service() {
    companion object{
        const val TAG = "PreDownloadService"
    }

    override fun onCreate() {
        super.onCreate()
        Log.d(TAG,"lifecycle-onCreate pid = ${Process.myPid()} , tid = ${Process.myTid()}")
        Log.d(TAG,"lifecycle-onCreate local $this")
    }

    //Activity startService -> onCreate -> onBind(Activity取得Binder对象) -> Activity unbindService -> onUnbind -> onDestroy
    override fun onBind(intent: Intent?): IBinder? {
        Log.d(TAG,"lifecycle-onBind  $this")
        // Returns whatever binder the manager currently holds; the service keeps no binder of its
        // own.
        return PreDownloadServiceManager.getInstance().mBinder
    }

    //onCreate -> onStartCommand -> onStart -> onDestroy
    //如果再次startService只会执行一次onStartCommand，如果stopService再start会重走上述流程
    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG,"lifecycle-onDestroy")
    }

    override fun onUnbind(intent: Intent): Boolean {
        Log.d(TAG,"lifecycle-onUnBind")
        return super.onUnbind(intent)
    }
    //系统在每次服务启动的时候会调用该方法。一旦这个方法执行，服务即为开始并且可以在后台运行。如果自己实现这个方法，需要在服务工作完成后，通过调用stopSelf()和stopService()来停止服务。
    //其中，onCreate和onStartCommand方法，在Service从无到有的这个过程中只调用一次，而onDestroy在Service消亡的时候调用一次，而onBind()方法在每次跟Service绑定时调用。
    //如果不是直接继承Service，而是继承IntentService的话(intentService会自动stopSelf)，还会多出两个方法onStart(Intent intent , int startId)跟onHandleIntent (Intent intent)，
    // 这两个方法都跟intent有关，所以当服务是以startService方式启动的时候会走这两个方法
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // If the process is killed after this returns, the system does not restart the service on
        // its own; it runs again only on a new start or bind request.
        return Service.START_NOT_STICKY
    }
}
