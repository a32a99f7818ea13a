/*
 * Tracks CGI requests in a bounded queue and sends each one through the xml-parse sender (type 17)
 * or TVKCGIRequestSender. Every result is posted to the handler's looper and matched back to its
 * queued request by the id the sender returned. Starting a new request marks all queued ones as
 * canceled (state 2), so a result for an older request is dropped when it arrives. Only the newest
 * request's outcome reaches CGIWrapperCallback. An online-vod HEVC result whose definition the
 * device level cannot support makes the model send the same request again with h265 turned off.
 */
package com.tencent.qqlive.tvkplayer.vinfo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.log.ITVKLogger;
import com.tencent.qqlive.tvkplayer.tools.log.ITVKPlayerLogged;
import com.tencent.qqlive.tvkplayer.tools.log.TVKBaseLogger;
import com.tencent.qqlive.tvkplayer.tools.log.TVKPlayerLogContext;
import com.tencent.qqlive.tvkplayer.tpplayer.tools.TVKPlayerStrategy;
import com.tencent.qqlive.tvkplayer.tpplayer.tools.TVKPlayerUtils;
import com.tencent.qqlive.tvkplayer.vinfo.api.ITVKCGICombineCallback;
import com.tencent.qqlive.tvkplayer.vinfo.api.ITVKPlayerCGIModel;
import com.tencent.qqlive.tvkplayer.vinfo.api.TVKCGIRequestParams;
import com.tencent.qqlive.tvkplayer.vinfo.xml.TVKXmlParseRequestSender;
import com.tencent.thumbplayer.core.downloadproxy.api.TPDownloadProxyHelper;

import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 整理点播、直播、高铁及 xml 解析请求，并在 looper 线程回调结果
 */

public class TVKPlayerWrapperCGIModel implements ITVKPlayerCGIModel, ITVKPlayerLogged {

    private static final String TAG = "TVKPlayer[TVKPlayerWrapperCGIModel]";
    private final ITVKLogger mLogger = new TVKBaseLogger(TAG);
    /**
     * Receives the final results; it is only called from handler-posted runnables, so it runs on
     * the looper thread.
     */
    private CGIWrapperCallback mCallback;
    /**
     * The single callback shared by every sender this model creates; it posts each result to
     * mHandler.
     */
    private CGICombineCallback mRequestCallback;
    private CGICallbackHandler mHandler;
    /**
     * Holds sent requests until their result is handled; the request state is kept on each
     * CGIRequest, not in the queue.
     */
    private Queue<CGIRequest> mRequestQueue;
    private TVKPlayerLogContext mLogContext;

    public TVKPlayerWrapperCGIModel(Looper looper, CGIWrapperCallback callback) {
        mCallback = callback;
        // The capacity is 50. When the queue is full, add throws IllegalStateException, which
        // addRequestToQueue handles.
        mRequestQueue = new LinkedBlockingQueue<>(50);
        mRequestCallback = new CGICombineCallback();
        // Posted results run on the looper passed in here, not on the thread where the getter
        // reports them.
        mHandler = new CGICallbackHandler(looper);
        // 检查自研播放器是否可用
        TVKCommParams.setSelfPlayerAvailable(TVKPlayerStrategy.isSelfPlayerAvailable(TVKCommParams.getApplicationContext()));
    }

    @Override
    public void logContext(TVKPlayerLogContext context) {
        mLogContext = context;
        mLogger.updateContext(mLogContext);
    }

    @Override
    public void recycle() {
        // Queued requests are marked canceled but stay in the queue. Runnables already posted are
        // removed, and results posted later find a canceled request and are dropped.
        markAllRequestCanceled();
        mHandler.removeCallbacksAndMessages(null);
        mLogger.info("wrapper models recycle : wrapper CGI model recycled");
    }

    /**
     * 请求获取视频信息 获取 vinfo数据 ( 点播、直播 & 切清晰度)
     *
     * @param requestType   请求类型, 例如
     *                      4, 循环播放
     *                      5, 高铁
     *                      7, 直播回放
     *                      8, vkey过期
     *                      16, 没有更多数据
     *                      17, xml解析
     * @param requestParams 请求参数
     */
    @Override
    public synchronized void request(int requestType, TVKCGIRequestParams requestParams) {
        // Building the request can change the videoInfo maps inside requestParams before the
        // request is sent.
        CGIRequest request = buildRequest(requestType, requestParams);
        // This runs before the new request is queued, so only older entries become canceled; the
        // new one is added afterwards in state 1.
        markAllRequestCanceled();

        int reqId;
        // Type 17 uses the xml-parse sender; every other type, including 5, goes through
        // TVKCGIRequestSender.
        if (requestType == 17) {
            // xml 解析请求
            TVKXmlParseRequestSender requestSender = new TVKXmlParseRequestSender();
            requestSender.logContext(mLogContext);
            reqId = requestSender.sendRequest(request, mRequestCallback);
        } else {           //  点播、直播、高铁
            TVKCGIRequestSender requestSender = new TVKCGIRequestSender();
            requestSender.logContext(mLogContext);
            reqId = requestSender.sendRequest(request, mRequestCallback);
        }
        // The returned id is stored as given, including -1 from an unsupported vod play type.
        // Posted results are matched against this id.
        addRequestToQueue(request, reqId);
    }

