package com.tencent.southpole.common.ui.extentions

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Format mill time to Date by [template]
 */
fun Long.formatToDate(template: String): String = SimpleDateFormat(template).format(Date(this))
