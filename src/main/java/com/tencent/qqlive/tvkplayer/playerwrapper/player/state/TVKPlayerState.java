/*
 * Tracks the player's state in three layers: one main state, ordered from IDLE (1) up to RELEASED
 * (12); one suspend sub-state, from 100 to 106; and a set of extra flags above 1000. Every read
 * and write is synchronized on the instance. Only changeState notifies the listener, and it passes
 * a snapshot made by copy() after the lock is released. Each actual change is logged by
 * printStateChange, using the names in NS_STATES and the tag set by logContext. Because the main
 * states are numbered in increasing order, less() can compare how far playback has progressed.
 */
package com.tencent.qqlive.tvkplayer.playerwrapper.player.state;

import android.util.SparseArray;

import com.tencent.qqlive.tvkplayer.tools.log.ITVKPlayerLogged;
import com.tencent.qqlive.tvkplayer.tools.log.TVKPlayerLogContext;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>该类描述播放内核状态</p>
 * <p>状态总分为三类:</p>
 * <p>　　1. STATE 播放内核状态, 如:空闲、播放、暂停... ,这些状态是互斥的, 对外还有一个监听 </p>
 * <p>　　2. SUSPENDSTATE 播放内核状态之下的子状态, 如:切清晰度 </p>
 * <p>　　3. EXTRASTATE 播放器扩展状态, 可同时记录多个</p>
 * <p>STATE 的值按增序定义, 便于用 less 比较大小; SUSPEND 状态从100开始; EXTRA 状态均大于1000, 易于和其他状态区分</p>
 */

public class TVKPlayerState implements ITVKPlayerLogged {
    /**
     * Base offset for the main states, which gives IDLE=1, CGING=2 and so on up to RELEASED=12.
     */
    public static final int INDEX = 0;

    // PLAYERSTATE 播放器状态
    public static final int IDLE = INDEX + 1;
    public static final int CGING = IDLE + 1;
    public static final int CGIED = CGING + 1;
    public static final int PREPARING = CGIED + 1;
    public static final int PREPARED = PREPARING + 1;
    public static final int STARTED = PREPARED + 1;
    public static final int PAUSED = STARTED + 1;
    public static final int COMPLETE = PAUSED + 1;
    public static final int STOPPING = COMPLETE + 1;
    public static final int STOPPED = STOPPING + 1;
    public static final int ERROR = STOPPED + 1;
    public static final int RELEASED = ERROR + 1;

    // SUSPENDSTATE 播放器中间状态、临时状态
    public static final int SUSPEND_NONE = 100;
    public static final int SUSPEND_SWITCH_DEFINITION = 101;
    public static final int SUSPEND_SWITCH_DEFINITION_REOPEN = 102;
    public static final int SUSPEND_SWITCH_AUDIO_TRACK = 103;
    public static final int SUSPEND_ERROR_RETRY = 104;
    public static final int SUSPEND_LIVE_BACK_PLAY = 105;
    public static final int SUSPEND_REOPEN_PLAY = 106;

    // EXTRASTATE 播放器扩展状态
    static final int EXTRA_BASE = 1000;
    public static final int EXTRA_BACKSTAGE = 1001;

    /**
     * Log names for the main, suspend and extra values. The three ranges do not overlap, so one
     * map serves them all. A value with no entry yields null, which prints as "null" in messages.
     */
    private static final SparseArray<String> NS_STATES;

