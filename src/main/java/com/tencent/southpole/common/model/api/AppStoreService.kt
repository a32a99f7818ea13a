/*
 * Declares the app store and recharge server endpoints as a Retrofit interface, so Retrofit builds
 * the implementation at runtime and no class implements these methods by hand. Each call sends an
 * HTTP POST. Its body is the single @Body argument, converted by the converter registered on the
 * Retrofit instance, and its path comes from the annotation, resolved against that instance's base
 * URL. Every method returns LiveData of ApiResponse, which Retrofit can serve only through a
 * registered call adapter that yields LiveData. Callers therefore observe the result instead of
 * receiving it directly. The interface keeps no state, and the calls need no particular order.
 */
package com.tencent.southpole.common.model.api

import androidx.lifecycle.LiveData

import java.util.ArrayList

import jce.southpole.AccountBindData
import jce.southpole.AccountBindReq
import jce.southpole.AccountInfoData
import jce.southpole.AccountReadReq
import jce.southpole.AdData
import jce.southpole.AllCategoryData
import jce.southpole.AppCardMoreData
import jce.southpole.AppInfoByCategory
import jce.southpole.AppInformData
import jce.southpole.AppInformReq
import jce.southpole.AppSrcResult
import jce.southpole.AppTopCategoryMap
import jce.southpole.AppTypeInfo
import jce.southpole.AppUpdateInfoList
import jce.southpole.BookingGameListData
import jce.southpole.BookingGamePublic
import jce.southpole.BookingGameReq
import jce.southpole.CheckAppSrcReq
import jce.southpole.CollDataList
import jce.southpole.CommunityReportReq
import jce.southpole.ConfigItemList
import jce.southpole.ContentDetail
import jce.southpole.ConverCheckResult
import jce.southpole.CoverInstallCheckReq
import jce.southpole.DetailPageExtraInfo
import jce.southpole.EssentialAppList
import jce.southpole.FifthTab
import jce.southpole.FolderRecommendData
import jce.southpole.GetAdDataReq
import jce.southpole.GetAllCategoryReq
import jce.southpole.GetAppCardMoreDataReq
import jce.southpole.GetAppDetailPageInfoReq
import jce.southpole.GetAppInfoByCategoryReq
import jce.southpole.GetAppRankListInfoReq
import jce.southpole.GetAppTopCategoryReq
import jce.southpole.GetAppTypeInfoReq
import jce.southpole.GetAppUpdateInfoReq
import jce.southpole.GetBatchRecommendInstallAppsReq
import jce.southpole.GetBookingGamePublicReq
import jce.southpole.GetClientAppInstallRecordData
import jce.southpole.GetClientAppInstallRecordReq
import jce.southpole.GetCollectionCardDetailReq
import jce.southpole.GetCommentListReq
import jce.southpole.GetCommentListRespBody
import jce.southpole.GetCommentListV2Req
import jce.southpole.GetCommentListV2RespBody
import jce.southpole.GetCommunityListBody
import jce.southpole.GetCommunityListReq
import jce.southpole.GetConfigItemDataReq
import jce.southpole.GetContentDetailReq
import jce.southpole.GetDetailPageExtraDataReq
import jce.southpole.GetEssentialAppReq
import jce.southpole.GetFifthTabReq
import jce.southpole.GetFolderRecommendReq
import jce.southpole.GetGameConfigReq
import jce.southpole.GetHistoryReq
import jce.southpole.GetInnerAppCardMoreDataReq
import jce.southpole.GetInnerTestAppListReq
import jce.southpole.GetJustVerifyUserTokenReq
import jce.southpole.GetMarkGameBody
import jce.southpole.GetMarkGameReq
import jce.southpole.GetMsgAppInfoReq
import jce.southpole.GetMsgAppInfoRsp
import jce.southpole.GetMustInstallAppReq
import jce.southpole.GetPersonalConfigReq
import jce.southpole.GetPreDownloadAppDetailsReq
import jce.southpole.GetPreDownloadMsgTemplateReq
import jce.southpole.GetPreDownloadMsgTemplateRsp
import jce.southpole.GetPublicAppByPkgNameListReq
import jce.southpole.GetRechargeHomeReq
import jce.southpole.GetRecommendInstallAppsReq
import jce.southpole.GetRecommendReq
import jce.southpole.GetReportCategoryReq
import jce.southpole.GetSearchBoxHotWordsReq
import jce.southpole.GetSearchHotWordsInfoReq
import jce.southpole.GetSearchInfoReq
import jce.southpole.GetSearchInstallRecomMoreDataReq
import jce.southpole.GetSuggestWordsReq
import jce.southpole.GetTencentAppInfoReq
import jce.southpole.GetTopPageReq
import jce.southpole.GetUnreadMsgReq
import jce.southpole.GetUnreadMsgRsp
import jce.southpole.GetUserBookingGameListReq
import jce.southpole.GetValidPreDownloadPkgsReq
import jce.southpole.Historys
import jce.southpole.InnerAppCardMoreData
import jce.southpole.InnerTestAppCardMoreData
import jce.southpole.MustInstallAppList
import jce.southpole.OperateAppDetail
import jce.southpole.PageContent
import jce.southpole.PersonalConfigData
import jce.southpole.PopupMessage
import jce.southpole.PopupMessageReportRequest
import jce.southpole.PopupMessageReportResponse
import jce.southpole.PopupMessageRequest
import jce.southpole.PreDownloadAppDetailData
import jce.southpole.PublicAppData
import jce.southpole.PushAppReportReq
import jce.southpole.PushDownLoadReportReq
import jce.southpole.RankListData
import jce.southpole.RechargeHomeInfo
import jce.southpole.RecommendData
import jce.southpole.RecommendInstallAppsData
import jce.southpole.ReplaceAppData
import jce.southpole.ReplaceYybUrlReq
import jce.southpole.ReportAfterInstallBookingGameReq
import jce.southpole.ReportCategoryData
import jce.southpole.ReportYYBReq
import jce.southpole.SearchBoxHotWordsData
import jce.southpole.SearchData
import jce.southpole.SearchHotWordsInfo
import jce.southpole.SearchSuggestWordsData
import jce.southpole.SendCommentLikeReq
import jce.southpole.SendCommentLikeRespBody
import jce.southpole.SendCommentReq
import jce.southpole.SendToMiniPlatformReq
import jce.southpole.SetCommunityLikeBody
import jce.southpole.SetCommunityLikeReq
import jce.southpole.SetCommunityMarkBody
import jce.southpole.SetCommunityMarkReq
import jce.southpole.SetPersonalConfigReq
import jce.southpole.SyncAppReq
import jce.southpole.TencentAppInfoList
import jce.southpole.ValidPreDownloadPkgsData
import jce.southpole.ViewCardData

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * REST API access points
 */
