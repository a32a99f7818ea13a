/*
 * Adapter for a horizontal list of apps, each showing name, category, icon, editor intro, expected
 * publish date, a download button and an optional background image. The owning card passes in the
 * list, its own position as groupPosition, and its card id and name, and then sets viewSource
 * before attaching the adapter. These values go into the download button and into the click
 * reports. Tapping an entry reports the click and opens the app detail page.
 */
package com.tencent.southpole.appstore.card.card_10011

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.appstore.card.common.bean.SoftCoreInfoWithBackground
import com.tencent.southpole.appstore.utils.Utils
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon

import android.widget.ImageView
import android.widget.TextView
import com.tencent.southpole.common.ui.widget.download.DownloadButton

class Card_Adapter_10011(
    var list: MutableList<SoftCoreInfoWithBackground>,
    private val groupPosition: Int,
    var cardId: String = "",
    var cardName: String = ""
) :
    RecyclerView.Adapter<Card_Adapter_10011.VH>() {
    /**
     * Each of these view properties calls findViewById on every access, and nothing is cached in
     * the holder.
     */
    private val View.game_name: TextView get() = findViewById(R.id.game_name)
    private val View.game_type: TextView get() = findViewById(R.id.game_type)
    private val View.icon_game: ImageView get() = findViewById(R.id.icon_game)
    private val View.game_desc: TextView get() = findViewById(R.id.game_desc)
    private val View.release_date: TextView get() = findViewById(R.id.release_date)
    private val View.download: DownloadButton get() = findViewById(R.id.download)
    private val View.image_background: ImageView get() = findViewById(R.id.image_background)
    var viewSource: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(parent.context).inflate(R.layout.card_10011_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        var info = list[position]
        holder.itemView.game_name.text = info.softCoreInfo.name
        holder.itemView.game_type.text = info.softCoreInfo.categoryName
        // Icon loading is skipped when the URL is null or empty; tagUrl is passed to intoIcon
        // along with the view.
        if (!info.softCoreInfo.iconUrl.isNullOrEmpty()) {
            Glide.with(holder.itemView.context).loadIcon(info.softCoreInfo.iconUrl).intoIcon(
                holder.itemView.icon_game, info.softCoreInfo.tagUrl
            )
        }
        holder.itemView.game_desc.text = info.softCoreInfo.editorIntro
        // A null publishTime is formatted as 0L.
        holder.itemView.release_date.text =
            holder.itemView.context.getString(
                R.string.predict_pub_date,
                Utils.getFormatMDateTime(info.softCoreInfo.publishTime ?: 0L)
            )
        holder.itemView.download.let {
            // The button keeps its own viewSource when the adapter has none or an empty one.
            if (!viewSource.isNullOrEmpty()) {
                it.viewSource = viewSource
            }
            it.cardType = Card_Delegate_10011.TAG
            it.cardPosition = groupPosition.toString()
            it.cardId = cardId
            it.cardName = cardName
        }
        // The app info given to the button carries both the item position and the card's
        // groupPosition.
        holder.itemView.download.setData(
            info.softCoreInfo.toAppInfo(
                position,
                groupPosition
            )
        )

        if (!info.pkgBgImgUrl.isNullOrEmpty()) {
            Glide.with(holder.itemView.context).load(info.pkgBgImgUrl).into(holder.itemView.image_background)
        }
        // The detail page receives the package name, rc and a source tag built from the card id; a
        // cardId of "42" gives "CARD_42".
        holder.itemView.setOnClickListener {
            UserActionReport.reportAppDetailClick(
                info.softCoreInfo.pkgName, viewSource, Card_Delegate_10011.TAG, groupPosition, cardId, cardName, info.softCoreInfo.name
            )
            Router.handleScheme(holder.itemView.context, AppDetailActivity.forStartUri(info.softCoreInfo.pkgName, info.softCoreInfo.rc, "CARD_$cardId"))
        }
    }

    /**
     * A plain holder; its views are reached through the extension properties above.
     */
    inner class VH(v: View) : RecyclerView.ViewHolder(v)
}
