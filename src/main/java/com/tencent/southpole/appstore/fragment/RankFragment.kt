/*
 * Shows one ranked list of apps for a rank type and category id, inside a LoadingLayout that
 * switches between loading, loaded and no-network states. newInstance stores both ints in the
 * argument bundle and onCreate reads them back. onViewCreated builds the list and adapter, styles
 * the header for the rank type, then calls getData. getData observes the page from the
 * activity-scoped RankViewModel and passes each list to the adapter, whose data callback marks the
 * layout loaded; otherwise a two-second timer shows no-network. EventBus RankMessageEvents with a
 * matching rank type also set the state.
 */
package com.tencent.southpole.appstore.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.RankActivity
import com.tencent.southpole.appstore.adapter.RankListAdapter
import com.tencent.southpole.appstore.databinding.FragmentRankBinding
import com.tencent.southpole.appstore.viewmodel.rankviewmodel.RankViewModel
import com.tencent.southpole.common.ui.base.BaseFragment
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.log.Log

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RankFragment : BaseFragment() {
    /**
     * Created in onCreateView; the other methods dereference it with !!, so they must only run
     * while the view exists.
     */
    private var rankFragmentItemBinding: FragmentRankBinding? = null
    private var rankViewModel: RankViewModel? = null
    private var rankType = 0
    private var categoryId = 0
    private var adapter: RankListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and again in onStart after onStop unregisters it.
        EventBus.getDefault().register(this)
        // Throws if the fragment was built without arguments; a bundle missing either key gives 0,
        // since Bundle.getInt defaults to 0.
        rankType = arguments!!.getInt(RNAKTYPE)
        categoryId = arguments!!.getInt(CATEGORYID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rankFragmentItemBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_rank, container, false)
        return rankFragmentItemBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("RankListItemFragment", rankType.toString() + " (RankFragment.kt:54)")
        rankFragmentItemBinding!!.southLayout.setNetWorkState(NetworkState.LOADING)
        // Scoped to the holding activity, so every fragment in that activity gets the same
        // RankViewModel instance.
        rankViewModel = ViewModelProviders.of(
            holdingActivity as FragmentActivity
        ).get(
            RankViewModel::class.java
        )
        rankFragmentItemBinding!!.appList.layoutManager = LinearLayoutManager(context)
        // Needs the fragment to be attached, because of context!!.
        adapter = RankListAdapter(context!!, rankType)
        rankFragmentItemBinding!!.appList.adapter = adapter
        // Retry goes back to the loading state and calls getData again, which posts a fresh
        // two-second timeout and adds a new observer.
        rankFragmentItemBinding!!.southLayout.setNetOperation(object :
            LoadingLayout.INetOperation {
            override fun retryLoad() {
                rankFragmentItemBinding!!.southLayout.setNetWorkState(NetworkState.LOADING)
                getData()
            }
        })
        // Styles the header background, title, info text and banner for the rank type; any type
        // outside these branches, such as 3, keeps the layout's own defaults.
        when (rankType) {
            0, 4, 7 -> {
                rankFragmentItemBinding!!.layout.setBackgroundResource(R.color.C_rank_liuxing)
                rankFragmentItemBinding!!.layout.findViewById<TextView>(R.id.title)
                    .setText("\u6d41\u884c\u699c")
                rankFragmentItemBinding!!.layout.findViewById<TextView>(R.id.info)
                    .setText("\u65f6\u4e0b\u6700\u70ed\u95e8\u5e94\u7528")
                rankFragmentItemBinding!!.layout.findViewById<RelativeLayout>(R.id.banner)
                    .setBackgroundResource(R.drawable.image_liuxing)
            }

            1, 6, 8 -> {
                rankFragmentItemBinding!!.layout.setBackgroundResource(R.color.C_rank_xinpin)
                rankFragmentItemBinding!!.layout.findViewById<TextView>(R.id.title)
                    .setText("\u65b0\u54c1\u699c")
                rankFragmentItemBinding!!.layout.findViewById<TextView>(R.id.info)
                    .setText("\u5e94\u7528\u4e0b\u8f7d\u6392\u884c\u699c")
                rankFragmentItemBinding!!.layout.findViewById<RelativeLayout>(R.id.banner)
                    .setBackgroundResource(R.drawable.image_xinping)
            }

            2, 9 -> {
                rankFragmentItemBinding!!.layout.setBackgroundResource(R.color.C_rank_rexiao)
                rankFragmentItemBinding!!.layout.findViewById<TextView>(R.id.title)
                    .setText("\u70ed\u9500\u699c")
                rankFragmentItemBinding!!.layout.findViewById<TextView>(R.id.info)
                    .setText("\u5e94\u7528\u6d88\u8d39\u6392\u884c\u699c")
                rankFragmentItemBinding!!.layout.findViewById<RelativeLayout>(R.id.banner)
                    .setBackgroundResource(R.drawable.image_rexiao)
            }

            5 -> {
                rankFragmentItemBinding!!.layout.setBackgroundResource(R.color.C_rank_biaosheng)
                rankFragmentItemBinding!!.layout.findViewById<TextView>(R.id.title)
                    .setText("\u98d9\u5347\u699c")
                rankFragmentItemBinding!!.layout.findViewById<TextView>(R.id.info)
                    .setText("\u8fd1\u671f\u4e0a\u5347\u6700\u5feb\u7684\u5e94\u7528")
                rankFragmentItemBinding!!.layout.findViewById<RelativeLayout>(R.id.banner)
                    .setBackgroundResource(R.drawable.image_biaoshen)
            }

            else -> {}
        }
        getData()
    }

    /**
     * Runs on the main thread because it changes views. Only events whose ranktype equals this
     * fragment's are applied: type 1 marks the list loaded, and any other type shows no-network.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RankActivity.RankMessageEvent) {
        if (rankType == event.ranktype) {
            if (event.type == 1) {
                rankFragmentItemBinding!!.southLayout.setNetWorkState(NetworkState.LOADED)
            } else {
                rankFragmentItemBinding!!.southLayout.setNetWorkState(NetworkState.NONET)
            }
        }
    }

    /**
     * Each call makes its own timeout runnable, and the callback it installs cancels only that
     * runnable. Example: if the adapter reports 5 items after 800 ms, the state becomes loaded and
     * the 2000 ms timer is removed. If it reports 0, nothing changes and the timer still shows
     * no-network at 2000 ms.
     */
    fun getData() {
        // Shows the no-network state if no data has arrived within two seconds
        var runnable = Runnable { rankFragmentItemBinding!!.southLayout.setNetWorkState(NetworkState.NONET) }
        adapter!!.setDataCallback(object : RankListAdapter.DataCallBack {
            override fun hasData(size: Int) {
                if (size > 0) {
                    rankFragmentItemBinding!!.southLayout.setNetWorkState(
                        NetworkState.LOADED
                    )
                    rankFragmentItemBinding!!.southLayout.removeCallbacks(runnable)
                }
            }
        })
        rankFragmentItemBinding!!.southLayout.postDelayed(runnable, 2000)
        // The observer is tied to the fragment's lifecycle, and every list it receives replaces
        // the adapter's contents through submitList.
        rankViewModel!!.getRankPage(rankType, categoryId).observe(
            this,
            Observer { rankApps ->
                adapter!!.submitList(rankApps)
            })
    }

    override fun onStart() {
        super.onStart()
        // onCreate already registered before the first onStart, and EventBus rejects registering
        // the same subscriber twice, so this only re-registers after onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // While stopped, RankMessageEvents are not delivered here, so no state change is applied
        // to the views.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        private const val RNAKTYPE = "rankType"
        private const val CATEGORYID = "categoryId"
        /**
         * Use this instead of the constructor, because onCreate requires both values in the
         * arguments.
         */
        fun newInstance(rankType: Int, categoryID: Int): RankFragment {
            val rankFragment = RankFragment()
            val bundle = Bundle()
            bundle.putInt(RNAKTYPE, rankType)
            bundle.putInt(CATEGORYID, categoryID)
            rankFragment.arguments = bundle
            return rankFragment
        }
    }
}
