/*
 * Holds the result of a version query as three strings that Gson writes under pkgInfoList,
 * askResult and failReason.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*
* version info ask of predownload
* */
public class Predownload_version_info_ask {
/*
* package info list
* */
@Expose
@SerializedName("pkgInfoList")
private String pkgInfoList;
/*
* ask result status
* */
@Expose
@SerializedName("askResult")
private String askResult;
/*
* fail reason, if fail
* */
@Expose
@SerializedName("failReason")
private String failReason;

/**
 * Although the key is pkgInfoList, the value is a single String, so any list must be encoded into
 * one string by the caller before it is stored here.
 */
public String getPkgInfoList() {
	return pkgInfoList;
}

public void setPkgInfoList(String pkgInfoList) {
	this.pkgInfoList = pkgInfoList;
}

public Predownload_version_info_ask withPkgInfoList(String pkgInfoList) {
	this.pkgInfoList = pkgInfoList;
	return this;
}

public String getAskResult() {
	return askResult;
}

public void setAskResult(String askResult) {
	this.askResult = askResult;
}

public Predownload_version_info_ask withAskResult(String askResult) {
	this.askResult = askResult;
	return this;
}

public String getFailReason() {
	return failReason;
}

/**
 * No check ties failReason to askResult; both are stored exactly as given, null included.
 */
public void setFailReason(String failReason) {
	this.failReason = failReason;
}

public Predownload_version_info_ask withFailReason(String failReason) {
	this.failReason = failReason;
	return this;
}

}
