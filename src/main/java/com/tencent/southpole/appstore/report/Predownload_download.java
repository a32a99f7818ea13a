/*
 * Describes one download step as six strings that Gson writes under the keys given in each
 * @SerializedName. The class does no parsing or checking, so each value, including the statuses
 * and the time, reaches the JSON exactly as the caller passed it.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Predownload_download {
/*
* package name
* */
@Expose
@SerializedName("pkgName")
private String pkgName;
/*
* resource name
* */
@Expose
@SerializedName("resName")
private String resName;
/*
* download status
* */
@Expose
@SerializedName("downloadStatus")
private String downloadStatus;
/*
* file status
* */
@Expose
@SerializedName("fileStatus")
private String fileStatus;
/*
* current time
* */
@Expose
@SerializedName("curTime")
private String curTime;
/*
* predownload type
* */
@Expose
@SerializedName("predownloadType")
private String predownloadType;

/**
 * There is no default value: a fresh object returns null here until setPkgName or withPkgName is
 * called.
 */
public String getPkgName() {
	return pkgName;
}

public void setPkgName(String pkgName) {
	this.pkgName = pkgName;
}

public Predownload_download withPkgName(String pkgName) {
	this.pkgName = pkgName;
	return this;
}

public String getResName() {
	return resName;
}

public void setResName(String resName) {
	this.resName = resName;
}

public Predownload_download withResName(String resName) {
	this.resName = resName;
	return this;
}

public String getDownloadStatus() {
	return downloadStatus;
}

public void setDownloadStatus(String downloadStatus) {
	this.downloadStatus = downloadStatus;
}

/**
 * Returns the same instance, which lets a caller fill all six fields in one chain.
 */
public Predownload_download withDownloadStatus(String downloadStatus) {
	this.downloadStatus = downloadStatus;
	return this;
}

public String getFileStatus() {
	return fileStatus;
}

public void setFileStatus(String fileStatus) {
	this.fileStatus = fileStatus;
}

public Predownload_download withFileStatus(String fileStatus) {
	this.fileStatus = fileStatus;
	return this;
}

public String getCurTime() {
	return curTime;
}

/**
 * curTime is a String rather than a number, so the caller picks the format; the class neither
 * fills it in nor checks it, and it stays null if never set.
 */
public void setCurTime(String curTime) {
	this.curTime = curTime;
}

public Predownload_download withCurTime(String curTime) {
	this.curTime = curTime;
	return this;
}

public String getPredownloadType() {
	return predownloadType;
}

public void setPredownloadType(String predownloadType) {
	this.predownloadType = predownloadType;
}

public Predownload_download withPredownloadType(String predownloadType) {
	this.predownloadType = predownloadType;
	return this;
}

}
