/*
 * Drives a game's privilege-pass zone screen. It loads the zone data and the user's pass status
 * into two resource holders, and it derives every bound UI value from them through LiveData map
 * chains: activation state, day counts, and per-tab titles, sizes and backgrounds for up to three
 * level tabs. Activation runs through the shared ActivateProcessComp, which must get startLoad
 * before a request and finishLoad after the final success or error. Card lists for each level are
 * fetched on demand and cached by tab index until a retry or an explicit clear. When no account is
 * signed in, the pass query is deferred and a login callback triggers a reload.
 */
package com.tencent.southpole.welfare.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import com.github.salomonbrys.kotson.fromJson
import com.tencent.southpole.common.model.config.AppStoreConfigManager
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.repositories.WelfareRepository
import com.tencent.southpole.common.model.vo.Resource
import com.tencent.southpole.common.model.vo.Status
import com.tencent.southpole.common.model.vo.protocol.SPErrorCode
import com.tencent.southpole.common.model.vo.welfare.jce.ext.CommonCardWrapper
import com.tencent.southpole.common.model.vo.welfare.jce.ext.GetGpassZoneWrapper
import com.tencent.southpole.common.ui.extentions.dp2px
import com.tencent.southpole.common.utils.FlyEagleChannelUtils
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.HtmlUtils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.welfare.R
import com.tencent.southpole.welfare.activity.GPassBaseActivity
import com.tencent.southpole.widgets.drawable.SyntheticDrawable
import jce.southpole.ActivateGPass
import jce.southpole.GPassGameInfo
import jce.southpole.QueryGPass
import java.util.concurrent.ConcurrentHashMap

