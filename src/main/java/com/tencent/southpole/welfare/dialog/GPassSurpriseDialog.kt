/*
 * Shows a non-cancelable game-zone surprise dialog that binds the surprise info, the game name and
 * the nickname. The activate button's label and action are chosen once, at construction, from the
 * activity-scoped GPassGameViewModel. The close view sends BUTTON_NEGATIVE to the registered
 * listener and dismisses. The activate button is hidden while the current game is being activated.
 * Otherwise it scrolls the GPassGameActivity to its surprise view or starts activation.
 */
package com.tencent.southpole.welfare.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.tencent.southpole.welfare.R
import com.tencent.southpole.welfare.activity.GPassGameActivity
import com.tencent.southpole.welfare.databinding.GpassGameZoneSurpriseTipsBinding
import com.tencent.southpole.welfare.viewmodel.GPassGameViewModel
import com.tencent.southpole.widgets.dialog.GpassWideDialog
import jce.southpole.GPassGameZoneSurprise

class GPassSurpriseDialog(private val activity: AppCompatActivity,
    private val surpriseInfo: GPassGameZoneSurprise,
    private val nickname: String,
    private val gamename: String) :
    GpassWideDialog(activity, R.style.GPassSurpriseDialog) {

    private var mClickListener: DialogInterface.OnClickListener? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val binding: GpassGameZoneSurpriseTipsBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.gpass_game_zone_surprise_tips, null, false)
        binding.surpriseInfo = surpriseInfo
        binding.gamename = gamename
        binding.nickname = nickname
        val rootView = binding.root
        val buttonActivate = binding.buttonActivate
        displayActivateButton(buttonActivate)
        // Throws if the binding has no root view.
        setContentView(rootView!!)
        // Back press and outside taps do not close it, so only the close view or the activate
        // button can.
        setCancelable(false)
        binding.gpassGameZoneSurpriseDialogClose.setOnClickListener {
            mClickListener?.onClick(this@GPassSurpriseDialog, DialogInterface.BUTTON_NEGATIVE)
            dismiss()
        }
    }

    private fun displayActivateButton(buttonActivate: Button?) {
        // Returns the instance stored in the activity's ViewModelStore, so it shares state with
        // the activity.
        val viewModel = ViewModelProviders.of(activity)[GPassGameViewModel::class.java]
        // A null LiveData value counts as not activated.
        val isActivated = viewModel.isActivated.value == true
        val isCurrentGameActivated = viewModel.currentGameActivated.value == true
        if (viewModel.isActivatingCurrentGame()) {
            buttonActivate!!.visibility = View.GONE
        } else {
            // Both flags must be true. Activated but with another game current still falls through
            // to the download label.
            if (isActivated and isCurrentGameActivated) {
                buttonActivate!!.text = context.getText(R.string.fetch_privilege_now)
                buttonActivate.setOnClickListener {
                    // Throws ClassCastException if the host activity is not a GPassGameActivity.
                    val gameActivity = activity as GPassGameActivity
                    // The dialog closes first, so the scroll is visible behind nothing.
                    dismiss()
                    gameActivity.smoothScrollToSurpriseView()
                }
            } else {
                buttonActivate!!.text = context.getString(R.string.download_custom_game_to_activate)
                buttonActivate.setOnClickListener {
                    dismiss()
                    viewModel.activateGPass()
                }
            }
        }
    }

    fun setOnClickListener(clickListener: DialogInterface.OnClickListener) {
        mClickListener = clickListener
    }
}
