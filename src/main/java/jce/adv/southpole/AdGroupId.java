/*
 * Holds the group id constant; the only group defined here is the browser, value 1.
 */
package jce.adv.southpole;

import java.io.Serializable;

public final class AdGroupId
  implements Serializable
{
  public static final int _AD_GROUP_ID_BROWSER = 1;
}
