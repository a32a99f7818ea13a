/*
 * Shows a paged history of bill records. The activity sends GetHistoryReq through
 * PlusPayBillHistoryViewModel. mBillHistory reports each raw response, which updates the paging
 * index and the load-more and loading states. The data stream delivers each page's records, which
 * are appended to the shared list the adapter wraps. The fields context and firstPage carry paging
 * state between loadData, the retry hook and both observers.
 */
package com.tencent.southpole.appstore.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.adapter.PlusPayBillHistoryAdapter
import com.tencent.southpole.appstore.card.common.ViewUtils
import com.tencent.southpole.appstore.databinding.ActivityPlusPayBillHistoryBinding
import com.tencent.southpole.appstore.viewmodel.PlusPayBillHistoryViewModel
import com.tencent.southpole.common.model.api.ApiErrorResponse
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.vo.pluspay.PlusPayBillHistoryData
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.log.Log
import jce.southpole.GetHistoryReq
import jce.southpole.Historys

public class PlusPayBillHistoryActivity : BaseActivity() {
    var dataBinding: ActivityPlusPayBillHistoryBinding? = null
    lateinit var refreshLayout: SmartRefreshLayout
    var data: ArrayList<PlusPayBillHistoryData> = arrayListOf()
    /**
     * The adapter holds this same list, so records appended to data appear without building a new
     * adapter.
     */
    var adapter: PlusPayBillHistoryAdapter? = PlusPayBillHistoryAdapter(data)
    /**
     * Not a Context: this is the index sent as the first argument of the next GetHistoryReq.
     */
    var context = 0
    /**
     * True until a response arrives; decides whether the full-screen loading and no-network states
     * are used.
     */
    var firstPage = true
    private val plusPayBindHistoryViewModel by lazy {
        ViewModelProviders.of(this@PlusPayBillHistoryActivity)[PlusPayBillHistoryViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_plus_pay_bill_history)
        dataBinding?.lifecycleOwner = this
        val dividerItemDecoration = DividerItemDecoration(this@PlusPayBillHistoryActivity, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(this@PlusPayBillHistoryActivity, R.drawable.rank_divider)!!
        )
        dataBinding?.recycle?.addItemDecoration(dividerItemDecoration)

        ViewUtils.setupLottieAnimView(this@PlusPayBillHistoryActivity, dataBinding?.loading, R.color.c_base_1)

        // Pull-to-refresh is off, so paging only moves forward through load-more.
        dataBinding?.refreshLayout?.setEnableRefresh(false)

        plusPayBindHistoryViewModel.data.observe(this@PlusPayBillHistoryActivity, Observer { plusPayBillHistory ->
            data.addAll(plusPayBillHistory)
            Log.w("hxdebugsa", "dsa " + plusPayBillHistory.size)
            // The empty view follows the size of the batch just delivered, not the whole list.
            if (plusPayBillHistory.size == 0) {
                dataBinding?.empty?.visibility = View.VISIBLE
            } else {
                dataBinding?.empty?.visibility = View.GONE
            }
            dataBinding?.setAdapter(adapter)
        })
        context = 0
        firstPage = true
        // Load-more requests the page at the index left by the last successful response.
        dataBinding?.refreshLayout?.setOnLoadMoreListener {
            loadData()
        }
        dataBinding?.loadingLayout?.setNetOperation(
            object : LoadingLayout.INetOperation {
                // Retry starts again from index 0 and shows the loading state.
                override fun retryLoad() {
                    firstPage = true
                    context = 0
                    loadData()
                }
            }
        )

        plusPayBindHistoryViewModel.mBillHistory.observe(this@PlusPayBillHistoryActivity, Observer { billHistory ->
            when (billHistory) {
                is ApiSuccessResponse<*> -> {
                    // The response's nextIndex becomes the next request index; for example,
                    // nextIndex 12 makes the next load-more send GetHistoryReq(12, 12).
                    context = (billHistory.body as Historys).nextIndex
                    dataBinding?.refreshLayout?.finishLoadMore(true)
                    // -1 means there are no further pages
                    if (context == -1) {
                        dataBinding?.refreshLayout?.setEnableLoadMore(false)
                    }
                    dataBinding?.loadingLayout?.setNetWorkState(NetworkState.LOADED)
                    Log.w("hxdebug", "firstPage" + firstPage)
                    firstPage = false
                }
                is ApiErrorResponse<*> -> {
                    Log.w("hxdebug", "firstPage else" + firstPage)
                    // Only a failed first page replaces the screen with the no-network state; a
                    // failed later page just ends the load-more as failed, keeping the records
                    // already shown.
                    if (firstPage) {
                        dataBinding?.loadingLayout?.setNetWorkState(NetworkState.NONET)
                    }
                    dataBinding?.refreshLayout?.finishLoadMore(false)
                    val code = billHistory.errorCode
                    // these codes are treated as an expired login
                    if (code == -12 || code == -7 || code == -6) {
                        AccountRepository.getInstance().handleAuthExpired(this)
                    }
                }
                else -> {}
            }
            // Set after any response, success or error, so later failures no longer switch the
            // screen to the no-network state.
            firstPage = false
        })
        // The initial request goes out with firstPage true and index 0.
        loadData()
    }

    private fun loadData() {
        // On the first page the loading state is shown and the index is forced to 0, whatever
        // context held before.
        if (firstPage) {
            dataBinding?.loadingLayout?.setNetWorkState(NetworkState.LOADING)
            context = 0
        }
        plusPayBindHistoryViewModel.getData(GetHistoryReq(context, 12))
    }
}
