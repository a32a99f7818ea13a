/*
 * Int constants 1 to 5 for app ident types. None of them is 0, so an int field left at zero
 * matches no constant.
 */
package jce.southpole;

import java.io.Serializable;

public final class EnmAppIdentType implements Serializable {
    public static final int _ENM_APP_IDENT_TYPE_OFFICE = 1;
    public static final int _ENM_APP_IDENT_TYPE_FIRST = 2;
    public static final int _ENM_APP_IDENT_TYPE_GPASS = 3;
    public static final int _ENM_APP_IDENT_TYPE_DELFILE = 4;
    public static final int _ENM_APP_IDENT_TYPE_NODELFILE = 5;

    public EnmAppIdentType() {
    }
}
