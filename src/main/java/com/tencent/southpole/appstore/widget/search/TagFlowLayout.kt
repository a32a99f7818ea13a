/*
 * Setting adapter rebuilds all children at once. Old tags are removed, then one view per item is
 * added in order, each with a click handler that reports its position. The layout does not watch
 * the adapter, so data changes appear only after adapter is assigned again.
 */
package com.tencent.southpole.appstore.widget.search

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * FlowLayout filled from a TagAdapter; a tap on a tag goes to the OnTagClickListener.
 */
class TagFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlowLayout(context, attrs, defStyleAttr) {

    interface OnTagClickListener {
        fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean
    }

    private var onTagClickListener: OnTagClickListener? = null

    var adapter: TagAdapter<*>? = null
        set(value) {
            field = value
            changeAdapter()
        }

    fun setOnTagClickListener(listener: OnTagClickListener?) {
        onTagClickListener = listener
    }

    @Suppress("UNCHECKED_CAST")
    private fun changeAdapter() {
        removeAllViews()
        // A null adapter leaves the layout empty. The cast lets getItem's result go straight into
        // getView whatever the item type.
        val tagAdapter = adapter as TagAdapter<Any?>? ?: return
        for (i in 0 until tagAdapter.getCount()) {
            val tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i))
            // Each handler captures its own i and looks the listener up at click time. The Boolean
            // the listener returns is not used.
            tagView.setOnClickListener { onTagClickListener?.onTagClick(it, i, this) }
            addView(tagView)
        }
    }
}
