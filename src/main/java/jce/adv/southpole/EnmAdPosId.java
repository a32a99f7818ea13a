/*
 * Ad position id constants, grouped by number range. 1 to 12 cover app pages such as startup,
 * home, game, soft, welfare and recharge. 1001 to 1005 cover desktop search, browser and negative
 * screen positions, 2001 and 2002 cover game theme and game space, and 3001 is app store open.
 */
package jce.adv.southpole;

import java.io.Serializable;

public final class EnmAdPosId
  implements Serializable
{
  /**
   * The values are not contiguous and no MIN or MAX bounds exist, so a range check cannot stand in
   * for matching the ids explicitly.
   */
  public static final int _ENM_AD_POS_ID_APP_STORE_OPEN = 3001;
  public static final int _ENM_AD_POS_ID_BROWSER_FLOATING_SCREEN = 1004;
  public static final int _ENM_AD_POS_ID_BROWSER_HOME_BANNER = 1003;
  public static final int _ENM_AD_POS_ID_BROWSER_STARTUP_OPEN_PAGE = 1002;
  public static final int _ENM_AD_POS_ID_DESKTOP_SEARCH_GAME = 1001;
  public static final int _ENM_AD_POS_ID_GAME_HOME = 3;
  public static final int _ENM_AD_POS_ID_GAME_SPACE_RED_DOT = 2002;
  public static final int _ENM_AD_POS_ID_GAME_THEME_OPER = 2001;
  public static final int _ENM_AD_POS_ID_HOME = 2;
  public static final int _ENM_AD_POS_ID_HOME_BANNER = 12;
  public static final int _ENM_AD_POS_ID_NEGATIVE_SCREEN = 1005;
  public static final int _ENM_AD_POS_ID_NEW_GAME_HOME = 4;
  public static final int _ENM_AD_POS_ID_RECHARGE_HOME_APP1 = 9;
  public static final int _ENM_AD_POS_ID_RECHARGE_HOME_APP2 = 10;
  public static final int _ENM_AD_POS_ID_RECHARGE_HOME_BANNER = 7;
  public static final int _ENM_AD_POS_ID_RECHARGE_HOME_CAPSULE = 8;
  public static final int _ENM_AD_POS_ID_SOFT_HOME = 5;
  public static final int _ENM_AD_POS_ID_STARTUP = 1;
  public static final int _ENM_AD_POS_ID_WELFARE_HOME = 6;
  public static final int _ENM_AD_POS_ID_WELFARE_HOME_BOMB = 11;
}
