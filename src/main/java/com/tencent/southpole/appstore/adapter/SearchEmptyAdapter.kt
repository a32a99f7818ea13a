/*
 * Renders each SouthAppDetail as a search result row through BaseQuickAdapter's convert hook. Each
 * row gets an icon loaded by Glide, the name, the description, a download button fed with the
 * converted AppInfo, and one line combining download count and rating.
 */
package com.tencent.southpole.appstore.adapter

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.southpole.appstore.R
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.ui.widget.download.DownloadButton
import com.tencent.southpole.common.utils.amountConversion

import jce.southpole.SouthAppDetail

class SearchEmptyAdapter(data: MutableList<SouthAppDetail>?) :
    BaseQuickAdapter<SouthAppDetail, BaseViewHolder>(R.layout.layout_search_result, data) {

    override fun convert(helper: BaseViewHolder?, item: SouthAppDetail?) {
        Glide.with(helper?.getView<View>(R.id.search_result_icon)!!)
            .load(item?.iconUrl)
            .into(helper.getView<ImageView>(R.id.search_result_icon)!!)

        val appInfo = item!!.toAppInfo()
        val downloadButton = helper.getView<View>(R.id.search_result_downloadbtn)
        // The cast only runs when the layout contains the download button view.
        if (downloadButton != null) {
            (downloadButton as DownloadButton).setData(appInfo)
        }
        helper.setText(R.id.search_result_appname, item.appName)
        helper.setText(R.id.search_result_brief, item.description)
        val countStr: String = amountConversion(item.appDownCount.toDouble())
        // %.1f keeps one decimal digit and uses the default locale, so 4.67 becomes "4.7".
        val averageRating =
            String.format("%.1f", item.appRating.averageRating)
        // The count and the rating are joined with fixed suffix labels into a single text.
        val other = countStr + "次下载 " + averageRating + "分"
        helper.setText(R.id.search_result_other, other)
    }

}
