/*
 * Shows the user's booked and not-yet-booked games and keeps both lists in step with booking
 * changes reported from elsewhere in the app. NewGameViewModel fetches a BookingGameListData,
 * which the activity stores and passes to NewGameOrderAdapter, while the LoadingLayout shows
 * loading, loaded or no-network states. After the first load, OrderEvent messages from EventBus
 * move a single game between the two lists in that stored object, and the adapter is redrawn from
 * it. Registration with EventBus in onCreate is paired with unregistration in onDestroy.
 */
package com.tencent.southpole.appstore.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.adapter.NewGameOrderAdapter
import com.tencent.southpole.appstore.viewmodel.NewGameViewModel
import com.tencent.southpole.common.model.api.ApiErrorResponse
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.repositories.OrderEvent
import com.tencent.southpole.common.model.vo.protocol.SPErrorCode
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.ToastUtils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.actionbar.CustomActionBar
import jce.southpole.BookingGameListData
import jce.southpole.InnerAppInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewGameOrderActivity : BaseActivity() {
    companion object {
        val TAG = "NewGameOrderActivity"
        val HOST = "game_order"
    }

    /**
     * Created in initView and used with !! afterwards, so it must not be read before onCreate has
     * run.
     */
    var adapter: NewGameOrderAdapter? = null
    var viewModel: NewGameViewModel? = null
    /**
     * Last list received from the server; onBookStatusChange edits it in place, so the adapter and
     * this field share one copy of the data.
     */
    var bookingGameListData: BookingGameListData? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_game_order)
        initView()
        // The view model has to exist before reqData below; with a null viewModel the safe call
        // would skip the request and the page would stay in the loading state.
        viewModel = ViewModelProviders.of(this).get(NewGameViewModel::class.java)
        (findViewById(R.id.south_layout) as LoadingLayout).setNetWorkState(NetworkState.LOADING)
        reqData()
        EventBus.getDefault().register(this)
    }

    private fun initView() {
        findViewById<CustomActionBar>(R.id.custom_action_bar).setRightButtonListener {
            UserActionReport.reportSearchComeSource("NewGameOrderActivity")
            startActivity(Intent(this, SearchActivity::class.java))
        }
        findViewById<RecyclerView>(R.id.recycle_view).layoutManager = LinearLayoutManager(this)
        adapter = NewGameOrderAdapter(this)
        findViewById<RecyclerView>(R.id.recycle_view).adapter = adapter
        // The retry button of the error state reloads through getData, which puts the layout back
        // into loading first.
        findViewById<LoadingLayout>(R.id.south_layout).setNetOperation(object : LoadingLayout.INetOperation {
            override fun retryLoad() {
                getData()
            }
        })
    }

    fun getData() {
        (findViewById(R.id.south_layout) as LoadingLayout).setNetWorkState(NetworkState.LOADING)
        reqData()
    }

    private fun reqData() {
        // Every call subscribes a new observer to the LiveData the view model returns, tied to
        // this activity's lifecycle.
        viewModel?.reqGetUserBookingGameListPackReq()?.observe(this@NewGameOrderActivity, Observer {
            Log.d(TAG, "it = " + it)
            if (it is ApiSuccessResponse) {
                bookingGameListData = it.body as BookingGameListData
                (findViewById(R.id.south_layout) as LoadingLayout).setNetWorkState(NetworkState.LOADED)
                adapter!!.setBookingGameListData(it.body as BookingGameListData)
                adapter!!.notifyDataSetChanged()
            } else if (it is ApiErrorResponse) {
                val errorCode = it.errorCode
                // Login expired, session missing or not logged in
                if (errorCode == SPErrorCode.RC_INVALID_ACCESS_TOKEN || errorCode == SPErrorCode.RC_NOT_LOGIN || errorCode == SPErrorCode.RC_UNAUTHORIZED) {
                    ToastUtils.showShortToastSafe("登录已失效，请重新登录!")
                    AccountRepository.getInstance().handleAuthExpired(this@NewGameOrderActivity)
                }
                (findViewById(R.id.south_layout) as LoadingLayout).setNetWorkState(NetworkState.NONET)
            } else {
                (findViewById(R.id.south_layout) as LoadingLayout).setNetWorkState(NetworkState.NONET)

            }
        })
    }

    /**
     * Runs on the main thread, so it may touch the adapter and views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBookStatusChange(event: OrderEvent) {
        val item = event.appInfo
        Log.d(
            TAG,
            "item.name = " + item.name + " item.status = " + item.state +
                ",item.betaSubStatus = ${item.betaSubStatus},item.isBeta = ${item.isBeta}" +
                ",item.bookStatus = ${item.bookStatus}"
        )

        // Events for games that appear in neither list are ignored. A match also means the list
        // has loaded, which is why the !! on bookingGameListData further down holds.
        val innerBookingApk = findAppByPackage(item.pkgName) ?: return

        // The game is removed from both lists before it is added again, so it never appears twice.
        // The re-added entry goes to the end of its list.
        bookingGameListData?.bookingList?.remove(innerBookingApk)
        bookingGameListData?.unbookingList?.remove(innerBookingApk)

        // A normal (unbooked) status moves the game to unbookingList with isBooking 0. Any other
        // status moves it to bookingList with isBooking 1.
        if (item.isBookingNormalStatus) {
            innerBookingApk.isBooking = 0
            bookingGameListData?.unbookingList?.add(innerBookingApk)
        } else {
            innerBookingApk.isBooking = 1
            bookingGameListData?.bookingList?.add(innerBookingApk)
        }

        adapter!!.setBookingGameListData(bookingGameListData!!)
        adapter!!.notifyDataSetChanged()
    }


    /**
     * Linear search that checks bookingList first and then unbookingList, and returns the first
     * entry whose pkgName equals pkg. A null pkg matches only an entry whose pkgName is also null.
     */
    private fun findAppByPackage(pkg: String?): InnerAppInfo? {
        bookingGameListData?.bookingList?.forEach { info ->
            if (info.pkgName == pkg) {
                return info
            }
        }
        bookingGameListData?.unbookingList?.forEach { info ->
            if (info.pkgName == pkg) {
                return info
            }
        }
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
