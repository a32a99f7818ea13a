/*
 * Shows one tag's list of games in a vertical RecyclerView, built from the sort tag passed in the
 * fragment arguments. onCreateView inflates the binding and hands its RecyclerView to
 * initGameRecyclerView, which wires the adapter and the click handling and observes the
 * activity-scoped view model's list for that tag. Each list that arrives is given to the adapter
 * and then passed to prefetchGameData, which asks WelfareRepository for zone data per game id.
 */
package com.tencent.southpole.welfare.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.southpole.common.model.repositories.WelfareRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.ui.base.BaseFragment
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.welfare.R
import com.tencent.southpole.welfare.adapters.GPassGameListGameAdapter
import com.tencent.southpole.welfare.adapters.RecyclerViewLinearItemDecoration
import com.tencent.southpole.welfare.databinding.FragmentGpassGameListTagBinding
import com.tencent.southpole.welfare.viewmodel.GPassGameListViewModel
import jce.southpole.GameInfo

class GPassGameListTagFragment : BaseFragment() {

    companion object {
        const val ARG_SORT_TAG = "sort_tag"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentGpassGameListTagBinding>(
            LayoutInflater.from(context),
            R.layout.fragment_gpass_game_list_tag,
            null,
            false
        )
        binding.lifecycleOwner = this
        // The list is set up only when the argument holds a non-null string and a context exists;
        // otherwise the inflated layout is returned with no adapter.
        arguments?.takeIf { it.containsKey(ARG_SORT_TAG) }?.also { args ->
            args.getString(ARG_SORT_TAG)?.let {
                context?.let { context ->
                    initGameRecyclerView(binding.recyclerView, context, it)
                }
            }
        }
        return binding.root
    }

    private fun initGameRecyclerView(recyclerView: RecyclerView, context: Context, tagName: String) {
        activity?.let {
            // The view model is scoped to the activity, so fragments under the same activity share
            // one instance.
            val viewModel = ViewModelProviders.of(it).get(GPassGameListViewModel::class.java)
            val adapter = GPassGameListGameAdapter(appExecutors)
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
            recyclerView.addItemDecoration(
                RecyclerViewLinearItemDecoration(
                    context,
                    RecyclerViewLinearItemDecoration.VERTICAL,
                    context.getDrawable(R.drawable.gpass_game_item_divider)!!))
            // The clicked item is cast to GameInfo, and its gpassUrl is passed to Router as a
            // scheme.
            adapter.setOnItemChildClickListener { clickedAdapter, _, position ->
                Log.d("on item child click : $position")
                val data = clickedAdapter.getItem(position) as GameInfo
                Router.handleScheme(context, data.gpassUrl)
            }
            adapter.setEnableLoadMore(false)
            // Each emission replaces the adapter's list and runs a new prefetch for the non-null
            // list.
            viewModel.getGameList(tagName).observe(viewLifecycleOwner) {
                adapter.submitList(it)
                it?.let { infos -> prefetchGameData(infos) }
            }
        }
    }

    // Prefetches zone data for at most the first 30 distinct games.
    private fun prefetchGameData(games: List<GameInfo>) {
        val appIds = games.map { it.gid }.distinct()
        // For example, 45 distinct ids give 30, and 12 ids give 12.
        val maxRequestSize = if (appIds.size > 30) 30 else appIds.size
        for (appId in appIds.subList(0, maxRequestSize)) {
            val data = WelfareRepository.prefetchGPassZoneData(appId)
            data.forEach {
                // Each returned LiveData is observed against the fragment's lifecycle, and the
                // observer only logs the app id.
                it.observe(this) {
                    Log.d("prefetch game zone data : $appId")
                }
            }
        }
    }
}
