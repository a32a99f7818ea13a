/*
 * Builds the home screen of the pass centre by binding one GPassHomeViewModel to the layout and
 * wiring each section to its LiveData: three level-tab game lists sharing a "more" view, a
 * privilege grid, a row of activated games, and an action bar and status bar that react to scroll
 * and load state. The view model drives activation through callbacks registered here; each
 * callback observes a request and then shows one of three dialogs or passes the error code to
 * handleRequestError. Once content is displayed, zone and game-list data are prefetched through
 * WelfareRepository. Zone data is cleared and refetched from the network when the account changes.
 */
package com.tencent.southpole.welfare.activity

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.southpole.appstore.report.Gpass_enter
import com.tencent.southpole.appstore.report.Gpass_home_gamelist_click
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.repositories.WelfareRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.Status
import com.tencent.southpole.common.report.reportAnyEvent
import com.tencent.southpole.common.ui.extentions.dp2px
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.SpStatusBarHelper
import com.tencent.southpole.common.utils.ToastUtils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.common.utils.urlbuilder.UrlBuilder
import com.tencent.southpole.welfare.R
import com.tencent.southpole.welfare.adapters.GPassHomeGameAdapter
import com.tencent.southpole.welfare.adapters.GPassHomePrivilegeAdapter
import com.tencent.southpole.welfare.adapters.GPassHomeUserGameAdapter
import com.tencent.southpole.welfare.adapters.PrivilegeAdapterItemDecoration
import com.tencent.southpole.welfare.adapters.RecyclerViewLinearItemDecoration
import com.tencent.southpole.welfare.databinding.ActivityGpassHomeBinding
import com.tencent.southpole.welfare.dialog.GPassActivateGamesDialog
import com.tencent.southpole.welfare.dialog.GPassDownloadGamesDialog
import com.tencent.southpole.welfare.dialog.GPassNotMeetConditionDialog
import com.tencent.southpole.welfare.viewmodel.GPassBaseViewModel
import com.tencent.southpole.welfare.viewmodel.GPassHomeViewModel
import com.tencent.southpole.widgets.actionbar.CustomActionBar
import com.tencent.southpole.widgets.drawable.SyntheticDrawable
import jce.southpole.ActivateGPass
import jce.southpole.GameInfo
import jce.southpole.XyGameInfo

class GPassHomeActivity : GPassBaseActivity() {
    /**
     * Creation timestamp in epoch milliseconds, used only to log how long the screen took to show
     * its content.
     */
    private var mCreateTime: Long = 0
    /**
     * Set inside getViewModel, not in onCreate, so it is already initialised when onCreate reaches
     * the data-binding code.
     */
    private lateinit var viewModel: GPassHomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Taken before super.onCreate so the load-finish log in dealWithViewModelCallback measures
        // the whole creation, including base-class setup.
        mCreateTime = System.currentTimeMillis()
        super.onCreate(savedInstanceState)

        val dataBinding =
            DataBindingUtil.setContentView<ActivityGpassHomeBinding>(
                this,
                R.layout.activity_gpass_home
            )
        // loadData starts before lifecycleOwner is set, so bound LiveData reach the views once the
        // owner is attached.
        dataBinding.viewModel = viewModel
        viewModel.loadData()
        dataBinding.lifecycleOwner = this

        dealWithGames(dataBinding)
        dealWithPrivilege(dataBinding)
        dealWithUserInfo(dataBinding)
        deaWithActionBarAndStatusBar(dataBinding)
        dealWithViewModelCallback()
        // Registered last; it waits for displayContentView, so no prefetching happens before the
        // first screen of content is shown.
        prefetchNextPageData()

