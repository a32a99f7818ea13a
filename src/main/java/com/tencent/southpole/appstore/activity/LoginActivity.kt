/*
 * Login screen that signs the user in with the system account or, through a chooser dialog, with
 * QQ or WeChat, all via an activity-scoped UserInfoViewModel. An optional ResultReceiver from the
 * launching intent is told the outcome of each login attempt. The screen finishes itself once user
 * info arrives or when system user info becomes null. Both back paths cancel the pending login
 * through the view model, and each successful login is reported with its login path and account
 * type.
 */
package com.tencent.southpole.appstore.activity

import android.os.Bundle
import android.os.ResultReceiver
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.jakewharton.rxbinding2.view.RxView
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.databinding.ActivityLoginBinding
import com.tencent.southpole.appstore.report.Appstore_login
import com.tencent.southpole.appstore.viewmodel.UserInfoViewModel
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.report.reportBeacon
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.utils.ToastUtils
import com.tencent.southpole.common.utils.Utils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.actionbar.CustomActionBar
import com.tencent.southpole.widgets.dialog.CustomDialog
import com.tencent.southpole.widgets.dialog.LoginDialog
import java.util.concurrent.TimeUnit

/**
 * 登录页
 */
class LoginActivity : BaseActivity() {
    private var resultReceiver: ResultReceiver? = null
    private val userInfoViewModel: UserInfoViewModel by lazy {
        ViewModelProviders.of(this).get(UserInfoViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // May be null when the caller passes no receiver. Every send below is null-safe, so the
        // screen works without one.
        resultReceiver = intent.getParcelableExtra<ResultReceiver>("result_receiver")

        val binding = DataBindingUtil.setContentView<ActivityLoginBinding>(this, R.layout.activity_login)
        binding.userInfoViewModel = userInfoViewModel
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = this

        findViewById<CustomActionBar>(R.id.custom_action_bar).setBackButtonListener { userInfoViewModel.cancelLogin(); finish() }
        // 其他方式登录
        binding.otherLogin.setOnClickListener { showOtherLoginDialog() }

        // throttleFirst drops repeat taps within 500 ms, so a double tap does not start quick
        // login twice.
        RxView.clicks(binding.loginSystem).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            userInfoViewModel.quickLogin(this)
        }

        // loginResult is a property initialised at construction, so it is already set here even
        // though it is declared below onCreate.
        Log.d(TAG, "observer $loginResult")
        userInfoViewModel.lastLoginResult.observe(this, loginResult)

        userInfoViewModel.currentUserInfoData.observe(this, Observer {
            if (it != null) {
                // Any non-null user info ends the screen. The report below still runs, because
                // finish only schedules the close.
                finish()
                // A null flag counts as not system-authorised and gives "self". accountType 1 maps
                // to "qq", and every other value maps to "wx".
                val loginTypeId: String = if (AccountRepository.getInstance().systemAuthFlag.value == true) "sys" else "self"
                val accountTypeId = if (it.accountType == 1) "qq" else "wx"
                Appstore_login().withAccountPath(loginTypeId).withAccountType(accountTypeId).reportBeacon()
            }
        })

        userInfoViewModel.systemUserInfoData.observe(this, androidx.lifecycle.Observer {
            if (it == null) {
                finish()
            }
        })
    }

    private fun showOtherLoginDialog() {
        val loginDialog = LoginDialog(this)
        loginDialog.apply {
            setQQItemClick {
                // When the client is missing, the chooser closes and a dialog offers to route to
                // the app's detail page. The WeChat item below follows the same pattern.
                if (Utils.isQQAvailable(this@LoginActivity)) {
                    userInfoViewModel.loginByQQ()
                    loginDialog.dismiss()
                } else {
                    loginDialog.dismiss()
                    val dialog = CustomDialog(this@LoginActivity)
                    dialog.setDialogTitle("未安装QQ")
                    dialog.setDialogContent("请下载安装QQ客户端后，再登录账号")
                    dialog.setRightButtonTitle("去安装")
                    dialog.setDialogRightButtonListener {
                        Router.handleScheme(
                            this@LoginActivity,
                            AppDetailActivity.forStartUri("com.tencent.mobileqq", "", "true"),
                            false
                        )
                        dialog.dismiss()
                    }
                    dialog.show()
                }
            }
            setWechatItemClick {
                if (Utils.isWeixinAvailable(this@LoginActivity)) {
                    userInfoViewModel.loginByWeChat()
                    loginDialog.dismiss()
                } else {
                    loginDialog.dismiss()
                    val dialog = CustomDialog(this@LoginActivity)
                    dialog.setDialogTitle("未安装微信")
                    dialog.setDialogContent("请下载安装微信客户端后，再登录账号")
                    dialog.setRightButtonTitle("去安装")
                    dialog.setDialogRightButtonListener {
                        Router.handleScheme(
                            this@LoginActivity,
                            AppDetailActivity.forStartUri("com.tencent.mm", "", "true"),
                            false
                        )
                        dialog.dismiss()
                    }
                    dialog.show()
                }
            }
            setPrivacyProtocolClick {
                // 打开隐私政策网页
                Router.handleScheme(
                    this@LoginActivity,
                    "sppage://web?url_key=https://privacy.example/&title_key=示例隐私政策"
                )
                loginDialog.dismiss()
            }
        }
        loginDialog.show()
    }

    private val loginResult = Observer<AccountRepository.LoginResult> {
            // 登录状态处理
            if (it != null && it.code == 1) {
                // Every failure sends -1 to the receiver. subCode -3 shows no toast, -1 shows a
                // network error toast, and any other sub-code shows a generic failure toast.
                when(it.subCode) {
                    -3 -> {
                    }
                    -1 -> { ToastUtils.showShortToastSafe("网络异常，请稍后重试") }
                    else -> { ToastUtils.showShortToastSafe("登录失败，请稍后重试") }
                }
                resultReceiver?.send(-1, Bundle())
            } else if (it != null && it.code == 0) {
                Log.d("devtester", "loginResult code success.")
                // Codes sent to the receiver: 0 on success, -1 on failure, and -2 for a null
                // result or any code other than 0 or 1.
                resultReceiver?.send(0, Bundle())
            } else {
                resultReceiver?.send(-2, Bundle())
            }
    }

    /**
     * super closes the screen first, then the login is cancelled, matching what the action bar
     * back button does.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        userInfoViewModel.cancelLogin()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        private const val TAG = "LoginActivity"
    }
}
