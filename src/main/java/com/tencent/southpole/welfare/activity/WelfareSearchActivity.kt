/*
 * Drives a game search screen. Each change of viewModel.keyword schedules a search one second
 * later, while the search button, hot-word chips, history chips and retry call search() at once.
 * search() hides the keyboard, saves the keyword to history and sends reports. Results flow from
 * viewModel.games into Adapter, and tapping a row routes to the game's welfare home page. History
 * is one "|"-joined string in the "welfare" preferences, and isClickSearchButton is set by the
 * button, cleared by any text edit and read by the reports.
 */
package com.tencent.southpole.welfare.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tencent.southpole.appstore.report.Welfare_search
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.report.reportBeacon
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.welfare.R
import com.tencent.southpole.welfare.databinding.ActivityWelfareSearchBinding
import com.tencent.southpole.welfare.databinding.ListItemWelfareGameSearchResultBinding
import com.tencent.southpole.welfare.viewmodel.WelfareAppHomeViewModel
import com.tencent.southpole.welfare.viewmodel.WelfareSearchViewModel
import jce.southpole.GameGiftInfo
import jce.southpole.GameInfo

class WelfareSearchActivity : BaseActivity() {
    lateinit var databinding: ActivityWelfareSearchBinding
    lateinit var viewModel: WelfareSearchViewModel
    /**
     * Holds at most one pending auto-search, because all of its callbacks are cleared before a new
     * one is posted and whenever search() runs.
     */
    lateinit var autoSearchHandler: Handler
    /**
     * True only between a search-button tap and the next text change; reports send "2" when true
     * and "1" otherwise.
     */
    private var isClickSearchButton = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Handler() binds to the looper of the calling thread, so the delayed search runs on the
        // main thread that runs onCreate.
        autoSearchHandler = Handler()
        databinding = DataBindingUtil.setContentView(this, R.layout.activity_welfare_search)
        databinding.lifecycleOwner = this
        viewModel = ViewModelProviders.of(this).get(WelfareSearchViewModel::class.java)
        databinding.viewModel = viewModel

