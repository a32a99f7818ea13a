/*
 * Hosts the app store's four main tabs (home, game, software, personal) in a SpViewPager with a
 * custom bottom navigation bar, and coordinates the prompts shown around them. onCreate reads the
 * requested tab from the intent and wires navigation clicks and page changes to setTabSelected, so
 * the bar and the pager stay in step. It then either sends a first launch to
 * FirstNecessaryActivity or shows the home dialog ad. Each resume refreshes an optional "fifth
 * tab" topic entry, which shows or hides a GIF in the bar and re-spaces the tabs and badge. Popup
 * messages, the notification-permission prompts and ads check each other's visibility before
 * showing, and an EventBus event drives the periodic notification-settings reminder.
 */
package com.tencent.southpole.appstore.activity

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.adapter.TopPagerAdapter
import com.tencent.southpole.appstore.card.common.SmartCardConfig
import com.tencent.southpole.appstore.fragment.AbsHomeFragment
import com.tencent.southpole.appstore.fragment.GameFragment
import com.tencent.southpole.appstore.fragment.HomeFragment
import com.tencent.southpole.appstore.fragment.PersonalFragment
import com.tencent.southpole.appstore.fragment.SoftFragment
import com.tencent.southpole.appstore.fragment.TabBaseFragment
import com.tencent.southpole.appstore.report.Fifth_tab_click
import com.tencent.southpole.appstore.service.AutoUpdateManager
import com.tencent.southpole.appstore.utils.PixelTool
import com.tencent.southpole.appstore.utils.PreferenceHelper
import com.tencent.southpole.appstore.viewmodel.FifthTabViewModel
import com.tencent.southpole.appstore.viewmodel.PopupMsgViewModel
import com.tencent.southpole.appstore.viewmodel.UpdateViewModel
import com.tencent.southpole.appstore.widget.SpViewPager
import com.tencent.southpole.common.adv.AdvDataManager
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.notify.NotifyCenterManager
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.Status
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.report.reportBeacon
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.ui.widget.smartcard.base.delegate.CardAdapterDelegate
import com.tencent.southpole.common.utils.NotificationUtils
import com.tencent.southpole.common.utils.PermissionUtils
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.dialog.NotifyPermissionDialog
import com.tencent.southpole.widgets.dialog.PopTipDialog
import com.tencent.southpole.widgets.dialog.PopupMsgDialog
import java.io.File
import java.util.Random
import java.util.concurrent.Executors
import jce.southpole.PopupMessage
import jce.southpole.ViewEntry
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifError
import pl.droidsonroids.gif.GifIOException
import pl.droidsonroids.gif.GifImageView
import q.rorbin.badgeview.QBadgeView

class MainActivity : BaseActivity(), AbsHomeFragment.IGetSupportCardType {

    /**
     * Index of the highlighted tab, written only by setTabSelected; 0 home, 1 game, 2 software, 3
     * personal.
     */
    var currentItem: Int = 0
    /**
     * Created in initNavigationBar but only attached to the tab_mine view inside updateBadge, so
     * it shows nothing until updateBadge runs.
     */
    private var badge: QBadgeView? = null
    /**
     * Set true only in the first-launch branch of onCreate; it suppresses the Android 13
     * permission request, the delayed popup-message fetch and the reminder dialog in onEvent.
     */
    private var isFirstLaunch: Boolean = false
    /**
     * The notification-settings reminder created in onEvent; showPopupMsg will not show a popup
     * while it is visible.
     */
    private var notifyDialog: NotifyPermissionDialog? = null
    /**
     * Explanation dialog shown next to the Android 13 permission request;
     * onRequestPermissionsResult dismisses it, and showPopupMsg and onEvent hold back while it is
     * showing.
     */
    private var popTipDialog: PopTipDialog? = null

    // 切换到游戏tab时，保证只加载一次展翅广告
    var isShowGameTabAdv = false
    // 切换到应用tab时，保证只加载一次展翅广告
    var isShowSoftTabAdv = false

    /**
     * Built once per activity, so getAllDelegate hands every caller the same delegate list.
     */
    private val cardDelegate =
        SmartCardConfig.getAllAdapterDelegate()

    override fun getAllDelegate(): List<CardAdapterDelegate<*, *>> {
        return cardDelegate
    }

    /**
     * The list order is the pager index (0 home, 1 game, 2 software, 3 personal). setFragment, the
     * navigation click handler and onPageSelected all assume this order.
     */
    private val fragments = listOf<TabBaseFragment>(
            HomeFragment(),
            GameFragment(),
            SoftFragment(),
            PersonalFragment()
    )

