/*
 * Shows the QQ and WeChat bind history lists for Plus pay, backed by PlusPayBindHistoryViewModel.
 * onResume and the loading layout's retry both call loadData, which puts the layout into LOADING
 * and asks the view model to fetch through getDataBind. The mBindDataLiveData observer then
 * switches the layout to LOADED or NONET. Meanwhile the two history observers copy each new list
 * into qqdata or wxdata and hand the matching adapter to the binding.
 */
package com.tencent.southpole.appstore.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.adapter.PlusPayBindHistoryAdapter
import com.tencent.southpole.appstore.databinding.ActivityPlusPayBindHistoryBinding
import com.tencent.southpole.appstore.viewmodel.PlusPayBindHistoryViewModel
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.vo.Resource
import com.tencent.southpole.common.model.vo.Status
import com.tencent.southpole.common.model.vo.pluspay.PlusPayBindHistoryData
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.log.Log
import jce.southpole.AccountBindData

class PlusPayBindHistoryActivity : BaseActivity() {

    var dataBinding: ActivityPlusPayBindHistoryBinding? = null
    /**
     * Backing list given to qqAdapter at construction; the observer clears and refills it in place
     * rather than reassigning the field, so the adapter keeps pointing at the same list.
     */
    var qqdata: ArrayList<PlusPayBindHistoryData> = ArrayList<PlusPayBindHistoryData>()
    var wxdata: ArrayList<PlusPayBindHistoryData> = ArrayList<PlusPayBindHistoryData>()

    /**
     * Property initializers run in declaration order, so qqdata and wxdata must stay declared
     * above these adapters or they would be passed uninitialized.
     */
    var qqAdapter: PlusPayBindHistoryAdapter? = PlusPayBindHistoryAdapter(qqdata)
    var wxAdapter: PlusPayBindHistoryAdapter? = PlusPayBindHistoryAdapter(wxdata)

    /**
     * Created on first access in onCreate, after super.onCreate; ViewModelProviders keeps the same
     * instance across configuration changes.
     */
    private val plusPayBindHistoryViewModel: PlusPayBindHistoryViewModel by lazy {
        ViewModelProviders.of(this).get(PlusPayBindHistoryViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_plus_pay_bind_history)
        // Without a lifecycle owner, binding expressions that read LiveData from the view model
        // would not refresh the views.
        dataBinding?.lifecycleOwner = this
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val divider = ContextCompat.getDrawable(this, R.drawable.rank_divider)
        // One decoration instance serves both lists; the !! throws if the divider drawable cannot
        // be loaded.
        itemDecoration.setDrawable(divider!!)
        dataBinding?.viewmodel = plusPayBindHistoryViewModel
        dataBinding?.wxRecycle?.addItemDecoration(itemDecoration)
        dataBinding?.qqRecycle?.addItemDecoration(itemDecoration)
        plusPayBindHistoryViewModel.mQQHirstoryData.observe(this, object : Observer<List<PlusPayBindHistoryData>> {
            override fun onChanged(list: List<PlusPayBindHistoryData>) {
                qqdata.clear()
                qqdata.addAll(list)
                Log.w("PlusPayDebug", "qqdata size" + qqdata.size)
                // The adapter reaches the binding only once a list has arrived, and again on each
                // later emission, always after qqdata has been refilled.
                dataBinding?.qqadapter = qqAdapter
            }
        })
        plusPayBindHistoryViewModel.mWxHirstoryData.observe(this, object : Observer<List<PlusPayBindHistoryData>> {
            override fun onChanged(list: List<PlusPayBindHistoryData>) {
                wxdata.clear()
                wxdata.addAll(list)
                dataBinding?.wxadapter = wxAdapter
            }
        })
        dataBinding?.loadingLayout?.setNetOperation(object : LoadingLayout.INetOperation {
            override fun retryLoad() {
                loadData()
            }
        })
        plusPayBindHistoryViewModel.mBindDataLiveData.observe(this, object : Observer<Resource<AccountBindData>> {
            override fun onChanged(resource: Resource<AccountBindData>) {
                // Only SUCCESS counts as loaded; every other status, including a non-final one,
                // shows NONET.
                if (resource.status == Status.SUCCESS) {
                    dataBinding?.loadingLayout?.setNetWorkState(NetworkState.LOADED)
                } else {
                    dataBinding?.loadingLayout?.setNetWorkState(NetworkState.NONET)
                    // Error codes that mean the login has expired
                    if (resource.errorCode == -12
                            || resource.errorCode == -7
                            || resource.errorCode == -6) {
                        AccountRepository.getInstance().handleAuthExpired(this@PlusPayBindHistoryActivity)
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // onCreate starts no request itself, so the first load and every refresh after returning
        // to this screen come from here.
        loadData()
    }

    private fun loadData() {
        // LOADING is set before the request so that both onResume and retry show progress until
        // mBindDataLiveData emits.
        dataBinding?.loadingLayout?.setNetWorkState(NetworkState.LOADING)
        plusPayBindHistoryViewModel.getDataBind()
    }
}
