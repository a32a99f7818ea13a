/*
 * Installs and uninstalls packages by the route ModelUtils picks for this device. Depending on the
 * manufacturer or uninstall strategy, a request goes to DownloadManager, is sent as a signed
 * broadcast to com.android.packageinstaller, starts a vendor uninstall activity, calls the hidden
 * package manager service by reflection, or opens the standard installer screen. Each broadcast
 * bundle carries a millisecond timestamp and a SignUtil key over the package name plus that same
 * timestamp. Completion is not reported back; only installAsus calls the listener, and it does so
 * right after sending.
 */
package com.tencent.southpole.common.model.install

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import androidx.core.content.FileProvider
import com.tencent.southpole.common.model.download.DownloadManager
import com.tencent.southpole.common.model.download.utils.InstallUtils
import com.tencent.southpole.common.model.install.asus.SignUtil
import com.tencent.southpole.common.ui.base.BaseApplication
import com.tencent.southpole.common.utils.ModelUtils
import com.tencent.southpole.common.utils.PackageUtils
import com.tencent.southpole.common.utils.SupportManufacturer
import com.tencent.southpole.common.utils.UninstallStrategy
import com.tencent.southpole.common.utils.Utils
import com.tencent.southpole.common.utils.log.Log
import java.io.File
import java.util.Calendar

object InstallToolsAdapter {

    private const val TAG = "InstallToolsAdapter"

    /**
     * Only ROG devices use the broadcast installer and the listener. Every other device opens the
     * system install screen, and the listener is never called.
     */
    fun installWithoutTms(
        context: Context,
        pkgName: String,
        pkgPath: String,
        listener: InstallToolsListener? = null
    ) {
        when (ModelUtils.getManufacturer()) {
            SupportManufacturer.ROG -> installAsus(context, pkgName, pkgPath, listener)
            else -> installNormal(context, pkgPath)
        }
    }

    /**
     * Does nothing when pkgName is null or the package is not installed. The system flag found
     * here becomes the preloaded argument, and the call uses the application context rather than
     * the given one.
     */
    fun uninstallIfExist(context: Context, pkgName: String?) {
        pkgName ?: return

        val targetPackageInfo = PackageUtils.getPackageInfo(context, pkgName)
        if (targetPackageInfo != null) {
            val isSystem =
                targetPackageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
            uninstall(
                BaseApplication.getApplication(),
                pkgName,
                targetPackageInfo.versionCode,
                isSystem
            )
        }
    }

    /**
     * A null or empty name does nothing. Strategies that check isTmsCoreInstalled prefer
     * DownloadManager and otherwise fall back to the broadcast. OnlyTms is the exception: without
     * that core it does nothing.
     */
    fun uninstall(context: Context, pkgName: String?, versionCode: Int?, preloaded: Boolean) {
        if (pkgName.isNullOrEmpty()) {
            return
        }

        when (ModelUtils.getUninstallStrategy()) {
            UninstallStrategy.Asus_Tms -> {
                Log.d(TAG, "uninstall $pkgName normal")
                if (Utils.isTmsCoreInstalled(context)) {
                    DownloadManager.getInstance().uninstall(pkgName)
                } else {
                    uninstallAsus(context, pkgName)
                }
            }
            UninstallStrategy.AsusPreload_Asus_Tms -> {
                // This is the only strategy that branches on preloaded. Preloaded packages go
                // through the vendor activity; all others follow the same path as Asus_Tms.
                if (preloaded) {
                    Log.d(TAG, "uninstall $pkgName preloaded")
                    uninstallAsusPreloadedPkg(context, pkgName)
                } else {
                    Log.d(TAG, "uninstall $pkgName normal")
                    if (Utils.isTmsCoreInstalled(context)) {
                        DownloadManager.getInstance().uninstall(pkgName)
                    } else {
                        uninstallAsus(context, pkgName)
                    }
                }
            }
            UninstallStrategy.OnlyAsusPreload -> {
                Log.d(TAG, "uninstall $pkgName preloaded=$preloaded")
                uninstallAsusPreloadedPkg(context, pkgName)
            }
            UninstallStrategy.OnlyTms -> {
                if (Utils.isTmsCoreInstalled(context)) {
                    DownloadManager.getInstance().uninstall(pkgName)
                }
            }
            // OnlyReflection needs a versionCode and returns without any action when it is null.
            UninstallStrategy.OnlyReflection ->
                if (versionCode == null) {
                    return
                } else {
                    Log.d(TAG, "uninstall $pkgName  preload $preloaded")
                    try {
                        // ServiceManager.getService("package") returns the package binder.
                        // IPackageManager.Stub.asInterface then wraps it in a proxy, and
                        // deletePackageAsUser is looked up on that proxy by its exact parameter
                        // types.
                        val serviceManagerClass = Class.forName("android.os.ServiceManager")
                        val getServiceMethod = serviceManagerClass.getDeclaredMethod(
                            "getService",
                            String::class.java
                        )

                        val binder = getServiceMethod.invoke(null, "package")
                        val packageManagerStubClass =
                            Class.forName("android.content.pm.IPackageManager\$Stub")
                        val asInterfaceMethod = packageManagerStubClass.getDeclaredMethod(
                            "asInterface",
                            IBinder::class.java
                        )

                        val packageManager = asInterfaceMethod.invoke(null, binder)
                        val deleteMethod = packageManager.javaClass.getDeclaredMethod(
                            "deletePackageAsUser",
                            String::class.java,
                            java.lang.Integer.TYPE,
                            Class.forName("android.content.pm.IPackageDeleteObserver"),
                            java.lang.Integer.TYPE,
                            java.lang.Integer.TYPE
                        )
                        // The arguments are the package name, versionCode, a null delete observer,
                        // the user id and flags 0. myUid() / 100000 gives the Android user id,
                        // e.g. uid 1010123 becomes user 10.
                        deleteMethod.invoke(packageManager, pkgName, versionCode, null, android.os.Process.myUid() / 100000, 0)
                    } catch (t: Throwable) {
                        // Any Throwable, such as a missing method or a denied call, is only
                        // printed, so the caller gets no signal.
                        t.printStackTrace()
                    }
                }
            else -> {
                // Every other strategy uses InstallUtils.uninstallNormal.
                InstallUtils.uninstallNormal(pkgName)
            }
        }
    }