    static {
        NS_STATES = new SparseArray<>();

        NS_STATES.put(IDLE, "idle");
        NS_STATES.put(CGING, "cgiing");
        NS_STATES.put(CGIED, "ciged");
        NS_STATES.put(PREPARING, "preparing");
        NS_STATES.put(PREPARED, "prepared");
        NS_STATES.put(STARTED, "started");
        NS_STATES.put(PAUSED, "paused");
        NS_STATES.put(COMPLETE, "complete");
        NS_STATES.put(STOPPING, "stopping");
        NS_STATES.put(STOPPED, "stopped");
        NS_STATES.put(ERROR, "error");
        NS_STATES.put(RELEASED, "released");

        NS_STATES.put(SUSPEND_NONE, "none");
        NS_STATES.put(SUSPEND_SWITCH_DEFINITION, "switch definition");
        NS_STATES.put(SUSPEND_SWITCH_DEFINITION_REOPEN, "switch definition reopen");
        NS_STATES.put(SUSPEND_SWITCH_AUDIO_TRACK, "switch audio track");
        NS_STATES.put(SUSPEND_ERROR_RETRY, "error retry");
        NS_STATES.put(SUSPEND_LIVE_BACK_PLAY, "live back play");
        NS_STATES.put(SUSPEND_REOPEN_PLAY, "reopen play");

        NS_STATES.put(EXTRA_BACKSTAGE, "back stage");
    }

    /**
     * Default log tag, used until logContext replaces it.
     */
    private String mTag = "TVKPlayerState";
    private int mCurState = IDLE;
    private int mPreState = IDLE;
    private int mSupState = SUSPEND_NONE;
    /**
     * Used as a set: recordExtraState skips values already present, so each flag appears at most
     * once.
     */
    private List<Integer> mExtraStates = new ArrayList<>();
    private OnStateChangeListener mListener;

    public TVKPlayerState() {

    }

    public TVKPlayerState(OnStateChangeListener listener) {
        this();
        listener(listener);
    }

    @Override
    public void logContext(TVKPlayerLogContext context) {
        String commonTag = TVKPlayerLogContext.commonPlayerTag(
                context.tagPrefix(),
                context.lifeCycleId(),
                context.playTaskId(),
                context.modelName()
        );

        this.mTag = commonTag;
    }

    @STATE
    public synchronized int state() {
        return mCurState;
    }

    @STATE
    public synchronized int preState() {
        return mPreState;
    }

    @SUSPENDSTATE
    public synchronized int suspendState() {
        return mSupState;
    }

    /**
     * Setting the current value again is a no-op, with no log and no callback. The snapshot is
     * taken while holding the lock, but the listener is called after the lock is released, so the
     * callback runs without this object's monitor held.
     */
    public void changeState(@STATE int current) {
        TVKPlayerState copy = null;
        synchronized (this) {
            if (mCurState != current) {
                mPreState = mCurState;
                mCurState = current;
                printStateChange(current, mPreState);

                copy = copy();
            }
        }

        // 对外通报状态
        if (copy != null && mListener != null) {
            mListener.onStateChange(copy);
        }
    }

    /**
     * Suspend changes are logged together with the previous value, but they never reach the
     * listener.
     */
    public synchronized void changeSuspendState(@SUSPENDSTATE int state) {
        if (mSupState != state) {
            int from = mSupState;
            mSupState = state;
            printStateChange(state, from);
        }
    }

    public synchronized void recordExtraState(@EXTRASTATE int state) {
        if (!mExtraStates.contains(state)) {
            mExtraStates.add(state);
            // -1 has no entry in NS_STATES, so it is passed only as a placeholder "from" value.
            printStateChange(state, -1);
        }
    }

    public synchronized void removeExtraState(@EXTRASTATE int state) {
        if (mExtraStates.contains(state)) {
            // The cast selects List.remove(Object), so the value 1001 is removed, rather than
            // being treated as the index 1001.
            mExtraStates.remove((Integer) state);
            printStateChange(state, -1);
        }
    }

    /**
     * True if the current state equals any of the arguments. Calling it with no arguments returns
     * false.
     */
    public synchronized boolean is(@STATE int... states) {
        for (@STATE int state : states) {
            if (mCurState == state) {
                return true;
            }
        }
        return false;
    }

    // 比较大小
    public synchronized boolean less(@STATE int state) {
        // For example, with the current state PREPARED (5), less(STARTED) is true because 5 < 6,
        // and less(PREPARING) is false.
        return mCurState < state;
    }

