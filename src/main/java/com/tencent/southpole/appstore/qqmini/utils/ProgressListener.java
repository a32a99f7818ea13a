/*
 * Callback contract for reporting transfer progress in bytes, with a completion flag.
 */
package com.tencent.southpole.appstore.qqmini.utils;

/**
 * 监听进度的回调接口
 */
public interface ProgressListener {
    void onProgress( long currentBytes, long contentLength, boolean done);
}
