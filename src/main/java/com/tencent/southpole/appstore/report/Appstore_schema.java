/*
 * Holds one parsed JSON object for this report package, with one private field per top-level key
 * and a getter, a setter and a chaining with-method for each. Gson fills the fields by reflection,
 * matching each JSON key to the name in the field's @SerializedName, and writes them back the same
 * way. The accessors only read or replace one field's reference, and neither they nor Gson tie one
 * field to another. No call order is required: every field starts as null, and any of them can be
 * set, read or replaced at any time.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class declares no constructor, so Java supplies the implicit no-argument one that Gson uses
 * to create instances while parsing. Every field is filled directly by reflection, so during
 * parsing Gson never runs the setters or with-methods below; logic added to them would not apply
 * to parsed data. No field has a default value, no method validates input, and the class holds no
 * state beyond these references.
 */
public class Appstore_schema {

    @SerializedName("applicaton_launcher")
    @Expose
    private Applicaton_launcher applicaton_launcher;
    @SerializedName("main_tab_visit")
    @Expose
    private Main_tab_visit main_tab_visit;
    /**
     * When the incoming JSON lacks this key, Gson leaves the field at its initial null, so callers
     * must allow for null before using it.
     */
    @SerializedName("home_tab_item_click")
    @Expose
    private Home_tab_item_click home_tab_item_click;
    /**
     * Shares a prefix with home_banner_view further down, but the two are separate keys in
     * separate fields, and nothing in this class sets one when the other changes.
     */
    @SerializedName("home_banner_click")
    @Expose
    private Home_banner_click home_banner_click;
    /**
     * Each *_tab_item_click key (home, game, software) gets its own field of its own type. A JSON
     * object may carry any subset of them, and the others stay null.
     */
    @SerializedName("game_tab_item_click")
    @Expose
    private Game_tab_item_click game_tab_item_click;
    /**
     * Null is the normal state for a document that did not carry this key. On output, Gson's
     * default settings drop the key instead of writing null, so a parse-and-write round trip with
     * absent keys returns the same set of keys.
     */
    @SerializedName("card_show")
    @Expose
    private Card_show card_show;
    /**
     * Because the key string in the annotation decides the JSON shape, two fields may never share
     * the same serialized name. If a new field repeated one, Gson would throw an
     * IllegalArgumentException when it built the adapter for this class.
     */
    @SerializedName("software_tab_item_click")
    @Expose
    private Software_tab_item_click software_tab_item_click;
    /**
     * Part of a run of search-related keys: search_come_source, appstore_search_keyword, and later
     * search_word_input, search_history_click, search_join_click and search_result_click. Each is
     * read into its own field, and no code here checks them against each other.
     */
    @SerializedName("search_come_source")
    @Expose
    private Search_come_source search_come_source;
    /**
     * The key keeps the appstore_ prefix that the field name also carries. Only the annotation
     * string matters for the JSON match.
     */
    @SerializedName("appstore_search_keyword")
    @Expose
    private Appstore_search_keyword appstore_search_keyword;
    /**
     * Keys that appear in the input but match no annotation in this class are skipped by Gson's
     * reflective reader. An unexpected key therefore neither fails the parse nor lands in any of
     * these fields.
     */
    @SerializedName("classify_click")
    @Expose
    private Classify_click classify_click;
    /**
     * Follows the same pattern as every other field: a private reference that only its own getter,
     * setter and with-method touch, plus Gson.
     */
    @SerializedName("ranking_click")
    @Expose
    private Ranking_click ranking_click;
    /**
     * A separate key from app_search_recommend_download_click and boot_necessary_app_download
     * further down. A JSON object carrying more than one of them fills each field independently.
     */
    @SerializedName("download_button_click")
    @Expose
    private Download_button_click download_button_click;
    /**
     * This key and its field have the same spelling, so the annotation repeats the field name.
     * Keeping the annotation means a later change to the field name cannot silently change the
     * wire key.
     */
    @SerializedName("appdetail_click")
    @Expose
    private Appdetail_click appdetail_click;
    /**
     * game_booking_click and the next key, game_booking_interrupt, are two unrelated fields as far
     * as this class goes. Setting one leaves the other untouched.
     */
    @SerializedName("game_booking_click")
    @Expose
    private Game_booking_click game_booking_click;
    @SerializedName("game_booking_interrupt")
    @Expose
    private Game_booking_interrupt game_booking_interrupt;
    @SerializedName("my_item_click")
    @Expose
    private My_item_click my_item_click;
    /**
     * install_appstore_state, update_appstore_state and uninstall_appstore_state are three
     * neighbouring keys with three distinct types, and each may be present or absent on its own.
     */
    @SerializedName("install_appstore_state")
    @Expose
    private Install_appstore_state install_appstore_state;
    @SerializedName("update_appstore_state")
    @Expose
    private Update_appstore_state update_appstore_state;
    @SerializedName("uninstall_appstore_state")
    @Expose
    private Uninstall_appstore_state uninstall_appstore_state;
    /**
     * The open_ad_* keys (view, click, ignore_click) are read in isolation. Gson sets whichever of
     * them appear and leaves the rest null.
     */
    @SerializedName("open_ad_view")
    @Expose
    private Open_ad_view open_ad_view;
    @SerializedName("open_ad_click")
    @Expose
    private Open_ad_click open_ad_click;
    @SerializedName("open_ad_ignore_click")
    @Expose
    private Open_ad_ignore_click open_ad_ignore_click;
    /**
     * The screen_push_ad_* keys run across four fields: view, click, not_show and close_click.
     * Each has its own nested type and its own accessor trio.
     */
    @SerializedName("screen_push_ad_view")
    @Expose
    private Screen_push_ad_view screen_push_ad_view;
    @SerializedName("screen_push_ad_click")
    @Expose
    private Screen_push_ad_click screen_push_ad_click;
    @SerializedName("screen_push_ad_not_show")
    @Expose
    private Screen_push_ad_not_show screen_push_ad_not_show;
    @SerializedName("screen_push_ad_close_click")
    @Expose
    private Screen_push_ad_close_click screen_push_ad_close_click;
    /**
     * The key begins with auto_, unlike download_auto and update_auto below, which end with it.
     * All of them are distinct strings, so none can stand in for another.
     */
    @SerializedName("auto_install_game")
    @Expose
    private Auto_install_game auto_install_game;
    @SerializedName("more_click")
    @Expose
    private More_click more_click;
    /**
     * The nested type named here is used only as this field's declared type. Gson picks that
     * type's adapter from this declaration when it reads or writes the key.
     */
    @SerializedName("pic_card_click")
    @Expose
    private Pic_card_click pic_card_click;
    /**
     * The counterpart key home_banner_click sits near the top of the class. Declaration order
     * among fields does not affect which JSON key fills which field.
     */
    @SerializedName("home_banner_view")
    @Expose
    private Home_banner_view home_banner_view;
    /**
     * fuli_banner_click and fuli_banner_view, used as they stand, form a pair of keys that mirror
     * the home_banner_* pair. They are still separate keys, though.
     */
    @SerializedName("fuli_banner_click")
    @Expose
    private Fuli_banner_click fuli_banner_click;
    @SerializedName("fuli_banner_view")
    @Expose
    private Fuli_banner_view fuli_banner_view;
    /**
     * Starts a run of fuli_search_* keys (click, hotword_click, history_click, join_click,
     * word_input). These are distinct from the unprefixed hotword_click, search_history_click,
     * search_join_click and search_word_input further down; a document holding both sets fills
     * both sets of fields.
     */
    @SerializedName("fuli_search_click")
    @Expose
    private Fuli_search_click fuli_search_click;
    @SerializedName("fuli_search_hotword_click")
    @Expose
    private Fuli_search_hotword_click fuli_search_hotword_click;
    @SerializedName("fuli_search_history_click")
    @Expose
    private Fuli_search_history_click fuli_search_history_click;
    @SerializedName("fuli_search_join_click")
    @Expose
    private Fuli_search_join_click fuli_search_join_click;
    @SerializedName("fuli_search_word_input")
    @Expose
    private Fuli_search_word_input fuli_search_word_input;
    /**
     * A key with no sibling of similar name in this class.
     */
    @SerializedName("setting_click")
    @Expose
    private Setting_click setting_click;
    /**
     * update_auto and update_auto_over are two different keys. Gson never sets the second because
     * the first was set, nor the other way round.
     */
    @SerializedName("update_auto")
    @Expose
    private Update_auto update_auto;
    @SerializedName("update_auto_over")
    @Expose
    private Update_auto_over update_auto_over;
    /**
     * download_auto is one of several keys built from the words download and auto: download_auto,
     * download_auto_over, download_auto_book, auto_download_update and automatic_download. Each
     * maps to its own field and type.
     */
    @SerializedName("download_auto")
    @Expose
    private Download_auto download_auto;
    /**
     * The order_download_* keys start here and continue in a larger run after automatic_download.
     * Every one of them is an independent field, and this class does not enforce any sequence or
     * relation among them.
     */
    @SerializedName("order_download_immediately")
    @Expose
    private Order_download_immediately order_download_immediately;
    @SerializedName("order_download_invalid")
    @Expose
    private Order_download_invalid order_download_invalid;
    @SerializedName("order_download_enqueue")
    @Expose
    private Order_download_enqueue order_download_enqueue;
    /**
     * order_download_from_queue is a key of its own, separate from the later
     * order_download_from_queue_manual and order_download_from_queue_auto. All three can coexist
     * in one document.
     */
    @SerializedName("order_download_from_queue")
    @Expose
    private Order_download_from_queue order_download_from_queue;
    /**
     * order_download_cancel_poll differs from the later order_download_cancel_queue and
     * order_download_start_poll. Gson matches whole keys, never prefixes.
     */
    @SerializedName("order_download_cancel_poll")
    @Expose
    private Order_download_cancel_poll order_download_cancel_poll;
    @SerializedName("download_auto_over")
    @Expose
    private Download_auto_over download_auto_over;
    /**
     * The unprefixed hotword_click; the fuli_search_hotword_click key above fills a different
     * field.
     */
    @SerializedName("hotword_click")
    @Expose
    private Hotword_click hotword_click;
    /**
     * hotword_inputbox is the only key here ending in inputbox.
     */
    @SerializedName("hotword_inputbox")
    @Expose
    private Hotword_inputbox hotword_inputbox;
    @SerializedName("search_history_click")
    @Expose
    private Search_history_click search_history_click;
    /**
     * search_word_input and the earlier fuli_search_word_input map to different types, so the same
     * JSON content under either key is parsed by a different adapter.
     */
    @SerializedName("search_word_input")
    @Expose
    private Search_word_input search_word_input;
    @SerializedName("search_join_click")
    @Expose
    private Search_join_click search_join_click;
    /**
     * fuli_get_click and fuli_get_success are neighbouring, independent keys.
     */
    @SerializedName("fuli_get_click")
    @Expose
    private Fuli_get_click fuli_get_click;
    @SerializedName("fuli_get_success")
    @Expose
    private Fuli_get_success fuli_get_success;
    /**
     * The launch_search_adv_* trio (click, show, filter) follows the same one-key-one-field rule
     * as the rest.
     */
    @SerializedName("launch_search_adv_click")
    @Expose
    private Launch_search_adv_click launch_search_adv_click;
    @SerializedName("launch_search_adv_show")
    @Expose
    private Launch_search_adv_show launch_search_adv_show;
    @SerializedName("launch_search_adv_filter")
    @Expose
    private Launch_search_adv_filter launch_search_adv_filter;
    /**
     * download_success and download_failed sit side by side, but this class neither prevents both
     * being set nor checks that either is.
     */
    @SerializedName("download_success")
    @Expose
    private Download_success download_success;
    @SerializedName("download_failed")
    @Expose
    private Download_failed download_failed;
    /**
     * auto_download_update reorders the words of download_auto and update_auto. Exact key matching
     * keeps it separate from both.
     */
    @SerializedName("auto_download_update")
    @Expose
    private Auto_download_update auto_download_update;
    @SerializedName("download_auto_book")
    @Expose
    private Download_auto_book download_auto_book;
    /**
     * download_url_exception is just another typed field here. Its name does not cause any
     * exception handling in this class.
     */
    @SerializedName("download_url_exception")
    @Expose
    private Download_url_exception download_url_exception;
    @SerializedName("search_result_click")
    @Expose
    private Search_result_click search_result_click;
    /**
     * notify_click and notify_delete differ from the notify_center_* keys near the end of the
     * class.
     */
    @SerializedName("notify_click")
    @Expose
    private Notify_click notify_click;
    @SerializedName("notify_delete")
    @Expose
    private Notify_delete notify_delete;
    @SerializedName("auto_update_check")
    @Expose
    private Auto_update_check auto_update_check;
    /**
     * The key taccount_logout is distinct from appstore_logout further down; the two fields never
     * share a value.
     */
    @SerializedName("taccount_logout")
    @Expose
    private Taccount_logout taccount_logout;
    /**
     * show_recommend and click_recommend put the verb first, unlike the app_search_recommend_*
     * keys, which put it last. The exact strings must match the input.
     */
    @SerializedName("show_recommend")
    @Expose
    private Show_recommend show_recommend;
    @SerializedName("click_recommend")
    @Expose
    private Click_recommend click_recommend;
    /**
     * A key with no sibling of similar name in this class.
     */
    @SerializedName("fifth_tab_click")
    @Expose
    private Fifth_tab_click fifth_tab_click;
    /**
     * The literal key contains inandout as one run of letters, and Gson splits nothing.
     */
    @SerializedName("article_card_detail_inandout")
    @Expose
    private Article_card_detail_inandout article_card_detail_inandout;
    /**
     * The lock_activity_* keys (close, more, button) are three independent fields.
     */
    @SerializedName("lock_activity_close")
    @Expose
    private Lock_activity_close lock_activity_close;
    @SerializedName("lock_activity_more")
    @Expose
    private Lock_activity_more lock_activity_more;
    @SerializedName("lock_activity_button")
    @Expose
    private Lock_activity_button lock_activity_button;
    /**
     * article_tab_click differs from the article_tab_detail_* keys that follow and from
     * article_card_detail_inandout above.
     */
    @SerializedName("article_tab_click")
    @Expose
    private Article_tab_click article_tab_click;
    @SerializedName("community_list_item_click")
    @Expose
    private Community_list_item_click community_list_item_click;
    /**
     * The article_tab_detail_* trio (collection, like, share) maps each key to its own type.
     */
    @SerializedName("article_tab_detail_collection")
    @Expose
    private Article_tab_detail_collection article_tab_detail_collection;
    @SerializedName("article_tab_detail_like")
    @Expose
    private Article_tab_detail_like article_tab_detail_like;
    @SerializedName("article_tab_detail_share")
    @Expose
    private Article_tab_detail_share article_tab_detail_share;
    /**
     * automatic_download is spelled out in full, unlike download_auto, so the two never match each
     * other's JSON.
     */
    @SerializedName("automatic_download")
    @Expose
    private Automatic_download automatic_download;
    /**
     * The second run of order_download_* keys begins here with from_queue_manual and
     * from_queue_auto, then continues through cancel_queue, pause, del, resume, dl_success,
     * install_success, quit, start_poll and poll_success.
     */
    @SerializedName("order_download_from_queue_manual")
    @Expose
    private Order_download_from_queue_manual order_download_from_queue_manual;
    @SerializedName("order_download_from_queue_auto")
    @Expose
    private Order_download_from_queue_auto order_download_from_queue_auto;
    @SerializedName("order_download_cancel_queue")
    @Expose
    private Order_download_cancel_queue order_download_cancel_queue;
    @SerializedName("order_download_pause")
    @Expose
    private Order_download_pause order_download_pause;
    @SerializedName("order_download_del")
    @Expose
    private Order_download_del order_download_del;
    @SerializedName("order_download_resume")
    @Expose
    private Order_download_resume order_download_resume;
    /**
     * order_download_dl_success and order_download_install_success are separate keys, so a
     * document may carry either or both.
     */
    @SerializedName("order_download_dl_success")
    @Expose
    private Order_download_dl_success order_download_dl_success;
    @SerializedName("order_download_install_success")
    @Expose
    private Order_download_install_success order_download_install_success;
    @SerializedName("order_download_quit")
    @Expose
    private Order_download_quit order_download_quit;
    /**
     * start_poll and poll_success, together with the earlier cancel_poll, are three unlinked
     * fields.
     */
    @SerializedName("order_download_start_poll")
    @Expose
    private Order_download_start_poll order_download_start_poll;
    @SerializedName("order_download_poll_success")
    @Expose
    private Order_download_poll_success order_download_poll_success;
    /**
     * appstore_login and appstore_logout are independent. This class does not model any login
     * state beyond holding whatever objects are stored here.
     */
    @SerializedName("appstore_login")
    @Expose
    private Appstore_login appstore_login;
    @SerializedName("appstore_logout")
    @Expose
    private Appstore_logout appstore_logout;
    /**
     * A key with no sibling of similar name in this class.
     */
    @SerializedName("calling_video_sdk")
    @Expose
    private Calling_video_sdk calling_video_sdk;
    /**
     * The predownload_* keys (version_info_ask, app_details_ask, download, res_delete) each map to
     * their own nested type.
     */
    @SerializedName("predownload_version_info_ask")
    @Expose
    private Predownload_version_info_ask predownload_version_info_ask;
    @SerializedName("predownload_app_details_ask")
    @Expose
    private Predownload_app_details_ask predownload_app_details_ask;
    @SerializedName("predownload_download")
    @Expose
    private Predownload_download predownload_download;
    @SerializedName("predownload_res_delete")
    @Expose
    private Predownload_res_delete predownload_res_delete;
    /**
     * service_latency keeps whatever Gson parses into its nested type. This class does no
     * arithmetic or range checking on it.
     */
    @SerializedName("service_latency")
    @Expose
    private Service_latency service_latency;
    @SerializedName("stack_card_item_view")
    @Expose
    private Stack_card_item_view stack_card_item_view;
    /**
     * app_search_recommend_show and app_search_recommend_download_click form a pair of keys, kept
     * separate from show_recommend and click_recommend above.
     */
    @SerializedName("app_search_recommend_show")
    @Expose
    private App_search_recommend_show app_search_recommend_show;
    @SerializedName("app_search_recommend_download_click")
    @Expose
    private App_search_recommend_download_click app_search_recommend_download_click;
    /**
     * The boot_necessary_* keys run across five fields: page_option, select_all_option,
     * app_select_option, topic_select_option and app_download.
     */
    @SerializedName("boot_necessary_page_option")
    @Expose
    private Boot_necessary_page_option boot_necessary_page_option;
    @SerializedName("boot_necessary_select_all_option")
    @Expose
    private Boot_necessary_select_all_option boot_necessary_select_all_option;
    @SerializedName("boot_necessary_app_select_option")
    @Expose
    private Boot_necessary_app_select_option boot_necessary_app_select_option;
    @SerializedName("boot_necessary_topic_select_option")
    @Expose
    private Boot_necessary_topic_select_option boot_necessary_topic_select_option;
    @SerializedName("boot_necessary_app_download")
    @Expose
    private Boot_necessary_app_download boot_necessary_app_download;
    /**
     * open_app is unrelated, as far as this class goes, to the open_ad_* keys near the top.
     */
    @SerializedName("open_app")
    @Expose
    private Open_app open_app;
    /**
     * add_to_download_wait and remove_from_download_wait are two fields; setting one does not
     * clear the other.
     */
    @SerializedName("add_to_download_wait")
    @Expose
    private Add_to_download_wait add_to_download_wait;
    @SerializedName("remove_from_download_wait")
    @Expose
    private Remove_from_download_wait remove_from_download_wait;
    /**
     * enter_notify_center starts the notify_center run, followed by item_click and all_read_click.
     */
    @SerializedName("enter_notify_center")
    @Expose
    private Enter_notify_center enter_notify_center;
    @SerializedName("notify_center_item_click")
    @Expose
    private Notify_center_item_click notify_center_item_click;
    @SerializedName("notify_center_all_read_click")
    @Expose
    private Notify_center_all_read_click notify_center_all_read_click;
    /**
     * The two *_error_for_reason_md5 keys differ only in their install or update prefix, and each
     * has its own type.
     */
    @SerializedName("install_error_for_reason_md5")
    @Expose
    private Install_error_for_reason_md5 install_error_for_reason_md5;
    @SerializedName("update_error_for_reason_md5")
    @Expose
    private Update_error_for_reason_md5 update_error_for_reason_md5;
    /**
     * The last declared field. Its key is used exactly as written, with no expansion by Gson.
     */
    @SerializedName("halley_call_info")
    @Expose
    private Halley_call_info halley_call_info;

