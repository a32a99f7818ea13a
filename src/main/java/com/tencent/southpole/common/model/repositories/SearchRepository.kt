/*
 * Fetches search data for the app store and hands it to callers as LiveData: recommended-install
 * cards, hot words, suggestions and paged search results. Each fetch calls
 * ApiRepository.appStoreService and registers an observeForever callback on the reply. That
 * callback turns ApiSuccessResponse, ApiErrorResponse and ApiEmptyResponse into values posted on a
 * LiveData. Recommendation and hot-word results drop packages that are already installed. Hot
 * words also drop packages whose download or install NetworkPackageRepository reports as under
 * way. The suggest, search and empty-recommend LiveData are fields of the one shared instance, so
 * every caller observes the same object and each new reply replaces the value. Search paging
 * carries a server cursor in tmpContextData from one call to the next.
 */
package com.tencent.southpole.common.model.repositories

import android.annotation.SuppressLint
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.tencent.southpole.common.model.api.ApiEmptyResponse
import com.tencent.southpole.common.model.api.ApiErrorResponse
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.download.DataBaseManager
import com.tencent.southpole.common.model.download.callback.DownloadStatus
import com.tencent.southpole.common.model.download.utils.InstallUtils
import com.tencent.southpole.common.model.search.HotWordType
import com.tencent.southpole.common.model.search.HotwordEntity
import com.tencent.southpole.common.model.search.SearchResultEntity
import com.tencent.southpole.common.model.search.SuggestWordEntity
import com.tencent.southpole.common.model.vo.AppHotWord
import com.tencent.southpole.common.model.vo.Resource
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.log.Log

import java.util.ArrayList

import jce.southpole.AppInfo
import jce.southpole.GetBatchRecommendInstallAppsReq
import jce.southpole.GetRecommendInstallAppsReq
import jce.southpole.GetSearchHotWordsInfoReq
import jce.southpole.GetSearchInfoReq
import jce.southpole.GetSuggestWordsReq
import jce.southpole.HotWordsDef
import jce.southpole.RecommendInstallAppsData
import jce.southpole.SearchData
import jce.southpole.SouthAppDetail

/**
 * The constructor is private; the only instance is created in SingleHolder and is reached through
 * getInstance() or instance.
 */
class SearchRepository private constructor() {

    /**
     * Shared output of getSuggest; every call returns this same object.
     */
    private val suggests = MutableLiveData<List<SuggestWordEntity>>()

    companion object {
        // Static accessor for Java callers; it returns the same holder instance as the property.
        @JvmStatic
        fun getInstance() = instance

        @get:JvmName("instance")
        val instance = SingleHolder.holder
    }
    /**
     * Shared output of search; it receives the raw SearchData on success and null on any other
     * reply.
     */
    private val searchResult = MutableLiveData<SearchData>()
    private val searchEmpty = MutableLiveData<List<SouthAppDetail>>()
    private var tmpResult: ArrayList<SearchResultEntity>? = null

