/*
 * Declares Retrofit endpoints for gift, welfare, partition, role and pass-code requests, each
 * sending its argument as the POST body to a path under gift/v1. Every method returns a LiveData
 * meant to carry an ApiResponse that wraps the decoded reply type. Because the return type is
 * LiveData rather than Call, the Retrofit instance that builds this interface needs a call adapter
 * yielding LiveData<ApiResponse<T>>. Several methods supply default bodies, so callers may invoke
 * them with no argument.
 */
package com.tencent.southpole.common.model.api

import androidx.lifecycle.LiveData

import jce.southpole.ActivateGPass
import jce.southpole.ActivateGPassReq
import jce.southpole.GPassGames
import jce.southpole.GameGiftInfo
import jce.southpole.GameInfos
import jce.southpole.GameWelfareRecordData
import jce.southpole.GetGPassGamesReq
import jce.southpole.GetGPassPage
import jce.southpole.GetGPassZone
import jce.southpole.GetGPassZoneReq
import jce.southpole.GetGamesReq
import jce.southpole.GetGiftInfoReq
import jce.southpole.GetHomeInfoReq
import jce.southpole.GetMoreWelfareRecordReq
import jce.southpole.GetPartitionsReq
import jce.southpole.GetRecentRolesReq
import jce.southpole.GetRolesReq
import jce.southpole.GetWelfareRecordReq
import jce.southpole.GetWelfareReq
import jce.southpole.HomeInfo
import jce.southpole.PartitionInfos
import jce.southpole.QueryGPass
import jce.southpole.QueryGPassReq
import jce.southpole.RoleInfos
import jce.southpole.WelfareRecordData
import jce.southpole.WelfareRspData
import jce.southpole.hotwordQueryData
import jce.southpole.wordQueryData
import jce.southpole.wordQueryReq

import retrofit2.http.Body
import retrofit2.http.POST

interface WelfareService {
    /**
     * The paths are relative, so Retrofit resolves them against its configured base URL.
     */
    @POST("gift/v1/getWelfare")
    fun getWelfare(@Body data: GetWelfareReq): LiveData<ApiResponse<WelfareRspData>>

    @POST("gift/v1/hotwordQuery")
    fun hotwordQuery(@Body data: Map<String, String> = mapOf()): LiveData<ApiResponse<hotwordQueryData>>

    @POST("gift/v1/wordQuery")
    fun wordQuery(@Body data: wordQueryReq): LiveData<ApiResponse<wordQueryData>>

    /**
     * Kotlin evaluates the default at each call, so every request built without an argument gets a
     * fresh GetGiftInfoReq.
     */
    @POST("gift/v1/getGiftInfo")
    fun getGiftInfo(@Body data: GetGiftInfoReq = GetGiftInfoReq()): LiveData<ApiResponse<GameGiftInfo>>

    /**
     * The default passes null to the one-argument constructor, unlike the no-argument defaults
     * elsewhere in this interface.
     */
    @POST("gift/v1/getHomeInfo")
    fun getHomeInfo(@Body data: GetHomeInfoReq = GetHomeInfoReq(null)): LiveData<ApiResponse<HomeInfo>>

    @POST("gift/v1/getWelfareRecord")
    fun getWelfareRecord(@Body data: GetWelfareRecordReq): LiveData<ApiResponse<GameWelfareRecordData>>

    /**
     * This returns WelfareRecordData, not the GameWelfareRecordData of getWelfareRecord, so the
     * two record endpoints decode into different types.
     */
    @POST("gift/v1/getMoreWelfareRecord")
    fun getMoreWelfareRecord(@Body data: GetMoreWelfareRecordReq): LiveData<ApiResponse<WelfareRecordData>>

    @POST("gift/v1/getPartitions")
    fun getPartitions(@Body data: GetPartitionsReq): LiveData<ApiResponse<PartitionInfos>>

    @POST("gift/v1/getGames")
    fun getGames(@Body data: GetGamesReq = GetGamesReq()): LiveData<ApiResponse<GameInfos>>

    @POST("gift/v1/getRoles")
    fun getRoles(@Body data: GetRolesReq): LiveData<ApiResponse<RoleInfos>>

    /**
     * Both this and getRoles decode into RoleInfos, so one handler can process either reply.
     */
    @POST("gift/v1/getRecentRoles")
    fun getRecentRoles(@Body data: GetRecentRolesReq): LiveData<ApiResponse<RoleInfos>>

    /**
     * 获取卡密兑换页面信息
     */
    @POST("gift/v1/getGPassPage")
    fun getGPassPage(@Body data: Map<String, String> = mapOf()): LiveData<ApiResponse<GetGPassPage>>

    /**
     * 获取卡密游戏列表
     */
    @POST("gift/v1/getGPassGames")
    fun getGPassGameList(@Body data: GetGPassGamesReq): LiveData<ApiResponse<GPassGames>>

    /**
     * 获取卡密专区列表
     */
    @POST("gift/v1/getGPassZone")
    fun getGPassZone(@Body data: GetGPassZoneReq): LiveData<ApiResponse<GetGPassZone>>

    /**
     * 查询兑换码状态
     */
    @POST("gift/v1/queryGPass")
    fun queryGPass(@Body data: QueryGPassReq): LiveData<ApiResponse<QueryGPass>>

    /**
     * 激活兑换码
     */
    @POST("gift/v1/activateGPass")
    fun activateGPass(@Body data: ActivateGPassReq): LiveData<ApiResponse<ActivateGPass>>
}
