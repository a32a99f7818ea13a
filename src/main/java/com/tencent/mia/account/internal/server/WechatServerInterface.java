/*
 * Declares the backend's GET endpoints as Retrofit calls, with every argument sent as a query
 * parameter; each method returns an unstarted Call that the caller must enqueue or execute.
 */
package com.tencent.mia.account.internal.server;

import com.tencent.mia.account.internal.server.json.AccessInfo;
import com.tencent.mia.account.internal.server.json.SdkTokenInfo;
import com.tencent.mia.account.internal.server.json.WxNickNameInfo;
import com.tencent.mia.account.internal.server.json.WxUserInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WechatServerInterface {
    /**
     * Paths begin with a slash, so Retrofit resolves them from the host root and drops any path
     * part of the base URL.
     */
    @GET("/weixin/get_token")
    Call<AccessInfo> getAccessInfo(@Query("code") String code, @Query("appid") String appid);

    @GET("/weixin/refresh_token")
    Call<AccessInfo> refreshToken(
            @Query("open_id") String openid,
            @Query("access_token") String accessToken,
            @Query("appid") String appid
    );

    @GET("/weixin/get_userinfo")
    Call<WxUserInfo> getUserInfo(@Query("open_id") String openid, @Query("access_token") String accessToken);

    @GET("/weixin/get_nickname")
    Call<WxNickNameInfo> getNickName(@Query("open_id") String openid);

    /**
     * The query key here is "appId", unlike the lowercase "appid" the token endpoints send.
     */
    @GET("/Account/GetSDKTicket")
    Call<SdkTokenInfo> getSdkToken(@Query("appId") String appId);
}