    /**
     * Requests several recommendation cards at once and posts a Resource to live; if live is null,
     * the results are only logged. Each card's appList is replaced by the entries not installed on
     * the device. The call succeeds when at least one card still has four or more apps, and then
     * every card is posted, short ones included. Example: cards left with 5 and 3 apps give
     * oneCorrect = 1, so both are posted as success; cards left with 3 and 2 give 0 and post error
     * -97.
     */
    fun getBatchRecommend(live: MutableLiveData<Resource<ArrayList<RecommendInstallAppsData>>>?,
                          types: ArrayList<Int>) {
        Log.w("ApiRepository", "getBatchRecommend $types")
        val request = GetBatchRecommendInstallAppsReq()
        request.types = types
        ApiRepository.appStoreService.getBatchRecommendInstallApps(request).apply {
            // observeForever needs no lifecycle owner, so this callback runs for each reply
            // whatever state the caller is in.
            observeForever {
                if (it is ApiSuccessResponse) {
                    Log.w("ApiRepository", "ApiSuccessResponse")
                    // An empty card list is reported as error -98 before any filtering.
                    if (it.body.isEmpty()) {
                        live?.postValue(Resource.error(-98, "data empty"))
                        return@observeForever
                    }
                    var oneCorrect = 0
                    it.body.forEach { item ->
                        val filterApps = mutableListOf<AppInfo>()
                        // Each package is checked against the apps installed for the application
                        // context, and installed ones are dropped.
                        item.appList.forEach { info ->
                            if (!InstallUtils.isPackageInstalled(
                                            BaseApplication.getApplication(), info.pkgName)) {
                                filterApps.add(info)
                            }
                        }

                        // The filtered list replaces the response item's list in place. The cast
                        // holds because mutableListOf builds a java.util.ArrayList on the JVM.
                        item.appList = filterApps as ArrayList<AppInfo>
                        Log.w("ApiRepository", "appList size = ${item.appList.size}")

                        if (item.appList.size >= 4) {
                            oneCorrect += 1
                        }
                    }

                    if (oneCorrect > 0) {
                        live?.postValue(Resource.success(it.body))
                    } else {
                        live?.postValue(Resource.error(-97, "data size must 4"))
                        return@observeForever
                    }
                } else if (it is ApiErrorResponse) {
                    Log.w("ApiRepository", "ApiErrorResponse")
                    live?.postValue(Resource.error(it.errorCode, it.errorMessage))
                } else if (it is ApiEmptyResponse) {
                    Log.w("ApiRepository", "ApiEmptyResponse")
                    // An empty reply maps to error -99, the same code getRecommend uses.
                    live?.postValue(Resource.error(-99, "ApiEmptyResponse"))
                }
            }
        }
    }

    /**
     * Fetches one recommendation card of the given type, optionally for pkgName, and posts it to
     * live after removing installed apps from its appList. Error codes are -98 when cardData.data
     * is empty, -97 when fewer than four uninstalled apps remain and -99 for an empty reply. An
     * API error passes on the server's own code and message.
     */
    fun getRecommend(live: MutableLiveData<Resource<RecommendInstallAppsData>>?,
                     type: Int,
                     pkgName: String = "") {
        val request = GetRecommendInstallAppsReq()
        request.type = type
        request.pkgName = pkgName
        ApiRepository.appStoreService.getRecommendInstallApps(request).apply {
            observeForever {
                if (it is ApiSuccessResponse) {
                    Log.w("devRe", "ApiSuccessResponse")
                    // This emptiness test checks cardData.data, while the size test below checks
                    // appList. A card passes only if data is non-empty and appList keeps at least
                    // four apps.
                    val data = it.body.cardData.data
                    if (data.isEmpty()) {
                        live?.postValue(Resource.error(-98, "data emoty"))
                        return@observeForever
                    }
                    val filterApps = mutableListOf<AppInfo>()
                    it.body.appList.forEach { info ->
                        if (!InstallUtils.isPackageInstalled(
                                        BaseApplication.getApplication(), info.pkgName)) {
                            filterApps.add(info)
                        }
                    }

                    it.body.appList = filterApps as ArrayList<AppInfo>
                    Log.w("devRe", "appList size = ${it.body.appList.size}")

                    // Example: eight apps of which five are installed leave three, so error -97 is
                    // posted even though the request itself succeeded.
                    if (it.body.appList.size >= 4) {
                        live?.postValue(Resource.success(it.body))
                    } else {
                        live?.postValue(Resource.error(-97, "data size must 4"))
                        return@observeForever
                    }
                } else if (it is ApiErrorResponse) {
                    Log.w("devRe", "ApiErrorResponse")
                    live?.postValue(Resource.error(it.errorCode, it.errorMessage))
                } else if (it is ApiEmptyResponse) {
                    Log.w("devRe", "ApiEmptyResponse")
                    live?.postValue(Resource.error(-99, "ApiEmptyResponse"))
                }
            }
        }
    }

