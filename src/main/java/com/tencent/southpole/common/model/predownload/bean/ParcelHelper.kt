/*
 * Produces a new Parcelable by writing the input into a pooled Parcel and reading it back with the
 * input class's loader.
 */
package com.tencent.southpole.common.model.predownload.bean

import android.os.Parcel
import android.os.Parcelable

object ParcelHelper {
    fun copy(input: Parcelable): Parcelable? {
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(input, 0)
            // Rewinding is required because after writing, the position sits at the end and the
            // read would find no data.
            parcel.setDataPosition(0)
            return parcel.readParcelable(input.javaClass.classLoader)
        } finally {
            parcel.recycle()
        }
    }
}
