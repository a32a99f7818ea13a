/*
 * Device, user and app metadata sent as the head of a CommonReq, each field mapped by
 * @SerializedName to a JSON key. The String fields start non-null, so Gson, which skips null
 * fields by default, writes them even when they are never assigned.
 */
package com.tencent.mia.advservice.net;

import com.google.gson.annotations.SerializedName;

/**
 * 通用请求包头
 */
public class CommonReqHead {
    /**
     * 安卓唯一识别号
     */
    @SerializedName("androidId")
    public String androidId = "";
    /**
     * imei号
     */
    @SerializedName("imei")
    public String imei = "";

    /**
     * imsi号
     */
    @SerializedName("imsi")
    public String imsi = "";

    /**
     * 手机mac地址
     */
    @SerializedName("mac")
    public String mac = "00:00";

    /**
     * 硬件厂商
     */
    @SerializedName("manufacture")
    public String manufacture = "";

    /**
     * 手机型号
     */
    @SerializedName("mode")
    public String mode = "";

    /**
     * 硬件型号
     */
    @SerializedName("product")
    public String product = "";

    /**
     * 用户唯一ID
     */
    @SerializedName("userId")
    public String userId = "";

    /**
     * 用户登录凭证
     **/
    @SerializedName("ticketId")
    public String ticketId = "";

    /**
     * 应用名
     */
    @SerializedName("appName")
    public String appName = "";

    /**
     * 应用版本名
     */
    @SerializedName("appVersionName")
    public String appVersionName = "";


    /**
     * Rom版本
     */
    @SerializedName("romVersion")
    public String romVersion = "";


    /**
     * 应用设备key
     */
    @SerializedName("deviceKey")
    public String deviceKey = "";

    /**
     * 应用版本code
     */
    @SerializedName("appVersionCode")
    public int appVersionCode;

    /**
     * 请求包序列号
     */
    @SerializedName("seq")
    public int seq;


    /**
     * 时间
     */
    @SerializedName("timestamp")
    public long timestamp = System.currentTimeMillis();


    /**
     * timestamp is read from the clock when the object is built, so a head reused for several
     * requests keeps its first time. appVersionCode and seq stay 0 until assigned.
     */
    public CommonReqHead() {
    }
}
