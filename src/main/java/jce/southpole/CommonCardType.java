/*
 * Defines ten int card-type codes as public constants on a class with no instance state, using
 * each value from 0 through 9 exactly once.
 */
package jce.southpole;

import java.io.Serializable;

public final class CommonCardType implements Serializable {
    /**
     * The constants are listed by name, not by value, so check the existing values before picking
     * a new one.
     */
    public static final int _GPassGameInfoCardType = 3;
    public static final int _GPassGameListCardType = 2;
    public static final int _GPassGameZoneCoinRechargeType = 5;
    public static final int _GPassGameZoneIdentityType = 4;
    public static final int _GPassGameZoneLuxuryType = 8;
    public static final int _GPassGameZoneRechargeType = 6;
    public static final int _GPassGameZoneSurpriseType = 7;
    public static final int _GPassUpVipCardType = 9;
    public static final int _GiftType = 1;
    public static final int _LinePackageType = 0;
}