    /**
     * Returns the stored reference itself, with no copy and no lazy creation, so the result is
     * null until Gson or a setter fills the field.
     */
    public Applicaton_launcher getApplicaton_launcher() {
        return applicaton_launcher;
    }

    /**
     * Replaces the reference outright. Passing null clears the field, and default Gson output then
     * leaves out the applicaton_launcher key.
     */
    public void setApplicaton_launcher(Applicaton_launcher applicaton_launcher) {
        this.applicaton_launcher = applicaton_launcher;
    }

    /**
     * Performs the same assignment as the setter but returns this instead of void, so calls can be
     * chained. It changes this instance rather than returning a copy, so everyone holding the same
     * object sees the change.
     */
    public Appstore_schema withApplicaton_launcher(Applicaton_launcher applicaton_launcher) {
        this.applicaton_launcher = applicaton_launcher;
        return this;
    }

    /**
     * A null result means either that the input lacked main_tab_visit or that a caller cleared it;
     * the class does not record which.
     */
    public Main_tab_visit getMain_tab_visit() {
        return main_tab_visit;
    }

    public void setMain_tab_visit(Main_tab_visit main_tab_visit) {
        this.main_tab_visit = main_tab_visit;
    }

    /**
     * A chain such as new Appstore_schema().withMain_tab_visit(a).withCard_show(b) sets two fields
     * on one object. A later with-call for the same field in the chain overwrites the earlier
     * value, so the last call wins.
     */
    public Appstore_schema withMain_tab_visit(Main_tab_visit main_tab_visit) {
        this.main_tab_visit = main_tab_visit;
        return this;
    }

