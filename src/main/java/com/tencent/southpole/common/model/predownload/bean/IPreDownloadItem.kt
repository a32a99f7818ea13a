/*
 * Wraps a PreDownloadItem so it can be passed as a Parcelable. writeToParcel flattens each field
 * in a fixed order. The parcel constructor, used by CREATOR, and readFromParcel both read the
 * fields back in that same order. Adding, removing or reordering a field must therefore change all
 * three together. A null id travels as -1, and null strings come back as empty strings.
 */
package com.tencent.southpole.common.model.predownload.bean

import android.os.Parcel
import android.os.Parcelable

class IPreDownloadItem(val item: PreDownloadItem) : Parcelable {

    /**
     * Builds a fresh PreDownloadItem from the stream. Reads must match writeToParcel's order and
     * types exactly, or every later field is misread.
     */
    constructor(parcel: Parcel) : this(
        item = PreDownloadItem(
            id = parcel.readInt().let { if (it == -1) null else it },
            pkgName = parcel.readString() ?: "",
            channelId = parcel.readString() ?: "",
            pkgVersion = parcel.readString() ?: "",
            path = parcel.readString() ?: "",
            resName = parcel.readString() ?: "",
            resVersion = parcel.readString() ?: "",
            resUrl = parcel.readString() ?: "",
            resMd5 = parcel.readString() ?: "",
            resIndex = parcel.readInt(),
            resRetCode = parcel.readInt(),
            resStatus = parcel.readInt(),
            status = parcel.readInt(),
            beginTime = parcel.readLong(),
            endTime = parcel.readLong(),
            expTime = parcel.readLong(),
            subStatus = parcel.readInt(),
            notified = parcel.readInt(),
            totalLength = parcel.readLong(),
            currentLength = parcel.readLong()
        )
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A null id is written as -1
            writeInt(item.id ?: -1)
            writeString(item.pkgName)
            writeString(item.channelId)
            writeString(item.pkgVersion)
            writeString(item.path)
            writeString(item.resName)
            writeString(item.resVersion)
            writeString(item.resUrl)
            writeString(item.resMd5)
            writeInt(item.resIndex)
            writeInt(item.resRetCode)
            writeInt(item.resStatus)
            writeInt(item.status)
            writeLong(item.beginTime)
            writeLong(item.endTime)
            writeLong(item.expTime)
            writeInt(item.subStatus)
            writeInt(item.notified)
            writeLong(item.totalLength)
            writeLong(item.currentLength)
        }
    }

    /**
     * Overwrites the wrapped item's fields in place instead of creating a new item, using the same
     * order as the constructor.
     */
    fun readFromParcel(parcel: Parcel) {
        item.id = parcel.readInt().let { if (it == -1) null else it }
        item.pkgName = parcel.readString() ?: ""
        item.channelId = parcel.readString() ?: ""
        item.pkgVersion = parcel.readString() ?: ""
        item.path = parcel.readString() ?: ""
        item.resName = parcel.readString() ?: ""
        item.resVersion = parcel.readString() ?: ""
        item.resUrl = parcel.readString() ?: ""
        item.resMd5 = parcel.readString() ?: ""
        item.resIndex = parcel.readInt()
        item.resRetCode = parcel.readInt()
        item.resStatus = parcel.readInt()
        item.status = parcel.readInt()
        item.beginTime = parcel.readLong()
        item.endTime = parcel.readLong()
        item.expTime = parcel.readLong()
        item.subStatus = parcel.readInt()
        item.notified = parcel.readInt()
        item.totalLength = parcel.readLong()
        item.currentLength = parcel.readLong()
    }

    /**
     * 0 declares that no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so the Parcelable machinery finds the required creator. newArray returns null
     * slots for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<IPreDownloadItem> {
        override fun createFromParcel(parcel: Parcel): IPreDownloadItem = IPreDownloadItem(parcel)
        override fun newArray(size: Int): Array<IPreDownloadItem?> = arrayOfNulls(size)
    }
}
