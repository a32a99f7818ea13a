/*
 * Describes a game by package name plus its performance, display and sound-effect modes, and
 * carries it through an Android Parcel. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so adding or reordering a field needs both changed together. hashCode
 * combines the same four fields that equals compares, so equal games always hash alike.
 */
package com.tencent.southpole.common.model.vo

import android.os.Parcel
import android.os.Parcelable

/**
 * 游戏。
 *
 * @param isManualAdd 是否是手动添加的游戏
 */
data class Game(
    val pkgName: String,
    val isManualAdd: Boolean = false,
    val performanceMode: PerformanceMode = PerformanceMode.AUTO,
    val displayMode: DisplayMode = DisplayMode.DEFAULT,
    val soundEffect: SoundEffect = SoundEffect.ENHANCE
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pkgName)
        // The flag is written as 1 or 0, and the Parcel constructor treats only 1 as true.
        dest.writeInt(if (isManualAdd) 1 else 0)
        // Enums travel by name. On reading, valueOf throws IllegalArgumentException if the name
        // has no matching constant, so renaming a constant breaks reading any parcel that still
        // holds the old name.
        dest.writeString(performanceMode.name)
        dest.writeString(displayMode.name)
        dest.writeString(soundEffect.name)
    }

    // isManualAdd 不参与相等性比较
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing the runtime classes rejects null and objects of any other class before the
        // cast below.
        if (javaClass != other?.javaClass) return false

        other as Game

        if (pkgName != other.pkgName) return false
        if (performanceMode != other.performanceMode) return false
        if (displayMode != other.displayMode) return false
        return soundEffect == other.soundEffect
    }

    override fun hashCode(): Int {
        // This is the usual 31-multiplier scheme over the compared fields, so two games that
        // differ only in isManualAdd get the same hash.
        var result = pkgName.hashCode()
        result = 31 * result + performanceMode.hashCode()
        result = 31 * result + displayMode.hashCode()
        result = 31 * result + soundEffect.hashCode()
        return result
    }

    companion object CREATOR : Parcelable.Creator<Game> {
        const val TABLE_NAME: String = "games"

        override fun createFromParcel(source: Parcel): Game {
            return Game(source)
        }

        override fun newArray(size: Int): Array<Game?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 通过[Parcel]序列化，构造[Game]。
     *
     * 序列化规则见[Game.writeToParcel]。
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!, // pkgName
        parcel.readInt() == 1, // isManualAdd
        PerformanceMode.valueOf(parcel.readString()!!), // performanceMode
        DisplayMode.valueOf(parcel.readString()!!), // displayMode
        SoundEffect.valueOf(parcel.readString()!!) // soundEffect
    )
}
