/*
 * Hosts the welfare zone opened from a game. It reads the game id and title from the intent, hands
 * them to GPassGameViewModel, and shows one GPassZoneCardListFragment per level tab inside a
 * shared NestedScrollView. The view model drives the screen through LiveData and callbacks. The
 * tab count creates every level fragment hidden, and the selected tab index swaps which one is
 * shown. Activation, login-retry and background-drawable events reload fragments, open dialogs or
 * start a light sweep animation, while scrolling the main view fades the action bar, switches the
 * status bar mode and is forwarded to the shown fragment.
 */
package com.tencent.southpole.welfare.activity

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.tencent.southpole.appstore.report.Gpass_game_enter
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.Resource
import com.tencent.southpole.common.model.vo.Status
import com.tencent.southpole.common.model.vo.welfare.jce.ext.GPassConstants
import com.tencent.southpole.common.report.reportBeacon
import com.tencent.southpole.common.ui.extentions.dp2px
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.SpStatusBarHelper
import com.tencent.southpole.common.utils.ToastUtils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.common.utils.urlbuilder.UrlBuilder
import com.tencent.southpole.welfare.R
import com.tencent.southpole.welfare.databinding.ActivityGpassGameBinding
import com.tencent.southpole.welfare.dialog.GPassNotMeetConditionDialog
import com.tencent.southpole.welfare.fragment.GPassZoneCardListFragment
import com.tencent.southpole.welfare.viewmodel.GPassBaseViewModel
import com.tencent.southpole.welfare.viewmodel.GPassGameViewModel
import com.tencent.southpole.widgets.drawable.SyntheticDrawable
import jce.southpole.ActivateGPass

/**
 * 表示以游戏为入口进入的福利界面
 *
 */
class GPassGameActivity : GPassBaseActivity() {
    companion object {
        val TAG: String = GPassGameActivity::class.java.simpleName
        const val HOST = "gpassgamezone"

        const val SOURCE_GPASS_HOME = "1"
        const val SOURCE_GAME_DETAIL = "2"
        const val SOURCE_GPASS_GAME_LIST = "3"

        const val SOURCE_COMMON_WELFARE_ZONE = "4"

        const val KEY_SOURCE = "source"
        const val KEY_GAME_GID = "gid"
        const val KEY_GAME_TITLE = "title"

        /**
         * Builds a page-scheme link to this screen with gid, title and source as query parameters;
         * onCreate reads the gid, title and source back from the intent under the same keys.
         */
        fun genJumpUrl(
            gid: Int,
            title: String,
            source: String
        ): String {
            return UrlBuilder.empty().withScheme(Router.SCHEME_PAGE)
                .withHost(HOST)
                .addParameter(KEY_GAME_GID, gid.toString())
                .addParameter(KEY_GAME_TITLE, title)
                .addParameter(KEY_SOURCE, source)
                .toString()
        }
    }

    /**
     * Assigned only inside getViewModel, so that method has to run before any other member touches
     * this field, or the lateinit read throws.
     */
    private lateinit var viewModel: GPassGameViewModel

    // 包含游戏详情和三级惊喜图文、视频
    private val fragments: MutableList<GPassZoneCardListFragment?> = mutableListOf()
    /**
     * Level fragments are held by tab index, with null placeholders for slots not created yet;
     * curFragment is the one currently shown and stays null until the first tab selection.
     */
    private var curFragment: GPassZoneCardListFragment? = null

    /**
     * Start of the load-cost measurement that is logged when displayContentView turns true.
     */
    private var mCreateTime = 0L
    private var mEnterTime = 0L
    private lateinit var mainContentScrollView: NestedScrollView

    override fun onCreate(savedInstanceState: Bundle?) {
        mCreateTime = System.currentTimeMillis()
        mEnterTime = System.currentTimeMillis()

        super.onCreate(savedInstanceState)

        val dataBinding: ActivityGpassGameBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_gpass_game)
        dataBinding.viewModel = viewModel
        dataBinding.lifecycleOwner = this

        // A missing gid falls back to "0"; a non-numeric one makes the toInt call below throw
        // NumberFormatException.
        val gid = intent.getStringExtra(KEY_GAME_GID) ?: "0"
        val title = intent.getStringExtra(KEY_GAME_TITLE)
        Log.d("game gid $gid title :$title")

