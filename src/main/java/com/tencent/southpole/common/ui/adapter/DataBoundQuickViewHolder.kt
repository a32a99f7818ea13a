/*
 * Gives a row's data binding by reading the tag that DataBoundBaseQuickAdapter.getItemView stored
 * on the root view.
 */
package com.tencent.southpole.common.ui.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.southpole.common.R

class DataBoundQuickViewHolder(view: View) : BaseViewHolder(view) {
    /**
     * The cast throws for rows whose root has no binding tag, such as header views.
     */
    val binding: ViewDataBinding
        get() = itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
}
