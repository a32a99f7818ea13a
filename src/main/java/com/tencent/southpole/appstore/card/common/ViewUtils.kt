/*
 * Shared helpers for filling card layouts. Three of them rebuild gift rows, icon rows and tappable
 * tag rows from lists. The others build an ARGB colour with a given alpha, indent the first line
 * of a description, and recolour Lottie shapes. Each list builder clears its container first, so
 * calling it again on a rebind replaces the views instead of appending to them. Images load
 * through Glide into newly created views. No state is kept between calls apart from the TAG used
 * in logs.
 */
package com.tencent.southpole.appstore.card.common

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.LeadingMarginSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.bumptech.glide.Glide
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.utils.PixelTool
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.utils.log.Log

import jce.southpole.GiftInfo

import kotlin.math.ceil

object ViewUtils {
    val TAG = "ViewUtils"

    /**
     * Puts the alpha byte in the top 8 bits and keeps the base colour's RGB. For example, alpha
     * 0.5 gives 127, or 0x7F000000, plus the RGB. Alpha 1.2 is clamped to 255. Values of 128 and
     * up give a negative Int, which is still a valid ARGB colour.
     */
    fun getColorWithAlpha(alpha: Float, baseColor: Int): Int {
        val alphaByte = (255 * alpha).toInt().coerceIn(0..255)
        return (alphaByte shl 24) + (baseColor and 0xFFFFFF)
    }

    /**
     * Each gift becomes an inflated row with an icon, a name and a count. An empty list leaves the
     * container empty.
     */
    fun generalGift(giftContainer: LinearLayout, list: List<GiftInfo>, useLight: Boolean = true) {
        Log.d(TAG, "generalGift list.size = ${list.size}")
        giftContainer.removeAllViews() //先清空，然后重新添加
        val page = ceil(list.size / 4.0F).toInt()
        Log.d(TAG, "page = $page")
        if (list.size > 0) {
            for (index in 0 until list.size) {
                Log.d(TAG,"index = $index")
                val giftInfo = list[index]
                val giftItemView = LayoutInflater.from(giftContainer.context).inflate(R.layout.gift_info_item, giftContainer, false)
                //当礼品小于等于4个的时候，按照图标个数均分
                var giftLayoutParams: LinearLayout.LayoutParams? = null
                // Up to 4 gifts each get weight 1 and share the container equally, so 3 gifts take
                // a third each. With 5 or more gifts, giftLayoutParams stays null, and each view
                // keeps the layout params it got from inflating against giftContainer.
                if (list.size <= 4) {
                    giftLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    giftLayoutParams.weight = 1.0f
                }
                // An empty or null URL skips the image load, so the icon keeps whatever the layout
                // sets.
                if (!TextUtils.isEmpty(giftInfo.url)) {
                    Glide.with(giftItemView.context)
                            .load(giftInfo.url)
                            .into(giftItemView.findViewById(R.id.icon_gift))
                }
                // When useLight is false, the name and count keep the text colour set in the
                // layout.
                if (useLight) {//浅色时礼品文字用白色
                    giftItemView.findViewById<TextView>(R.id.gift_name).setTextColor(Color.WHITE)
                    giftItemView.findViewById<TextView>(R.id.gift_count).setTextColor(Color.WHITE)
                }
                giftItemView.findViewById<TextView>(R.id.gift_name).text = giftInfo.name
                // A count of 3 shows as "x3"; a count of zero or below also hides the view.
                if (giftInfo.giftCount > 0) {// 传0不显示
                    giftItemView.findViewById<TextView>(R.id.gift_count).text = "x${giftInfo.giftCount}"
                    giftItemView.findViewById<TextView>(R.id.gift_count).visibility = View.VISIBLE
                } else {
                    giftItemView.findViewById<TextView>(R.id.gift_count).visibility = View.GONE
                }
                if (giftLayoutParams != null) {
                    giftContainer.addView(giftItemView, giftLayoutParams)
                } else {
                    giftContainer.addView(giftItemView)
                }
            }
        }
    }

