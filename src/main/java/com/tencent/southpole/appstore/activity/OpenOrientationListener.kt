/*
 * Turns sensor orientation degrees into portrait or landscape events for the web page. Each
 * reading is matched against narrow windows around 0, 90, 180 and 270 degrees. The activity's
 * orientationFlag remembers the last window hit, so an event is sent only when the window changes.
 * Readings that fall between the windows are ignored.
 */
package com.tencent.southpole.appstore.activity

import android.hardware.SensorManager
import android.view.OrientationEventListener

import com.tencent.southpole.common.utils.log.Log

/**
 * Uses the normal sensor delay; as with any OrientationEventListener, no readings arrive until
 * enable() is called on it.
 */
class OpenOrientationListener(private val activity: BaseWebActivity) :
        OrientationEventListener(activity, SensorManager.SENSOR_DELAY_NORMAL) {
        override fun onOrientationChanged(orientation: Int) {
            // ORIENTATION_UNKNOWN means the device lies flat; only a log line is written, and the
            // flag keeps its last value.
            if (orientation == ORIENTATION_UNKNOWN) {
                Log.d(BaseWebActivity.TAG, "手机平放:$orientation")
            } else if (orientation < 10 || orientation > 350) {
                // 是否竖屏
                if (activity.orientationFlag != 1) {
                    // This window wraps around zero, so both 355 and 5 count as upright portrait
                    // and set flag 1.
                    Log.d(BaseWebActivity.TAG, "1表示正竖屏:$orientation")
                    activity.mAgentWeb?.jsAccessEntrace?.quickCallJs(
                        "bridge.onEvent",
                        "orientationChanged",
                        "{\"orientation\":\"PORTRAIT\"}"
                    )
                    activity.orientationFlag = 1
                }
            } else {
                // For example, 95 sets flag 4 and sends LANDSCAPE; a following 85 sends nothing
                // because the flag is already 4; 45 falls in no window and changes nothing.
                if (orientation < 100 && orientation > 80) {
                    // 是否反屏
                    if (activity.orientationFlag != 4) {
                        Log.d(BaseWebActivity.TAG, "4表示反横屏:$orientation")
                        activity.mAgentWeb?.jsAccessEntrace?.quickCallJs(
                            "bridge.onEvent",
                            "orientationChanged",
                            "{\"orientation\":\"LANDSCAPE\"}"
                        )
                        activity.orientationFlag = 4
                    }
                } else if (orientation < 190 && orientation > 170) {
                    // 是否反屏
                    if (activity.orientationFlag != 3) {
                        Log.d(BaseWebActivity.TAG, "3表示反竖屏:$orientation")
                        // Upside-down also reports PORTRAIT, so the page can get two PORTRAIT
                        // events in a row when moving from flag 1 to flag 3.
                        activity.mAgentWeb?.jsAccessEntrace?.quickCallJs(
                            "bridge.onEvent",
                            "orientationChanged",
                            "{\"orientation\":\"PORTRAIT\"}"
                        )
                        activity.orientationFlag = 3
                    }
                } else if (orientation < 280 && orientation > 260) {
                    // 是否横屏
                    if (activity.orientationFlag != 2) {
                        Log.d(BaseWebActivity.TAG, "2表示正横屏:$orientation")
                        // Flags 2 and 4 both send LANDSCAPE; the flag values only tell the four
                        // windows apart.
                        activity.mAgentWeb?.jsAccessEntrace?.quickCallJs(
                            "bridge.onEvent",
                            "orientationChanged",
                            "{\"orientation\":\"LANDSCAPE\"}"
                        )
                        activity.orientationFlag = 2
                    }
                }
            }
        }
    }
