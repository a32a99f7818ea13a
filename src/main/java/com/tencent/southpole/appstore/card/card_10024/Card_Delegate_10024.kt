/*
 * Turns smart-card data into a ranking card and binds it to views. convertDataType runs first: it
 * reads the card's string map into a CardDataInfo_10024 and gives each of the first three apps a
 * background color from its palette entry. setVariable then shows items 0–2 in a fixed podium
 * layout and hands the rest to a nested RecyclerView through Card_Adapter_10024. Every nested list
 * shares one RecycledViewPool, which init creates and onDestroy clears. Clicks on icons and
 * backgrounds send click reports and open the app detail screen, and each bind also queues
 * exposure reports for every item.
 */
package com.tencent.southpole.appstore.card.card_10024

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.appstore.card.common.bean.CardUtil
import com.tencent.southpole.appstore.card.common.bean.RowValUtil
import com.tencent.southpole.appstore.card.common.transformation.ColorBlendModeTransformation
import com.tencent.southpole.appstore.databinding.Card10024Binding
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.SoftCoreInfo
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.extentions.intoRankIcon
import com.tencent.southpole.common.ui.widget.download.DownloadButton
import com.tencent.southpole.common.ui.widget.smartcard.base.InnerCardData
import com.tencent.southpole.common.ui.widget.smartcard.base.SmartCardData
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingViewHolder
import com.tencent.southpole.common.utils.DataConvertUtils
import com.tencent.southpole.common.utils.log.Log
import jce.southpole.AppReportItem
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class Card_Delegate_10024 :
    BindingAdapterDelegate<Card_Delegate_10024.CardDataInfo_10024>(TAG) {
    override fun getLayoutRes() = R.layout.card_10024

    /**
     * Every holder built by this delegate gets this same pool in configureViewHolder. The init
     * block at the end runs after this initializer because it is declared later. If init were
     * moved above this line, the null here would overwrite the pool.
     */
    var viewPool: RecyclerView.RecycledViewPool? = null

    /**
     * A fixed size lets the nested list skip re-measuring itself when its adapter contents change.
     */
    override fun configureViewHolder(holder: BindingViewHolder) {
        super.configureViewHolder(holder)
        val recyclerView = (holder.binding as Card10024Binding).newRankRecycleView
        val context = (holder.binding as Card10024Binding).root.context
        val layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = layoutManager
        recyclerView.setRecycledViewPool(viewPool)
    }

    override fun setVariable(
        binding: ViewDataBinding,
        item: CardDataInfo_10024,
        position: Int,
        diffData: Boolean
    ) {
        // When diffData is false, the views are not rebound, but the exposure report below still
        // runs.
        if (diffData) {
            val cardBinding = binding as Card10024Binding
            val mainTitle = item.mainTitle
            // The top three slots are bound only when at least three items exist. With fewer items
            // those views are hidden by this bind.
            if (item.data.size >= 3) {
                bindRankTop3Item(cardBinding, item, position)
                cardBinding.newRank3topContainer.root.visibility = View.VISIBLE
            } else {
                cardBinding.newRank3topContainer.root.visibility = View.GONE
            }

            // An empty title leaves whatever text the view already holds.
            if (!TextUtils.isEmpty(mainTitle)) {
                cardBinding.title.text = mainTitle
            }
            val moreUrl = item.moreUrl
            if (moreUrl.isEmpty()) {
                cardBinding.itemMore.visibility = View.GONE
            } else {
                cardBinding.itemMore.visibility = View.VISIBLE
            }

            // The "more" label is written on every bind, whether or not itemMore is visible.
            cardBinding.itemMore.findViewById<TextView>(R.id.more_info).text = "完整榜单"
            cardBinding.itemMore.setOnClickListener {
                val context = cardBinding.root.context
                // The title is appended as an extra query parameter. For example, moreUrl "x?a=1"
                // and title "T" give "x?a=1&title=T".
                Router.handleScheme(context, "$moreUrl&title=$mainTitle")

                UserActionReport.reportCardMoreClick(
                    viewSource,
                    TAG,
                    item.cardId,
                    mainTitle,
                    moreUrl
                )
            }

            // The first three items are taken by the podium, so the list gets what remains. With 5
            // items, subList(3, 5) passes items 3 and 4. With exactly 3 items, the list is hidden.
            if (item.data.size > 3) {
                val newRankDataList = item.data.subList(3, item.data.size)
                // A new adapter is built on each bind that has changed data.
                val adapter =
                    Card_Adapter_10024(newRankDataList, TAG, viewSource, position, item.cardId, mainTitle)
                cardBinding.newRankRecycleView.adapter = adapter
                cardBinding.newRankRecycleView.visibility = View.VISIBLE
            } else {
                cardBinding.newRankRecycleView.visibility = View.GONE
            }
        }

        // Exposure items are queued for all items, including those in the podium, each time this
        // method runs.
        val list = arrayListOf<AppReportItem>()
        item.data.forEach {
            list.add(it.reportItem)
        }
        ReportManager.getInstance().addExposureReportItem(list)
    }

    override fun convertDataType(cardPosition: Int, item: SmartCardData): InnerCardData {
        val data = InnerCardData(item.tag, item.cardId, item.cardName)
        val model = CardDataInfo_10024()
        // A null data map yields a model with empty strings and no items, so setVariable hides
        // both the podium and the list.
        item.data?.let {
            model.mainTitle = it.getOrDefault("mainTitle", "")
            model.moreUrl = it.getOrDefault("moreUrl", "")
            model.cardId = it.getOrDefault("cardId", "")
            CardUtil.mapToSoftCoreInfo(it).forEachIndexed { index, info ->
                val itemInfo = CardDataInfo_10024.ItemInfo()
                itemInfo.softCoreInfo = info
                // Level 1 and the item's zero-based index are used for exposure. Clicks in
                // viewRankAppDetail use level 2 instead.
                itemInfo.reportItem =
                    CardUtil.softCoreInfoToReportInfo(info, 1, index, cardPosition)
                itemInfo.rowVal = RowValUtil(info.rowVal)
                // Only keys palette0, palette1 and palette2 are read. Later items keep
                // backgroundColor 0, because only podium slots draw a tinted background.
                if (index < 3) {
                    itemInfo.backgroundColor = setCardStyle(it.getOrDefault("palette$index", ""))
                }
                model.data.add(itemInfo)
            }
        }
        data.data = model
        return data
    }

    /**
     * Starts from a fixed default color. It switches to Index_Dark_1 only when the parsed palette
     * has useFlag 1 and that string parses as a color. A parse failure is logged and the default
     * is kept.
     */
    private fun setCardStyle(paletteConfig: String): Int {
        var color = Color.parseColor("#3A3A3A")
        val paletteInfo = DataConvertUtils.getPaletteInfo(paletteConfig)
        val index = paletteInfo?.index
        if (index != null && index.useFlag == 1) {
            val darkColor: String = index.Index_Dark_1
            try {
                color = Color.parseColor(darkColor)
            } catch (e: Exception) {
                Log.w(TAG, "error color:$darkColor")
            }
        }
        return color
    }

    /**
     * Holds everything one card needs to bind. The data items keep the order returned by
     * CardUtil.mapToSoftCoreInfo, and that order decides podium placement.
     */
    class CardDataInfo_10024 {
        val data = arrayListOf<ItemInfo>()
        var mainTitle: String = ""
        var moreUrl: String = ""
        var cardId: String = ""

        /**
         * The lateinit fields are all set in convertDataType before the item is added. An ItemInfo
         * built anywhere else would throw on first read.
         */
        class ItemInfo {
            lateinit var softCoreInfo: SoftCoreInfo
            lateinit var reportItem: AppReportItem
            lateinit var rowVal: RowValUtil
            var backgroundColor: Int = 0
        }
    }

    // 榜单前三名
    private fun bindRankTop3Item(
        binding: Card10024Binding,
        cardData: CardDataInfo_10024,
        cardPosition: Int
    ) {
        // Assumes at least three items, which setVariable checks before calling.
        val top1Item = cardData.data[0]
        val top1RowVal = top1Item.rowVal
        val top2Item = cardData.data[1]
        val top2RowVal = top2Item.rowVal
        val top3Item = cardData.data[2]
        val top3RowVal = top3Item.rowVal

        val top3Layout = binding.newRank3topContainer
        top3Layout.apply {
            // rank 1
            newRankTop1AppName.text = top1RowVal.rowOne
            newRankTop1AppDesc.text = top1RowVal.rowThreeRight
            cardData.apply {
                newRankTop1Download.bindDownloadButton(top1Item, this, cardPosition)
            }

            Glide.with(root.context)
                .load(top1Item.softCoreInfo.iconUrl)
                .intoRankIcon(newRankTop1AppIcon, top1Item.softCoreInfo.tagUrl)

            // The icon passes the zero-based rank 0, while its background below passes 1 and
            // subtracts one. Both paths therefore report the same rank.
            newRankTop1AppIcon.setOnClickListener {
                viewRankAppDetail(newRankTop1AppIcon, top1Item, 0, cardPosition, cardData)
            }
            newRankTop1Background
                .setRankBackgroundV2(top1Item, 1, cardPosition, cardData)

            // rank 2
            newRankTop2AppName.text = top2RowVal.rowOne
            newRankTop2AppDesc.text = top2RowVal.rowThreeRight
            newRankTop2Download.bindDownloadButton(top2Item, cardData, cardPosition)
            Glide.with(root.context)
                .load(top2Item.softCoreInfo.iconUrl)
                .intoRankIcon(newRankTop2AppIcon, top2Item.softCoreInfo.tagUrl)
            newRankTop2AppIcon.setOnClickListener {
                viewRankAppDetail(newRankTop2AppIcon, top2Item, 1, cardPosition, cardData)
            }
            newRankTop2Background
                .setRankBackgroundV2(top2Item, 2, cardPosition, cardData)

            // rank 3
            newRankTop3AppName.text = top3RowVal.rowOne
            newRankTop3AppDesc.text = top3RowVal.rowThreeRight
            newRankTop3Download.bindDownloadButton(top3Item, cardData, cardPosition)
            Glide.with(root.context)
                .load(top3Item.softCoreInfo.iconUrl)
                .intoRankIcon(newRankTop3AppIcon, top3Item.softCoreInfo.tagUrl)

            newRankTop3AppIcon.setOnClickListener {
                viewRankAppDetail(newRankTop3AppIcon, top3Item, 2, cardPosition, cardData)
            }

            newRankTop3Background.setRankBackgroundV2(top3Item, 3, cardPosition, cardData)
        }
    }

    /**
     * The rank here is zero-based. The method first queues a click report, then sends a
     * detail-click user action, then routes to the app detail screen tagged with "CARD_" plus the
     * card id.
     */
    private fun viewRankAppDetail(
        background: ImageView,
        itemInfo: CardDataInfo_10024.ItemInfo,
        rank: Int,
        cardPosition: Int,
        dataInfo: CardDataInfo_10024
    ) {
        ReportManager.getInstance().addReportItem(
            ReportManager.REPORT_TYPE_CLICK,
            CardUtil.softCoreInfoToReportInfo(
                itemInfo.softCoreInfo,
                2,
                rank,
                cardPosition
            )
        )

        val cardId = dataInfo.cardId
        val mainTitle = dataInfo.mainTitle
        val softwareName = itemInfo.softCoreInfo.name
        // A null or non-numeric beta field becomes 0. For example, "abc" gives toIntOrNull null,
        // so the value is 0.
        val betaSubStatus = itemInfo.softCoreInfo.betaSubStatus ?: "0"
        val betaSubStatusInt = betaSubStatus.toIntOrNull() ?: 0
        val isBeta = itemInfo.softCoreInfo.isBeta ?: "0"
        val isBetaInt = isBeta.toIntOrNull() ?: 0
        UserActionReport.reportAppDetailClick(
            itemInfo.softCoreInfo.pkgName,
            viewSource, TAG, cardPosition, cardId, mainTitle, softwareName,
            betaSubStatusInt, isBetaInt
        )
        Router.handleScheme(
            background.context,
            AppDetailActivity.forStartUri(
                itemInfo.softCoreInfo.pkgName,
                itemInfo.softCoreInfo.rc,
                "CARD_$cardId"
            )
        )
    }

    /**
     * Draws the app icon, tinted with the item's palette color and rounded with radius 25 and
     * margin 0, as the slot background.
     */
    private fun ImageView.setRankBackgroundV2(
        itemInfo: CardDataInfo_10024.ItemInfo,
        rank: Int,
        cardPosition: Int,
        dataInfo: CardDataInfo_10024
    ) {
        // The shown callers pass only ranks 1 to 3, which all pick ALL. LEFT applies to any other
        // rank.
        val cornerType = when (rank) {
            1 -> {
                RoundedCornersTransformation.CornerType.ALL
            }
            2 -> {
                RoundedCornersTransformation.CornerType.ALL
            }
            3 -> {
                RoundedCornersTransformation.CornerType.ALL
            }
            else -> {
                RoundedCornersTransformation.CornerType.LEFT
            }
        }

        val transforms = MultiTransformation(
            ColorBlendModeTransformation(itemInfo.backgroundColor),
            RoundedCornersTransformation(25, 0, cornerType)
        )

        // The !! throws if iconUrl is null.
        Glide.with(context)
            .load(itemInfo.softCoreInfo.iconUrl!!)
            .apply(RequestOptions.bitmapTransform(transforms))
            .into(this)

        setOnClickListener {
            // Converts the one-based rank back to the zero-based rank used by viewRankAppDetail.
            viewRankAppDetail(this, itemInfo, rank - 1, cardPosition, dataInfo)
        }
    }

    private fun DownloadButton.bindDownloadButton(
        itemInfo: CardDataInfo_10024.ItemInfo,
        cardData: CardDataInfo_10024,
        position: Int
    ) {
        // The button keeps its own viewSource unless the delegate has a non-empty one.
        val source = this@Card_Delegate_10024.viewSource
        if (source.isNotEmpty()) {
            viewSource = source
        }
        cardType = TAG
        // The card position is stored on the button as a string.
        cardPosition = position.toString()
        cardId = cardData.cardId
        cardName = cardData.mainTitle
        setData(itemInfo.softCoreInfo.toAppInfo())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the nested lists' recycled views shared through the pool.
        viewPool?.clear()
    }

    companion object {
        const val TAG = "10024"
    }

    init {
        viewPool = RecyclerView.RecycledViewPool()
        // Keeps at most five recycled views of view type 0.
        viewPool?.setMaxRecycledViews(0, 5)
    }
}
