/*
 * Shows a non-cancelable dialog for receiving gifts of one game, and keeps at most one live
 * instance in the companion's `instance` field. `newInstance` packs everything into the arguments
 * and picks the subclass from the first gift; `onCreate` reads the arguments back.
 * `onCreateDialog` then chooses among four paths: an install prompt, a deferred login, a loading
 * view, or a posted call to the subclass's `onCreatedDialog`. When there is no account, `onResume`
 * dismisses the dialog, registers a one-shot account observer and starts login. A changed account
 * reopens the dialog with `justLogin` set, and that dialog waits for a `GiftStatusEvent` with the
 * same gid before it continues or fails.
 */
package com.tencent.southpole.welfare.fragment

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.tencent.southpole.authenticatemanager.Authentication
import com.tencent.southpole.common.model.download.DownloadManager
import com.tencent.southpole.common.model.download.callback.DownloadStatus
import com.tencent.southpole.common.model.download.utils.InstallUtils
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.repositories.NetworkPackageRepository
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.model.vo.toAppInfo
import com.tencent.southpole.common.model.vo.welfare.jce.ext.GPassConstants
import com.tencent.southpole.common.model.vo.welfare.jce.ext.WelfareRspGiftStatus
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.EventBusUtils
import com.tencent.southpole.common.utils.ToastUtils
import com.tencent.southpole.common.utils.dp2px
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.welfare.R
import com.tencent.southpole.widgets.dialog.CustomDialog
import jce.southpole.GameInfo
import jce.southpole.Gift
import jce.southpole.WelfareRsp
import java.net.URLEncoder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class WelfareReceiveFragment : DialogFragment() {
    companion object {
        const val TAG = "WelfareReceiveFragment"
        const val PARAM_GIFTS = "gifts"
        const val PARAM_GID = "gid"
        const val PARAM_PKG_NAME = "pkg_name"
        const val PARAM_SOURCE = "source"
        const val PARAM_GAME_INFO = "game_info"
        const val PARAM_VIEW_SOURCE = "view_source"
        const val PARAM_RECEIVE_ALL = "receive_all"
        private const val PARAM_JUST_LOGIN = "just_login"

        /**
         * Every `newInstance` call dismisses this dialog before replacing it. `dismiss` and
         * `onDestroy` clear the field only while it still points at their own fragment, so an
         * older dialog going away never clears a newer one.
         */
        private var instance: WelfareReceiveFragment? = null
        /**
         * Holds the lone gift's packageId only when a dialog is rebuilt after login with exactly
         * one gift. Every other `newInstance` call resets it to null.
         */
        var pendingStatusGiftId: String? = null
        /**
         * Called before a login starts. It reopens an equivalent dialog once the account differs
         * from the one seen now. A null gift list is reopened as an empty one.
         */
        private fun pendingOnLogin(
            gid: Int,
            packageName: String?,
            gifts: ArrayList<Gift>?,
            source: Int,
            viewSource: String = "",
            isReceiveAll: Boolean = false,
            gameInfo: GameInfo? = null,
            activity: FragmentActivity
        ) {
            // The snapshot is taken before `observe`. The value LiveData replays to a new observer
            // therefore equals it and does not reopen the dialog straight away.
            val oldAccount = AccountRepository.getInstance().currentAccount.value
            // Reopen the dialog once another account or a new ticket shows up, and only that once
            val accountLiveData = AccountRepository.getInstance().currentAccount
            accountLiveData.observe(activity, object : Observer<Authentication> {
                override fun onChanged(account: Authentication?) {
                    // Null accounts are ignored. A change of either userId or ticket counts, so
                    // logging in again as the same user with a fresh ticket also reopens the
                    // dialog. The observer removes itself first, so it fires at most once.
                    if (account != null && (account.userId != oldAccount?.userId || account.ticket != oldAccount?.ticket)) {
                        accountLiveData.removeObserver(this)
                        // `justLogin` = true makes the new dialog show loading and wait for a
                        // gift-status event, instead of running the subclass flow at once.
                        newInstance(gid, packageName, gifts ?: arrayListOf(), source, viewSource, isReceiveAll, gameInfo, true)
                            .show(activity.supportFragmentManager, "welfare")
                    }
                }
            })
        }

        /**
         * Public entry point. It always builds a dialog with `justLogin` false.
         */
        fun newInstance(
            gid: Int,
            packageName: String?,
            gifts: ArrayList<Gift>,
            source: Int,
            viewSource: String = "",
            isReceiveAll: Boolean = false,
            gameInfo: GameInfo?
        ): WelfareReceiveFragment {
            return newInstance(gid, packageName, gifts, source, viewSource, isReceiveAll, gameInfo, false)
        }

        private fun newInstance(
            gid: Int,
            packageName: String?,
            gifts: ArrayList<Gift>,
            source: Int,
            viewSource: String = "",
            isReceiveAll: Boolean = false,
            gameInfo: GameInfo?,
            justLogin: Boolean
        ): WelfareReceiveFragment {
            // Closes any dialog still shown before the new one takes the `instance` slot.
            instance?.dismissAllowingStateLoss()
            // A first gift with roleType 1 selects the CDK variant. An empty list or any other
            // roleType selects the XY variant.
            val fragment = if (gifts.firstOrNull()?.roleType?.toInt() == 1) {
                WelfareCDKReceiveFragment()
            } else {
                WelfareXYReceiveFragment()
            }
            if (justLogin && gifts.size == 1) {
                pendingStatusGiftId = gifts[0].packageId
            } else {
                pendingStatusGiftId = null
            }
            instance = fragment
            fragment.arguments = Bundle().apply {
                putInt(PARAM_GID, gid)
                putInt(PARAM_SOURCE, source)
                putBoolean(PARAM_JUST_LOGIN, justLogin)
                putBoolean(PARAM_RECEIVE_ALL, isReceiveAll)
                // The gifts are copied into a new list, so later changes to the caller's list do
                // not reach the arguments.
                putSerializable(PARAM_GIFTS, arrayListOf(*(gifts.toTypedArray())))
                // A null package name is stored as an empty string. `onCreate` therefore reads
                // back a non-null value whenever arguments exist.
                putString(PARAM_PKG_NAME, packageName ?: "")
                putString(PARAM_VIEW_SOURCE, viewSource)
                putSerializable(PARAM_GAME_INFO, gameInfo)
            }
            return fragment
        }
    }
    protected var gid = 0
    protected var gifts: ArrayList<Gift>? = null
    protected var packageName: String? = null
    protected var gameInfo: GameInfo? = null
    protected var source = 0
    protected var isFail = false
    protected var isReceiveAll = false
    protected var viewSource: String = ""

    var customDialog: CustomDialog? = null

    private var justLogin = false
    private var needLogin = false

    abstract fun onCreatedDialog(customDialog: CustomDialog, savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments Bundle falls back to 0, false or null for each field.
        gid = arguments?.getInt(PARAM_GID) ?: 0
        source = arguments?.getInt(PARAM_SOURCE) ?: 0
        justLogin = arguments?.getBoolean(PARAM_JUST_LOGIN) ?: false
        isReceiveAll = arguments?.getBoolean(PARAM_RECEIVE_ALL) ?: false
        @Suppress("UNCHECKED_CAST")
        gifts = arguments?.getSerializable(PARAM_GIFTS) as? ArrayList<Gift>
        packageName = arguments?.getString(PARAM_PKG_NAME)
        gameInfo = arguments?.getSerializable(PARAM_GAME_INFO) as? GameInfo
        // The value was stored with `putString`. A String is Serializable, so this cast returns
        // it; anything else falls back to "".
        viewSource = arguments?.getSerializable(PARAM_VIEW_SOURCE) as? String ?: ""
        EventBusUtils.safeRegister(this, this)
    }

    /**
     * Ignores events that arrive before the dialog exists, after detach, without gifts, or for
     * another gid. With one gift it checks only that gift; with several it requires the same set
     * of packageIds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveGiftStatus(e: GiftStatusEvent) {
        Log.d(TAG, "onReceiveGiftStatus $e")
        val customDialog = customDialog ?: return
        if (isDetached) {
            return
        }
        val gifts = gifts ?: return
        if (e.gid != gid) {
            return
        }
        if(gifts.size <= 1) {
            val gift = (gifts.first())
            // Matches by packageId. A gift missing from the event means the offer changed, so the
            // dialog closes with a toast.
            val mayConformGift = e.gifts.firstOrNull { it.packageId == gift.packageId }
            if (mayConformGift != null) {
                customDialog.show()
                // Not receivable: the failure view. Receivable after login: the subclass flow runs
                // now, since `onCreateDialog` only showed loading. Receivable otherwise: the
                // dialog is just shown again.
                if (mayConformGift.giftStatus != WelfareRspGiftStatus.GIFT_STATUS_CAN_RECEIVE) {
                    showFailReceiveView(getString(R.string.gift_not_conform_condition))
                } else if (justLogin) {
                    onCreatedDialog(customDialog, null)
                }
            } else {
                Log.e(TAG, "not found same giftId(${gift.packageId}) after login: $e")
                ToastUtils.showLongToast(R.string.gift_changed_toast)
                instance = null
                dismiss()
            }
            return
        }
        // Set comparison ignores order and duplicates. Old [a,b] against new [b,a] passes; old
        // [a,b] against new [a,c] dismisses the dialog.
        val oldGiftIds = gifts.map { it.packageId }.toSet()
        val newGiftIds = e.gifts.map { it.packageId }.toSet()
        if (oldGiftIds != newGiftIds) {
            Log.e(TAG, "gifts changed $oldGiftIds $newGiftIds")
            ToastUtils.showLongToast(R.string.gift_changed_toast)
            instance = null
            dismiss()
            return
        }
        // With several gifts, the subclass flow reruns whether or not this dialog followed a
        // login.
        customDialog.show()
        onCreatedDialog(customDialog, null)
    }
    data class MessageEvent(val gid: Int, val welfareResult: List<WelfareRsp>)
    data class GiftStatusEvent(val gid: Int, val gifts: List<Gift>)

    /**
     * Switches the dialog to a failure state and sets `isFail`, which turns later
     * `showLoadingView` and `showProgressLoading` calls into no-ops. A null msg gives the generic
     * "no gift" title and text instead of the failure layout.
     */
    protected open fun showFailReceiveView(
        msg: String? = null,
        welfareResp: WelfareRsp? = null
    ) {
        Log.d(TAG, "showFailReceiveView")
        isFail = true
        val helpText = welfareResp?.helpText
        val helpUrl = welfareResp?.helpUrl
        val helpTitle = welfareResp?.helpTitle ?: ""
        /**
         * Without a response, giftStatus is 0 and the "receive ended" title is never swapped in.
         */
        val giftStatus = welfareResp?.giftStatus ?: 0

        customDialog?.apply {
            if (msg != null) {
                hideDialogTitle()
                setDialogContentView(R.layout.dialog_fail_receive)
                findViewById<TextView>(R.id.tips).text = msg
                if (giftStatus == WelfareRspGiftStatus.GIFT_STATUS_RECEIVE_END) {
                    findViewById<TextView>(R.id.textView36).text = getString(R.string.regret_receive)
                }
                if (helpText?.isNotEmpty() == true) {
                    findViewById<TextView>(R.id.help_text).apply {
                        text = helpText
                        // The help text becomes a link only when a URL exists. A click dismisses
                        // the dialog, then opens an sppage web route whose url and title are
                        // URL-encoded as UTF-8.
                        if (helpUrl.isNullOrEmpty().not()) {
                            setOnClickListener {
                                instance = null
                                this@WelfareReceiveFragment.dismiss()
                                val url = "sppage://web?url_key=${URLEncoder.encode(helpUrl, "UTF-8")}" +
                                        "&title_key=${URLEncoder.encode(helpTitle, "UTF-8")}"
                                context?.let { Router.handleScheme(it, url) }
                            }
                        }
                    }
                } else {
                    findViewById<TextView>(R.id.help_text).visibility = View.GONE
                }

            } else {
                setDialogTitle(R.string.receive_no_gift)
                setDialogContent(getString(R.string.back_to_gift_home_tip))
            }
            // Both layouts end with a single confirm button on the left.
            setRightButtonTitle(null)
            setLeftButtonTitle(R.string.confirm)
        }
    }

    /**
     * Replaces the content with a spinner and a cancel button. The spinner makes one turn per
     * second, repeated 10000 times (about 2.8 hours).
     */
    protected fun showLoadingView() {
        Log.d(TAG, "showLoadingView")
        if (isFail) {
            return
        }
        customDialog?.apply {
            hideDialogTitle()
            setDialogContentView(R.layout.dialog_loading)
            setLeftButtonTitle(R.string.cancel)
            setRightButtonTitle(null)

            val loading = ObjectAnimator.ofFloat(
                findViewById<ImageView>(R.id.image_view),
                "rotation",
                0F,
                360F
            ).apply {
                interpolator = LinearInterpolator()
                duration = 1000L
                repeatCount = 10000
            }
            loading.start()
        }
    }

    /**
     * Shows a bar that runs from 0 to 100 over 10 s, slowing near the end. There are no buttons,
     * and outside touches do not cancel, so only code can close this state.
     */
    protected fun showProgressLoading() {
        Log.d(TAG, "showProgressLoading")
        if (isFail) {
            return
        }
        customDialog?.apply {
            setCanceledOnTouchOutside(false)
            hideDialogTitle()
            setDialogContentView(R.layout.dialog_loading_progress)
            setLeftButtonTitle(null)
            setRightButtonTitle(null)

            ObjectAnimator.ofInt(
                findViewById<ProgressBar>(R.id.progressBar),
                "progress",
                0,
                100
            ).apply {
                interpolator = DecelerateInterpolator()
                duration = 10 * 1000L
            }.start()
        }
    }

    /**
     * Posts made through this handler run after `onCreateDialog` has returned the dialog, so
     * subclasses set up a dialog that already exists.
     */
    private val handler = Handler()

    /**
     * Final, so every subclass goes through the install, login and justLogin checks. Subclasses
     * only supply `onCreatedDialog`.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Log.d(TAG, "onCreateDialog")
        val customDialog = CustomDialog(activity!!).apply {
            setCancelable(false)
            this@WelfareReceiveFragment.customDialog = this
            setDialogTitle("")
            setDialogContent("")
        }

        // Gifts from the GPass source skip the installed check; all other sources require the
        // package to be installed.
        if (InstallUtils.isPackageInstalled(activity, packageName).not() && source != GPassConstants.GIFT_SOURCE_GPASS) {
            customDialog.apply {
                hideDialogTitle()
                setDialogContent(R.string.need_install_to_receive_welfare)
                if (gameInfo != null) {
                    setRightButtonTitle(getString(R.string.install))
                    setDialogRightButtonListener {
                        // Conditions are checked again at click time. The download starts only if
                        // the game is still missing and not already installing, and the dialog
                        // closes either way.
                        if (packageName != null && InstallUtils.isPackageInstalled(activity, packageName)
                                .not() && source != GPassConstants.GIFT_SOURCE_GPASS
                            && NetworkPackageRepository.getInstance().getPackageDownloadStatus(packageName!!) != DownloadStatus.STATUS_INSTALLING
                        ) {
                            DownloadManager.getInstance().startDownload(gameInfo!!.toAppInfo())
                        }
                        this@WelfareReceiveFragment.dismiss()
                    }
                }
            }
        } else if (AccountRepository.getInstance().currentAccount.value == null) {
            // The dialog is returned blank. `onResume` closes it and starts login, since login
            // needs the activity.
            needLogin = true
        } else if (justLogin) {
            handler.post {
                showLoadingView()
            }
        } else {
            handler.post {
                onCreatedDialog(customDialog, savedInstanceState)
            }
        }
        return customDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The observer is registered before `uniLogin`, so an account change produced by login cannot
     * be missed.
     */
    override fun onResume() {
        super.onResume()
        if (needLogin) {
            val activity = activity ?: return
            instance = null
            this.dismiss()
            pendingOnLogin(gid, packageName, gifts, source, viewSource, isReceiveAll, gameInfo, activity)
            AccountRepository.getInstance().uniLogin(activity)
        }
    }

    /**
     * 直接触发登录流程。登录完成后，接着进行礼品状态刷新，或领取。
     */
    fun enterLoginProcedure() {
        val activity = activity ?: return
        instance = null
        this.dismiss()
        ToastUtils.showShortToast(R.string.login_expired_tips)
        pendingOnLogin(gid, packageName, gifts, source, viewSource, isReceiveAll, gameInfo, activity)
        AccountRepository.getInstance().handleAuthExpired(BaseApplication.getApplication().currentActivity)
    }

    /**
     * Clears the slot only if it still holds this fragment, for the same reason as in `dismiss`.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (instance == this) {
            instance = null
        }
    }

    override fun dismiss() {
        if (instance == this) {
            instance = null
        }
        super.dismiss()
    }

    /**
     * Ignores the parent's height spec and caps the list at 284 dp (`AT_MOST`), so a long gift
     * list scrolls inside the dialog.
     */
    class DialogRecyclerView : RecyclerView {
        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
        )

        constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

        constructor(context: Context) : this(context, null)

        override fun onMeasure(widthSpec: Int, heightSpec: Int) {

            super.onMeasure(
                widthSpec,
                MeasureSpec.makeMeasureSpec(dp2px(284), MeasureSpec.AT_MOST)
            )
        }
    }

    interface IReceivedWelfare{
        fun onReceivedSuccessWelfare(welfares:List<WelfareRsp>)
    }
}
