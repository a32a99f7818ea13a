/*
 * Carries fourteen string values describing one download and its network call, each written to
 * JSON under the key in its @SerializedName annotation, which here matches the field name. Every
 * value is a String, including times, byte counts and the version code, so callers format numbers
 * before storing them and the JSON carries them as quoted text. Each field has a getter, a void
 * setter and a with-method returning this, so a record can be built in one chained expression such
 * as new Halley_call_info().withPackageName(p).withCallUrl(u).
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Halley_call_info {

    @SerializedName("packageName")
    @Expose
    private String packageName;

    @SerializedName("versionCode")
    @Expose
    private String versionCode;

    @SerializedName("downloadUrl")
    @Expose
    private String downloadUrl;
    
    @SerializedName("fileName")
    @Expose
    private String fileName;

    /**
     * Stored as a String even though it names a time, so callers choose the format and the JSON
     * carries it quoted.
     */
    @SerializedName("downloadTime")
    @Expose
    private String downloadTime;

    /**
     * Kept as text like the other values, so no checksum format is enforced here; whatever string
     * is passed is written as given.
     */
    @SerializedName("callMd5")
    @Expose
    private String callMd5;

    @SerializedName("callStartTime")
    @Expose
    private String callStartTime;

    @SerializedName("callEndTime")
    @Expose
    private String callEndTime;

    @SerializedName("callUrl")
    @Expose
    private String callUrl;

    @SerializedName("callHost")
    @Expose
    private String callHost;

    @SerializedName("ip")
    @Expose
    private String ip;

    @SerializedName("callRedirectUrl")
    @Expose
    private String callRedirectUrl;

    /**
     * The range is free text; this class neither parses nor checks it.
     */
    @SerializedName("callRange")
    @Expose
    private String callRange;

    /**
     * Fields never set stay null, and with Gson's default settings null fields are left out of the
     * serialized object rather than written as null.
     */
    @SerializedName("callByteCount")
    @Expose
    private String callByteCount;


    public String getPackageName() {
        return packageName;
    }


    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }


    /**
     * Assigns the field and returns this instance, so a with-call can be chained where a setter,
     * which returns void, cannot.
     */
    public Halley_call_info withPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }


    public String getVersionCode() {
        return versionCode;
    }


    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }


    public Halley_call_info withVersionCode(String versionCode) {
        this.versionCode = versionCode;
        return this;
    }


    public String getDownloadUrl() {
        return downloadUrl;
    }


    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }


    public Halley_call_info withDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}


	public Halley_call_info withFileName(String fileName) {
		this.fileName = fileName;
		return this;
	}

    public String getDownloadTime() {
        return downloadTime;
    }


    public void setDownloadTime(String downloadTime) {
        this.downloadTime = downloadTime;
    }


    public Halley_call_info withDownloadTime(String downloadTime) {
        this.downloadTime = downloadTime;
        return this;
    }


    public String getCallMd5() {
        return callMd5;
    }


    public void setCallMd5(String callMd5) {
        this.callMd5 = callMd5;
    }


    public Halley_call_info withCallMd5(String callMd5) {
        this.callMd5 = callMd5;
        return this;
    }


    public String getCallStartTime() {
        return callStartTime;
    }


    public void setCallStartTime(String callStartTime) {
        this.callStartTime = callStartTime;
    }


    public Halley_call_info withCallStartTime(String callStartTime) {
        this.callStartTime = callStartTime;
        return this;
    }


    public String getCallEndTime() {
        return callEndTime;
    }


    public void setCallEndTime(String callEndTime) {
        this.callEndTime = callEndTime;
    }


    public Halley_call_info withCallEndTime(String callEndTime) {
        this.callEndTime = callEndTime;
        return this;
    }


    public String getCallUrl() {
        return callUrl;
    }


    public void setCallUrl(String callUrl) {
        this.callUrl = callUrl;
    }


    public Halley_call_info withCallUrl(String callUrl) {
        this.callUrl = callUrl;
        return this;
    }


    public String getCallHost() {
        return callHost;
    }




    public void setCallHost(String callHost) {
        this.callHost = callHost;
    }


    public Halley_call_info withCallHost(String callHost) {
        this.callHost = callHost;
        return this;
    }


    public String getCallRedirectUrl() {
        return callRedirectUrl;
    }


    public void setCallRedirectUrl(String callRedirectUrl) {
        this.callRedirectUrl = callRedirectUrl;
    }


    public Halley_call_info withCallRedirectUrl(String callRedirectUrl) {
        this.callRedirectUrl = callRedirectUrl;
        return this;
    }


    public String getCallRange() {
        return callRange;
    }


    public void setCallRange(String callRange) {
        this.callRange = callRange;
    }


    public Halley_call_info withCallRange(String callRange) {
        this.callRange = callRange;
        return this;
    }


    public String getCallByteCount() {
        return callByteCount;
    }

    public void setCallByteCount(String callByteCount) {
        this.callByteCount = callByteCount;
    }

    public Halley_call_info withCallByteCount(String callByteCount) {
        this.callByteCount = callByteCount;
        return this;
    }


    /**
     * These accessors sit after the others but read and write the ip field declared among the call
     * fields; where they sit in the class has no effect on the JSON key.
     */
    public String getIp() {
        return ip;
    }


    public void setIp(String ip) {
        this.ip = ip;
    }


    public Halley_call_info withIp(String ip) {
        this.ip = ip;
        return this;
    }

}
