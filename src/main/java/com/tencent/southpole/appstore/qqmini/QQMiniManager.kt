/*
 * Connects the app store's account system with the QQ mini-app SDK. init starts the SDK, mirrors
 * the current account into preferences and registers a restart broadcast receiver. Each account
 * emission stores the serialized Authentication under "qq_authentication" and then fetches raw
 * tokens; requestRawToken saves them as "pay_token"/"access_token" and passes them to
 * MiniSDK.setLoginInfo. The companion's login paths (hint dialog, uniLogin, relogin) read those
 * stored keys through sendLoginResult to answer SDK callbacks, then stop all mini apps and reopen
 * the game through openMiniApp, which also records a usage row.
 */
package com.tencent.southpole.appstore.qqmini

import android.app.Activity
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.KeyEvent

import com.selrevo.method.call.lib.SensitiveInfoHookUtils
import com.github.salomonbrys.kotson.fromJson
import com.tencent.qqmini.sdk.MiniSDK
import com.tencent.qqmini.sdk.launcher.core.proxy.AsyncResult
import com.tencent.qqmini.sdk.launcher.core.proxy.MiniGameProxy
import com.tencent.qqmini.sdk.launcher.core.proxy.SenderListener
import com.tencent.qqmini.sdk.launcher.model.AccountInfo
import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo
import com.tencent.qqmini.sdk.launcher.model.OpenSdkLoginInfo
import com.tencent.southpole.accountmanager.RawTokenListener
import com.tencent.southpole.accountmanager.SpAccount
import com.tencent.southpole.appstore.activity.AppDetailActivity
import com.tencent.southpole.appstore.activity.LoginActivity
import com.tencent.southpole.appstore.utils.PreferenceHelper
import com.tencent.southpole.authenticatemanager.Authentication
import com.tencent.southpole.common.model.api.ApiEmptyResponse
import com.tencent.southpole.common.model.api.ApiErrorResponse
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.model.api.ApiSuccessResponse
import com.tencent.southpole.common.model.download.DownloadDataBase
import com.tencent.southpole.common.model.extentions.observeOnce
import com.tencent.southpole.common.model.qqmini.MiniAppUsageInfo
import com.tencent.southpole.common.model.repositories.AccountRepository
import com.tencent.southpole.common.model.repositories.LoginStatusCallback
import com.tencent.southpole.common.model.vo.MiniAppItem
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.GsonUtils
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.dialog.CustomDialog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import jce.southpole.SendToMiniPlatformReq

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONException

/**
 * Single shared instance reached through get(); it holds only the application context, and all
 * other logic lives in the companion.
 */
class QQMiniManager private constructor() {

    /**
     * Assigned in init; observeAccount's callback passes it to requestRawToken, so it must be set
     * before the observer is registered.
     */
    private lateinit var mContext: Context

    /**
     * Order matters: LiveData's observeForever delivers an already-present account at once, so
     * mContext must be assigned before observeAccount runs.
     */
    fun init() {
        mContext = BaseApplication.getApplication()
        MiniSDK.init(mContext)
        MiniSDK.preloadMiniApp(mContext)
        observeAccount()
        registerReceiver(mContext)
    }

