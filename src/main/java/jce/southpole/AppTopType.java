/*
 * Integer codes for a top-list filter: all apps 0, software 1, games 2.
 */
package jce.southpole;

import java.io.Serializable;

public final class AppTopType implements Serializable {
    public static final int _ATT_ALL = 0;
    public static final int _ATT_GAME = 2;
    public static final int _ATT_SOFTWARE = 1;
}
