/*
 * Formats and writes the player wrapper's diagnostic log lines: API calls, player callbacks,
 * strategy choices, player and media info, wrapper exceptions, video-info responses, stop and
 * live-seek details, plus text forms of numeric codes. The helpers are static methods that share
 * the mutable TAG, which logContext replaces, so later lines carry the new tag except where a
 * method takes its own tag argument. API-call codes are looked up in a map of executors filled
 * once by the static initializer, while other codes go through switch or if chains that fall back
 * to an unknown label. Two kinds of state persist between calls: per-message timestamps that
 * throttle warning logs, and the dumped flag on each PlayerInfo that keeps it from being printed
 * twice.
 */
package com.tencent.qqlive.tvkplayer.playerwrapper.player.helper;

import android.text.TextUtils;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.TVKPlayerWrapperInfo;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.TVKPlayerWrapperParam;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.common.TVKPlayerWrapperException;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.state.TVKPlayerState;
import com.tencent.qqlive.tvkplayer.tools.log.TVKPlayerLogContext;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tpplayer.api.TVKPlayerCommonEnum;
import com.tencent.qqlive.tvkplayer.vinfo.TVKLiveVideoInfo;
import com.tencent.qqlive.tvkplayer.vinfo.TVKVideoInfo;
import com.tencent.thumbplayer.api.TPCommonEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * 播放器日志Helper
 */
public class TVKLogHelper {
    /**
     * Shared tag for nearly every line written here; it is not final because logContext overwrites
     * it, and the executors read it at call time, so they pick up the new value too.
     */
    private static String TAG = "TVKPlayer[TVKPlayerWrapper]";
    /**
     * Maps a warning message text to the wall-clock millis when it was last logged;
     * printWarningException reads it to decide whether to log and writes it after logging. Entries
     * are never removed, so it holds one entry per distinct message seen.
     */
    private static Map<String, Long> exe_frequencys = new HashMap<String, Long>(10);
    /**
     * Maps an API message code to an executor that logs its name; codes with no entry are reported
     * by printWarningApiCall's fallback as unknown together with the raw number.
     */
    private static Map<Integer, MessageExecutor> mMessageHandler = new HashMap<>();

    static {
        // Filled once when the class loads; each entry only logs a fixed text, so adding a new API
        // code means adding a put here, and a repeated key would replace the earlier entry.
        mMessageHandler.put(2, new MessageExecutor() {
            @Override
            public void execute() {
                TVKLogUtil.i(TAG, "api call : open media");
            }
        });
        mMessageHandler.put(3, new MessageExecutor() {
            @Override
            public void execute() {
                TVKLogUtil.i(TAG, "api call : update view");
            }
        });
        mMessageHandler.put(4, new MessageExecutor() {
            @Override
            public void execute() {
                TVKLogUtil.i(TAG, "api call : update user info");
            }
        });
        mMessageHandler.put(5, new MessageExecutor() {
            @Override
            public void execute() {
                TVKLogUtil.i(TAG, "api call : set view param");
            }
        });
        mMessageHandler.put(6, new MessageExecutor() {
            @Override
            public void execute() {
                TVKLogUtil.i(TAG, "api call : set play speed");
            }
        });
        mMessageHandler.put(7, new MessageExecutor() {
            @Override
            public void execute() {
                TVKLogUtil.i(TAG, "api call : start");
            }
        });
        mMessageHandler.put(8, new MessageExecutor() {
            @Override
            public void execute() {
                TVKLogUtil.i(TAG, "api call : pause");
            }
        });
        mMessageHandler.put(9, new MessageExecutor() {
            @Override
            public void execute() {
                TVKLogUtil.i(TAG, "api call : stop");
            }
        });
        mMessageHandler.put(11, new MessageExecutor() {
            @Override
            public void execute() {
                TVKLogUtil.i(TAG, "api call : switch definition");
            }
        });
        mMessageHandler.put(12, new MessageExecutor() {
            @Override
            public void execute() {
                TVKLogUtil.i(TAG, "api call : switch audio track");
            }
        });
        mMessageHandler.put(13, new MessageExecutor() {
            @Override
            public void execute() {
                TVKLogUtil.i(TAG, "api call : release");
            }
        });
        mMessageHandler.put(14, new MessageExecutor() {
            @Override
            public void execute() {
                TVKLogUtil.i(TAG, "api call : seek to");
            }
        });
        mMessageHandler.put(16, new MessageExecutor() {
            @Override
            public void execute() {
                TVKLogUtil.i(TAG, "api call : set loop back");
            }
        });
        mMessageHandler.put(17, new MessageExecutor() {
            @Override
            public void execute() {
                TVKLogUtil.i(TAG, "api call : set audio gain");
            }
        });
        mMessageHandler.put(18, new MessageExecutor() {
            @Override
            public void execute() {
                TVKLogUtil.i(TAG, "api call : pause download");
            }
        });
        mMessageHandler.put(19, new MessageExecutor() {
            @Override
            public void execute() {
                TVKLogUtil.i(TAG, "api call : resume download");
            }
        });
        mMessageHandler.put(31, new MessageExecutor() {
            @Override
            public void execute() {
                TVKLogUtil.i(TAG, "api call : capture img");
            }
        });
        mMessageHandler.put(33, new MessageExecutor() {
            @Override
            public void execute() {
                TVKLogUtil.i(TAG, "api call : prepare");
            }
        });
        mMessageHandler.put(15, new MessageExecutor() {
            @Override
            public void execute() {
                TVKLogUtil.i(TAG, "api call : set outPutMute");
            }
        });
        mMessageHandler.put(37, new MessageExecutor() {
            @Override
            public void execute() {
                TVKLogUtil.i(TAG, "api call : select track");
            }
        });
    }

