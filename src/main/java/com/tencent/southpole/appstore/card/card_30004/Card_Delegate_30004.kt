/*
 * Binds one card's string map to the card_30004 layout. setCardStyle first paints a gradient mask
 * from the map's palette. Then title0 and subTitle0 fill the two texts, imageUrl0 loads into the
 * card image, and a click handler reports the tap and routes by jumpUrl0. Keys missing from the
 * map read as empty strings.
 */
package com.tencent.southpole.appstore.card.card_30004

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.PaintDrawable
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.tencent.mm.opensdk.utils.Log
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.appstore.databinding.Card30004Binding
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.utils.DataConvertUtils
import com.tencent.southpole.common.utils.dp2px

class Card_Delegate_30004: BindingAdapterDelegate<Map<String, String>>(TAG){

  companion object {
    const val TAG = "30004"
  }

  override fun setVariable(binding: ViewDataBinding, item: Map<String, String>, position: Int, diffData: Boolean) {
    binding as Card30004Binding
    setCardStyle(binding, item)

    Log.d(TAG, "map = $item")

    val imageUrl = item.getOrDefault("imageUrl0", "")
    val jumpUrl = item.getOrDefault("jumpUrl0", "")

    val title = item.getOrDefault("title0", "")
    val subTitle = item.getOrDefault("subTitle0", "")

    // These are set even when empty, so a rebound view never keeps the previous item's text.
    binding.title.text = title
    binding.cardDesc.text = subTitle

    if (!TextUtils.isEmpty(imageUrl)) {
      if (imageUrl.endsWith("gif")) {
        Glide.with(binding.cardImage.context).asGif().load(imageUrl).into(binding.cardImage)
      } else {
        Glide.with(binding.cardImage.context).load(imageUrl).into(binding.cardImage)
      }
    }
    // The picture report sends title0 and imageUrl0 as its title and link fields, but the tap
    // itself routes on jumpUrl0.
    binding.cardImage.setOnClickListener({

      UserActionReport.reportCardPicClick(viewSource, TAG, item.getOrDefault("cardId", ""),
          item.getOrDefault("title0", ""), item.getOrDefault("imageUrl0", ""))
      // App detail links open the detail page by package name; other links go to the router as-is
      if (jumpUrl.contains("appdetail")) {
        val pkgName = jumpUrl.replace("sppage://appdetail?pkgName=", "")
        UserActionReport.reportAppDetailClick(pkgName, viewSource, TAG,
            position, item.getOrDefault("cardId", ""),
            item.getOrDefault("title0", ""), "")
        val uri = AppDetailActivity.forStartUri(pkgName, null, "CARD_".plus(item.getOrDefault("cardId", "")))
        Router.handleScheme(binding.cardImage.context, uri)
      } else {
        Router.handleScheme(binding.cardImage.context,
            "$jumpUrl&resource_id=CARD_".plus(item.getOrDefault("cardId", "")))
      }
    })
  }

  private fun setCardStyle(binding: Card30004Binding, map: Map<String, String>) {
    // This is the fallback when the palette is absent, turned off, or holds a color that cannot be
    // parsed.
    var maskColor = Color.parseColor("#3A3A3A")
    val palette = DataConvertUtils.getPaletteInfo(map)
    // The dark bottom color is used only when the bottom palette exists and useFlag equals 1; any
    // other flag keeps the fallback.
    if (palette?.bot != null && palette.bot.useFlag == 1) {
      val paletteColor = palette.bot.Bot_Dark_1
      try {
        maskColor = Color.parseColor(paletteColor)
      } catch (e: Exception) {
        Log.w(TAG, "error color:$paletteColor")
      }
    }
    // Gradient from the mask color at the bottom to transparent at the top
    binding.mask.background = PaintDrawable().apply {
      // The gradient runs from y=160dp in maskColor up to y=0, where 0 is fully transparent ARGB.
      // CLAMP keeps everything below 160dp solid maskColor.
      paint.shader = LinearGradient(0f, dp2px(160).toFloat(), 0f, 0f, maskColor, 0, Shader.TileMode.CLAMP)
    }

  }

  override fun getLayoutRes(): Int {
    return R.layout.card_30004
  }

}
