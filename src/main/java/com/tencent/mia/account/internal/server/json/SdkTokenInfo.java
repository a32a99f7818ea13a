/*
 * Gson target for the SDK ticket reply; the QR activity reads ret 0 as success.
 */
package com.tencent.mia.account.internal.server.json;

import com.google.gson.annotations.SerializedName;

public class SdkTokenInfo{
	@SerializedName("errmsg")
	public String errMsg;

	@SerializedName("ret")
	public int ret;

	@SerializedName("ticket")
	public String ticket;
}