    /**
     * Derives the common player tag from the log context and stores it in the static TAG, which
     * changes the tag for every later log from this class, not just for one player instance.
     */
    public static void logContext(TVKPlayerLogContext logContext) {
        TAG = TVKPlayerLogContext.commonPlayerTag(logContext);
    }

    /**
     * Delegates entirely to the parameter object, passing the caller's tag rather than the shared
     * TAG; a null param throws NullPointerException.
     */
    public static void dumpPlaybackParams(String tag, TVKPlayerWrapperParam param) {
        param.dumpParams(tag);
    }

    /**
     * dump player strategy
     *
     * @param playerStrategy  player strategy
     * @param decoderStrategy decoder strategy
     */
    public static void dumpPlayerStrategy(int playerStrategy, int decoderStrategy) {
        // Both builders start with a fixed prefix and get one label appended; an unmatched
        // strategy value appends nothing, so only the prefix is logged. Example: playerStrategy 2
        // and decoderStrategy 1 give "player config : player  choose thumb first strategy" and
        // "player config : decoder choose mediaCodec only".
        StringBuilder playerConfig = new StringBuilder("player config : player  choose ");
        StringBuilder decoderConfig = new StringBuilder("player config : decoder choose ");
        switch (playerStrategy) {
            case 0:
                playerConfig.append("auto strategy");
                break;
            case 4:
                playerConfig.append("system first strategy");
                break;
            case 2:
                playerConfig.append("thumb first strategy");
                break;
            case 3:
                playerConfig.append("system only strategy");
                break;
            case 1:
                playerConfig.append("thumb only strategy");
                break;
            default:
                break;
        }
        // Uses the same numbering as the player switch (0 auto, 1 only, 2 first, 3 other-only, 4
        // other-first), with MediaCodec in the role thumb has above and the soft decoder in the
        // role of system.
        switch (decoderStrategy) {
            case 0:
                decoderConfig.append("auto strategy");
                break;
            case 4:
                decoderConfig.append("soft decoder first");
                break;
            case 2:
                decoderConfig.append("mediaCodec first");
                break;
            case 3:
                decoderConfig.append("soft decoder only");
                break;
            case 1:
                decoderConfig.append("mediaCodec only");
                break;
            default:
                break;
        }

        TVKLogUtil.i(TAG, playerConfig.toString());
        TVKLogUtil.i(TAG, decoderConfig.toString());
    }

    /**
     * Returns the description instead of logging it; the caller decides where it goes. The what
     * code picks the category label and both codes are embedded raw, e.g. what 1101 and extra -5
     * give "player [thumb dumuxer.network] [1101--5]error", and an unlisted what such as 1400
     * gives the [unknown] label with the codes kept.
     */
    public static String dumpTpPlayerError(int what, int extra) {
        String catchError;
        switch (what) {
            case 1001:
                catchError = "player [thumb genera] [" + what + "-" + extra + "]error";
                break;
            case 1200:
                catchError = "player [thumb decoder.others] [" + what + "-" + extra + "]error";
                break;
            case 1500:
                catchError = "player [thumb audio process] [" + what + "-" + extra + "]error";
                break;
            case 1300:
                catchError = "player [thumb render] [" + what + "-" + extra + "]error";
                break;
            case 1210:
                catchError = "player [thumb decoder.audio.not supported] [" + what + "-" + extra + "]error";
                break;
            case 1211:
                catchError = "player [thumb decoder.audio.stream] [" + what + "-" + extra + "]error";
                break;
            case 1220:
                catchError = "player [thumb decoder.video.not supported] [" + what + "-" + extra + "]error";
                break;
            case 1221:
                catchError = "player [thumb decoder.video.stream] [" + what + "-" + extra + "]error";
                break;
            case 1230:
                catchError = "player [thumb decoder.subtitle.not supported] [" + what + "-" + extra + "]error";
                break;
            case 1231:
                catchError = "player [thumb decoder.subtitle.stream] [" + what + "-" + extra + "]error";
                break;
            case 1100:
                catchError = "player [thumb demuxer.others] [" + what + "-" + extra + "]error";
                break;
            case 1101:
                catchError = "player [thumb dumuxer.network] [" + what + "-" + extra + "]error";
                break;
            case 1102:
                catchError = "player [thumb dumuxer.stream] [" + what + "-" + extra + "]error";
                break;
            case 1103:
                catchError = "player [thumb dumxer.buffer.timeout] [" + what + "-" + extra + "]error";
                break;
            case 3000:
                catchError = "player [general] [" + what + "-" + extra + "]error";
                break;
            case 2000:
                catchError = "player [system others] [" + what + "-" + extra + "]error";
                break;
            case 2001:
                catchError = "player [system network] [" + what + "-" + extra + "]error";
                break;
            default:
                catchError = "player [unknown] [" + what + "-" + extra + "]error";
                break;
        }
        return catchError;
    }

