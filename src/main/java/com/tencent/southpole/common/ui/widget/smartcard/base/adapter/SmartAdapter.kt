/*
 * Keeps header, data and footer items in three lists and shows them as one run of adapter
 * positions: headers first, then data, then footers. Header and footer changes apply at once on
 * the calling thread. Data changes are posted to one shared background HandlerThread, where each
 * item goes through convertDataType. They are then posted to the main thread, which changes the
 * list and sends the matching notify call. Both hops use single loopers in FIFO order, so data
 * operations queued from one thread take effect in call order. After onDestroy they do nothing.
 */
package com.tencent.southpole.common.ui.widget.smartcard.base.adapter

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

import com.tencent.southpole.common.utils.log.Log

/**
 * Adapter positions are mapped as [0, headerCount) to headers, then dataCount data items, then
 * footers. Every notify call below turns a list index into an adapter position by adding the
 * counts of the sections before it.
 */
open class SmartAdapter : AbsSmartAdapter {

    /**
     * 数据集变更监听器
     * 此回调执行于主线程
     */
    public interface SetDataListener {
        /**
         * 数据集变更成功
         */
        fun onDataSetSucceed()
    }

    constructor() : super()
    constructor(delegatesManager: AdapterManager) : super(delegatesManager)

    companion object {
        val TAG = "SmartAdapter"
        /**
         * 负责SmartAdapter数据集变更的HandlerThread
         */
        val smartAdapterDataConventThread = HandlerThread("SmartAdapterDataConventThread").apply { start() }
    }

    /**
     * 列表数据、头部数据与尾部数据
     */
    private val dataItems = mutableListOf<Any>()
    private val headerItems = mutableListOf<Any>()
    private val footerItems = mutableListOf<Any>()

    /**
     * IO（数据转化）线程Handler
     */
    private var dataConvertHandler: Handler? = Handler(smartAdapterDataConventThread.looper)
    /**
     * 主线程Handler
     */
    private var mainHandler: Handler? = Handler(Looper.getMainLooper())

    fun getDataCount() = dataItems.size

    fun getHeaderCount() = headerItems.size

    fun getFooterCount() = footerItems.size

    /**
     * 设置头部数据
     * 更新操作会触发所有列表Item刷新
     */
    fun setHeaderItem(headerItem: Any) {
        // Replaces the whole header section, so a full refresh is sent instead of a ranged notify.
        headerItems.clear()
        headerItems.add(headerItem)
        notifyDataSetChanged()
    }

    /**
     * 设置头部数据
     * 更新操作会触发所有列表Item刷新
     */
    fun setHeaderItems(headerItems: List<Any>) {
        this.headerItems.clear()
        // filterNotNull drops nulls that Java callers can still pass despite the non-null element
        // type.
        this.headerItems.addAll(headerItems.filterNotNull())
        notifyDataSetChanged()
    }

    /**
     * 在headerItems的尾部添加一个数据
     */
    fun addHeaderItem(headerItem: Any) {
        addHeaderItem(getHeaderCount(), headerItem)
    }

    /**
     * 在headerItems指定位置的前面插入一个数据
     *
     * @param position   指定位置:0<=position<=headerItems.size
     * @param headerItem 要插入的数据
     */
    fun addHeaderItem(position: Int = getHeaderCount(), headerItem: Any) {
        headerItems.add(position, headerItem)
        // Headers come first, so a header list index is also its adapter position.
        notifyItemRangeInserted(position, 1)
    }

    /**
     * 在headerItems的尾部添加元素集合
     */
    fun addHeaderItems(headerItems: List<Any>) {
        addHeaderItems(getHeaderCount(), headerItems)
    }

    /**
     * 在headerItems指定位置插入元素集合
     *
     * @param position    指定位置:0<=position<=headerItems.size
     * @param headerItems 要插入的元素列表
     */
    fun addHeaderItems(position: Int = getHeaderCount(), headerItems: List<Any>) {
        this.headerItems.addAll(position, headerItems.filterNotNull())
        notifyItemRangeInserted(position, headerItems.size)
    }

    /**
     * 设置尾部数据
     * 更新操作会触发所有列表Item刷新
     */
    fun setFooterItem(footerItem: Any) {
        footerItems.clear()
        footerItems.add(footerItem)
        notifyDataSetChanged()
    }

    /**
     * 设置尾部数据
     * 更新操作会触发所有列表Item刷新
     */
    fun setFooterItems(footerItems: List<Any>) {
        this.footerItems.clear()
        this.footerItems.addAll(footerItems.filterNotNull())
        notifyDataSetChanged()
    }

