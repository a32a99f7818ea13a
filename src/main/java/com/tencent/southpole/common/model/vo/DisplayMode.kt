/*
 * Two display modes, DEFAULT and ENHANCE, carrying no extra data.
 */
package com.tencent.southpole.common.model.vo

enum class DisplayMode() {
    DEFAULT,
    ENHANCE
}
