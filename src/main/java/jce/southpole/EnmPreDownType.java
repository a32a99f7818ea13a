/*
 * Int constants for pre-download types with the values 0, 2, 3 and 4; no name is assigned the
 * value 1.
 */
package jce.southpole;

import java.io.Serializable;

public final class EnmPreDownType implements Serializable {
    public static final int _ENM_PREDOWN_TYPE_INSTALL_RES = 0;
    public static final int _ENM_PREDOWN_TYPE_BOOKING_RES = 2;
    public static final int _ENM_PREDOWN_TYPE_INSTALL_APK = 3;
    public static final int _ENM_PREDOWN_TYPE_BOOKING_APK = 4;

    public EnmPreDownType() {
    }
}
