/*
 * Routes one CGI request to a getter and returns the getter's id for it, or -1 when no getter is
 * made. Request type 5 goes to the high-rail getter, play type 1 to the live getter, and every
 * other request to the vod path. The vod path turns the request type, the cache-record flag and
 * the play type into a vod request type. The callback given to the public sendRequest is stored
 * and handed to whichever getter is created, so results return to the caller through it. Call
 * logContext first so the vod getter gets the same log context.
 */
package com.tencent.qqlive.tvkplayer.vinfo;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.tools.log.ITVKLogger;
import com.tencent.qqlive.tvkplayer.tools.log.ITVKPlayerLogged;
import com.tencent.qqlive.tvkplayer.tools.log.TVKBaseLogger;
import com.tencent.qqlive.tvkplayer.tools.log.TVKPlayerLogContext;
import com.tencent.qqlive.tvkplayer.vinfo.api.ITVKCGICombineCallback;
import com.tencent.qqlive.tvkplayer.vinfo.api.ITVKHighRailInfoGetter;
import com.tencent.qqlive.tvkplayer.vinfo.api.ITVKLiveInfoGetter;
import com.tencent.qqlive.tvkplayer.vinfo.api.ITVKPlayerCGIModel;
import com.tencent.qqlive.tvkplayer.vinfo.api.ITVKRequestSender;
import com.tencent.qqlive.tvkplayer.vinfo.common.TVKVideoInfoLogHelper;
import com.tencent.qqlive.tvkplayer.vinfo.highrail.TVKHighRailInfoGetter;
import com.tencent.qqlive.tvkplayer.vinfo.live.TVKLiveInfoGetter;
import com.tencent.qqlive.tvkplayer.vinfo.vod.TVKVodInfoGetter;

/**
 * 将请求分发给 TVKHighRailInfoGetter、TVKLiveInfoGetter、TVKVodInfoGetter 处理
 */

public class TVKCGIRequestSender implements ITVKRequestSender, ITVKPlayerLogged {

    private final static String TAG = "TVKPlayer[TVKCGIRequestSender]";
    private ITVKLogger mLogger;
    /**
     * Replaced on every public sendRequest call. Each getter created afterwards receives it, so
     * one sender instance serves one callback at a time.
     */
    private ITVKCGICombineCallback mRequestCallback;
    private TVKPlayerLogContext mLogContext;

    public TVKCGIRequestSender() {
        mLogger = new TVKBaseLogger(TAG);
    }

    @Override
    public void logContext(TVKPlayerLogContext context) {
        mLogContext = context;
        mLogger.updateContext(mLogContext);
    }

    @Override
    public int sendRequest(ITVKPlayerCGIModel.CGIRequest request, ITVKCGICombineCallback requestCallback) {
        // The callback is stored before dispatch because the private overload and
        // sendRequestForVod read the field, not a parameter.
        mRequestCallback = requestCallback;
        return sendRequest(request);
    }

    /**
     * The branch order sets priority. Request type 5 is checked before play type, so a high-rail
     * request whose videoInfo has play type 1 still goes to the high-rail getter.
     */
    private int sendRequest(ITVKPlayerCGIModel.CGIRequest request) {

        int result;
        Context context = request.requestParams.context();
        TVKUserInfo userInfo = request.requestParams.userInfo();
        TVKPlayerVideoInfo videoInfo = request.requestParams.videoInfo();
        String definition = request.requestInfo.definition();
        int requestFormatID = request.requestInfo.formatId();

        // Logging runs before any branch, so a request later rejected with -1 in the vod path is
        // still logged.
        printVideoInfoRequest(request);

        if (request.reqType == 5) {    // 高铁请求
            mLogger.info("sendRequest REQ_TYPE_HIGH_RAIL");
            ITVKHighRailInfoGetter highRailInfoGetter = new TVKHighRailInfoGetter();
            highRailInfoGetter.setCallback(mRequestCallback);
            // The high-rail getter is given only the vid; definition, format and user info are not
            // used on this path.
            result = highRailInfoGetter.getPlayInfo(videoInfo.getVid());
        } else if (videoInfo.getPlayType() == 1) {    // 在线直播
            mLogger.info("sendRequest PLAYER_TYPE_ONLINE_LIVE");
            ITVKLiveInfoGetter liveInfoGetter = new TVKLiveInfoGetter(context);
            liveInfoGetter.setOnGetLiveInfoListener(mRequestCallback);
            result = liveInfoGetter.getLiveInfo(userInfo, videoInfo, definition, requestFormatID,
                    request.requestParams.liveSupportDolbyAudio());
        } else {
            // Any request that is neither high-rail nor live comes here, including play types the
            // vod path does not handle.
            result = sendRequestForVod(request, context, userInfo, videoInfo, definition, requestFormatID);
        }
        return result;
    }

