/*
 * Gson target for the token exchange and refresh replies; a field keeps its default, null or 0,
 * when its key is absent.
 */
package com.tencent.mia.account.internal.server.json;

import com.google.gson.annotations.SerializedName;

public class AccessInfo{
	@SerializedName("access_token")
	public String accessToken;

	@SerializedName("openid")
	public String openid;

	@SerializedName("msg")
	public String msg;

	@SerializedName("ret")
	public int ret;

	@SerializedName("expires_in")
	public int expiresIn;

	@SerializedName("scope")
	public String scope;
}
