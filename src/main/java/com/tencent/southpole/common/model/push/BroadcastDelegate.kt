/*
 * Builds a broadcast aimed at the PushDetail's package and action and copies a map payload into
 * string extras. Only receivers holding the push permission receive it.
 */
package com.tencent.southpole.common.model.push

import android.content.Context
import android.content.Intent
import android.util.Log

object BroadcastDelegate {

    fun sendBroadcast(context: Context, pushDetail: PushDetail?, customContentObject: Any?) {
        Log.d("MessageReceiver", "pushDetail = $pushDetail")
        // A null detail sends nothing.
        if (pushDetail != null) {
            val intent = Intent()
            intent.setPackage(pushDetail.packageName)
            intent.action = pushDetail.action
            // Only Map content adds extras. Null values are skipped, and keys and values are
            // stored as their toString text.
            if (customContentObject is Map<*, *>) {
                for (k in customContentObject.keys) {
                    val v = customContentObject[k]
                    if (v != null) {
                        intent.putExtra(k.toString(), v.toString())
                        Log.d("MessageReceiver", "addExtra " + k + ", value " + v)
                    }
                }
            }
            Log.d("MessageReceiver", "packageName = " + pushDetail.packageName + " action = " + pushDetail.action)
            context.sendBroadcast(intent, "asus.permission.push_message")
        }

    }
}
