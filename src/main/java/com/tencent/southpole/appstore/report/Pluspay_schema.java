/*
 * Groups seventeen report payloads, one field per event kind, into a single object that Gson turns
 * into one JSON object keyed by the @SerializedName strings. A caller builds the nested payloads,
 * attaches them through the set or chainable with methods, and hands this object to Gson. Every
 * field starts null, and under Gson's default settings a null field is left out, so only the
 * attached events appear in the output. Nothing here limits how many fields are set at once or
 * requires any order of calls. Getters hand back the stored nested object itself, so edits made
 * through it show up in this schema.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has only the implicit no-argument constructor, which Gson can use when reading JSON back into
 * this type; each field stays null until it is set.
 */
public class Pluspay_schema {
/*
* plus entrance click
* */
@Expose
@SerializedName("plus_entrence_click")
private Plus_entrence_click plus_entrence_click;
/*
* myplus entrance click
* */
@Expose
@SerializedName("myplus_entence_click")
private Myplus_entence_click myplus_entence_click;
/*
* recent plus-game click
* */
@Expose
@SerializedName("plus_recent_game_click")
private Plus_recent_game_click plus_recent_game_click;
/*
* all plus-game click
* */
@Expose
@SerializedName("plus_all_game_click")
private Plus_all_game_click plus_all_game_click;
/*
* button-tencentpay click
* */
@Expose
@SerializedName("plus_tencentpay_click")
private Plus_tencentpay_click plus_tencentpay_click;
/*
* the ad-banner of Plus
* */
@Expose
@SerializedName("plus_ad_banner_click")
private Plus_ad_banner_click plus_ad_banner_click;
/*
* ad-yaobutu
* */
@Expose
@SerializedName("plus_ad_yaobutu_click")
private Plus_ad_yaobutu_click plus_ad_yaobutu_click;
/*
* ad-download button of Plus
* */
@Expose
@SerializedName("plus_ad_download_click")
private Plus_ad_download_click plus_ad_download_click;
/*
* ad-appointment button of Plus
* */
@Expose
@SerializedName("plus_ad_appointment_click")
private Plus_ad_appointment_click plus_ad_appointment_click;
/*
* click myplus changebind button
* */
@Expose
@SerializedName("myplus_changebind_click")
private Myplus_changebind_click myplus_changebind_click;
/*
* click myplus bill button
* */
@Expose
@SerializedName("myplus_bill_click")
private Myplus_bill_click myplus_bill_click;
/*
* myplus changebind success
* */
@Expose
@SerializedName("myplus_changebind_success")
private Myplus_changebind_success myplus_changebind_success;
/*
* myplus changebind fail
* note: if credit-fail
* */
@Expose
@SerializedName("myplus_changebind_fail_credit")
private Myplus_changebind_fail_credit myplus_changebind_fail_credit;
/*
* Plus right info entrance
* */
@Expose
@SerializedName("plus_right_info_entre")
private Plus_right_info_entre plus_right_info_entre;
/*
* Plus charge pay scene, click pay button
* */
@Expose
@SerializedName("plus_charge_to_pay_click")
private Plus_charge_to_pay_click plus_charge_to_pay_click;
/*
* Plus charge pay scene, pay success
* */
@Expose
@SerializedName("plus_charge_pay_success_enter")
private Plus_charge_pay_success_enter plus_charge_pay_success_enter;
/*
* Plus charge pay scene, pay fail
* */
@Expose
@SerializedName("plus_charge_pay_fail_enter")
private Plus_charge_pay_fail_enter plus_charge_pay_fail_enter;

/**
 * The JSON key comes from the annotation string, not from the field or method name, so renaming
 * Java members leaves the output unchanged, while editing the string changes what receivers see.
 */
public Plus_entrence_click getPlus_entrence_click() {
	return plus_entrence_click;
}

public void setPlus_entrence_click(Plus_entrence_click plus_entrence_click) {
	this.plus_entrence_click = plus_entrence_click;
}

/**
 * Stores the argument and returns this same schema, so several events can be attached in one
 * chained expression such as new
 * Pluspay_schema().withPlus_entrence_click(a).withPlus_tencentpay_click(b); passing null clears
 * the field.
 */
public Pluspay_schema withPlus_entrence_click(Plus_entrence_click plus_entrence_click) {
	this.plus_entrence_click = plus_entrence_click;
	return this;
}

/**
 * Returns null when nothing was attached, so callers reading a parsed schema must check for that
 * before using the nested object.
 */
public Myplus_entence_click getMyplus_entence_click() {
	return myplus_entence_click;
}

/**
 * Replaces any earlier value with no merge, so setting this twice keeps only the second object.
 */
public void setMyplus_entence_click(Myplus_entence_click myplus_entence_click) {
	this.myplus_entence_click = myplus_entence_click;
}

public Pluspay_schema withMyplus_entence_click(Myplus_entence_click myplus_entence_click) {
	this.myplus_entence_click = myplus_entence_click;
	return this;
}

public Plus_recent_game_click getPlus_recent_game_click() {
	return plus_recent_game_click;
}

public void setPlus_recent_game_click(Plus_recent_game_click plus_recent_game_click) {
	this.plus_recent_game_click = plus_recent_game_click;
}

public Pluspay_schema withPlus_recent_game_click(Plus_recent_game_click plus_recent_game_click) {
	this.plus_recent_game_click = plus_recent_game_click;
	return this;
}

public Plus_all_game_click getPlus_all_game_click() {
	return plus_all_game_click;
}

public void setPlus_all_game_click(Plus_all_game_click plus_all_game_click) {
	this.plus_all_game_click = plus_all_game_click;
}

public Pluspay_schema withPlus_all_game_click(Plus_all_game_click plus_all_game_click) {
	this.plus_all_game_click = plus_all_game_click;
	return this;
}

/**
 * Returns the stored Plus_tencentpay_click itself, so calling its with or set methods afterwards
 * alters the payload this schema will serialize.
 */
public Plus_tencentpay_click getPlus_tencentpay_click() {
	return plus_tencentpay_click;
}

public void setPlus_tencentpay_click(Plus_tencentpay_click plus_tencentpay_click) {
	this.plus_tencentpay_click = plus_tencentpay_click;
}

/**
 * The reference is stored as given, so one nested object can be attached to more than one schema;
 * later changes to it then show up in each of them.
 */
public Pluspay_schema withPlus_tencentpay_click(Plus_tencentpay_click plus_tencentpay_click) {
	this.plus_tencentpay_click = plus_tencentpay_click;
	return this;
}

public Plus_ad_banner_click getPlus_ad_banner_click() {
	return plus_ad_banner_click;
}

public void setPlus_ad_banner_click(Plus_ad_banner_click plus_ad_banner_click) {
	this.plus_ad_banner_click = plus_ad_banner_click;
}

public Pluspay_schema withPlus_ad_banner_click(Plus_ad_banner_click plus_ad_banner_click) {
	this.plus_ad_banner_click = plus_ad_banner_click;
	return this;
}

public Plus_ad_yaobutu_click getPlus_ad_yaobutu_click() {
	return plus_ad_yaobutu_click;
}

public void setPlus_ad_yaobutu_click(Plus_ad_yaobutu_click plus_ad_yaobutu_click) {
	this.plus_ad_yaobutu_click = plus_ad_yaobutu_click;
}

public Pluspay_schema withPlus_ad_yaobutu_click(Plus_ad_yaobutu_click plus_ad_yaobutu_click) {
	this.plus_ad_yaobutu_click = plus_ad_yaobutu_click;
	return this;
}

public Plus_ad_download_click getPlus_ad_download_click() {
	return plus_ad_download_click;
}

public void setPlus_ad_download_click(Plus_ad_download_click plus_ad_download_click) {
	this.plus_ad_download_click = plus_ad_download_click;
}

public Pluspay_schema withPlus_ad_download_click(Plus_ad_download_click plus_ad_download_click) {
	this.plus_ad_download_click = plus_ad_download_click;
	return this;
}

public Plus_ad_appointment_click getPlus_ad_appointment_click() {
	return plus_ad_appointment_click;
}

public void setPlus_ad_appointment_click(Plus_ad_appointment_click plus_ad_appointment_click) {
	this.plus_ad_appointment_click = plus_ad_appointment_click;
}

public Pluspay_schema withPlus_ad_appointment_click(Plus_ad_appointment_click plus_ad_appointment_click) {
	this.plus_ad_appointment_click = plus_ad_appointment_click;
	return this;
}

/**
 * Fields whose key starts with myplus sit beside the plus ones at one flat level; each is a
 * separate sibling key in the JSON, not nested under a shared parent.
 */
public Myplus_changebind_click getMyplus_changebind_click() {
	return myplus_changebind_click;
}

public void setMyplus_changebind_click(Myplus_changebind_click myplus_changebind_click) {
	this.myplus_changebind_click = myplus_changebind_click;
}

public Pluspay_schema withMyplus_changebind_click(Myplus_changebind_click myplus_changebind_click) {
	this.myplus_changebind_click = myplus_changebind_click;
	return this;
}

public Myplus_bill_click getMyplus_bill_click() {
	return myplus_bill_click;
}

public void setMyplus_bill_click(Myplus_bill_click myplus_bill_click) {
	this.myplus_bill_click = myplus_bill_click;
}

public Pluspay_schema withMyplus_bill_click(Myplus_bill_click myplus_bill_click) {
	this.myplus_bill_click = myplus_bill_click;
	return this;
}

public Myplus_changebind_success getMyplus_changebind_success() {
	return myplus_changebind_success;
}

public void setMyplus_changebind_success(Myplus_changebind_success myplus_changebind_success) {
	this.myplus_changebind_success = myplus_changebind_success;
}

/**
 * Success and failure of the same change-bind action are kept in separate fields, so both can be
 * non-null at once; no check here keeps them exclusive.
 */
public Pluspay_schema withMyplus_changebind_success(Myplus_changebind_success myplus_changebind_success) {
	this.myplus_changebind_success = myplus_changebind_success;
	return this;
}

public Myplus_changebind_fail_credit getMyplus_changebind_fail_credit() {
	return myplus_changebind_fail_credit;
}

public void setMyplus_changebind_fail_credit(Myplus_changebind_fail_credit myplus_changebind_fail_credit) {
	this.myplus_changebind_fail_credit = myplus_changebind_fail_credit;
}

public Pluspay_schema withMyplus_changebind_fail_credit(Myplus_changebind_fail_credit myplus_changebind_fail_credit) {
	this.myplus_changebind_fail_credit = myplus_changebind_fail_credit;
	return this;
}

/**
 * Returns the Plus_right_info_entre with its three string fields; like every getter here it does
 * no null check and no copying.
 */
public Plus_right_info_entre getPlus_right_info_entre() {
	return plus_right_info_entre;
}

public void setPlus_right_info_entre(Plus_right_info_entre plus_right_info_entre) {
	this.plus_right_info_entre = plus_right_info_entre;
}

/**
 * The chain returns the schema, not the nested payload, so the fields of Plus_right_info_entre
 * must be filled on that object itself, for example through its own with methods, before or after
 * attaching it.
 */
public Pluspay_schema withPlus_right_info_entre(Plus_right_info_entre plus_right_info_entre) {
	this.plus_right_info_entre = plus_right_info_entre;
	return this;
}

public Plus_charge_to_pay_click getPlus_charge_to_pay_click() {
	return plus_charge_to_pay_click;
}

public void setPlus_charge_to_pay_click(Plus_charge_to_pay_click plus_charge_to_pay_click) {
	this.plus_charge_to_pay_click = plus_charge_to_pay_click;
}

public Pluspay_schema withPlus_charge_to_pay_click(Plus_charge_to_pay_click plus_charge_to_pay_click) {
	this.plus_charge_to_pay_click = plus_charge_to_pay_click;
	return this;
}

/**
 * The pay-flow fields for click, success and failure are independent keys; one schema can carry
 * the click and a result together if the caller sets both.
 */
public Plus_charge_pay_success_enter getPlus_charge_pay_success_enter() {
	return plus_charge_pay_success_enter;
}

public void setPlus_charge_pay_success_enter(Plus_charge_pay_success_enter plus_charge_pay_success_enter) {
	this.plus_charge_pay_success_enter = plus_charge_pay_success_enter;
}

public Pluspay_schema withPlus_charge_pay_success_enter(Plus_charge_pay_success_enter plus_charge_pay_success_enter) {
	this.plus_charge_pay_success_enter = plus_charge_pay_success_enter;
	return this;
}

public Plus_charge_pay_fail_enter getPlus_charge_pay_fail_enter() {
	return plus_charge_pay_fail_enter;
}

public void setPlus_charge_pay_fail_enter(Plus_charge_pay_fail_enter plus_charge_pay_fail_enter) {
	this.plus_charge_pay_fail_enter = plus_charge_pay_fail_enter;
}

/**
 * This is the last chainable setter; as with the rest it returns this schema, so a chain can end
 * in a call that hands the schema to Gson.
 */
public Pluspay_schema withPlus_charge_pay_fail_enter(Plus_charge_pay_fail_enter plus_charge_pay_fail_enter) {
	this.plus_charge_pay_fail_enter = plus_charge_pay_fail_enter;
	return this;
}

}
