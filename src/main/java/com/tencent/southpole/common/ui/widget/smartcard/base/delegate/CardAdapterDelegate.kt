package com.tencent.southpole.common.ui.widget.smartcard.base.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.southpole.common.ui.widget.smartcard.base.InnerCardData
import com.tencent.southpole.common.ui.widget.smartcard.base.SmartCardData

/**
 * 这是一个对[DelegateAdapter] 的简单封装。
 *
 */
abstract class CardAdapterDelegate<T, VH : RecyclerView.ViewHolder> {
  var tag: String = DEFAULT_TAG

  /**
   * An empty viewSource makes onViewAttachedToWindow in BindingAdapterDelegate take the source
   * from the hosting activity's class name.
   */
  var viewSource: String = ""

  /**
   * 包含[InnerCardData.tag]是否和[CardAdapterDelegate.tag]相等
   * 和类型判断等
   * @param item
   * @param position
   * @return
   */
  open fun isForViewType(item: T, position: Int): Boolean {
    // The default accepts every item, so subclasses sharing an adapter must override this to tell
    // their items apart.
    return true
  }

  /**
   * CardDelegate的构造函数。
   * 如果没有Xml布局，那么tag不需要设置
   * @param tag 子类对应的CardDelegate的Tag，用户要保证不同CardDelegate中Tag不相同，
   * 不然[viewType]获取到viewType有问题。
   */
  constructor(tag: String) {
    // An empty tag is rejected here because the empty string is DEFAULT_TAG, which would leave
    // viewType unparseable.
    if (tag.isEmpty()) {
      throw NullPointerException("The tag of " + javaClass.name + " is null.")
    }
    this.tag = tag
  }

  /**
   * 空构造
   */
  constructor()

  /**
   * The tag must hold a decimal integer, e.g. tag "12" gives viewType 12; a delegate built with
   * the empty constructor keeps DEFAULT_TAG and throws here on first read.
   */
  val viewType: Int
    get() = tag.toIntOrNull() ?: throw RuntimeException(
      "Cann't getViewType from tag "
        .plus(tag)
        .plus(", tag must be integer"),
    )

  abstract fun onCreateViewHolder(parent: ViewGroup): VH

  /**
   * MVC，MVP拓展
   *
   * @param holder
   * @param position
   * @param item
   */
  abstract fun onBindViewHolder(holder: VH, position: Int, item: T)

  /**
   * 支持局部刷新
   *
   * @param holder
   * @param adapterPosition
   * @param item
   */
  open fun onBindViewHolder(holder: VH, adapterPosition: Int, payloads: List<Any>, item: T) {
  }

  /**
   * 是否要修改位置就修改位置，这个数据有什么用，用户自己看着用。
   *
   * @param visible 当前View要显示与否
   */
  open fun setVisibility(visible: Boolean?) {
  }

  /**
   * 主Adapter绑定
   *
   * @param recyclerView
   */
  open fun onAttachedToRecyclerView(recyclerView: RecyclerView?) {}

  /**
   * 主Adapter解绑
   *
   * @param recyclerView
   */
  open fun onDetachedFromRecyclerView(recyclerView: RecyclerView?) {}

  /**
   * 拓展，没什么用。
   * @param holder
   */
  open fun onViewAttachedToWindow(holder: VH?) {
  }

  /**
   * 拓展，告诉咱们什么时候不显示这个View。主要在于Span优化处（可选）
   * @param holder
   */
  open fun onViewDetachedFromWindow(holder: VH?) {

  }

  /**
   * @return if this view cannot be recycled because of its state
   */
  open fun onFailedToRecycleView(holder: VH): Boolean {
    // Returning false leaves RecyclerView's default handling of a holder that failed to recycle
    // unchanged.
    return false
  }

  open fun onResume() {

  }

  open fun onPause() {

  }

  /**
   * 拓展，可以清除View中的引用。
   * @param holder
   */
  open fun onViewRecycled(holder: VH?) {
  }

  /**
   * DelegateAdapter 中不会调用，用于转换其他Adapter的变长汇总的SmartCardData数据
   * 如果 `T` 已经是[InnerCardData]或者其子类这个方法由于不进行类型转换，可不改动
   * @param cardPosition
   * @param item
   * @return
   */
  open fun convertDataType(cardPosition: Int, item: SmartCardData): InnerCardData {
    // Only tag, cardId, cardName and data are carried over into the new InnerCardData.
    return InnerCardData(item.tag, item.cardId, item.cardName).also { data ->
      data.data = item.data
    }
  }

  /**
   * 简单的拓展。在Fragment退出(或者其他时机)调用
   *
   */
  open fun onDestroy() {

  }

  companion object {
    const val DEFAULT_TAG = ""
  }
}
