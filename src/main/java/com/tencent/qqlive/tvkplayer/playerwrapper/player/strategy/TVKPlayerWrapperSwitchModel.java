/*
 * Tracks pending switch requests for definition, adaptive definition, audio track and subtitle
 * track as Task entries in one shared SparseArray keyed by int task id, and reports after each
 * stage whether a request is new, duplicate, stale or finished. Each public drive method picks a
 * per-type handler from mModels, and that handler creates, finds, advances and clears tasks
 * through the outer class's helpers. A definition or audio task starts in STATE_VIDEO_INFO, moves
 * to STATE_SWITCHING when video info succeeds, and ends in STATE_COMPLETE, while a subtitle task
 * starts already switching. Only the task of a type with the newest time stamp counts as latest,
 * and when that task reaches a terminal stage every task of its type is removed. Stage calls need
 * an id returned by an add; an unknown or cleared id yields RET_CODE_NON_EXISTENT_TASK.
 */
package com.tencent.qqlive.tvkplayer.playerwrapper.player.strategy;

import android.text.TextUtils;
import android.util.SparseArray;

import com.tencent.qqlive.tvkplayer.playerwrapper.player.api.ITVKPlayerRecycled;
import com.tencent.qqlive.tvkplayer.tools.log.ITVKLogger;
import com.tencent.qqlive.tvkplayer.tools.log.ITVKPlayerLogged;
import com.tencent.qqlive.tvkplayer.tools.log.TVKBaseLogger;
import com.tencent.qqlive.tvkplayer.tools.log.TVKPlayerLogContext;
import com.tencent.qqlive.tvkplayer.vinfo.api.TVKRequestInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 播放器逻辑封装，切换各种类型任务调度
 */
public class TVKPlayerWrapperSwitchModel implements ITVKPlayerLogged, ITVKPlayerRecycled {
    private static final String TAG = "TVKPlayer[TVKPlayerWrapper]";
    /**
     * Values placed in Ret.retCode. OK means the task was created or the stage was applied.
     * DUPLICATE means an existing matching task's id is returned instead of a new one.
     * NON_EXISTENT means the id is not in mTasks, because it was never added or its type was
     * cleared. NOT_LATEST means a newer task of the same type exists, so this task was marked
     * complete.
     */
    public static final int RET_CODE_OK = 0;
    public static final int RET_CODE_DUPLICATE_TASK = 1;
    public static final int RET_CODE_NON_EXISTENT_TASK = 2;
    public static final int RET_CODE_NOT_LATEST_TASK = 3;
    public static final long PRESET_AUDIO_TRACK_OPAQUE = 9999L;
    public static final long PRESET_SUBTITLE_TRACK_OPAQUE = 9998L;
    /**
     * Goes into Ret.taskId when no task applies. Real ids come from sTaskIdBase and start at
     * 10001, so -1 never matches a stored key.
     */
    private static final long TASK_ID_NON_EXIST = -1L;
    @Retention(RetentionPolicy.SOURCE)
    public @interface RetCode {
    }

