/*
 * Splits rowVal on semicolons into up to five fields: row one, then a left and right part for rows
 * two and three. A second or third row left part beginning with "STAR~##~" is read as a star
 * grade, and its text is cleared. If row two ends up with no text and no grade, row three moves up
 * into it. All parsing runs once in init, so changing rowVal later does not update the row fields.
 */
package com.tencent.southpole.appstore.card.common.bean

import android.graphics.Color
import android.text.SpannableString

import com.tencent.southpole.common.utils.log.Log

/**
 * RowValUtil used to cope with the data in rowVal
 *
 */
class RowValUtil constructor(rowVal: String? = "") {
    var rowVal: String? = rowVal
    var rowOne: String = ""
    var rowTwoLeft: String = ""
    var rowTwoRight: String = ""
    var rowThreeRight: String = ""
    var rowThreeLeft: String = ""
    var rowTwo: String = ""
    var rowThree: String = ""
    /**
     * A negative value means the row has no star grade; the shift below tests this with < 0.
     */
    var rowTwoGradeStar: Float = -1f
    var rowThreeGradeStar: Float = -1f

    init {
        if (this.rowVal == null) {
            this.rowVal = ";;;;"
        }
        Log.v("RowValUtil", "rowVal = ${this.rowVal}")
        //w:检测到有空的情况,手动调整顺序，调整成非空的数据在前面，空余的在后面
        val array: Array<out String?> = this.rowVal!!.split(";").toTypedArray()
        // p moves on only when a field exists, so a shorter string leaves the later fields at
        // their defaults.
        var p = 0
        if (p <= array.lastIndex)
            rowOne = array[p++] ?: ""
        if (p <= array.lastIndex)
            rowTwoLeft = (array[p++] ?: "") + " "//w:兼容，中间有空格隔开
        if (rowTwoLeft.startsWith("STAR~##~")) {
            //w:该格式表示星级评分
            val justStar = rowTwoLeft.substring(8).toFloat()
            rowTwoGradeStar = justStar
            rowTwoLeft = ""
            Log.d("RowValUtil", "gradeStar = $justStar")
        }
        if (p <= array.lastIndex)
            rowTwoRight = (array[p++] ?: "")
        rowThreeLeft = (if (p <= array.lastIndex) array[p++] ?: "" else "") + "  "//w:两个空格
        if (rowThreeLeft.startsWith("STAR~##~")) {
            //w:该格式表示星级评分
            val justStar = rowThreeLeft.substring(8).toFloat()
            rowThreeGradeStar = justStar
            rowThreeLeft = ""
            Log.d("RowValUtil", "rowThreeGradeStar = $justStar")
        }
        if (p <= array.lastIndex)
            rowThreeRight = (array[p++] ?: "")

        //w:重新整理顺序,去除中间为空的
        if (rowTwoLeft == " ") {
            rowTwoLeft = ""
        }
        if (rowThreeLeft == " ") {
            rowThreeLeft = ""
        }
        //w:3行获取下
        rowThree = rowThreeLeft + rowThreeRight
        //w:第二行为空时，第三行上移
        if (rowTwoGradeStar < 0 && rowTwoLeft.isEmpty() && rowTwoRight.isEmpty()) {
            rowTwo = rowThreeLeft + rowThreeRight
            rowTwoGradeStar = rowThreeGradeStar
            rowThree = ""
            rowThreeGradeStar = -1f
        } else {
            rowTwo = rowTwoLeft + rowTwoRight
        }
    }

    fun getRowTwo(color: Int = Color.parseColor("#FF797979")): SpannableString {
        val rowTwoSpannabler = rowTwo
        val rowTwoSpannable: SpannableString
        // With both row two parts empty, the text is rebuilt from the row three parts.
        if (rowTwoLeft.isEmpty() && rowTwoRight.isEmpty()) {
            //无左右信息,使用第三行
            rowTwoSpannable = SpannableString(rowThreeLeft + rowThreeRight)
        } else {
            rowTwoSpannable = SpannableString(rowTwoSpannabler)
        }
        return rowTwoSpannable
    }

    fun getRowThree(color: Int = Color.parseColor("#FF797979")): SpannableString {
        if (rowThree.isEmpty()) {
            return SpannableString("")
        } else {
            return SpannableString(rowThree)
        }
    }
}
