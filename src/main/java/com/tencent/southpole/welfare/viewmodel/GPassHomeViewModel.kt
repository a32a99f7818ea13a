/*
 * Backs the pass home screen by loading the page layout and the signed-in user's pass state, then
 * deriving display values through chains of Transformations.map. loadDataInternal feeds
 * pageResponseResource and queryGPassResource, and setLoadFinishedIfReady waits for both to settle
 * before it merges the locally known activated games and hides the loading view. The activation
 * flow runs through mActivateProcessComp. activateGPass picks a view callback by the query's
 * condition. activateGPassToGetFailText, getActivateGames and activateGames each call startLoad
 * and call finishLoad only once a SUCCESS or ERROR status arrives.
 */
package com.tencent.southpole.welfare.viewmodel

import android.app.Application
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import com.github.salomonbrys.kotson.fromJson
import com.tencent.southpole.common.model.config.AppStoreConfigManager
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.repositories.WelfareRepository
import com.tencent.southpole.common.model.vo.Resource
import com.tencent.southpole.common.model.vo.Status
import com.tencent.southpole.common.model.vo.welfare.jce.ext.GetGpassPageWrapper
import com.tencent.southpole.common.utils.FlyEagleChannelUtils
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.HtmlUtils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.welfare.R
import com.tencent.southpole.widgets.drawable.SyntheticDrawable
import jce.southpole.ActivateGPass
import jce.southpole.CommonCardType
import jce.southpole.EntranceItem
import jce.southpole.GPassCardGameList
import jce.southpole.GPassGameInfo
import jce.southpole.GPassGameListCard
import jce.southpole.GameInfo
import jce.southpole.GpassLevelTab
import jce.southpole.LinePackage
import jce.southpole.QueryGPass
import jce.southpole.XyGameInfo

class GPassHomeViewModel(application: Application) : GPassBaseViewModel(application), ActivateProcessCompHolder {
    /**
     * Set to true only while an account with both userId and ticket is present;
     * setLoadFinishedIfReady and isDataPrepared read it to decide whether the query result must be
     * waited for.
     */
    private var willLoadUserInfo = false

    private val mActivateProcessComp: ActivateProcessComp = ActivateProcessComp("gpass_home", application, appExecutors)

    private val pageResponseResource = MediatorLiveData<Resource<GetGpassPageWrapper>>()
    private val queryGPassResource = MediatorLiveData<Resource<QueryGPass>>()

    val pageResponse: LiveData<GetGpassPageWrapper> = Transformations.map(pageResponseResource) { it?.data }
    private val queryGPass: LiveData<QueryGPass> = Transformations.map(queryGPassResource) { it?.data }

    val needDisplayUserInfo: MediatorLiveData<Boolean> = MediatorLiveData()
    val userAvatar: LiveData<String> = Transformations.map(AccountRepository.instance.currentAccount) { it?.avatar }
    val userNickName: LiveData<String> = Transformations.map(AccountRepository.instance.currentAccount) { it?.nickName }

    /**
     * Null while no query has arrived, false for an empty or absent glist; userInfoBgDrawable
     * treats both null and false as not activated.
     */
    val isActivated: LiveData<Boolean> = Transformations.map(queryGPass) { it?.glist?.isNotEmpty() }
    val userInfoBgDrawable: LiveData<Drawable> = Transformations.map(isActivated) {
        if (it == true) {
            SyntheticDrawable(application.getDrawable(R.drawable.gpass_bg_card_black)!!, application.getDrawable(R.drawable.gpass_flow_light_large)!!)
        } else {
            application.getDrawable(R.drawable.gpass_bg_card_white)!!
        }
    }

    val tagUrl: LiveData<String> = Transformations.map(pageResponse) { it?.tagIcon }

