package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*
* which activity-page the scene take place
* and where was the user come from
* */
public class Plus_right_info_entre {
/*
* if Plus login or not
* */
@Expose
@SerializedName("account_state_type")
private String account_state_type;
/*
* which account the user used to login
* */
@Expose
@SerializedName("account_login_type")
private String account_login_type;
/*
* which part of application the user come from
* */
@Expose
@SerializedName("source_type")
private String source_type;

/**
 * Returns null until a setter or with-method runs, because the fields have no initial value.
 */
public String getAccount_state_type() {
	return account_state_type;
}

public void setAccount_state_type(String account_state_type) {
	this.account_state_type = account_state_type;
}

/**
 * Returns this same instance rather than a copy, so chained calls all fill one event object.
 * Changing the value after it is handed on for serialization changes what gets sent.
 */
public Plus_right_info_entre withAccount_state_type(String account_state_type) {
	this.account_state_type = account_state_type;
	return this;
}

public String getAccount_login_type() {
	return account_login_type;
}

public void setAccount_login_type(String account_login_type) {
	this.account_login_type = account_login_type;
}

/**
 * Chained form of the setter. Like the other with-methods it mutates and returns this.
 */
public Plus_right_info_entre withAccount_login_type(String account_login_type) {
	this.account_login_type = account_login_type;
	return this;
}

/**
 * The JSON key "source_type" is fixed by the annotation, so renaming the field does not change the
 * report format.
 */
public String getSource_type() {
	return source_type;
}

public void setSource_type(String source_type) {
	this.source_type = source_type;
}

public Plus_right_info_entre withSource_type(String source_type) {
	this.source_type = source_type;
	return this;
}

}
