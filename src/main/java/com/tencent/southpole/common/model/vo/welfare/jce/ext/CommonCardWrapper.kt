/*
 * Wraps a CommonCard and turns its cardData, Base64-encoded JSON, into the JceStruct class picked
 * by the card's type code. The type and cardData properties read straight through to the wrapped
 * card. toRealCard decodes and parses with GsonUtils.spGson, then keeps the result in realCard so
 * later calls skip the work. The caller picks T and must ask for the class that matches type.
 */
package com.tencent.southpole.common.model.vo.welfare.jce.ext

import android.util.Base64

import com.qq.taf.jce.JceStruct
import com.tencent.southpole.common.utils.GsonUtils

import jce.southpole.CommonCard
import jce.southpole.GPassGameInfoCard
import jce.southpole.GPassGameListCard
import jce.southpole.GPassGameZoneCoinRecharge
import jce.southpole.GPassGameZoneIdentity
import jce.southpole.GPassGameZoneLuxury
import jce.southpole.GPassGameZoneRecharge
import jce.southpole.GPassGameZoneSurprise
import jce.southpole.GPassUpVipCard
import jce.southpole.LinePackage

// cardData 为 Base64 编码的 JSON 字符串，按 type 解析为对应的卡片

data class CommonCardWrapper(private val commonCard: CommonCard) {

    val type: Int
        get() = commonCard.type
    val cardData: String
        get() = commonCard.cardData

    /**
     * Holds the parsed card. It stays null until a parse yields a value, so an unmatched type or a
     * null parse result is decoded again on every call.
     */
    private var realCard: JceStruct? = null

    fun <T : JceStruct> toRealCard(): T {
        if (realCard != null) {
            @Suppress("UNCHECKED_CAST")
            return realCard as T
        }
        // Android's Base64.decode throws IllegalArgumentException on malformed input, and nothing
        // here catches it.
        val bytes = Base64.decode(cardData, Base64.DEFAULT)
        val json = String(bytes)
        // Type 1 has no branch, so it falls to else like any unknown code. For example, type 3
        // parses into a GPassGameInfoCard.
        realCard = when (type) {
            0 -> {
                GsonUtils.spGson.fromJson<LinePackage?>(json, LinePackage::class.java)
            }
            2 -> {
                GsonUtils.spGson.fromJson<GPassGameListCard?>(
                    json,
                    GPassGameListCard::class.java
                )
            }
            3 -> {
                GsonUtils.spGson.fromJson<GPassGameInfoCard?>(
                    json,
                    GPassGameInfoCard::class.java
                )
            }
            4 -> {
                GsonUtils.spGson.fromJson<GPassGameZoneIdentity?>(
                    json,
                    GPassGameZoneIdentity::class.java
                )
            }
            5 -> {
                GsonUtils.spGson.fromJson<GPassGameZoneCoinRecharge?>(
                    json,
                    GPassGameZoneCoinRecharge::class.java
                )
            }
            6 -> {
                GsonUtils.spGson.fromJson<GPassGameZoneRecharge?>(
                    json,
                    GPassGameZoneRecharge::class.java
                )
            }
            7 -> {
                GsonUtils.spGson.fromJson<GPassGameZoneSurprise?>(
                    json,
                    GPassGameZoneSurprise::class.java
                )
            }
            8 -> {
                GsonUtils.spGson.fromJson<GPassGameZoneLuxury?>(
                    json,
                    GPassGameZoneLuxury::class.java
                )
            }
            9 -> {
                GsonUtils.spGson.fromJson<GPassUpVipCard?>(json, GPassUpVipCard::class.java)
            }
            else -> {
                null
            }
        }

        // The cast is unchecked, so a T that does not match the type mapping only fails later,
        // where the caller uses the value.
        @Suppress("UNCHECKED_CAST")
        return realCard as T
    }
}
