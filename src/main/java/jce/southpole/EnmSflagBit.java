/*
 * Two int constants, GPASS at 0 and DEL_FILE at 1, with no instance state.
 */
package jce.southpole;

import java.io.Serializable;

public final class EnmSflagBit implements Serializable {
    public static final int _ENM_SFLAG_BIT_GPASS = 0;
    public static final int _ENM_SFLAG_BIT_DEL_FILE = 1;

    public EnmSflagBit() {
    }
}
