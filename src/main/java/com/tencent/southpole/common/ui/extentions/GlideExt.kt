/*
 * Glide extension functions load app icons and images into ImageViews with center crop and rounded
 * corners. The tagged icon loaders work in two steps. First they fetch a tag bitmap, and only when
 * it arrives do they apply the receiver's icon request with a TagTransform built from that bitmap.
 * If the tag fails, the icon is loaded without it. Each such call stores a fresh token for the
 * view in iconRequestTokens, and a callback gives up once a newer call has replaced its token. The
 * tagged path also scales the view up by bigWidth/iconWidth, and the untagged paths reset the
 * scale to 1.
 */
package com.tencent.southpole.common.ui.extentions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.dp2px
import com.tencent.southpole.widgets.R
import java.util.WeakHashMap

// Latest load token per view, so callbacks from an earlier bind can tell they are out of date.
private val iconRequestTokens = WeakHashMap<ImageView, Any>()

/**
 * use to load icon
 */
fun <T> RequestBuilder<T>.intoIcon(view: ImageView, tagUrl: String? = null,showNew: Boolean = false) {
    // Sizes come from the layout width in pixels, so the view needs an explicit width. For a 58px
    // view, radius is 58 * 0.234 = 13.57, truncated to 13, and reSize is 58 * 74 / 58 = 74.
    val radius =  (view.layoutParams.width.toFloat() * 0.234F).toInt()
    val reSize = view.layoutParams.width.toFloat() * bigWidth / iconWidth
    // A new identity object is made for each call, so only the most recent call for this view
    // keeps its token in the map.
    val token = Any()
    iconRequestTokens[view] = token

    if (tagUrl != null && !tagUrl.isNullOrBlank()) {
        Glide.with(view.context)
            .asBitmap()
            .load(tagUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // A recycled view can get a tag bitmap from an earlier bind after a newer bind
                    // has started; this identity check drops it so it cannot overwrite the newer
                    // icon.
                    if (iconRequestTokens[view] !== token) return
                    // For reSize 74, the tag arguments become 74 * 32 / 74 = 32 and 74 * 22 / 74 =
                    // 22; both grow in proportion to the view width.
                    val options = RequestOptions()
                        .transform(
                            CenterCrop(),
                            RoundedCorners(radius),
                            TagTransform(
                                reSize.toInt(),
                                (reSize * 32F / bigWidth).toInt(),
                                (reSize * 22F / bigWidth).toInt(),
                                0,
                                0, resource
                            )
                        ).placeholder(R.drawable.icon_placeholder)
                    // The view is enlarged by 74 / 58, about 1.28, only on the tagged paths; the
                    // untagged branch sets it back to 1.
                    view.scaleY = bigWidth/iconWidth
                    view.scaleX = bigWidth/iconWidth
                    // The icon request on the receiver starts only here, after the tag bitmap
                    // exists, because TagTransform needs that bitmap.
                    apply(options)
                        .into(view)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }

                // When the tag cannot be loaded, the icon is still shown with corners but without
                // a tag, and the view's scale is left as it is.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    if (iconRequestTokens[view] !== token) return
                    val errOptions = RequestOptions()
                        .transform(
                            CenterCrop(),
                            RoundedCorners(radius)
                        ).placeholder(R.drawable.icon_placeholder)
                    apply(errOptions)
                        .into(view)
                }
            })
    } else if (showNew) {
            // This follows the same flow as the tag URL branch but uses the bundled new-tag
            // drawable. Its TagTransform arguments use 33.5 and 18 instead of 32 and 22, which
            // gives 33 and 18 for reSize 74.
            Glide.with(view.context)
                .asBitmap()
                .load(R.drawable.ic_tag_new)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        if (iconRequestTokens[view] !== token) return
                        val options = RequestOptions()
                            .transform(
                                CenterCrop(),
                                RoundedCorners(radius),
                                TagTransform(
                                    reSize.toInt(),
                                    (reSize * 33.5F / bigWidth).toInt(),
                                    (reSize * 18F / bigWidth).toInt(),
                                    0,
                                    0, resource
                                )
                            ).placeholder(R.drawable.icon_placeholder)
                        view.scaleY = bigWidth/iconWidth
                        view.scaleX = bigWidth/iconWidth
                        apply(options)
                            .into(view)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        if (iconRequestTokens[view] !== token) return
                        val errOptions = RequestOptions()
                            .transform(
                                CenterCrop(),
                                RoundedCorners(radius)
                            ).placeholder(R.drawable.icon_placeholder)
                        apply(errOptions)
                            .into(view)
                    }
                })
    }else{
        // With no tag, the icon loads directly and any scale left by an earlier tagged bind of
        // this view is reset. The token was still replaced above, so pending tag callbacks for
        // this view are dropped.
        val options = RequestOptions()
            .transform(
                CenterCrop(),
                RoundedCorners(radius)
            ).placeholder(R.drawable.icon_placeholder)
        view.scaleX = 1F
        view.scaleY = 1F
        apply(options)
            .into(view)
    }
}

