/*
 * Collects a bounded list of network change points under a lock and turns them into one
 * semicolon-separated report string. Points are added as they happen, and the string is built from
 * whatever has been kept so far.
 */
package com.tencent.halley.downloader.task.stat;

import android.text.TextUtils;

import com.tencent.halley.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class NetworkSwitchInfo {
    private List<NetworkSwitchPoint> networkSwitchList = new ArrayList();

    public void addNetworkSwitchPoint(NetworkSwitchPoint networkSwitchPoint) {
        synchronized (this.networkSwitchList) {
            // Only the first 20 points are kept; later ones are dropped without notice.
            if (this.networkSwitchList.size() < 20) {
                this.networkSwitchList.add(networkSwitchPoint);
            }
        }
    }

    public String toReportString() {
        synchronized (this.networkSwitchList) {
            if (this.networkSwitchList.size() == 0) {
                return "";
            }
            StringBuilder builder = new StringBuilder();
            for (NetworkSwitchPoint netSwitchPoint : this.networkSwitchList) {
                builder.append(netSwitchPoint.toReportString());
                // Every entry, including the last, ends with a semicolon; for example, two points
                // give "a;b;".
                builder.append(";");
            }
            return builder.toString();
        }
    }

    public static class NetworkSwitchPoint {
        private String apn;
        private long relativeTime;
        private int netType;

        public NetworkSwitchPoint(long relativeTime, int netType, String str) {
            this.relativeTime = relativeTime;
            this.netType = netType;
            // A null or empty APN becomes "", so the point prints with a bare trailing comma, such
            // as "1500,1,".
            if (TextUtils.isEmpty(str)) {
                this.apn = "";
            } else {
                this.apn = Utils.changeStrToReport(str);
            }
        }

        public String toReportString() {
            return this.relativeTime + "," + this.netType + "," + this.apn;
        }
    }
}