    /**
     * Getters never touch other fields or throw, so they can be called in any order and any number
     * of times with the same result until a setter runs.
     */
    public Home_tab_item_click getHome_tab_item_click() {
        return home_tab_item_click;
    }

    public void setHome_tab_item_click(Home_tab_item_click home_tab_item_click) {
        this.home_tab_item_click = home_tab_item_click;
    }

    /**
     * Returns the receiver, never a new instance, so the result of this call and the object it was
     * called on are the same reference.
     */
    public Appstore_schema withHome_tab_item_click(Home_tab_item_click home_tab_item_click) {
        this.home_tab_item_click = home_tab_item_click;
        return this;
    }

    public Home_banner_click getHome_banner_click() {
        return home_banner_click;
    }

    /**
     * The argument is stored as given. Because the reference is shared, later changes a caller
     * makes to the passed object also show through this field.
     */
    public void setHome_banner_click(Home_banner_click home_banner_click) {
        this.home_banner_click = home_banner_click;
    }

    public Appstore_schema withHome_banner_click(Home_banner_click home_banner_click) {
        this.home_banner_click = home_banner_click;
        return this;
    }

    public Game_tab_item_click getGame_tab_item_click() {
        return game_tab_item_click;
    }

    public void setGame_tab_item_click(Game_tab_item_click game_tab_item_click) {
        this.game_tab_item_click = game_tab_item_click;
    }

    public Appstore_schema withGame_tab_item_click(Game_tab_item_click game_tab_item_click) {
        this.game_tab_item_click = game_tab_item_click;
        return this;
    }

    /**
     * Returns null for input that omitted card_show. Callers that dereference the result without a
     * check will fail on such input.
     */
    public Card_show getCard_show() {
        return card_show;
    }

    public void setCard_show(Card_show card_show) {
        this.card_show = card_show;
    }

    /**
     * Like every with-method here, this assigns first and then returns this, so the field already
     * holds the new value by the time the next chained call runs.
     */
    public Appstore_schema withCard_show(Card_show card_show) {
        this.card_show = card_show;
        return this;
    }

    public Software_tab_item_click getSoftware_tab_item_click() {
        return software_tab_item_click;
    }

    public void setSoftware_tab_item_click(Software_tab_item_click software_tab_item_click) {
        this.software_tab_item_click = software_tab_item_click;
    }

    public Appstore_schema withSoftware_tab_item_click(Software_tab_item_click software_tab_item_click) {
        this.software_tab_item_click = software_tab_item_click;
        return this;
    }

    /**
     * Reads only search_come_source; the other search-related fields must be read through their
     * own getters.
     */
    public Search_come_source getSearch_come_source() {
        return search_come_source;
    }

    public void setSearch_come_source(Search_come_source search_come_source) {
        this.search_come_source = search_come_source;
    }

    public Appstore_schema withSearch_come_source(Search_come_source search_come_source) {
        this.search_come_source = search_come_source;
        return this;
    }

    public Appstore_search_keyword getAppstore_search_keyword() {
        return appstore_search_keyword;
    }

    /**
     * Setting appstore_search_keyword to null and serializing with default Gson settings drops the
     * key from the output instead of writing null.
     */
    public void setAppstore_search_keyword(Appstore_search_keyword appstore_search_keyword) {
        this.appstore_search_keyword = appstore_search_keyword;
    }

    public Appstore_schema withAppstore_search_keyword(Appstore_search_keyword appstore_search_keyword) {
        this.appstore_search_keyword = appstore_search_keyword;
        return this;
    }

    public Classify_click getClassify_click() {
        return classify_click;
    }

    public void setClassify_click(Classify_click classify_click) {
        this.classify_click = classify_click;
    }

    public Appstore_schema withClassify_click(Classify_click classify_click) {
        this.classify_click = classify_click;
        return this;
    }

    public Ranking_click getRanking_click() {
        return ranking_click;
    }

    public void setRanking_click(Ranking_click ranking_click) {
        this.ranking_click = ranking_click;
    }

    public Appstore_schema withRanking_click(Ranking_click ranking_click) {
        this.ranking_click = ranking_click;
        return this;
    }

    /**
     * Returns the object stored under download_button_click, which is unrelated to the
     * boot_necessary_app_download and app_search_recommend_download_click fields.
     */
    public Download_button_click getDownload_button_click() {
        return download_button_click;
    }

    public void setDownload_button_click(Download_button_click download_button_click) {
        this.download_button_click = download_button_click;
    }

