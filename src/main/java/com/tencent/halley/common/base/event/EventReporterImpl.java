/*
 * Sends report events to EventReportExecutor, one at a time or as a batch gathered in memory.
 * Single reports are passed straight through. Batched events must all share one event name;
 * addEvent collects them under the instance lock, and reportEvents sends them once. After that,
 * further adds and flushes are refused.
 */
package com.tencent.halley.common.base.event;

import android.text.TextUtils;

import com.tencent.halley.common.utils.FileLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EventReporterImpl implements IEventReporter {

    public static final String TAG = "halley-cloud-EventReporterImpl";

    private List<ReportEvent> cacheEvents;
    /**
     * Set once the batch is sent and never cleared, so each instance sends at most one batch;
     * volatile so addEvent can check it without locking.
     */
    private volatile boolean isReported = false;

    /**
     * Taken from the first accepted event; later events with another name are refused.
     */
    private String eventName;

    @Override
    public void report(String reportName, int eventId, int eventType, String resultCode, Map<String, String>
            monitorPoint,
                       Map<String, String> reportMap, boolean isLogin) {
        EventReportExecutor.report(reportName, eventId, eventType, resultCode, monitorPoint, reportMap, isLogin);
    }

    @Override
    public boolean report(String reportName, int eventId, int eventType, String resultCode, Map<String, String>
            monitorPoint,
                       Map<String, String> reportMap, boolean isLogin, int maxRetry) {
        return EventReportExecutor.report(reportName, eventId, eventType, resultCode, monitorPoint, reportMap,
                isLogin, maxRetry);
    }

    @Override
    public boolean addEvent(String eventName, int eventCode, int eventType, String resultCode,
                            Map<String, String> monitorPoint,
                            Map<String, String> reportMap, boolean isLogin) {
        // Fast path that refuses events without taking the lock once the batch is sent.
        if (isReported) {
            FileLog.e(TAG, "cache event has been reported.");
            return false;
        }
        synchronized (this) {
            if (cacheEvents == null) {
                cacheEvents = new ArrayList<>();
            }
            // An empty or null first name is stored but counts as unset, so addEvent("", ...) then
            // addEvent("a", ...) are both accepted and the name becomes "a".
            if (TextUtils.isEmpty(this.eventName)) {
                this.eventName = eventName;
            } else {
                if (!this.eventName.equals(eventName)) {
                    FileLog.e(TAG, "Add event is different from the event in the cache.");
                    return false;
                }
            }
            ReportEvent reportEvent = new ReportEvent(eventName, eventCode, eventType, resultCode, monitorPoint,
                    reportMap, isLogin);
            cacheEvents.add(reportEvent);
            return true;
        }
    }

    @Override
    public void reportEvents() {
        synchronized (this) {
            if (isReported) {
                FileLog.e(TAG, "cache event has been reported.");
                return;
            }
            // An empty batch leaves isReported false, so a later call can still send once events
            // are added.
            if (cacheEvents == null || cacheEvents.isEmpty()) {
                FileLog.e(TAG, "cacheEvents is empty!");
                return;
            }
            // Set before handing the list over, so a second reportEvents waiting on the lock
            // returns without sending again.
            isReported = true;
            EventReportExecutor.reportEventList(cacheEvents);
        }
    }
}
