/*
 * Turns a server-supplied string map into a card model and binds it as a row of app entries with
 * optional header image, "more" link and exposure reporting. convertDataType runs first: it reads
 * the title, link, card id and image URL, derives the background colour from palette data, and
 * pairs each parsed SoftCoreInfo with a report item. setVariable then takes at most four of those
 * entries. Only when diffData is true does it repaint the card and hand the entries to
 * generateItem, which reuses, adds or removes child views to match the list. Exposure reporting
 * runs on every call, whatever diffData is.
 */
package com.tencent.southpole.appstore.card.card_10020

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.appstore.card.common.bean.CardUtil
import com.tencent.southpole.appstore.databinding.Card10020Binding
import com.tencent.southpole.common.model.repositories.InstalledPackageRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.SoftCoreInfo
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.ui.widget.download.DownloadButton
import com.tencent.southpole.common.ui.widget.smartcard.base.InnerCardData
import com.tencent.southpole.common.ui.widget.smartcard.base.SmartCardData
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.utils.DataConvertUtils
import com.tencent.southpole.common.utils.log.Log
import jce.southpole.AppReportItem

class Card_Delegate_10020 : BindingAdapterDelegate<Card_Delegate_10020.CardDataInfo_10020>("10020") {

    companion object {
        const val TAG = "10020"
    }

    override fun getLayoutRes() = R.layout.card_10020

    override fun setVariable(
        binding: ViewDataBinding,
        item: CardDataInfo_10020,
        position: Int,
        diffData: Boolean
    ) {
        // Caps the row at four entries: six parsed apps give the first four, three give all three;
        // subList is a view over dataList, not a copy.
        val softList = if (item.dataList.size > 4) item.dataList.subList(0, 4) else item.dataList
        // Views are only rebuilt when the data changed, but the exposure report after this block
        // is sent on every bind.
        if (diffData) {
            with(binding as Card10020Binding) {
                Log.d(TAG, "map = $item")
                (card.background.mutate() as GradientDrawable).setColor(item.backgroundColor)
                val themePic = item.themePic
                val moreUrl = item.moreUrl
                if (!TextUtils.isEmpty(themePic)) {
                    // The suffix check is case-sensitive, so a URL ending in "GIF" goes through
                    // the static load path.
                    if (themePic.endsWith("gif")) {
                        Glide.with(image.context).asGif().load(themePic).into(image)
                    } else {
                        Glide.with(image.context).load(themePic).into(image)
                    }
                }
                generateItem(itemContainer, position, softList, item.cardId, item.mainTitle)
                // Both visibility branches are needed because a recycled card may still show the
                // link from a previous item.
                if (moreUrl.isNotBlank()) {
                    more.visibility = View.VISIBLE
                    moreImg.visibility = View.VISIBLE
                    more.setOnClickListener {
                        Router.handleScheme(more.context, moreUrl)
                    }
                    moreImg.setOnClickListener {
                        Router.handleScheme(more.context, moreUrl)
                    }
                } else {
                    more.visibility = View.GONE
                    moreImg.visibility = View.GONE
                }
            }
        }
        //上报
        val reportList = ArrayList<AppReportItem>()
        // Built from softList, so only the displayed (at most four) entries are reported as
        // exposed.
        softList.forEach {
            reportList.add(it.reportItem)
        }
        ReportManager.getInstance().addExposureReportItem(reportList)
    }

    private fun setCardStyle(map: Map<String, String>): Int {
        // This default is kept when there is no palette, no bot entry, useFlag is not 1, or the
        // colour string fails to parse.
        var backgroundColor = Color.parseColor("#3A3A3A")
        val paletteInfo = DataConvertUtils.getPaletteInfo(map)
        paletteInfo?.bot?.let { bot ->
            if (bot.useFlag == 1) {
                // Color.parseColor throws on malformed strings; the failure is only logged and the
                // default colour stays.
                try {
                    backgroundColor = Color.parseColor(bot.Bot_Dark_1)
                } catch (e: Exception) {
                    Log.w(TAG, "error color:${bot.Bot_Dark_1}")
                }
            }
        }
        return backgroundColor
    }