interface AppStoreService {

    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's path. With a base
     * URL whose path is /api/, the request goes to /api/appstore/v1/getAppDetailPageInfo. A path
     * starting with a slash would resolve from the host root and drop /api.
     */
    @POST("appstore/v1/getAppDetailPageInfo")
    fun getAppDetailPageInfo(@Body request: GetAppDetailPageInfoReq): LiveData<ApiResponse<OperateAppDetail>>

    /**
     * The success payload is declared as String, so the converter must turn this route's reply
     * into a String, and observers get that text as it is.
     */
    @POST("appstore/v1/bookingGame")
    fun bookingGame(@Body request: BookingGameReq): LiveData<ApiResponse<String>>

    /**
     * The method name and the route differ. The server route comes only from the annotation, so
     * renaming getUpdateApps leaves the request unchanged, while editing the path string sends it
     * somewhere else.
     */
    @POST("appstore/v1/getAppUpdateInfo")
    fun getUpdateApps(@Body request: GetAppUpdateInfoReq): LiveData<ApiResponse<AppUpdateInfoList>>

    @POST("appstore/v1/getAllCategory")
    fun getAllCategory(@Body request: GetAllCategoryReq): LiveData<ApiResponse<AllCategoryData>>

    @POST("appstore/v1/getReportCategory")
    fun getReportCategory(@Body request: GetReportCategoryReq): LiveData<ApiResponse<ReportCategoryData>>

    @POST("appstore/v1/communityReport")
    fun communityReport(@Body request: CommunityReportReq): LiveData<ApiResponse<String>>

    @POST("appstore/v1/justVerifyUserToken")
    fun justVerifyUserToken(@Body request: GetJustVerifyUserTokenReq): LiveData<ApiResponse<String>>

    @POST("appstore/v1/reportAfterInstallBookingGame")
    fun reportAfterInstallBookedGame(@Body request: ReportAfterInstallBookingGameReq): LiveData<ApiResponse<String>>

    /**
     * Kotlin callers may leave out the argument, and then a newly constructed
     * GetUserBookingGameListReq is built and sent on each call. The default exists only for Kotlin
     * callers, so Java callers still have to pass a request.
     */
    @POST("appstore/v1/getUserBookingGameList")
    fun getBookingGameList(@Body request: GetUserBookingGameListReq = GetUserBookingGameListReq()): LiveData<ApiResponse<BookingGameListData>>

