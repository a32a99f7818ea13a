/*
 * Request body of getUserPersonalInfo, carrying the user id, type codes and personal data.
 */
package com.tencent.mia.account2.network.bean;

public class GetUserPersonalInfoReq {

    public Context ctx; // 上下文信息
    public int type; // 请求类型
    public int updateType; // 更新类型
    public String userId;
    public UserPersonalInfo userData; // 个人信息

}
