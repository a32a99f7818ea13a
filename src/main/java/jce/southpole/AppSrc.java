/*
 * Integer codes for an app's source verdict, where 0 marks a passed check. The codes are not
 * contiguous and skip 4 and 5.
 */
package jce.southpole;

import java.io.Serializable;

public final class AppSrc implements Serializable {
    public static final int _AS_BLACKLIST = 1;
    public static final int _AS_OTHER_APPSTORE = 2;
    public static final int _AS_OTHER_CHANNEL_IN_APPSTORE = 3;
    public static final int _AS_OTHER_CHANNEL_NOT_IN_APPSTORE = 6;
    public static final int _AS_PASSED = 0;
}
