/*
 * Holds a category name and two numeric sub-category indexes, and makes them Parcelable so they
 * can be passed through Android Parcels. The Parcel constructor reads fields in the exact order
 * that writeToParcel writes them, and CREATOR connects the two.
 */
package com.tencent.southpole.common.model.vo

import android.os.Parcel
import android.os.Parcelable

data class AppCategoryIndex(
    var category: String? = "software",
    var childCategory2: Int = 0,
    var childCategory3: Int = 0
) : Parcelable {

    /**
     * Reads string, int, int in the same order as writeToParcel. Reordering either side would
     * shift every field.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readInt(),
            source.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(category)
            writeInt(childCategory2)
            writeInt(childCategory3)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppCategoryIndex> = object : Parcelable.Creator<AppCategoryIndex> {
            override fun createFromParcel(source: Parcel): AppCategoryIndex = AppCategoryIndex(source)

            override fun newArray(size: Int): Array<AppCategoryIndex?> = arrayOfNulls(size)
        }
    }

    /**
     * Copy constructor that takes all three fields from another index.
     */
    constructor(categoryIndex: AppCategoryIndex):
            this(categoryIndex.category, categoryIndex.childCategory2, categoryIndex.childCategory3)
}