    val activatedGames: LiveData<List<GPassGameInfo>> = Transformations.map(queryGPass) { it?.glist }
    /**
     * A null icon URL becomes an empty string, so the icon list stays the same length and order as
     * the game list.
     */
    val activatedGameIcons: LiveData<List<String>> = Transformations.map(activatedGames) { games -> games?.map { g -> g.gameInfo.iconUrl ?: "" } }
    val activateDayCountStr: LiveData<CharSequence?> = Transformations.map(activatedGames) {
        val min = it?.map { g -> g.timestamp }?.minOrNull() ?: return@map null
        val now = System.currentTimeMillis() / 1000
        // Timestamps are in seconds and the oldest activation counts. Integer division makes a
        // partial day count as a whole one: 90000 s elapsed gives 90000/3600=25, 25/24=1, +1 = day
        // 2.
        val dayCount = (now - min) / 3600 / 24 + 1
        HtmlUtils.htmlStr(application.getString(R.string.join_gpass_day_count, "#$dayCount#"), "#FFFFFF")
    }

    // card type 0: line package, card type 2: gpass game list
    val privilegeCard: LiveData<LinePackage?> = Transformations.map(pageResponse) { it?.getCard<LinePackage>(CommonCardType._LinePackageType) }
    val privilegeItems: LiveData<List<EntranceItem>?> = Transformations.map(privilegeCard) { it?.packageItems }
    val gamesCard: LiveData<GPassGameListCard?> = Transformations.map(pageResponse) { it?.getCard<GPassGameListCard>(CommonCardType._GPassGameListCardType) }

    private val levelGames: LiveData<List<GPassCardGameList>?> = Transformations.map(gamesCard) { it?.levelGames }
    /**
     * Keeps only indices 0 to 2 of each level's games and logs the rest, so a level with five
     * games shows three and logs indices 3 and 4.
     */
    val gamesOfLevelTab: LiveData<List<List<XyGameInfo>>?> = Transformations.map(levelGames) { levelGames ->
        levelGames?.map { g ->
            g.games.filterIndexed { index, game ->
                if (index >= 3) {
                    Log.w("game index $index > 3, so filtered it: $game ")
                }
                index <= 2
            }
        }
    }
    private val gameLevelTabs: LiveData<List<Pair<Int, GpassLevelTab>>?> = Transformations.map(levelGames) { levelGames ->
        levelGames?.mapIndexed { index, levelGame ->
            Pair(index, levelGame.tab)
        }
    }
    val gameLevelTabsTitle: LiveData<List<String>?> = Transformations.map(gameLevelTabs) { it?.map { g -> g.second.title } }
    val selectLevelTabIndex: MediatorLiveData<Int> = MediatorLiveData()

    init {
        selectLevelTabIndex.addSource(gameLevelTabs) { gameLevelTabs ->
            if (gameLevelTabs == null) {
                Log.e("game level tabs is null, can not set select level tab index")
                return@addSource
            }
            // The last tab flagged isCurLevel wins; if none is flagged, the first tab (0) is
            // selected.
            var curLevelIndex = 0
            for ((index, e) in gameLevelTabs.withIndex()) {
                if (e.second.isCurLevel) {
                    curLevelIndex = index
                }
            }
            selectLevelTabIndex.setNewValue(curLevelIndex)
            // The source is removed only after the first non-null tab list, so later page reloads
            // cannot overwrite a tab the user picked; a null list returns early and keeps waiting.
            selectLevelTabIndex.removeSource(this.gameLevelTabs)
        }
    }

    fun selectGameLevelTab(index: Int) {
        // Assigning only on change avoids re-notifying observers with the same index.
        if (selectLevelTabIndex.value == null || selectLevelTabIndex.value != index) {
            selectLevelTabIndex.value = index
        }
    }

    init {
        // Starts false and becomes true only when the query resource reaches SUCCESS; ERROR,
        // loading or a null reset make it false again.
        needDisplayUserInfo.value = false
        needDisplayUserInfo.addSource(queryGPassResource) {
            needDisplayUserInfo.value = it?.status == Status.SUCCESS
        }
        // Defaults to true and stays true until a query arrives with a non-empty glist; a null
        // query keeps it true.
        mActivateProcessComp.activateNotEnable.value = true
        mActivateProcessComp.activateNotEnable.addSource(queryGPass) {
            mActivateProcessComp.activateNotEnable.value = it?.glist?.isNotEmpty() != true
        }
    }