    /**
     * Tab key taken from the intent; setFragment maps it to a pager index, and null or unknown
     * keys map to 0.
     */
    private var tab: String? = KEY_MAIN
    /**
     * Read from the "key_from_outer" extra; when true, Back behaves normally and popup messages
     * are suppressed.
     */
    private var fromOuter: Boolean = false
    private lateinit var fifthTabViewModel: FifthTabViewModel
    private lateinit var popupMsgViewModel: PopupMsgViewModel
    /**
     * Time of the last successful fifth-tab fetch; the starting value of 0 means the first
     * try2FetchFifthTab call always goes through.
     */
    private var lastUpdateTimestamp: Long = 0L
    /**
     * Main-thread handler, used for the delayed popup and notification checks and to bring decoded
     * GIFs back from singleThreadPool onto the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * True once the placeholder GIF is on screen, so showDefaultGif does not decode it again; it
     * is reset to false whenever a real image replaces it.
     */
    private var isDefaultGif: Boolean = false
    /**
     * True while a fifth-tab topic entry is shown; updateBadge, updateBadgeView and updateTabView
     * all branch on it.
     */
    private var hasTopic: Boolean = false
    private var popupDialog: PopupMsgDialog? = null
    /**
     * Auto-hide timer for popupDialog, replaced on each startCountDown.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Decodes GIF files off the main thread, one at a time in submission order.
     */
    private val singleThreadPool = Executors.newSingleThreadExecutor()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getString returns KEY_MAIN only when the extras lack "tab"; with no extras at all, tab
        // becomes null, which setFragment also treats as the home tab.
        tab = intent?.extras?.getString(KEY_TAB, KEY_MAIN)
        fromOuter = intent?.extras?.getBoolean("key_from_outer") ?: false
        setContentView(R.layout.activity_main)
        initNavigationBar()
        findViewById<SpViewPager>(R.id.main_viewpager).addOnPageChangeListener(onPageChangeListener)
        // A limit of 3 (four fragments minus one) keeps every tab's fragment attached while the
        // user switches between them.
        findViewById<SpViewPager>(R.id.main_viewpager).offscreenPageLimit = fragments.size - 1

        setupViewPager(findViewById(R.id.main_viewpager))
        Log.d(TAG, "tab = $tab")

        // 首次安装app
        if (PreferenceHelper.getInstance().isAppFirstLaunch) {
            // On first install, FirstNecessaryActivity is opened with request code 1;
            // onActivityResult shows the home dialog ad when it returns, so the ad waits until
            // that screen closes.
            val necessaryIntent = Intent(this, FirstNecessaryActivity::class.java)
            necessaryIntent.putExtra("FROM_CARD_PAGE", "0")
            startActivityForResult(necessaryIntent, 1)
            // The flag is cleared at once, so every later onCreate takes the else branch.
            PreferenceHelper.getInstance().isAppFirstLaunch = false
            PreferenceHelper.getInstance().appFirstLaunchTime = System.currentTimeMillis()
            // 第一次启动，不弹出系统通知权限弹窗
            isFirstLaunch = true
        } else {
            // 非首次安装的才会展示弹窗广告
            // 有tab跳转，不会展示
            if (tab.isNullOrEmpty() || tab == KEY_MAIN) {
                // The home dialog ad is shown only when no other tab was requested, for example
                // not when tab is "game".
                AdvDataManager.getInstance().handleHomeDialogAdvSdk(AdvDataManager.AD_POS_ID_HOME, this)
            }
        }

        // Sets the lateinit view models that try2FetchFifthTab (from onPostResume) and
        // fetchPopupMsg (10 s later) need, so this call must stay in onCreate.
        observeModel()
        setFragment()

        // The runtime POST_NOTIFICATIONS permission exists only from API 33 (TIRAMISU); first
        // launches skip the prompt entirely.
        if (!isFirstLaunch && Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // android 13以上弹窗
            val permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            val hasPermission = PermissionUtils.checkPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            // The prompt appears only if the permission is missing and the user has not earlier
            // refused it with no rationale left to show; the explanation dialog is shown first,
            // then the request goes out with code 1.
            if (!hasPermission && !PreferenceHelper.getInstance().isNotificationPermissionUnShow) {
                showNotificationDialog()
                PermissionUtils.requestPermissions(1, this, permissions)
            }
            // 用户曾经拒绝过android13通知权，但是设置重又手动开启
            if (hasPermission && PreferenceHelper.getInstance().isNotificationPermissionUnShow) {
                // Clears the "don't ask" flag once the user has granted the permission in
                // settings, so a later revocation can be prompted again.
                PreferenceHelper.getInstance().isNotificationPermissionUnShow = false
            }
        }