    public static String dumpVideoInfoError(int type, int stage, int ret, String cause, String summary) {
        String catchError;
        // The returned text is built from cause alone, e.g. a cause of "timeout" yields "CGI : [
        // timeout] error"; a null cause is concatenated as the text "null".
        catchError = "CGI : [ " + cause + "] error";
        return catchError;
    }

    /**
     * Looks the code up in the static executor map; a hit logs that API's name, and a miss (for
     * example code 1 or 10, which have no entry) logs the number after "unknown api".
     */
    public static void printWrapperApiCall(int message) {
        MessageExecutor executor = mMessageHandler.get(message);
        if (executor != null) {
            executor.execute();
        } else {
            TVKLogUtil.i(TAG, "api call : unknown api : " + message);
        }
    }

    /**
     * print wrapper callback
     *
     * @param message code
     */
    public static void printWrapperCallback(int message) {
        // Maps callback codes 101 to 112 to a log line; codes 108 and anything outside the listed
        // set fall to the default, which logs "unknown callback" without the number.
        switch (message) {
            case 101:
                TVKLogUtil.i(TAG, "player call, what : on player prepared ");
                break;
            case 110:
                TVKLogUtil.i(TAG, "player call, what : on player view create");
                break;
            case 111:
                TVKLogUtil.i(TAG, "player call, what : on player view changed");
                break;
            case 112:
                TVKLogUtil.i(TAG, "player call, what : on player view destroy");
                break;
            case 102:
                TVKLogUtil.i(TAG, "player call, what : on player complete ");
                break;
            case 105:
                TVKLogUtil.i(TAG, "player call, what : on player seek complete ");
                break;
            case 106:
                TVKLogUtil.i(TAG, "player call, what : on player video size change ");
                break;
            case 103:
                TVKLogUtil.i(TAG, "player call, what : on player info ");
                break;
            case 104:
                TVKLogUtil.i(TAG, "player call, what : on player error ");
                break;
            case 107:
                TVKLogUtil.i(TAG, "player call, what : on player data output");
                break;
            case 109:
                TVKLogUtil.i(TAG, "player call, what : on player video cgied");
                break;
            default:
                TVKLogUtil.i(TAG, "player call, what : unknown callback");
                break;
        }
    }

    /**
     * Prints at most once per PlayerInfo: isNeedDump rejects an already dumped or incomplete info,
     * and the dumped(true) call right after the opening banner marks it so later calls return
     * early.
     */
    public static void printPlayerInfo(TVKPlayerWrapperInfo.PlayerInfo playerInfo) {
        if (!isNeedDump(playerInfo)) {
            return;
        }

        TVKLogUtil.i(TAG, "player use  : " + "******************************************");
        playerInfo.dumped(true);
        // Type 1 ends the block right after the type line because no decoder lines are printed for
        // it; type 2 falls through to the decoder checks, and any other type prints no type line
        // but still prints decoders.
        if (playerInfo.playerType() == 1) {
            TVKLogUtil.i(TAG, "player use  : " + "PlayerType : Android Player");
            TVKLogUtil.i(TAG, "player use  : " + "******************************************");
            return;
        } else if (playerInfo.playerType() == 2) {
            TVKLogUtil.i(TAG, "player use  : " + "PlayerType : Thumb Player");
        }

        // The video checks are independent ifs, so a decoder value that matches none of 0, FFMPEG
        // or MediaCodec prints no decoder line at all.
        if (playerInfo.videoDecoderType() == 0) {
            TVKLogUtil.i(TAG, "player use  : " + "VideoDecoder : Unknown Decoder");
        }
        if (playerInfo.videoDecoderType() == TVKPlayerCommonEnum.PLAYER_VIDEO_DECODER_FFMPEG) {
            TVKLogUtil.i(TAG, "player use  : " + "VideoDecoder : FFMPEG Decoder");
        }
        if (playerInfo.videoDecoderType() == TVKPlayerCommonEnum.PLAYER_VIDEO_DECODER_MEDIACODEC) {
            TVKLogUtil.i(TAG, "player use  : " + "VideoDecoder : MediaCodec Decoder");
        }

        // Same pattern for audio: an unmatched audio decoder value prints nothing between the
        // decoder lines and the closing banner.
        if (playerInfo.audioDecoderType() == 0) {
            TVKLogUtil.i(TAG, "player use  : " + "#AudioDecoder : Unknown Decoder");
        }
        if (playerInfo.audioDecoderType() == TVKPlayerCommonEnum.PLAYER_AUDIO_DECODER_FFMPEG) {
            TVKLogUtil.i(TAG, "player use  : " + "AudioDecoder : FFMPEG Decoder");
        }
        if (playerInfo.audioDecoderType() == TVKPlayerCommonEnum.PLAYER_AUDIO_DECODER_MEDIACODEC) {
            TVKLogUtil.i(TAG, "player use  : " + "AudioDecoder : MediaCodec Decoder");
        }
        TVKLogUtil.i(TAG, "player use  : " + "******************************************");
    }