    fun activateGPassToGetFailText(): LiveData<Resource<ActivateGPass>> {
        mActivateProcessComp.startLoad()
        val result = MediatorLiveData<Resource<ActivateGPass>>()
        val data = WelfareRepository.activateGPass()
        result.addSource(data) {
            // Loading emissions are skipped. The source is removed at the first terminal status so
            // that later emissions from the repository data cannot overwrite the delivered result.
            if (it.status == Status.SUCCESS || it.status == Status.ERROR) {
                result.removeSource(data)
                result.value = it
                mActivateProcessComp.finishLoad()
            } else {
                Log.d("activateGPassToGetFailText just ignore loading status, $it")
            }
        }
        return result
    }

    fun getActivateGames(): MediatorLiveData<Resource<Pair<Boolean, List<GameInfo>>>> {
        mActivateProcessComp.startLoad()
        val result = MediatorLiveData<Resource<Pair<Boolean, List<GameInfo>>>>()
        val data = WelfareRepository.getGPassGameList()
        result.addSource(data) {
            if (it.status == Status.SUCCESS || it.status == Status.ERROR) {
                result.removeSource(data)
                if (it.status == Status.ERROR) {
                    result.value = Resource.error(it.errorCode, it.message)
                    activeProcessFinishLoad()
                    return@addSource
                }
                // Runs the channel filtering on the disk executor, so results go out with
                // postValue and finishLoad is posted back through activeProcessFinishLoad.
                appExecutors.diskIO().execute {
                    val gamesData = it.data!!
                    val games = gamesData.games
                    Log.d("activate games ${games?.map { "${it.packagename},${it.name}  " }}")
                    val supportChannels = AppStoreConfigManager.instance.getConfigValue("GPASS_SUPPORT_CHANNELS")
                    val gson = GsonUtils.spGson
                    // The config value is parsed as a JSON array of strings; when it is empty, a
                    // null list is passed to the channel check instead.
                    val supportChannelsList = if (TextUtils.isEmpty(supportChannels)) null else gson.fromJson<ArrayList<String>>(supportChannels!!)
                    val filteredGames = games?.filter {
                        FlyEagleChannelUtils.isFlyingChannelAppInstalled(getApplication(), it.packagename!!, supportChannelsList)
                    }
                    Log.d("after filtered, activate games ${games?.map { "${it.packagename},${it.name}  " }}")
                    // When no game passes the channel filter, the full unfiltered list is returned
                    // with false. The Boolean therefore tells the caller whether the list was
                    // narrowed, for example two of five games installed gives (true, those two).
                    if (filteredGames == null || filteredGames.isEmpty()) {
                        result.postValue(Resource.success(Pair(false, gamesData.games!!)))
                    } else {
                        result.postValue(Resource.success(Pair(true, filteredGames)))
                    }
                    activeProcessFinishLoad()
                }
            } else {
                Log.d("activateGPassToGetFailText just ignore loading status, $it")
            }
        }
        return result
    }

