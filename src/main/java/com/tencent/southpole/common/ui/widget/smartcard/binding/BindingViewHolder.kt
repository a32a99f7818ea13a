/*
 * Carries an item view's data binding, its last bound item, and the card id and name used for
 * exposure reports.
 */
package com.tencent.southpole.common.ui.widget.smartcard.binding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

  var lastDisplayInfo: Any? = null
  /**
   * JvmName gives these accessors other names, so they do not clash on the JVM with the getBinding
   * and setBinding methods below.
   */
  @get:JvmName("getBindingValue") @set:JvmName("setBindingValue") var binding: ViewDataBinding? = null
  var cardId: String = ""
  var cardName: String = ""

  fun <T : ViewDataBinding> getBinding(): T {
    return binding as T
  }

  fun setBinding(binding: ViewDataBinding) {
    this.binding = binding
  }
}