    /**
     * Returns false for null or already dumped info without touching it; otherwise decides whether
     * the info is complete enough to print.
     */
    private static boolean isNeedDump(TVKPlayerWrapperInfo.PlayerInfo playerInfo) {
        boolean dump = false;
        if (playerInfo != null && !playerInfo.dumped()) {
            // Since && binds tighter than ||, this reads (video decoder != 0 and audio decoder !=
            // 0 and player type != 0) or player type == 1. Example: type 2 with video decoder set
            // but audio decoder 0 gives false; type 1 gives true even with both decoders 0.
            dump = (playerInfo.videoDecoderType() != 0
                    && playerInfo.audioDecoderType() != 0)
                    && playerInfo.playerType() != 0
                    || playerInfo.playerType() == 1;
            // An incomplete info is explicitly kept undumped so a later call, once decoders are
            // known, can still print it.
            if (!dump) {
                playerInfo.dumped(false);
            }
        }
        return dump;
    }

    /**
     * print media info obtained from player when player prepared
     *
     * @param mediaInfo media info
     */
    public static void printMediaInfoWhenPrepared(TVKPlayerWrapperInfo.MediaInfo mediaInfo) {
        TVKLogUtil.i(TAG, "media info : " + "******************************************");
        TVKLogUtil.i(TAG, "media info : " + "******************************************");
        TVKLogUtil.i(TAG, "media info : " + "*************** MediaInfo ***************");
        TVKLogUtil.i(TAG, "media info : " + "******************************************");
        // An empty or null mediaInfoStr selects the short branch with width, height and duration
        // only; any non-empty string selects the detailed branch, though the string itself is
        // never printed.
        if (TextUtils.isEmpty(mediaInfo.mediaInfoStr())) {
            TVKLogUtil.i(TAG, "media info : " + "obtain from system player");
            TVKLogUtil.i(TAG, "media info : " + "video_width  : " + mediaInfo.videoWidth());
            TVKLogUtil.i(TAG, "media info : " + "video_height : " + mediaInfo.videoHeight());
            TVKLogUtil.i(TAG, "media info : " + "duration     : " + mediaInfo.duration());
        } else {
            // The detailed branch reads the container, video and audio fields from the same
            // MediaInfo getters; none of them are checked, so whatever defaults they hold are
            // printed as is.
            TVKLogUtil.i(TAG, "media info : " + "obtain from thumb player");
            TVKLogUtil.i(TAG, "media info : "  + "##container");
            TVKLogUtil.i(TAG, "media info : " + "container format : " + mediaInfo.containerFormat());
            TVKLogUtil.i(TAG, "media info : " + "duration         : " + mediaInfo.duration());

            TVKLogUtil.i(TAG, "media info : "  + "##video info");
            TVKLogUtil.i(TAG, "media info : " + "video_codec      : " + mediaInfo.videoCodec());
            TVKLogUtil.i(TAG, "media info : " + "video_profile    : " + mediaInfo.videoProfile());
            TVKLogUtil.i(TAG, "media info : " + "video_width      : " + mediaInfo.videoWidth());
            TVKLogUtil.i(TAG, "media info : " + "video_height     : " + mediaInfo.videoHeight());
            TVKLogUtil.i(TAG, "media info : " + "video_bitrate    : " + mediaInfo.videoBitRate());

            TVKLogUtil.i(TAG, "media info : "  + "##audio info");
            TVKLogUtil.i(TAG, "media info : " + "audio_codec      : " + mediaInfo.audioCodec());
            TVKLogUtil.i(TAG, "media info : " + "audio_profile    : " + mediaInfo.audioProfile());
            TVKLogUtil.i(TAG, "media info : " + "audio_bitrate    : " + mediaInfo.audioBitRate());
            TVKLogUtil.i(TAG, "media info : " + "audio_channels   : " + mediaInfo.channels());
            TVKLogUtil.i(TAG, "media info : " + "audio_sampleRate : " + mediaInfo.sampleRate());
        }
        TVKLogUtil.i(TAG, "media info : " + "******************************************");
    }

    /**
     * print player internal exception
     *
     * @param playerException player exception
     */
    public static void printWrapperException(TVKPlayerWrapperException playerException) {
        // Dispatches on the exception's level; levels other than 1 to 5 log nothing. Level 4 may
        // throw from printRetryException, so callers passing retry exceptions must expect a
        // RuntimeException.
        switch (playerException.commInfo.level) {
            case 4:
                printRetryException(playerException, "player exception");
                break;
            case 2:
                printErrorException(playerException, "player exception");
                break;
            case 3:
                printFatalException(playerException, "player exception");
                break;
            case 1:
                printWarningException(playerException, "player exception");
                break;
            case 5:
                printReOpenException(playerException, "player exception");
                break;
            default:
                break;
        }
    }

