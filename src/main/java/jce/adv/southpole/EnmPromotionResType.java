/*
 * Promotion resource media types: picture 0, GIF 1 and video 2.
 */
package jce.adv.southpole;

import java.io.Serializable;

public final class EnmPromotionResType
  implements Serializable
{
  public static final int _ENM_PROMOTION_RES_TYPE_GIF = 1;
  public static final int _ENM_PROMOTION_RES_TYPE_PIC = 0;
  public static final int _ENM_PROMOTION_RES_TYPE_VID = 2;
}
