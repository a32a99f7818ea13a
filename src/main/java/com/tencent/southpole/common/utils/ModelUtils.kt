/*
 * Maps the running device to a SupportModel by checking VendorParams.DEVICE first and
 * VendorParams.MODEL second, then derives per-model behaviour flags from that result. Every
 * decision method calls getModel() or getManufacturer() again on each use instead of caching the
 * answer. The two lazy values are computed once per process, on first access. getManufacturer()
 * switches on a string literal, so its result does not vary at run time, and every
 * manufacturer-based check follows from that single branch.
 */
package com.tencent.southpole.common.utils

import android.provider.Settings
import com.tencent.southpole.appstore.utils.PreferenceHelper
import com.tencent.southpole.common.ui.base.BaseApplication

object ModelUtils {
    /**
     * A DEVICE match returns at once; only an unmatched DEVICE falls through to MODEL, and a value
     * unmatched in both yields UN_SUPPORT. The same model can be reached either way: DEVICE
     * "ASUS_AI2203" or MODEL "ASUS_AI2203_A" both give ROG_MTK.
     */
    fun getModel(): SupportModel {
        when (VendorParams.DEVICE) {
            "ASUS_I001_1" -> {
                return SupportModel.ROG_2
            }
            "ASUS_Z01QD_1" -> {
                return SupportModel.ROG_1
            }
            "ASUS_I003_1" -> {
                return SupportModel.ROG_3
            }
            "ASUS_I005_1" -> {
                // This DEVICE value is split further by MODEL: "ASUS_I005DTC" gives ROG_5_5, and
                // any other MODEL gives ROG_5.
                return if (VendorParams.MODEL == "ASUS_I005DTC") {
                    SupportModel.ROG_5_5
                } else {
                    SupportModel.ROG_5
                }

            }
            "ASUS_I007_1" -> {
                return SupportModel.ROG_QUALCOMM
            }
            "ASUS_AI2203" -> {
                return SupportModel.ROG_MTK
            }
        }
        return when (VendorParams.MODEL) {
            "ASUS_AI2201_B", "ASUS_AI2201_A" -> SupportModel.ROG_6
            "ASUS_AI2203_A" -> SupportModel.ROG_MTK
            "ASUS_AI2205_B", "ASUS_AI2205_A" -> SupportModel.ROG_7
            "ASUS_I007D" -> SupportModel.ROG_QUALCOMM
            "NX669J" -> SupportModel.NX669J
            "NX669J-P" -> SupportModel.NX669J_P
            "NX666J" -> SupportModel.NX666J
            "NX669S" -> SupportModel.NX669S
            "ASUS_AI2401_A" -> SupportModel.ROG_8
            "SHARK KLE-A0" -> SupportModel.SHARK_3
            "SHARK KLE-A1" -> SupportModel.SHARK_3S
            "SHARK MBU-A0" -> SupportModel.SHARK_3PRO
            else -> {
                SupportModel.UN_SUPPORT
            }
        }

    }

    val manufacturer: SupportManufacturer @JvmName("manufacturerValue") get() = getManufacturer()

    /**
     * The when subject is the literal "ROG", so every call returns SupportManufacturer.ROG. As a
     * result, shouldSendDownloadNotify, timerAlarmMode and SUPPORT_DELETE_UPDATE always take the
     * branch for that manufacturer.
     */
    fun getManufacturer(): SupportManufacturer {
        // The manufacturer is fixed for this build
        return when ("ROG") {
            "ROG" -> {
                SupportManufacturer.ROG
            }
            "SHARK" -> {
                SupportManufacturer.SHARK
            }
            "HM" -> {
                SupportManufacturer.NUBIA
            }
            else -> {
                SupportManufacturer.UN_SUPPORT
            }
        }
    }