    public Appstore_schema withDownload_button_click(Download_button_click download_button_click) {
        this.download_button_click = download_button_click;
        return this;
    }

    public Appdetail_click getAppdetail_click() {
        return appdetail_click;
    }

    public void setAppdetail_click(Appdetail_click appdetail_click) {
        this.appdetail_click = appdetail_click;
    }

    public Appstore_schema withAppdetail_click(Appdetail_click appdetail_click) {
        this.appdetail_click = appdetail_click;
        return this;
    }

    public Game_booking_click getGame_booking_click() {
        return game_booking_click;
    }

    public void setGame_booking_click(Game_booking_click game_booking_click) {
        this.game_booking_click = game_booking_click;
    }

    public Appstore_schema withGame_booking_click(Game_booking_click game_booking_click) {
        this.game_booking_click = game_booking_click;
        return this;
    }

    /**
     * Reads game_booking_interrupt independently of game_booking_click; both, either or neither
     * may be null.
     */
    public Game_booking_interrupt getGame_booking_interrupt() {
        return game_booking_interrupt;
    }

    public void setGame_booking_interrupt(Game_booking_interrupt game_booking_interrupt) {
        this.game_booking_interrupt = game_booking_interrupt;
    }

    public Appstore_schema withGame_booking_interrupt(Game_booking_interrupt game_booking_interrupt) {
        this.game_booking_interrupt = game_booking_interrupt;
        return this;
    }

    public My_item_click getMy_item_click() {
        return my_item_click;
    }

    public void setMy_item_click(My_item_click my_item_click) {
        this.my_item_click = my_item_click;
    }

    public Appstore_schema withMy_item_click(My_item_click my_item_click) {
        this.my_item_click = my_item_click;
        return this;
    }

    public Install_appstore_state getInstall_appstore_state() {
        return install_appstore_state;
    }

    public void setInstall_appstore_state(Install_appstore_state install_appstore_state) {
        this.install_appstore_state = install_appstore_state;
    }

    /**
     * Chaining works across unrelated fields too; each call in a chain affects only the field it
     * names.
     */
    public Appstore_schema withInstall_appstore_state(Install_appstore_state install_appstore_state) {
        this.install_appstore_state = install_appstore_state;
        return this;
    }

    public Update_appstore_state getUpdate_appstore_state() {
        return update_appstore_state;
    }

    public void setUpdate_appstore_state(Update_appstore_state update_appstore_state) {
        this.update_appstore_state = update_appstore_state;
    }

    public Appstore_schema withUpdate_appstore_state(Update_appstore_state update_appstore_state) {
        this.update_appstore_state = update_appstore_state;
        return this;
    }

    public Uninstall_appstore_state getUninstall_appstore_state() {
        return uninstall_appstore_state;
    }

    public void setUninstall_appstore_state(Uninstall_appstore_state uninstall_appstore_state) {
        this.uninstall_appstore_state = uninstall_appstore_state;
    }

    public Appstore_schema withUninstall_appstore_state(Uninstall_appstore_state uninstall_appstore_state) {
        this.uninstall_appstore_state = uninstall_appstore_state;
        return this;
    }

    /**
     * Returns the open_ad_view reference as stored; the other open_ad_* fields are unaffected by
     * reading this one.
     */
    public Open_ad_view getOpen_ad_view() {
        return open_ad_view;
    }

    public void setOpen_ad_view(Open_ad_view open_ad_view) {
        this.open_ad_view = open_ad_view;
    }

    public Appstore_schema withOpen_ad_view(Open_ad_view open_ad_view) {
        this.open_ad_view = open_ad_view;
        return this;
    }

    public Open_ad_click getOpen_ad_click() {
        return open_ad_click;
    }

    public void setOpen_ad_click(Open_ad_click open_ad_click) {
        this.open_ad_click = open_ad_click;
    }

    public Appstore_schema withOpen_ad_click(Open_ad_click open_ad_click) {
        this.open_ad_click = open_ad_click;
        return this;
    }

    public Open_ad_ignore_click getOpen_ad_ignore_click() {
        return open_ad_ignore_click;
    }

    public void setOpen_ad_ignore_click(Open_ad_ignore_click open_ad_ignore_click) {
        this.open_ad_ignore_click = open_ad_ignore_click;
    }

    public Appstore_schema withOpen_ad_ignore_click(Open_ad_ignore_click open_ad_ignore_click) {
        this.open_ad_ignore_click = open_ad_ignore_click;
        return this;
    }

    public Screen_push_ad_view getScreen_push_ad_view() {
        return screen_push_ad_view;
    }

    public void setScreen_push_ad_view(Screen_push_ad_view screen_push_ad_view) {
        this.screen_push_ad_view = screen_push_ad_view;
    }

    public Appstore_schema withScreen_push_ad_view(Screen_push_ad_view screen_push_ad_view) {
        this.screen_push_ad_view = screen_push_ad_view;
        return this;
    }

    public Screen_push_ad_click getScreen_push_ad_click() {
        return screen_push_ad_click;
    }

    public void setScreen_push_ad_click(Screen_push_ad_click screen_push_ad_click) {
        this.screen_push_ad_click = screen_push_ad_click;
    }

    public Appstore_schema withScreen_push_ad_click(Screen_push_ad_click screen_push_ad_click) {
        this.screen_push_ad_click = screen_push_ad_click;
        return this;
    }

    public Screen_push_ad_not_show getScreen_push_ad_not_show() {
        return screen_push_ad_not_show;
    }

    public void setScreen_push_ad_not_show(Screen_push_ad_not_show screen_push_ad_not_show) {
        this.screen_push_ad_not_show = screen_push_ad_not_show;
    }

    public Appstore_schema withScreen_push_ad_not_show(Screen_push_ad_not_show screen_push_ad_not_show) {
        this.screen_push_ad_not_show = screen_push_ad_not_show;
        return this;
    }

    /**
     * Returns null unless screen_push_ad_close_click was parsed or set; the other three
     * screen_push_ad_* fields do not feed into it.
     */
    public Screen_push_ad_close_click getScreen_push_ad_close_click() {
        return screen_push_ad_close_click;
    }

    public void setScreen_push_ad_close_click(Screen_push_ad_close_click screen_push_ad_close_click) {
        this.screen_push_ad_close_click = screen_push_ad_close_click;
    }

    public Appstore_schema withScreen_push_ad_close_click(Screen_push_ad_close_click screen_push_ad_close_click) {
        this.screen_push_ad_close_click = screen_push_ad_close_click;
        return this;
    }

    public Auto_install_game getAuto_install_game() {
        return auto_install_game;
    }

    public void setAuto_install_game(Auto_install_game auto_install_game) {
        this.auto_install_game = auto_install_game;
    }

    public Appstore_schema withAuto_install_game(Auto_install_game auto_install_game) {
        this.auto_install_game = auto_install_game;
        return this;
    }

    public More_click getMore_click() {
        return more_click;
    }

    public void setMore_click(More_click more_click) {
        this.more_click = more_click;
    }

    public Appstore_schema withMore_click(More_click more_click) {
        this.more_click = more_click;
        return this;
    }

    public Pic_card_click getPic_card_click() {
        return pic_card_click;
    }

    public void setPic_card_click(Pic_card_click pic_card_click) {
        this.pic_card_click = pic_card_click;
    }

    public Appstore_schema withPic_card_click(Pic_card_click pic_card_click) {
        this.pic_card_click = pic_card_click;
        return this;
    }

    public Home_banner_view getHome_banner_view() {
        return home_banner_view;
    }

    public void setHome_banner_view(Home_banner_view home_banner_view) {
        this.home_banner_view = home_banner_view;
    }

    /**
     * Assigns home_banner_view and leaves home_banner_click as it was.
     */
    public Appstore_schema withHome_banner_view(Home_banner_view home_banner_view) {
        this.home_banner_view = home_banner_view;
        return this;
    }

    public Fuli_banner_click getFuli_banner_click() {
        return fuli_banner_click;
    }

    public void setFuli_banner_click(Fuli_banner_click fuli_banner_click) {
        this.fuli_banner_click = fuli_banner_click;
    }

    public Appstore_schema withFuli_banner_click(Fuli_banner_click fuli_banner_click) {
        this.fuli_banner_click = fuli_banner_click;
        return this;
    }

    public Fuli_banner_view getFuli_banner_view() {
        return fuli_banner_view;
    }

    public void setFuli_banner_view(Fuli_banner_view fuli_banner_view) {
        this.fuli_banner_view = fuli_banner_view;
    }

    public Appstore_schema withFuli_banner_view(Fuli_banner_view fuli_banner_view) {
        this.fuli_banner_view = fuli_banner_view;
        return this;
    }

    public Fuli_search_click getFuli_search_click() {
        return fuli_search_click;
    }

    public void setFuli_search_click(Fuli_search_click fuli_search_click) {
        this.fuli_search_click = fuli_search_click;
    }

    public Appstore_schema withFuli_search_click(Fuli_search_click fuli_search_click) {
        this.fuli_search_click = fuli_search_click;
        return this;
    }