    /**
     * 在footerItems的尾部添加一个数据
     */
    fun addFooterItem(footerItem: Any) {
        addFooterItem(getFooterCount(), footerItem)
    }

    /**
     * 在footerItems指定位置的前面插入一个数据
     *
     * @param position   指定位置:0<=position<=footerItems.size
     * @param footerItem 要插入的数据
     */
    fun addFooterItem(position: Int, footerItem: Any) {
        // Example: with 2 headers and 5 data items, inserting at footer position 1 notifies
        // adapter position 2 + 5 + 1 = 8.
        footerItems.add(position, footerItem)
        notifyItemRangeInserted(getHeaderCount() + getDataCount() + position, 1) //Footer位于Header与列表数据之后
    }

    /**
     * 在footerItems的尾部添加元素集合
     */
    fun addFooterItems(footerItems: List<Any>) {
        addFooterItems(getFooterCount(), footerItems)
    }

    /**
     * 在footerItems指定位置插入元素集合
     *
     * @param position    指定位置:0<=position<=footerItems.size
     * @param footerItems 要插入的元素列表
     */
    fun addFooterItems(position: Int, footerItems: List<Any>) {
        this.footerItems.addAll(position, footerItems.filterNotNull())
        notifyItemRangeInserted(getHeaderCount() + getDataCount() + position, footerItems.size) //Footer位于Header与列表数据之后
    }

    /**
     * 设置列表数据
     * [setDataListener]此处理结果触发线程为主线程
     * 更新操作会触发所有列表Item刷新
     */
    fun setDataItems(dataItems: List<Any>, setDataListener: SetDataListener? = null) {
        // Conversion runs off the main thread. The list itself is changed only in the main-thread
        // post, so the adapter never sees a half-built data set.
        dataConvertHandler?.post {
            val convertResult = mutableListOf<Any>()
            // Nulls are dropped before indexing, so convertDataType gets each item's index in the
            // final list, not its index in the argument.
            dataItems.filterNotNull().forEachIndexed { index, data ->
                convertResult.add(convertDataType(data, index))
            }
            mainHandler?.post {
                try {
                    this.dataItems.clear()
                    this.dataItems.addAll(convertResult)
                    notifyDataSetChanged()
                } catch (e: Exception) {
                    Log.e(TAG, "setDataItems error:$e")
                }
                setDataListener?.onDataSetSucceed()
            }
        }
    }

    /**
     * 刷新列表指定position
     */
    fun updateItem(position: Int, item: Any) {
        // The item is converted with its data index, not its adapter position.
        dataConvertHandler?.post {
            val convertResult = convertDataType(item, position)
            mainHandler?.post {
                try {
                    dataItems.removeAt(position)
                    dataItems.add(position, convertResult)
                    // Example: with 3 headers, data position 2 is refreshed at adapter position 5.
                    // An out-of-range position throws inside the try and is only logged.
                    notifyItemChanged(getHeaderCount() + position)
                } catch (e: Exception) {
                    Log.e(TAG, "updateItem error:$e")
                }
            }
        }
    }

    /**
     * 在列尾插入单个数据
     * 更新操作为局部刷新
     */
    fun addDataItem(item: Any) {
        addDataItem(getDataCount(), item)
    }

    /**
     * 在列表中插入单个数据
     * 更新操作为局部刷新
     */
    fun addDataItem(position: Int = getDataCount(), item: Any) {
        // A single item is wrapped in a list so that it uses the same convert-then-insert path as
        // a batch.
        addDataItems(position, listOf(item))
    }

    /**
     * 在列表尾部追加元素
     * [setDataListener]此处理结果触发线程为主线程
     * 更新操作为局部刷新
     */
    fun addDataItems(dataItems: List<Any>, setDataListener: SetDataListener? = null) {
        addDataItems(getDataCount(), dataItems, setDataListener)
    }

    /**
     * 在列表中添加元素, position为数据转换与局部刷新的起始位置
     * [setDataListener]此处理结果触发线程为主线程
     * 更新操作为局部刷新
     */
    private fun addDataItems(position: Int = getDataCount(), dataItems: List<Any>, setDataListener: SetDataListener? = null) {
        dataConvertHandler?.post {
            val convertResult = mutableListOf<Any>()
            dataItems.filterNotNull().forEachIndexed { index, data ->
                convertResult.add(convertDataType(data, position + index))
            }
            mainHandler?.post {
                try {
                    this.dataItems.addAll(position, convertResult)
                    // The ranged notify uses the converted count, which leaves out any dropped
                    // nulls.
                    notifyItemRangeInserted(getHeaderCount() + position, convertResult.size)
                } catch (e: Exception) {
                    Log.e(TAG, "addDataItems error:$e")
                }
                /*
                 * 延迟50毫秒回调
                 */
                mainHandler?.postDelayed({
                    // The listener is posted after the insert and its notify call, so it runs in a
                    // later main-loop pass than the insert.
                    setDataListener?.onDataSetSucceed()
                }, 50L)
            }
        }
    }

