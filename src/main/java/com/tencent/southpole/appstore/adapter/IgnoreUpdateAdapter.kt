/*
 * Binds each ignored-update entry into a row with its icon, name, formatted file size and
 * expandable new-features text, plus a download button and a button that stops ignoring the
 * update. Expansion is kept in the item's isExtended flag, so a recycled row comes back in the
 * state the user left it. The click handler reads the TextView's ellipsize to decide which way to
 * toggle, and cancelling the ignore is handed to the UpdateRepository singleton.
 */
package com.tencent.southpole.appstore.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.southpole.appstore.R
import com.tencent.southpole.common.model.repositories.UpdateRepository
import com.tencent.southpole.common.model.vo.protocol.AppUpdateInfo
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.ui.widget.download.DownloadButton
import com.tencent.southpole.common.utils.NumberUtils
import com.tencent.southpole.common.utils.dp2px
import com.tencent.southpole.common.utils.log.Log

class IgnoreUpdateAdapter(data: MutableList<AppUpdateInfo>?) :
    BaseQuickAdapter<AppUpdateInfo, BaseViewHolder>(R.layout.layout_ignore_update_item, data) {
    override fun convert(helper: BaseViewHolder?, item: AppUpdateInfo?) {
        helper?.setText(R.id.ignore_update_app_name, item?.appName)
        Glide.with(helper?.getView(R.id.ignore_update_app_icon) as ImageView)
            .loadIcon(item?.iconUrl?.url)
            .intoIcon(helper.getView<ImageView>(R.id.ignore_update_app_icon)!!)
        // fileSize is force-unwrapped, so an item without a size throws here.
        helper.setText(
            R.id.ignore_update_app_size,
            NumberUtils.fileSizeFormat(item?.fileSize!!)
        )
        val versionText = "版本号：V" + item?.versionName

        // The feature text and the version line share one TextView, so the collapse below
        // truncates both together.
        helper.setText(
            R.id.ignore_update_app_newfeature, "新版本特性: \n" +
                    "${item?.newFeature}\n" +
                    versionText
        )
        val ivExpand: ImageView = helper.getView(R.id.ignore_update_app_more)
        // The pivot sits at half of 36dp on each axis, so the arrow turns about that point.
        ivExpand.pivotX = dp2px(36) / 2.0F
        ivExpand.pivotY = dp2px(36) / 2.0F

        // Restored from isExtended on every bind: expanded means multi-line with no ellipsis and
        // the arrow at 180, collapsed means one line ending in an ellipsis and the arrow at 0.
        ivExpand.rotation = if (item.isExtended) 180.0F else 0.0F
        val text: TextView = helper.getView(R.id.ignore_update_app_newfeature)
        text.isSingleLine = !item.isExtended
        text.ellipsize = if (item.isExtended) null else TextUtils.TruncateAt.END

        ivExpand.setOnClickListener {
            Log.d("update ", "text = ${text.ellipsize}")
            // The current ellipsize is the state. Null means expanded, so the text collapses; END
            // means collapsed, so it expands. isExtended is updated to match for the next bind.
            when (text.ellipsize) {
                null -> {
                    text.ellipsize = TextUtils.TruncateAt.END
                    text.isSingleLine = true
                    item.isExtended = false
                    ivExpand.rotation = if (item.isExtended) 180.0F else 0.0F
                }
                TextUtils.TruncateAt.END -> {
                    text.ellipsize = null
                    text.isSingleLine = false
                    item.isExtended = true
                    ivExpand.rotation = if (item.isExtended) 180.0F else 0.0F
                }
                else -> {
                }
            }

        }

        helper.getView<DownloadButton>(R.id.ignore_update_app_btn).setData(item.toAppInfo())
        helper.getView<TextView>(R.id.ignore_btn).setOnClickListener {
            Log.d("ignore1", "click cancel")
            // Only the repository is told; this handler changes none of the adapter's own list.
            UpdateRepository.getInstance().cancelIgnore(item)
        }



    }
}