    /**
     * Reads the fuli_search_hotword_click field, not hotword_click, which has its own getter
     * further down.
     */
    public Fuli_search_hotword_click getFuli_search_hotword_click() {
        return fuli_search_hotword_click;
    }

    public void setFuli_search_hotword_click(Fuli_search_hotword_click fuli_search_hotword_click) {
        this.fuli_search_hotword_click = fuli_search_hotword_click;
    }

    public Appstore_schema withFuli_search_hotword_click(Fuli_search_hotword_click fuli_search_hotword_click) {
        this.fuli_search_hotword_click = fuli_search_hotword_click;
        return this;
    }

    public Fuli_search_history_click getFuli_search_history_click() {
        return fuli_search_history_click;
    }

    public void setFuli_search_history_click(Fuli_search_history_click fuli_search_history_click) {
        this.fuli_search_history_click = fuli_search_history_click;
    }

    public Appstore_schema withFuli_search_history_click(Fuli_search_history_click fuli_search_history_click) {
        this.fuli_search_history_click = fuli_search_history_click;
        return this;
    }

    public Fuli_search_join_click getFuli_search_join_click() {
        return fuli_search_join_click;
    }

    public void setFuli_search_join_click(Fuli_search_join_click fuli_search_join_click) {
        this.fuli_search_join_click = fuli_search_join_click;
    }

    public Appstore_schema withFuli_search_join_click(Fuli_search_join_click fuli_search_join_click) {
        this.fuli_search_join_click = fuli_search_join_click;
        return this;
    }

    public Fuli_search_word_input getFuli_search_word_input() {
        return fuli_search_word_input;
    }

    public void setFuli_search_word_input(Fuli_search_word_input fuli_search_word_input) {
        this.fuli_search_word_input = fuli_search_word_input;
    }

    public Appstore_schema withFuli_search_word_input(Fuli_search_word_input fuli_search_word_input) {
        this.fuli_search_word_input = fuli_search_word_input;
        return this;
    }

    public Setting_click getSetting_click() {
        return setting_click;
    }

    public void setSetting_click(Setting_click setting_click) {
        this.setting_click = setting_click;
    }

    public Appstore_schema withSetting_click(Setting_click setting_click) {
        this.setting_click = setting_click;
        return this;
    }

    /**
     * update_auto and update_auto_over have separate getters; reading one says nothing about the
     * other.
     */
    public Update_auto getUpdate_auto() {
        return update_auto;
    }

    public void setUpdate_auto(Update_auto update_auto) {
        this.update_auto = update_auto;
    }

    public Appstore_schema withUpdate_auto(Update_auto update_auto) {
        this.update_auto = update_auto;
        return this;
    }

    public Update_auto_over getUpdate_auto_over() {
        return update_auto_over;
    }

    public void setUpdate_auto_over(Update_auto_over update_auto_over) {
        this.update_auto_over = update_auto_over;
    }

    public Appstore_schema withUpdate_auto_over(Update_auto_over update_auto_over) {
        this.update_auto_over = update_auto_over;
        return this;
    }

    public Download_auto getDownload_auto() {
        return download_auto;
    }

    public void setDownload_auto(Download_auto download_auto) {
        this.download_auto = download_auto;
    }

    public Appstore_schema withDownload_auto(Download_auto download_auto) {
        this.download_auto = download_auto;
        return this;
    }

    /**
     * The first getter of the order_download_* run. None of these getters combine or compare the
     * order_download fields.
     */
    public Order_download_immediately getOrder_download_immediately() {
        return order_download_immediately;
    }

    public void setOrder_download_immediately(Order_download_immediately order_download_immediately) {
        this.order_download_immediately = order_download_immediately;
    }

    public Appstore_schema withOrder_download_immediately(Order_download_immediately order_download_immediately) {
        this.order_download_immediately = order_download_immediately;
        return this;
    }

    public Order_download_invalid getOrder_download_invalid() {
        return order_download_invalid;
    }

    public void setOrder_download_invalid(Order_download_invalid order_download_invalid) {
        this.order_download_invalid = order_download_invalid;
    }

    public Appstore_schema withOrder_download_invalid(Order_download_invalid order_download_invalid) {
        this.order_download_invalid = order_download_invalid;
        return this;
    }

    public Order_download_enqueue getOrder_download_enqueue() {
        return order_download_enqueue;
    }

    public void setOrder_download_enqueue(Order_download_enqueue order_download_enqueue) {
        this.order_download_enqueue = order_download_enqueue;
    }

    public Appstore_schema withOrder_download_enqueue(Order_download_enqueue order_download_enqueue) {
        this.order_download_enqueue = order_download_enqueue;
        return this;
    }

    public Order_download_from_queue getOrder_download_from_queue() {
        return order_download_from_queue;
    }

    public void setOrder_download_from_queue(Order_download_from_queue order_download_from_queue) {
        this.order_download_from_queue = order_download_from_queue;
    }

    /**
     * Sets only order_download_from_queue. The _manual and _auto variants need their own
     * with-methods.
     */
    public Appstore_schema withOrder_download_from_queue(Order_download_from_queue order_download_from_queue) {
        this.order_download_from_queue = order_download_from_queue;
        return this;
    }

    public Order_download_cancel_poll getOrder_download_cancel_poll() {
        return order_download_cancel_poll;
    }

    public void setOrder_download_cancel_poll(Order_download_cancel_poll order_download_cancel_poll) {
        this.order_download_cancel_poll = order_download_cancel_poll;
    }

    public Appstore_schema withOrder_download_cancel_poll(Order_download_cancel_poll order_download_cancel_poll) {
        this.order_download_cancel_poll = order_download_cancel_poll;
        return this;
    }

    /**
     * Returns download_auto_over, a field set independently of download_auto.
     */
    public Download_auto_over getDownload_auto_over() {
        return download_auto_over;
    }

    public void setDownload_auto_over(Download_auto_over download_auto_over) {
        this.download_auto_over = download_auto_over;
    }

    public Appstore_schema withDownload_auto_over(Download_auto_over download_auto_over) {
        this.download_auto_over = download_auto_over;
        return this;
    }

    /**
     * Returns the unprefixed hotword_click field; fuli_search_hotword_click is read through
     * getFuli_search_hotword_click.
     */
    public Hotword_click getHotword_click() {
        return hotword_click;
    }

    public void setHotword_click(Hotword_click hotword_click) {
        this.hotword_click = hotword_click;
    }

    public Appstore_schema withHotword_click(Hotword_click hotword_click) {
        this.hotword_click = hotword_click;
        return this;
    }

    public Hotword_inputbox getHotword_inputbox() {
        return hotword_inputbox;
    }

    public void setHotword_inputbox(Hotword_inputbox hotword_inputbox) {
        this.hotword_inputbox = hotword_inputbox;
    }

    public Appstore_schema withHotword_inputbox(Hotword_inputbox hotword_inputbox) {
        this.hotword_inputbox = hotword_inputbox;
        return this;
    }

    public Search_history_click getSearch_history_click() {
        return search_history_click;
    }

    public void setSearch_history_click(Search_history_click search_history_click) {
        this.search_history_click = search_history_click;
    }

    public Appstore_schema withSearch_history_click(Search_history_click search_history_click) {
        this.search_history_click = search_history_click;
        return this;
    }

    public Search_word_input getSearch_word_input() {
        return search_word_input;
    }

    public void setSearch_word_input(Search_word_input search_word_input) {
        this.search_word_input = search_word_input;
    }

    public Appstore_schema withSearch_word_input(Search_word_input search_word_input) {
        this.search_word_input = search_word_input;
        return this;
    }

    public Search_join_click getSearch_join_click() {
        return search_join_click;
    }

    public void setSearch_join_click(Search_join_click search_join_click) {
        this.search_join_click = search_join_click;
    }

    public Appstore_schema withSearch_join_click(Search_join_click search_join_click) {
        this.search_join_click = search_join_click;
        return this;
    }

    public Fuli_get_click getFuli_get_click() {
        return fuli_get_click;
    }

    public void setFuli_get_click(Fuli_get_click fuli_get_click) {
        this.fuli_get_click = fuli_get_click;
    }

    public Appstore_schema withFuli_get_click(Fuli_get_click fuli_get_click) {
        this.fuli_get_click = fuli_get_click;
        return this;
    }

    public Fuli_get_success getFuli_get_success() {
        return fuli_get_success;
    }

    public void setFuli_get_success(Fuli_get_success fuli_get_success) {
        this.fuli_get_success = fuli_get_success;
    }

    public Appstore_schema withFuli_get_success(Fuli_get_success fuli_get_success) {
        this.fuli_get_success = fuli_get_success;
        return this;
    }

    public Launch_search_adv_click getLaunch_search_adv_click() {
        return launch_search_adv_click;
    }

    public void setLaunch_search_adv_click(Launch_search_adv_click launch_search_adv_click) {
        this.launch_search_adv_click = launch_search_adv_click;
    }

