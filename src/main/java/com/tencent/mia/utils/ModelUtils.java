/*
 * Classifies the running device into one of a fixed set of models and maps that model to a
 * manufacturer group. UN_SUPPORT is returned when nothing matches.
 */
package com.tencent.mia.utils;

import android.os.Build;

import com.selrevo.method.call.lib.SensitiveInfoHookUtils;

public class ModelUtils {

    public enum SupportModel {
        ROG_1,
        ROG_2,
        ROG_3,
        ROG_5,
        SHARK_3,
        SHARK_3PRO,
        SHARK_3S,
        NX669J,
        NX669J_P,
        NX666J,
        UN_SUPPORT
    }

    public enum SupportManufacturer {
        ROG,
        SHARK,
        NUBIA,
        UN_SUPPORT
    }

    public static SupportModel getModel() {
        // Build.DEVICE is checked first, so a device-string match wins over the model-name lookup
        // below. Only the three SHARK constants come from the second switch.
        switch (Build.DEVICE) {
            case "ASUS_Z01QD_1":
                return SupportModel.ROG_1;
            case "ASUS_I001_1":
                return SupportModel.ROG_2;
            case "ASUS_I003_1":
                return SupportModel.ROG_3;
            case "ASUS_I005_1":
                return SupportModel.ROG_5;
            case "NX666J":
                return SupportModel.NX666J;
            case "NX669J":
                return SupportModel.NX669J;
            case "NX669J-P":
                return SupportModel.NX669J_P;
        }

        // The argument is a caller tag handed to the helper, which supplies the device model
        // string.
        switch (SensitiveInfoHookUtils.invokeGetDeviceModel("com.tencent.mia.utils.ModelUtils.getModel")) {
            case "SHARK KLE-A0":
                return SupportModel.SHARK_3;
            case "SHARK KLE-A1":
                return SupportModel.SHARK_3S;
            case "SHARK MBU-A0":
                return SupportModel.SHARK_3PRO;
        }
        return SupportModel.UN_SUPPORT;
    }

    public static SupportManufacturer getManufacturer() {
        // Every model except UN_SUPPORT falls into one group. A new SupportModel constant with no
        // case here maps to UN_SUPPORT.
        switch (getModel()) {
            case ROG_1:
            case ROG_2:
            case ROG_3:
            case ROG_5:
                return SupportManufacturer.ROG;
            case SHARK_3:
            case SHARK_3S:
            case SHARK_3PRO:
                return SupportManufacturer.SHARK;
            case NX666J:
            case NX669J:
            case NX669J_P:
                return SupportManufacturer.NUBIA;

        }
        return SupportManufacturer.UN_SUPPORT;
    }
}
