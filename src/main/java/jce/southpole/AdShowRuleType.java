/*
 * Groups four int constants, valued 0 to 3, that name ad show rule types. The class holds no
 * instance state.
 */
package jce.southpole;

import java.io.Serializable;

public final class AdShowRuleType implements Serializable {
  public static final int _AD_SHOW_RULE_TYPE_CLOSE = 0;
  public static final int _AD_SHOW_RULE_TYPE_OPER = 1;
  public static final int _AD_SHOW_RULE_TYPE_GDT = 2;
  public static final int _AD_SHOW_RULE_TYPE_FOPER = 3;
}