    public Appstore_schema withLaunch_search_adv_click(Launch_search_adv_click launch_search_adv_click) {
        this.launch_search_adv_click = launch_search_adv_click;
        return this;
    }

    public Launch_search_adv_show getLaunch_search_adv_show() {
        return launch_search_adv_show;
    }

    public void setLaunch_search_adv_show(Launch_search_adv_show launch_search_adv_show) {
        this.launch_search_adv_show = launch_search_adv_show;
    }

    public Appstore_schema withLaunch_search_adv_show(Launch_search_adv_show launch_search_adv_show) {
        this.launch_search_adv_show = launch_search_adv_show;
        return this;
    }

    public Launch_search_adv_filter getLaunch_search_adv_filter() {
        return launch_search_adv_filter;
    }

    public void setLaunch_search_adv_filter(Launch_search_adv_filter launch_search_adv_filter) {
        this.launch_search_adv_filter = launch_search_adv_filter;
    }

    public Appstore_schema withLaunch_search_adv_filter(Launch_search_adv_filter launch_search_adv_filter) {
        this.launch_search_adv_filter = launch_search_adv_filter;
        return this;
    }

    /**
     * Reads download_success alone. Nothing in this class makes it exclusive with download_failed.
     */
    public Download_success getDownload_success() {
        return download_success;
    }

    public void setDownload_success(Download_success download_success) {
        this.download_success = download_success;
    }

    public Appstore_schema withDownload_success(Download_success download_success) {
        this.download_success = download_success;
        return this;
    }

    public Download_failed getDownload_failed() {
        return download_failed;
    }

    /**
     * Replaces download_failed with the given reference and leaves download_success unchanged.
     */
    public void setDownload_failed(Download_failed download_failed) {
        this.download_failed = download_failed;
    }

    public Appstore_schema withDownload_failed(Download_failed download_failed) {
        this.download_failed = download_failed;
        return this;
    }

    public Auto_download_update getAuto_download_update() {
        return auto_download_update;
    }

    public void setAuto_download_update(Auto_download_update auto_download_update) {
        this.auto_download_update = auto_download_update;
    }

    public Appstore_schema withAuto_download_update(Auto_download_update auto_download_update) {
        this.auto_download_update = auto_download_update;
        return this;
    }

    public Download_auto_book getDownload_auto_book() {
        return download_auto_book;
    }

    public void setDownload_auto_book(Download_auto_book download_auto_book) {
        this.download_auto_book = download_auto_book;
    }

    public Appstore_schema withDownload_auto_book(Download_auto_book download_auto_book) {
        this.download_auto_book = download_auto_book;
        return this;
    }

    /**
     * Returns the stored download_url_exception object; the getter itself never throws.
     */
    public Download_url_exception getDownload_url_exception() {
        return download_url_exception;
    }

    public void setDownload_url_exception(Download_url_exception download_url_exception) {
        this.download_url_exception = download_url_exception;
    }

    public Appstore_schema withDownload_url_exception(Download_url_exception download_url_exception) {
        this.download_url_exception = download_url_exception;
        return this;
    }

    public Search_result_click getSearch_result_click() {
        return search_result_click;
    }

    public void setSearch_result_click(Search_result_click search_result_click) {
        this.search_result_click = search_result_click;
    }

    public Appstore_schema withSearch_result_click(Search_result_click search_result_click) {
        this.search_result_click = search_result_click;
        return this;
    }

    public Notify_click getNotify_click() {
        return notify_click;
    }

    public void setNotify_click(Notify_click notify_click) {
        this.notify_click = notify_click;
    }

    public Appstore_schema withNotify_click(Notify_click notify_click) {
        this.notify_click = notify_click;
        return this;
    }

    public Notify_delete getNotify_delete() {
        return notify_delete;
    }

    public void setNotify_delete(Notify_delete notify_delete) {
        this.notify_delete = notify_delete;
    }

    public Appstore_schema withNotify_delete(Notify_delete notify_delete) {
        this.notify_delete = notify_delete;
        return this;
    }

    public Auto_update_check getAuto_update_check() {
        return auto_update_check;
    }

    public void setAuto_update_check(Auto_update_check auto_update_check) {
        this.auto_update_check = auto_update_check;
    }

    public Appstore_schema withAuto_update_check(Auto_update_check auto_update_check) {
        this.auto_update_check = auto_update_check;
        return this;
    }

    /**
     * Returns the taccount_logout field, which is separate from the appstore_logout field read
     * further down.
     */
    public Taccount_logout getTaccount_logout() {
        return taccount_logout;
    }

    public void setTaccount_logout(Taccount_logout taccount_logout) {
        this.taccount_logout = taccount_logout;
    }

    public Appstore_schema withTaccount_logout(Taccount_logout taccount_logout) {
        this.taccount_logout = taccount_logout;
        return this;
    }

    public Show_recommend getShow_recommend() {
        return show_recommend;
    }

    public void setShow_recommend(Show_recommend show_recommend) {
        this.show_recommend = show_recommend;
    }

    public Appstore_schema withShow_recommend(Show_recommend show_recommend) {
        this.show_recommend = show_recommend;
        return this;
    }

    public Click_recommend getClick_recommend() {
        return click_recommend;
    }

    public void setClick_recommend(Click_recommend click_recommend) {
        this.click_recommend = click_recommend;
    }

    public Appstore_schema withClick_recommend(Click_recommend click_recommend) {
        this.click_recommend = click_recommend;
        return this;
    }

    public Fifth_tab_click getFifth_tab_click() {
        return fifth_tab_click;
    }

    public void setFifth_tab_click(Fifth_tab_click fifth_tab_click) {
        this.fifth_tab_click = fifth_tab_click;
    }

    public Appstore_schema withFifth_tab_click(Fifth_tab_click fifth_tab_click) {
        this.fifth_tab_click = fifth_tab_click;
        return this;
    }

    /**
     * The return type and field name keep the inandout spelling used in the key.
     */
    public Article_card_detail_inandout getArticle_card_detail_inandout() {
        return article_card_detail_inandout;
    }

    public void setArticle_card_detail_inandout(Article_card_detail_inandout article_card_detail_inandout) {
        this.article_card_detail_inandout = article_card_detail_inandout;
    }

    public Appstore_schema withArticle_card_detail_inandout(Article_card_detail_inandout article_card_detail_inandout) {
        this.article_card_detail_inandout = article_card_detail_inandout;
        return this;
    }

    public Lock_activity_close getLock_activity_close() {
        return lock_activity_close;
    }

    public void setLock_activity_close(Lock_activity_close lock_activity_close) {
        this.lock_activity_close = lock_activity_close;
    }

    public Appstore_schema withLock_activity_close(Lock_activity_close lock_activity_close) {
        this.lock_activity_close = lock_activity_close;
        return this;
    }

    public Lock_activity_more getLock_activity_more() {
        return lock_activity_more;
    }

    public void setLock_activity_more(Lock_activity_more lock_activity_more) {
        this.lock_activity_more = lock_activity_more;
    }

    public Appstore_schema withLock_activity_more(Lock_activity_more lock_activity_more) {
        this.lock_activity_more = lock_activity_more;
        return this;
    }

    public Lock_activity_button getLock_activity_button() {
        return lock_activity_button;
    }

    public void setLock_activity_button(Lock_activity_button lock_activity_button) {
        this.lock_activity_button = lock_activity_button;
    }

    public Appstore_schema withLock_activity_button(Lock_activity_button lock_activity_button) {
        this.lock_activity_button = lock_activity_button;
        return this;
    }

    public Article_tab_click getArticle_tab_click() {
        return article_tab_click;
    }

    public void setArticle_tab_click(Article_tab_click article_tab_click) {
        this.article_tab_click = article_tab_click;
    }

    public Appstore_schema withArticle_tab_click(Article_tab_click article_tab_click) {
        this.article_tab_click = article_tab_click;
        return this;
    }

    public Community_list_item_click getCommunity_list_item_click() {
        return community_list_item_click;
    }

    public void setCommunity_list_item_click(Community_list_item_click community_list_item_click) {
        this.community_list_item_click = community_list_item_click;
    }

    public Appstore_schema withCommunity_list_item_click(Community_list_item_click community_list_item_click) {
        this.community_list_item_click = community_list_item_click;
        return this;
    }

    public Article_tab_detail_collection getArticle_tab_detail_collection() {
        return article_tab_detail_collection;
    }

    public void setArticle_tab_detail_collection(Article_tab_detail_collection article_tab_detail_collection) {
        this.article_tab_detail_collection = article_tab_detail_collection;
    }

    public Appstore_schema withArticle_tab_detail_collection(Article_tab_detail_collection article_tab_detail_collection) {
        this.article_tab_detail_collection = article_tab_detail_collection;
        return this;
    }

    public Article_tab_detail_like getArticle_tab_detail_like() {
        return article_tab_detail_like;
    }

    public void setArticle_tab_detail_like(Article_tab_detail_like article_tab_detail_like) {
        this.article_tab_detail_like = article_tab_detail_like;
    }

