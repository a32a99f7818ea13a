/*
 * Builds the search page's sections from a list of HotwordEntity items, with one layout per item
 * type registered at construction. convert switches on the holder's view type. History and
 * hot-word sections fill a TagFlowLayout from the entity's data list and pass each tapped word, a
 * type constant and its position to onSuggestClicked. Recommendation sections cut the entity's
 * list to four entries, show it in a horizontal SearchRecommendAdapter and send a show report. The
 * history clear button deletes the stored history, then drops the first list entry and redraws.
 */
package com.tencent.southpole.appstore.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.widget.search.FlowLayout
import com.tencent.southpole.appstore.widget.search.TagAdapter
import com.tencent.southpole.appstore.widget.search.TagFlowLayout
import com.tencent.southpole.common.model.download.DataBaseManager
import com.tencent.southpole.common.model.search.HotwordEntity
import com.tencent.southpole.common.model.vo.AppHotWord
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.utils.log.Log

/**
 * Each HotwordEntity picks its layout through the item type registered in init, so adding a
 * section needs a type constant, a layout and a branch in convert.
 */
class SearchHotwordAdapter(data: MutableList<HotwordEntity>?) : BaseMultiItemQuickAdapter<HotwordEntity, BaseViewHolder>(data) {
    /**
     * This is reset from mContext on every bind, and the TagAdapter getView callbacks read it
     * later when the tags are laid out.
     */
    var mInflater: LayoutInflater? = null
    /**
     * When this is null, tag taps do nothing.
     */
    var onSuggestClicked: OnHotwordClicked? = null
    /**
     * Bindings use hotType minus one, as a string, for the recommend adapter and the show report;
     * the default 1 gives "0".
     */
    var hotType: Int = 1
    private var exist: String? = null
    /**
     * Each recommend bind replaces this, so it only holds the adapter of the last bound recommend
     * row.
     */
    private var remAdapter: SearchRecommendAdapter? = null

    /**
     * Registration maps each view type constant to the layout that convert expects for it.
     */
    init {
        addItemType(HotwordEntity.TYPE_HISTORY, R.layout.layout_search_history)
        addItemType(HotwordEntity.TYPE_RECOMMEND, R.layout.layout_search_hot_recommend)
        addItemType(HotwordEntity.TYPE_GAME_RECOMMEND, R.layout.layout_search_hot_game_recommend)
        addItemType(HotwordEntity.TYPE_APP_RECOMMEND, R.layout.layout_search_hot_app_recommend)
        addItemType(HotwordEntity.TYPE_HOT, R.layout.layout_search_hot)
        addItemType(HotwordEntity.TYPE_GAME, R.layout.layout_search_hot_game)
        addItemType(HotwordEntity.TYPE_SOFTWARE, R.layout.layout_search_hot_software)
    }

    /**
     * Replaces any earlier listener; it does the same as assigning onSuggestClicked directly.
     */
    fun addSuggestClicked(clicked: OnHotwordClicked) {
        onSuggestClicked = clicked
    }

    fun setExistHotWord(exist: String?) {
        this.exist = exist
    }

