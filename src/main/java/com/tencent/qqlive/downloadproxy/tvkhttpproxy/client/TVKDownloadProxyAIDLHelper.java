/*
 * Caches per-video playback offsets and CDN URLs fetched from an ITVKPlayManagerAIDL, and runs the
 * remote offset query on a dedicated background handler thread. getInstance creates the singleton
 * and the HandlerThread once, then rebinds the handler to a looper on every call. getCurrentOffset
 * packs the AIDL stub and video id into a Message and posts it for dispatchMessage to run on the
 * handler thread. It then reads the offset map straight away, so it returns the value stored by an
 * earlier completed query, or 0. Both maps are shared between caller threads and the handler
 * thread and are guarded by their own locks; removePlayDataInfo drops an id from both maps, and
 * setCurrentPlayURL writes URLs directly.
 */
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.client;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.qqlive.downloadproxy.tvkhttpproxy.aidl.ITVKPlayManagerAIDL;

import java.util.HashMap;
import java.util.Map;

public class TVKDownloadProxyAIDLHelper {
    
    /**
     * Lazily created singleton; getInstance is static synchronized, so concurrent first calls
     * still create only one instance.
     */
    private static TVKDownloadProxyAIDLHelper instance = null;
    
    /**
     * Shared background thread whose looper runs the posted AIDL queries; it is created on the
     * first getInstance call and is not quit anywhere in this class.
     */
    private static HandlerThread handlerThread = null;
    
    /**
     * Handler that handleMessage posts onto; InitHandler replaces it on every getInstance call.
     */
    private Handler mAIDLMethodCallHandler = null;
    
    private static final int MsgID_GetCurrentOffset = 1;
    private static final int MsgID_GetCurrentPlayURL = 2;

    /**
     * Latest offset per video id, written by dispatchMessage on the handler thread and read by
     * getCurrentOffset. It is locked on the map itself because dispatchMessage runs without the
     * instance lock.
     */
    private Map<Integer, Long> mvCurrentOffsetMap = new HashMap<Integer, Long>();
    /**
     * Latest non-empty CDN URL per video id, filled by dispatchMessage or setCurrentPlayURL and
     * read by getCurrentPlayURL under the map's own lock.
     */
    private Map<Integer, String> mvCurrentPlayURLMap = new HashMap<Integer, String>();
    
    
    private TVKDownloadProxyAIDLHelper() {
    }
    
