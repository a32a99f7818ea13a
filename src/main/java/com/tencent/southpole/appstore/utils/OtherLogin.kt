package com.tencent.southpole.appstore.utils

import android.content.Context
import android.view.View
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.utils.Utils.isQQAvailable
import com.tencent.southpole.common.utils.Utils.isWeixinAvailable
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.dialog.CustomDialog
import com.tencent.southpole.widgets.dialog.LoginDialog

object OtherLogin {
    /**
     * 展示第三方登录框
     * @param context 上下文
     */
    fun showOtherLoginDialog(context: Context) {
        Log.d("AccountRepository", "showOtherLoginDialog")
        // Each branch dismisses this login dialog before starting login or showing the install
        // prompt, so only one dialog is on screen at a time.
        val dialog = LoginDialog(context)
        dialog.setQQItemClick {
            //启动QQ登录
            if (isQQAvailable(context)) {
                AccountRepository.getInstance().loginByQQ()
                dialog.dismiss()
            } else {
                dialog.dismiss()
                // This local name shadows the outer login dialog, so dismiss inside the listener
                // below closes the install prompt, not the login dialog.
                val dialog =
                    CustomDialog(context)
                dialog.setDialogTitle("未安装QQ")
                dialog.setDialogContent("请下载安装QQ客户端后，再登录账号")
                dialog.setRightButtonTitle("去安装")
                dialog.setDialogRightButtonListener(View.OnClickListener {
                    // Opens the store detail page for the QQ package; dl=true is passed through to
                    // the router.
                    Router.handleScheme(context, "sppage://appdetail?pkgName=com.tencent.mobileqq&dl=true", false)
                    dialog.dismiss()
                })
                dialog.show()
            }
        }

        dialog.setPrivacyProtocolClick {
            // The policy link is carried inside the sppage scheme as the url_key parameter and
            // shown in an in-app web page titled by title_key.
            Router.handleScheme(context,"sppage://web?url_key=https://privacy.qq.com/&title_key=腾讯隐私政策")
            dialog.dismiss()
        }

        dialog.setWechatItemClick {
            if (isWeixinAvailable(context)){
                AccountRepository.getInstance().loginByWechat()
                dialog.dismiss()
            }else{
                dialog.dismiss()
                val dialog =
                    CustomDialog(context)
                dialog.setDialogTitle("未安装微信")
                dialog.setDialogContent("请下载安装微信客户端后，再登录账号")
                dialog.setRightButtonTitle("去安装")
                dialog.setDialogRightButtonListener(View.OnClickListener {
                    // Same install flow as QQ, pointing at the WeChat package.
                    Router.handleScheme(context, "sppage://appdetail?pkgName=com.tencent.mm&dl=true", false)
                    dialog.dismiss()
                })
                dialog.show()
            }
        }

        dialog.show()
    }
}