    /**
     * The checks run in a fixed order and the first match wins. Request types 8 and 16 force
     * online (0) whatever the cache flag or play type is, so a type 16 request with play type 3
     * becomes 0, not 1. Next come cache records, then play types 3, 2 and 8.
     */
    private int sendRequestForVod(ITVKPlayerCGIModel.CGIRequest request, Context context, TVKUserInfo userInfo,
                                  TVKPlayerVideoInfo videoInfo, String definition, int requestFormatID) {

        // 0: 在线播放, 1: 离线, 2: 离线播放(缓存记录), -1: 不支持的播放类型
        int requestType = -1;

        if (request.reqType == 8) {    // vkey 过期
            mLogger.info("sendRequest REQ_TYPE_VIDEO_KEY_EXPIRE");
            requestType = 0;
        } else if (request.reqType == 16) {    // 没有更多数据
            mLogger.info("sendRequest REQ_TYPE_NO_MORE_DATA");
            requestType = 0;
        } else if (request.requestParams.isVideoCacheRecord()) {
            if (request.requestParams.isVideoCaptureMode()) {
                mLogger.info("sendRequest VideoCaptureMode");
                // This changes the caller's videoInfo in place: play type becomes 2 and
                // compatible_mode is dropped, so later requests that reuse this videoInfo see an
                // online vod.
                videoInfo.setPlayType(2);
                videoInfo.removeConfigMap("compatible_mode");
                requestType = 0;
            } else {
                mLogger.info("sendRequest CGI_REQUEST_TYPE_OFFLINE_PLAY");
                requestType = 2;
            }
        } else if (videoInfo.getPlayType() == 3) {
            mLogger.info("sendRequest PLAYER_TYPE_OFFLINE");
            requestType = 1;
        } else if (videoInfo.getPlayType() == 2) {
            mLogger.info("sendRequest PLAYER_TYPE_ONLINE_VOD");
            requestType = 0;
        } else if (videoInfo.getPlayType() == 8) {
            mLogger.info("sendRequest PLAYER_TYPE_LOOP_VOD");
            requestType = 0;
        }

        // No getter is created and no callback fires for an unsupported type; -1 is returned as
        // the request id.
        if (requestType == -1) {
            return -1;
        }

        TVKVodInfoGetter vodInfoGetter = new TVKVodInfoGetter(context);
        // One callback object serves both as the info listener and as the offline-cache callback,
        // which the wrapper answers through the download proxy.
        vodInfoGetter.setOnInfoGetListener(mRequestCallback);
        vodInfoGetter.setOfflineCacheCallback(mRequestCallback);
        vodInfoGetter.logContext(mLogContext);
        return vodInfoGetter.getPlayInfo(userInfo, videoInfo, definition, requestFormatID, requestType);
    }

    /**
     * Helper function of Logging
     */
    private void printVideoInfoRequest(ITVKPlayerCGIModel.CGIRequest request) {
        mLogger.info("CGI : **********************************************************");
        mLogger.info("CGI : ** videoInfo Request **");
        int playType = request.requestParams.videoInfo().getPlayType();
        String vid = request.requestParams.videoInfo().getVid();
        String definition = request.requestInfo.definition();
        String audioTrack = request.requestInfo.audioTrack();
        boolean h265Enable = request.requestInfo.h265Enable();
        int drmEnable = request.requestInfo.drmCap();
        boolean hdr10Enable = request.requestInfo.hdr10Enable();
        boolean cuvaHdrEnable = request.requestInfo.cuvaHdrEnable();
        boolean dolbyEnable = request.requestInfo.dolbyEnable();
        boolean quickPlay = request.requestParams.isVideoInfoQuickPlay();
        String playFormat = TVKVideoInfoLogHelper.dumpMediaFormat(playType, request.requestInfo.formatId());
        long playbackTimeMs = request.requestParams.liveBackPlayTimeMs();

        mLogger.info("CGI : request type :" + TVKVideoInfoLogHelper.dumpRequestType(request.reqType));
        // Quick play adds an extra marker line before the vid line, not in place of it.
        if (quickPlay) {
            mLogger.info("CGI : request param : vid :  秒播 ");
        }
        // The vid line is skipped when vid is null or empty.
        if (!TextUtils.isEmpty(vid)) {
            mLogger.info("CGI : request param : vid : " + vid);
        }
        mLogger.info("CGI : request param : playtype      :" + TVKVideoInfoLogHelper.dumpPlayType(playType));
        mLogger.info("CGI : request param : format        :" + playFormat);
        mLogger.info("CGI : request param : definition    :" + definition);
        mLogger.info("CGI : request param : h265Enable    :" + h265Enable);
        mLogger.info("CGI : request param : audioTrack    :" + audioTrack);
        mLogger.info("CGI : request param : drmEnable     :" + drmEnable);
        mLogger.info("CGI : request param : hdr10Enable   :" + hdr10Enable);
        mLogger.info("CGI : request param : cuvaHdrEnable :" + cuvaHdrEnable);
        mLogger.info("CGI : request param : dolbyEnable   :" + dolbyEnable);
        mLogger.info("CGI : request param : playbackTime  :" + playbackTimeMs);
        mLogger.info("CGI : ***********************************************************");
    }

}
