/*
 * Shows the screen for binding the current account to the Plus recharge privilege. On each resume
 * it asks PlusPayBindViewModel for either the bind status or a change of binding, and shows the
 * result in the LoadingLayout. The view model drives the UI through LiveData: click codes open
 * confirm or login dialogs or close the screen, bind status switches between loaded and no-network
 * states, and the bind response finishes the activity or shows an error dialog. Error codes -6, -7
 * and -12 from any of these sources go to AccountRepository.handleAuthExpired. Confirming the bind
 * dialog shows a spinner that the bind response hides again.
 */
package com.tencent.southpole.appstore.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.databinding.ActivityPlusPayBindBinding
import com.tencent.southpole.appstore.utils.PlusPayHelper
import com.tencent.southpole.appstore.viewmodel.PlusPayBindViewModel
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.Status
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.Utils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.actionbar.CustomActionBar
import com.tencent.southpole.widgets.dialog.CustomDialog
import com.tencent.southpole.widgets.dialog.LoginDialog

class PlusPayBindActivity : BaseActivity() {

    companion object {
        private const val TAG = "PlusPayBindActivity"
    }

    /**
     * Nullable binding set in onCreate; every access uses safe calls.
     */
    var dataBinding: ActivityPlusPayBindBinding? = null

    /**
     * Taken from the "changeBind" intent extra. 0 means a plain status query; any other value is
     * passed to the view model's changeBind in loadingData.
     */
    var changeBind = 0

    /**
     * Created on first use through ViewModelProviders, so it is scoped to this activity and kept
     * across configuration changes.
     */
    private val plusPayBindViewModel by lazy {
        ViewModelProviders.of(this).get(PlusPayBindViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read before loadingData can run, because onResume runs after onCreate and branches on
        // this value.
        changeBind = intent.getIntExtra("changeBind", 0)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_plus_pay_bind)
        // Hands the view model to the layout and makes the binding lifecycle-aware, so layout
        // expressions can observe its LiveData.
        dataBinding?.plusPayBindViewModel = plusPayBindViewModel
        dataBinding?.setLifecycleOwner(this)
        this.findViewById<CustomActionBar>(R.id.custom_action_bar).setBackButtonListener {
            finish()
        }

        // Starts hidden, and each login-dialog helper sets it INVISIBLE again before it opens its
        // dialog.
        dataBinding?.otherLogin?.visibility = View.INVISIBLE
        dataBinding?.otherLogin?.setOnClickListener {
            showOtherLoginDialog()
        }
        // Codes 0 and 5 do nothing here. Only -6, -7 and -12 are handled, by passing them to the
        // auth-expiry handling; any other code is ignored.
        plusPayBindViewModel.status.observe(this, Observer {
            when (it) {
                0, 5 -> {
                }
                else -> if (it == -6 || it == -7 || it == -12) {
                    AccountRepository.getInstance().handleAuthExpired(this@PlusPayBindActivity)
                }
            }
        })
        // Maps view-model click codes to actions: 0 or 5 opens the bind confirmation, 1 closes the
        // screen, 2 opens the combined login dialog, 3 the QQ-only one and 4 the WX-only one.
        // Other values do nothing.
        plusPayBindViewModel.click.observe(this, Observer {
            Log.w("devcxz", "$it")
            if (it ==0 || it ==5) {
                showBindDialog()

            } else if (it == 1) {
                finish()
            } else if (it == 2) {
                showOtherLoginDialog()

            } else if (it == 3) {
                showQQLoginDialog()
            } else if (it == 4) {
                showWechatLoginDialog()
            }
        })
        // SUCCESS switches the LoadingLayout to LOADED. Any other status switches it to NONET, so
        // the retry hook below can reload; an auth error code also triggers the expiry handling
        // first.
        plusPayBindViewModel.mBindStatus.observe(this, Observer {
            Log.w("devvvvc", "loadingData 0")
            if (it.status == Status.SUCCESS) {
                dataBinding?.loadingLayout?.setNetWorkState(NetworkState.LOADED)
                dataBinding?.plusPayBindViewModel = plusPayBindViewModel
            } else {
                Log.w("devvvvc", "errorCode ${it.errorCode}")
                if (it.errorCode == -12 || it.errorCode == -7 || it.errorCode == -6) {
                    AccountRepository.getInstance().handleAuthExpired(this@PlusPayBindActivity)
                }
                dataBinding?.loadingLayout?.setNetWorkState(NetworkState.NONET)
            }
        })
        // A second observer on the same LiveData with the same outcome. Both observers run for
        // every emitted value.
        plusPayBindViewModel.mBindStatus.observe(this, Observer {
            dataBinding?.plusPayBindViewModel = plusPayBindViewModel
            if (it.status == Status.SUCCESS) {
                dataBinding?.loadingLayout?.setNetWorkState(NetworkState.LOADED)
                dataBinding?.plusPayBindViewModel = plusPayBindViewModel
                Log.w("devvvvc", "loadingData 1 SUCCESS")
            } else {
                Log.w("devvvvc", "loadingData errorCode ${it.errorCode}")
                if (it.errorCode == -12 || it.errorCode == -7 || it.errorCode == -6) {
                    AccountRepository.getInstance().handleAuthExpired(this@PlusPayBindActivity)
                }
                dataBinding?.loadingLayout?.setNetWorkState(NetworkState.NONET)
            }
        })
        // Result of bind(). ret 0 reports a change-bind success and closes the screen. Any other
        // ret first reports the failure with the code in the event name, then picks a specific
        // reaction.
        plusPayBindViewModel.mBindResp.observe(this, Observer {
            if (it.ret == 0) {
                UserActionReport.reportPlusPayPage(
                    "myplus_changebind_success",
                    PlusPayHelper.getAccountType(),
                    PlusPayHelper.getBindStatus()
                )
                finish()
            } else {
                UserActionReport.reportPlusPayPage(
                    "myplus_bind_fail_code ${it.ret}",
                    PlusPayHelper.getAccountType(),
                    PlusPayHelper.getBindStatus()
                )
                // For example, ret 55002 shows the account-limit message, and ret 12345 matches no
                // branch, so the dialog reads "绑定失败! (12345)". Codes -6, -7 and -12 show no dialog
                // and go to the auth-expiry handling instead.
                when (it.ret) {
                    56001 -> {
                        UserActionReport.reportPlusPayPage(
                            "myplus_changebind_fail_credit",
                            PlusPayHelper.getAccountType(),
                            PlusPayHelper.getBindStatus()
                        )
                        showBindErrorDialog("当前账号腾讯信用分过低，请使用其他账号绑定")
                    }
                    51003 -> {
                        showBindErrorDialog("特权已过期，无法绑定")
                    }
                    55002 -> {
                        showBindErrorDialog("手机绑定账号数量超过上限，请切曾经绑定过的账号！")
                    }
                    -1 -> {
                        showBindErrorDialog("网络异常，重新绑定失败，请恢复网络连接后重试!")
                    }
                    -12,
                    -7,
                    -6 -> {
                        AccountRepository.getInstance().handleAuthExpired(this)
                    }
                    else -> {
                        showBindErrorDialog("绑定失败! (${it.ret})")

                    }
                }
            }
            // Hides the spinner made visible by the bind confirmation, whatever the result.
            dataBinding?.loading?.visibility = View.GONE
        })
        // Without a logged-in account the screen closes. finish() does not return from onCreate,
        // so the retry hook below is still installed.
        if (AccountRepository.getInstance().currentAccount.value == null) {
            finish()
        }
        // The LoadingLayout's retry action reruns the same request as onResume.
        dataBinding?.loadingLayout?.setNetOperation(object :
            LoadingLayout.INetOperation {
            override fun retryLoad() {
                loadingData()
            }
        })
    }

