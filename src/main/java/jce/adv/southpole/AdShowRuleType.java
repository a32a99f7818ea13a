/*
 * Show rule codes from 0 to 4, with 0 named close; no MIN or MAX bounds are defined here.
 */
package jce.adv.southpole;

import java.io.Serializable;

public final class AdShowRuleType
  implements Serializable
{
  public static final int _AD_SHOW_RULE_TYPE_CLOSE = 0;
  public static final int _AD_SHOW_RULE_TYPE_FOPER = 3;
  public static final int _AD_SHOW_RULE_TYPE_GDT = 2;
  public static final int _AD_SHOW_RULE_TYPE_OPER = 1;
  public static final int _AD_SHOW_RULE_TYPE_RANDOM = 4;
}
