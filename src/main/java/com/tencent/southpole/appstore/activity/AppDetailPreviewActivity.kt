/*
 * Shows a list of image URLs as swipeable full-screen pages on a black background, with a
 * current/total counter at the bottom. onCreate fills the shared pictures list from readPictures,
 * which a subclass overrides to read another extra. It then builds the views in code, attaches
 * PhotoAdapter and selects the starting page. pictures, root and viewPager are open to subclasses,
 * so they can edit the list and add views; after changing pictures, a subclass must notify the
 * adapter and call updateIndicator.
 */
package com.tencent.southpole.appstore.activity

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.tencent.southpole.appstore.R

/**
 * Full-screen screenshot pager. Extras: "photoUrl" (the pictures) and "position" (the one to
 * open, whose index is also its shared-element transition name). A tap closes it.
 */
open class AppDetailPreviewActivity : AppCompatActivity() {

    protected val pictures = ArrayList<String>()
    protected lateinit var root: FrameLayout
    protected lateinit var viewPager: ViewPager
    private lateinit var indicator: TextView

    protected open fun readPictures(): ArrayList<String>? = intent.getStringArrayListExtra("photoUrl")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra yields an empty list rather than a crash; the pager then has no pages
        // and the counter stays blank.
        pictures.addAll(readPictures() ?: arrayListOf())
        root = FrameLayout(this)
        root.setBackgroundColor(Color.BLACK)
        viewPager = ViewPager(this)
        root.addView(viewPager, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        indicator = TextView(this)
        indicator.setTextColor(Color.WHITE)
        root.addView(indicator, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        ).apply { bottomMargin = (32 * resources.displayMetrics.density).toInt() })
        setContentView(root)

        viewPager.adapter = PhotoAdapter()
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateIndicator()
            }
        })
        // Skipped when empty because coerceIn(0, -1) would throw for an empty range. Otherwise an
        // out-of-range position is clamped: position 9 with 4 pictures opens index 3.
        if (pictures.isNotEmpty()) {
            viewPager.currentItem = intent.getIntExtra("position", 0).coerceIn(0, pictures.size - 1)
        }
        // Needed because onPageSelected does not fire when the starting page is 0, the pager's
        // initial item, so the counter would otherwise stay empty.
        updateIndicator()
    }

    protected fun updateIndicator() {
        // A 1-based counter: page index 2 of 5 pictures reads 3/5.
        indicator.text = if (pictures.isEmpty()) "" else "${viewPager.currentItem + 1}/${pictures.size}"
    }

    private inner class PhotoAdapter : PagerAdapter() {
        override fun getCount(): Int = pictures.size

        /**
         * Each page's key object is the ImageView itself, as returned by instantiateItem.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        // pages are rebuilt after a picture is removed
        override fun getItemPosition(obj: Any): Int = POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val image = ImageView(container.context)
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            // The name is the page index as a string, matching the name the opening screen gives
            // the tapped thumbnail, so the shared-element animation pairs the two.
            image.transitionName = "$position"
            // finishAfterTransition runs the shared-element animation back to the thumbnail before
            // the activity closes.
            image.setOnClickListener { finishAfterTransition() }
            Glide.with(image).load(pictures[position]).placeholder(R.drawable.detail_snapshot_default).into(image)
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return image
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }
}