        // 上报游玩中心进入
        reportAnyEvent(Gpass_enter().withEnter_time(System.currentTimeMillis().toString())
                .withPid(AccountRepository.instance.currentAccount.value?.userId ?: "")
                .withEnter_gpass_from(intent.getStringExtra(KEY_SOURCE)))
    }

    override fun getViewModel(): GPassBaseViewModel {
        // Assigns the lateinit viewModel as a side effect; onCreate reads it right after
        // super.onCreate, so this must run during the base class's onCreate.
        viewModel = ViewModelProviders.of(this).get(GPassHomeViewModel::class.java)
        return viewModel
    }

    /**
     * Prefetching is skipped while displayContentView is false; each true emission starts zone
     * prefetches, an account watcher and game-list prefetches.
     */
    private fun prefetchNextPageData() {
        viewModel.displayContentView.observe(this) {
            if (it == false) {
                Log.d(
                    "have not display content view, so do not fetch next page data"
                )
                return@observe
            }
            // First pass may use cached zone data; the account-change path below clears the zone
            // cache and forces a network fetch, so data tied to the old account is not reused.
            prefetchGameData(false)
            watchAccountToDoSomething(this) {
                WelfareRepository.clearGPassZoneCache()
                prefetchGameData(true)
            }
            // The returned LiveData are observed only to log their status; the observers are bound
            // to this activity's lifecycle.
            WelfareRepository.prefetchGPassGameListData()
                .forEach {
                    it.observe(this) {
                        Log.d(
                            "prefetch game list data, status : ${it.status} " +
                                "error code ${it.errorCode}"
                        )
                    }
                }
        }
    }

    /**
     * Collects game ids from every level tab into a set, so a game listed in several tabs is
     * prefetched once per emission. For example, tabs [[1,2],[2,3]] give {1,2,3} and three
     * prefetch calls. A null tab list produces no requests.
     */
    fun prefetchGameData(forceFromNet: Boolean) {
        viewModel.gamesOfLevelTab.observe(this) {
            val gameIds = mutableSetOf<Int>()
            it?.forEach { games ->
                games.forEach { game ->
                    gameIds.add(game.gid)
                }
            }

            gameIds.forEach { gameId ->
                val prefetchGPassZoneData = WelfareRepository.prefetchGPassZoneData(gameId, forceFromNet)
                prefetchGPassZoneData.forEach { store ->
                    store.observe(this) {
                        Log.d("prefetch zone  data for $gameId")
                    }
                }
            }
        }
    }

    private fun dealWithViewModelCallback() {
        // In this flow activation is expected to fail. ERROR with an ActivateGPass payload shows
        // the unmet-condition dialog, ERROR without a payload goes to handleRequestError, and a
        // non-error result is logged and answered with a retry toast.
        viewModel.setActivateGPassToGetFailTextCallback {
            viewModel.activateGPassToGetFailText().observe(this) {
                if (it.status == Status.ERROR) {
                    if (it.data != null) {
                        showNotMeetConditionDialog(it.data)
                    } else {
                        handleRequestError(it.errorCode, false)
                    }
                } else {
                    Log.e(" xinyue condition tell activate must be fail, but success")
                    ToastUtils.showShortToast(getString(R.string.fail_to_retry))
                }
            }
        }
        viewModel.setFetchGPassGamesToActivateCallback {
            viewModel.getActivateGames().observe(this) {
                if (it.status == Status.ERROR) {
                    handleRequestError(it.errorCode, false)
                    return@observe
                }

                // The pair's first value chooses the dialog: true offers to activate the listed
                // games, false offers to download them. Both dialogs receive the pair's second
                // value as their game list. On a non-error status, data is assumed non-null.
                if (it.data!!.first) {
                    showActivateGamesDialog(it.data!!.second)
                } else {
                    showDownloadGamesDialog(it.data!!.second)
                }
            }
        }

        // After an install completes, only the game currently tracked by activateProcessComp is
        // activated, as a one-entry map of gid to package name.
        viewModel.activateProcessComp.setCompleteInstallCallback {
            viewModel.activateProcessComp.getCurrentGameInfo()?.let {
                val map = mapOf(it.gid to it.packagename)
                viewModel.activateGames(map).observe(this) { response ->
                    if (response.status == Status.ERROR) {
                        handleRequestError(response.errorCode, false)
                    }
                }
            }
        }
        // Holds the previous and current background drawable as a pair. A new pair is emitted only
        // when the drawable differs from the stored current one, so repeated values do not shift
        // the history.
        val bgDrawableListener = MediatorLiveData<Pair<Drawable?, Drawable?>>()
        bgDrawableListener.addSource(viewModel.userInfoBgDrawable) {
            if (it != bgDrawableListener.value?.second) {
                bgDrawableListener.value =
                    Pair(bgDrawableListener.value?.second, it)
            }
        }
        bgDrawableListener.observe(this) {
            // The light sweep plays only on a switch from a real, non-synthetic drawable to a
            // SyntheticDrawable. For example, (plain, synthetic) plays, while (null, synthetic) on
            // the first emission and (synthetic, synthetic) do not.
            if (it?.first != null && it.first !is SyntheticDrawable && it.second is SyntheticDrawable) {
                displayFlowLightAnim(it.second as SyntheticDrawable)
            }
        }

        viewModel.displayContentView.observe(this) {
            if (it) {
                Log.d("gpass home activity load finish cost : ${System.currentTimeMillis() - mCreateTime} ms")
            }
        }
    }

    /**
     * Horizontal list of activated games; tapping an item routes to that item's gameInfo.gpassUrl,
     * which is passed on even when null.
     */
    private fun dealWithUserInfo(dataBinding: ActivityGpassHomeBinding) {
        val adapter = GPassHomeUserGameAdapter(appExecutors)
        dataBinding.gpassHomeFirstSection.recyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // getDrawable can return null; the !! below makes a missing divider resource fail here.
        val drawable = getDrawable(R.drawable.gpass_home_user_item_divider)
        dataBinding.gpassHomeFirstSection.recyclerView
            .addItemDecoration(
                RecyclerViewLinearItemDecoration(
                    this,
                    RecyclerViewLinearItemDecoration.HORIZONTAL,
                    drawable!!
                )
            )
        dataBinding.gpassHomeFirstSection.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            val gpassUrl = item?.gameInfo?.gpassUrl

            Router.handleScheme(this, gpassUrl)
        }

        adapter.setEnableLoadMore(false)
        viewModel.activatedGames.observe(this) {
            adapter.submitList(it)
        }
    }

    /**
     * Maps scroll position to action-bar opacity. Below alphaStartMargin it is 0, between the
     * margins it is scrollY / alphaEndMargin, and beyond that it is 1. The value is squared before
     * use. For example, with margins 100 and 400, scrollY 200 gives 0.5 and then 0.25.
     */
    private fun deaWithActionBarAndStatusBar(dataBinding: ActivityGpassHomeBinding) {
        dataBinding.mainContent.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val actionBarHeight = dataBinding.gpassActionBar.actionBarHeight
            val statusBarHeight = dataBinding.gpassActionBar.statusBarHeight

            var alpha = 0.0f
            val alphaStartMargin =
                resources.getDimensionPixelOffset(R.dimen.gpass_home_title_margin_top) - statusBarHeight
            val alphaEndMargin =
                resources.getDimensionPixelOffset(R.dimen.gpass_userinfo_margin_top) - actionBarHeight
            if (scrollY < alphaStartMargin) {
                alpha = 0.0f
            } else if (scrollY < alphaEndMargin) {
                // The ratio divides by alphaEndMargin, not by the span between the margins, so at
                // alphaStartMargin it starts at start/end rather than 0.
                alpha = (1.0f * scrollY) / alphaEndMargin
            } else {
                alpha = 1.0f
            }

            updateStatusBarAndActionBar(
                dataBinding.gpassActionBar,
                viewModel.dataLoadState.value,
                alpha * alpha
            )
        })
        // Every load-state change redraws the bars with alpha 0, whatever the current scroll
        // position.
        viewModel.dataLoadState.observe(this) {
            updateStatusBarAndActionBar(dataBinding.gpassActionBar, it, 0.0f)
        }
    }

    /**
     * With content loaded or served from cache while offline, action-bar alpha follows the scroll
     * and the back icon goes from 0.5 to 1.0 opacity. The status bar switches to light mode above
     * 0.5, which is a raw scroll ratio above about 0.71 because of the squaring. In every other
     * state the status bar is light, and the action bar is transparent while loading and fully
     * opaque otherwise.
     */
    private fun updateStatusBarAndActionBar(
        actionBar: CustomActionBar,
        dataLoadState: NetworkState?,
        alpha: Float
    ) {
        if ((
            dataLoadState == NetworkState.LOADED ||
                dataLoadState == NetworkState.NONET_FROMCACHE
            )
        ) {
            actionBar.updateAlpha(alpha, false)
            actionBar.updateBackIconAlpha(0.5f + alpha / 2)
            if (alpha > 0.5f) {
                SpStatusBarHelper.setStatusBarLightMode(this)
            } else {
                SpStatusBarHelper.setStatusBarDarkMode(this)
            }
        } else {
            SpStatusBarHelper.setStatusBarLightMode(this)
            if (dataLoadState == NetworkState.LOADING) {
                actionBar.updateAlpha(0.0f, false)
            } else {
                actionBar.updateAlpha(1.0f, true)
            }
        }
    }

    /**
     * Privileges are laid out in a fixed three-column grid, filled whenever privilegeItems emits.
     */
    private fun dealWithPrivilege(dataBinding: ActivityGpassHomeBinding) {
        val adapter = GPassHomePrivilegeAdapter(appExecutors)
        dataBinding.gpassHomePrivilege.recyclerView.layoutManager =
            GridLayoutManager(this, 3)
        dataBinding.gpassHomePrivilege.recyclerView.adapter = adapter
        dataBinding.gpassHomePrivilege.recyclerView.addItemDecoration(
            PrivilegeAdapterItemDecoration(this)
        )
        viewModel.privilegeItems.observe(this) {
            adapter.submitList(it)
        }
    }

    /**
     * The three tab RecyclerViews share one moreView. On a tab change, moreView is hidden when the
     * selected tab has three or more games, because the list then carries its own footer, and
     * shown otherwise, including when the tab list is null.
     */
    private fun dealWithGames(dataBinding: ActivityGpassHomeBinding) {
        val moreView = dataBinding.gpassHomeGames.moreView

        val tab1RecyclerView = dataBinding.gpassHomeGames.recyclerViewV1
        observeGameChange(tab1RecyclerView, 0, moreView)

        val tab2RecyclerView = dataBinding.gpassHomeGames.recyclerViewV2
        observeGameChange(tab2RecyclerView, 1, moreView)

        val tab3RecyclerView = dataBinding.gpassHomeGames.recyclerViewV3
        observeGameChange(tab3RecyclerView, 2, moreView)

        viewModel.selectLevelTabIndex.observe(this) {
            val games = viewModel.gamesOfLevelTab.value?.get(it)
            // The size null check covers both a null tab list and a missing value.
            if (games?.size != null && games.size >= 3) {
                moreView.visibility = View.GONE
            } else {
                moreView.visibility = View.VISIBLE
            }
        }
    }

    private fun observeGameChange(recyclerView: RecyclerView, levelTabIndex: Int, moreView: View) {
        // On every emission this creates a fresh adapter and layout manager and replaces the
        // item decoration on the same RecyclerView.
        viewModel.gamesOfLevelTab.observe(this) {
            val adapter = GPassHomeGameAdapter(appExecutors)
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            val drawable = getDrawable(R.drawable.gpass_game_item_divider)
            // Reads index 0, 1 or 2, so a non-null value must hold at least levelTabIndex + 1
            // lists.
            val games = it?.get(levelTabIndex)
            // The divider under the last item is drawn only for a non-null list of fewer than
            // three games; longer lists end in the footer instead.
            val showLastItemLine = games != null && games.size < 3
            // Clears earlier decorations so dividers do not stack as the list is rebuilt on each
            // emission.
            while (recyclerView.itemDecorationCount > 0) {
                recyclerView.removeItemDecorationAt(0)
            }
            recyclerView.addItemDecoration(
                RecyclerViewLinearItemDecoration(
                    this,
                    RecyclerViewLinearItemDecoration.VERTICAL,
                    drawable!!,
                    showLastItemLine
                )
            )
            adapter.setOnItemChildClickListener { adapter, view, position ->
                Log.d("on item child click : $position")
                // Child clicks route to the game's gpassUrl; plain item clicks are only logged.
                val item = adapter.getItem(position) as XyGameInfo
                Router.handleScheme(this, item.gpassUrl)
            }
            adapter.setOnItemClickListener { adapter, view, position ->
                Log.d("$position clicked ....")
            }

            adapter.setEnableLoadMore(false)
            adapter.submitList(games)

            // Receives the new adapter so the footer is attached to the list that was just
            // submitted.
            dealWithMoreView(levelTabIndex, games, adapter, moreView)
        }
    }

    /**
     * Lists with three or more games get a footer that opens the full game list. Only the
     * RecyclerView of the currently selected tab updates moreView, because all three share it.
     */
    private fun dealWithMoreView(
        levelTabIndex: Int,
        games: List<XyGameInfo>?,
        gamesAdapter: GPassHomeGameAdapter,
        moreView: View
    ) {
        if (games?.size != null && games.size >= 3) {
            val footer = layoutInflater.inflate(R.layout.gpass_home_game_footer_more_games, null)
            footer.setOnClickListener {
                reportAnyEvent(Gpass_home_gamelist_click().withPid(AccountRepository.instance.currentAccount.value?.userId
                        ?: ""))
                // The selected tab is read at click time, so the link follows the current
                // selection rather than the levelTabIndex this footer was built for.
                Router.handleScheme(this, GPassGameListActivity.genJumpUrl(viewModel.selectLevelTabIndex.value))
            }
            gamesAdapter.removeAllFooterView()
            gamesAdapter.addFooterView(footer)

            if (viewModel.selectLevelTabIndex.value == levelTabIndex) {
                moreView.visibility = View.GONE
            }
        } else {
            if (viewModel.selectLevelTabIndex.value == levelTabIndex) {
                moreView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Animates the drawable's translateX property. It sweeps from -126dp to 382dp during the first
     * 60% of 3000 ms (1.8 s) and holds at the end for the remaining 1.2 s. A repeatCount of 1
     * plays the sweep twice, about 6 s in total.
     */
    private fun displayFlowLightAnim(drawable: SyntheticDrawable) {
        val start = -dp2px(126)
        val end = dp2px(382)
        val keyframe0 = Keyframe.ofFloat(0f, start.toFloat())
        val keyframe1 = Keyframe.ofFloat(0.6f, end.toFloat())
        val keyframe2 = Keyframe.ofFloat(1f, end.toFloat())
        val pvhFlow = PropertyValuesHolder.ofKeyframe(
            "translateX",
            keyframe0,
            keyframe1,
            keyframe2
        )
        val flowAni = ObjectAnimator.ofPropertyValuesHolder(drawable, pvhFlow)
        flowAni.duration = 3000
        flowAni.repeatCount = 1
        flowAni.start()
    }

    /**
     * Maps the three level buttons to tabs 0, 1 and 2; clicks from any other view id fall through
     * and do nothing.
     */
    fun levelChangeClick(view: View) {
        when (view.id) {
            findViewById<Button>(R.id.btn_level1).id -> {
                viewModel.selectGameLevelTab(0)
            }
            findViewById<Button>(R.id.btn_level2).id -> {
                viewModel.selectGameLevelTab(1)
            }
            findViewById<Button>(R.id.btn_level3).id -> {
                viewModel.selectGameLevelTab(2)
            }
        }
    }

    /**
     * Returns true for every menu item, so all are consumed here; only the home item finishes the
     * activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return true
    }

    private fun showNotMeetConditionDialog(data: ActivateGPass?) {
        data ?: Log.e("data is null can not show not meet condition dialog")
        val dialog = GPassNotMeetConditionDialog(this, data!!)
        // Confirming routes to the payload's actionUrl when present and otherwise only logs a
        // warning.
        dialog.setOnClickListener { dialog, which ->
            if (data.actionUrl != null) {
                Router.handleScheme(this, data.actionUrl)
            } else {
                Log.w("not meet condition dialog can not handle null action, data $data")
            }
        }
        dialog.show()
    }

    private fun showActivateGamesDialog(gameList: List<GameInfo>) {
        val dialog = GPassActivateGamesDialog(this, gameList)
        dialog.setOnClickListener { dialog, which ->
            val map = mutableMapOf<Int, String>()
            gameList.forEach {
                map[it.gid] = it.packagename
            }
            viewModel.activateGames(map).observe(this) {
                if (it.status == Status.ERROR) {
                    handleRequestError(it.errorCode, false)
                }
            }
        }
        dialog.show()
    }

    private fun showDownloadGamesDialog(gameList: List<GameInfo>) {
        val dialog = GPassDownloadGamesDialog(this, viewModel, gameList)
        // Confirming opens the game list using genJumpUrl with no tab argument.
        dialog.setOnClickListener { dialog, which ->
            Router.handleScheme(this, GPassGameListActivity.genJumpUrl())
        }
        dialog.show()
    }

    companion object {
        /**
         * Class simple name, available as a log tag.
         */
        val TAG = GPassHomeActivity::class.java.simpleName

        // 路由打开方式
        const val HOST = "gpass"
        /**
         * Intent extra read in onCreate and reported as the entry source.
         */
        const val KEY_SOURCE = "source"
        const val SOURCE_WELFARE_INDEX = "1"
        const val SOURCE_GAME_DETAIL = "2"
        /**
         * Builds a route URL with the sppage scheme, the gpass host and a source parameter such as
         * SOURCE_WELFARE_INDEX or SOURCE_GAME_DETAIL.
         */
        fun genJumpUrl(source: String) = UrlBuilder.empty().withScheme("sppage").withHost(HOST)
            .addParameter(KEY_SOURCE, source).toString()
    }
}