    /**
     * reopen类型的Exception
     *
     * @param playerException player exception exception
     * @param commStr         exception summary
     */
    private static void printReOpenException(TVKPlayerWrapperException playerException, String commStr) {
        // Reopen exceptions are logged at warning level with only cause and state; the error
        // model, type and code are not printed here.
        TVKLogUtil.i(TAG, "**************************************************************");
        TVKLogUtil.w(TAG, commStr);
        TVKLogUtil.w(TAG, commStr + " : " + "level : warning (ps : normal reopen)");
        TVKLogUtil.w(TAG, commStr + " : " + "cause : " + playerException.commInfo.msg);
        TVKLogUtil.w(TAG, commStr + " : " + "state : " + playerException.commInfo.state);
        TVKLogUtil.i(TAG, "**************************************************************");
    }

    /**
     * retry类型的Exception
     *
     * @param playerException player exception exception
     * @param commStr         exception summary
     */
    private static void printRetryException(TVKPlayerWrapperException playerException, String commStr) {
        // Retry exceptions log cause, state and the error triple at info level, then add source
        // details depending on retryInfo.mode.
        TVKLogUtil.i(TAG, "**************************************************************");
        TVKLogUtil.i(TAG, commStr);
        TVKLogUtil.i(TAG, commStr + " : " + "level : retry (ps : need retry CGI or retry other player)");
        TVKLogUtil.i(TAG, commStr + " : " + "cause : " + playerException.commInfo.msg);
        TVKLogUtil.i(TAG, commStr + " : " + "state : " + playerException.commInfo.state);

        TVKLogUtil.i(TAG, commStr + " : " + "error.model : " + playerException.errInfo.model);
        TVKLogUtil.i(TAG, commStr + " : " + "error.type  : " + playerException.errInfo.type);
        TVKLogUtil.i(TAG, commStr + " : " + "error.code  : " + playerException.errInfo.code);

        // Mode 1 prints the source settings a retry would use (audio track, definition, H.265,
        // Dolby, DRM capability and HDR10); the label says hdrEnable but the value comes from
        // hdr10Enable().
        if (playerException.retryInfo.mode == 1) {
            String error = commStr + " : " + "retryInfo.audioTrack  :" + playerException.retryInfo.sourceInfo.audioTrack();
            TVKLogUtil.i(TAG, error);
            String error1 = commStr + " : " + "retryInfo.definition  :" + playerException.retryInfo.sourceInfo.definition();
            TVKLogUtil.i(TAG, error1);

            String error2 = commStr + " : " + "retryInfo.h265Enable  :" + playerException.retryInfo.sourceInfo.h265Enable();
            TVKLogUtil.i(TAG, error2);
            String error3 = commStr + " : " + "retryInfo.dolbyEnable :" + playerException.retryInfo.sourceInfo.dolbyEnable();
            TVKLogUtil.i(TAG, error3);
            String error4 = commStr + " : " + "retryInfo.drmCap      :" + playerException.retryInfo.sourceInfo.drmCap();
            TVKLogUtil.i(TAG, error4);
            String error5 = commStr + " : " + "retryInfo.hdrEnable   :" + playerException.retryInfo.sourceInfo.hdr10Enable();
            TVKLogUtil.i(TAG, error5);
        }

        // Mode 2 throws after the header and error lines are already written, so the closing
        // banner is skipped and the exception propagates out of printWrapperException to its
        // caller.
        if (playerException.retryInfo.mode == 2) {
            throw new RuntimeException("mode : player retry can not supported currently");
        }
        TVKLogUtil.i(TAG, "**************************************************************");
    }

    /**
     * error类型的Exception
     *
     * @param playerException player exception exception
     * @param commStr         exception summary
     */
    private static void printErrorException(TVKPlayerWrapperException playerException, String commStr) {
        // Error level logs the same fields as retry but through the error log level, with no retry
        // details and no throw.
        TVKLogUtil.e(TAG, "**************************************************************");
        TVKLogUtil.e(TAG, commStr);
        TVKLogUtil.e(TAG, commStr + " : " + "level : error (ps : need notify error to app)");
        TVKLogUtil.e(TAG, commStr + " : " + "cause : " + playerException.commInfo.msg);
        TVKLogUtil.e(TAG, commStr + " : " + "state : " + playerException.commInfo.state);

        TVKLogUtil.e(TAG, commStr + " : " + "error.model : " + playerException.errInfo.model);
        TVKLogUtil.e(TAG, commStr + " : " + "error.type  : " + playerException.errInfo.type);
        TVKLogUtil.e(TAG, commStr + " : " + "error.code  : " + playerException.errInfo.code);
        TVKLogUtil.e(TAG, "**************************************************************");
    }