    /**
     * These are the keys of mModels and the values of Task.type. Tasks of all types share mTasks,
     * but the latest and duplicate checks only compare tasks with the same type.
     */
    public static final int TYPE_SWITCH_DEFINITION = 0;
    public static final int TYPE_SWITCH_AUDIO_TRACK = 1;
    public static final int TYPE_SWITCH_SUBTITLE_TRACK = 2;
    public static final int TYPE_SWITCH_DEFINITION_SELF_ADAPTION = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    /**
     * Lifecycle values for Task.state: VIDEO_INFO after an add, SWITCHING after video info
     * succeeds (or at once for subtitles), and COMPLETE when a task is found stale or reaches a
     * terminal stage.
     */
    private static final int STATE_VIDEO_INFO = 1;
    private static final int STATE_SWITCHING = 2;
    private static final int STATE_COMPLETE = 3;
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
    }

    private final ITVKLogger mLogger = new TVKBaseLogger(TAG);
    /**
     * Static, so ids keep rising across every instance of this class in the process.
     * incrementAndGet makes the first id 10001. Ids are used as int SparseArray keys, which fits
     * the AtomicInteger range.
     */
    private static AtomicInteger sTaskIdBase = new AtomicInteger(10000);
    /**
     * Filled once in the constructor and never replaced. The public drive methods index it
     * directly, so a type outside the four constants returns null and the call throws
     * NullPointerException.
     */
    private SparseArray<IModelInternal> mModels = new SparseArray<>();
    /**
     * Holds every live task of every type, keyed by (int) taskId. SparseArray keeps its keys
     * sorted, so index order runs from the oldest id to the newest.
     */
    private SparseArray<Task> mTasks;

    /**
     * Registers one handler per type. The audio and subtitle handlers carry their own logic, while
     * both definition handlers share the switchDefinition helpers and differ only in the type they
     * stamp and match.
     */
    public TVKPlayerWrapperSwitchModel() {
        mModels.put(TYPE_SWITCH_DEFINITION, new DefinitionModel());
        mModels.put(TYPE_SWITCH_DEFINITION_SELF_ADAPTION, new SelfAdaptionDefinitionModel());
        mModels.put(TYPE_SWITCH_AUDIO_TRACK, new AudioTrackMode());
        mModels.put(TYPE_SWITCH_SUBTITLE_TRACK, new SubtitleTrackModel());
        mTasks = new SparseArray<>(5); // 5 : initial capacity value
    }

    /**
     * Passes the context on to mLogger, so later log lines from every handler carry it.
     */
    @Override
    public void logContext(TVKPlayerLogContext context) {
        mLogger.updateContext(context);
    }

    /**
     * Drops every stored task of all four types. The handlers keep no fields of their own, so
     * mModels stays usable after recycling.
     */
    @Override
    public void recycle() {
        // Each call passes a single int, so Java binds it to the private clear(int) overload
        // rather than the public varargs one, because fixed-arity methods are chosen before
        // varargs. Either path removes every task of that type.
        clear(TYPE_SWITCH_DEFINITION);
        clear(TYPE_SWITCH_AUDIO_TRACK);
        clear(TYPE_SWITCH_SUBTITLE_TRACK);
        clear(TYPE_SWITCH_DEFINITION_SELF_ADAPTION);
        mLogger.info("wrapper models recycle : " + "wrapper switch model recycled");
    }

    /**
     * The returned taskId is the one to pass to later stage calls. With RET_CODE_DUPLICATE_TASK it
     * is an existing task's id, and no new entry is made.
     */
    public Ret driveAddOneNewTask(@Type int type, TVKRequestInfo info) {
        return mModels.get(type).driveAddOneNewTask(info);
    }

    /**
     * The type only picks the handler. The task itself is looked up by id alone, and its own
     * recorded type decides which tasks it is compared with in the latest check.
     */
    public Ret driveTaskWhenVideoInfoSuccess(@Type int type, long taskId) {
        return mModels.get(type).driveTaskWhenVideoInfoSuccess(taskId);
    }

    /**
     * For definition and audio types this is terminal: the latest task is marked complete and its
     * type is cleared. For subtitles it only reports the task.
     */
    public Ret driveTaskWhenVideoInfoFailed(@Type int type, long taskId) {
        return mModels.get(type).driveTaskWhenVideoInfoFailed(taskId);
    }

    /**
     * Terminal stage for every type: a stale task gets NOT_LATEST, and the latest one completes
     * and clears all tasks of its type.
     */
    public Ret driveTaskWhenPlayerSuccess(@Type int type, long taskId) {
        return mModels.get(type).driveTaskWhenPlayerSuccess(taskId);
    }

    /**
     * Same outcome as player success. The stale branch reports TASK_ID_NON_EXIST as its id while
     * still returning the task's info.
     */
    public Ret driveTaskWhenPlayerFailed(@Type int type, long taskId) {
        return mModels.get(type).driveTaskWhenPlayerFailed(taskId);
    }

    /**
     * Read-only lookup with no state change. Unlike the drive paths, it also fills retType with
     * the task's type.
     */
    public Ret retrieveTask(long taskId) {
        return retrieveTaskByTaskId(taskId);
    }

    /**
     * The only public way to clear a type. Each type is routed to its handler's clear, which ends
     * in the private clear(int). An empty argument list does nothing.
     */
    public void clear(@Type int ...type) {
        for (int i = 0; i < type.length; i++) {
            mModels.get(type[i]).clear();
        }
    }

    /**
     * Collects the matching keys first and removes them afterwards. Removing entries from a
     * SparseArray while walking it by index would shift later entries and skip some of them.
     */
    private synchronized void clear(@Type int type) {
        List<Integer> index = new ArrayList<>();
        for (int i = 0; i < mTasks.size(); i++) {
            if (mTasks.valueAt(i).type == type) {
                index.add(mTasks.keyAt(i));
            }
        }
        for (int key : index) {
            mTasks.remove(key);
        }
    }

    /**
     * A task counts as latest when no other task of the same type has a strictly later time, and
     * ties count as latest. Example: definition tasks 10001 at t=100 and 10002 at t=200 give false
     * for 10001 and true for 10002, and a subtitle task at t=300 affects neither.
     */
    private boolean isLatestTask(Task task) {
        for (int i = 0; i < mTasks.size(); i++) {
            if (task != mTasks.valueAt(i)) {
                if (task.type == mTasks.valueAt(i).type) {
                    if (task.time < mTasks.valueAt(i).time) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Same test as isLatestTask, but the task must first be in the given state. A task in any
     * other state is rejected before the scan.
     */
    private boolean isLatestTaskWithState(Task task, int state) {
        if (task.state != state) {
            return false;
        }
        for (int i = 0; i < mTasks.size(); i++) {
            if (task != mTasks.valueAt(i)) {
                if (task.type == mTasks.valueAt(i).type) {
                    if (task.time < mTasks.valueAt(i).time) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Direct key lookup with no type filter, so any handler can reach a task of any type once
     * given its id.
     */
    private Task findTaskByTaskId(long taskId) {
        return mTasks.get((int)taskId);
    }

    /**
     * Scans in ascending id order and returns the first match, so when several tasks match, the
     * oldest one is returned. The matching rule comes from the handler for that type.
     */
    private Task findTaskByTVKRequestInfo(@Type int type, TVKRequestInfo info) {
        for (int i = 0; i < mTasks.size(); i++) {
            Task task = mTasks.valueAt(i);
            if (task.type == type) {
                boolean flag = mModels.get(type).isDuplicateTask(task, info);
                if (flag) {
                    return task;
                }
            }
        }
        return null;
    }

    /**
     * A missing id gives retType -1, TASK_ID_NON_EXIST, RET_CODE_NON_EXISTENT_TASK and null info.
     * A found task reports its own type, its id and the stored info object.
     */
    private synchronized Ret retrieveTaskByTaskId(long taskId) {
        Task task = mTasks.get((int)taskId);
        Ret ret;
        if (task == null) {
            ret = new Ret();
            ret.retType = -1;
            ret.taskId = TASK_ID_NON_EXIST;
            ret.retCode = RET_CODE_NON_EXISTENT_TASK;
            ret.retInfo = null;
            return ret;
        }
        ret = new Ret();
        ret.retType = task.type;
        ret.taskId = task.taskId;
        ret.retCode = RET_CODE_OK;
        ret.retInfo = task.info;
        return ret;
    }

    /**
     * Add step shared by both definition types. A match that is already switching is reused, and
     * so is a match still waiting for video info that is the newest of its type. Reuse refreshes
     * the match's time and returns its id with RET_CODE_DUPLICATE_TASK. Any other match, whether
     * stale or completed, is passed over and a new task is created.
     */
    private Ret switchDefinitionAddOneNewTask(TVKRequestInfo info, @Type int type) {
        Task task = findTaskByTVKRequestInfo(type, info);
        // Example: adding hd gives 10001, and video info success makes it switching. Adding hd
        // again returns 10001 as a duplicate instead of creating 10002.
        if (task != null && task.state == STATE_SWITCHING) {
            Ret ret = new Ret();
            ret.taskId = task.taskId;
            ret.retInfo = task.info;
            ret.retCode = RET_CODE_DUPLICATE_TASK;
            // Refreshing the time makes this task beat any task of the same type added in between.
            // Example: hd 10001 is switching and shd 10002 is added later. Adding hd again moves
            // 10001's time past 10002's, so 10002's next stage call returns NOT_LATEST.
            task.time = System.currentTimeMillis();
            mLogger.warn("switch definition model : " + "**************************************");
            mLogger.warn("switch definition model : " + "add new task , duplicate task ");
            mLogger.warn("switch definition model : " + "duplicate task def : " + task.info.definition());
            mLogger.warn("switch definition model : " + "duplicate task state : switching");
            mLogger.warn("switch definition model : " + "duplicate task id : " + task.taskId);
            mLogger.warn("switch definition model : " + "duplicate task action : don't add new");
            mLogger.warn("switch definition model : " + "**************************************");
            return ret;
        }
        // Reached only when the match is not switching. Example: hd 10001 is added, then shd
        // 10002. Adding hd again finds 10001 still at video info but older than 10002, so this
        // check fails and a new task 10003 is created instead of reviving 10001.
        if (task != null && isLatestTaskWithState(task, STATE_VIDEO_INFO)) {
            Ret ret = new Ret();
            ret.taskId = task.taskId;
            ret.retInfo = task.info;
            ret.retCode = RET_CODE_DUPLICATE_TASK;
            task.time = System.currentTimeMillis();
            mLogger.warn("switch definition model : " + "**************************************");
            mLogger.warn("switch definition model : " + "add new task , duplicate task ");
            mLogger.warn("switch definition model : " + "duplicate task def : " + task.info.definition());
            mLogger.warn("switch definition model : " + "duplicate task state : video info");
            mLogger.warn("switch definition model : " + "duplicate task id : " + task.taskId);
            mLogger.warn("switch definition model : " + "duplicate task action : don't add new");
            mLogger.warn("switch definition model : " + "**************************************");
            return ret;
        }
        // The match exists but cannot be reused, so the code logs and falls through to create a
        // new task. The older match stays in mTasks until its type is cleared.
        if (task != null) {
            mLogger.warn("switch definition model : " + "**************************************");
            mLogger.warn("switch definition model : " + "add new task , duplicate task ");
            mLogger.warn("switch definition model : " + "duplicate task def : " + task.info.definition());
            mLogger.warn("switch definition model : " + "duplicate task state : video info");
            mLogger.warn("switch definition model : " + "duplicate task id : " + task.taskId);
            mLogger.warn("switch definition model : " + "duplicate task action : add new one");
        } else {
            mLogger.info("switch definition model : " + "**************************************");
            mLogger.info("switch definition model : " + "add new task , no duplicate task");
        }
        Task taskNew = new Task();
        taskNew.type = type;
        taskNew.taskId = sTaskIdBase.incrementAndGet();
        taskNew.state = STATE_VIDEO_INFO;
        // The task keeps the value from info.copy() rather than the caller's object, and that
        // stored value is what retInfo hands back.
        taskNew.info = info.copy();
        // Stamped at creation, so the new task is the newest of its type until another add or a
        // duplicate refresh happens.
        taskNew.time = System.currentTimeMillis();
        mTasks.put((int)taskNew.taskId, taskNew);
        Ret ret = new Ret();
        ret.taskId = taskNew.taskId;
        ret.retInfo = taskNew.info;
        ret.retCode = RET_CODE_OK;
        mLogger.info("switch definition model : " + "new task def : " + taskNew.info.definition());
        mLogger.info("switch definition model : " + "new task id : " + taskNew.taskId);
        mLogger.info("switch definition model : " + "**************************************");
        return ret;
    }

    /**
     * Advances a definition task once video info arrives. The latest task becomes STATE_SWITCHING
     * and stays in mTasks until a player result or a clear. A stale task is closed with
     * RET_CODE_NOT_LATEST_TASK but is not removed.
     */
    private Ret switchDefinitionDriveTaskWhenVInfoSuccess(long taskId) {
        Task task = findTaskByTaskId(taskId);
        if (task == null) {
            Ret ret = new Ret();
            ret.taskId = TASK_ID_NON_EXIST;
            ret.retCode = RET_CODE_NON_EXISTENT_TASK;
            mLogger.warn("switch definition model : " + "**************************************");
            mLogger.warn("switch definition model : " + "video info success : task id :" + taskId);
            mLogger.warn("switch definition model : " + "video info success : task not exist");
            mLogger.warn("switch definition model : " + "**************************************");
            return ret;
        }
        // Example: hd 10001 is stamped t=100 and shd 10002 is stamped t=200. Video info for 10001
        // lands here and returns NOT_LATEST, while 10002 can still proceed.
        if (!isLatestTask(task)) {
            Ret ret = new Ret();
            ret.taskId = task.taskId;
            ret.retInfo = task.info;
            ret.retCode = RET_CODE_NOT_LATEST_TASK;
            // Stale tasks are only marked complete here. They leave mTasks when the latest task of
            // their type finishes and clears the type.
            task.state = STATE_COMPLETE;
            mLogger.warn("switch definition model : " + "**************************************");
            mLogger.warn("switch definition model : " + "video info success : task id :" + taskId);
            mLogger.warn("switch definition model : " + "video info success : task def :" + task.info.definition());
            mLogger.warn("switch definition model : " + "video info success : task not latest");
            mLogger.warn("switch definition model : " + "**************************************");
            return ret;
        }
        Ret ret = new Ret();
        ret.taskId = task.taskId;
        ret.retInfo = task.info;
        ret.retCode = RET_CODE_OK;
        // Being in the switching state is what lets a repeat add of the same request return this
        // id as a duplicate.
        task.state = STATE_SWITCHING;
        mLogger.info("switch definition model : " + "**************************************");
        mLogger.info("switch definition model : " + "video info success : task id :" + task.taskId);
        mLogger.info("switch definition model : " + "video info success : task def :" + task.info.definition());
        mLogger.info("switch definition model : " + "video info success : mark to switching");
        mLogger.info("switch definition model : " + "**************************************");
        return ret;
    }

    /**
     * A video info failure is terminal for the latest task: it is marked complete and its whole
     * type is cleared, which also drops older stale tasks. retInfo is taken from copy() before the
     * clear removes the stored task.
     */
    private Ret switchDefinitionDriveTaskWhenVInfoFailed(long taskId) {
        Task task = findTaskByTaskId(taskId);
        if (task == null) {
            Ret ret = new Ret();
            ret.taskId = TASK_ID_NON_EXIST;
            ret.retInfo = null;
            ret.retCode = RET_CODE_NON_EXISTENT_TASK;
            mLogger.warn("switch definition model : " + "**************************************");
            mLogger.warn("switch definition model : " + "video info failed : task id :" + taskId);
            mLogger.warn("switch definition model : " + "video info failed : task not exist");
            mLogger.warn("switch definition model : " + "**************************************");
            return ret;
        }
        if (!isLatestTask(task)) {
            Ret ret = new Ret();
            ret.taskId = task.taskId;
            ret.retInfo = task.info;
            ret.retCode = RET_CODE_NOT_LATEST_TASK;
            task.state = STATE_COMPLETE;
            mLogger.warn("switch definition model : " + "**************************************");
            mLogger.warn("switch definition model : " + "video info failed : task id :" + taskId);
            mLogger.warn("switch definition model : " + "video info failed : task def :" + task.info.definition());
            mLogger.warn("switch definition model : " + "video info failed : task not latest");
            mLogger.warn("switch definition model : " + "**************************************");
            return ret;
        }
        Ret ret = new Ret();
        ret.taskId = task.taskId;
        ret.retInfo = task.info.copy();
        ret.retCode = RET_CODE_OK;
        task.state = STATE_COMPLETE;
        mLogger.warn("switch definition model : " + "**************************************");
        mLogger.warn("switch definition model : " + "video info failed : task id :" + task.taskId);
        mLogger.warn("switch definition model : " + "video info failed : task def :" + task.info.definition());
        mLogger.warn("switch definition model : " + "video info failed : task complete");
        mLogger.warn("switch definition model : " + "video info failed : task complete , clear tasks");
        mLogger.warn("switch definition model : " + "**************************************");
        // Clears by the task's own recorded type. A self-adaption task reached through either
        // definition handler therefore clears only self-adaption tasks.
        clear(task.type);
        return ret;
    }

    /**
     * Player success on the latest task is terminal. The task is marked complete, the result is
     * built from copy(), and then every task of that type is removed. After that, stage calls with
     * any of those ids get RET_CODE_NON_EXISTENT_TASK.
     */
    private Ret switchDefinitionDriveTaskPlayerSuccess(long taskId) {
        Task task = findTaskByTaskId(taskId);
        if (task == null) {
            Ret ret = new Ret();
            ret.taskId = TASK_ID_NON_EXIST;
            ret.retCode = RET_CODE_NON_EXISTENT_TASK;
            mLogger.warn("switch definition model : " + "**************************************");
            mLogger.warn("switch definition model : " + "player switch success : task id :" + taskId);
            mLogger.warn("switch definition model : " + "player switch success : task not exist");
            mLogger.warn("switch definition model : " + "**************************************");
            return ret;
        }
        if (!isLatestTask(task)) {
            Ret ret = new Ret();
            ret.taskId = task.taskId;
            ret.retInfo = task.info;
            ret.retCode = RET_CODE_NOT_LATEST_TASK;
            task.state = STATE_COMPLETE;
            mLogger.warn("switch definition model : " + "**************************************");
            mLogger.warn("switch definition model : " + "player switch success : task id :" + taskId);
            mLogger.warn("switch definition model : " + "player switch success : task def :" + task.info.definition());
            mLogger.warn("switch definition model : " + "player switch success : task not latest");
            mLogger.warn("switch definition model : " + "***************************************");
            return ret;
        }
        Ret ret = new Ret();
        ret.taskId = task.taskId;
        ret.retInfo = task.info.copy();
        ret.retCode = RET_CODE_OK;
        task.state = STATE_COMPLETE;
        mLogger.info("switch definition model : " + "**************************************");
        mLogger.info("switch definition model : " + "player switch success : task id :" + taskId);
        mLogger.info("switch definition model : " + "player switch success : task def :" + task.info.definition());
        mLogger.info("switch definition model : " + "player switch success : task is latest");
        mLogger.info("switch definition model : " + "player switch success : task complete");
        mLogger.info("switch definition model : " + "player switch success : task complete , clear tasks");
        mLogger.info("switch definition model : " + "***************************************");
        clear(task.type);
        return ret;
    }

    /**
     * Same flow as player success. The stale branch returns TASK_ID_NON_EXIST as the id but keeps
     * the task's info, and the latest branch echoes the id that was passed in.
     */
    private Ret switchDefinitionDriveTaskPlayerFailed(long taskId) {
        Task task = findTaskByTaskId(taskId);
        if (task == null) {
            Ret ret = new Ret();
            ret.taskId = TASK_ID_NON_EXIST;
            ret.retCode = RET_CODE_NON_EXISTENT_TASK;
            mLogger.warn("switch definition model : " + "**************************************");
            mLogger.warn("switch definition model : " + "player switch failed : task id :" + taskId);
            mLogger.warn("switch definition model : " + "player switch failed : task not exist");
            mLogger.warn("switch definition model : " + "**************************************");
            return ret;
        }
        if (!isLatestTask(task)) {
            Ret ret = new Ret();
            ret.taskId = TASK_ID_NON_EXIST;
            ret.retInfo = task.info;
            ret.retCode = RET_CODE_NOT_LATEST_TASK;
            task.state = STATE_COMPLETE;
            mLogger.warn("switch definition model : " + "**************************************");
            mLogger.warn("switch definition model : " + "player switch failed : task id :" + taskId);
            mLogger.warn("switch definition model : " + "player switch failed : task def :" + task.info.definition());
            mLogger.warn("switch definition model : " + "player switch failed : task not latest");
            mLogger.warn("switch definition model : " + "**************************************");
            return ret;
        }
        Ret ret = new Ret();
        ret.taskId = taskId;
        ret.retInfo = task.info.copy();
        ret.retCode = RET_CODE_OK;
        task.state = STATE_COMPLETE;
        mLogger.warn("switch definition model : " + "**************************************");
        mLogger.warn("switch definition model : " + "player switch failed : task id :" + taskId);
        mLogger.warn("switch definition model : " + "player switch failed : task def :" + task.info.definition());
        mLogger.warn("switch definition model : " + "player switch failed : task is latest");
        mLogger.warn("switch definition model : " + "player switch failed : task complete");
        mLogger.warn("switch definition model : " + "player switch failed : task complete , clear tasks");
        mLogger.warn("switch definition model : " + "**************************************");
        clear(task.type);
        return ret;
    }

    /**
     * Contract that each per-type handler fulfils. The outer class calls the drive methods from
     * its public API and calls isDuplicateTask from findTaskByTVKRequestInfo.
     */
    private interface IModelInternal {
        Ret driveAddOneNewTask(TVKRequestInfo info);
        Ret driveTaskWhenVideoInfoSuccess(long taskId);
        Ret driveTaskWhenVideoInfoFailed(long taskId);
        Ret driveTaskWhenPlayerSuccess(long taskId);
        Ret driveTaskWhenPlayerFailed(long taskId);
        boolean isDuplicateTask(Task task, TVKRequestInfo info);
        void clear();
    }

    /**
     * Handler for plain definition switches, delegating every drive step to the shared helpers.
     * Its synchronized methods lock this handler object, not the outer instance whose monitor the
     * private clear(int) and retrieveTaskByTaskId take.
     */
    private class DefinitionModel implements IModelInternal {

        @Override
        public synchronized Ret driveAddOneNewTask(TVKRequestInfo info) {
            return switchDefinitionAddOneNewTask(info, TYPE_SWITCH_DEFINITION);
        }

        @Override
        public synchronized Ret driveTaskWhenVideoInfoSuccess(long taskId) {
            return switchDefinitionDriveTaskWhenVInfoSuccess(taskId);
        }

        @Override
        public synchronized Ret driveTaskWhenVideoInfoFailed(long taskId) {
            return switchDefinitionDriveTaskWhenVInfoFailed(taskId);
        }

        @Override
        public synchronized Ret driveTaskWhenPlayerSuccess(long taskId) {
            return switchDefinitionDriveTaskPlayerSuccess(taskId);
        }

        @Override
        public synchronized Ret driveTaskWhenPlayerFailed(long taskId) {
            return switchDefinitionDriveTaskPlayerFailed(taskId);
        }

        @Override
        public boolean isDuplicateTask(Task task, TVKRequestInfo info) {
            return isDuplicateTaskForSwitchDefinition(TYPE_SWITCH_DEFINITION, task, info);
        }

        @Override
        public synchronized void clear() {
            TVKPlayerWrapperSwitchModel.this.clear(TYPE_SWITCH_DEFINITION);
        }
    }

    /**
     * Same delegation as DefinitionModel. It differs only in the type it stamps on new tasks and
     * the type it matches when looking for duplicates.
     */
    private class SelfAdaptionDefinitionModel implements IModelInternal {

        @Override
        public synchronized Ret driveAddOneNewTask(TVKRequestInfo info) {
            return switchDefinitionAddOneNewTask(info, TYPE_SWITCH_DEFINITION_SELF_ADAPTION);
        }

        @Override
        public synchronized Ret driveTaskWhenVideoInfoSuccess(long taskId) {
            return switchDefinitionDriveTaskWhenVInfoSuccess(taskId);
        }

        @Override
        public synchronized Ret driveTaskWhenVideoInfoFailed(long taskId) {
            return switchDefinitionDriveTaskWhenVInfoFailed(taskId);
        }

        @Override
        public synchronized Ret driveTaskWhenPlayerSuccess(long taskId) {
            return switchDefinitionDriveTaskPlayerSuccess(taskId);
        }

        @Override
        public synchronized Ret driveTaskWhenPlayerFailed(long taskId) {
            return switchDefinitionDriveTaskPlayerFailed(taskId);
        }

        @Override
        public boolean isDuplicateTask(Task task, TVKRequestInfo info) {
            return isDuplicateTaskForSwitchDefinition(TYPE_SWITCH_DEFINITION_SELF_ADAPTION, task, info);
        }

        @Override
        public synchronized void clear() {
            TVKPlayerWrapperSwitchModel.this.clear(TYPE_SWITCH_DEFINITION_SELF_ADAPTION);
        }
    }

    /**
     * Two definition requests match only when the type, the definition string and every listed
     * capability flag are equal. For example, the same definition with h265 on versus off gives
     * two distinct tasks. equals is called on the stored task's definition(), so a null there
     * would throw NullPointerException.
     */
    private boolean isDuplicateTaskForSwitchDefinition(@Type int type, Task task, TVKRequestInfo info) {
        boolean ret = task.type == type;
        ret = ret && task.info.definition().equals(info.definition());
        ret = ret && task.info.formatId() == info.formatId();
        ret = ret && task.info.h265Enable() == info.h265Enable();
        ret = ret && task.info.dolbyEnable() == info.dolbyEnable();
        ret = ret && task.info.drmCap() == info.drmCap();
        ret = ret && task.info.hdr10Enable() == info.hdr10Enable();
        ret = ret && task.info.isAvs3Enable() == info.isAvs3Enable();
        ret = ret && task.info.cuvaHdrEnable() == info.cuvaHdrEnable();
        return ret;
    }

    /**
     * Handler for audio track switches. It repeats the definition lifecycle in its own code, but
     * matches requests by audioTrack() and clears through its own clear().
     */
    private class AudioTrackMode implements IModelInternal {

        @Override
        public Ret driveAddOneNewTask(TVKRequestInfo info) {
            // Reuse follows the same rules as the definition add: a match that is switching, or
            // one that is latest and still at video info, is returned as a duplicate, and any
            // other match leads to a new task.
            Task task = findTaskByTVKRequestInfo(TYPE_SWITCH_AUDIO_TRACK, info);
            if (task != null && task.state == STATE_SWITCHING) {
                Ret ret = new Ret();
                ret.taskId = task.taskId;
                ret.retInfo = task.info;
                ret.retCode = RET_CODE_DUPLICATE_TASK;
                task.time = System.currentTimeMillis();
                mLogger.warn("switch audio track model : " + "*************************************");
                mLogger.warn("switch audio track model : " + "add new task , duplicate task ");
                mLogger.warn("switch audio track model : " + "duplicate task track name : " + task.info.audioTrack());
                mLogger.warn("switch audio track model : " + "duplicate task state : switching");
                mLogger.warn("switch audio track model : " + "duplicate task id : " + task.taskId);
                mLogger.warn("switch audio track model : " + "duplicate task action : don't add new");
                mLogger.warn("switch audio track model : " + "*************************************");
                return ret;
            }
            // Example: track a is 10001 and track b is 10002. Adding a again fails this check
            // because 10001 is older than 10002, so a new task 10003 is made.
            if (task != null && isLatestTaskWithState(task, STATE_VIDEO_INFO)) {
                Ret ret = new Ret();
                ret.taskId = task.taskId;
                ret.retInfo = task.info;
                ret.retCode = RET_CODE_DUPLICATE_TASK;
                task.time = System.currentTimeMillis();
                mLogger.warn("switch audio track model : " + "*************************************");
                mLogger.warn("switch audio track model : " + "add new task , duplicate task ");
                mLogger.warn("switch audio track model : " + "duplicate task track name : " + task.info.audioTrack());
                mLogger.warn("switch audio track model : " + "duplicate task state : video info");
                mLogger.warn("switch audio track model : " + "duplicate task id : " + task.taskId);
                mLogger.warn("switch audio track model : " + "duplicate task action : don't add new");
                mLogger.warn("switch audio track model : " + "*************************************");
                return ret;
            }
            if (task != null) {
                mLogger.warn("switch audio track model : " + "*************************************");
                mLogger.warn("switch audio track model : " + "add new task , duplicate task ");
                mLogger.warn("switch audio track model : " + "duplicate task track name : " + task.info.audioTrack());
                mLogger.warn("switch audio track model : " + "duplicate task state : video info");
                mLogger.warn("switch audio track model : " + "duplicate task id : " + task.taskId);
                mLogger.warn("switch audio track model : " + "duplicate task action : add new one");
            } else {
                mLogger.info("switch audio track model : " + "*************************************");
                mLogger.info("switch audio track model : " + "add new task , no duplicate task");
            }
            Task taskNew = new Task();
            taskNew.type = TYPE_SWITCH_AUDIO_TRACK;
            taskNew.taskId = sTaskIdBase.incrementAndGet();
            taskNew.state = STATE_VIDEO_INFO;
            taskNew.info = info.copy();
            taskNew.time = System.currentTimeMillis();
            mTasks.put((int)taskNew.taskId, taskNew);
            Ret ret = new Ret();
            ret.taskId = taskNew.taskId;
            ret.retInfo = taskNew.info;
            ret.retCode = RET_CODE_OK;
            mLogger.info("switch audio track model : " + "new task track name : " + taskNew.info.audioTrack());
            mLogger.info("switch audio track model : " + "new task id : " + taskNew.taskId);
            mLogger.info("switch audio track model : " + "*************************************");
            return ret;
        }

        /**
         * Marks the latest audio task as switching. A stale task is marked complete and returned
         * as NOT_LATEST, without being removed.
         */
        @Override
        public Ret driveTaskWhenVideoInfoSuccess(long taskId) {
            Task task = findTaskByTaskId(taskId);
            if (task == null) {
                Ret ret = new Ret();
                ret.taskId = TASK_ID_NON_EXIST;
                ret.retCode = RET_CODE_NON_EXISTENT_TASK;
                mLogger.warn("switch audio track model : " + "**************************************");
                mLogger.warn("switch audio track model : " + "video info success : task id :" + taskId);
                mLogger.warn("switch audio track model : " + "video info success : task not exist");
                mLogger.warn("switch audio track model : " + "**************************************");
                return ret;
            }
            if (!isLatestTask(task)) {
                Ret ret = new Ret();
                ret.taskId = task.taskId;
                ret.retInfo = task.info;
                ret.retCode = RET_CODE_NOT_LATEST_TASK;
                task.state = STATE_COMPLETE;
                mLogger.warn("switch audio track model : " + "*************************************");
                mLogger.warn("switch audio track model : " + "video info success : task id :" + taskId);
                mLogger.warn("switch audio track model : " + "video info success : task track name :" + task.info.audioTrack());
                mLogger.warn("switch audio track model : " + "video info success : task not latest");
                mLogger.warn("switch audio track model : " + "*************************************");
                return ret;
            }
            Ret ret = new Ret();
            ret.taskId = task.taskId;
            ret.retInfo = task.info;
            ret.retCode = RET_CODE_OK;
            task.state = STATE_SWITCHING;
            mLogger.info("switch audio track model : " + "*************************************");
            mLogger.info("switch audio track model : " + "video info success : task id :" + task.taskId);
            mLogger.info("switch audio track model : " + "video info success : task track name :" + task.info.audioTrack());
            mLogger.info("switch audio track model : " + "video info success : mark to switching");
            mLogger.info("switch audio track model : " + "*************************************");
            return ret;
        }

        /**
         * Terminal for the latest task. This handler clears through its own clear(), so it removes
         * TYPE_SWITCH_AUDIO_TRACK tasks whatever type the found task records.
         */
        @Override
        public Ret driveTaskWhenVideoInfoFailed(long taskId) {
            Task task = findTaskByTaskId(taskId);
            if (task == null) {
                Ret ret = new Ret();
                ret.taskId = TASK_ID_NON_EXIST;
                ret.retCode = RET_CODE_NON_EXISTENT_TASK;
                mLogger.warn("switch audio track model : " + "*************************************");
                mLogger.warn("switch audio track model : " + "video info failed : task id :" + taskId);
                mLogger.warn("switch audio track model : " + "video info failed : task not exist");
                mLogger.warn("switch audio track model : " + "*************************************");
                return ret;
            }
            if (!isLatestTask(task)) {
                Ret ret = new Ret();
                ret.taskId = task.taskId;
                ret.retInfo = task.info;
                ret.retCode = RET_CODE_NOT_LATEST_TASK;
                task.state = STATE_COMPLETE;
                mLogger.warn("switch audio track model : " + "*************************************");
                mLogger.warn("switch audio track model : " + "video info failed : task id :" + taskId);
                mLogger.warn("switch audio track model : " + "video info failed : task track name :" + task.info.audioTrack());
                mLogger.warn("switch audio track model : " + "video info failed : task not latest");
                mLogger.warn("switch audio track model : " + "*************************************");
                return ret;
            }
            Ret ret = new Ret();
            ret.taskId = task.taskId;
            ret.retInfo = task.info.copy();
            ret.retCode = RET_CODE_OK;
            task.state = STATE_COMPLETE;
            mLogger.warn("switch audio track model : " + "*************************************");
            mLogger.warn("switch audio track model : " + "video info failed : task id :" + task.taskId);
            mLogger.warn("switch audio track model : " + "video info failed : task track name :" + task.info.audioTrack());
            mLogger.warn("switch audio track model : " + "video info failed : task complete");
            mLogger.warn("switch audio track model : " + "video info failed : task complete , clear tasks");
            mLogger.warn("switch audio track model : " + "*************************************");
            // Removes every audio task, including stale ones already marked complete.
            clear();
            return ret;
        }

        /**
         * Terminal stage: stale tasks are marked complete, and the latest one completes and clears
         * all audio tasks.
         */
        @Override
        public Ret driveTaskWhenPlayerSuccess(long taskId) {
            Task task = findTaskByTaskId(taskId);
            if (task == null) {
                Ret ret = new Ret();
                ret.taskId = TASK_ID_NON_EXIST;
                ret.retCode = RET_CODE_NON_EXISTENT_TASK;
                mLogger.warn("switch audio track model : " + "**************************************");
                mLogger.warn("switch audio track model : " + "player switch success : task id :" + taskId);
                mLogger.warn("switch audio track model : " + "player switch success : task not exist");
                mLogger.warn("switch audio track model : " + "*************************************");
                return ret;
            }
            if (!isLatestTask(task)) {
                Ret ret = new Ret();
                ret.taskId = task.taskId;
                ret.retInfo = task.info;
                ret.retCode = RET_CODE_NOT_LATEST_TASK;
                task.state = STATE_COMPLETE;
                mLogger.warn("switch audio track model : " + "*************************************");
                mLogger.warn("switch audio track model : " + "player switch success : task id :" + taskId);
                mLogger.warn("switch audio track model : " + "player switch success : task track name :" + task.info.audioTrack());
                mLogger.warn("switch audio track model : " + "player switch success : task not latest");
                mLogger.warn("switch audio track model : " + "*************************************");
                return ret;
            }
            Ret ret = new Ret();
            ret.taskId = task.taskId;
            ret.retInfo = task.info.copy();
            ret.retCode = RET_CODE_OK;
            task.state = STATE_COMPLETE;
            mLogger.info("switch audio track model : " + "*************************************");
            mLogger.info("switch audio track model : " + "player switch success : task id :" + taskId);
            mLogger.info("switch audio track model : " + "player switch success : task track name :" + task.info.audioTrack());
            mLogger.info("switch audio track model : " + "player switch success : task is latest");
            mLogger.info("switch audio track model : " + "player switch success : task complete");
            mLogger.info("switch audio track model : " + "player switch success : task complete , clear tasks");
            mLogger.info("switch audio track model : " + "*************************************");
            clear();
            return ret;
        }

        /**
         * As with definition, the stale branch reports TASK_ID_NON_EXIST as its id while returning
         * the task's info.
         */
        @Override
        public Ret driveTaskWhenPlayerFailed(long taskId) {
            Task task = findTaskByTaskId(taskId);
            if (task == null) {
                Ret ret = new Ret();
                ret.taskId = TASK_ID_NON_EXIST;
                ret.retCode = RET_CODE_NON_EXISTENT_TASK;
                mLogger.warn("switch audio track model : " + "*************************************");
                mLogger.warn("switch audio track model : " + "player switch failed : task id :" + taskId);
                mLogger.warn("switch audio track model : " + "player switch failed : task not exist");
                mLogger.warn("switch audio track model : " + "*************************************");
                return ret;
            }
            if (!isLatestTask(task)) {
                Ret ret = new Ret();
                ret.taskId = TASK_ID_NON_EXIST;
                ret.retInfo = task.info;
                ret.retCode = RET_CODE_NOT_LATEST_TASK;
                task.state = STATE_COMPLETE;
                mLogger.warn("switch audio track model : " + "*************************************");
                mLogger.warn("switch audio track model : " + "player switch failed : task id :" + taskId);
                mLogger.warn("switch audio track model : " + "player switch failed : task track name :" + task.info.audioTrack());
                mLogger.warn("switch audio track model : " + "player switch failed : task not latest");
                mLogger.warn("switch audio track model : " + "**************************************");
                return ret;
            }
            Ret ret = new Ret();
            ret.taskId = taskId;
            ret.retInfo = task.info.copy();
            ret.retCode = RET_CODE_OK;
            task.state = STATE_COMPLETE;
            mLogger.warn("switch audio track model : " + "*************************************");
            mLogger.warn("switch audio track model : " + "player switch failed : task id :" + taskId);
            mLogger.warn("switch audio track model : " + "player switch failed : task track name :" + task.info.audioTrack());
            mLogger.warn("switch audio track model : " + "player switch failed : task is latest");
            mLogger.warn("switch audio track model : " + "player switch failed : task complete");
            mLogger.warn("switch audio track model : " + "player switch failed : task complete , clear tasks");
            mLogger.warn("switch audio track model : " + "*************************************");
            clear();
            return ret;
        }

        @Override
        public synchronized boolean isDuplicateTask(Task task, TVKRequestInfo info) {
            // A null track matches a null track; otherwise equals is called on the stored name.
            // The type check is combined after both alternatives. Example: stored null and
            // requested null gives true, while stored null and requested a gives false because the
            // second clause needs a non-null stored track.
            boolean ret = (task.info.audioTrack() == null && info.audioTrack() == null);
            ret = ret || (task.info.audioTrack() != null && task.info.audioTrack().equals(info.audioTrack()));
            ret = ret && task.type == TYPE_SWITCH_AUDIO_TRACK;
            return ret;
        }

        @Override
        public synchronized void clear() {
            TVKPlayerWrapperSwitchModel.this.clear(TYPE_SWITCH_AUDIO_TRACK);
        }
    }

    /**
     * Handler for subtitle switches, with no video info stage. Tasks are created already
     * switching, the video info callbacks only report the task, and only player results complete a
     * task and clear the type.
     */
    private class SubtitleTrackModel implements IModelInternal {

        /**
         * 字幕任务不经过 video info 阶段，新任务直接进入切换状态
         */
        @Override
        public Ret driveAddOneNewTask(TVKRequestInfo info) {
            // Any match is reused whatever its state, even a stale task already marked complete,
            // and its time is refreshed. Example: subtitles A (10001) and B (10002) exist. Adding
            // A again makes 10001 the newest, so player success for 10002 then returns NOT_LATEST.
            Task task = findTaskByTVKRequestInfo(TYPE_SWITCH_SUBTITLE_TRACK, info);
            if (task != null) {
                Ret ret = new Ret();
                ret.taskId = task.taskId;
                ret.retInfo = task.info;
                ret.retCode = RET_CODE_DUPLICATE_TASK;
                task.time = System.currentTimeMillis();
                mLogger.warn("switch subtitle track model : " + "**************************************************************");
                mLogger.warn("switch subtitle track model : " + "add new task , duplicate task ");
                mLogger.warn("switch subtitle track model : " + "duplicate task subtitle name : " + task.info.extraString());
                mLogger.warn("switch subtitle track model : " + "duplicate task id : " + task.taskId);
                mLogger.warn("switch subtitle track model : " + "duplicate task action : don't add new");
                mLogger.warn("switch subtitle track model : " + "**************************************************************");
                return ret;
            }
            Task taskNew = new Task();
            taskNew.type = TYPE_SWITCH_SUBTITLE_TRACK;
            taskNew.taskId = sTaskIdBase.incrementAndGet();
            // Created straight into STATE_SWITCHING, so the video-info-state check used by the
            // other handlers never applies to subtitle tasks.
            taskNew.state = STATE_SWITCHING;
            taskNew.info = info.copy();
            taskNew.time = System.currentTimeMillis();
            mTasks.put((int)taskNew.taskId, taskNew);
            Ret ret = new Ret();
            ret.taskId = taskNew.taskId;
            ret.retInfo = taskNew.info;
            ret.retCode = RET_CODE_OK;
            mLogger.info("switch subtitle track model : " + "**********************************");
            mLogger.info("switch subtitle track model : " + "add new task , no duplicate task");
            mLogger.info("switch subtitle track model : " + "new task track name : " + taskNew.info.extraString());
            mLogger.info("switch subtitle track model : " + "new task id : " + taskNew.taskId);
            mLogger.info("switch subtitle track model : " + "**********************************");
            return ret;
        }

        /**
         * Reports the task as it stands, with no latest check and no state change, since subtitle
         * tasks never wait on video info.
         */
        @Override
        public Ret driveTaskWhenVideoInfoSuccess(long taskId) {
            Task task = findTaskByTaskId(taskId);
            Ret ret = new Ret();
            if (task == null) {
                ret.taskId = TASK_ID_NON_EXIST;
                ret.retCode = RET_CODE_NON_EXISTENT_TASK;
                return ret;
            }
            ret.taskId = task.taskId;
            ret.retInfo = task.info;
            ret.retCode = RET_CODE_OK;
            return ret;
        }

        /**
         * Like the success callback, this reports the task without touching its state. A failure
         * here does not clear subtitle tasks.
         */
        @Override
        public Ret driveTaskWhenVideoInfoFailed(long taskId) {
            Task task = findTaskByTaskId(taskId);
            Ret ret = new Ret();
            if (task == null) {
                ret.taskId = TASK_ID_NON_EXIST;
                ret.retCode = RET_CODE_NON_EXISTENT_TASK;
                return ret;
            }
            ret.taskId = task.taskId;
            ret.retInfo = task.info;
            ret.retCode = RET_CODE_OK;
            return ret;
        }

        /**
         * Terminal stage: stale tasks are marked complete, and the latest one completes and clears
         * all subtitle tasks.
         */
        @Override
        public Ret driveTaskWhenPlayerSuccess(long taskId) {
            Task task = findTaskByTaskId(taskId);
            if (task == null) {
                Ret ret = new Ret();
                ret.taskId = TASK_ID_NON_EXIST;
                ret.retCode = RET_CODE_NON_EXISTENT_TASK;
                mLogger.warn("switch subtitle track model : " + "**********************************");
                mLogger.warn("switch subtitle track model : " + "player switch success : task id :" + taskId);
                mLogger.warn("switch subtitle track model : " + "player switch success : task not exist");
                mLogger.warn("switch subtitle track model : " + "**********************************");
                return ret;
            }
            if (!isLatestTask(task)) {
                Ret ret = new Ret();
                ret.taskId = task.taskId;
                ret.retInfo = task.info;
                ret.retCode = RET_CODE_NOT_LATEST_TASK;
                task.state = STATE_COMPLETE;
                mLogger.warn("switch subtitle track model : " + "**********************************");
                mLogger.warn("switch subtitle track model : " + "player switch success : task id :" + taskId);
                mLogger.warn("switch subtitle track model : " + "player switch success : task subtitle name :" + task.info.extraString());
                mLogger.warn("switch subtitle track model : " + "player switch success : task not latest");
                mLogger.warn("switch subtitle track model : " + "**********************************");
                return ret;
            }
            Ret ret = new Ret();
            ret.taskId = task.taskId;
            ret.retInfo = task.info.copy();
            ret.retCode = RET_CODE_OK;
            task.state = STATE_COMPLETE;
            mLogger.info("switch subtitle track model : " + "**********************************");
            mLogger.info("switch subtitle track model : " + "player switch success : task id :" + taskId);
            mLogger.info("switch subtitle track model : " + "player switch success : task subtitle name :" + task.info.extraString());
            mLogger.info("switch subtitle track model : " + "player switch success : task is latest");
            mLogger.info("switch subtitle track model : " + "player switch success : task complete");
            mLogger.info("switch subtitle track model : " + "player switch success : task complete , clear tasks");
            mLogger.info("switch subtitle track model : " + "**********************************");
            clear();
            return ret;
        }

        /**
         * Same flow as success. The stale branch reports TASK_ID_NON_EXIST as its id while still
         * returning the task's info.
         */
        @Override
        public Ret driveTaskWhenPlayerFailed(long taskId) {
            Task task = findTaskByTaskId(taskId);
            if (task == null) {
                Ret ret = new Ret();
                ret.taskId = TASK_ID_NON_EXIST;
                ret.retCode = RET_CODE_NON_EXISTENT_TASK;
                mLogger.warn("switch subtitle track model : " + "**********************************");
                mLogger.warn("switch subtitle track model : " + "player switch failed : task id :" + taskId);
                mLogger.warn("switch subtitle track model : " + "player switch failed : task not exist");
                mLogger.warn("switch subtitle track model : " + "**********************************");
                return ret;
            }
            if (!isLatestTask(task)) {
                Ret ret = new Ret();
                ret.taskId = TASK_ID_NON_EXIST;
                ret.retInfo = task.info;
                ret.retCode = RET_CODE_NOT_LATEST_TASK;
                task.state = STATE_COMPLETE;
                mLogger.warn("switch subtitle track model : " + "**********************************");
                mLogger.warn("switch subtitle track model : " + "player switch failed : task id :" + taskId);
                mLogger.warn("switch subtitle track model : " + "player switch failed : task subtitle name :" + task.info.extraString());
                mLogger.warn("switch subtitle track model : " + "player switch failed : task not latest");
                mLogger.warn("switch subtitle track model : " + "**********************************");
                return ret;
            }
            Ret ret = new Ret();
            ret.taskId = taskId;
            ret.retInfo = task.info.copy();
            ret.retCode = RET_CODE_OK;
            task.state = STATE_COMPLETE;
            mLogger.warn("switch subtitle track model : " + "**********************************");
            mLogger.warn("switch subtitle track model : " + "player switch failed : task id :" + taskId);
            mLogger.warn("switch subtitle track model : " + "player switch failed : task subtitle name :" + task.info.extraString());
            mLogger.warn("switch subtitle track model : " + "player switch failed : task is latest");
            mLogger.warn("switch subtitle track model : " + "player switch failed : task complete");
            mLogger.warn("switch subtitle track model : " + "player switch failed : task complete , clear tasks");
            mLogger.warn("switch subtitle track model : " + "**********************************");
            clear();
            return ret;
        }

        @Override
        public boolean isDuplicateTask(Task task, TVKRequestInfo info) {
            // An empty and a null extra string are treated alike through TextUtils.isEmpty;
            // otherwise plain equals decides. There is no type check here, because
            // findTaskByTVKRequestInfo only passes tasks already filtered to the subtitle type.
            boolean ret = (TextUtils.isEmpty(task.info.extraString()) && TextUtils.isEmpty(info.extraString()));
            ret = ret || (!TextUtils.isEmpty(task.info.extraString()) && task.info.extraString().equals(info.extraString()));
            return ret;
        }

        @Override
        public void clear() {
            TVKPlayerWrapperSwitchModel.this.clear(TYPE_SWITCH_SUBTITLE_TRACK);
        }
    }

    /**
     * Result of every public call. retType is set only by retrieveTaskByTaskId, and other paths
     * leave it at 0. retInfo stays null whenever the id was not found.
     */
    public static class Ret {
        public int retType;
        public long taskId;
        @RetCode
        public int retCode;
        public TVKRequestInfo retInfo;
    }

    /**
     * Entry in mTasks. time holds the System.currentTimeMillis() value from creation or from the
     * last duplicate add, and isLatestTask compares it. state takes the STATE_ values, and info is
     * the copy made at creation.
     */
    private static class Task {
        int type;
        long taskId;
        long time;
        @State
        int state;
        TVKRequestInfo info;
    }
}
