/*
 * Shows a share sheet with two WeChat targets, Qzone and QQ, backed by SDK handles created once
 * per ShareUtils instance. Each target's click dismisses the sheet and asks Utils whether the
 * matching client is available. If it is, the click hands the title, summary, image and link to
 * the ShareDialog share method; if not, it shows an install prompt. The prompt's right button
 * routes to the app detail page for that client's package and then closes itself.
 */
package com.tencent.southpole.common.utils

import android.app.Activity
import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.dialog.CustomDialog
import com.tencent.southpole.widgets.dialog.ShareDialog
import com.tencent.tauth.Tencent

class ShareUtils(context: Context, appIdWeChat: String, appIdQQ: String) {

    // 微信
    private val wxApi: IWXAPI = WXAPIFactory.createWXAPI(context, appIdWeChat, false)

    // QQ
    private val tencentQQ: Tencent = Tencent.createInstance(appIdQQ, context)

    fun showShareDialogView(
        activity: Activity,
        shareTitle: String,
        shareSummary: String,
        shareImgUrl: String,
        shareTargetUrl: String,
    ) {
        Log.d("ShareUtils", "showShareDialogView")
        // The activity serves as the context for the availability checks and install prompts, and
        // is also passed to both QQ share calls.
        val dialog = ShareDialog(activity)
        val context = activity
        dialog.setWeZoneViewClick {
            dialog.dismiss()
            if (Utils.isWeixinAvailable(context)) {
                // The WeZone click passes true as the second argument and the Wechat click below
                // passes false; otherwise the two handlers are the same.
                dialog.shareToWeChat(wxApi, true, shareTitle, shareSummary, shareImgUrl, shareTargetUrl)
            } else {
                showWxInstall(context)
            }
        }

        dialog.setWechatViewClick {
            dialog.dismiss()
            if (Utils.isWeixinAvailable(context)) {
                dialog.shareToWeChat(wxApi, false, shareTitle, shareSummary, shareImgUrl, shareTargetUrl)
            } else {
                showWxInstall(context)
            }
        }

        dialog.setQZoneViewClick {
            dialog.dismiss()
            if (Utils.isQQAvailable(context)) {
                dialog.shareToQzone(tencentQQ, activity, shareTitle, shareSummary, shareImgUrl, shareTargetUrl)
            } else {
                showQQInstall(context)
            }
        }

        dialog.setQQViewClick {
            dialog.dismiss()
            if (Utils.isQQAvailable(context)) {
                dialog.shareToQQ(tencentQQ, activity, shareTitle, shareSummary, shareImgUrl, shareTargetUrl)
            } else {
                showQQInstall(context)
            }
        }
        // Nothing is shared until the user picks a target; only the handler for that target runs.
        dialog.show()
    }

    private fun showWxInstall(context: Context) {
        val dialog = CustomDialog(context)
        dialog.setDialogTitle("未安装微信")
        dialog.setDialogContent("请下载安装微信客户端后再操作")
        dialog.setRightButtonTitle("去安装")
        dialog.setDialogRightButtonListener {
            // The interpolation yields the query "dl=true", and the prompt is dismissed after
            // routing.
            Router.handleScheme(context, "sppage://appdetail?pkgName=com.tencent.mm&dl=${true}", false)
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showQQInstall(context: Context) {
        val dialog = CustomDialog(context)
        dialog.setDialogTitle("未安装QQ")
        dialog.setDialogContent("请下载安装QQ客户端后再操作")
        dialog.setRightButtonTitle("去安装")
        dialog.setDialogRightButtonListener {
            Router.handleScheme(context, "sppage://appdetail?pkgName=com.tencent.mobileqq&dl=${true}", false)
            dialog.dismiss()
        }
        dialog.show()
    }
}