    /**
     * fatal类型的Exception
     *
     * @param playerException player exception exception
     * @param commStr         exception summary
     */
    private static void printFatalException(TVKPlayerWrapperException playerException, String commStr) {
        // Fatal level logs only cause and state at error log level; the error triple is not
        // printed.
        TVKLogUtil.e(TAG, "**************************************************************");
        TVKLogUtil.e(TAG, commStr);
        TVKLogUtil.e(TAG, commStr + " : " + "level : fatal (ps : active crash app)");
        TVKLogUtil.e(TAG, commStr + " : " + "cause : " + playerException.commInfo.msg);
        TVKLogUtil.e(TAG, commStr + " : " + "state : " + playerException.commInfo.state);
        TVKLogUtil.e(TAG, "**************************************************************");
    }

    /**
     * warning异常
     *
     * @param playerException player exception exception
     * @param commStr         exception summary
     */
    private static void printWarningException(TVKPlayerWrapperException playerException, String commStr) {
        // A message never seen before counts as last logged at time 0, so its span is the whole
        // current epoch time and passes any interval check.
        long lastExeTime = exe_frequencys.get(playerException.commInfo.msg) == null ? 0 :
                exe_frequencys.get(playerException.commInfo.msg);
        long currentStamp = System.currentTimeMillis();
        long span = currentStamp - lastExeTime;
        // Level 0 always logs, level 1 logs once the same message is at least 1000 ms old, and
        // level 2 at least 10000 ms old.
        boolean flag0 = playerException.commInfo.logLevel == 0;
        boolean flag1 = (playerException.commInfo.logLevel == 1)
                && span >= 1000;
        boolean flag2 = (playerException.commInfo.logLevel == 2)
                && span >= 10 * 1000;
        // flag3 is true for every logLevel except 3, and with level 3 flags 0 to 2 are all false.
        // Example: logLevel 3 always returns here, while logLevel 1 with a 200 ms span still logs
        // because flag3 is true.
        boolean flag3 = playerException.commInfo.logLevel != 3;

        boolean exe = flag0 || flag1 || flag2 || flag3;

        if (!exe) {
            return;
        }
        // The timestamp is stored only when the warning is actually logged, and under the message
        // text, so different exceptions with the same msg share one throttle entry.
        exe_frequencys.put(playerException.commInfo.msg, System.currentTimeMillis());

        TVKLogUtil.w(TAG, "**************************************************************");
        TVKLogUtil.w(TAG, commStr);
        TVKLogUtil.w(TAG, commStr + " : " + "level : warning (ps : just log or notify)");
        TVKLogUtil.w(TAG, commStr + " : " + "cause : " + playerException.commInfo.msg);
        TVKLogUtil.w(TAG, commStr + " : " + "state : " + playerException.commInfo.state);
        TVKLogUtil.e(TAG, "**************************************************************");
    }

    /**
     * 打印videoinfo请求结果
     *
     * @param reqType    请求类型
     * @param playerInfo playerinfo
     */
    public static void printVideoInfoResponse(int reqType, TVKPlayerWrapperInfo playerInfo) {

        // The header is written before the null check, so a null netVideoInfo still produces a
        // framed "response : null" block and returns.
        TVKLogUtil.i(TAG, "****************************************************************");
        TVKLogUtil.i(TAG, "CGI : ** videoInfo Response **");
        StringBuilder definitions = new StringBuilder();
        if (playerInfo.netVideoInfo() == null) {
            TVKLogUtil.i(TAG, "CGI : " + "response : " + null);
            TVKLogUtil.i(TAG, "****************************************************************");
            return;
        }


        TVKNetVideoInfo netVideoInfo = playerInfo.netVideoInfo();
        String vid = netVideoInfo.getVid();
        String format = getFormat(netVideoInfo);
        String codec = getCodec(netVideoInfo);
        // Each definition becomes "(defn:name) " with a trailing space, e.g. two entries give
        // "(sd:SD) (hd:HD) "; an empty list leaves the definitions line blank.
        for (TVKNetVideoInfo.DefnInfo defnInfo : netVideoInfo.getDefinitionList()) {
            definitions.append("(").append(defnInfo.getDefn()).append(":").append(defnInfo.getDefnName()).append(") ");
        }
        String defn = getCurrentDefinition(netVideoInfo);

        // -1 marks a codec that could not be read because there is no current definition; the same
        // null check guards getCurrentDefinition, which returns an empty string in that case.
        int videoCodec = -1;
        int audioCodec = -1;
        if (netVideoInfo.getCurDefinition() != null) {
            videoCodec = netVideoInfo.getCurDefinition().getVideoCodec();
            audioCodec = netVideoInfo.getCurDefinition().getAudioCodec();
        }

        TVKLogUtil.i(TAG, "CGI : " + "response type :" + reqTypeToString(reqType));
        TVKLogUtil.i(TAG, "CGI : " + "response values : vid    :" + vid);
        TVKLogUtil.i(TAG, "CGI : " + "response values : format :" + format);
        TVKLogUtil.i(TAG, "CGI : " + "response values : codec  :" + codec);
        TVKLogUtil.i(TAG, "CGI : " + "response values : cur definition :" + defn);
        TVKLogUtil.i(TAG, "CGI : " + "response values : definitions :" + definitions.toString());
        TVKLogUtil.i(TAG, "CGI : " + "response values : duration:" + netVideoInfo.getDuration());

        TVKLogUtil.i(TAG, "CGI : " + "response values : cur videoCodec:" + videoCodec);
        TVKLogUtil.i(TAG, "CGI : " + "response values : cur audioCodec:" + audioCodec);

        // The preview length is logged only when st equals 8 or exem is positive; otherwise no
        // preview line appears.
        if (netVideoInfo.getSt() == 8 || netVideoInfo.getExem() > 0) {
            TVKLogUtil.i(TAG,
                    "CGI : " + "response values : preview:" + netVideoInfo.getPreviewDurationSec());
        }
        // A DRM type of -1 skips both DRM lines; any other value logs the server DRM type and the
        // player DRM type each through its own converter, so unmapped values show as the
        // converters' unknown labels.
        if (playerInfo.getDrmType() != -1) {
            TVKLogUtil.i(TAG, "CGI : " + "response values : special params : drm "
                    + convertStringServerDrmType(playerInfo.serverDrmType()));
            TVKLogUtil.i(TAG, "CGI : " + "response values : special params : drm "
                    + convertStringTPDrmType(playerInfo.getDrmType()));
        }

        // CUVA-HDR and HDR10 are checked separately, so both lines can appear for one response.
        if (playerInfo.isCuvaHDR()) {
            TVKLogUtil.i(TAG, "CGI : " + "response values : special params : CUVA-HDR");
        }

        if (playerInfo.isHDR10()) {
            TVKLogUtil.i(TAG, "CGI : " + "response values : special params : HDR10");
        }
        TVKLogUtil.i(TAG, "CGI : " + "response values : fps:" + netVideoInfo.getFps());
        TVKLogUtil.i(TAG, "****************************************************************");
    }

