/*
 * Wraps a TP media player behind the ITVKPlayerWrapper API and drives playback through mState,
 * which holds a main state and a separate suspend state that gate most public calls and callbacks
 * through TVKPlayerStateStrategy. Opening a video usually sends a video-info CGI request through
 * mWrapperCGI. TVKPlayerCGICallback stores the answer in mPlaybackInfo and then, depending on the
 * request type, reports the info, feeds a new media source to the TP player, or finishes a
 * definition or audio-track switch. TP callbacks reach TVKTPPlayerListener and are routed by
 * message code to @DealMsg handlers. Definition, audio and subtitle switches are tracked as tasks
 * in mSwitcher, and their ids go to the player and come back with its reply. Most failures become
 * a TVKPlayerWrapperException handled by processException, whose level chooses between logging,
 * stopping with onError, retrying or reopening.
 */
package com.tencent.qqlive.tvkplayer.playerwrapper.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKProperties;
import com.tencent.qqlive.tvkplayer.api.TVKTrackInfo;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKAudioFxProcessor;
import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKPostProcessor;
import com.tencent.qqlive.tvkplayer.api.postprocess.ITVKVideoFxProcessor;
import com.tencent.qqlive.tvkplayer.api.richmedia.sync.ITVKRichMediaSynchronizer;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKCGIVideoInfo;
import com.tencent.qqlive.tvkplayer.bridge.TVKSDKMgrWrapper;
import com.tencent.qqlive.tvkplayer.logic.ITVKMediaPlayerPrivate;
import com.tencent.qqlive.tvkplayer.logic.TVKTrackInfoWithAudio;
import com.tencent.qqlive.tvkplayer.logic.TVKTrackInfoWithSubtitle;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.api.ITVKPlayerRecycled;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.api.ITVKPlayerWrapper;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.common.TVKPlayerWrapperException;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.common.TVKPlayerWrapperListenerEmpty;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.common.TVKPlayerWrapperMsg;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.common.TVKWrapperMsgMap;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.helper.TVKLogHelper;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.helper.TVKPlayerWrapperDealVideoInfoHelper;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.helper.TVKPlayerWrapperNetVideoInfoHelper;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.helper.TVKPlayerWrapperParamsHelper;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.helper.TVKPlayerWrapperPlayerHelper;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.helper.TVKPlayerWrapperReportHelper;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.state.TVKPlayerState;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.state.TVKPlayerStateStrategy;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.strategy.TVKPlayerWrapperRetryModel;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.strategy.TVKPlayerWrapperSwitchModel;
import com.tencent.qqlive.tvkplayer.plugin.TVKEventParams;
import com.tencent.qqlive.tvkplayer.postprocess.api.ITVKAudioFxProcessorInternal;
import com.tencent.qqlive.tvkplayer.postprocess.api.TVKPostProcessorFactory;
import com.tencent.qqlive.tvkplayer.postprocess.api.TVKSonaAudioFrame;
import com.tencent.qqlive.tvkplayer.richmedia.api.ITVKPrivateRichMediaSynchronizer;
import com.tencent.qqlive.tvkplayer.richmedia.api.TVKRichMediaFactory;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.log.ITVKLogger;
import com.tencent.qqlive.tvkplayer.tools.log.ITVKPlayerLogged;
import com.tencent.qqlive.tvkplayer.tools.log.TVKBaseLogger;
import com.tencent.qqlive.tvkplayer.tools.log.TVKPlayerLogContext;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKCommonErrorCodeUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogReporter;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKThreadPool;
import com.tencent.qqlive.tvkplayer.tpplayer.api.ITVKTPPlayer;
import com.tencent.qqlive.tvkplayer.tpplayer.api.TVKTPPlayerFactory;
import com.tencent.qqlive.tvkplayer.tpplayer.tools.TVKCodecUtils;
import com.tencent.qqlive.tvkplayer.tpplayer.tools.TVKPlayerUtils;
import com.tencent.qqlive.tvkplayer.view.ITVKRenderSurface;
import com.tencent.qqlive.tvkplayer.view.TVKPlayerVideoView;
import com.tencent.qqlive.tvkplayer.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.vinfo.TVKPlayerWrapperCGIModel;
import com.tencent.qqlive.tvkplayer.vinfo.TVKVideoInfo;
import com.tencent.qqlive.tvkplayer.vinfo.TVKVideoInfoHelper;
import com.tencent.qqlive.tvkplayer.vinfo.api.ITVKPlayerCGIModel;
import com.tencent.qqlive.tvkplayer.vinfo.api.TVKRequestInfo;
import com.tencent.thumbplayer.api.TPAudioFrameBuffer;
import com.tencent.thumbplayer.api.TPCaptureParams;
import com.tencent.thumbplayer.api.TPOptionalParam;
import com.tencent.thumbplayer.api.TPPlayerMsg;
import com.tencent.thumbplayer.api.TPPostProcessFrameBuffer;
import com.tencent.thumbplayer.api.TPProgramInfo;
import com.tencent.thumbplayer.api.TPSubtitleData;
import com.tencent.thumbplayer.api.TPVideoFrameBuffer;
import com.tencent.thumbplayer.api.proxy.ITPPlayerProxy;
import com.tencent.thumbplayer.api.proxy.ITPPlayerProxyListener;
import com.tencent.thumbplayer.api.proxy.TPDownloadParamData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 播放器包装类，该类实现了ITVKPlayerWrapper接口提供的所有的api实现
 * <p>
 * 该类抽象了播放器内部播放器的实现，对外提供统一的接口，屏蔽内部TPPlayer的具体实现和接口变更，起到了隔离层的作用
 * 该类实现了播放器播放相关的功能
 * 该类实现了playerwrapper模块状态管理
 *
 */
public class TVKPlayerWrapper implements ITVKPlayerWrapper, ITVKMediaPlayerPrivate, ITVKPlayerLogged {


    private static final String TAG = "TVKPlayer[TVKPlayerWrapper]";

    // 字节转比特
    public static final int BYTE_TO_BIT = 8;
    // 状态模块
    private final TVKPlayerState mState;
    // 播放参数与播放信息
    private final TVKPlayerWrapperParam mPlaybackParams;
    /**
     * Derived playback data: the request fields for the next CGI call, the current net video info
     * and media source, the last known position, the track list and media info. Each
     * openMediaPlayer* variant clears it, and processErrorException clears it again after a
     * failure.
     */
    private final TVKPlayerWrapperInfo mPlaybackInfo;
    // CGI请求模块
    private final TVKPlayerWrapperCGIModel mWrapperCGI;
    // 切换任务模块
    private final TVKPlayerWrapperSwitchModel mSwitcher;
    // 播放器模块
    private final ITVKTPPlayer mPlayer;
    /**
     * Proxy taken from mPlayer in the constructor. handleRealTimeInfoMsg toggles its active flag,
     * and TVKPlayerProxyListener answers its query for remaining ad time.
     */
    private final ITPPlayerProxy mPlayerProxy;
    // 上报模块
    private final TVKPlayerWrapperReportHelper mReportHelper;
    // 播放事件线程
    private final WrapperInnerLooper mLooper;
    // 外层监听
    private ITVKPlayerWrapper.ITVKPlayerWrapperListener mWrapperListener;
    // 播放器监听
    private final TVKTPPlayerListener mPlayerListener;
    /**
     * Registered on the render surface when a view is set and again before every prepare, so
     * surface create, change and destroy events reach the handleSurface* methods of this wrapper.
     */
    private final WrapperInnerSurfaceCallback mSurfaceCallback;

    // 音频后处理
    private final ITVKAudioFxProcessorInternal mAudioFxProcessor;
    /**
     * Surface given through setSurface. playVideoWithMediaSource uses it only when no video
     * post-processor is connected and the view's render surface is not ready; stop clears it.
     */
    private Surface mCustomSurface;

    /**
     * Video post-processing wrapper. While it is connected, the render surface is handed to it
     * instead of to mPlayer, as in updatePlayerVideoView, playVideoWithMediaSource and the surface
     * callbacks.
     */
    private TVKVideoPostProcessorWrapper mTVKVideoPostProcessorWrapper;

    /**
     * Modules that releaseInner recycles in its finally block, in insertion order: params, info,
     * switcher, then the looper, so a looper thread created here is quit last.
     */
    private final List<ITVKPlayerRecycled> mRecycleModes;

    private final ITVKLogger mLogger = new TVKBaseLogger(TAG);
    /**
     * Public synchronizer built once around mTVKRichMediaSynchronizerImpl by
     * getRichMediaSynchronizerWrapper, on the first successful getRichMediaSynchronizer call.
     */
    private ITVKRichMediaSynchronizer mTVKRichMediaSynchronizerWrapper;
    /**
     * Created lazily by initRichMediaImpl when a CGI answer for play type 2 carries a rich media
     * URL. stop only resets it; releaseInner resets and then releases it.
     */
    private ITVKPrivateRichMediaSynchronizer mTVKRichMediaSynchronizerImpl;

    /**
     * 构造方法，创建了需要的模块并配置了模块的一些参数
     *
     * @param context         调用者的上下文，需要在整个播放周期内不发生改变
     * @param playerView      播放视图
     * @param instanceLooper 事件线程
     */
    public TVKPlayerWrapper(Context context, TVKPlayerVideoView playerView, Looper instanceLooper) {
        // looper和状态模块创建
        mLooper = new WrapperInnerLooper(instanceLooper);
        // The looper created just above must exist first, because its getLooper() is handed below
        // to the render surface, the CGI model and the TP player, so all three get the same
        // looper.
        mState = new TVKPlayerState(new TVKPlayerStateListener());
        // 数据模块创建
        mPlaybackInfo = new TVKPlayerWrapperInfo();
        mPlaybackParams = new TVKPlayerWrapperParam();
        mSurfaceCallback = new WrapperInnerSurfaceCallback();
        // 保存一些数据
        mPlaybackParams.context(context);
        // playerView and videoView are both set to the same object here and in
        // updatePlayerVideoView; renderSurface wraps that view together with the event looper and
        // mSurfaceCallback.
        mPlaybackParams.playerView(playerView);
        mPlaybackParams.videoView(playerView);
        mPlaybackParams.renderSurface(playerView, mLooper.getLooper(), mSurfaceCallback);
        // 初始化模块创建
        mWrapperCGI = new TVKPlayerWrapperCGIModel(mLooper.getLooper(), new TVKPlayerCGICallback());
        mSwitcher = new TVKPlayerWrapperSwitchModel();
        // 初始化播放器模块
        mPlayer = TVKTPPlayerFactory.createTVKTPPlayer(context, mLooper.getLooper());
        // Kept in a field rather than only handed to TP, because the open paths and the CGI
        // callbacks call its onVideoCGIED directly.
        mPlayerListener = new TVKTPPlayerListener();
        mPlayer.setTVKTPPlayerListener(mPlayerListener);
        mPlayerProxy = mPlayer.getPlayerProxy();
        mPlayerProxy.setTPPlayerProxyListener(new TVKPlayerProxyListener());
        // 回收模块
        mRecycleModes = new ArrayList<>(4);
        mRecycleModes.add(mPlaybackParams);
        mRecycleModes.add(mPlaybackInfo);
        mRecycleModes.add(mSwitcher);
        mRecycleModes.add(mLooper);
        // 创建wrapper模块
        mReportHelper = new TVKPlayerWrapperReportHelper(mPlayer.getReportManager());
        // The factory result may be null; handleAudioProcess and releaseInner both check for that
        // before using it.
        mAudioFxProcessor = TVKPostProcessorFactory.createAudioFxProcessor(context);
        mTVKVideoPostProcessorWrapper = new TVKVideoPostProcessorWrapper();
    }

    /**
     * 打开播放，该方法会启动播放流程，此时会有回调更新状态
     * <p>
     * 该方法通过视频信息实体类来启动播放，启动时需要先通过CGI请求获取播放所需要的信息
     *
     * @param context        调用者的上下文，需要在整个播放生命周期内不发生改变
     * @param userInfo       用户信息，用于视频信息的fetch
     * @param playerVideoInfo 视频信息实体类
     * @param playerDefinition       清晰度文本
     * @param startPositionMs   起播时间
     * @param skipEndPositionMs 跳过片尾时间
     */
    @Override
    public void openMediaPlayer(Context context, TVKUserInfo userInfo,
                                TVKPlayerVideoInfo playerVideoInfo, String playerDefinition, long startPositionMs, long skipEndPositionMs) {
        // wrapper状态检测
        if (invalidCall(2)) {
            // A wrong-state open is raised at error level here, so processErrorException stops
            // playback, clears params and info and calls onError. The URL and descriptor opens
            // raise the same case at fatal level instead.
            processException(new TVKPlayerWrapperException
                    .Builder(mState, "openMediaPlayer, error state ")
                    .error().errorType(111003)
                    .errorCode(111003)
                    .build()
            );
            return;
        }
        // 参数检查
        if (!TVKPlayerWrapperParamsHelper.validParamsForOpenMedia(context, userInfo, playerVideoInfo,
                playerDefinition, startPositionMs, skipEndPositionMs)) {
            // Invalid arguments use error model 200 with code 111002; the state failure above uses
            // 111003 as both type and code.
            processException(new TVKPlayerWrapperException
                    .Builder(mState, "openMediaPlayer, params is invalid")
                    .error().errorModel(200)
                    .errorCode(111002)
                    .build()
            );
            return;
        }
        TVKLogHelper.printWrapperApiCall(2);
        // 保存参数设置
        mPlaybackParams.userInfo(userInfo);
        mPlaybackParams.videoInfo(playerVideoInfo);
        // The stored definition comes from TVKPlayerUtils.getSuggestDefinition rather than
        // directly from playerDefinition, and this stored value is what gets copied into the CGI
        // request below.
        mPlaybackParams.definition(TVKPlayerUtils.getSuggestDefinition(context, playerVideoInfo, playerDefinition));
        mPlaybackParams.startPosition(startPositionMs);
        mPlaybackParams.skipEndPosition(skipEndPositionMs);
        // Replaces the raw context stored by the constructor with its application context.
        mPlaybackParams.context(context.getApplicationContext());
        // 创建一个空的MediaSource用于占位
        mPlaybackParams.mediaSource(new TVKMediaSource(playerVideoInfo));
        // 恢复信息
        mPlaybackInfo.clear();
        // Clearing drops the previous answer, tracks and position; lastPosition is then seeded
        // with the start position, so getCurrentPosition has a value before TP reports one.
        mPlaybackInfo.lastPosition(mPlaybackParams.startPosition());
        TVKLogHelper.dumpPlaybackParams("api : openMediaPlayer", mPlaybackParams);
        // 初始化上报
        mReportHelper.initReportHelper(userInfo, playerVideoInfo);
        // Play type 9 opens from XML held in playerVideoInfo and uses CGI request type 17;
        // onGetInfoSuccess treats 17 like type 0 and goes to handleOnVideoInfoForNormalOpen.
        if (playerVideoInfo.getPlayType() == 9) {
            mLogger.info("api : openMediaPlayer by xml");
            // 保存xml信息
            mPlaybackInfo.requestInfo().setXml(playerVideoInfo.getXml());
            mPlaybackInfo.requestInfo().formatId(TVKVideoInfoHelper.configVideoInfoFormat(mPlaybackParams.videoInfo()));
            sendCGIRequest(17);
        } else {
            // 填充CGI请求参数
            mPlaybackInfo.requestInfo().drmCap(-1);
            // All request fields must be filled before sendCGIRequest, because it builds the
            // request from mPlaybackParams and mPlaybackInfo at the moment of the call. drmCap -1
            // is set on the line just above.
            mPlaybackInfo.requestInfo().flowId(mPlaybackParams.flowId());
            mPlaybackInfo.requestInfo().definition(mPlaybackParams.definition());
            mPlaybackInfo.requestInfo().formatId(TVKVideoInfoHelper.configVideoInfoFormat(mPlaybackParams.videoInfo()));
            mPlaybackInfo.requestInfo().audioTrack(TVKVideoInfoHelper.configVideoInfoAudio(mPlaybackParams.videoInfo()));
            // Rich media is asked for only with play type 2, the same condition dealRichMediaInfo
            // checks before using the answer.
            mPlaybackInfo.requestInfo().richMediaEnable(playerVideoInfo.getPlayType() == 2);

            // The type 0 answer arrives in TVKPlayerCGICallback.onGetInfoSuccess, which moves to
            // state 3 and calls onVideoCGIED; prepare then starts the TP player.
            sendCGIRequest(0);
        }
        // In both branches the state moves to 2 only after the request has been handed to the CGI
        // model.
        mState.changeState(2);
    }


    /**
     * 打开播放
     *
     * @param context          调用者的上下文，需要在整个播放生命周期内不发生改变
     * @param encryptedStr     播放地址
     * @param vid              视频vid
     * @param startPositionMs  起播时间
     * @param skipEndPositionMs 跳过片尾时间
     * @throws TVKPlayerWrapperException 播放器内部异常
     */
    @Override
    public void openMediaPlayerByUrl(Context context, String encryptedStr, String vid,
                                     long startPositionMs, long skipEndPositionMs) throws TVKPlayerWrapperException {
        // Passing two nulls binds to the public seven-argument overload with a null userInfo and
        // playerVideoInfo; that overload then reaches the private one with a null cdn map.
        openMediaPlayerByUrl(context, encryptedStr, vid, startPositionMs, skipEndPositionMs, null, null);
    }

    /**
     * 打开播放
     *
     * @param context          调用者的上下文，需要在整个播放生命周期内不发生改变
     * @param encryptedStr     播放地址
     * @param vid              视频vid
     * @param startPositionMs  起播时间
     * @param skipEndPositionMs 跳过片尾时间
     * @param cdnList          cdn请求头
     * @param userInfo         用户信息，用于视频信息的fetch
     * @param playerVideoInfo       视频信息实体类
     * @throws TVKPlayerWrapperException 播放器内部异常
     */
    private void openMediaPlayerByUrl(Context context, String encryptedStr,
                                      String vid,
                                      long startPositionMs, long skipEndPositionMs,
                                      Map<String, String> cdnList, TVKUserInfo userInfo,
                                      TVKPlayerVideoInfo playerVideoInfo) throws TVKPlayerWrapperException {
        // wrapper状态检测
        if (invalidCall(2)) {
            // Wrong state and bad arguments are fatal here. In debug builds processFatalException
            // throws the exception out of this call; otherwise it is downgraded to error handling,
            // which stops playback and calls onError.
            processException(new TVKPlayerWrapperException
                    .Builder(mState, "openMediaPlayerByUrl, error state : " + mState)
                    .fatal().errorModel(200).errorCode(111003)
                    .build()
            );
            return;
        }
        // 参数检查
        if (!TVKPlayerWrapperParamsHelper.validParamsForOpenMedia(context, encryptedStr, startPositionMs, skipEndPositionMs)) {
            // The URL validation is given only the context, the address and both positions;
            // userInfo and playerVideoInfo are not passed to it and may be null.
            processException(new TVKPlayerWrapperException
                    .Builder(mState, "openMediaPlayerByUrl, params is invalid")
                    .fatal().errorModel(200)
                    .errorCode(111002)
                    .build()
            );
            return;
        }
        TVKLogHelper.printWrapperApiCall(2);
        // 保存参数
        mPlaybackParams.userInfo(userInfo);
        mPlaybackParams.videoInfo(playerVideoInfo);
        mPlaybackParams.startPosition(startPositionMs);
        mPlaybackParams.skipEndPosition(skipEndPositionMs);
        // The media source carries the address and the cdn headers; setFileId records vid on it.
        TVKMediaSource entity = new TVKMediaSource(encryptedStr, cdnList);
        entity.setFileId(vid);
        mPlaybackParams.mediaSource(entity);
        // context 保存
        mPlaybackParams.context(context.getApplicationContext());
        // 高铁模式独立请求播放
        if (TVKPlayerWrapperDealVideoInfoHelper.isHighSpeedRail(mPlaybackParams.videoInfo())) {
            // High-speed-rail mode does not play the address directly. It is reused as the vid for
            // a type 5 CGI request, and the real URL comes back in onGetHighRailInfoSuccess.
            mLogger.info("api call : open media by url , high rail mode , vid :" + encryptedStr);
            // 恢复信息，特殊处理
            mPlaybackInfo.clear();
            mPlaybackInfo.lastPosition(mPlaybackParams.startPosition());
            // 设置vid用于请求高铁资源
            mPlaybackParams.videoInfo().setVid(encryptedStr);
            // 创建一个空的MediaSource用于占位
            mPlaybackParams.mediaSource(new TVKMediaSource(mPlaybackParams.videoInfo()));
            // 复制参数为cgi数据
            mPlaybackInfo.requestInfo().flowId(mPlaybackParams.flowId());
            // Nothing in this method sets a definition, so the request gets whatever definition
            // mPlaybackParams already held.
            mPlaybackInfo.requestInfo().definition(mPlaybackParams.definition());
            mPlaybackInfo.requestInfo().formatId(TVKVideoInfoHelper.configVideoInfoFormat(mPlaybackParams.videoInfo()));
            sendCGIRequest(5);
            // State 2 matches openMediaPlayer while the request is pending.
            mState.changeState(2);
            return;
        }
        // 普通url播放
        mPlaybackInfo.clear();
        // Normal URL playback skips the CGI request. The URL list is built straight from
        // mPlaybackParams, the state jumps to 3, and onVideoCGIED is called here, leaving prepare
        // to start the TP player.
        mPlaybackInfo.lastPosition(mPlaybackParams.startPosition());
        TVKPlayerWrapperNetVideoInfoHelper.dealNetVideoInfoUpdateUrls(mLogger.getTag(), mPlaybackInfo, mPlaybackParams);
        // 初始化上报
        mReportHelper.initReportHelper(mPlaybackParams.userInfo(), mPlaybackParams.videoInfo());
        // 执行下一步准备
        mState.changeState(3);
        // Called directly rather than from a CGI callback, so invalidCallBack(109) is checked
        // against the state 3 set just above.
        mPlayerListener.onVideoCGIED(mPlaybackInfo.netVideoInfo());
    }

