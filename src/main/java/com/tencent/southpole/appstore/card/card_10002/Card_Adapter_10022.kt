/*
 * Binds each entry of a card's horizontal list to an inflated card_10022_item row, showing the
 * title text, the icon with its tag and new marker, an ad badge and a download button stamped with
 * the card's type, position, id and name. A row click sends a click report and a detail-click
 * report, then takes one of two paths. A union ad goes to the download manager and the ad SDK
 * jump. Any other entry opens the app detail page through the router, and for entries with isYybAd
 * equal to 1 an ad click report is sent first. For entries that carry ad JSON, a one-shot attach
 * listener sends exposure reports when the row first reaches a window. The two per-adapter sets
 * attachedItems and reportedItems keep listener registration and the rc exposure to once per
 * package name.
 */
package com.tencent.southpole.appstore.card.card_10002

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tencent.mia.advservice.sdk.card.AdvAdCardApi
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.appstore.card.CardDataInfoWithSoftCoreInfo
import com.tencent.southpole.appstore.card.common.bean.CardUtil
import com.tencent.southpole.common.model.download.DownloadManager
import com.tencent.southpole.common.model.download.utils.AdvDataUtils
import com.tencent.southpole.common.model.repositories.InstalledPackageRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.ui.widget.download.DownloadButton
import com.tencent.southpole.common.utils.log.Log

/**
 * 预装大字话卡片生成类
 */
