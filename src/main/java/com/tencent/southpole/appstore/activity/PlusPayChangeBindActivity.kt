/*
 * Shows the Plus pay binding state for QQ and WeChat, backed by PlusPayChangeBindViewModel.
 * onResume and the loading layout's retry call loadData, which sets LOADING and requests the state
 * through getChangeBind; the mChangeBind observer then sets LOADED or NONET. Observers on
 * emptyWechat and emptyQQ switch the labels of install3 and install4, and both buttons open
 * PlusPayBindActivity with a changeBind extra. bindTimes is mirrored into numBind, which
 * showBindErrorDialog reads when it builds its message.
 */
package com.tencent.southpole.appstore.activity

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.databinding.ActivityPlusPayChangeBindBinding
import com.tencent.southpole.appstore.utils.PlusPayHelper
import com.tencent.southpole.appstore.viewmodel.PlusPayChangeBindViewModel
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.vo.Resource
import com.tencent.southpole.common.model.vo.Status
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.dialog.CustomDialog

class PlusPayChangeBindActivity : BaseActivity() {

    var dataBinding: ActivityPlusPayChangeBindBinding? = null

    private val plusPayBindViewModel: PlusPayChangeBindViewModel by lazy {
        ViewModelProviders.of(this).get(PlusPayChangeBindViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_plus_pay_change_bind)
        dataBinding?.plusPayChangeBindViewModel = plusPayBindViewModel
        dataBinding?.lifecycleOwner = this
        // install3 is the WeChat-side button here: its label follows emptyWechat and it sends
        // changeBind 2.
        dataBinding?.install3?.setOnClickListener {
            val intent = Intent(this@PlusPayChangeBindActivity, PlusPayBindActivity::class.java)
            intent.putExtra("changeBind", 2)
            startActivity(intent)
        }
        // install4 is the QQ-side button: its label follows emptyQQ and it sends changeBind 1, so
        // the extra tells the bind screen which of the two launched it.
        dataBinding?.install4?.setOnClickListener {
            val intent = Intent(this@PlusPayChangeBindActivity, PlusPayBindActivity::class.java)
            intent.putExtra("changeBind", 1)
            startActivity(intent)
        }
        dataBinding?.logoutState3?.setOnClickListener {
            // Opens the history screen with no extras.
            startActivity(Intent(this@PlusPayChangeBindActivity, PlusPayBindHistoryActivity::class.java))
        }

        plusPayBindViewModel.qqCanBind.observe(this, object : Observer<Boolean> {
            override fun onChanged(bol: Boolean) {
            }
        })
        plusPayBindViewModel.wechatCanBind.observe(this, object : Observer<Boolean> {
            override fun onChanged(bol: Boolean) {
            }
        })
        plusPayBindViewModel.emptyQQ.observe(this, object : Observer<Boolean> {
            override fun onChanged(bol: Boolean) {
                var text = "更换绑定"
                // A true value switches the button to the bind-now label; false keeps the
                // change-binding label set just above.
                if (bol) {
                    text = "立即绑定"
                }
                dataBinding?.install4?.setText(text)
            }
        })
        plusPayBindViewModel.bindTimes.observe(this, object : Observer<Int?> {
            override fun onChanged(`object`: Int?) {
                // A null count is stored as 0, so numBind always holds a number and the dialog
                // then shows 0.
                plusPayBindViewModel.numBind = `object` ?: 0
            }
        })
        plusPayBindViewModel.emptyWechat.observe(this, object : Observer<Boolean> {
            override fun onChanged(bol: Boolean) {
                var text = "更换绑定"
                if (bol) {
                    text = "立即绑定"
                }
                dataBinding?.install3?.setText(text)
            }
        })
        dataBinding?.loadingLayout?.setNetOperation(object : LoadingLayout.INetOperation {
            override fun retryLoad() {
                loadData()
                Log.w("PlusPayBindDebug", "Status.retryLoad")
            }
        })
        plusPayBindViewModel.mChangeBind.observe(this, object : Observer<Resource<*>> {
            override fun onChanged(objectResource: Resource<*>) {
                if (objectResource.status == Status.SUCCESS) {
                    Log.w("PlusPayBindDebug", "Status.SUCCESS")
                    // Setting the view model on the binding again makes the generated binding
                    // re-evaluate its expressions against the freshly loaded state.
                    dataBinding?.setPlusPayChangeBindViewModel(plusPayBindViewModel)
                    dataBinding?.loadingLayout?.setNetWorkState(NetworkState.LOADED)
                } else {
                    // Error codes that mean the login has expired
                    if (objectResource.errorCode == -12
                            || objectResource.errorCode == -7
                            || objectResource.errorCode == -6) {
                        // The expired-login handling runs first, and the layout still drops to
                        // NONET afterwards.
                        AccountRepository.getInstance().handleAuthExpired(this@PlusPayChangeBindActivity)
                    }
                    Log.w("PlusPayBindDebug", "Status.ERROR")
                    dataBinding?.loadingLayout?.setNetWorkState(NetworkState.NONET)
                }
            }
        })
        // Reported once per onCreate, not on each resume; account type and bind status are read
        // from PlusPayHelper at that moment, before this screen's first load has completed.
        UserActionReport.reportPlusPayPage("myplus_changebind_click", PlusPayHelper.getAccountType(), PlusPayHelper.getBindStatus())
    }

    private fun loadData() {
        dataBinding?.loadingLayout?.setNetWorkState(NetworkState.LOADING)
        // Each call issues a fresh request; mChangeBind's observer is what moves the layout out of
        // LOADING.
        plusPayBindViewModel.getChangeBind()
    }

    override fun onResume() {
        super.onResume()
        Log.w("PlusPayBindDebug", "Status.Resume")
        // Data loads on every resume and on retry, so returning from the bind screen shows the
        // new binding state.
        loadData()
    }

    /**
     * Builds a one-button dialog whose message uses the given type twice and shows numBind, which
     * is whatever bindTimes last delivered or the view model's current value if nothing has
     * arrived yet; the only button just dismisses it.
     */
    fun showBindErrorDialog(type: String) {
        val customDialog = CustomDialog(this)
        customDialog.setDialogTitle("无法重新绑定")
        customDialog.setDialogContent("该手机Plus充值特权已经绑定过" +plusPayBindViewModel.numBind + "个" + type + "号," +
                "无法再绑定新的" + type + "号")
        customDialog.setLeftButtonTitle("确定")
        customDialog.setDialogLeftButtonListener { customDialog.dismiss() }
        customDialog.show()
    }
}
