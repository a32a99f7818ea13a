/*
 * A list adapter shows each uninstallable app's label, icon, last-used and size line, and a
 * selection checkbox. It keeps a running count of checked rows and reports it through
 * OnAppSelected. Tapping a row flips its checkbox, so every selection change goes through the
 * listener that convert installs. setSelectListener must run before any checkbox toggles, or the
 * callback dereference throws. getUsedTime builds the relative last-used label.
 */
package com.tencent.southpole.appstore.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.southpole.appstore.R
import com.tencent.southpole.common.model.repositories.DAY
import com.tencent.southpole.common.model.repositories.MONTH
import com.tencent.southpole.common.model.repositories.UninstallAppRepository
import com.tencent.southpole.common.model.repositories.YEAR
import com.tencent.southpole.common.model.vo.UninstallInfo
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.widget.download.DownloadButton
import com.tencent.southpole.common.utils.NumberUtils
import com.tencent.southpole.common.utils.Utils
import com.tencent.southpole.common.utils.format
import com.tencent.southpole.common.utils.log.Log

import java.util.Date

class UninstallAppAdapter(data: MutableList<UninstallInfo>?) :
        BaseQuickAdapter<UninstallInfo, BaseViewHolder>(R.layout.layout_uninstall_item, data) {
    private var callback: OnAppSelected? = null
    /**
     * Running tally of checked rows. It changes only by plus or minus one on checkbox events and
     * is never recomputed from the data list.
     */
    private var count = 0

    fun setSelectListener(listener: OnAppSelected) {
        callback = listener
        // The click only flips the checkbox, so item.isChecked and count are updated by the check
        // listener rather than here. Clicks are ignored while the repository reports an uninstall
        // in progress.
        setOnItemClickListener { _, view, _ ->
            if (!UninstallAppRepository.getInstance().isUninstalling()) {
                val checkBox = view.findViewById<CheckBox>(R.id.uninstall_app_select)
                checkBox.isChecked = !checkBox.isChecked
            } else {
                Log.d("UninstallAppAdapter", "is uninstall so do nothing")
            }
        }
    }

    override fun convert(helper: BaseViewHolder?, item: UninstallInfo) {
        helper?.setText(R.id.uninstall_app_name, item.packageInfo?.applicationInfo?.loadLabel(BaseApplication.getApplication().packageManager))

        // An icon resource of 0 means the app has no icon of its own, so loadIcon supplies the
        // default. Otherwise the icon is resolved by package name and resource id.
        var drawable = if (item.packageInfo?.applicationInfo?.icon == 0) {
            item.packageInfo?.applicationInfo?.loadIcon(BaseApplication.getApplication().packageManager)
        } else if (item.packageInfo?.packageName != null && item.packageInfo?.applicationInfo != null) {
            BaseApplication.getApplication().packageManager.getDrawable(item.packageInfo?.packageName!!,
                item.packageInfo?.applicationInfo?.icon!!, item.packageInfo?.applicationInfo)
        }else {
            null
        }
        Glide.with(helper?.getView<View>(R.id.uninstall_app_icon) as ImageView)
            .load(drawable)
            .intoIcon(helper.getView<View>(R.id.uninstall_app_icon) as ImageView)

        if (Utils.isTmsCoreInstalled(BaseApplication.getApplication())) {
            helper.setText(R.id.uninstall_app_last_used, "${getUsedTime(item.packageInfo?.packageName, item.lastUsedTime)}  ${NumberUtils.fileSizeFormat(item.storage)}")
        } else {
            helper.getView<View>(R.id.uninstall_app_last_used).visibility = View.GONE
        }

        val checkBox = helper.getView<View>(R.id.uninstall_app_select) as CheckBox
        // The listener is detached first because the holder is recycled. Setting the checked state
        // for the new item would otherwise fire the previous listener and shift count for the
        // wrong item.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = item.isChecked
        checkBox.setOnCheckedChangeListener { _, isSelected ->
            item.isChecked = isSelected
            if (isSelected) count++ else count--
            callback!!.onSelected(count)
        }
        helper.itemView.background = mContext.getDrawable(R.drawable.ripple_background)
        checkBox.isChecked = item.isChecked
        val btn = helper.getView<View>(R.id.uninstall_app_btn) as DownloadButton
        // During uninstall the progress button takes the checkbox's place. INVISIBLE keeps the row
        // layout from shifting.
        if (item.isUninstalling) {
            btn.visibility = View.VISIBLE
            btn.setProgressText("卸载中", 0f)
            checkBox.visibility = View.INVISIBLE
        } else {
            btn.visibility = View.INVISIBLE
            checkBox.visibility = View.VISIBLE
        }
    }
}

// Describes how long ago the app was last used, in whole years, months or days.
fun getUsedTime(packageName: String?, lastUsed: Long?): String {
    Log.d("uninstall1", " $packageName lastUsedTIme = $lastUsed")

    // A missing or zero timestamp is treated as never used.
    if (null == lastUsed || lastUsed == 0L) {
        return "从未用过"
    }

    val currentTimeMillis = System.currentTimeMillis()
    Log.d("uninstall1", "lastUsed = ${Date(lastUsed).format("yyyy-MM-dd")} , current = ${Date(currentTimeMillis).format("yyyy-MM-dd")}")
    val diff = currentTimeMillis - lastUsed
    // Units are tested from largest to smallest, so the coarsest whole unit wins. For example, a
    // diff of 2.5 YEAR truncates to 2 years, and anything under one DAY falls through to the today
    // label.
    if (diff >= YEAR) return "${(diff / YEAR).toInt()}年前用过"
    if (diff >= MONTH) return "${(diff / MONTH).toInt()}月前用过"
    if (diff >= DAY) return "${(diff / DAY).toInt()}天前用过"

    return "今天用过"
}