        // 非首次启动，拉起后10s 拉取弹窗消息
        if (!isFirstLaunch) {
            // Waits 10000 ms after creation before asking the server for a popup message.
            handler.postDelayed({
                fetchPopupMsg()
            }, 10000L)
        }
        // Needed for onEvent to receive UpdateNotifyEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this)
    }

    private fun showNotificationDialog() {
        // Each call makes a new dialog and replaces the stored reference.
        popTipDialog = PopTipDialog(this)
        popTipDialog?.apply {
            this.setDialogTitle(R.string.statement_notification)
            this.setDialogSubTitle(getString(R.string.statement_notification_info))
            show()
        }
    }

    private fun dismissNotificationDialog() {
        // Relies on popTipDialog having been set by showNotificationDialog, which onCreate calls
        // just before sending request code 1.
        popTipDialog!!.dismiss()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 1 matches the request sent from onCreate; other codes and older SDKs are ignored
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && requestCode == 1) {
            Log.d(TAG, "permission=$permissions,should=$grantResults")

            val shouldShowRequestRationale = PermissionUtils.shouldShowRequestPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
            )
            // A denial with no rationale to show is stored as "don't show again", so onCreate
            // stops prompting. A denial that still has a rationale leaves the flag false and
            // allows another prompt on the next create.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowRequestRationale) {
                PreferenceHelper.getInstance().isNotificationPermissionUnShow = true
            }
            // The explanation dialog is closed whatever the user chose.
            dismissNotificationDialog()
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        // Runs on every resume, but try2FetchFifthTab itself returns early within 60 s of its last
        // successful fetch.
        try2FetchFifthTab()
        NotifyCenterManager.getInstance().updateUnreadNum()
        // Each resume schedules another check 5000 ms later; checkNotification then applies its
        // own 14-day interval.
        handler.postDelayed({
            checkNotification()
        }, 5000L)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reads the new intent passed in, not getIntent(), then switches the pager to the
        // requested tab.
        tab = intent?.extras?.getString(KEY_TAB, KEY_MAIN)
        fromOuter = intent?.extras?.getBoolean("key_from_outer") ?: false
        setFragment()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1 is the FirstNecessaryActivity launch; the result code is ignored and the
        // deferred home dialog ad is shown.
        if (requestCode == 1) {
            AdvDataManager.getInstance().handleHomeDialogAdvSdk(AdvDataManager.AD_POS_ID_HOME, this)
        }
    }

    private fun setupViewPager(viewPager: ViewPager) {
        // Every page gets an empty title; the adapter receives the fragments in list order.
        val viewPagerAdapter = TopPagerAdapter(supportFragmentManager, this)
        for (fragment in fragments) {
            viewPagerAdapter.addFragment(fragment, "")
        }
        viewPager.adapter = viewPagerAdapter
    }

    private fun initNavigationBar() {
        val size = findViewById<ViewGroup>(R.id.navigation_bar).childCount
        if (size > 0) {
            for (i in 0 until size) {
                // setTabSelected(i) highlights by child position, while the when below picks the
                // pager page by view id. When the page changes, setCurrentItem fires
                // onPageSelected, which highlights by pager index, so child order and these
                // id-to-index pairs should agree.
                findViewById<ViewGroup>(R.id.navigation_bar).getChildAt(i).setOnClickListener { view ->
                    setTabSelected(i)
                    when (view.id) {
                        R.id.tab_application -> {
                            findViewById<SpViewPager>(R.id.main_viewpager).setCurrentItem(2, false)
                        }
                        R.id.tab_game -> {
                            findViewById<SpViewPager>(R.id.main_viewpager).setCurrentItem(1, false)
                        }
                        R.id.tab_home -> {
                            findViewById<SpViewPager>(R.id.main_viewpager).setCurrentItem(0, false)
                        }
                        R.id.tab_mine -> {
                            findViewById<SpViewPager>(R.id.main_viewpager).setCurrentItem(3, false)
                        }
                    }
                }
            }
        }

        // Shadow is off and the text size is 10 (the true flag is passed to QBadgeView with the
        // size); position and number are set later in updateBadge.
        badge = QBadgeView(this)
        badge?.let {
            it.setShowShadow(false)
            // 默认测试样式
            it.setBadgeTextSize(10F, true)
        }
    }

    private fun setFragment() {
        // Maps the tab key to a pager index, e.g. "software" gives 2; null or any other key gives
        // 0.
        val needFragmentIndex: Int = when (tab) {
            KEY_MAIN -> {
                0
            }
            KEY_GAME -> {
                1
            }
            KEY_SOFEWARE -> {
                2
            }
            KEY_PERSONAL -> {
                3
            }
            else -> {
                0
            }
        }
        UserActionReport.reportMainTabVisit(needFragmentIndex)
        setTabSelected(needFragmentIndex)
        val fragment = fragments[needFragmentIndex]
        // Node name comes from the fragment's TAG for AbsHomeFragment subclasses and is a fixed
        // string for PersonalFragment.
        if (fragment is AbsHomeFragment) {
            setNodeName(fragment.TAG)
        } else if (fragment is PersonalFragment) {
            setNodeName("PersonalFragment")
        }
        // Jumps without animation; when the index differs from the current page, this also
        // triggers onPageSelected.
        findViewById<SpViewPager>(R.id.main_viewpager).setCurrentItem(needFragmentIndex, false)
    }

    /**
     * Marks the chosen bar child and its direct children selected and clears every other child;
     * only one level of nesting is touched. position must be a valid child index of the bar.
     */
    private fun setTabSelected(position: Int) {
        currentItem = position
        val viewGroup = findViewById<ViewGroup>(R.id.navigation_bar).getChildAt(position)
        if (viewGroup is ViewGroup) {
            for (child in viewGroup.listChildren()) {
                (child as View).isSelected = true
            }
        }
        viewGroup.isSelected = true
        // Clears selection on all other children so that exactly one tab looks selected.
        findViewById<ViewGroup>(R.id.navigation_bar).listChildren().forEach {
            if (it != viewGroup) {
                if (it is ViewGroup) {
                    it.listChildren().forEach { child ->
                        child?.isSelected = false
                    }
                }
                it.isSelected = false
            }
        }
    }

    override fun onBackPressed() {
        // Opened from outside, Back finishes as usual. Otherwise it starts the home screen,
        // leaving this activity in its task, and falls back to the default behaviour if that
        // launch throws.
        if (fromOuter) {
            super.onBackPressed()
        } else {
            try {
                val launcherIntent = Intent(Intent.ACTION_MAIN)
                launcherIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                launcherIntent.addCategory(Intent.CATEGORY_HOME)
                startActivity(launcherIntent)
            } catch (tr: Throwable) {
                tr.printStackTrace()
                super.onBackPressed()
            }
        }
    }

    /**
     * Only onPageSelected does work: it keeps the bar, status bar, ads and node name in step with
     * the visible page.
     */
    private val onPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        /**
         * @param position 0：首页，1：游戏，2：应用，3：个人
         */
        override fun onPageSelected(position: Int) {
            setTabSelected(position)
            UserActionReport.reportMainTabVisit(position)
            val fragment = fragments[position]
            // 首页有Super Banner的时候，需要特殊处理statusBar的颜色
            if (fragment is AbsHomeFragment && fragment.hasSuperBanner && fragment.scrollPercent < 0.5f) {
                window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            } else {
                val lightStatusBar = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                val layoutFullscreen = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                window?.decorView?.systemUiVisibility = layoutFullscreen or lightStatusBar
            }

            // Each flag limits the tab's dialog ad to one showing per activity instance, however
            // often the user returns to game (1) or software (2).
            if (position == 1 && !isShowGameTabAdv) {
                isShowGameTabAdv = true
                AdvDataManager.getInstance().handleHomeDialogAdvSdk(AdvDataManager.AD_POS_ID_GAME_HOME, this@MainActivity)
            }

            if (position == 2 && !isShowSoftTabAdv) {
                isShowSoftTabAdv = true
                AdvDataManager.getInstance().handleHomeDialogAdvSdk(AdvDataManager.AD_POS_ID_SOFT_HOME, this@MainActivity)
            }
            // as? yields null for fragments that are not AbsHomeFragment, so setNodeName receives
            // null for them here.
            setNodeName(((fragment as? AbsHomeFragment)?.TAG))
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }
    }

    private fun ViewGroup.listChildren(): List<View> {
        // Children in index order, read afresh on each call.
        return (0 until childCount).map { getChildAt(it) }
    }

    private var updateViewModel: UpdateViewModel? = null
    private fun observeModel() {
        // ViewModelProviders scopes these view models to the activity, so they outlive
        // configuration changes. Updates start loading here, and every change to the update list
        // refreshes the badge.
        updateViewModel = ViewModelProviders.of(this).get(UpdateViewModel::class.java)
        updateViewModel?.loadIgnoreAndRequestUpdate()
        updateViewModel?.getUpdates()?.observe(this, Observer { updates ->
            Log.d(TAG, "update size = ${updates?.size}")
            updateBadge()
        })

        // Changes to the notify count also refresh the badge; observerNotifyNum is started after
        // the observer is attached.
        NotifyCenterManager.getInstance().also { it ->
            it.notifyNum.observe(this, Observer {
                // 还需要判断sdk的红点数量
                updateBadge()
            })
            it.observerNotifyNum()
        }

        // Both lateinit fields are only initialised here.
        fifthTabViewModel = ViewModelProviders.of(this).get(FifthTabViewModel::class.java)
        popupMsgViewModel = ViewModelProviders.of(this).get(PopupMsgViewModel::class.java)
    }

    /**
     * The number shown comes from SettingUtils, not from the observed LiveData values; the
     * LiveData only triggers the refresh.
     */
    private fun updateBadge() {
        // mine的红点
        badge?.bindTarget(findViewById(R.id.tab_mine))
        // 更新红点
        val notifyNumber = SettingUtils.getInstance().notifyNumber
        // A non-zero count is pinned to the top end of tab_mine, with a horizontal offset of 2
        // when a topic tab is shown and 20 otherwise; a count of 0 hides the badge.
        if (notifyNumber != 0) {
            badge?.apply {
                setBadgeGravity(Gravity.TOP or Gravity.END)
                if (hasTopic) {
                    setGravityOffset(
                            2f,
                            3f,
                            true
                    )
                } else {
                    setGravityOffset(
                            20f,
                            3f,
                            true
                    )
                }
                setBadgeNumber(notifyNumber)
            }
        } else {
            badge?.hide(false)
        }
    }

    // 多长时间检测一次
    private fun try2FetchFifthTab() {
        // Rate limit of 60_000 ms. For example, with the last success at time t, a resume at t+30
        // s returns here and a resume at t+61 s fetches again. Errors never update the timestamp,
        // so they retry on the next resume.
        if (System.currentTimeMillis() - lastUpdateTimestamp < TOPIC_TAB_UPDATE_TIMESTAMP) {
            return
        }

        val liveData = fifthTabViewModel.fetchFifthTabData()
        // Each call that passes the limit adds a new observer to the returned LiveData.
        liveData?.observe(this, Observer { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    Log.d(TAG, "success in try2FetchFifthTab, type: ${resource.data?.type}, tabs: ${resource.data?.tabs}")
                    // Type 1 means a four-tab bar, so the topic is removed; type 2 means five
                    // tabs, and the entry at index 3 is used. Any other type changes nothing on
                    // screen but still counts as a success for the rate limit.
                    when (resource.data?.type) {
                        TOPIC_TAB_TYPE_FOUR -> {
                            // 4tab, delete gif
                            updateFifthTab(null)
                        }
                        TOPIC_TAB_TYPE_FIVE -> {
                            // 5tab
                            val tabs = resource.data?.tabs
                            if (tabs != null) {
                                updateFifthTab(tabs[TOPIC_INDEX_IN_TAB])
                            }
                        }
                    }
                    lastUpdateTimestamp = System.currentTimeMillis()
                }
                Status.ERROR -> {
                    Log.e(TAG, "error in try2FetchFifthTab")
                }
                Status.LOADING -> {
                    Log.d(TAG, "loading in try2FetchFifthTab")
                }
                else -> {}
            }
        })
    }

    /**
     * 第五个专题场,更新是否专题
     */
    private fun updateFifthTab(viewEntry: ViewEntry?) {
        // With no entry, only hasTopic and the layout below change, which hides the GIF view and
        // restores four-tab spacing.
        if (viewEntry != null) {
            if (viewEntry.picUrl.isNullOrEmpty()) {
                Log.e(TAG, "picUrl is null in updateFifthTab")
                this.showDefaultGif()
            } else {
                // The picture is fetched as a file first so it can be decoded as an animated
                // GifDrawable; files that are not GIFs are loaded again by Glide as a normal
                // image, and other failures fall back to the placeholder.
                Glide.with(this)
                        .downloadOnly()
                        .load(viewEntry.picUrl)
                        .listener(object : RequestListener<File> {
                            override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<File>?,
                                    isFirstResource: Boolean
                            ): Boolean {
                                Log.e(TAG, "onLoadFailed in updateFifthTab")
                                showDefaultGif()
                                // Returning false lets Glide carry on with its normal failure
                                // handling after the placeholder is requested.
                                return false
                            }

                            override fun onResourceReady(
                                    resource: File?,
                                    model: Any?,
                                    target: Target<File>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                            ): Boolean {
                                Log.d(TAG, "onResourceReady in updateFifthTab")
                                if (resource == null) {
                                    Log.e(TAG, "resource is null in onResourceReady in updateFifthTab")
                                    showDefaultGif()
                                } else {
                                    // Decoding runs on singleThreadPool, and the result is posted
                                    // back to the main thread because views may only be touched
                                    // there.
                                    singleThreadPool.execute {
                                        try {
                                            val gifDrawable = GifDrawable(resource)
                                            handler.post {
                                                findViewById<GifImageView>(R.id.gif_view).setImageDrawable(gifDrawable)
                                                isDefaultGif = false
                                            }
                                        } catch (ex: GifIOException) {
                                            Log.e(TAG, "reason is: ${ex.reason.description}")
                                            handler.post {
                                                // NOT_GIF_FILE means the download is a plain image,
                                                // so Glide loads the URL directly into the GIF view.
                                                if (ex.reason.errorCode == GifError.NOT_GIF_FILE.errorCode) {
                                                    Glide.with(this@MainActivity)
                                                            .load(viewEntry.picUrl)
                                                            .into(findViewById<GifImageView>(R.id.gif_view))
                                                    isDefaultGif = false
                                                } else {
                                                    showDefaultGif()
                                                }
                                            }
                                        }
                                    }
                                }
                                // Returning false tells Glide the resource was not consumed here,
                                // so normal delivery continues.
                                return false
                            }
                        })
                        .submit()
            }
            // A click handler is attached only when there is a jump URL.
            if (viewEntry.jumpUrl.isNullOrEmpty()) {
                Log.e(TAG, "jumpUrl is null in updateFifthTab")
            } else {
                findViewById<GifImageView>(R.id.gif_view).setOnClickListener {
                    // A click opens the jump URL through Router and reports the entry id and URL
                    // in a Fifth_tab_click beacon.
                    Router.handleScheme(this@MainActivity, viewEntry.jumpUrl)
                    Fifth_tab_click()
                            .withResId(viewEntry.id.toString())
                            .withJumpUrl(viewEntry.jumpUrl)
                            .reportBeacon()
                }
            }
        }
        // switch UI
        hasTopic = viewEntry != null
        // Both updates read hasTopic, so it must be assigned before these calls.
        updateBadgeView()
        updateTabView()
    }

    private fun showDefaultGif() {
        // Skips the decode while the placeholder is already displayed.
        if (isDefaultGif) {
            return
        }
        singleThreadPool.execute {
            // Decodes the bundled placeholder off the main thread; the flag is set only once the
            // drawable is on screen.
            val gifDrawable = GifDrawable(resources, R.drawable.topic_tab_placeholder)
            handler.post {
                findViewById<GifImageView>(R.id.gif_view).setImageDrawable(gifDrawable)
                isDefaultGif = true
            }
        }
    }

    /**
     * Moves the badge to match the new bar layout (2 with a topic, 20 without) and leaves its
     * number alone.
     */
    private fun updateBadgeView() {
        badge?.apply {
            if (hasTopic) {
                setGravityOffset(2f, 3f, true)
            } else {
                setGravityOffset(20f, 3f, true)
            }
        }
    }

    private fun updateTabView() {
        // With a topic, tabs 1 and 2 get 57 dp margins on their facing sides, opening a 114 dp gap
        // in the middle for the GIF view; outer tabs get 9.5/10.5 dp. Children beyond index 3 keep
        // their margins.
        if (hasTopic) {
            val size = findViewById<ViewGroup>(R.id.navigation_bar).childCount
            if (size > 0) {
                for (i in 0 until size) {
                    val tab = findViewById<ViewGroup>(R.id.navigation_bar).getChildAt(i)
                    val params = tab.layoutParams
                    if (params is LinearLayout.LayoutParams) {
                        when (i) {
                            0 -> {
                                params.leftMargin = PixelTool.dpToPx(9.5f, resources)
                                params.rightMargin = PixelTool.dpToPx(10.5f, resources)
                            }
                            1 -> {
                                params.leftMargin = PixelTool.dpToPx(10.5f, resources)
                                params.rightMargin = PixelTool.dpToPx(57f, resources)
                            }
                            2 -> {
                                params.leftMargin = PixelTool.dpToPx(57f, resources)
                                params.rightMargin = PixelTool.dpToPx(10.5f, resources)
                            }
                            3 -> {
                                params.leftMargin = PixelTool.dpToPx(10.5f, resources)
                                params.rightMargin = PixelTool.dpToPx(9.5f, resources)
                            }
                        }
                    }
                    // Assigning layoutParams again makes the changed margins take effect.
                    tab.layoutParams = params
                }
            }
            // The bar padding is removed because the margins above now set the spacing.
            findViewById<ViewGroup>(R.id.navigation_bar).setPadding(0, 0, 0, 0)

            findViewById<GifImageView>(R.id.gif_view).visibility = View.VISIBLE
        } else {
            // delete gif
            val size = findViewById<ViewGroup>(R.id.navigation_bar).childCount
            if (size > 0) {
                for (i in 0 until size) {
                    val tab = findViewById<ViewGroup>(R.id.navigation_bar).getChildAt(i)
                    val params = tab.layoutParams
                    if (params is LinearLayout.LayoutParams) {
                        // Without a topic, all margins go to zero and the bar gets 12 dp side
                        // padding instead.
                        params.marginStart = 0
                        params.marginEnd = 0
                    }
                    tab.layoutParams = params
                }
            }
            findViewById<View>(R.id.navigation_bar).setPadding(PixelTool.dpToPx(12f, resources), 0, PixelTool.dpToPx(12f, resources), 0)
            // GONE removes the GIF view from layout, so the four tabs take the freed width.
            findViewById<GifImageView>(R.id.gif_view).visibility = View.GONE
        }
    }

    private fun fetchPopupMsg() {
        Log.d(TAG, "fetchPopupMsg ")
        val liveData = popupMsgViewModel.fetchPopupMsgData()
        // Only a successful response whose body has msgID > 0 is shown; an empty body, a msgID of
        // 0 or less, or any non-success response is only logged.
        liveData?.observe(this, Observer { resp ->
            Log.d(TAG, "resp = $resp")
            if (resp is ApiSuccessResponse) {
                resp.body?.apply {
                    if (this.msgID > 0) {
                        // show
                        showPopupMsg(this)
                    } else {
                        Log.e(TAG, "msg = empty")
                    }
                } ?: run {
                    Log.e(TAG, "resp msg  is null")
                }
            } else {
                Log.e(TAG, "resp error")
            }
        })
    }

    private fun reportPopupMsg(msgID: Int) {
        // Tells the server this message was shown; the response is only logged.
        val liveData = popupMsgViewModel.reportPopupMsg(msgID)
        liveData?.observe(this, Observer { resp ->
            if (resp != null && resp is ApiSuccessResponse) {
                Log.d(TAG, "resp success")
            }
        })
    }

    private fun startCountDown(duration: Int) {
        // Cancels any running timer first, so only the latest popup's timer can hide the dialog.
        countDownTimer?.cancel()
        // duration is in ms, and values of 0 or less fall back to 5000 ms. For example,
        // showDuration 3 gives 3000 ms; the 500 ms ticks only log.
        countDownTimer = object : CountDownTimer(if (duration > 0) duration.toLong() else 5000L, 500) {
            override fun onTick(millisUntilFinished: Long) {
                Log.d(TAG, "tick=$millisUntilFinished")
            }

            override fun onFinish() {
                Log.d(TAG, "timer finish")
                // 倒计时到头，主动隐藏popupDialog
                this@MainActivity.hidePopupMsg()
            }
        }
        countDownTimer?.start()
    }

    private fun stopCountDown() {
        countDownTimer?.cancel()
    }

    /**
     * Both calls use ?., so this also runs when no popup or timer exists, as it does from onPause
     * and onDestroy.
     */
    private fun hidePopupMsg() {
        popupDialog?.dismiss()
        countDownTimer?.cancel()
    }

    private fun showPopupMsg(msg: PopupMessage) {
        // A message is skipped when the activity was opened from outside or while an ad popup, the
        // permission explanation or the notification reminder is showing, so it never stacks on
        // another dialog.
        if (fromOuter) {
            return
        }
        if (AdvDataManager.getInstance().isPopupAdShow()) {
            return
        }
        if (this@MainActivity.popTipDialog != null && this@MainActivity.popTipDialog?.isShowing == true) {
            return
        }
        if (this@MainActivity.notifyDialog != null && this@MainActivity.notifyDialog?.isShowing == true) {
            return
        }
        // A new dialog is built per message; the icon is set only when hasIcon is 1.
        popupDialog = PopupMsgDialog(this@MainActivity, msg.hasIcon)
        popupDialog?.apply {
            this.setDialogTitle(msg.title)
            this.setDialogSubTitle(msg.content)
            if (msg.hasIcon == 1) {
                this.setDialogIcon(msg.iconUrl)
            }
            // The button opens the message's jump URL and then hides the dialog and its timer.
            this.setDialogButtonListener {
                Router.handleScheme(this@MainActivity, msg.jumpUrl)
                this@MainActivity.hidePopupMsg()
            }
            this.setDialogDismissListener {
                this@MainActivity.hidePopupMsg()
            }
            show()
        }
        // The showing is reported right after show(), and the timer then runs for showDuration
        // seconds converted to ms.
        this@MainActivity.reportPopupMsg(msg.msgID)
        startCountDown(msg.showDuration * 1000)
    }

    private fun checkNotification() {
        val updateTime = PreferenceHelper.getInstance().notificationUpdateTime
        val intervalTs = System.currentTimeMillis() - updateTime
        // 1209600000 ms is 14 days; once that much time has passed since the last reminder, the
        // event goes to onEvent on the main thread.
        if (intervalTs >= 1209600000L) {
            // 候选策略提醒
            EventBus.getDefault().post(AutoUpdateManager.UpdateNotifyEvent())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AutoUpdateManager.UpdateNotifyEvent) {
        val notificationMgr = BaseApplication.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (notificationMgr.areNotificationsEnabled()) {
            // 用户未关闭通知，无需提示
            Log.d(TAG, "NotificationsEnabled")
            return
        }
        // 第一次启动，不再显示
        if (this@MainActivity.isFirstLaunch) {
            return
        }
        // 有通知权限弹窗显示，不再显示
        if (this@MainActivity.popTipDialog != null && this@MainActivity.popTipDialog?.isShowing == true) {
            Log.d(TAG, "NotificationsPermissionShow")
            return
        }

        // 和广告弹窗互斥
        if (AdvDataManager.getInstance().isPopupAdShow()) {
            Log.d(TAG, "isPopupAdShow")
            return
        }

        // 记录本次弹出时间
        PreferenceHelper.getInstance().run {
            // The time is stored before showing, so the next reminder waits another 14 days even
            // if this one is just closed.
            notificationUpdateTime = System.currentTimeMillis()
        }
        // The reminder takes priority: any visible popup message and any earlier reminder are
        // closed first.
        if (popupDialog != null && popupDialog?.isShowing == true) {
            popupDialog?.dismiss()
        }
        if (notifyDialog != null && notifyDialog?.isShowing == true) {
            notifyDialog?.dismiss()
        }

        // 显示
        val btnLayout = Random().nextInt(2)
        // btnLayout is 0 or 1 at random and is passed straight to the dialog; the enable button
        // opens this app's notification settings.
        notifyDialog = NotifyPermissionDialog(this, btnLayout)
        notifyDialog?.apply {
            this.setDialogEnableButtonListener {
                NotificationUtils.openNotificationSettingsForApp(applicationContext)
                notifyDialog?.dismiss()
            }
            this.setDialogCloseButtonListener {
                notifyDialog?.dismiss()
            }
            this.show()
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen hides any popup message and stops its timer, so the popup does not
        // come back on resume.
        hidePopupMsg()
    }

    override fun onDestroy() {
        super.onDestroy()
        hidePopupMsg()
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        private const val TAG = "MainActivity"
        /**
         * Values of the fifth-tab response type: 1 means four tabs, 2 means five tabs.
         */
        private const val TOPIC_TAB_TYPE_FOUR = 1
        private const val TOPIC_TAB_TYPE_FIVE = 2
        /**
         * Position of the topic entry in the five-tab list.
         */
        private const val TOPIC_INDEX_IN_TAB = 3
        /**
         * Minimum time, in ms, between successful fifth-tab fetches.
         */
        private const val TOPIC_TAB_UPDATE_TIMESTAMP = 60_000

        val HOST = "homepage"
        /**
         * Intent extra key and values read by onCreate and onNewIntent to choose the starting tab.
         */
        val KEY_TAB = "tab"
        val KEY_MAIN = "main"
        val KEY_GAME = "game"
        val KEY_SOFEWARE = "software"
        val KEY_PERSONAL = "personal"
    }
}
