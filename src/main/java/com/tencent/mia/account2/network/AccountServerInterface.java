/*
 * Retrofit description of the account server endpoints, each returning an RxJava Observable of the
 * parsed response. OAuthVerify exchanges a third-party ticket and a public key for user info.
 * GetUserPersonalInfo posts a request body together with query parameters.
 */
package com.tencent.mia.account2.network;

import com.tencent.mia.account2.network.bean.GetUserPersonalInfoReq;
import com.tencent.mia.account2.network.bean.GetUserPersonalInfoResp;
import com.tencent.mia.account2.network.bean.OAuthVerifyRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every parameter except the request body travels in the query string, including the public key
 * and the signature.
 */
public interface AccountServerInterface {

    /**
     * Sent as the version query parameter on both calls.
     */
    String PROTOCOL_VERSION = "2";

    /**
     * 第三方登录认证
     */
    @GET("Account/OAuthVerify")
    Observable<OAuthVerifyRsp> oAuthVerify(@Query("accountType") int accountType, @Query("openId") String openId, @Query("appId") String appId, @Query("ticket") String ticket, @Query("expiresIn") long expiresIn,
                                           @Query("publicKey") String publicKey, @Query("verifyMsg") String verifyMsg, @Query("version") String version, @Query("timeStamp") long timestamp, @Query("deviceId") String deviceId);

    /**
     * 获取用户信息以及注册类型接口
     */
    @POST("Account/GetUserPersonalInfo")
    Observable<GetUserPersonalInfoResp> getUserPersonalInfo(@Query("userId") String userId, @Query("verifyMsg") String verifyMsg,
                                                            @Query("version") String version, @Query("timeStamp") long timestamp, @Query("deviceId") String deviceId, @Body GetUserPersonalInfoReq getUserPersonalInfoReq);
}