    /**
     * 生成图标列表
     */
    fun generalIconListview(iconContainer: LinearLayout, list: List<String>, showNumber: Int) {
        // Every string in the list is loaded as one icon, and the placeholder is shown until the
        // load finishes.
        Log.d(TAG,"generalIconListview list.size = ${list.size}")
        iconContainer.removeAllViews() //先清空，然后重新添加
        val iconSize = PixelTool.dip2px(iconContainer.context, 28f)
        val iconMargin = PixelTool.dip2px(iconContainer.context, 4f)
        for (s in list) {
            //图标的更新
            val coverView = ImageView(iconContainer.context)
            Glide.with(iconContainer.context)
                .load(s)
                .placeholder(R.drawable.icon_placeholder)
                .into(coverView)
            // Each icon is fixed at 28dp square with 4dp padding on both sides. Weight 1 splits
            // any leftover container space evenly among the icons.
            val iconLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            iconLayoutParams.gravity = Gravity.CENTER_VERTICAL
            iconLayoutParams.weight = 1f //图标均分
            iconLayoutParams.width = iconSize
            iconLayoutParams.height = iconSize
            coverView.setPadding(iconMargin, 0, iconMargin, 0)
            iconContainer.addView(coverView, iconLayoutParams)
        }
    }

    /**
     * 标签列表：图片、文字、点击跳转的scheme
     */
    fun generalTagListView(tagContainer: LinearLayout, list: List<Triple<String?, String?, String?>>) {
        // Each Triple holds the image URL, the label text and the scheme opened on tap, in that
        // order.
        Log.d(TAG,"generalTagListView list size = ${list.size}")
        tagContainer.removeAllViews()
        for (index in 0 until list.size) {
            val tagView = LayoutInflater.from(tagContainer.context).inflate(R.layout.card_50001_tag_item, tagContainer, false)
            Glide.with(tagContainer.context)
                .load(list[index].first)
                .into(tagView.findViewById(R.id.tag_image))
            tagView.findViewById<TextView>(R.id.tag_text).text = list[index].second
            // A tap reports the label text first and then passes the scheme to Router for that
            // tag.
            tagView.setOnClickListener {
                UserActionReport.reportHomeTabItemClick(list[index].second)
                Router.handleScheme(tagContainer.context, list[index].third)
            }
            // The view dims to half opacity on press and is restored on release or cancel. The
            // listener returns false so the touch still reaches the click listener above.
            tagView.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> v.alpha = 0.5f
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
                }
                false
            }
            tagContainer.addView(tagView)
        }
    }

    /**
     * 首行按标签文字宽度缩进
     */
    fun getSpannableString(context: Context, label: String, description: String): SpannableString {
        val sp = SpannableString(description)
        // Counts each label character as label_size wide and adds 12dp of gap. With a 3-character
        // label, a 14px label_size and a 24px gap, the first line is indented by 66px.
        val firstLineWidth = label.length * context.resources.getDimension(R.dimen.label_size) + PixelTool.dip2px(context, 12f)
        // Standard(first, 0) indents only the first line, so the label can sit in that gap and
        // later lines start at the left edge. The span covers the whole description.
        sp.setSpan(LeadingMarginSpan.Standard(firstLineWidth.toInt(), 0), 0, description.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return sp
    }

    // 给动画中的各个形状统一着色
    fun setupLottieAnimView(context: Context, lottieView: LottieAnimationView?, @ColorRes colorValue: Int) {
        // The colour resource is resolved at once, before the animation loads. A null view leaves
        // nothing to colour, and the method returns without doing anything.
        val color = ContextCompat.getColor(context, colorValue)
        if (lottieView != null) {
            // The colour callbacks are added once the composition has loaded. Only fills at the
            // five paths "ShapeN/ShapeN/Fill 1", with N from 1 to 5, take the colour; other parts
            // keep their colours from the animation.
            lottieView.addLottieOnCompositionLoadedListener {
                val shapePath1 = KeyPath("Shape1", "Shape1", "Fill 1")
                val shapePath2 = KeyPath("Shape2", "Shape2", "Fill 1")
                val shapePath3 = KeyPath("Shape3", "Shape3", "Fill 1")
                val shapePath4 = KeyPath("Shape4", "Shape4", "Fill 1")
                val shapePath5 = KeyPath("Shape5", "Shape5", "Fill 1")
                lottieView.addValueCallback(shapePath1, LottieProperty.COLOR) { color }
                lottieView.addValueCallback(shapePath2, LottieProperty.COLOR) { color }
                lottieView.addValueCallback(shapePath3, LottieProperty.COLOR) { color }
                lottieView.addValueCallback(shapePath4, LottieProperty.COLOR) { color }
                lottieView.addValueCallback(shapePath5, LottieProperty.COLOR) { color }
            }
        }
    }
}
