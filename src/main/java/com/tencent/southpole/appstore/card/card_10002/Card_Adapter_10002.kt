/*
 * Binds the rows of card 10002. Each row shows an app's name and its icon, which can carry a tag
 * and a new badge. Each row also has a download button stamped with the card's context. When the
 * app supplies a blend color, a tinted, rounded copy of its icon is drawn behind the row. The
 * constructor values (card type, source page, position, id, name) go into the download button and
 * into the click reports. Tapping a row queues a click report, sends a user-action report and then
 * routes to the app's detail page.
 */
package com.tencent.southpole.appstore.card.card_10002

import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.appstore.card.CardDataInfoWithSoftCoreInfo
import com.tencent.southpole.appstore.card.common.bean.CardUtil
import com.tencent.southpole.appstore.card.common.transformation.ColorBlendModeTransformation
import com.tencent.southpole.appstore.utils.PixelTool
import com.tencent.southpole.common.model.repositories.InstalledPackageRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.ui.widget.download.DownloadButton
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class Card_Adapter_10002(
    private val mDatas: List<CardDataInfoWithSoftCoreInfo.ItemInfo>,
    private var cardType: String = "",
    private val viewSource: String = "",
    private val cardPosition: Int?,
    private var cardId: String = "",
    private var cardName: String = "",
) : RecyclerView.Adapter<Card_Adapter_10002.VH>() {
    /**
     * VH keeps no view references, so every view is looked up by id again on each bind.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.itemView.apply {
            val itemInfo = mDatas[position]
            val softCoreInfo = itemInfo.softCoreInfo
            findViewById<TextView>(R.id.name).text = itemInfo.rowVal.rowOne
            findViewById<DownloadButton>(R.id.download).apply {
                // An empty viewSource leaves the button's own source untouched.
                if (this@Card_Adapter_10002.viewSource.isNotEmpty()) {
                    setViewSource(this@Card_Adapter_10002.viewSource)
                }
                setCardType(this@Card_Adapter_10002.cardType)
                // cardPosition is nullable, so a null value becomes the text "null".
                setCardPosition(this@Card_Adapter_10002.cardPosition.toString())
                setCardId(this@Card_Adapter_10002.cardId)
                setCardName(this@Card_Adapter_10002.cardName)
            }
            // Both the row position and the card position go into the app info used by the button.
            findViewById<DownloadButton>(R.id.download).setData(
                softCoreInfo.toAppInfo(
                    position,
                    cardPosition
                )
            )
            // A missing package name becomes "". A missing or non-numeric versionCode such as
            // "12a" becomes 0.
            val showNewTag = InstalledPackageRepository.get().showNewTag(
                packageName = softCoreInfo.pkgName ?: "",
                version = softCoreInfo.versionCode?.toIntOrNull() ?: 0,
                appChannel = softCoreInfo.appChannel
            )
            Glide.with(context)
                .loadIcon(softCoreInfo.iconUrl)
                .intoIcon(findViewById<ImageView>(R.id.icon), softCoreInfo.tagUrl, showNewTag)

            val blendModeColor = softCoreInfo.blendModeColor
            // Resets the name color and cancels any background load from an earlier binding,
            // because recycled views keep the last row's state. Without this, a row with no blend
            // color would show the previous app's tinted background and dark-mode text color.
            findViewById<TextView>(R.id.name).setTextColor(context.getColor(R.color.C1_L))
            Glide.with(context).clear(findViewById<ImageView>(R.id.blend_background))

            // Tinted, rounded copy of the icon as background; the name switches to the dark-background color
            if (!blendModeColor.isNullOrBlank()) {
                // Color.parseColor throws on a malformed value such as "#12". The catch then
                // leaves the light name color and the cleared background set above.
                try {
                    // Crops to fill first, then tints with the blend color, then rounds all four
                    // corners with a 10dp radius, so the rounding applies to the final cropped
                    // shape.
                    val multi = MultiTransformation<Bitmap>(
                        CenterCrop(),
                        ColorBlendModeTransformation(Color.parseColor(softCoreInfo.blendModeColor!!)),
                        RoundedCornersTransformation(
                            PixelTool.dip2px(context, 10f), 0,
                            RoundedCornersTransformation.CornerType.ALL
                        )
                    )
                    Glide.with(context)
                        .load(softCoreInfo.iconUrl)
                        .apply(RequestOptions.bitmapTransform(multi))
                        .error(R.drawable.ripple_round_corner)
                        .into(findViewById<ImageView>(R.id.blend_background))

                    // Runs only if building the request did not throw, so the text switches to the
                    // dark-background color before the image has finished loading.
                    findViewById<TextView>(R.id.name).setTextColor(context.getColor(R.color.C1_D))
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
        // The listener looks up the item through the position captured when the row was bound.
        holder.itemView.setOnClickListener {
            // Queues a click report built from the item's core info, the row position and the card
            // position.
            ReportManager.instance.addReportItem(
                ReportManager.REPORT_TYPE_CLICK,
                CardUtil.softCoreInfoToReportInfo(
                    mDatas[position].softCoreInfo,
                    2,
                    position,
                    cardPosition
                )
            )
            // Uses Card_Delegate_10002.TAG as the card type, not the cardType value passed in. A
            // missing or non-numeric betaSubStatus or isBeta is reported as 0.
            UserActionReport.reportAppDetailClick(
                pkgName = mDatas[position].softCoreInfo.pkgName,
                pageName = viewSource,
                cardType = Card_Delegate_10002.TAG,
                cardPosition = cardPosition,
                cardId = cardId,
                cardName = cardName,
                appName = mDatas[position].softCoreInfo.name,
                betaSubStatus = mDatas[position].softCoreInfo.betaSubStatus?.toIntOrNull() ?: 0,
                isBeta = mDatas[position].softCoreInfo.isBeta?.toIntOrNull() ?: 0
            )
            // Opens the detail page for the package with a source label of "CARD_" plus the card
            // id; for example, cardId "55" gives "CARD_55".
            Router.handleScheme(
                it.context,
                AppDetailActivity.forStartUri(
                    mDatas[position].softCoreInfo.pkgName,
                    mDatas[position].softCoreInfo.rc,
                    "CARD_$cardId"
                )
            )

        }
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.card_10002_item, parent, false)
        return VH(v)
    }

    inner class VH(v: View) : RecyclerView.ViewHolder(v) {

    }
}
