/*
 * App type codes for an ad request: default 0 and NOS 1.
 */
package jce.adv.southpole;

import java.io.Serializable;

public final class EnmShowAdReqAppType
  implements Serializable
{
  public static final int _ENM_AD_APP_TYPE_DEFAULT = 0;
  public static final int _ENM_AD_APP_TYPE_NOS = 1;
}
