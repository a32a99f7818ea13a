package com.tencent.mia.account2.network.bean;

/**
 * The request context that GetUserPersonalInfoReq sends as its ctx field.
 */
public class Context {
}
