/*
 * Binds a banner card for one app, with a background image, an optional title, an icon, name, info
 * line, rating and download button, all tinted by colours from the card's palette. convertDataType
 * has to run first, because it parses the raw "palette" entry into a PaletteInfo stored in the
 * item's tag. setCardStyle casts that tag back at bind time. setVariable reads originMap entries
 * with empty-string defaults and fills the views from the first dataList entry. It also routes
 * banner clicks to the app detail page and queues one exposure report.
 */
package com.tencent.southpole.appstore.card.card_10017

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.PaintDrawable
import android.view.View
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.appstore.card.CardDataConvertUtils
import com.tencent.southpole.appstore.card.CardDataInfoWithSoftCoreInfo
import com.tencent.southpole.appstore.card.PaletteInfo
import com.tencent.southpole.appstore.card.common.ViewUtils
import com.tencent.southpole.appstore.databinding.Card10017Binding
import com.tencent.southpole.common.model.repositories.InstalledPackageRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.report.ReportManager
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.ui.widget.smartcard.base.InnerCardData
import com.tencent.southpole.common.ui.widget.smartcard.base.SmartCardData
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.utils.dp2px

class Card_Delegate_10017 : BindingAdapterDelegate<CardDataInfoWithSoftCoreInfo>(TAG) {

    companion object {
        const val TAG = "10017"
    }

    /**
     * Pixel heights, computed once when the delegate is built, that set how far the two gradient
     * masks in setCardStyle reach.
     */
    val h96 = dp2px(96)
    val h49 = dp2px(49)

    override fun getLayoutRes(): Int {
        return R.layout.card_10017
    }

    override fun setVariable(
        binding: ViewDataBinding,
        item: CardDataInfoWithSoftCoreInfo,
        position: Int,
        diffData: Boolean
    ) {
        // With no entries the method returns before touching any view, so a recycled holder keeps
        // what the previous bind showed.
        if (item.dataList.size < 1) {
            return
        }
        val originMap = item.originMap
        val bannerUrl = originMap.getOrDefault("bgImgUrl", "")
        val mainTitle = originMap.getOrDefault("mainTitle", "")
        val data = item.dataList[0]
        val appInfo = data.softCoreInfo
        binding as Card10017Binding
        binding.setCardStyle(item)
        val rowVal = data.rowVal
        binding.name.text = rowVal.rowOne
        binding.info.text = rowVal.rowTwo
        // The title and the upper mask are shown or hidden together, and a blank title such as "
        // " counts as absent.
        if (mainTitle.isNotBlank()) {
            binding.title.text = mainTitle
            binding.title.visibility = View.VISIBLE
            binding.maskUp.visibility = View.VISIBLE
        } else {
            binding.title.visibility = View.GONE
            binding.maskUp.visibility = View.GONE
        }
        // A negative star grade hides the rating bar, while 0 and above are shown, so 0 displays
        // an empty bar.
        if (rowVal.rowTwoGradeStar >= 0) {
            binding.ratingBar.rating = rowVal.rowTwoGradeStar
            binding.ratingBar.visibility = View.VISIBLE
        } else {
            binding.ratingBar.visibility = View.GONE
        }
        Glide.with(binding.root)
            .load(bannerUrl)
            .into(binding.banner)
        // A missing package name falls back to "", and a missing or non-numeric versionCode such
        // as "abc" falls back to 0.
        val showNewTag = InstalledPackageRepository.get().showNewTag(
            appInfo.pkgName ?: "",
            appInfo.versionCode?.toIntOrNull() ?: 0,
            appInfo.appChannel
        )

        Glide.with(binding.root)
            .loadIcon(appInfo.iconUrl)
            .intoIcon(binding.icon, appInfo.tagUrl, showNewTag)

        val app = appInfo.toAppInfo(0, position)

        binding.download.apply {
            // The page source is passed only when non-empty, so an empty viewSource leaves the
            // button's own value.
            if (this@Card_Delegate_10017.viewSource.isNotEmpty()) {
                setViewSource(this@Card_Delegate_10017.viewSource)
            }
            setCardType(TAG)
            setCardPosition(position.toString())
            setCardId(originMap.getOrDefault("cardId", ""))
            setCardName(originMap.getOrDefault("mainTitle", ""))
            setData(app)
        }
        binding.appBanner.setOnClickListener {
            UserActionReport.reportAppDetailClick(
                app.pkgName,
                pageName = viewSource,
                cardType = TAG,
                cardPosition = position,
                cardId = originMap.getOrDefault("cardId", ""),
                cardName = originMap.getOrDefault("mainTitle", ""),
                appName = app.name,
                betaSubStatus = app.betaSubStatus,
                isBeta = app.isBeta
            )

            // The detail route carries "CARD_" plus the card id, e.g. "CARD_42" for cardId "42",
            // or just "CARD_" when the id is missing.
            Router.handleScheme(
                binding.root.context,
                AppDetailActivity.forStartUri(
                    app.pkgName,
                    app.rc,
                    "CARD_" + originMap.getOrDefault("cardId", "")
                )
            )
        }
        // Only the first entry is reported, matching the single app the card shows.
        ReportManager.getInstance()
            .addReportItem(ReportManager.REPORT_TYPE_EXPOSURE, data.reportItem)
    }

    override fun convertDataType(cardPosition: Int, item: SmartCardData): InnerCardData {
        val innerCardData =
            CardDataConvertUtils.convertDataTypeWithSoftCoreInfoOnlyOne(cardPosition, item, true)
        val paletteInfo = PaletteInfo()
        val data = innerCardData.data as CardDataInfoWithSoftCoreInfo
        // The !! throws if the raw card has no data map, and a missing "palette" key passes an
        // empty string to getPaletteInfo.
        val palette = item.data!!.getOrDefault("palette", "")
        CardDataConvertUtils.getPaletteInfo(paletteInfo, palette, getColorBottomDark1 = true, getColorTopDark1 = true)
        // Stored in tag so that setCardStyle can read the colours on each bind without parsing
        // them again.
        data.tag = paletteInfo
        return innerCardData
    }

    private fun Card10017Binding.setCardStyle(item: CardDataInfoWithSoftCoreInfo) {
        val paletteInfo = item.tag as PaletteInfo
        // Fades from bottomDark1 at y = h96 up to transparent at y = 0. CLAMP keeps the colour
        // solid below h96, where colorBg continues it.
        mask.background =
            PaintDrawable().apply {
                paint.shader = LinearGradient(
                    0f,
                    h96.toFloat(),
                    0f,
                    0f,
                    paletteInfo.bottomDark1,
                    Color.TRANSPARENT,
                    Shader.TileMode.CLAMP
                )
            }
        colorBg.setBackgroundColor(paletteInfo.bottomDark1)
        val transparent = ViewUtils.getColorWithAlpha(0.6f, paletteInfo.topDark1)
        // Fades from transparent at y = h49 to topDark1 with alpha factor 0.6 at y = 0, which
        // darkens the top strip behind the title.
        maskUp.background =
            PaintDrawable().apply {
                paint.shader = LinearGradient(
                    0f,
                    h49.toFloat(),
                    0f,
                    0f,
                    Color.TRANSPARENT,
                    transparent,
                    Shader.TileMode.CLAMP
                )
            }
    }
}
