/*
 * Binds each SouthAppDetail to a recommendation row. It loads the icon from iconUrl with Glide,
 * shows the app name, the description and a download count, and gives the DownloadButton an
 * AppInfo converted from the item.
 */
package com.tencent.southpole.appstore.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.southpole.appstore.R
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.ui.widget.download.DownloadButton
import jce.southpole.SouthAppDetail

class UpdateRecommendAdapter(data: MutableList<SouthAppDetail>) : BaseQuickAdapter<SouthAppDetail, BaseViewHolder>(R.layout.layout_recommend_item, data) {
    override fun convert(helper: BaseViewHolder?, item: SouthAppDetail?) {
        // Glide is scoped to the icon view itself, so the request follows that view's lifecycle.
        Glide.with(helper?.getView<ImageView>(R.id.update_recommend_icon) as ImageView).load(item?.iconUrl)
                .into(helper?.getView<ImageView>(R.id.update_recommend_icon)!!)
        helper?.setText(R.id.update_recommend_appname, item?.appName)
        helper?.setText(R.id.update_recommend_tip, item?.description)
        // The count is placed in front of a fixed suffix, so for example appDownCount 1200 reads
        // as "1200" followed by that suffix.
        helper?.setText(R.id.update_recommend_other, "${item?.appDownCount}次下载")
        (helper?.getView<DownloadButton>(R.id.update_recommend_downloadbtn) as DownloadButton).setData(item!!.toAppInfo())
    }
}
