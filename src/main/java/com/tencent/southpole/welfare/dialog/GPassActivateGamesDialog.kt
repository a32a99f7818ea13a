/*
 * Bottom dialog that lists installed games in a horizontal row, above a styled title and a single
 * activate button. All views are built in init from the gameList given to the constructor, so the
 * games shown are fixed once the dialog exists. The listener from setOnClickListener is read only
 * when the button is clicked, so it may be set after construction. A click reports BUTTON_POSITIVE
 * to that listener and then dismisses the dialog.
 */
package com.tencent.southpole.welfare.dialog

import android.content.Context
import android.content.DialogInterface
import android.text.Html
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.welfare.adapters.RecyclerViewLinearItemDecoration
import com.tencent.southpole.welfare.databinding.GpassDialogActivateGamesBinding
import com.tencent.southpole.widgets.R
import com.tencent.southpole.widgets.dialog.BottomWideDialog
import jce.southpole.GameInfo

class GPassActivateGamesDialog(private val activity: AppCompatActivity,
                               private val gameList: List<GameInfo>) : BottomWideDialog(activity,
    R.style.CustomDialog
) {

    private var mClickListener: DialogInterface.OnClickListener? = null
    private lateinit var mAdapter: GPassActivateDialogGameAdapter

    init {
        // This block runs after mClickListener is initialised to null, because property
        // initialisers and init blocks execute in declaration order.
        initView(context)
    }

    private fun initView(context: Context) {
        val binding: GpassDialogActivateGamesBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
            com.tencent.southpole.welfare.R.layout.gpass_dialog_activate_games,
            null,
            false)
        val view = binding.root
        val html = Html.fromHtml("您已安装以下<font color=\"#C39C66\">游戏专享客户端</font>，可为您激活G-PASS尊贵身份！",
            Html.FROM_HTML_MODE_COMPACT)
        binding.title.text = html
        initGamesRecyclerView(binding.recyclerView, context)
        setContentView(view)
        setCancelable(true)
        view.findViewById<TextView>(com.tencent.southpole.welfare.R.id.btn_activate_games).setOnClickListener {
            mClickListener?.onClick(this, DialogInterface.BUTTON_POSITIVE)
            dismiss()
        }
    }

    private fun initGamesRecyclerView(recyclerView: RecyclerView, context: Context) {
        // The application context must be a BaseApplication, or the cast throws
        // ClassCastException; its appExecutors are handed to the adapter.
        val app = context.applicationContext as BaseApplication
        mAdapter = GPassActivateDialogGameAdapter(app.appExecutors)
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(context,
            RecyclerView.HORIZONTAL,
            false)
        mAdapter.setEnableLoadMore(false)
        // drawLastDivider is left at false, so a gap and a divider follow every game except the
        // last.
        recyclerView.addItemDecoration(RecyclerViewLinearItemDecoration(context,
            RecyclerViewLinearItemDecoration.HORIZONTAL,
            context.getDrawable(com.tencent.southpole.welfare.R.drawable.gpass_dialog_activate_game_item_divider)!!))
        // The adapter receives a new mutable list rather than the caller's list.
        mAdapter.setNewData(gameList.toMutableList())
    }

    fun setOnClickListener(clickListener: DialogInterface.OnClickListener) {
        mClickListener = clickListener
    }
}
