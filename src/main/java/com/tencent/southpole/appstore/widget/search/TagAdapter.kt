/*
 * Holds a fixed list of items and builds one view per position. A null list acts as empty, so
 * getCount is 0 and no tags are added.
 */
package com.tencent.southpole.appstore.widget.search

import android.view.View

/**
 * Supplies the tag views of a TagFlowLayout, one per data item.
 */
abstract class TagAdapter<T>(datas: List<T>?) {

    private val tagDatas: List<T> = datas ?: emptyList()

    fun getCount(): Int = tagDatas.size

    fun getItem(position: Int): T = tagDatas[position]

    abstract fun getView(parent: FlowLayout, position: Int, t: T): View
}
