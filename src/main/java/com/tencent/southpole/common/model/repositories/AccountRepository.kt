/*
 * Singleton that holds the app's signed-in account as LiveData and picks its source: either a
 * third-party login through LoginManager2 or a system account delivered by SpAuth. init must run
 * before anything else. It stores the context and app ids, restores the saved account and
 * system-auth flag from PreferenceHelper, and, if the usercenter package is installed, registers
 * the system listener and silently requests authentication. Both listeners send results through
 * updateCurrentAccount, which hands credentials to ApiRepository and may clear the memory cache;
 * saveCurrentAccount then persists them. The mSystemAuth flag decides whether system-account
 * events replace the current account, and callers follow outcomes through lastLoginResult or a
 * one-shot observer on loginStatusLiveData.
 */
package com.tencent.southpole.common.model.repositories

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.tencent.mia.account2.AuthListener
import com.tencent.mia.account2.AuthType
import com.tencent.mia.account2.KeyInfo
import com.tencent.mia.account2.LoginManager2
import com.tencent.southpole.accountmanager.SpAccount
import com.tencent.southpole.appstore.report.Taccount_logout
import com.tencent.southpole.appstore.utils.PreferenceHelper
import com.tencent.southpole.authenticatemanager.AuthenticateListener
import com.tencent.southpole.authenticatemanager.Authentication
import com.tencent.southpole.authenticatemanager.SpAuth
import com.tencent.southpole.authenticatemanager.SpAuthActivity
import com.tencent.southpole.common.model.api.ApiRepository
import com.tencent.southpole.common.report.reportBeacon
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.NetworkUtils
import com.tencent.southpole.common.utils.ParcelUtils
import com.tencent.southpole.common.utils.TimeCounter
import com.tencent.southpole.common.utils.ToastUtils
import com.tencent.southpole.common.utils.Utils
import com.tencent.southpole.common.utils.VendorParams
import com.tencent.southpole.common.utils.log.Log

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The singleton keeps the Context given to init in mContext for as long as the process lives,
 * which is what this lint warning concerns.
 */
@SuppressLint("StaticFieldLeak")
class AccountRepository private constructor() {
    companion object {
        private const val TAG = "AccountRepository"
        @JvmStatic
        fun getInstance() = instance

        /**
         * The JvmName gives Java callers an instance() accessor; getInstance returns the same
         * object.
         */
        @get:JvmName("instance")
        val instance: AccountRepository = AccountRepository()

        /**
         * This is evaluated once, lazily, against the application context.
         * isAccountServiceInstalled instead rechecks on every call. When true,
         * removeSystemAuthFlag does nothing, logout goes through SpAccount, and reLogin always
         * forces a system login.
         */
        val FORCE_USE_SYSTEM_AUTH by lazy {
            Utils.isPackageInstalled(BaseApplication.getApplication(), "com.tencent.southpole.usercenter")
        }

        /**
         * Preference key for the persisted mSystemAuth boolean.
         */
        const val KEY_APP_SYSTEM_AUTH = "KEY_APP_SYSTEM_AUTH"
        /**
         * Preference key for the current Authentication, stored as a string made by
         * ParcelUtils.marshall.
         */
        const val KEY_APP_AUTHENTICATION = "KEY_APP_AUTHENTICATION"
    }

    private var mContext: Context? = null
    /**
     * These ids are set only by init and read when loginManager2 is first accessed, so using it
     * before init throws UninitializedPropertyAccessException.
     */
    private lateinit var wechatAppId: String
    private lateinit var qqAppId: String
    private lateinit var authServerUrl: String
    /**
     * Stays false until the first updateCurrentAccount call (from loadData), so that first call
     * never clears the memory cache.
     */
    private var mCurrentAccountInited = false
    /**
     * Set only by init; showOtherLoginDialog throws if it runs first.
     */
    private lateinit var otherLoginRunnable: (Context) -> Unit
    /**
     * True while the current account follows the system account; listener callbacks read it to
     * decide whether system events overwrite the current account.
     */
    private val mSystemAuth = MutableLiveData<Boolean>()
    /**
     * True while a login or system authentication request is pending. Listener callbacks and
     * cancelLogin reset it to false.
     */
    private val mLoggingFlag = MutableLiveData<Boolean>()
    private val mCurrentAccount = MutableLiveData<Authentication>()
    private val mSystemAccount = MutableLiveData<Authentication>()
    private val mLastLoginResult = MutableLiveData<LoginResult>()
    /**
     * Set by loginBySystem so the next system callback publishes a LoginResult; silent system
     * logins leave it false and publish nothing.
     */
    private var mManualSystemLoginFlag = false