    @Override
    public synchronized void reset() {
        // Clearing the queue means a result that arrives later finds no request and is discarded
        // as expired.
        markAllRequestCanceled();
        mRequestQueue.clear();
    }

    // 请求状态: 0 初始, 1 处理中, 2 已取消, 3 已结束
    private void addRequestToQueue(CGIRequest request, int reqId) {
        request.reqId = reqId;
        request.reqState = 1;
        try {
            mRequestQueue.add(request);
        } catch (Exception e) {
            mLogger.error("sendRequest, add RequestQueue failed, " + "mRequestQueue size: " + mRequestQueue.size() + ", has exception: "
                    + e.toString());
            mRequestQueue.clear();
            mRequestQueue.add(request);
        }
    }

    /**
     * Only the state changes; entries stay queued until their result arrives or the queue is
     * cleared.
     */
    private void markAllRequestCanceled() {
        for (CGIRequest r : mRequestQueue) {
            r.reqState = 2;
        }
    }

    /**
     * The handled request has already been removed when this is called from handleOnSuccess, so
     * only other queued entries in state 0 or 1 count.
     */
    private synchronized boolean hasRemainingOnGoingRequest() {
        for (CGIRequest r : mRequestQueue) {
            if (r.reqState == 0 || r.reqState == 1) {
                return true;
            }
        }
        return false;
    }

    // 根据请求类型，选择 不同的 方法构建 CGIRequest 对象
    private CGIRequest buildRequest(int requestType, TVKCGIRequestParams requestParams) {
        CGIRequest cgiRequest;
        if (requestType == 17 || requestType == 5) {
            cgiRequest = new CGIRequest(requestType, requestParams);
        } else if (requestType == 7) {
            cgiRequest = buildRequestForTypeLiveBackPlay(requestParams);
        } else if (requestType == 16) {
            cgiRequest = buildRequestForTypeNoMoreData(requestParams);
        } else if (requestType == 4) {   // 循环播放
            cgiRequest = buildRequestForTypeLoopPlay(requestParams);
        } else {
            cgiRequest = buildRequestForTypeNormal(requestType, requestParams);
        }
        return cgiRequest;
    }

    private CGIRequest buildRequestForTypeLoopPlay(TVKCGIRequestParams requestParams) {
        // 定制 一些 extraReqMap 语句 (可能影响原先的vinfo请求格式...)
        playVideoInfoCommonExtraRequestMapFormat(mLogger.getTag(), requestParams);
        // Loop play marks the proxy extra map with tv_task_type "1" after the shared setup.
        requestParams.videoInfo().addProxyExtraMap("tv_task_type", String.valueOf(1));
        return new CGIRequest(4, requestParams);
    }

    private CGIRequest buildRequestForTypeLiveBackPlay(TVKCGIRequestParams requestParams) {
        playVideoInfoCommonExtraRequestMapFormat(mLogger.getTag(), requestParams);
        // 直播回放
        if (-1L == requestParams.liveBackPlayTimeMs()) {
            requestParams.videoInfo().getExtraRequestParamsMap().remove("playbacktime");
        } else {
            requestParams.videoInfo().getExtraRequestParamsMap().put("playbacktime", String
                    .valueOf(requestParams.liveBackPlayTimeMs()));
        }
        return new CGIRequest(7, requestParams);
    }

    private CGIRequest buildRequestForTypeNoMoreData(TVKCGIRequestParams requestParams) {
        playVideoInfoCommonExtraRequestMapFormat(mLogger.getTag(), requestParams);
        // Both keys are removed from the extra map after the shared setup has run.
        requestParams.videoInfo().getExtraRequestParamsMap().remove("spadseg");
        requestParams.videoInfo().getExtraRequestParamsMap().remove("adpinfo");
        return new CGIRequest(16, requestParams);
    }

    private CGIRequest buildRequestForTypeNormal(int requestType, TVKCGIRequestParams requestParams) {
        // 定制 一些 extraReqMap 语句 (可能影响原先的vinfo请求格式...)
        playVideoInfoCommonExtraRequestMapFormat(mLogger.getTag(), requestParams);
        return new CGIRequest(requestType, requestParams);
    }

