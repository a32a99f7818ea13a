/*
 * Int constants 1 to 3 for sync app types UNINSTALL, INSTALL and FULL; none of them equals 0.
 */
package jce.southpole;

import java.io.Serializable;

public final class EnmSyncAppType implements Serializable {
    public static final int _ENM_SYNC_APP_TYPE_UNINSTALL = 1;
    public static final int _ENM_SYNC_APP_TYPE_INSTALL = 2;
    public static final int _ENM_SYNC_APP_TYPE_FULL = 3;

    public EnmSyncAppType() {
    }
}
