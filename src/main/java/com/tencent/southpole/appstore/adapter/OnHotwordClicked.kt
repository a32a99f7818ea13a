/*
 * Callback for a hotword tap, carrying its text, a type code and its position.
 */
package com.tencent.southpole.appstore.adapter

interface OnHotwordClicked {
    fun onClicked(text: String, type: Int, position: Int)
}