    public synchronized boolean suspendIs(@SUSPENDSTATE int... states) {
        for (@SUSPENDSTATE int state : states) {
            if (mSupState == state) {
                return true;
            }
        }
        return false;
    }

    public synchronized boolean hasExtra(@EXTRASTATE int... states) {
        for (@EXTRASTATE int state : states) {
            if (mExtraStates.contains(state)) {
                return true;
            }
        }
        return false;
    }

    // 订阅状态
    public synchronized void listener(OnStateChangeListener listener) {
        mListener = listener;
    }

    // 主要用作状态回调对外隔绝
    public synchronized TVKPlayerState copy() {
        TVKPlayerState state = new TVKPlayerState();
        state.mCurState = mCurState;
        state.mPreState = mPreState;
        state.mSupState = mSupState;
        state.mExtraStates = mExtraStates;

        return state;
    }

    /**
     * Values below 100 get a single message that marks cur as changed. Larger values take the else
     * branch: values up to 105 log a line naming the previous suspend state, and values up to 1001
     * log a generic line. For example, 101 writes both lines, while 106 and 1001 write only the
     * second.
     */
    private void printStateChange(@STATE int changed, @STATE int from) {
        String curName = NS_STATES.get(mCurState);
        String preName = NS_STATES.get(mPreState);
        String supName = NS_STATES.get(mSupState);
        String fromName = NS_STATES.get(from);

        String extraTip = "";
        if (!mExtraStates.isEmpty()) {
            StringBuilder builder = new StringBuilder(" , extra : ");
            for (@EXTRASTATE int extra : mExtraStates) {
                builder.append(NS_STATES.get(extra)).append(" ");
            }
            extraTip = builder.toString();
        }

        if (changed < SUSPEND_NONE) {
            // 状态修改
            String tip = "state change ：state[ cur : " + curName + "(changed) , pre : " + preName
                    + " , suspend : " + supName + extraTip + " ]";
            TVKLogUtil.i(mTag, tip);
        } else {
            if (changed <= SUSPEND_LIVE_BACK_PLAY) {
                // 中间状态修改
                String tip =
                        "state change ：state[ cur : " + curName + " , pre : " + preName + " , suspend : " + supName
                                + "(changed from " + fromName + ")" + extraTip
                                + "]";
                TVKLogUtil.i(mTag, tip);
            }

            if (changed <= EXTRA_BACKSTAGE) {
                // 状态修改
                String tip = "state change ：state[ cur : " + curName + " , pre : " + preName + " , suspend : " + supName
                        + extraTip + "(changed) ]";
                TVKLogUtil.i(mTag, tip);
            }
        }
    }

    /**
     * Uses the same layout as the log lines, but without a changed marker, and places the extra
     * flags after the closing bracket.
     */
    @Override
    public synchronized String toString() {
        String curName = NS_STATES.get(mCurState);
        String preName = NS_STATES.get(mPreState);
        String supName = NS_STATES.get(mSupState);
        String extraTip = "";
        if (!mExtraStates.isEmpty()) {
            StringBuilder builder = new StringBuilder(" , extra : ");
            for (@EXTRASTATE int extra : mExtraStates) {
                builder.append(NS_STATES.get(extra)).append(" ");
            }
            extraTip = builder.toString();
        }

        String tip = "state[ cur : " + curName + " , pre : " + preName + " , suspend : " + supName + " ]" + extraTip;
        return tip;
    }

    /**
     * onStateChange receives the result of copy(), not this object.
     */
    public interface OnStateChangeListener {

        /**
         * 状态变更通知
         *
         * @param state 当前最新状态
         */
        void onStateChange(TVKPlayerState state);
    }

    /**
     * These source-retention annotations carry no members and are discarded after compilation.
     * They only mark which family, main, suspend or extra, an int argument belongs to.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface STATE {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SUSPENDSTATE {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface EXTRASTATE {
    }
}