    private fun uninstallAsusPreloadedPkg(context: Context, packageName: String) {
        Log.d(TAG, "uninstallAsusPreloadedPkg $packageName")
        // The package: URI names the target, and the extra set below sends UNINSTALL_NEED_CONFIRM
        // as false.
        val packageURI = Uri.parse("package:$packageName")
        val uninstallIntent = Intent(
            "asus.intent.action.UNINSTALL_PACKAGE",
            packageURI
        )
        uninstallIntent.putExtra(
            "asus.intent.extra.UNINSTALL_NEED_CONFIRM",
            false
        )
        // NEW_TASK is required because context may be a non-Activity context, such as the
        // application.
        uninstallIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(uninstallIntent)
    }

    private fun uninstallAsus(context: Context, pkgName: String) {
        Log.d(TAG, "uninstallAsus $pkgName")
        val i = Intent("com.asus.UNINSTALL")
        val bundle = Bundle()
        // 为了获取当前时间
        val timeNowStamp = Calendar.getInstance().timeInMillis
        bundle.putLong("time", timeNowStamp)
        bundle.putString("pkgName", pkgName)
        // The key signs pkgName joined with the same timestamp stored under "time", e.g. "com.a.b"
        // and 123 give "com.a.b123". Reading the clock twice would let the two values disagree.
        bundle.putString("key", SignUtil.getSign(pkgName + timeNowStamp))
        i.putExtra("data", bundle)
        // setPackage limits delivery of the broadcast to com.android.packageinstaller.
        i.setPackage("com.android.packageinstaller")
        context.sendBroadcast(i)
    }

    private fun installAsus(
        context: Context,
        pkgName: String,
        pkgPath: String,
        listener: InstallToolsListener? = null
    ) {
        Log.d(TAG, "installAsus $pkgName $pkgPath")
        val i = Intent("com.asus.INSTALL")
        val bundle = Bundle()
        val timeNowStamp = Calendar.getInstance().timeInMillis
        bundle.putLong("time", timeNowStamp)
        bundle.putString("pkgName", pkgName)
        bundle.putString("pkgPath", pkgPath)
        // Uses the same signing as uninstallAsus. pkgPath is sent in the bundle but is not part of
        // the signed string.
        bundle.putString("key", SignUtil.getSign(pkgName + timeNowStamp))
        i.putExtra("data", bundle)
        i.setPackage("com.android.packageinstaller")
        context.sendBroadcast(i)

        // Called as soon as the broadcast is sent, before any install result exists.
        listener?.onInstalling(pkgName)
    }

    /**
     * 调用系统安装界面安装apk
     *
     * @param context 上下文
     * @param apkPath 安装包的路径
     */
    private fun installNormal(context: Context, apkPath: String) {
        Log.d(TAG, "installNormal $apkPath")
        val i = Intent(Intent.ACTION_VIEW)
        // The read grant lets the installer open the FileProvider content URI. Assigning flags
        // replaces any earlier value, and NEW_TASK is added after it.
        i.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        Log.d("exception", "installNormal: $apkPath")
        // The authority must match a provider declared in the manifest, or getUriForFile throws
        // IllegalArgumentException.
        i.setDataAndType(
            FileProvider.getUriForFile(
                context,
                "com.tencent.southpole.appstore.fileprovider",
                File(apkPath)
            ), "application/vnd.android.package-archive"
        )
        context.startActivity(i)
    }
}