    private var accountPreference: PreferenceHelper? = null
    internal var loginActCls: Class<out Activity>? = null
    /**
     * Without this JvmName, the property getter and the getCurrentAccount() function below would
     * both compile to getCurrentAccount and clash.
     */
    @get:JvmName("currentAccountData")
    val currentAccount: LiveData<Authentication>
        get() = mCurrentAccount
    fun getCurrentAccount() = currentAccount
    val systemAccount: LiveData<Authentication>
        get() = mSystemAccount

    val systemAuthFlag: LiveData<Boolean>
        get() = mSystemAuth

    val lastLoginResult: LiveData<LoginResult>
        get() = mLastLoginResult

    /**
     * This recomputes only when mLoggingFlag emits, because mManualSystemLoginFlag is a plain var.
     * For example, loginBySystem sets the var first and then the flag to true, so the map emits
     * true.
     */
    val isManualLogin: LiveData<Boolean> = Transformations.map(mLoggingFlag) {
        mManualSystemLoginFlag || it
    }

    /**
     * True only when there is neither a current account nor a known system account.
     */
    private fun isNeedToLoginSystem(): Boolean {
        return mCurrentAccount.value == null && mSystemAccount.value == null
    }

    private fun isAccountServiceInstalled(): Boolean {
        return Utils.isPackageInstalled(mContext, "com.tencent.southpole.usercenter")
    }

    /**
     * These defaults (not logging, system auth on) are posted, so they reach the LiveData later on
     * the main thread rather than immediately.
     */
    init {
        mLoggingFlag.postValue(false)
        mSystemAuth.postValue(true)
    }

    /**
     * Being lazy, this block runs on first use, by which time mAuthListener below is initialized;
     * the listener is registered exactly once here.
     */
    val loginManager2: LoginManager2 by lazy {
        LoginManager2.getSingleton().apply {
            init(mContext, wechatAppId, qqAppId, authServerUrl, null, VendorParams.IMEI)
            LoginManager2.getSingleton().registerListener(mAuthListener)
        }

    }
    private val mAuthListener = object : AuthListener {
        // updateCurrentAccount must run before saveCurrentAccount, because save reads
        // mCurrentAccount.value. Dropping the system flag stops later system events from replacing
        // this third-party account, unless system auth is forced.
        override fun onAuthSuccess(authType: AuthType, authentication: Authentication, keyInfo: KeyInfo?) {
            Log.d(TAG, String.format("auth success : %s,%s,%s", authType, authentication.nickName, authentication.openId))
            Log.d(TAG, "onAuthSuccess updateCurrentAccount & saveCurrentAccount $authentication")
            updateCurrentAccount(authentication)
            removeSystemAuthFlag()
            saveCurrentAccount()
            Log.d(TAG, "onAuthSuccess LoginResult.loginSuccess()")
            mLastLoginResult.value = LoginResult.loginSuccess()
            mLoggingFlag.value = false
        }

        override fun onAuthFailure(authType: AuthType, desc: String?) {
            Log.d(TAG, String.format("auth failed : %s , %s ", authType, desc))
            // The checks run in order: no network first, then the two cancel strings, then a
            // generic failure with subCode 0. For example, desc "onCancel" while connected gives
            // CODE_FAILED with SUB_CODE_USER_CANCEL (-2).
            mLastLoginResult.value = when {
                !NetworkUtils.isConnected() -> {
                    LoginResult.loginFailed(desc, LoginResult.SUB_CODE_NETWORK_ERROR)
                }
                desc == "userCancel" || desc == "onCancel" -> {
                    LoginResult.loginFailed(desc, LoginResult.SUB_CODE_USER_CANCEL)
                }
                else -> {
                    LoginResult.loginFailed(desc)
                }
            }
            mLoggingFlag.value = false
        }
    }

