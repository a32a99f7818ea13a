/*
 * Shows a horizontal list of app items. Each card gets a palette background, name, category, icon,
 * editor intro, tag text and a download button, and a tap opens the app's detail page. The caller
 * passes in the items and the outer card's position, id and name, and sets viewSource after
 * construction. Every bind and every click reads these values. Views are found by id on every
 * bind, and each bind sets a new click listener.
 */
package com.tencent.southpole.appstore.card.card_10026

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tencent.RoundCorner.RoundCornerRelativeLayout
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.appstore.card.CardDataInfoWithSoftCoreInfo
import com.tencent.southpole.common.model.repositories.InstalledPackageRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.ui.widget.download.DownloadButton

/**
 * groupPosition is the outer card's position. It goes into toAppInfo, the download button's card
 * position and the click report.
 */
class Card_Adapter_10026(
    var list: List<CardDataInfoWithSoftCoreInfo.ItemInfo>,
    private val groupPosition: Int,
    var cardId: String = "",
    var cardName: String = ""
) : RecyclerView.Adapter<Card_Adapter_10026.VH>() {
    /**
     * The caller sets this after construction. When it is null or empty, the download button's
     * view source is left unchanged, but the click report still receives it as it is.
     */
    var viewSource: String? = null

    inner class VH(v: View) : RecyclerView.ViewHolder(v)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(parent.context).inflate(R.layout.card_10026_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val data = list[position]
        val item = holder.itemView
        // The background comes from the item's paletteInfo.indexDark1.
        item.findViewById<RoundCornerRelativeLayout>(R.id.card).setBackgroundColor(
            list[position].paletteInfo.indexDark1
        )
        item.findViewById<TextView>(R.id.game_name).text = data.softCoreInfo.name
        item.findViewById<TextView>(R.id.game_type).text = data.softCoreInfo.categoryName

        // The icon and new-tag badge load only when iconUrl is non-empty. A null package name is
        // passed to showNewTag as an empty string, and a missing or non-numeric version is passed
        // as 0.
        if (!TextUtils.isEmpty(data.softCoreInfo.iconUrl)) {
            val showNewTag = InstalledPackageRepository.get().showNewTag(
                data.softCoreInfo.pkgName ?: "",
                data.softCoreInfo.versionCode?.toIntOrNull() ?: 0,
                data.softCoreInfo.appChannel

            )
            Glide.with(item.context).loadIcon(data.softCoreInfo.iconUrl)
                .intoIcon(item.findViewById<ImageView>(R.id.icon_game), data.softCoreInfo.tagUrl, showNewTag)
        }
        item.findViewById<TextView>(R.id.game_desc).text = data.softCoreInfo.editorIntro
        item.findViewById<TextView>(R.id.release_date).text = data.softCoreInfo.tagString

        // The report context is set on the button first: card type "10026", outer position, card
        // id and card name. setData then receives the app info built from the item position and
        // the outer position.
        item.findViewById<DownloadButton>(R.id.download).apply {
            if (this@Card_Adapter_10026.viewSource.isNullOrEmpty().not()) {
                setViewSource(this@Card_Adapter_10026.viewSource)
            }
            setCardType("10026")
            setCardPosition(groupPosition.toString())
            setCardId(this@Card_Adapter_10026.cardId)
            setCardName(this@Card_Adapter_10026.cardName)
        }.setData(data.softCoreInfo.toAppInfo(position, groupPosition))

        // The click is reported before routing. A null or non-numeric betaSubStatus or isBeta is
        // reported as 0. The detail URI carries the package, rc and "CARD_" followed by cardId.
        holder.itemView.setOnClickListener {
            UserActionReport.reportAppDetailClick(
                data.softCoreInfo.pkgName,
                viewSource,
                "10026",
                groupPosition,
                cardId,
                cardName,
                data.softCoreInfo.name,
                data.softCoreInfo.betaSubStatus?.toIntOrNull() ?: 0,
                data.softCoreInfo.isBeta?.toIntOrNull() ?: 0
            )
            Router.handleScheme(
                holder.itemView.context, AppDetailActivity.forStartUri(
                    data.softCoreInfo.pkgName,
                    data.softCoreInfo.rc,
                    "CARD_$cardId"
                )
            )
        }
    }
}
