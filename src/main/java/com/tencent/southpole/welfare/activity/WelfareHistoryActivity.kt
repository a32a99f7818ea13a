/*
 * Shows a paged list of the user's welfare records, grouped into one section per game, and keeps
 * it in sync with WelfareHistoryViewModel. onCreate wires LiveData observers on the view model and
 * account repository to the loading layout, refresh layout, disabled-welfare frame and the
 * Adapter. Each time gameWelfareRecords emits, the Adapter flattens the sections into rows (a
 * header, one row per record, and an optional footer) and applies a DiffUtil result. The footer
 * row asks the view model to load more records for its own game and spins an icon until the
 * callback ends it.
 */
package com.tencent.southpole.welfare.activity

import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrevo.method.call.lib.SensitiveInfoHookUtils
import com.tencent.southpole.common.model.download.utils.InstallUtils
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.ui.base.BaseActivity
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout
import com.tencent.southpole.common.utils.NetworkState
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.ToastUtils
import com.tencent.southpole.welfare.R
import com.tencent.southpole.welfare.databinding.ActivityWelfareHistoryBinding
import com.tencent.southpole.welfare.databinding.ListItemWelfareHistoryFooterBinding
import com.tencent.southpole.welfare.databinding.ListItemWelfareHistoryGiftBinding
import com.tencent.southpole.welfare.databinding.ListItemWelfareHistoryHeaderBinding
import com.tencent.southpole.welfare.viewmodel.WelfareHistoryViewModel
import com.tencent.southpole.widgets.dialog.CustomDialog
import jce.southpole.GameInfo
import jce.southpole.GameWelfareRecord
import jce.southpole.WelfareRecord

class WelfareHistoryActivity : BaseActivity() {

    /**
     * Assigned in onCreate by DataBindingUtil.setContentView; view holders also read activity
     * state through it indirectly, so it must exist before any observer fires.
     */
    lateinit var databinding: ActivityWelfareHistoryBinding

    lateinit var viewModel: WelfareHistoryViewModel

    /**
     * Created in onCreate before the records observer is registered, so the observer's null-safe
     * call only guards against use before then.
     */
    var adapter: Adapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        databinding = DataBindingUtil.setContentView(this, R.layout.activity_welfare_history)

        databinding.recyclerView.layoutManager = LinearLayoutManager(this)

        adapter = Adapter()
        databinding.recyclerView.adapter = adapter

        viewModel = ViewModelProviders.of(this).get(WelfareHistoryViewModel::class.java)
        // A null emission is turned into an empty list inside updateGameWelfareRecords, which
        // clears every section.
        viewModel.gameWelfareRecords.observe(this, Observer { records ->
            adapter?.updateGameWelfareRecords(records)
        })

        databinding.customActionBar.setActionBarTitle(getString(R.string.welfare_history_title))