    /**
     * Paging cursor for search. Null starts from the first page; otherwise it holds the
     * contextData of the last successful search and is sent with the next request.
     */
    private var tmpContextData: ByteArray? = null

    /**
     * A Kotlin object is initialised once, on first access, which yields a single
     * SearchRepository.
     */
    private object SingleHolder {
        val holder = SearchRepository()
    }

    /**
     * Decides whether a hot word tied to a package may be shown. Words with no package always may.
     * Words whose package is in any of seven states (pending, started, downloading, paused,
     * installing, install-continue, download-complete) may not. Any other status, including
     * unknown values, lets the word through.
     */
    private fun isCanShowHotWords(pskName: String): Boolean {
        Log.v("SearchRepository", ("pskName=$pskName"))
        // pskName is a non-null String, so this check only catches the empty string.
        if (pskName.isNullOrEmpty()) {
            return true
        }

        val repository: NetworkPackageRepository = NetworkPackageRepository.getInstance()
        val pkgStatus: Int = repository.getPackageDownloadStatus(pskName)

        Log.v("SearchRepository", ("pkgStatus = $pkgStatus"))
        // Download states in which the hot word is hidden
        if (pkgStatus != DownloadStatus.STATUS_DOWNLOAD_PENDING &&
            pkgStatus != DownloadStatus.STATUS_DOWNLOAD_STARTED &&
            pkgStatus != DownloadStatus.STATUS_DOWNLOAD_DOWNLOADING &&
            pkgStatus != DownloadStatus.STATUS_DOWNLOAD_PAUSED &&
            pkgStatus != DownloadStatus.STATUS_INSTALLING &&
            pkgStatus != DownloadStatus.STATUS_INSTALL_CONTINUE &&
            pkgStatus != DownloadStatus.STATUS_DOWNLOAD_COMPLETE) {
            return true
        }

        // Reached only when the status matches one of the listed states.
        return false
    }

