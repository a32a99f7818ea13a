/*
 * Binds a card that promotes one app. It loads an optional theme image, paints a gradient mask and
 * a solid background in the first item's bottomDark1 palette colour, and fills the embedded app
 * row with an icon, three text rows, optional star ratings and a download button. setVariable
 * reads raw strings from item.originMap and app data from dataList[0]. Each bind queues an
 * exposure report and installs a click handler that reports the click, then routes to an app
 * detail URI or to jumpUrl0. convertDataType hands conversion of raw card data to
 * CardDataConvertUtils.
 */
package com.tencent.southpole.appstore.card.card_10021

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.PaintDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.bumptech.glide.Glide
import com.tencent.ratingbar.AndRatingBar
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.appstore.card.CardDataConvertUtils
import com.tencent.southpole.appstore.card.CardDataInfoWithSoftCoreInfo
import com.tencent.southpole.appstore.databinding.Card10021Binding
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
import com.tencent.southpole.common.utils.dp2px
import com.tencent.southpole.common.utils.log.Log

class Card_Delegate_10021 : BindingAdapterDelegate<CardDataInfoWithSoftCoreInfo>(TAG) {

    companion object {
        const val TAG = "10021"
    }

    /**
     * Computed once per delegate instance. The mask gradient uses it as its start y, so the fade
     * covers the top 96dp.
     */
    val maskHeight = dp2px(96).toFloat()

    override fun getLayoutRes(): Int =
        R.layout.card_10021