fun RequestManager.loadIcon(url: String?): RequestBuilder<out Drawable> {
    // URLs ending in .gif in any letter case, such as icon.GIF, are decoded as animated GIFs,
    // which is why the return type is RequestBuilder<out Drawable>. A null URL takes the plain
    // load path.
    return if (url?.endsWith(".gif", ignoreCase = true) == true) {
        asGif().load(url)
    } else {
        load(url)
    }
}

fun RequestBuilder<Drawable>.thumbnailUrl(url: String?): RequestBuilder<Drawable> {
    // The thumbnail request is built from the application-level Glide request manager, not from
    // the one the caller used for the main request.
    return thumbnail(Glide.with(BaseApplication.getApplication()).load(url))
}

fun RequestManager.loadWithThumbnail(
    url: String?,
    thumbnailUrl: String? = null
): RequestBuilder<Drawable> {
    // A null or empty thumbnail URL gives a plain load with no thumbnail request attached.
    return if (thumbnailUrl.isNullOrEmpty()) {
        ((load(url)))
    } else {
        load(url).thumbnailUrl(thumbnailUrl)
    }
}

/**
 * 根据手机的分辨率dp 转为 px
 */
internal fun dip2px(context: Context, dpValue: Float): Int {
    // Adding 0.5 rounds to the nearest pixel, so 14dp at density 2.75 gives 38.5 + 0.5 = 39. Any
    // exception while reading the display metrics yields 1.
    return try {
        val scale = context.resources.displayMetrics.density
        (dpValue * scale + 0.5f).toInt()
    } catch (e: Exception) {
        1
    }

}

fun <T> RequestBuilder<T>.intoCornerAdv(view: ImageView): Target<T> {
    val context = view.context
    // This 14dp value serves both as the image corner radius and as the foreground outline radius,
    // so the two curves line up.
    val radius = dip2px(context, 14f)
    val options = RequestOptions()
        .transform(
            CenterCrop(),
            RoundedCorners(radius)
        )
    val shape = RoundRectShape(
        floatArrayOf(
            radius.toFloat(),
            radius.toFloat(),
            radius.toFloat(),
            radius.toFloat(),
            radius.toFloat(),
            radius.toFloat(),
            radius.toFloat(),
            radius.toFloat()
        ), null, null
    )
    val drawable = ShapeDrawable(shape)

    drawable.paint.color = view.context.getColor(R.color.CTranslate_White)
    drawable.paint.style = Paint.Style.STROKE

    drawable.paint.isAntiAlias = true

    // A stroke width of 0 makes Paint draw a hairline one pixel wide.
    drawable.paint.strokeWidth = 0F
    // The outline sits in the foreground, so it is drawn over whatever image Glide sets, and it
    // replaces any foreground the view already had.
    view.foreground = drawable

    // Glide's target is returned so callers can clear or track this load.
    return apply(options)
        .into(view)
}

