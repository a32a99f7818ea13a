package com.tencent.southpole.common.ui.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.tencent.southpole.common.ui.base.AppExecutors

/**
 * A generic RecyclerView adapter that uses Data Binding & DiffUtil.
 *
 * @param <T> Type of the items in the list
 * @param <V> The type of the ViewDataBinding
 */
abstract class DataBoundListAdapter<T, V : ViewDataBinding> : ListAdapter<T, DataBoundViewHolder<V>> {

    /**
     * Diffs are worked out on the diskIO executor, off the main thread.
     */
    constructor(appExecutors: AppExecutors, diffCallback: DiffUtil.ItemCallback<T>) : super(
        AsyncDifferConfig.Builder<T>(diffCallback)
            .setBackgroundThreadExecutor(appExecutors.diskIO())
            .build())

    protected abstract fun createBinding(parent: ViewGroup): V

    /**
     * Binding data to item view.
     *
     * @param binding the binding object  for this item view
     * @param item    the item data object for this item view
     * @param position    the index of this item
     */
    protected abstract fun bind(binding: V, item: T, position: Int,
                                payloads: List<Any> = ArrayList())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder<V>
            =DataBoundViewHolder<V>(createBinding(parent))

    override fun onBindViewHolder(holder: DataBoundViewHolder<V>,
                                  position: Int) {
        // The plain bind path passes an empty payload list by default.
        bind(holder.binding, getItem(position), position)
        holder.binding.executePendingBindings()
    }

    override fun onBindViewHolder(holder: DataBoundViewHolder<V>,
                                  position: Int,
                                  payloads: MutableList<Any>) {
        // A non-empty payload list means a partial update, so bind may refresh only the changed
        // parts.
        bind(holder.binding, getItem(position), position, payloads)
        holder.binding.executePendingBindings()
    }
}