    public Appstore_schema withArticle_tab_detail_like(Article_tab_detail_like article_tab_detail_like) {
        this.article_tab_detail_like = article_tab_detail_like;
        return this;
    }

    public Article_tab_detail_share getArticle_tab_detail_share() {
        return article_tab_detail_share;
    }

    public void setArticle_tab_detail_share(Article_tab_detail_share article_tab_detail_share) {
        this.article_tab_detail_share = article_tab_detail_share;
    }

    public Appstore_schema withArticle_tab_detail_share(Article_tab_detail_share article_tab_detail_share) {
        this.article_tab_detail_share = article_tab_detail_share;
        return this;
    }

    /**
     * Returns automatic_download, which is not the same field as download_auto or
     * auto_download_update.
     */
    public Automatic_download getAutomatic_download() {
        return automatic_download;
    }

    public void setAutomatic_download(Automatic_download automatic_download) {
        this.automatic_download = automatic_download;
    }

    public Appstore_schema withAutomatic_download(Automatic_download automatic_download) {
        this.automatic_download = automatic_download;
        return this;
    }

    /**
     * One of two getters for the split from_queue keys; getOrder_download_from_queue_auto reads
     * the other.
     */
    public Order_download_from_queue_manual getOrder_download_from_queue_manual() {
        return order_download_from_queue_manual;
    }

    public void setOrder_download_from_queue_manual(Order_download_from_queue_manual order_download_from_queue_manual) {
        this.order_download_from_queue_manual = order_download_from_queue_manual;
    }

    public Appstore_schema withOrder_download_from_queue_manual(Order_download_from_queue_manual order_download_from_queue_manual) {
        this.order_download_from_queue_manual = order_download_from_queue_manual;
        return this;
    }

    public Order_download_from_queue_auto getOrder_download_from_queue_auto() {
        return order_download_from_queue_auto;
    }

    public void setOrder_download_from_queue_auto(Order_download_from_queue_auto order_download_from_queue_auto) {
        this.order_download_from_queue_auto = order_download_from_queue_auto;
    }

    public Appstore_schema withOrder_download_from_queue_auto(Order_download_from_queue_auto order_download_from_queue_auto) {
        this.order_download_from_queue_auto = order_download_from_queue_auto;
        return this;
    }

    public Order_download_cancel_queue getOrder_download_cancel_queue() {
        return order_download_cancel_queue;
    }

    public void setOrder_download_cancel_queue(Order_download_cancel_queue order_download_cancel_queue) {
        this.order_download_cancel_queue = order_download_cancel_queue;
    }

    public Appstore_schema withOrder_download_cancel_queue(Order_download_cancel_queue order_download_cancel_queue) {
        this.order_download_cancel_queue = order_download_cancel_queue;
        return this;
    }

    public Order_download_pause getOrder_download_pause() {
        return order_download_pause;
    }

    public void setOrder_download_pause(Order_download_pause order_download_pause) {
        this.order_download_pause = order_download_pause;
    }

    /**
     * Sets order_download_pause only. A later withOrder_download_resume on the same object sets a
     * different field, so both can be non-null together.
     */
    public Appstore_schema withOrder_download_pause(Order_download_pause order_download_pause) {
        this.order_download_pause = order_download_pause;
        return this;
    }

    public Order_download_del getOrder_download_del() {
        return order_download_del;
    }

    public void setOrder_download_del(Order_download_del order_download_del) {
        this.order_download_del = order_download_del;
    }

    public Appstore_schema withOrder_download_del(Order_download_del order_download_del) {
        this.order_download_del = order_download_del;
        return this;
    }

    public Order_download_resume getOrder_download_resume() {
        return order_download_resume;
    }

    public void setOrder_download_resume(Order_download_resume order_download_resume) {
        this.order_download_resume = order_download_resume;
    }

    public Appstore_schema withOrder_download_resume(Order_download_resume order_download_resume) {
        this.order_download_resume = order_download_resume;
        return this;
    }

    /**
     * Returns order_download_dl_success; order_download_install_success has its own getter
     * directly below.
     */
    public Order_download_dl_success getOrder_download_dl_success() {
        return order_download_dl_success;
    }

    public void setOrder_download_dl_success(Order_download_dl_success order_download_dl_success) {
        this.order_download_dl_success = order_download_dl_success;
    }

    public Appstore_schema withOrder_download_dl_success(Order_download_dl_success order_download_dl_success) {
        this.order_download_dl_success = order_download_dl_success;
        return this;
    }

    public Order_download_install_success getOrder_download_install_success() {
        return order_download_install_success;
    }

    public void setOrder_download_install_success(Order_download_install_success order_download_install_success) {
        this.order_download_install_success = order_download_install_success;
    }

    public Appstore_schema withOrder_download_install_success(Order_download_install_success order_download_install_success) {
        this.order_download_install_success = order_download_install_success;
        return this;
    }

    public Order_download_quit getOrder_download_quit() {
        return order_download_quit;
    }

    public void setOrder_download_quit(Order_download_quit order_download_quit) {
        this.order_download_quit = order_download_quit;
    }

    public Appstore_schema withOrder_download_quit(Order_download_quit order_download_quit) {
        this.order_download_quit = order_download_quit;
        return this;
    }

    public Order_download_start_poll getOrder_download_start_poll() {
        return order_download_start_poll;
    }

    public void setOrder_download_start_poll(Order_download_start_poll order_download_start_poll) {
        this.order_download_start_poll = order_download_start_poll;
    }

    public Appstore_schema withOrder_download_start_poll(Order_download_start_poll order_download_start_poll) {
        this.order_download_start_poll = order_download_start_poll;
        return this;
    }

    public Order_download_poll_success getOrder_download_poll_success() {
        return order_download_poll_success;
    }

    public void setOrder_download_poll_success(Order_download_poll_success order_download_poll_success) {
        this.order_download_poll_success = order_download_poll_success;
    }

    public Appstore_schema withOrder_download_poll_success(Order_download_poll_success order_download_poll_success) {
        this.order_download_poll_success = order_download_poll_success;
        return this;
    }

    /**
     * appstore_login and appstore_logout are read and written separately, and setting one never
     * resets the other.
     */
    public Appstore_login getAppstore_login() {
        return appstore_login;
    }

    public void setAppstore_login(Appstore_login appstore_login) {
        this.appstore_login = appstore_login;
    }

    public Appstore_schema withAppstore_login(Appstore_login appstore_login) {
        this.appstore_login = appstore_login;
        return this;
    }

    public Appstore_logout getAppstore_logout() {
        return appstore_logout;
    }

    public void setAppstore_logout(Appstore_logout appstore_logout) {
        this.appstore_logout = appstore_logout;
    }

    public Appstore_schema withAppstore_logout(Appstore_logout appstore_logout) {
        this.appstore_logout = appstore_logout;
        return this;
    }

    public Calling_video_sdk getCalling_video_sdk() {
        return calling_video_sdk;
    }

    public void setCalling_video_sdk(Calling_video_sdk calling_video_sdk) {
        this.calling_video_sdk = calling_video_sdk;
    }

    public Appstore_schema withCalling_video_sdk(Calling_video_sdk calling_video_sdk) {
        this.calling_video_sdk = calling_video_sdk;
        return this;
    }

    public Predownload_version_info_ask getPredownload_version_info_ask() {
        return predownload_version_info_ask;
    }

    public void setPredownload_version_info_ask(Predownload_version_info_ask predownload_version_info_ask) {
        this.predownload_version_info_ask = predownload_version_info_ask;
    }

    public Appstore_schema withPredownload_version_info_ask(Predownload_version_info_ask predownload_version_info_ask) {
        this.predownload_version_info_ask = predownload_version_info_ask;
        return this;
    }

    public Predownload_app_details_ask getPredownload_app_details_ask() {
        return predownload_app_details_ask;
    }

    public void setPredownload_app_details_ask(Predownload_app_details_ask predownload_app_details_ask) {
        this.predownload_app_details_ask = predownload_app_details_ask;
    }

    public Appstore_schema withPredownload_app_details_ask(Predownload_app_details_ask predownload_app_details_ask) {
        this.predownload_app_details_ask = predownload_app_details_ask;
        return this;
    }

    /**
     * Returns predownload_download, one of the four predownload_* fields that are each read on
     * their own.
     */
    public Predownload_download getPredownload_download() {
        return predownload_download;
    }

    public void setPredownload_download(Predownload_download predownload_download) {
        this.predownload_download = predownload_download;
    }

    public Appstore_schema withPredownload_download(Predownload_download predownload_download) {
        this.predownload_download = predownload_download;
        return this;
    }

    public Predownload_res_delete getPredownload_res_delete() {
        return predownload_res_delete;
    }

    public void setPredownload_res_delete(Predownload_res_delete predownload_res_delete) {
        this.predownload_res_delete = predownload_res_delete;
    }

    public Appstore_schema withPredownload_res_delete(Predownload_res_delete predownload_res_delete) {
        this.predownload_res_delete = predownload_res_delete;
        return this;
    }