    /**
     * 增加item视图，原有的复用
     */
    private fun generateItem(
        containerView: LinearLayout,
        position: Int,
        softList: List<CardDataInfo_10020.ItemInfo>,
        cardIdx: String = "",
        cardNamex: String = ""
    ) {
        // Matches the child count to the list: with 2 children and 4 items, 2 views are inflated;
        // with 5 children and 3 items, removeViews(3, 2) drops the last two.
        val existView = containerView.childCount
        if (existView < softList.size) {
            repeat(softList.size - existView) {
                containerView.addView(
                    LayoutInflater.from(containerView.context)
                        .inflate(R.layout.card_10020_item, null),
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Weight 1 on every child splits the container's leftover space equally
                        // among the entries.
                        weight = 1f
                    })
            }
        } else if (existView > softList.size) {
            containerView.removeViews(softList.size, existView - softList.size)
        }
        softList.forEachIndexed { index, itemInfo ->
            val softCoreInfo = itemInfo.softCoreInfo
            val childAt = containerView.getChildAt(index)
            // With an empty icon URL, the ImageView is left as it was.
            if (!TextUtils.isEmpty(softCoreInfo.iconUrl)) {
                // A null package name becomes "" and a missing or non-numeric versionCode becomes
                // 0 before the new-tag check.
                val showNewTag = InstalledPackageRepository.get()
                    .showNewTag(
                        softCoreInfo.pkgName ?: "",
                        softCoreInfo.versionCode?.toIntOrNull() ?: 0,
                        softCoreInfo.appChannel
                    )
                Glide.with(containerView.context).loadIcon(softCoreInfo.iconUrl)
                    .intoIcon(
                        childAt.findViewById<ImageView>(R.id.icon),
                        softCoreInfo.tagUrl,
                        showNewTag
                    )
            }
            // The listener is replaced on every bind, so a reused child always opens the app it
            // currently shows.
            childAt.setOnClickListener {
                UserActionReport.reportAppDetailClick(
                    softCoreInfo.pkgName,
                    viewSource,
                    TAG,
                    position,
                    cardIdx,
                    cardNamex,
                    softCoreInfo.name,
                    softCoreInfo.betaSubStatus?.toIntOrNull() ?: 0,
                    softCoreInfo.isBeta?.toIntOrNull() ?: 0
                )
                // The detail URI carries "CARD_" plus the card id as its source, so the detail
                // page can be traced back to this card.
                val uri = AppDetailActivity.forStartUri(
                    softCoreInfo.pkgName,
                    softCoreInfo.rc,
                    "CARD_$cardIdx"
                )
                Router.handleScheme(
                    it.context, uri
                )
            }
            childAt.findViewById<TextView>(R.id.app_name).text = softCoreInfo.name
            val button = childAt.findViewById<DownloadButton>(R.id.download)
            // An empty viewSource leaves whatever source the button already had.
            if (viewSource.isNotEmpty()) {
                button.setViewSource(viewSource)
            }
            // Card type, position, id and name are set before setData, so the button already holds
            // them when it receives its app data.
            button.setCardType(TAG)
            button.setCardPosition(position.toString())
            button.setCardId(cardIdx)
            button.setCardName(cardNamex)
            // Looks up the same view as button above.
            val downloadButton = childAt.findViewById<DownloadButton>(R.id.download)
            downloadButton.setData(softCoreInfo.toAppInfo(index, position))
        }
    }

    /**
     * Built only in convertDataType; backgroundColor holds an ARGB int from setCardStyle.
     */
    class CardDataInfo_10020 {
        var mainTitle: String = ""
        var themePic: String = ""
        var moreUrl: String = ""
        var cardId: String = ""
        val dataList = mutableListOf<ItemInfo>()
        var backgroundColor = 0

        class ItemInfo {
            /**
             * Both fields are assigned in convertDataType before the item is added to dataList;
             * reading them on an item built elsewhere would throw.
             */
            lateinit var softCoreInfo: SoftCoreInfo
            lateinit var reportItem: AppReportItem
        }
    }

    override fun convertDataType(cardPosition: Int, item: SmartCardData): InnerCardData {
        val data = InnerCardData(item.tag, item.cardId, item.cardName)
        val dataInfo = CardDataInfo_10020()
        item.data?.let {
            // The elvis operator covers a key that is present but mapped to null, which
            // getOrDefault returns as null.
            dataInfo.mainTitle = it.getOrDefault("mainTitle", "") ?: ""
            dataInfo.moreUrl = it.getOrDefault("moreUrl", "") ?: ""
            dataInfo.cardId = it.getOrDefault("cardId", "") ?: ""
            dataInfo.themePic = it.getOrDefault("themePic", "") ?: ""
            // The colour is resolved once here, so setVariable only applies a ready int.
            dataInfo.backgroundColor = setCardStyle(it)
            CardUtil.mapToSoftCoreInfo(it).forEachIndexed { index, softCoreInfo ->
                val itemInfo = CardDataInfo_10020.ItemInfo()
                itemInfo.softCoreInfo = softCoreInfo
                itemInfo.reportItem =
                    CardUtil.softCoreInfoToReportInfo(softCoreInfo, 1, index, cardPosition)
                dataInfo.dataList.add(itemInfo)
            }

        }
        // When item.data is null, an empty model is stored, and setVariable then binds no entries
        // and reports nothing.
        data.data = dataInfo
        return data
    }

}