    /**
     * This follows the same pattern as getBookingGameList: omitting the argument sends a freshly
     * constructed GetBookingGamePublicReq. Here too the method name and route name differ, and
     * only the route decides where the request goes.
     */
    @POST("appstore/v1/getBookingGamePublic")
    fun getPublicNewGameList(@Body request: GetBookingGamePublicReq = GetBookingGamePublicReq()): LiveData<ApiResponse<BookingGamePublic>>

    /**
     * Retrofit reads the full generic return type, so the converter is asked for List<String> and
     * decodes the reply's elements as strings rather than as a single value.
     */
    @POST("appstore/v1/getGameConfig")
    fun getGameConfig(@Body request: GetGameConfigReq): LiveData<ApiResponse<List<String>>>

    @POST("appstore/v1/getAdData")
    fun getAdvList(@Body request: GetAdDataReq): LiveData<ApiResponse<AdData>>

    @POST("appstore/v1/getCollectionCardDetail")
    fun getCollectionCardDetail(@Body request: GetCollectionCardDetailReq): LiveData<ApiResponse<CollDataList>>

    @POST("appstore/v1/getAppTopCategory")
    fun getAppTopCategory(@Body request: GetAppTopCategoryReq): LiveData<ApiResponse<AppTopCategoryMap>>

    @POST("appstore/v1/getAppInfoByCategory")
    fun getAppInfoByCategory(@Body request: GetAppInfoByCategoryReq): LiveData<ApiResponse<AppInfoByCategory>>

    @POST("appstore/v1/getAppRankListInfo")
    fun getAppRankListInfo(@Body request: GetAppRankListInfoReq): LiveData<ApiResponse<RankListData>>

    /**
     * The payload is a list, so one request yields any number of ContentDetail entries, including
     * zero when the reply's list is empty.
     */
    @POST("appstore/v1/getContentDetail")
    fun getContentDetail(@Body request: GetContentDetailReq): LiveData<ApiResponse<List<ContentDetail>>>

    @POST("appstore/v1/getAppCardMoreData")
    fun getAppCardMoreData(@Body request: GetAppCardMoreDataReq): LiveData<ApiResponse<AppCardMoreData>>

    @POST("appstore/v1/getSuggestWords")
    fun getSuggestWords(@Body request: GetSuggestWordsReq): LiveData<ApiResponse<SearchSuggestWordsData>>

    @POST("appstore/v1/appInform")
    fun appInform(@Body request: AppInformReq): LiveData<ApiResponse<AppInformData>>

    @POST("appstore/v1/getSearchInfo")
    fun search(@Body request: GetSearchInfoReq): LiveData<ApiResponse<SearchData>>

    @POST("appstore/v1/getSearchBoxHotWords")
    fun getSearchBoxHotWord(@Body request: GetSearchBoxHotWordsReq): LiveData<ApiResponse<SearchBoxHotWordsData>>

    @POST("appstore/v1/getAppType")
    fun getAppType(@Body request: GetAppTypeInfoReq): LiveData<ApiResponse<AppTypeInfo>>

    /**
     * This is version 1 of the comment list. getCommentListV2 below posts to a separate
     * appstore/v2 route with its own request and body types, so the two are not interchangeable,
     * and switching a caller means changing both types.
     */
    @POST("appstore/v1/getCommentList")
    fun getCommentList(@Body request: GetCommentListReq): LiveData<ApiResponse<GetCommentListRespBody>>

    @POST("appstore/v1/sendComment")
    fun sendComment(@Body request: SendCommentReq): LiveData<ApiResponse<String>>

    @POST("appstore/v1/sendCommentLike")
    fun sendCommentLike(@Body request: SendCommentLikeReq): LiveData<ApiResponse<SendCommentLikeRespBody>>

    @POST("appstore/v2/getCommentListV2")
    fun getCommentListV2(@Body request: GetCommentListV2Req): LiveData<ApiResponse<GetCommentListV2RespBody>>

    @POST("appstore/v1/setPersonalConfig")
    fun setPersonalConfig(@Body req: SetPersonalConfigReq): LiveData<ApiResponse<String>>

    @POST("appstore/v1/getPersonalConfig")
    fun getPersonalConfig(@Body req: GetPersonalConfigReq): LiveData<ApiResponse<PersonalConfigData>>

