/*
 * Lists the style resources that setStyle can apply to a DownloadProgressButtonV3.
 */
package com.tencent.southpole.common.ui.widget.download

import com.tencent.southpole.widgets.R

enum class ButtonV3Style(val defaultStyleableRes: Int) {
    BASE_3(R.style.ButtonBase3),
    BASE_1(R.style.ButtonBase1),
    LIGHT_3(R.style.ButtonLight3)
}