        // Pull-to-refresh is off; only the load-more gesture is used, and it pages through games
        // via loadNextPage.
        databinding.refreshLayout.setEnableRefresh(false)
        databinding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadNextPage()
        }

        databinding.loadingLayout.setNothingTip(getString(R.string.no_welfare_history))
        databinding.loadingLayout.setNothingAction("查看游戏福利") {
            Router.handleScheme(this, "sppage://welfare?from=3")
        }
        // Retry from the loading layout only reloads when the last network state was NONET; in any
        // other state the tap is ignored.
        databinding.loadingLayout.setNetOperation(object : LoadingLayout.INetOperation {
            override fun retryLoad() {
                if (viewModel.networkState.value == NetworkState.NONET) {
                    viewModel.load()
                }
            }
        })

        // Reload only when the account actually changes from the one present at creation
        val initialAuthentication = AccountRepository.getInstance().currentAccount.value
        AccountRepository.getInstance().currentAccount.observe(this, Observer { auth ->
            if (auth != null && initialAuthentication != auth) {
                viewModel.load()
            }
        })
        viewModel.networkState.observe(this, Observer { state ->
            databinding.loadingLayout.setNetworkStateImmediately(state)
        })
        // The load-more spinner is closed only once loadingMore turns false; true emissions are
        // ignored because the refresh layout already shows it.
        viewModel.loadingMore.observe(this, Observer { loadingMore ->
            if (!loadingMore) {
                databinding.refreshLayout.finishLoadMore()
            }
        })

        viewModel.isWelfareEnable.observe(this, Observer { enable ->
            databinding.welfareDisableFrame.visibility = if (enable) {
                View.GONE
            } else {
                View.VISIBLE
            }
        })

        // Setting the LiveData hides the disabled frame through the isWelfareEnable observer, and
        // the setting is persisted before the reload so later screens see it too.
        databinding.enableWelfare.setOnClickListener {
            viewModel.isWelfareEnable.value = true
            SettingUtils.getInstance().setWelfareEnable(true)
            ToastUtils.showShortToast(R.string.tips_welfare_enabled)
            viewModel.load()
        }

        viewModel.load()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Presents a list of sections as a flat list. Each GameWelfareRecord becomes one section of
     * rows: row 0 is the header, rows 1..n are its n records, and row n+1 is a footer that appears
     * only when totalCount exceeds n.
     */
    inner class Adapter(
        var gameWelfareRecords: List<GameWelfareRecord> = emptyList()
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Builds a throwaway Adapter over the new list so that old and new positions can both be
         * turned into (section, row) pairs. Rows count as the same only when their index paths
         * match, so changes are matched by position and a reordered game list is seen as changed
         * rows.
         */
        fun updateGameWelfareRecords(newRecords: List<GameWelfareRecord>?) {
            val theNewRecords = newRecords ?: emptyList()
            val newAdapter = Adapter(theNewRecords)
            val callback = object : DiffUtil.Callback() {
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val newIndexPath = newAdapter.getIndexPath(newItemPosition)
                    val oldIndexPath = getIndexPath(oldItemPosition)
                    // Footer rows (row n+1) are the same item only if both sides have the same
                    // record count and agree on whether a footer exists; any other row matches
                    // when it is a header or record row.
                    return newIndexPath == oldIndexPath && when (oldIndexPath.second) {
                        gameWelfareRecords[oldIndexPath.first].recordList.size + 1 -> {
                            gameWelfareRecords[oldIndexPath.first].recordList.size == theNewRecords[newIndexPath.first].recordList.size && (gameWelfareRecords[oldIndexPath.first].totalCount > gameWelfareRecords[oldIndexPath.first].recordList.size) == (theNewRecords[newIndexPath.first].totalCount > theNewRecords[newIndexPath.first].recordList.size)
                        }
                        else -> {
                            oldIndexPath.second <= gameWelfareRecords[oldIndexPath.first].recordList.size
                        }
                    }
                }

                override fun getOldListSize(): Int {
                    return itemCount
                }

                override fun getNewListSize(): Int {
                    return newAdapter.itemCount
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val newIndexPath = newAdapter.getIndexPath(newItemPosition)
                    val oldIndexPath = getIndexPath(oldItemPosition)
                    // The last record row (row n) is also compared by footer presence, because
                    // onBindViewHolder draws it with the bottom background only when no footer
                    // follows it.
                    return newIndexPath == oldIndexPath && when (oldIndexPath.second) {
                        gameWelfareRecords[oldIndexPath.first].recordList.size -> {
                            (gameWelfareRecords[oldIndexPath.first].totalCount > gameWelfareRecords[oldIndexPath.first].recordList.size) == (theNewRecords[newIndexPath.first].totalCount > theNewRecords[newIndexPath.first].recordList.size)
                        }
                        gameWelfareRecords[oldIndexPath.first].recordList.size + 1 -> {
                            gameWelfareRecords[oldIndexPath.first].recordList.size == theNewRecords[newIndexPath.first].recordList.size && (gameWelfareRecords[oldIndexPath.first].totalCount > gameWelfareRecords[oldIndexPath.first].recordList.size) == (theNewRecords[newIndexPath.first].totalCount > theNewRecords[newIndexPath.first].recordList.size)
                        }
                        else -> {
                            oldIndexPath.second < gameWelfareRecords[oldIndexPath.first].recordList.size
                        }
                    }
                }
            }
            // The diff must run before gameWelfareRecords is replaced. getOldListSize and
            // getIndexPath read the current list, while the temporary Adapter "newAdapter" holds the new
            // one.
            val result = DiffUtil.calculateDiff(callback)
            // Each record gets a new GameWelfareRecord wrapper that holds the same recordList
            // reference.
            gameWelfareRecords = arrayListOf()
            theNewRecords.forEach { record ->
                gameWelfareRecords += GameWelfareRecord(record.game, record.recordList, record.totalCount)
            }
            // Dispatching comes after the list swap so that rebinding reads the new records.
            result.dispatchUpdatesTo(this)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // viewType holds the layout id returned by getItemViewType. Header and footer bindings
            // get the activity as lifecycle owner; gift bindings do not.
            return if (viewType == R.layout.list_item_welfare_history_header) {
                val binding = DataBindingUtil.inflate<ListItemWelfareHistoryHeaderBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_welfare_history_header,
                    parent,
                    false
                )
                binding.setLifecycleOwner(this@WelfareHistoryActivity)
                HeaderViewHolder(binding)
            } else if (viewType == R.layout.list_item_welfare_history_footer) {
                val binding = DataBindingUtil.inflate<ListItemWelfareHistoryFooterBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_welfare_history_footer,
                    parent,
                    false
                )
                binding.setLifecycleOwner(this@WelfareHistoryActivity)
                FooterViewHolder(binding)
            } else {
                val binding = DataBindingUtil.inflate<ListItemWelfareHistoryGiftBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_welfare_history_gift,
                    parent,
                    false
                )
                GiftViewHolder(binding)
            }
        }

        /**
         * Sums the rows of every section. For example, sections with (2 records, total 2) and (1
         * record, total 4) give 3 + 3 = 6 rows.
         */
        override fun getItemCount(): Int {
            val sectionCount = getSectionCount()
            if (sectionCount > 0) {
                var section = 0
                var count = 0
                do {
                    count += getRowCountInSection(section)
                } while (++section < sectionCount)
                return count
            }
            return 0
        }

        override fun getItemViewType(position: Int): Int {
            val indexPath = getIndexPath(position)
            // Not reached for an empty list, since getItemCount is then 0.
            val appData = gameWelfareRecords[indexPath.first]
            return when {
                indexPath.second == 0 -> {
                    R.layout.list_item_welfare_history_header
                }
                indexPath.second - 1 < appData.recordList.size -> {
                    R.layout.list_item_welfare_history_gift
                }
                else -> {
                    R.layout.list_item_welfare_history_footer
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val indexPath = getIndexPath(position)
            val item = gameWelfareRecords[indexPath.first]
            val rowCount = getRowCountInSection(indexPath.first)
            when {
                indexPath.second == 0 -> {
                    holder as HeaderViewHolder
                    holder.bind(item)
                }
                indexPath.second - 1 < item.recordList.size -> {
                    holder as GiftViewHolder
                    // Record i sits at row i+1. The last record gets no separator, and isLast is
                    // true only when it is also the section's final row. With 3 records and
                    // totalCount 5, row 3 is followed by a footer, so isLast is false; with
                    // totalCount 3, it is true.
                    holder.bind(item.recordList[indexPath.second - 1], item.game, indexPath.second != item.recordList.size, indexPath.second == rowCount - 1)
                }
                else -> {
                    holder as FooterViewHolder
                    holder.bind(item)
                }
            }
        }

        // Maps a flat adapter position to (section, row within section); row 0 is the header
        fun getIndexPath(position: Int): Pair<Int, Int> {
            // Walks the sections, keeping a running end position. With the six-row example above,
            // position 4 falls past section 0's end of 3 and inside section 1 (rows 3 to 5),
            // giving (1, 1). Positions past the end, or any position when there are no sections,
            // fall back to (0, 0).
            val sectionCount = getSectionCount()
            var startPosition = 0
            var endPosition = 0
            if (sectionCount > 0) {
                var section = 0
                do {
                    startPosition = endPosition
                    var count = getRowCountInSection(section)
                    endPosition += count
                    if (position < endPosition) {
                        return Pair(section, position - startPosition)
                    }
                } while (++section < sectionCount)
                return Pair(0, 0)
            }
            return Pair(0, 0)
        }

        private fun getSectionCount(): Int {
            return gameWelfareRecords.size
        }

        // Header + records, plus a footer row when more records can be loaded
        private fun getRowCountInSection(section: Int): Int {
            val item = gameWelfareRecords[section]
            // For example, totalCount 5 with 3 loaded records gives 3 + 1 + 1 = 5 rows; totalCount
            // 3 gives 4 rows.
            val footerRowCount = if (item.totalCount > item.recordList.size) {
                1
            } else {
                0
            }
            return item.recordList.size + 1 + footerRowCount
        }
    }

    inner class HeaderViewHolder(val databinding: ListItemWelfareHistoryHeaderBinding) : RecyclerView.ViewHolder(databinding.root) {

        /**
         * The icon and the game name open the same app-detail page for the game's package, and the
         * download button gets the game's data converted to app info.
         */
        fun bind(item: GameWelfareRecord) {
            databinding.setItem(item)
            databinding.downloadButton.setData(item.game.toAppInfo())

            databinding.icon.setOnClickListener {
                Router.handleScheme(it.context, "sppage://appdetail?pkgName=${item.game.packagename}")
            }
            databinding.gameName.setOnClickListener {
                Router.handleScheme(it.context, "sppage://appdetail?pkgName=${item.game.packagename}")
            }
        }
    }

    inner class GiftViewHolder(val databinding: ListItemWelfareHistoryGiftBinding) : RecyclerView.ViewHolder(databinding.root) {

        /**
         * showSeparator and isLast are computed in onBindViewHolder from the record's row and the
         * section's row count.
         */
        fun bind(item: WelfareRecord, gameInfo: GameInfo, showSeparator: Boolean, isLast: Boolean) {
            databinding.setItem(item)

            databinding.copyButton.setOnClickListener {
                // The clipboard label is "cdk" and the text is the record's cdkey; the copy
                // happens before the dialog opens, so it is not lost if the user cancels.
                val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(ClipData.newPlainText("cdk", item.cdkey))
                CustomDialog(this@WelfareHistoryActivity).apply {
                    setDialogTitle(getString(R.string.copied_cdk_title))
                    // When the game is installed, the dialog offers Cancel and Open, and Open
                    // starts the launch intent found for the game's package name. Otherwise it
                    // only shows a Confirm button.
                    if (InstallUtils.isPackageInstalled(this@WelfareHistoryActivity, gameInfo.packagename)) {
                        setDialogContent(getString(R.string.copied_to_clipboard_and_open_game))
                        setLeftButtonTitle(R.string.cancel)
                        setRightButtonTitle(R.string.open)
                        setDialogRightButtonListener {
                            startActivity(
                                SensitiveInfoHookUtils.invokeGetLaunchIntentForPackage(
                                    packageManager,
                                    gameInfo.packagename,
                                    "com.tencent.southpole.welfare.activity.WelfareHistoryActivity\$GiftViewHolder.bind\$lambda-1\$lambda-0"
                                )
                            )
                        }
                        show()
                    } else {
                        this.setDialogContent(getString(R.string.copied_to_clipboard))
                        setLeftButtonTitle(R.string.confirm)
                        show()

                    }
                }
            }
            // INVISIBLE keeps the separator's space, so all record rows keep the same height.
            databinding.separator.visibility = if (showSeparator) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

            // Only the final row of a section without a footer gets the bottom-edge drawable;
            // other rows get a flat color background.
            databinding.content.background = if (isLast) {
                getDrawable(R.drawable.shap_section_bg_bottom_no_seperator)
            } else {
                ColorDrawable(getColor(R.color.C1_D))
            }
        }
    }

    inner class FooterViewHolder(val databinding: ListItemWelfareHistoryFooterBinding) : RecyclerView.ViewHolder(databinding.root) {

        /**
         * The rotation that is running for this holder, if any. It is kept so that a rebind to
         * another record, or the load callback, can stop it.
         */
        var animator: ObjectAnimator? = null

        fun bind(item: GameWelfareRecord) {
            // Recycled holders can still be spinning for the record they showed before. The
            // animation is stopped and the arrow icon restored only when the bound record changes,
            // so a rebind of the same record keeps a load that is still running visible.
            if (databinding.record != item) {
                animator?.end()
                databinding.loadMoreRight.setImageDrawable(getDrawable(R.drawable.vector_drawable_icon_expand_more_down))
            }
            databinding.record = item
            // Disabled once every record is loaded. A footer exists only in that case, so this
            // takes effect when the row is rebound after a diff.
            itemView.isEnabled = item.totalCount > item.recordList.size
            itemView.setOnClickListener {
                databinding.loadMoreRight.setImageDrawable(getDrawable(R.drawable.ic_icon_loading_tiny))
                // One full turn per second, repeated up to 10000 times, so the icon keeps spinning
                // until the loadMore callback ends it.
                val animator = ObjectAnimator.ofFloat(
                    databinding.loadMoreRight,
                    "rotation",
                    0f,
                    360f
                )
                animator.interpolator = LinearInterpolator()
                animator.duration = 1000L
                animator.repeatCount = 10000
                animator.start()
                this.animator = animator
                // The callback ends the animator stored in the field, not the local one. If the
                // holder has since been rebound and started another spin, that newer one is the
                // one that stops.
                viewModel.loadMore(item) {
                    this.animator?.end()
                    databinding.loadMoreRight.setImageDrawable(getDrawable(R.drawable.vector_drawable_icon_expand_more_down))
                }
            }
        }
    }

}
