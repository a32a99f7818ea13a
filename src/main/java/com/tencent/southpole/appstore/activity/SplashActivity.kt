/*
 * Gates entry to the app store. On first run it shows a privacy agreement dialog, then requests
 * the required storage permissions, then either routes an incoming URI or shows a splash ad before
 * opening the main screen. Control runs from onCreate, through the agreement dialog or a
 * permission check, to callInitManagerAndHandleAdv. That method calls handleIntent directly or
 * starts the ad, and the ad callbacks later call handleIntent, which opens the next screen and
 * finishes. The flags isAdClick and canJump coordinate an ad click with ad dismissal and onResume.
 * openPermissionGuideDialog tells onResume to re-check permissions.
 */
package com.tencent.southpole.appstore.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.URLSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.selrevo.method.call.lib.Mati
import com.tencent.mia.advservice.sdk.splash.AdvSplash
import com.tencent.mia.advservice.sdk.splash.AdvSplashListener
import com.tencent.southpole.appstore.InitManager
import com.tencent.southpole.appstore.R
import com.tencent.southpole.appstore.utils.PreferenceHelper
import com.tencent.southpole.common.adv.AdvDataManager
import com.tencent.southpole.common.model.router.Router
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.ModelUtils
import com.tencent.southpole.common.utils.PermissionUtils
import com.tencent.southpole.common.utils.SettingUtils
import com.tencent.southpole.common.utils.SupportManufacturer
import com.tencent.southpole.common.utils.log.Log
import com.tencent.southpole.widgets.dialog.CustomCheckDialog
import com.tencent.southpole.widgets.dialog.CustomDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import kotlin.math.roundToInt

class SplashActivity : AppCompatActivity(), AdvSplashListener {
    /**
     * Skip button that shows the countdown. It is assigned only in the layout branch of onCreate,
     * so handleSplashAdv and the ad callbacks that touch it must run only after setContentView.
     */
    private lateinit var jumpView: TextView
    private var isAdClick = false
    /**
     * Stays 0 until handleSplashAdv sets it just before the fetch. onNoAD subtracts it to find how
     * long the fetch took.
     */
    private var fetchSplashADTime: Long = 0//开屏广告加载发起时间

