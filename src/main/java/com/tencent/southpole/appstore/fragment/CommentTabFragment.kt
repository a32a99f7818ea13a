/*
 * Fills the comments tab from the AppDetailViewModel it shares with its activity. Three observers
 * push state into the view: atmosphere info into the adapter, the rating plus the comments as the
 * adapter's list, and the request state into the loading layout. The retry button and a qualifying
 * return from CommentingActivity both go through reload. reload shows LOADING and asks the view
 * model to fetch again, and the new comments come back through the same commentLiveData observer.
 */
package com.tencent.southpole.appstore.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.CommentingActivity
import com.tencent.southpole.appstore.adapter.CommentTabAdapter
import com.tencent.southpole.appstore.callback.OpenCallback
import com.tencent.southpole.appstore.databinding.DetailTabCommentBinding
import com.tencent.southpole.appstore.viewmodel.AppDetailViewModel
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.ui.base.BaseFragment
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.ToastUtils
import com.tencent.southpole.common.utils.log.Log

import jce.southpole.RatingInfo

/**
 * Comments tab of the app detail page: the rating header and the comment list from the
 * activity-scoped AppDetailViewModel; the header's button opens CommentingActivity and a
 * successful comment reloads the list.
 */
class CommentTabFragment : BaseFragment() {

    companion object {
        private const val TAG = "CommentTabFragment"
        /**
         * Request code for CommentingActivity; onActivityResult reacts to no other value.
         */
        private const val REQUEST_COMMENTING = 101
    }

    private lateinit var binding: DetailTabCommentBinding
    private lateinit var adapter: CommentTabAdapter
    /**
     * Nullable so that reload and openCommenting still run safely if onViewCreated has not set it;
     * reload then returns at once.
     */
    private var appDetailViewModel: AppDetailViewModel? = null
    /**
     * Taken from the "rc" argument, or "" when missing; it only goes to the log.
     */
    private var rc = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.detail_tab_comment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rc = arguments?.getString("rc") ?: ""
        // Scoped to the activity, so this fragment shares the instance and its loaded data with
        // the activity's other users.
        val viewModel = ViewModelProviders.of(requireActivity()).get(AppDetailViewModel::class.java)
        appDetailViewModel = viewModel
        Log.d(TAG, "onViewCreated. packageName=${viewModel.packageName}, rc=$rc")

        // The first callback does nothing; the second opens CommentingActivity after the login
        // check.
        adapter = CommentTabAdapter(requireActivity(), OpenCallback { }, OpenCallback { openCommenting() })
        binding.tab2Rcview.layoutManager = LinearLayoutManager(activity)
        binding.tab2Rcview.adapter = adapter
        // the server sends all comments in one answer, so there is nothing to load or refresh
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.loadingScroll.visibility = View.GONE
        binding.loadingLayout.setNetOperation(object : LoadingLayout.INetOperation {
            override fun retryLoad() {
                reload()
            }
        })

        // When atmosphereInfoData is null nothing is observed, and null values are skipped.
        viewModel.atmosphereInfoData?.observe(viewLifecycleOwner, Observer {
            it?.let { info -> adapter.setAtmosphereInfo(info) }
        })
        viewModel.commentLiveData.observe(viewLifecycleOwner, Observer { body ->
            val list = ArrayList<Any>()
            // Position 0 is always a RatingInfo: the app's rating if the detail has loaded, else
            // an empty one. It is read once per comment update, so 3 comments give 4 items and a
            // null body gives only the header.
            list.add(viewModel.appDetailLiveData.value?.appDetail?.appRating ?: RatingInfo())
            body?.commentList?.let { list.addAll(it) }
            adapter.setDataList(list)
        })
        viewModel.commentDataNet?.observe(viewLifecycleOwner, Observer {
            // an empty list still shows the rating header and the button to write the first comment
            if (it == NetworkState.NOTHING) {
                // NOTHING is shown as LOADED so the loading layout gives way to the list, and
                // every other state passes through unchanged.
                binding.loadingLayout.setNetWorkState(NetworkState.LOADED)
            } else {
                binding.loadingLayout.setNetWorkState(it)
            }
        })
    }

    private fun reload() {
        val viewModel = appDetailViewModel ?: return
        // LOADING appears before the request; the outcome arrives later through commentDataNet.
        binding.loadingLayout.setNetWorkState(NetworkState.LOADING)
        viewModel.loadCommentData(viewModel.packageName, requireActivity())
    }

    private fun openCommenting() {
        // Without a signed-in account only a toast is shown and nothing opens.
        if (AccountRepository.getInstance().currentAccount.value == null) {
            ToastUtils.showShortToast("登录后可发表评论，请先登录")
            return
        }
        val intent = Intent(activity, CommentingActivity::class.java)
        intent.putExtra("pkgName", appDetailViewModel?.packageName ?: "")
        // Started from the fragment, so the result returns to this fragment's onActivityResult.
        startActivityForResult(intent, REQUEST_COMMENTING)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // CommentingActivity answers 0 (RESULT_CANCELED's value) for a comment that was sent
        if (requestCode == REQUEST_COMMENTING && resultCode == Activity.RESULT_CANCELED && data != null) {
            // Only RESULT_CANCELED with a data Intent counts; a cancel without data, or any other
            // code, does nothing.
            adapter.setCommentState(true)
            reload()
        }
    }
}
