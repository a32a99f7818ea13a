/*
 * Records the deletion of a resource as four strings sent under the keys pkgName, resName, state
 * and curTime. The pkgName, resName and curTime keys are the same as those in
 * Predownload_download, so both reports carry those values under matching names.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Predownload_res_delete {
/*
* pkg name
* */
@Expose
@SerializedName("pkgName")
private String pkgName;
/*
* res name
* */
@Expose
@SerializedName("resName")
private String resName;
/*
* predownload state
* */
@Expose
@SerializedName("state")
private String state;
/*
* current time
* */
@Expose
@SerializedName("curTime")
private String curTime;

public String getPkgName() {
	return pkgName;
}

public void setPkgName(String pkgName) {
	this.pkgName = pkgName;
}

public Predownload_res_delete withPkgName(String pkgName) {
	this.pkgName = pkgName;
	return this;
}

public String getResName() {
	return resName;
}

public void setResName(String resName) {
	this.resName = resName;
}

public Predownload_res_delete withResName(String resName) {
	this.resName = resName;
	return this;
}

public String getState() {
	return state;
}

public void setState(String state) {
	this.state = state;
}

/**
 * Chained with calls return this object, so withPkgName(p).withResName(r).withState(s) fills three
 * fields on one instance, and curTime stays null unless it is also set.
 */
public Predownload_res_delete withState(String state) {
	this.state = state;
	return this;
}

public String getCurTime() {
	return curTime;
}

public void setCurTime(String curTime) {
	this.curTime = curTime;
}

public Predownload_res_delete withCurTime(String curTime) {
	this.curTime = curTime;
	return this;
}

}
