/*
 * Holds five strings that Gson writes under the JSON keys pkgName, appName, versionCode, entrance
 * and pushTaskId. Each field has a getter, a void setter and a with-method returning this, so a
 * record can be built in one chained expression.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Order_download_del {

	@SerializedName("pkgName")
	@Expose
	private String pkgName;
	@SerializedName("appName")
	@Expose
	private String appName;
	/**
	 * The version code is kept as a String, so an int code such as 42 must be passed as "42" and
	 * is written quoted in the JSON.
	 */
	@SerializedName("versionCode")
	@Expose
	private String versionCode;
	@SerializedName("entrance")
	@Expose
	private String entrance;
	/**
	 * May be left unset; a null value is then omitted from the output under Gson's default
	 * settings rather than written as null.
	 */
	@SerializedName("pushTaskId")
	@Expose
	private String pushTaskId;

	/**
	 * 
	 * @return
	 *     The pkgName
	 */
	public String getPkgName() {
		return pkgName;
	}

	/**
	 * 
	 * @param pkgName
	 *     The pkgName
	 */
	public void setPkgName(String pkgName) {
		this.pkgName = pkgName;
	}

	public Order_download_del withPkgName(String pkgName) {
		this.pkgName = pkgName;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The appName
	 */
	public String getAppName() {
		return appName;
	}

	/**
	 * 
	 * @param appName
	 *     The appName
	 */
	public void setAppName(String appName) {
		this.appName = appName;
	}

	public Order_download_del withAppName(String appName) {
		this.appName = appName;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The versionCode
	 */
	public String getVersionCode() {
		return versionCode;
	}

	/**
	 * 
	 * @param versionCode
	 *     The versionCode
	 */
	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	public Order_download_del withVersionCode(String versionCode) {
		this.versionCode = versionCode;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The entrance
	 */
	public String getEntrance() {
		return entrance;
	}

	/**
	 * 
	 * @param entrance
	 *     The entrance
	 */
	public void setEntrance(String entrance) {
		this.entrance = entrance;
	}

	public Order_download_del withEntrance(String entrance) {
		this.entrance = entrance;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The pushTaskId
	 */
	public String getPushTaskId() {
		return pushTaskId;
	}

	/**
	 * 
	 * @param pushTaskId
	 *     The pushTaskId
	 */
	public void setPushTaskId(String pushTaskId) {
		this.pushTaskId = pushTaskId;
	}

	/**
	 * Assigns and returns this same instance; no copy is made, so reusing one object across chains
	 * carries over earlier values.
	 */
	public Order_download_del withPushTaskId(String pushTaskId) {
		this.pushTaskId = pushTaskId;
		return this;
	}

}
