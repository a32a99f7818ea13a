/*
 * Bridges download-facade callbacks to the app-side ITVKDownloadListener obtained from
 * TVKDownloadProxy. Creating the singleton registers an anonymous ITVKDownloadListenerProxy with
 * TVKDownloadFacade. Each record callback splits the record id with TVKUtils.getVidAndFormat and
 * logs and drops the event unless exactly two parts come back. Otherwise it forwards both parts
 * with an operate code, an error code and recordExt. Start, stop, remove, finish and add results
 * map to onDownloadOperateFinish codes 1, 2, 3, 4 and 5, with 0 on success and the facade's
 * errCode on failure. Finish and error callbacks also stop the record's CGI request first, and
 * state changes go through downloadStateChange, which looks the listener up again.
 */
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.middleproxy;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.qqlive.downloadproxy.tvkhttpproxy.TVKDownloadProxy;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.api.ITVKDownloadListener;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.api.ITVKDownloadRecord;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.utils.TVKUtils;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.vinfo.TVKCGIManager;
import com.tencent.qqlive.downloadproxy.tvkp2pproxy.TVKDownloadFacade;

import org.json.JSONObject;

public class TVKDownloadTask {
    /**
     * Source name passed with TAG to TVKUtils.printTag in every error log of this class.
     */
    private static final String FILE_NAME = "TVKDownloadTask.java";
    private static final String TAG = "downloadProxy";
    /**
     * Lazily created by getInstance; the constructor registers the facade listener proxy.
     */
    private static TVKDownloadTask mDownloadTask = null;

    public static TVKDownloadTask getInstance() {
        if (mDownloadTask == null) {
            mDownloadTask = new TVKDownloadTask();
        }
        return mDownloadTask;
    }
    
    /**
     * Construction registers the facade listener, so the first getInstance call is what connects
     * facade callbacks to the outer listener.
     */
    private TVKDownloadTask () {
        setDownloadLister();
    }

