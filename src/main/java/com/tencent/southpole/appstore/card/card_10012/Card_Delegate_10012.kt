/*
 * Turns one card's flat string map into the Card10012Binding views. Numbered key groups become
 * gift entries, video and screenshot items, original screenshot URLs and article rows. It then
 * fills the app row (ratings, texts, icon, download button), queues an exposure report and sets up
 * click routing. configureViewHolder gives each holder's inner RecyclerView its horizontal layout
 * manager and the shared viewPool. setVariable then builds a new Card_Adapter_10012 on each bind,
 * and onDestroy empties the pool.
 */
package com.tencent.southpole.appstore.card.card_10012

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tencent.ratingbar.AndRatingBar
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.appstore.card.common.ViewUtils
import com.tencent.southpole.appstore.card.common.bean.CardUtil
import com.tencent.southpole.appstore.card.common.bean.RowValUtil
import com.tencent.southpole.appstore.databinding.Card10012Binding
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.widget.download.DownloadButton
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingViewHolder
import com.tencent.southpole.common.utils.log.Log
import jce.southpole.GiftInfo

class Card_Delegate_10012 : BindingAdapterDelegate<Map<String, String>>(TAG) {
    companion object {
        /**
         * TAG goes to the base constructor and is also used as the download button's cardType and
         * in the app-detail click report.
         */
        val TAG = "10012"
    }

    /**
     * One pool serves the inner lists of all holders this delegate configures, and it keeps at
     * most 5 recycled views of view type 0.
     */
    var viewPool: RecyclerView.RecycledViewPool? = RecyclerView.RecycledViewPool().apply {
        setMaxRecycledViews(0, 5)
    }

    override fun getLayoutRes(): Int = R.layout.card_10012

    override fun setVariable(binding: ViewDataBinding, item: Map<String, String>, position: Int, diffData: Boolean) {
        binding as Card10012Binding
        // A missing or non-numeric count becomes 0, so no gift is built; a count of "3" reads
        // presentName0 to presentName2 and their icon and count keys.
        val presentPacketTotalNumber: Int = item.getOrDefault("presentPacketTotalNumber", "0").toIntOrNull() ?: 0
        val presentPacketSubTitle: String = item.getOrDefault("presentTitle", "")
        var presentPackets: ArrayList<GiftInfo> = arrayListOf()
        if (presentPacketTotalNumber > 0) {
            for (i in 0 until presentPacketTotalNumber) {
                val presentPacket = GiftInfo(
                    item.getOrDefault("presentName$i", ""),
                    item.getOrDefault("presentIconUrl$i", ""),
                    item.getOrDefault("presentCount$i", "0").toIntOrNull() ?: 0
                )
                presentPackets.add(presentPacket)
            }
        }
        // Indexed keys (videoPlayUrl0, videoPlayUrl1, ...) are read until the first empty value
        var videoList = ArrayList<Any>()
        var i = 0
        while (item.getOrDefault("videoPlayUrl$i", "").isNotEmpty()) {
            // Video items are added before screenshot URLs, so the adapter gets a mixed list; for
            // example, 2 videos and 3 screenshots put Card_Video_Item_Data at 0–1 and plain
            // Strings at 2–4.
            videoList.add(Card_Video_Item_Data(item.getOrDefault("videoPicUrl$i", ""),item.getOrDefault("videoPlayUrl$i", ""),
                item.getOrDefault("aspect$i", "0").toFloatOrNull() ?: 0f ,
                item.getOrDefault("videoSize$i","").toLongOrNull() ?: 0L
            ))
            i++
        }
        i = 0
        while (item.getOrDefault("snapShot330Url$i", "").isNotEmpty()) {
            videoList.add(item.getOrDefault("snapShot330Url$i", ""))
            i++
        }
        i = 0
        // Original screenshot URLs are kept apart from videoList, so their indices start at 0 and
        // do not count videos.
        var snapOriginalList = ArrayList<String>()
        while (item.getOrDefault("snapShotOriginalUrl$i", "").isNotEmpty()) {
            snapOriginalList.add(item.getOrDefault("snapShotOriginalUrl$i", ""))
            i++
        }

        val mainTitle = item.getOrDefault("mainTitle", "")
        binding.title.setText(mainTitle)

        // The article loop runs exactly articleNumber times; a missing title or URL becomes an
        // empty string, and a non-numeric type becomes 0.
        val articleNumber = item.getOrDefault("articleNumber", "0").toIntOrNull() ?: 0
        var articles = ArrayList<Card_Article_Item_Data>()
        if (articleNumber > 0) {
            for ( i in 0 until articleNumber) {
                val articleItem = Card_Article_Item_Data(
                    item.getOrDefault("articleTitle$i",""),
                    item.getOrDefault("articleType$i","0").toIntOrNull() ?: 0,
                    item.getOrDefault("articleUrl$i", ""),
                )
                articles.add(articleItem)
            }
        }
        generalGameArticle(binding,articles)

        // Only one app is read from the map, and its rowVal drives the name, second and third rows
        // and both star ratings below.
        val softCoreInfo = CardUtil.mapToSoftCoreInfoOnlyOne(item)
        val appItem = binding.appInfoItem
        val rowValUtil = RowValUtil(softCoreInfo.rowVal)
        // A negative star value hides the bar, while 0 or more shows it with that rating.
        if (rowValUtil.rowTwoGradeStar >= 0) {
            appItem.findViewById<AndRatingBar>(R.id.rating_bar).rating = rowValUtil.rowTwoGradeStar
            appItem.findViewById<AndRatingBar>(R.id.rating_bar).visibility = View.VISIBLE
        } else {
            appItem.findViewById<AndRatingBar>(R.id.rating_bar).visibility = View.GONE
        }
        if (rowValUtil.rowThreeGradeStar >= 0) {
            appItem.findViewById<AndRatingBar>(R.id.rowThree_rating_bar).rating = rowValUtil.rowThreeGradeStar
            appItem.findViewById<AndRatingBar>(R.id.rowThree_rating_bar).visibility = View.VISIBLE
        } else {
            appItem.findViewById<AndRatingBar>(R.id.rowThree_rating_bar).visibility = View.GONE
        }

        appItem.findViewById<TextView>(R.id.name).setText(rowValUtil.rowOne)
        appItem.findViewById<TextView>(R.id.type).setText( rowValUtil.getRowTwo(appItem.context.getColor(R.color.c_base_1)))
        appItem.findViewById<TextView>(R.id.info).text = rowValUtil.getRowThree(appItem.context.getColor(R.color.c_base_1))
        appItem.findViewById<TextView>(R.id.info).text=rowValUtil.rowThreeRight
        // The icon is loaded only when a URL is present.
        if (!TextUtils.isEmpty(softCoreInfo.iconUrl)) {
            Glide.with(appItem.context).load(softCoreInfo.iconUrl)
                .into(appItem.findViewById<ImageView>(R.id.icon));
        }
        appItem.findViewById<DownloadButton>(R.id.download).let {
            // viewSource is copied to the button only when non-empty; otherwise the button keeps
            // the value it already had.
            if (this.viewSource.isNotEmpty()) {
                it.viewSource = this.viewSource
            }
            it.cardType = TAG
            it.cardPosition = position.toString()
            it.cardId = item.getOrDefault("cardId", "")
            it.cardName = item.getOrDefault("mainTitle", "")
            it.setData(softCoreInfo.toAppInfo(0,position))
        }
        // An exposure item is queued each time setVariable runs for this position.
        ReportManager.getInstance().addReportItem(ReportManager.REPORT_TYPE_EXPOSURE,CardUtil.softCoreInfoToReportInfo(softCoreInfo,1,0,position))

        // A tap reports the click and then opens app detail with source "CARD_" plus cardId, so
        // cardId "55" gives "CARD_55"; non-numeric beta fields are reported as 0.
        binding.appInfoItem.setOnClickListener {
            UserActionReport.reportAppDetailClick(softCoreInfo.pkgName, viewSource, TAG, position, item.getOrDefault("cardId", ""), item.getOrDefault("mainTitle", ""), softCoreInfo.name, softCoreInfo.betaSubStatus?.toIntOrNull()
                ?: 0, softCoreInfo.isBeta?.toIntOrNull() ?: 0)
            Router.handleScheme(appItem.context,
                AppDetailActivity.forStartUri(softCoreInfo.pkgName, softCoreInfo.rc,"CARD" + "_" +  item.getOrDefault("cardId", "")))
        }
        // The gift container and its subtitle are shown only when at least one gift entry was
        // built, and both are hidden otherwise.
        if (presentPackets.size > 0) {
            ViewUtils.generalGift(
                binding.giftContainer,
                presentPackets,
                false
            )
            Log.d(TAG,"giftTitle = $presentPacketSubTitle")
            binding.gameAnnouncement.text = presentPacketSubTitle
            binding.giftContainer.visibility = View.VISIBLE
            binding.gameAnnouncement.visibility = View.VISIBLE
        } else {
            binding.giftContainer.visibility = View.GONE
            binding.gameAnnouncement.visibility = View.GONE
        }

        // A new adapter is created on every bind, so the inner list always shows this item's
        // media.
        var adapter = Card_Adapter_10012(videoList).apply {
            shotOriginalList = snapOriginalList
        }

        binding.recycleView.adapter = adapter
    }

