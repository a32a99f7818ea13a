/*
 * Loads the game-pass game list from the repository and derives from it the level tabs, the
 * selected tab index, the sort tags for each level and the games for each level and sort tag. The
 * response flows through a chain of LiveData maps, from the resource to its data and then to the
 * games and tabs. When games arrive, a disk-IO task groups them into a plain map keyed by tab
 * index and sort tag, and adds an all-games bucket for each level. It then publishes the per-level
 * tag lists on the main thread and hides the loading view. getGameList reads that map once, so it
 * returns non-empty lists only after grouping has finished.
 */
package com.tencent.southpole.welfare.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations

import com.tencent.southpole.common.model.repositories.WelfareRepository
import com.tencent.southpole.common.model.vo.Resource
import com.tencent.southpole.common.model.vo.Status
import com.tencent.southpole.common.utils.log.Log

import jce.southpole.GPassGames
import jce.southpole.GameInfo
import jce.southpole.GpassLevelTab

class GPassGameListViewModel(application: Application) :
    GPassBaseViewModel(application) {

    /**
     * Fed by loadDataInternal; its status decides when setLoadFinishedIfReady hides the loading
     * view.
     */
    private val gameListResponseResource = MediatorLiveData<Resource<GPassGames>>()

    /**
     * Unwraps the payload, which is null while no data has arrived.
     */
    private val gameListResponse = Transformations.map(gameListResponseResource) {
        it.data
    }

    private val playedGames = Transformations.map(gameListResponse) {
        it?.games
    }

    /**
     * Seeded once from the tab flagged as the current level, then changed only through
     * selectGameLevelTab.
     */
    val selectLevelTabIndex = MediatorLiveData<Int>()

    /**
     * Pairs each tab with its position; that position is the key used by both grouping maps.
     */
    private val gameLevelTabs = Transformations.map(gameListResponse) {
        it?.levelTabs?.mapIndexed { index, gpassLevelTab ->
            Pair(index, gpassLevelTab)
        }
    }

    val gameLevelTabsTitle = Transformations.map(gameLevelTabs) { list ->
        list?.map {
            it.second.title
        }
    }

    // <level tag index, <sort tag, games>>
    private val gameLevelSortTagGamesMap = mutableMapOf<Int, MutableMap<String, MutableList<GameInfo>>>()

    // <level tag index, sort tag list(include all)>
    private val gameLevelSortTagMap = MediatorLiveData<Map<Int, List<String>>>()

    init {
        // Because return@forEachIndexed only skips to the next element, the last tab with
        // isCurLevel wins: for tabs [A current, B, C current] the index is 2, and it is 0 if none
        // is flagged. Removing the source stops later tab emissions from overriding the user's
        // choice.
        selectLevelTabIndex.addSource(gameLevelTabs) {
            if (it == null) {
                Log.e("game level tabs is null, can not set select level tab index")
                return@addSource
            }
            var selectIndex = 0
            it.forEachIndexed { index, pair ->
                if (pair.second.isCurLevel) {
                    selectIndex = index
                    return@forEachIndexed
                }
            }
            selectLevelTabIndex.setNewValue(selectIndex)
            selectLevelTabIndex.removeSource(gameLevelTabs)
        }
        gameLevelSortTagMap.addSource(playedGames) {
            if (it == null) {
                setLoadFinishedIfReady()
                return@addSource
            }
            // Grouping runs off the main thread and writes gameLevelSortTagGamesMap, which
            // getGameList later reads on the main thread.
            appExecutors.diskIO().execute {
                val gameLevelToTagMapList = computeLevelSortTags(it)
                // Only tab indices 0, 1 and 2 get buckets, matching the range that
                // computeLevelSortTags fills.
                for (i in 0..2) {
                    gameLevelSortTagGamesMap[i] = mutableMapOf()
                    gameLevelToTagMapList[i]?.forEach { sortTag ->
                        gameLevelSortTagGamesMap[i]?.set(sortTag, mutableListOf())
                    }
                }
                // A game joins every level whose title is a substring of its levelTag, and each of
                // its sort tags that already has a bucket; tags without a bucket are dropped by
                // the null-safe get.
                it.forEach { gameInfo ->
                    gameLevelTabs.value?.forEach { pair ->
                        if (gameInfo.levelTag?.contains(pair.second.title) == true) {
                            val levelIndex = pair.first
                            gameInfo.sortTag?.split("|")?.forEach { tag ->
                                gameLevelSortTagGamesMap[levelIndex]?.get(tag)?.add(
                                    gameInfo
                                )
                            }
                        }
                    }
                }
                // Builds each level's all-games list in sort-tag order, de-duplicated by gid: tag
                // X [g1, g2] and tag Y [g2, g3] give [g1, g2, g3].
                gameLevelToTagMapList.forEach { tagList ->
                    val tabIndex = tagList.key
                    val sortTags = tagList.value
                    val tagAllGames = ArrayList<GameInfo>()
                    val gameIdSet = mutableSetOf<Int>()
                    sortTags.forEach {
                        gameLevelSortTagGamesMap[tabIndex]!![it]!!.apply {
                            forEach { gameInfo ->
                                if (!gameIdSet.contains(gameInfo.gid)) {
                                    tagAllGames.add(gameInfo)
                                    gameIdSet.add(gameInfo.gid)
                                }
                            }
                        }
                    }
                    // Mutates the list that is published next, so the all-games tag becomes the
                    // first label shown.
                    sortTags.add(0, SORT_TAG_ALL)
                    gameLevelSortTagGamesMap[tabIndex]!![SORT_TAG_ALL] = tagAllGames
                }
                appExecutors.mainThread().execute {
                    Log.d("set game level tag map map size: ${gameLevelToTagMapList.size}")
                    gameLevelSortTagMap.value = gameLevelToTagMapList
                    Log.d("set game level tag map map finished ...")
                    setLoadFinishedIfReady()
                }
            }
        }
    }

    /**
     * For each level, collects the sort tags its games use, dropping the empty strings that "a||b"
     * yields. It then orders them by the response's global sortTags and keeps only those present:
     * global "x|y|z" with level tags {z, x} gives [x, z]. If the response has no sortTags, the
     * result is empty.
     */
    private fun computeLevelSortTags(gameList: List<GameInfo>): Map<Int, MutableList<String>> {
        val originMap = mutableMapOf<Int, MutableSet<String>>()
        for (gameInfo in gameList) {
            gameLevelTabs.value?.forEach { pair ->
                if (gameInfo.levelTag?.contains(pair.second.title) == true) {
                    val levelIndex = pair.first
                    if (originMap[levelIndex] == null) {
                        originMap[levelIndex] = mutableSetOf()
                    }
                    gameInfo.sortTag?.split("|")?.let {
                        originMap[levelIndex]!!.addAll(it)
                    }
                    originMap[levelIndex]!!.remove("")
                }
            }
        }
        val sortTags = gameListResponse?.value?.sortTags?.split("|")
        val resultMap = mutableMapOf<Int, MutableList<String>>()
        sortTags?.let { tags ->
            for (i in 0..2) {
                resultMap[i] = tags.filter { tag -> originMap[i]?.contains(tag) == true }.toMutableList()
            }
        }
        return resultMap
    }

    /**
     * Sets the index only when it changes, and detaches the initial auto-selection so it cannot
     * overwrite this choice.
     */
    fun selectGameLevelTab(index: Int) {
        if (selectLevelTabIndex.value == null || selectLevelTabIndex.value!! != index) {
            selectLevelTabIndex.value = index
            selectLevelTabIndex.removeSource(gameLevelTabs)
        }
    }

    override fun loadDataInternal() {
        loadDataIfNeeded(
            gameListResponseResource,
            WelfareRepository.getGPassGameList(0)
        )
    }

    override fun setLoadFinishedIfReady() {
        if (gameListResponseResource.value?.status == Status.SUCCESS ||
            gameListResponseResource.value?.status == Status.ERROR
        ) {
            // On success with games the loading view stays up until the tag map is computed; with
            // no games or on error it is hidden at once.
            if (gameLevelSortTagMap.value == null && gameListResponseResource.value?.data?.games != null &&
                gameListResponseResource.value?.status ?: Status.ERROR == Status
                    .SUCCESS
            ) {
                Log.d("level sort tags not compute finish ...")
                return
            }
            displayLoadingView.postValue(false)
        }
    }

    /**
     * Any resource counts as prepared, including one still in a loading state.
     */
    override fun isDataPrepared() = gameListResponseResource.value != null

    /**
     * Answers once: on the first selected index it detaches, posts that tab's bucket for sortTag,
     * or an empty list if there is none, and ignores later tab changes.
     */
    fun getGameList(sortTag: String): LiveData<List<GameInfo>> {
        Log.d("get game list for $sortTag")
        val resultData = MediatorLiveData<List<GameInfo>>()
        resultData.addSource(selectLevelTabIndex) {
            resultData.removeSource(selectLevelTabIndex)
            appExecutors.mainThread()
            var gameList = gameLevelSortTagGamesMap[it]?.get(sortTag)
            if (gameList == null) {
                gameList = mutableListOf()
            }
            Log.d("game list for tab index $it sort tag : $sortTag size: ${gameList!!.size}")
            resultData.postValue(gameList)
        }
        return resultData
    }

    /**
     * Unlike the grouping, this matches levels against the exact split elements of levelTag. For
     * the all-games tag the level alone is enough; any other tag also needs a sort-tag match.
     */
    private fun getFilteredGames(
        games: List<GameInfo>?,
        sortTag: String,
        tabIndex: Int
    ): List<GameInfo>? {
        return games?.filter {
            val levels = it.levelTag?.split("|")?.toHashSet()
            val tags = it.sortTag?.split("|")?.toHashSet()
            val filterLevel = gameLevelTabs.value?.first { it.first == tabIndex }?.second
            if (sortTag == SORT_TAG_ALL && levels?.contains(filterLevel?.title) == true) {
                true
            } else {
                levels?.contains(filterLevel?.title) == true && tags?.contains(sortTag) == true
            }
        }
    }

    /**
     * Emits null until the tag map is published, or for a level that has no tags.
     */
    fun getLevelSortTag(levelIndex: Int) =
        Transformations.map(gameLevelSortTagMap) { map ->
            map[levelIndex]
        }

    companion object {
        private const val TAG = "GPassGameListViewModel"
        /**
         * Serves both as the key of the all-games bucket and as the first label in each level's
         * tag list.
         */
        private const val SORT_TAG_ALL = "全部"
    }
}
