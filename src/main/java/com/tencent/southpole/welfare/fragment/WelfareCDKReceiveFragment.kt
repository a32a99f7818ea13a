/*
 * Requests the gifts passed to a receive dialog and shows the outcome in that dialog. When the
 * dialog is created, each gift becomes a WelfareInfo order, and all orders go out in one
 * GetWelfareReq. The LiveData reply is observed with this fragment as owner. Any success posts a
 * MessageEvent for other screens and shows the first result's CDK. Errors lead to a failure view
 * or to the login flow.
 */
package com.tencent.southpole.welfare.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle

import com.selrevo.method.call.lib.SensitiveInfoHookUtils
import com.tencent.southpole.common.model.api.ApiErrorResponse
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.download.utils.InstallUtils
import com.tencent.southpole.common.model.repositories.WelfareRepository
import com.tencent.southpole.common.model.vo.protocol.SPErrorCode
import com.tencent.southpole.common.report.UserActionReport
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.welfare.R
import com.tencent.southpole.widgets.dialog.CustomDialog

import java.io.IOException

import jce.southpole.GetWelfareReq
import jce.southpole.WelfareInfo
import jce.southpole.WelfareRsp

import org.greenrobot.eventbus.EventBus

class WelfareCDKReceiveFragment : WelfareReceiveFragment() {

    override fun onCreatedDialog(dialog: CustomDialog, savedInstanceState: Bundle?) {
        Log.d("WelfareReceiveFragment", "onCreatedDialog")
        showProgressLoading()
        // When gifts is null, no request is sent.
        gifts?.let { gifts ->
            val welfareOrders = arrayListOf<WelfareInfo>()
            gifts.forEach { gift -> welfareOrders.add(WelfareInfo(gift.source, gift.packageId, gift.packageType.toInt(), gift.policyType, gift.packageTitle)) }

            val req = GetWelfareReq(
                gid, "", 0, 0, 0,
                "",
                "",
                "",
                welfareOrders,
                packageName
            )
            // The observer is bound to this fragment's lifecycle, so a reply that arrives after
            // the fragment is destroyed is not delivered here.
            WelfareRepository.welfareService.getWelfare(req).observe(this) {
                when (it) {
                    is ApiSuccessResponse -> {
                        val welfareRspList = it.body.vecData
                        // The receive counts as a success when at least one result has ret 0, and
                        // only those results are passed on. For example, results with ret 0, 5 and
                        // 0 show success with two entries.
                        val retZeroList = welfareRspList.filter { it.ret == 0 }
                        if (retZeroList.isNotEmpty()) {
                            UserActionReport.reportWelfareGetSuccess(
                                "one",
                                packageName ?: "",
                                gameInfo?.name ?: "",
                                viewSource
                            )
                            showSuccessReceiveView(retZeroList)
                        } else {
                            // This point is reached only when no result has ret 0.
                            val retNotZeroList = welfareRspList.filter { it.ret != 0 }
                            val firstWelfare = retNotZeroList.firstOrNull()
                            // all is true on an empty list, so an empty vecData gives a null
                            // firstWelfare and a generic failure. If two failures share msg,
                            // helpText and helpUrl, the first is shown with its help. If they
                            // differ in any of these, null is passed and no single explanation is
                            // shown.
                            val allSame =
                                retNotZeroList.all { rsp -> rsp.msg == firstWelfare?.msg && rsp.helpText == firstWelfare?.helpText && rsp.helpUrl == firstWelfare?.helpUrl }
                            val welfare = if (allSame) firstWelfare else null
                            showFailReceiveView(welfare?.msg, welfare)
                        }
                    }
                    is ApiErrorResponse -> {
                        Log.e("WelfareReceiveFragment", "ERROR Get Welfare: $it")
                        // An IOException is treated as a network problem and gets its own fixed
                        // message.
                        if (it.error is IOException) {
                            showFailReceiveView("网络未连接，请稍后重试")
                        } else if (it.errorCode == SPErrorCode.RC_UNAUTHORIZED || it.errorCode == SPErrorCode.RC_NOT_LOGIN || it.errorCode == SPErrorCode.RC_INVALID_ACCESS_TOKEN) {
                            enterLoginProcedure()
                        } else {
                            showFailReceiveView()
                        }
                    }
                    else -> {
                        Log.e("WelfareReceiveFragment", "ERROR Get Welfare: $it")
                        showFailReceiveView()
                    }
                }
            }
        }
    }

    private fun showSuccessReceiveView(welfareResult: List<WelfareRsp>) {
        // Returns without posting an event or touching the dialog when isFail is set.
        if (isFail) {
            return
        }
        // The event is posted before the dialog check, so listeners such as the home game cards
        // update even when the dialog is gone.
        EventBus.getDefault().post(MessageEvent(gid, welfareResult))
        (activity as? IReceivedWelfare)?.onReceivedSuccessWelfare(welfareResult)
        val dialog = customDialog ?: return

        // Only the first successful result's CDK is shown, even when several gifts succeeded.
        val rsp = welfareResult.firstOrNull() ?: return

        // CDK Message
        dialog.setDialogContent(getString(R.string.cdk_success_desc, rsp.cdkey))
        dialog.setTitle(R.string.receive_success)

        // For an installed game the right button copies the CDK and launches the game. Otherwise
        // the right button is removed and only a confirm button is left.
        if (InstallUtils.isPackageInstalled(activity, packageName)) {
            dialog.setLeftButtonTitle(R.string.cancel)
            dialog.setRightButtonTitle(R.string.copy_cdk_and_open)
            dialog.setDialogRightButtonListener {
                val clipboard =
                    activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The CDK is read again from the first result, with an empty string when it is
                // null.
                val clip = ClipData.newPlainText(
                    "Copied Text",
                    welfareResult.firstOrNull()?.cdkey ?: ""
                )
                clipboard.setPrimaryClip(clip)
                enterGame()
                dismiss()
            }
        } else {
            dialog.setLeftButtonTitle(R.string.confirm)
            dialog.setRightButtonTitle(null)
        }
    }

    private fun enterGame() {
        // Without a package name, nothing is launched.
        val packageName = this.packageName ?: return
        startActivity(
            activity?.packageManager?.let {
                SensitiveInfoHookUtils.invokeGetLaunchIntentForPackage(
                    it,
                    packageName,
                    "com.tencent.southpole.welfare.fragment.WelfareCDKReceiveFragment.enterGame"
                )
            }
        )
    }
}
