/*
 * Inflates a data-binding layout for each new holder and binds items through the subclass's
 * setVariable. It also reports a card exposure each time a holder's view attaches to the window.
 * configureViewHolder runs once per created holder. Binding runs the parent click wiring first,
 * then unwraps InnerCardData and records its card id and name on the holder. Pending bindings are
 * then applied at once, and create and bind costs are logged at a level set by their duration.
 */
package com.tencent.southpole.common.ui.widget.smartcard.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.widget.smartcard.base.InnerCardData
import com.tencent.southpole.common.ui.widget.smartcard.base.delegate.ClickableAdapterDelegate
import com.tencent.southpole.common.utils.log.Log

abstract class BindingAdapterDelegate<T> : ClickableAdapterDelegate<T, BindingViewHolder> {
  override fun onCreateViewHolder(parent: ViewGroup): BindingViewHolder {
    val startTime = System.nanoTime()
    val binding: ViewDataBinding = DataBindingUtil.inflate(
      LayoutInflater.from(parent.context),
      getLayoutRes(),
      parent,
      false,
    )
    val rootView = binding.root
    return BindingViewHolder(rootView).also { viewHolder ->
      viewHolder.setBinding(binding)
      // Nanoseconds divided by 1,000,000 give whole milliseconds, truncated; 7,400,000 ns becomes
      // 7 ms, which falls in the warning branch below.
      val createViewTime = (System.nanoTime() - startTime) / 1000000;
      configureViewHolder(viewHolder)
      val createAndConfigureTime = (System.nanoTime() - startTime) / 1000000;
      // The configure cost is the difference between the two readings, so a 12 ms total after 9 ms
      // of inflation logs an error with a configure cost of 3 ms.
      if (createAndConfigureTime > 10) {
        Log.e(
          "CardDelegate-$tag",
          "onCreateViewHolder cost $createAndConfigureTime ms, configureViewHolder cost ${createAndConfigureTime - createViewTime} ms"
        )
      } else if (createAndConfigureTime > 5) {
        Log.w(
          "CardDelegate-$tag",
          "onCreateViewHolder cost $createAndConfigureTime ms, configureViewHolder cost ${createAndConfigureTime - createViewTime} ms"
        )
      } else {
        Log.v(
          "CardDelegate-$tag",
          "onCreateViewHolder cost $createAndConfigureTime ms, configureViewHolder cost ${createAndConfigureTime - createViewTime} ms"
        )
      }
    }
  }

  /**
   * holder，"调用setOnClickListener”，根据真实情况自定义修改
   *
   * @param holder
   */
  open fun configureViewHolder(holder: BindingViewHolder) {}

  override fun onBindViewHolder(holder: BindingViewHolder, adapterPosition: Int, item: T) {
    // diffData tells setVariable whether this holder last showed a different item, compared with
    // equals, so re-binding the same item can skip work; a new item is remembered here.
    val diffData = if (holder.lastDisplayInfo != item) {
      holder.lastDisplayInfo = item
      true
    } else {
      false
    }
    val bindingStartTime = System.nanoTime()
    super.onBindViewHolder(holder, adapterPosition, item)
    if (item is InnerCardData) {
      if (item.data != null) {
        // These holder fields are what onViewAttachedToWindow later reports as the card id and
        // name.
        holder.cardId = item.cardId
        holder.cardName = item.cardName
        setVariable(holder.getBinding(), item.data as T, adapterPosition, diffData)
      } else {
        Log.e(
          "CardDelegate-$tag",
          "item.data is null"
        )
      }
    } else {
      setVariable(holder.getBinding(), item, adapterPosition, diffData)
    }
    // executePendingBindings applies the new variable values now instead of waiting for the
    // scheduled binding pass.
    holder.getBinding<ViewDataBinding>().executePendingBindings()
    val bindingTime = (System.nanoTime() - bindingStartTime) / 1000000;
    if (bindingTime > 10) {
      Log.e("CardDelegate-$tag", "onBindViewHolder cost $bindingTime ms")
    } else if (bindingTime > 5) {
      Log.w("CardDelegate-$tag", "onBindViewHolder cost $bindingTime ms")
    } else {
      Log.v("CardDelegate-$tag", "onBindViewHolder cost $bindingTime ms")
    }
  }

  abstract fun getLayoutRes(): Int

  abstract fun setVariable(
    binding: ViewDataBinding,
    item: T,
    adapterPosition: Int,
    diffData: Boolean,
  )

  constructor() : super()

  constructor(tag: String) : super(tag)

  override fun onViewAttachedToWindow(holder: BindingViewHolder?) {
    super.onViewAttachedToWindow(holder)
    // If no viewSource is set and the view's context is an AppCompatActivity, the activity's short
    // class name is used as the card source.
    if (viewSource.isEmpty() && holder?.itemView?.context is AppCompatActivity) {
      val className = (holder?.itemView?.context as AppCompatActivity).localClassName.run {
        // Only the text after the last dot is kept, so "ui.MainActivity" becomes "MainActivity"; a
        // name with no dot is used as it is.
        val lastPointIndex: Int = this.lastIndexOf(".")
        if (lastPointIndex != -1) {
          substring(lastPointIndex + 1)
        } else{
          this
        }
      }
      UserActionReport.reportCardShow(
        cardType = tag,
        cardSource = className,
        cardId = holder?.cardId,
        cardPosition = holder?.adapterPosition.toString(),
        cardName = holder?.cardName,
      )
    } else {
      UserActionReport.reportCardShow(
        cardType = tag,
        cardSource = viewSource,
        cardId = holder?.cardId!!,
        cardPosition = holder?.adapterPosition.toString(),
        cardName = holder?.cardName,
      )
    }
  }
}
