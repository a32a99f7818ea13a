/*
 * Keeps a stack of every created activity and counts started activities to report when the app
 * moves to the foreground or background. onActivityCreated pushes and onActivityDestroyed removes,
 * so the stack keeps creation order with the newest activity on top. The query and finish helpers
 * read or trim that stack. foregroundActivities goes up in onActivityStarted and down in
 * onActivityStopped. isChangingConfiguration is carried across a configuration-change restart so
 * that recreating an activity fires neither abstract hook.
 */
package com.tencent.southpole.common.ui.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.tencent.southpole.common.utils.log.Log
import java.util.ArrayList
import java.util.Stack

/**
 * Terminal Activity 统一管理类
 * 1、实现Activity生命周期的接口
 *
 * 2、返回当前的可见的Activity
 * 3、保持Activity的实例数
 * */
abstract class SpActivityLifecycleCallback : Application.ActivityLifecycleCallbacks {

    /**
     * The number of activities that are started but not yet stopped.
     */
    private var foregroundActivities = 0

    //是否处于配置变化中
    private var isChangingConfiguration = false

    private val stack: Stack<Activity> = Stack()

    abstract fun onAppForeground();

    abstract fun onAppBackground();

    companion object {
        private const val TAG = "SpActivityLifecycleCallback"
    }

    /**
     * JvmName keeps this getter from clashing on the JVM with the getStackActivityCount function
     * below.
     */
    val stackActivityCount: Int @JvmName("stackActivityCountValue") get() = getStackActivityCount()

    fun getStackActivityCount(): Int {
        Log.d(TAG, "getStackActivityCount ")
        for (activity in stack) {
            Log.d(TAG, "stack ${activity.localClassName}")
        }
        return stack.size
    }

    /**
     * Pops finishing activities off the top, recursing until it finds a live one or the stack is
     * empty. Activities removed here make the later removal in onActivityDestroyed return false.
     */
    fun getCurrentActivity(): Activity? {
        return if (stack.size == 0) {
            null
        } else {
            val topActivity = stack.peek()

            //判断当前显示的activity是否为finish了的，如果是则移除
            if (topActivity.isFinishing) {
                stack.pop() //移除当前的Activity

                getCurrentActivity()
            } else {
                topActivity
            }
        }
    }


    /**
     * Lists short names from newest to oldest, using nodeName for a BaseActivity when it is set. A
     * count of zero or less means no limit. Example: a stack of A, B, C with count 2 gives "[C,
     * B]". An empty stack gives an empty string, not "[]".
     */
    fun getStackSnapshot(count: Int = -1): String {
        return if (stack.size == 0) {
            ""
        } else {
            val list = ArrayList<String>()
            var index = stack.size - 1
            while (index >= 0) {
                val activity = stack[index]
                val activityShortName = if (activity is BaseActivity) {
                    activity.nodeName ?: activity.javaClass.simpleName
                } else {
                    activity.javaClass.simpleName
                }
                list.add(activityShortName)

                // The limit is checked before the outside-launch check, so when the limit is
                // reached the outer marker is not added.
                if (count > 0 && list.size >= count) {
                    break
                }

                // 由外部调起的Activity则在这添加来源并结束
                if (activity.intent.getBooleanExtra("key_from_outer", false)) {
                    val packName =
                        activity.intent.getStringExtra("key_call_package_name")
                    val source = activity.intent.getStringExtra("calling_source")
                    list.add(
                        "outer:${packName ?: "unknownPkg"}:${source
                            ?: "unknownSrc"}"
                    )
                    break
                }

                --index
            }

            list.toString()
        }
    }


    private fun addActivity(activity: Activity) {
        stack.add(activity)
    }

    private fun removeActivity(activity: Activity): Boolean {
        return stack.remove(activity)
    }


    fun searchActivity(activity: Activity): Int {
        // Stack.search returns a 1-based distance from the top, or -1 when the activity is absent.
        // The Class overload below instead returns a 0-based index from the bottom.
        return stack.search(activity)
    }

    fun searchActivity(activity: Class<out Activity>): Int {
        // Matches the exact runtime class only; subclasses do not count.
        stack.forEachIndexed { index, any -> if (any::class.java == activity) return index }
        return -1
    }

    /**
     * Finishes only the oldest instance. Example: with a limit of 2 and three instances, the
     * bottom one is finished and two are left.
     */
    fun limitActivityInstanceCount(activity: Class<out Activity>, limit: Int) {
        if (getActivityCount(activity) > limit) {
            finishFirstActivity(activity)
        }
    }

    fun finishActivitiesUntilCurrent() {
        Log.d(TAG, "finishActivitiesUntilCurrent")
        val currentActivity = getCurrentActivity()
        val iterator = stack.iterator()

        // Walks from the bottom up, removing and finishing every activity below the current one;
        // the current activity and anything above it are kept.
        while (iterator.hasNext()) {
            val activity = iterator.next()
            if (activity == currentActivity) {
                return
            }
            iterator.remove()
            finishActivity(activity)
        }
    }

    fun getActivityCount(activity: Class<out Activity>): Int {
        var count = 0
        stack.forEach { if (it::class.java == activity) count++ }
        return count
    }

    /**
     * An index outside the stack is ignored; index 0 is the oldest activity.
     */
    fun finishActivty(index: Int) {
        if (index in 0 until stack.size) {
            val activity: Activity? = stack.removeAt(index)
            activity?.finish()
        }
    }

    fun finishFirstActivity(activity: Class<out Activity>) {
        val iterator = stack.iterator()
        while (iterator.hasNext()) {
            val tempActivity = iterator.next()
            if (tempActivity::class.java == activity) {
                iterator.remove()
                finishActivity(tempActivity)
                break
            }
        }
    }

    fun finishActivity(activity: Activity) {
        activity.finish()
    }

    /**
     * Removes and finishes every instance of the exact class; a null class does nothing.
     */
    fun finishActivityClass(activity: Class<Activity>?) {
        if (activity != null) {
            val iterator = stack.iterator()
            while (iterator.hasNext()) {
                val tempActivity = iterator.next()
                if (activity == tempActivity::class.java) {
                    iterator.remove()
                    finishActivity(tempActivity)
                }
            }
        }
    }

    /**
     * Pops from the top, so the newest activities are finished first.
     */
    fun finishAllActivity() {
        var activity: Activity
        while (!stack.isEmpty()) {
            activity = stack.pop()
            activity.finish()
        }
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.d(TAG, "onActivityCreated $activity")
        addActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        ++foregroundActivities
        // Example: during a rotation A stops, the count drops to 0 and the flag becomes true, so
        // no background event fires; the recreated A starts, the count is 1 but the flag is true,
        // so no foreground event fires, and the flag is then cleared.
        if (foregroundActivities == 1 && !isChangingConfiguration) {
            //switch to foreground (App对用户可见的时候回调一次)
            onAppForeground()
        }

        isChangingConfiguration = false
    }

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) {
        --foregroundActivities
        if (foregroundActivities == 0 && !activity.isChangingConfigurations) {
            //switch to background  App中所有页面对用户不可时候回调一次
            onAppBackground()
        }

        // The flag is stored after the check so that the next onActivityStarted can see it.
        isChangingConfiguration = activity.isChangingConfigurations
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit


    /**
     * Activity生命周期onDestroy回调
     * 移除记录的Activity实例
     */
    override fun onActivityDestroyed(activity: Activity) {
        Log.d(TAG, "onActivityDestroyed $activity")
        removeActivity(activity)
    }
}
