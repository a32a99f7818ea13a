/*
 * Adds click and long-click handling to each bound item view and passes events to hooks that
 * subclasses can override, first unwrapping SmartCardData to its data. clickable and longClickable
 * can block an event.
 */
package com.tencent.southpole.common.ui.widget.smartcard.base.delegate

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.southpole.common.ui.widget.smartcard.base.SmartCardData

abstract class ClickableAdapterDelegate<T, VH : RecyclerView.ViewHolder> :
  CardAdapterDelegate<T, VH> {

  override fun onBindViewHolder(holder: VH, adapterPosition: Int, item: T) {
    // The listener keeps the item from bind time, but reads the adapter position when the click
    // happens, so it reflects any moves made after binding.
    holder.itemView.setOnClickListener { view ->
      val position = getPosition(holder)
      if (clickable(position)) {
        when (item) {
          is SmartCardData -> onItemClick(view, (item as SmartCardData).data as T, position)
          else -> onItemClick(view, item, position)
        }
      }
    }
    holder.itemView.setOnLongClickListener { view ->
      val position = getPosition(holder)
      // When long-press is disabled this returns false, which leaves the event unconsumed.
      if (longClickable(position)) {
        when (item) {
          is SmartCardData -> onItemLongClick(view, (item as SmartCardData).data as T, position)
          else -> onItemLongClick(view, item, position)
        }
      } else false
    }
  }

  open fun onItemLongClick(view: View, item: T, position: Int): Boolean {
    return false
  }

  open fun onItemClick(view: View, item: T, position: Int) {}

  /**
   * 禁止当前条目点击。
   * @return true,可以点击。false:不会触发点击事件。
   */
  open fun clickable(position: Int): Boolean {
    return true
  }
  /**
   * 禁止当前条目长按。
   * @return true,可以长按。false:不会触发长按事件。
   */
  open fun longClickable(position: Int): Boolean {
    return true
  }

  constructor(tag: String) : super(tag)

  constructor() : super()

  private fun getPosition(holder: VH): Int {
    return holder.adapterPosition
  }
}
