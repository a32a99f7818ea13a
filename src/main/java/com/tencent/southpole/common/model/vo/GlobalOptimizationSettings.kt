/*
 * Holds the global optimization switches as one immutable record and carries it through an Android
 * Parcel. The Parcel constructor reads six ints in the same order writeToParcel writes them. The
 * first int is id, and the other five are the boolean switches encoded as 1 or 0. Any other value
 * reads back as false. The primary constructor's defaults come from the companion constants, so
 * callers can reuse the same defaults by name.
 */
package com.tencent.southpole.common.model.vo

import android.os.Parcel
import android.os.Parcelable

/**
 * 全局优化设置
 */
data class GlobalOptimizationSettings(
    val id: Int = 1,
    val shieldingNotification: Boolean = DEFAULT_SHIELDING_NOTIFICATION,  // 屏蔽后台通知
    val shieldingPhone: Boolean = DEFAULT_SHIELDING_PHONE,  // 勿扰模式下屏蔽电话
    val autoCleanMemory: Boolean = DEFAULT_AUTO_CLEAN_MEMORY,  // 自动清理内存
    val autoSpeedUpNet: Boolean = DEFAULT_AUTO_SPEED_UP_NET,  // 自动加速网络
    val autoSpeedUpTouch: Boolean = DEFAULT_AUTO_SPEED_UP_TOUCH,  // 自动加速触控
) : Parcelable {
    /**
     * Besides acting as the Parcelable creator, this companion holds the table name and the
     * per-switch defaults.
     */
    companion object CREATOR : Parcelable.Creator<GlobalOptimizationSettings> {
        const val TABLE_NAME: String = "global_optimization_settings"

        /**
         * Only shieldingPhone defaults to off; the other four switches default to on.
         */
        const val DEFAULT_SHIELDING_NOTIFICATION: Boolean = true
        const val DEFAULT_SHIELDING_PHONE: Boolean = false
        const val DEFAULT_AUTO_CLEAN_MEMORY: Boolean = true
        const val DEFAULT_AUTO_SPEED_UP_NET: Boolean = true
        const val DEFAULT_AUTO_SPEED_UP_TOUCH: Boolean = true

        override fun createFromParcel(source: Parcel): GlobalOptimizationSettings {
            return GlobalOptimizationSettings(source)
        }

        override fun newArray(size: Int): Array<GlobalOptimizationSettings?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 通过[Parcel]序列化，构造[GlobalOptimizationSettings]。
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(), // id
        parcel.readInt() == 1, // shieldingNotification
        parcel.readInt() == 1, // shieldingPhone
        parcel.readInt() == 1, // autoCleanMemory
        parcel.readInt() == 1, // autoSpeedUpNet
        parcel.readInt() == 1, // autoSpeedUpTouch
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the Parcel constructor's read order: id first, then
     * shieldingNotification, shieldingPhone, autoCleanMemory, autoSpeedUpNet and autoSpeedUpTouch.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(if (shieldingNotification) 1 else 0)
        dest.writeInt(if (shieldingPhone) 1 else 0)
        dest.writeInt(if (autoCleanMemory) 1 else 0)
        dest.writeInt(if (autoSpeedUpNet) 1 else 0)
        dest.writeInt(if (autoSpeedUpTouch) 1 else 0)
    }
}
