/*
 * Callback that reports how many apps are currently selected.
 */
package com.tencent.southpole.appstore.adapter

interface OnAppSelected {
    fun onSelected(count : Int)
}
