/*
 * A RecyclerView decoration that draws nothing itself; on each draw pass it reads the tag of the
 * first visible item and sends it to CheckListener whenever it differs from the shared currentTag.
 * When the last adapter item is visible and clickLeft is false, it also reports the index tagCount
 * - 1. currentTag and clickLeft live in the companion object, so every instance shares them, and
 * callers update them through setCurrentTag and setClick. setData and setTagCount must be called
 * before drawing, because onDrawOver indexes mDatas by layout position.
 */
package com.tencent.southpole.appstore.widget.coupleView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * mDatas is expected to match the list the adapter shows, position for position.
 */
class CoupleItemDecoration(context: Context, mDatas: List<RightBean>?) : RecyclerView.ItemDecoration() {
    private var mDatas: List<RightBean>? = null
    private val mInflater: LayoutInflater
    private val mTitleHeight: Int
    private var tagCount: Int = 0
    private var mCheckListener: CheckListener? = null

    init {
        this.mDatas = mDatas
        val mTextPaint = Paint()
        // The title height is 30dp converted to pixels; for example, at a density of 3 it becomes
        // 90 px.
        mTitleHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, context.resources.displayMetrics).toInt()
        val mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, context.resources.displayMetrics)
        mTextPaint.textSize = mTextSize.toInt().toFloat()
        mTextPaint.isAntiAlias = true
        mInflater = LayoutInflater.from(context)
    }

    internal fun setCheckListener(checkListener: CheckListener?) {
        this.mCheckListener = checkListener
    }

    //    setData	更新右侧的数据
//    mDatas	右侧的bean集合
    fun setData(mDatas: List<RightBean>): CoupleItemDecoration {
        this.mDatas = mDatas
        return this
    }

    //    设置右侧的标签个数
    fun setTagCount(num: Int) {
        tagCount = num
    }

    // 根据右侧滑动到的位置，通知左侧选中对应的标签
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The layout manager must be a GridLayoutManager or the cast throws; the second cast then
        // succeeds because GridLayoutManager extends LinearLayoutManager.
        val gridLayoutManager = parent.layoutManager as GridLayoutManager
        val spanSizeLookup = gridLayoutManager.spanSizeLookup
        val linearLayoutManager = parent.layoutManager as LinearLayoutManager
        val firstPosition = linearLayoutManager.findFirstVisibleItemPosition()
        val lastPosition = linearLayoutManager.findLastVisibleItemPosition()
        // This returns early when nothing is visible, such as for an empty list.
        if (firstPosition == RecyclerView.NO_POSITION || lastPosition == RecyclerView.NO_POSITION)
            return
        val spanSize = spanSizeLookup.getSpanSize(firstPosition)
        var canvasTranslateY = 0
        val viewHolder = parent.findViewHolderForLayoutPosition(firstPosition)
        val child = viewHolder!!.itemView
        val tag = mDatas!![firstPosition].tag
        // For items with a span size of 1 whose bottom edge sits above mTitleHeight, the offset is
        // negative; for example, height 100, top -80 and title 90 give 20 - 90 = -70.
        if (spanSize == 1) {
            if (child.height + child.top < mTitleHeight) {
                c.save()
                canvasTranslateY = child.height + child.top - mTitleHeight
                c.translate(0f, canvasTranslateY.toFloat())
            }
        }
        if (canvasTranslateY != 0) {
            c.restore()
        }
        // Reporting only on a change keeps repeated frames within one section from calling the
        // listener again; the tag must parse as an integer or Integer.valueOf throws.
        if (!TextUtils.equals(tag, currentTag)) {
            currentTag = tag
            val tagIndex = Integer.valueOf(tag)
            mCheckListener?.check(tagIndex, false)
        }
        // This runs on every frame while the end of the list is in view.
        if (mDatas!!.size - 1 == lastPosition && !clickLeft) {
            mCheckListener?.check(tagCount - 1, false)
        }
    }

    companion object {
        var currentTag = "0"
        var clickLeft = false
        fun setCurrentTag(currentTag: String, isClick: Boolean) {
            CoupleItemDecoration.currentTag = currentTag
        }
        fun setClick(isClick: Boolean) {
            clickLeft = isClick
        }
    }
}
