/*
 * Builds and keeps up to date one report record that the business report manager reads.
 * initReportHelper must run first: it picks a live or VOD record from the play type, fills in the
 * device, app and user fields, and registers that same object with the manager. After that,
 * setNetVideoInfo and setHlsTag write into the registered object in place, so the manager sees
 * their values without being registered again. cgiRequest and cgiRequestFinish share
 * mCgiRequestSTime to time a CGI request, and only for play types 2 and 3.
 */
package com.tencent.qqlive.tvkplayer.playerwrapper.player.helper;

import android.text.TextUtils;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKPlayerVideoInfo;
import com.tencent.qqlive.tvkplayer.api.TVKUserInfo;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.state.TVKPlayerState;
import com.tencent.qqlive.tvkplayer.report.common.TVKReportUtils;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKCommParams;
import com.tencent.qqlive.tvkplayer.tools.baseinfo.TVKVersion;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKVcSystemInfo;
import com.tencent.qqlive.tvkplayer.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.vinfo.TVKVideoInfo;
import com.tencent.thumbplayer.api.report.ITPBusinessReportManager;
import com.tencent.thumbplayer.api.report.TPDefaultReportInfo;
import com.tencent.thumbplayer.api.report.TPLiveReportInfo;
import com.tencent.thumbplayer.api.report.TPVodReportInfo;

import java.util.HashMap;
import java.util.Map;

public class TVKPlayerWrapperReportHelper {
    private ITPBusinessReportManager mReportManager;

    private TVKUserInfo mUserInfo;
    private TVKPlayerVideoInfo mPlayerVideoInfo;
    private String mHlsTag;
    /**
     * Start of the pending CGI request in epoch milliseconds. A value of zero or less means
     * nothing is pending, and cgiRequestFinish sets it back to 0 each time it gets past its check.
     */
    private long mCgiRequestSTime;
    private TVKNetVideoInfo mNetVideoInfo;
    private TVKLiveVideoInfo mLiveVideoInfo;
    private TVKVideoInfo mVodVideoInfo;
    /**
     * Stays null until initReportHelper runs. The manager holds this exact object, so later field
     * writes reach the report without registering again.
     */
    private TPDefaultReportInfo mDefaultReportInfo;

    /**
     * Empty user, video and net info let the getters run before initReportHelper. The report
     * record is not created here.
     */
    public TVKPlayerWrapperReportHelper(ITPBusinessReportManager reportManager) {
        this.mReportManager = reportManager;

        mUserInfo = new TVKUserInfo();
        mPlayerVideoInfo = new TVKPlayerVideoInfo();
        mNetVideoInfo = new TVKNetVideoInfo();

        mLiveVideoInfo = null;
        mVodVideoInfo = null;
        mDefaultReportInfo = null;
    }

    public void initReportHelper(TVKUserInfo userInfo, TVKPlayerVideoInfo playerVideoInfo) {
        this.mPlayerVideoInfo = playerVideoInfo;
        if (this.mPlayerVideoInfo == null) {
            this.mPlayerVideoInfo = new TVKPlayerVideoInfo();
        }
        this.mUserInfo = userInfo;
        if (this.mUserInfo == null) {
            this.mUserInfo = new TVKUserInfo();
        }

        // Play type 1 gets a live record, and 2 or 3 get a VOD record. Any other value also falls
        // to a live record. At this point mLiveVideoInfo is still null, so the program id comes
        // only from the "livepid" extra param, or else is 0.
        if (mPlayerVideoInfo.getPlayType() == 1) {
            mDefaultReportInfo = new TPLiveReportInfo();
            ((TPLiveReportInfo) mDefaultReportInfo).programId = getLivePid();
            ((TPLiveReportInfo) mDefaultReportInfo).isLookBack = isLookBack();
            ((TPLiveReportInfo) mDefaultReportInfo).reportInfoProperties =
                    mPlayerVideoInfo.getReportInfoProperties().getProperties();
        } else if (mPlayerVideoInfo.getPlayType() == 2 || mPlayerVideoInfo.getPlayType() == 3) {
            mDefaultReportInfo = new TPVodReportInfo();
        } else {
            mDefaultReportInfo = new TPLiveReportInfo();
        }

        mDefaultReportInfo.freeType = TVKReportUtils.getFreeTypeForReport();
        // The platform string is parsed as a long, with 0 passed to optLong as the fallback.
        mDefaultReportInfo.platform = TVKUtils.optLong(TVKVersion.getPlatform(), 0);
        mDefaultReportInfo.isOnline = isOnline();
        mDefaultReportInfo.guid = TVKCommParams.getStaGuid();
        mDefaultReportInfo.appVersion = getAppVersion();
        mDefaultReportInfo.loginType = getLoginType();
        mDefaultReportInfo.uin = mUserInfo.getUin();
        mDefaultReportInfo.qqOpenId = mUserInfo.getOpenId();
        mDefaultReportInfo.wxOpenId = mUserInfo.getWxOpenID();

        // Registers the object itself, not a snapshot, which is what lets the later setters update
        // the report.
        mReportManager.setReportInfoGetter(mDefaultReportInfo);
    }

