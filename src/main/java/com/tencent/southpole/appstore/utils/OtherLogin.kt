/*
 * Shows the third-party login dialog and sets what each of its actions does. The QQ and WeChat
 * items log in through AccountRepository when that client is installed. Otherwise they replace the
 * login dialog with an install prompt, whose right button routes to that app's detail page with
 * dl=true. The privacy item opens a web page through Router.
 */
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
        val dialog = LoginDialog(context)
        dialog.setQQItemClick {
            //启动QQ登录
            if (isQQAvailable(context)) {
                AccountRepository.getInstance().loginByQQ()
                dialog.dismiss()
            } else {
                dialog.dismiss()
                // Each tap while QQ is missing builds a new install prompt.
                val installDialog =
                    CustomDialog(context)
                installDialog.setDialogTitle("未安装QQ")
                installDialog.setDialogContent("请下载安装QQ客户端后，再登录账号")
                installDialog.setRightButtonTitle("去安装")
                installDialog.setDialogRightButtonListener(View.OnClickListener {
                    Router.handleScheme(context, "sppage://appdetail?pkgName=com.tencent.mobileqq&dl=true", false)
                    installDialog.dismiss()
                })
                installDialog.show()
            }
        }

        dialog.setPrivacyProtocolClick {
            // The policy URL and the page title go to the web route as url_key and title_key query
            // values. The login dialog is then closed.
            Router.handleScheme(context,"sppage://web?url_key=https://privacy.qq.com/&title_key=腾讯隐私政策")
            dialog.dismiss()
        }

        dialog.setWechatItemClick {
            // This follows the same flow as the QQ item, but checks for and installs the WeChat
            // package.
            if (isWeixinAvailable(context)){
                AccountRepository.getInstance().loginByWechat()
                dialog.dismiss()
            }else{
                dialog.dismiss()
                val installDialog =
                    CustomDialog(context)
                installDialog.setDialogTitle("未安装微信")
                installDialog.setDialogContent("请下载安装微信客户端后，再登录账号")
                installDialog.setRightButtonTitle("去安装")
                installDialog.setDialogRightButtonListener(View.OnClickListener {
                    Router.handleScheme(context, "sppage://appdetail?pkgName=com.tencent.mm&dl=true", false)
                    installDialog.dismiss()
                })
                installDialog.show()
            }
        }

        // The dialog is shown only after all three click handlers are set.
        dialog.show()
    }
}
