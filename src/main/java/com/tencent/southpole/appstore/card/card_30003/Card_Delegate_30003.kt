/*
 * Binds one card's string map to the card_30003 layout. It loads the imageUrl0 image into the
 * image view and sets a click handler that reports the tap and then routes by jumpUrl0. Keys
 * missing from the map read as empty strings, so a missing image skips loading.
 */
package com.tencent.southpole.appstore.card.card_30003

import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.appstore.databinding.Card30003Binding
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import com.tencent.southpole.common.utils.log.Log

class Card_Delegate_30003: BindingAdapterDelegate<Map<String, String>>(TAG){

  companion object {
    /**
     * Passed to the base constructor, and used both as the log tag and as the card type in each
     * report call below.
     */
    const val TAG = "30003"
  }

  override fun setVariable(binding: ViewDataBinding, item: Map<String, String>, position: Int, diffData: Boolean) {
    binding as Card30003Binding
    Log.d(TAG, "map = $item")

    val imageUrl = item.getOrDefault("imageUrl0", "")
    val jumpUrl = item.getOrDefault("jumpUrl0", "")
    if (!TextUtils.isEmpty(imageUrl)) {
      // Only the end of the URL picks the decoder: "x.gif" goes through asGif, while "x.gif?v=2"
      // takes the plain load.
      if (imageUrl.endsWith("gif")) {
        Glide.with(binding.imageView.context).asGif().load(imageUrl).into(binding.imageView)
      } else {
        Glide.with(binding.imageView.context).load(imageUrl).into(binding.imageView)
      }
    }
    // This is set again on every bind and replaces the old listener, so the lambda holds this
    // bind's item and position.
    binding.imageView.setOnClickListener({
      UserActionReport.reportCardPicClick(viewSource, TAG, item.getOrDefault("cardId", ""),
          item.getOrDefault("mainTitle", ""), item.getOrDefault("jumpUrl0", ""))
      // App detail links open the detail page by package name; other links go to the router as-is
      if (jumpUrl.contains("appdetail")) {
        val pkgName = jumpUrl.replace("sppage://appdetail?pkgName=", "")
        UserActionReport.reportAppDetailClick(pkgName, viewSource, TAG,
            position, item.getOrDefault("cardId", ""),
            item.getOrDefault("mainTitle", ""), "")
        val uri = AppDetailActivity.forStartUri(pkgName, null, "CARD_".plus(item.getOrDefault("cardId", "")))
        Router.handleScheme(binding.imageView.context, uri)
      } else {
        Router.handleScheme(binding.imageView.context,
            "$jumpUrl&resource_id=CARD_".plus(item.getOrDefault("cardId", "")))
      }
    })
  }

  override fun getLayoutRes(): Int {
    return R.layout.card_30003
  }

}
