/*
 * Rescales screen density so that a design width in dp fills the screen's short side. init records
 * the application's starting metrics and the short side in pixels, then registers lifecycle and
 * configuration callbacks. Whenever an activity is created or started, activities implementing
 * INeedResolutionAdapt get the scaled values written into both their own and the application's
 * DisplayMetrics; other activities get the recorded values back. Configuration changes refresh the
 * recorded density and scaled density from the system. init must run before any activity is
 * created, since every recorded value starts at zero.
 */
package com.tencent.southpole.common.ui.adapter

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import com.tencent.southpole.common.utils.log.Log
import kotlin.math.roundToInt

/**
 * 屏幕适配：按设计图宽度（dp）修改 Activity 与 Application 的 DisplayMetrics。
 */
object ResolutionAdapter {

    /**
     * These values are recorded by init before any scaling, and cancelAdapt restores them.
     */
    private var mInitDensityDpi: Int = 0
    /**
     * Short side of the screen in pixels, which the design width is mapped onto.
     */
    private var mScreenWidth: Int = 0
    private var mInitXdpi: Float = 0f

    /**
     * Readable inside the module but written only here, by init and the configuration callback.
     */
    internal var mInitScaledDensity: Float = 0f
        private set
    internal var mInitDensity: Float = 0f
        private set

    fun init(application: Application) {
        val displayMetrics = application.resources.displayMetrics
        mInitDensity = displayMetrics.density
        mInitDensityDpi = displayMetrics.densityDpi
        mInitScaledDensity = displayMetrics.scaledDensity
        mInitXdpi = displayMetrics.xdpi
        val windowManager = application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val defaultDisplay = windowManager.defaultDisplay
        val metrics = DisplayMetrics()
        defaultDisplay.getMetrics(metrics)
        // Takes the shorter side so the result doesn't depend on orientation; for example,
        // 2340x1080 in landscape still gives 1080.
        mScreenWidth = if (metrics.widthPixels < metrics.heightPixels) metrics.widthPixels else metrics.heightPixels
        monitorConfigurationChange(application)
        monitorActivityLifecycle(application)
    }

    private fun monitorActivityLifecycle(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            // Applied at creation so the activity's layout inflates at the scaled density.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activity.run {
                    if (this is INeedResolutionAdapt) {
                        applyAdapt(this, designWidth())
                    } else {
                        cancelAdapt(this)
                    }
                }
            }

            // Reapplied on start because applyAdapt and cancelAdapt also write the shared
            // application metrics, which another activity may have changed since this one was
            // created.
            override fun onActivityStarted(activity: Activity) {
                if (activity is INeedResolutionAdapt) {
                    applyAdapt(activity, activity.designWidth())
                } else {
                    cancelAdapt(activity)
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }

    /**
     * designDip must be positive. The scale makes designDip dp span mScreenWidth pixels.
     */
    internal fun applyAdapt(activity: Activity, designDip: Int) {
        Log.d("ResolutionAdapter", "applyAdapt ${activity.javaClass.simpleName}, mInitDensity $mInitDensity, " +
                "mInitDensityDpi $mInitDensityDpi, mInitScaledDensity $mInitScaledDensity, " +
                "mInitXdpi $mInitXdpi, mScreenWidth $mScreenWidth")

        // For example, 1080 px over 411 dp gives about 2.63 px per dp.
        val targetDensity = mScreenWidth * 1f / designDip
        // Keeps the original ratio of scaled density to density, which carries the font scale.
        // With 3.0 and 3.3 at the start, 2.63 becomes about 2.89.
        val targetScaledDensity = targetDensity * (mInitScaledDensity / mInitDensity)
        // Multiplies before rounding, so 2.63 gives about 420 dpi.
        val targetDensityDpi = (targetDensity * 160).roundToInt()

        val activityDisplayMetrics = activity.resources.displayMetrics

        activityDisplayMetrics.density = targetDensity
        activityDisplayMetrics.scaledDensity = targetScaledDensity
        activityDisplayMetrics.densityDpi = targetDensityDpi


        // The application's metrics get the same values, so resources reached through the
        // application context match the activity.
        val applicationDisplayMetrics = activity.application.resources.displayMetrics

        applicationDisplayMetrics.density = targetDensity
        applicationDisplayMetrics.scaledDensity = targetScaledDensity
        applicationDisplayMetrics.densityDpi = targetDensityDpi
    }

    /**
     * Writes the values from init, or from the last configuration change, back into both metrics
     * objects.
     */
    internal fun cancelAdapt(activity: Activity) {
        val activityDisplayMetrics = activity.resources.displayMetrics

        activityDisplayMetrics.density = mInitDensity
        activityDisplayMetrics.scaledDensity = mInitScaledDensity
        activityDisplayMetrics.densityDpi = mInitDensityDpi

        val applicationDisplayMetrics = activity.application.resources.displayMetrics

        applicationDisplayMetrics.density = mInitDensity
        applicationDisplayMetrics.scaledDensity = mInitScaledDensity
        applicationDisplayMetrics.densityDpi = mInitDensityDpi
    }

    private fun monitorConfigurationChange(application: Application) {
        application.registerComponentCallbacks(object : ComponentCallbacks {
            override fun onLowMemory() {
            }

            // Reads the system resources, whose metrics applyAdapt never writes, so these reflect
            // the device's real density and font scale. densityDpi and the screen width keep their
            // init values.
            override fun onConfigurationChanged(newConfig: Configuration) {
                mInitScaledDensity = Resources.getSystem().displayMetrics.scaledDensity
                mInitDensity = Resources.getSystem().displayMetrics.density
            }
        })
    }
}
