/*
 * Wraps a render surface so that surface created, changed and destroyed events from it reach one
 * outer listener on the thread of a given looper instead of the thread that raised them. An inner
 * callback registered on the real surface posts each event to a handler. Destroy is the exception:
 * it holds the write lock and blocks the raising thread until the posted task signals or the wait
 * ends, so the listener sees destroy before the real surface carries on. recycle unregisters the
 * inner callback, drops pending tasks and signals any thread still waiting.
 */
package com.tencent.qqlive.tvkplayer.playerwrapper.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.tencent.qqlive.tvkplayer.playerwrapper.player.api.ITVKPlayerRecycled;
import com.tencent.qqlive.tvkplayer.tools.log.ITVKLogger;
import com.tencent.qqlive.tvkplayer.tools.log.ITVKPlayerLogged;
import com.tencent.qqlive.tvkplayer.tools.log.TVKBaseLogger;
import com.tencent.qqlive.tvkplayer.tools.log.TVKPlayerLogContext;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKReadWriteLock;
import com.tencent.qqlive.tvkplayer.view.ITVKRenderSurface;

class TVKPlayerWrapperRenderSurface implements ITVKRenderSurface, ITVKPlayerLogged, ITVKPlayerRecycled
{
    private static final String TAG = "TVKPlayer[TVKPlayerWrapper]";
    /**
     * May be null; the delegating methods then return null, return false or do nothing.
     */
    private ITVKRenderSurface mRealSurface;

    /**
     * Holds one outer listener, read by posted tasks when they run rather than when they are
     * posted.
     */
    private IVideoSurfaceCallBack mCallback;
    private IVideoSurfaceCallBack mInnerCallback;
    /**
     * Built on the looper given to the constructor; every forwarded event runs there.
     */
    private Handler mHandler;

    private final ITVKLogger mLogger = new TVKBaseLogger(TAG);

    /**
     * Passed to writeLockCondWait as the longest wait for the posted destroy task.
     */
    private static final long timeout = 500;
    private TVKReadWriteLock mCallbackLock;

    TVKPlayerWrapperRenderSurface(ITVKRenderSurface realSurface, Looper looper)
    {
        mRealSurface = realSurface;
        mCallbackLock = new TVKReadWriteLock();
        mHandler = new Handler(looper);
        mInnerCallback = new IVideoSurfaceCallBack(){
            @Override
            public void onSurfaceCreated(final Object surfaceOrHolder) {
                mLogger.info("TVKPlayerWrapperRenderSurface onSurfaceCreated");
                // Posting means a listener removed before the task runs gets nothing.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCallback != null) {
                            mCallback.onSurfaceCreated(surfaceOrHolder);
                        }
                    }
                });
            }

            @Override
            public void onSurfaceDestroy(final Object surfaceOrHolder) {
                // The write lock is taken before posting and released only after the wait, so the
                // signal from the posted task is tied to this wait.
                mLogger.info("TVKPlayerWrapperRenderSurface onSurfaceDestroy start");

                // 上锁
                mCallbackLock.writeLock().lock();

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mLogger.info("TVKPlayerWrapperRenderSurface run");

                        if (mCallback != null) {
                            mCallback.onSurfaceDestroy(surfaceOrHolder);
                        }

                        // 唤醒和释放
                        mCallbackLock.writeLock().lock();
                        // The task locks the same write lock before signalling, as the condition
                        // belongs to that lock; it can get the lock only while the waiting side is
                        // inside writeLockCondWait.
                        mLogger.info("TVKPlayerWrapperRenderSurface writeLockCondSignalAll");
                        mCallbackLock.writeLockCondSignalAll();
                        mCallbackLock.writeLock().unlock();
                    }
                });

                // 等待 超时就表示超过阈值了
                surfaceCallbackWait("player_surface_destroyed");

                // 释放
                mCallbackLock.writeLock().unlock();

                mLogger.info("TVKPlayerWrapperRenderSurface onSurfaceDestroy end");
            }

            @Override
            public void onSurfaceChanged(final Object surfaceOrHolder, final int width, final int height) {
                mLogger.info("TVKPlayerWrapperRenderSurface onSurfaceChanged");

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCallback != null) {
                            mCallback.onSurfaceChanged(surfaceOrHolder, width, height);
                        }
                    }
                });
            }
        };

        // With a null real surface no events arrive, so the outer listener is never called.
        if (mRealSurface != null) {
            mRealSurface.addSurfaceCallBack(mInnerCallback);
        }
    }

    @Override
    public Surface getRenderObject() {
        if (mRealSurface != null) {
            return mRealSurface.getRenderObject();
        }
        return null;
    }

    @Override
    public boolean isSurfaceReady() {
        if (mRealSurface != null) {
            return mRealSurface.isSurfaceReady();
        }
        return false;
    }

    @Override
    public void addSurfaceCallBack(IVideoSurfaceCallBack callBack) {
        // Replaces any earlier listener rather than adding a second one.
        mCallback = callBack;
    }

    @Override
    public void removeSurfaceCallBack(IVideoSurfaceCallBack callBack) {
        // Clears only when given the same instance; any other argument leaves the current listener
        // in place.
        if (mCallback == callBack) {
            mCallback = null;
        }
    }

    @Override
    public void setFixedSize(int width, int height) {
        if (mRealSurface != null) {
            mRealSurface.setFixedSize(width, height);
        }
    }

    @Override
    public void logContext(TVKPlayerLogContext context) {
        mLogger.updateContext(context);
    }

    private void surfaceCallbackWait(String tag) {
        long startTimeStamp = System.currentTimeMillis();

        // 等待 超时就表示超过阈值了
        boolean isNotTimeout = mCallbackLock.writeLockCondWait(timeout);

        long processTime = System.currentTimeMillis() - startTimeStamp;

        // The elapsed time comes from wall-clock milliseconds, so a wait near 500 usually means it
        // ran out.
        mLogger.info(tag + " , process done , coast time : " + processTime + ", is timeout :" + !isNotTimeout);
    }

    @Override
    public void recycle() {

        mLogger.info("TVKPlayerWrapperRenderSurface recycle");

        if (mRealSurface != null) {
            // Unregistering first stops new events from posting tasks during teardown.
            mRealSurface.removeSurfaceCallBack(mInnerCallback);
        }

        // A null token removes every pending task, including a queued destroy task that would have
        // signalled.
        mHandler.removeCallbacksAndMessages(null);

        mCallbackLock.writeLock().lock();

        mLogger.info("TVKPlayerWrapperRenderSurface release writeLockCondSignalAll");
        // Wakes a thread still blocked in onSurfaceDestroy, since its task may have just been
        // removed.
        mCallbackLock.writeLockCondSignalAll();
        mCallbackLock.writeLock().unlock();

        // Cleared last, so any task still running finds no listener.
        mCallback = null;
    }
}
