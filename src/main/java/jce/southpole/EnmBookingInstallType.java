/*
 * Int constants for booking install type: AUTO is 0 and MANUAL is 1, and MAX at 2 sits one past
 * the last of them.
 */
package jce.southpole;

import java.io.Serializable;

public final class EnmBookingInstallType implements Serializable {
    public static final int _ENM_BOOKING_INSTALL_TYPE_AUTO = 0;
    public static final int _ENM_BOOKING_INSTALL_TYPE_MANUAL = 1;
    public static final int _ENM_BOOKING_INSTALL_TYPE_MAX = 2;

    public EnmBookingInstallType() {
    }
}
