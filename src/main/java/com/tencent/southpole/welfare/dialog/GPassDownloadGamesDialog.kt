/*
 * Shows a bottom dialog that lists up to the first three entries of gameList, so the user can pick
 * a game to download and activate G-PASS. All setup happens once in the constructor: the layout is
 * inflated, the list is filled, and the click handlers are wired. An item child click asks the
 * view model to download that game, then dismisses the dialog. The see-all button sends
 * BUTTON_POSITIVE to the listener registered through setOnClickListener, then dismisses. If no
 * listener has been set, the button only closes the dialog.
 */
package com.tencent.southpole.welfare.dialog

import android.content.Context
import android.content.DialogInterface
import android.text.Html
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.welfare.adapters.RecyclerViewLinearItemDecoration
import com.tencent.southpole.welfare.databinding.GpassDialogDownloadGamesBinding
import com.tencent.southpole.welfare.viewmodel.GPassHomeViewModel
import com.tencent.southpole.widgets.R
import com.tencent.southpole.widgets.dialog.BottomWideDialog
import jce.southpole.GameInfo

class GPassDownloadGamesDialog(private val activity: AppCompatActivity,
    private val viewModel: GPassHomeViewModel,
    private val gameList: List<GameInfo>)
    :BottomWideDialog(activity,R.style.CustomDialog) {

    private var mClickListener: DialogInterface.OnClickListener? = null

    /**
     * Assigned during init by initGamesRecyclerView, so it is non-null once construction ends.
     */
    private var mAdapter: GPassDownloadDialogGameAdapter? = null

    /**
     * This block must stay below the property declarations, because their null initializers run in
     * order and would otherwise overwrite the adapter assigned here.
     */
    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val binding: GpassDialogDownloadGamesBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context),
                com.tencent.southpole.welfare.R.layout.gpass_dialog_download_games, null, false)
        val spanned = Html.fromHtml("通过<font color=\"#C39C66\">手机商店或G-PASS专区下载游戏</font>，即可激活G-PASS尊贵身份!",
            Html.FROM_HTML_MODE_COMPACT)
        binding.title.text = spanned
        initGamesRecyclerView(binding.recyclerView, context)
        setContentView(binding.root)
        setCancelable(true)
        // Shown only when at least three games exist. For example, two games hide the button, and
        // five games show it while only three are listed.
        binding.showSeeAllButton = gameList.size >= 3
        binding.btnSeeAllGames.setOnClickListener {
            // The listener is called before dismiss; a null listener means the dialog just closes.
            mClickListener?.onClick(this@GPassDownloadGamesDialog, DialogInterface.BUTTON_POSITIVE)
            dismiss()
        }
    }

    private fun initGamesRecyclerView(recyclerView: RecyclerView, context: Context) {
        // Throws ClassCastException if the application object is not a BaseApplication.
        val appExecutors = (context.applicationContext as BaseApplication).appExecutors
        mAdapter = GPassDownloadDialogGameAdapter(appExecutors)
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(context,
            LinearLayoutManager.VERTICAL, false)
        // A local non-null copy, because the lambda below cannot smart-cast the mutable property.
        val adapter = mAdapter!!
        adapter.setEnableLoadMore(false)
        adapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, _, position ->
            Log.d(" $position clicked  (GPassDownloadGamesDialog.kt:87)")
            val gameInfo = adapter.getItem(position) as GameInfo
            viewModel.downloadGameToActivate(gameInfo)
            dismiss()
        }

        val divider =
            context.getDrawable(com.tencent.southpole.welfare.R.drawable.gpass_dialog_download_game_item_divider)!!
        val itemDecoration = RecyclerViewLinearItemDecoration(context,
            RecyclerViewLinearItemDecoration.VERTICAL,
            divider)
        recyclerView.addItemDecoration(itemDecoration)
        // index <= 2 keeps indices 0 to 2, so seven games become three and an empty list stays
        // empty.
        adapter.setNewData(gameList.filterIndexed { index, _ -> index <= 2 }.toMutableList())
    }

    fun setOnClickListener(clickListener: DialogInterface.OnClickListener) {
        mClickListener = clickListener
    }
}
