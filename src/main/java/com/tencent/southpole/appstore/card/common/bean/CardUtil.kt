/*
 * Converts flat string maps, in which each item's fields are keyed by a field name with the item
 * index appended (name0, pkgName0, name1, ...), into lists of SoftCoreInfo, its wrapper types and
 * MiniAppItem, and turns single items back into AppReportItem objects. Most list builders read
 * "showNumber" to decide how many indices to visit and call the private getSoftCoreInfoIndex or
 * getMiniAppItemIndex once per index. For SoftCoreInfo the unindexed "source" and "cardId" keys
 * are shared by every item in the map. mapToSoftCoreInfoWithAppSearchRecommend writes those two
 * keys into the caller's map before reading it.
 */
package com.tencent.southpole.appstore.card.common.bean

import com.github.salomonbrys.kotson.fromJson
import com.tencent.southpole.common.model.repositories.InstalledPackageRepository
import com.tencent.southpole.common.model.vo.DetailAtmosphereInfo
import com.tencent.southpole.common.model.vo.MiniAppItem
import com.tencent.southpole.common.model.vo.SoftCoreInfo
import com.tencent.southpole.common.model.vo.generateReportItemExtra
import com.tencent.southpole.common.utils.GsonUtils
import jce.southpole.AppReportItem

/**
 * Holds no state; every function lives in the companion object and is called as
 * CardUtil.name(...).
 */
