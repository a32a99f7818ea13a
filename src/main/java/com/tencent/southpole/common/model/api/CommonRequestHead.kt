/*
 * Describes the common header attached to API requests, serialized by Gson under each
 * @SerializedName name. Defaults fill in every field: device identifiers, model and ROM version
 * from VendorParams, manufacturer and product from Build, and fixed app name and version values,
 * so callers override only the per-request fields they need.
 */
package com.tencent.southpole.common.model.api

import android.os.Build
import com.google.gson.annotations.SerializedName
import com.tencent.southpole.common.utils.VendorParams

/**
 * Default arguments are evaluated at each construction, so VendorParams and Build values are read
 * when an instance is built. userId, ticketId and deviceKey default to empty strings, not null.
 */
data class CommonRequestHead(
    @SerializedName("androidId")
    val androidId: String? = VendorParams.ANDROID_ID,
    @SerializedName("imei")
    val imei: String? = VendorParams.IMEI,
    @SerializedName("imsi")
    val imsi: String? = VendorParams.IMSI,
    @SerializedName("mac")
    val mac: String? = VendorParams.MAC,
    @SerializedName("manufacture")
    val manufacture: String = Build.MANUFACTURER,
    @SerializedName("mode")
    val mode: String = VendorParams.MODEL,
    @SerializedName("product")
    val product: String = Build.PRODUCT,
    @SerializedName("userId")
    val userId: String? = "",
    @SerializedName(value = "ticketId")
    val ticketId: String? = "",
    @SerializedName(value = "appName")
    val appName: String = "com.tencent.southpole.appstore",
    @SerializedName(value = "appVersionCode")
    val appVersionCode: Int = 3062136,
    @SerializedName(value = "appVersionName")
    val appVersionName: String = "3.6.2.136.0524.672c9cfbb.rb",
    @SerializedName("romVersion")
    val romVersion: String? = VendorParams.ROM_VERSION,
    @SerializedName("seq")
    val seq: Int = 0,
    @SerializedName(value = "timestamp")
    val timestamp: Long? = 0L,
    @SerializedName(value = "deviceKey")
    val deviceKey: String? = "",
    @SerializedName(value = "ext")
    val ext: Map<String, String> = emptyMap()
)
