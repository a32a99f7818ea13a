/*
 * Shows a read-only screen of device identifiers: the model, the IMEI and the Android ID, each in
 * its own text view. onCreate sets the layout, wires the action bar back button to the normal back
 * behaviour, then fills the views once in initView.
 */
package com.tencent.southpole.appstore.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.selrevo.method.call.lib.SensitiveInfoHookUtils
import com.tencent.southpole.appstore.R
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.utils.VendorParams
import com.tencent.southpole.widgets.actionbar.CustomActionBar

class DeviceInfoActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.device_info_activity)

        val actionBar = findViewById<View>(R.id.action_bar) as CustomActionBar
        actionBar.setBackButtonListener(View.OnClickListener {
            onBackPressed()
        })

        initView()
    }

    private fun initView() {
        // The model is fetched through a helper that takes the calling method's fully qualified
        // name as an argument.
        val model = SensitiveInfoHookUtils.invokeGetDeviceModel("com.tencent.southpole.appstore.activity.DeviceInfoActivity.initView")

        findViewById<TextView>(R.id.mode_info).text = model
        findViewById<TextView>(R.id.imei_info).text = VendorParams.getIMEI()
        findViewById<TextView>(R.id.android_id_info).text = VendorParams.ANDROID_ID
    }
}