    public void setNetVideoInfo(TVKNetVideoInfo netVideoInfo) {
        mNetVideoInfo = netVideoInfo;
        // Clears the live and VOD views of the previous info, so a new info of a different kind
        // leaves no stale pointer.
        mLiveVideoInfo = null;
        mVodVideoInfo = null;

        // A null argument is replaced by an empty base info. That info matches neither subclass,
        // so only vid, testId and format are copied from it.
        if (mNetVideoInfo == null) {
            mNetVideoInfo = new TVKNetVideoInfo();
        }

        // The program id is computed again here because mLiveVideoInfo is now set, which makes the
        // progId fallback in getLivePid available. isUserPay is true for any getIsPay value above
        // 0.
        if (mNetVideoInfo instanceof TVKLiveVideoInfo) {
            mLiveVideoInfo = (TVKLiveVideoInfo) mNetVideoInfo;

            ((TPLiveReportInfo) mDefaultReportInfo).programId = getLivePid();
            if (mLiveVideoInfo.getCurDefinition() != null) {
                ((TPLiveReportInfo) mDefaultReportInfo).streamId = mLiveVideoInfo.getCurDefinition().getDefnId();
            }
            ((TPLiveReportInfo) mDefaultReportInfo).playTime = (int) mLiveVideoInfo.getPlayTime();
            ((TPLiveReportInfo) mDefaultReportInfo).liveType = TVKReportUtils.getReportLiveType(mLiveVideoInfo);
            ((TPLiveReportInfo) mDefaultReportInfo).isUserPay = mLiveVideoInfo.getIsPay() > 0;
            mDefaultReportInfo.enableP2p = mNetVideoInfo.getHlsp2p() != 0;
        } else if (mNetVideoInfo instanceof TVKVideoInfo) {
            mVodVideoInfo = (TVKVideoInfo) mNetVideoInfo;

            // The CDN id comes from the first URL's vt. With a null or empty list, the previous
            // cdnId is left unchanged.
            if (mVodVideoInfo.getUrlList() != null && mVodVideoInfo.getUrlList().size() > 0) {
                mDefaultReportInfo.cdnId = mVodVideoInfo.getUrlList().get(0).getVt();
            }

            mDefaultReportInfo.dlType = mVodVideoInfo.getDownloadType();
            mDefaultReportInfo.enableP2p = ((TVKVideoInfo) mNetVideoInfo).getFp2p() != 0;
            mDefaultReportInfo.mediaDuration = mVodVideoInfo.getDuration();
            // For example, a width of 1920 and a height of 1080 give "1920*1080".
            mDefaultReportInfo.mediaResolution = mVodVideoInfo.getWidth() + "*" + mVodVideoInfo.getHeight();
            mDefaultReportInfo.mediaRate = TVKUtils.optInt(mVodVideoInfo.getBitrate(), 0);
        }

        mDefaultReportInfo.vid = mNetVideoInfo.getVid();
        mDefaultReportInfo.testId = mNetVideoInfo.getTestId();
        if (mNetVideoInfo.getCurDefinition() != null) {
            mDefaultReportInfo.mediaFormat = mNetVideoInfo.getCurDefinition().getDefnId();
        }
    }

    public void setHlsTag(String hlsTag) {
        this.mHlsTag = hlsTag;
        // liveDelay is only written on a live record, and only when the tag is non-empty.
        // Otherwise the stored tag changes but the report does not.
        if (mDefaultReportInfo != null && mDefaultReportInfo instanceof TPLiveReportInfo
                && !TextUtils.isEmpty(this.mHlsTag)) {
            ((TPLiveReportInfo) mDefaultReportInfo).liveDelay = (int) TVKReportUtils.getLiveDelayByHlsM3u8Tag(mHlsTag);
        }
    }

