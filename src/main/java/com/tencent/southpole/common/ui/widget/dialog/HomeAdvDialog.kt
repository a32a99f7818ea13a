/*
 * Non-cancelable dialog that shows an ad image from a file that AdvDataManager resolves for
 * advResInfo. The close icon reports the close. If the checkbox is ticked, it also reports "no
 * show" and calls updateClick for the item on a background thread. Tapping the image reports the
 * click, routes to jumpUrl and calls the same updateClick. advResInfo must be set before show,
 * because onCreate asserts it is non-null.
 */
package com.tencent.southpole.common.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.tencent.southpole.common.adv.AdvDataManager
import com.tencent.southpole.common.model.database.AdvDatabase
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.AdvResItem
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.extentions.intoCornerAdv
import com.tencent.southpole.common.utils.TaskExcutor
import com.tencent.southpole.widgets.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HomeAdvDialog(context: Context) : Dialog(context, R.style.CustomDialog) {

    companion object

    /**
     * Set by showAdvDialog before show. If it is null when onCreate runs, the non-null assertion
     * throws.
     */
    var advResInfo: AdvResItem? = null

    var advPos: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_home_adv)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The back key cannot dismiss the dialog, so the close icon and the image tap are the only
        // exits.
        setCancelable(false)

        findViewById<ImageView>(R.id.ic_close).apply {
            setOnClickListener {
                UserActionReport.reportDialogAdvClose(advResInfo?.resName, advResInfo?.resId?.toString(), advPos?.toString())
                if (this@HomeAdvDialog.findViewById<CheckBox>(R.id.checkbox).isChecked) {
                    UserActionReport.reportDialogAdvNoShow(advResInfo?.resName, advResInfo?.resId?.toString(), advPos?.toString())
                    // 不再提醒
                    TaskExcutor.executeOnAsyncThread {
                        AdvDatabase.getInstance().getAdvResDao().updateClick(advResInfo?.adPosIdAndResId)
                    }
                }
                dismiss()
            }
        }

        // Tapping the whole row flips the checkbox, not just the box itself.
        findViewById<LinearLayout>(R.id.lv_do_not_show).setOnClickListener {
            findViewById<CheckBox>(R.id.checkbox).isChecked = !findViewById<CheckBox>(R.id.checkbox).isChecked
        }

        val path = AdvDataManager.getInstance().getFilePath(advResInfo!!)
        // An empty path loads nothing, but the dialog stays open with an empty image view.
        if (path.isNotEmpty()) {
            try {
                Glide.with(getContext()).load(path).intoCornerAdv(findViewById(R.id.adv_pic))
            } catch (ex: Throwable) {
                ex.printStackTrace()
                // The dismiss is posted to the main dispatcher instead of being called directly
                // inside the catch.
                GlobalScope.launch(Dispatchers.Main) {
                    dismiss()
                }
            }
        }
        findViewById<ImageView>(R.id.adv_pic).apply {
            setOnClickListener {
                UserActionReport.reportDialogAdvClick(advResInfo?.resName, advResInfo?.resId?.toString(), advPos?.toString())
                Router.handleScheme(this@HomeAdvDialog.context, advResInfo?.jumpUrl)

                // The database write runs off the main thread, while dismiss runs at once.
                TaskExcutor.executeOnAsyncThread {
                    AdvDatabase.getInstance().getAdvResDao().updateClick(advResInfo?.adPosIdAndResId)
                }
                dismiss()
            }
        }
    }
}
