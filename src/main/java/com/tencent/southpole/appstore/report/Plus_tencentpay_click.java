/*
 * Holds two account strings for a report of a click on the pay button, which Gson reads and writes
 * under the keys given in each @SerializedName. Each field has a getter, a void setter and a with
 * method that stores the value and returns the same object, so calls can be chained.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*
* click button of tencentpay
* */
public class Plus_tencentpay_click {
/*
* account state of the user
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

public String getAccount_state_type() {
	return account_state_type;
}

public void setAccount_state_type(String account_state_type) {
	this.account_state_type = account_state_type;
}

/**
 * Returns this object itself, not a copy, so every call in a chain changes the one instance.
 */
public Plus_tencentpay_click withAccount_state_type(String account_state_type) {
	this.account_state_type = account_state_type;
	return this;
}

public String getAccount_login_type() {
	return account_login_type;
}

public void setAccount_login_type(String account_login_type) {
	this.account_login_type = account_login_type;
}

public Plus_tencentpay_click withAccount_login_type(String account_login_type) {
	this.account_login_type = account_login_type;
	return this;
}

}