    private val mSystemAuthListener = object : AuthenticateListener {
        override fun onAuthenticateSuccess(authentication: Authentication) {
            Log.d(
                TAG,
                String.format(
                    "system auth success : %s,%s",
                    authentication.nickName,
                    authentication.openId
                )
            )
            Log.d(TAG, "mSystemAuth.value ${mSystemAuth.value}")
            // The system account is always recorded, but it becomes the current account only while
            // mSystemAuth is true.
            mSystemAccount.value = authentication
            if (mSystemAuth.value == true) {
                Log.d(
                    TAG,
                    "onAuthenticateSuccess updateCurrentAccount & saveCurrentAccount $authentication"
                )
                useSystemAccount()
            }
            // Only a login the user started produces a success result; silent refreshes update the
            // account quietly.
            if (mManualSystemLoginFlag) {
                Log.d(TAG, "onAuthenticateSuccess LoginResult.loginSuccess()")
                mManualSystemLoginFlag = false
                mLastLoginResult.value = LoginResult.loginSuccess()
            }
            mLoggingFlag.value = false
        }

        override fun onAuthenticateFailure(i: Int, s: String?) {
            Log.d(TAG, String.format("system auth failure : %d , %s", i, s))
            // On code -2 the system account is cleared. The current account is cleared and
            // persisted only if it was following the system account.
            if (i == -2) {
                //notify sp login out.
                mSystemAccount.postValue(null)

                if (mSystemAuth.value == true) {
                    updateCurrentAccount(null)
                    saveCurrentAccount()
                }
            }
            if (mManualSystemLoginFlag) {
                mManualSystemLoginFlag = false
                // Failure mapping for manual logins: code -7 gives SUB_CODE_NETWORK_ERROR,
                // description "userCancel" gives SUB_CODE_USER_CANCEL, and anything else gives
                // subCode 0.
                mLastLoginResult.value = if (i == -7) {
                    LoginResult.loginFailed(s, LoginResult.SUB_CODE_NETWORK_ERROR)
                } else if (s == "userCancel") {
                    LoginResult.loginFailed(s, LoginResult.SUB_CODE_USER_CANCEL)
                } else {
                    LoginResult.loginFailed(s)
                }
            }
            mLoggingFlag.value = false
        }

        override fun onAuthenticateChanged() {
            Log.d(
                TAG,
                String.format(
                    "onLoginStateChanged mLoginFlag : %s mManualSystemLoginFlag: %s ===>",
                    mLoggingFlag.value,
                    mManualSystemLoginFlag
                )
            )
            // If a request is already marked pending (flag true or still null) and was not started
            // manually, it re-requests only when system auth is off. Otherwise (idle, or manual)
            // it marks logging and requests. For example, with the flag false it takes the else
            // branch.
            if (mLoggingFlag.value != false && !mManualSystemLoginFlag) {
                if (mSystemAuth.value == false) {
                    SpAuth.requestAuthentication(mContext!!)
                }
            } else {
                mLoggingFlag.value = true
                Log.d(TAG, "on authenticate changed, need to update system authenticate info")
                SpAuth.requestAuthentication(mContext!!)
            }
        }
    }

    /**
     * Note that qqAppId comes before wechatAppId. accountPreference is assigned before loadData
     * because loadData dereferences it with !!.
     */
    fun init(
        context: Context, qqAppId: String,
        wechatAppId: String, authServerUrl: String,
        loginActCls: Class<out Activity>,
        otherLoginRunnable: (Context) -> Unit
    ) {
        mContext = context
        accountPreference =
            PreferenceHelper.getInstance()
        this.loginActCls = loginActCls
        this.wechatAppId = wechatAppId
        this.qqAppId = qqAppId
        this.authServerUrl = authServerUrl
        this.otherLoginRunnable = otherLoginRunnable
        TimeCounter().apply {
            loadData()
            printConsumedTime(TAG, "load data")
        }
        Log.w(TAG, "isAccountServiceInstalled ${isAccountServiceInstalled()}")
        if (isAccountServiceInstalled()) {
            listenForSystemAccountChange()
        }
    }