    /**
     * Branches are tried in order, and each comparison calls getModel() again; the first group
     * containing the model decides. UN_SUPPORT and any unlisted model fall through to Normal.
     * Example: DEVICE "ASUS_I003_1" resolves to ROG_3 and gives OnlyAsusPreload.
     */
    fun getUninstallStrategy(): UninstallStrategy {
        return if (ModelUtils.getModel() == SupportModel.ROG_1) {
            UninstallStrategy.AsusPreload_Asus_Tms
        } else if (ModelUtils.getModel() == SupportModel.ROG_2 ||
                ModelUtils.getModel() == SupportModel.ROG_3) {
            UninstallStrategy.OnlyAsusPreload
        } else if (ModelUtils.getModel() == SupportModel.ROG_5 ||
                ModelUtils.getModel() == SupportModel.ROG_5_5 ||
                ModelUtils.getModel() == SupportModel.ROG_6 ||
                ModelUtils.getModel() == SupportModel.ROG_7 ||
                ModelUtils.getModel() == SupportModel.ROG_8 ||
                ModelUtils.getModel() == SupportModel.ROG_QUALCOMM ||
                ModelUtils.getModel() == SupportModel.ROG_MTK) {
            UninstallStrategy.Asus_Tms
        } else if (ModelUtils.getModel() == SupportModel.SHARK_3 ||
                ModelUtils.getModel() == SupportModel.SHARK_3PRO ||
                ModelUtils.getModel() == SupportModel.SHARK_3S) {
            UninstallStrategy.OnlyReflection
        } else if (ModelUtils.getModel() == SupportModel.NX669J ||
                ModelUtils.getModel() == SupportModel.NX669J_P ||
                ModelUtils.getModel() == SupportModel.NX666J ||
                ModelUtils.getModel() == SupportModel.NX669S) {
            UninstallStrategy.OnlyTms
        } else {
            UninstallStrategy.Normal
        }

    }

    fun shouldSendDownloadNotify(): Boolean {
        // The when is exhaustive over SupportManufacturer, so it needs no else branch, and adding
        // an enum constant will require a new branch here. Under ROG, only ROG_1 gets true.
        return when (getManufacturer()) {
            SupportManufacturer.ROG -> {
                getModel() == SupportModel.ROG_1
            }
            SupportManufacturer.NUBIA -> {
                false
            }
            SupportManufacturer.SHARK -> {
                true
            }
            SupportManufacturer.UN_SUPPORT -> {
                //不明确的设备类型默认都是true
                true
            }
        }
    }

    fun shouldPostDelayInputMethod(): Boolean {
        // True for the two ROG_5 variants and the four NX models; every other model, including
        // UN_SUPPORT, gives false.
        return (getModel() == SupportModel.ROG_5)
                || (getModel() == SupportModel.ROG_5_5)
                || (getModel() == SupportModel.NX669J)
                || (getModel() == SupportModel.NX669J_P)
                || (getModel() == SupportModel.NX666J)
                || (getModel() == SupportModel.NX669S)
    }

    fun timerAlarmMode(): Boolean {
        return getManufacturer() == SupportManufacturer.NUBIA
    }

    /**
     * Computed once, on first access. If the agreement flag is not yet set at that moment, the
     * value stays false for the rest of the process, even after the user agrees. With the
     * agreement set, the listed models give true and UN_SUPPORT gives false.
     */
    val AUTO_DOWNLOAD_UPDATE_DEFAULT_ON by lazy {
        var result = false
        if (PreferenceHelper.getInstance().hasAgreement) {
            result = when (getModel()) {
                SupportModel.ROG_QUALCOMM,
                SupportModel.ROG_MTK,
                SupportModel.ROG_8,
                SupportModel.ROG_7,
                SupportModel.ROG_6,
                SupportModel.ROG_5,
                SupportModel.ROG_5_5,
                SupportModel.ROG_3,
                SupportModel.ROG_2,
                SupportModel.ROG_1,
                SupportModel.NX669J,
                SupportModel.NX669J_P,
                SupportModel.NX666J,
                SupportModel.NX669S,
                SupportModel.SHARK_3,
                SupportModel.SHARK_3S,
                SupportModel.SHARK_3PRO-> true
                else -> false
            }
        }
        return@lazy result
    }

    val SUPPORT_DELETE_UPDATE by lazy {
        if (getManufacturer() == SupportManufacturer.ROG) {
            // Reads a global setting with default 0, so the feature is on only when that setting
            // exists and equals 1. As with the other lazy value, the answer is fixed after the
            // first read.
            Settings.Global.getInt(BaseApplication.getApplication().contentResolver,
                    "tencent.store.support.delete.update.mission", 0) == 1
        } else {
            true
        }
    }
}
