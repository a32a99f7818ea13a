/*
 * Exposes search-screen data as LiveData holders that SearchRepository fills: hot words,
 * recommendation cards, suggestions, search results and recommendations for an empty result. The
 * hotword, recommend and recommendList holders are created once and shared. Every mediator built
 * by getBatchRecommendAndHotWord or getRecommendAndHotWord listens to those same holders, so a
 * later requestHotWord call pushes fresh hot words into all of them. Several getters instead
 * reassign their field to whatever holder the repository returns. getHotWord and doSuggestSearch
 * build their lists locally with createList and createSuggest rather than asking the repository.
 */
package com.tencent.southpole.appstore.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.southpole.common.model.download.DataBaseManager
import com.tencent.southpole.common.model.repositories.SearchRepository
import com.tencent.southpole.common.model.search.HotWordMark
import com.tencent.southpole.common.model.search.HotWordType
import com.tencent.southpole.common.model.search.HotwordEntity
import com.tencent.southpole.common.model.search.SuggestWordEntity
import com.tencent.southpole.common.model.vo.AppHotWord
import com.tencent.southpole.common.model.vo.Resource
import com.tencent.southpole.common.model.vo.Status
import com.tencent.southpole.common.utils.log.Log
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import jce.southpole.RecommendInstallAppsData
import jce.southpole.SearchAppInfo
import jce.southpole.SearchData
import jce.southpole.SouthAppDetail

class SearchViewModel(application: Application) : AndroidViewModel(application) {

    private lateinit var suggest: MutableLiveData<List<SuggestWordEntity>>
    private var timely: List<AppHotWord>? = null
    private lateinit var hotword: MutableLiveData<List<HotwordEntity>>
    private var history: List<AppHotWord>? = null

    private lateinit var searchResult: MutableLiveData<SearchData>

    /* 推荐 */
    private var emptyRecommend: MutableLiveData<List<SouthAppDetail>>? = null

    private var recommend: MutableLiveData<Resource<RecommendInstallAppsData>>

    private var recommendList: MutableLiveData<Resource<ArrayList<RecommendInstallAppsData>>>

    /**
     * Creates the holders that the private request helpers pass to SearchRepository; they are
     * reused on every request, not recreated.
     */
    init {
        hotword = MutableLiveData()
        suggest = MutableLiveData()
        searchResult = MutableLiveData()
        recommend = MutableLiveData()
        recommendList = MutableLiveData()
    }

    /**
     * The repository is given the shared hotword holder to fill, and that same holder is returned,
     * so repeated calls all deliver into one LiveData.
     */
    private fun getHotWordReal(type: Int, exist: String): MutableLiveData<List<HotwordEntity>> {
        SearchRepository.getInstance().getHotWords(hotword, type, exist)
        return hotword
    }

    /**
     * Same pattern as getHotWordReal, using the shared recommend holder; pkgName defaults to an
     * empty string when no package is given.
     */
    private fun getRecommend(type: Int, pkgName: String = ""): MutableLiveData<Resource<RecommendInstallAppsData>> {
        SearchRepository.getInstance().getRecommend(recommend, type, pkgName)
        return recommend
    }

    /**
     * Requests several recommendation cards at once, one per type code in types, delivered into
     * the shared recommendList holder.
     */
    private fun getBatchRecommend(types: ArrayList<Int>):
        MutableLiveData<Resource<ArrayList<RecommendInstallAppsData>>> {
        SearchRepository.getInstance().getBatchRecommend(recommendList, types)
        return recommendList
    }

    /**
     * Maps a hot word tab type to the card type codes requested in one batch: TYPE_ALL gives [1,
     * 10, 11], TYPE_APP gives [2, 12] and TYPE_GAME gives [3, 13]; any other type gives an empty
     * list.
     */
    private fun getTypes(type: Int): ArrayList<Int> {
        val result: ArrayList<Int> = ArrayList()
        when (type) {
            HotWordType.TYPE_ALL -> {
                result.add(1)
                result.add(10)
                result.add(11)
            }
            HotWordType.TYPE_APP -> {
                result.add(2)
                result.add(12)
            }
            HotWordType.TYPE_GAME -> {
                result.add(3)
                result.add(13)
            }
        }
        return result
    }

    /**
     * Chooses the entity type for a returned card by its type code: 10 or 13 give
     * TYPE_GAME_RECOMMEND, 11 or 12 give TYPE_APP_RECOMMEND, and anything else, such as 1, 2 or 3,
     * stays TYPE_RECOMMEND. For example, with TYPE_ALL the batch asks for [1, 10, 11], and a card
     * returned with type 10 becomes a game recommendation.
     */
    private fun getRecommendType(type: Int): Int {
        var result = HotwordEntity.TYPE_RECOMMEND
        when (type) {
            10, 13 -> result = HotwordEntity.TYPE_GAME_RECOMMEND
            11, 12 -> result = HotwordEntity.TYPE_APP_RECOMMEND
        }
        return result
    }