    /**
     * Builds hot-word groups for the given type and posts them to hotWords, returning that same
     * object, or null if null was passed in. The history group comes first, then the groups from
     * the server. A word is kept only if isCanShowHotWords allows it, its package is not
     * installed, and, when needsIgnore is non-empty, it differs from needsIgnore ignoring case.
     * Example: needsIgnore "Chess" drops "chess" but keeps "Chess Pro".
     */
    @SuppressLint("CheckResult")
    fun getHotWords(
            hotWords: MutableLiveData<List<HotwordEntity>>?, type: Int, needsIgnore: String?): MutableLiveData<List<HotwordEntity>>? {

        val result = ArrayList<HotwordEntity>()
        val db = DataBaseManager.getInstance()
        // The network request is started inside the history callback, so history is read before
        // any server words are added to result.
        db.getHotWordsHistory().subscribe { res ->
            log("data base is empty ; ${res.isEmpty()}")
            if (!res.isEmpty()) {
                val historyWords = HotwordEntity().apply {
                    this.type = HotwordEntity.TYPE_HISTORY
                    // The stored history list is reversed in place before it becomes the group's
                    // data.
                    res.reverse()
                    data = res
                }
                result.add(historyWords)
            }
            ApiRepository.appStoreService.getSearchHotWordsInfo(GetSearchHotWordsInfoReq(type)).apply {
                observeForever {
                    log("getSearchHotWordsInfo result = $it")
                    if (it is ApiSuccessResponse) {
                        // TYPE_ALL yields a software group and a game group; a null array skips
                        // its group. A type other than ALL, GAME or APP posts nothing on success.
                        if (type == HotWordType.TYPE_ALL) {

                            val app = HotwordEntity().apply { this.type = HotwordEntity.TYPE_SOFTWARE }
                            val appdata: ArrayList<AppHotWord> = ArrayList()
                            val appWordsArray = it.body.appHotWords

                            appWordsArray?.let {
                                appWordsArray.forEach { appWords ->
                                    Log.v("SearchRepository", "appWords.pkgName = ${appWords.pkgName}, appWords.Name = ${appWords.word}")
                                    val canShow: Boolean = isCanShowHotWords(appWords.pkgName)
                                    Log.v("SearchRepository", "${appWords.word} is canShow = $canShow")

                                    if (canShow && !InstallUtils.isPackageInstalled(BaseApplication.getApplication(), appWords.pkgName)) {
                                        if (TextUtils.isEmpty(needsIgnore) || !appWords.word.equals(needsIgnore, true)) {
                                            appdata.add(AppHotWord(-1, appWords.word, 0, 0, appWords.pkgName, "", "", appWords.mark))
                                        }
                                    }
                                }
                                app.data = appdata
                                result.add(app)
                            }

                            hotWords?.let { hotWords.postValue(result) }

                            // Game words pass the same three filters as app words and form a
                            // TYPE_GAME group.
                            val game = HotwordEntity().apply { this.type = HotwordEntity.TYPE_GAME }
                            val gamedata: ArrayList<AppHotWord> = ArrayList()
                            val gameWordsArray = it.body.gameHotWords

                            gameWordsArray?.let {
                                gameWordsArray.forEach { gameWords ->
                                    Log.v("SearchRepository", "gameWords.pkgName = ${gameWords.pkgName}, gameWords.Name = ${gameWords.word}")
                                    val canShow: Boolean = isCanShowHotWords(gameWords.pkgName)
                                    Log.v("SearchRepository", "${gameWords.word} is canShow = $canShow")

                                    if (canShow && !InstallUtils.isPackageInstalled(BaseApplication.getApplication(), gameWords.pkgName)) {
                                        if (TextUtils.isEmpty(needsIgnore) || !gameWords.word.equals(needsIgnore, true)) {
                                            gamedata.add(AppHotWord(-1, gameWords.word, 0, 0, gameWords.pkgName, "", "", gameWords.mark))
                                        }
                                    }
                                }

                                game.data = gamedata
                                result.add(game)
                            }

                        } else if (type == HotWordType.TYPE_GAME || type == HotWordType.TYPE_APP) {
                            // For TYPE_GAME or TYPE_APP a single TYPE_HOT group is built.
                            val hot = HotwordEntity().apply { this.type = HotwordEntity.TYPE_HOT }
                            val appData: ArrayList<AppHotWord> = ArrayList()
                            val gameData: ArrayList<HotWordsDef>? = it.body.gameHotWords
                            val size = if (gameData != null) gameData.size else 0
                            // Game words are used whenever the reply has at least one, whichever
                            // of the two types was asked for; otherwise app words are used.
                            // Example: gameHotWords of size 0 and appHotWords of size 6 means the
                            // six app words are filtered into the hot group.
                            val resultWords = if (size > 0) it.body.gameHotWords else it.body.appHotWords

                            resultWords?.let {
                                resultWords.forEach { appWords ->
                                    Log.v("SearchRepository", "appAndGameWords.pkgName = ${appWords.pkgName}, , appName = ${appWords.word}")

                                    val canShow: Boolean = isCanShowHotWords(appWords.pkgName)
                                    Log.v("SearchRepository", "${appWords.word} is canShow = $canShow")
                                    if (canShow && !InstallUtils.isPackageInstalled(BaseApplication.getApplication(), appWords.pkgName)) {
                                        if (TextUtils.isEmpty(needsIgnore) || !appWords.word.equals(needsIgnore, true)) {
                                            appData.add(AppHotWord(-1, appWords.word, 0, 0, appWords.pkgName, "", "", appWords.mark))
                                        }
                                    }
                                }
                                hot.data = appData
                                result.add(hot)
                            }

                            hotWords?.let { hotWords.postValue(result) }
                        }
                    } else if (it is ApiEmptyResponse) {
                        // An empty reply still posts the history group, or an empty list if there
                        // is no history.
                        hotWords?.let { hotWords.postValue(result) }
                    } else if (it is ApiErrorResponse) {
                        // An API error posts null, so the history gathered above is not delivered.
                        hotWords?.let { hotWords.postValue(null) }
                    }
                }
            }
        }
        return hotWords
    }

