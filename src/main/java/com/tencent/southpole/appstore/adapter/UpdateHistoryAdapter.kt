/*
 * Binds each UpdateInfo to one row of the update history list, filling in the feature text with a
 * version line, an expand/collapse arrow, the icon, name, date and an open button. The expanded
 * state lives in the item's isExtended flag, so a recycled row gets its state back when it is
 * bound again. The arrow toggles the text both ways, while tapping the text only expands it. The
 * icon is loaded from iconUrl, and the locally installed app's own icon is the fallback if that
 * load fails.
 */
package com.tencent.southpole.appstore.adapter

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.southpole.appstore.R
import com.tencent.southpole.common.model.download.update.UpdateInfo
import com.tencent.southpole.common.model.vo.AppInfo
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.ui.extentions.formatToDate
import com.tencent.southpole.common.ui.widget.download.OpenButton
import com.tencent.southpole.common.utils.dp2px
import com.tencent.southpole.common.utils.PackageUtils
import com.tencent.southpole.common.utils.log.Log

class UpdateHistoryAdapter(data: List<UpdateInfo>) : BaseQuickAdapter<UpdateInfo, BaseViewHolder>(
        R.layout.layout_update_history_item, data) {
    private var pm: PackageManager? = BaseApplication.getApplication().packageManager
    override fun convert(helper: BaseViewHolder?, item: UpdateInfo?) {
        //版本号
        val versionName = if (TextUtils.isEmpty(item?.versionName)) {
            // If the item has no version name, the version installed on the device is used
            // instead.
            PackageUtils.getVersionName(mContext, item?.pkgName)
        } else {
            item?.versionName
        }
        val versionStr = "版本号：V$versionName"

        // The feature text comes first and the version line after it; a null newFeature is
        // formatted as the text "null".
        val feature = String.format("新版本特性: \n%s\n%s", item?.newFeature, versionStr)
        helper?.setText(R.id.history_newfeature, feature)
        val updateMore = helper?.getView<ImageView>(R.id.history_more) as ImageView
        // The pivot is placed at the centre of a 36dp square, so the 180° rotation flips the arrow
        // in place.
        updateMore.pivotX = dp2px(36) / 2f
        updateMore.pivotY = dp2px(36) / 2f

        // The !! throws if the item is null; after it, item is smart-cast to non-null for the rest
        // of the method.
        updateMore.rotation = if (item?.isExtended!!) 180f else 0f
        val updateTv = helper.getView<View>(R.id.history_newfeature) as TextView

        // When collapsed, the text shows one line that ends in an ellipsis; when expanded, it
        // shows all lines with no ellipsis.
        updateTv.isSingleLine = !item.isExtended
        updateTv.ellipsize = if (item.isExtended) null else TextUtils.TruncateAt.END

        updateMore.setOnClickListener {
            val ellipsize = updateTv.ellipsize

            Log.d("update ", "text = $ellipsize")
            // The current ellipsize serves as the state (null means expanded, END means
            // collapsed). isExtended is written too, so the next bind of this item restores the
            // same state.
            when (ellipsize) {
                null -> {
                    updateTv.ellipsize = TextUtils.TruncateAt.END
                    updateTv.isSingleLine = true
                    item.isExtended = false
                    updateMore.rotation = if (!item.isExtended) 0f else 180f
                }
                TextUtils.TruncateAt.END -> {
                    updateTv.ellipsize = null
                    updateTv.isSingleLine = false
                    item.isExtended = true
                    updateMore.rotation = if (!item.isExtended) 0f else 180f
                }
                else -> {}
            }
        }
        updateTv.setOnClickListener {
            val ellipsize = updateTv.ellipsize
            Log.d("update ", "text = $ellipsize")
            // Tapping the text only expands it; collapsing is possible only through the arrow.
            if (ellipsize === TextUtils.TruncateAt.END) {
                updateTv.ellipsize = null
                updateTv.isSingleLine = false
                item.isExtended = true
                updateMore.rotation = if (item.isExtended) 180f else 0f
            }
        }

        var drawable: Drawable? = null
        try {
            // getPackageInfo throws if the package isn't installed, and the catch then leaves
            // drawable null.
            val packageInfo: PackageInfo? = pm?.getPackageInfo(item.pkgName, 0)
            val application: ApplicationInfo? = packageInfo?.applicationInfo
            // An icon id of 0 means no icon resource is set, so the application icon lookup is
            // used instead.
            val icon = application?.icon ?: 0
            drawable = if (icon != 0) {
                pm?.getDrawable(item.pkgName, icon, packageInfo?.applicationInfo)
            } else {
                pm?.getApplicationIcon(item.pkgName)
            }
        } catch (e: Throwable) {
            drawable = null
        }

        Glide.with(mContext)
                .loadIcon(item.iconUrl)
                .error(drawable).intoIcon(helper.getView<View>(R.id.history_icon) as ImageView)

        helper.setText(R.id.history_name, item.name)
        val time = item.time
        val date = time.formatToDate("MM月dd日")
        helper.setText(R.id.history_date, date)

        val appInfo = AppInfo(item.name, item.pkgName, item.iconUrl)
        // The installed version name and code are read again on every bind, so the button reflects
        // what is on the device now.
        appInfo.setInstalledInfo(PackageUtils.getVersionName(mContext, item.pkgName), PackageUtils.getVersionCode(mContext, item.pkgName))
        (helper.getView<View>(R.id.history_btn) as OpenButton).setData(appInfo)
    }

}