    /**
     * Returns the stored service_latency object unchanged; this class keeps no copy or summary of
     * it.
     */
    public Service_latency getService_latency() {
        return service_latency;
    }

    public void setService_latency(Service_latency service_latency) {
        this.service_latency = service_latency;
    }

    public Appstore_schema withService_latency(Service_latency service_latency) {
        this.service_latency = service_latency;
        return this;
    }

    public Stack_card_item_view getStack_card_item_view() {
        return stack_card_item_view;
    }

    public void setStack_card_item_view(Stack_card_item_view stack_card_item_view) {
        this.stack_card_item_view = stack_card_item_view;
    }

    public Appstore_schema withStack_card_item_view(Stack_card_item_view stack_card_item_view) {
        this.stack_card_item_view = stack_card_item_view;
        return this;
    }

    public App_search_recommend_show getApp_search_recommend_show() {
        return app_search_recommend_show;
    }

    public void setApp_search_recommend_show(App_search_recommend_show app_search_recommend_show) {
        this.app_search_recommend_show = app_search_recommend_show;
    }

    public Appstore_schema withApp_search_recommend_show(App_search_recommend_show app_search_recommend_show) {
        this.app_search_recommend_show = app_search_recommend_show;
        return this;
    }

    public App_search_recommend_download_click getApp_search_recommend_download_click() {
        return app_search_recommend_download_click;
    }

    public void setApp_search_recommend_download_click(App_search_recommend_download_click app_search_recommend_download_click) {
        this.app_search_recommend_download_click = app_search_recommend_download_click;
    }

    public Appstore_schema withApp_search_recommend_download_click(App_search_recommend_download_click app_search_recommend_download_click) {
        this.app_search_recommend_download_click = app_search_recommend_download_click;
        return this;
    }

    /**
     * The first of five boot_necessary_* getters. Each returns only its own field.
     */
    public Boot_necessary_page_option getBoot_necessary_page_option() {
        return boot_necessary_page_option;
    }

    public void setBoot_necessary_page_option(Boot_necessary_page_option boot_necessary_page_option) {
        this.boot_necessary_page_option = boot_necessary_page_option;
    }

    public Appstore_schema withBoot_necessary_page_option(Boot_necessary_page_option boot_necessary_page_option) {
        this.boot_necessary_page_option = boot_necessary_page_option;
        return this;
    }

    public Boot_necessary_select_all_option getBoot_necessary_select_all_option() {
        return boot_necessary_select_all_option;
    }

    public void setBoot_necessary_select_all_option(Boot_necessary_select_all_option boot_necessary_select_all_option) {
        this.boot_necessary_select_all_option = boot_necessary_select_all_option;
    }

    public Appstore_schema withBoot_necessary_select_all_option(Boot_necessary_select_all_option boot_necessary_select_all_option) {
        this.boot_necessary_select_all_option = boot_necessary_select_all_option;
        return this;
    }

    public Boot_necessary_app_select_option getBoot_necessary_app_select_option() {
        return boot_necessary_app_select_option;
    }

    public void setBoot_necessary_app_select_option(Boot_necessary_app_select_option boot_necessary_app_select_option) {
        this.boot_necessary_app_select_option = boot_necessary_app_select_option;
    }

    public Appstore_schema withBoot_necessary_app_select_option(Boot_necessary_app_select_option boot_necessary_app_select_option) {
        this.boot_necessary_app_select_option = boot_necessary_app_select_option;
        return this;
    }

    public Boot_necessary_topic_select_option getBoot_necessary_topic_select_option() {
        return boot_necessary_topic_select_option;
    }

    public void setBoot_necessary_topic_select_option(Boot_necessary_topic_select_option boot_necessary_topic_select_option) {
        this.boot_necessary_topic_select_option = boot_necessary_topic_select_option;
    }

    public Appstore_schema withBoot_necessary_topic_select_option(Boot_necessary_topic_select_option boot_necessary_topic_select_option) {
        this.boot_necessary_topic_select_option = boot_necessary_topic_select_option;
        return this;
    }

    public Boot_necessary_app_download getBoot_necessary_app_download() {
        return boot_necessary_app_download;
    }

    public void setBoot_necessary_app_download(Boot_necessary_app_download boot_necessary_app_download) {
        this.boot_necessary_app_download = boot_necessary_app_download;
    }

    public Appstore_schema withBoot_necessary_app_download(Boot_necessary_app_download boot_necessary_app_download) {
        this.boot_necessary_app_download = boot_necessary_app_download;
        return this;
    }

    public Open_app getOpen_app() {
        return open_app;
    }

    public void setOpen_app(Open_app open_app) {
        this.open_app = open_app;
    }

    public Appstore_schema withOpen_app(Open_app open_app) {
        this.open_app = open_app;
        return this;
    }

    /**
     * Reads add_to_download_wait. remove_from_download_wait is held in a separate field with its
     * own accessors.
     */
    public Add_to_download_wait getAdd_to_download_wait() {
        return add_to_download_wait;
    }

    public void setAdd_to_download_wait(Add_to_download_wait add_to_download_wait) {
        this.add_to_download_wait = add_to_download_wait;
    }

    public Appstore_schema withAdd_to_download_wait(Add_to_download_wait add_to_download_wait) {
        this.add_to_download_wait = add_to_download_wait;
        return this;
    }

    public Remove_from_download_wait getRemove_from_download_wait() {
        return remove_from_download_wait;
    }

    public void setRemove_from_download_wait(Remove_from_download_wait remove_from_download_wait) {
        this.remove_from_download_wait = remove_from_download_wait;
    }

    public Appstore_schema withRemove_from_download_wait(Remove_from_download_wait remove_from_download_wait) {
        this.remove_from_download_wait = remove_from_download_wait;
        return this;
    }

    /**
     * Returns enter_notify_center, which is separate from notify_center_item_click and
     * notify_center_all_read_click.
     */
    public Enter_notify_center getEnter_notify_center() {
        return enter_notify_center;
    }

    public void setEnter_notify_center(Enter_notify_center enter_notify_center) {
        this.enter_notify_center = enter_notify_center;
    }

    public Appstore_schema withEnter_notify_center(Enter_notify_center enter_notify_center) {
        this.enter_notify_center = enter_notify_center;
        return this;
    }

    public Notify_center_item_click getNotify_center_item_click() {
        return notify_center_item_click;
    }

    public void setNotify_center_item_click(Notify_center_item_click notify_center_item_click) {
        this.notify_center_item_click = notify_center_item_click;
    }

    public Appstore_schema withNotify_center_item_click(Notify_center_item_click notify_center_item_click) {
        this.notify_center_item_click = notify_center_item_click;
        return this;
    }

    public Notify_center_all_read_click getNotify_center_all_read_click() {
        return notify_center_all_read_click;
    }

    public void setNotify_center_all_read_click(Notify_center_all_read_click notify_center_all_read_click) {
        this.notify_center_all_read_click = notify_center_all_read_click;
    }

    public Appstore_schema withNotify_center_all_read_click(Notify_center_all_read_click notify_center_all_read_click) {
        this.notify_center_all_read_click = notify_center_all_read_click;
        return this;
    }

    /**
     * Reads the install_ variant only; getUpdate_error_for_reason_md5 reads the other md5 field.
     */
    public Install_error_for_reason_md5 getInstall_error_for_reason_md5() {
        return install_error_for_reason_md5;
    }

    public void setInstall_error_for_reason_md5(Install_error_for_reason_md5 install_error_for_reason_md5) {
        this.install_error_for_reason_md5 = install_error_for_reason_md5;
    }

    public Appstore_schema withInstall_error_for_reason_md5(Install_error_for_reason_md5 install_error_for_reason_md5) {
        this.install_error_for_reason_md5 = install_error_for_reason_md5;
        return this;
    }

    public Update_error_for_reason_md5 getUpdate_error_for_reason_md5() {
        return update_error_for_reason_md5;
    }

    public void setUpdate_error_for_reason_md5(Update_error_for_reason_md5 update_error_for_reason_md5) {
        this.update_error_for_reason_md5 = update_error_for_reason_md5;
    }

    public Appstore_schema withUpdate_error_for_reason_md5(Update_error_for_reason_md5 update_error_for_reason_md5) {
        this.update_error_for_reason_md5 = update_error_for_reason_md5;
        return this;
    }

    /**
     * Returns the halley_call_info reference as stored, or null when the key was absent.
     */
    public Halley_call_info getHalley_call_info() {
        return halley_call_info;
    }

    /**
     * Stores the given reference directly. Passing null removes halley_call_info from default Gson
     * output.
     */
    public void setHalley_call_info(Halley_call_info halley_call_info) {
        this.halley_call_info = halley_call_info;
    }

    /**
     * The last with-method follows the same rule as the rest: it assigns the field, then returns
     * this so it can be chained with any other with-method in any order.
     */
    public Appstore_schema withHalley_call_info(Halley_call_info halley_call_info) {
        this.halley_call_info = halley_call_info;
        return this;
    }

}