    private fun loadData() {
        // A flag that was never stored defaults to true, and FORCE_USE_SYSTEM_AUTH overrides a
        // stored false.
        mSystemAuth.value = accountPreference!!.getBoolean(KEY_APP_SYSTEM_AUTH, true) || FORCE_USE_SYSTEM_AUTH
        // The string saved by saveCurrentAccount is unmarshalled here; a null result leaves the
        // app with no current account.
        val authentication = ParcelUtils.unmarshall<Authentication>(
            accountPreference!!.getString(KEY_APP_AUTHENTICATION, null), Authentication.CREATOR
        )

        val info = if (authentication == null) {
            "null"
        } else {
            String.format(
                "[type:%s, nickname:%s]",
                authentication.accountType,
                authentication.nickName
            )
        }
        Log.d(
            TAG,
            String.format("init data, use system auth : %s, authentication info: %s", mSystemAuth.value, info)
        )
        updateCurrentAccount(authentication)
    }

    private fun updateCurrentAccount(authentication: Authentication?) {
        // The previous init state is captured first. The cache is cleared only on later calls
        // whose ticket differs: null to an account with a ticket clears it, while re-setting the
        // same ticket does not. ApiRepository is updated before the LiveData so observers already
        // see the new credentials.
        val needCleanupCache = mCurrentAccountInited
        if (mCurrentAccountInited.not()) {
            mCurrentAccountInited = true
        }
        if (authentication == null) {
            ApiRepository.setAccountInfo(null, null)
        } else {
            ApiRepository.setAccountInfo(authentication.userId, authentication.ticket)
        }
        Log.d(TAG, "updateCurrentAccount $authentication")
        if (needCleanupCache && mCurrentAccount.value?.ticket != authentication?.ticket) {
            Log.d("cleanup memory cache ... needCleanupCache:$needCleanupCache")
            MemoryCacheRepoFactory.INSTANCE.cleanupCache()
        } else {
            Log.d("no need to cleanup memory cache ... needCleanupCache:$needCleanupCache")
        }
        Log.d("devuser", "authentication = $authentication")

        // This uses setValue, so updateCurrentAccount, and every caller that sets .value, must run
        // on the main thread.
        mCurrentAccount.value = authentication
    }

    /**
     * If loginManager2 was never used, this access first creates and registers it, then
     * unregisters it.
     */
    fun destroy() {
        loginManager2.unregisterListener(mAuthListener)
        SpAuth.unregisterListener(mContext, mSystemAuthListener)
    }

    /**
     * Emits true whenever there is a current account; observerLoginResult attaches its one-shot
     * observers here.
     */
    private val loginStatusLiveData: LiveData<Boolean> = Transformations.map(currentAccount) { it != null }
    fun loginByQQ() {
        Log.d(TAG, "==> qq login")
        mLoggingFlag.value = true
        mLastLoginResult.value = null
        // The login UI is hosted on whichever activity the application reports as current.
        loginManager2.login(BaseApplication.getApplication().getCurrentActivity(), AuthType.QQ)
    }

    fun loginByWechat() {
        Log.d(TAG, "==> wechat login")
        mLoggingFlag.value = true
        mLastLoginResult.value = null
        loginManager2.login(BaseApplication.getApplication().getCurrentActivity(), AuthType.WX)
    }

    /**
     * mSystemAuth is set and associated before the request, so the success callback adopts the
     * system account. A known system account has its public key verified first. Codes 0 and -7
     * request authentication directly; any other code shows a toast and goes through SpAuth's
     * login flow.
     */
    internal fun loginBySystem(activity: Activity) {
        Log.d(TAG, "==> system login")
        mLoggingFlag.value = true
        mManualSystemLoginFlag = true
        setSystemAuthFlag()
        mLastLoginResult.value = null
        if (systemAccount.value != null) {
            SpAuth.verifyPublicKey(activity) { code, describe ->
                Log.d(TAG, "verifyPublicKey $code $describe")
                // The follow-up runs on the main thread, where the LiveData setters in the
                // listener path are expected.
                GlobalScope.launch(Dispatchers.Main) {
                    when (code) {
                        0, -7 -> {
                            SpAuth.requestAuthentication(activity)
                        }
                        else -> {
                            ToastUtils.showShortToast("登录失效，请重新登录")
                            SpAuth.loginToRequestAuthentication(activity)
                        }
                    }
                }
            }
        } else {
            SpAuth.loginToRequestAuthentication(activity)
        }
    }