    /**
     * Loads on every resume, so the status is refetched when the user returns to this screen, for
     * example from a login app.
     */
    override fun onResume() {
        super.onResume()
        loadingData()
    }

    /**
     * 加载数据
     */
    private fun loadingData() {
        Log.w("devvvvc", "loadingData")
        dataBinding?.loadingLayout?.setNetWorkState(NetworkState.LOADING)
        // With changeBind 0 it queries the status; with, say, 2 it calls changeBind(2). Both paths
        // end in mBindStatus, which replaces the LOADING state set just above.
        if (changeBind ==0) {
            plusPayBindViewModel.getBindStatus()
        } else {
            plusPayBindViewModel.changeBind(changeBind)
        }
    }
    /**
     * Login dialog limited to the QQ item. The login is started only when the QQ client is
     * available; otherwise an install prompt is shown.
     */
    private fun showQQLoginDialog() {
        dataBinding?.otherLogin?.visibility = View.INVISIBLE
        val dialog = LoginDialog(this)
        // Available client: start the view-model login and close the dialog. Missing client: close
        // it and show a prompt whose right button opens the app-detail page for the client's
        // package.
        dialog.setOnlyQQItemClick {
            if (Utils.isQQAvailable(this)) {

                plusPayBindViewModel.loginByQQ()
                dialog.dismiss()
            } else {
                dialog.dismiss()
                // 未安装QQ的提示框
                val installDialog = CustomDialog(this)
                installDialog.setDialogTitle("未安装QQ")
                installDialog.setDialogContent("请下载安装QQ客户端后，再登录账号")
                installDialog.setRightButtonTitle("去安装")
                installDialog.setDialogRightButtonListener {
                    Router.handleScheme(
                        this,
                        AppDetailActivity.forStartUri(
                            "com.tencent.mobileqq", "", "true"
                        ), false
                    )
                    installDialog.dismiss()
                }
                installDialog.show()
            }
        }
        // The privacy link routes through a web-page scheme and then closes the login dialog.
        dialog.setPrivacyProtocolClick {
            Router.handleScheme(
                this,
                "sppage://web?url_key=https://privacy.qq.com/&title_key=腾讯隐私政策"
            )
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Same flow as the QQ-only dialog, but with the WX item and loginByWeChat.
     */
    private fun showWechatLoginDialog() {
        dataBinding?.otherLogin?.visibility = View.INVISIBLE
        val dialog = LoginDialog(this)
        dialog.setPrivacyProtocolClick {
            Router.handleScheme(
                this,
                "sppage://web?url_key=https://privacy.qq.com/&title_key=腾讯隐私政策"
            )
            dialog.dismiss()
        }
        dialog.setOnlyWXItemClick {
            if (Utils.isWeixinAvailable(this)) {

                plusPayBindViewModel.loginByWeChat()
                dialog.dismiss()
            } else {
                dialog.dismiss()
                // 未安装微信的提示框
                val installDialog = CustomDialog(this)
                installDialog.setDialogTitle("未安装微信")
                installDialog.setDialogContent("请下载安装微信客户端后，再登录账号")
                installDialog.setRightButtonTitle("去安装")
                installDialog.setDialogRightButtonListener {
                    Router.handleScheme(
                        this,
                        AppDetailActivity.forStartUri(
                            "com.tencent.mm", "", "true"
                        ), false
                    )
                    installDialog.dismiss()
                }
                installDialog.show()
            }
        }
        dialog.show()
    }

    /**
     * Combined dialog with both login items and the privacy link. Each item repeats the
     * availability check, the login call and the install-prompt fallback of the single-item
     * dialogs.
     */
    private fun showOtherLoginDialog() {
        dataBinding?.otherLogin?.visibility = View.INVISIBLE
        val dialog = LoginDialog(this)
        dialog.setQQItemClick {
            if (Utils.isQQAvailable(this)) {

                plusPayBindViewModel.loginByQQ()
                dialog.dismiss()
            } else {
                dialog.dismiss()
                // 未安装QQ的提示框
                val installDialog = CustomDialog(this)
                installDialog.setDialogTitle("未安装QQ")
                installDialog.setDialogContent("请下载安装QQ客户端后，再登录账号")
                installDialog.setRightButtonTitle("去安装")
                installDialog.setDialogRightButtonListener {
                    Router.handleScheme(
                        this,
                        AppDetailActivity.forStartUri(
                            "com.tencent.mobileqq", "", "true"
                        ), false
                    )
                    installDialog.dismiss()
                }
                installDialog.show()
            }
        }
        dialog.setPrivacyProtocolClick {
            Router.handleScheme(
                this,
                "sppage://web?url_key=https://privacy.qq.com/&title_key=腾讯隐私政策"
            )
            dialog.dismiss()
        }
        dialog.setWechatItemClick {
            if (Utils.isWeixinAvailable(this)) {

                plusPayBindViewModel.loginByWeChat()
                dialog.dismiss()
            } else {
                dialog.dismiss()
                // 未安装微信的提示框
                val installDialog = CustomDialog(this)
                installDialog.setDialogTitle("未安装微信")
                installDialog.setDialogContent("请下载安装微信客户端后，再登录账号")
                installDialog.setRightButtonTitle("去安装")
                installDialog.setDialogRightButtonListener {
                    Router.handleScheme(
                        this,
                        AppDetailActivity.forStartUri(
                            "com.tencent.mm", "", "true"
                        ), false
                    )
                    installDialog.dismiss()
                }
                installDialog.show()
            }
        }
        dialog.show()
    }

    /**
     * One-button error dialog. Only the button title is set, with no click listener.
     */
    fun showBindErrorDialog(error: String) {
        val dialog = CustomDialog(this)
        dialog.setDialogTitle("绑定失败")
        dialog.setDialogContent(error)
        dialog.setLeftButtonTitle("确定")
        dialog.show()
    }

    /**
     * Asks the user to confirm binding the current account. The right button shows the spinner and
     * calls bind(); the outcome arrives through mBindResp.
     */
    fun showBindDialog() {
        val dialog = CustomDialog(this)
        dialog.setDialogTitle("账号绑定")
        val account = AccountRepository.getInstance().currentAccount.value
        // accountType 1 picks the "QQ账号" wording. Any other value, and also a null account (null
        // != 1), picks the "微信账号" wording.
        val bindAccountStr: String =
            if (account?.accountType !=1) {
                 "确定将" +
                        "微信账号 " +
                        account?.nickName +
                " 绑定Plus充值特权？"
            } else {
                "确定将" +
                "QQ" +
                "账号 " +
                account?.nickName +
                " 绑定Plus充值特权？"
            }
        dialog.setDialogContent(bindAccountStr)
        dialog.setLeftButtonTitle("返回")
        dialog.setRightButtonTitle("确定")
        dialog.setDialogRightButtonListener { dialog.dismiss() }
        dialog.setDialogLeftButtonListener {
            dialog.dismiss()
        }
        // Set after the listener two lines above, and the only one of the two that starts the
        // bind.
        dialog.setDialogRightButtonListener {
            dataBinding?.loading?.visibility = View.VISIBLE
            plusPayBindViewModel.bind()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Only delegates to the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }


    /**
     * Only delegates; no cleanup of its own.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
