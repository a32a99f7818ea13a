/*
 * Shows a paged list of welfare games below a fixed search-bar row, driven by the LiveData of
 * WelfareAppListViewModel. onCreateView inflates the binding and hooks load-more to the view
 * model. onViewCreated then creates the view model, shows the loading state and attaches the
 * Adapter. It requests the first page only when no games are cached and welfare is enabled. The
 * Adapter observes games, isLoadingMore and hasMore, diffs each new list against its own copy, and
 * shifts every game position by one because row 0 is the search bar.
 */
package com.tencent.southpole.welfare.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.ToastUtils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.welfare.R
import com.tencent.southpole.welfare.databinding.FragmentWelfareAppListBinding
import com.tencent.southpole.welfare.databinding.ListItemWelfareGameSimpleBinding
import com.tencent.southpole.welfare.viewmodel.WelfareAppHomeViewModel
import com.tencent.southpole.welfare.viewmodel.WelfareAppListViewModel
import jce.southpole.GameGiftInfo
import jce.southpole.GameInfo
import jce.southpole.Gift

class WelfareAppListFragment : Fragment() {

    companion object {
        const val TAG = "WelfareAppListFragment"
        @JvmStatic
        fun newInstance(): WelfareAppListFragment {
            return WelfareAppListFragment()
        }
    }

