/*
 * Binds one card's string map to the card_30005 layout. imageUrl0 is loaded as a center-cropped
 * bitmap with rounded corners. A click on the image reports the tap and routes by jumpUrl0,
 * opening the app detail page for appdetail links. Keys missing from the map read as empty
 * strings.
 */
package com.tencent.southpole.appstore.card.card_30005

import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.appstore.databinding.Card30005Binding
import com.tencent.southpole.appstore.utils.PixelTool
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.widget.smartcard.binding.BindingAdapterDelegate
import android.text.TextUtils

class Card_Delegate_30005: BindingAdapterDelegate<Map<String, String>>(TAG){

  companion object {
    const val TAG = "30005"
  }

  override fun setVariable(binding: ViewDataBinding, item: Map<String, String>, position: Int, diffData: Boolean) {
    binding as Card30005Binding
    val imageUrl = item.getOrDefault("imageUrl0", "")
    val jumpUrl = item.getOrDefault("jumpUrl0", "")
    if (!TextUtils.isEmpty(imageUrl)) {
      // The transforms run in the order listed, so the corners are rounded on the already cropped
      // bitmap. 14dp is turned into pixels for the view's context, and there is no GIF branch
      // here.
      Glide.with(binding.imageView.context)
          .load(imageUrl)
          .apply(RequestOptions()
              .transform(
                  CenterCrop(),
                  RoundedCorners(PixelTool.dip2px(binding.imageView.context, 14F)),
              )
          )
          .into(binding.imageView)
    }
    // This is replaced on each bind; the report sends mainTitle and jumpUrl0 as the title and link
    // fields.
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
        // Tags the route with the card id: a cardId of "7" appends "&resource_id=CARD_7" to
        // jumpUrl0.
        Router.handleScheme(binding.imageView.context,
            "$jumpUrl&resource_id=CARD_".plus(item.getOrDefault("cardId", "")))
      }
    })
  }

  /**
   * Data binding generates Card30005Binding from this layout, and setVariable casts to that class.
   */
  override fun getLayoutRes(): Int {
    return R.layout.card_30005
  }

}