    /**
     * 打开播放方法
     *
     * @param context          调用者的上下文，需要在整个播放生命周期内不发生改变
     * @param encryptedStr     播放地址
     * @param vid              视频vid
     * @param startPositionMs  起播时间
     * @param skipEndPositionMs 跳过片尾时间
     * @param userInfo         用户信息，用于视频信息的fetch
     * @param playerVideoInfo       视频信息实体类
     * @throws TVKPlayerWrapperException 播放器内部异常
     */
    @Override
    public void openMediaPlayerByUrl(Context context,
                                     String encryptedStr,
                                     String vid,
                                     long startPositionMs,
                                     long skipEndPositionMs,
                                     TVKUserInfo userInfo,
                                     TVKPlayerVideoInfo playerVideoInfo) throws TVKPlayerWrapperException {
        Map<String, String> cdnList = null;
        // The cdn HTTP headers are taken from userInfo when it is present; a null userInfo gives a
        // null map.
        if (userInfo != null) {
            cdnList = userInfo.getCdnHttpHeader();
        }
        openMediaPlayerByUrl(context, encryptedStr, vid, startPositionMs, skipEndPositionMs, cdnList, userInfo, playerVideoInfo);
    }

    /**
     * 打开第三方数据源播放
     *
     * @param context          调用者的上下文，需要在整个播放生命周期内不发生改变
     * @param fileDescriptor       需要播放的数据文件描述符
     * @param startPositionMs  起播时间
     * @param skipEndPositionMs 跳过片尾时间
     */
    @Override
    public void openMediaPlayerByPfd(Context context, ParcelFileDescriptor fileDescriptor,
                                     long startPositionMs, long skipEndPositionMs) {
        // wrapper状态检测
        if (invalidCall(2)) {
            processException(new TVKPlayerWrapperException
                    .Builder(mState, "openMediaPlayerByPfd, error state")
                    .fatal().errorModel(200)
                    .errorCode(111003)
                    .build()
            );
            return;
        }
        // 检测参数
        if (!TVKPlayerWrapperParamsHelper.validParamsForOpenMedia(context, fileDescriptor, startPositionMs, skipEndPositionMs)) {
            processException(new TVKPlayerWrapperException
                    .Builder(mState, "openMediaPlayerByPfd, params invalid")
                    .fatal().errorModel(200)
                    .errorCode(111002)
                    .build()
            );
            return;
        }
        TVKLogHelper.printWrapperApiCall(2);
        // 保存参数设置
        mPlaybackParams.userInfo(new TVKUserInfo());
        mPlaybackParams.videoInfo(new TVKPlayerVideoInfo());
        mPlaybackParams.startPosition(startPositionMs);
        mPlaybackParams.skipEndPosition(skipEndPositionMs);
        mPlaybackParams.context(context.getApplicationContext());
        // The descriptor source is later passed to TP through the type 2 branch of setDataSource.
        mPlaybackParams.mediaSource(new TVKMediaSource(fileDescriptor));
        mPlaybackInfo.clear();
        mPlaybackInfo.lastPosition(mPlaybackParams.startPosition());
        TVKPlayerWrapperNetVideoInfoHelper.dealNetVideoInfoUpdateUrls(mLogger.getTag(), mPlaybackInfo, mPlaybackParams);
        // 初始化上报
        mReportHelper.initReportHelper(mPlaybackParams.userInfo(), mPlaybackParams.videoInfo());
        // 执行下一步准备
        mState.changeState(3);
        // A descriptor has no net video info, so onVideoCGIed receives null.
        mPlayerListener.onVideoCGIED(null);
    }

    /**
     * 重新刷新播放
     */
    @Override
    public void refreshPlayer() {
        // No state check guards this call. The listener first gets info 528, then playback stops
        // and a reopen-level exception runs processReOpenException: suspend state 106 and CGI type
        // 9. That answer replays the source, and handleState sends info 529 once TP is prepared.
        mWrapperListener.onInfo(528, 0, 0, null);
        stopInner();
        processException(new TVKPlayerWrapperException.Builder(mState, "api call refreshPlayer")
                .reopen().build());
    }

    /**
     * 更新播放View
     *
     * @param videoView 播放view
     */
    @Override
    public void updatePlayerVideoView(ITVKVideoViewBase videoView) {
        TVKPlayerVideoView videoViewImpl = null;
        if (invalidCall(3)) {
            processException(buildWarnException("updatePlayerVideoView, error state"));
            return;
        }
        TVKLogHelper.printWrapperApiCall(3);
        // Identity comparison: passing the view already in use changes nothing, including its
        // secure flag and surface.
        if (mPlaybackParams.playerView() == videoView) {
            mLogger.info("updatePlayerVideoView: same view , so return");
            return;
        }
        // A view that is not a TVKPlayerVideoView is handled like null, so the stored views and
        // the render surface are cleared.
        if (videoView instanceof TVKPlayerVideoView) {
            videoViewImpl = (TVKPlayerVideoView) videoView;
            // The new view receives the stored XY offset, so a value from setXYaxis survives a
            // view change.
            videoViewImpl.setXYaxis(mPlaybackParams.viewXYaxis());
        }
        mPlaybackParams.playerView(videoViewImpl);
        mPlaybackParams.videoView(videoViewImpl);
        mPlaybackParams.renderSurface(videoViewImpl, mLooper.getLooper(), mSurfaceCallback);
        // The secure flag is applied again from the current net video info, because the new view
        // has never received it.
        setViewSecureBySShot(mPlaybackInfo.netVideoInfo());
        if (videoViewImpl != null && mPlaybackInfo.mediaInfo() != null) {
            videoViewImpl.setFixedSize(mPlaybackInfo.mediaInfo().videoWidth(),
                    mPlaybackInfo.mediaInfo().videoHeight());
        }

        // Surface priority: a connected video post-processor gets the render surface; otherwise
        // mPlayer gets it if it is ready; a null view clears the player surface. A view whose
        // surface is not ready yet leaves the player alone until handleSurfaceCreate runs.
        if (mTVKVideoPostProcessorWrapper.isVideoProcessorConnected()) {
            mTVKVideoPostProcessorWrapper.setRenderSurface(mPlaybackParams.renderSurface());
        } else if (isPlaybackParamRenderSurfaceReady()) {
            mPlayer.setSurface(mPlaybackParams.renderSurface().getRenderObject());
        } else if (videoViewImpl == null) {
            // view为空时清除播放器Surface
            mPlayer.setSurface(null);
        }
    }

    /**
     * Ready means the render surface exists and reports isSurfaceReady. playVideoWithMediaSource
     * and updatePlayerVideoView both use this to decide whether mPlayer can get the surface now.
     */
    private boolean isPlaybackParamRenderSurfaceReady() {
        return mPlaybackParams.renderSurface() != null
                && mPlaybackParams.renderSurface().isSurfaceReady();
    }

    /**
     * 更新用户信息
     *
     * @param userInfo 用户信息
     */
    @Override
    public void updateUserInfo(TVKUserInfo userInfo) {
        if (invalidCall(4)) {
            processException(buildWarnException("updateUserInfo, error state"));
            return;
        }
        TVKLogHelper.printWrapperApiCall(4);
        // Only stored here; later CGI requests, such as those for definition switches, read it
        // from params.
        mPlaybackParams.userInfo(userInfo);
    }

    /**
     * Called for each audio post-process frame from TP. Without a processor, or while the connect
     * flag is off, the frame is returned unchanged. Otherwise it is converted to the processor's
     * frame type, processed, and converted back.
     */
    private TPPostProcessFrameBuffer handleAudioProcess(TPPostProcessFrameBuffer frameBuffer) {

        if (mAudioFxProcessor == null) {
            return frameBuffer;
        }
        if (mPlaybackInfo.audioProcessConnectStatus()) {
            // A frame with eventFlag 2 makes the processor flush before this frame is converted
            // and processed.
            if (frameBuffer.eventFlag == 2) {
                mAudioFxProcessor.flush();
                mLogger.info("handleAudioProcess, flush end, audioFrameBuffer ptsMs:" + frameBuffer.ptsMs);
            }
            TVKSonaAudioFrame audioFrame = TVKPlayerWrapperPlayerHelper.convertToSonaAudioFrame(frameBuffer);
            TVKSonaAudioFrame audioFrameOut = mAudioFxProcessor.onAudioData(audioFrame);
            frameBuffer = TVKPlayerWrapperPlayerHelper.convertToPostProcessFrame(audioFrameOut);
        }
        return frameBuffer;
    }

    @Override
    public ITVKRichMediaSynchronizer getRichMediaSynchronizer() throws IllegalStateException {
        // Throws until the rich media implementation exists and reports prepared;
        // dealRichMediaInfo creates and prepares it only after a qualifying CGI answer.
        if (mTVKRichMediaSynchronizerImpl == null || !mTVKRichMediaSynchronizerImpl.isHasRichMediaPrepared()) {
            throw new IllegalStateException("rich media processor have not prepare yet");
        }
        return getRichMediaSynchronizerWrapper();
    }

    /**
     * 用户获取音频processor
     *
     * @return ITVKAudioFxProcessor
     */
    @Override
    public ITVKAudioFxProcessor getAudioFxProcessor() {

        // Returns null when the config switch is off or the device model is on the configured
        // blacklist, even though mAudioFxProcessor exists.
        if (!TVKMediaPlayerConfig.PlayerConfig.enable_sona_process.getValue()
                || (TVKCodecUtils.isInListForModelCommon(TVKMediaPlayerConfig.PlayerConfig.sona_process_blacklist.getValue()))) {
            mLogger.info("not support sona audio process and return");
            return null;
        }

        return mAudioFxProcessor;
    }

    /**
     * 用户获取视频processor
     *
     * @return ITVKVideoFxProcessor
     */
    @Override
    public ITVKVideoFxProcessor getVideoFxProcessor() {
        // Returns null if the wrapper holds no processor or the current params and info do not
        // allow post-processing; otherwise the wrapper itself is returned.
        if (mTVKVideoPostProcessorWrapper.getVideoFxProcessor() == null ||
                !mTVKVideoPostProcessorWrapper.isSupportPostProcess(mPlaybackParams, mPlaybackInfo)) {
            mLogger.info("not support monet video process and return");
            return null;
        }
        return mTVKVideoPostProcessorWrapper;
    }


    /**
     * @param processor 后处理器，音频或视频
     */
    @Override
    public void connectPostProcessor(ITVKPostProcessor processor) throws IllegalStateException {
        if (mPlayer == null || processor == null) {
            throw new IllegalStateException("player is null and cannot connect processor, state error");
        }

        // A processor that implements both interfaces connects both the audio and the video paths.
        if (processor instanceof ITVKAudioFxProcessor) {
            mLogger.info("connectPostProcessor  start");
            // Option 505 is set to 1 here and back to 0 in disconnectPostProcessor. The connect
            // flag set next is what handleAudioProcess checks before routing frames.
            TPOptionalParam params = new TPOptionalParam().buildLong(505, 1);
            mPlayer.setPlayerOptionalParam(params);
            mPlaybackInfo.changeAudioProcessConnectStatus(true);
        }

        // Video connects only when post-processing is supported and not already connected, so a
        // second connect is ignored.
        if ((processor instanceof ITVKVideoFxProcessor)
                && mTVKVideoPostProcessorWrapper.isSupportPostProcess(mPlaybackParams, mPlaybackInfo)
                && !mTVKVideoPostProcessorWrapper.isVideoProcessorConnected()) {
            mLogger.info("connectPostProcessor video start");
            mTVKVideoPostProcessorWrapper.connectPlayer(mPlayer, mPlaybackParams.renderSurface());
        }
    }

    /**
     * @param processor 后处理器，音频或视频
     */
    @Override
    public void disconnectPostProcessor(ITVKPostProcessor processor) throws IllegalStateException {
        if (mPlayer == null || processor == null) {
            throw new IllegalStateException("player is null and cannot disconnect processor, state error");
        }

        if (processor instanceof ITVKAudioFxProcessor) {
            // The audio disconnect is skipped when the flag is already off, so option 505 is not
            // reset twice.
            if (mPlaybackInfo.audioProcessConnectStatus()) {
                mLogger.info("disconnectPostProcessor  start");
                TPOptionalParam params = new TPOptionalParam().buildLong(505, 0);
                mPlayer.setPlayerOptionalParam(params);
                mPlaybackInfo.changeAudioProcessConnectStatus(false);
            }
        }
        if (processor instanceof ITVKVideoFxProcessor) {
            if (mTVKVideoPostProcessorWrapper.isVideoProcessorConnected()) {
                mLogger.info("disconnectPostProcessor video start");
                mTVKVideoPostProcessorWrapper.disConnectPlayer(mPlayer, mPlaybackParams.renderSurface());
            }
        }
    }

    @Override
    public void setFlowId(String flowId) {
        // Stored only; it is copied into the request info on the next open or definition switch.
        mPlaybackParams.flowId(flowId);
    }

    /**
     * 设置视频缩放信息
     *
     * @param scaleParam 视频缩放参数
     */
    @Override
    public void setVideoScaleParam(float scaleParam) {
        if (invalidCall(5)) {
            mLogger.info("monet release surface for player");
            processException(buildWarnException("setVideoScaleParam, error state"));
            return;
        }
        TVKLogHelper.printWrapperApiCall(5);
        // The value is kept in params even when no view is attached yet.
        mPlaybackParams.viewScaleParam(scaleParam);
        if (mPlaybackParams.videoView() != null) {
            mPlaybackParams.videoView().setScaleParam(scaleParam);
        }
    }

    /**
     * 设置视频偏移信息,内部实现是依靠view的.所以view为空的时候会设置失败
     *
     * @param xyAxis 参数
     */
    @Override
    public void setXYaxis(int xyAxis) {
        if (invalidCall(5)) {
            processException(buildWarnException("setXYaxis, error state"));
            return;
        }
        TVKLogHelper.printWrapperApiCall(5);
        // Stored first, then read back for the view; updatePlayerVideoView also passes the stored
        // value to any new view.
        mPlaybackParams.viewXYaxis(xyAxis);
        if (mPlaybackParams.videoView() != null) {
            mPlaybackParams.videoView().setXYaxis(mPlaybackParams.viewXYaxis());
        }
    }

    /**
     * 设置倍速
     *
     * @param speedRatio 倍速参数
     */
    @Override
    public void setPlaySpeedRatio(float speedRatio) {
        if (invalidCall(6)) {
            processException(buildWarnException("setPlaySpeedRatio, error state"));
            return;
        }
        TVKLogHelper.printWrapperApiCall(6);
        // Stored so setupPlayerOptionalParams sends the ratio to TP again on every prepare; TP
        // gets the value read back through speedRato().
        mPlaybackParams.speedRatio(speedRatio);
        mPlayer.setPlaySpeedRatio(mPlaybackParams.speedRato());
    }

    @Override
    public void prepare() {
        if (invalidCall(33)) {
            processException(buildWarnException("prepare, error state"));
            return;
        }
        TVKLogHelper.printWrapperApiCall(33);
        // Normally runs after onVideoCGIed; it plays the media source that the open path or the
        // CGI answer placed in mPlaybackInfo.
        playVideoWithMediaSource();
    }

    /**
     * 开始播放
     */
    @Override
    public void start() {
        // Start is refused during a reopen definition switch (suspend 102) and an error retry
        // (suspend 104). After a retry or reopen, handleState calls startInner itself when the
        // earlier state was 5 or 6.
        if (mState.suspendIs(102)) {
            processException(buildWarnException("start, error state"));
            return;
        }
        if (mState.suspendIs(104)) {
            processException(buildWarnException("start, error state"));
            return;
        }
        if (invalidCall(7)) {
            processException(buildWarnException("start, error state"));
            return;
        }
        TVKLogHelper.printWrapperApiCall(7);
        startInner();
    }

    /**
     * 暂停播放
     */
    @Override
    public void pause() {
        if (invalidCall(8)) {
            processException(buildWarnException("pause, error state"));
            return;
        }
        TVKLogHelper.printWrapperApiCall(8);
        pauseInner();
    }

    /**
     * 停止播放
     */
    @Override
    public void stop() {
        if (invalidCall(9)) {
            processException(buildWarnException("stop, error state"));
            return;
        }
        TVKLogHelper.printWrapperApiCall(9);
        // State 9 is set before teardown and 10 after it, so callbacks arriving during teardown
        // are checked against 9.
        mState.changeState(9);
        try {
            // The rich media synchronizer is only reset here; releaseInner resets it and also
            // releases it.
            if (mTVKRichMediaSynchronizerImpl != null) {
                mTVKRichMediaSynchronizerImpl.reset();
            }
        } catch (IllegalStateException e) {
            mLogger.printException(e);
        }
        stopInner();
        mTVKVideoPostProcessorWrapper.destroy();
        // 释放残留的后处理引用和状态
        mPlaybackInfo.changeAudioProcessConnectStatus(false);
        // clear(1) is the partial clear used on stop; processErrorException uses the argument-less
        // clear.
        mPlaybackParams.clear(1);
        mState.changeState(10);
        // The suspend state returns to 100 and the surface-destroyed flag 1001 is removed, so the
        // next start does not send option 501.
        mState.changeSuspendState(100);
        mState.removeExtraState(1001);
        mCustomSurface = null;
    }

    /**
     * Deselecting is queued as a type 2 switch task keyed by the fixed name
     * tvk_original_subtitle_track_name. The player sends the task id back in message 130, which
     * handlePlayerSelectTrack matches.
     */
    private void deselectSubtitle(TVKTrackInfo subtitleTrackInfo) {
        mPlaybackInfo.requestInfo().extraString("tvk_original_subtitle_track_name");
        TVKPlayerWrapperSwitchModel.Ret retInfo = mSwitcher.driveAddOneNewTask(2, mPlaybackInfo.requestInfo());
        int subtitleId = TVKPlayerWrapperPlayerHelper.getPlayerSelectedSubTitleTrackId(mPlayer.getTrackInfo());
        // retCode 1 means the switcher already holds a matching task, so nothing is sent to TP.
        if (retInfo.retCode == 1) {
            processException(buildWarnException("switch subtitle track model : add task when select, but duplicate , subtitle name :" + retInfo.retInfo.extraString()));
            return;
        }
        // -1 means TP reports no selected subtitle; the task is failed at once so it does not stay
        // in the switcher.
        if (subtitleId == -1) {
            processException(buildWarnException("switch subtitle , deselect , but no selected track in player "));
            mSwitcher.driveTaskWhenPlayerFailed(2, retInfo.taskId);
            return;
        }
        // Info 128 carries an empty name for a deselect, while selectSubtitle sends the target
        // name.
        mWrapperListener.onInfo(128, 0, 0, "");
        mPlayer.deselectTrack(subtitleId, retInfo.taskId);
    }

    /**
     * The TP track id is looked up by name before the task is queued, so a name unknown to TP
     * still gets a task, which is then failed with info 129.
     */
    private void selectSubtitle(TVKTrackInfo mediaTrackInfo) {
        String name = mediaTrackInfo.name;
        int subtitleId = TVKPlayerWrapperPlayerHelper.getSubtitleTrackIdByName(name, mPlayer.getTrackInfo());
        mPlaybackInfo.requestInfo().extraString(name);
        TVKPlayerWrapperSwitchModel.Ret retInfo = mSwitcher.driveAddOneNewTask(2, mPlaybackInfo.requestInfo());
        if (retInfo.retCode == 1) {
            processException(buildWarnException("switch subtitle track model : add task when select, but duplicate , subtitle name :" + retInfo.retInfo.extraString()));
            return;
        }
        // Once a task is added, info 128 goes out before the id check, so on failure the listener
        // sees 128 followed by 129 with the same name.
        mWrapperListener.onInfo(128, 0, 0, name);
        if (subtitleId == -1) {
            processException(buildWarnException("switch subtitle , but player track id -1, failed "));
            mSwitcher.driveTaskWhenPlayerFailed(2, retInfo.taskId);
            mWrapperListener.onInfo(129, 0, 0, name);
            return;
        }
        mPlayer.selectTrack(subtitleId, retInfo.taskId);

    }

    /**
     * 切换音轨
     *
     * @param audioTrackInfo 音轨数据
     * @param isRestoreMode  模式
     */
    private void selectAudioTrack(TVKTrackInfo audioTrackInfo, boolean isRestoreMode) throws TVKPlayerWrapperException {
        if (invalidCall(12)) {
            processException(new TVKPlayerWrapperException
                    .Builder(mState, "switch audio track, but state is error : " + mState)
                    .fatal()
                    .errorModel(200)
                    .errorCode(111003)
                    .build()
            );
            return;
        }
        // Multi audio-track support is a config switch; when it is off the call is fatal.
        if (!TVKMediaPlayerConfig.PlayerConfig.is_support_mutli_audiotrack.getValue()) {
            processException(new TVKPlayerWrapperException.Builder(mState, "state error, not support multi audioTrack")
                    .fatal()
                    .errorModel(200)
                    .errorCode(111002)
                    .build()
            );
            return;
        }
        // Suspend 103 marks an audio switch in progress. stopInner and the failure paths in
        // selectAudioTrack(TVKRequestInfo) reset it to 100.
        mState.changeSuspendState(103);
        String audioTrackName = audioTrackInfo.name;
        // The cast assumes an audio track; selectTrack and setupPresetMediaTrack call this only
        // for trackType 2.
        TVKNetVideoInfo.AudioTrackInfo track = ((TVKTrackInfoWithAudio) audioTrackInfo).audioTrack;
        // A built-in track without a play URL needs a fresh CGI request (type 3) carrying the
        // track name. An external track, or one whose URL is already known, is selected straight
        // away.
        if (((TVKTrackInfoWithAudio) audioTrackInfo).sourceType != TVKTrackInfoWithAudio.EXTERNAL_AUDIOTRACK && (track == null || TextUtils.isEmpty(track.getAudioPlayUrl()))) {
            //普通内封音轨，需要重新请求视频信息
            mPlaybackInfo.requestInfo().audioTrack(audioTrackName);
            mPlaybackInfo.lastPosition(mPlayer.getCurrentPositionMs());

            // Task type 1 is the audio switch. Its id is stored in extraInt, so the type 3 answer
            // reaches selectAudioTrack(TVKRequestInfo) holding the same task.
            TVKPlayerWrapperSwitchModel.Ret retInfo = mSwitcher.driveAddOneNewTask(1, mPlaybackInfo.requestInfo());
            if (retInfo.retCode == 0) {
                notifyAudioTrackInfoEvent(524, audioTrackName);
                mPlaybackInfo.requestInfo().extraInt(retInfo.taskId);
                mWrapperCGI.request(3, TVKPlayerWrapperPlayerHelper.convertCGIRequestParams(mPlaybackParams, mPlaybackInfo));
            } else if (retInfo.retCode == 1) {
                processException(buildWarnException("switch audio track model : add task, but duplicate, no re video info"));
            }
        } else {
            //外挂音轨或已有播放地址的音轨直接切换
            long taskId = -1;
            // In restore mode, used when re-selecting during prepare, no 524 event is sent and
            // taskId stays -1, which makes the inner selectAudioTrack add its own task. Otherwise
            // the event is sent and taskId is 9999.
            if (!isRestoreMode) {
                notifyAudioTrackInfoEvent(524, audioTrackName);
                taskId = 9999;
            }
            mPlaybackInfo.requestInfo().extraInt(taskId);
            mPlaybackInfo.requestInfo().audioTrack(audioTrackName);
            mPlaybackInfo.lastPosition(mPlayer.getCurrentPositionMs());
            selectAudioTrack(mPlaybackInfo.requestInfo());
        }
    }

