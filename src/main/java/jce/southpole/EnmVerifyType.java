/*
 * Int constants where MIN at 0 and MAX at 3 bound CRC at 1 and MD5 at 2.
 */
package jce.southpole;

import java.io.Serializable;

public final class EnmVerifyType implements Serializable {
    public static final int _ENM_VERIFY_TYPE_MIN = 0;
    public static final int _ENM_VERIFY_TYPE_CRC = 1;
    public static final int _ENM_VERIFY_TYPE_MD5 = 2;
    public static final int _ENM_VERIFY_TYPE_MAX = 3;

    public EnmVerifyType() {
    }
}
