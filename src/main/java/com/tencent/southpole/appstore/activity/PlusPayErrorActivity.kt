/*
 * Shows a payment error screen with either a caller-supplied message from the "msg" extra or a
 * fixed fallback message. The fallback message also comes with a tappable line that opens the
 * phone dialer.
 */
package com.tencent.southpole.appstore.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tencent.southpole.appstore.R

class PlusPayErrorActivity : AppCompatActivity() {

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plus_pay_error)
        // A missing extra becomes an empty string, so both an absent and an empty "msg" take the
        // fallback branch.
        val msg = intent.getStringExtra("msg") ?: ""
        if (msg.isNotEmpty()) {
            // The dial line is hidden whenever a custom message is shown and made visible only
            // with the fallback text.
            findViewById<TextView>(R.id.textView42).visibility = View.GONE
            findViewById<TextView>(R.id.textView12).text = msg
        } else {
            findViewById<TextView>(R.id.textView42).visibility = View.VISIBLE
            findViewById<TextView>(R.id.textView12).text = "您的设备信息异常，请联系客服处理"
        }
        // The listener is always attached, but a GONE view takes no clicks, so dialing is
        // reachable only in the fallback case. ACTION_DIAL opens the dialer with the number filled
        // in and does not place the call.
        findViewById<TextView>(R.id.textView42).setOnClickListener {
            val uri = Uri.parse("tel:4000000000")
            startActivity(Intent(Intent.ACTION_DIAL, uri))
        }
    }
}