    /**
     * Static and callable again; each call builds a fresh proxy, re-reads TVKDownloadProxy's
     * listener and hands the proxy to TVKDownloadFacade.
     */
    public static void setDownloadLister() {
        ITVKDownloadListenerProxy tvkDownloadListenerProxy = new ITVKDownloadListenerProxy() {
            // Captured once when the proxy is built. If TVKDownloadProxy has no listener yet, this
            // stays null, and every callback except onDownloadStateChanged does nothing until
            // setDownloadLister runs again.
            private com.tencent.qqlive.downloadproxy.tvkhttpproxy.api.ITVKDownloadListener downloadListenerOut = TVKDownloadProxy
                    .getDownloadListener();

            @Override
            public void onDownloadStateChanged(String recorId, int status,
                    String recordExt) {
                // Unlike the other callbacks, this one does not check downloadListenerOut;
                // downloadStateChange fetches the current listener itself and parses the id again.
                String[] param = TVKUtils.getVidAndFormat(recorId);
                if (param != null && param.length == 2) {
                    // only states 0..4 are forwarded to the outer listener
                    switch (status) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            downloadStateChange(recorId, status, recordExt);
                            break;
                        // Other status values are dropped without logging.
                        default:
                            break;
                    }
                    // Returning here skips the error log, which is reached only when the record id
                    // does not split into two parts.
                    return;
                }
                TVKUtils.printTag(
                        FILE_NAME,
                        0,
                        Log.ERROR,
                        TAG,
                        "onDownloadStateChanged error, recordId error recordId "
                                + (TextUtils.isEmpty(recorId) ? "null"
                                        : recorId));
            }

            // 开始下载任务返回结果
            public void onDownloadStarted(String recorId, String recordExt) {
                // Start success is reported as operate code 1 with error 0;
                // onDownloadFailedToStart reuses code 1 with the facade's errCode.
                if (downloadListenerOut != null) {

                    // Record ids that do not split into exactly two parts are logged and dropped,
                    // so the outer listener only ever gets both parts. Every id-based callback
                    // below uses the same check.
                    String[] param = TVKUtils.getVidAndFormat(recorId);
                    if (param == null || param.length != 2) {
                        TVKUtils.printTag(
                                FILE_NAME,
                                0,
                                Log.ERROR,
                                TAG,
                                "onDownloadStarted error, recordId error recordId "
                                        + (TextUtils.isEmpty(recorId) ? "null"
                                                : recorId));
                        return;
                    }
                    downloadListenerOut.onDownloadOperateFinish(param[0],
                            param[1], 1,
                            0, recordExt);
                }
            }

            // 停止下载任务返回结果
            public void onDownloadStoped(String recorId, String recordExt) {
                // Stop success maps to operate code 2 with error 0.
                if (downloadListenerOut != null) {
                    String[] param = TVKUtils.getVidAndFormat(recorId);
                    if (param == null || param.length != 2) {
                        TVKUtils.printTag(
                                FILE_NAME,
                                0,
                                Log.ERROR,
                                TAG,
                                "onDownloadStoped, recordId error recordId "
                                        + (TextUtils.isEmpty(recorId) ? "null"
                                                : recorId));
                        return;
                    }
                    downloadListenerOut.onDownloadOperateFinish(param[0],
                            param[1], 2,
                            0, recordExt);
                }
            }

            // 删除下载任务返回结果
            public void onDownloadRemoved(String recorId, String recordExt) {
                // Remove success maps to operate code 3 with error 0; onDownloadFailedToRemove
                // sends code 3 with errCode.
                if (downloadListenerOut != null) {

                    String[] param = TVKUtils.getVidAndFormat(recorId);
                    if (param == null || param.length != 2) {
                        TVKUtils.printTag(
                                FILE_NAME,
                                0,
                                Log.ERROR,
                                TAG,
                                "onDownloadRemoved error, recordId error recordId "
                                        + (TextUtils.isEmpty(recorId) ? "null"
                                                : recorId));
                        return;
                    }
                    downloadListenerOut
                            .onDownloadOperateFinish(
                                    param[0], param[1],
                                    3,
                                    0, recordExt);
                }
            }

            // 返回下载进程
            public void onDownloadProgress(String recorId,
                    long downloadTotalBytes, int percent, long totalSize,
                    String recordExt) {
                // Progress carries extra values that exist only inside recordExt, so they are
                // pulled from its JSON before forwarding.
                if (downloadListenerOut != null) {
                    String[] param = TVKUtils.getVidAndFormat(recorId);
                    if (param == null || param.length != 2) {
                        TVKUtils.printTag(
                                FILE_NAME,
                                0,
                                Log.ERROR,
                                TAG,
                                "onDownloadProgress error, recordId error recordId "
                                        + (TextUtils.isEmpty(recorId) ? "null"
                                                : recorId));
                        return;
                    }

                    // Defaults reported when recordExt cannot be parsed.
                    int speed = 0;
                    int canPlayDuration = 0;
                    String globalID = "";

                    // A malformed recordExt, or one without a recordCallback object, throws here
                    // and leaves all three defaults; optInt and optString fill in missing fields.
                    // For example, {"recordCallback":{"accelerateSpeed":120}} yields speed 120, an
                    // empty globalID and canPlayDuration 0.
                    try {
                        JSONObject infoJson = new JSONObject(recordExt);
                        JSONObject callbackJson = infoJson
                                .getJSONObject("recordCallback");
                        speed = callbackJson.optInt("accelerateSpeed", 0);
                        globalID = callbackJson.optString("globalId", "");
                        canPlayDuration = callbackJson.optInt(
                                "canPlayDuration", 0);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    // Progress is forwarded even when parsing failed, using the defaults.
                    downloadListenerOut.onDownloadProgress(param[0], param[1],
                            downloadTotalBytes, percent, speed, totalSize,
                            globalID, canPlayDuration);
                }

            }

            // 下载完成返回结果
            public void onDownloadFinish(String recorId, String recordExt) {
                // Finish maps to operate code 4 with error 0.
                if (downloadListenerOut != null) {

                    String[] param = TVKUtils.getVidAndFormat(recorId);
                    if (param == null || param.length != 2) {
                        TVKUtils.printTag(
                                FILE_NAME,
                                0,
                                Log.ERROR,
                                TAG,
                                "onDownloadFinish, recordId error recordId "
                                        + (TextUtils.isEmpty(recorId) ? "null"
                                                : recorId));
                        return;
                    }
                    // The record id is rebuilt from the two parts with makeRecordID, and its CGI
                    // request is stopped before the listener hears of completion.
                    TVKCGIManager.getInstance().stopCgiRequest(
                            TVKUtils.makeRecordID(param[0], param[1]));
                    downloadListenerOut
                            .onDownloadOperateFinish(param[0], param[1],
                                    4,
                                    0, recordExt);
                }
            }

            public void onDownloadFailedToStop(String recorId, int errCode,
                    String recordExt) {
                // Stop failure reuses operate code 2 and carries the facade's errCode, so the
                // listener tells success from failure by the error value.
                if (downloadListenerOut != null) {

                    String[] param = TVKUtils.getVidAndFormat(recorId);
                    if (param == null || param.length != 2) {
                        TVKUtils.printTag(
                                FILE_NAME,
                                0,
                                Log.ERROR,
                                TAG,
                                "onDownloadFailedToStop error, recordId error recordId "
                                        + (TextUtils.isEmpty(recorId) ? "null"
                                                : recorId));
                        return;
                    }
                    // Stop failures reuse code 2 with errCode.
                    downloadListenerOut.onDownloadOperateFinish(param[0],
                            param[1], 2,
                            errCode, recordExt);
                }
            }

            public void onDownloadFailedToStart(String recorId, int errCode,
                    String recordExt) {
                // Start failure uses the same code 1 as onDownloadStarted, with errCode in place
                // of 0.
                if (downloadListenerOut != null) {
                    String[] param = TVKUtils.getVidAndFormat(recorId);
                    if (param == null || param.length != 2) {
                        TVKUtils.printTag(
                                FILE_NAME,
                                0,
                                Log.ERROR,
                                TAG,
                                "onDownloadFailedToStart error, recordId error recordId "
                                        + (TextUtils.isEmpty(recorId) ? "null"
                                                : recorId));
                        return;
                    }
                    downloadListenerOut.onDownloadOperateFinish(param[0],
                            param[1], 1,
                            errCode, recordExt);
                }
            }

            public void onDownloadFailedToRemove(String recorId, int errCode,
                    String recordExt) {
                if (downloadListenerOut != null) {
                    String[] param = TVKUtils.getVidAndFormat(recorId);
                    if (param == null || param.length != 2) {
                        TVKUtils.printTag(
                                FILE_NAME,
                                0,
                                Log.ERROR,
                                TAG,
                                "onDownloadFailedToRemove error, recordId error recordId "
                                        + (TextUtils.isEmpty(recorId) ? "null"
                                                : recorId));
                        return;
                    }
                    downloadListenerOut.onDownloadOperateFinish(param[0],
                            param[1], 3,
                            errCode, recordExt);
                }
            }

            public void onDownloadError(String recorId, int errCode,
                    final String recordExt) {
                // Errors go to onDownloadStatusChange with state 4 rather than to
                // onDownloadOperateFinish, after the record's CGI request is stopped as on finish.
                if (downloadListenerOut != null) {
                    String[] param = TVKUtils.getVidAndFormat(recorId);
                    if (param == null || param.length != 2) {
                        TVKUtils.printTag(
                                FILE_NAME,
                                0,
                                Log.ERROR,
                                TAG,
                                "onDownloadError error, recordId error recordId "
                                        + (TextUtils.isEmpty(recorId) ? "null"
                                                : recorId));
                        return;
                    }
                    TVKCGIManager.getInstance().stopCgiRequest(
                            TVKUtils.makeRecordID(param[0], param[1]));
                    downloadListenerOut.onDownloadStatusChange(param[0],
                            param[1], 4, errCode,
                            recordExt);
                }
            }

            public void switchVideoStorageFailded(
                    String destinationFileFullPath, int ret) {
                // Storage-switch failure forwards the facade's ret unchanged;
                // switchvideoStorageSuccess reports 0 through the same callback.
                if (downloadListenerOut != null) {
                    downloadListenerOut.onSwitchVideoStorage(
                            destinationFileFullPath, ret);
                }
            }

            public void switchvideoStorageSuccess(
                    String destinationFileFullPath) {
                if (downloadListenerOut != null) {
                    downloadListenerOut.onSwitchVideoStorage(
                            destinationFileFullPath,
                            0);
                }
            }

            @Override
            public void loadOfflineSuccess(String filePath) {
                if (downloadListenerOut != null) {
                    // The file path is passed through without checks.
                    downloadListenerOut.onLoadOfflineSuccess(filePath);
                }
            }

            @Override
            public void onDownloadAdded(String recordId, String recordExt) {
                if (downloadListenerOut != null) {
                    String[] param = TVKUtils.getVidAndFormat(recordId);
                    if (param == null || param.length != 2) {
                        TVKUtils.printTag(FILE_NAME, 0,
                                Log.ERROR, TAG, "onDownloadAdded, recordId "
                                        + (TextUtils.isEmpty(recordId) ? "null"
                                                : recordId));
                        return;
                    }
                    // Add success and add failure both use operate code 5, with 0 or errCode as
                    // the error.
                    downloadListenerOut.onDownloadOperateFinish(param[0],
                            param[1], 5,
                            0, recordExt);
                }
            }

            @Override
            public void onDownloadFailedToAdd(String recordId, int errCode,
                    String recordExt) {
                if (downloadListenerOut != null) {
                    String[] param = TVKUtils.getVidAndFormat(recordId);
                    if (param == null || param.length != 2) {
                        TVKUtils.printTag(
                                FILE_NAME,
                                0,
                                Log.ERROR,
                                TAG,
                                "onDownloadFailedToAdd error, recordId error recordId "
                                        + (TextUtils.isEmpty(recordId) ? "null"
                                                : recordId));
                        return;
                    }
                    downloadListenerOut.onDownloadOperateFinish(param[0],
                            param[1], 5, errCode,
                            recordExt);
                }
            }

            @Override
            public void onVerifyOfflineFailed(String recordId, int errorType,
                    long errorCode) {
                if (downloadListenerOut != null) {
                    String[] param = TVKUtils.getVidAndFormat(recordId);
                    if (param == null || param.length != 2) {
                        TVKUtils.printTag(
                                FILE_NAME,
                                0,
                                Log.ERROR,
                                TAG,
                                "onVerifyOfflineFailed error, recordId error recordId "
                                        + (TextUtils.isEmpty(recordId) ? "null"
                                                : recordId));
                        return;
                    }
                    // Forwards errorType and the long errorCode unchanged once the id has been
                    // split.
                    downloadListenerOut.onVerifyOfflineFailed(param[0],
                            param[1], errorType, errorCode);
                }

            }

            @Override
            public void onUpdateProcessChanged(
                    int enterFacadeStage,
                    int processType,
                    int processState,
                    String recordExt,
                    ITVKDownloadRecord iTVKDownloadRecord) {
                if (downloadListenerOut != null) {

                    // Forwarded without record-id parsing, since this callback carries an
                    // ITVKDownloadRecord instead of an id string.
                    downloadListenerOut.onUpdateProcessChanged(
                            enterFacadeStage, processType, processState,
                            recordExt, iTVKDownloadRecord);
                }
            }

            @Override
            public void onDownloadFacadeNetworkChange(int networkType) {
                if (downloadListenerOut != null) {
                    // The network type is forwarded as given.
                    downloadListenerOut.onDownloadFacadeNetworkChange(networkType);
                }
            }
        };
        // Callbacks reach the outer listener only after this registration with the facade has run.
        TVKDownloadFacade.instance().setDownloadListener(tvkDownloadListenerProxy);
    }