    /**
     * This call and getPreDownloadAppDetails below use separate request types and routes. Nothing
     * here links the two calls, so any order between them is up to the caller.
     */
    @POST("appstore/v1/getValidPreDownloadPkgs")
    fun getValidPreDownloadPkgs(@Body request: GetValidPreDownloadPkgsReq): LiveData<ApiResponse<ValidPreDownloadPkgsData>>

    @POST("appstore/v1/getPreDownloadAppDetails")
    fun getPreDownloadAppDetails(@Body request: GetPreDownloadAppDetailsReq): LiveData<ApiResponse<PreDownloadAppDetailData>>

    @POST("appstore/v1/getRecommend")
    fun getRecommend(@Body request: GetRecommendReq): LiveData<ApiResponse<RecommendData>>

    @POST("appstore/v1/getRecommendInstallApps")
    fun getRecommendInstallApps(@Body request: GetRecommendInstallAppsReq): LiveData<ApiResponse<RecommendInstallAppsData>>

    /**
     * Unlike the List returns, this payload is declared as java.util.ArrayList, so the converter
     * is asked for that concrete type. Each element has the same RecommendInstallAppsData type
     * that getRecommendInstallApps returns on its own.
     */
    @POST("appstore/v1/getBatchRecommendInstallApps")
    fun getBatchRecommendInstallApps(@Body request: GetBatchRecommendInstallAppsReq): LiveData<ApiResponse<ArrayList<RecommendInstallAppsData>>>

    @POST("appstore/v1/getInnerTestAppList")
    fun getInnerTestAppList(@Body request: GetInnerTestAppListReq): LiveData<ApiResponse<InnerTestAppCardMoreData>>

    @POST("appstore/v1/getDetailPageExtraData")
    fun getDetailPageExtraData(@Body request: GetDetailPageExtraDataReq): LiveData<ApiResponse<DetailPageExtraInfo>>

    @POST("appstore/v1/getNewMustInstallApp")
    fun getNewMustInstallApp(@Body req: GetMustInstallAppReq): LiveData<ApiResponse<MustInstallAppList>>

    /**
     * getPopupMessage and reportPopupMessage are separate POSTs with different request types.
     * Fetching a message does not send the report; the caller must issue reportPopupMessage
     * itself.
     */
    @POST("appstore/v1/getPopupMessage")
    fun getPopupMessage(@Body req: PopupMessageRequest): LiveData<ApiResponse<PopupMessage>>

    @POST("appstore/v1/reportPopupMessage")
    fun reportPopupMessage(@Body req: PopupMessageReportRequest): LiveData<ApiResponse<PopupMessageReportResponse>>

    @POST("appstore/v1/getTopPage")
    fun getTopPage(@Body request: GetTopPageReq): LiveData<ApiResponse<PageContent>>

    @POST("appstore/v1/getMarkGame")
    fun getMarkGame(@Body request: GetMarkGameReq): LiveData<ApiResponse<GetMarkGameBody>>

    @POST("appstore/v1/getMsgAppInfo")
    fun getAppsInfo(@Body request: GetMsgAppInfoReq): LiveData<ApiResponse<GetMsgAppInfoRsp>>

    @POST("appstore/v1/getUnreadMsg")
    fun getUnreadMsg(@Body request: GetUnreadMsgReq): LiveData<ApiResponse<GetUnreadMsgRsp>>

    @POST("appstore/v1/getSearchHotWordsInfo")
    fun getSearchHotWordsInfo(@Body request: GetSearchHotWordsInfoReq): LiveData<ApiResponse<SearchHotWordsInfo>>

    @POST("appstore/v1/getConfigItemData")
    fun getConfigData(@Body request: GetConfigItemDataReq): LiveData<ApiResponse<ConfigItemList>>

    /**
     * The success payload is an Int, as it is for pushDownLoadReport and syncApp, so the converter
     * must decode these replies into a number, not an object.
     */
    @POST("appstore/v1/pushAppReport")
    fun pushAppReport(@Body request: PushAppReportReq): LiveData<ApiResponse<Int>>

    @POST("appstore/v1/pushDownLoadReport")
    fun pushDownLoadReport(@Body request: PushDownLoadReportReq): LiveData<ApiResponse<Int>>

    @POST("appstore/v1/getTencentAppInfo")
    fun getTencentAppInfo(@Body request: GetTencentAppInfoReq): LiveData<ApiResponse<TencentAppInfoList>>

    @POST("appstore/v1/getEssentialApp")
    fun getEssentialApp(@Body request: GetEssentialAppReq): LiveData<ApiResponse<EssentialAppList>>