    /**
     * Adopts, persists, and re-associates the system account, passing its current ticket to
     * SpAuth.setAssociate.
     */
    private fun useSystemAccount() {
        Log.d(TAG, "useSystemAccount updateCurrentAccount & saveCurrentAccount ${mSystemAccount.value}")
        updateCurrentAccount(mSystemAccount.value)
        saveCurrentAccount()
        setSystemAuthFlag()
    }

    private fun removeSystemAuthFlag() {
        // Does nothing when the flag is already off or system auth is forced. Otherwise it
        // dissociates with a null ticket and persists false.
        if (mSystemAuth.value == true && !FORCE_USE_SYSTEM_AUTH) {
            mSystemAuth.value = false
            SpAuth.setAssociate(mContext!!, false, null, mContext!!.packageName)
            saveSystemAuthFlag()
            Log.d(TAG, "remove system auth flag, not use system auth any more")
        }
    }

    private fun setSystemAuthFlag() {
        mSystemAuth.value = true
        // The ticket may be null when no system account is known yet, as in loginBySystem's else
        // branch.
        SpAuth.setAssociate(mContext!!, true, systemAccount.value?.ticket, mContext!!.packageName)
        saveSystemAuthFlag()
        Log.d(TAG, "set system auth flag , use system auth from now")
    }

    private fun saveSystemAuthFlag() {
        // A null flag is stored as false.
        val use = mSystemAuth.value ?: false
        accountPreference?.put(KEY_APP_SYSTEM_AUTH, use)
    }

    /**
     * Writes the marshalled account, or removes the key when there is none, so a signed-out state
     * survives a restart.
     */
    private fun saveCurrentAccount() {
        mCurrentAccount.value?.let {
            Log.d(TAG, "saveCurrentAccount ${it.accountType}")
            accountPreference?.put(
                KEY_APP_AUTHENTICATION,
                ParcelUtils.marshall(it)
            )
        } ?: accountPreference?.remove(KEY_APP_AUTHENTICATION)
    }

    /**
     * Sets the logging flag but not the manual flag, so the listener updates accounts without
     * publishing a LoginResult.
     */
    private fun silentLoginBySystemIfNeed() {
        Log.d(TAG, "silent login use system account")
        mLoggingFlag.value = true
        SpAuth.requestAuthentication(mContext!!)
    }

    fun logout(context: Context) {
        if (FORCE_USE_SYSTEM_AUTH) {
            logoutSpAccount(context)
        } else {
            logoutSelfAccount()
        }
    }

    /**
     * The flag is removed after clearing, so later system events do not sign the user back in.
     */
    private fun logoutSelfAccount() {
        Log.d(TAG, "logoutSelfAccount")
        updateCurrentAccount(null)
        removeSystemAuthFlag()
        saveCurrentAccount()
        mLastLoginResult.value = LoginResult.logout()
    }

    private fun logoutSpAccount(context: Context) {
        Log.d(TAG, "logoutSpAccount")
        val accountType = currentAccount.value?.accountType
        // Reports account type "1" only when accountType is 1; any other value, null included, is
        // reported as "0".
        Taccount_logout()
            .withAccountType(if (accountType == 1) "1" else "0")
            .withAccountEntrance("0")
            .withCurTime("${System.currentTimeMillis()}")
            .reportBeacon("taccount")
        SpAccount.logout(context)
        updateCurrentAccount(null)
        saveCurrentAccount()
        mLastLoginResult.value = LoginResult.logout()
    }

    /**
     * Posted, so it can be called from any thread and takes effect later.
     */
    fun clearLastLoginResult() {
        mLastLoginResult.postValue(null)
    }

    fun handleAuthExpired(activity: Activity) {
        Log.d(TAG, "handleAuthExpired from ${activity.javaClass.simpleName}")
        // Skipped entirely while a login screen is already in front.
        if (throttleRedundancy()) return
        updateCurrentAccount(null)
        // Captured before removeSystemAuthFlag, which sets the flag to false unless system auth is
        // forced.
        val usingSystemAuth = mSystemAuth.value == true
        removeSystemAuthFlag()
        // instance is this same singleton, so these calls act on the same state.
        with(instance) {
            when {
                !isAccountServiceInstalled() -> {
                    showOtherLoginDialog(activity)
                }
                usingSystemAuth -> {
                    SpAccount.logout(activity)
                    loginBySystem(activity)
                }
                // A known system account when system auth is not forced leads to a key check, then
                // either the app's own login activity or a system login.
                mSystemAccount.value != null && !FORCE_USE_SYSTEM_AUTH -> {
                    if (mSystemAccount.value != null) {
                        checkSystemAndLaunchLoginActivity(activity)
                    }
                }
                else -> {
                    loginBySystem(activity)
                }
            }
        }
    }

