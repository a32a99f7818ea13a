/*
 * Assigns each data-binding variable a fixed int id. The setVariable methods of the bindings
 * compare against these ids, for example BR.viewModel. setViewModel also passes the id to
 * notifyPropertyChanged, so observers can tell which variable changed. A layout can only be given
 * a variable through an id listed here.
 */
package com.tencent.southpole.welfare;

/**
 * Binding variable ids of this module, in the numbering of this module's DataBinderMapperImpl
 * lookup: names in alphabetical order, _all = 0.
 */
public class BR {
  /**
   * Id 0 is the data-binding wildcard: a change notified with it means every property changed.
   */
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int banner = 2;

  public static final int button = 3;

  public static final int coinRecharge = 4;

  public static final int data = 5;

  public static final int expand = 6;

  public static final int expandInfo = 7;

  public static final int game = 8;

  public static final int gameInfo = 9;

  public static final int gamename = 10;

  public static final int gift = 11;

  public static final int giftItem = 12;

  public static final int highlighted = 13;

  public static final int holder = 14;

  public static final int identityPrivilege = 15;

  public static final int index = 16;

  public static final int isSelected = 17;

  public static final int item = 18;

  public static final int itemRecharge = 19;

  public static final int luxuryInfo = 20;

  public static final int luxuryItemInfo = 21;

  public static final int luxuryLevel = 22;

  public static final int nickname = 23;

  public static final int privilege = 24;

  public static final int productInfo = 25;

  public static final int record = 26;

  public static final int sectionTitle = 27;

  public static final int showSeeAllButton = 28;

  public static final int subTitleText = 29;

  public static final int surpriseInfo = 30;

  public static final int tagName = 31;

  public static final int titleIcon = 32;

  public static final int titleText = 33;

  /**
   * This is the id that every setVariable in these bindings accepts. Any other id makes
   * setVariable return false.
   */
  public static final int viewModel = 34;

  public static final int vipInfo = 35;
}
