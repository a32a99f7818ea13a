/*
 * Shows a full-width, non-cancelable popup ad whose picture, link and callbacks come from an
 * AdvPopupApi. The api must be assigned before onCreate runs, and showSdkAdvDialog does this by
 * setting it before show(). onCreate loads the picture from the api's fileName and wires the close
 * and picture taps. Show, close, disable and click reports go back to the api on a background
 * thread through TaskExcutor. Whether the popup is visible is mirrored into AdvDataManager through
 * setShowState.
 */
package com.tencent.southpole.common.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.tencent.mia.advservice.sdk.popup.AdvPopupApi
import com.tencent.southpole.common.adv.AdvDataManager
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.ui.extentions.intoCornerAdv
import com.tencent.southpole.common.utils.TaskExcutor
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HomeAdvSdkDialog(context: Context) : Dialog(context, R.style.CustomDialog) {
    var advPopupApi: AdvPopupApi? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_home_adv)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setCancelable(false)
        // When the checkbox is ticked, closing reports the ad as disabled rather than merely
        // closed. In both cases the dialog is dismissed and the shown flag is cleared.
        findViewById<ImageView>(R.id.ic_close).setOnClickListener {
            if (findViewById<CheckBox>(R.id.checkbox).isChecked) {
                TaskExcutor.executeOnAsyncThread {
                    advPopupApi?.onAdvDisable()
                }
            } else {
                TaskExcutor.executeOnAsyncThread {
                    advPopupApi?.onAdvClose()
                }
            }
            dismiss()
            setShowState(false)
        }

        Log.d("NetManager", "advPopupApi=${advPopupApi?.fileName}")
        // The load and the show report only happen for a non-empty file name. An empty name leaves
        // the picture blank, reports no show and leaves the shown flag untouched.
        advPopupApi?.fileName!!.apply {
            if (length > 0) {
                try {
                    Glide.with(context)
                        .load(this)
                        .intoCornerAdv(findViewById(R.id.adv_pic))
                    TaskExcutor.executeOnAsyncThread {
                        advPopupApi?.onAdvShow()
                        // Here the shown flag is set on the background thread, after onAdvShow
                        // returns.
                        setShowState(true)
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // If starting the load throws, dismissal and the flag reset are posted to the
                    // main thread through a coroutine.
                    GlobalScope.launch(Dispatchers.Main) {
                        dismiss()
                        setShowState(false)
                    }
                }
            }
        }
        // A tap opens the api's jumpUrl through Router, reports the click, then closes the dialog
        // like the close button.
        findViewById<ImageView>(R.id.adv_pic).setOnClickListener {
            Router.handleScheme(context, advPopupApi?.jumpUrl)
            TaskExcutor.executeOnAsyncThread {
                advPopupApi?.onAdvClick()
            }
            dismiss()
            setShowState(false)
        }
    }

    private fun setShowState(isShow: Boolean) {
        AdvDataManager.getInstance().setPopupAdShow(isShow)
    }

    companion object
}

/**
 * The api is assigned before show(), so onCreate already sees it when it reads fileName.
 */
fun showSdkAdvDialog(adv: AdvPopupApi?, context: Context) {
    HomeAdvSdkDialog(context).apply {
        this.advPopupApi = adv
        show()
    }
}