    /**
     * The live type is checked first and reports h264 or h265; the on-demand type reports h264,
     * hevc, or avs3 when not HEVC and the current definition's video codec is 13. Any other
     * TVKNetVideoInfo subtype, or null, yields "unknown".
     */
    private static String getCodec(TVKNetVideoInfo netVideoInfo) {
        String codec = "unknown";
        if (netVideoInfo instanceof TVKLiveVideoInfo) {
            codec = "h264";
            if (netVideoInfo.isHevc()) {
                codec = "h265";
            }
        } else if (netVideoInfo instanceof TVKVideoInfo) {
            codec = "h264";
            if (netVideoInfo.isHevc()) {
                codec = "hevc";
            } else if (netVideoInfo.getCurDefinition() != null
                    && netVideoInfo.getCurDefinition().getVideoCodec() == 13) {
                codec = "avs3";
            }
        }
        return codec;
    }

    /**
     * Returns "defn:name" for the current definition, e.g. "hd:HD", or "" when there is none; the
     * caller logs it as is.
     */
    private static String getCurrentDefinition(TVKNetVideoInfo netVideoInfo) {
        String defn = "";
        if (netVideoInfo.getCurDefinition() != null) {
            defn = netVideoInfo.getCurDefinition().getDefn() + ":" + netVideoInfo.getCurDefinition().getDefnName();
        }
        return defn;
    }

    /**
     * The live branch maps stream 2 to hls and 1 to flv; the on-demand branch maps download types
     * 3 and 8 to hls, 1 to http, 4 and 5 to the two mp4 labels, and anything else stays "unknown".
     */
    private static String getFormat(TVKNetVideoInfo netVideoInfo) {
        String format = "unknown";
        if (netVideoInfo instanceof TVKLiveVideoInfo) {
            TVKLiveVideoInfo liveVideoInfo = (TVKLiveVideoInfo) netVideoInfo;
            format = "unknown";
            if (liveVideoInfo.getStream() == 2) {
                format = "hls";
            } else if (liveVideoInfo.getStream() == 1) {
                format = "flv";
            }
        }
        // This is a separate if rather than else-if, so an object that is an instance of both
        // types would end with the result of this second block.
        if (netVideoInfo instanceof TVKVideoInfo) {
            format = "unknown";
            TVKVideoInfo videoInfo = (TVKVideoInfo) netVideoInfo;
            if (3 == videoInfo.getDownloadType()
                    || 8 == videoInfo.getDownloadType()) {
                format = "hls";
            } else if (1 == videoInfo.getDownloadType()) {
                format = "http";
            } else if (4 == videoInfo.getDownloadType()) {
                format = "5min_mp4";
            } else if (5 == videoInfo.getDownloadType()) {
                format = "20min_mp4";
            }
        }
        return format;
    }