    /**
     * Shared end of both audio paths: the CGI-answer path passes the request with its task id, and
     * the direct path passes 9999 or -1. It validates the track, moves the task to video-info
     * success, and then selects the track in TP, adding the external source first if TP does not
     * list it yet.
     */
    private void selectAudioTrack(TVKRequestInfo requestInfo) throws TVKPlayerWrapperException {
        long taskId = requestInfo.extraInt();
        String audioTrackName = requestInfo.audioTrack();
        TVKTrackInfo trackInfo = findTrack(2, audioTrackName);
        TVKNetVideoInfo.AudioTrackInfo track = null;
        if (trackInfo != null) {
            track = ((TVKTrackInfoWithAudio) trackInfo).audioTrack;
        }
        if (isInvalidParamsForSelectAudioTrack(audioTrackName, track, requestInfo)) {
            return;
        }
        // -1 means no task exists yet (restore mode), so one is added here.
        if (taskId == -1) {
            TVKPlayerWrapperSwitchModel.Ret retInfo = mSwitcher.driveAddOneNewTask(1, requestInfo);
            taskId = retInfo.taskId;
            if (retInfo.retCode == 1) {
                processException(buildWarnException("switch audio track model : add task when select, but duplicate , track name :" + requestInfo.audioTrack()));
                return;
            }
        }
        // retCode 2 (no such task) resets the suspend state; retCode 3 (not the latest task)
        // leaves it set for the newer task to finish.
        TVKPlayerWrapperSwitchModel.Ret retInfo = mSwitcher.driveTaskWhenVideoInfoSuccess(1, taskId);
        if (retInfo.retCode == 2) {
            processException(buildWarnException("switch audio track model : video info suc,but non_existent_task"));
            mState.changeSuspendState(100);
            return;
        }
        if (retInfo.retCode == 3) {
            processException(buildWarnException("switch audio track model : video info suc,but not_latest_task"));
            return;
        }

        // Looks the id up by name in TP's current track list; -1 means TP does not know the track
        // yet.
        int id = TVKPlayerWrapperPlayerHelper.getAudioTrackIdByName(audioTrackName, mPlayer.getTrackInfo());
        if (id != -1) {
            notifyAudioTrackInfoEvent(525, audioTrackName);
            mPlayer.selectTrack(id, taskId);
        } else {
            // An external track is added to TP with its URL and key id and then looked up again.
            // If it still has no id, the task is failed and the suspend state reset.
            if (track != null) {
                String[] urlArray = new String[]{track.getAudioPlayUrl()};
                TPDownloadParamData tpDownloadParamData = new TPDownloadParamData();
                tpDownloadParamData.setAudioTrackKeyId(track.getKeyId());
                mPlayer.addAudioTrackSource(urlArray, audioTrackName, tpDownloadParamData);
            }
            id = TVKPlayerWrapperPlayerHelper.getAudioTrackIdByName(audioTrackName, mPlayer.getTrackInfo());
            if (id == -1) {
                processException(buildWarnException("select audio track, but track id -1, failed ."));
                mState.changeSuspendState(100);
                mSwitcher.driveTaskWhenPlayerFailed(1, taskId);
                return;
            }
            notifyAudioTrackInfoEvent(525, audioTrackName);
            mPlayer.selectTrack(id, taskId);
        }
    }

    /**
     * Only the wrapped original track name may come without track info; any other name needs track
     * info with a non-empty play URL. On either failure the task in requestInfo.extraInt() is
     * marked as a video-info failure and the suspend state reset.
     */
    private boolean isInvalidParamsForSelectAudioTrack(String audioTrackName, TVKNetVideoInfo.AudioTrackInfo track, TVKRequestInfo requestInfo) {
        if (!TVKPlayerWrapperPlayerHelper.isWrappedOriginalAudioTrackName(audioTrackName) && track == null) {
            processException(buildWarnException("select audio track, but audio track info is null ."));
            mState.changeSuspendState(100);
            mSwitcher.driveTaskWhenVideoInfoFailed(1, requestInfo.extraInt());
            return true;
        }
        if (!TVKPlayerWrapperPlayerHelper.isWrappedOriginalAudioTrackName(audioTrackName)
                && track != null
                && TextUtils.isEmpty(track.getAudioPlayUrl())) {
            processException(buildWarnException("select audio track, new track, audio track play url null ."));
            mState.changeSuspendState(100);
            mSwitcher.driveTaskWhenVideoInfoFailed(1, requestInfo.extraInt());
            return true;
        }
        return false;
    }

    /**
     * Clears isSelected on every track of the given type in the wrapper's list, so at most one per
     * type is marked before selectTrack marks the new one.
     */
    private void removeLastSelectTrack(int type) {
        for (TVKTrackInfo trackInfo : mPlaybackInfo.getTrackInfoList()) {
            if (trackInfo.trackType == type && trackInfo.isSelected) {
                trackInfo.isSelected = false;
            }
        }
    }

    /**
     * 添加媒体轨道
     */
    @Override
    public void addTrackInfo(TVKTrackInfo trackInfo) {
        if (invalidCall(35)) {
            processException(buildWarnException("addTrackInfo, error state"));
            return;
        }
        TVKLogHelper.printWrapperApiCall(35);
        // Added tracks reach TP only when the next prepare runs setupAddMediaTrack.
        mPlaybackInfo.addTrackInfo(trackInfo);
    }

    /**
     * 获取媒体轨道列表
     */
    @Override
    public TVKTrackInfo[] getTrackInfo() {
        if (invalidCall(36)) {
            processException(buildWarnException("addTrackInfo, error state"));
            return new TVKTrackInfo[0];
        }
        // toArray builds a new array, but the TVKTrackInfo objects in it are the ones the wrapper
        // keeps. Its order is the index order used by selectTrack and deselectTrack.
        TVKTrackInfo[] trackinfos = mPlaybackInfo.getTrackInfoList().toArray(new TVKTrackInfo[0]);
        return trackinfos == null ? new TVKTrackInfo[0] : trackinfos;
    }

    /**
     * 选择媒体轨道
     *
     * @param index 下标
     */
    @Override
    public void selectTrack(int index) {
        if (invalidCall(37)) {
            processException(buildWarnException("selectTrack, error state"));
            return;
        }
        // Indexes refer to the order of mPlaybackInfo's track list, which is also the order
        // getTrackInfo returns.
        TVKTrackInfo[] trackinfos = mPlaybackInfo.getTrackInfoList().toArray(new TVKTrackInfo[0]);
        if (index >= trackinfos.length || index < 0) {
            processException(buildWarnException("selectTrack, index out of range."));
            return;
        }
        TVKLogHelper.printWrapperApiCall(37);
        if (trackinfos[index].isSelected) {
            mLogger.info("the media track has been selected.");
            return;
        }
        // The flag is set before the switch is attempted, so getSelectedTrack reports the new
        // track right away.
        if (trackinfos[index].trackType == 3) {
            removeLastSelectTrack(3);
            trackinfos[index].isSelected = true;
            selectSubtitle(trackinfos[index]);
        } else if (trackinfos[index].trackType == 2) {
            removeLastSelectTrack(2);
            trackinfos[index].isSelected = true;
            selectAudioTrack(trackinfos[index], false);
        } else {
            mLogger.info("the media track not supported.");
        }
    }

    /**
     * 取消选择媒体轨道
     *
     * @param index 下标
     */
    @Override
    public void deselectTrack(int index) {
        if (invalidCall(39)) {
            processException(buildWarnException("deselectTrack, error state"));
            return;
        }
        TVKTrackInfo[] infos = mPlaybackInfo.getTrackInfoList().toArray(new TVKTrackInfo[0]);
        if (index >= infos.length || index < 0) {
            processException(buildWarnException("selectTrack, index out of range."));
            return;
        }
        TVKLogHelper.printWrapperApiCall(39);
        if (!infos[index].isSelected) {
            mLogger.info("the media track has been deselected.");
            return;
        }
        // Only subtitles can be deselected; audio and other tracks are logged and stay selected.
        if (infos[index].trackType == 3) {
            infos[index].isSelected = false;
            deselectSubtitle(infos[index]);
        } else {
            mLogger.info("the media track not supported.");
        }
    }