    /**
     * 移动Item位置
     */
    fun moveDataItem(fromPosition: Int, toPosition: Int) {
        // No conversion is needed here, but posting through the background handler first queues
        // the move behind any pending conversions, so it sees the list those earlier calls
        // produce.
        dataConvertHandler?.post {
            mainHandler?.post {
                // The item is inserted at toPosition of the list without it, so it ends at
                // toPosition. For example, moving from 1 to 4 removes index 1 and inserts at 4.
                try {
                    dataItems.add(toPosition, dataItems.removeAt(fromPosition))
                    notifyItemMoved(getHeaderCount() + fromPosition, getHeaderCount() + toPosition)
                } catch (e: Exception) {
                    Log.e(TAG, "moveDataItem error:$e")
                }
            }
        }
    }

    /**
     * 删除指定item
     */
    fun removeDataItem(dataItem: Any) {
        dataConvertHandler?.post {
            mainHandler?.post {
                try {
                    // indexOf matches by equals and finds only the first equal item. -1 means no
                    // match, and then nothing is removed.
                    val position = dataItems.indexOf(dataItem)
                    if (position != -1 && position <= getDataCount()) {
                        removeData(position, 1)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "removeDataItem error:$e")
                }
            }
        }
    }

    /**
     * 删除指定位置的元素
     */
    @JvmOverloads
    fun removeDataItemAt(position: Int, itemCount: Int = 1) {
        // Like the move, this goes through the background queue first to keep its order relative
        // to pending inserts and updates.
        dataConvertHandler?.post {
            mainHandler?.post {
                try {
                    removeData(position, itemCount)
                } catch (e: Exception) {
                    Log.e(TAG, "removeDataItemAt error:$e")
                }
            }
        }
    }

    private fun removeData(position: Int, itemCount: Int) {
        if (itemCount > 0) {
            for (i in 0 until itemCount) {
                // Each removal shifts later items down, so the same index is removed repeatedly.
                // Example: position 2 with count 3 removes original indexes 2, 3 and 4.
                dataItems.removeAt(position)
            }
        }
        // The range starts after the headers. Callers run this inside a try, so an out-of-range
        // index is only logged.
        notifyItemRangeRemoved(getHeaderCount() + position, itemCount)
    }

    /**
     * 获取列表的数据
     * 此处获取不包含Header与Footer数据
     * 此处获取的数据改动会影响SmartAdapter
     */
    fun getDataItems() = dataItems

    /**
     * 获取列表的Header
     */
    fun getHeaderItems() = headerItems

    /**
     * 获取列表的Footer
     */
    fun getFooterItems() = footerItems

    /**
     * 获取Item
     */
    override fun getItem(position: Int): Any? {
        // Example: with 2 headers and 3 data items, position 4 gives dataItems[2] and position 5
        // gives footerItems[0]. A position at or past getItemCount throws from the footer list.
        return when {
            position < getHeaderCount() -> {
                headerItems[position]
            }
            position - getHeaderCount() < getDataCount() -> {
                dataItems[position - getHeaderCount()]
            }
            else -> {
                footerItems[position - getHeaderCount() - getDataCount()]
            }
        }
    }

    /**
     * The total is the sum of the three sections, which matches the position mapping in getItem.
     */
    override fun getItemCount() = getHeaderCount() + getDataCount() + getFooterCount()

    private fun clearData() {
        dataItems.clear()
    }

    private fun clearHeader() {
        headerItems.clear()
    }

    private fun clearFooter() {
        footerItems.clear()
    }

    /**
     * 集合全部清空
     */
    fun clearAllData() {
        // Unlike the header and footer setters, this clear is queued. Headers and footers stay
        // visible until the pending data operations ahead of it have run.
        dataConvertHandler?.post {
            mainHandler?.post {
                try {
                    clearData()
                    clearHeader()
                    clearFooter()
                    notifyDataSetChanged()
                } catch (e: Exception) {
                    Log.e(TAG, "clearAllData error:$e")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This removes only the messages posted through this adapter's handlers, so other
        // adapters' work on the shared thread is left alone. The thread keeps running.
        dataConvertHandler?.removeCallbacksAndMessages(null)
        mainHandler?.removeCallbacksAndMessages(null)
        dataConvertHandler = null
        mainHandler = null
    }
}