    //权限申请说明弹窗 左键退出 右键去申请权限
    private val permissionsDialog: (Int, Array<String>) -> Unit = { requestCode, permissions ->
        val dialog = CustomDialog(this)
        dialog.setDialogTitle("权限申请声明")
        if (permissions.contains("android.permission.MANAGE_EXTERNAL_STORAGE")) {
            dialog.setDialogContent("应用市场将需要您授权系统的存储管理权限，用于存储您下载的APP及日志信息等，如拒绝授权将无法使用本产品。")
        } else {
            dialog.setDialogContent("应用市场将需要您授权系统的存储读写权限，用于存储您下载的APP及日志信息等，如拒绝授权将无法使用本产品。")
        }
        dialog.setDialogLeftButtonListener {
            dialog.dismiss()
            // The left button means refusal and leaves the splash screen.
            finish()
        }
        dialog.setDialogRightButtonListener {
            // All-files access has no runtime dialog, so the settings screen is opened and this
            // task is removed. Other permissions go through the runtime request, whose outcome
            // arrives in onRequestPermissionsResult.
            if (permissions.contains("android.permission.MANAGE_EXTERNAL_STORAGE")) {
                val intent = Intent()
                intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                dialog.dismiss()
                finishAndRemoveTask()
            } else {
                PermissionUtils.requestPermissions(requestCode, this as Activity, permissions)
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Example: if onNoAD fires 1200 ms after the fetch started, the remaining 1800 ms are waited
     * before routing.
     */
    private val minSplashTimeWhenNoAD = 3000L//没有广告的情况下闪屏要保证的时间

    /**
     * Set only by onADDismissed when the ad was clicked first. onResume then calls handleIntent
     * once both flags are true.
     */
    private var canJump = false
    private var advSplash: AdvSplash? = null
    /**
     * Non-null only after the guide dialog's settings button was pressed, and cleared by its exit
     * button. onResume reads it to decide whether to re-check permissions.
     */
    private var openPermissionGuideDialog: CustomDialog? = null

    companion object {
        private const val TAG = "SplashActivity"
        private const val MSG_LAUNCH = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so the window is created with it.
        setTheme(R.style.SplashThemeTencent)
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate ${intent.flags.toString(16)}")

        // When an existing task is brought to the front, no layout is set and no ad is shown. The
        // intent is either routed right away or the activity just closes.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT > 0) {
            Log.d(TAG,"FLAG_ACTIVITY_BROUGHT_TO_FRONT")
            //如果intent内没有跳转 或者 未同意隐私协议 或者 没有打开存储权限 直接关闭splash
            val intentData = intent.dataString
            if (intentData.isNullOrEmpty() || !PreferenceHelper.instance.hasAgreement || !PermissionUtils.checkPermissions(this,PermissionUtils.necessaryPermissions)){
                //post一个任务到主线程中执行finish
                GlobalScope.launch(Dispatchers.Main) {
                    // Dispatching to Main from the main thread queues the finish, so it runs after
                    // onCreate has returned.
                    finish()
                }
            }else{
                //如果已经同意了隐私协议 先触发下 InitManager的工作流程
                //然后就可以处理intent了
                if (InitManager.PERMISSION_AGREEMENT.value != true) {
                    // The value is posted only when it is not already true, so observers are not
                    // notified again on every launch.
                    InitManager.PERMISSION_AGREEMENT.postValue(true)
                }
                if (PreferenceHelper.instance.ctaAgreement.value != true) {
                    PreferenceHelper.instance.hasAgreement = true
                }
                handleIntent()
            }
        } else {
            Log.d(TAG, "onCreate setContentView")
            // The layout supplies the jump, adv_group and adv_mark views that the ad code looks up
            // later.
            setContentView(R.layout.layout_splash)
            jumpView = findViewById(R.id.jump)
            // No agreement stored yet. The dialog's agree button continues to the permission
            // request.
            if (!PreferenceHelper.instance.hasAgreement) {
                showAgreementDialog()
            } else {
                //以前已经同意协议的情况下，如果申请权限失败 会在onRequestPermissionsResult 回调中处理
                if (PermissionUtils.checkAndRequestPermissions(1,this as Activity,PermissionUtils.necessaryPermissions,permissionsDialog)){
                    // Reached only when every necessary permission is already granted. Otherwise
                    // the explanation dialog or the system request takes over.
                    callInitManagerAndHandleAdv()
                }
            }
        }
    }

    /**
     * Only logs. The new intent is not passed to setIntent, so the intent property still returns
     * the one that started the activity.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.d(TAG, "onNewIntent ${intent?.flags?.toString(16)}")

    }

    override fun onPause() {
        super.onPause()
        // Ad playback follows the activity lifecycle: paused here, resumed in onRestart and
        // onResume, released in onDestroy.
        advSplash?.pause()
        Log.d(TAG, "onPause")
    }

    override fun onDestroy() {
        super.onDestroy()
        advSplash?.destroy()
        Log.d(TAG, "onDestroy")
    }

    override fun onRestart() {
        super.onRestart()
        advSplash?.resume()
        Log.d(TAG, "onRestart")
    }

    /**
     * Ignores requestCode and grantResults and re-reads the real state of each necessary
     * permission. The first missing one, in list order, gets the guide dialog. Only when none is
     * missing does the flow continue.
     */
    override fun onRequestPermissionsResult(requestCode: Int,permissions: Array<out String>,grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtils.necessaryPermissions.forEach{
            if (!PermissionUtils.checkPermission(this,it)){
                showOpenPermissionGuideDialog(it)
                // forEach is inline, so this returns from onRequestPermissionsResult itself and
                // callInitManagerAndHandleAdv is skipped.
                return
            }
        }
        callInitManagerAndHandleAdv()
    }

    /**
     * 触发下 InitManager的工作流程
     * 然后就可以处理intent了
     */
    private fun callInitManagerAndHandleAdv() {
        // Same guard as in onCreate: the value is posted only when it is not already true.
        if (InitManager.PERMISSION_AGREEMENT.value != true) {
            InitManager.PERMISSION_AGREEMENT.postValue(true)
        }
        if (PreferenceHelper.instance.ctaAgreement.value != true) {
            PreferenceHelper.instance.hasAgreement = true
        }
        //有scheme说明是被外部唤醒 那就不展示广告 直接处理路由
        val scheme = intent.data?.scheme
        if (scheme != null) {
            handleIntent()
        } else {
            handleSplashAdv()
        }
    }

    /**
     * 处理开屏广告
     */
    private fun handleSplashAdv() {
        // The hot-startup flag from the application is passed to the ad SDK below.
        Log.d(TAG, "handleSplashAdv=${BaseApplication.getApplication().isHotStartup}")
        // The SDK gets the skip view and this activity as listener, so every outcome returns
        // through the AdvSplashListener callbacks.
        advSplash = AdvSplash(
            applicationContext,
            jumpView,
            3001,
            this,
            0,
            BaseApplication.getApplication().isHotStartup
        )
        advSplash?.run {
            setAdLogoView(findViewById<TextView>(R.id.adv_mark))
        }
        // Recorded right before the fetch, so onNoAD measures only the time since the ad request
        // began.
        fetchSplashADTime = System.currentTimeMillis()
        advSplash?.fetchAndShowIn(findViewById<FrameLayout>(R.id.adv_group))

    }

    /**
     * Empty data opens MainActivity. Otherwise Router handles the URI, with the caller's package
     * as the source. In every case the splash finishes afterwards.
     */
    private fun handleIntent() {
        val intent = intent
        Log.d(TAG, "handleIntent $intent")
        val uri = intent.dataString
        Log.d(TAG, "uri = $uri")
        if (TextUtils.isEmpty(uri)) {
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            // callingPackage is non-null only when this activity was started for a result, so
            // plain launches pass an empty string.
            val callPackageName = callingPackage ?: ""
            Log.d(TAG, "callPackageName = $callPackageName")
            if (!Router.checkAndHandleScheme(
                    this,
                    uri,
                    true,
                    callPackageName,
                    srcIntent = intent
                )
            ) {
                // If routing failed, MainActivity is opened only when the splash is the sole and
                // current activity. Otherwise finishing reveals the activities already in the
                // stack.
                if (BaseApplication.getApplication().stackManager.getStackActivityCount() == 1 && BaseApplication.getApplication().currentActivity is SplashActivity) {
                    startActivity(Intent(this, MainActivity::class.java))
                }
            }
        }
        Log.d(TAG, "handled Intent $intent and finish")
        //post一个任务到主线程中执行finish
        GlobalScope.launch(Dispatchers.Main) {
            finish()
        }
    }

    /**
     * Builds the agreement text with bold permission phrases and clickable document titles. Each
     * phrase is located with indexOf in statement_dialog_info, so only its first occurrence is
     * styled. Every phrase must occur in that text, because a start of -1 makes setSpan throw.
     */
    private fun showAgreementDialog() {
        val statementInfo = getString(R.string.statement_dialog_info)
        val bookService = getString(R.string.statement_book_1)
        val bookPrivacy = getString(R.string.statement_book_2)
        val bookKidPrivacy = getString(R.string.statement_book_3)
        val bookThird = getString(R.string.statement_book_4)

        val permissionStorage = getString(R.string.statement_permission_storage)
        val permissionInstall = getString(R.string.statement_permission_install_info)

        val spannableString = SpannableString(statementInfo)
        //权限说明信息设置为粗体
        spannableString.setSpan(
            android.text.style.StyleSpan(android.graphics.Typeface.BOLD),
            statementInfo.indexOf(permissionStorage),
            statementInfo.indexOf(permissionStorage) + permissionStorage.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Same bold styling for the install-permission phrase.
        spannableString.setSpan(
            android.text.style.StyleSpan(android.graphics.Typeface.BOLD),
            statementInfo.indexOf(permissionInstall),
            statementInfo.indexOf(permissionInstall) + permissionInstall.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //使用URLSpanNoUnderline处理后 链接没有下划线
        spannableString.setSpan(
            URLSpanNoUnderline(getString(R.string.statement_service_url)),
            statementInfo.indexOf(bookService),
            statementInfo.indexOf(bookService) + bookService.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Each title links to its own URL resource. A click goes through
        // URLSpanNoUnderline.onClick rather than the default browser intent.
        spannableString.setSpan(
            URLSpanNoUnderline(getString(R.string.statement_privacy_url)),
            statementInfo.indexOf(bookPrivacy),
            statementInfo.indexOf(bookPrivacy) + bookPrivacy.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            URLSpanNoUnderline(getString(R.string.statement_kids_privacy_url)),
            statementInfo.indexOf(bookKidPrivacy),
            statementInfo.indexOf(bookKidPrivacy) + bookKidPrivacy.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            URLSpanNoUnderline(getString(R.string.statement_third_url)),
            statementInfo.indexOf(bookThird),
            statementInfo.indexOf(bookThird) + bookThird.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Agreement dialog with a checkbox for automatic updates over WiFi.
        val dialog = CustomCheckDialog(this)
        dialog.setDialogContentSpan(spannableString)
        dialog.setDialogTitle(getString(R.string.statement_dialog_title))
        dialog.setLeftButtonTitle(R.string.disagree)
        dialog.setRightButtonTitle(R.string.agree)
        dialog.setCheckboxContent("WiFi 网络下，锁屏时自动下载并安装应用更新和预下载游戏更新。")
        // Starts checked only if both auto-update and pre-download are on. On agree, both settings
        // take the same checkbox value.
        dialog.setChecked(
            SettingUtils.getInstance().isAutoUpdate && SettingUtils.getInstance().isPreDownload)
        dialog.setDialogRightButtonListener {
            // Stored before the permission request, so a later launch skips this dialog even if
            // permissions are refused.
            PreferenceHelper.instance.hasAgreement = true
            Mati.userHasAllowPrivacyPolicy()
            SettingUtils.getInstance().isAutoUpdate = dialog.isChecked()
            SettingUtils.getInstance().isPreDownload = dialog.isChecked()
            //同意隐私协议后就开始申请运行时权限
            if (PermissionUtils.checkAndRequestPermissions(1,this@SplashActivity as Activity, PermissionUtils.perms, permissionsDialog)) {
                callInitManagerAndHandleAdv()
            }
            dialog.dismiss()
        }
        // Disagreeing closes the splash screen without storing anything.
        dialog.setDialogLeftButtonListener {
            dialog.dismiss()
            finish()
        }
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")
        if (openPermissionGuideDialog != null) {
            //重新检查权限 如果检查失败会再回调 onRequestPermissionsResult 如果都ok会申请权限最后回调到 callInitManagerAndHandleAdv
            Log.d(TAG, "dismiss openPermissionGuideDialog")
            openPermissionGuideDialog?.dismiss()
            // Cleared before the re-check so a new guide dialog can set it again if a permission
            // is still missing.
            openPermissionGuideDialog = null
            if (PermissionUtils.checkAndRequestPermissions(1,this as Activity, PermissionUtils.necessaryPermissions,permissionsDialog)) {
                callInitManagerAndHandleAdv()
            }
        }
        // Both an outside ad click and the ad's dismissal have happened, so routing runs now that
        // the user is back.
        if (isAdClick && canJump) {
            handleIntent()
        }
        advSplash?.resume()
    }

    /**
     * Shown after a runtime request left a permission missing. It sends the user to the matching
     * settings page instead of asking again. The local permissionsDialog hides the field of the
     * same name.
     */
    private fun showOpenPermissionGuideDialog(permission:String) {
        Log.d(TAG, "showOpenPermissionGuideDialog")
        val permissionsDialog = CustomDialog(this)
        permissionsDialog.setDialogTitle("权限申请声明")
        if (permission == "android.permission.MANAGE_EXTERNAL_STORAGE"){
            permissionsDialog.setDialogContent("应用市场将需要您授权系统的存储管理权限，用于存储您下载的APP及日志信息等，如拒绝授权将无法使用本产品。")
        }else {
            permissionsDialog.setDialogContent("应用市场将需要您授权系统的存储读写权限，用于存储您下载的APP及日志信息等，如拒绝授权将无法使用本产品。")
        }
        permissionsDialog.setLeftButtonTitle(R.string.out)
        permissionsDialog.setRightButtonTitle("去设置")
        permissionsDialog.setDialogRightButtonListener {
            // Remembered so onResume knows the user was sent to settings.
            openPermissionGuideDialog = permissionsDialog
            if (permission == "android.permission.MANAGE_EXTERNAL_STORAGE"){
                val intent = Intent()
                intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }else{
                getAppDetailSettingIntent()
            }
            permissionsDialog.dismiss()
            finishAndRemoveTask()
        }
        permissionsDialog.setDialogLeftButtonListener {
            // Cleared so onResume does not re-check permissions after the user chose to exit.
            openPermissionGuideDialog = null
            permissionsDialog.dismiss()
            finish()
        }
        permissionsDialog.show()
    }

    //打开本应用的详情设置页 nubia单独处理
    private fun getAppDetailSettingIntent() {
        // Both branches open this package's details page. Uri.fromParts builds a "package:" URI
        // with the package name and no fragment.
        when (ModelUtils.getManufacturer()) {
            SupportManufacturer.NUBIA -> {
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", packageName, null)
                startActivity(intent)
            }
            else -> {
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", packageName, null)
                startActivity(intent)
            }
        }
    }

    /**
     * Inner class so it can reach getColor and the activity. It draws links without underline and
     * sends clicks to the in-app web page route.
     */
    inner class URLSpanNoUnderline(url: String) : URLSpan(url) {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            // Set after super.updateDrawState so this colour overrides the default link colour.
            ds.color = getColor(R.color.c_base_1)
        }

        override fun onClick(widget: View) {
            Router.handleScheme(this@SplashActivity,
                "sppage://web?url_key=" + this.url)
            Log.w(TAG, "url" + this.url)
        }
    }


    override fun onADExposure() {
        Log.d(TAG, "onADExposure")
    }

    override fun onADDismissed() {
        Log.d(TAG, "onADDismissed")
        // If the ad was clicked and canJump is not yet set, routing waits for onResume. In any
        // other case, including a second dismissal, handleIntent runs at once.
        if (!canJump && isAdClick) {
            canJump = true
        } else {
            handleIntent()
        }
    }

    override fun onADFetch() {
        Log.d(TAG, "onADFetch")
    }

    override fun onADPresent() {
        Log.d(TAG, "onADPresent")
        // The skip button and ad mark stay hidden until an ad is actually presented.
        jumpView.visibility = View.VISIBLE
        findViewById<TextView>(R.id.adv_mark)?.run {
            visibility = View.VISIBLE
        }
        AdvDataManager.getInstance().advSdkPreload()
    }

    override fun onNoAD(code: Int, msg: String?) {
        Log.d(TAG, "onNoAD $code , $msg")
        AdvDataManager.getInstance().advSdkPreload()

        // Example: a fetch that failed after 4000 ms gives a delay of 0, one that failed after
        // 1200 ms gives 1800 ms.
        val alreadyDelayMills = System.currentTimeMillis() - fetchSplashADTime//从拉广告接口到当前的流程耗时
        val shouldDelayMills =
            if (alreadyDelayMills > minSplashTimeWhenNoAD) 0L else minSplashTimeWhenNoAD - alreadyDelayMills//使用剩余时间计算延迟

        // Posted on the ad container. If that view is not found, nothing is posted and
        // handleIntent is not called here.
        findViewById<FrameLayout>(R.id.adv_group)?.postDelayed({
            handleIntent()
        }, shouldDelayMills)

    }

    override fun onADClicked(url: String?) {
        Log.d(TAG, "onADClicked $url")
        if (url != null) {
            if (url.contains("sppage://")) {
                // runOnUiThread runs the routing at once when already on the main thread and posts
                // it otherwise.
                runOnUiThread {
                    Router.handleScheme(this, url, fromOuter = true)
                }
                //post一个任务到主线程中执行finish
                GlobalScope.launch(Dispatchers.Main) {
                    finish()
                    Log.d(TAG, "onADClicked finish")
                }
            } else {
                isAdClick = true
            }
        }
    }

    override fun onADTick(millisUntilFinished: Long) {
        // Rounds to the nearest second: 2499 ms gives 2 and 2500 ms gives 3.
        val count = (millisUntilFinished / 1000f).roundToInt()
        Log.d(TAG, "onADTick $millisUntilFinished")
        // Below 1000 ms the text is left unchanged, so the last count shown stays on the button.
        if (millisUntilFinished >= 1000L)
            jumpView.text = getString(R.string.splash_jump, count)
    }
}
