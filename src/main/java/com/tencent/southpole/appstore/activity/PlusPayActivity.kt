/*
 * onCreate binds PlusPayViewModel to the layout, wires the action bar, the cards and retry,
 * observes two LiveData, and then calls load. load shows the loading state and asks the view model
 * for data. homedData answers with success, which hides loading, or with an error, which onError
 * sorts into re-login, an error page or the retry view. bindLoginStatus alone decides whether the
 * bind card shows. Every resume reports a page view with the current account type and bind status.
 */
package com.tencent.southpole.appstore.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.databinding.ActivityPlusPayBinding
import com.tencent.southpole.appstore.utils.PlusPayHelper
import com.tencent.southpole.appstore.viewmodel.PlusPayViewModel
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.vo.Status
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout
import com.tencent.southpole.common.utils.NetworkState

/**
 * Plus-pay home (router host pluspay): the account's recharge rebate, its bind state and entries
 * to binding, bills and settings. The texts come from PlusPayViewModel through the layout
 * binding; this class drives loading, errors and navigation.
 */
class PlusPayActivity : BaseActivity() {
    companion object {
        const val TAG = "PlusPayActivity"

        /** Nothing is fetched ahead: the page requests its data itself, so it always opens. */
        val PRELOAD: (Map<String, String>) -> Boolean = { true }

        /** Error codes the account layer answers with when the login must be renewed. */
        private val AUTH_ERRORS = setOf(-6, -7, -12, -999)
    }

    private lateinit var binding: ActivityPlusPayBinding
    private lateinit var viewModel: PlusPayViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setNodeName(TAG)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_plus_pay)
        viewModel = ViewModelProviders.of(this).get(PlusPayViewModel::class.java)
        binding.plusPayViewModel = viewModel
        // Lets the layout observe LiveData from the view model and update itself.
        binding.lifecycleOwner = this
        // The layout's loading flag stays true until the first success clears it; errors leave it
        // set.
        binding.loading = true

        binding.customActionBar.setBackButtonListener { finish() }
        binding.customActionBar.setRightButtonText("设置")
        binding.customActionBar.setRightButtonListener { openSettings() }
        // The arrow opens the same settings page as the action bar button.
        binding.next.setOnClickListener { openSettings() }
        binding.card5.setOnClickListener {
            // The report is sent before the page opens and carries the account type and bind
            // status read at click time.
            UserActionReport.reportPlusPayPage("myplus_bind_click", PlusPayHelper.getAccountType(), PlusPayHelper.getBindStatus())
            startActivity(Intent(this, PlusPayBindActivity::class.java))
        }
        binding.card7.setOnClickListener {
            UserActionReport.reportPlusPayPage("myplus_bill_click", PlusPayHelper.getAccountType(), PlusPayHelper.getBindStatus())
            startActivity(Intent(this, PlusPayBillHistoryActivity::class.java))
        }
        binding.loadingLayout.setNetOperation(object : LoadingLayout.INetOperation {
            override fun retryLoad() {
                load()
            }
        })

        viewModel.homedData.observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.loading = false
                    binding.loadingLayout.setNetWorkState(NetworkState.LOADED)
                }
                // errorCode and message come from the failed resource; onError decides what the
                // user sees.
                Status.ERROR -> onError(it.errorCode, it.message)
                else -> {
                }
            }
        })
        // 0: nothing bound yet, 2: this account is not the bound one; both offer the bind entry
        viewModel.bindLoginStatus.observe(this, Observer {
            // Any other value hides the card.
            binding.card5.visibility = if (it == 0 || it == 2) View.VISIBLE else View.GONE
        })
        load()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so returning from the bind, bill or settings pages counts again.
        UserActionReport.reportPlusPayPage("myplus", PlusPayHelper.getAccountType(), PlusPayHelper.getBindStatus())
    }

    private fun load() {
        // Both the first load and retry pass through here, so the view is reset to loading before
        // each request.
        binding.loadingLayout.setNetWorkState(NetworkState.LOADING)
        viewModel.requestData()
    }

    private fun onError(errorCode: Int, message: String?) {
        when {
            // Example: -7 is in AUTH_ERRORS and leads to re-login; -3 falls through to the last
            // branch.
            errorCode in AUTH_ERRORS -> {
                // The retry view is set first, so this page offers a retry when the user comes
                // back to it.
                binding.loadingLayout.setNetWorkState(NetworkState.NONET)
                AccountRepository.getInstance().handleAuthExpired(this)
            }
            // a refusal from the server, not a network failure: show its message
            errorCode > 0 -> {
                // A null message becomes an empty string; this page then closes, so back leads
                // past it.
                startActivity(Intent(this, PlusPayErrorActivity::class.java).putExtra("msg", message ?: ""))
                finish()
            }
            else -> binding.loadingLayout.setNetWorkState(NetworkState.NONET)
        }
    }

    private fun openSettings() {
        startActivity(Intent(this, PlusPaySettingActivity::class.java))
    }
}