    var databinding: FragmentWelfareAppListBinding? = null
    var viewModel: WelfareAppListViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own layoutInflater property, not the inflater parameter.
        databinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_welfare_app_list, container, false)
        databinding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        databinding?.refreshLayout?.let {
            // Pull-to-refresh is off, so the layout only drives paging.
            it.setEnableRefresh(false)
            it.setOnLoadMoreListener {
                // viewModel stays null until onViewCreated runs, so a load-more fired before then
                // does nothing.
                viewModel?.tryLoadMore(this@WelfareAppListFragment)
            }
        }
        return databinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(WelfareAppListViewModel::class.java)

        // The layout starts in LOADING until networkState delivers its first value.
        requireView()
                .findViewById<LoadingLayout>(R.id.loading_layout).setNetWorkState(NetworkState.LOADING)

        databinding?.viewModel = viewModel
        // The Adapter must be built after viewModel is assigned, because its init block subscribes
        // to the view model's LiveData. If it were built earlier, those safe calls would be
        // skipped and the list would never update.
        databinding?.recyclerView?.adapter = Adapter()

        val data = viewModel?.games?.value
        // Cached games, for example from a view model that outlived the view, are reused without a
        // request. When welfare is disabled, the request is skipped and the disable frame is shown
        // instead.
        if (data == null && SettingUtils.getInstance().isWelfareEnable()) {
            viewModel?.loadFirst(this)
        }

        viewModel?.networkState?.observe(this, Observer {
            Log.d(WelfareAppListFragment.TAG, "setNetWorkState $it")
            requireView().findViewById<LoadingLayout>(R.id.loading_layout).setNetWorkState(it)
        })
        requireView().findViewById<LoadingLayout>(R.id.loading_layout).setNetOperation(object : LoadingLayout.INetOperation {
            override fun retryLoad() {
                viewModel?.loadFirst(this@WelfareAppListFragment)
            }
        })

        // Set straight from settings so the frame is correct before isWelfareEnable emits.
        databinding?.welfareDisableFrame?.visibility = if (SettingUtils.getInstance().isWelfareEnable()) View.GONE else View.VISIBLE
        viewModel?.isWelfareEnable?.observe(this, Observer {
            databinding?.welfareDisableFrame?.visibility = if (it) View.GONE else View.VISIBLE
            if (it) {
                viewModel?.loadFirst(this@WelfareAppListFragment)
            }
        })

        databinding?.enableWelfare?.setOnClickListener {
            // The click only writes the setting. Hiding the frame and loading are left to the
            // isWelfareEnable observer above.
            SettingUtils.getInstance().setWelfareEnable(true)
            ToastUtils.showShortToast(R.string.tips_welfare_enabled)
        }
    }

    inner class SearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.findViewById<View>(R.id.search_bar).setOnClickListener {
                Router.handleScheme(it.context, "sppage://welfare_search")
            }
        }
    }

    inner class GameViewHolder(itemView: View, private val databinding: ListItemWelfareGameSimpleBinding) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener {
                databinding.item?.let {
                    // Before routing, stores the tapped game with an empty gift list and 0 in the
                    // static field, so the value is already there when the home page opens.
                    WelfareAppHomeViewModel.preloadedGameGiftInfo = GameGiftInfo(it, ArrayList<Gift>(), 0)
                }
                viewModel?.route(activity!!, "sppage://welfare_app_home?package=${databinding.item?.packagename
                        ?: ""}&from=3&gid=${databinding.item?.gid
                        ?: 0}&source=${databinding.item?.source ?: 0}")
            }
        }

        fun bind(item: GameInfo) {
            databinding.item = item
        }
    }

    inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Holds the last games list the adapter dispatched. While it is null, getItemCount still
         * returns 1, the search row.
         */
        var list: List<GameInfo>? = null

        init {
            viewModel?.isLoadingMore?.observe(this@WelfareAppListFragment, Observer {
                if (!it) {
                    databinding?.refreshLayout?.finishLoadMore()
                }
            })
            viewModel?.hasMore?.observe(this@WelfareAppListFragment, Observer {
                if (!it) {
                    databinding?.refreshLayout?.finishLoadMore()
                    // Once hasMore is false, the spinner is closed and paging stops for good.
                    databinding?.refreshLayout?.setEnableLoadMore(false)
                }
            })
            viewModel?.games?.observe(this@WelfareAppListFragment, Observer {
                // Position 0 is the search bar; game items start at position 1.
                val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        return if (oldItemPosition == 0 || newItemPosition == 0) {
                            oldItemPosition == newItemPosition
                        } else {
                            // Games are matched by gid, so a game that changes its fields keeps
                            // its row and is rebound.
                            it[newItemPosition - 1].gid == list!![oldItemPosition - 1].gid
                        }
                    }

                    override fun getOldListSize(): Int {
                        return (list?.size ?: 0) + 1
                    }

                    override fun getNewListSize(): Int {
                        return it.size + 1
                    }

                    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                        return if (oldItemPosition == 0 || newItemPosition == 0) {
                            oldItemPosition == newItemPosition
                        } else {
                            // The last old row is always reported as changed, so it is rebound.
                            // For example, 3 old games give oldListSize 4, so old position 3 never
                            // counts as the same content.
                            if (oldItemPosition == oldListSize - 1) {
                                false
                            } else {
                                it[newItemPosition - 1] == list!![oldItemPosition - 1]
                            }
                        }
                    }

                })
                // The list is replaced only after calculateDiff, whose callbacks read the old
                // list. It is also replaced before dispatching, because the notifications make
                // RecyclerView call getItemCount and onBindViewHolder on the new list.
                list = it
                result.dispatchUpdatesTo(this)
            })
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The view type is the layout resource id, as returned by getItemViewType.
            return if (viewType == R.layout.list_item_welfare_game_simple) {
                val dataBinding = DataBindingUtil.inflate<ListItemWelfareGameSimpleBinding>(LayoutInflater.from(parent.context), R.layout.list_item_welfare_game_simple, parent, false)
                GameViewHolder(dataBinding.root, dataBinding)
            } else {
                SearchViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_search_bar, parent, false))
            }
        }

        override fun getItemCount(): Int {
            return (list?.size ?: 0) + 1
        }

        override fun getItemViewType(position: Int): Int {
            return if (position == 0) R.layout.list_item_search_bar else R.layout.list_item_welfare_game_simple
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Row 0 needs no binding, because the search row's click handler is set once in its
            // holder's init.
            if (position > 0) {
                if (holder is GameViewHolder) {
                    holder.bind(list!![position - 1])
                }
            }
        }
    }
}