        databinding.searchBar.addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                    }

                    override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                    ) {
                    }

                    override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                    ) {
                        // Fires for programmatic setText too, so chip clicks and the delete button
                        // also clear the flag.
                        isClickSearchButton = false
                    }
                }
        )
        databinding.deleteButton.setOnClickListener {
            databinding.searchBar.setText(null)
            // Forcing LOADED and an empty result list clears the loading layout and the old rows
            // along with the text.
            viewModel.networkState.value = NetworkState.LOADED
            viewModel.games.value = emptyList()
        }
        viewModel.networkState.observe(this) {
            // The loading layout follows every network state the view model emits.
            databinding.loadingLayout.setNetworkStateImmediately(it)
        }
        databinding.loadingLayout.setNothingTip(
                databinding.loadingLayout.getContext().getString(R.string.search_nothing_tip))
        databinding.loadingLayout.setNetOperation(
                object : LoadingLayout.INetOperation {
                    override fun retryLoad() {
                        val text = databinding.searchBar.text
                        // Non-blank text repeats a full search(), which saves the keyword to
                        // history and reports it again.
                        if (text != null && text.isNotEmpty()) {
                            search()
                        } else {
                            // 在空视图，即没有搜索内容的情况下，重试，应该再尝试加载热搜热词
                            viewModel.loadHotWord()
                        }
                    }
                }
        )

        databinding.backButton.setOnClickListener { finish() }
        databinding.searchButton.setOnClickListener {
            // Set before search() so the report below sends "2"; search() does not reset it.
            isClickSearchButton = true
            search()
            var keyWord = viewModel.keyword.value
            UserActionReport.reportWelfareSearchWordInput(
                    keyWord, if (isClickSearchButton) "2" else "1")
        }

        databinding.searchBar.requestFocus()
        databinding.recyclerView.layoutManager = LinearLayoutManager(this)
        databinding.recyclerView.adapter = Adapter()

        // History comes from preferences and shows at once, before any hot words arrive.
        loadHistory()
        viewModel.hotwords.observe(this) { list ->
            val inflater = LayoutInflater.from(databinding.hotWordLayout.context)
            // Each emission replaces the previous chips rather than appending to them.
            databinding.hotWordLayout.removeAllViews()
            for (keyword in list) {
                val keywordItemView =
                        inflater.inflate(
                                R.layout.flexbox_item_search_keyword,
                                databinding.hotWordLayout,
                                false
                        )
                val textView = keywordItemView.findViewById<TextView>(R.id.text_view)
                textView.text = keyword
                textView.setOnClickListener {
                    databinding.searchBar.setText(keyword)
                    databinding.searchBar.setSelection(keyword.length)
                    // indexOf returns the first match, so a repeated word reports its earlier
                    // position: in ["a","b","a"], tapping the third chip reports 0.
                    UserActionReport.reportWelfareSearchHotWordClick(keyword, list.indexOf(keyword))
                    search()
                }
                databinding.hotWordLayout.addView(keywordItemView)
            }
        }

        databinding.deleteHistoryButton.setOnClickListener {
            val sharedPreferences = getSharedPreferences("welfare", Context.MODE_PRIVATE)
            // With the key removed, loadHistory finds an empty string and hides the whole history
            // section.
            sharedPreferences.edit().remove(KEY_HISTORY).apply()
            loadHistory()
        }

        // Auto-search one second after the keyword stops changing
        viewModel.keyword.observe(this) {
            // Debounce: with changes at 0 s, 0.4 s and 0.9 s, only the last post survives, so one
            // search runs at 1.9 s. This path calls viewModel.search() directly, without saving
            // history, hiding the keyboard or reporting.
            autoSearchHandler.removeCallbacksAndMessages(null)
            autoSearchHandler.postDelayed({ viewModel.search() }, 1000)
        }
    }

    fun search() {
        // Drops any pending auto-search so the same keyword is not searched a second time a moment
        // later.
        autoSearchHandler.removeCallbacksAndMessages(null)
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputManager?.hideSoftInputFromWindow(databinding.searchButton.windowToken, 0)
        databinding.searchBar.clearFocus()
        // A null or blank keyword is ignored by saveHistory.
        saveHistory(viewModel.keyword.value)
        viewModel.search()
        var keyWord = viewModel.keyword.value
        var accountValue = AccountRepository.instance.currentAccount.value
        // Users with no current account are reported with an empty pid.
        var pid = if (accountValue != null) accountValue!!.userId else ""
        Welfare_search().withSearch_keyword(keyWord ?: "").withPid(pid ?: "").reportBeacon()
    }

    /**
     * Puts the trimmed keyword first and drops its older copy, then redraws the chips. Example:
     * stored "b|a", saving "a" gives [b, a], then [b], then "a|b".
     */
    private fun saveHistory(text: String?) {
        val text = text?.trim()
        if (null == text || text.isEmpty()) {
            return
        }
        val sharedPreferences = getSharedPreferences("welfare", Context.MODE_PRIVATE)
        // Missing and empty history are treated alike and go to the else branch.
        val history = sharedPreferences.getString(KEY_HISTORY, "")
        val historyList = ArrayList<String>()
        if (history != null && history.isNotEmpty()) {
            val splitList = history.split("|")
            historyList.addAll(splitList)
            // remove drops only the first match, but every save removes the older copy, so at most
            // one is stored.
            historyList.remove(text)
            historyList.add(0, text)
            sharedPreferences.edit().putString(KEY_HISTORY, historyList.joinToString("|")).apply()
        } else {
            // The first keyword is stored as the whole string, with no separator.
            sharedPreferences.edit().putString(KEY_HISTORY, text).apply()
        }
        loadHistory()
    }

    /**
     * Rebuilds the history chips from preferences. When nothing is stored, the title, chip layout
     * and delete button are all hidden.
     */
    private fun loadHistory() {
        val sharedPreferences = getSharedPreferences("welfare", Context.MODE_PRIVATE)
        val inflater = LayoutInflater.from(databinding.historyLayout.context)
        databinding.historyLayout.removeAllViews()
        val history = sharedPreferences.getString(KEY_HISTORY, "")
        if (history == null || history.isEmpty()) {
            databinding.historyTitle.visibility = View.GONE
            databinding.historyLayout.visibility = View.GONE
            databinding.deleteHistoryButton.visibility = View.GONE
        } else {
            databinding.deleteHistoryButton.visibility = View.VISIBLE
            databinding.historyTitle.visibility = View.VISIBLE
            databinding.historyLayout.visibility = View.VISIBLE
            // Chips follow the stored order, so the latest search comes first.
            val list = history.split("|")
            for (keyword in list) {
                val keywordItemView =
                        inflater.inflate(
                                R.layout.flexbox_item_search_keyword,
                                databinding.hotWordLayout,
                                false
                        )
                val textView = keywordItemView.findViewById<TextView>(R.id.text_view)
                textView.text = keyword
                // History chips get c_base_1 as their text colour; hot-word chips keep the
                // layout's own colour.
                textView.setTextColor(getColor(R.color.c_base_1))
                textView.setOnClickListener {
                    databinding.searchBar.setText(keyword)
                    databinding.searchBar.setSelection(keyword.length)
                    UserActionReport.reportWelfareSearchHistoryClick(keyword)
                    search()
                }
                databinding.historyLayout.addView(keywordItemView)
            }
        }
    }

    inner class Adapter : RecyclerView.Adapter<GameViewHolder>() {
        /**
         * Null until the first games emission; getItemCount then returns 0.
         */
        var list: List<GameInfo>? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding =
                    DataBindingUtil.inflate<ListItemWelfareGameSearchResultBinding>(
                            inflater,
                            R.layout.list_item_welfare_game_search_result,
                            parent,
                            false
                    )
            return GameViewHolder(binding.root, binding)
        }

        override fun getItemCount(): Int {
            return list?.size ?: 0
        }

        override fun getItemViewType(position: Int): Int {
            // The layout id serves as the one view type for all rows.
            return R.layout.list_item_welfare_game_search_result
        }

        override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
            // bind only runs for positions below getItemCount, which is 0 while list is null. The
            // last flag is true only for the final row.
            holder.bind(
                    list!![position],
                    position,
                    position == itemCount - 1
            )
        }

        init {
            // Registered once per adapter and tied to the activity's lifecycle; each new list
            // redraws all rows.
            viewModel.games.observe(this@WelfareSearchActivity) { list ->
                this.list = list
                notifyDataSetChanged()
            }
        }
    }

    inner class GameViewHolder(
            itemView: View,
            private val databinding: ListItemWelfareGameSearchResultBinding
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Binds the game, loads its icon with Glide and sets a click listener that navigates and
         * reports.
         */
        fun bind(gameInfo: GameInfo, position: Int, lastOne: Boolean) {
            databinding.item = gameInfo
            Glide.with(itemView).load(gameInfo.iconUrl).into(databinding.image)
            val activity = this@WelfareSearchActivity
            itemView.setOnClickListener { _->
                val clickedGame = databinding.item
                if (clickedGame != null) {
                    // Stored in a static field on WelfareAppHomeViewModel, with an empty gift list
                    // and 0, before routing.
                    WelfareAppHomeViewModel.preloadedGameGiftInfo = GameGiftInfo(clickedGame, ArrayList(), 0)
                }
                // A null item yields an empty package and gid and source of 0; from is fixed at 4.
                Router.handleScheme(activity, "sppage://welfare_app_home?package=${databinding.item?.packagename?:""}&from=4&gid=${databinding.item?.gid ?: 0}&source=${databinding.item?.source ?: 0}")
                UserActionReport.reportWelfareSearchRelated(
                    clickedGame?.name, position.toString(), activity.isClickSearchButton.toString())
                var keyWord = viewModel.keyword.value
                UserActionReport.reportWelfareSearchWordInput(
                    keyWord, if (activity.isClickSearchButton) "2" else "1")
            }
        }
    }

    companion object {
        /**
         * Preference key, in the "welfare" file, for the "|"-joined history string.
         */
        const val KEY_HISTORY = "KEY_HISTORY"
    }
}
