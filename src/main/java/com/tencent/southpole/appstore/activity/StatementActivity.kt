/*
 * Shows the statement screen: the first text view gets the statement text formatted with the
 * device name. The second gets a string in which three book titles become links to the service,
 * privacy and kids-privacy URLs from string resources. Each link is a URLSpanNoUnderline, an inner
 * span that draws without underline in the c_base_1 color and, on tap, hands its URL to Router.
 * The links respond only because LinkMovementMethod is set on the second view after its text.
 */
package com.tencent.southpole.appstore.activity

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

import com.tencent.southpole.appstore.R
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.actionbar.CustomActionBar

class StatementActivity : BaseActivity() {

    private var customActionBar: CustomActionBar? = null
    lateinit var info1: TextView
    lateinit var info2: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_statement)
        customActionBar = findViewById(R.id.action_bar)
        customActionBar!!.setBackButtonListener {
            finish()
        }
        val phoneName = getString(R.string.device_name)
        val statementServiceUrl: String =
            getString(R.string.statement_service_url)
        val statementPrivacyUrl =
            getString(R.string.statement_privacy_url)
        val statementKidsPrivacyUrl =
            getString(R.string.statement_kids_privacy_url)
        info1 = findViewById(R.id.info)
        info1.text = getString(R.string.statement_info, phoneName)
        info2 = findViewById(R.id.info2)
        val statementInfo2 = getString(R.string.statement_info2)
        val statementBook1: String = getString(R.string.statement_book_1)
        val statementBook2: String = getString(R.string.statement_book_2)
        val statementBook3: String = getString(R.string.statement_book_3)
        // The span ranges come from indexOf on the same resource string, so only the first
        // occurrence of each title is linked. Every title must occur in statement_info2, because a
        // missing one gives a start of -1, which setSpan rejects.
        val spannableStringBuilder: SpannableString =
            SpannableString(getString(R.string.statement_info2))
        spannableStringBuilder.setSpan(
            URLSpanNoUnderline(statementServiceUrl),
            statementInfo2.indexOf(statementBook1),
            statementInfo2.indexOf(statementBook1) + statementBook1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            URLSpanNoUnderline(statementPrivacyUrl),
            statementInfo2.indexOf(statementBook2),
            statementInfo2.indexOf(statementBook2) + statementBook2.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            URLSpanNoUnderline(statementKidsPrivacyUrl),
            statementInfo2.indexOf(statementBook3),
            statementInfo2.indexOf(statementBook3) + statementBook3.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        info2.text = spannableStringBuilder
        info2.movementMethod = LinkMovementMethod.getInstance() //开始响应点击事件
    }

    /**
     * Inner so that updateDrawState can read the color through the activity's getColor.
     */
    inner class URLSpanNoUnderline(url: String) : URLSpan(url) { // 继承URLSpan类
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            //去除链接的下划线
            ds.isUnderlineText = false
            ds.color = getColor(R.color.c_base_1)
        }

        override fun onClick(widget: View) {
            Router.handleScheme(
                this@StatementActivity,
                "sppage://web?url_key=$url"
            )
            Log.w(
                "devuser",
                "url" + url
            )
        }
    }
}