    /**
     * Linear search; returns the first entry with this id, or null when none matches.
     */
    private CGIRequest findRequestByReqId(int reqId) {
        for (CGIRequest request : mRequestQueue) {
            if (reqId == request.reqId) {
                return request;
            }
        }
        return null;
    }

    private void removeRequestByReqId(int reqId) {
        CGIRequest request = findRequestByReqId(reqId);
        // When no entry matches, request is null and LinkedBlockingQueue.remove(null) removes
        // nothing.
        mRequestQueue.remove(request);
    }

    /**
     * 定制 一些 extraReqMap 语句 (可能影响原先的vinfo请求格式...)
     */
    private static void playVideoInfoCommonExtraRequestMapFormat(String upperTag, TVKCGIRequestParams requestParams) {
        // The definition is configured first, then ad infos from netVideoInfo, then the remaining
        // request parameters, including the HDR10 view support and the start position.
        TVKVideoInfoHelper.configVideoInfoDefinition(requestParams.videoInfo(), requestParams.requestInfo());
        // 设置 播放广告的 params 值
        TVKVideoInfoHelper.configVideoInfoAdInfos(requestParams.videoInfo(), requestParams.netVideoInfo());
        TVKVideoInfoHelper.configVideoInfoRequestParam(upperTag, requestParams.context(), requestParams.videoInfo(), requestParams.requestInfo(),
                requestParams.viewSupportHDR10(), requestParams.startPosition());
    }

    /**
     * Defines no message handling of its own; the model uses it only to post runnables and to
     * clear them in recycle.
     */
    private static class CGICallbackHandler extends Handler {

        CGICallbackHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }

    }

    /**
     * 将各请求的结果切换到 looper 线程处理
     */
    public class CGICombineCallback implements ITVKCGICombineCallback {

        @Override
        public void onFailure(final int requestId, final String errorCodeStr, final int errType, final int errCode, final String responseStr) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleOnFailure(requestId, errorCodeStr, errType, errCode, responseStr);
                }
            });
        }

        @Override
        public void onSuccess(final int requestId, final TVKVideoInfo videoInfo) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleOnSuccess(requestId, videoInfo);
                }

            });
        }

        @Override
        public void onGetLiveInfoSucceed(final int requestId, final TVKLiveVideoInfo liveInfo) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleOnGetLiveInfoSucceed(requestId, liveInfo);
                }
            });
        }

        @Override
        public void onGetLiveInfoFailed(final int requestId, final TVKLiveVideoInfo liveInfo) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleOnGetLiveInfoFailed(requestId, liveInfo);
                }
            });
        }

        @Override
        public void onHighRailInfoFailure(final int requestId, final int errType, final int errCode) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleOnHighRailInfoFailed(requestId, errType, errCode);
                }
            });
        }

        @Override
        public void onHighRailInfoSuccess(final int requestId, final String url, final
        long serverTime) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleOnHighRailInfoSuccess(requestId, url, serverTime);
                }
            });
        }

        @Override
        public String checkVideoStatusForOfflineCache(String vid, String format) {
            // Answered synchronously; not posted to the handler.
            return TPDownloadProxyHelper.checkVideoStatus(vid, format);
        }

        @Override
        public int getRecordDuration(String url, String format) {
            return TPDownloadProxyHelper.getRecordDuration(url, format);
        }

        /**
         * Each handler follows the same pattern. An expired request is removed and nothing is
         * reported. Otherwise the request is marked finished (3), removed, and then reported.
         */
        private void handleOnFailure(int requestId, String errorCodeStr, int errType, int errCode, String responseStr) {
            CGIRequest request = findRequestByReqId(requestId);
            if (processVideoInfoIsRequestExpired(request)) {
                removeRequestByReqId(requestId);
                return;
            }
            request.reqState = 3;
            removeRequestByReqId(requestId);

            // 错误类型 103 对外转换为 102
            errType = errType == 103 ? 102 : errType;

            mCallback.onGetVodInfoFailed(request.reqType, request.requestInfo, errorCodeStr, errType, errCode, responseStr);
        }

        private void handleOnSuccess(final int requestId, final TVKVideoInfo videoInfo) {
            CGIRequest request = findRequestByReqId(requestId);
            if (processVideoInfoIsRequestExpired(request)) {
                removeRequestByReqId(requestId);
                return;
            }
            request.reqState = 3;
            removeRequestByReqId(requestId);
            // A null result is reported as a failure with type 101 and code 111013 and an empty
            // response.
            if (videoInfo == null) {
                mCallback.onGetVodInfoFailed(request.reqType, request.requestInfo, "handleOnSuccess, videoInfo is null", 101, 111013, "");
                return;
            }

            // The retry clears h265 on this request's requestInfo and calls request again with the
            // same type and params. That cancels the queue, runs the build step again and sends a
            // new request, so the outer callback hears nothing for this result.
            if (processVideoInfoIsNeedReRequestVideoInfo(request, videoInfo)) {
                request.requestInfo.h265Enable(false);
                request(request.reqType, request.requestParams);
                return;
            }

            mCallback.onGetInfoSuccess(request.reqType, request.requestInfo, videoInfo);
        }

        private void handleOnGetLiveInfoSucceed(int reqId, TVKLiveVideoInfo liveVideoInfo) {
            CGIRequest request = findRequestByReqId(reqId);
            if (processVideoInfoIsRequestExpired(request)) {
                removeRequestByReqId(reqId);
                return;
            }
            request.reqState = 3;
            removeRequestByReqId(reqId);
            mCallback.onGetInfoSuccess(request.reqType, request.requestInfo, liveVideoInfo);
        }

        private void handleOnGetLiveInfoFailed(int reqId, TVKLiveVideoInfo liveVideoInfo) {
            CGIRequest request = findRequestByReqId(reqId);
            if (processVideoInfoIsRequestExpired(request)) {
                removeRequestByReqId(reqId);
                return;
            }
            request.reqState = 3;
            removeRequestByReqId(reqId);
            mCallback.onGetLiveInfoFailed(request.reqType, request.requestInfo, liveVideoInfo);
        }

        private void handleOnHighRailInfoSuccess(int reqId, String url, long serverTime) {
            CGIRequest request = findRequestByReqId(reqId);
            if (processVideoInfoIsRequestExpired(request)) {
                removeRequestByReqId(reqId);
                return;
            }
            request.reqState = 3;
            removeRequestByReqId(reqId);

            mCallback.onGetHighRailInfoSuccess(request.reqType, request.requestInfo, url, serverTime);
        }

        private void handleOnHighRailInfoFailed(int reqId, int errType, int errCode) {
            CGIRequest request = findRequestByReqId(reqId);
            if (processVideoInfoIsRequestExpired(request)) {
                removeRequestByReqId(reqId);
                return;
            }
            request.reqState = 3;
            removeRequestByReqId(reqId);
            mCallback.onGetHighRailInfoFailed(request.reqType, request.requestInfo, errType, errCode);
        }

        /**
         * A request is expired when no queue entry has its id (after reset, queue overflow or an
         * earlier removal) or when it is marked canceled.
         */
        private boolean processVideoInfoIsRequestExpired(CGIRequest request) {
            if (request == null) {
                return true;
            }
            if (request.reqState == 2) {
                return true;
            }
            return false;
        }

        private boolean processVideoInfoIsNeedReRequestVideoInfo(CGIRequest request, TVKNetVideoInfo netVideoInfo) {
            // Another request still pending takes priority, so no h265 retry is started on top of
            // it.
            if (hasRemainingOnGoingRequest()) {
                mLogger.info("CGI : video info success, has remaining request, no need re request.");
                return false;
            }

            if (processVideoInfoIsHEVCNotSupported(request, netVideoInfo)) {
                mLogger.info("CGI : video info success, h265 level higher than system, re request h264");
                return true;
            }
            mLogger.info("CGI : video info success, and no need re request new.");
            return false;
        }

        /**
         * Every guard returns false unless the result is HEVC, has a non-empty current definition
         * and belongs to an online vod request (play type 2).
         */
        private boolean processVideoInfoIsHEVCNotSupported(CGIRequest request, TVKNetVideoInfo netVideoInfo) {
            // 如果vinfo返回h265，但播放的device不支持h265，则需要拉h264的cdn_url
            if (!netVideoInfo.isHevc()) {
                return false;
            }

            // vinfo返回的h265类型的格式, 对应的definition会超出现有系统支持的definition
            if (netVideoInfo.getCurDefinition() == null) {
                return false;
            }
            if (TextUtils.isEmpty(netVideoInfo.getCurDefinition().getDefn())) {
                return false;
            }

            // 仅处理在线点播 (playType 2)
            if (request.requestParams.videoInfo() == null) {
                return false;
            }
            if (request.requestParams.videoInfo().getPlayType() != 2) {
                return false;
            }

            // 检查下definition是否真的超出了系统可支持的level范围
            String definition = netVideoInfo.getCurDefinition().getDefn();
            int deviceHevcLevel = TVKPlayerUtils.getDefnHevcLevel(definition);
            // A level of 0 or below counts as unsupported. For example, a definition whose level
            // is 0 returns true and triggers the h264 retry.
            boolean isNotSupport = (deviceHevcLevel <= 0);
            return isNotSupport;
        }

    }

}