    /**
     * Fetches suggestions for key in the given scene and returns the shared suggests LiveData. An
     * empty key sends no request and returns the LiveData holding whatever it last held. On
     * success the list has one TYPE_APP entry per app, followed by one TYPE_WORD entry per
     * keyword, each tagged with key. An error posts null, and an empty reply posts nothing.
     */
    fun getSuggest(key: String, scene: Int): MutableLiveData<List<SuggestWordEntity>> {
        if (key.isNotEmpty()) {
            ApiRepository.appStoreService.getSuggestWords(GetSuggestWordsReq(key, scene)).apply {
                observeForever {
                    log("get suggest = $it")
                    if (it is ApiSuccessResponse) {
                        val ids = it.body.appList
                        val keyWords = it.body.keyWords
                        val res = ArrayList<SuggestWordEntity>()
                        ids.forEach {
                            val entry = SuggestWordEntity().apply {
                                this.type = SuggestWordEntity.TYPE_APP
                                this.key = key
                                searchAppInfo = it
                            }
                            res.add(entry)
                        }
                        keyWords.forEach {
                            val entry = SuggestWordEntity().apply {
                                this.type = SuggestWordEntity.TYPE_WORD
                                this.key = key
                                word = it
                            }
                            res.add(entry)
                        }
                        suggests?.let { suggests.postValue(res) }
                    } else if (it is ApiErrorResponse) {
                        suggests?.let { suggests.postValue(null) }
                    }
                }

            }
        }
        return suggests
    }

    /**
     * Runs a search for key and returns the shared searchResult LiveData; an empty key sends
     * nothing. doRefresh clears the cursor so the search starts over; otherwise the request
     * carries the cursor from the last success. Success posts the whole SearchData, and any other
     * reply posts null without touching the cursor.
     */
    fun search(key: String, pageSize: Int, doRefresh: Boolean): MutableLiveData<SearchData> {
        log("trigger search $key")
        if (key.isNotEmpty()) {
            if (doRefresh) {
                tmpContextData = null
            }
            ApiRepository.appStoreService.search(GetSearchInfoReq(key, tmpContextData, pageSize)).apply {
                observeForever {
                    log("get searchInfo resp = $it")
                    if (it is ApiSuccessResponse) {
                        log("get search info = $it")
                        val searchApp = it.body.appList
                        log("search result list size = ${searchApp.size} ,hasnext = ${it.body.hasNext}")
                        // The cursor is saved before posting, so the next non-refresh call sends
                        // this reply's context.
                        tmpContextData = it.body.contextData

                        val result = ArrayList<SearchResultEntity>()
                        searchApp.forEach {
                            val entity = SearchResultEntity().apply {
                                searchapps = it
                                this.type = SearchResultEntity.TYPE_APPINFO
                                word = key
                            }
                            result.add(entity)
                        }
                        log("result size = ${result.size}")
                        searchResult?.let { _ -> searchResult.postValue(it.body) }
                    } else {
                        searchResult?.let { searchResult.postValue(null) }
                    }
                }
            }
        }

        return searchResult
    }

    /**
     * Returns the shared searchEmpty LiveData without making any request.
     */
    fun getEmptyRecommend(): MutableLiveData<List<SouthAppDetail>> {
        return searchEmpty
    }

    /**
     * Debug logging under the "searchRepo" tag, used by the hot-word, suggest and search paths.
     */
    fun log(str: String) {
        Log.d("searchRepo", "$str")
    }
}