class Card_Adapter_10022(
    private val mDatas: MutableList<CardDataInfoWithSoftCoreInfo.ItemInfo>,
    private var cardType: String = "",
    private val viewSource: String = "",
    private val cardPosition: Int?,
    private var cardId: String = "",
    private var cardName: String = ""
) : androidx.recyclerview.widget.RecyclerView.Adapter<Card_Adapter_10022.VH>() {

    /**
     * 保存已上报过的包名
     */
    private var reportedItems = hashSetOf<String>()

    /**
     * Package names that already got an exposure listener in onBindViewHolder. A package bound
     * again, even in another row, gets no second listener. A null package name is never added, so
     * such an entry gets a new listener on every bind.
     */
    private var attachedItems = hashSetOf<String>()

    /**
     * 等到对应广告应用可见时再上报
     */
    private var listener = object : View.OnAttachStateChangeListener {
        // Expects String tags under tag_ad_name, tag_ad_rc and tag_ad_json on the view. The rc
        // exposure goes out once per package name through reportedItems, while the JSON exposure
        // goes out on every call. The listener then detaches itself.
        override fun onViewAttachedToWindow(v: View) {
            val pkgName = v.getTag(R.id.tag_ad_name) as String
            val rcUrl = v.getTag(R.id.tag_ad_rc) as String
            val json = v.getTag(R.id.tag_ad_json) as String
            if (!reportedItems.contains(pkgName)) {
                reportedItems.add(pkgName)
                AdvAdCardApi.getInstance().onExposure(rcUrl)
            }
            Log.d("AdvManagerGdt", "onExposure start $pkgName")
            AdvAdCardApi.getInstance().onExposure(json, "8076189941617170", v)
            v.removeOnAttachStateChangeListener(this)
        }

        override fun onViewDetachedFromWindow(v: View) {
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val info = mDatas[position].softCoreInfo
        val item = holder.itemView
        val rowVal = mDatas[position].rowVal
        item.findViewById<TextView>(R.id.name).text = rowVal.rowOne

        val downloadButton = item.findViewById<DownloadButton>(R.id.download)
        if (viewSource.isNotEmpty()) {
            downloadButton.viewSource = viewSource
        }
        downloadButton.cardType = cardType
        // A null cardPosition becomes the text "null" here, because Int?.toString() does not
        // throw.
        downloadButton.setCardPosition(cardPosition.toString())
        downloadButton.setCardId(cardId)
        downloadButton.setCardName(cardName)
        item.findViewById<DownloadButton>(R.id.download).setData(info.toAppInfo(position, cardPosition))

        // A missing package name becomes an empty string. A null or non-numeric versionCode such
        // as "12a" becomes 0 before the installed-package check.
        val showNewTag =
            InstalledPackageRepository.get().showNewTag(info.pkgName ?: "", info.versionCode?.toIntOrNull() ?: 0, info.appChannel)
        Glide.with(item.context).loadIcon(info.iconUrl).intoIcon(item.findViewById(R.id.icon), info.tagUrl, showNewTag)
        // 广告角标
        if (info.showAdFlag == 1) {
            item.findViewById<TextView>(R.id.adFlag).visibility = View.VISIBLE
        } else {
            item.findViewById<TextView>(R.id.adFlag).visibility = View.GONE
        }

        // The handler captures info and position from this bind. A rebind of a recycled row
        // replaces it with a handler for the new entry.
        holder.itemView.setOnClickListener {
            ReportManager.getInstance().addReportItem(
                ReportManager.REPORT_TYPE_CLICK,
                CardUtil.softCoreInfoToReportInfo(info, 2, position, cardPosition)
            )
            // Null or non-numeric beta fields are reported as 0.
            UserActionReport.reportAppDetailClick(
                info.pkgName,
                viewSource,
                Card_Delegate_10002.TAG,
                cardPosition,
                cardId,
                cardName,
                info.name,
                info.betaSubStatus?.toIntOrNull() ?: 0,
                info.isBeta?.toIntOrNull() ?: 0
            )

            val amsAdJsonStr = info.amsAdJsonStr ?: ""
            // A null amsAdJsonStr is treated as empty, matching the exposure check below.
            if (AdvDataUtils.isUnionAd(amsAdJsonStr, info.isYybAd)) {
                // Union ads skip the detail page entirely. The package is synced with the download
                // manager before the SDK jump runs.
                DownloadManager.getInstance().syncUnionAd(info.pkgName, amsAdJsonStr)
                AdvAdCardApi.getInstance().click2Jump(amsAdJsonStr, "8076189941617170", holder.itemView)
            } else {
                // Non-union entries flagged with isYybAd equal to 1 send the ad click report
                // before navigating. Other entries only navigate.
                if (info.isYybAd == 1) {
                    AdvAdCardApi.getInstance().clickReport(amsAdJsonStr, "8076189941617170", holder.itemView)
                }
                // The source passed to the detail page is "CARD_" plus cardId, so cardId "5" gives
                // "CARD_5".
                Router.handleScheme(
                    holder.itemView.context,
                    AppDetailActivity.forStartUri(
                        info.pkgName,
                        info.rc,
                        "CARD_$cardId",
                        betaAppActionType = info.betaAppActionType.toString(),
                        amsAdJsonStr = amsAdJsonStr,
                        apkUrl = info.apkUrl
                    )
                )
            }
        }

        // Overwrites any tag a recycled view carried from an earlier bind.
        holder.itemView.tag = ""
        // A listener is registered only for entries with non-empty ad JSON whose package has not
        // been registered yet by this adapter.
        if (!TextUtils.isEmpty(info.amsAdJsonStr) && !attachedItems.contains(info.pkgName)) {
            info.pkgName?.let {
                attachedItems.add(it)
            }
            // This listener removes itself on its first attach, so a recycled view does not keep
            // reporting the captured info.
            holder.itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The rc exposure is limited to once per package name, no matter how many
                    // listeners fire.
                    if (!reportedItems.contains(info.pkgName)) {
                        info?.pkgName?.let { reportedItems.add(it) }
                        AdvAdCardApi.getInstance().onExposure(info.rc)
                    }
                    Log.d("AdvManagerGdt", "onExposure start ${info.pkgName}")
                    // The JSON exposure is sent on every first attach of a registered listener,
                    // with the bound row view passed along.
                    AdvAdCardApi.getInstance().onExposure(info.amsAdJsonStr, "8076189941617170", holder.itemView)
                    v.removeOnAttachStateChangeListener(this)
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // Inflates without attaching, because the RecyclerView adds the row itself.
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.card_10022_item, parent, false)
        return VH(inflate)
    }

    inner class VH(v: View) : RecyclerView.ViewHolder(v)
}