    public void cgiRequest() {
        if (mPlayerVideoInfo == null) {
            return;
        }
        // For play types other than 2 or 3, the start time is left as it was. isInvalidCgiRequest
        // rejects those types anyway.
        if (mPlayerVideoInfo.getPlayType() != 2 && mPlayerVideoInfo.getPlayType() != 3) {
            return;
        }

        mCgiRequestSTime = System.currentTimeMillis();
    }

    /**
     * Returns early unless cgiRequest recorded a start time for a VOD play type. A null ip becomes
     * "" and a null code becomes "0". For example, code "0" or "" skips the error branch, while
     * "1403" during CGING or CGIED builds the error parameters too.
     */
    public void cgiRequestFinish(TVKPlayerState currentState, String ip, String code) {
        if (isInvalidCgiRequest()) {
            return;
        }

        final Map<String, Object> TPReportParamsCgiEnd = new HashMap<>();
        TPReportParamsCgiEnd.put("stime", mCgiRequestSTime);
        TPReportParamsCgiEnd.put("etime", System.currentTimeMillis());
        TPReportParamsCgiEnd.put("ip", ip == null ? "" : ip);
        TPReportParamsCgiEnd.put("code", code == null ? "0" : code);

        if (!TextUtils.isEmpty(code) && !"0".equalsIgnoreCase(code)) {
            if (currentState.state() == TVKPlayerState.CGING || currentState.state() == TVKPlayerState.CGIED) {
                final Map<String, Object> TPReportParamsErrorEnd = new HashMap<>();
                TPReportParamsErrorEnd.put("etime", System.currentTimeMillis());
                TPReportParamsErrorEnd.put("reason", 3);
                TPReportParamsErrorEnd.put("code", code == null ? "0" : code);
            }
        }
        // Resetting to 0 means a second finish without a new cgiRequest is treated as invalid.
        mCgiRequestSTime = 0;
    }

    /**
     * Returns true for missing video info, a play type other than 2 or 3, no recorded start time,
     * or a missing report manager.
     */
    private boolean isInvalidCgiRequest() {
        if (mPlayerVideoInfo == null) {
            return true;
        }
        if (mPlayerVideoInfo.getPlayType() != 2 && mPlayerVideoInfo.getPlayType() != 3) {
            return true;
        }
        return mCgiRequestSTime <= 0 || mReportManager == null;
    }

    private String getAppVersion() {
        return TVKVcSystemInfo.getAppVersionName(TVKCommParams.getApplicationContext());
    }

    /**
     * 直播节目id
     */
    private int getLivePid() {
        // Prefers the "livepid" extra request param, then the live info's progId, then 0. Both
        // parses pass 0 to optInt as the fallback.
        if (mPlayerVideoInfo.getExtraRequestParamsMap() != null
                && mPlayerVideoInfo.getExtraRequestParamsMap().containsKey("livepid")) {
            return TVKUtils.optInt(mPlayerVideoInfo.getExtraRequestParamsMap().get("livepid"), 0);
        } else {
            if (mLiveVideoInfo != null) {
                return TVKUtils.optInt(mLiveVideoInfo.getProgId(), 0);
            } else {
                return 0;
            }
        }
    }

    /**
     * 是否直播回看
     */
    private boolean isLookBack() {
        // Only the presence of the "playbacktime" key counts. Its value is not read.
        return mPlayerVideoInfo.getExtraRequestParamsMap() != null
                && mPlayerVideoInfo.getExtraRequestParamsMap().containsKey("playbacktime");
    }

    /**
     * 是否在线播放
     */
    private boolean isOnline() {
        // True for play types 1, 2 and 5.
        return mPlayerVideoInfo.getPlayType() == 2 || mPlayerVideoInfo.getPlayType() == 1
                || mPlayerVideoInfo.getPlayType() == 5;
    }

    /**
     * QQ login maps to 1 and WX login to 3. Any other login type maps to 2 if a QQ open id is
     * present, else to 0.
     */
    private int getLoginType() {
        return mUserInfo.getLoginType() == TVKUserInfo.LoginType.LOGIN_QQ ? 1
                : mUserInfo.getLoginType() == TVKUserInfo.LoginType.LOGIN_WX ? 3
                : !TextUtils.isEmpty(mUserInfo.getOpenId()) ? 2 : 0;
    }
}
