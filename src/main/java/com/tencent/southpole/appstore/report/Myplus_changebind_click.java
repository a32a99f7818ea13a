/*
 * Carries the same two JSON keys, account_state_type and account_login_type, as the other account
 * records in this package, each with a getter, a void setter and a with-method returning this.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Myplus_changebind_click {

	@SerializedName("account_state_type")
	@Expose
	private String account_state_type;

	public String getAccount_state_type() {
		return account_state_type;
	}

	public void setAccount_state_type(String account_state_type) {
		this.account_state_type = account_state_type;
	}

	public Myplus_changebind_click withAccount_state_type(String account_state_type) {
		this.account_state_type = account_state_type;
		return this;
	}

	@SerializedName("account_login_type")
	@Expose
	private String account_login_type;

	public String getAccount_login_type() {
		return account_login_type;
	}

	public void setAccount_login_type(String account_login_type) {
		this.account_login_type = account_login_type;
	}

	public Myplus_changebind_click withAccount_login_type(String account_login_type) {
		this.account_login_type = account_login_type;
		return this;
	}

}