class GPassGameViewModel(application: Application) : GPassBaseViewModel(application),
    ActivateProcessCompHolder {
    /**
     * Shared activation and download state machine, exposed through activateProcessComp; it is
     * told the activation result, download item and loading start and end from this model.
     */
    private val mActivateProcessComp = ActivateProcessComp("gpass_game_zone", application,
            appExecutors)
    private var mGameId = 0
    private var mPageTitle: String? = null
    /**
     * Invoked by activateGPass when the pass query reports condition 0.
     */
    private var mActivateGPassToGetFailTextCallback: (() -> Unit)? = null
    /**
     * Invoked once an account with userId and ticket appears, or after login returns, so the
     * screen can reload.
     */
    private var mLoginToRetryCallback: (() -> Unit)? = null
    /**
     * Set when loading began without a usable account; isDataPrepared and setLoadFinishedIfReady
     * then stop waiting for the pass query.
     */
    private var willLoadDataAgainDueToAccount: Boolean = false
    /**
     * Level of the tab flagged isCurLevel, used by clearGPassZoneCache to tell the initial level
     * from others.
     */
    private var mDefaultLevel: Int = 0

    /**
     * Must be called before loadDataInternal, since every request and the current-game lookup use
     * mGameId.
     */
    fun setGameInfo(gid: Int, pageTitle: String? = null) {
        mGameId = gid
        mPageTitle = pageTitle
    }

    private val zoneResponseResource = MediatorLiveData<Resource<GetGpassZoneWrapper>>()
    private val queryGPassResource = MediatorLiveData<Resource<QueryGPass>>()

    // map resource to inner data
    val zoneResponse = zoneResponseResource.map { it?.data }
    val queryGPass = queryGPassResource.map { it?.data }

    /**
     * An explicit title from setGameInfo wins over the server's pageTitle; an empty string counts
     * as absent.
     */
    val pageTitle = zoneResponse.map { if (!TextUtils.isEmpty(mPageTitle)) mPageTitle else it?.pageTitle }
    val gameInfo = zoneResponse.map { it?.gameInfo }

    val needDisplayUserInfo = MediatorLiveData<Boolean>()

    val userAvatar = AccountRepository.instance.currentAccount.map { authentication -> authentication?.avatar }
    val userNickName = AccountRepository.instance.currentAccount.map { authentication -> authentication?.nickName }
    /**
     * True when the user has any activated game, not just this one; as a side effect it also
     * switches the component's base drawable.
     */
    val isActivated = queryGPass.map { response ->
        val rsp = response?.glist?.isNotEmpty() ?: false
        mActivateProcessComp.updateBaseDrawable(rsp)
        rsp
    }
    /**
     * Activated users get the black card with the large flow-light overlay composed on top, and
     * others get the plain white card.
     */
    val userInfoBgDrawable = isActivated.map { activated ->
        val backgroundId = if (activated == true) R.drawable.gpass_bg_card_black else R.drawable.gpass_bg_card_white
        val baseDrawable = application.getDrawable(backgroundId)!!
        if (activated == true) {
            val overlayDrawable = application.getDrawable(R.drawable.gpass_flow_light_large)!!
            SyntheticDrawable(baseDrawable, overlayDrawable)
        } else {
            baseDrawable
        }
    }
    val tagUrl = zoneResponse.map { it?.tagIcon }

    /**
     * Picks the entry for mGameId out of the activated list; null means this game is not
     * activated.
     */
    val currentGPassGameInfo = queryGPass.map { response ->
        val activeGpass = response?.glist ?: emptyList()
        activeGpass.firstOrNull { it -> it.gid == mGameId }
    }

    val currentGameActivated = currentGPassGameInfo.map { gameInfo: GPassGameInfo? -> gameInfo != null }

    /**
     * Three cases: this game is activated; another game is activated but not this one (isActivated
     * true); nothing is activated.
     */
    val activateTip = currentGameActivated.map {
        when {
            it == true -> application.getText(R.string.current_game_activated)
            isActivated.value == true -> application.getText(R.string.current_game_not_activated)
            else -> application.getText(R.string.activate_to_enjoy_exclusive_privilege)
        }
    }

    /**
     * Days are counted inclusively from the activation timestamp in seconds. For example, 90000
     * seconds elapsed gives 1 + 90000 / 86400 = 2, and activation a minute ago gives 1.
     */
    val activateDayCount: LiveData<CharSequence> = currentGPassGameInfo.map { gameInfo ->
        if (gameInfo == null) {
            ""
        } else {
            val activeSeconds = ((System.currentTimeMillis() / 1000) - gameInfo.timestamp)
            val activeDayCount: Long = 1 + (activeSeconds) / (24 * 60 * 60)
            "$activeDayCount"
        }
    }

    val giftNumCount: LiveData<CharSequence> = zoneResponse.map { resp ->
        "${resp?.giftNum}"
    }

    val levelTabs = zoneResponse.map { it?.levelTabs }
    val levelTabCount = levelTabs.map { it?.size }

    /**
     * Example: with 2 tabs the subtitle may use at most 146dp, and with 3 or more (or an unknown
     * count) 104dp.
     */
    val levelTabSubtitleMaxWidth = levelTabCount.map { tabCount ->
        when (tabCount) {
            1 -> application.dp2px(278) // 104/141*378
            2 -> application.dp2px(146) // 104/141*198
            else ->application.dp2px(104)
        }
    }

    val selectLevelTabIndex = MediatorLiveData<Int>()

    // level tab 1
    val levelTab1Title = levelTabs.map { levelTabList ->
        if (levelTabList == null || levelTabList.isEmpty()) {
            ""
        } else {
            levelTabList[0].title
        }
    }

    val levelTab1SubTitle = MediatorLiveData<CharSequence>()
    /**
     * Shown only when the first tab exists and has a non-empty subtitle; later tabs apply the same
     * rule to their own index.
     */
    val levelTab1SubTitleVisibility = levelTabs.map { levelTabList ->
        if (levelTabList == null || levelTabList.isEmpty()) {
            false
        } else {
            !TextUtils.isEmpty(levelTabList[0].subTitle)
        }
    }
    /**
     * Tabs 1 to 3 are laid out side by side with shared width and margin rules. With 2 tabs each
     * is 198dp and tab 2 starts at 180dp, overlapping tab 1 by 18dp. With 3 tabs each is 138dp,
     * starting at 0, 120 and 240dp, so each overlaps its neighbour by 18dp. With 1 tab only tab 1
     * shows, at 378dp.
     */
    val levelTab1Background = levelTabCount.map { tabCount ->
        when (tabCount) {
            1 -> application.getDrawable(R.drawable.gpass_card_1)
            2 -> application.getDrawable(R.drawable.gpass_card_2_left)
            else -> application.getDrawable(R.drawable.gpass_card_3_v1)
        }
    }
    val levelTab1Width = levelTabCount.map { tabCount ->
        when (tabCount) {
            1 -> application.dp2px(378)
            2 -> application.dp2px(198)
            else -> application.dp2px(138)
        }
    }
    val levelTab1MarginStart = levelTabCount.map { tabCount ->
        when (tabCount) {
            1 -> application.dp2px(0)
            2 -> application.dp2px(0)
            else -> application.dp2px(0)
        }
    }

    // level tab 2
    val levelTab2Title = levelTabs.map { levelTabList ->
        if (levelTabList == null || levelTabList.size <= 1) {
            ""
        } else {
            levelTabList[1].title
        }
    }

    val levelTab2SubTitle = MediatorLiveData<CharSequence>()
    val levelTab2SubTitleVisibility = levelTabs.map { levelTabList ->
        if (levelTabList == null || levelTabList.size <= 1) {
            false
        } else {
            !TextUtils.isEmpty(levelTabList[1].subTitle)
        }
    }
    val levelTab2Background = levelTabCount.map { tabCount ->
        when (tabCount) {
            // With a single tab, tabs 2 and 3 get no background and zero width.
            1 -> null
            2 -> application.getDrawable(R.drawable.gpass_card_2_right)
            else -> application.getDrawable(R.drawable.gpass_card_3_v2)
        }
    }
    val levelTab2Width = levelTabCount.map { tabCount ->
        when (tabCount) {
            1 -> application.dp2px(0)
            2 -> application.dp2px(198)
            else -> application.dp2px(138)
        }
    }
    val levelTab2MarginStart = levelTabCount.map { tabCount ->
        when (tabCount) {
            1 -> application.dp2px(0)
            2 -> application.dp2px(180)
            else -> application.dp2px(120)
        }
    }

    // level tab 3
    val levelTab3Title = levelTabs.map { levelTabList ->
        if (levelTabList == null || levelTabList.size <= 2) {
            ""
        } else {
            levelTabList[2].title
        }
    }

    val levelTab3SubTitle = MediatorLiveData<CharSequence>()
    val levelTab3SubTitleVisibility = levelTabs.map { levelTabList ->
        if (levelTabList == null || levelTabList.size <= 2) {
            false
        } else {
            !TextUtils.isEmpty(levelTabList[2].subTitle)
        }
    }
    val levelTab3Background = levelTabCount.map { tabCount ->
        when (tabCount) {
            1 -> null
            2 -> null
            else -> application.getDrawable(R.drawable.gpass_card_3_v3)
        }
    }
    val levelTab3Width = levelTabCount.map { tabCount ->
        when (tabCount) {
            1 -> application.dp2px(0)
            2 -> application.dp2px(0)
            else -> application.dp2px(138)
        }
    }
    val levelTab3MarginStart = levelTabCount.map { tabCount ->
        when (tabCount) {
            1 -> application.dp2px(0)
            2 -> application.dp2px(0)
            else -> application.dp2px(240)
        }
    }

    /**
     * Subtitle sources are wired first so they observe levelTabs alongside selectLevelTabIndex.
     */
    init {
        setupForLevelSubTitle(levelTab1SubTitle, 0)
        setupForLevelSubTitle(levelTab2SubTitle, 1)
        setupForLevelSubTitle(levelTab3SubTitle, 2)
        // init default level tab index
        selectLevelTabIndex.addSource(levelTabs) { tabList ->
            if (tabList == null) {
                Log.e("game level tabs is null, can not set select level tab index")
                return@addSource
            }
            // Defaults to tab 0 when no tab is flagged isCurLevel; if several are flagged, the
            // last one wins.
            var levelTabIndex = 0
            tabList.forEachIndexed { index, gpassLevelTab ->
                if (gpassLevelTab.isCurLevel) {
                    levelTabIndex = index
                    mDefaultLevel = gpassLevelTab.level
                }
            }
            // cache the cards of the current level under its tab index
            levelCommonCardMap[levelTabIndex] = zoneResponse.value!!.cards.toMutableList()
            selectLevelTabIndex.setNewValue(levelTabIndex)
            // Only the first non-null tab list sets the default, so later zone emissions do not
            // override a tab the user picked.
            selectLevelTabIndex.removeSource(levelTabs)
        }

        needDisplayUserInfo.value = false
        // User info is shown only after the pass query ends in SUCCESS, and it is hidden again on
        // any later loading or error state.
        needDisplayUserInfo.addSource(queryGPassResource) { activeGPassResp ->
            needDisplayUserInfo.value = activeGPassResp?.status == Status.SUCCESS
        }

        mActivateProcessComp.activateNotEnable.value = true
        // Activation stays disabled until the query returns a non-empty activated list.
        mActivateProcessComp.activateNotEnable.addSource(queryGPass) { queryGPass ->
            mActivateProcessComp.activateNotEnable.value = queryGPass?.glist?.isNotEmpty() != true
        }
    }

    /**
     * Fills one tab's subtitle. The selected tab uses the two-argument htmlStr form and the others
     * add two false flags; a missing tab or a null subtitle yields an empty string.
     */
    private fun setupForLevelSubTitle(subTitle: MediatorLiveData<CharSequence>, targetIndex: Int) {
        subTitle.addSource(levelTabs) { levelTabList ->
            if (levelTabList == null) {
                return@addSource
            }
            // Each new tab list re-registers the selection observer so it captures the latest
            // list. The old registration must be removed first, because MediatorLiveData rejects
            // adding the same source with a different observer.
            subTitle.removeSource(selectLevelTabIndex)
            subTitle.addSource(selectLevelTabIndex) { selectedTabIndex ->
                if (levelTabList.size <= targetIndex || levelTabList[targetIndex].subTitle == null) {
                    subTitle.value = ""
                } else {
                    if (selectedTabIndex != null && selectedTabIndex == targetIndex) {
                        subTitle.value = HtmlUtils.htmlStr(levelTabList[targetIndex].subTitle, "#212121")
                    } else {
                        subTitle.value = HtmlUtils.htmlStr(levelTabList[targetIndex].subTitle, "#212121", false, false)
                    }
                }
            }
        }
    }

    override val activateProcessComp: ActivateProcessComp
        get() = mActivateProcessComp

    /**
     * Ready once the zone has any resource value and either the pass query has one too or it is
     * deferred until login.
     */
    override fun isDataPrepared(): Boolean {
        return zoneResponseResource.value != null
                && (willLoadDataAgainDueToAccount || queryGPassResource.value != null)
    }

    override fun setLoadFinishedIfReady() {
        // Loading finishes only when both resources are terminal (SUCCESS or ERROR), or the zone
        // is terminal and the query is deferred. The download item lookup runs on the disk thread,
        // and the results are applied on the main thread.
        if (zoneResponseResource.value?.status == Status.SUCCESS || zoneResponseResource.value?.status == Status.ERROR) {
            if (willLoadDataAgainDueToAccount || queryGPassResource.value?.status == Status.SUCCESS || queryGPassResource.value?.status == Status.ERROR) {
                appExecutors.diskIO().execute {
                    val downloadInfo = WelfareRepository.getDownloadItem(gameInfo.value)

                    appExecutors.mainThread().execute {
                        if (downloadInfo != null) {
                            mActivateProcessComp.setDownloadItem(downloadInfo.first, downloadInfo.second, downloadInfo.third)
                        }

                        displayLoadingView.value = false
                    }
                }
            }
        }
    }

    /**
     * Re-requests activation only to surface the server's result, typically its failure text.
     * Loading states are ignored, and the source is dropped at the first terminal state.
     */
    fun activateGPassToGetFailText(): LiveData<Resource<ActivateGPass>> {
        mActivateProcessComp.startLoad()

        val result = MediatorLiveData<Resource<ActivateGPass>>()
        val httpLiveData = WelfareRepository.activateGPass(listOf(mGameId))
        result.addSource(httpLiveData) { rsp ->
            when (rsp.status) {
                Status.SUCCESS, Status.ERROR -> {
                    result.removeSource(httpLiveData)
                    result.value = rsp

                    mActivateProcessComp.finishLoad()
                }
                else -> Log.d("activateGPassToGetFailText just ignore loading status, $rsp")
            }
        }

        return result
    }

    /**
     * Activation is two steps. First the game's channel info is read on the disk thread; without
     * it, an error with code -5 is posted and loading ends. Otherwise the activation request is
     * observed on the main thread, as addSource requires. On success the caches are cleared and
     * the pass query is reloaded before the caller sees the result.
     */
    fun activateGames(): LiveData<Resource<ActivateGPass>> {
        Log.d("activate game for $mGameId")
        mActivateProcessComp.startLoad()

        val result = MediatorLiveData<Resource<ActivateGPass>>()
        appExecutors.diskIO().execute {
            val flyingChannel = FlyEagleChannelUtils.getAppChannelInfo(getApplication<Application>(), gameInfo.value!!.packagename)
            if (flyingChannel == null) {
                val errorMsg = "no channel info for game $mGameId, can not activate"
                Log.e(errorMsg)
                result.postValue(Resource.error(-5, errorMsg))
                appExecutors.mainThread().execute { activeProcessFinishLoad() }
                return@execute
            }

            val httpLiveData = WelfareRepository.activateGPass2(mapOf(mGameId to flyingChannel))
            appExecutors.mainThread().execute {
                result.addSource(httpLiveData) { rsp ->
                    when (rsp.status) {
                        Status.SUCCESS, Status.ERROR -> {
                            result.removeSource(httpLiveData)

                            if (rsp.status == Status.ERROR) {
                                result.value = rsp
                                activeProcessFinishLoad()
                            } else {
                                WelfareRepository.clearQueryGPassCache()
                                WelfareRepository.clearGPassZoneCache()

                                reloadQueryGPass(rsp, result)
                            }
                        }
                        else -> Log.d("activateGames just ignore loading status, $rsp")
                    }
                }
            }
        }

        return result
    }

    /**
     * Reloads the pass status after a successful activation. The caller gets the original
     * activation response only if the reload succeeds; a failed reload reports error -5 even
     * though activation went through. Either way the component's loading ends.
     */
    private fun reloadQueryGPass(
        activeGPass: Resource<ActivateGPass>,
        result: MediatorLiveData<Resource<ActivateGPass>>
    ) {
        // loading states are forwarded to queryGPassResource
        val httpLiveData = WelfareRepository.queryGPass(listOf(mGameId), true)
        queryGPassResource.addSource(httpLiveData) { rsp ->
            when (rsp.status) {
                Status.SUCCESS, Status.ERROR -> {
                    queryGPassResource.removeSource(httpLiveData)
                    if (rsp.status == Status.SUCCESS) {
                        queryGPassResource.setNewValue(rsp)
                        result.value = activeGPass
                    } else {
                        result.value = Resource.error(-5, "active gpass success, but reload query gpass failed")
                    }

                    activeProcessFinishLoad()
                }

                else -> {
                    // Intermediate states are pushed into queryGPassResource so observers of the
                    // pass status see the reload in progress.
                    queryGPassResource.setNewValue(rsp)
                    Log.d("reload query gpass  just ignore loading status, $activeGPass")
                }
            }
        }
    }

    private fun activeProcessFinishLoad() {
        appExecutors.mainThread()
        mActivateProcessComp.finishLoad()
    }

    /**
     * The pass query needs a signed-in account, while the zone is always requested.
     */
    override fun loadDataInternal() {
        val currentAccount = AccountRepository.instance.currentAccount
        val account = currentAccount.value
        // Without both userId and ticket, the query is skipped and the account is watched instead.
        // Removing before adding keeps repeated calls from stacking observers. The watcher fires
        // the retry callback once and then detaches.
        if (account?.userId == null || account.ticket == null) {
            willLoadDataAgainDueToAccount = true

            zoneResponseResource.removeSource(currentAccount)
            zoneResponseResource.addSource(currentAccount) {
                if (it?.userId != null && it.ticket != null) {
                    mLoginToRetryCallback?.invoke()
                    zoneResponseResource.removeSource(currentAccount)
                }
            }
        } else {
            willLoadDataAgainDueToAccount = false

            loadDataIfNeeded(queryGPassResource, WelfareRepository.queryGPass(listOf(mGameId), false))
        }

        loadDataIfNeeded(zoneResponseResource, WelfareRepository.getGPassZone(mGameId))
    }

    fun setActivateGPassToGetFailTextCallback(activateGPassToGetFailTextCallback: (() -> Unit)?) {
        mActivateGPassToGetFailTextCallback = activateGPassToGetFailTextCallback
    }

    fun setLoginToRetryCallback(loginToRetryCallback: (() -> Unit)?) {
        mLoginToRetryCallback = loginToRetryCallback
    }

    /**
     * click() returning true means the component handled the tap itself, such as during an ongoing
     * download, so no further action is taken.
     */
    override fun activateGPass() {
        Log.d("click button to download to activate gpass for $mGameId")

        if (mActivateProcessComp.click()) {
            return
        }

        // Condition 0 routes to the fail-text callback. Condition 1 installs or downloads the
        // game, doing nothing if zone game info is not loaded yet. Any other value is ignored.
        when (queryGPass.value?.condition) {
            0 -> mActivateGPassToGetFailTextCallback?.invoke()
            1 -> {
                val gameInfoValue = gameInfo.value ?: return

                Log.d("download game to activate $gameInfoValue")
                appExecutors.diskIO().execute {
                    // The supported channel list is a JSON string array read from remote config;
                    // an empty or absent value passes null to the installed-app check.
                    val channelListStr = AppStoreConfigManager.instance.getConfigValue("GPASS_SUPPORT_CHANNELS")

                    val channelList = if (!TextUtils.isEmpty(channelListStr)) {
                        GsonUtils.spGson.fromJson<ArrayList<String>>(channelListStr!!)
                    } else {
                        null
                    }

                    if (FlyEagleChannelUtils.isFlyingChannelAppInstalled(getApplication<Application>(), gameInfoValue.packagename!!, channelList)) {
                        appExecutors.mainThread().execute{
                            mActivateProcessComp.invokeCompleteInstallCallback()
                        }
                    } else {
                        appExecutors.mainThread().execute{
                            mActivateProcessComp.startDownload(gameInfoValue)
                        }
                    }
                }
            }

            else -> { } // unknown condition
        }
    }

    /**
     * Writes only on a real change, so re-tapping the selected tab does not re-render the
     * subtitles.
     */
    fun selectLevelTab(levelIndex: Int) {
        if (selectLevelTabIndex.value == null || selectLevelTabIndex.value != levelIndex) {
            selectLevelTabIndex.value = levelIndex
        }
    }

    /**
     * Card lists keyed by tab index, not level number. The default tab is seeded from the initial
     * zone response, and other tabs are added by getCommonCardList.
     */
    private val levelCommonCardMap = ConcurrentHashMap<Int, MutableList<CommonCardWrapper>>()

    fun getCommonCardList(levelIndex: Int): LiveData<Resource<List<CommonCardWrapper>>> {
        val result = MediatorLiveData<Resource<List<CommonCardWrapper>>>()
        // A cache hit is still delivered through postValue, so observers receive it asynchronously
        // on the main thread.
        if (levelCommonCardMap.containsKey(levelIndex)) {
            result.postValue(Resource.success(levelCommonCardMap[levelIndex]))
        } else {
            result.value = Resource.loading(null)

            // The tab's level is resolved from the loaded tabs; if tabs are not loaded yet, level
            // 0 is requested.
            val targetLevel = levelTabs.value?.get(levelIndex)?.level ?: 0
            val zoneResource = WelfareRepository.getGPassZone(mGameId, targetLevel)
            result.addSource(zoneResource) { responseResource ->
                val responseWrapper = responseResource.data
                val commonCardWrappers = responseWrapper?.cards
                // Only successful responses are cached, so a failed tab is fetched again on the
                // next call.
                if (responseResource.status == Status.SUCCESS) {
                    levelCommonCardMap[levelIndex] = commonCardWrappers!!.toMutableList()
                }

                result.postValue(Resource(responseResource.status, commonCardWrappers, responseResource.errorCode, responseResource.message))
                // The source is removed once a success or error arrives; loading emissions are
                // passed through and the source is kept.
                if (responseResource.status == Status.SUCCESS || responseResource.status == Status.ERROR) {
                    result.removeSource(zoneResource)
                }
            }
        }

        return result
    }

    /**
     * Clears both the repository's zone cache and the local per-tab lists, so every tab refetches.
     */
    fun clearCommonCardList() {
        WelfareRepository.clearGPassZoneCache()
        levelCommonCardMap.clear()
    }

    override fun onCleared() {
        // The download listener is released before the base class clears its own state.
        mActivateProcessComp.unregisterDownloadListenerIfNeeded()
        super.onCleared()
    }

    /**
     * An unauthorized or invalid-token error on either resource goes through the expired-auth
     * flow, checked in the order shown. Otherwise a fresh login starts. In both cases the retry
     * callback runs once the account changes.
     */
    fun login(fragmentActivity: FragmentActivity) {
        val accountRepository = AccountRepository.instance
        when {
            queryGPassResource.value?.errorCode == SPErrorCode.RC_UNAUTHORIZED -> accountRepository.handleAuthExpired(fragmentActivity)
            zoneResponseResource.value?.errorCode == SPErrorCode.RC_UNAUTHORIZED -> accountRepository.handleAuthExpired(fragmentActivity)
            queryGPassResource.value?.errorCode == SPErrorCode.RC_INVALID_ACCESS_TOKEN -> accountRepository.handleAuthExpired(fragmentActivity)
            zoneResponseResource.value?.errorCode == SPErrorCode.RC_INVALID_ACCESS_TOKEN -> accountRepository.handleAuthExpired(fragmentActivity)
            else -> AccountRepository.instance.uniLogin(fragmentActivity)
        }

        GPassBaseActivity.watchAccountToDoSomething(fragmentActivity) {
            mLoginToRetryCallback?.invoke()
        }
    }

    override fun retryLoad() {
        // A retry while the loading view is showing is dropped to avoid overlapping loads.
        if (displayLoadingView.value == true) {
            Log.w("retry load ---> its' loading, can not load again")
            return
        }

        // Resources and all caches are reset before the base reload, so isDataPrepared and the
        // terminal checks wait for fresh responses rather than stale ones.
        zoneResponseResource.value = null
        queryGPassResource.value = null
        WelfareRepository.clearGPassZoneCache()
        WelfareRepository.clearQueryGPassCache()
        levelCommonCardMap.clear()
        super.retryLoad()
    }

    fun isActivatingCurrentGame(): Boolean {
        return (mActivateProcessComp.getCurrentGameInfo() != null)
    }

    /**
     * The default level is cleared under level 0 and any other level under its own number. For
     * example, with mDefaultLevel 2, a tab at level 2 clears (gameId, 0) and a tab at level 3
     * clears (gameId, 3). Requires levelTabs to be loaded.
     */
    fun clearGPassZoneCache(levelIndex: Int) {
        val level = levelTabs.value!![levelIndex].level
        val clearLevel = if (level == mDefaultLevel) 0 else level
        WelfareRepository.clearGPassZoneCache(mGameId, clearLevel)
    }
}