    /**
     * Looks up the listener on every call, so state changes are delivered even when the proxy
     * captured null. It splits the record id again and reports the state with error 0.
     */
    private static void downloadStateChange(String recorId, int state,
            String recordExt) {
        com.tencent.qqlive.downloadproxy.tvkhttpproxy.api.ITVKDownloadListener downloadListener = TVKDownloadProxy
                .getDownloadListener();
        if (downloadListener != null) {
            String[] param = TVKUtils.getVidAndFormat(recorId);
            if (param == null || param.length != 2) {
                TVKUtils.printTag(
                        FILE_NAME,
                        0,
                        Log.ERROR,
                        TAG,
                        "downloadStateChange, recordId error recordId "
                                + (TextUtils.isEmpty(recorId) ? "null"
                                        : recorId));
                return;
            }
            downloadListener.onDownloadStatusChange(param[0], param[1], state,
                    0, recordExt );
        }
    }

    /**
     * Sends onLoadOfflineSuccess with an empty path, reading the current listener at call time;
     * nothing is sent when no listener is registered.
     */
    public static void loadSuccess() {
        com.tencent.qqlive.downloadproxy.tvkhttpproxy.api.ITVKDownloadListener downloadListener = TVKDownloadProxy
                .getDownloadListener();
        if (downloadListener != null) {
            downloadListener.onLoadOfflineSuccess("");
        }
    }
}
