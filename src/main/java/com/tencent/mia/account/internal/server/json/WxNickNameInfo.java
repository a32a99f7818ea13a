/*
 * Gson target for the nickname reply, each field bound to the JSON key in its annotation.
 */
package com.tencent.mia.account.internal.server.json;

import com.google.gson.annotations.SerializedName;

public class WxNickNameInfo{
	@SerializedName("errmsg")
	public String errMsg;

	@SerializedName("nickname")
	public String nickName;

	@SerializedName("ret")
	public int ret;
}
