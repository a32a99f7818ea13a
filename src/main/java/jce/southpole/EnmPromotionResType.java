/*
 * Int constants for promotion resource types: PIC is 0, GIF is 1 and VID is 2.
 */
package jce.southpole;

import java.io.Serializable;

public final class EnmPromotionResType implements Serializable {
    public static final int _ENM_PROMOTION_RES_TYPE_PIC = 0;
    public static final int _ENM_PROMOTION_RES_TYPE_GIF = 1;
    public static final int _ENM_PROMOTION_RES_TYPE_VID = 2;

    public EnmPromotionResType() {
    }
}
