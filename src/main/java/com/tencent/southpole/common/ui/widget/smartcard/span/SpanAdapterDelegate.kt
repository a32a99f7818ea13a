/*
 * Gives clickable delegates a grid span width, one column by default, which SpanSmartAdapter reads
 * for each position when laying out a grid.
 */
package com.tencent.southpole.common.ui.widget.smartcard.span

import androidx.recyclerview.widget.RecyclerView

import com.tencent.southpole.common.ui.widget.smartcard.base.delegate.ClickableAdapterDelegate

abstract class SpanAdapterDelegate<T, VH : RecyclerView.ViewHolder> : ClickableAdapterDelegate<T, VH> {

    var spanSize = 1

    constructor() : super()
    constructor(tag: String) : super(tag)
}
