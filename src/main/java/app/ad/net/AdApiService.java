/*
 * Declares the three ad server endpoints as Retrofit POST calls whose request objects travel as
 * JSON bodies. AdConverterFactory adds the common header going out and strips the response
 * envelope coming back.
 */
package app.ad.net;

import jce.adv.southpole.GetAdDataReq;
import jce.adv.southpole.GetAdDataResp;
import jce.adv.southpole.GetShowAdReq;
import jce.adv.southpole.GetShowAdResp;
import jce.adv.southpole.ReportAdReq;
import jce.adv.southpole.ReportAdResp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AdApiService {
    @POST("appstore/v1/getAdData")
    Call<GetAdDataResp> getAdData(@Body GetAdDataReq getAdDataReq);

    @POST("ad/v1/getShowAd")
    Call<GetShowAdResp> getShowAd(@Body GetShowAdReq getShowAdReq);

    @POST("ad/v1/reportAd")
    Call<ReportAdResp> reportAd(@Body ReportAdReq reportAdReq);
}
