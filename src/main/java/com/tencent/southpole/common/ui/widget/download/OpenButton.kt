/*
 * A button that always reads "打开" and launches an installed app when tapped. It hides itself when
 * the package has no launcher icon. setData syncs the AppInfo through NetworkPackageRepository and
 * refreshes the look. onAttachedToWindow reapplies the last data and subscribes to throttled
 * clicks.
 */
package com.tencent.southpole.common.ui.widget.download

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import com.tencent.southpole.common.model.repositories.NetworkPackageRepository
import com.tencent.southpole.common.model.vo.AppInfo
import com.tencent.southpole.common.utils.PackageUtils
import com.tencent.southpole.common.utils.ToastUtils
import java.util.concurrent.TimeUnit

class OpenButton : DownloadProgressButtonV3 {
    constructor(context: Context) : super(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    companion object {
        val TAG = "OpenButton"
    }

    private var appInfo: AppInfo? = null

    /**
     * While the app is in STATE_INSTALLING, a tap shows a retry-later toast instead of starting
     * the app.
     */
    val mOnClickLIstener = OnClickListener {
        if (appInfo?.state != STATE_INSTALLING) {
            PackageUtils.startApp(context, appInfo?.pkgName)
        } else {
            ToastUtils.showLongToastSafe("应用正在安装，请稍后重试")
        }
    }

    @SuppressLint("CheckResult")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setData(appInfo)
        // throttleFirst passes only the first tap in each one-second window and drops the taps
        // after it.
        RxView.clicks(this)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                mOnClickLIstener.onClick(this)
            }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun setData(info: AppInfo?) {
        // Null input leaves appInfo null. A non-null value is replaced by whatever the repository
        // returns.
        appInfo = info?.let {
            NetworkPackageRepository.getInstance().syncAppInfoStatus(it)
        }
        updateUI()
    }

    private fun updateUI() {
        // The state is forced to NORMAL whatever the app's own state is, so the button never draws
        // progress.
        state = STATE_NORMAL
        val hasLauncherIcon = PackageUtils.hasLauncherIcon(context, appInfo?.pkgName)

        setTextForce(
            "打开",
            0f
        )

        // Without a launcher icon, including when there is no package name, the button is removed
        // from layout.
        visibility = if (hasLauncherIcon) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
