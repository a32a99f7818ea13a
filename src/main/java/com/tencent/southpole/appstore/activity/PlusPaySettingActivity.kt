/*
 * Builds the settings hub for the paid plan: an action bar with back and details buttons, plus
 * rows for bill history, rebinding and contacting support. The details button and the bill row
 * first report a user action, tagged with the account type and bind status from PlusPayHelper, and
 * then navigate. The rebind and contact rows navigate without reporting. All wiring happens once
 * in initUI, which depends on the layout already being set.
 */
package com.tencent.southpole.appstore.activity

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import com.tencent.southpole.appstore.BuildConfig
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.utils.PlusPayHelper
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.widgets.actionbar.CustomActionBar

class PlusPaySettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plus_pay_setting)
        // Must follow setContentView, because every findViewById in initUI would return null
        // before the layout is inflated.
        initUI()
    }

    private fun initUI() {
        findViewById<CustomActionBar>(R.id.custom_action_bar).setBackButtonListener {
            finish()
        }

        // The action bar is looked up again for each call, and each lookup returns the same view.
        findViewById<CustomActionBar>(R.id.custom_action_bar)
            .setRightButtonText("特权详情")
        findViewById<CustomActionBar>(R.id.custom_action_bar)
            .setRightButtonListener {
                // The report is sent on every tap, before the page opens.
                UserActionReport.reportPlusPayIntroduce(
                    "myplus",
                    PlusPayHelper.getAccountType(),
                    PlusPayHelper.getBindStatus()
                )
                // The page is picked by the BUILD_TYPE string: "proguard" gets the test page,
                // "debug" gets the dev page, and any other build type falls through to the CDN
                // page.
                val url =
                    if (BuildConfig.BUILD_TYPE == "proguard") {
                        "https://web.appstore.example/appstore/activity/test/chargePrivilege.html"
                    } else if (BuildConfig.BUILD_TYPE == "debug") {
                        "https://web.appstore.example/appstore/activity/dev/chargePrivilege.html"
                    } else {
                        "https://cdn.appstore.example/appstore/activity/chargePrivilege.html"
                    }
                // An empty title is passed, leaving the title to whatever the web activity shows
                // for the page.
                BaseWebActivity.startActivity(
                    this,
                    "",
                    url
                )
            }

        findViewById<LinearLayout>(R.id.record).setOnClickListener {
            UserActionReport.reportPlusPayPage(
                "myplus_bill_click",
                PlusPayHelper.getAccountType(),
                PlusPayHelper.getBindStatus()
            )
            startActivity(
                Intent(
                    this,
                    PlusPayBillHistoryActivity::class.java
                )
            )
        }

        // Opens the rebind screen directly, with no report sent.
        findViewById<LinearLayout>(R.id.rebind).setOnClickListener {
            startActivity(
                Intent(
                    this,
                    PlusPayChangeBindActivity::class.java
                )
            )
        }

        // Support is reached through a scheme string handed to Router, which decides how to open
        // the wrapped page; url_type=back is part of that scheme.
        findViewById<LinearLayout>(R.id.contact).setOnClickListener {
            Router.handleScheme(
                this,
                "sppage://web?url_key=https://helpdesk.example/kchat&url_type=back"
            )
        }
    }
}
