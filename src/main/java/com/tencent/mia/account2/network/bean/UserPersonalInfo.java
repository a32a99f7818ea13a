/*
 * Plain personal profile fields: names, avatar URL, phone, QQ number, address and region.
 */
package com.tencent.mia.account2.network.bean;

public class UserPersonalInfo {
    public String nickName;
    public String headImageUrl;
    public String name;
    public String phoneNumber;
    public String qqNumber;
    public String address;
    public String region;
}
