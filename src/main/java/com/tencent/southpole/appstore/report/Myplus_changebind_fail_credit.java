/*
 * Holds the strings account_state_type and account_login_type under identical JSON keys; the class
 * stores whatever values it is given without checking them.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Myplus_changebind_fail_credit {

	@SerializedName("account_state_type")
	@Expose
	private String account_state_type;

	public String getAccount_state_type() {
		return account_state_type;
	}

	public void setAccount_state_type(String account_state_type) {
		this.account_state_type = account_state_type;
	}

	/**
	 * Returns this so a record can be built as new
	 * Myplus_changebind_fail_credit().withAccount_state_type(s).withAccount_login_type(l).
	 */
	public Myplus_changebind_fail_credit withAccount_state_type(String account_state_type) {
		this.account_state_type = account_state_type;
		return this;
	}

	/**
	 * Left null if never set, and Gson's default settings then omit the key from the output.
	 */
	@SerializedName("account_login_type")
	@Expose
	private String account_login_type;

	public String getAccount_login_type() {
		return account_login_type;
	}

	public void setAccount_login_type(String account_login_type) {
		this.account_login_type = account_login_type;
	}

	public Myplus_changebind_fail_credit withAccount_login_type(String account_login_type) {
		this.account_login_type = account_login_type;
		return this;
	}

}