    /**
     * Codes 0 and -7 open loginActCls; any other code falls back to a system login.
     */
    private fun checkSystemAndLaunchLoginActivity(activity: Activity) {
        SpAuth.verifyPublicKey(activity) { code, describe ->
            Log.d(TAG, "verifyPublicKey $code $describe")
            GlobalScope.launch(Dispatchers.Main) {
                when (code) {
                    0, -7 -> {
                        activity.startActivity(Intent(activity, loginActCls))
                    }
                    else -> {
                        instance.loginBySystem(activity)
                    }
                }
            }
        }
    }

    fun otherLogin(activity: Activity) {
        showOtherLoginDialog(activity)
    }

    fun quickLogin(activity: Activity) {
        // Offline, it publishes a network failure at once without setting mLoggingFlag.
        if (NetworkUtils.isConnected()) {
            loginBySystem(activity)
        } else {
            mLastLoginResult.value = LoginResult.loginFailed("网络异常", LoginResult.SUB_CODE_NETWORK_ERROR)
        }
    }

    /**
     * Starts a login only when nobody is signed in. It prefers the other-login dialog when
     * usercenter is missing, a system login when no account is known or system auth is forced, and
     * otherwise the app's login activity.
     */
    fun uniLogin(activity: Activity, callback: LoginStatusCallback? = null) {
        Log.d(TAG, "uniLogin from ${activity.javaClass.simpleName}")
        if (throttleRedundancy()) return
        with(instance) {
            if (currentAccount.value == null) {
                when {
                    !isAccountServiceInstalled() -> {
                        showOtherLoginDialog(activity)
                    }
                    isNeedToLoginSystem() || FORCE_USE_SYSTEM_AUTH -> {
                        loginBySystem(activity)
                    }
                    else -> {
                        if (currentAccount.value == null) {
                            activity.startActivity(Intent(activity, loginActCls))
                        }
                    }
                }
            }
        }
        // The callback is attached only if there is still no account after the branch above, so a
        // caller already signed in never receives a callback.
        if (callback != null && instance.currentAccount.value == null) {
            observerLoginResult(activity, callback)
        }
    }

    fun reLogin(activity: Activity, callback: LoginStatusCallback? = null) {
        // Passed to LoginResultObserver: 2 after the forced branch, which has already cleared the
        // current account itself, and 1 otherwise.
        var dropEventCount = 1
        Log.d(TAG, "relogin from ${activity.javaClass.simpleName}")
        if (throttleRedundancy()) return

        // Clearing mSystemAccount makes loginBySystem skip the key check and go straight to
        // loginToRequestAuthentication.
        if (FORCE_USE_SYSTEM_AUTH) {
            updateCurrentAccount(null)
            SpAccount.logout(activity)
            mSystemAccount.value = null
            dropEventCount = 2
            instance.loginBySystem(activity)
        } else {
            with(instance) {
                // A signed-in user who asks to log in again is shown the other-login dialog.
                if (currentAccount.value != null) {
                    showOtherLoginDialog(activity)
                }
                else {
                    when {
                        !isAccountServiceInstalled() -> {
                            showOtherLoginDialog(activity)
                        }
                        isNeedToLoginSystem() || FORCE_USE_SYSTEM_AUTH -> {
                            loginBySystem(activity)
                        }
                        else -> {
                            if (currentAccount.value == null) {
                                activity.startActivity(Intent(activity, loginActCls))
                            }
                        }
                    }
                }
            }
        }

        if (callback != null) {
            observerLoginResult(activity, callback, dropEventCount)
        }
    }

