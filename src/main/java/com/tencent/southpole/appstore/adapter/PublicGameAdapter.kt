/*
 * Lists InnerAppInfo games, each with an icon, name, one-line summary, predicted release date and
 * download button, and opens the app detail page when a row is tapped. Rows come from the public
 * dataList property, and a null list shows no rows. Each bind converts its entry with toAppInfo to
 * feed the DownloadButton.
 */
package com.tencent.southpole.appstore.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.AppInfo
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.ui.extentions.intoIcon
import com.tencent.southpole.common.ui.extentions.loadIcon
import com.tencent.southpole.common.ui.widget.download.DownloadButton

import jce.southpole.InnerAppInfo

class PublicGameAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    public var dataList: List<InnerAppInfo>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.oder_info_item, parent, false)
        return BaseViewHolder(view)
    }

    override fun getItemCount() = dataList?.size?: 0

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The !! holds because a null dataList makes getItemCount 0, so no row is bound while it
        // is null.
        val gameAppInfo = dataList!![position]

        with(holder.itemView) {

            if (gameAppInfo.icons != null) {
                // Three keys of the icons map are tried in turn, and the first non-empty URL is
                // loaded; if all are empty, or icons is null, no image load is started.
                var iconUrl = gameAppInfo.icons["108"]
                if (TextUtils.isEmpty(iconUrl)) {
                    iconUrl = gameAppInfo.icons["512"]
                }
                if (TextUtils.isEmpty(iconUrl)) {
                    iconUrl = gameAppInfo.icons["256"]
                }
                if (!TextUtils.isEmpty(iconUrl)) {
                    Glide.with(context).loadIcon(iconUrl).intoIcon(findViewById<ImageView>(R.id.icon))
                }
            }

            setOnClickListener {
                // A tap first reports a detail click tagged with the fixed source
                // "PublicGameActivity", then routes to the detail URI built from the package name.
                UserActionReport.reportAppDetailClick(
                        gameAppInfo.pkgName,
                        "PublicGameActivity",
                        appName = gameAppInfo.gameName,
                        betaSubStatus = gameAppInfo.betaSubStatus,
                        isBeta = gameAppInfo.isBeta
                )
                Router.handleScheme(
                        context, AppDetailActivity.forStartUri(gameAppInfo.pkgName)
                )
            }

            findViewById<TextView>(R.id.name).text = gameAppInfo.gameName
            findViewById<TextView>(R.id.type).text = gameAppInfo.gameOnewordSummary
            // The info field is hidden on every row of this layout.
            findViewById<TextView>(R.id.info).visibility = View.GONE
            findViewById<TextView>(R.id.release_date).text = gameAppInfo.spredictPubDate

            val info: AppInfo = gameAppInfo.toAppInfo()
            with(findViewById<DownloadButton>(R.id.download)) {
                setData(info)
            }
        }
    }
}
