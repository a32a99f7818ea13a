/*
 * Holds four string values that Gson maps to the JSON keys pack_id, pid, receive_method and
 * package_name, so one instance serializes to one flat JSON object. Each field has a getter, a
 * void setter and a with-method that sets the field and returns the same instance so calls can be
 * chained.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Gpass_receive {

	@SerializedName("pack_id")
	@Expose
	private String pack_id;

	public String getPack_id() {
		return pack_id;
	}

	public void setPack_id(String pack_id) {
		this.pack_id = pack_id;
	}

	public Gpass_receive withPack_id(String pack_id) {
		this.pack_id = pack_id;
		return this;
	}

	@SerializedName("pid")
	@Expose
	private String pid;


	public String getPid() {
		return pid;
	}


	public void setPid(String pid) {
		this.pid = pid;
	}


	public Gpass_receive withPid(String pid) {
		this.pid = pid;
		return this;
	}

	@SerializedName("receive_method")
	@Expose
	private String receive_method;

	public String getReceive_method() {
		return receive_method;
	}

	public void setReceive_method(String receive_method) {
		this.receive_method = receive_method;
	}

	public Gpass_receive withReceive_method(String receive_method) {
		this.receive_method = receive_method;
		return this;
	}

	@SerializedName("package_name")
	@Expose
	private String package_name;

	public String getPackage_name() {
		return package_name;
	}

	public void setPackage_name(String package_name) {
		this.package_name = package_name;
	}

	public Gpass_receive withPackage_name(String package_name) {
		this.package_name = package_name;
		return this;
	}

}