    fun activateGames(gameIdPkgMap: Map<Int, String>): LiveData<Resource<ActivateGPass>> {
        mActivateProcessComp.startLoad()
        val result = MediatorLiveData<Resource<ActivateGPass>>()
        appExecutors.diskIO().execute {
            // The map keeps the caller's iteration order, and any package without channel info is
            // left out of the request.
            val gameIdChannelMap = LinkedHashMap<Int, String>()
            for ((gameId, pkg) in gameIdPkgMap) {
                val channel = FlyEagleChannelUtils.getAppChannelInfo(getApplication(), pkg)
                if (channel != null) {
                    gameIdChannelMap[gameId] = channel
                }
            }
            val resource = WelfareRepository.activateGPass2(gameIdChannelMap)
            // MediatorLiveData.addSource must be called on the main thread, so the repository
            // result is attached there after the disk-thread work is done.
            appExecutors.mainThread().execute {
                result.addSource(resource) {
                    if (it.status == Status.SUCCESS || it.status == Status.ERROR) {
                        result.removeSource(resource)
                    } else {
                        Log.d("activateGames just ignore loading status, $it")
                        return@addSource
                    }
                    if (it.status == Status.ERROR) {
                        result.value = it
                        activeProcessFinishLoad()
                        return@addSource
                    }
                    // flush query gpass
                    WelfareRepository.clearQueryGPassCache()
                    WelfareRepository.clearGPassZoneCache()
                    reloadQueryGPass(it, result)
                }
            }
        }
        return result
    }

    /**
     * Routes the fresh query into queryGPassResource so that isActivated, activatedGames and the
     * other derived values refresh. The caller's result gets the activation response only after
     * the reload succeeds; otherwise it gets error -5, even though activation itself succeeded.
     */
    private fun reloadQueryGPass(activeGPass: Resource<ActivateGPass>, result: MediatorLiveData<Resource<ActivateGPass>>) {
        val queryResource = WelfareRepository.queryGPass(emptyList(), true)
        queryGPassResource.addSource(queryResource) {
            if (it.status == Status.SUCCESS || it.status == Status.ERROR) {
                queryGPassResource.removeSource(queryResource)
            } else {
                Log.d("reload query gpass  just ignore loading status, $activeGPass")
                return@addSource
            }
            if (it.status == Status.SUCCESS) {
                result.value = activeGPass
            } else {
                result.value = Resource.error(-5, "active gpass success, but reload query gpass failed")
            }
            activeProcessFinishLoad()
        }
    }

    /**
     * Posts finishLoad to the main thread because callers may be on the disk executor, as in
     * getActivateGames.
     */
    private fun activeProcessFinishLoad() {
        appExecutors.mainThread().execute {
            mActivateProcessComp.finishLoad()
        }
    }

    fun downloadGameToActivate(item: GameInfo) {
        Log.d("downloadGameToActivate $item")
        mActivateProcessComp.startDownload(item)
    }

    /**
     * Set by the screen and invoked only from activateGPass; a null callback makes that branch do
     * nothing.
     */
    private var mActivateGPassToGetFailTextCallback: (() -> Unit)? = null

    fun setActivateGPassToGetFailTextCallback(activateGPassToGetFailTextCallback: (() -> Unit)?) {
        mActivateGPassToGetFailTextCallback = activateGPassToGetFailTextCallback
    }

    private var mFetchGPassGamesToActivateCallback: (() -> Unit)? = null

    fun setFetchGPassGamesToActivateCallback(fetchGPassGamesToActivateCallback: (() -> Unit)?) {
        this.mFetchGPassGamesToActivateCallback = fetchGPassGamesToActivateCallback
    }

    override fun activateGPass() {
        Log.d("activate gpass")
        // If click() returns true, the query condition is not consulted.
        if (mActivateProcessComp.click()) {
            return
        }
        val condition = queryGPass.value?.condition
        // Condition 0 leads to the fail-text flow and 1 to the game-list flow; null or any other
        // value does nothing.
        if (condition == 0) {
            mActivateGPassToGetFailTextCallback?.invoke()
        } else if (condition == 1) {
            mFetchGPassGamesToActivateCallback?.invoke()
        }
    }

    override val activateProcessComp: ActivateProcessComp
        get() = mActivateProcessComp

    override fun retryLoad() {
        // A retry is refused while the loading view shows, to avoid overlapping loads.
        if (displayLoadingView.value == true) {
            Log.w("retry load ---> its' loading, can not load again")
            return
        }
        // Resetting both resources to null makes isDataPrepared report false until new data
        // arrives.
        pageResponseResource.value = null
        queryGPassResource.value = null
        super.retryLoad()
    }