    override fun convert(helper: BaseViewHolder?, item: HotwordEntity?) {
        Log.d("search1", "convert: itemViewType = " + helper?.itemViewType)
        // This reads mContext again each time, so tag views use the adapter's current context.
        mInflater = LayoutInflater.from(mContext)

        when (helper?.itemViewType) {
            HotwordEntity.TYPE_HISTORY -> {
                helper.getView<TagFlowLayout>(R.id.search_history_flowlayout).apply {
                    helper.setText(R.id.search_history_title, "搜索记录")

                    // The tag count comes from item.data, and getView reads the label by position
                    // from that same list instead of from the t parameter.
                    this.adapter = object : TagAdapter<AppHotWord>(item?.data) {
                        override fun getView(parent: FlowLayout, position: Int, t: AppHotWord): View {
                            val view = mInflater?.inflate(R.layout.tv_blue, parent, false)
                            val hot_text = view?.findViewById<TextView>(R.id.hot_text)
                            hot_text?.apply {
                                text = item?.data?.get(position)?.word
                            }
                            return view!!
                        }
                    }

                    this.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
                        override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                            // The history tap reports the word, TYPE_HISTORY and the index of the
                            // tag among the history tags.
                            onSuggestClicked?.let { it.onClicked(item?.data?.get(position)?.word!!, HotwordEntity.TYPE_HISTORY, position) }
                            return true
                        }
                    })
                }
                helper.getView<ImageView>(R.id.search_history_clear)?.apply {
                    this.setOnClickListener {
                        // The delete runs through the returned stream, so the row removal happens
                        // only when the subscriber gets a result.
                        DataBaseManager.getInstance().clearHotWordHistory().subscribe {
                            Log.d("search1", "delete $it")
                            // This assumes the history section sits at index 0 of mData; it
                            // removes whatever entry is first.
                            mData.removeAt(0)
                            notifyDataSetChanged()
                        }
                    }
                }
            }
            // All three recommend types share this branch and differ only in their registered
            // layout.
            HotwordEntity.TYPE_RECOMMEND, HotwordEntity.TYPE_GAME_RECOMMEND, HotwordEntity.TYPE_APP_RECOMMEND -> {
                helper.getView<RecyclerView>(R.id.rv_search_rem).apply {
                    Log.w("jsmithRe", " TYPE_RECOMMEND" + item?.recommend?.size)
                    // The list is capped at four entries, and the cut list is saved back onto the
                    // item. For example, six entries become indices 0 to 3, while three entries
                    // stay as they are.
                    if (item?.recommend?.size!! >= 4) {
                        item!!.recommend = item.recommend.subList(0, 4)
                    }
                    // A new adapter is built on every bind. If item is null, an empty
                    // HotwordEntity is passed instead.
                    remAdapter = SearchRecommendAdapter(item ?: HotwordEntity(), (hotType - 1).toString())
                    val mLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                    // A show event is reported on each bind of the row, with the current time in
                    // milliseconds as a string. A null card id or name is sent as an empty string.
                    UserActionReport.reportSearchRecommendShow((hotType - 1).toString(), item?.recommendCardId
                            ?: "", item?.recommendCardName ?: "", System.currentTimeMillis().toString())
                    layoutManager = mLayoutManager
                    adapter = remAdapter
                    remAdapter?.notifyDataSetChanged()
                }
            }
            // Plain hot words use the small tv layout, while the game and software sections use
            // tv_big.
            HotwordEntity.TYPE_HOT -> {
                helper.getView<TagFlowLayout>(R.id.search_hot_flowlayout).apply {
                    helper.setText(R.id.search_hot_title, "热搜")
                    this.adapter = object : TagAdapter<AppHotWord>(item?.data) {
                        override fun getView(parent: FlowLayout, position: Int, t: AppHotWord): View {
                            val view = mInflater?.inflate(R.layout.tv, parent, false)
                            val text_hot = view?.findViewById<TextView>(R.id.hot_text)
                            text_hot?.apply {
                                text = item?.data?.get(position)?.word
                            }
                            // The hot word's mark is stored as the view tag and can be read back
                            // from the tag view.
                            view?.tag = item?.data?.get(position)?.mark
                            return view!!
                        }

                    }
                    this.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
                        override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                            onSuggestClicked?.let { it.onClicked(item?.data?.get(position)?.word!!, HotwordEntity.TYPE_HOT, position) }
                            return true
                        }
                    })
                }
            }
            // The game section fills the same flow layout id as the plain hot section and changes
            // only its title and tag layout.
            HotwordEntity.TYPE_GAME -> {
                helper.getView<TagFlowLayout>(R.id.search_hot_flowlayout).apply {
                    helper.setText(R.id.search_hot_title, "热搜游戏")
                    this.adapter = object : TagAdapter<AppHotWord>(item?.data) {
                        override fun getView(parent: FlowLayout, position: Int, t: AppHotWord): View {
                            val view = mInflater?.inflate(R.layout.tv_big, parent, false)
                            val text_hot = view?.findViewById<TextView>(R.id.hot_text)
                            text_hot?.apply {
                                text = item?.data?.get(position)?.word
                            }
                            view?.tag = item?.data?.get(position)?.mark
                            return view!!
                        }

                    }
                    this.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
                        override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                            // Game taps are reported as TYPE_HOT, so the listener can't tell them
                            // from plain hot-word taps by type.
                            onSuggestClicked?.let { it.onClicked(item?.data?.get(position)?.word!!, HotwordEntity.TYPE_HOT, position) }
                            return true
                        }
                    })
                }
            }
            // The software section matches the game branch except for its title.
            HotwordEntity.TYPE_SOFTWARE -> {
                helper.getView<TagFlowLayout>(R.id.search_hot_flowlayout).apply {
                    helper.setText(R.id.search_hot_title, "热搜应用")
                    this.adapter = object : TagAdapter<AppHotWord>(item?.data) {
                        override fun getView(parent: FlowLayout, position: Int, t: AppHotWord): View {
                            val view = mInflater?.inflate(R.layout.tv_big, parent, false)
                            val text_hot = view?.findViewById<TextView>(R.id.hot_text)
                            text_hot?.apply {
                                text = item?.data?.get(position)?.word
                            }
                            view?.tag = item?.data?.get(position)?.mark
                            return view!!
                        }

                    }
                    this.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
                        override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                            // Software taps are also reported as TYPE_HOT, and the position counts
                            // only within this section's tags.
                            onSuggestClicked?.let { it.onClicked(item?.data?.get(position)?.word!!, HotwordEntity.TYPE_HOT, position) }
                            return true
                        }
                    })
                }
            }
        }
    }


}