    public static synchronized TVKDownloadProxyAIDLHelper getInstance() {
        
        if( instance == null ) {
            instance = new TVKDownloadProxyAIDLHelper();
        }
        
        // The thread is created and started only when the field is still null; later calls reuse
        // it.
        if( handlerThread == null ) {
            handlerThread = new HandlerThread("DownloadProxyAIDLHelperHandlerThread");
            handlerThread.setPriority(Thread.NORM_PRIORITY);
            handlerThread.start();
        }
        
        if( handlerThread != null ) {
            // HandlerThread.getLooper waits until the started thread has prepared its looper and
            // returns null only if the thread is not alive. In that case the main looper and then
            // the calling thread's looper are tried.
            Looper loop = handlerThread.getLooper();
            if( loop != null ) {
                instance.InitHandler(loop);
            } else {
                loop = Looper.getMainLooper();
                if( loop != null ) {
                    instance.InitHandler(loop);
                } else {
                    loop = Looper.myLooper();
                    if( loop != null ) {
                        instance.InitHandler(loop);
                    } else {
                        // With no looper found, InitHandler uses the no-argument Handler
                        // constructor, which binds to the current thread's looper.
                        instance.InitHandler(loop);
                    }
                }
            }
        } else {
            Looper loop = Looper.getMainLooper();
            if( loop != null ) {
                instance.InitHandler(loop);
            } else {
                loop = Looper.myLooper();
                if( loop != null ) {
                    instance.InitHandler(loop);
                } else {
                    instance.InitHandler(loop);
                }
            }
        }
        
        return instance;
    }
    
    
    /**
     * Runs on the handler's thread; msg.obj must hold the ITVKPlayManagerAIDL stub and arg1 the
     * video id. A null stub or an unknown what value does nothing.
     */
    private void dispatchMessage(Message msg) {
        
        if( msg == null ) return;
        
        
        switch( msg.what ) {
            case MsgID_GetCurrentOffset: {
                
                ITVKPlayManagerAIDL iTVKPlayManagerAIDL = (ITVKPlayManagerAIDL)msg.obj;
                
                if( iTVKPlayManagerAIDL != null ) {
                    
                    int tmpVID = msg.arg1;
                    
                    try {
                        long tmpRet = 0;
                        
                        // Remote call; any Throwable is printed and leaves the previously cached
                        // offset for this id in place.
                        tmpRet = iTVKPlayManagerAIDL.getCurrentOffset(tmpVID);
                        
                        synchronized (mvCurrentOffsetMap) {
                            mvCurrentOffsetMap.put(tmpVID, tmpRet);
                        }
                        
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
                
            } break;
            case MsgID_GetCurrentPlayURL: {
                ITVKPlayManagerAIDL iTVKPlayManagerAIDL = (ITVKPlayManagerAIDL)msg.obj;
                
                if( iTVKPlayManagerAIDL != null ) {
                    int tmpVID = msg.arg1;
                    
                    try {
                        String tmpRet = null;
                        
                        tmpRet = iTVKPlayManagerAIDL.getCurrentPlayCDNURL(tmpVID);
                        
                        // Null or empty URLs are not cached, so an earlier URL for the same id
                        // survives.
                        if(TextUtils.isEmpty(tmpRet) == false) {
                            
                            synchronized (mvCurrentPlayURLMap) {
                                mvCurrentPlayURLMap.put(tmpVID, tmpRet);
                            }
                        }
                        
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
                
            } break;
        }
    }
    
    /**
     * Wraps dispatch in a Runnable posted to the handler, so the binder call happens on the
     * handler thread rather than the caller's thread.
     */
    private synchronized void handleMessage(final Message msg) {
        
        mAIDLMethodCallHandler.post(new Runnable() {
            @Override
            public void run() {
                
                dispatchMessage(msg);
            }
        });
        
    
    }
    
    
    private void InitHandler(Looper loop) {
        if( loop == null ) {
            mAIDLMethodCallHandler = new Handler();
        } else {
            mAIDLMethodCallHandler = new Handler(loop );
        }
    }
    
    
    public synchronized long getCurrentOffset(ITVKPlayManagerAIDL iTVKPlayManagerAIDL, int currentVID) {
        
        Message msg = new Message();
        msg.what = MsgID_GetCurrentOffset;
        msg.obj = iTVKPlayManagerAIDL;
        msg.arg1 = currentVID;
        
        handleMessage(msg);
        
        
        // The query posted above runs asynchronously, so this read sees the offset stored by an
        // earlier completed query, or 0 when none has finished. For example, the first call for
        // video 7 returns 0, and a later call returns the offset fetched after that first post.
        long tRetOffset = 0;
        
        synchronized (mvCurrentOffsetMap) {
            Long tVal = mvCurrentOffsetMap.get(currentVID);
            if( tVal != null ) {
                tRetOffset = tVal.longValue();
            }
        }
        
        return tRetOffset;
    }
    
    
    /**
     * Drops both cached values for the id, so later getters fall back to 0 and an empty string.
     */
    public synchronized void removePlayDataInfo(int removeID) {
        synchronized (mvCurrentOffsetMap) {
            mvCurrentOffsetMap.remove(removeID);
        }
        
        synchronized (mvCurrentPlayURLMap) {
            mvCurrentPlayURLMap.remove(removeID);
        }
    }
    
    
    public synchronized void setCurrentPlayURL(int tVID, String tURL) {
        // Null is ignored, but an empty string is stored, unlike the dispatch path, which skips
        // empty URLs.
        if( tURL == null ) return ;
        
        synchronized (mvCurrentPlayURLMap) {
            mvCurrentPlayURLMap.put(tVID, tURL);
        }
    }
    
    
    public synchronized String getCurrentPlayURL(ITVKPlayManagerAIDL iTVKPlayManagerAIDL, int currentVID) {
        
        // Reads the URL cache only and returns an empty string when nothing is stored for the id.
        String tRetPlayURL = "";
        
        synchronized (mvCurrentPlayURLMap) {
            String tVal = mvCurrentPlayURLMap.get(currentVID);

            if( tVal != null ) {
                tRetPlayURL = tVal;
            }
        }
        
        
        return tRetPlayURL;
    }
    
}