        viewModel.setGameInfo(gid.toInt(), title)
        viewModel.loadData()

        dealWithViewModelCallback()
        // Must run before dealWithLevelFragment, because genFragment reads mainContentScrollView,
        // which is only assigned at the end of deaWithScrollView.
        deaWithScrollView(dataBinding)
        dealWithLevelFragment(dataBinding)

        // Reports the entry event with the raw gid string, the source extra and the current
        // account's user id, or an empty pid when no account is loaded.
        Gpass_game_enter().withEnter_gpass_game_time(
            java.lang.String.valueOf(System.currentTimeMillis())
        ).withPid(AccountRepository.instance.currentAccount.value?.userId ?: "")
            .withEnter_gpass_game_from(intent.getStringExtra(KEY_SOURCE))
            .withEnter_gpass_gameid(gid).reportBeacon()
    }

    override fun getViewModel(): GPassBaseViewModel {
        viewModel = ViewModelProviders.of(this).get(GPassGameViewModel::class.java)
        return viewModel
    }

    private fun dealWithLevelFragment(dataBinding: ActivityGpassGameBinding) {
        // Each selection hides the previously shown fragment, then fetches or creates the one for
        // the new index and shows it in the same transaction, so only the selected level stays
        // visible after commit.
        viewModel.selectLevelTabIndex.observe(this, Observer<Int> {
            val ft = supportFragmentManager.beginTransaction()
            if (curFragment != null) {
                ft.hide(curFragment!!)
            }

            val fg = genFragment(dataBinding, it, ft)
            ft.show(fg)
            ft.commitAllowingStateLoss()
            curFragment = fg
        })

        viewModel.levelTabCount.observe(this, Observer<Int?> { tabCount: Int? ->
            if (tabCount == null) {
                return@Observer
            }
            val ft = supportFragmentManager.beginTransaction()
            // Creates fragments from the last index down to 0, all hidden. For a count of 3, the
            // first call with index 2 pads the list to three slots, so indexes 1 and 0 only fill
            // existing slots. Fragments already cached are returned untouched.
            var index = tabCount - 1
            while (index >= 0) {
                genFragment(dataBinding, index--, ft)
            }
            ft.commitAllowingStateLoss()
        })
    }

    private fun genFragment(
        dataBinding: ActivityGpassGameBinding,
        levelIndex: Int,
        transaction: FragmentTransaction
    ): GPassZoneCardListFragment {

        var fragment: GPassZoneCardListFragment
        // Returns the cached fragment when the slot exists and is filled; otherwise it creates one
        // wired to the shared navigation holder and scroll view, with its level index in the
        // arguments.
        if (fragments.size > levelIndex && fragments[levelIndex] != null) {
            fragment = fragments[levelIndex]!!
        } else {
            fragment = GPassZoneCardListFragment()

            fragment.setNavigationViewHolder(
                dataBinding.navigationViewHolder
            )
            fragment.setMainScrollView(mainContentScrollView)

            val bundle = Bundle()
            bundle.putInt(GPassZoneCardListFragment.ARG_LEVEL_INDEX, levelIndex)
            fragment.arguments = bundle

            // Pads with nulls so the index is valid; with an empty list and levelIndex 2, three
            // nulls are added before slot 2 is set.
            while (fragments.size <= levelIndex) {
                fragments.add(null)
            }

            // New fragments start hidden; the tab-selection observer shows the one it needs.
            transaction.hide(fragment)
            fragments[levelIndex] = fragment

            // Switching level from inside a fragment first scrolls the current fragment to the
            // top. Only when that reports success does it select the tab and, 1000 ms later,
            // scroll to the item id. curFragment is read again when the delayed task runs, so it
            // targets whichever fragment is current by then.
            fragment.setSwitchLevelViewCallback { tabIndex, id ->
                curFragment?.smoothScrollToTop {
                    if (it) {
                        viewModel.selectLevelTab(tabIndex)
                        Handler().postDelayed({
                            curFragment?.smoothScrollToContentView(id)
                        }, 1000)
                    }
                }
            }

            transaction.add(R.id.fragment_cards_holder, fragment)
        }

        return fragment
    }

    private fun dealWithViewModelCallback() {
        // Each call of this callback observes a new LiveData from the view model. An error
        // carrying data opens the not-meet-condition dialog, and an error without data goes to
        // handleRequestError. A non-error result only logs and shows a retry toast.
        viewModel.setActivateGPassToGetFailTextCallback {
            // 这里被调用的时候，激活gpass必然已经失败了，因此失败后直接显示文案
            viewModel.activateGPassToGetFailText().observe(this,
                Observer<Resource<ActivateGPass>> { resource ->
                    if (resource.status == Status.ERROR) {
                        if (resource.data != null) {
                            showNotMeetConditionDialog(resource.data)
                        } else {
                            handleRequestError(resource.errorCode, false)
                        }
                    } else {
                        Log.e(" xinyue condition tell activate must be fail, but success")
                        ToastUtils.showShortToast(getString(R.string.fail_to_retry))
                    }
                })
        }

        // After installation completes, games are activated. An error whose ret equals 1006 opens
        // the dialog, and any other error goes to handleRequestError. Success clears the common
        // card list and reloads every created level fragment.
        viewModel.activateProcessComp.setCompleteInstallCallback {
            viewModel.activateGames().observe(this, Observer<Resource<ActivateGPass>> {
                if (it.status == Status.ERROR) {
                    val result = it.data?.ret
                    if (result != null && result == 1006) {
                        showNotMeetConditionDialog(it.data)
                    } else {
                        handleRequestError(it.errorCode, false)
                    }
                } else {
                    viewModel.clearCommonCardList()
                    fragments.forEach { fragment ->
                        fragment?.reloadData()
                    }
                }
            })
        }

        // 当登陆成功后开始进行请求的重试
        viewModel.setLoginToRetryCallback {
            // The observer is an object rather than a lambda so it can remove itself: after the
            // first true value it reloads all fragments once and stops listening.
            viewModel.retryLoad()
            val displayContentView = viewModel.displayContentView
            displayContentView.observe(this, object : Observer<Boolean> {
                override fun onChanged(t: Boolean?) {
                    if (t == true) {
                        fragments.forEach { fragment ->
                            fragment?.reloadData()
                        }
                        displayContentView.removeObserver(this)
                    }
                }
            })
        }

        // Keeps the previous and current background drawable as a pair, and a value equal to the
        // current one is ignored. For drawables A then B the pair goes (null, A), then (A, B).
        val pair = MediatorLiveData<Pair<Drawable?, Drawable?>>()
        pair.addSource(viewModel.userInfoBgDrawable) {
            if (it != pair.value?.second) {
                pair.value = Pair(pair.value?.second, it)
            }
        }
        // The sweep animation starts only when a non-synthetic drawable is replaced by a
        // SyntheticDrawable, so the first value, whose previous entry is null, never triggers it.
        pair.observe(this, Observer {
            if (it?.first != null && it.first !is SyntheticDrawable
                && it.second is SyntheticDrawable
            ) {
                displayFlowLightAnim(it.second as SyntheticDrawable)
            }
        })

        viewModel.displayContentView.observe(this, Observer {
            if (it) {
                Log.d("gpass game activity load finish cost : " + (System.currentTimeMillis() - mCreateTime) + " ms")
            }
        })
    }

    private fun showNotMeetConditionDialog(data: ActivateGPass?) {
        if (data == null) {
            Log.e("data is null can not show not meet condition dialog")
        }

        val dialog = GPassNotMeetConditionDialog(this, data!!)
        // The dialog's click opens the data's actionUrl through Router, or only logs a warning
        // when actionUrl is null.
        dialog.setOnClickListener { dialog, which ->
            if (data.actionUrl != null) {
                Router.handleScheme(this, data.actionUrl)
            } else {
                Log.w("not meet condition dialog can not handle null action, data $data")
            }
        }
        dialog.show()
    }

    private fun deaWithScrollView(dataBinding: ActivityGpassGameBinding) {
        dataBinding.mainContent.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener {
                v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->

            val bar = dataBinding.gpassActionBar.actionBarHeight
            val statusBarHeight = dataBinding.gpassActionBar.statusBarHeight
            val start = dp2px(this, 140) // 开始渐变的距离，超过这个距离后状态栏为白色
            val end = start - (statusBarHeight + bar)
            // Alpha stays 0 until scrollY reaches end + 10. It then equals scrollY divided by the
            // 186 dp limit minus both bar heights, and is 1 past that limit. With 140 dp at 420
            // px, 186 dp at 558 px, a 75 px status bar and a 150 px action bar, end is 195. Alpha
            // is then 0 below 205, about 0.62 at 205, and 1 from 333.
            val alpha = if (scrollY < end + 10) { // 空间小于一定值后，字体显示黑色
                0f
            } else if (scrollY < dp2px(this, 186) - statusBarHeight - bar) {
                scrollY * 1f / (dp2px(this, 186) - statusBarHeight - bar)
            } else {
                1f
            }
            // The squared value is passed, so 0.62 becomes about 0.38 and the fade starts slower.
            updateStatusBarAndActionBar(
                dataBinding.gpassActionBar, viewModel.dataLoadState.value, alpha * alpha
            )

            curFragment?.onMainViewScroll(scrollX, scrollY, oldScrollX, oldScrollY)
        })
        // Each load-state change redraws the bars as if scrolled to the top, with alpha 0.
        viewModel.dataLoadState.observe(this, Observer {
            updateStatusBarAndActionBar(dataBinding.gpassActionBar, it, 0f)
        })

        mainContentScrollView = dataBinding.mainContent
        // 可以进行smooth
        mainContentScrollView.isSmoothScrollingEnabled = true
    }

    private fun updateStatusBarAndActionBar(
        actionBar: com.tencent.southpole.widgets.actionbar.CustomActionBar,
        dataLoadState: NetworkState?,
        alpha: Float
    ) {
        // The bar follows the scroll only after data is loaded, live or from cache. In that case
        // the back icon goes from 0.5 to 1 opacity, and the status bar turns light mode once alpha
        // passes 0.5. In every other state the status bar is light mode, and the bar is
        // transparent while loading and opaque otherwise.
        if (dataLoadState == NetworkState.LOADED ||
            dataLoadState == NetworkState.NONET_FROMCACHE
        ) {
            actionBar.updateAlpha(alpha, false)
            actionBar.updateBackIconAlpha(0.5f + alpha / 2)
            if (alpha > 0.5f) { //  statusBar的颜色变更
                SpStatusBarHelper.setStatusBarLightMode(this)
            } else {
                SpStatusBarHelper.setStatusBarDarkMode(this)
            }
        } else {
            SpStatusBarHelper.setStatusBarLightMode(this)
            if (dataLoadState == NetworkState.LOADING) {
                actionBar.updateAlpha(0f, false)
            } else {
                actionBar.updateAlpha(1f, true)
            }
        }
    }

    private fun displayFlowLightAnim(drawable: SyntheticDrawable) {
        // Moves the drawable's translateX from -126 dp to 382 dp during the first 60% of each 3000
        // ms run, that is 1800 ms, then holds it there for the remaining 1200 ms.
        val startX = -dp2px(this, 126)
        val endX = dp2px(this, 382)
        val pvhX = PropertyValuesHolder.ofKeyframe(
            "translateX", Keyframe.ofFloat(0f, startX.toFloat()),
            Keyframe.ofFloat(0.6f, endX.toFloat()),
            Keyframe.ofFloat(1f, endX.toFloat())
        )

        // ObjectAnimator finds the property by name, so SyntheticDrawable needs a
        // setTranslateX(float) setter for the animation to take effect.
        val anim = ObjectAnimator.ofPropertyValuesHolder(drawable, pvhX)
        anim.duration = 3000
        // One repeat means the sweep plays twice, 6000 ms in all.
        anim.repeatCount = 1
        anim.start()
    }

    /**
     * Does nothing until a level fragment has been shown, since curFragment starts null.
     */
    fun gotoDetail(view: View) {
        curFragment?.scrollToGameDetail()
    }

    override fun onAppForeground() {
        // Restarts the enter timestamp each time the app returns to the foreground, before the
        // base class handles the event.
        mEnterTime = System.currentTimeMillis()

        super.onAppForeground()
    }

    /**
     * Asks the shown fragment to scroll to the surprise entrance item; does nothing when no
     * fragment is shown yet.
     */
    fun smoothScrollToSurpriseView() {
        curFragment?.smoothScrollToContentView(GPassConstants.ENTRANCE_ITEM_ID_SURPRISE)
    }

}
