/*
 * Fetches this device's app install records, keyed by VendorParams.getIMEI(), and shows them in a
 * list. LoadingLayout shows the loading, empty and loaded states, and its retry hook calls
 * loadData again. loadData marks the layout LOADING, requests the records as LiveData from
 * ApiRepository and observes the result under this activity's lifecycle. On success it replaces
 * the adapter's dataList and sets adapter.hasMore. An empty or error response leaves the layout in
 * the NOTHING state.
 */
package com.tencent.southpole.appstore.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.southpole.appstore.R
import com.tencent.southpole.common.model.api.ApiEmptyResponse
import com.tencent.southpole.common.model.api.ApiErrorResponse
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.VendorParams
import com.tencent.southpole.common.utils.log.Log
import jce.southpole.GetClientAppInstallRecordData
import jce.southpole.GetClientAppInstallRecordReq

class InstallRecordActivity : BaseActivity() {

    lateinit var adapter: InstallRecordAdapter
    lateinit var recyclerView: RecyclerView
    lateinit var loadingLayout: LoadingLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_install_record)
        recyclerView = findViewById(R.id.recycle)
        loadingLayout = findViewById(R.id.south_layout)
        // Each retry calls loadData, which subscribes to a new LiveData from the service.
        loadingLayout.setNetOperation(object : LoadingLayout.INetOperation {
            override fun retryLoad() {
                loadData()
            }

        })

        // The adapter is attached before loadData so the observer can write into it.
        adapter = InstallRecordAdapter(this)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        loadData()
    }

    fun loadData() {
        loadingLayout.setNetWorkState(NetworkState.LOADING)
        ApiRepository.getAppStoreService()
            .getClientAppInstallRecord(GetClientAppInstallRecordReq(VendorParams.getIMEI()))
            .observe(this, Observer { response ->

                Log.d(TAG, "getClientAppInstallRecord $response")
                when (response) {
                    is ApiSuccessResponse<GetClientAppInstallRecordData> -> {
                        Log.d(TAG, "installRecords = ${response.body.installRecords.size}, " +
                                "hasMore = ${response.body.moreFlag}")
                        val installRecords = response.body.installRecords
                        // moreFlag is treated as a boolean: only 1 gives true, while 0 or any
                        // other value gives false.
                        adapter.hasMore = response.body.moreFlag == 1
                        if (installRecords.isNullOrEmpty()) {
                            loadingLayout.setNetWorkState(NetworkState.NOTHING)
                        } else {
                            loadingLayout.setNetWorkState(NetworkState.LOADED)
                            val dataList = adapter.dataList
                            // Clearing first makes a retry replace the shown records rather than
                            // append to them.
                            dataList.clear()
                            dataList.addAll(installRecords)
                            adapter.notifyDataSetChanged()
                        }
                    }
                    is ApiEmptyResponse -> {
                        loadingLayout.setNetWorkState(NetworkState.NOTHING)
                    }
                    is ApiErrorResponse -> {
                        // Errors use the same NOTHING state as an empty response; the user
                        // recovers through the layout's retry.
                        loadingLayout.setNetWorkState(NetworkState.NOTHING)
                    }

                }
            })
    }

    companion object {
        const val TAG = "InstallRecordActivity"
    }
}