    override fun onCleared() {
        mActivateProcessComp.unregisterDownloadListenerIfNeeded()
        super.onCleared()
    }

    override fun loadDataInternal() {
        loadDataIfNeeded(pageResponseResource, WelfareRepository.getGPassPage())

        val account = AccountRepository.instance.currentAccount
        // The source is removed before it is re-added because loadDataInternal can run again, and
        // MediatorLiveData throws when the same source is added with a different observer.
        queryGPassResource.removeSource(account)
        queryGPassResource.addSource(account) {
            // Only a logged-in account (userId and ticket present) triggers the query; a logout
            // marks user info as not expected, so loading no longer waits for it.
            if (it?.userId != null && it.ticket != null) {
                willLoadUserInfo = true
                loadDataIfNeeded(queryGPassResource, WelfareRepository.queryGPass())
            } else {
                willLoadUserInfo = false
            }
        }
    }

    override fun setLoadFinishedIfReady() {
        // Returns early until the page reaches a terminal status and, when user info is expected,
        // until the query does too.
        if (pageResponseResource.value?.status != Status.SUCCESS && pageResponseResource.value?.status != Status.ERROR) {
            return
        }
        if (willLoadUserInfo && queryGPassResource.value?.status != Status.SUCCESS && queryGPassResource.value?.status != Status.ERROR) {
            return
        }
        // The local activated-games merge and the download restore run only when both requests
        // succeeded. Any other finished combination just hides the loading view.
        if (pageResponseResource.value?.status == Status.SUCCESS && queryGPassResource.value?.status == Status.SUCCESS) {
            val activatedGamesLiveData = WelfareRepository.getActivatedGamesList()
            queryGPassResource.addSource(activatedGamesLiveData) { activatedGames ->
                val queryGPassResourceData = queryGPassResource.value
                val queryGPass = queryGPassResourceData?.data
                // Both lists empty means nothing to merge, so the resource is left untouched.
                if (activatedGames.isNullOrEmpty() && (queryGPass?.glist == null || queryGPass.glist?.isEmpty() == true)) {
                    return@addSource
                }
                // When one side is empty, the non-empty side is used, and the local list wins
                // whenever it has entries. Local [A] with server [] gives [A], local [] with
                // server [B] gives [B], and local [A] with server [B] gives [A].
                if (activatedGames.isNullOrEmpty() || queryGPass?.glist == null || queryGPass.glist?.isEmpty() == true) {
                    val queryGPassNew = queryGPass?.run { QueryGPass(ret, msg, ArrayList(if (activatedGames.isNullOrEmpty()) glist ?: emptyList() else activatedGames ?: emptyList()), condition) }
                    queryGPassResource.postValue(Resource.success(queryGPassNew))
                } else {
                    val new = QueryGPass(queryGPass.ret, queryGPass.msg, ArrayList<GPassGameInfo>(activatedGames), queryGPass.condition)
                    queryGPassResource.postValue(Resource.success(new))
                }
            }

            // The current download is looked up off the main thread; the loading view is hidden
            // only after any download item has been restored on the main thread.
            appExecutors.diskIO().execute {
                val downloadingGameObserver = WelfareRepository.getCurrentDownloadGPassGame()
                appExecutors.mainThread().execute {
                    if (downloadingGameObserver != null) {
                        mActivateProcessComp.setDownloadItem(downloadingGameObserver.first, downloadingGameObserver.second, downloadingGameObserver.third)
                    }
                    displayLoadingView.value = false
                }
            }
        } else {
            displayLoadingView.postValue(false)
        }
    }

    override fun isDataPrepared(): Boolean {
        // Data counts as prepared once the page resource is set and, when user info is expected,
        // the query resource is set too, whatever their status.
        return pageResponseResource.value != null && (!willLoadUserInfo || queryGPassResource.value != null)
    }
}
