/*
 * Shows a scrolling list of public games: onCreate wires a NewGameViewModel, a PublicGameAdapter
 * in a vertical RecyclerView and a LoadingLayout, then calls getData. getData switches the layout
 * to loading and observes the LiveData that reqGetPublicNewGame returns. On success the app list
 * is fed to the adapter and the layout shows loaded. Any other response shows the no-network
 * state, and the layout's retry callback runs getData again.
 */
package com.tencent.southpole.appstore.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.adapter.PublicGameAdapter
import com.tencent.southpole.appstore.viewmodel.NewGameViewModel
import com.tencent.southpole.common.model.api.ApiErrorResponse
import com.tencent.southpole.common.model.api.ApiResponse
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.vo.protocol.SPErrorCode
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.ToastUtils
import com.tencent.southpole.common.utils.log.Log
import jce.southpole.BookingGamePublic

//普通游戏
class PublicGameActivity : BaseActivity() {
    companion object {
        private const val TAG = "PublicGameActivity"
    }

    /**
     * Created in onCreate before the first getData call, because the success branch of getData
     * force-unwraps it.
     */
    private var adapter: PublicGameAdapter? = null
    var viewModel: NewGameViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_public_game)
        viewModel = ViewModelProviders.of(this).get(NewGameViewModel::class.java)
        adapter = PublicGameAdapter()
        findViewById<RecyclerView>(R.id.recycle_view).apply {
            layoutManager = LinearLayoutManager(this@PublicGameActivity)
            // The qualified this is needed because a plain adapter inside apply would refer to the
            // RecyclerView's own adapter property.
            adapter = this@PublicGameActivity.adapter
        }
        findViewById<LoadingLayout>(R.id.south_layout).apply {
            setNetOperation(object : LoadingLayout.INetOperation {
                override fun retryLoad() {
                    getData()
                }
            })
            setNetWorkState(NetworkState.LOADING)
        }
        getData()
    }

    private fun getData() {
        findViewById<LoadingLayout>(R.id.south_layout).setNetWorkState(NetworkState.LOADING)
        // The observer is tied to this activity's lifecycle. If viewModel were null, no request is
        // made and the layout stays in the loading state.
        viewModel?.reqGetPublicNewGame()?.observe(this, Observer<ApiResponse<*>> {
            Log.d(TAG, "it = $it")
            if (it is ApiSuccessResponse<*>) {
                findViewById<LoadingLayout>(R.id.south_layout).setNetWorkState(NetworkState.LOADED)
                // The body is cast to BookingGamePublic and its apps replace the whole list, so
                // notifyDataSetChanged redraws every row.
                adapter!!.dataList = (it.body as BookingGamePublic).apps
                adapter!!.notifyDataSetChanged()
            } else if (it is ApiErrorResponse<*>) {
                // Only the three login or token codes show the re-login toast and start
                // AccountRepository's expired-auth handling. Other codes do nothing extra here.
                when (it.errorCode) {
                    // login / auth expired error codes
                    SPErrorCode.RC_INVALID_ACCESS_TOKEN, SPErrorCode.RC_NOT_LOGIN, SPErrorCode.RC_UNAUTHORIZED -> {
                        ToastUtils.showShortToastSafe("登录已失效，请重新登录!")
                        AccountRepository.getInstance().handleAuthExpired(this@PublicGameActivity)
                    }
                    else -> {

                    }
                }
                // Every error, whether auth-related or not, ends in the no-network state, which
                // keeps retry available.
                findViewById<LoadingLayout>(R.id.south_layout).setNetWorkState(NetworkState.NONET)
            } else {
                // A response that is neither success nor error is also shown as no network.
                findViewById<LoadingLayout>(R.id.south_layout).setNetWorkState(NetworkState.NONET)
            }
        })
    }
}
