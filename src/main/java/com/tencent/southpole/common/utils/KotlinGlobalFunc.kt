package com.tencent.southpole.common.utils

import android.icu.text.SimpleDateFormat
import com.tencent.southpole.common.ui.base.BaseApplication
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date

/**
 * 金额转化为单位
 * @param amount
 * @return
 */
fun amountConversion(amount: Double): String {
    var value = amount.toString()
    // Exactly 1e6 or 1e8 fails both range checks and falls to the plain branch. 12345678 gives
    // 1234.5678; the remainder 5678 is at least 5000, so it rounds to 1234.57 and shows as
    // "1234万".
    if (amount > MILLIONS && amount < BILLION_MILLIONS) {
        val temp = amount / MILLIONARWAN
        val mod = amount % MILLIONARWAN
        val result = if (mod < MILLIONARWAN / 2) {
            formatNumber(temp, 2, false)!!
        } else {
            formatNumber(temp, 2, true)!!
        }
        // 舍入后恰好为一万万时以亿为单位
        value = if (result == MILLIONARWAN) {
            zeroFill(result / MILLIONARWAN) + BILLION_MILLIONS_RMB
        } else {
            zeroFill(result) + MILLIONARWAN_RMB
        }
    } else if (amount > BILLION_MILLIONS) {
        val temp = amount / BILLION_MILLIONS
        val mod = amount % BILLION_MILLIONS
        val result = if (mod < BILLION_MILLIONS / 2) {
            formatNumber(temp, 2, false)!!
        } else {
            formatNumber(temp, 2, true)!!
        }
        value = zeroFill(result) + BILLION_MILLIONS_RMB
    } else {
        value = zeroFill(amount)
    }
    return value
}

/**
 * 去掉数字的小数部分
 * @param number
 * @return
 */
fun zeroFill(number: Double): String {
    // Cuts at the first ".", so "12.99" becomes "12" and "-3.7" becomes "-3", with no rounding.
    var str: String = number.toString()
    if (str.indexOf(".") >= 0) {
        val index = str.indexOf(".")
        str = str.substring(0, index)
    }
    return str
}

/**
 * 保留指定位数的小数
 * @param number
 * @param decimal   保留的小数位数
 * @param rounding  是否四舍五入，否则直接舍去
 * @return
 */
fun formatNumber(number: Double, decimal: Int, rounding: Boolean): Double? {
    // BigDecimal(Double) keeps the exact binary value, so 1.005 is slightly below 1.005 and
    // HALF_UP gives 1.0.
    val bigDecimal = BigDecimal(number)
    return if (rounding) {
        bigDecimal.setScale(decimal, RoundingMode.HALF_UP).toDouble()
    } else {
        bigDecimal.setScale(decimal, RoundingMode.DOWN).toDouble()
    }
}

fun dp2px(dp: Int): Int {
    val scale = BaseApplication.getApplication().resources.displayMetrics.density
    // Truncates, so 3 dp at density 2.75 gives 8.
    return ((dp * scale).toInt())
}
/** BILLION_MILLIONS -> 亿  */
private const val BILLION_MILLIONS = 100000000.0
/** MILLIONARWAN -> 万  */
private const val MILLIONARWAN = 10000.0
/** MILLIONS -> 百万  */
private const val MILLIONS = 1000000.0

private const val BILLION_MILLIONS_RMB = "亿"
private const val MILLIONARWAN_RMB = "万"

/**
 * 按指定格式格式化日期
 *
 * @param format   如：yyyy-MM-dd HH:mm:ss
 * @return
 */

fun Date.format(format: String): String {
    // android.icu needs API 24. A new formatter is built per call, using the default locale.
    return SimpleDateFormat(format).format(this)
}