    @POST("appstore/v1/getPreDownloadTemplate")
    fun getPreDownloadConfig(@Body request: GetPreDownloadMsgTemplateReq): LiveData<ApiResponse<GetPreDownloadMsgTemplateRsp>>

    @POST("appstore/v1/getInnerAppCardMoreData")
    fun getInnerAppCardMoreData(@Body request: GetInnerAppCardMoreDataReq): LiveData<ApiResponse<InnerAppCardMoreData>>

    @POST("appstore/v1/checkAppSrc")
    fun detectApp(@Body request: CheckAppSrcReq): LiveData<ApiResponse<AppSrcResult>>

    @POST("appstore/v1/reportYYB")
    fun report(@Body request: ReportYYBReq): LiveData<ApiResponse<String>>

    /**
     * This route starts with recharge/ instead of appstore/, yet it resolves against the same base
     * URL as every other method here. Both path trees must therefore be served under that one base
     * URL.
     */
    @POST("recharge/v1/getRechargeHome")
    fun getRechargeHome(@Body request: GetRechargeHomeReq): LiveData<ApiResponse<RechargeHomeInfo>>

    @POST("recharge/v1/getHistory")
    fun getHistory(@Body request: GetHistoryReq): LiveData<ApiResponse<Historys>>

    @POST("appstore/v1/getPublicAppByPkgNameList")
    fun getPublicAppByPkgNameList(@Body request: GetPublicAppByPkgNameListReq): LiveData<ApiResponse<PublicAppData>>

    /**
     * The bind call yields AccountInfoData, while the read call below yields AccountBindData. Each
     * declared type is what the converter decodes that route's reply into.
     */
    @POST("recharge/v1/AccountBind")
    fun plusPayAccountBind(@Body request: AccountBindReq): LiveData<ApiResponse<AccountInfoData>>

    @POST("recharge/v1/AccountRead")
    fun plusPayAccountRead(@Body request: AccountReadReq): LiveData<ApiResponse<AccountBindData>>

    @POST("appstore/v1/getFifthTab")
    fun getFifthTab(@Body request: GetFifthTabReq): LiveData<ApiResponse<FifthTab>>

    @POST("appstore/v1/coverInstallCheck")
    fun coverInstallCheck(@Body request: CoverInstallCheckReq): LiveData<ApiResponse<ConverCheckResult>>

    /**
     * setCommunityLike and setCommunityMark each return their own body type rather than String, so
     * their replies are decoded into structured objects.
     */
    @POST("appstore/v1/setCommunityLike")
    fun setCommunityLike(@Body request: SetCommunityLikeReq): LiveData<ApiResponse<SetCommunityLikeBody>>

    @POST("appstore/v1/setCommunityMark")
    fun setCommunityMark(@Body request: SetCommunityMarkReq): LiveData<ApiResponse<SetCommunityMarkBody>>

    @POST("appstore/v1/getCommunityList")
    fun getCommunityList(@Body request: GetCommunityListReq): LiveData<ApiResponse<GetCommunityListBody>>

    @POST("appstore/v1/syncApp")
    fun syncApp(@Body req: SyncAppReq): LiveData<ApiResponse<Int>>

    @POST("appstore/v1/getClientInstallRecords")
    fun getClientAppInstallRecord(@Body req: GetClientAppInstallRecordReq): LiveData<ApiResponse<GetClientAppInstallRecordData>>

    @POST("appstore/v1/getSearchInstallRecommendMore")
    fun getSearchInstallRecommendMore(@Body request: GetSearchInstallRecomMoreDataReq): LiveData<ApiResponse<ViewCardData>>
    @POST("appstore/v1/getDirRecommendApp")
    fun getDirRecommendApp(@Body request: GetFolderRecommendReq): LiveData<ApiResponse<FolderRecommendData>>

    /**
     * The payload is a raw ByteArray, so the converter must be able to produce bytes for this
     * route, and no structured decoding happens at this interface.
     */
    @POST("appstore/v1/sendToMiniPlatform")
    fun sendToMiniPlatform(@Body request : SendToMiniPlatformReq) : LiveData<ApiResponse<ByteArray>>

    /**
     * The method replaceDownloadUrl posts to getReplaceUrl with a ReplaceYybUrlReq and yields
     * ReplaceAppData. As elsewhere, only the route string decides which server handler answers.
     */
    @POST("appstore/v1/getReplaceUrl")
    fun replaceDownloadUrl(@Body request: ReplaceYybUrlReq): LiveData<ApiResponse<ReplaceAppData>>
}