    /**
     * 获取指定类型当前选中的轨道下标
     *
     * @param trackType 多媒体类型
     * @return 轨道下标，未选中返回-1
     */
    @Override
    public int getSelectedTrack(int trackType) {
        if (invalidCall(38)) {
            processException(buildWarnException("selectTrack, error state"));
            return -1;
        }
        // Returns the first selected match. For example, with tracks [audio, subtitle (selected),
        // subtitle], getSelectedTrack(3) returns 1.
        TVKTrackInfo[] infos = mPlaybackInfo.getTrackInfoList().toArray(new TVKTrackInfo[0]);
        for (int i = 0; i < infos.length; i++) {
            if (infos[i].trackType == trackType && infos[i].isSelected) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 切换清晰度
     * <p>
     * 重开模式下会停止当前播放并重新请求视频信息，否则添加切换任务后请求视频信息并由播放器无缝切换
     *
     * @param userInfo           用户信息
     * @param playerVideoInfo         视频信息实体类
     * @param playerDefinition         清晰度文本
     * @param isSwitchDefinitionReopen 是否是重新打开方式切换清晰度
     */
    private void switchDefinition(TVKUserInfo userInfo, TVKPlayerVideoInfo playerVideoInfo, String playerDefinition, boolean isSwitchDefinitionReopen) throws TVKPlayerWrapperException {
        if (invalidCall(11)) {
            processException(new TVKPlayerWrapperException
                    .Builder(mState, "switch definition, but state is error : " + mState)
                    .fatal().errorModel(200)
                    .errorCode(111003)
                    .build()
            );
            return;
        }
        if (playerVideoInfo == null) {
            processException(new TVKPlayerWrapperException
                    .Builder(mState, "switch definition, but play video info is null")
                    .fatal().errorModel(200)
                    .errorCode(111002)
                    .build()
            );
            return;
        }
        // A switch needs a stored net video info from an earlier answer; without one it is fatal.
        if (mPlaybackInfo.netVideoInfo() == null) {
            processException(new TVKPlayerWrapperException
                    .Builder(mState, "switch definition, but state error, net video info null")
                    .fatal().errorModel(200)
                    .errorCode(111003)
                    .build()
            );
            return;
        }
        mLogger.info((isSwitchDefinitionReopen ? "reopen" : "") + " switch definition to " + playerDefinition);
        // 保存参数
        mPlaybackParams.userInfo(userInfo);
        mPlaybackParams.videoInfo(playerVideoInfo);
        mPlaybackParams.definition(playerDefinition);
        // 复制参数为cgi数据
        mPlaybackInfo.requestInfo().flowId(mPlaybackParams.flowId());
        mPlaybackInfo.requestInfo().definition(mPlaybackParams.definition());
        // 请求
        if (isSwitchDefinitionReopen) {
            mState.changeSuspendState(102);
            // 通知开始切换清晰度
            notifyDefinitionEvent(522, 2);
            stopInner();
            sendCGIRequest(2);
        } else {
            // Seamless: suspend 101 and a type 0 switch task whose id goes into the request. The
            // type 1 answer is matched to that task in handleOnVideoInfoForSwitchDefinition, TP
            // switches in place, and it replies with message 111.
            mState.changeSuspendState(101);
            TVKPlayerWrapperSwitchModel.Ret ret = mSwitcher.driveAddOneNewTask(0, mPlaybackInfo.requestInfo());
            if (ret.retCode == 0) {
                notifyDefinitionEvent(522, 1);
                mPlaybackInfo.requestInfo().extraInt(ret.taskId);
                sendCGIRequest(1);
            } else if (ret.retCode == 1) {
                // A duplicate task still sends 522, so the caller sees a start event, but no new
                // request goes out.
                processException(buildWarnException("switch definition : add task, but duplicate, no re video info"));
                notifyDefinitionEvent(522, 1);
            }
        }
    }

    /**
     * 切换清晰度
     *
     * @param playerDefinition 清晰度
     */
    @Override
    public void switchDefinition(String playerDefinition) throws IllegalStateException, IllegalArgumentException {
        if (invalidCall(11)) {
            processException(buildWarnException("switchDefinition, error state"));
            return;
        }
        if (playerDefinition == null) {
            processException(buildWarnException("switchDefinition, definition null"));
            return;
        }
        // Goes through the public three-argument overload, so the state and null checks run a
        // second time.
        switchDefinition(mPlaybackParams.userInfo(), mPlaybackParams.videoInfo(), playerDefinition);
    }

    /**
     * 切换清晰度
     *
     * @param userInfo         用户信息
     * @param videoInfo        视频信息
     * @param playerDefinition 清晰度
     */
    @Override
    public void switchDefinition(TVKUserInfo userInfo, TVKPlayerVideoInfo videoInfo, String playerDefinition) {
        if (invalidCall(11)) {
            processException(buildWarnException("switchDefinition, error state"));
            return;
        }
        if (playerDefinition == null) {
            processException(buildWarnException("switchDefinition, definition null"));
            return;
        }
        // A null user or video info falls back to the stored one.
        userInfo = userInfo == null ? mPlaybackParams.userInfo() : userInfo;
        videoInfo = videoInfo == null ? mPlaybackParams.videoInfo() : videoInfo;
        TVKLogHelper.printWrapperApiCall(11);
        switchDefinition(userInfo, videoInfo, playerDefinition, false);
    }

    @Override
    public void switchDefinitionWithReopen(TVKUserInfo userInfo, TVKPlayerVideoInfo videoInfo, String playerDefinition) throws IllegalStateException, IllegalArgumentException {
        if (invalidCall(11)) {
            processException(buildWarnException("switchDefinition, error state"));
            return;
        }
        if (playerDefinition == null) {
            processException(buildWarnException("switchDefinition, definition null"));
            return;
        }
        // A connected video post-processor is torn down before a reopen switch; the next prepare
        // connects it again if isNeedEnablePostProcess says so.
        if (mTVKVideoPostProcessorWrapper.isVideoProcessorConnected()) {
            TVKLogUtil.i("TPMonetPlayerProcess", "reopen player, stop monet");
            mTVKVideoPostProcessorWrapper.destroy();
        }
        userInfo = userInfo == null ? mPlaybackParams.userInfo() : userInfo;
        videoInfo = videoInfo == null ? mPlaybackParams.videoInfo() : videoInfo;
        TVKLogHelper.printWrapperApiCall(11);
        switchDefinition(userInfo, videoInfo, playerDefinition, true);
    }

    /**
     * 释放播放器资源
     */
    @Override
    public void release() {
        if (invalidCall(13)) {
            processException(buildWarnException("release, error state"));
            return;
        }
        TVKLogHelper.printWrapperApiCall(13);
        releaseInner();
    }

    /**
     * 跳转播放位置
     *
     * @param msec 毫秒
     */
    @Override
    public void seekTo(int msec) {
        if (invalidCall(14)) {
            processException(buildWarnException("seekTo, error state"));
            return;
        }
        // Before state 5 the target is also saved. onPrepared replays it with the same mode only
        // if it is above 0, so a seek to 0 before prepare is not replayed.
        if (mState.less(5)) {
            mPlaybackInfo.seekPosWhenPrepared(msec);
            mPlaybackInfo.seekModWhenPrepared(0);
        }
        TVKLogHelper.printWrapperApiCall(14);
        // The seek is still sent to TP right away, whatever the state.
        seekToInner(msec, 0);
    }

    /**
     * 精确跳转播放位置
     *
     * @param msec 毫秒
     */
    @Override
    public void seekToAccuratePos(int msec) {
        if (invalidCall(14)) {
            processException(buildWarnException("seekToAccuratePos, error state"));
            return;
        }
        if (mState.less(5)) {
            mPlaybackInfo.seekPosWhenPrepared(msec);
            // Mode 3 is saved for replay in onPrepared the same way mode 0 is in seekTo.
            mPlaybackInfo.seekModWhenPrepared(3);
        }
        TVKLogHelper.printWrapperApiCall(14);
        seekToInner(msec, 3);
    }

    /**
     * 快速精确跳转播放位置，当前不支持
     *
     * @param msec 毫秒
     */
    @Override
    public void seekToAccuratePosFast(int msec) {
        if (invalidCall(14)) {
            processException(buildWarnException("seekToAccuratePosFast, error state"));
            return;
        }
        // This always ends as fatal: debug builds throw, and other builds go through
        // processErrorException, which stops playback and reports onError.
        processException(new TVKPlayerWrapperException.Builder(mState, "seekToAccuratePosFast, unsupported api now")
                .fatal().build());
    }

    @Override
    public void seekForLive(long deviceTimeMs) {
        if (invalidCall(34)) {
            processException(buildWarnException("seekForLive, error state"));
            return;
        }
        // 0 is refused, while -1 is accepted and has its own branches in seekForLiveInner.
        if (deviceTimeMs == 0) {
            processException(buildWarnException("seekForLive, position error"));
            return;
        }
        // Logged as call type 14, although the state check above used 34.
        TVKLogHelper.printWrapperApiCall(14);
        seekForLiveInner(deviceTimeMs);
    }

    /**
     * 设置是否播放时静音
     *
     * @param isOutputMute true，不播放声音，静音，false播放声音
     * @return 是否设置成功
     */
    @Override
    public boolean setOutputMute(boolean isOutputMute) {
        if (invalidCall(15)) {
            processException(buildWarnException("setOutputMute, error state"));
            return false;
        }
        TVKLogHelper.printWrapperApiCall(15);
        // Kept in params so setupPlayerOptionalParams applies it again after each TP reset on
        // prepare.
        mPlaybackParams.outputMute(isOutputMute);
        mPlayer.setOutputMute(mPlaybackParams.isOutputMute());
        return true;
    }

    /**
     * 获取是否播放时静音
     */
    @Override
    public boolean getOutputMute() {
        if (invalidCall(25)) {
            processException(buildWarnException("getOutputMute, error state"));
            return false;
        }
        return mPlaybackParams.isOutputMute();
    }

    /**
     * 设置单视频循环播放
     *
     * @param isLoop 是否循环
     */
    @Override
    public void setLoopback(boolean isLoop) {
        if (invalidCall(16)) {
            processException(buildWarnException("setLoopback, error state"));
            return;
        }
        TVKLogHelper.printWrapperApiCall(16);
        mPlaybackParams.loopback(isLoop);
        // The loop end is duration minus skip-end; for example, duration 600000 ms and skip-end
        // 30000 ms loop up to 570000 ms. The duration stored now is used, and onPrepared sets the
        // range again from the prepared duration.
        mPlayer.setLoopback(isLoop, mPlaybackParams.startPosition(),
                mPlaybackInfo.mediaInfo().duration() - mPlaybackParams.skipEndPosition());
    }

    /**
     * 设置单视频循环播放
     *
     * @param isLoop            是否循环
     * @param startPositionMs  开始时间
     * @param skipEndPositionMs 结束时间
     */
    @Override
    public void setLoopback(boolean isLoop, long startPositionMs, long skipEndPositionMs) {
        if (invalidCall(16)) {
            processException(buildWarnException("setLoopback, error state"));
            return;
        }
        TVKLogHelper.printWrapperApiCall(16);
        // Only the flag is stored. The explicit range goes straight to TP, and a later prepare or
        // onPrepared recomputes the range from startPosition and duration minus skip-end.
        mPlaybackParams.loopback(isLoop);
        mPlayer.setLoopback(isLoop, startPositionMs, skipEndPositionMs);
    }

    /**
     * 判断是否是单视频循环播放
     *
     * @return 是或者否
     */
    @Override
    public boolean isLoopBack() {
        if (invalidCall(25)) {
            processException(buildWarnException("isLoopBack, error state"));
            return false;
        }
        return mPlaybackParams.isLoopback();
    }

    /**
     * 设置音频增益
     *
     * @param gain 音频增益
     */
    @Override
    public void setAudioGainRatio(float gain) {
        if (invalidCall(17)) {
            processException(buildWarnException("setAudioGainRatio, error state"));
            return;
        }
        // Stored so each prepare applies the gain again after TP is reset.
        mPlaybackParams.audioGainRatio(gain);
        mPlayer.setAudioGainRatio(gain);
    }

    @Override
    public int captureImageInTime(int width, int height) throws IllegalStateException, IllegalArgumentException {
        // Capture is refused while suspend 102, 105 or 104 is set, the values used by a reopen
        // switch, a live seek and an error retry.
        if (mState.suspendIs(102, 105, 104)) {
            processException(buildWarnException("captureImageInTime, error state"));
            return -1;
        }
        if (invalidCall(31)) {
            processException(buildWarnException("captureImageInTime, error state"));
            return -1;
        }
        // Width and height of 0 pass this check; only negative values are refused.
        if (width < 0 || height < 0) {
            processException(buildWarnException("captureImageInTime, width, height less 0"));
            return -1;
        }
        TPCaptureParams tpCaptureParams = new TPCaptureParams();
        tpCaptureParams.width = width;
        tpCaptureParams.height = height;
        tpCaptureParams.format = 37;
        long before = 0;
        // Tolerances come from config and only positive values are used; zero or negative config
        // values leave them at 0.
        if (TVKMediaPlayerConfig.PlayerConfig.post_seek_tolerance_before.getValue() > 0) {
            before = TVKMediaPlayerConfig.PlayerConfig.post_seek_tolerance_before.getValue();
        }
        long after = 0;
        if (TVKMediaPlayerConfig.PlayerConfig.post_seek_tolerance_after.getValue() > 0) {
            after = TVKMediaPlayerConfig.PlayerConfig.post_seek_tolerance_after.getValue();
        }
        tpCaptureParams.requestedTimeMsToleranceBefore = before;
        tpCaptureParams.requestedTimeMsToleranceAfter = after;

        mPlayer.captureVideo(tpCaptureParams);
        // 0 means only that the request was sent; the image or the error arrives later through
        // onCaptureVideoSuccess or onCaptureVideoFailed.
        return 0;
    }

    /**
     * 暂停下载
     */
    @Override
    public void pauseDownload() {
        if (invalidCall(18)) {
            processException(buildWarnException("pauseDownload, error state"));
            return;
        }
        mPlayer.pauseDownload();
    }

    /**
     * 恢复下载
     */
    @Override
    public void resumeDownload() {
        if (invalidCall(19)) {
            processException(new TVKPlayerWrapperException
                    .Builder(mState, "resumeDownload, error state")
                    .logLevel(3).warn()
                    .build()
            );
            return;
        }
        mPlayer.resumeDownload();
    }

    /**
     * 获取缓冲百分比
     *
     * @return int 缓冲百分比，单位%
     */
    @Override
    public int getBufferPercent() {
        if (invalidCall(20)) {
            processException(new TVKPlayerWrapperException
                    .Builder(mState, "getBufferPercent, error state")
                    .logLevel(3).warn()
                    .build()
            );
            return 0;
        }
        // The value is kept up to date by handleDownloadProgress from TP download-progress
        // messages.
        return mPlaybackInfo.getBufferPercent();
    }

    /**
     * 获取视频总时长，单位毫秒，若播放器还没有获取到该值，则返回0
     *
     * @return long 视频总时长，单位毫秒
     */
    @Override
    public long getDuration() {
        if (invalidCall(21)) {
            processException(new TVKPlayerWrapperException
                    .Builder(mState, "getDurationMs, error state")
                    .logLevel(3).warn()
                    .build()
            );
            return 0;
        }
        return mPlaybackInfo.mediaInfo().duration();
    }

    /**
     * 获取加载速度,单位为kb/s
     *
     * @return int 加载速度
     */
    @Override
    public int getDownloadSpeed(int mode) {
        if (invalidCall(22)) {
            // Unlike the other getters, a wrong state throws here instead of logging a warning.
            throw new IllegalStateException("getDownloadSpeed, error state :" + mState);
        }
        return mPlaybackInfo.getDownloadSpeedKBps();
    }

    /**
     * 获取当前播放位置，单位毫秒
     *
     * @return long 当前播放位置，单位毫秒
     */
    @Override
    public long getCurrentPosition() {
        if (invalidCall(23)) {
            processException(new TVKPlayerWrapperException
                    .Builder(mState, "getCurrentPosition, error state")
                    .logLevel(3).warn()
                    .build()
            );
            return 0;
        }
        // During a reopen switch, retry or live seek the stored last position is returned without
        // asking TP.
        if (mState.suspendIs(102)) {
            return mPlaybackInfo.lastPosition();
        }
        if (mState.suspendIs(104)) {
            return mPlaybackInfo.lastPosition();
        }
        if (mState.suspendIs(105)) {
            return mPlaybackInfo.lastPosition();
        }
        // TP is asked only in states 6 and 7. In other states the stored value is returned, such
        // as the start position or the position saved by stopInner.
        if (mState.is(6, 7)) {
            mPlaybackInfo.lastPosition(mPlayer.getCurrentPositionMs());
        }
        // The position is checked against the preview limit. A timeout raises error type 111012,
        // which processErrorException turns into onPermissionTimeout after stopping playback; the
        // position is still returned.
        if (TVKPlayerWrapperPlayerHelper.permissionTimeoutByPos(mPlaybackInfo, mPlaybackInfo.lastPosition())) {
            processException(new TVKPlayerWrapperException
                    .Builder(mState.copy(), "player position [preview permission timeout] error")
                    .errorType(111012)
                    .errorCode(111012)
                    .errorModel(200)
                    .error()
                    .build()
            );
            return mPlaybackInfo.lastPosition();
        }
        return mPlaybackInfo.lastPosition();
    }

    /**
     * 获取视频显示宽
     *
     * @return int 视频显示宽
     */
    @Override
    public int getVideoWidth() {
        if (invalidCall(24)) {
            processException(buildWarnException("getVideoWidth, error state"));
            return 0;
        }
        return mPlaybackInfo.mediaInfo().videoWidth();
    }

    /**
     * 获取视频显示高
     *
     * @return int 视频显示高
     */
    @Override
    public int getVideoHeight() {
        if (invalidCall(24)) {
            processException(buildWarnException("getVideoHeight, error state"));
            return 0;
        }
        return mPlaybackInfo.mediaInfo().videoHeight();
    }

    @Override
    public int getVideoRotation() {
        if (invalidCall(24)) {
            processException(buildWarnException("getVideoRotation, error state"));
            return 0;
        }
        return mPlaybackInfo.mediaInfo().videoRotation();
    }

    @Override
    public long getPlayedTime() {
        if (invalidCall(26)) {
            processException(buildWarnException("getPlayedTime, error state"));
            return 0;
        }
        return mPlaybackInfo.playedTime();
    }

    @Override
    public TVKNetVideoInfo getCurNetVideoInfo() {
        if (invalidCall(27)) {
            processException(buildWarnException("getCurNetVideoInfo, error state"));
            return null;
        }
        return mPlaybackInfo.netVideoInfo();
    }

    /**
     * 判断播放器当前播放状态是否是在播放中
     *
     * @return boolean 是否在播放中
     */
    @Override
    public boolean isPlaying() {
        if (invalidCall(28)) {
            processException(new TVKPlayerWrapperException
                    .Builder(mState, "isPlaying, error state")
                    .logLevel(3).warn()
                    .build()
            );
            return false;
        }
        // Reflects the wrapper's own state rather than a query to TP.
        return mState.is(6);
    }

    /**
     * 判断播放器当前播放状态是否是暂停中
     *
     * @return boolean 是否暂停中
     */
    @Override
    public boolean isPausing() {
        if (invalidCall(28)) {
            processException(new TVKPlayerWrapperException
                    .Builder(mState, "isPausing, error state")
                    .logLevel(3).warn()
                    .build()
            );
            return false;
        }
        return mState.is(7);
    }

    @Override
    public String getStreamDumpInfo() {
        if (invalidCall(24)) {
            processException(buildWarnException("getStreamDumpInfo, error state"));
            return null;
        }
        return mPlaybackInfo.mediaInfo().mediaInfoStr();
    }

    @Override
    public void onRealTimeInfoChange(int type, Object value) throws IllegalArgumentException {
        if (invalidCall(32)) {
            processException(new TVKPlayerWrapperException
                    .Builder(mState, "onRealTimeInfoChange, error state")
                    .logLevel(3).warn()
                    .build()
            );
            return;
        }
        handleRealTimeInfoMsg(type, value);
    }

    /**
     * Dispatches real-time info by type: 1 toggles the proxy's active flag, 6 updates skip-end,
     * and 10 toggles background play. A value of the wrong type only logs, an integer other than 0
     * or 1 for type 1 is ignored without a log, and unknown types are ignored.
     */
    private void handleRealTimeInfoMsg(int type, Object value) {
        switch (type) {
            case 1:
                if (value instanceof Integer) {
                    int isPreload = (int) value;
                    if (isPreload == 0) {
                        mLogger.info("real time info : PLAYER_REALTIME_INFO_TYPE_IS_PRELOAD , value : active");
                        mPlayerProxy.setIsActive(true);
                    } else if (isPreload == 1) {
                        mLogger.info("real time info : PLAYER_REALTIME_INFO_TYPE_IS_PRELOAD , value : non-active");
                        mPlayerProxy.setIsActive(false);
                    }
                    break;
                }
                mLogger.info("real time info : PLAYER_REALTIME_INFO_TYPE_IS_PRELOAD , value invalid ");
                break;
            case 6:
                if (value instanceof Map) {
                    mLogger.info("real time info : PLAYER_REALTIME_INFO_TYPE_SKIP_POS , value : " + value);
                    // Unchecked cast: keys are assumed to be Integer and values Long.
                    Map<Integer, Long> endPosMap = (Map<Integer, Long>) value;
                    updateEndPos(endPosMap);
                    break;
                }
                mLogger.info("real time info : PLAYER_REALTIME_INFO_TYPE_SKIP_POS , value invalid ");
                break;
            case 10:
                if (value instanceof Boolean) {
                    mLogger.info("real time info : PLAYER_REALTIME_INFO_TYPE_BACKGROUND_PLAY , value : " + value);
                    // startInner reads this flag when playback resumes after the surface was
                    // destroyed.
                    mPlaybackInfo.enableBackgroundPlay((boolean) value);
                } else {
                    mLogger.info("real time info : PLAYER_REALTIME_INFO_TYPE_BACKGROUND_PLAY , value invalid ");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only key 2 is used, and a non-positive value becomes 0; for example, {2: -5} sets skip-end
     * to 0 and {2: 90000} sets 90000. Option 500 is then sent with the current skip-end, even when
     * the map had no key 2.
     */
    private void updateEndPos(Map<Integer, Long> endPosMap) {
        for (Map.Entry<Integer, Long> integerLongEntry : endPosMap.entrySet()) {
            if (integerLongEntry.getKey() == 2) {
                mPlaybackParams.skipEndPosition(integerLongEntry.getValue() > 0 ? integerLongEntry.getValue() : 0);
            }
        }

        mLogger.info("updateEndPos,skip end time=" + mPlaybackParams.skipEndPosition());
        if (mPlayer != null) {
            TPOptionalParam tpOptionalParam = new TPOptionalParam().buildLong(500
                    , mPlaybackParams.skipEndPosition());
            mPlayer.setPlayerOptionalParam(tpOptionalParam);
        }

    }

    /**
     * 设置为全局监听的方式
     *
     * @param listener 外面监听
     */
    @Override
    public void setTVKPlayerWrapperListener(ITVKPlayerWrapperListener listener) {
        if (invalidCall(30)) {
            processException(buildWarnException("setOnVideoCGIedListener, error state"));
            return;
        }
        // A null listener is ignored and the previous one is kept.
        if (listener != null) {
            mWrapperListener = listener;
        }
    }

    @Override
    public void setSurface(Surface surface) {
        // No state check guards this call. The surface is remembered so playVideoWithMediaSource
        // can attach it again after a TP reset.
        this.mCustomSurface = surface;
        mPlayer.setSurface(surface);
    }

    @Override
    public TPProgramInfo[] getProgramInfo() {
        return mPlayer.getProgramInfo();
    }

    @Override
    public void selectProgram(int programType, long timeMs) {
        mPlayer.selectProgram(programType, timeMs);
    }

    /**
     * 获取播放器相关的数据，该获取方式从TP底层播放器直接获取
     *
     * @param id 播放器相关的数据id
     * @return long值
     */
    @Override
    public long getPropertyLong(int id) throws IllegalStateException {
        // Also called by onPrepared for property 207; each read is logged.
        long info = mPlayer.getPropertyLong(id);
        mLogger.info("paramId=" + id + ", propertyLong=" + info);
        return info;
    }

    /**
     * 获取播放器相关的数据，该获取方式从TP底层播放器直接获取
     *
     * @param id 播放器相关的数据id
     * @return String值
     */
    @Override
    public String getPropertyString(int id) throws IllegalStateException {
        return mPlayer.getPropertyString(id);
    }

    @Override
    public void updateReportParam(TVKProperties prop) {

    }

    @Override
    public void setPlayerOptionalParam(TPOptionalParam param) {
        // Only param type 1 is handled; other types are dropped without a log.
        if (param.getParamType() == 1) {
            // 小于500的参数在播放器初始化时设置
            if (param.getKey() < 500) {
                // Keys below 500 are queued in params and sent by setConfigParams on every
                // prepare. For example, key 10 waits for the next prepare, while key 505 reaches
                // TP immediately.
                mPlaybackParams.addInitTPOptionalParam(param);
            } else {
                mPlayer.setPlayerOptionalParam(param);
            }
        }
    }

    /**
     * 根据类型和名字找出track
     *
     * @param type 类型
     * @param name 轨道名字
     * @return track信息
     */
    private TVKTrackInfo findTrack(int type, String name) {
        // Returns the first track whose type and exact name both match; an empty name returns null
        // without searching.
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        List<TVKTrackInfo> trackinofs = mPlaybackInfo.getTrackInfoList();
        for (TVKTrackInfo info : trackinofs) {
            if (info.trackType == type && info.name.equals(name)) {
                return info;
            }
        }
        return null;
    }

    /**
     * Warn level makes processException only log the exception; no state change follows.
     */
    private TVKPlayerWrapperException buildWarnException(String errorInfo) {
        return new TVKPlayerWrapperException
                .Builder(mState, errorInfo)
                .warn()
                .build();
    }

    /**
     * 设置预置的媒体轨道
     */
    private void setupMediaTrackWrap() {
        setupPresetMediaTrack();
    }

    /**
     * 播放视频控制
     */
    private void playVideoWithMediaSource() throws TVKPlayerWrapperException {
        /* ################# 媒体资源检查 ################ */
        if (isIllegalMediaSource()) {
            return;
        }
        /* ################### 内核重置 ################## */
        mPlayer.reset();

        /* ################### 配置数据 ################## */
        if (!setDataSource()) {
            // setDataSource returns false after reporting an IO error or logging a null pointer.
            // Either way TP stays reset and prepareAsync is not called.
            return;
        }
        // A rich media synchronizer created from an earlier CGI answer is attached before prepare.
        if (mTVKRichMediaSynchronizerImpl != null) {
            mPlayer.setRichMediaSynchronizer(mTVKRichMediaSynchronizerImpl.getITPRichMediaSynchronizer());
        }

        // Surface order: connect the video post-processor when needed, else the ready render
        // surface, else a surface given through setSurface. If none applies, TP gets a surface
        // later through handleSurfaceCreate.
        if (mTVKVideoPostProcessorWrapper.isNeedEnablePostProcess(mPlaybackParams, mPlaybackInfo)) {
            mTVKVideoPostProcessorWrapper.connectPlayer(mPlayer, mPlaybackParams.renderSurface());
        } else if (isPlaybackParamRenderSurfaceReady()) {
            mPlayer.setSurface(mPlaybackParams.renderSurface().getRenderObject());
        } else if (mCustomSurface != null) {
            mPlayer.setSurface(mCustomSurface);
        }
        // The surface callback is registered again on every prepare.
        if (mPlaybackParams.renderSurface() != null) {
            mPlaybackParams.renderSurface().addSurfaceCallBack(mSurfaceCallback);
        }

        /* ################## 准备播放器 ################# */
        try {
            mPlayer.prepareAsync();
        } catch (IOException e) {
            processException(new TVKPlayerWrapperException
                    .Builder(mState, "play video, prepare tp player occur exception, " + e.getMessage())
                    .error().errorModel(200)
                    .errorType(111007)
                    .errorCode(111007)
                    .build()
            );
            return;
        }

        /* ##################### 状态更新 ################ */
        if (mState.suspendIs(102)) {
            // For a reopen switch (suspend 102), event 523 with mode 2 tells the listener that TP
            // has started loading the new definition.
            notifyDefinitionEvent(523, 2);
        }
        // Seamless switch, retry and reopen (101, 104, 106) keep the current state and skip
        // onVideoPreparing, and handleState decides what to do when onPrepared arrives. Every
        // other case moves to state 4.
        if (!mState.suspendIs(101, 104, 106)) {
            mState.changeState(4);
            mWrapperListener.onVideoPreparing();
        }
    }

    /**
     * A null source and an invalid source both raise an error-level 111007, which stops playback
     * and reports onError.
     */
    private boolean isIllegalMediaSource() {
        if (mPlaybackInfo.mediaSource() == null) {
            processException(new TVKPlayerWrapperException
                    .Builder(mState, "play video, but media source in playback info is null")
                    .error().errorModel(200)
                    .errorType(111007)
                    .errorCode(111007)
                    .build()
            );
            return true;
        }
        if (!mPlaybackInfo.mediaSource().isValid()) {
            processException(new TVKPlayerWrapperException
                    .Builder(mState, "play video, but media source in playback info is invalid")
                    .error().errorModel(200)
                    .errorType(111007)
                    .errorCode(111007)
                    .build()
            );
            return true;
        }
        return false;
    }

    /**
     * Applies optional params and preset tracks before the data source, then sets the source by
     * type: 1 is a URL plus TP video info, 2 a file descriptor, 3 a media asset plus TP video
     * info. Any other type sets no source but still returns true.
     */
    private boolean setDataSource() {
        try {
            setupPlayerOptionalParams();
            setupMediaTrackWrap();
            if (mPlaybackInfo.mediaSource().type() == 1) {
                mPlayer.setTPVideoInfo(mPlaybackInfo.mediaSource().tpVideoInfo());
                mPlayer.setDataSource(mPlaybackInfo.mediaSource().url());
            } else if (mPlaybackInfo.mediaSource().type() == 2) {
                mPlayer.setDataSource(mPlaybackInfo.mediaSource().fileDescriptor());
            } else if (mPlaybackInfo.mediaSource().type() == 3) {
                mPlayer.setTPVideoInfo(mPlaybackInfo.mediaSource().tpVideoInfo());
                mPlayer.setDataSource(mPlaybackInfo.mediaSource().mediaAsset());
            }

            return true;
        } catch (IOException e) {
            processException(new TVKPlayerWrapperException
                    .Builder(mState, "play video, set dataSource occur exception, " + e.getMessage())
                    .error().errorModel(200)
                    .errorType(111007)
                    .errorCode(111007)
                    .build()
            );
            return false;
        } catch (NullPointerException e) {
            mLogger.error("playVideoWithMediaSource NullPointerException");
            new TVKLogReporter().logReport("800009", "hd");
            return false;
        }
    }

    /**
     * Rebuilds the optional params from current params, then sends every stored setting again
     * (gain, loop range, mute, speed) after the TP reset. Null params are skipped by
     * setOptionalParamIfNotNull.
     */
    private void setupPlayerOptionalParams() {
        mPlaybackInfo.buildOptionalParams(mPlaybackParams);
        setOptionalParamIfNotNull(mPlaybackInfo.optionalParams().playerTypeParam);
        setOptionalParamIfNotNull(mPlaybackInfo.optionalParams().decoderTypeParam);
        mPlayer.setAudioGainRatio(mPlaybackParams.audioGainRatio());
        // The loop range uses the duration stored right now; onPrepared sets it again once TP
        // reports the real duration.
        if (mPlaybackParams.isLoopback()) {
            mPlayer.setLoopback(mPlaybackParams.isLoopback(),
                    mPlaybackParams.startPosition(),
                    mPlaybackInfo.mediaInfo().duration() - mPlaybackParams.skipEndPosition());
        }
        mPlayer.setOutputMute(mPlaybackParams.isOutputMute());
        mPlayer.setPlaySpeedRatio(mPlaybackParams.speedRato());
        setOptionalParamIfNotNull(mPlaybackInfo.optionalParams().hlsTagOptionalParam);
        setOptionalParamIfNotNull(mPlaybackInfo.optionalParams().videoFrameFormat);
        setOptionalParamIfNotNull(mPlaybackInfo.optionalParams().videoRenderTypeNone);
        setOptionalParamIfNotNull(mPlaybackInfo.optionalParams().audioRenderTypeNone);
        setOptionalParamIfNotNull(mPlaybackInfo.optionalParams().avSyncDisable);
        setOptionalParamIfNotNull(mPlaybackInfo.optionalParams().videoFrameCallback);
        setOptionalParamIfNotNull(mPlaybackInfo.optionalParams().proxyOptionalParam);
        setOptionalParamIfNotNull(mPlaybackInfo.optionalParams().startOptionalParam);
        setOptionalParamIfNotNull(mPlaybackInfo.optionalParams().endOptionalParam);
        setOptionalParamIfNotNull(mPlaybackInfo.optionalParams().enableDropFrameByRefreshRate);
        setOptionalParamIfNotNull(mPlaybackInfo.optionalParams().audioProcessCallback);
        setConfigParams();
    }

    /**
     * Sends buffer and seek options first, then the caller's queued params (keys below 500 from
     * setPlayerOptionalParam), then the decoder, latency and network options, in that fixed order.
     */
    private void setConfigParams() {
        setOptionalParamIfNotNull(mPlaybackInfo.optionalParams().bufferSizeOptionalParam);
        setOptionalParamIfNotNull(mPlaybackInfo.optionalParams().preloadBufferSizeOptionalParam);
        setOptionalParamIfNotNull(mPlaybackInfo.optionalParams().accurateSeekEnableOptionalParam);
        if (mPlaybackParams.getInitOptionalParamList() != null) {
            for (TPOptionalParam tpOptionalParam : mPlaybackParams.getInitOptionalParamList()) {
                mPlayer.setPlayerOptionalParam(tpOptionalParam);
            }
        }
        setOptionalParamIfNotNull(mPlaybackInfo.optionalParams().resetDecoderOptionalParam);
        setOptionalParamIfNotNull(mPlaybackInfo.optionalParams().enableNeonOptimizationOptionalParam);
        setOptionalParamIfNotNull(mPlaybackInfo.optionalParams().enableAudioLatencyOptionalParam);
        setOptionalParamIfNotNull(mPlaybackInfo.optionalParams().wifiLatency);
        setOptionalParamIfNotNull(mPlaybackInfo.optionalParams().keepMediaCodesPts);
        setOptionalParamIfNotNull(mPlaybackInfo.optionalParams().bufferSizeForSeekingOptionalParam);
        setOptionalParamIfNotNull(mPlaybackInfo.optionalParams().enableSetMediaCodecOperateRate);
        setOptionalParamIfNotNull(mPlaybackInfo.optionalParams().enableDropNonReferenceFrames);
        setOptionalParamIfNotNull(mPlaybackInfo.optionalParams().enableTPTimer);
        setOptionalParamIfNotNull(mPlaybackInfo.optionalParams().enableDrmCurl);
    }

    private void setOptionalParamIfNotNull(TPOptionalParam tpOptionalParam) {
        if (tpOptionalParam != null) {
            mPlayer.setPlayerOptionalParam(tpOptionalParam);
        }
    }

    /**
     * 播放器添加预置的音轨和字幕，并恢复已选中的轨道
     */
    private void setupPresetMediaTrack() {
        // External sources must be added first, so the restore selections below can find them by
        // name. Selected subtitles are requested again, and selected audio tracks other than the
        // wrapped original one are restored with isRestoreMode true.
        setupAddMediaTrack();
        for (TVKTrackInfo trackInfo : mPlaybackInfo.getTrackInfoList()) {
            if (trackInfo.isSelected && trackInfo.trackType == 3) {
                selectSubtitle(trackInfo);
            } else if (trackInfo.isSelected && trackInfo.trackType == 2
                    && !TVKPlayerWrapperPlayerHelper.isWrappedOriginalAudioTrackName(trackInfo.name)) {
                selectAudioTrack(trackInfo, true);
            }
        }
    }

    /**
     * Subtitles: only the first URL is added, as text/x-subrip under the track name, and a missing
     * or empty first URL skips the track. Audio: tracks with a play URL are added with their key
     * id.
     */
    private void setupAddMediaTrack() {
        for (TVKTrackInfo trackInfo : mPlaybackInfo.getTrackInfoList()) {
            if (trackInfo.trackType == 3) {
                // The casts assume type 3 entries are TVKTrackInfoWithSubtitle and type 2 entries
                // are TVKTrackInfoWithAudio, the same assumption selectAudioTrack makes.
                TVKTrackInfoWithSubtitle subtitle = (TVKTrackInfoWithSubtitle) trackInfo;
                List<String> urlList = subtitle.subTitle.getUrlList();
                if (urlList != null && !urlList.isEmpty() && !TextUtils.isEmpty(urlList.get(0))) {
                    String[] urlArray = new String[]{urlList.get(0)};
                    mPlayer.addSubtitleSource(urlArray, "text/x-subrip", subtitle.name);
                }
            } else if (trackInfo.trackType == 2) {
                TVKTrackInfoWithAudio audioTrackInfo = (TVKTrackInfoWithAudio) trackInfo;
                if (!TextUtils.isEmpty(audioTrackInfo.audioTrack.getAudioPlayUrl())) {
                    String[] urlArray = new String[]{audioTrackInfo.audioTrack.getAudioPlayUrl()};
                    TPDownloadParamData tpDownloadParamData = new TPDownloadParamData();
                    tpDownloadParamData.setAudioTrackKeyId(audioTrackInfo.audioTrack.getKeyId());
                    mPlayer.addAudioTrackSource(urlArray, audioTrackInfo.name, tpDownloadParamData);
                }
            }
        }
    }

    /**
     * 开始播放
     */
    private void startInner() throws TVKPlayerWrapperException {
        // 从后台恢复播放时设置重要标记
        if (mState.hasExtra(1001)
                && mState.is(6, 7)
                && !mPlaybackInfo.enableBackgroundPlay()) {
            // Flag 1001 is recorded by handleSurfaceDestroyed during play or pause and removed by
            // handleSurfaceCreate. Option 501 = 1 is therefore sent only when starting in state 6
            // or 7 while the surface is gone and background play is off.
            mLogger.info("start player , back stage resume , set important option id");
            mPlayer.setPlayerOptionalParam(new TPOptionalParam().buildLong(
                    501, 1
            ));
        }
        try {
            mPlayer.start();
        } catch (IllegalStateException e) {
            processException(buildWarnException("start inner, tp player occur exception, " + e.getMessage()));
        }
        // State 6 is set after the TP call, including when the call threw and only a warning was
        // logged.
        mState.changeState(6);
    }

    private void pauseInner() throws TVKPlayerWrapperException {
        try {
            mPlayer.pause();
        } catch (IllegalStateException e) {
            processException(buildWarnException("pause inner, tp player occur exception, " + e.getMessage()));
            // On failure the wrapper state stays as it was.
            return;
        }
        mState.changeState(7);
    }

    private void stopInner() throws TVKPlayerWrapperException {
        try {
            // The position is saved only when positive, so a TP player already reset to 0 does not
            // overwrite the last position that getCurrentPosition falls back on.
            if (mPlayer.getCurrentPositionMs() > 0) mPlaybackInfo.lastPosition(mPlayer.getCurrentPositionMs());
            TVKLogHelper.printPlayerStopDetailInfo(mLogger.getTag(), mPlaybackInfo, mState);
            mPlayer.stop();
            mPlayer.reset();
            mWrapperCGI.reset();
        } catch (IllegalStateException e) {
            processException(buildWarnException("stop inner, tp player occur exception, " + e.getMessage()));
            return;
        } finally {
            // The finally block runs even after the catch returns. Suspend 101 and 103 (seamless
            // definition switch and audio switch) go back to 100, others such as 102 or 105
            // survive, and switch tasks of types 0, 1 and 2 are dropped.
            if (mState.suspendIs(101, 103)) {
                mState.changeSuspendState(100);
            }
            mSwitcher.clear(0, 1, 2);
        }
    }

    /**
     * Order: stop, destroy the video post-processor, detach the synchronizer and release TP, then
     * reset and release the rich media implementation and destroy the audio processor. The finally
     * block recycles the modules and the CGI model, sets state 12 and suspend 100, and swaps in
     * TVKPlayerWrapperListenerEmpty so later callbacks reach no caller.
     */
    private void releaseInner() throws TVKPlayerWrapperException {
        try {
            stopInner();
            mTVKVideoPostProcessorWrapper.destroy();
            mPlayer.setRichMediaSynchronizer(null);
            mPlayer.reset();
            mPlayer.release();
            if (mTVKRichMediaSynchronizerImpl != null) {
                try {
                    // A reset failure is only logged, so release continues.
                    mTVKRichMediaSynchronizerImpl.reset();
                } catch (IllegalStateException e) {
                    mLogger.printException(e);
                }
                mTVKRichMediaSynchronizerImpl.release();
            }
            mPlaybackInfo.changeAudioProcessConnectStatus(false);
            if (mAudioFxProcessor != null) {
                mAudioFxProcessor.destroy();
            }
        } catch (IllegalStateException e) {
            processException(buildWarnException("release inner, tp player occur exception, " + e.getMessage()));
        } finally {
            for (ITVKPlayerRecycled modes : mRecycleModes) {
                modes.recycle();
            }
            mWrapperCGI.recycle();
            mState.changeState(12);
            mState.changeSuspendState(100);
            mWrapperListener = new TVKPlayerWrapperListenerEmpty();
        }
    }

    /**
     * 跳转播放内部进程方法
     *
     * @param msec 毫秒
     * @param mode 模式
     */
    private void seekToInner(int msec, int mode) throws TVKPlayerWrapperException {
        // The target is checked against the preview limit before TP is asked; a target past it
        // raises error 111012 instead of seeking.
        if (TVKPlayerWrapperPlayerHelper.permissionTimeoutByPos(mPlaybackInfo, msec)) {
            processException(new TVKPlayerWrapperException
                    .Builder(mState, "player seek [preview permission timeout] error")
                    .error()
                    .errorModel(200)
                    .errorType(111012)
                    .errorCode(111012)
                    .build()
            );
            return;
        }
        // TP跳转播放
        try {
            mPlayer.seekTo(msec, mode);
        } catch (IllegalStateException e) {
            processException(buildWarnException("seek inner, tp player occur exception, " + e.getMessage()));
        }
    }

    /**
     * for seeking live
     *
     * @param deviceTimeMs 开始播放时间
     */
    private void seekForLiveInner(long deviceTimeMs) {
        // A value with more than 10 digits is taken as milliseconds and divided by 1000. For
        // example, 12345678901 (11 digits) becomes 12345678, while 1234567890 (10 digits) is kept
        // as it is; -1 has two characters and stays -1.
        long deviceTimeSec = deviceTimeMs;
        // 超过10位视为毫秒，转换为秒
        int desPtsLen = 10;
        if (String.valueOf(deviceTimeMs).length() > desPtsLen) {
            deviceTimeSec = deviceTimeMs / 1000;
        }
        TVKLogHelper.printSeekForLiveInfo(mLogger.getTag(), deviceTimeMs, mPlaybackInfo);
        // Four cases. A real time on a live back-play stream restarts TP with URLs rebuilt for
        // that time. -1 on back-play, or a real time on a stream that is not back-play, stops and
        // sends CGI type 7. -1 on a stream that is not back-play only warns. Each restart path
        // sets suspend 105 first, which handleState clears once TP is prepared.
        if ((deviceTimeSec != -1) && mPlaybackInfo.isLiveBackPlay()) {
            mState.changeSuspendState(105);
            mPlaybackParams.livePlayBackTimeSec(deviceTimeSec);
            stopInner();
            // The URLs are rebuilt from params, which now hold the back-play time, so no CGI
            // request is needed.
            TVKPlayerWrapperNetVideoInfoHelper.dealNetVideoInfoUpdateUrls(mLogger.getTag(), mPlaybackInfo, mPlaybackParams);
            playVideoWithMediaSource();
        } else if ((deviceTimeSec == -1) && mPlaybackInfo.isLiveBackPlay()) {
            mState.changeSuspendState(105);
            mPlaybackParams.livePlayBackTimeSec(deviceTimeSec);
            stopInner();
            sendCGIRequest(7);
        } else if ((deviceTimeSec != -1) && !mPlaybackInfo.isLiveBackPlay()) {
            mState.changeSuspendState(105);
            mPlaybackParams.livePlayBackTimeSec(deviceTimeSec);
            stopInner();
            sendCGIRequest(7);
        } else {
            processException(buildWarnException("seekForLive , error state or error params"));
        }
    }

    /**
     * Routes by level: 1 to warning, 3 to fatal, 2 to error, 4 to retry, 5 to reopen; a null
     * exception or any other level is ignored. Fatal and retry can end in error handling by
     * changing the level and calling back in here.
     */
    private void processException(TVKPlayerWrapperException exception) {
        if (exception == null) {
            return;
        }
        if (exception.commInfo.level == 1) {
            processWarningException(exception);
        } else if (exception.commInfo.level == 3) {
            processFatalException(exception);
        } else if (exception.commInfo.level == 2) {
            processErrorException(exception);
        } else if (exception.commInfo.level == 4) {
            // 需要重试
            processRetryException(exception);
        } else if (exception.commInfo.level == 5) {
            processReOpenException(exception);
        }
    }

    // 警告问题比较轻的，不需要做任何处理，记录下报错即可
    private void processWarningException(TVKPlayerWrapperException exception) {
        if (exception.commInfo.level != 1) {
            return;
        }
        TVKLogHelper.printWrapperException(exception);
    }

    // Fatal问题比较严重的，调试环境直接抛出，否则降级为ERROR
    private void processFatalException(TVKPlayerWrapperException exception) {
        if (exception.commInfo.level != 3) {
            return;
        }
        TVKLogHelper.printWrapperException(exception);
        // The throw leaves through whichever API or callback method raised the exception.
        if (TVKSDKMgrWrapper.isDebug) {
            throw exception;
        }
        exception.commInfo.level = 2;
        processException(exception);
    }

    // 错误问题，无法恢复，终止整个流程
    private void processErrorException(TVKPlayerWrapperException exception) {
        if (exception.commInfo.level != 2) {
            return;
        }
        TVKLogHelper.printWrapperException(exception);
        // 停止内部播放流程
        stopInner();
        // 恢复信息
        mPlaybackParams.clear();
        // Full clear of params and info, unlike the clear(1) that stop uses, followed by dropping
        // all switch tasks of types 0 to 2.
        mPlaybackInfo.clear();
        mSwitcher.clear(0, 1, 2);
        // 异常处理
        mState.changeSuspendState(100);
        // A preview timeout (111012) ends without state 1 or onError: the listener gets
        // onPermissionTimeout instead.
        if (exception.errInfo.type == 111012) {
            mWrapperListener.onPermissionTimeout();
        } else {
            mState.changeState(1);
            // 增加Model的值+10000,非TP的错误码，用于区分TP的错误码
            exception.errInfo.model += 10000;
            // The model is offset by 10000 before onError; for example, model 200 is reported as
            // 10200, which keeps wrapper models apart from TP's error codes. The position is
            // narrowed to int.
            mWrapperListener.onError(
                    exception.errInfo.model,
                    exception.errInfo.code,
                    (int) exception.commInfo.position,
                    exception.errInfo.vinfo,
                    null);
        }
    }

    // 重试重新播放
    private void processRetryException(TVKPlayerWrapperException exception) {
        if (exception.commInfo.level != 4) {
            return;
        }
        if (exception.retryInfo == null) {
            return;
        }
        TVKLogHelper.printWrapperException(exception);
        // Mode 1 sets lastPosition to where the error happened, restores the request info captured
        // when the exception was built, sets suspend 104 and sends CGI type 6. The answer replays
        // the source, and handleState finishes or restarts playback. Mode 2 becomes an error;
        // other modes, and a retry without retryInfo, do nothing more.
        if (exception.retryInfo.mode == 1) {
            mPlaybackInfo.lastPosition(exception.commInfo.position);
            mPlaybackInfo.requestInfo().copyFrom(exception.retryInfo.sourceInfo);
            mState.changeSuspendState(104);
            sendCGIRequest(6);
        } else if (exception.retryInfo.mode == 2) {
            exception.commInfo.level = 2;
            processException(exception);
        }
    }

    // 重新打开播放
    private void processReOpenException(TVKPlayerWrapperException exception) {
        if (exception.commInfo.level != 5) {
            return;
        }
        TVKLogHelper.printWrapperException(exception);
        // Suspend 106 plus CGI type 9. handleOnVideoInfoForReOpen plays the new source, and
        // handleState sends info 529 once TP is prepared.
        mState.changeSuspendState(106);
        // 重新请求
        sendCGIRequest(9);
    }

    /**
     * 调用状态检查
     *
     * @param callType 调用类型
     * @return true 非法调用，false 合法调用
     */
    private boolean invalidCall(int callType) {
        // Each public method passes its own call-type number; TVKPlayerStateStrategy judges it
        // against the main and suspend states.
        return !TVKPlayerStateStrategy.validStateCall(callType, mState);
    }

    /**
     * 回调状态检查
     *
     * @param callbackType   回调类型
     * @param callbackString 回调名字
     * @return true 非法回调，false 合法回调
     */
    private boolean invalidCallBack(int callbackType, String callbackString) {
        // Unlike invalidCall, this logs the warning itself (log level 2), so callers only need to
        // return.
        if (!TVKPlayerStateStrategy.validStateCallback(callbackType, mState)) {
            processException(new TVKPlayerWrapperException
                    .Builder(mState, "callback :" + callbackString + " error state")
                    .warn().logLevel(2)
                    .build()
            );
            return true;
        }
        return false;
    }

    /**
     * Used for request types 0 and 17. It moves to state 3 before calling onVideoCGIED, so
     * invalidCallBack(109) is judged against state 3.
     */
    private void handleOnVideoInfoForNormalOpen() {
        // 下一步操作 执行前播放
        mState.changeState(3);
        mPlayerListener.onVideoCGIED(mPlaybackInfo.netVideoInfo());
    }

    /**
     * Matches the answer to its task: first as a seamless switch (type 0), then, if that task does
     * not exist, as a self-adaptive one (type 3), because both send CGI type 1. It then sorts out
     * post-processing, checks the source, and asks TP to switch in place with the task id.
     */
    private void handleOnVideoInfoForSwitchDefinition(TVKRequestInfo requestInfo) {
        TVKPlayerWrapperSwitchModel.Ret retInfo = mSwitcher.driveTaskWhenVideoInfoSuccess(0, requestInfo.extraInt());
        if (retInfo.retCode == 2) {
            retInfo = mSwitcher.driveTaskWhenVideoInfoSuccess(3, requestInfo.extraInt());
        }
        if (retInfo.retCode == 2) {
            processException(buildWarnException("switch definition : video info suc,but non_existent_task"));
            return;
        }
        if (retInfo.retCode == 3) {
            processException(buildWarnException("switch definition : video info suc,but not_latest_task"));
            return;
        }

        // Post-processing is settled before the source checks, so an unsupported new source
        // disconnects the post-processor even if the checks below fail.
        dealPostProcessForSwitchDefinition();

        if (mPlaybackInfo.mediaSource() == null) {
            processException(new TVKPlayerWrapperException
                    .Builder(mState, "switch definition, but media source in playback info is null")
                    .error().errorModel(200)
                    .errorType(111007)
                    .errorCode(111007)
                    .build()
            );
            return;
        }
        if (!mPlaybackInfo.mediaSource().isValid()) {
            processException(new TVKPlayerWrapperException
                    .Builder(mState, "switch definition, but media source in playback info is invalid")
                    .error().errorModel(200)
                    .errorType(111007)
                    .errorCode(111007)
                    .build()
            );
            return;
        }
        // Switch mode is 2 by default and 3 when the video info config has self_adaptive set to
        // true, ignoring case.
        int switchMode = 2;
        if (mPlaybackParams.videoInfo() != null
                && mPlaybackParams.videoInfo().getConfigMapValue("self_adaptive", "false").equalsIgnoreCase("true")) {
            switchMode = 3;
        }
        try {
            // Only URL (1) and media-asset (3) sources are switched; for any other source type no
            // TP call and no event follow.
            if (mPlaybackInfo.mediaSource().type() == 1) {
                notifyDefinitionEvent(523, 1);
                mPlayer.switchDefinition(mPlaybackInfo.mediaSource().url(), retInfo.taskId, mPlaybackInfo.mediaSource().tpVideoInfo(), switchMode);
            } else if (mPlaybackInfo.mediaSource().type() == 3) {
                notifyDefinitionEvent(523, 1);
                mPlayer.switchDefinition(mPlaybackInfo.mediaSource().mediaAsset(), retInfo.taskId, mPlaybackInfo.mediaSource().tpVideoInfo(), switchMode);
            }
        } catch (IllegalStateException e) {
            // This error carries model 200 and type 111007 but no error code.
            processException(new TVKPlayerWrapperException
                    .Builder(mState, "switch definition, tp player occur an exception : " + e.getMessage())
                    .error().errorModel(200)
                    .errorType(111007)
                    .build()
            );
        }
    }

    /**
     * If the video post-processor is connected but the new source does not support it, the
     * listener gets info 74 when HDR enhance is on and 75 otherwise; the processor is then
     * destroyed and TP draws straight to the render surface, or to none. Otherwise the processor
     * is connected when isNeedConnectPostProcess says so.
     */
    private void dealPostProcessForSwitchDefinition() {
        if (mTVKVideoPostProcessorWrapper.isVideoProcessorConnected() &&
                !mTVKVideoPostProcessorWrapper.isSupportPostProcess(mPlaybackParams, mPlaybackInfo)) {
            mLogger.info("Monet closed by source is HDR10 or DRM");
            if (mPlaybackInfo.enableHDREnhance() != 0) {
                mWrapperListener.onInfo(74, 0, 0, null);
            } else {
                mWrapperListener.onInfo(75, 0, 0, null);
            }
            mTVKVideoPostProcessorWrapper.destroy();
            if (mPlaybackParams.renderSurface() != null) {
                mPlayer.setSurface(mPlaybackParams.renderSurface().getRenderObject());
            } else {
                mPlayer.setSurface(null);
            }
        } else if (mTVKVideoPostProcessorWrapper.isNeedConnectPostProcess(mPlaybackParams, mPlaybackInfo)) {
            mTVKVideoPostProcessorWrapper.connectPlayer(mPlayer, mPlaybackParams.renderSurface());
        }
    }


    /**
     * The request params are built from params and info at this moment, so every field must be set
     * before the call. For each request the listener gets info 520 and the report helper records
     * the request start.
     */
    private void sendCGIRequest(int requestType) {
        mWrapperCGI.request(requestType, TVKPlayerWrapperPlayerHelper.convertCGIRequestParams(mPlaybackParams, mPlaybackInfo));
        mWrapperListener.onInfo(520, 0, 0, null);
        mReportHelper.cgiRequest();
    }

    /**
     * 通知切换音轨事件
     *
     * @param what           事件类型
     * @param originalName 音轨名字
     */
    private void notifyAudioTrackInfoEvent(int what, String originalName) {
        // The name is rewrapped by the helper before it reaches the listener.
        String wrapName = TVKPlayerWrapperPlayerHelper.reWrapperAudioTrackName(originalName);
        mWrapperListener.onInfo(what, 0, 0, wrapName);
    }

    /**
     * 通知切换清晰度事件
     *
     * @param what 事件类型
     * @param mode 模式
     */
    private void notifyDefinitionEvent(int what, int mode) {
        // Only 522 (start), 523 (player start) and 111 (done) are passed on, with the mode in
        // arg1; in this file 1 is the seamless switch and 2 the reopen switch. Other codes are
        // dropped.
        if (what == 522) {
            mLogger.info("wrapper event notify , switch definition start , mode : " + mode);
            mWrapperListener.onInfo(522, mode, 0, null);
        } else if (what == 523) {
            mLogger.info("wrapper event notify , switch definition player start , mode : " + mode);
            mWrapperListener.onInfo(523, mode, 0, null);
        } else if (what == 111) {
            mLogger.info("wrapper event notify , switch definition done , mode : " + mode);
            mWrapperListener.onInfo(111, mode, 0, null);
        }
    }

    /**
     * 通知自适应切换清晰度事件
     *
     * @param what 事件类型
     * @param obj  附加信息
     */
    private void notifyDefinitionEvent(int what, Object obj) {
        // Self-adaptive events: 511 reaches the listener as 523 with the definition as extra, and
        // 512 as itself. The overload is chosen at compile time, so an int second argument selects
        // the other method and a String selects this one.
        if (what == 511) {
            mLogger.info("wrapper event notify , switch definition with self adaption player start , extra: " + obj);
            mWrapperListener.onInfo(523, 0, 0, obj);
        } else if (what == 512) {
            mLogger.info("wrapper event notify , switch definition with self adaption player end , extra: " + obj);
            mWrapperListener.onInfo(512, 0, 0, obj);
        }
    }

    /**
     * Stores the answer first, since most helpers below read it back from mPlaybackInfo. The
     * helpers then run in order: merging into the caller's video info, start and skip times, quick
     * play, back-play and preview data, definitions, format, pay type, DRM, HDR enhance, preset
     * subtitles, URLs, duration, tracks and ad duration. Listener callbacks, reports and rich
     * media setup follow.
     */
    private void handleOnVideoInfoDealCommonInfo(int requestType, TVKNetVideoInfo netVideoInfo) {
        // 保存信息
        mPlaybackInfo.netVideoInfo(netVideoInfo);
        // 合并infos
        TVKPlayerWrapperDealVideoInfoHelper.dealVideoInfoMergeFromNetVideoInfo(mPlaybackParams.videoInfo(), netVideoInfo);
        // 起播时间处理
        TVKPlayerWrapperDealVideoInfoHelper.dealVideoInfoStartSkipTime(requestType, mPlaybackParams, mPlaybackInfo.netVideoInfo(), mPlaybackInfo);
        // 移除快速播放配置
        TVKPlayerWrapperDealVideoInfoHelper.dealVideoInfoRemoveQuickPlay(mPlaybackParams.videoInfo());
        // 直播回看数据处理
        TVKPlayerWrapperDealVideoInfoHelper.dealVideoInfoLiveBackPlay(mPlaybackParams.videoInfo(), mPlaybackInfo.netVideoInfo(), mPlaybackInfo);
        // 试看信息处理
        TVKPlayerWrapperNetVideoInfoHelper.dealNetVideoInfoPrePlay(mPlaybackParams.videoInfo(), mPlaybackInfo.netVideoInfo(), mPlaybackInfo);
        // 清晰度列表处理
        TVKPlayerWrapperNetVideoInfoHelper.dealNetVideoInfoDefinitionList(mPlaybackInfo.netVideoInfo());
        // 媒体格式转换
        TVKPlayerWrapperNetVideoInfoHelper.dealNetVideoInfoConvertMediaFormat(mPlaybackInfo.netVideoInfo(), mPlaybackInfo);
        // 付费类型处理
        TVKPlayerWrapperNetVideoInfoHelper.dealNetVideoInfoPayType(mPlaybackInfo.netVideoInfo(), mPlaybackInfo);
        // DRM信息处理
        TVKPlayerWrapperNetVideoInfoHelper.dealNetVideoInfoDRM(mPlaybackInfo, mPlaybackInfo.netVideoInfo());
        // 是否开启hdr增强后处理
        TVKPlayerWrapperNetVideoInfoHelper.dealNetVideoInfoHDREnhance(mPlaybackInfo, mPlaybackInfo.netVideoInfo());
        // 处理传入字幕
        TVKPlayerWrapperNetVideoInfoHelper.dealNetVideoInfoPresetSubtitle(mPlaybackParams.videoInfo(), mPlaybackInfo.netVideoInfo());
        // 处理url信息
        TVKPlayerWrapperNetVideoInfoHelper.dealNetVideoInfoUpdateUrls(mLogger.getTag(), mPlaybackInfo, mPlaybackParams);
        // 处理视频时长
        TVKPlayerWrapperNetVideoInfoHelper.dealNetVideoMediaInfoDuration(mPlaybackInfo.netVideoInfo(), mPlaybackInfo);
        // 处理媒体轨道
        TVKPlayerWrapperNetVideoInfoHelper.dealMediaTrack(mLogger.getTag(), netVideoInfo, mPlaybackInfo);
        // pa广告信息特殊处理
        TVKPlayerWrapperNetVideoInfoHelper.dealMediaDurationWhenHasPAd(mPlaybackInfo.netVideoInfo(), mPlaybackInfo);
        //打印cgi返回的vinfo信息
        TVKLogHelper.printVideoInfoResponse(requestType, mPlaybackInfo);
        // 回调通知
        mWrapperListener.onNetVideoInfo(mPlaybackInfo.netVideoInfo());
        if (mPlaybackInfo.netVideoInfo().getCurDefinition() != null) {
            TVKLogUtil.i("SuperResolution", "enable sr : " + mPlaybackInfo.netVideoInfo().getCurDefinition().getSuperResolution());
        }
        // Info 521 carries both the answer and the caller's video info; the failure path sends 521
        // with an error code instead.
        TVKEventParams.GetVInfoResponseParam getVInfoResponseParam = new TVKEventParams.GetVInfoResponseParam();
        getVInfoResponseParam.videoInfo = netVideoInfo;
        getVInfoResponseParam.playerVideoInfo = mPlaybackParams.videoInfo();
        mLogger.info("adsid=" + mPlaybackParams.videoInfo().getSessionId());
        mWrapperListener.onInfo(521, 0, 0, getVInfoResponseParam);
        // 上报cgi信息
        mReportHelper.setNetVideoInfo(netVideoInfo);
        mReportHelper.cgiRequestFinish(mState, "", null);

        dealRichMediaInfo(netVideoInfo);
    }

    /**
     * Runs only for play type 2 with a non-empty rich media URL in the CGI info. The
     * implementation is created once and prepared asynchronously, reporting through info 531 or
     * 532. Argument and state errors are only logged.
     */
    private void dealRichMediaInfo(TVKNetVideoInfo netVideoInfo) {
        if (mPlaybackParams.videoInfo() == null) {
            return;
        }
        if (mPlaybackParams.videoInfo().getPlayType() != 2) {
            return;
        }
        TVKCGIVideoInfo mCGIVideoInfo = netVideoInfo.getCGIVideoInfo();
        if (mCGIVideoInfo == null
                || mCGIVideoInfo.getRichMediaInfo() == null
                || TextUtils.isEmpty(mCGIVideoInfo.getRichMediaInfo().getRichMediaUrl())) {
            return;
        }
        try {
            initRichMediaImpl();
            mTVKRichMediaSynchronizerImpl.setRichMediaFuncListUrl(mCGIVideoInfo.getRichMediaInfo().getRichMediaUrl());
            mTVKRichMediaSynchronizerImpl.prepareAsync();
        } catch (IllegalArgumentException e) {
            mLogger.printException(e);
        } catch (IllegalStateException e) {
            mLogger.printException(e);
        }
    }

    /**
     * Type 8 (URL expired) only refreshes TP's video info in place, without stopping, and removes
     * the exttag extra request param so later requests do not carry it.
     */
    private void handleOnVideoInfoForVideoKeyExpire() {
        // 更新播放器中的视频信息
        if (mPlaybackInfo.mediaSource() != null) {
            mPlayer.updateTpVideoInfo(mPlaybackInfo.mediaSource().tpVideoInfo());
        }
        // 扩展参数移除
        mPlaybackParams.videoInfo().getExtraRequestParamsMap().remove("exttag");
    }

    /**
     * Same steps as key expiry, for the type 16 request sent when the download proxy has no more
     * data.
     */
    private void handleOnVideoInfoForNoMoreData() {
        // 更新播放器中的视频信息
        mPlayer.updateTpVideoInfo(mPlaybackInfo.mediaSource().tpVideoInfo());
        // 扩展参数移除
        mPlaybackParams.videoInfo().getExtraRequestParamsMap().remove("exttag");
    }

    private void handleOnVideoInfoForSelectAudioTrack(TVKRequestInfo requestInfo) {
        selectAudioTrack(requestInfo);
    }

    /**
     * Reopen switch, error retry, live back-play and reopen all end in playVideoWithMediaSource;
     * the suspend state set by each flow tells handleState what to do once TP is prepared.
     */
    private void handleOnVideoInfoForSwitchDefinitionReOpen() {
        playVideoWithMediaSource();
    }

    private void handleOnVideoInfoForErrorRetry() {
        playVideoWithMediaSource();
    }

    private void handleOnVideoInfoForLiveBackPlay() {
        playVideoWithMediaSource();
    }

    private void handleOnVideoInfoForReOpen() {
        playVideoWithMediaSource();
    }

    @Override
    public void logContext(TVKPlayerLogContext context) {
        // Builds a child context named TVKPlayerWrapper for this wrapper and its modules, while
        // mPlayer receives the caller's context unchanged.
        TVKPlayerLogContext logContext = new TVKPlayerLogContext(
                context.tagPrefix(),
                context.lifeCycleId(),
                context.playTaskId(),
                "TVKPlayerWrapper"
        );
        mLogger.updateContext(logContext);
        mPlaybackParams.setLoggerContext(logContext);
        mPlayer.logContext(context);
        mState.logContext(mPlaybackParams.logContext());
        mPlaybackParams.logContext(mPlaybackParams.logContext());
        mPlaybackInfo.logContext(mPlaybackParams.logContext());
        mWrapperCGI.logContext(mPlaybackParams.logContext());
        mSwitcher.logContext(mPlaybackParams.logContext());
        TVKLogHelper.logContext(mPlaybackParams.logContext());
    }

    /**
     * Returns true when the answer must be ignored: a callback in the wrong state, an empty VOD
     * definition list while is_def_list_empty is on, or a failed response check; the last two also
     * raise errors. An answer that is neither VOD nor live is checked as VOD with an empty
     * callback name.
     */
    private boolean onGetInfoSuccessInvalid(TVKNetVideoInfo netVideoInfo) {
        String callbackString = "";
        // 1 非直播，0 直播
        int infoModel = 1;
        if (netVideoInfo instanceof TVKVideoInfo) {
            mLogger.info("vod video info request success");
            // VOD模式
            callbackString = "VodInfoSuccess";
            infoModel = 1;
        } else if (netVideoInfo instanceof TVKLiveVideoInfo) {
            mLogger.info("live video info request success");
            // Live模式
            callbackString = "LiveInfoSuccess";
            infoModel = 0;
        }
        if (invalidCallBack(108, callbackString)) {
            return true;
        }

        // 点播清晰度列表为空保护
        if (infoModel != 0) {
            if (TVKMediaPlayerConfig.PlayerConfig.is_def_list_empty.getValue() && (netVideoInfo instanceof TVKVideoInfo)) {
                TVKVideoInfo vodInfo = (TVKVideoInfo) netVideoInfo;
                if (vodInfo.getDefinitionList() == null || vodInfo.getDefinitionList().size() <= 0) {
                    processException(new TVKPlayerWrapperException
                            .Builder(mState, "player [preview permission timeout] error")
                            .error()
                            .errorModel(200)
                            .errorType(101)
                            .errorCode(TVKCommonErrorCodeUtil.CGI_DEFLIST_EMPTY)
                            .build()
                    );
                    return true;
                }
            }
        }

        // 参数检验
        if (!TVKPlayerWrapperNetVideoInfoHelper.isValidCgiResponse(mPlaybackParams.videoInfo(), mPlaybackInfo.netVideoInfo())) {
            processException(new TVKPlayerWrapperException
                    .Builder(mState, "player [cgi response check] error")
                    .error()
                    .errorModel(200)
                    .errorType(104)
                    .errorCode(111014)
                    .build()
            );
            return true;
        }
        return false;
    }

    /**
     * Sshot 1 or 2 marks the video as secure. If the view cannot be made secure, its display view
     * is removed and info 533 is sent; a video that is not secure gets its display view added
     * back. A null net video info counts as not secure.
     */
    private void setViewSecureBySShot(TVKNetVideoInfo netVideoInfo) {
        if (mPlaybackParams.playerView() != null) {
            boolean isSecure = netVideoInfo != null && (netVideoInfo.getSshot() == 1 || netVideoInfo.getSshot() == 2);
            boolean isSetSecureSuccess = mPlaybackParams.playerView().setViewSecure(isSecure);
            if (isSecure && !isSetSecureSuccess) {
                mLogger.error("isSetSecureSuccess == false, remove display view to notify app developer");
                mPlaybackParams.playerView().removeDisplayView();
                mWrapperListener.onInfo(533, 0, 0, null);
            } else if (!isSecure) {
                mLogger.info("isSecure == false, add display view to make sure you can watch video");
                mPlaybackParams.playerView().addDisplayViewIfAbsent();
            }
        } else {
            mLogger.warn("mPlaybackParams.playerView() == null");
        }
    }

    private boolean isStateValidForPrepared() {
        if (mState.suspendIs(102, 105)
                || mState.suspendIs(104)
                || mState.suspendIs(106)) {
            // 重开、重试等挂起状态下直接接受准备完成
            return true;
        } else {
            // Outside those suspend states, callback type 101 is checked, and a failure logs a
            // warning and drops the prepare.
            if (invalidCallBack(101, "onPrepared")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reports the failure first (info 521 with the error string, plus the report finish), then
     * branches on request type: 7 only warns, 3 warns and resets the suspend state, 1 goes through
     * the definition task below, and any other type is an error that stops playback.
     */
    private void handleOnVideoInfoError(int requestModel, TVKRequestInfo requestInfo,
                                        int errorModel, int errorType, String errorStr, String errorVinfo) {
        TVKEventParams.GetVInfoResponseParam info = new TVKEventParams.GetVInfoResponseParam();
        info.errorCode = errorStr;
        mWrapperListener.onInfo(521, 0, 0, info);
        mReportHelper.cgiRequestFinish(mState, "", errorStr);

        if (requestModel == 7) {
            processException(videoInfoErrorExceptionBuilder(requestModel, errorModel, errorType, errorStr, errorVinfo).warn().build());
            return;
        } else if (requestModel == 3) {
            processException(buildWarnException(TVKLogHelper.dumpVideoInfoError(requestModel, errorModel, errorType, errorStr, errorVinfo)));
            mState.changeSuspendState(100);
            return;
        } else if (requestModel != 1) {
            processException(videoInfoErrorExceptionBuilder(requestModel, errorModel, errorType, errorStr, errorVinfo).error().build());
            return;
        }

        // 切换清晰度
        TVKPlayerWrapperSwitchModel.Ret retInfo = mSwitcher.driveTaskWhenVideoInfoFailed(0, requestInfo.extraInt());
        // For a definition switch, only failure of the latest existing task ends playback; a stale
        // task (3) or a missing one (2) only warns, and any other retCode does nothing.
        if (retInfo.retCode == 2) {
            processException(buildWarnException(TVKLogHelper.dumpVideoInfoError(requestModel, errorModel, errorType, errorStr, errorVinfo)));
            return;
        } else if (retInfo.retCode == 3) {
            processException(buildWarnException(TVKLogHelper.dumpVideoInfoError(requestModel, errorModel, errorType, errorStr, errorVinfo)));
            return;
        } else if (retInfo.retCode == 0) {
            mState.changeSuspendState(100);
            processException(videoInfoErrorExceptionBuilder(requestModel, errorModel, errorType, errorStr, errorVinfo).error().build());
            return;
        }
    }

    /**
     * errorType is used as both type and code; the caller chooses the level (warn or error).
     */
    private TVKPlayerWrapperException.Builder videoInfoErrorExceptionBuilder(int requestModel, int errorModel, int errorType, String errorStr, String errorVinfo) {
        return new TVKPlayerWrapperException
                .Builder(mState, TVKLogHelper.dumpVideoInfoError(requestModel, errorModel, errorType, errorStr, errorVinfo))
                .errorModel(errorModel)
                .errorType(errorType)
                .errorCode(errorType)
                .errorStr(errorStr)
                .errorVinfo(errorVinfo);
    }

    /**
     * Messages 526 and 527 become the prepared-timeout and buffering-timeout codes, used as both
     * model and code, and go through the same retry decision as a TP error.
     */
    @TVKWrapperMsgMap.DealMsg(msg = {526, 527})
    private void handleOnPlayerError(TVKPlayerWrapperMsg.TVKWrapperMsgParams params) {
        int model;
        int errCode;
        if (params.what == 526) {
            model = TVKCommonErrorCodeUtil.PLAYER_ERR_PREPARED_TIMEOUT;
            errCode = TVKCommonErrorCodeUtil.PLAYER_ERR_PREPARED_TIMEOUT;
        } else {
            model = TVKCommonErrorCodeUtil.PLAYER_ERR_BUFFERING_TIMEOUT;
            errCode = TVKCommonErrorCodeUtil.PLAYER_ERR_BUFFERING_TIMEOUT;
        }
        handleOnPlayerError(model, errCode);
    }

    /**
     * TVKPlayerWrapperRetryModel picks a retry mode from the error and the current state. Modes 2,
     * 3, 5, 7 and 8 each disable one codec or HDR feature on the retry, 4 adjusts DRM capability,
     * 6 lowers the definition, and any other mode is a plain error carrying the current position.
     */
    private void handleOnPlayerError(int model, int errCode) {
        TVKPlayerWrapperException exception = null;
        int retryMode = TVKPlayerWrapperRetryModel.actionForPlayerError(model, errCode, mPlaybackParams, mPlaybackInfo);
        switch (retryMode) {
            case 2:
                // 关闭h265重试
                exception = buildPlayErrorRetryException(model, errCode)
                        .h265Enable(false)
                        .build();
                break;
            case 3:
                // 关闭杜比重试
                exception = buildPlayErrorRetryException(model, errCode)
                        .dolbyEnable(false)
                        .build();
                break;
            case 7:
                // 关闭avs3重试
                exception = buildPlayErrorRetryException(model, errCode)
                        .avs3Enable(false)
                        .build();
                break;
            case 8:
                // 关闭cuva hdr重试
                exception = buildPlayErrorRetryException(model, errCode)
                        .cuvaHdrEnable(false)
                        .build();
                break;
            case 5:
                // 关闭hdr10重试
                exception = buildPlayErrorRetryException(model, errCode)
                        .hdr10Enable(false)
                        .build();
                break;
            case 4:
                // DRM错误
                int drmCap = TVKPlayerWrapperRetryModel.drmCapForPlayerErrorRetry(mPlaybackParams, mPlaybackInfo);
                exception = buildPlayErrorRetryException(model, errCode)
                        .drmCap(drmCap)
                        .build();
                break;
            case 6:
                // 降级清晰度重试
                String definition = TVKPlayerWrapperRetryModel.definitionForPlayerErrorRetry(mPlaybackParams, mPlaybackInfo);
                TVKPlayerWrapperException.Builder builder = buildPlayErrorRetryException(model, errCode).definition(definition);
                // definitionForPlayerErrorRetry returns null when no lower definition is left, and
                // .error() is then chained after .retry() on the builder.
                if (definition == null) {
                    // 降级失败报错
                    builder = builder.error();
                }
                exception = builder
                        .build();
                break;
            default:
                exception = new TVKPlayerWrapperException
                        .Builder(mState, TVKLogHelper.dumpTpPlayerError(model, errCode))
                        .errorModel(200)
                        .errorType(model)
                        .errorCode(errCode)
                        .playPosition(mPlayer.getCurrentPositionMs())
                        .error()
                        .build();
                break;
        }

        processException(exception);
    }

    /**
     * Common retry builder: model 200, the error as both type and code, the TP position, retry
     * mode 1, and the current request info, which processRetryException copies back before it
     * re-requests.
     */
    private TVKPlayerWrapperException.Builder buildPlayErrorRetryException(int model, int errCode) {
        return new TVKPlayerWrapperException
                .Builder(mState, TVKLogHelper.dumpTpPlayerError(model, errCode))
                .errorModel(200)
                .errorType(model)
                .errorCode(errCode)
                .playPosition(mPlayer.getCurrentPositionMs())
                // 说明需要自动重试
                .retry().retryMode(1)
                .retrySourceInfo(mPlaybackInfo.requestInfo());

    }


    /**
     * Message 211 carries a bitrate in arg1. Definitions are sorted by estimated bitrate, highest
     * first, and the loop stops at the first one not above arg1. For example, with fhd 4000, shd
     * 2000 and hd 1000, arg1 2500 picks shd, and arg1 500 ends on hd, the lowest. A pick equal to
     * the current definition is ignored.
     */
    @TVKWrapperMsgMap.DealMsg(msg = 211)
    private void handleSwitchDefinitionWithSelfAdaption(TVKPlayerWrapperMsg.TVKWrapperMsgParams params) {
        mLogger.info("handleSwitchDefinitionWithSelfAdaption bitrate:" + params.arg1);
        TVKNetVideoInfo netVideoInfo = mPlaybackInfo.netVideoInfo();
        // The duration must be positive because getSortDefnMapList divides by it.
        if (netVideoInfo == null || netVideoInfo.getDuration() <= 0) {
            mLogger.warn("handleSwitchDefinitionSelfAdaption, netVideo is empty.");
            return;
        }
        List<TVKNetVideoInfo.DefnInfo> defnInfoList = netVideoInfo.getDefinitionList();
        if (defnInfoList == null || defnInfoList.isEmpty()) {
            mLogger.warn("handleSwitchDefinitionSelfAdaption, definition list is empty.");
            return;
        }
        List<Map.Entry<String, Integer>> defnMapList = getSortDefnMapList(netVideoInfo, defnInfoList);
        String definition = null;
        for (Map.Entry<String, Integer> entry : defnMapList) {
            definition = entry.getKey();
            if (params.arg1 >= entry.getValue()) {
                break;
            }
        }
        if (TextUtils.isEmpty(definition)) {
            mLogger.warn("handleSwitchDefinitionSelfAdaption, err, def:" + definition);
            return;
        }
        mLogger.info("handleSwitchDefinitionSelfAdaption, switch to:" + definition);
        if (definition.equalsIgnoreCase(mPlaybackParams.definition())) {
            mLogger.warn("handleSwitchDefinitionSelfAdaption, err, def is the same:" + definition);
            return;
        }
        switchDefinitionWithSelfAdaption(definition);

    }

    // 按码率从高到低排序
    private List<Map.Entry<String, Integer>> getSortDefnMapList(TVKNetVideoInfo netVideoInfo, List<TVKNetVideoInfo.DefnInfo> defnInfoList) {
        // The estimate is file size divided by duration, times 8, the BYTE_TO_BIT factor; for
        // example, size 1000000 and duration 100 give 80000. Empty names and the audio entry are
        // skipped, and a repeated name keeps the last estimate.
        Map<String, Integer> defnMap = new HashMap<>();
        for (TVKNetVideoInfo.DefnInfo defnInfo : defnInfoList) {
            if (TextUtils.isEmpty(defnInfo.getDefn())
                    || defnInfo.getDefn().equalsIgnoreCase("audio")) {
                continue;
            }
            defnMap.put(defnInfo.getDefn(), (int) (defnInfo.getFileSize() / netVideoInfo.getDuration() * 8));
        }

        List<Map.Entry<String, Integer>> defnMapList = new ArrayList<>();
        defnMapList.addAll(defnMap.entrySet());

        Collections.sort(defnMapList, new Comparator<Map.Entry<String, Integer>>() {
            @Override
            public int compare(Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2) {
                // Descending order by estimate, so the list starts at the highest bitrate.
                return o2.getValue() - o1.getValue();
            }
        });
        return defnMapList;
    }

    /**
     * Works like the seamless switch but is queued as task type 3 and announced as 511. It changes
     * only the definition, not user or video info, and reuses CGI type 1, which is why
     * handleOnVideoInfoForSwitchDefinition tries type 0 and then type 3.
     */
    private void switchDefinitionWithSelfAdaption(String playerDefinition) throws TVKPlayerWrapperException {
        if (invalidCall(11)) {
            processException(new TVKPlayerWrapperException
                    .Builder(mState, "switch definition with self adaption, but state is error : " + mState)
                    .errorCode(111003)
                    .errorModel(200)
                    .fatal()
                    .build()
            );
            return;
        }
        if (mPlaybackInfo.netVideoInfo() == null) {
            processException(new TVKPlayerWrapperException
                    .Builder(mState, "switch definition with self adaption, but state error, net video info null")
                    .errorCode(111003)
                    .errorModel(200)
                    .fatal()
                    .build()
            );
            return;
        }
        // 保存参数
        mPlaybackParams.definition(playerDefinition);
        // 复制参数为cgi数据
        mPlaybackInfo.requestInfo().flowId(mPlaybackParams.flowId());
        mPlaybackInfo.requestInfo().definition(mPlaybackParams.definition());

        mState.changeSuspendState(101);
        TVKPlayerWrapperSwitchModel.Ret ret = mSwitcher.driveAddOneNewTask(3, mPlaybackInfo.requestInfo());
        if (ret.retCode == 0) {
            notifyDefinitionEvent(511, playerDefinition);
            mPlaybackInfo.requestInfo().extraInt(ret.taskId);
            sendCGIRequest(1);
        } else if (ret.retCode == 1) {
            processException(buildWarnException("switch definition with self adaption: add task, but duplicate, no re video info"));
            notifyDefinitionEvent(511, playerDefinition);
        }
    }

    private void handleOnPlayerInfo(int what, long arg1, long arg2, Object obj) {
        what = TVKPlayerWrapperPlayerHelper.convertPlayerMsg(what);
        // info处理
        if (!TVKPlayerWrapperPlayerHelper.isPlayerInfoRejectLogPrint(what)) {
            mLogger.info("player info, what : " + TVKPlayerWrapperMsg.stringDefine(what));
        }
        TVKPlayerWrapperMsg.TVKWrapperMsgParams params = new TVKPlayerWrapperMsg.TVKWrapperMsgParams(what, arg1, arg2, obj);
        if (!TVKWrapperMsgMap.getMethodAndInvoke(TVKPlayerWrapper.class, what, this, params)) {
            mLogger.error("onInfo: " + TVKPlayerWrapperMsg.stringDefine(what) + " not match deal method");
        }
    }


    /**
     * 普通TP事件转义回调到外层而已
     */
    @TVKWrapperMsgMap.DealMsg
    private void handlePlayerCommonMsg(TVKPlayerWrapperMsg.TVKWrapperMsgParams params) {
        // Its annotation lists no codes; it passes the event unchanged to the listener.
        mWrapperListener.onInfo(params.what, params.arg1, params.arg2, params.extra);
    }


    /**
     * 处理播放器切换清晰度成功/失败事件
     */
    @TVKWrapperMsgMap.DealMsg(msg = 111)
    private void handlePlayerSwitchDefinition(TVKPlayerWrapperMsg.TVKWrapperMsgParams params) {
        // arg1 1000 means success; the extra holds the task id that TP received in
        // switchDefinition.
        if (params.arg1 == 1000) {
            handlePlayerSwitchDefinitionSuccess((long) params.extra);
        } else {
            handlePlayerSwitchDefinitionFailed((long) params.extra);
        }
    }

    /**
     * 处理播放器切换轨道成功失败事件
     */
    @TVKWrapperMsgMap.DealMsg(msg = 130)
    private void handlePlayerSelectTrack(TVKPlayerWrapperMsg.TVKWrapperMsgParams params) {
        long arg1 = params.arg1;
        Object obj = params.extra;
        long taskId = (long) obj;
        // Ids 9999 and 9998 are not switch tasks: they only refresh the current audio or subtitle
        // name from TP. Other ids are looked up in the switcher, whose retType says whether the
        // task was audio (1) or subtitle (2).
        if (taskId == 9999L) {
            String currentAudioTrackName = TVKPlayerWrapperPlayerHelper.getOriginalAudioTrackNameWhenPrepared(mPlayer.getTrackInfo());
            mPlaybackInfo.currentAudioTrack(currentAudioTrackName);
            return;
        } else if (taskId == 9998L) {
            String currentSubtitleTrackName = TVKPlayerWrapperPlayerHelper.getPlayerSelectedSubTitleTrackName(mPlayer.getTrackInfo());
            mPlaybackInfo.currentSubtitleTrack(currentSubtitleTrackName);
            return;
        }
        TVKPlayerWrapperSwitchModel.Ret ret = mSwitcher.retrieveTask(taskId);
        if (ret.retCode == 2) {
            processException(new TVKPlayerWrapperException
                    .Builder(mState, "player select track success , but no task retrieved")
                    .logLevel(0).warn()
                    .build()
            );
            return;
        }
        handlePlayerSelectTrack(arg1, obj, ret);
    }

    /**
     * arg1 1000 is success; any other value is failure and, for subtitles, is passed on as the
     * error code in info 129.
     */
    private void handlePlayerSelectTrack(long arg1, Object obj, TVKPlayerWrapperSwitchModel.Ret ret) {
        if (arg1 == 1000 && ret.retType == 1) {
            handlePlayerSelectAudioTrackSuccess((long) obj);
        } else if (arg1 != 1000 && ret.retType == 1) {
            handlePlayerSelectAudioTrackFailed((long) obj);
        } else if (arg1 == 1000 && ret.retType == 2) {
            handlePlayerSelectSubtitleTrackSuccess((long) obj);
        } else if (arg1 != 1000 && ret.retType == 2) {
            handlePlayerSelectSubtitleTrackFailed((long) obj, arg1);
        }
    }

    /**
     * retCode 0 updates the current track, resets the suspend state and sends event 126. retCode 3
     * (a newer task exists) updates the track name but leaves the suspend state to the newer task.
     * retCode 2 resets it with a warning.
     */
    private void handlePlayerSelectAudioTrackSuccess(long taskId) {
        TVKPlayerWrapperSwitchModel.Ret ret = mSwitcher.driveTaskWhenPlayerSuccess(1, taskId);
        if (ret.retCode == 2) {
            processException(buildWarnException("switch audio track model : switch suc,but non_existent_task"));
            mState.changeSuspendState(100);
            return;
        }
        if (ret.retCode == 3) {
            mPlaybackInfo.currentAudioTrack(ret.retInfo.audioTrack());
            processException(buildWarnException("switch audio track model : switch suc,but not_latest_task"));
            return;
        }
        if (ret.retCode == 0) {
            mPlaybackInfo.currentAudioTrack(ret.retInfo.audioTrack());
            mState.changeSuspendState(100);
            notifyAudioTrackInfoEvent(126, ret.retInfo.audioTrack());
        }
    }

    /**
     * Failure of the latest task, or of a missing one, resets the suspend state; a stale task only
     * warns.
     */
    private void handlePlayerSelectAudioTrackFailed(long taskId) {
        TVKPlayerWrapperSwitchModel.Ret ret = mSwitcher.driveTaskWhenPlayerFailed(1, taskId);
        if (ret.retCode == 0) {
            processException(buildWarnException("switch audio track model : switch failed"));
            mState.changeSuspendState(100);
            return;
        }
        if (ret.retCode == 2) {
            processException(buildWarnException("switch audio track model : switch failed,non_existent_task"));
            mState.changeSuspendState(100);
            return;
        }
        if (ret.retCode == 3) {
            processException(buildWarnException("switch audio track model : switch failed,not_latest_task"));
        }
    }

    /**
     * Subtitles use the task's extraString as the name. The current subtitle changes on retCode 0
     * and 3, but info 129 is sent only for 0. The subtitle paths in this file never change the
     * suspend state.
     */
    private void handlePlayerSelectSubtitleTrackSuccess(long taskId) {
        TVKPlayerWrapperSwitchModel.Ret ret = mSwitcher.driveTaskWhenPlayerSuccess(2, taskId);
        if (ret.retCode == 2) {
            processException(buildWarnException("switch subtitle track model : switch suc,but non_existent_task"));
            return;
        }
        if (ret.retCode == 3) {
            mPlaybackInfo.currentSubtitleTrack(ret.retInfo.extraString());
            processException(buildWarnException("switch subtitle track model : switch suc,but not_latest_task"));
            return;
        }
        if (ret.retCode == 0) {
            mPlaybackInfo.currentSubtitleTrack(ret.retInfo.extraString());
            mWrapperListener.onInfo(129, 0, 0, ret.retInfo.extraString());
        }
    }

    /**
     * Only failure of the latest task reaches the listener, as info 129 with TP's error code in
     * arg1.
     */
    private void handlePlayerSelectSubtitleTrackFailed(long taskId, long errorCode) {
        TVKPlayerWrapperSwitchModel.Ret ret = mSwitcher.driveTaskWhenPlayerFailed(2, taskId);
        if (ret.retCode == 0) {
            mWrapperListener.onInfo(129, errorCode, 0, ret.retInfo.extraString());
            processException(buildWarnException("switch subtitle track model : switch failed"));
            return;
        }
        if (ret.retCode == 2) {
            processException(buildWarnException("switch subtitle track model : switch failed,non_existent_task"));
            return;
        }
        if (ret.retCode == 3) {
            processException(buildWarnException("switch subtitle track model : switch failed,not_latest_task"));
        }
    }

    /**
     * The task id is tried as both a seamless (type 0) and a self-adaptive (type 3) task. If both
     * report it missing, the message is ignored; if only type 0 does, the self-adaptive result is
     * used. On success media info is refreshed from TP, suspend returns to 100, and the end event
     * is 512 with the definition for self-adaptive or 111 mode 1 otherwise.
     */
    private void handlePlayerSwitchDefinitionSuccess(long taskId) {
        TVKPlayerWrapperSwitchModel.Ret ret = mSwitcher.driveTaskWhenPlayerSuccess(0, taskId);
        TVKPlayerWrapperSwitchModel.Ret retSelf = mSwitcher.driveTaskWhenPlayerSuccess(3, taskId);
        int taskType = 0;
        if (ret.retCode == 2 &&
                retSelf.retCode == 2) {
            processException(buildWarnException("switch definition : switch suc,but non_existent_task"));
            return;
        }
        if (ret.retCode == 2) {
            ret = retSelf;
            taskType = 3;
        }
        if (ret.retCode == 3) {
            processException(buildWarnException("switch definition : switch suc,but not_latest_task"));
            return;
        }
        if (ret.retCode == 0) {
            // 更新媒体信息
            String mediaInfoStr = mPlayer.getPropertyString(0);
            if (mediaInfoStr != null) {
                mPlaybackInfo.mediaInfo().mediaInfoStr(mediaInfoStr);
            }
            mPlaybackInfo.mediaInfo().videoWidth(mPlayer.getVideoWidth());
            mPlaybackInfo.mediaInfo().videoHeight(mPlayer.getVideoHeight());
            // A preview keeps its stored duration instead of taking TP's.
            if (!mPlaybackInfo.isPrePlay()) {
                mPlaybackInfo.mediaInfo().duration(mPlayer.getDurationMs());
            }
            mState.changeSuspendState(100);
            TVKLogHelper.printMediaInfoWhenPrepared(mPlaybackInfo.mediaInfo());
            if (taskType == 3) {
                notifyDefinitionEvent(512, ret.retInfo.definition());
            } else {
                notifyDefinitionEvent(111, 1);
            }
        }
    }

    /**
     * Only type 0 tasks are checked here; failure of the latest one warns and resets the suspend
     * state.
     */
    private void handlePlayerSwitchDefinitionFailed(long taskId) {
        TVKPlayerWrapperSwitchModel.Ret ret = mSwitcher.driveTaskWhenPlayerFailed(0, taskId);
        if (ret.retCode == 0) {
            processException(buildWarnException("switch definition : switch failed"));
            mState.changeSuspendState(100);
            return;
        }
        if (ret.retCode == 2) {
            processException(buildWarnException("switch definition : switch failed,non_existent_task"));
            return;
        }
        if (ret.retCode == 3) {
            processException(buildWarnException("switch definition : switch failed,not_latest_task"));
        }
    }

    /**
     * 缓冲开始/结束事件
     */
    @TVKWrapperMsgMap.DealMsg(msg = {112, 113})
    private void handlePlayerBuffer(TVKPlayerWrapperMsg.TVKWrapperMsgParams params) {
        // Buffering start and end are forwarded without TP's arguments.
        mWrapperListener.onInfo(params.what, 0, 0, null);
    }

    /**
     * 音视频解码类型事件
     */
    @TVKWrapperMsgMap.DealMsg(msg = {114, 115})
    private void handlePlayerDecoderType(TVKPlayerWrapperMsg.TVKWrapperMsgParams params) {
        // 114 is audio and 115 is video; the converted decoder type is stored and sent in both
        // arg1 and extra.
        if (params.what == 114) {
            int decodeAudioType = TVKPlayerWrapperPlayerHelper.convertAudioDecoderType((int) params.arg1);
            mPlaybackInfo.playerInfo().audioDecoderType(decodeAudioType);
            mWrapperListener.onInfo(params.what, decodeAudioType, 0, decodeAudioType);

            TVKLogHelper.printPlayerInfo(mPlaybackInfo.playerInfo());
        } else if (params.what == 115) {
            int decodeVideoType = TVKPlayerWrapperPlayerHelper.convertVideoDecoderType((int) params.arg1);
            mPlaybackInfo.playerInfo().videoDecoderType(decodeVideoType);
            mWrapperListener.onInfo(params.what, decodeVideoType, 0, decodeVideoType);
            TVKLogHelper.printPlayerInfo(mPlaybackInfo.playerInfo());
        }
    }

    /**
     * 解码慢/恢复事件
     */
    @TVKWrapperMsgMap.DealMsg(msg = {116, 117, 118, 119})
    private void handlePlayerDecodingSlow(TVKPlayerWrapperMsg.TVKWrapperMsgParams params) {
        mWrapperListener.onInfo(params.what, 0, 0, null);
    }

    /**
     * 视频裁剪信息事件
     */
    @TVKWrapperMsgMap.DealMsg(msg = 122)
    private void handlePlayerVideoCrop(TVKPlayerWrapperMsg.TVKWrapperMsgParams params) {
        TPPlayerMsg.TPVideoCropInfo videoCropInfo = (TPPlayerMsg.TPVideoCropInfo) params.extra;
        mPlaybackInfo.videoCropInfo(videoCropInfo);
    }

    /**
     * hls tag事件
     */
    @TVKWrapperMsgMap.DealMsg(msg = 123)
    private void handlePlayerHlsTag(TVKPlayerWrapperMsg.TVKWrapperMsgParams params) {
        // The tag goes to the report helper and to the listener; handleVideoSeiInfo reports
        // SEI-parsed tags the same way under code 123.
        mReportHelper.setHlsTag((String) params.extra);
        mWrapperListener.onInfo(123, 0, 0, params.extra);
    }

    /**
     * 播放器类型事件
     */
    @TVKWrapperMsgMap.DealMsg(msg = 124)
    private void handlePlayerType(TVKPlayerWrapperMsg.TVKWrapperMsgParams params) {
        // The converted player type is stored in player info and sent in both arg1 and extra.
        int extra = TVKPlayerWrapperPlayerHelper.convertPlayerType((int) params.arg1);
        mPlaybackInfo.playerInfo().playerType(extra);
        TVKLogHelper.printPlayerInfo(mPlaybackInfo.playerInfo());
        mWrapperListener.onInfo(124, extra, 0, extra);
    }

    /**
     * 播放地址过期事件
     */
    @TVKWrapperMsgMap.DealMsg(msg = 208)
    private void handlePlayerUrlExpired(TVKPlayerWrapperMsg.TVKWrapperMsgParams params) {
        // An XML open (play type 9) is switched to play type 2, with both vid and cid taken from
        // the stored answer's vid, before the renewal request.
        if (mPlaybackParams.videoInfo().getPlayType() == 9) {
            mPlaybackParams.videoInfo().setVid(mPlaybackInfo.netVideoInfo().getVid());
            mPlaybackParams.videoInfo().setCid(mPlaybackInfo.netVideoInfo().getVid());
            mPlaybackParams.videoInfo().setPlayType(2);
        }
        // TP's extra map is copied into the extra request params before CGI type 8;
        // handleOnVideoInfoForVideoKeyExpire later removes the exttag entry.
        Map<String, String> map = (Map<String, String>) params.extra;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            mPlaybackParams.videoInfo().addExtraRequestParamsMap(entry.getKey(), entry.getValue());
        }
        sendCGIRequest(8);
    }

    /**
     * 下载代理无更多数据事件
     */
    @TVKWrapperMsgMap.DealMsg(msg = 209)
    private void handlePlayerProxyNoMoreData(TVKPlayerWrapperMsg.TVKWrapperMsgParams params) {
        // Copies the extras in the same way, then keeps the current media format in the request,
        // sets drmCap 3 and play type 2, and sends CGI type 16; the listener also gets info 209.
        Map<String, String> map = (Map<String, String>) params.extra;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            mPlaybackParams.videoInfo().addExtraRequestParamsMap(entry.getKey(), entry.getValue());
        }
        mPlaybackInfo.requestInfo().formatId(mPlaybackInfo.mediaFormat());
        mPlaybackInfo.requestInfo().drmCap(3);
        mPlaybackParams.videoInfo().setPlayType(2);
        sendCGIRequest(16);
        mWrapperListener.onInfo(209, 0, 0, null);
    }

    /**
     * Sends the same request type again after switching to play type 2 and removing the
     * compatible_mode config.
     */
    private void handlePlayerOfflineCgiFailedChanageToOnline(int requestType) {
        mPlaybackParams.videoInfo().setPlayType(2);
        mPlaybackParams.videoInfo().removeConfigMap("compatible_mode");
        mLogger.info("sendRequest Offline changer to PLAYER_TYPE_ONLINE_VOD");
        sendCGIRequest(requestType);
    }

    private void handleSurfaceCreate(Object obj) {
        if (invalidCallBack(110, "onSurfaceCreated")) {
            return;
        }
        if (mWrapperListener != null) {
            mWrapperListener.onInfo(518, 0, 0, null);
        }
        TVKLogHelper.printWrapperCallback(110);
        // A surface that comes back during play or pause clears flag 1001, so startInner no longer
        // sends option 501.
        if (mState.is(7, 6)
                && mState.hasExtra(1001)) {
            mState.removeExtraState(1001);
        }
        // The new surface goes to the video post-processor when it is connected, otherwise to TP.
        if (mTVKVideoPostProcessorWrapper.isVideoProcessorConnected() && mPlaybackParams.renderSurface() != null) {
            mTVKVideoPostProcessorWrapper.setRenderSurface(mPlaybackParams.renderSurface());
        } else if (mPlayer != null && mPlaybackParams.renderSurface() != null) {
            mPlayer.setSurface(mPlaybackParams.renderSurface().getRenderObject());
        }
    }

    private void handleSurfaceDestroyed(Object obj) {
        if (invalidCallBack(112, "onSurfaceDestroyed")) {
            mLogger.info("onSurfaceDestroyed return");
            return;
        }
        TVKLogHelper.printWrapperCallback(112);
        // 播放或暂停中销毁Surface时记录状态
        if (mState.is(6, 7)) {
            mState.recordExtraState(1001);
        }
        // The surface is detached from whichever side holds it, the post-processor or TP, before
        // info 519 is sent.
        if (mTVKVideoPostProcessorWrapper.isVideoProcessorConnected()) {
            mTVKVideoPostProcessorWrapper.setRenderSurface(null);
        } else if (mPlayer != null) {
            mPlayer.setSurface(null);
        }
        if (mWrapperListener != null) {
            mWrapperListener.onInfo(519, 0, 0, null);
        }
    }

    private void handleSurfaceChanged(Object obj, int width, int height) {
        if (invalidCallBack(111, "onSurfaceChanged")) {
            return;
        }
        TVKLogHelper.printWrapperCallback(111);
        // The listener hears the new size even when the config below does not set the surface
        // again.
        mWrapperListener.onVideoViewChanged(width, height);
        if (mPlayer != null) {
            // 按配置在Surface变化时重新设置Surface
            if (TVKMediaPlayerConfig.PlayerConfig.set_display_mul_times_surfacechange.getValue()) {
                // obj may be a Surface or a SurfaceHolder; other types are ignored.
                if (obj instanceof Surface) {
                    mPlayer.setSurface((Surface) obj);
                } else if (obj instanceof SurfaceHolder) {
                    mPlayer.setSurface(((SurfaceHolder) obj).getSurface());
                }
            }
        }
    }

    @TVKWrapperMsgMap.DealMsg(msg = 207)
    private void handleDownloadProgress(TVKPlayerWrapperMsg.TVKWrapperMsgParams params) {
        // Extras that are not progress info skip the buffer update but are still forwarded.
        if (params.extra instanceof TPPlayerMsg.TPDownLoadProgressInfo) {
            TPPlayerMsg.TPDownLoadProgressInfo downLoadInfo = (TPPlayerMsg.TPDownLoadProgressInfo) params.extra;
            mPlaybackInfo.setDownloadSpeedKBps(downLoadInfo.downloadSpeedKBps);
            int progress = 0;
            // getDuration and getCurrentPosition are the public methods, with their state checks;
            // getCurrentPosition also refreshes lastPosition and may raise the preview timeout.
            if (getDuration() > 0) {
                mPlaybackInfo.setBufferPercent(getDownloadProgress(downLoadInfo));
            } else if (downLoadInfo.totalFileSize > 0) {
                // Without a duration, the percentage comes from the sizes; for example, 30 of 100
                // units gives 30, and results outside 0 to 100 are only logged.
                progress = (int) ((downLoadInfo.currentDownloadSize * 1.0f / downLoadInfo.totalFileSize) * 100);
                // 进度越界时只打印日志
                if (progress >= 0 && progress <= 100) {
                    mPlaybackInfo.setBufferPercent(progress);
                } else {
                    mLogger.warn("file dowload progress is invalid:" + progress);
                }
            }
            // 缓冲进度落后于播放进度时，使用播放进度替代
            if (getDuration() > 0 && mPlaybackInfo.getBufferPercent() / 100.0f * getDuration() < getCurrentPosition()) {
                // Keeps the buffer from showing behind playback. For example, 10% of 100000 ms is
                // 10000 ms, which is behind a position of 20000 ms, so 20% is stored instead.
                mPlaybackInfo.setBufferPercent((int) ((getCurrentPosition() * 1.0f / getDuration()) * 100));
            }
        }
        mWrapperListener.onInfo(params.what, params.arg1, params.arg2, params.extra);
    }

    /**
     * Prefers the sizes; without them it uses playable duration plus 1000 ms over the total
     * duration, e.g. (9000 + 1000) / 100000 gives 10. The result is clamped to 0 to 100.
     */
    private int getDownloadProgress(TPPlayerMsg.TPDownLoadProgressInfo downLoadInfo) {
        int progress;
        if (downLoadInfo.currentDownloadSize > 0 && downLoadInfo.totalFileSize > 0) {
            progress = (int) ((downLoadInfo.currentDownloadSize * 1.0f / downLoadInfo.totalFileSize) * 100);
        } else {
            progress = (int) (((downLoadInfo.playableDurationMS + 1000) * 1.0f / getDuration() * 100));
        }
        if (progress <= 0) {
            progress = 0;
        }
        if (progress >= 100) {
            progress = 100;
        }
        return progress;
    }

    /**
     * hls解析tag
     */
    @TVKWrapperMsgMap.DealMsg(msg = 132)
    private void handleVideoSeiInfo(TVKPlayerWrapperMsg.TVKWrapperMsgParams params) {
        // Empty parse results are dropped without a log.
        String seiData = TVKPlayerWrapperPlayerHelper.parseHLSTagFromVideoSeiInfo((TPPlayerMsg.TPVideoSeiInfo) (params.extra));
        if (!TextUtils.isEmpty(seiData)) {
            mLogger.info("handleVideoSeiInfo, seiData:" + seiData);
            mReportHelper.setHlsTag(seiData);
            mWrapperListener.onInfo(123, 0, 0, seiData);
        }
    }

    @TVKWrapperMsgMap.DealMsg(msg = 121)
    private void handlePlayerSurfaceRotate(TVKPlayerWrapperMsg.TVKWrapperMsgParams params) {

    }

    private void initRichMediaImpl() {
        // Created once per wrapper; later calls keep the existing object and its listener.
        if (mTVKRichMediaSynchronizerImpl != null) {
            return;
        }
        mTVKRichMediaSynchronizerImpl = TVKRichMediaFactory.createRichMediaImpl(mPlaybackParams.context());
        // The prepared and failed callbacks only notify the listener, with info 531 or 532.
        mTVKRichMediaSynchronizerImpl.setOnRichMediaPreparedListener(new ITVKPrivateRichMediaSynchronizer.ITVKOnRichMediaPrepareListener() {
            @Override
            public void onRichMediaPrepared() {
                mLogger.info("onInfo: PLAYER_INFO_ON_RICH_MEDIA_PREPARED");
                if (mWrapperListener != null) {
                    mWrapperListener.onInfo(531, 0, 0, null);
                }
            }

            @Override
            public void onRichMediaPreparedFailed() {
                mLogger.info("onInfo: PLAYER_INFO_ON_RICH_MEDIA_PREPARE_FAILED");
                if (mWrapperListener != null) {
                    mWrapperListener.onInfo(532, 0, 0, null);
                }
            }
        });
    }

    /**
     * Built once around the current implementation and reused afterwards.
     */
    private ITVKRichMediaSynchronizer getRichMediaSynchronizerWrapper() {
        if (mTVKRichMediaSynchronizerWrapper != null) {
            return mTVKRichMediaSynchronizerWrapper;
        }
        mTVKRichMediaSynchronizerWrapper = TVKRichMediaFactory.createRichMediaSynchronizer(mTVKRichMediaSynchronizerImpl);
        return mTVKRichMediaSynchronizerWrapper;
    }

    /**
     * Types 1, 2 and 3 map to the same values; anything else gives 0.
     */
    private int convertTPToTVKTrackType(int trackType) {
        int TVKTrackType = 0;
        switch (trackType) {
            case 1:
                TVKTrackType = 1;
                break;
            case 2:
                TVKTrackType = 2;
                break;
            case 3:
                TVKTrackType = 3;
                break;
            default:
                break;
        }
        return TVKTrackType;
    }

    /**
     * 播放事件线程，未指定线程或指定为主线程时自建线程并在回收时退出
     */
    private class WrapperInnerLooper implements ITVKPlayerRecycled {
        private Looper looper;
        private boolean temporary;

        WrapperInnerLooper(Looper looper) {
            // A null or main looper is replaced by a handler thread from TVKThreadPool. temporary
            // marks that thread as owned here, and only an owned looper is quit on recycle.
            if (looper == null || looper == Looper.getMainLooper()) {
                this.looper = TVKThreadPool.getInstance().obtainHandleThread("TVK-PlayerWrapper").getLooper();
                temporary = true;
            } else {
                this.looper = looper;
                temporary = false;
            }
        }

        private Looper getLooper() {
            return looper;
        }

        @Override
        public void recycle() {
            if (temporary) {
                looper.quit();
            }
            mLogger.info("wrapper models recycle : wrapper looper model recycled");
        }
    }

    /**
     * 播放器封装的状态机
     */
    private class TVKPlayerStateListener implements TVKPlayerState.OnStateChangeListener {
        @Override
        public void onStateChange(TVKPlayerState state) {
            // Each change that TVKPlayerState reports is forwarded to the current listener.
            mWrapperListener.onStateChange(state);
        }
    }

    /**
     * 播放器监听
     */
    private class TVKTPPlayerListener implements ITVKTPPlayer.ITVKTPPlayerListener {

        @Override
        public void onPrepared() {
            if (!isStateValidForPrepared()) {
                return;
            }
            TVKLogHelper.printWrapperCallback(101);
            // 执行准备完成前请求的跳转
            if (mPlaybackInfo.seekPosWhenPrepared() > 0) {
                // Replays a seek requested before state 5, then clears it so a later prepare does
                // not repeat it.
                seekToInner((int) mPlaybackInfo.seekPosWhenPrepared(), mPlaybackInfo.seekModWhenPrepared());
                mPlaybackInfo.seekPosWhenPrepared(0);
                mPlaybackInfo.seekModWhenPrepared(0);
            }
            // Track names are read from TP once its track list is known: the original track is
            // stored in media info and the selected one as the current track.
            String originalAudioTrackName = TVKPlayerWrapperPlayerHelper.getOriginalAudioTrackNameWhenPrepared(mPlayer.getTrackInfo());
            String selectedAudioTrackName = TVKPlayerWrapperPlayerHelper.getPlayerSelectedAudioTrackName(mPlayer.getTrackInfo());
            // 媒体信息
            String mediaInfoStr = mPlayer.getPropertyString(0);
            if (mediaInfoStr != null) {
                mPlaybackInfo.mediaInfo().mediaInfoStr(mediaInfoStr);
            }
            mPlaybackInfo.mediaInfo().videoWidth(mPlayer.getVideoWidth());
            mPlaybackInfo.mediaInfo().videoHeight(mPlayer.getVideoHeight());
            mPlaybackInfo.mediaInfo().originalAudioTrackName(originalAudioTrackName);
            mPlaybackInfo.currentAudioTrack(selectedAudioTrackName);
            if (mPlaybackInfo.netVideoInfo() != null && mPlaybackInfo.netVideoInfo() instanceof TVKLiveVideoInfo) {
                // Live streams record the wall-clock time at which playback became prepared.
                mPlaybackInfo.liveStartPlayTime(System.currentTimeMillis());
            }
            long duration = mPlayer.getDurationMs();
            // TP's duration is applied through the helper rather than written straight into media
            // info.
            TVKPlayerWrapperPlayerHelper.dealMediaInfoDuration(mPlaybackInfo, duration);

            TVKLogHelper.printMediaInfoWhenPrepared(mPlaybackInfo.mediaInfo());
            // 循环播放时按时长设置循环区间
            if (mPlaybackParams.isLoopback()) {
                mPlayer.setLoopback(mPlaybackParams.isLoopback(),
                        mPlaybackParams.startPosition(),
                        mPlaybackInfo.mediaInfo().duration() - mPlaybackParams.skipEndPosition());
            }
            // The render surface is sized to the video reported by TP.
            if (mPlaybackParams.renderSurface() != null) {
                mPlaybackParams.renderSurface().setFixedSize(mPlaybackInfo.mediaInfo().videoWidth(), mPlaybackInfo.mediaInfo().videoHeight());
            }
            mLogger.info("LONG_PLAYER_ADDRESS=====");
            // getPropertyLong is the public method, so this value is logged before info 530
            // carries it to the listener.
            long playerAddress = getPropertyLong(207);
            mLogger.info("LONG_PLAYER_ADDRESS2=====");
            mWrapperListener.onInfo(530, 0, 0, playerAddress);
            // 状态流转
            handleState();
        }


        @Override
        public void onCompletion() {
            if (invalidCallBack(102, "onCompletion")) {
                return;
            }
            // Tasks and TP are reset before state 8. For a preview, the end is reported as error
            // 111012 (onPermissionTimeout) instead of onCompletion.
            mSwitcher.clear(0, 1, 2);
            mPlayer.reset();
            mState.changeSuspendState(100);
            mState.changeState(8);
            if (mPlaybackInfo.isPrePlay()) {
                // 试看结束，走报错流程
                TVKPlayerWrapperException exception = new TVKPlayerWrapperException
                        .Builder(mState, "player completion [preview permission timeout] error")
                        .error()
                        .errorModel(200)
                        .errorType(111012)
                        .errorCode(111012)
                        .build();
                processException(exception);
            } else {
                TVKLogHelper.printWrapperCallback(102);
                // 通知外面
                mWrapperListener.onCompletion();
            }
        }

        @Override
        public void onInfo(int what, long arg1, long arg2, Object obj) {
            if (invalidCallBack(103, "onInfo")) {
                return;
            }
            handleOnPlayerInfo(what, arg1, arg2, obj);
        }

        @Override
        public void onError(int vinfo, int what, long arg1, long arg2) {
            if (invalidCallBack(104, "onError")) {
                return;
            }
            TVKLogHelper.printWrapperCallback(104);
            // TP's first two arguments become the model and code used for the retry decision.
            handleOnPlayerError(vinfo, what);
        }

        @Override
        public void onSeekComplete() {
            if (invalidCallBack(105, "onSeekComplete")) {
                return;
            }
            TVKLogHelper.printWrapperCallback(105);
            mWrapperListener.onSeekComplete();
        }

        @Override
        public void onVideoSizeChanged(long width, long height) {
            if (invalidCallBack(106, "onVideoSizeChanged")) {
                return;
            }
            TVKLogHelper.printWrapperCallback(106);
            // The listener gets TP's reported size, while media info and the render surface use
            // getVideoWidth and getVideoHeight read back from TP; the post-processor gets the
            // reported size.
            mWrapperListener.onVideoSizeChanged((int) width, (int) height);
            // 更新媒体信息中的视频宽高
            mPlaybackInfo.mediaInfo().videoWidth(mPlayer.getVideoWidth());
            mPlaybackInfo.mediaInfo().videoHeight(mPlayer.getVideoHeight());
            if (mPlaybackParams.renderSurface() != null) {
                mPlaybackParams.renderSurface().setFixedSize(mPlaybackInfo.mediaInfo().videoWidth(), mPlaybackInfo.mediaInfo().videoHeight());
            }
            mTVKVideoPostProcessorWrapper.setFixSize(width, height);
        }

        @Override
        public void onSubtitleData(TPSubtitleData data) {
            if (invalidCallBack(107, "onSubtitleData")) {
                return;
            }
            mWrapperListener.onSubtitleData(data);
        }

        @Override
        public void onVideoFrameOut(TPVideoFrameBuffer tpVideoFrameBuffer) {
            if (invalidCallBack(107, "onVideoFrameOut")) {
                return;
            }
            // Only the first data plane is passed on, with 0 as the format argument.
            mWrapperListener.onVideoOutputFrame(tpVideoFrameBuffer.data[0], tpVideoFrameBuffer.srcWidth, tpVideoFrameBuffer.srcHeight, tpVideoFrameBuffer.rotation, 0, tpVideoFrameBuffer.ptsMs);
        }

        @Override
        public void onAudioFrameOut(TPAudioFrameBuffer tpAudioFrameBuffer) {
            if (invalidCallBack(107, "onAudioFrameOut")) {
                return;
            }
            // The first plane is passed with its size, sample rate and channel layout.
            mWrapperListener.onAudioPcmData(tpAudioFrameBuffer.data[0], tpAudioFrameBuffer.size[0], tpAudioFrameBuffer.sampleRate, tpAudioFrameBuffer.channelLayout);
        }

        @Override
        public TPPostProcessFrameBuffer onAudioProcessFrameOut(TPPostProcessFrameBuffer audioFrameBuffer) {
            return handleAudioProcess(audioFrameBuffer);
        }

        @Override
        public TPPostProcessFrameBuffer onVideoProcessFrameOut(TPPostProcessFrameBuffer videoFrameBuffer) {
            return null;
        }

        @Override
        public void onCaptureVideoSuccess(Bitmap bitmap) {
            mLogger.info("video onCaptureVideoSuccess");
            mWrapperListener.onCaptureImageSucceed(0, bitmap.getWidth(), bitmap.getHeight(), bitmap);
        }

        @Override
        public void onCaptureVideoFailed(int errCode) {
            mLogger.info("video onCaptureVideoFailed\uff01");
            mWrapperListener.onCaptureImageFailed(0, errCode);
        }

        /**
         * Not a TP callback: the open paths and the CGI callbacks call it after moving to state 3,
         * and it reports the video info, which is null for descriptor playback.
         */
        void onVideoCGIED(TVKNetVideoInfo netVideoInfo) {
            if (invalidCallBack(109, "onVideoCGIED")) {
                return;
            }
            TVKLogHelper.printWrapperCallback(109);
            mWrapperListener.onVideoCGIed(netVideoInfo);
        }

        /**
         * Decides what a finished prepare means from the suspend state set by the flow that
         * started it. A first prepare after a retry or reopen, a reopen switch, a live seek, and
         * normal or switching flows all end in state 5 with onVideoPrepared. A retry or reopen
         * that began in state 5 or 6 restarts playback instead. Each matched case resets the
         * suspend state to 100.
         */
        private void handleState() {
            if (mState.suspendIs(104, 106)
                    && mState.less(5)) {
                // 重试或重开后首次准备完成
                boolean isReopen = mState.suspendIs(106);
                mState.changeState(5);
                mState.changeSuspendState(100);
                mWrapperListener.onVideoPrepared();
                // The suspend state was read before it was reset to 100 on the line above.
                if (isReopen) {
                    mWrapperListener.onInfo(529, 0, 0, null);
                }
                return;
            } else if (mState.suspendIs(102)) {
                // 重开方式切换清晰度完成
                mState.changeState(5);
                mState.changeSuspendState(100);
                notifyDefinitionEvent(111, 2);
                mWrapperListener.onVideoPrepared();
                return;
            }
            if (mState.suspendIs(105)) {
                // 直播回看跳转完成
                mState.changeState(5);
                mState.changeSuspendState(100);
                mWrapperListener.onVideoPrepared();
            } else if (mState.suspendIs(
                    100,
                    101,
                    103)) {
                // 正常及切换清晰度播放
                mState.changeState(5);
                mState.changeSuspendState(100);
                mWrapperListener.onVideoPrepared();
            } else if (mState.suspendIs(
                    104, 106)
                    && (mState.is(5) || mState.is(6))) {
                // 重试或重开后恢复播放
                boolean isReopen = mState.suspendIs(106);
                mState.changeSuspendState(100);
                startInner();
                if (isReopen) {
                    mWrapperListener.onInfo(529, 0, 0, null);
                }
            }
        }
    }

    /**
     * 播放器封装CGI
     */
    private class TVKPlayerCGICallback implements ITVKPlayerCGIModel.CGIWrapperCallback {

        @Override
        public void onGetInfoSuccess(int requestModel, TVKRequestInfo requestInfo, TVKNetVideoInfo netVideoInfo) {
            if (onGetInfoSuccessInvalid(netVideoInfo)) {
                return;
            }
            // 后处理数据确保可以播放
            handleOnVideoInfoDealCommonInfo(requestModel, netVideoInfo);
            // 试看权限不允许播放时报错
            if (TVKPlayerWrapperNetVideoInfoHelper.isNetVideoInfoPrePlayReject(mPlaybackParams.videoInfo(), mPlaybackInfo.netVideoInfo())) {
                // The common handling above has already stored the answer and notified the
                // listener before this rejection is raised.
                TVKPlayerWrapperException exception = new TVKPlayerWrapperException
                        .Builder(mState, "player [preview permission timeout] error")
                        .error()
                        .errorModel(200)
                        .errorType(111012)
                        .errorCode(111012)
                        .build();
                processException(exception);
                return;
            }
            // The secure flag is applied for every request type before the dispatch below.
            setViewSecureBySShot(netVideoInfo);

            // 不同流程处理
            if (requestModel == 0
                    || requestModel == 17) {
                // 普通模式，直接执行起播准备
                handleOnVideoInfoForNormalOpen();
            } else if (requestModel == 1) {
                // 切换清晰度只会被调用一次，需要匹配唯一的切换任务
                handleOnVideoInfoForSwitchDefinition(requestInfo);
            } else if (requestModel == 2) {
                // 重开方式切换清晰度
                handleOnVideoInfoForSwitchDefinitionReOpen();
            } else if (requestModel == 3) {
                handleOnVideoInfoForSelectAudioTrack(requestInfo);
            } else if (requestModel == 4) {
                // 无需处理
            } else if (requestModel == 6) {
                // 重试
                handleOnVideoInfoForErrorRetry();
            } else if (requestModel == 7) {
                // 直播回看
                handleOnVideoInfoForLiveBackPlay();
            } else if (requestModel == 8) {
                // Request types without a branch here, such as 4, do nothing more after the common
                // handling.
                handleOnVideoInfoForVideoKeyExpire();
            } else if (requestModel == 16) {
                handleOnVideoInfoForNoMoreData();
            } else if (requestModel == 9) {
                // 重新打开
                handleOnVideoInfoForReOpen();
            }

        }

        @Override
        public void onGetVodInfoFailed(int requestModel, TVKRequestInfo requestInfo, String errorStr, int errorModel, int errorType, String errorVinfo) {
            if (invalidCallBack(108, "VodInfoFailed")) {
                return;
            }
            // 离线点播CGI返回该错误码时改为在线请求
            if (errorType == 1401025) {
                // The same request type is sent again online, so the later answer takes the same
                // branch in onGetInfoSuccess.
                handlePlayerOfflineCgiFailedChanageToOnline(requestModel);
                return;
            }
            mLogger.error("CGI : vod video info request failed");
            // CGI错误，不解析body只处理返回码的情况
            handleOnVideoInfoError(requestModel, requestInfo, errorModel, errorType, errorStr, errorVinfo);
        }

        @Override
        public void onGetLiveInfoFailed(int requestModel, TVKRequestInfo requestInfo, TVKLiveVideoInfo netVideoInfo) {
            if (invalidCallBack(108, "LiveInfoFailed")) {
                return;
            }
            // Live failures use model 104 and type 130000 plus the answer's ret code, e.g. ret
            // code 5 gives 130005, with the answer's XML as vinfo.
            mLogger.error("video info request failed");
            // CGI错误，不解析body只处理返回码的情况
            handleOnVideoInfoError(
                    requestModel, requestInfo,
                    104,
                    130000 + netVideoInfo.getRetCode(),
                    netVideoInfo.getErrInfo(),
                    netVideoInfo.getXml());
        }

        /**
         * 请求成功
         */
        @Override
        public void onGetHighRailInfoSuccess(int requestType, TVKRequestInfo requestInfo, String url, long cupId) {
            // Only type 5 is accepted. The reported video info is the one already stored, since
            // this callback carries only a URL and a cupId.
            if (requestType != 5) {
                processException(buildWarnException("high rail info success, but req type not high rail"));
                return;
            }
            // 上报
            TVKEventParams.GetVInfoResponseParam info = new TVKEventParams.GetVInfoResponseParam();
            info.videoInfo = mPlaybackInfo.netVideoInfo();
            mWrapperListener.onInfo(521, 0, 0, info);
            mReportHelper.setNetVideoInfo(mPlaybackInfo.netVideoInfo());
            mReportHelper.cgiRequestFinish(mState, "", null);

            // 更新媒体源
            mPlaybackParams.mediaSource(new TVKMediaSource(url, cupId, new HashMap<>()));
            // The new source with the URL and cupId replaces the one built from the video info in
            // openMediaPlayerByUrl; the URLs are then rebuilt and the flow joins normal URL
            // playback at state 3.
            TVKPlayerWrapperNetVideoInfoHelper.dealNetVideoInfoUpdateUrls(mLogger.getTag(), mPlaybackInfo, mPlaybackParams);
            // 下一步操作 执行前播放
            mState.changeState(3);
            mPlayerListener.onVideoCGIED(mPlaybackInfo.netVideoInfo());
        }

        /**
         * 请求失败
         */
        @Override
        public void onGetHighRailInfoFailed(int requestType, TVKRequestInfo requestInfo, int errorModel, int errorCode) {
            // Failures go through handleOnVideoInfoError with type 5, which treats them as errors
            // that stop playback.
            if (requestType != 5) {
                processException(buildWarnException("high rail info failed, but req type not high rail"));
                return;
            }
            // CGI错误，不解析body只处理返回码的情况
            handleOnVideoInfoError(requestType, requestInfo, errorModel, errorCode, "", "");
        }
    }

    /**
     * Surface回调监听
     */
    private class WrapperInnerSurfaceCallback implements ITVKRenderSurface.IVideoSurfaceCallBack {

        @Override
        public void onSurfaceCreated(Object obj) {
            handleSurfaceCreate(obj);
        }

        @Override
        public void onSurfaceDestroy(Object obj) {
            handleSurfaceDestroyed(obj);
        }

        @Override
        public void onSurfaceChanged(Object obj, int width, int height) {
            handleSurfaceChanged(obj, width, height);
        }
    }

    private class TVKPlayerProxyListener implements ITPPlayerProxyListener {
        @Override
        public long getAdvRemainTimeMs() {
            // Answered by the current listener; after release that is
            // TVKPlayerWrapperListenerEmpty.
            return mWrapperListener.getAdvRemainTimeMs();
        }
    }

}