    /**
     * Sets up the inner RecyclerView once per holder, so that the adapter set in setVariable
     * scrolls horizontally and draws from the shared pool.
     */
    override fun configureViewHolder(holder: BindingViewHolder) {
        val dataBinding = holder.binding as Card10012Binding
        val layoutManager = LinearLayoutManager(dataBinding.root.context)
        layoutManager.initialPrefetchItemCount = 3
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        dataBinding.recycleView.layoutManager = layoutManager
        dataBinding.recycleView.setRecycledViewPool(viewPool)
    }

    /**
     * Rebuilds the article rows from scratch, one inflated game_article_item per entry, in list
     * order.
     */
    private fun generalGameArticle(
        dataBinding: Card10012Binding,
        articleInfos: ArrayList<Card_Article_Item_Data>
    ) {
        // Clearing first stops rows from an earlier bind from piling up in the container.
        dataBinding.articleContainer.removeAllViews()
        val size = articleInfos.size
        if (size > 0) {
            for (i in 0 until size) {
                val view = LayoutInflater.from(dataBinding.articleContainer.context)
                    .inflate(R.layout.game_article_item, null)
                val article = articleInfos[i]
               // Type 1 takes the strategy label, and any other value, 0 included, takes the
               // evaluating label; the label is joined to the title by a full-width colon.
               if (article.articleType == 1) {
                   view.findViewById<TextView>(R.id.article_name).text= view.context.getString(
                       R.string.title_strategy) + "：" + article.articleTitle
                } else {
                   view.findViewById<TextView>(R.id.article_name).text= view.context.getString(
                       R.string.title_evaluating) + "：" + article.articleTitle
                }
                // The article URL is appended as is after url_key=, so an empty URL still routes
                // with an empty value.
                view.setOnClickListener {
                    Router.handleScheme(
                        view.context, "sppage://web?url_key=" + article.articleUrl
                    )
                }

                dataBinding.articleContainer.addView(view)
            }
        }

    }

    /**
     * Clears the shared pool after the base cleanup.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewPool?.clear()
    }
}
