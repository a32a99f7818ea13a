/*
 * Turns a SmartCardData whose data is a flat string map into an InnerCardData that carries either
 * a CardDataInfoWithSoftCoreInfo or a CardDataInfoWithMinAppInfo. Each converter copies the title,
 * more link and card id from the map. It then asks CardUtil to split the map into items and wraps
 * each item with a report entry tagged with the item's index and the card's position. The
 * soft-core converters also call getPaletteInfo for each item, filling that item's PaletteInfo
 * with dark colours taken from a palette JSON string in the map, but only for the parts the caller
 * asks for. The mini-app converter instead joins each item with its last start time from the local
 * usage database.
 */
package com.tencent.southpole.appstore.card

import android.graphics.Color
import com.tencent.southpole.appstore.card.common.bean.CardUtil
import com.tencent.southpole.appstore.card.common.bean.RowValUtil
import com.tencent.southpole.common.model.download.DownloadDataBase
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.ui.widget.smartcard.base.InnerCardData
import com.tencent.southpole.common.ui.widget.smartcard.base.SmartCardData
import com.tencent.southpole.common.utils.DataConvertUtils
import com.tencent.southpole.common.utils.log.Log

/**
 * 一些数据视图转换
 */
class CardDataConvertUtils {
    companion object {
        /**
         * Log tag used when a palette colour string fails to parse in getPaletteInfo.
         */
        private const val TAG = "CardDataConvertUtils"
        /**
         * Fallback for showAppNum when the map value is missing, not a number, or zero or below.
         */
        const val DEFAULT_NUMBER = 5
        /**
         * Builds a card with several soft-core items. The three flags choose which dark colours
         * are resolved for each item. If all are left at their false defaults, getPaletteInfo
         * returns at once and every PaletteInfo keeps its zero fields.
         */
        fun convertDataTypeWithSoftCoreInfo(cardPosition: Int, cardData: SmartCardData,
                                            getColorIndexDark1:Boolean?=false,
                                            getColorTopDark1:Boolean?=false,
                                            getColorBottomDark1:Boolean?=false
        ): InnerCardData {
            // The tag, id and name come from the SmartCardData itself, not from its map.
            val data = InnerCardData(cardData.tag, cardData.cardId, cardData.cardName)
            val cardDataInfo = CardDataInfoWithSoftCoreInfo()
            // With no data map, the result still carries an empty CardDataInfoWithSoftCoreInfo
            // with blank strings and no items.
            cardData.data?.let { map ->
                cardDataInfo.mainTitle = map.getOrDefault("mainTitle", "") ?: ""
                cardDataInfo.moreUrl = map.getOrDefault("moreUrl", "") ?: ""
                cardDataInfo.cardId = map.getOrDefault("cardId", "") ?: ""
                cardDataInfo.originMap = map

                val mapToSoftCoreInfo = CardUtil.mapToSoftCoreInfo(map)
                mapToSoftCoreInfo.forEachIndexed { index, softCoreInfo ->
                    val itemInfo = CardDataInfoWithSoftCoreInfo.ItemInfo()
                    itemInfo.softCoreInfo = softCoreInfo
                    itemInfo.rowVal = RowValUtil(softCoreInfo.rowVal)
                    itemInfo.reportItem = CardUtil.softCoreInfoToReportInfo(softCoreInfo, 1, index, cardPosition)
                    // Each item reads its own palette key by position, so the third item uses
                    // "palette2". A missing key falls back to the empty default.
                    getPaletteInfo(itemInfo.paletteInfo,cardData.data!!.getOrDefault("palette$index",""),getColorIndexDark1,getColorTopDark1,getColorBottomDark1)
                    cardDataInfo.dataList.add(itemInfo)
                }
            }
            data.data = cardDataInfo

            return data
        }

        /**
         * Single-item variant: CardUtil reads one SoftCoreInfo from the whole map, the report
         * index is fixed at 0, and the palette comes from the unsuffixed "palette" key.
         */
        fun convertDataTypeWithSoftCoreInfoOnlyOne(cardPosition: Int, item: SmartCardData,
                                                   getColorIndexDark1:Boolean?=false,
                                                   getColorTopDark1:Boolean?=false,
                                                   getColorBottomDark1:Boolean?=false
        ): InnerCardData {
            val data = InnerCardData(item.tag, item.cardId, item.cardName)
            val cardDataInfo = CardDataInfoWithSoftCoreInfo()
            item.data?.let { map ->
                cardDataInfo.mainTitle = map.getOrDefault("mainTitle", "") ?: ""
                cardDataInfo.moreUrl = map.getOrDefault("moreUrl", "") ?: ""
                cardDataInfo.cardId = map.getOrDefault("cardId", "") ?: ""
                cardDataInfo.originMap = map

                val softCoreInfo = CardUtil.mapToSoftCoreInfoOnlyOne(item.data!!)
                val itemInfo = CardDataInfoWithSoftCoreInfo.ItemInfo()
                itemInfo.softCoreInfo = softCoreInfo
                itemInfo.rowVal = RowValUtil(softCoreInfo.rowVal)
                itemInfo.reportItem = CardUtil.softCoreInfoToReportInfo(softCoreInfo, 1, 0, cardPosition)
                getPaletteInfo(itemInfo.paletteInfo,item.data!!.getOrDefault("palette",""),getColorIndexDark1,getColorTopDark1,getColorBottomDark1)
                cardDataInfo.dataList.add(itemInfo)
            }
            data.data = cardDataInfo

            return data
        }

        fun convertDataTypeWithMinAppInfo(cardPosition: Int, cardData: SmartCardData): InnerCardData {
            val data = InnerCardData(cardData.tag, cardData.cardId, cardData.cardName)
            val cardDataInfo = CardDataInfoWithMinAppInfo()
            cardData.data?.let { map ->
                cardDataInfo.mainTitle = map.getOrDefault("mainTitle", "")
                cardDataInfo.moreUrl = map.getOrDefault("moreUrl", "")
                cardDataInfo.cardId = map.getOrDefault("cardId", "")
                // A missing key yields "0", which parses to 0 and is caught by the check below.
                // Text that is not a number parses to null and goes straight to DEFAULT_NUMBER, so
                // "8" stays 8 and "abc" becomes 5.
                cardDataInfo.showAppNum = map.getOrDefault("showAppNum", "0").toIntOrNull() ?: DEFAULT_NUMBER
                // Zero or negative counts, including the "0" default above, are also replaced by
                // DEFAULT_NUMBER.
                if (cardDataInfo.showAppNum <= 0) {
                    cardDataInfo.showAppNum = DEFAULT_NUMBER
                }
                cardDataInfo.originMap = map

                val mapToMiniAppItem = CardUtil.mapToMiniAppItem(cardData.data!!)
                // The usage records are read on the calling thread before any item is built.
                val latestMiniAppUsageInfo = DownloadDataBase.getInstance(BaseApplication.getApplication()).miniAppUsageDao.getMiniAppUsageInfo()
                // Maps appId to its last start time. If two records share an appId the later one
                // wins, and a null record list leaves the whole lookup null.
                val startTimeByAppId = latestMiniAppUsageInfo?.associate { Pair(it?.appId, it?.latestStartTime) }
                mapToMiniAppItem.forEachIndexed { index, minAppItem ->
                    val itemInfo = CardDataInfoWithMinAppInfo.ItemInfo().apply {
                        minAppInfo = minAppItem
                        // Apps with no usage record, or with no lookup at all, get 0.
                        latestStartTime = startTimeByAppId?.get(minAppInfo.appId) ?: 0L
                        reportItem = CardUtil.miniAppInfoToReportItem(minAppItem, 1, index, cardPosition)
                    }
                    cardDataInfo.dataList.add(itemInfo)
                }
            }
            data.data = cardDataInfo

            return data
        }

        /**
         * Builds the same structure as convertDataTypeWithSoftCoreInfo, including the per-item
         * "palette$index" keys.
         */
        fun convertDataTypeWithSoftCoreInfoWithBg(cardPosition: Int, cardData: SmartCardData,
                                                  getColorIndexDark1:Boolean?=false,
                                                  getColorTopDark1:Boolean?=false,
                                                  getColorBottomDark1:Boolean?=false
        ): InnerCardData {
            val data = InnerCardData(cardData.tag, cardData.cardId, cardData.cardName)
            val cardDataInfo = CardDataInfoWithSoftCoreInfo()
            cardData.data?.let { map ->
                cardDataInfo.mainTitle = map.getOrDefault("mainTitle", "") ?: ""
                cardDataInfo.moreUrl = map.getOrDefault("moreUrl", "") ?: ""
                cardDataInfo.cardId = map.getOrDefault("cardId", "") ?: ""
                cardDataInfo.originMap = map

                val mapToSoftCoreInfo = CardUtil.mapToSoftCoreInfo(map)
                mapToSoftCoreInfo.forEachIndexed { index, softCoreInfo ->
                    val itemInfo = CardDataInfoWithSoftCoreInfo.ItemInfo()
                    itemInfo.softCoreInfo = softCoreInfo
                    itemInfo.rowVal = RowValUtil(softCoreInfo.rowVal)
                    itemInfo.reportItem = CardUtil.softCoreInfoToReportInfo(softCoreInfo, 1, index, cardPosition)
                    getPaletteInfo(itemInfo.paletteInfo,map.getOrDefault("palette$index",""),getColorIndexDark1,getColorTopDark1,getColorBottomDark1)
                    cardDataInfo.dataList.add(itemInfo)
                }
            }
            data.data = cardDataInfo

            return data
        }

        /**
         * 前端返回
         * "palette0"：
        {\"bot\":{\"Bot_Dark_1\":\"#0C0900\",\"Bot_Light_1\":\"#91D6FF\",\"useFlag\":1},
        \"index\":{\"Index_Dark_1\":\"#010101\",\"Index_Dark_2\":\"#3D3D3D\",\"Index_Dark_3\":\"#565656\",\"Index_Light_1\":\"#ffffff\",\"Index_Light_2\":\"#FFDC63\",\"Index_Light_3\":\"#0F9BE7\",\"useFlag\":1},
        \"top\":{\"Top_Dark_1\":\"#D8F5FF\",\"Top_Light_1\":\"#00202E\",\"useFlag\":2}}",
        "palette1"：
        {\"index\":{\"Index_Dark_1\":\"#0D0D0D\",\"Index_Dark_2\":\"#545454\",\"Index_Dark_3\":\"#676767\",\"Index_Light_1\":\"#000000\",\"Index_Light_2\":\"#027DDB\",\"Index_Light_3\":\"#984920\",\"useFlag\":2}}
         */
        fun getPaletteInfo(itemInfo: PaletteInfo,config:String,getColorIndexDark1:Boolean?=false,getColorTopDark1:Boolean?=false,getColorBottomDark1:Boolean?=false){
            // The early return happens only when all three flags are exactly false. If any flag is
            // null, the config is still parsed, but no field is set unless a flag is true.
            if(getColorBottomDark1 == false && getColorIndexDark1 == false && getColorTopDark1 == false){
                return
            }
            // If this is null, every requested colour ends up as the default #3A3A3A.
            val paletteInfo = DataConvertUtils.getPaletteInfo(config)
            // shared by all three parts; reset for the top part, otherwise only when the palette part is usable
            var color = Color.parseColor("#3A3A3A")
            if (getColorIndexDark1!=null && getColorIndexDark1) {
                // A part counts only when it is present with useFlag 1; any other flag value keeps
                // the default.
                if (paletteInfo?.index !=null && paletteInfo.index.useFlag == 1) {
                    color = Color.parseColor("#3A3A3A")
                    val errColor = paletteInfo.index.Index_Dark_1
                    try {
                        // A colour string that Color.parseColor cannot read is logged, and the
                        // default stays in place.
                        color = Color.parseColor(errColor)
                    } catch (e: Exception) {
                        Log.w(TAG, "error color:$errColor")
                    }
                }
                    itemInfo.indexDark1 = color
            }
            if (getColorTopDark1!=null && getColorTopDark1) {
                color = Color.parseColor("#3A3A3A")
                // In the palette0 sample above, top has useFlag 2. So with all three flags on,
                // topDark1 gets the default, while indexDark1 and bottomDark1 come from
                // Index_Dark_1 and Bot_Dark_1.
                if (paletteInfo?.top !=null &&  paletteInfo.top.useFlag == 1) {
                    color = Color.parseColor("#3A3A3A")
                    val errColor = paletteInfo.top.Top_Dark_1
                    try {
                        color = Color.parseColor(errColor)
                    } catch (e: Exception) {
                        Log.w(TAG, "error color:$errColor")
                    }
                }
                itemInfo.topDark1 = color
            }

            // The order index, top, bottom matters because color carries over into the bottom
            // step.
            if (getColorBottomDark1!=null && getColorBottomDark1) {
                // For example, with index and bottom requested and no usable bot part, bottomDark1
                // repeats the colour resolved for index.
                if (paletteInfo?.bot !=null && paletteInfo.bot.useFlag == 1) {
                    color = Color.parseColor("#3A3A3A")
                    val errColor = paletteInfo.bot.Bot_Dark_1
                    try {
                        color = Color.parseColor(errColor)
                    } catch (e: Exception) {
                        Log.w(TAG, "error color:$errColor")
                    }
                }
                itemInfo.bottomDark1 = color
            }
        }
    }
}