fun <T> RequestBuilder<T>.intoIconWidthRoundedCorners(view: ImageView, radius: Int) {
    val options = RequestOptions()
        .transform(
            CenterCrop(),
            RoundedCorners(radius)
        ).placeholder(R.drawable.icon_placeholder)
    apply(options)
        .into(view)
}

fun <T> RequestBuilder<T>.intoRankIcon(view: ImageView, tagUrl: String? = null) {
    // Rank icons use fixed corners, 12dp for the image and 14dp for the frame, instead of the
    // width-based radius of intoIcon; reSize still depends on layoutParams.width.
    val radius =  dp2px(12)
    val borderRadius =  dp2px(14)
    val reSize = view.layoutParams.width.toFloat() * bigWidth / iconWidth
    // outlineWidth is the inset, in pixels, of the image inside RoundedCornerShapeTransform's
    // colored frame.
    val outlineWidth = BaseApplication.getApplication().resources.getDimension(R.dimen.d1_5)
    val token = Any()
    iconRequestTokens[view] = token

    if (tagUrl != null && !tagUrl.isNullOrBlank()) {
        Glide.with(view.context)
            .asBitmap()
            .load(tagUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    if (iconRequestTokens[view] !== token) return
                    // Transforms run in order: crop, round the image, put it in the white outlined
                    // frame, and then pass the framed bitmap to TagTransform.
                    val options = RequestOptions()
                        .transform(
                            CenterCrop(),
                            RoundedCorners(radius),
                            RoundedCornerShapeTransform(
                                view.context.getDrawable(R.drawable.icon_background),
                                borderRadius, view.context.getColor(R.color.white),
                                outlineWidth
                            ),
                            TagTransform(
                                reSize.toInt(),
                                (reSize * 32F / bigWidth).toInt(),
                                (reSize * 22F / bigWidth).toInt(),
                                0,
                                0, resource
                            )
                        ).placeholder(R.drawable.icon_placeholder)
                    view.scaleY = bigWidth/iconWidth
                    view.scaleX = bigWidth/iconWidth
                    apply(options)
                        .into(view)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // If the tag fails, the framed icon is shown without a tag, using the same
                    // frame as the other branches.
                    if (iconRequestTokens[view] !== token) return
                    val errOptions = RequestOptions()
                        .transform(
                            CenterCrop(),
                            RoundedCorners(radius),
                            RoundedCornerShapeTransform(
                                view.context.getDrawable(R.drawable.icon_background),
                                borderRadius, view.context.getColor(R.color.white),
                                outlineWidth
                            )
                        ).placeholder(R.drawable.icon_placeholder)
                    apply(errOptions)
                        .into(view)
                }
            })
    } else {
        // An untagged rank icon keeps the same frame, and its scale is reset to 1 for recycled
        // views.
        val options = RequestOptions()
            .transform(
                CenterCrop(),
                RoundedCorners(radius),
                RoundedCornerShapeTransform(
                    view.context.getDrawable(R.drawable.icon_background),
                    borderRadius, view.context.getColor(R.color.white),
                    outlineWidth
                )
            ).placeholder(R.drawable.icon_placeholder)
        view.scaleX = 1F
        view.scaleY = 1F
        apply(options)
            .into(view)

    }

}


/**
 * With requireAll = false, layouts can set iconUrl, tagUrl or both; an unset attribute arrives as
 * null, and showNew stays false.
 */
@BindingAdapter(value = ["iconUrl", "tagUrl"], requireAll = false)
fun loadIconUrl(imageView: ImageView, url: String?, tagUrl: String?) {
    Glide.with(imageView.context)
        .load(url).intoIcon(imageView, tagUrl)
}

/**
 * The ratio bigWidth / iconWidth, 74 / 58, scales tagged icons and sets the size passed to
 * TagTransform.
 */
const val bigWidth = 74F
const val iconWidth = 58F
