/*
 * Binds a banner card whose content comes as a flat string map: convertDataType wraps the raw card
 * data into a CardDataInfo_70001 and fills its palette, then setVariable reads that map to load
 * the image, show the title block at the top or bottom, and wire the click. setCardStyle runs
 * before the text is placed, so the visible block's mask gets a gradient built from the palette
 * colours. The map and palette are filled once per conversion and only read afterwards during
 * binding.
 */
package com.tencent.southpole.appstore.card.card_70001

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.PaintDrawable
import android.view.View
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.card.CardDataConvertUtils
import com.tencent.southpole.appstore.card.PaletteInfo
import com.tencent.southpole.appstore.databinding.Card70001Binding
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.widget.smartcard.base.InnerCardData
import com.tencent.southpole.common.ui.widget.smartcard.base.SmartCardData
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.utils.dp2px
import com.tencent.southpole.common.utils.log.Log

class Card_Delegate_70001 : BindingAdapterDelegate<Card_Delegate_70001.CardDataInfo_70001>(TAG) {
    companion object {
        const val TAG = "70001"
    }

    /**
     * Gradient height in pixels, computed once when the delegate is constructed; both masks use it
     * as the gradient's span.
     */
    val h160 = dp2px(160)

    override fun getLayoutRes(): Int {
        return R.layout.card_70001
    }

    override fun setVariable(binding: ViewDataBinding, item: CardDataInfo_70001, position: Int, diffData: Boolean) {
        val originMap = item.originMap

        val imageUrl = originMap.getOrDefault("imageUrl", "")
        val title = originMap.getOrDefault("title", "")
        val subTitle = originMap.getOrDefault("subTitle", "")
        val detailUrl = originMap.get("detailUrl")
        val cardId = originMap.getOrDefault("cardId", "")
        // A missing key defaults to "0", and a non-numeric value also falls back to 0; any other
        // number, such as 1 or 2, selects the bottom layout.
        val textPos = originMap.getOrDefault("textPos", "0").toIntOrNull() ?: 0

        val b = binding as Card70001Binding
        setCardStyle(b, item, textPos)

        // 1.图片
        Glide.with(binding.root).load(imageUrl).into(b.banner)

        // 2.subTitle换行
        var subTitleLines = ""
        Log.d("70001", "subTitle = $subTitle")
        // Kotlin's split(String) matches a literal delimiter, so this splits on a backslash
        // followed by n in the data, not on a real newline. Each piece gets a real newline
        // appended, so "a\\nb" becomes "a\nb\n", and an empty subTitle becomes "\n".
        for (str in subTitle.split("\\n")) {
            subTitleLines += "$str\n"
        }

        // 3. 文字处理
        if (textPos == 0) {
            // bottomText 不显示
            b.maskBottom.visibility = View.GONE
            b.textPosBottom.visibility = View.GONE

            // topText 正常显示
            b.mask.visibility = View.VISIBLE
            b.textPosTop.visibility = View.VISIBLE
            b.title.text = title
            b.subTitle.text = subTitleLines
        } else {
            // bottomText 显示
            b.maskBottom.visibility = View.VISIBLE
            b.textPosBottom.visibility = View.VISIBLE
            b.titleBottom.text = title
            b.subTitleBottom.text = subTitleLines

            // topText 不显示
            b.mask.visibility = View.GONE
            b.textPosTop.visibility = View.GONE
        }

        // With no detailUrl, no click listener is attached in this call.
        if (detailUrl != null) {
            b.banner.setOnClickListener {
                Log.d("70001", "setOnClickListener, usr=$detailUrl")

                // 上报点击
                UserActionReport.reportCardPicClick(
                    viewSource,
                    TAG,
                    originMap.getOrDefault("cardId", ""),
                    originMap.getOrDefault("title", ""),
                    originMap.getOrDefault("detailUrl", "")
                )

                // The third argument is passed as false here, while the second file calls the
                // two-argument form.
                Router.handleScheme(
                    b.root.context,
                    detailUrl,
                    false
                )
            }
        } else {
            Log.w("70001", "detailUrl null.")
        }
    }

    private fun setCardStyle(
        binding: Card70001Binding,
        cardData: CardDataInfo_70001,
        textPos: Int
    ) {
        // Color 0 is fully transparent ARGB. For top text, the gradient runs from transparent at y
        // = h160 up to topDark1 at y = 0, darkening the top edge behind the text. For bottom text,
        // it runs from bottomDark1 at y = h160 to transparent at y = 0. CLAMP keeps the end colour
        // past either end of the span.
        if (textPos == 0) {
            // 顶部文字
            val drawable = PaintDrawable()
            drawable.paint.shader =
                LinearGradient(0f, h160.toFloat(), 0f, 0f, 0, cardData.paletteInfo.topDark1, Shader.TileMode.CLAMP)
            binding.mask.background = drawable
        } else {
            // 底部文字
            val drawable = PaintDrawable()
            drawable.paint.shader =
                LinearGradient(0f, h160.toFloat(), 0f, 0f, cardData.paletteInfo.bottomDark1, 0, Shader.TileMode.CLAMP)
            binding.maskBottom.background = drawable
        }
    }

    /**
     * If item.data is null, originMap stays an empty HashMap and paletteInfo keeps its defaults,
     * so setVariable then takes the top layout with empty strings. The palette is filled in place
     * from the "palette" entry, defaulting to an empty string.
     */
    override fun convertDataType(cardPosition: Int, item: SmartCardData): InnerCardData {
        val result = InnerCardData(item.tag, item.cardId, item.cardName)

        val data = CardDataInfo_70001()

        item.data?.let {
            data.originMap = it
            CardDataConvertUtils.getPaletteInfo(
                data.paletteInfo,
                item.data!!.getOrDefault("palette", ""),
                null,
                true,
                true
            )
        }

        result.data = data
        return result
    }

    /**
     * Holder for one card's raw key/value data and the palette derived from it; paletteInfo is
     * created once and mutated by getPaletteInfo.
     */
    class CardDataInfo_70001 {
        var originMap: Map<String, String> = HashMap()
        val paletteInfo = PaletteInfo()
    }
}