    /**
     * Combines the shared hot word holder and a batch recommendation request in a new mediator.
     * Each source sets the whole value, so the mediator holds whichever list arrived last, not a
     * merge of both.
     */
    fun getBatchRecommendAndHotWord(type: Int, exist: String): MediatorLiveData<MutableList<HotwordEntity>> {
        val liveData = MediatorLiveData<MutableList<HotwordEntity>>()
        val source1 = getHotWordReal(type, exist)
        liveData.addSource(source1) { data: List<HotwordEntity> ->
            liveData.value = data.toMutableList()
        }
        // The batch request for the tab's type codes is issued right away, and its response is
        // turned into entity containers in the callback below.
        val source2 = getBatchRecommend(getTypes(type))
        liveData.addSource(source2) { data: Resource<ArrayList<RecommendInstallAppsData>> ->
            val containers = ArrayList<HotwordEntity>()
            if (data.status == Status.SUCCESS) {
                Log.w("dbgtagResuccess " + " ${data.data?.size}")
                // Each qualifying card becomes one entity carrying its app list, its style id as
                // card id, its name and its card data id.
                data.data?.forEach {
                    // only cards with at least 4 apps are shown
                    if ((it.appList?.size ?: 0) >= 4) {
                        containers.add(HotwordEntity().apply {
                            this.type = getRecommendType(it.type)
                            recommend = it.appList ?: ArrayList()
                            recommendCardId = it.styleId.toString()
                            recommendCardName = it.name ?: ""
                            cardId = it.cardData?.cardId.toString()
                        })
                    }
                }
            } else {
                // On any status other than SUCCESS, a single TYPE_RECOMMEND entity with no apps
                // replaces the card list.
                Log.w("dbgtagReerror 1 " + "${data.errorCode}")
                containers.add(HotwordEntity().apply {
                    this.type = HotwordEntity.TYPE_RECOMMEND
                })
            }
            liveData.value = containers
        }
        return liveData
    }

    /**
     * Single-card variant: it requests one recommendation for type and pkgName and, on success,
     * wraps it as one TYPE_RECOMMEND entity whatever its app count. As in the batch version, the
     * latest source to emit replaces the whole value.
     */
    fun getRecommendAndHotWord(type: Int, exist: String, pkgName: String = ""): MediatorLiveData<List<HotwordEntity>> {
        val liveData = MediatorLiveData<List<HotwordEntity>>()
        val source1 = getHotWordReal(type, exist)
        liveData.addSource(source1) { data: List<HotwordEntity> ->
            liveData.value = data
        }
        val source2 = getRecommend(type, pkgName)
        liveData.addSource(source2) { data: Resource<RecommendInstallAppsData> ->
            val containers = ArrayList<HotwordEntity>()
            if (data.status == Status.SUCCESS) {
                Log.w("dbgtagResuccees  ${data.data?.appList?.size}")
                containers.add(HotwordEntity().apply {
                    this.type = HotwordEntity.TYPE_RECOMMEND
                    recommend = data.data?.appList ?: ArrayList()
                    // When the response has no data, the card id falls back to an empty string.
                    recommendCardId = data.data?.styleId?.toString() ?: ""
                    recommendCardName = data.data?.name ?: ""
                    cardId = data.data?.cardData?.cardId.toString()
                })
            } else {
                Log.w("dbgtagReerror 1 " + "${data.errorCode}")
                containers.add(HotwordEntity().apply {
                    this.type = HotwordEntity.TYPE_RECOMMEND
                })
            }
            liveData.value = containers
        }
        return liveData
    }

    /**
     * Refreshes the shared hotword holder, so every mediator built from it by the methods above
     * receives the new list.
     */
    fun requestHotWord(type: Int, exist: String) {
        SearchRepository.getInstance().getHotWords(hotword,type, exist)
    }

    /**
     * Reassigns suggest to the holder the repository returns for an empty key and type 1;
     * getSuggest and doSuggestSearch then use that holder.
     */
    fun getSuggestReal(key: String, type: Int): MutableLiveData<List<SuggestWordEntity>> {
        suggest = SearchRepository.getInstance().getSuggest("", 1)
        return suggest
    }

