/*
 * Lets Room store the DisplayMode, PerformanceMode and SoundEffect enum fields as their constant
 * names and Boolean fields as integers. Each pair of functions maps a value one way and back, and
 * a null on either side stays null.
 */
package com.tencent.southpole.common.model.database

import androidx.room.TypeConverter
import com.tencent.southpole.common.model.vo.DisplayMode
import com.tencent.southpole.common.model.vo.PerformanceMode
import com.tencent.southpole.common.model.vo.SoundEffect

class DbEntityConverter {
    @TypeConverter
    fun strToPerformanceMode(value: String?): PerformanceMode? {
        // valueOf needs the exact constant name, so a stored string that names no current constant
        // throws IllegalArgumentException when the row is read.
        return value?.let { PerformanceMode.valueOf(value) }
    }

    @TypeConverter
    fun performanceModeToStr(value: PerformanceMode?): String? {
        return value?.name
    }

    @TypeConverter
    fun strToDisplayMode(value: String?): DisplayMode? {
        return value?.let { DisplayMode.valueOf(value) }
    }

    @TypeConverter
    fun displayModeToStr(value: DisplayMode?): String? {
        return value?.name
    }

    @TypeConverter
    fun strToSoundEffect(value: String?): SoundEffect? {
        return value?.let { SoundEffect.valueOf(value) }
    }

    @TypeConverter
    fun soundEffectToStr(value: SoundEffect?): String? {
        return value?.name
    }

    @TypeConverter
    fun intToBoolean(value: Int?): Boolean? {
        // Only 1 maps to true, so 0, 2 or -1 all read as false.
        return value?.let { it == 1 }
    }

    @TypeConverter
    fun booleanToInt(value: Boolean?): Int? {
        return if (value == null) null else if (value) 1 else 0
    }
}