    override fun setVariable(
        binding: ViewDataBinding,
        item: CardDataInfoWithSoftCoreInfo,
        position: Int,
        diffData: Boolean
    ) {
        // An empty list returns before any view is touched, so a reused view keeps its previous
        // content. Later lines need at least one element at index 0.
        if (item.dataList.size < 1) return
        val cardBinding = binding as Card10021Binding
        val map = item.originMap
        Log.d(TAG, "map = $map")
        // An absent key falls back to "".
        val themePic = map.getOrDefault("themePic", "")
        val jumpUrl0 = map.getOrDefault("jumpUrl0", "")

        if (!TextUtils.isEmpty(themePic)) {
            // The suffix check is case-sensitive, so "a.GIF" takes the static load path. An empty
            // themePic skips loading entirely and leaves whatever the image view last showed.
            if (themePic.endsWith("gif")) {
                Glide.with(cardBinding.cardImage).asGif().load(themePic).into(cardBinding.cardImage)
            } else {
                Glide.with(cardBinding.cardImage).load(themePic).into(cardBinding.cardImage)
            }
        }

        // Throws ClassCastException if the first element is not an ItemInfo.
        val itemInfo = (item.dataList[0] as CardDataInfoWithSoftCoreInfo.ItemInfo)
        val softCoreInfo = (item.dataList[0] as CardDataInfoWithSoftCoreInfo.ItemInfo).softCoreInfo
        val bottomDark1 = itemInfo.paletteInfo.bottomDark1

        val mask: View = cardBinding.mask
        val drawable = PaintDrawable()
        // The gradient runs from (0, maskHeight) in bottomDark1 to (0, 0) transparent. The mask is
        // solid colour at 96dp and fades out toward the top. CLAMP keeps it solid below 96dp.
        val shader = LinearGradient(
            0F, maskHeight, 0F, 0F, bottomDark1,
            Color.TRANSPARENT, Shader.TileMode.CLAMP
        )
        drawable.paint.shader = shader
        mask.background = drawable

        cardBinding.colorBg.setBackgroundColor(bottomDark1)

        val viewItem = cardBinding.item
        if (!TextUtils.isEmpty(softCoreInfo.iconUrl)) {
            // A null package name becomes "". A missing or non-numeric versionCode such as "1.2"
            // becomes 0.
            val isNewApp = InstalledPackageRepository.get().showNewTag(
                softCoreInfo.pkgName ?: "",
                softCoreInfo.versionCode?.toIntOrNull() ?: 0,
                softCoreInfo.appChannel
            )
            Glide.with(viewItem.context).loadIcon(softCoreInfo.iconUrl).intoIcon(
                viewItem.findViewById<ImageView>(R.id.icon),
                softCoreInfo.tagUrl,
                isNewApp
            )
        }

        val rowVal = (item.dataList[0] as CardDataInfoWithSoftCoreInfo.ItemInfo).rowVal
        viewItem.findViewById<TextView>(R.id.name).text = rowVal.rowOne
        viewItem.findViewById<TextView>(R.id.type).text = rowVal.rowTwo
        viewItem.findViewById<TextView>(R.id.info).text = rowVal.rowThree
        // A negative value hides the bar. Zero still shows it, with no stars filled.
        if (rowVal.rowTwoGradeStar >= 0) {
            viewItem.findViewById<AndRatingBar>(R.id.rating_bar).apply {
                setRating(rowVal.rowTwoGradeStar)
                visibility = View.VISIBLE
            }
        } else {
            viewItem.findViewById<AndRatingBar>(R.id.rating_bar).visibility = View.GONE
        }
        if (rowVal.rowThreeGradeStar >= 0) {
            viewItem.findViewById<AndRatingBar>(R.id.rowThree_rating_bar).apply {
                setRating(rowVal.rowThreeGradeStar)
                visibility = View.VISIBLE
            }
        } else {
            viewItem.findViewById<AndRatingBar>(R.id.rowThree_rating_bar).visibility = View.GONE
        }

        val downloadButton = viewItem.findViewById<DownloadButton>(R.id.download)
        // The button's own viewSource is kept when the delegate's is empty.
        if (viewSource.isNotEmpty()) {
            downloadButton.viewSource = viewSource
        }
        // The card fields are assigned before setData below, so they are already in place when the
        // app data is attached.
        downloadButton.cardType = TAG
        downloadButton.cardPosition = position.toString()
        downloadButton.cardId = item.cardId
        downloadButton.cardName = item.mainTitle

        viewItem.findViewById<DownloadButton>(R.id.download).setData(softCoreInfo.toAppInfo(0, position))
        // Queued on every bind, so rebinding the same position queues another exposure.
        ReportManager.getInstance().addReportItem(
            ReportManager.REPORT_TYPE_EXPOSURE,
            itemInfo.reportItem
        )
        // The listener captures this bind's softCoreInfo, map and position, and is replaced on
        // each bind.
        cardBinding.card.setOnClickListener {
            UserActionReport.reportAppDetailClick(
                softCoreInfo.pkgName,
                viewSource,
                TAG,
                position,
                map.getOrDefault("cardId", ""),
                map.getOrDefault("mainTitle", ""),
                softCoreInfo.name,
                softCoreInfo.betaSubStatus?.toIntOrNull() ?: 0,
                softCoreInfo.isBeta?.toIntOrNull() ?: 0
            )
            // This is a plain substring test, so any URL containing "appdetail" opens the detail
            // page built from pkgName. The rest of jumpUrl0 is then ignored.
            if (jumpUrl0.contains("appdetail")) {
                val uri = AppDetailActivity.forStartUri(
                        softCoreInfo.pkgName,
                        resource = "CARD_" + map.getOrDefault("cardId", "")
                )
                Router.handleScheme(
                    binding.cardImage.context,
                    uri
                )
            } else {
                val uri = jumpUrl0 + "&resource_id=CARD_" + map.getOrDefault("cardId", "")
                Router.handleScheme(binding.item.context, uri)
            }
        }
    }

    override fun convertDataType(
        cardPosition: Int,
        item: SmartCardData
    ): InnerCardData {
        // Passes the card position and raw data straight through. The boolean argument is fixed to
        // true for this card type.
        return CardDataConvertUtils.convertDataTypeWithSoftCoreInfoOnlyOne(
            cardPosition,
            item,
            true
        )
    }
}
