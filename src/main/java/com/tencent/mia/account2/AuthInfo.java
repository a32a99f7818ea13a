/*
 * Plain holder for an account's type, open id, ticket, profile fields and a timestamp.
 */
package com.tencent.mia.account2;

public class AuthInfo {
    public int    accountType;
    public String openId;
    public String ticket;
    public int    gender;
    public String nickName;
    public String avatar;
    public long timestamp; // 时间戳
}
