/*
 * Resolves an Android layout resource id to the matching ViewDataBinding class for this module's
 * data-binding layouts, and answers the reverse lookups the data binding library asks a
 * DataBinderMapper for. getDataBinder turns the R.layout id into a dense internal id through a
 * static SparseIntArray, picks one of two switch helpers by splitting that id into blocks of 50,
 * and the chosen helper checks the root view's tag before constructing the binding. getLayoutId
 * maps a tag back to its R.layout id, and convertBrIdToString names a numeric binding-variable id.
 * All tables are static, filled once in static initializers.
 */
package com.tencent.southpole.appstore;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.databinding.ActivityFirstNecessaryBindingImpl;
import com.tencent.southpole.appstore.databinding.ActivityLoginBindingImpl;
import com.tencent.southpole.appstore.databinding.ActivityMoreBindingImpl;
import com.tencent.southpole.appstore.databinding.ActivityMoreMiniAppBindingImpl;
import com.tencent.southpole.appstore.databinding.ActivityPlusPayBillHistoryBindingImpl;
import com.tencent.southpole.appstore.databinding.ActivityPlusPayBindBindingImpl;
import com.tencent.southpole.appstore.databinding.ActivityPlusPayBindHistoryBindingImpl;
import com.tencent.southpole.appstore.databinding.ActivityPlusPayBindingImpl;
import com.tencent.southpole.appstore.databinding.ActivityPlusPayChangeBindBindingImpl;
import com.tencent.southpole.appstore.databinding.ActivityRankBindingImpl;
import com.tencent.southpole.appstore.databinding.ActivityTestCardBindingImpl;
import com.tencent.southpole.appstore.databinding.ActivityUpdateAppBindingImpl;
import com.tencent.southpole.appstore.databinding.ActivityUserInfoBindingImpl;
import com.tencent.southpole.appstore.databinding.ApplistUpdataAppItemBindingImpl;
import com.tencent.southpole.appstore.databinding.AppphotoItemBindingImpl;
import com.tencent.southpole.appstore.databinding.AtmosphereDetailFragmentBindingImpl;
import com.tencent.southpole.appstore.databinding.Card10001BindingImpl;
import com.tencent.southpole.appstore.databinding.Card10002BindingImpl;
import com.tencent.southpole.appstore.databinding.Card10003BindingImpl;
import com.tencent.southpole.appstore.databinding.Card10004BindingImpl;
import com.tencent.southpole.appstore.databinding.Card10006BindingImpl;
import com.tencent.southpole.appstore.databinding.Card10007BindingImpl;
import com.tencent.southpole.appstore.databinding.Card10009BindingImpl;
import com.tencent.southpole.appstore.databinding.Card10012BindingImpl;
import com.tencent.southpole.appstore.databinding.Card10013BindingImpl;
import com.tencent.southpole.appstore.databinding.Card10014BindingImpl;
import com.tencent.southpole.appstore.databinding.Card10015BindingImpl;
import com.tencent.southpole.appstore.databinding.Card10016BindingImpl;
import com.tencent.southpole.appstore.databinding.Card10017BindingImpl;
import com.tencent.southpole.appstore.databinding.Card10018BindingImpl;
import com.tencent.southpole.appstore.databinding.Card10019BindingImpl;
import com.tencent.southpole.appstore.databinding.Card10020BindingImpl;
import com.tencent.southpole.appstore.databinding.Card10021BindingImpl;
import com.tencent.southpole.appstore.databinding.Card10022BindingImpl;
import com.tencent.southpole.appstore.databinding.Card10024BindingImpl;
import com.tencent.southpole.appstore.databinding.Card10024Item3topBindingImpl;
import com.tencent.southpole.appstore.databinding.Card10024ItemListBindingImpl;
import com.tencent.southpole.appstore.databinding.Card10025BindingImpl;
import com.tencent.southpole.appstore.databinding.Card10026BindingImpl;
import com.tencent.southpole.appstore.databinding.Card20001BindingImpl;
import com.tencent.southpole.appstore.databinding.Card20002BindingImpl;
import com.tencent.southpole.appstore.databinding.Card30001BindingImpl;
import com.tencent.southpole.appstore.databinding.Card30003BindingImpl;
import com.tencent.southpole.appstore.databinding.Card30004BindingImpl;
import com.tencent.southpole.appstore.databinding.Card30005BindingImpl;
import com.tencent.southpole.appstore.databinding.Card40001BindingImpl;
import com.tencent.southpole.appstore.databinding.Card40002BindingImpl;
import com.tencent.southpole.appstore.databinding.Card40003BindingImpl;
import com.tencent.southpole.appstore.databinding.Card40004BindingImpl;
import com.tencent.southpole.appstore.databinding.Card50001BindingImpl;
import com.tencent.southpole.appstore.databinding.Card60001BindingImpl;
import com.tencent.southpole.appstore.databinding.Card60002BindingImpl;
import com.tencent.southpole.appstore.databinding.Card70001BindingImpl;
import com.tencent.southpole.appstore.databinding.Card80001BindingImpl;
import com.tencent.southpole.appstore.databinding.Card80002BindingImpl;
import com.tencent.southpole.appstore.databinding.Card80003BindingImpl;
import com.tencent.southpole.appstore.databinding.Card90001BindingImpl;
import com.tencent.southpole.appstore.databinding.Card90002BindingImpl;
import com.tencent.southpole.appstore.databinding.CategoryTabFragmentBindingImpl;
import com.tencent.southpole.appstore.databinding.CollectionCardLayoutBindingImpl;
import com.tencent.southpole.appstore.databinding.CommentItemBindingImpl;
import com.tencent.southpole.appstore.databinding.CommentingLayoutBindingImpl;
import com.tencent.southpole.appstore.databinding.CommunityMarkedLayoutBindingImpl;
import com.tencent.southpole.appstore.databinding.CommunityTextLayoutBindingImpl;
import com.tencent.southpole.appstore.databinding.CommunityVideoLayoutBindingImpl;
import com.tencent.southpole.appstore.databinding.DetailActivityBindingImpl;
import com.tencent.southpole.appstore.databinding.DetailFragmentBindingImpl;
import com.tencent.southpole.appstore.databinding.DetailTabCommentBindingImpl;
import com.tencent.southpole.appstore.databinding.DetailTabCommunityBindingImpl;
import com.tencent.southpole.appstore.databinding.DetailTabDetailBindingImpl;
import com.tencent.southpole.appstore.databinding.FeedbackListItemBindingImpl;
import com.tencent.southpole.appstore.databinding.FragmentAppdetailTagItemBindingImpl;
import com.tencent.southpole.appstore.databinding.FragmentPersonalBindingImpl;
import com.tencent.southpole.appstore.databinding.FragmentRankBindingImpl;
import com.tencent.southpole.appstore.databinding.HorizontalListBindingImpl;
import com.tencent.southpole.appstore.databinding.ItemPlusPayBillHistoryBindingImpl;
import com.tencent.southpole.appstore.databinding.ItemPlusPayBindHistoryBindingImpl;
import com.tencent.southpole.appstore.databinding.LayoutFirstNecessaryContainerBindingImpl;
import com.tencent.southpole.appstore.databinding.LayoutFirstNecessaryItemBindingImpl;
import com.tencent.southpole.appstore.databinding.LayoutFirstNecessaryTypeContainerBindingImpl;
import com.tencent.southpole.appstore.databinding.LayoutSearchHotAppRecommendBindingImpl;
import com.tencent.southpole.appstore.databinding.LayoutSearchHotGameRecommendBindingImpl;
import com.tencent.southpole.appstore.databinding.LayoutSearchHotRecommendBindingImpl;
import com.tencent.southpole.appstore.databinding.LockscreenFloatingLayoutBindingImpl;
import com.tencent.southpole.appstore.databinding.PersionCenterToolbarBindingImpl;
import com.tencent.southpole.appstore.databinding.RankTopItemBindingImpl;
import com.tencent.southpole.appstore.databinding.RanklistItemBindingImpl;
import com.tencent.southpole.appstore.databinding.RastarItemBindingImpl;
import com.tencent.southpole.appstore.databinding.ScreeshotBindingImpl;
import com.tencent.southpole.appstore.databinding.ViewCard10001BindingImpl;
import com.tencent.southpole.appstore.databinding.ViewCard10002BindingImpl;
import com.tencent.southpole.appstore.databinding.ActivityFirstNecessaryItemBindingImpl;
import com.tencent.southpole.appstore.databinding.Card10008BindingImpl;
import com.tencent.southpole.appstore.databinding.Card10011BindingImpl;
import com.tencent.southpole.appstore.databinding.CommentingFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields: every table is static and written only while this class or its nested
 * holders initialize, so any number of instances give identical answers. The internal ids below
 * are private to this class and only travel from INTERNAL_LAYOUT_ID_LOOKUP into the two helper
 * switches; callers never see them and deal only in R.layout ids and tag strings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run densely from 1 to 95 with no gaps, one per layout this mapper binds. Zero is
   * never assigned, which matters because SparseIntArray.get returns 0 for a key it does not hold,
   * so getDataBinder reads any positive result as a known layout and 0 as unknown. Each value must
   * be unique, since it is the only thing the helper switches branch on.
   */
  private static final int LAYOUT_ACTIVITYFIRSTNECESSARY = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYMORE = 3;

  private static final int LAYOUT_ACTIVITYMOREMINIAPP = 4;

  /**
   * The plus_pay activity layouts take ids 5 to 9 in alphabetical order of their resource names,
   * so activity_plus_pay (5) comes before activity_plus_pay_bill_history (6); being in the first
   * block, all five are bound by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYPLUSPAY = 5;

  private static final int LAYOUT_ACTIVITYPLUSPAYBILLHISTORY = 6;

  private static final int LAYOUT_ACTIVITYPLUSPAYBIND = 7;

  private static final int LAYOUT_ACTIVITYPLUSPAYBINDHISTORY = 8;

  private static final int LAYOUT_ACTIVITYPLUSPAYCHANGEBIND = 9;

  private static final int LAYOUT_ACTIVITYRANK = 10;

  private static final int LAYOUT_ACTIVITYTESTCARD = 11;

  private static final int LAYOUT_ACTIVITYUPDATEAPP = 12;

  private static final int LAYOUT_ACTIVITYUSERINFO = 13;

  private static final int LAYOUT_APPLISTUPDATAAPPITEM = 14;

  private static final int LAYOUT_APPPHOTOITEM = 15;

  private static final int LAYOUT_ATMOSPHEREDETAILFRAGMENT = 16;

  /**
   * The card layouts take ids 17 through 58 in ascending order of their numeric suffix. Suffixes
   * absent from this run, such as 10005, 10010, 10023 or 30002, leave no hole in the internal
   * numbering, because only the internal value is switched on; card_10008 and card_10011 sit apart
   * at 93 and 94.
   */
  private static final int LAYOUT_CARD10001 = 17;

  private static final int LAYOUT_CARD10002 = 18;

  private static final int LAYOUT_CARD10003 = 19;

  private static final int LAYOUT_CARD10004 = 20;

  private static final int LAYOUT_CARD10006 = 21;

  private static final int LAYOUT_CARD10007 = 22;

  private static final int LAYOUT_CARD10009 = 23;

  private static final int LAYOUT_CARD10012 = 24;

  private static final int LAYOUT_CARD10013 = 25;

  private static final int LAYOUT_CARD10014 = 26;

  private static final int LAYOUT_CARD10015 = 27;

  private static final int LAYOUT_CARD10016 = 28;

  private static final int LAYOUT_CARD10017 = 29;

  private static final int LAYOUT_CARD10018 = 30;

  private static final int LAYOUT_CARD10019 = 31;

  private static final int LAYOUT_CARD10020 = 32;

  private static final int LAYOUT_CARD10021 = 33;

  private static final int LAYOUT_CARD10022 = 34;

  private static final int LAYOUT_CARD10024 = 35;

  /**
   * The two item layouts of card_10024 have ids of their own and bind through their own classes,
   * so each inflated item root is checked against its own tag string, not the parent card's tag.
   */
  private static final int LAYOUT_CARD10024ITEM3TOP = 36;

  private static final int LAYOUT_CARD10024ITEMLIST = 37;

  private static final int LAYOUT_CARD10025 = 38;

  private static final int LAYOUT_CARD10026 = 39;

  private static final int LAYOUT_CARD20001 = 40;

  private static final int LAYOUT_CARD20002 = 41;

  private static final int LAYOUT_CARD30001 = 42;

  private static final int LAYOUT_CARD30003 = 43;

  private static final int LAYOUT_CARD30004 = 44;

  private static final int LAYOUT_CARD30005 = 45;

  private static final int LAYOUT_CARD40001 = 46;

  private static final int LAYOUT_CARD40002 = 47;

  private static final int LAYOUT_CARD40003 = 48;

  private static final int LAYOUT_CARD40004 = 49;

  /**
   * Id 50 is the last one handled by internalGetViewDataBinding0: (50 - 1) / 50 is 0, while the
   * next id, 51, gives (51 - 1) / 50 = 1 and lands in internalGetViewDataBinding1. Moving a layout
   * across this boundary by renumbering means moving its case to the other helper as well,
   * otherwise its helper finds no case and returns null.
   */
  private static final int LAYOUT_CARD50001 = 50;

  /**
   * First id of the second block; every id from 51 to 95 is routed to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_CARD60001 = 51;

  private static final int LAYOUT_CARD60002 = 52;

  private static final int LAYOUT_CARD70001 = 53;

  private static final int LAYOUT_CARD80001 = 54;

  private static final int LAYOUT_CARD80002 = 55;

  private static final int LAYOUT_CARD80003 = 56;

  private static final int LAYOUT_CARD90001 = 57;

  private static final int LAYOUT_CARD90002 = 58;

  private static final int LAYOUT_CATEGORYTABFRAGMENT = 59;

  private static final int LAYOUT_COLLECTIONCARDLAYOUT = 60;

  /**
   * Declared ahead of LAYOUT_COMMENTITEM yet holding the larger value 62; declaration order has no
   * effect, only the values matter, and comment_item (61) still precedes commenting_layout (62)
   * both in the lookup table and in the helper's switch.
   */
  private static final int LAYOUT_COMMENTINGLAYOUT = 62;

  private static final int LAYOUT_COMMENTITEM = 61;

  private static final int LAYOUT_COMMUNITYMARKEDLAYOUT = 63;

  private static final int LAYOUT_COMMUNITYTEXTLAYOUT = 64;

  private static final int LAYOUT_COMMUNITYVIDEOLAYOUT = 65;

  private static final int LAYOUT_DETAILACTIVITY = 66;

  private static final int LAYOUT_DETAILFRAGMENT = 67;

  private static final int LAYOUT_DETAILTABCOMMENT = 68;

  private static final int LAYOUT_DETAILTABCOMMUNITY = 69;

  private static final int LAYOUT_DETAILTABDETAIL = 70;

  private static final int LAYOUT_FEEDBACKLISTITEM = 71;

  private static final int LAYOUT_FRAGMENTAPPDETAILTAGITEM = 72;

  private static final int LAYOUT_FRAGMENTPERSONAL = 73;

  private static final int LAYOUT_FRAGMENTRANK = 74;

  private static final int LAYOUT_HORIZONTALLIST = 75;

  /**
   * The two plus-pay history item layouts (76 and 77) are separate from the activity layouts of
   * the same name family at 6 and 8; they have their own tags and binding classes and are served
   * by the second helper.
   */
  private static final int LAYOUT_ITEMPLUSPAYBILLHISTORY = 76;

  private static final int LAYOUT_ITEMPLUSPAYBINDHISTORY = 77;

  private static final int LAYOUT_LAYOUTFIRSTNECESSARYCONTAINER = 78;

  private static final int LAYOUT_LAYOUTFIRSTNECESSARYITEM = 79;

  private static final int LAYOUT_LAYOUTFIRSTNECESSARYTYPECONTAINER = 80;

  private static final int LAYOUT_LAYOUTSEARCHHOTAPPRECOMMEND = 81;

  private static final int LAYOUT_LAYOUTSEARCHHOTGAMERECOMMEND = 82;

  private static final int LAYOUT_LAYOUTSEARCHHOTRECOMMEND = 83;

  private static final int LAYOUT_LOCKSCREENFLOATINGLAYOUT = 84;

  private static final int LAYOUT_PERSIONCENTERTOOLBAR = 85;

  /**
   * Declared ahead of LAYOUT_RANKTOPITEM but valued 87, one above it; as with the comment pair,
   * the lookup table and switch case list rank_top_item (86) first.
   */
  private static final int LAYOUT_RANKLISTITEM = 87;

  private static final int LAYOUT_RANKTOPITEM = 86;

  private static final int LAYOUT_RASTARITEM = 88;

  private static final int LAYOUT_SCREESHOT = 89;

  /**
   * view_card_10001 and view_card_10002 use ids 90 and 91, distinct from card_10001 and card_10002
   * at 17 and 18; the two pairs are different layouts with different tags and binding classes and
   * fall in different blocks.
   */
  private static final int LAYOUT_VIEWCARD10001 = 90;

  private static final int LAYOUT_VIEWCARD10002 = 91;

  /**
   * Ids 92 to 95 follow the alphabetical run rather than sitting inside it; as with every other
   * id, their placement only needs to agree between the constant, the lookup entry and the case in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYFIRSTNECESSARYITEM = 92;

  private static final int LAYOUT_CARD10008 = 93;

  private static final int LAYOUT_CARD10011 = 94;

  /**
   * 95 is the largest id, so (95 - 1) / 50 = 1 keeps every current layout inside the two helpers.
   * Ids up to 100 would still map to block 1, but an id of 101 gives block 2, which
   * getDataBinder's switch has no case for, so that layout would come back as null.
   */
  private static final int LAYOUT_COMMENTINGFRAGMENT = 95;

  /**
   * Keys are R.layout resource ids and values are the internal ids above. The capacity passed in
   * is only a starting size; SparseIntArray grows as the static block adds its entries. A layout
   * absent from this table makes get return 0, and getDataBinder then returns null without
   * inspecting the view at all.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(91);

  static {
    // Every constant above gets exactly one entry here; a layout added to a helper switch but left
    // out of this block is unreachable, because getDataBinder never obtains a positive internal id
    // for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first_necessary, LAYOUT_ACTIVITYFIRSTNECESSARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more, LAYOUT_ACTIVITYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_mini_app, LAYOUT_ACTIVITYMOREMINIAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plus_pay, LAYOUT_ACTIVITYPLUSPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plus_pay_bill_history, LAYOUT_ACTIVITYPLUSPAYBILLHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plus_pay_bind, LAYOUT_ACTIVITYPLUSPAYBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plus_pay_bind_history, LAYOUT_ACTIVITYPLUSPAYBINDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plus_pay_change_bind, LAYOUT_ACTIVITYPLUSPAYCHANGEBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rank, LAYOUT_ACTIVITYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_card, LAYOUT_ACTIVITYTESTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_app, LAYOUT_ACTIVITYUPDATEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.applist_updata_app_item, LAYOUT_APPLISTUPDATAAPPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appphoto_item, LAYOUT_APPPHOTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.atmosphere_detail_fragment, LAYOUT_ATMOSPHEREDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_10001, LAYOUT_CARD10001);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_10002, LAYOUT_CARD10002);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_10003, LAYOUT_CARD10003);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_10004, LAYOUT_CARD10004);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_10006, LAYOUT_CARD10006);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_10007, LAYOUT_CARD10007);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_10009, LAYOUT_CARD10009);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_10012, LAYOUT_CARD10012);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_10013, LAYOUT_CARD10013);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_10014, LAYOUT_CARD10014);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_10015, LAYOUT_CARD10015);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_10016, LAYOUT_CARD10016);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_10017, LAYOUT_CARD10017);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_10018, LAYOUT_CARD10018);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_10019, LAYOUT_CARD10019);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_10020, LAYOUT_CARD10020);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_10021, LAYOUT_CARD10021);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_10022, LAYOUT_CARD10022);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_10024, LAYOUT_CARD10024);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_10024_item_3top, LAYOUT_CARD10024ITEM3TOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_10024_item_list, LAYOUT_CARD10024ITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_10025, LAYOUT_CARD10025);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_10026, LAYOUT_CARD10026);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_20001, LAYOUT_CARD20001);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_20002, LAYOUT_CARD20002);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_30001, LAYOUT_CARD30001);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_30003, LAYOUT_CARD30003);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_30004, LAYOUT_CARD30004);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_30005, LAYOUT_CARD30005);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_40001, LAYOUT_CARD40001);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_40002, LAYOUT_CARD40002);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_40003, LAYOUT_CARD40003);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_40004, LAYOUT_CARD40004);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_50001, LAYOUT_CARD50001);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_60001, LAYOUT_CARD60001);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_60002, LAYOUT_CARD60002);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_70001, LAYOUT_CARD70001);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_80001, LAYOUT_CARD80001);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_80002, LAYOUT_CARD80002);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_80003, LAYOUT_CARD80003);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_90001, LAYOUT_CARD90001);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_90002, LAYOUT_CARD90002);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.category_tab_fragment, LAYOUT_CATEGORYTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collection_card_layout, LAYOUT_COLLECTIONCARDLAYOUT);
    // comment_item maps to 61 and commenting_layout to 62, matching their values rather than the
    // order their constants were declared in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_item, LAYOUT_COMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.commenting_layout, LAYOUT_COMMENTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_marked_layout, LAYOUT_COMMUNITYMARKEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_text_layout, LAYOUT_COMMUNITYTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_video_layout, LAYOUT_COMMUNITYVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_activity, LAYOUT_DETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_fragment, LAYOUT_DETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_tab_comment, LAYOUT_DETAILTABCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_tab_community, LAYOUT_DETAILTABCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_tab_detail, LAYOUT_DETAILTABDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_list_item, LAYOUT_FEEDBACKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appdetail_tag_item, LAYOUT_FRAGMENTAPPDETAILTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal, LAYOUT_FRAGMENTPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank, LAYOUT_FRAGMENTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_list, LAYOUT_HORIZONTALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plus_pay_bill_history, LAYOUT_ITEMPLUSPAYBILLHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plus_pay_bind_history, LAYOUT_ITEMPLUSPAYBINDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_first_necessary_container, LAYOUT_LAYOUTFIRSTNECESSARYCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_first_necessary_item, LAYOUT_LAYOUTFIRSTNECESSARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_first_necessary_type_container, LAYOUT_LAYOUTFIRSTNECESSARYTYPECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_hot_app_recommend, LAYOUT_LAYOUTSEARCHHOTAPPRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_hot_game_recommend, LAYOUT_LAYOUTSEARCHHOTGAMERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_hot_recommend, LAYOUT_LAYOUTSEARCHHOTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lockscreen_floating_layout, LAYOUT_LOCKSCREENFLOATINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.persion_center_toolbar, LAYOUT_PERSIONCENTERTOOLBAR);
    // rank_top_item maps to 86 and ranklist_item to 87, again following value order rather than
    // declaration order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rank_top_item, LAYOUT_RANKTOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ranklist_item, LAYOUT_RANKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rastar_item, LAYOUT_RASTARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.screeshot, LAYOUT_SCREESHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_10001, LAYOUT_VIEWCARD10001);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_card_10002, LAYOUT_VIEWCARD10002);
    // These four entries close the table with ids 92 to 95; their R.layout keys must differ from
    // every earlier key, because a second put for the same resource id would overwrite the first
    // mapping and strand the earlier layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first_necessary_item, LAYOUT_ACTIVITYFIRSTNECESSARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_10008, LAYOUT_CARD10008);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_10011, LAYOUT_CARD10011);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.commenting_fragment, LAYOUT_COMMENTINGFRAGMENT);
  }

  /**
   * Handles internal ids 1 to 50. Each case accepts only the exact tag string recorded for that
   * layout's root view and then constructs the binding class from the component and view; any
   * other tag fails String.equals and throws IllegalArgumentException naming the layout and the
   * received tag. An id outside this block matches no case and falls through to null, which is why
   * getDataBinder routes by block before calling.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    // Branches on the internal id that getDataBinder got from INTERNAL_LAYOUT_ID_LOOKUP, never on
    // the raw R.layout id.
    switch(internalId) {
      case  LAYOUT_ACTIVITYFIRSTNECESSARY: {
        // The literal is the receiver of equals, not the tag, so a null tag or a tag that is not a
        // String compares false and reaches the throw below instead of failing with
        // NullPointerException or ClassCastException. A view tagged
        // "layout/activity_first_necessary_0" passes here; a view tagged "layout/activity_login_0"
        // that arrives in this case throws, because each case knows only its own tag.
        if ("layout/activity_first_necessary_0".equals(tag)) {
          return new ActivityFirstNecessaryBindingImpl(component, view);
        }
        // Reaching this line means the layout id and the view disagree, for example a view
        // inflated from another layout passed with this layout's id; string concatenation puts the
        // tag's toString, or "null", into the message.
        throw new IllegalArgumentException("The tag for activity_first_necessary is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMORE: {
        if ("layout/activity_more_0".equals(tag)) {
          return new ActivityMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOREMINIAPP: {
        if ("layout/activity_more_mini_app_0".equals(tag)) {
          return new ActivityMoreMiniAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_mini_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLUSPAY: {
        if ("layout/activity_plus_pay_0".equals(tag)) {
          return new ActivityPlusPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_plus_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLUSPAYBILLHISTORY: {
        if ("layout/activity_plus_pay_bill_history_0".equals(tag)) {
          return new ActivityPlusPayBillHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_plus_pay_bill_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLUSPAYBIND: {
        if ("layout/activity_plus_pay_bind_0".equals(tag)) {
          return new ActivityPlusPayBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_plus_pay_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLUSPAYBINDHISTORY: {
        if ("layout/activity_plus_pay_bind_history_0".equals(tag)) {
          return new ActivityPlusPayBindHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_plus_pay_bind_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLUSPAYCHANGEBIND: {
        if ("layout/activity_plus_pay_change_bind_0".equals(tag)) {
          return new ActivityPlusPayChangeBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_plus_pay_change_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRANK: {
        if ("layout/activity_rank_0".equals(tag)) {
          return new ActivityRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTCARD: {
        if ("layout/activity_test_card_0".equals(tag)) {
          return new ActivityTestCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEAPP: {
        if ("layout/activity_update_app_0".equals(tag)) {
          return new ActivityUpdateAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFO: {
        if ("layout/activity_user_info_0".equals(tag)) {
          return new ActivityUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_APPLISTUPDATAAPPITEM: {
        if ("layout/applist_updata_app_item_0".equals(tag)) {
          return new ApplistUpdataAppItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for applist_updata_app_item is invalid. Received: " + tag);
      }
      case  LAYOUT_APPPHOTOITEM: {
        if ("layout/appphoto_item_0".equals(tag)) {
          return new AppphotoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appphoto_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ATMOSPHEREDETAILFRAGMENT: {
        if ("layout/atmosphere_detail_fragment_0".equals(tag)) {
          return new AtmosphereDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for atmosphere_detail_fragment is invalid. Received: " + tag);
      }
      // From here to card_50001 every case has the same shape; the cards differ only in the
      // binding class built and the tag expected, which is always "layout/" plus the resource name
      // plus "_0".
      case  LAYOUT_CARD10001: {
        if ("layout/card_10001_0".equals(tag)) {
          return new Card10001BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_10001 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD10002: {
        if ("layout/card_10002_0".equals(tag)) {
          return new Card10002BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_10002 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD10003: {
        if ("layout/card_10003_0".equals(tag)) {
          return new Card10003BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_10003 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD10004: {
        if ("layout/card_10004_0".equals(tag)) {
          return new Card10004BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_10004 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD10006: {
        if ("layout/card_10006_0".equals(tag)) {
          return new Card10006BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_10006 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD10007: {
        if ("layout/card_10007_0".equals(tag)) {
          return new Card10007BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_10007 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD10009: {
        if ("layout/card_10009_0".equals(tag)) {
          return new Card10009BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_10009 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD10012: {
        if ("layout/card_10012_0".equals(tag)) {
          return new Card10012BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_10012 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD10013: {
        if ("layout/card_10013_0".equals(tag)) {
          return new Card10013BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_10013 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD10014: {
        if ("layout/card_10014_0".equals(tag)) {
          return new Card10014BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_10014 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD10015: {
        if ("layout/card_10015_0".equals(tag)) {
          return new Card10015BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_10015 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD10016: {
        if ("layout/card_10016_0".equals(tag)) {
          return new Card10016BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_10016 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD10017: {
        if ("layout/card_10017_0".equals(tag)) {
          return new Card10017BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_10017 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD10018: {
        if ("layout/card_10018_0".equals(tag)) {
          return new Card10018BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_10018 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD10019: {
        if ("layout/card_10019_0".equals(tag)) {
          return new Card10019BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_10019 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD10020: {
        if ("layout/card_10020_0".equals(tag)) {
          return new Card10020BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_10020 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD10021: {
        if ("layout/card_10021_0".equals(tag)) {
          return new Card10021BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_10021 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD10022: {
        if ("layout/card_10022_0".equals(tag)) {
          return new Card10022BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_10022 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD10024: {
        if ("layout/card_10024_0".equals(tag)) {
          return new Card10024BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_10024 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD10024ITEM3TOP: {
        if ("layout/card_10024_item_3top_0".equals(tag)) {
          return new Card10024Item3topBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_10024_item_3top is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD10024ITEMLIST: {
        if ("layout/card_10024_item_list_0".equals(tag)) {
          return new Card10024ItemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_10024_item_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD10025: {
        if ("layout/card_10025_0".equals(tag)) {
          return new Card10025BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_10025 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD10026: {
        if ("layout/card_10026_0".equals(tag)) {
          return new Card10026BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_10026 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD20001: {
        if ("layout/card_20001_0".equals(tag)) {
          return new Card20001BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_20001 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD20002: {
        if ("layout/card_20002_0".equals(tag)) {
          return new Card20002BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_20002 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD30001: {
        if ("layout/card_30001_0".equals(tag)) {
          return new Card30001BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_30001 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD30003: {
        if ("layout/card_30003_0".equals(tag)) {
          return new Card30003BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_30003 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD30004: {
        if ("layout/card_30004_0".equals(tag)) {
          return new Card30004BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_30004 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD30005: {
        if ("layout/card_30005_0".equals(tag)) {
          return new Card30005BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_30005 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD40001: {
        if ("layout/card_40001_0".equals(tag)) {
          return new Card40001BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_40001 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD40002: {
        if ("layout/card_40002_0".equals(tag)) {
          return new Card40002BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_40002 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD40003: {
        if ("layout/card_40003_0".equals(tag)) {
          return new Card40003BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_40003 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD40004: {
        if ("layout/card_40004_0".equals(tag)) {
          return new Card40004BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_40004 is invalid. Received: " + tag);
      }
      // Last case of this block (id 50); card_60001 onward is served by
      // internalGetViewDataBinding1.
      case  LAYOUT_CARD50001: {
        if ("layout/card_50001_0".equals(tag)) {
          return new Card50001BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_50001 is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is not one of the ids 1 to 50 listed above; every matched case
    // either returns or throws, so no case falls through into the next one.
    return null;
  }

  /**
   * Handles internal ids 51 to 95 with the same tag-check-then-construct pattern as
   * internalGetViewDataBinding0. Its cases follow the lookup table's order, so ids 61 and 62, and
   * 86 and 87, appear in ascending value even though their constants were declared swapped; a Java
   * switch does not care about label order, only that each value appears once.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51, the first of this block: (51 - 1) / 50 = 1 sends it here, and it would find no case
      // in the first helper.
      case  LAYOUT_CARD60001: {
        if ("layout/card_60001_0".equals(tag)) {
          return new Card60001BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_60001 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD60002: {
        if ("layout/card_60002_0".equals(tag)) {
          return new Card60002BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_60002 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD70001: {
        if ("layout/card_70001_0".equals(tag)) {
          return new Card70001BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_70001 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD80001: {
        if ("layout/card_80001_0".equals(tag)) {
          return new Card80001BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_80001 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD80002: {
        if ("layout/card_80002_0".equals(tag)) {
          return new Card80002BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_80002 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD80003: {
        if ("layout/card_80003_0".equals(tag)) {
          return new Card80003BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_80003 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD90001: {
        if ("layout/card_90001_0".equals(tag)) {
          return new Card90001BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_90001 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD90002: {
        if ("layout/card_90002_0".equals(tag)) {
          return new Card90002BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_90002 is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORYTABFRAGMENT: {
        if ("layout/category_tab_fragment_0".equals(tag)) {
          return new CategoryTabFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for category_tab_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COLLECTIONCARDLAYOUT: {
        if ("layout/collection_card_layout_0".equals(tag)) {
          return new CollectionCardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collection_card_layout is invalid. Received: " + tag);
      }
      // Each of the ids 51 to 95 must appear exactly once across both helpers and only in the
      // helper its block selects; a case placed in the wrong helper is never reached.
      case  LAYOUT_COMMENTITEM: {
        if ("layout/comment_item_0".equals(tag)) {
          return new CommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTINGLAYOUT: {
        if ("layout/commenting_layout_0".equals(tag)) {
          return new CommentingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for commenting_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYMARKEDLAYOUT: {
        if ("layout/community_marked_layout_0".equals(tag)) {
          return new CommunityMarkedLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_marked_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYTEXTLAYOUT: {
        if ("layout/community_text_layout_0".equals(tag)) {
          return new CommunityTextLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_text_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYVIDEOLAYOUT: {
        if ("layout/community_video_layout_0".equals(tag)) {
          return new CommunityVideoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_video_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILACTIVITY: {
        if ("layout/detail_activity_0".equals(tag)) {
          return new DetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILFRAGMENT: {
        if ("layout/detail_fragment_0".equals(tag)) {
          return new DetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILTABCOMMENT: {
        if ("layout/detail_tab_comment_0".equals(tag)) {
          return new DetailTabCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_tab_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILTABCOMMUNITY: {
        if ("layout/detail_tab_community_0".equals(tag)) {
          return new DetailTabCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_tab_community is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILTABDETAIL: {
        if ("layout/detail_tab_detail_0".equals(tag)) {
          return new DetailTabDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_tab_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDBACKLISTITEM: {
        if ("layout/feedback_list_item_0".equals(tag)) {
          return new FeedbackListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feedback_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPDETAILTAGITEM: {
        if ("layout/fragment_appdetail_tag_item_0".equals(tag)) {
          return new FragmentAppdetailTagItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_appdetail_tag_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONAL: {
        if ("layout/fragment_personal_0".equals(tag)) {
          return new FragmentPersonalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANK: {
        if ("layout/fragment_rank_0".equals(tag)) {
          return new FragmentRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_HORIZONTALLIST: {
        if ("layout/horizontal_list_0".equals(tag)) {
          return new HorizontalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for horizontal_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLUSPAYBILLHISTORY: {
        if ("layout/item_plus_pay_bill_history_0".equals(tag)) {
          return new ItemPlusPayBillHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plus_pay_bill_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLUSPAYBINDHISTORY: {
        if ("layout/item_plus_pay_bind_history_0".equals(tag)) {
          return new ItemPlusPayBindHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plus_pay_bind_history is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFIRSTNECESSARYCONTAINER: {
        if ("layout/layout_first_necessary_container_0".equals(tag)) {
          return new LayoutFirstNecessaryContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_first_necessary_container is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFIRSTNECESSARYITEM: {
        if ("layout/layout_first_necessary_item_0".equals(tag)) {
          return new LayoutFirstNecessaryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_first_necessary_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFIRSTNECESSARYTYPECONTAINER: {
        if ("layout/layout_first_necessary_type_container_0".equals(tag)) {
          return new LayoutFirstNecessaryTypeContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_first_necessary_type_container is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCHHOTAPPRECOMMEND: {
        if ("layout/layout_search_hot_app_recommend_0".equals(tag)) {
          return new LayoutSearchHotAppRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_hot_app_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCHHOTGAMERECOMMEND: {
        if ("layout/layout_search_hot_game_recommend_0".equals(tag)) {
          return new LayoutSearchHotGameRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_hot_game_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCHHOTRECOMMEND: {
        if ("layout/layout_search_hot_recommend_0".equals(tag)) {
          return new LayoutSearchHotRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_hot_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCKSCREENFLOATINGLAYOUT: {
        if ("layout/lockscreen_floating_layout_0".equals(tag)) {
          return new LockscreenFloatingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lockscreen_floating_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSIONCENTERTOOLBAR: {
        if ("layout/persion_center_toolbar_0".equals(tag)) {
          return new PersionCenterToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for persion_center_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_RANKTOPITEM: {
        if ("layout/rank_top_item_0".equals(tag)) {
          return new RankTopItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rank_top_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RANKLISTITEM: {
        if ("layout/ranklist_item_0".equals(tag)) {
          return new RanklistItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ranklist_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RASTARITEM: {
        if ("layout/rastar_item_0".equals(tag)) {
          return new RastarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rastar_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREESHOT: {
        if ("layout/screeshot_0".equals(tag)) {
          return new ScreeshotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screeshot is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCARD10001: {
        if ("layout/view_card_10001_0".equals(tag)) {
          return new ViewCard10001BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_10001 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCARD10002: {
        if ("layout/view_card_10002_0".equals(tag)) {
          return new ViewCard10002BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_card_10002 is invalid. Received: " + tag);
      }
      // The cases for ids 92 to 95 come last; all four fall in block 1 because (92 - 1) / 50
      // through (95 - 1) / 50 all equal 1.
      case  LAYOUT_ACTIVITYFIRSTNECESSARYITEM: {
        if ("layout/activity_first_necessary_item_0".equals(tag)) {
          return new ActivityFirstNecessaryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_first_necessary_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD10008: {
        if ("layout/card_10008_0".equals(tag)) {
          return new Card10008BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_10008 is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD10011: {
        if ("layout/card_10011_0".equals(tag)) {
          return new Card10011BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_10011 is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTINGFRAGMENT: {
        if ("layout/commenting_fragment_0".equals(tag)) {
          return new CommentingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for commenting_fragment is invalid. Received: " + tag);
      }
    }
    // As in the first helper, only an id outside 51 to 95 arrives here, and getDataBinder passes
    // that null straight back to its caller.
    return null;
  }

  /**
   * Turns an R.layout id plus the inflated root view into a binding, or null when the layout is
   * not in this mapper's table. The order of steps matters: the table lookup comes first so views
   * of unlisted layouts are never asked for a tag, then a missing tag aborts with RuntimeException
   * before any helper runs, and only then is the helper for the id's block called.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and no layout constant uses 0, so a zero
    // here means the layout is not listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unlisted layouts skip straight to the final return null, whatever tag the view carries.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the helper, which compares it against the one string
      // its layout case accepts.
      final Object tag = view.getTag();
      // A root view with no tag cannot be matched against the expected tag string, so this throws
      // rather than building a binding; the check runs before the block is chosen, so it applies
      // to every layout in the table alike.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split across helpers in blocks of 50; internal ids start at 1.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: internal id 17 (card_10001) gives (17 - 1) / 50 = 0 and goes to the first
      // helper; id 66 (detail_activity) gives (66 - 1) / 50 = 1 and goes to the second. Any other
      // methodIndex has no case here and falls through to null.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layouts missing from the lookup table and for a methodIndex with no case above.
    return null;
  }

  /**
   * Variant for a layout bound from several root views. It returns null for a null or empty array,
   * and for a layout in the table it still demands a tag on the first view, throwing
   * RuntimeException if there is none; past that check it returns null in every case, since none
   * of the layouts here is mapped to a binding built from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the table lookup so views[0] below is never read from a missing or empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views in the array are never looked
      // at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that passes the tag check, and every unlisted layout, ends here with null.
    return null;
  }

  /**
   * Reverse of the tag check: given a root-view tag such as "layout/card_10001_0", returns the
   * R.layout id registered for it in InnerLayoutIdLookup. A null tag and a tag with no entry both
   * yield 0, the same value getDataBinder treats as unlisted, so callers can read 0 as not found.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early here also means a null tag never touches InnerLayoutIdLookup, so it does not
    // trigger that holder's static initialization; no null key is stored there, so the answer
    // would be 0 either way.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block and fills all
    // 95 entries; later calls only read the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null test is needed because unboxing a null Integer for a missing tag would
    // throw NullPointerException instead of giving 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the variable name for a numeric binding id from InnerBrLookup, for example 33 gives
   * "item" and 0 gives "_all". SparseArray.get returns null for an id with no entry, so any id
   * outside 0 to 64 comes back as null rather than throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the data binding library's base adapters and of four other packages, so
   * layouts and binding ids defined there can be resolved by whatever walks this list; nothing in
   * this class consults them itself. Each call builds a new list of new mapper instances, and the
   * initial capacity of 5 matches the five entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The baseAdapters mapper comes from the data binding library itself; the four that follow
    // come from other packages under the same root as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tencent.southpole.common.DataBinderMapperImpl());
    result.add(new com.tencent.southpole.external.DataBinderMapperImpl());
    result.add(new com.tencent.southpole.welfare.DataBinderMapperImpl());
    result.add(new com.tencent.southpole.widgets.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding-id names: as a nested static class its table is built on the first use
   * of sKeys, not when the outer class loads, so getDataBinder and getLayoutId calls never cause
   * it to be filled.
   */
  private static class InnerBrLookup {
    /**
     * Ids 0 to 64 are dense, 65 entries in all, matching the capacity; after "_all" the names are
     * inserted in alphabetical order, so an id's value is also its position in that order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(65);

    static {
      // Id 0 is named "_all", the entry the data binding library uses to stand for every property
      // at once rather than one binding variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "appCategoryInfo");
      sKeys.put(3, "appDetail");
      sKeys.put(4, "appDetailViewModel");
      sKeys.put(5, "appRating");
      sKeys.put(6, "atmosphereInfo");
      sKeys.put(7, "banner");
      sKeys.put(8, "button");
      sKeys.put(9, "callback");
      sKeys.put(10, "coinRecharge");
      sKeys.put(11, "commentDetail");
      sKeys.put(12, "commentingCallback");
      sKeys.put(13, "content");
      sKeys.put(14, "data");
      sKeys.put(15, "desCallback");
      sKeys.put(16, "expand");
      sKeys.put(17, "expandInfo");
      sKeys.put(18, "flagItem");
      sKeys.put(19, "game");
      sKeys.put(20, "gameInfo");
      sKeys.put(21, "gamename");
      sKeys.put(22, "gift");
      sKeys.put(23, "giftItem");
      sKeys.put(24, "highlighted");
      sKeys.put(25, "holder");
      sKeys.put(26, "identityPrivilege");
      sKeys.put(27, "index");
      sKeys.put(28, "isBookingApp");
      sKeys.put(29, "isExpand");
      sKeys.put(30, "isExpandDes");
      sKeys.put(31, "isExpandNewFeature");
      sKeys.put(32, "isSelected");
      sKeys.put(33, "item");
      sKeys.put(34, "itemRecharge");
      sKeys.put(35, "loading");
      sKeys.put(36, "luxuryInfo");
      sKeys.put(37, "luxuryItemInfo");
      sKeys.put(38, "luxuryLevel");
      sKeys.put(39, "netstate");
      sKeys.put(40, "network");
      sKeys.put(41, "newFeatureCallback");
      sKeys.put(42, "nickname");
      sKeys.put(43, "plusPayBillHistoryData");
      sKeys.put(44, "plusPayBindHistoryData");
      sKeys.put(45, "plusPayBindViewModel");
      sKeys.put(46, "plusPayChangeBindViewModel");
      sKeys.put(47, "plusPayViewModel");
      sKeys.put(48, "privilege");
      sKeys.put(49, "productInfo");
      sKeys.put(50, "qqadapter");
      sKeys.put(51, "record");
      sKeys.put(52, "sectionTitle");
      sKeys.put(53, "showSeeAllButton");
      sKeys.put(54, "subTitleText");
      sKeys.put(55, "surpriseInfo");
      sKeys.put(56, "tagName");
      sKeys.put(57, "titleIcon");
      sKeys.put(58, "titleText");
      sKeys.put(59, "userInfo");
      sKeys.put(60, "userInfoViewModel");
      // viewModel (61) and viewmodel (62) differ only in letter case yet are separate ids, so
      // lookups of 61 and 62 return different strings.
      sKeys.put(61, "viewModel");
      sKeys.put(62, "viewmodel");
      sKeys.put(63, "vipInfo");
      sKeys.put(64, "wxadapter");
    }
  }

  /**
   * Holder for the tag-to-resource table used by getLayoutId, initialized only on first access to
   * sKeys. Its keys are exactly the tag literals the helper switches accept, so a tag getLayoutId
   * resolves is also one getDataBinder accepts for that layout; adding a layout means keeping the
   * constant, the SparseIntArray entry, the switch case and this entry in agreement.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the full tag string, including the "layout/" prefix and the "_0" suffix; the
     * capacity is only a starting size and the HashMap resizes as the static block fills it with
     * its 95 entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(91);

    static {
      // Values are R.layout ids, not internal ids, so getLayoutId's result can go straight back
      // into getDataBinder: "layout/card_10001_0" gives R.layout.card_10001, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into 17, block 0, and a Card10001BindingImpl.
      sKeys.put("layout/activity_first_necessary_0", R.layout.activity_first_necessary);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_more_0", R.layout.activity_more);
      sKeys.put("layout/activity_more_mini_app_0", R.layout.activity_more_mini_app);
      sKeys.put("layout/activity_plus_pay_0", R.layout.activity_plus_pay);
      sKeys.put("layout/activity_plus_pay_bill_history_0", R.layout.activity_plus_pay_bill_history);
      sKeys.put("layout/activity_plus_pay_bind_0", R.layout.activity_plus_pay_bind);
      sKeys.put("layout/activity_plus_pay_bind_history_0", R.layout.activity_plus_pay_bind_history);
      sKeys.put("layout/activity_plus_pay_change_bind_0", R.layout.activity_plus_pay_change_bind);
      sKeys.put("layout/activity_rank_0", R.layout.activity_rank);
      sKeys.put("layout/activity_test_card_0", R.layout.activity_test_card);
      sKeys.put("layout/activity_update_app_0", R.layout.activity_update_app);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/applist_updata_app_item_0", R.layout.applist_updata_app_item);
      sKeys.put("layout/appphoto_item_0", R.layout.appphoto_item);
      sKeys.put("layout/atmosphere_detail_fragment_0", R.layout.atmosphere_detail_fragment);
      sKeys.put("layout/card_10001_0", R.layout.card_10001);
      sKeys.put("layout/card_10002_0", R.layout.card_10002);
      sKeys.put("layout/card_10003_0", R.layout.card_10003);
      sKeys.put("layout/card_10004_0", R.layout.card_10004);
      sKeys.put("layout/card_10006_0", R.layout.card_10006);
      sKeys.put("layout/card_10007_0", R.layout.card_10007);
      sKeys.put("layout/card_10009_0", R.layout.card_10009);
      sKeys.put("layout/card_10012_0", R.layout.card_10012);
      sKeys.put("layout/card_10013_0", R.layout.card_10013);
      sKeys.put("layout/card_10014_0", R.layout.card_10014);
      sKeys.put("layout/card_10015_0", R.layout.card_10015);
      sKeys.put("layout/card_10016_0", R.layout.card_10016);
      sKeys.put("layout/card_10017_0", R.layout.card_10017);
      sKeys.put("layout/card_10018_0", R.layout.card_10018);
      sKeys.put("layout/card_10019_0", R.layout.card_10019);
      sKeys.put("layout/card_10020_0", R.layout.card_10020);
      sKeys.put("layout/card_10021_0", R.layout.card_10021);
      sKeys.put("layout/card_10022_0", R.layout.card_10022);
      sKeys.put("layout/card_10024_0", R.layout.card_10024);
      sKeys.put("layout/card_10024_item_3top_0", R.layout.card_10024_item_3top);
      sKeys.put("layout/card_10024_item_list_0", R.layout.card_10024_item_list);
      sKeys.put("layout/card_10025_0", R.layout.card_10025);
      sKeys.put("layout/card_10026_0", R.layout.card_10026);
      sKeys.put("layout/card_20001_0", R.layout.card_20001);
      sKeys.put("layout/card_20002_0", R.layout.card_20002);
      sKeys.put("layout/card_30001_0", R.layout.card_30001);
      sKeys.put("layout/card_30003_0", R.layout.card_30003);
      sKeys.put("layout/card_30004_0", R.layout.card_30004);
      sKeys.put("layout/card_30005_0", R.layout.card_30005);
      sKeys.put("layout/card_40001_0", R.layout.card_40001);
      sKeys.put("layout/card_40002_0", R.layout.card_40002);
      sKeys.put("layout/card_40003_0", R.layout.card_40003);
      sKeys.put("layout/card_40004_0", R.layout.card_40004);
      sKeys.put("layout/card_50001_0", R.layout.card_50001);
      sKeys.put("layout/card_60001_0", R.layout.card_60001);
      sKeys.put("layout/card_60002_0", R.layout.card_60002);
      sKeys.put("layout/card_70001_0", R.layout.card_70001);
      sKeys.put("layout/card_80001_0", R.layout.card_80001);
      sKeys.put("layout/card_80002_0", R.layout.card_80002);
      sKeys.put("layout/card_80003_0", R.layout.card_80003);
      sKeys.put("layout/card_90001_0", R.layout.card_90001);
      sKeys.put("layout/card_90002_0", R.layout.card_90002);
      sKeys.put("layout/category_tab_fragment_0", R.layout.category_tab_fragment);
      sKeys.put("layout/collection_card_layout_0", R.layout.collection_card_layout);
      sKeys.put("layout/comment_item_0", R.layout.comment_item);
      sKeys.put("layout/commenting_layout_0", R.layout.commenting_layout);
      sKeys.put("layout/community_marked_layout_0", R.layout.community_marked_layout);
      sKeys.put("layout/community_text_layout_0", R.layout.community_text_layout);
      sKeys.put("layout/community_video_layout_0", R.layout.community_video_layout);
      sKeys.put("layout/detail_activity_0", R.layout.detail_activity);
      sKeys.put("layout/detail_fragment_0", R.layout.detail_fragment);
      sKeys.put("layout/detail_tab_comment_0", R.layout.detail_tab_comment);
      sKeys.put("layout/detail_tab_community_0", R.layout.detail_tab_community);
      sKeys.put("layout/detail_tab_detail_0", R.layout.detail_tab_detail);
      sKeys.put("layout/feedback_list_item_0", R.layout.feedback_list_item);
      sKeys.put("layout/fragment_appdetail_tag_item_0", R.layout.fragment_appdetail_tag_item);
      sKeys.put("layout/fragment_personal_0", R.layout.fragment_personal);
      sKeys.put("layout/fragment_rank_0", R.layout.fragment_rank);
      sKeys.put("layout/horizontal_list_0", R.layout.horizontal_list);
      sKeys.put("layout/item_plus_pay_bill_history_0", R.layout.item_plus_pay_bill_history);
      sKeys.put("layout/item_plus_pay_bind_history_0", R.layout.item_plus_pay_bind_history);
      sKeys.put("layout/layout_first_necessary_container_0", R.layout.layout_first_necessary_container);
      sKeys.put("layout/layout_first_necessary_item_0", R.layout.layout_first_necessary_item);
      sKeys.put("layout/layout_first_necessary_type_container_0", R.layout.layout_first_necessary_type_container);
      sKeys.put("layout/layout_search_hot_app_recommend_0", R.layout.layout_search_hot_app_recommend);
      sKeys.put("layout/layout_search_hot_game_recommend_0", R.layout.layout_search_hot_game_recommend);
      sKeys.put("layout/layout_search_hot_recommend_0", R.layout.layout_search_hot_recommend);
      sKeys.put("layout/lockscreen_floating_layout_0", R.layout.lockscreen_floating_layout);
      sKeys.put("layout/persion_center_toolbar_0", R.layout.persion_center_toolbar);
      sKeys.put("layout/rank_top_item_0", R.layout.rank_top_item);
      sKeys.put("layout/ranklist_item_0", R.layout.ranklist_item);
      sKeys.put("layout/rastar_item_0", R.layout.rastar_item);
      sKeys.put("layout/screeshot_0", R.layout.screeshot);
      sKeys.put("layout/view_card_10001_0", R.layout.view_card_10001);
      sKeys.put("layout/view_card_10002_0", R.layout.view_card_10002);
      sKeys.put("layout/activity_first_necessary_item_0", R.layout.activity_first_necessary_item);
      sKeys.put("layout/card_10008_0", R.layout.card_10008);
      sKeys.put("layout/card_10011_0", R.layout.card_10011);
      // commenting_fragment closes the table; its tag resolves here to
      // R.layout.commenting_fragment, which maps to internal id 95 and so to
      // internalGetViewDataBinding1.
      sKeys.put("layout/commenting_fragment_0", R.layout.commenting_fragment);
    }
  }
}
