/*
 * Turns a list of app updates into short identifiers and converts them to and from a Base64
 * string. Each id is the base-16 hash of the package name joined to the version code by an
 * underscore. toString writes the id list into an Android Parcel and Base64-encodes the marshalled
 * bytes. The String constructor reverses that, so a stored toString result rebuilds the same ids.
 */
package com.tencent.southpole.common.model.repositories

import android.os.Parcel
import android.text.TextUtils
import android.util.Base64

import com.tencent.southpole.common.model.vo.protocol.AppUpdateInfo
import com.tencent.southpole.common.utils.ParcelUtils

class UpdateIdentifier {
    val ids: List<String>

    constructor(updateList: List<AppUpdateInfo>?) {
        var strings: List<String>?
        strings = if (updateList == null) {
            null
        } else {
            val list = ArrayList<String>(updateList.size)
            for (appUpdateInfo in updateList) {
                // For package "a" at version code 1, the hashed text is "a_1". A null update list
                // gives an empty id list.
                list.add(
                    (appUpdateInfo.packageName + "_" + appUpdateInfo.versionCode)
                        .hashCode().toString(16)
                )
            }
            list
        }
        if (strings == null) {
            strings = emptyList<String>()
        }
        ids = strings
    }

    constructor(str: String?) {
        ids = unMarshall(str)
    }

    override fun toString(): String {
        return marshall(ids)
    }

    private fun marshall(strings: List<String?>): String {
        var result = ""

        // Now turn into a string:
        val parcel: Parcel = Parcel.obtain()
        parcel.writeStringList(strings)
        val bytes: ByteArray = parcel.marshall()
        parcel.recycle()
        try {
            // If encoding throws, the result stays an empty string, which unMarshall later reads
            // back as an empty list.
            result = Base64.encodeToString(bytes, Base64.DEFAULT)
        } catch (ignored: Throwable) {
        }
        return result
    }

    private fun unMarshall(str: String?): List<String> {
        // A null or empty string, or any failure while decoding, yields an empty list instead of
        // an error.
        if (TextUtils.isEmpty(str)) {
            return emptyList()
        }
        try {
            val bytes: ByteArray = Base64.decode(str, Base64.DEFAULT)
            val p: Parcel = ParcelUtils.unmarshall(bytes)
            val strings: List<String>? = p.createStringArrayList()
            p.recycle()
            return strings ?: emptyList()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return emptyList()
    }
}