class CardUtil {
    companion object {
        fun mapToSoftCoreInfoOnlyOne(map: Map<String, String>): SoftCoreInfo {
            val softCoreInfo = SoftCoreInfo()
            // The parameter type is non-null, so this check only catches an empty map, which
            // yields a default-constructed SoftCoreInfo rather than one built from the
            // getOrDefault fallbacks.
            if (map.isNullOrEmpty()) {
                return softCoreInfo
            }
            // Reads index 0 whatever "showNumber" says, so a map with only name0/pkgName0 keys
            // still gives a filled item.
            return getSoftCoreInfoIndex(map, 0)
        }

        fun mapToSoftCoreInfo(map: Map<String, String>): List<SoftCoreInfo> {
            val softCoreList = arrayListOf<SoftCoreInfo>()
            if (map.isNullOrEmpty()) {
                return softCoreList
            }
            // A missing, non-numeric or negative showNumber gives an empty range and an empty
            // list; "3" reads indices 0, 1 and 2.
            val showNumberStr = map.getOrDefault("showNumber", "0")
            val showNumber = showNumberStr.toIntOrNull() ?: 0
            for (i in 0 until showNumber) {
                // Indices with no keys in the map still produce an item filled with defaults, e.g.
                // showNumber "2" with only name0 present gives a second item with an empty name.
                val softCoreInfo = getSoftCoreInfoIndex(map, i)
                softCoreList.add(softCoreInfo)
            }
            return softCoreList
        }

        /**
         * 把字符串map转成SoftCoreInfo
         * 连续一列的
         */
        fun mapToSoftCoreInfoAll(map: Map<String, String>): List<SoftCoreInfo> {
            val softCoreList = arrayListOf<SoftCoreInfo>()
            if (map.isNullOrEmpty()) {
                return softCoreList
            }

            // Ignores "showNumber" and scans consecutive indices until one lacks a name or
            // pkgName; with name0, pkgName0, name1 and pkgName1 but no name2 the result has two
            // items.
            var index = 0
            while (true) {
                val softCoreInfo = getSoftCoreInfoIndex(map, index)
                if (softCoreInfo.name.isNullOrEmpty()) {
                    break
                }
                if (softCoreInfo.pkgName.isNullOrEmpty()) {
                    break
                }
                softCoreList.add(softCoreInfo)
                index++
                softCoreInfo.name?.apply {
                    if (isBlank()) {
                        return softCoreList
                    }
                }
            }
            return softCoreList
        }

        fun mapToSoftCoreInfoWithStyle(
            map: Map<String, String>,
            filterLocal: Boolean = false
        ): List<SoftCoreInfoWithStyle> {
            val softCoreList = arrayListOf<SoftCoreInfoWithStyle>()
            // Unlike the other builders there is no empty-map check; an empty map simply gives
            // showNumber 0.
            val showNumberStr = map.getOrDefault("showNumber", "0")
            val showNumber = showNumberStr.toIntOrNull() ?: 0
            for (i in 0 until showNumber) {
                // Skipped indices produce no entry, so the list position of an item can be lower
                // than its map index.
                if (filterLocal) {
                    val pkgName = map.getOrDefault("pkgName$i", "")
                    // Matches by key in the installed-package map; a missing pkgName$i is looked
                    // up as an empty string.
                    if (InstalledPackageRepository.get().installedPackage.containsKey(pkgName)) {
                        continue
                    }
                }
                val softCoreInfo = getSoftCoreInfoIndex(map, i)
                val detailAtmosphereInfo =
                    GsonUtils.spGson.fromJson<DetailAtmosphereInfo>(map["detailAtmosphereInfo"]!!)
                softCoreList.add(SoftCoreInfoWithStyle(softCoreInfo, detailAtmosphereInfo))
            }
            return softCoreList
        }

        fun mapToSoftCoreInfoWithAppSearchRecommend(
            map: MutableMap<String, String>?,
            source: String,
            cardId: String,
            triggerApp: String?
        ): List<SoftCoreInfo> {
            val list = arrayListOf<SoftCoreInfo>()
            if (map == null) {
                return list
            }
            // These writes change the caller's map, and getSoftCoreInfoIndex then copies both
            // values into every item read below.
            map["source"] = source
            // With cardId "88" and triggerApp "com.x" this stores "88,triggerApp:com.x"; a null
            // triggerApp is rendered as "triggerApp:null".
            map["cardId"] = cardId + "," + "triggerApp:$triggerApp"
            val showNumberStr = map.getOrDefault("showNumber", "0")
            val showNumber = showNumberStr.toIntOrNull() ?: 0
            for (i in 0 until showNumber) {
                val softCoreInfo = getSoftCoreInfoIndex(map, i)
                list.add(softCoreInfo)
            }
            return list
        }

        fun mapToSoftCoreInfoWithVideoInfo(map: Map<String, String>): List<SoftCoreInfoWithVideoInfo> {
            val softCoreList = arrayListOf<SoftCoreInfoWithVideoInfo>()
            val showNumberStr = map.getOrDefault("showNumber", "0")
            val showNumber = showNumberStr.toIntOrNull() ?: 0
            for (i in 0 until showNumber) {
                val softCoreInfo =
                    SoftCoreInfoWithVideoInfo(
                        getSoftCoreInfoIndex(map, i),
                        map.getOrDefault("gameVideoPic$i", ""),
                        map.getOrDefault("gameVideoUrl$i", ""),
                        map.getOrDefault("aspect$i", "").toDoubleOrNull() ?: 0.0,
                        map.getOrDefault("videoSize$i", "").toLongOrNull() ?: 0
                    )
                softCoreList.add(softCoreInfo)
            }
            return softCoreList
        }

        fun mapToSoftCoreInfoWithAd(map: Map<String, String>): List<SoftCoreInfoWithAd> {
            val softCoreList = arrayListOf<SoftCoreInfoWithAd>()
            val showNumberStr = map.getOrDefault("showNumber", "0")
            val showNumber = showNumberStr.toIntOrNull() ?: 0
            for (i in 0 until showNumber) {
                val softCoreInfo =
                    SoftCoreInfoWithAd(
                        getSoftCoreInfoIndex(map, i),
                        map.getOrDefault("showAdFlag$i", "1").toIntOrNull() ?: 1,
                        map.getOrDefault("isYybAd$i", "1").toIntOrNull() ?: 0,
                        map.getOrDefault("amsAdJsonStr$i", "")
                    )
                softCoreList.add(softCoreInfo)
            }
            return softCoreList
        }

        fun mapToSoftCoreInfoWithBackground(map: Map<String, String>): MutableList<SoftCoreInfoWithBackground> {
            val softCoreList = arrayListOf<SoftCoreInfoWithBackground>()
            val showNumber = map.getOrDefault("showNumber", "0").toIntOrNull() ?: 0
            for (i in 0 until showNumber) {
                softCoreList.add(
                    SoftCoreInfoWithBackground(
                        getSoftCoreInfoIndex(map, i),
                        0,
                        map.getOrDefault("pkgBgImgUrl$i", "")
                    )
                )
            }
            return softCoreList
        }

        private fun getSoftCoreInfoIndex(map: Map<String, String>, i: Int): SoftCoreInfo {
            // Every field except source and cardId is read with the index suffix. Numeric fields
            // parsed here fall back when the text is missing or unparseable: betaAppActionType to
            // 2, publishTime, showAdFlag, isYybAd and appChannel to 0.
            val softCoreInfo = SoftCoreInfo(
                name = map.getOrDefault("name$i", ""),
                apkUrl = map.getOrDefault("apkUrl$i", ""),
                iconUrl = map.getOrDefault("iconUrl$i", ""),
                pkgName = map.getOrDefault("pkgName$i", ""),
                versionName = map.getOrDefault("versionName$i", ""),
                versionCode = map.getOrDefault("versionCode$i", ""),
                fileSize = map.getOrDefault("fileSize$i", "0"),
                categoryName = map.getOrDefault("categoryName$i", ""),
                downCount = map.getOrDefault("downCount$i", "0"),
                flag = map.getOrDefault("flag$i", "0"),
                editorIntro = map.getOrDefault("editorIntro$i", ""),
                appId = map.getOrDefault("appId$i", ""),
                channelId = map.getOrDefault("channelId$i", ""),
                rc = map.getOrDefault("rc$i", ""),
                rowVal = map.getOrDefault("rowVal$i", ";;;;"),
                betaSubStatus = map.getOrDefault("betaSubStatus$i", "0"),
                isBeta = map.getOrDefault("isBeta$i", "0"),
                isBooking = map.getOrDefault("isBooking$i", ""),
                betaAppActionType = map.getOrDefault("betaAppActionType$i", "2").toIntOrNull() ?: 2,
                apkMd5 = "${map.getOrDefault("apkMd5$i", "")}",
                publishTime = map.getOrDefault("publishTime$i", "0").toLongOrNull() ?: 0,
                tagString = map.getOrDefault("tagString$i", ""),
                apkId = map.getOrDefault("apkId$i", "0"),
                source = map.getOrDefault("source", ""),
                cardId = map.getOrDefault("cardId", "0"),
                tagUrl = map.getOrDefault("tagUrl$i", ""),
                blendModeColor = map.getOrDefault("blendModeColor$i", ""),
                paletteConfig = map.getOrDefault("palette$i", ""),
                showAdFlag = map.getOrDefault("showAdFlag$i", "").toIntOrNull() ?: 0,
                isYybAd = map.getOrDefault("isYybAd$i", "").toIntOrNull() ?: 0,
                amsAdJsonStr = map.getOrDefault("amsAdJsonStr$i", ""),
                appChannel = map.getOrDefault("appchannel$i", "").toIntOrNull() ?: 0
            )
            return softCoreInfo
        }

        fun softCoreInfoToReportInfo(
            soft: SoftCoreInfo?,
            type: Int = 1,
            itemPos: Int? = 0,
            cardPos: Int? = 0
        ): AppReportItem {
            // A null item yields an empty AppReportItem rather than null, so callers always get an
            // object to report.
            if (soft == null) {
                return AppReportItem()
            }
            val reportItem = AppReportItem()
            reportItem.appId = soft.appId
            reportItem.channelId = soft.channelId
            reportItem.rc = soft.rc
            reportItem.pkgName = soft.pkgName
            reportItem.clickType = 200
            reportItem.apkId = soft.apkId
            // A null or non-numeric versionCode is reported as 0.
            reportItem.versionCode = soft.versionCode?.toIntOrNull() ?: 0
            // The source and cardId copied from the map-wide keys end up here with the positions.
            // itemPos and cardPos are passed through even when null.
            reportItem.extra = generateReportItemExtra(soft.source, soft.cardId, itemPos, cardPos)
            return reportItem
        }

        /**
         * 把字符串map转成MiniAppItem
         */
        fun mapToMiniAppItem(map: Map<String, String>): List<MiniAppItem> {
            val miniAppItemList = arrayListOf<MiniAppItem>()
            if (map.isNullOrEmpty()) {
                return miniAppItemList
            }
            val showNumberStr = map.getOrDefault("showNumber", "0")
            val showNumber = showNumberStr.toIntOrNull() ?: 0
            for (i in 0 until showNumber) {
                val miniAppItem = getMiniAppItemIndex(map, i)
                // 只保留releaseState为2的小程序
                if (miniAppItem.releaseState == 2) {
                    miniAppItemList.add(miniAppItem)
                }
            }
            return miniAppItemList
        }

        private fun getMiniAppItemIndex(map: Map<String, String>, i: Int): MiniAppItem {
            val miniAppItem = MiniAppItem()
            // Unlike SoftCoreInfo, source and cardId are read per index ("source$i", "cardId$i")
            // rather than shared by all items.
            miniAppItem.appId = map.getOrDefault("appId$i", "")
            miniAppItem.appName = map.getOrDefault("appName$i", "")
            miniAppItem.appIcon = map.getOrDefault("appIcon$i", "")
            miniAppItem.appLink = map.getOrDefault("appLink$i", "")
            miniAppItem.rowTwo = map.getOrDefault("rowTwo$i", "")
            miniAppItem.rowThree = map.getOrDefault("rowThree$i", "")
            miniAppItem.paymentState = map.getOrDefault("paymentState$i", "").toIntOrNull() ?: 0
            miniAppItem.adState = map.getOrDefault("adState$i", "").toIntOrNull() ?: 0
            miniAppItem.releaseState = map.getOrDefault("releaseState$i", "").toIntOrNull() ?: 0
            miniAppItem.rc = map.getOrDefault("rc$i", "")
            miniAppItem.source = map.getOrDefault("source$i", "")
            miniAppItem.cardId = map.getOrDefault("cardId$i", "")
            return miniAppItem
        }

        fun miniAppInfoToReportItem(
            miniApp: MiniAppItem?,
            type: Int = 1,
            itemPos: Int? = 0,
            cardPos: Int? = 0
        ): AppReportItem {
            if (miniApp == null) {
                return AppReportItem()
            }
            val reportItem = AppReportItem()
            reportItem.appId = miniApp.appId
            reportItem.rc = miniApp.rc
            // The mini-app name fills the package-name field and the link fills apkId; channelId
            // and versionCode are left unset.
            reportItem.pkgName = miniApp.appName
            reportItem.clickType = 200
            reportItem.apkId = miniApp.appLink
            reportItem.extra = generateReportItemExtra(miniApp.source, miniApp.cardId, itemPos, cardPos)
            return reportItem
        }
    }
}
