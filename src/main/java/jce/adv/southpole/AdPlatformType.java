/*
 * Platform type codes: the named platforms take 1 and 2, bounded by MIN 0 and MAX 3.
 */
package jce.adv.southpole;

import java.io.Serializable;

public final class AdPlatformType
  implements Serializable
{
  public static final int _AD_PLATFORM_TYPE_GTD = 2;
  public static final int _AD_PLATFORM_TYPE_MAX = 3;
  public static final int _AD_PLATFORM_TYPE_MIN = 0;
  public static final int _AD_PLATFORM_TYPE_OPER = 1;
}
