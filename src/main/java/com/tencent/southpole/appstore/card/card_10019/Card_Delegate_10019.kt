/*
 * Binds card type 10019: one app, taken from the first dataList entry, shown over a background
 * colored from its palette. The card has the app's icon, info rows, ratings and download button, a
 * large operation image, and an optional gift-pack section read from numbered keys in originMap.
 * Clicking the app row or the big image reports a detail click and then routes to the app detail
 * page, tagged "CARD_" plus the card id. convertDataType uses the OnlyOne conversion, which
 * matches setVariable reading only index 0.
 */
package com.tencent.southpole.appstore.card.card_10019

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.tencent.ratingbar.AndRatingBar
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.appstore.card.CardDataConvertUtils
import com.tencent.southpole.appstore.card.CardDataInfoWithSoftCoreInfo
import com.tencent.southpole.appstore.card.common.ViewUtils
import com.tencent.southpole.appstore.databinding.Card10019Binding
import com.tencent.southpole.common.model.repositories.InstalledPackageRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.ui.widget.download.DownloadButton
import com.tencent.southpole.common.ui.widget.smartcard.base.InnerCardData
import com.tencent.southpole.common.ui.widget.smartcard.base.SmartCardData
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import jce.southpole.GiftInfo

class Card_Delegate_10019 : BindingAdapterDelegate<CardDataInfoWithSoftCoreInfo>(TAG) {
    override fun setVariable(
        binding: ViewDataBinding,
        item: CardDataInfoWithSoftCoreInfo,
        position: Int,
        diffData: Boolean
    ) {
        // With an empty data list the binding is left untouched and no listeners are set.
        if (item.dataList.size < 1)
            return
        binding as Card10019Binding
        val map = item.originMap

        val softCoreInfo = item.dataList[0].softCoreInfo

        val paletteInfo = item.dataList[0].paletteInfo

        // The card background is the palette's bottomDark1 color.
        binding.card.setBackgroundColor(paletteInfo.bottomDark1)

        val operateImgUrl = map.getOrDefault("operateImgUrl", "")
        val title = map.getOrDefault("presentTitle", "")
        // Gifts are stored as flat keys. A total of 2 reads presentName0, presentIconUrl0 and
        // presentCount0, then the same three keys with suffix 1. A missing or non-numeric total
        // gives 0, which means no gifts.
        val presentPacketTotalNumber = map.getOrDefault("presentPacketTotalNumber", "0").toIntOrNull() ?: 0
        val list = mutableListOf<GiftInfo>()
        if (presentPacketTotalNumber > 0) {
            for (index in 0 until presentPacketTotalNumber) {
                val presentName = map.getOrDefault("presentName$index", "")
                val presentIconUrl = map.getOrDefault("presentIconUrl$index", "")
                // A missing or non-numeric count becomes 0.
                val presentCount = map.getOrDefault("presentCount$index", "0").toIntOrNull() ?: 0
                list.add(GiftInfo(presentName, presentIconUrl, presentCount))
            }
        }

        // 添加应用信息
        binding.item.run {
            // 应用图标
            if (!TextUtils.isEmpty(softCoreInfo?.iconUrl)) {
                // The new-tag decision uses the package name, the version code (0 if not numeric)
                // and the channel. Together with tagUrl it decides how intoIcon draws the icon
                // overlay. This only runs when iconUrl is non-empty.
                val needShowTag = InstalledPackageRepository.get().showNewTag(
                    softCoreInfo?.pkgName ?: "",
                    softCoreInfo?.versionCode?.toIntOrNull() ?: 0,
                    softCoreInfo?.appChannel ?: 0
                )
                Glide.with(context).loadIcon(softCoreInfo?.iconUrl)
                    .intoIcon(findViewById(R.id.icon), softCoreInfo?.tagUrl, needShowTag)
            }
            // 应用名称
            // 应用信息
            val rowVal = item.dataList[0].rowVal
            findViewById<TextView>(R.id.name).text = rowVal.rowOne
            // Rows two and three get the c_base_1 color passed in for their styled text.
            findViewById<TextView>(R.id.type).text =
                rowVal.getRowTwo(context.getColor(R.color.c_base_1))
            findViewById<TextView>(R.id.info).text =
                rowVal.getRowThree(context.getColor(R.color.c_base_1))
            // A negative star value hides the rating bar. Zero or more shows it with that rating.
            if (rowVal.rowTwoGradeStar >= 0) {
                findViewById<AndRatingBar>(R.id.rating_bar).setRating(rowVal.rowTwoGradeStar)
                findViewById<AndRatingBar>(R.id.rating_bar).visibility = View.VISIBLE
            } else {
                findViewById<AndRatingBar>(R.id.rating_bar).visibility = View.GONE
            }
            if (rowVal.rowThreeGradeStar >= 0) {
                findViewById<AndRatingBar>(R.id.rowThree_rating_bar).setRating(rowVal.rowThreeGradeStar)
                findViewById<AndRatingBar>(R.id.rowThree_rating_bar).visibility = View.VISIBLE
            } else {
                findViewById<AndRatingBar>(R.id.rowThree_rating_bar).visibility = View.GONE
            }
            // 下载按钮
            findViewById<DownloadButton>(R.id.download).apply {
                // When this delegate's viewSource is empty, the button's own view source is not
                // overwritten.
                if (this@Card_Delegate_10019.viewSource.isNotEmpty())
                    setViewSource(this@Card_Delegate_10019.viewSource)
                cardType = TAG
                // The adapter position is passed as a string.
                cardPosition = "$position"
                setCardId(item.cardId)
                setCardName(item.mainTitle)
            }
                .setData(softCoreInfo.toAppInfo(0, cardPos = position))
            // Only the first entry's report item is queued, matching the single app shown.
            ReportManager.getInstance().addReportItem(ReportManager.REPORT_TYPE_EXPOSURE, item.dataList[0].reportItem)
        }
        // The click is reported first, then the detail page is opened through the Router scheme.
        binding.item.setOnClickListener { v: View? ->
            UserActionReport.reportAppDetailClick(
                softCoreInfo?.pkgName, viewSource, TAG,
                position, item.cardId, item.mainTitle, softCoreInfo?.name,
                softCoreInfo?.betaSubStatus?.toIntOrNull() ?: 0,
                softCoreInfo?.isBeta?.toIntOrNull() ?: 0
            )
            Router.handleScheme(
                binding.item.context,
                AppDetailActivity.forStartUri(
                    softCoreInfo?.pkgName, softCoreInfo?.rc,
                    "CARD_" + item.cardId
                )
            )
        }

        // An empty operateImgUrl skips loading, so the big image is not touched.
        if (!TextUtils.isEmpty(operateImgUrl)) {
            Glide.with(binding.gameImageBig.context).load(operateImgUrl).into(binding.gameImageBig)
        }
        // The same report and route as the app row, so both areas open the same detail page.
        binding.gameImageBig.setOnClickListener { v: View? ->
            UserActionReport.reportAppDetailClick(
                softCoreInfo?.pkgName, viewSource, TAG,
                position, item.cardId, item.mainTitle, softCoreInfo?.name,
                softCoreInfo?.betaSubStatus?.toIntOrNull() ?: 0,
                softCoreInfo?.isBeta?.toIntOrNull() ?: 0
            )
            Router.handleScheme(
                binding.item.context,
                AppDetailActivity.forStartUri(
                    softCoreInfo?.pkgName, softCoreInfo?.rc,
                    "CARD_" + item.cardId
                )
            )
        }

        // The gift section shows only when at least one GiftInfo was built. presentTitle becomes
        // its announcement text.
        if (list.size > 0) {
            ViewUtils.generalGift(binding.giftContainer, list, true)
            binding.gameAnnouncement.text = title
            binding.lvGift.visibility = View.VISIBLE
        } else {
            binding.lvGift.visibility = View.GONE
        }

    }

    override fun convertDataType(cardPosition: Int, item: SmartCardData): InnerCardData {
        return CardDataConvertUtils.convertDataTypeWithSoftCoreInfoOnlyOne(
            cardPosition,
            item,
            true
        )
    }

    override fun getLayoutRes(): Int {
        return R.layout.card_10019
    }

    companion object {

        val TAG = "10019"

    }
}
