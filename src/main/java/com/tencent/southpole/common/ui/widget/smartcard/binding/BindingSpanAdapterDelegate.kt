/*
 * Works like the binding delegate, but on the span base and with no timing logs or configure hook.
 * It inflates the data-binding layout, unwraps InnerCardData to its data, calls setVariable, then
 * applies pending bindings at once.
 */
package com.tencent.southpole.common.ui.widget.smartcard.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.tencent.southpole.common.ui.widget.smartcard.base.InnerCardData
import com.tencent.southpole.common.ui.widget.smartcard.span.SpanAdapterDelegate

abstract class BindingSpanAdapterDelegate<T> : SpanAdapterDelegate<T, BindingViewHolder> {
  override fun onCreateViewHolder(parent: ViewGroup): BindingViewHolder {
    val binding: ViewDataBinding = DataBindingUtil.inflate(
      LayoutInflater.from(parent.context),
      getLayoutRes(),
      parent,
      false,
    )
    val rootView = binding.root
    return BindingViewHolder(rootView).also { viewHolder ->
      viewHolder.setBinding(binding)
    }
  }

  override fun onBindViewHolder(holder: BindingViewHolder, adapterPosition: Int, item: T) {
    // diffData is true only when the holder's last item differs from this one by equals; the new
    // item is then stored on the holder.
    val diffData = if (holder.lastDisplayInfo != item) {
      holder.lastDisplayInfo = item
      true
    } else {
      false
    }
    super.onBindViewHolder(holder, adapterPosition, item)
    if (item is InnerCardData) {
      setVariable(holder.getBinding(), item.data as T, adapterPosition, diffData)
    } else {
      setVariable(holder.getBinding(), item, adapterPosition, diffData)
    }
    holder.getBinding<ViewDataBinding>().executePendingBindings()
  }

  abstract fun getLayoutRes(): Int

  abstract fun setVariable(
    binding: ViewDataBinding,
    item: T,
    adapterPosition: Int,
    diffData: Boolean,
  )

  constructor(tag: String) : super(tag)

  constructor() : super()
}
