/*
 * Carries the outcome of a request for app details as three strings that Gson maps to the keys
 * reqAppDetailsInfo, askResult and failReason. Values are set through void setters or chainable
 * with methods and are read back unchanged.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Predownload_app_details_ask {
/*
* requested app details info
* */
@Expose
@SerializedName("reqAppDetailsInfo")
private String reqAppDetailsInfo;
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

public String getReqAppDetailsInfo() {
	return reqAppDetailsInfo;
}

public void setReqAppDetailsInfo(String reqAppDetailsInfo) {
	this.reqAppDetailsInfo = reqAppDetailsInfo;
}

public Predownload_app_details_ask withReqAppDetailsInfo(String reqAppDetailsInfo) {
	this.reqAppDetailsInfo = reqAppDetailsInfo;
	return this;
}

public String getAskResult() {
	return askResult;
}

public void setAskResult(String askResult) {
	this.askResult = askResult;
}

public Predownload_app_details_ask withAskResult(String askResult) {
	this.askResult = askResult;
	return this;
}

public String getFailReason() {
	return failReason;
}

/**
 * Nothing links this field to askResult: the code accepts a fail reason with any result string, or
 * with none at all.
 */
public void setFailReason(String failReason) {
	this.failReason = failReason;
}

public Predownload_app_details_ask withFailReason(String failReason) {
	this.failReason = failReason;
	return this;
}

}
