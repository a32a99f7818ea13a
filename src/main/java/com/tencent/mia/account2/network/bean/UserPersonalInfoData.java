/*
 * Data part of GetUserPersonalInfoResp: an isExist code plus the profile.
 */
package com.tencent.mia.account2.network.bean;

public class UserPersonalInfoData {

    public int isExist;
    public UserPersonalInfo data;
}