    /**
     * 停止播放时，打印停止时的状态、原因和位置
     *
     * @param TAG        tag
     * @param playerInfo playerInfo
     * @param state      state
     */
    public static void printPlayerStopDetailInfo(String TAG, TVKPlayerWrapperInfo playerInfo,
                                                 TVKPlayerState state) {

        // The tag parameter shadows the static TAG, so this method logs under the caller's tag;
        // states 1, 10 and 12 log nothing and return immediately.
        if (state.is(1, 10, 12)) {
            return;
        }

        TVKLogUtil.i(TAG, "stop info : " + "**************************************************");
        TVKLogUtil.i(TAG, "stop info : " + "state when stop : " + state);
        // Suspend code 105 is checked before 102, and any state matching neither is reported as a
        // user action.
        if (state.suspendIs(105)) {
            TVKLogUtil.i(TAG, "stop info : " + "stop reason : live play back");
        } else if (state.suspendIs(102)) {
            TVKLogUtil.i(TAG, "stop info : " + "stop reason : switch definition re open");
        } else {
            TVKLogUtil.i(TAG, "stop info : " + "stop reason : user action");
        }

        // The position comes from the wrapper info's last recorded position, not from a live query
        // at this moment.
        TVKLogUtil.i(TAG, "stop info : " + "position when stop : " + playerInfo.lastPosition());
        TVKLogUtil.i(TAG, "stop info : " + "**************************************************");
    }

    /**
     * 打印直播seek的信息
     *
     * @param TAG        tag
     * @param position   position
     * @param playerInfo playerInfo
     */
    public static void printSeekForLiveInfo(String TAG, long position, TVKPlayerWrapperInfo playerInfo) {

        // A position of -1 is treated as the request to leave back play; the three branches log
        // whether a video-info request is needed, and the fourth case (position -1 while not in
        // back play) logs nothing.
        if (position != -1 && playerInfo.isLiveBackPlay()) {
            TVKLogUtil.i(TAG, "seek for live : " + "position :" + position);
            TVKLogUtil.i(TAG, "seek for live : " + "current is live back play , and seek to other position ,"
                    + " no need request video info");
        } else if (position == -1 && playerInfo.isLiveBackPlay()) {
            TVKLogUtil.i(TAG, "seek for live : " + "position :" + position);
            TVKLogUtil.i(TAG, "seek for live : " + "current is live back play and back to original live play,"
                    + " need request video info");
        } else if (position != -1 && !playerInfo.isLiveBackPlay()) {
            TVKLogUtil.i(TAG, "seek for live : " + "position :" + position);
            TVKLogUtil.i(TAG, "seek for live : " + "current is original live play , first seek for live , "
                    + "need request video info");
        }
    }

    /**
     * drm转string
     *
     * @param serverDrmType 枚举值
     *
     * @return string
     */
    public static String convertStringServerDrmType(int serverDrmType) {
        // Value 4 and any value outside 0 to 6 return "drm_unknown".
        String drm = "drm_unknown";
        switch (serverDrmType) {
            case 0:
                drm = "server_drm_none";
                break;
            case 1:
                drm = "server_drm_common";
                break;
            case 2:
                drm = "server_drm_taihe";
                break;
            case 3:
                drm = "server_drm_hls_enc";
                break;
            case 5:
                drm = "server_drm_widevine";
                break;
            case 6:
                drm = "server_china_drm";
                break;
            default:
                break;
        }
        return drm;
    }

    /**
     * The annotation documents the expected constant set; values outside 0 to 3 return
     * "tp_drm_unknown".
     */
    public static String convertStringTPDrmType(@TPCommonEnum.TP_DRM_TYPE int tpDrmType) {
        String drm = "tp_drm_unknown";
        switch (tpDrmType) {
            case 0:
                drm = "tp_widevine_hw";
                break;
            case 1:
                drm = "tp_widevine_sw";
                break;
            case 2:
                drm = "tp_china_drm_hw";
                break;
            case 3:
                drm = "tp_self_china_drm";
                break;
            default:
                break;
        }
        return drm;
    }
    /**
     * dump retry model 的行为
     *
     * @param action action
     *
     * @return desc
     */
    public static String dumpRetryModelAction(int action) {
        // Only actions 2 to 6 have names; 1, 0, negative or larger values return the default
        // "action_call_error".
        String str = "action_call_error";
        switch (action) {
            case 2:
                str = "action_disable_h265";
                break;
            case 3:
                str = "action_disable_dolby";
                break;
            case 5:
                str = "action_disable_hdr";
                break;
            case 4:
                str = "action_decrease_drm";
                break;
            case 6:
                str = "action_decrease_definition";
                break;
            default:
                break;

        }

        return str;
    }

    /**
     * video info type
     *
     * @param reqType type
     *
     * @return desc
     */
    public static String reqTypeToString(int reqType) {
        // Types 2 and 6, and any unlisted value, return an empty string, so the response-type log
        // line ends with nothing after the label.
        String desc = "";
        if (reqType == 0) {
            desc = "normal request";
        } else if (reqType == 1) {
            desc = "switch definition request";
        } else if (reqType == 3) {
            desc = "switch audio track request";
        } else if (reqType == 4) {
            desc = "loop play request";
        } else if (reqType == 5) {
            desc = "high rail request";
        } else if (reqType == 7) {
            desc = "live back play";
        }
        return desc;
    }

    /**
     * message executor
     */
    interface MessageExecutor {
        /**
         * Implemented by the anonymous classes in the static initializer; each implementation only
         * writes one fixed info line under the current TAG.
         */
        void execute();
    }
}
