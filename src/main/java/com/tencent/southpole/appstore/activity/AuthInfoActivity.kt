/*
 * Settings screen for authorization info whose game_info entry opens AuthGameInfoActivity; the
 * listener is attached in initView after setContentView, because findViewById needs the layout in
 * place.
 */
package com.tencent.southpole.appstore.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.tencent.southpole.appstore.R
import com.tencent.southpole.common.ui.base.BaseActivity

class AuthInfoActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_auth)
        initView()
    }

    fun initView() {
        findViewById<View>(R.id.game_info).setOnClickListener {
            startActivity(Intent(this, AuthGameInfoActivity::class.java))
        }
    }
}
