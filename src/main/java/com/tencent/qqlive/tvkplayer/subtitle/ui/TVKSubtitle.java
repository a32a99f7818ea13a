/*
 * Shows video subtitles as two stroked text lines that sit near the bottom of the video view,
 * scaled and offset to match the area the video actually fills. updateSubtitle passes raw subtitle
 * text to updateSubTitle, which strips a "Dialogue:" prefix, blanks styled or top-aligned text,
 * and posts the rest to the main thread. There, updateSubtitleUI splits the text into two lines
 * and wraps each line at a per-language character limit. init must run first to build the views,
 * because every later step skips its work while the text views are null. videoSizeChange and
 * viewSizeChange feed caculatePosition, while a layout listener keeps mIsScreenFull current.
 */
package com.tencent.qqlive.tvkplayer.subtitle.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.subtitle.config.TVKSubtitleCommonDefine;
import com.tencent.qqlive.tvkplayer.subtitle.config.TVKSubtitleConfig;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKThreadPool;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKVcSystemInfo;
import com.tencent.thumbplayer.api.TPSubtitleData;

import java.util.regex.Pattern;

/**
 * Most view work is posted to the main thread through TVKThreadPool, but mVideoWidth,
 * mVideoHeight, mCurSubLang and mSubtitleInfo are written on the calling thread and read later by
 * those posted runnables.
 */
public class TVKSubtitle {
    private static final String TAG = "MediaPlayerMgr[TVKSubtitle.java]";
    private Context mContext;
    private ViewGroup mVideoView;
    private FrameLayout mSubtitleLayout;
    private FrameLayout topLayout;
    private TVKStrokeTextView mFirstSubText;
    private TVKStrokeTextView mSecondSubText;
    /**
     * getSubLang maps this code to a region, which picks the character limits and text size; the
     * empty default maps to region 0, which keeps the Chinese settings.
     */
    private String mCurSubLang = "";
    /**
     * Decoded video size, zero until videoSizeChange runs; while it is zero, updateCalculatePos
     * does nothing.
     */
    private int mVideoWidth;
    private int mVideoHeight;
    /**
     * Read once in the constructor and used for the per-line character limits, text sizes,
     * reference width and margins.
     */
    private TVKSubtitleCommonDefine.SubtitleUIConfig mUIConfig = null;
    /**
     * Set by the layout listener and after initView; it selects the fullscreen or portrait config
     * values on the hardware-subtitle path.
     */
    private boolean mIsScreenFull = false;
    /**
     * Set by updateInfo; the hardware-subtitle path reads its caption top and bottom percentages,
     * so updateInfo must run before that path.
     */
    private TVKNetVideoInfo.SubTitle mSubtitleInfo;

    public TVKSubtitle(Context context, ViewGroup videoView) {
        mContext = context;
        mVideoView = videoView;
        mUIConfig = TVKSubtitleConfig.getSubtitleConfig();
        if (mVideoView != null) {
            // updateView moves this listener whenever the host view changes, so it always tracks
            // the current mVideoView.
            mVideoView.addOnLayoutChangeListener(mLogoParentLayoutChangeLis);
        }
    }