    /**
     * Replaces searchResult with the repository's holder, queried with an empty key, page size 10
     * and doRefresh set.
     */
    fun getSearchReal(): MutableLiveData<SearchData> {
        searchResult = SearchRepository.getInstance().search("", 10, true)
        return searchResult
    }

    fun suggestReal(key: String, type: Int) {
        SearchRepository.getInstance().getSuggest(key, type)
    }

    /**
     * Records the keyword in the database as a hot word entry before the search starts; the holder
     * returned by search is not kept.
     */
    fun searchReal(key: String, pageSize: Int, doRefresh: Boolean) {
        DataBaseManager.getInstance().insertHotWordV2(AppHotWord(null, key, 0, 1, "", "", "", HotWordMark.NONE))
        SearchRepository.getInstance().search(key, pageSize, doRefresh)
    }

    /**
     * Reassigns emptyRecommend to the repository's holder on each call; the field stays null until
     * this runs.
     */
    fun getEmptyRecommend(): MutableLiveData<List<SouthAppDetail>>? {
        emptyRecommend = SearchRepository.getInstance().getEmptyRecommend()
        return emptyRecommend
    }

    /**
     * Builds two entities, one with five history words and one with ten hot words from createList,
     * in two Observables merged on an io thread. Items are collected into a local list on the main
     * thread. The whole list is posted to hotword only in onComplete, which merge calls after both
     * sources finish. onError does nothing, so a failure posts nothing. The shared holder is
     * returned at once, before any posting.
     */
    fun getHotWord(): MutableLiveData<List<HotwordEntity>> {
        val list: MutableList<HotwordEntity> = mutableListOf()
        val historyHot = Observable.create { emitter: ObservableEmitter<HotwordEntity> ->
            val historyList = createList(5)
            // 最近搜索
            HotwordEntity().let {
                log("step One")
                it.data = historyList
                it.type = HotwordEntity.TYPE_HISTORY
                emitter.onNext(it)
                emitter.onComplete()
            }
        }

        val realHot = Observable.create { emitter: ObservableEmitter<HotwordEntity> ->
            val realList = createList(10)
            // 热搜
            HotwordEntity().let {
                it.data = realList
                log("step two")
                it.type = HotwordEntity.TYPE_HOT
                emitter.onNext(it)
                emitter.onComplete()
            }
        }
        Observable.merge(historyHot, realHot).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<HotwordEntity> {
                override fun onComplete() {
                    log("onComplete")
                    hotword.postValue(list)
                }

                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: HotwordEntity) {
                    log("onNext")
                    list.add(t)
                }

                override fun onError(e: Throwable) {}
            })
        return hotword
    }

    /**
     * Returns size generated AppHotWord items whose text and extra fields all carry the index i.
     * The do-while runs only when size is positive, so 0 or a negative size gives an empty list;
     * createList(3) yields indices 0, 1 and 2.
     */
    private fun createList(size: Int): MutableList<AppHotWord> {
        val result: MutableList<AppHotWord> = mutableListOf()
        var i = 0
        if (size > 0) {
            do {
                val j = i
                val item = AppHotWord(-1, "ddddddd$i", i, 1, "c$i", "a$i", "b$i", HotWordMark.NONE)
                result.add(item)
                i = j + 1
            } while (j + 1 < size)
        }
        return result
    }

    fun log(str: String) {
        Log.d("search1", str)
    }


    fun getSuggest(): MutableLiveData<List<SuggestWordEntity>> {
        return suggest
    }

    /**
     * postValue lets this run from any thread; the value goes to whichever holder suggest
     * currently points to, which getSuggestReal can replace.
     */
    fun doSuggestSearch(word: String) {
        val list = createSuggest(word)
        suggest.postValue(list)
    }

    /**
     * Always returns ten entries: five TYPE_APP items with appName set to the word plus its index,
     * then five TYPE_WORD items with the index written twice. For "qq" this gives app names "qq 0"
     * to "qq 4" and words "qq 00" to "qq 44".
     */
    private fun createSuggest(word: String): MutableList<SuggestWordEntity> {
        val result: MutableList<SuggestWordEntity> = mutableListOf()
        var i = 0
        do {
            val j = i
            val item = SuggestWordEntity().apply {
                type = SuggestWordEntity.TYPE_APP
                key = word
                searchAppInfo = SearchAppInfo()
                searchAppInfo?.appName = "$word $i"
            }
            result.add(item)
            i = j + 1
        } while (j + 1 < 5)
        i = 0
        do {
            val j = i
            val item = SuggestWordEntity().apply {
                type = SuggestWordEntity.TYPE_WORD
                key = word
                this.word = "$word $j$j"
            }
            result.add(item)
            i = j + 1
        } while (j + 1 < 5)

        return result
    }
}
