/*
 * Binds image-loading attributes to Glide requests and provides a dp-to-pixel helper. loadImage
 * picks one of three request shapes from its flags. loadRoundIcon and loadCircleIcon first set the
 * foreground drawable, and loadCircleIcon also sets padding, before starting the Glide load. The
 * two float sizes are rounded with a half-unit bias.
 */
package com.tencent.southpole.common.ui.bindings

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon

@BindingAdapter(
        value = ["app:imageUrl", "app:placeHolder", "app:errorImage", "app:cycleImage", "app:isIcon"],
        requireAll = false
)
/**
 * With requireAll false, data binding passes null or false for any attribute left unset, not the
 * Kotlin defaults.
 */
fun loadImage(
        imageView: ImageView,
        url: String?,
        holderDrawable: Drawable?,
        errorDrawable: Drawable?,
        cycleImage: Boolean = false,
        isIcon: Boolean = false
) {
    // isIcon takes precedence over cycleImage, and this branch passes neither the placeholder nor
    // the error drawable.
    if (isIcon) {
        val builder = Glide.with(imageView.context)
        builder.loadIcon(
                url
        ).intoIcon(imageView)
    } else {
        // Circle-cropped variant; the placeholder and error drawables are shown but are not
        // cropped by this transform.
        if (cycleImage) {
            Glide.with(imageView.context)
                    .load(url)
                    .apply(
                            RequestOptions.bitmapTransform(CircleCrop())
                                    .placeholder(holderDrawable)
                                    .error(errorDrawable)
                    )
                    .into(imageView)
        } else {
            Glide.with(imageView.context)
                    .load(url)
                    .apply(
                            RequestOptions()
                                    .placeholder(holderDrawable)
                                    .error(errorDrawable)
                    )
                    .into(imageView)
        }
    }
}

fun dip2px(context: Context, dpValue: Float): Int {
    val scale: Float = try {
        context.resources.displayMetrics.density
    } catch (e: Exception) {
        // If the metrics can't be read, the result is 1 whatever dpValue is.
        return 1
    }
    // Adding 0.5 rounds positive results to the nearest pixel: 10dp at density 2.75 gives 27.5 +
    // 0.5 = 28.
    return (dpValue * scale + 0.5f).toInt()
}



@BindingAdapter(
        value = ["roundIconUrl", "roundForeGround", "roundIconRadius"],
        requireAll = true
)
/**
 * With requireAll true, this runs only when all three attributes are set.
 */
fun loadRoundIcon(
        imageView: ImageView,
        url: String?,
        roundForeGround: Drawable?,
        roundRadius: Float,
) {
    // Adding 0.5 before rounding bumps whole numbers up by one: 7.0 becomes 8, and 7.2 also
    // becomes 8.
    val newRadius = Math.round(roundRadius+0.5f)
    val builder = RequestOptions().transform(
            CenterCrop(),
            RoundedCorners(newRadius)
    )
    // The foreground is applied at once, before the load finishes, and is drawn over the whole
    // view.
    imageView.foreground = roundForeGround
    Glide.with(imageView.context)
            .load(url)
            .apply(builder)
            .into(imageView)
}

@BindingAdapter(
        value = ["circleIconUrl", "circleForeGround", "circlePadding"],
        requireAll = true
)
fun loadCircleIcon(
        imageView: ImageView,
        url: String?,
        circleForeGround: Drawable?,
        circlePadding: Float,
) {
    val builder = RequestOptions().transform(
            CircleCrop()
    )
    // Same rounding as the radius: 4.0 becomes 5 px, so the circle is inset by at least one extra
    // pixel on each side.
    val padding = Math.round(circlePadding + 0.5f)
    imageView.setPadding(padding, padding, padding, padding)
    imageView.foreground = circleForeGround
    Glide.with(imageView.context)
            .load(url)
            .apply(builder)
            .into(imageView)
}
