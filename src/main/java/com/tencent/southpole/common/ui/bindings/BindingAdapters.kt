/*
 * Registers data-binding adapters so layout XML attributes can set view properties. Most adapters
 * write one value straight to the view or its layout params. The icon and URL adapters hand image
 * loading to Glide. The layout-param adapters cast to the parent's params type, so each one
 * assumes a particular parent layout.
 */
package com.tencent.southpole.common.ui.bindings

import android.content.pm.PackageManager
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.tencent.southpole.common.ui.extentions.dp2px
import com.tencent.southpole.common.ui.widget.button.CustomLoadingButton

@BindingAdapter("adapter")
fun setViewPagerAdapter(viewPager: ViewPager, adapter: PagerAdapter) {
    viewPager.adapter = adapter
}

@BindingAdapter("appIcon")
fun loadAppIcon(imageView: ImageView, packageName: String) {
    try {
        // Returns early when the view's tag already equals the package name, which skips a repeat
        // lookup and reload for the same app.
        if (packageName == imageView.tag) {
            return
        }
        // This throws NameNotFoundException for an uninstalled package; the catch only prints it
        // and leaves the image unchanged.
        val appIcon = imageView.context.packageManager.getApplicationIcon(packageName)
        Glide.with(imageView.context)
                .load(appIcon)
                .apply(
                        RequestOptions().transform(
                                CenterCrop(), RoundedCorners(
                                imageView.context.dp2px(10)
                        )
                        )
                )
                .into(imageView)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
}


@BindingAdapter("imageUrl")
fun loadImageURL(imageView: ImageView, url: String?) {
    // A null URL starts no load, so the image the view already shows stays in place.
    url?.let {
        Glide.with(imageView.context)
                .load(url)
                .into(imageView)
    }
}

@BindingAdapter("custom_loading_btn_text_color")
fun custom_loading_btn_text_color(
        view: CustomLoadingButton, color:String
) {
    // Color.parseColor throws IllegalArgumentException on strings it can't parse; a value like
    // "#FF0000" works.
    view.setTextColor(Color.parseColor(color))
}

@BindingAdapter("android:visibility")
fun isVisible(view: View, isVisible: Boolean) {
    // GONE, not INVISIBLE, so a hidden view also gives up its layout space.
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("clipToOutline")
fun setClipToOutline(view:View, clip:Boolean){
    view.clipToOutline = clip
}

@BindingAdapter("layout_width")
fun setLayoutWidth(view:View, width:Float){
    view.layoutParams = view.layoutParams.apply {
        // The float is truncated toward zero, so 120.7 becomes 120 px.
        this.width = width.toInt()
    }
}

@BindingAdapter("stateTextColor")
fun setTextViewStateColor(textView: TextView, stateColor:Int){
    // stateColor is a color-state-list resource id, not a packed ARGB color.
    textView.setTextColor(textView.context.getColorStateList(stateColor))
}


@BindingAdapter("layout_width_model")
fun setLayoutWidth(view:View, width:Int){
    // This only mutates the existing params without reassigning them, so it doesn't itself request
    // a new layout.
    view.layoutParams.width = width
}

@BindingAdapter("android:layout_marginStart")
fun setLayoutMarginStart(view:View, margin:Int){
    // Throws ClassCastException if the parent's params aren't MarginLayoutParams.
    view.layoutParams = view.layoutParams.apply {
        (this as ViewGroup.MarginLayoutParams).marginStart = margin
    }
}

@BindingAdapter("layout_constraintWidth_max")
fun setLayoutMaxWidth(view:View, maxWidth:Int){
    // Only works inside a ConstraintLayout; any other parent makes the cast fail.
    view.layoutParams = view.layoutParams.apply {
        (this as ConstraintLayout.LayoutParams).matchConstraintMaxWidth = maxWidth
    }
}