    /**
     * Works only for activities that are LifecycleOwners. Earlier observers from the same activity
     * are removed first, and the new observer removes itself once it fires, so at most one
     * callback is pending per activity.
     */
    private fun observerLoginResult(activity: Activity, callback: LoginStatusCallback?, dropEvent: Int = 1) {
        if (callback != null && activity is LifecycleOwner) {
            val liveData = loginStatusLiveData
            liveData.removeObservers(activity)
            liveData.observe(
                activity,
                object : LoginResultObserver(dropEvent) {
                    override fun onLoginStateChanged(t: Boolean?) {
                        liveData.removeObserver(this)
                        Log.d(TAG, "onLoginStateChanged $t callback ${callback.toString()}")
                        callback.onLoginStatus(t == true)
                    }
                }
            )
        }
    }

    /**
     * Returns true while the current activity is SpAuthActivity or loginActCls and not finishing,
     * so overlapping login requests are ignored.
     */
    private fun throttleRedundancy(): Boolean {
        val activity = BaseApplication.getApplication().getCurrentActivity()
        val cls = activity.javaClass

        if (!activity.isFinishing) {
            if (cls == SpAuthActivity::class.java || cls == loginActCls) {
                Log.w(TAG, "current logging")
                return true
            }
        }
        return false
    }

    private fun showOtherLoginDialog(context: Context) {
        Log.d(TAG, "showOtherLoginDialog")
        otherLoginRunnable.invoke(context)
    }

    /**
     * Posts directly, skipping the ApiRepository update, cache cleanup, and persistence that
     * updateCurrentAccount and saveCurrentAccount perform.
     */
    fun setCurrentAccount(account: Authentication) {
        mCurrentAccount.postValue(account)
    }

    /**
     * The listener is registered before the silent request so that request's callback is received.
     */
    private fun listenForSystemAccountChange() {
        Log.d(TAG, "listenForSystemAccountChange")
        SpAuth.registerListener(mContext, mSystemAuthListener, null)
        TimeCounter().apply {
            silentLoginBySystemIfNeed()
            printConsumedTime(TAG, " silent login by system ")
        }
    }

    private fun unregisterSystemAccountChangeListenerIfNeeded() {
        Log.d(TAG, "unregisterSystemAccountChangeListenerIfNeeded")
        // Unregisters only when system auth is off, so a forced or active system session keeps
        // receiving events.
        if (mSystemAuth.value == false) {
            SpAuth.unregisterListener(mContext, mSystemAuthListener)
        }
    }

    fun cancelLogin() {
        Log.d(TAG, "cancelLogin")
        // Uses SUB_CODE_USER_CANCEL_APP_STORE, so callers can tell this apart from a cancel
        // reported by the auth listeners.
        mLastLoginResult.value = LoginResult.loginFailed("userCancel", LoginResult.SUB_CODE_USER_CANCEL_APP_STORE)
        mLoggingFlag.value = false
    }

    /**
     * code holds one of CODE_SUCCESS, CODE_FAILED, or CODE_LOGOUT; subCode refines failures with a
     * SUB_CODE value or 0.
     */
    class LoginResult {
        companion object {
            const val CODE_SUCCESS = 0
            const val CODE_FAILED: Int = 1
            const val CODE_LOGOUT: Int = 2

            const val SUB_CODE_USER_CANCEL = -2
            const val SUB_CODE_USER_CANCEL_APP_STORE = -3
            const val SUB_CODE_NETWORK_ERROR = -1

            fun loginSuccess() = LoginResult(CODE_SUCCESS)
            fun loginFailed(desc: String?, subCode: Int = 0) = LoginResult(CODE_FAILED, desc, subCode)
            fun logout() = LoginResult(CODE_LOGOUT)
        }

        /**
         * Used for success and logout; desc becomes "" and subCode stays 0.
         */
        constructor(codeSuccess: Int) {
            code = codeSuccess
            desc = ""
        }

        constructor(code: Int, desc: String?, subCode: Int = 0) {
            this.code = code
            this.desc = desc
            this.subCode = subCode
        }

        var code: Int
        var desc: String?
        var subCode = 0 //细分状态码

        /**
         * subCode is left out of this text.
         */
        override fun toString(): String {
            return "LoginResult{" +
                    "code=" + code +
                    ", desc='" + desc + '\''.toString() +
                    '}'.toString()
        }
    }
}
