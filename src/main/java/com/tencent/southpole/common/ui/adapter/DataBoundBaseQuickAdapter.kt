/*
 * Keeps a BaseQuickAdapter's item list in step with an OptAsyncListDiffer, so list changes are
 * diffed instead of applied directly. The mutators addData, setData, replaceData, remove and
 * setNewData are overridden to forward to listDiffer. listDiffer reports the resulting changes
 * through listUpdateCallBack, which applies them to mData through the base adapter's own methods
 * and notifications. Counts and lookups read listDiffer.currentList. Rows inflated from the main
 * layout carry their data binding as a view tag, and subclasses fill them in bind.
 */
package com.tencent.southpole.common.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tencent.reflectionutils.ReflectUtils
import com.tencent.southpole.common.R
import com.tencent.southpole.common.ui.base.AppExecutors
import com.tencent.southpole.common.utils.log.Log

abstract class DataBoundBaseQuickAdapter<T, V : ViewDataBinding>(
    @LayoutRes layoutResId: Int,
    config: AsyncDifferConfig<T>,
    appExecutors: AppExecutors
) : BaseQuickAdapter<T, DataBoundQuickViewHolder>(layoutResId, null) {
    /**
     * Applies listDiffer's change reports to mData. It is declared before listDiffer, so it is
     * already set when listDiffer's initializer passes it in; the callback reads listDiffer only
     * when it is called.
     */
    private val listUpdateCallBack = object : ListUpdateCallback {
        override fun onChanged(position: Int, count: Int, payload: Any?) {
            // The range is non-empty only when count is positive, and each changed slot is
            // overwritten with the item listDiffer now holds at that index.
            if (position < position + count) {
                for (index in position until position + count) {
                    mData[index] = listDiffer.currentList[index]
                }
            }
            notifyItemRangeChanged(position, count, payload)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            // Takes the item out and reinserts it, shifting the items between them, then tells
            // RecyclerView the item moved.
            mData.add(toPosition, mData.removeAt(fromPosition))
            notifyItemMoved(fromPosition, toPosition)
        }

        override fun onInserted(position: Int, count: Int) {
            // The inserted items are read from the same indexes of listDiffer's current list, then
            // added to mData through superAddData.
            val insertedList = listDiffer.currentList.subList(position, position + count)
            superAddData(position, insertedList)
        }

        override fun onRemoved(position: Int, count: Int) {
            for (index in position until position + count) {
                // 每次删除之后，后面的元素会顶到当前 position，所以每次删除 position 位置上的就可以了
                superRemove(position)
            }
        }

    }

    constructor(
        @LayoutRes layoutResId: Int,
        appExecutors: AppExecutors,
        diffCallback: DiffUtil.ItemCallback<T>
    ) : this(
        layoutResId,
        AsyncDifferConfig.Builder(diffCallback)
            .setBackgroundThreadExecutor(appExecutors.diskIO()).build(), appExecutors
    )

    private val listDiffer: OptAsyncListDiffer<T> = OptAsyncListDiffer(
        listUpdateCallBack,
        config,
        appExecutors.mainThread()
    )


    override fun getItemCount(): Int {
        // While the empty view is shown, the base count is used. Otherwise data rows come from
        // listDiffer, so 1 header, 5 items and a load-more row give 7.
        return if (emptyViewCount == 1) super.getItemCount() else {
            // clone from the origin method: getItemCount
            headerLayoutCount + listDiffer.currentList.size + footerLayoutCount + loadMoreViewCount
        }
    }

    override fun getItem(position: Int): T? {
        // The position is a data index without headers, and an index out of range returns null
        // instead of throwing.
        return if (position >= 0 && position < listDiffer.currentList.size) listDiffer.currentList[position] else null
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        if (layoutResId != mLayoutResId) {
            return super.getItemView(layoutResId, parent)
        }
        val binding = DataBindingUtil.inflate<V>(mLayoutInflater, layoutResId, parent, false)
        // The binding is stored on the root under the tag that DataBoundQuickViewHolder.binding
        // reads back. Layouts inflated by super get no such tag.
        binding.root.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
        return binding.root
    }

    /**
     * Binding data to item view.
     *
     * @param binding the binding object  for this item view
     * @param item    the item data object for this item view
     */
    protected abstract fun bind(binding: V, item: T, position: Int)
    /**
     * Left empty because data rows are bound in newConvert, which onBindViewHolder calls.
     */
    override fun convert(viewHolder: DataBoundQuickViewHolder, item: T) {}

    @SuppressLint("ClickableViewAccessibility")
    fun setItemChildClickable(view: View, position: Int) {
        view.let {
            if (it.isClickable.not()) {
                it.isClickable = true
            }
            // Replaces any click listener the view had and reports the position given here to
            // onItemChildClickListener.
            it.setOnClickListener {
                onItemChildClickListener?.onItemChildClick(this, it, position)
            }
        }
    }

    private fun newConvert(viewHolder: DataBoundQuickViewHolder?, item: T, position: Int) {
        if (viewHolder == null) {
            Log.e("view holder is null for item : $item")
            return
        }
        val binding = viewHolder.binding
        // Unchecked cast that relies on the row having been inflated by getItemView with binding
        // type V.
        bind(binding as V, item, position)
        // Applies the bound values right away instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    override fun onBindViewHolder(holder: DataBoundQuickViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // autoUpFetch, autoLoadMore, mLoadMoreView and the load-more view's convert are resolved
        // by name at run time, so these strings must match the base library's members.
        ReflectUtils.on(this).call<Unit>("autoUpFetch", position)
        ReflectUtils.on(this).call<Unit>("autoLoadMore", position)

        when (holder.itemViewType) {
            BaseQuickAdapter.LOADING_VIEW -> ReflectUtils.on(this).get<Any>("mLoadMoreView")
                .run { ReflectUtils.on(this).call<Unit>("convert", holder) }
            BaseQuickAdapter.HEADER_VIEW, BaseQuickAdapter.FOOTER_VIEW, BaseQuickAdapter.EMPTY_VIEW -> {
            }
            else -> newConvert(holder, getItem(position - headerLayoutCount)!!, position)
        }
    }

    /**
     * Counts mData, which the update callback keeps in step with listDiffer, and gives 0 for null
     * or empty.
     */
    fun getDataItemCount(): Int = if (mData.isNullOrEmpty()) 0 else mData.size

    /**
     * Works the same as setNewData: it clears the base data, then hands the new list to listDiffer
     * for diffing.
     */
    fun submitList(list: List<T>?) {
        super.setNewData(null)
        listDiffer.setNewData(list)
    }

    /**
     * superAddData and superRemove reach the base methods that the overrides below hide. The
     * update callback uses them to change mData without looping back into listDiffer.
     */
    fun superAddData(position: Int, newData: Collection<T>) {
        super.addData(position, newData)
    }

    fun superRemove(position: Int) {
        super.remove(position)
    }

    /**
     * Each mutator from here on forwards to listDiffer, and mData follows when listDiffer reports
     * back through listUpdateCallBack.
     */
    override fun addData(data: T) {
        listDiffer.addData(data)
    }

    override fun addData(newData: Collection<T>) {
        listDiffer.addData(newData)
    }

    override fun addData(position: Int, newData: Collection<T>) {
        listDiffer.addData(position, newData)
    }

    override fun addData(position: Int, data: T) {
        listDiffer.addData(position, data)
    }

    override fun setNewData(data: MutableList<T>?) {
        // 先清空 quickAdapter 自身的数据，再交给 listDiffer 差分处理
        super.setNewData(null)
        listDiffer.setNewData(data)
    }

    override fun setData(index: Int, data: T) {
        listDiffer.setData(index, data)
    }

    override fun replaceData(data: Collection<T>) {
        listDiffer.replaceData(data)
    }

    override fun remove(position: Int) {
        listDiffer.remove(position)
    }
}