    /**
     * Listens for ACTION_RESTART_MINIAPP. accountRelogin sends it restricted to this package, and
     * on Android 13+ the receiver is registered as not exported.
     */
    private fun registerReceiver(context: Context) {
        Log.d(TAG, "registerReceiver")
        val broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                Log.d(TAG, "onReceiver. $intent")
                // Broadcasts without a MiniAppInfo under "appinfo" are dropped here, before the
                // action is even checked.
                val miniAppItem = intent?.getParcelableExtra<MiniAppInfo>("appinfo")
                Log.d(TAG, "onReceiver, appInfo = $miniAppItem")
                if (miniAppItem == null) {
                    Log.d(TAG, "onReceiver, parameter invalid.")
                    return
                }
                if (intent?.action.equals(ACTION_RESTART_MINIAPP)) {
                    Log.d(TAG, "broadcastReceiver relogin")
                    // Restarts on whatever activity the application reports as current;
                    // restartMiniGame stops every mini app before reopening this one.
                    val activity = BaseApplication.getApplication().currentActivity
                    restartMiniGame(activity, miniAppItem)
                } else {
                    Log.d(TAG, "nothing.")
                }
            }
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_RESTART_MINIAPP)
        // The RECEIVER_NOT_EXPORTED flag exists only from API 33 (TIRAMISU); older releases use
        // the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(broadcastReceiver, intentFilter)
        }
    }

    /**
     * observeForever keeps this active for the whole process, independent of any lifecycle owner.
     * A non-null account is stored with spGson so getAuthentication can parse it back with the
     * same Gson, then its tokens are refreshed. A null account clears the authentication and both
     * tokens, so later sendLoginResult calls return early.
     */
    private fun observeAccount() {
        AccountRepository.getInstance().currentAccount.observeForever {
            if (it != null) {
                val authenticationJson = GsonUtils.spGson.toJson(it)
                Log.d(TAG, "observeAccount it = $authenticationJson")
                PreferenceHelper.getInstance().put("qq_authentication", authenticationJson)

                requestRawToken(mContext)
            } else {
                Log.d(TAG, "observeAccount it = $it")
                PreferenceHelper.getInstance().remove("qq_authentication")
                PreferenceHelper.getInstance().remove("pay_token")
                PreferenceHelper.getInstance().remove("access_token")
            }
        }
    }

    companion object {
        const val LAUNCH_LOGIN_DIALOG = 101

        /**
         * Created on the first getInstance call and kept for the rest of the process.
         */
        private var instance: QQMiniManager? = null
        private val TAG = QQMiniManager::class.java.simpleName
        val ACTION_RESTART_MINIAPP = "com.tencent.southpole.appstore.qqmini.restart"
        private val USERCENTER_PKG_NAME = "com.tencent.southpole.usercenter"

        /**
         * Looked up from the host package's icon on every access; nothing is cached.
         */
        val appIcon: Drawable
            get() {
                val pkgName = BaseApplication.getApplication().packageName
                return BaseApplication.getApplication().packageManager.getApplicationIcon(pkgName)
            }

        private fun getInstance(): QQMiniManager? {
            if (instance == null) {
                instance = QQMiniManager()
            }
            return instance
        }

        fun get(): QQMiniManager {
            // getInstance assigns instance before returning it, so the non-null assertion holds.
            return getInstance()!!
        }

        fun getAuthentication(): Authentication? {
            // A missing key falls back to "", and a blank string yields null; anything else is
            // parsed with the same spGson that observeAccount used to write it.
            val json = PreferenceHelper.getInstance().getString("qq_authentication", "")
            return if (json.isNullOrBlank()) null else GsonUtils.spGson.fromJson(json)
        }

        /**
         * The right button logs in through uniLogin. The left button and back both set
         * "payment_minigame_need_remind" to true and open the game without logging in.
         * restartMiniGame removes that flag again after a successful login.
         */
        fun showLoginHintDialog(activity: Activity, appInfo: MiniAppItem, result: AsyncResult?) {
            Log.d(TAG, "showLoginHintDialog context=$activity.")
            val mCustomDialog = CustomDialog(activity)
            mCustomDialog.setDialogContent("为避免游戏存档丢失，请先登录")
            mCustomDialog.setDialogTitle("登录提示")
            mCustomDialog.setRightButtonTitle("登录")
            mCustomDialog.setLeftButtonTitle("继续游戏")
            mCustomDialog.setDialogRightButtonListener {
                accountUniLogin(activity, appInfo, result)
                mCustomDialog.dismiss()
            }
            mCustomDialog.setDialogLeftButtonListener {
                PreferenceHelper.getInstance().put("payment_minigame_need_remind", true)
                openMiniApp(activity, appInfo)
                mCustomDialog.dismiss()
            }
            // Matching ACTION_UP with repeatCount 0 fires once per back press rather than on
            // key-down or auto-repeat. Returning false lets the dialog's own back handling run as
            // well.
            mCustomDialog.setOnKeyListener { dialog, keyCode, event ->
                if (event?.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK &&// 判断按下的是否为返回键
                        event.repeatCount == 0) {
                    PreferenceHelper.getInstance().put("payment_minigame_need_remind", true)
                    openMiniApp(activity, appInfo)
                    dialog?.dismiss()
                }
                false
            }
            mCustomDialog.show()
        }

        /**
         * LoginActivity gets the ResultReceiver through extras under "result_receiver". The
         * main-looper Handler makes onReceiveResult run on the main thread, where restartMiniGame
         * can start activities.
         */
        fun launcherLoginActivityForResult(activity: Activity, appInfo: MiniAppItem, result: AsyncResult?) {
            val intent = Intent(activity, LoginActivity::class.java)
            val args = Bundle()
            val handler = Handler(Looper.getMainLooper())
            val resultReceiver = object : ResultReceiver(handler) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    super.onReceiveResult(resultCode, resultData)
                    Log.d(TAG, "onReceiveResult code=$resultCode, result=$result")
                    // Result code 0 means success. Any other code reports false to the SDK and
                    // leaves the running game untouched.
                    if (resultCode != 0) {
                        result?.onReceiveResult(false, null)
                        return
                    }
                    result?.let { sendLoginResult(it) }
                    restartMiniGame(activity, appInfo)
                }
            }
            args.putParcelable("result_receiver", resultReceiver)
            intent.putExtras(args)
            activity.startActivity(intent)
        }

        /**
         * On success the SDK callback gets the stored tokens before the game is restarted. On
         * failure only a false result is reported and nothing is restarted.
         */
        private fun accountUniLogin(activity: Activity, appInfo: MiniAppItem, result: AsyncResult?) {
            AccountRepository.getInstance().uniLogin(activity, object : LoginStatusCallback {
                override fun onLoginStatus(success: Boolean) {
                    if (success) {
                        Log.d(TAG, "onLoginStatus success")
                        result?.let {
                            sendLoginResult(it)
                        }
                        restartMiniGame(activity, appInfo)
                    } else {
                        result?.onReceiveResult(false, null)
                    }
                }
            })
        }

        fun accountRelogin(activity: Activity, result: MiniGameProxy.TokenRefreshCallback?) {
            // This observer is registered with observeForever; AccountObserver removes itself on
            // the first non-null account emission, so each call triggers sendLoginResult and the
            // restart broadcast at most once.
            val observer = AccountObserver {
                Log.d(TAG, "observer $it, result=$result")
                if (it != null) {
                    result?.let {
                        // The token read happens 500 ms after the account emission.
                        // observeAccount's requestRawToken writes the tokens asynchronously, so
                        // what sendLoginResult finds depends on that write having finished.
                        GlobalScope.launch {
                            delay(500)
                            sendLoginResult(result)
                            val intent = Intent(ACTION_RESTART_MINIAPP)
                            // setPackage limits delivery to this app, which the not-exported
                            // receiver in registerReceiver requires.
                            intent.setPackage(activity.packageName)
                            val args = Bundle()
                            intent.putExtras(args)
                            activity.sendBroadcast(intent)
                        }
                    }
                }
            }
            // The observer is registered before handleAuthExpired so the account change it
            // triggers is not missed. If currentAccount already holds a non-null value, LiveData
            // delivers it immediately.
            AccountRepository.getInstance().currentAccount.observeForever(observer)
            AccountRepository.getInstance().handleAuthExpired(activity)
        }

        /**
         * stopAllMiniApp makes the game start fresh with the new login info instead of resuming.
         * Removing the remind flag records that the user has now logged in.
         */
        private fun restartMiniGame(activity: Activity, appInfo: MiniAppItem) {
            Log.d(TAG, "restartMiniGame.")
            MiniSDK.stopAllMiniApp(activity.applicationContext, true)
            PreferenceHelper.getInstance().remove("payment_minigame_need_remind")
            openMiniApp(activity, appInfo)
        }

        /**
         * Converts the broadcast's MiniAppInfo into a MiniAppItem, copying only id, name, icon and
         * link. paymentState keeps whatever MiniAppItem() sets, and openMiniApp's user-center
         * check reads that value.
         */
        private fun restartMiniGame(activity: Activity, appInfo: MiniAppInfo) {
            Log.d(TAG, "restartMiniGame.")
            MiniSDK.stopAllMiniApp(activity.applicationContext, true)
            PreferenceHelper.getInstance().remove("payment_minigame_need_remind")
            val miniAppItem = MiniAppItem()
            miniAppItem.appId = appInfo.appId
            miniAppItem.appName = appInfo.name
            miniAppItem.appIcon = appInfo.iconUrl
            miniAppItem.appLink = appInfo.link
            openMiniApp(activity, miniAppItem)
        }

        /**
         * Nothing is sent when there is no stored authentication or both tokens are empty; in that
         * case the callback is never invoked. For example, pay_token "" with access_token set
         * still proceeds. The login info travels as a Parcelable under "KEY_OPENSDKINFO".
         */
        private fun sendLoginResult(result: MiniGameProxy.TokenRefreshCallback?) {
            val authentication = getAuthentication()
            val payToken = PreferenceHelper.getInstance().getString("pay_token", "")
            val accessToken = PreferenceHelper.getInstance().getString("access_token", "")
            Log.d(TAG, "get pay_token present=${!payToken.isNullOrEmpty()}, access_token present=${!accessToken.isNullOrEmpty()}")
            Log.d(TAG, "sendLoginResult. payToken present=${!payToken.isNullOrEmpty()}, accessToken present=${!accessToken.isNullOrEmpty()}")
            if (authentication == null || payToken!!.isEmpty() && accessToken!!.isEmpty()) {
                return
            }
            val loginInfo = OpenSdkLoginInfo()
            // QQ accounts map to login type 2 and WeChat accounts to 1, through getLoginType.
            loginInfo.loginType = getLoginType(authentication.accountType)
            loginInfo.payOpenId = authentication.openId
            loginInfo.payOpenKey = payToken
            loginInfo.payAccessToken = accessToken
            loginInfo.appId = getAppId(authentication)
            try {
                Log.d(TAG, "sendLoginResult. onReceiveResult")
                val bundle = Bundle()
                bundle.putParcelable("KEY_OPENSDKINFO", loginInfo)
                result?.notifyResult(true, bundle)
            } catch (e: JSONException) {
                e.printStackTrace()
                result?.notifyResult(false, null)
            }

        }

        /**
         * Same checks as the TokenRefreshCallback variant, but the login info is delivered as
         * JSON. The JSONException handler covers the toLoginInfoJson conversion and reports false.
         */
        private fun sendLoginResult(result: AsyncResult?) {
            val authentication = getAuthentication()
            val payToken = PreferenceHelper.getInstance().getString("pay_token", "")
            val accessToken = PreferenceHelper.getInstance().getString("access_token", "")
            Log.d(TAG, "get pay_token present=${!payToken.isNullOrEmpty()}, access_token present=${!accessToken.isNullOrEmpty()}")
            Log.d(TAG, "sendLoginResult. payToken present=${!payToken.isNullOrEmpty()}, accessToken present=${!accessToken.isNullOrEmpty()}")
            if (authentication == null || payToken!!.isEmpty() && accessToken!!.isEmpty()) {
                return
            }
            val loginInfo = OpenSdkLoginInfo()
            loginInfo.loginType = getLoginType(authentication.accountType)
            loginInfo.payOpenId = authentication.openId
            loginInfo.payOpenKey = payToken
            loginInfo.payAccessToken = accessToken
            loginInfo.appId = getAppId(authentication)
            try {
                Log.d(TAG, "sendLoginResult. onReceiveResult")
                result?.onReceiveResult(true, loginInfo.toLoginInfoJson())
            } catch (e: JSONException) {
                e.printStackTrace()
                result?.onReceiveResult(false, null)
            }

        }

        /**
         * Payment games (paymentState 1) with an outdated user center show the upgrade dialog
         * instead of launching. linkType is only logged.
         */
        fun openMiniApp(activity: Activity, miniAppItem: MiniAppItem?, linkType: Int = 0) {
            if (miniAppItem != null && miniAppItem.paymentState == 1 &&
                    compareUserCenterPackageVersion(BaseApplication.getApplication().applicationContext)) {
                showUserCenterUpdateDialog(activity)
                return
            }
            // A non-blank appLink takes precedence over appId. When miniAppItem is null,
            // isNullOrBlank is true, so control falls to startMiniAppById with a null id.
            if (miniAppItem?.appLink.isNullOrBlank() == false) {
                Log.d(TAG, "linkType=" + linkType + ", appLink = " + miniAppItem?.appLink)
                MiniSDK.startMiniAppByLink(activity, miniAppItem?.appLink)
            } else {
                Log.d(TAG, "appId = " + miniAppItem?.appId)
                MiniSDK.startMiniAppById(activity, miniAppItem?.appId)
            }
            // A usage row is written only when appId is non-empty. It is stamped with the current
            // time and inserted on the IO dispatcher so the main thread does not touch the
            // database.
            if (miniAppItem?.appId.isNullOrEmpty()) return
            val miniAppUsageInfo = MiniAppUsageInfo()
            miniAppUsageInfo.appId = miniAppItem?.appId.toString()
            miniAppUsageInfo.latestStartTime = System.currentTimeMillis()
            GlobalScope.launch(Dispatchers.IO) {
                DownloadDataBase.getInstance(activity).getMiniAppUsageDao().insert(miniAppUsageInfo)
            }
        }

        /**
         * Forwards the SDK's request bytes to sendToMiniPlatform and answers through listener.
         * Success replies with code 0 and the body, an error with its errorCode and message, and
         * an empty response with -1. The Observable's subscriber only logs, so listener is the
         * real consumer of the reply.
         */
        fun sendData(requestData: ByteArray, listener: SenderListener) {
            Observable.create<String> { emitter ->
                ApiRepository.getAppStoreService().sendToMiniPlatform(SendToMiniPlatformReq(requestData))
                        .observeOnce { response ->
                            Log.d(TAG, "requestData = $requestData, sendData = $response")
                            if (response is ApiSuccessResponse) {
                                Log.d(TAG, "ApiSuccessResponse data = $response")
                                listener.onReply(0, response.body, null)
                                emitter.onNext(response.body?.toString() ?: "")
                                emitter.onComplete()
                            } else if (response is ApiErrorResponse) {
                                Log.d(TAG, "ApiErrorResponse ret = ${response.errorCode}, errormsg = ${response.errorMessage}")
                                listener.onReply(response.errorCode, null, response.errorMessage)
                                // A null error is replaced by a bare Throwable because
                                // emitter.onError needs a non-null value.
                                emitter.onError(response.error ?: Throwable())
                            } else if (response is ApiEmptyResponse) {
                                Log.d(TAG, "ApiEmptyResponse")
                                listener.onReply(-1, null, "no request data")
                                emitter.onComplete()
                            }
                        }
            }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                Log.d(TAG, "sendData onSuccess  $it")
                            },
                            { e ->
                                Log.d(TAG, "sendData onError $e")
                            }
                    )
        }

        /**
         * Kills every process running under this app's uid except the calling process itself. The
         * process list comes through SensitiveInfoHookUtils, tagged with the caller's name, and a
         * null list kills nothing.
         */
        fun killMiniProcess(activity: Activity) {
            val curuid = android.os.Process.myUid()
            val selfpid = android.os.Process.myPid()
            val activityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val appProcessList = SensitiveInfoHookUtils.invokeGetRunningAppProcesses(activityManager,
                    "com.tencent.southpole.appstore.qqmini.QQMiniManager\$Companion.killMiniProcess")

            if (appProcessList != null) {
                for (processInfo in appProcessList) {
                    if (processInfo.uid == curuid && processInfo.pid != selfpid) {
                        android.os.Process.killProcess(processInfo.pid)
                    }
                }
            }
        }

        /**
         * Returns true only when the user-center package is installed with versionCode below
         * 1130000: 1129999 gives true, 1130000 gives false. When the package is not installed the
         * result is false, so openMiniApp launches normally.
         */
        private fun compareUserCenterPackageVersion(context: Context?): Boolean {
            if (context == null) return false
            try {
                val packageInfo = context.packageManager.getPackageInfo(USERCENTER_PKG_NAME, 0)
                Log.d(TAG, "compareUserCenterPackageVersion version = " + packageInfo.versionCode)
                return packageInfo.versionCode < 1130000
            } catch (e: PackageManager.NameNotFoundException) {
                Log.d(TAG, "updateUserCenterPackageVersion", e)
            }
            return false
        }
        /**
         * The dialog has only a right button, which opens AppDetailActivity for the user-center
         * package with "dl" set to "true".
         */
        private fun showUserCenterUpdateDialog(context: Context?) {
            if (context == null) return
            val mCustomDialog = CustomDialog(context!!)
            mCustomDialog.setDialogTitle("账号升级")
            mCustomDialog.setDialogContent("您当前应用市场账号版本过低，请先升级后再进行游戏。")
            mCustomDialog.setRightButtonTitle("升级")
            mCustomDialog.setDialogRightButtonListener {
                Log.d(TAG, "showUserCenterUpdateDialog 升级")
                val intent = Intent(context, AppDetailActivity::class.java)
                intent.putExtra("pkgName", USERCENTER_PKG_NAME)
                intent.putExtra("dl", "true")
                context?.startActivity(intent)
                mCustomDialog.dismiss()
            }
            mCustomDialog.show()
        }

        /**
         * On failure both stored tokens are removed, so sendLoginResult later returns early unless
         * a new token arrives. On success the tokens are stored and the login info is pushed to
         * the SDK, both on the IO dispatcher.
         */
        fun requestRawToken(context: Context) {
            SpAccount.requestRawToken(context, object : RawTokenListener {
                override fun onGetRawTokenFailure(code: Int, errorMsg: String?) {
                    GlobalScope.launch(Dispatchers.IO) {
                        Log.d(TAG, "observeAccount onGetRawTokenFailure p0=$code, p1=$errorMsg")
                        Log.d(TAG, "remove pay_token access_token")
                        PreferenceHelper.getInstance().remove("pay_token")
                        PreferenceHelper.getInstance().remove("access_token")
                    }
                }

                override fun onGetRawToken(authentication: Authentication?, accessToken: String?, qqPayToken: String?) {
                    Log.d(TAG, "observeAccount onGetRawToken p0 present=${authentication != null}, p1 present=${!accessToken.isNullOrEmpty()}, qqPayToken present=${!qqPayToken.isNullOrEmpty()}")
                    // A null authentication from the token callback leaves preferences and SDK
                    // login info unchanged. This authentication comes from the callback, not from
                    // the copy stored in preferences.
                    authentication?.let {
                        GlobalScope.launch(Dispatchers.IO) {
                            Log.d(TAG, "put pay_token present=${!qqPayToken.isNullOrEmpty()}, access_token present=${!accessToken.isNullOrEmpty()}")
                            PreferenceHelper.getInstance().put("pay_token", qqPayToken)
                            PreferenceHelper.getInstance().put("access_token", accessToken)
                            val pOpenSdkInfo = OpenSdkLoginInfo(getAppId(authentication), getLoginType(authentication.accountType), authentication.openId, qqPayToken, accessToken, 0L)
                            val account = AccountInfo(authentication.userId, authentication.nickName)
                            MiniSDK.setLoginInfo(context, account, pOpenSdkInfo)
                        }
                    }
                }

            })
        }

        /**
         * Formats the account fields into one log line; a null account gives null.
         */
        fun getString(authentication: Authentication?): String? {
            return authentication?.let {
                "nickName:${it.nickName}, gender:${it.gender}, avatar:${it.avatar}, accountType:${it.accountType}, openId:${it.openId}, ticket:${it.ticket}, userId:${it.userId}"
            }
        }

        private fun getAppId(): String {
            val account = getAuthentication()
            android.util.Log.d(TAG, "getAppId, account = ${getString(account)}")
            var appId = ""
            account?.let {
                if (it.accountType == ApiRepository.API_ACCOUNT_TYPE_QQ) {
                    appId = "YOUR_QQ_APP_ID"
                } else if (it.accountType == ApiRepository.API_ACCOUNT_TYPE_WECHAT) {
                    appId = "YOUR_WX_APP_ID"
                }
            }

            android.util.Log.d(TAG, "getAppId, AppId = $appId")
            return appId
        }

        /**
         * QQ accounts get the QQ id string and WeChat accounts the WX string. A null account or
         * any other type returns "", and sendLoginResult passes that on unchanged.
         */
        internal fun getAppId(account: Authentication?): String {
            var appId = ""
            account?.let {
                if (it.accountType == ApiRepository.API_ACCOUNT_TYPE_QQ) {
                    appId = "YOUR_QQ_APP_ID"
                } else if (it.accountType == ApiRepository.API_ACCOUNT_TYPE_WECHAT) {
                    appId = "YOUR_WX_APP_ID"
                }
            }
            android.util.Log.d(TAG, "getAppId, AppId = $appId")
            return appId
        }

        /**
         * Only WeChat maps to 1; QQ and every other account type map to 2.
         */
        internal fun getLoginType(accountType: Int): Int {
            return when (accountType) {
                ApiRepository.API_ACCOUNT_TYPE_QQ -> 2
                ApiRepository.API_ACCOUNT_TYPE_WECHAT -> 1
                else -> 2
            }
        }
    }

}
