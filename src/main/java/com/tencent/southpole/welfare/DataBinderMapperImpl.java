/*
 * Maps this module's data-binding layouts to their binding classes, and answers the reverse
 * lookups and name lookups that a DataBinderMapper must provide. A layout resource id is first
 * turned into a dense internal id from 1 to 62 through a static table. getDataBinder then checks
 * the root view's tag and passes the id to one of two switch methods, which split the ids into
 * blocks of 50 and construct the matching binding class. getLayoutId resolves a tag string back to
 * a resource id, and convertBrIdToString names a bindable-property index. collectDependencies
 * returns the mappers of the libraries this module depends on, and every lookup table is filled
 * once in a static initializer and only read afterwards.
 */
package com.tencent.southpole.welfare;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.databinding.ActivityGpassGameBindingImpl;
import com.tencent.southpole.welfare.databinding.ActivityGpassGameListBindingImpl;
import com.tencent.southpole.welfare.databinding.ActivityGpassHomeBindingImpl;
import com.tencent.southpole.welfare.databinding.ActivityWelfareAppHomeBindingImpl;
import com.tencent.southpole.welfare.databinding.ActivityWelfareHistoryBindingImpl;
import com.tencent.southpole.welfare.databinding.ActivityWelfareSearchBindingImpl;
import com.tencent.southpole.welfare.databinding.BtnWelfareHomeBindingImpl;
import com.tencent.southpole.welfare.databinding.FragmentGpassGameListTagBindingImpl;
import com.tencent.southpole.welfare.databinding.FragmentGpassZoneCardListBindingImpl;
import com.tencent.southpole.welfare.databinding.FragmentWelfareAppListBindingImpl;
import com.tencent.southpole.welfare.databinding.FragmentWelfareHomeBindingImpl;
import com.tencent.southpole.welfare.databinding.GpassActiveButtonBindingImpl;
import com.tencent.southpole.welfare.databinding.GpassDialogActivateGamesBindingImpl;
import com.tencent.southpole.welfare.databinding.GpassDialogActivateGamesItemBindingImpl;
import com.tencent.southpole.welfare.databinding.GpassDialogDownloadGamesBindingImpl;
import com.tencent.southpole.welfare.databinding.GpassDialogDownloadGamesItemBindingImpl;
import com.tencent.southpole.welfare.databinding.GpassDialogNotMeetConditionsBindingImpl;
import com.tencent.southpole.welfare.databinding.GpassGameFirstSectionBindingImpl;
import com.tencent.southpole.welfare.databinding.GpassGameSectionDescribleBindingImpl;
import com.tencent.southpole.welfare.databinding.GpassGameSectionIdentityBindingImpl;
import com.tencent.southpole.welfare.databinding.GpassGameSectionIdentityGiftItemBindingImpl;
import com.tencent.southpole.welfare.databinding.GpassGameSectionLevelTabsBindingImpl;
import com.tencent.southpole.welfare.databinding.GpassGameSectionLuxuryBindingImpl;
import com.tencent.southpole.welfare.databinding.GpassGameSectionLuxuryGiftItemBindingImpl;
import com.tencent.southpole.welfare.databinding.GpassGameSectionRechargeCoinBindingImpl;
import com.tencent.southpole.welfare.databinding.GpassGameSectionRechargeItemBindingImpl;
import com.tencent.southpole.welfare.databinding.GpassGameSectionRechargeItemGiftBindingImpl;
import com.tencent.southpole.welfare.databinding.GpassGameSectionSurpriseBindingImpl;
import com.tencent.southpole.welfare.databinding.GpassGameSectionTwoLineItemGiftBindingImpl;
import com.tencent.southpole.welfare.databinding.GpassGameSectionUpvipBindingImpl;
import com.tencent.southpole.welfare.databinding.GpassGameZoneSurpriseTipsBindingImpl;
import com.tencent.southpole.welfare.databinding.GpassGameZoneUpvipTextDescCompareHeaderBindingImpl;
import com.tencent.southpole.welfare.databinding.GpassGameZoneUpvipTextDescItemCompareBindingImpl;
import com.tencent.southpole.welfare.databinding.GpassGameZoneUpvipTextDescItemKeyPrivilegeBindingImpl;
import com.tencent.southpole.welfare.databinding.GpassGameZoneUpvipTextDescItemUncompareBindingImpl;
import com.tencent.southpole.welfare.databinding.GpassGamelistGameItemBindingImpl;
import com.tencent.southpole.welfare.databinding.GpassHomeFirstSectionBindingImpl;
import com.tencent.southpole.welfare.databinding.GpassHomeGameItemBindingImpl;
import com.tencent.southpole.welfare.databinding.GpassHomeGamesBindingImpl;
import com.tencent.southpole.welfare.databinding.GpassHomePrivilegeBindingImpl;
import com.tencent.southpole.welfare.databinding.GpassHomePrivilegeItemBindingImpl;
import com.tencent.southpole.welfare.databinding.GpassHomeUserGameItemBindingImpl;
import com.tencent.southpole.welfare.databinding.GpassLuxuryLevelItemBindingImpl;
import com.tencent.southpole.welfare.databinding.GpassSectionTitleBindingImpl;
import com.tencent.southpole.welfare.databinding.GpassZoneCardCommonTitleBindingImpl;
import com.tencent.southpole.welfare.databinding.GpassZonePrivilegeItemBindingImpl;
import com.tencent.southpole.welfare.databinding.ItemBannerBindingImpl;
import com.tencent.southpole.welfare.databinding.ItemGiftItemBindingImpl;
import com.tencent.southpole.welfare.databinding.ItemGiftItemInFrameBindingImpl;
import com.tencent.southpole.welfare.databinding.ListHeaderAppHomeBindingImpl;
import com.tencent.southpole.welfare.databinding.ListItemGiftCheckinBindingImpl;
import com.tencent.southpole.welfare.databinding.ListItemGiftCommonBindingImpl;
import com.tencent.southpole.welfare.databinding.ListItemGiftConfigurableBindingImpl;
import com.tencent.southpole.welfare.databinding.ListItemGiftGambleBindingImpl;
import com.tencent.southpole.welfare.databinding.ListItemWelfareGameBindingImpl;
import com.tencent.southpole.welfare.databinding.ListItemWelfareGameCardBindingImpl;
import com.tencent.southpole.welfare.databinding.ListItemWelfareGameSearchResultBindingImpl;
import com.tencent.southpole.welfare.databinding.ListItemWelfareGameSimpleBindingImpl;
import com.tencent.southpole.welfare.databinding.ListItemWelfareHistoryFooterBindingImpl;
import com.tencent.southpole.welfare.databinding.ListItemWelfareHistoryGiftBindingImpl;
import com.tencent.southpole.welfare.databinding.ListItemWelfareHistoryHeaderBindingImpl;
import com.tencent.southpole.welfare.databinding.ListItemWelfareHomeHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public method overrides DataBinderMapper, and the class has no instance fields, so every
 * instance behaves the same. Adding a layout touches four places that must agree: a new LAYOUT_
 * constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch method for its block of
 * 50, and a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run densely from 1 upward, in alphabetical order of layout name. They start at 1
   * because 0 is what INTERNAL_LAYOUT_ID_LOOKUP returns for a resource id it does not hold, so 0
   * must stay free to mean that the layout is not one of these.
   */
  private static final int LAYOUT_ACTIVITYGPASSGAME = 1;

  /**
   * Values must stay distinct. Two constants with the same value would become duplicate case
   * labels in a switch method, which Java rejects at compile time.
   */
  private static final int LAYOUT_ACTIVITYGPASSGAMELIST = 2;

  private static final int LAYOUT_ACTIVITYGPASSHOME = 3;

  private static final int LAYOUT_ACTIVITYWELFAREAPPHOME = 4;

  private static final int LAYOUT_ACTIVITYWELFAREHISTORY = 5;

  private static final int LAYOUT_ACTIVITYWELFARESEARCH = 6;

  private static final int LAYOUT_BTNWELFAREHOME = 7;

  private static final int LAYOUT_FRAGMENTGPASSGAMELISTTAG = 8;

  private static final int LAYOUT_FRAGMENTGPASSZONECARDLIST = 9;

  private static final int LAYOUT_FRAGMENTWELFAREAPPLIST = 10;

  private static final int LAYOUT_FRAGMENTWELFAREHOME = 11;

  private static final int LAYOUT_GPASSACTIVEBUTTON = 12;

  private static final int LAYOUT_GPASSDIALOGACTIVATEGAMES = 13;

  private static final int LAYOUT_GPASSDIALOGACTIVATEGAMESITEM = 14;

  private static final int LAYOUT_GPASSDIALOGDOWNLOADGAMES = 15;

  private static final int LAYOUT_GPASSDIALOGDOWNLOADGAMESITEM = 16;

  private static final int LAYOUT_GPASSDIALOGNOTMEETCONDITIONS = 17;

  private static final int LAYOUT_GPASSGAMEFIRSTSECTION = 18;

  private static final int LAYOUT_GPASSGAMESECTIONDESCRIBLE = 19;

  private static final int LAYOUT_GPASSGAMESECTIONIDENTITY = 20;

  private static final int LAYOUT_GPASSGAMESECTIONIDENTITYGIFTITEM = 21;

  private static final int LAYOUT_GPASSGAMESECTIONLEVELTABS = 22;

  private static final int LAYOUT_GPASSGAMESECTIONLUXURY = 23;

  private static final int LAYOUT_GPASSGAMESECTIONLUXURYGIFTITEM = 24;

  private static final int LAYOUT_GPASSGAMESECTIONRECHARGECOIN = 25;

  private static final int LAYOUT_GPASSGAMESECTIONRECHARGEITEM = 26;

  private static final int LAYOUT_GPASSGAMESECTIONRECHARGEITEMGIFT = 27;

  private static final int LAYOUT_GPASSGAMESECTIONSURPRISE = 28;

  private static final int LAYOUT_GPASSGAMESECTIONTWOLINEITEMGIFT = 29;

  private static final int LAYOUT_GPASSGAMESECTIONUPVIP = 30;

  private static final int LAYOUT_GPASSGAMEZONESURPRISETIPS = 31;

  private static final int LAYOUT_GPASSGAMEZONEUPVIPTEXTDESCCOMPAREHEADER = 32;

  private static final int LAYOUT_GPASSGAMEZONEUPVIPTEXTDESCITEMCOMPARE = 33;

  private static final int LAYOUT_GPASSGAMEZONEUPVIPTEXTDESCITEMKEYPRIVILEGE = 34;

  private static final int LAYOUT_GPASSGAMEZONEUPVIPTEXTDESCITEMUNCOMPARE = 35;

  /**
   * gpass_gamelist_game_item sorts after every gpass_game_zone name because the underscore
   * character sorts before the letter l, so it takes id 36 here instead of sitting next to
   * gpass_game_first_section.
   */
  private static final int LAYOUT_GPASSGAMELISTGAMEITEM = 36;

  private static final int LAYOUT_GPASSHOMEFIRSTSECTION = 37;

  private static final int LAYOUT_GPASSHOMEGAMEITEM = 38;

  private static final int LAYOUT_GPASSHOMEGAMES = 39;

  private static final int LAYOUT_GPASSHOMEPRIVILEGE = 40;

  private static final int LAYOUT_GPASSHOMEPRIVILEGEITEM = 41;

  private static final int LAYOUT_GPASSHOMEUSERGAMEITEM = 42;

  private static final int LAYOUT_GPASSLUXURYLEVELITEM = 43;

  private static final int LAYOUT_GPASSSECTIONTITLE = 44;

  private static final int LAYOUT_GPASSZONECARDCOMMONTITLE = 45;

  private static final int LAYOUT_GPASSZONEPRIVILEGEITEM = 46;

  private static final int LAYOUT_ITEMBANNER = 47;

  private static final int LAYOUT_ITEMGIFTITEM = 48;

  private static final int LAYOUT_ITEMGIFTITEMINFRAME = 49;

  /**
   * Id 50 is the last id of the first block, since (50 - 1) / 50 = 0, so this layout is built by
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_LISTHEADERAPPHOME = 50;

  /**
   * Id 51 is the first id of the second block, since (51 - 1) / 50 = 1. This constant and every
   * later one must have its case in internalGetViewDataBinding1, not in the first switch method.
   */
  private static final int LAYOUT_LISTITEMGIFTCHECKIN = 51;

  private static final int LAYOUT_LISTITEMGIFTCOMMON = 52;

  private static final int LAYOUT_LISTITEMGIFTCONFIGURABLE = 53;

  private static final int LAYOUT_LISTITEMGIFTGAMBLE = 54;

  private static final int LAYOUT_LISTITEMWELFAREGAME = 55;

  private static final int LAYOUT_LISTITEMWELFAREGAMECARD = 56;

  private static final int LAYOUT_LISTITEMWELFAREGAMESEARCHRESULT = 57;

  private static final int LAYOUT_LISTITEMWELFAREGAMESIMPLE = 58;

  private static final int LAYOUT_LISTITEMWELFAREHISTORYFOOTER = 59;

  private static final int LAYOUT_LISTITEMWELFAREHISTORYGIFT = 60;

  private static final int LAYOUT_LISTITEMWELFAREHISTORYHEADER = 61;

  /**
   * 62 is the highest id and also the number of layouts. It is the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and to the HashMap in InnerLayoutIdLookup; those capacities only
   * pre-size the tables and do not limit how many entries they can hold.
   */
  private static final int LAYOUT_LISTITEMWELFAREHOMEHEADER = 62;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. SparseIntArray.get
   * returns 0 for a missing key, so any resource id not put here yields 0, and getDataBinder
   * returns null for it instead of throwing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(62);

  static {
    // Runs once when the class is initialised, before any method can read the table. Each put
    // pairs one layout with its constant, and the same layout also needs a tag entry in
    // InnerLayoutIdLookup, so that a layout id obtained from getLayoutId finds its internal id
    // here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gpass_game, LAYOUT_ACTIVITYGPASSGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gpass_game_list, LAYOUT_ACTIVITYGPASSGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gpass_home, LAYOUT_ACTIVITYGPASSHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welfare_app_home, LAYOUT_ACTIVITYWELFAREAPPHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welfare_history, LAYOUT_ACTIVITYWELFAREHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welfare_search, LAYOUT_ACTIVITYWELFARESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btn_welfare_home, LAYOUT_BTNWELFAREHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gpass_game_list_tag, LAYOUT_FRAGMENTGPASSGAMELISTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gpass_zone_card_list, LAYOUT_FRAGMENTGPASSZONECARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welfare_app_list, LAYOUT_FRAGMENTWELFAREAPPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welfare_home, LAYOUT_FRAGMENTWELFAREHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpass_active_button, LAYOUT_GPASSACTIVEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpass_dialog_activate_games, LAYOUT_GPASSDIALOGACTIVATEGAMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpass_dialog_activate_games_item, LAYOUT_GPASSDIALOGACTIVATEGAMESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpass_dialog_download_games, LAYOUT_GPASSDIALOGDOWNLOADGAMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpass_dialog_download_games_item, LAYOUT_GPASSDIALOGDOWNLOADGAMESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpass_dialog_not_meet_conditions, LAYOUT_GPASSDIALOGNOTMEETCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpass_game_first_section, LAYOUT_GPASSGAMEFIRSTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpass_game_section_describle, LAYOUT_GPASSGAMESECTIONDESCRIBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpass_game_section_identity, LAYOUT_GPASSGAMESECTIONIDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpass_game_section_identity_gift_item, LAYOUT_GPASSGAMESECTIONIDENTITYGIFTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpass_game_section_level_tabs, LAYOUT_GPASSGAMESECTIONLEVELTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpass_game_section_luxury, LAYOUT_GPASSGAMESECTIONLUXURY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpass_game_section_luxury_gift_item, LAYOUT_GPASSGAMESECTIONLUXURYGIFTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpass_game_section_recharge_coin, LAYOUT_GPASSGAMESECTIONRECHARGECOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpass_game_section_recharge_item, LAYOUT_GPASSGAMESECTIONRECHARGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpass_game_section_recharge_item_gift, LAYOUT_GPASSGAMESECTIONRECHARGEITEMGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpass_game_section_surprise, LAYOUT_GPASSGAMESECTIONSURPRISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpass_game_section_two_line_item_gift, LAYOUT_GPASSGAMESECTIONTWOLINEITEMGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpass_game_section_upvip, LAYOUT_GPASSGAMESECTIONUPVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpass_game_zone_surprise_tips, LAYOUT_GPASSGAMEZONESURPRISETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpass_game_zone_upvip_text_desc_compare_header, LAYOUT_GPASSGAMEZONEUPVIPTEXTDESCCOMPAREHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpass_game_zone_upvip_text_desc_item_compare, LAYOUT_GPASSGAMEZONEUPVIPTEXTDESCITEMCOMPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpass_game_zone_upvip_text_desc_item_key_privilege, LAYOUT_GPASSGAMEZONEUPVIPTEXTDESCITEMKEYPRIVILEGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpass_game_zone_upvip_text_desc_item_uncompare, LAYOUT_GPASSGAMEZONEUPVIPTEXTDESCITEMUNCOMPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpass_gamelist_game_item, LAYOUT_GPASSGAMELISTGAMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpass_home_first_section, LAYOUT_GPASSHOMEFIRSTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpass_home_game_item, LAYOUT_GPASSHOMEGAMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpass_home_games, LAYOUT_GPASSHOMEGAMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpass_home_privilege, LAYOUT_GPASSHOMEPRIVILEGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpass_home_privilege_item, LAYOUT_GPASSHOMEPRIVILEGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpass_home_user_game_item, LAYOUT_GPASSHOMEUSERGAMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpass_luxury_level_item, LAYOUT_GPASSLUXURYLEVELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpass_section_title, LAYOUT_GPASSSECTIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpass_zone_card_common_title, LAYOUT_GPASSZONECARDCOMMONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gpass_zone_privilege_item, LAYOUT_GPASSZONEPRIVILEGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_item, LAYOUT_ITEMGIFTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_item_in_frame, LAYOUT_ITEMGIFTITEMINFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_header_app_home, LAYOUT_LISTHEADERAPPHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_gift_checkin, LAYOUT_LISTITEMGIFTCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_gift_common, LAYOUT_LISTITEMGIFTCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_gift_configurable, LAYOUT_LISTITEMGIFTCONFIGURABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_gift_gamble, LAYOUT_LISTITEMGIFTGAMBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_welfare_game, LAYOUT_LISTITEMWELFAREGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_welfare_game_card, LAYOUT_LISTITEMWELFAREGAMECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_welfare_game_search_result, LAYOUT_LISTITEMWELFAREGAMESEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_welfare_game_simple, LAYOUT_LISTITEMWELFAREGAMESIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_welfare_history_footer, LAYOUT_LISTITEMWELFAREHISTORYFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_welfare_history_gift, LAYOUT_LISTITEMWELFAREHISTORYGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_welfare_history_header, LAYOUT_LISTITEMWELFAREHISTORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_welfare_home_header, LAYOUT_LISTITEMWELFAREHOMEHEADER);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts the view only when its tag
   * equals the exact string "layout/<name>_0", and then calls the binding constructor with the
   * component and the view. Any other tag value, including one naming a different layout, raises
   * IllegalArgumentException with the received tag in its message. An id outside this block
   * matches no case and reaches the final return of null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Trace for id 1: getDataBinder finds LAYOUT_ACTIVITYGPASSGAME for
      // R.layout.activity_gpass_game, computes (1 - 1) / 50 = 0, and calls this method. A view
      // tagged "layout/activity_gpass_game_0" then yields a new ActivityGpassGameBindingImpl, and
      // any other tag throws.
      case  LAYOUT_ACTIVITYGPASSGAME: {
        // The string literal is the receiver of equals, so the comparison simply returns false for
        // a tag that is not a String instead of failing. getDataBinder has already rejected a null
        // tag before calling this method.
        if ("layout/activity_gpass_game_0".equals(tag)) {
          // A new binding object is constructed on each call; nothing in this mapper keeps or
          // reuses bindings for a view.
          return new ActivityGpassGameBindingImpl(component, view);
        }
        // Reached when the view carries a tag for another layout, or a tag with a suffix other
        // than _0. Throwing here stops a binding class from being attached to a view tree whose
        // tag does not name its own layout.
        throw new IllegalArgumentException("The tag for activity_gpass_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGPASSGAMELIST: {
        if ("layout/activity_gpass_game_list_0".equals(tag)) {
          return new ActivityGpassGameListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gpass_game_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGPASSHOME: {
        if ("layout/activity_gpass_home_0".equals(tag)) {
          return new ActivityGpassHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gpass_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELFAREAPPHOME: {
        if ("layout/activity_welfare_app_home_0".equals(tag)) {
          return new ActivityWelfareAppHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welfare_app_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELFAREHISTORY: {
        if ("layout/activity_welfare_history_0".equals(tag)) {
          return new ActivityWelfareHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welfare_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELFARESEARCH: {
        if ("layout/activity_welfare_search_0".equals(tag)) {
          return new ActivityWelfareSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welfare_search is invalid. Received: " + tag);
      }
      case  LAYOUT_BTNWELFAREHOME: {
        if ("layout/btn_welfare_home_0".equals(tag)) {
          return new BtnWelfareHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for btn_welfare_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGPASSGAMELISTTAG: {
        if ("layout/fragment_gpass_game_list_tag_0".equals(tag)) {
          return new FragmentGpassGameListTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gpass_game_list_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGPASSZONECARDLIST: {
        if ("layout/fragment_gpass_zone_card_list_0".equals(tag)) {
          return new FragmentGpassZoneCardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gpass_zone_card_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWELFAREAPPLIST: {
        if ("layout/fragment_welfare_app_list_0".equals(tag)) {
          return new FragmentWelfareAppListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welfare_app_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWELFAREHOME: {
        if ("layout/fragment_welfare_home_0".equals(tag)) {
          return new FragmentWelfareHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welfare_home is invalid. Received: " + tag);
      }
      // The cases from this point on repeat one pattern: the tag string, the binding class and the
      // name in the exception message all derive from one layout name. A new case should keep all
      // three consistent with the entries in both lookup tables.
      case  LAYOUT_GPASSACTIVEBUTTON: {
        if ("layout/gpass_active_button_0".equals(tag)) {
          return new GpassActiveButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpass_active_button is invalid. Received: " + tag);
      }
      case  LAYOUT_GPASSDIALOGACTIVATEGAMES: {
        if ("layout/gpass_dialog_activate_games_0".equals(tag)) {
          return new GpassDialogActivateGamesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpass_dialog_activate_games is invalid. Received: " + tag);
      }
      case  LAYOUT_GPASSDIALOGACTIVATEGAMESITEM: {
        if ("layout/gpass_dialog_activate_games_item_0".equals(tag)) {
          return new GpassDialogActivateGamesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpass_dialog_activate_games_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GPASSDIALOGDOWNLOADGAMES: {
        if ("layout/gpass_dialog_download_games_0".equals(tag)) {
          return new GpassDialogDownloadGamesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpass_dialog_download_games is invalid. Received: " + tag);
      }
      case  LAYOUT_GPASSDIALOGDOWNLOADGAMESITEM: {
        if ("layout/gpass_dialog_download_games_item_0".equals(tag)) {
          return new GpassDialogDownloadGamesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpass_dialog_download_games_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GPASSDIALOGNOTMEETCONDITIONS: {
        if ("layout/gpass_dialog_not_meet_conditions_0".equals(tag)) {
          return new GpassDialogNotMeetConditionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpass_dialog_not_meet_conditions is invalid. Received: " + tag);
      }
      case  LAYOUT_GPASSGAMEFIRSTSECTION: {
        if ("layout/gpass_game_first_section_0".equals(tag)) {
          return new GpassGameFirstSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpass_game_first_section is invalid. Received: " + tag);
      }
      case  LAYOUT_GPASSGAMESECTIONDESCRIBLE: {
        if ("layout/gpass_game_section_describle_0".equals(tag)) {
          return new GpassGameSectionDescribleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpass_game_section_describle is invalid. Received: " + tag);
      }
      case  LAYOUT_GPASSGAMESECTIONIDENTITY: {
        if ("layout/gpass_game_section_identity_0".equals(tag)) {
          return new GpassGameSectionIdentityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpass_game_section_identity is invalid. Received: " + tag);
      }
      case  LAYOUT_GPASSGAMESECTIONIDENTITYGIFTITEM: {
        if ("layout/gpass_game_section_identity_gift_item_0".equals(tag)) {
          return new GpassGameSectionIdentityGiftItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpass_game_section_identity_gift_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GPASSGAMESECTIONLEVELTABS: {
        if ("layout/gpass_game_section_level_tabs_0".equals(tag)) {
          return new GpassGameSectionLevelTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpass_game_section_level_tabs is invalid. Received: " + tag);
      }
      case  LAYOUT_GPASSGAMESECTIONLUXURY: {
        if ("layout/gpass_game_section_luxury_0".equals(tag)) {
          return new GpassGameSectionLuxuryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpass_game_section_luxury is invalid. Received: " + tag);
      }
      case  LAYOUT_GPASSGAMESECTIONLUXURYGIFTITEM: {
        if ("layout/gpass_game_section_luxury_gift_item_0".equals(tag)) {
          return new GpassGameSectionLuxuryGiftItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpass_game_section_luxury_gift_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GPASSGAMESECTIONRECHARGECOIN: {
        if ("layout/gpass_game_section_recharge_coin_0".equals(tag)) {
          return new GpassGameSectionRechargeCoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpass_game_section_recharge_coin is invalid. Received: " + tag);
      }
      case  LAYOUT_GPASSGAMESECTIONRECHARGEITEM: {
        if ("layout/gpass_game_section_recharge_item_0".equals(tag)) {
          return new GpassGameSectionRechargeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpass_game_section_recharge_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GPASSGAMESECTIONRECHARGEITEMGIFT: {
        if ("layout/gpass_game_section_recharge_item_gift_0".equals(tag)) {
          return new GpassGameSectionRechargeItemGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpass_game_section_recharge_item_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_GPASSGAMESECTIONSURPRISE: {
        if ("layout/gpass_game_section_surprise_0".equals(tag)) {
          return new GpassGameSectionSurpriseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpass_game_section_surprise is invalid. Received: " + tag);
      }
      case  LAYOUT_GPASSGAMESECTIONTWOLINEITEMGIFT: {
        if ("layout/gpass_game_section_two_line_item_gift_0".equals(tag)) {
          return new GpassGameSectionTwoLineItemGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpass_game_section_two_line_item_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_GPASSGAMESECTIONUPVIP: {
        if ("layout/gpass_game_section_upvip_0".equals(tag)) {
          return new GpassGameSectionUpvipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpass_game_section_upvip is invalid. Received: " + tag);
      }
      case  LAYOUT_GPASSGAMEZONESURPRISETIPS: {
        if ("layout/gpass_game_zone_surprise_tips_0".equals(tag)) {
          return new GpassGameZoneSurpriseTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpass_game_zone_surprise_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_GPASSGAMEZONEUPVIPTEXTDESCCOMPAREHEADER: {
        if ("layout/gpass_game_zone_upvip_text_desc_compare_header_0".equals(tag)) {
          return new GpassGameZoneUpvipTextDescCompareHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpass_game_zone_upvip_text_desc_compare_header is invalid. Received: " + tag);
      }
      case  LAYOUT_GPASSGAMEZONEUPVIPTEXTDESCITEMCOMPARE: {
        if ("layout/gpass_game_zone_upvip_text_desc_item_compare_0".equals(tag)) {
          return new GpassGameZoneUpvipTextDescItemCompareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpass_game_zone_upvip_text_desc_item_compare is invalid. Received: " + tag);
      }
      case  LAYOUT_GPASSGAMEZONEUPVIPTEXTDESCITEMKEYPRIVILEGE: {
        if ("layout/gpass_game_zone_upvip_text_desc_item_key_privilege_0".equals(tag)) {
          return new GpassGameZoneUpvipTextDescItemKeyPrivilegeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpass_game_zone_upvip_text_desc_item_key_privilege is invalid. Received: " + tag);
      }
      case  LAYOUT_GPASSGAMEZONEUPVIPTEXTDESCITEMUNCOMPARE: {
        if ("layout/gpass_game_zone_upvip_text_desc_item_uncompare_0".equals(tag)) {
          return new GpassGameZoneUpvipTextDescItemUncompareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpass_game_zone_upvip_text_desc_item_uncompare is invalid. Received: " + tag);
      }
      case  LAYOUT_GPASSGAMELISTGAMEITEM: {
        if ("layout/gpass_gamelist_game_item_0".equals(tag)) {
          return new GpassGamelistGameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpass_gamelist_game_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GPASSHOMEFIRSTSECTION: {
        if ("layout/gpass_home_first_section_0".equals(tag)) {
          return new GpassHomeFirstSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpass_home_first_section is invalid. Received: " + tag);
      }
      case  LAYOUT_GPASSHOMEGAMEITEM: {
        if ("layout/gpass_home_game_item_0".equals(tag)) {
          return new GpassHomeGameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpass_home_game_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GPASSHOMEGAMES: {
        if ("layout/gpass_home_games_0".equals(tag)) {
          return new GpassHomeGamesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpass_home_games is invalid. Received: " + tag);
      }
      case  LAYOUT_GPASSHOMEPRIVILEGE: {
        if ("layout/gpass_home_privilege_0".equals(tag)) {
          return new GpassHomePrivilegeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpass_home_privilege is invalid. Received: " + tag);
      }
      case  LAYOUT_GPASSHOMEPRIVILEGEITEM: {
        if ("layout/gpass_home_privilege_item_0".equals(tag)) {
          return new GpassHomePrivilegeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpass_home_privilege_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GPASSHOMEUSERGAMEITEM: {
        if ("layout/gpass_home_user_game_item_0".equals(tag)) {
          return new GpassHomeUserGameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpass_home_user_game_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GPASSLUXURYLEVELITEM: {
        if ("layout/gpass_luxury_level_item_0".equals(tag)) {
          return new GpassLuxuryLevelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpass_luxury_level_item is invalid. Received: " + tag);
      }
      case  LAYOUT_GPASSSECTIONTITLE: {
        if ("layout/gpass_section_title_0".equals(tag)) {
          return new GpassSectionTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpass_section_title is invalid. Received: " + tag);
      }
      case  LAYOUT_GPASSZONECARDCOMMONTITLE: {
        if ("layout/gpass_zone_card_common_title_0".equals(tag)) {
          return new GpassZoneCardCommonTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpass_zone_card_common_title is invalid. Received: " + tag);
      }
      case  LAYOUT_GPASSZONEPRIVILEGEITEM: {
        if ("layout/gpass_zone_privilege_item_0".equals(tag)) {
          return new GpassZonePrivilegeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gpass_zone_privilege_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANNER: {
        if ("layout/item_banner_0".equals(tag)) {
          return new ItemBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGIFTITEM: {
        if ("layout/item_gift_item_0".equals(tag)) {
          return new ItemGiftItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGIFTITEMINFRAME: {
        if ("layout/item_gift_item_in_frame_0".equals(tag)) {
          return new ItemGiftItemInFrameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_item_in_frame is invalid. Received: " + tag);
      }
      // Internal id 50 is the last case of this method. The next id, 51, is handled by
      // internalGetViewDataBinding1, which is why no list_item layout appears in this switch.
      case  LAYOUT_LISTHEADERAPPHOME: {
        if ("layout/list_header_app_home_0".equals(tag)) {
          return new ListHeaderAppHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_header_app_home is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case in this method. getDataBinder avoids this by
    // sending ids above 50 to the second method, and every case that does match either returns a
    // binding or throws.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 62, using the same tag check and the same exception
   * as internalGetViewDataBinding0. Ids 1 to 50 have no case here and give null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of the second block: for list_item_gift_checkin, getDataBinder computes (51 -
      // 1) / 50 = 1 and so calls this method.
      case  LAYOUT_LISTITEMGIFTCHECKIN: {
        if ("layout/list_item_gift_checkin_0".equals(tag)) {
          return new ListItemGiftCheckinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_gift_checkin is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMGIFTCOMMON: {
        if ("layout/list_item_gift_common_0".equals(tag)) {
          return new ListItemGiftCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_gift_common is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMGIFTCONFIGURABLE: {
        if ("layout/list_item_gift_configurable_0".equals(tag)) {
          return new ListItemGiftConfigurableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_gift_configurable is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMGIFTGAMBLE: {
        if ("layout/list_item_gift_gamble_0".equals(tag)) {
          return new ListItemGiftGambleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_gift_gamble is invalid. Received: " + tag);
      }
      // Five list_item_welfare layouts follow, with ids 55 to 58 for the game variants and 59 to
      // 62 for the history and home rows. Each is matched by its own exact tag, so a view inflated
      // from one of them is never accepted by a sibling's case.
      case  LAYOUT_LISTITEMWELFAREGAME: {
        if ("layout/list_item_welfare_game_0".equals(tag)) {
          return new ListItemWelfareGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_welfare_game is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMWELFAREGAMECARD: {
        if ("layout/list_item_welfare_game_card_0".equals(tag)) {
          return new ListItemWelfareGameCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_welfare_game_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMWELFAREGAMESEARCHRESULT: {
        if ("layout/list_item_welfare_game_search_result_0".equals(tag)) {
          return new ListItemWelfareGameSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_welfare_game_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMWELFAREGAMESIMPLE: {
        if ("layout/list_item_welfare_game_simple_0".equals(tag)) {
          return new ListItemWelfareGameSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_welfare_game_simple is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMWELFAREHISTORYFOOTER: {
        if ("layout/list_item_welfare_history_footer_0".equals(tag)) {
          return new ListItemWelfareHistoryFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_welfare_history_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMWELFAREHISTORYGIFT: {
        if ("layout/list_item_welfare_history_gift_0".equals(tag)) {
          return new ListItemWelfareHistoryGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_welfare_history_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMWELFAREHISTORYHEADER: {
        if ("layout/list_item_welfare_history_header_0".equals(tag)) {
          return new ListItemWelfareHistoryHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_welfare_history_header is invalid. Received: " + tag);
      }
      // Id 62 is the highest, and (62 - 1) / 50 = 1 keeps it in this method. A layout numbered
      // above 100 would give block 2, which has no case in getDataBinder's switch, so such a
      // layout would also need a third method and a matching case there.
      case  LAYOUT_LISTITEMWELFAREHOMEHEADER: {
        if ("layout/list_item_welfare_home_header_0".equals(tag)) {
          return new ListItemWelfareHomeHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_welfare_home_header is invalid. Received: " + tag);
      }
    }
    // Same fallback as in the first block: only an id with no case here reaches this return.
    return null;
  }

  /**
   * Handles a layout with a single root view. It translates the resource id, requires the root to
   * carry a tag, picks the block method from the internal id, and returns the new binding. It
   * returns null when layoutId is not one of the 62 layouts in the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a resource id that was never put into the table gives 0, the if below is skipped,
    // and the method returns null without looking at the view.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value is at least 1, so a value above 0 is the membership test for this
    // module's layouts.
    if (internalId > 0) {
      // The tag is read only after the id is known to belong here, so views of layouts outside the
      // table are never checked for a tag.
      Object tag = view.getTag();
      if (tag == null) {
        // A view of a known layout that has no tag cannot be matched against the expected tag
        // string, so the method fails with RuntimeException instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division picks the block: id 1 gives 0 / 50 = 0, id 50 gives 49 / 50 = 0, id 51
      // gives 50 / 50 = 1, and id 62 gives 61 / 50 = 1. Subtracting 1 first keeps id 50 in block 0
      // together with ids 1 to 49.
      switch ((internalId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Reached for layout ids not in the table, and for any block number that has no case in the
    // switch.
    return null;
  }

  /**
   * Handles a layout whose root is several views. It returns null for a null or empty array, and
   * for a known layout it throws if the first view has no tag. No branch here constructs a
   * binding, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The emptiness check comes before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: 0 means the layout is not in the table, and
    // then no view is examined.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId > 0) {
      // Only the first view's tag is examined; the other elements of the array are not read.
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a layout tag string to its R.layout id; for example,
   * "layout/item_banner_0" gives R.layout.item_banner. A null tag, or any string not in
   * InnerLayoutIdLookup (including a tag with a suffix other than _0), gives 0, the same value
   * INTERNAL_LAYOUT_ID_LOOKUP uses for an unknown layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, so InnerLayoutIdLookup is not initialised by
    // such a call.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys is what first initialises that nested class and fills its
    // map, so the 62 entries are only built once a tag is actually resolved.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, because returning a null Integer as an int would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable-property index into its name; for example, 5 gives "data" and 34 gives
   * "viewModel". The value comes straight from the SparseArray, so an index outside 0 to 35 yields
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, this read triggers the one-time static initialisation of InnerBrLookup
    // on the first call.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding new instances of four other mappers: the androidx
   * base-adapters mapper and the mappers of the common, external and widgets packages. Nothing is
   * cached here, so callers receive fresh objects each time.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The three mappers after this one are written with fully qualified class names because each
    // has the same simple name, DataBinderMapperImpl, as this class, and an import would clash
    // with it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tencent.southpole.common.DataBinderMapperImpl());
    result.add(new com.tencent.southpole.external.DataBinderMapperImpl());
    result.add(new com.tencent.southpole.widgets.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the property-name table. As a static nested class it is initialised on the first
   * access to sKeys, not when the outer class is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Index i holds the name of property id i. Every index from 0 to 35 is filled, so the table
     * has no gaps, and 36 is both its capacity and its size.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(36);

    static {
      // Index 0 holds "_all", and the names after it are in alphabetical order (case-sensitive, so
      // gameInfo precedes gamename). convertBrIdToString returns whatever string sits at an index,
      // so these positions must match the property ids the bindings use.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "banner");
      sKeys.put(3, "button");
      sKeys.put(4, "coinRecharge");
      sKeys.put(5, "data");
      sKeys.put(6, "expand");
      sKeys.put(7, "expandInfo");
      sKeys.put(8, "game");
      sKeys.put(9, "gameInfo");
      sKeys.put(10, "gamename");
      sKeys.put(11, "gift");
      sKeys.put(12, "giftItem");
      sKeys.put(13, "highlighted");
      sKeys.put(14, "holder");
      sKeys.put(15, "identityPrivilege");
      sKeys.put(16, "index");
      sKeys.put(17, "isSelected");
      sKeys.put(18, "item");
      sKeys.put(19, "itemRecharge");
      sKeys.put(20, "luxuryInfo");
      sKeys.put(21, "luxuryItemInfo");
      sKeys.put(22, "luxuryLevel");
      sKeys.put(23, "nickname");
      sKeys.put(24, "privilege");
      sKeys.put(25, "productInfo");
      sKeys.put(26, "record");
      sKeys.put(27, "sectionTitle");
      sKeys.put(28, "showSeeAllButton");
      sKeys.put(29, "subTitleText");
      sKeys.put(30, "surpriseInfo");
      sKeys.put(31, "tagName");
      sKeys.put(32, "titleIcon");
      sKeys.put(33, "titleText");
      sKeys.put(34, "viewModel");
      sKeys.put(35, "vipInfo");
    }
  }

  /**
   * Holder for the tag-to-layout map, read only by getLayoutId. Like InnerBrLookup, it is
   * initialised on first access, so its map is built only when a tag is resolved.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same "layout/<name>_0" strings that the switch methods compare against. Values
     * are R.layout ids, the same ids INTERNAL_LAYOUT_ID_LOOKUP uses as keys, so a layout id
     * resolved here can be passed back to getDataBinder and find its internal id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(62);

    static {
      // Each key must spell the tag exactly as in the matching case of the switch methods. If the
      // spellings differ, getLayoutId would resolve a tag that getDataBinder then rejects with
      // IllegalArgumentException, or the reverse.
      sKeys.put("layout/activity_gpass_game_0", R.layout.activity_gpass_game);
      sKeys.put("layout/activity_gpass_game_list_0", R.layout.activity_gpass_game_list);
      sKeys.put("layout/activity_gpass_home_0", R.layout.activity_gpass_home);
      sKeys.put("layout/activity_welfare_app_home_0", R.layout.activity_welfare_app_home);
      sKeys.put("layout/activity_welfare_history_0", R.layout.activity_welfare_history);
      sKeys.put("layout/activity_welfare_search_0", R.layout.activity_welfare_search);
      sKeys.put("layout/btn_welfare_home_0", R.layout.btn_welfare_home);
      sKeys.put("layout/fragment_gpass_game_list_tag_0", R.layout.fragment_gpass_game_list_tag);
      sKeys.put("layout/fragment_gpass_zone_card_list_0", R.layout.fragment_gpass_zone_card_list);
      sKeys.put("layout/fragment_welfare_app_list_0", R.layout.fragment_welfare_app_list);
      sKeys.put("layout/fragment_welfare_home_0", R.layout.fragment_welfare_home);
      sKeys.put("layout/gpass_active_button_0", R.layout.gpass_active_button);
      sKeys.put("layout/gpass_dialog_activate_games_0", R.layout.gpass_dialog_activate_games);
      sKeys.put("layout/gpass_dialog_activate_games_item_0", R.layout.gpass_dialog_activate_games_item);
      sKeys.put("layout/gpass_dialog_download_games_0", R.layout.gpass_dialog_download_games);
      sKeys.put("layout/gpass_dialog_download_games_item_0", R.layout.gpass_dialog_download_games_item);
      sKeys.put("layout/gpass_dialog_not_meet_conditions_0", R.layout.gpass_dialog_not_meet_conditions);
      sKeys.put("layout/gpass_game_first_section_0", R.layout.gpass_game_first_section);
      sKeys.put("layout/gpass_game_section_describle_0", R.layout.gpass_game_section_describle);
      sKeys.put("layout/gpass_game_section_identity_0", R.layout.gpass_game_section_identity);
      sKeys.put("layout/gpass_game_section_identity_gift_item_0", R.layout.gpass_game_section_identity_gift_item);
      sKeys.put("layout/gpass_game_section_level_tabs_0", R.layout.gpass_game_section_level_tabs);
      sKeys.put("layout/gpass_game_section_luxury_0", R.layout.gpass_game_section_luxury);
      sKeys.put("layout/gpass_game_section_luxury_gift_item_0", R.layout.gpass_game_section_luxury_gift_item);
      sKeys.put("layout/gpass_game_section_recharge_coin_0", R.layout.gpass_game_section_recharge_coin);
      sKeys.put("layout/gpass_game_section_recharge_item_0", R.layout.gpass_game_section_recharge_item);
      sKeys.put("layout/gpass_game_section_recharge_item_gift_0", R.layout.gpass_game_section_recharge_item_gift);
      sKeys.put("layout/gpass_game_section_surprise_0", R.layout.gpass_game_section_surprise);
      sKeys.put("layout/gpass_game_section_two_line_item_gift_0", R.layout.gpass_game_section_two_line_item_gift);
      sKeys.put("layout/gpass_game_section_upvip_0", R.layout.gpass_game_section_upvip);
      sKeys.put("layout/gpass_game_zone_surprise_tips_0", R.layout.gpass_game_zone_surprise_tips);
      sKeys.put("layout/gpass_game_zone_upvip_text_desc_compare_header_0", R.layout.gpass_game_zone_upvip_text_desc_compare_header);
      sKeys.put("layout/gpass_game_zone_upvip_text_desc_item_compare_0", R.layout.gpass_game_zone_upvip_text_desc_item_compare);
      sKeys.put("layout/gpass_game_zone_upvip_text_desc_item_key_privilege_0", R.layout.gpass_game_zone_upvip_text_desc_item_key_privilege);
      sKeys.put("layout/gpass_game_zone_upvip_text_desc_item_uncompare_0", R.layout.gpass_game_zone_upvip_text_desc_item_uncompare);
      sKeys.put("layout/gpass_gamelist_game_item_0", R.layout.gpass_gamelist_game_item);
      sKeys.put("layout/gpass_home_first_section_0", R.layout.gpass_home_first_section);
      sKeys.put("layout/gpass_home_game_item_0", R.layout.gpass_home_game_item);
      sKeys.put("layout/gpass_home_games_0", R.layout.gpass_home_games);
      sKeys.put("layout/gpass_home_privilege_0", R.layout.gpass_home_privilege);
      sKeys.put("layout/gpass_home_privilege_item_0", R.layout.gpass_home_privilege_item);
      sKeys.put("layout/gpass_home_user_game_item_0", R.layout.gpass_home_user_game_item);
      sKeys.put("layout/gpass_luxury_level_item_0", R.layout.gpass_luxury_level_item);
      sKeys.put("layout/gpass_section_title_0", R.layout.gpass_section_title);
      sKeys.put("layout/gpass_zone_card_common_title_0", R.layout.gpass_zone_card_common_title);
      sKeys.put("layout/gpass_zone_privilege_item_0", R.layout.gpass_zone_privilege_item);
      sKeys.put("layout/item_banner_0", R.layout.item_banner);
      sKeys.put("layout/item_gift_item_0", R.layout.item_gift_item);
      sKeys.put("layout/item_gift_item_in_frame_0", R.layout.item_gift_item_in_frame);
      sKeys.put("layout/list_header_app_home_0", R.layout.list_header_app_home);
      sKeys.put("layout/list_item_gift_checkin_0", R.layout.list_item_gift_checkin);
      sKeys.put("layout/list_item_gift_common_0", R.layout.list_item_gift_common);
      sKeys.put("layout/list_item_gift_configurable_0", R.layout.list_item_gift_configurable);
      sKeys.put("layout/list_item_gift_gamble_0", R.layout.list_item_gift_gamble);
      sKeys.put("layout/list_item_welfare_game_0", R.layout.list_item_welfare_game);
      sKeys.put("layout/list_item_welfare_game_card_0", R.layout.list_item_welfare_game_card);
      sKeys.put("layout/list_item_welfare_game_search_result_0", R.layout.list_item_welfare_game_search_result);
      sKeys.put("layout/list_item_welfare_game_simple_0", R.layout.list_item_welfare_game_simple);
      sKeys.put("layout/list_item_welfare_history_footer_0", R.layout.list_item_welfare_history_footer);
      sKeys.put("layout/list_item_welfare_history_gift_0", R.layout.list_item_welfare_history_gift);
      sKeys.put("layout/list_item_welfare_history_header_0", R.layout.list_item_welfare_history_header);
      sKeys.put("layout/list_item_welfare_home_header_0", R.layout.list_item_welfare_home_header);
    }
  }
}