    /**
     * Checks that v is the current host and only recomputes mIsScreenFull from the new bounds; it
     * does not move the text.
     */
    private View.OnLayoutChangeListener mLogoParentLayoutChangeLis = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            if (v == mVideoView) {
                int viewW = right - left;
                int viewH = bottom - top;
                mIsScreenFull = caluIsScreenFull(viewW, viewH);
            }
        }
    };

    /**
     * Compares the long side of the view with the long side of the screen, and short with short,
     * so the result holds in either orientation. Example: a 2340x1080 screen with a 2200x1000 view
     * gives a long rate of 140/2340 ≈ 0.06 and a short rate of 80/1080 ≈ 0.074, both within 0.1,
     * so the result is true.
     */
    boolean caluIsScreenFull(int viewW, int viewH) {
        int nScreenH = TVKVcSystemInfo.getScreenHeight(mContext);
        int nScreenW = TVKVcSystemInfo.getScreenWidth(mContext);
        TVKLogUtil.i(TAG, "caluIsScreenFull, viewW:" + viewW + ", viewH:" + viewH
                + ", screenH:" + nScreenH + ", screenW:" + nScreenW);

        int longBase = (viewW > viewH) ? viewW : viewH;
        int shortBase = (viewW > viewH) ? viewH : viewW;
        int l_nScreenH = (nScreenW > nScreenH) ? nScreenW : nScreenH;
        int s_nScreenH = (nScreenW > nScreenH) ? nScreenH : nScreenW;
        int diff_long = l_nScreenH - longBase;
        int diff_short = s_nScreenH - shortBase;
        // A view larger than the screen on either axis makes a difference negative, and it counts
        // as not full screen.
        if (diff_long < 0 || diff_short < 0) {
            TVKLogUtil.i(TAG, "what happened");
            return false;
        }
        float long_rate = (float)diff_long / (float)l_nScreenH;
        float short_rate = (float)diff_short / (float)s_nScreenH;
        float threshold = 0.1f;
        return long_rate <= threshold && short_rate <= threshold;
    }

    /**
     * Runs only from main-thread runnables and combines the live view size with the stored video
     * size.
     */
    private void updateCalculatePos() {
        if (mFirstSubText == null || mSecondSubText == null || mVideoView == null) {
            return;
        }

        int videoWidthTemp = mVideoView.getWidth();
        int videoHeightTemp = mVideoView.getHeight();
        int videoWTemp = mVideoWidth;
        int videoHTemp = mVideoHeight;
        // Any zero size, for example before the first videoSizeChange or before the view is laid
        // out, skips the step, because caculatePosition divides by these values.
        if (videoWidthTemp <= 0 || videoHeightTemp <= 0 || videoWTemp <= 0 || videoHTemp <= 0) {
            return;
        }

        caculatePosition(videoWTemp, videoHTemp, videoWidthTemp, videoHeightTemp);
    }

    /**
     * Detaches the root layout on the main thread and sets it to null, so that a later init passes
     * initView's guard and builds fresh views.
     */
    private void subtileCleanup() {
        TVKThreadPool.getInstance().postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mSubtitleLayout != null) {
                    if (mSubtitleLayout.getParent() != null) {
                        ((ViewGroup) mSubtitleLayout.getParent()).removeView(mSubtitleLayout);
                    }
                    mSubtitleLayout = null;
                }
            }
        });

    }

    /**
     * 初始化。
     */
    public void init() {
        // Posted because initView creates and attaches views; calling init again is a no-op while
        // mSubtitleLayout exists.
        TVKThreadPool.getInstance().postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                initView(mContext);
            }
        });
    }

    /**
     * 视频宽高变化的时候调用。
     *
     * @param width 视频宽。
     * @param height 视频高。
     */
    public void videoSizeChange(int width, int height) {
        // Stored before the post so the runnable sees the latest size when it runs.
        mVideoWidth = width;
        mVideoHeight = height;

        TVKThreadPool.getInstance().postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                TVKSubtitle.this.updateCalculatePos();
            }
        });
    }

    /**
     * 视图宽高变化的时候调用。
     *
     * @param width 宽。
     * @param height 高。
     */
    public void viewSizeChange(int width, int height) {
        // The arguments are ignored; updateCalculatePos reads the view's live width and height
        // when the runnable runs.
        TVKThreadPool.getInstance().postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                TVKSubtitle.this.updateCalculatePos();
            }
        });
    }

    /**
     * 停止字幕显示。
     */
    public void stop() {
        subtileCleanup();
    }

    /**
     * UI变化的时候调用。
     *
     * @param videoView 视频。
     */
    public void updateView(ViewGroup videoView) {
        // Moves the layout listener from the old host to the new one so mIsScreenFull follows the
        // new view.
        if (mVideoView != null) {
            mVideoView.removeOnLayoutChangeListener(mLogoParentLayoutChangeLis);
        }
        mVideoView = videoView;
        if (mVideoView != null) {
            mVideoView.addOnLayoutChangeListener(mLogoParentLayoutChangeLis);
        }

        // Re-parenting runs on the main thread. Any exception, such as a ClassCastException when
        // the host does not implement ITVKVideoViewBase, is logged and dropped.
        TVKThreadPool.getInstance().postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mSubtitleLayout != null) {
                        if (mSubtitleLayout.getParent() != null) {
                            ((ViewGroup) mSubtitleLayout.getParent()).removeView(mSubtitleLayout);
                        }
                        // The layout is detached here and re-added to the new host view below.
                    }
                    // Prefers the host's mid layout when one exists, the same choice initView
                    // makes.
                    if (((ITVKVideoViewBase) mVideoView).getMidLayout() != null) {
                        ((ITVKVideoViewBase) mVideoView).getMidLayout().addView(mSubtitleLayout);
                    } else {
                        mVideoView.addView(mSubtitleLayout);
                    }
                } catch (Exception ex) {
                    TVKLogUtil.w(TAG, ex.toString());
                }
            }
        });
    }

    /**
     * 更新字幕内容（主要使用者）
     *
     * @param subtitleData 字幕内容。
     */
    public void updateSubtitle(TPSubtitleData subtitleData) {
        // Only the raw text string of the player's subtitle data is used.
        updateSubTitle(subtitleData.subtitleData);
    }

    /**
     * 更新字幕信息。
     *
     * @param subtitleData 字幕信息。
     */
    public void updateInfo(TVKNetVideoInfo.SubTitle subtitleData) {
        // A new track's info also resets the current language, which changes the limits used for
        // the next line.
        mCurSubLang = subtitleData.getmLang();
        mSubtitleInfo = subtitleData;
    }

    /**
     * 选择字幕轨道。
     * @param lang 语言。
     */
    public void selectTrack(String lang) {
        // Takes effect on the next subtitle line and the next caculatePosition; the views are not
        // updated at once.
        mCurSubLang = lang;
    }

    /**
     * Case-insensitive mapping: "ch" to 1, "thai" to 2, "eng" to 3, "ch_eng" to 4, and anything
     * else, including empty, to 0. Regions 0 and 4 match no switch case, so they keep the Chinese
     * defaults.
     */
    private int getSubLang(String lang) {
        int region = 0;

        if (TextUtils.isEmpty(lang)) {
            return region;
        }

        if ("ch".equalsIgnoreCase(lang)) {
            region = 1;
        } else if ("eng".equalsIgnoreCase(lang)) {
            region = 3;
        } else if ("thai".equalsIgnoreCase(lang)) {
            region = 2;
        } else if ("ch_eng".equalsIgnoreCase(lang)) {
            region = 4;
        }
        return region;
    }

    /**
     * Builds the hierarchy mSubtitleLayout > topLayout > vertical LinearLayout > first text (14sp)
     * over second text (13sp). The sizes and margins set here are placeholders until
     * caculatePosition runs.
     */
    private void initView(Context context) {
        if (mSubtitleLayout != null) {
            return;
        }

        mSubtitleLayout = new FrameLayout(context);
        topLayout = new FrameLayout(context);
        LinearLayout sublinearLayout = new LinearLayout(context);
        mFirstSubText = new TVKStrokeTextView(context);
        mFirstSubText.setLines(1);
        // Only the first line ellipsizes at the end; the second line has no ellipsize setting.
        mFirstSubText.setEllipsize(TextUtils.TruncateAt.END);
        mFirstSubText.setGravity(Gravity.CENTER);
        mFirstSubText.setTextColor(Color.WHITE);
        mFirstSubText.setLineSpacing(5, 1);
        mFirstSubText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mFirstSubText.setViewText("");

        mSecondSubText = new TVKStrokeTextView(context);
        mSecondSubText.setLines(1);
        mSecondSubText.setGravity(Gravity.CENTER);
        mSecondSubText.setTextColor(Color.WHITE);
        mSecondSubText.setLineSpacing(5, 1);
        mSecondSubText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mSecondSubText.setViewText("");

        sublinearLayout.setOrientation(LinearLayout.VERTICAL);
        sublinearLayout.addView(mFirstSubText);
        sublinearLayout.addView(mSecondSubText);

        topLayout.addView(sublinearLayout);

        FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The initial margins are 100dp at each side and 19dp at the bottom, converted to pixels;
        // at density 3 that is 300px and 57px.
        lParams.setMargins((int) (100 * TVKUtils.getDensity(context)),
                            0, (int) (100 * TVKUtils.getDensity(context)),
                            (int) (19 * TVKUtils.getDensity(context)));
        lParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

        mSubtitleLayout.addView(topLayout, lParams);

        // Without a host, the views are built but left unattached; updateView can attach them
        // later.
        if (mVideoView == null) {
            return;
        }
        if (((ITVKVideoViewBase)mVideoView).getMidLayout() != null) {
            ((ITVKVideoViewBase) mVideoView).getMidLayout().addView(mSubtitleLayout);
        } else {
            mVideoView.addView(mSubtitleLayout);
        }

        // Positions the text at once if the video size and view size are already known.
        updateCalculatePos();

        final ViewGroup vg = mVideoView;
        // The full-screen check is posted again so it runs after the current layout work. If a
        // layout is still pending it is skipped, and the layout listener sets the flag instead.
        TVKThreadPool.getInstance().postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (vg == null) return;
                if (!vg.isLayoutRequested()) {
                    //根据宽高设置是否全屏。
                    mIsScreenFull = caluIsScreenFull(vg.getWidth(), vg.getHeight());
                }
            }
        });

    }

    /**
     * 删除html的标签。
     * @param html 字幕内容。
     * @return 返回转成去掉tag的字幕内容。
     */
    public String stripHtml(String html) {
        // Flag 0 on API 24 and later selects the legacy parsing mode; older releases use the
        // single-argument overload. Tags and entities become plain text.
        String txtStr = null;
        if (Build.VERSION.SDK_INT >= 24) {
            txtStr = Html.fromHtml(html, 0).toString();
        } else {
            txtStr = Html.fromHtml(html).toString();
        }
        return txtStr;
    }

    /**
     * 按照每行最大的字符来切割。
     * @param str 字幕内容。
     * @param inStr 插入的字符串。
     * @param index 插入的位置。
     * @return 切割后的字符串。
     */
    public String insertString(String str, String inStr, int index){
        // index must lie between 0 and str.length(), or substring throws. Example:
        // insertString("abcdef", "\n", 4) gives "abcd\nef".
        String str1 = str.substring(0, index);
        String str2 = str.substring(index, str.length());
        return str1 + inStr +str2;
    }

    private boolean dealPattern(String strPro) {
        //判断字幕中是否含有{...}形式的特效标签
        Pattern pa = null;
        try {
            // Matches any brace pair with no closing brace inside, such as "{\fad(200,200)}". A
            // failure while compiling or matching is logged and counts as no match.
            pa = Pattern.compile("\\{[^}]*\\}");
            if (pa.matcher(strPro).find()) {//使用find（）方法查找第一个匹配的对象
                //处理有特殊字符的内容
                return true;
            }
           } catch (Exception e) {
               TVKLogUtil.w(TAG, e.toString());
        }

        return false;
    }

    private void updateSubtitleUI(String subString) {
        String stripStr = subString;
        String line1 = "";
        String line2 = "";

        if (TextUtils.isEmpty(stripStr)) {
            if (mFirstSubText != null) {
                mFirstSubText.setViewText("");
            }
            if (mSecondSubText != null) {
                mSecondSubText.setViewText("");
            }
            return;
        }

        // The two-character sequence backslash-N marks a line break in the source text, so it is
        // turned into a real newline before splitting.
        stripStr = stripStr.replace("\\N", "\n");
        String tmp[] = stripStr.split("\n");
        int region = getSubLang(mCurSubLang);
        // Regions 0 and 4 keep these Chinese limits because the switch has no case for them.
        int maxFirstLineCount = mUIConfig.maxChineseCount;
        int maxSecondLineCount = mUIConfig.maxChineseCount;
        switch (region) {
            case 1:
                maxFirstLineCount = mUIConfig.maxChineseCount;
                maxSecondLineCount = mUIConfig.maxChineseCount;
                break;
            case 2:
                maxFirstLineCount = mUIConfig.maxThaiCount;
                maxSecondLineCount = mUIConfig.maxThaiCount;
                break;
            case 3:
                maxFirstLineCount = mUIConfig.maxEnglishCount;
                maxSecondLineCount = mUIConfig.maxEnglishCount;
                break;
        }
        // With three or more lines, the first two are joined by a line break, then passed
        // through stripHtml; the rest of the text after that many
        // characters becomes the second line. The split point depends on the stripped length, so
        // any change to stripHtml or to the joiner shifts where line2 starts.
        if (tmp.length > 2) {
            line1 = tmp[0] + "\n" + tmp[1];
            line1 = stripHtml(line1);
            // Example: for "A\nB\nC", line1 is "A\nB" with length 3, so line2 is the substring
            // from index 4, which is "C".
            line2 = stripStr.substring(line1.length() + 1);
        } else if (tmp.length > 1) {
            // With exactly two lines, each goes straight to its own view.
            line1 = tmp[0];
            line2 = tmp[1];
        } else {
            // A single line goes to the second view, so the first view is left empty and hidden.
            line2 = tmp[0];
        }
        updateSubtitleUI(line1, line2, maxFirstLineCount, maxSecondLineCount);
    }

    /**
     * Inserts at most one break, at the character limit. With a limit of 18, a 25-character line
     * becomes 18 + 7 characters on two lines. A 40-character line also gets only two lines, and
     * only the first view ellipsizes what does not fit.
     */
    private void updateSubtitleUI(String firstLine, String secondLine, int maxFirstCnt,
                                  int maxSecondCnt) {
        //根据每行最大字数截断，判断是否分为两行
        if (mFirstSubText != null) {
            //第一行为空。
            if (TextUtils.isEmpty(firstLine)) {
                // INVISIBLE keeps the view's space in the LinearLayout, so the second line does
                // not move up when the first is empty.
                mFirstSubText.setVisibility(View.INVISIBLE);
            } else {
                //第一行超过每行文字个数时分两行，否则只占一行。
                if (firstLine.length() > maxFirstCnt) {
                    firstLine = insertString(firstLine, "\n", maxFirstCnt);
                    mFirstSubText.setLines(2);
                } else {
                    mFirstSubText.setLines(1);
                }
                mFirstSubText.setVisibility(View.VISIBLE);
            }
            // The text is set even when the view is hidden, so old content does not reappear
            // later.
            mFirstSubText.setViewText(firstLine);
        }

        if (mSecondSubText != null) {
            //第二行不为空，第二行的文字超过每行文字个数，要分两行。
            if ((!TextUtils.isEmpty(secondLine)) && (secondLine.length() > maxSecondCnt)) {
                mSecondSubText.setLines(2);
                secondLine = insertString(secondLine, "\n", maxSecondCnt);
            } else {
                mSecondSubText.setLines(1);
            }
            mSecondSubText.setViewText(secondLine);
        }
    }

    private void updateSubTitle(final String strSub) {
        String strPro = strSub;
        // A limit of 5 keeps everything after the fourth comma, commas included, as the text.
        // Example: "Dialogue: 0,0:00:01.00,0:00:02.00,Default,Hi, there" gives "Hi, there". If
        // that part is empty, the whole string is kept.
        if (strPro.startsWith("Dialogue:")) {
            String[] tmpSub = strPro.split(",", 5);
            if (tmpSub != null && tmpSub.length == 5 && !TextUtils.isEmpty(tmpSub[4])) {
                strPro = tmpSub[4];
            }
        }
        // A final copy is needed for capture by the anonymous runnable below.
        String finalStrPro = strPro;
            // Lines that start with the top-alignment tag, or that hold any brace tag, clear both
            // views instead of showing.
            if (finalStrPro.startsWith("{\\an8}") || dealPattern(finalStrPro))
        {
            TVKThreadPool.getInstance().postRunnableOnMainThread(new Runnable() {
                @Override
                public void run() {
                    //居顶显示或带特效标签的字幕不显示，清空内容
                    if (mFirstSubText != null) {
                        mFirstSubText.setViewText("");
                    }
                    if (mSecondSubText != null) {
                        mSecondSubText.setViewText("");
                    }
                }
            });
        } else {
            // Rendering is posted because the text views may only be changed on the main thread.
            TVKThreadPool.getInstance().postRunnableOnMainThread(new Runnable() {
                @Override
                public void run() {
                    updateSubtitleUI(finalStrPro);
                }
            });
        }
    }

    /**
     * Uses the caption band percentages from mSubtitleInfo. resizeRatio is the fit-inside scale;
     * for a 1920x1080 video in a 2340x1080 view, 2340*1080 > 1080*1920, so the ratio is 1080/1080
     * = 1.
     */
    private void caculateHardwareSubtitle(int videoWidth, int videoHeight, int viewW, int viewH){
        TVKNetVideoInfo.SubTitle subTitle = mSubtitleInfo;

        // 计算缩放比
        float resizeRatio = viewW * videoHeight > viewH * videoWidth ? (float) viewH / videoHeight : (float) viewW / videoWidth;
        // 计算字号缩放比
        float subSizeRatio = caculateSubSizeRatio(subTitle);
        // 计算字体大小和底部间距
        float topTextSize, bottomTextSize, bottomDistance;
        // If either caption percentage is zero, the text size is a config percentage of the view
        // height, so a value of 5 with a 1080px view gives 54px. The bottom gap is a config
        // percentage of the scaled video height.
        if (subTitle.getCaptionTopHPercent() == 0 || subTitle.getCaptionBottomHPercent() == 0)
        {
            topTextSize = (mIsScreenFull ? TVKMediaPlayerConfig.PlayerConfig.subtitle_size_ratio_for_fullscreen.getValue() : TVKMediaPlayerConfig.PlayerConfig.subtitle_size_ratio_for_portrait.getValue()) * viewH / 100;
            bottomTextSize = topTextSize;
            bottomDistance = (mIsScreenFull ? TVKMediaPlayerConfig.PlayerConfig.subtitle_bottom_offset_ratio_for_fullscreen.getValue() : TVKMediaPlayerConfig.PlayerConfig.subtitle_bottom_offset_ratio_for_portrait.getValue()) * videoHeight * resizeRatio / 100;
        }
        else
        {
            // Otherwise the clamped size ratio is a percentage of the scaled video height. The
            // bottom gap is the distance from the caption top to the frame bottom plus a config
            // offset.
            topTextSize = subSizeRatio * videoHeight * resizeRatio / 100;
            bottomTextSize = topTextSize;
            bottomDistance = (100 - subTitle.getCaptionTopHPercent() + TVKMediaPlayerConfig.PlayerConfig.subtitle_hwsub_offset_ratio.getValue()) * videoHeight * resizeRatio / 100;
        }
        // 视频满宽时需额外加上补的黑色高度
        float cutOffoffset = 0;
        // When the video fills the width, half of the black bar is added. Example: a 1920x1080
        // video in a 1080x2340 view gives (2340 - 1080/1920*1080)/2 = (2340 - 607.5)/2 = 866.25px.
        if (viewW * videoHeight < viewH * videoWidth) {
            cutOffoffset += (viewH - (float)viewW / videoWidth * videoHeight) / 2F;
        }
        updateUI(topTextSize, bottomTextSize, bottomDistance + cutOffoffset);
    }

    private float caculateSubSizeRatio(TVKNetVideoInfo.SubTitle subTitle) {
        // The band height (bottom percent minus top percent) times a config multiplier is clamped
        // to the fullscreen or portrait minimum and maximum, chosen by mIsScreenFull.
        float subHwSize = (subTitle.getCaptionBottomHPercent() - subTitle.getCaptionTopHPercent()) * TVKMediaPlayerConfig.PlayerConfig.subtitle_hwsub_size_double.getValue();

        if (mIsScreenFull) {
            if (subHwSize < TVKMediaPlayerConfig.PlayerConfig.min_subtitle_hwsub_size_ratio_for_fullscreen.getValue()) {
                subHwSize = TVKMediaPlayerConfig.PlayerConfig.min_subtitle_hwsub_size_ratio_for_fullscreen.getValue();
            } else if (subHwSize > TVKMediaPlayerConfig.PlayerConfig.max_subtitle_hwsub_size_ratio_for_fullscreen.getValue()) {
                subHwSize = TVKMediaPlayerConfig.PlayerConfig.max_subtitle_hwsub_size_ratio_for_fullscreen.getValue();

            }
        } else {
            if (subHwSize < TVKMediaPlayerConfig.PlayerConfig.min_subtitle_hwsub_size_ratio_for_portrait.getValue()) {
                subHwSize = TVKMediaPlayerConfig.PlayerConfig.min_subtitle_hwsub_size_ratio_for_portrait.getValue();
            } else if (subHwSize > TVKMediaPlayerConfig.PlayerConfig.max_subtitle_hwsub_size_ratio_for_portrait.getValue()) {
                subHwSize = TVKMediaPlayerConfig.PlayerConfig.max_subtitle_hwsub_size_ratio_for_portrait.getValue();
            }
        }

        return subHwSize;
    }

    /**
     * Sizes are given in pixels, unlike the sp units in caculatePosition. The margin math reads
     * mVideoView and the video size when the runnable runs, not when it was posted.
     */
    private void updateUI(final float topTextSize, final float bottomTextSize, final float bottomDistance) {
        TVKThreadPool.getInstance().postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                mFirstSubText.setTextSize(TypedValue.COMPLEX_UNIT_PX, topTextSize);
                mSecondSubText.setTextSize(TypedValue.COMPLEX_UNIT_PX, bottomTextSize);
                mFirstSubText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mSecondSubText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                // This reduces to textAlignLeft * mVideoWidth * viewHeight / (refWidth *
                // mVideoHeight), the left offset scaled by the displayed video width when the
                // video fills the view height.
                float left = mUIConfig.textAlignLeft * ((float) mVideoView.getWidth() / mUIConfig.refWidth * ((float) (mVideoWidth * mVideoView.getHeight()) / (mVideoHeight * mVideoView.getWidth())));
                FrameLayout.LayoutParams lParams1 = (FrameLayout.LayoutParams) topLayout.getLayoutParams();
                lParams1.setMargins((int) (left * TVKUtils.getDensity(mContext)), 0, (int) (left * TVKUtils.getDensity(mContext)), (int) bottomDistance);
                topLayout.setLayoutParams(lParams1);
            }
        });
    }



    /**
     * secretRatio is the displayed video width divided by the config reference width. The text
     * size, the second line's size one unit lower, and the left margin all scale by it.
     */
    private void caculatePosition(int videoWidth, int videoHeight, int viewW, int viewH) {
        int region = getSubLang(mCurSubLang);
        int textSize = mUIConfig.chineseTextsize;
        switch (region) {
            case 1:
                textSize = mUIConfig.chineseTextsize;
                break;
            case 2:
                textSize = mUIConfig.thaiTextSize;
                break;
            case 3:
                textSize = mUIConfig.englishTextSize;
                break;
        }
        float resizeRatio = 0;
        float addedHeight = 0;
        //宽超出
        if (viewW * videoHeight > viewH * videoWidth) {
            // When the view is wider than the video's aspect, the height fits exactly and there is
            // no vertical bar, so addedHeight stays 0.
            resizeRatio = (float) viewH / videoHeight;
        } else {
            resizeRatio = (float) viewW / videoWidth;
            // Example: a 1920x1080 video in a 1080x1920 view gives resizeRatio 1080/1920 = 0.5625
            // and addedHeight (1920 - 607.5)/2 = 656.25px, the bar under the picture.
            addedHeight = (viewH - videoHeight * resizeRatio) / 2;
        }

        float secretRatio = videoWidth * resizeRatio / mUIConfig.refWidth;
        float textSizeInSp = textSize * secretRatio;
        float textSizeInSp1 = (textSize -1) * secretRatio;
        // The bottom margin is used directly as pixels, bar height included, while the left margin
        // below is multiplied by the screen density.
        float alignBottom = mUIConfig.textAlignBotton * secretRatio + addedHeight;
        float alignLeft = mUIConfig.textAlignLeft * secretRatio;



        // These sp sizes replace the fixed 14sp and 13sp set in initView.
        mFirstSubText.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSizeInSp);
        mSecondSubText.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSizeInSp1);

        FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) topLayout.getLayoutParams();
        lParams.setMargins((int)(alignLeft * TVKUtils.getDensity(mContext)),
                0, (int)(alignLeft * TVKUtils.getDensity(mContext)),
                (int)alignBottom);

        // Setting the params again makes the parent lay topLayout out with the new margins.
        topLayout.setLayoutParams(lParams);

        TVKLogUtil.i(TAG, "caculatePosition, alignBottom:" + alignBottom + ", alignLeft:" + alignLeft
                + ", viewW:" + viewW + ", viewH:" + viewH + ", videoW:" + videoWidth + ", videoH:" + videoHeight
                + ", chTextSize:" + textSizeInSp + ", enTextSize:" + textSizeInSp1);
    }
}
