/*
 * Splits a flat list of download items into at most two group entries for display. Items whose
 * status is download-complete go into a group titled 待安装 and all others into a group titled 下载中,
 * with the complete group added first. A group with no members is left out, so the result holds
 * zero, one or two groups. A null or empty input instead yields a single entry of type 37.
 */
package com.tencent.southpole.common.model.download.utils;

import com.tencent.southpole.common.model.download.bean.DownloadItem;
import com.tencent.southpole.common.model.download.bean.InnerData;
import com.tencent.southpole.common.model.download.callback.DownloadStatus;
import com.tencent.southpole.common.utils.log.Log;

import java.util.ArrayList;
import java.util.List;

public class CategoryUtils {

    public static List<InnerData> create(List<DownloadItem> items) {
        List<InnerData> list = new ArrayList<>();
        if (items == null || items.size() == 0) {
            // Placeholder entry for an empty download list
            InnerData innerData = new InnerData();
            innerData.type = 37;
            list.add(innerData);
            return list;
        }

        InnerData installingRoot = new InnerData();
        installingRoot.type = 38;
        installingRoot.datas = new ArrayList<>();

        InnerData roots = new InnerData();
        roots.type = 38;
        roots.datas = new ArrayList<>();

        for (DownloadItem it : items) {
            // Status 19: downloaded and waiting to be installed
            if (it.status != DownloadStatus.STATUS_DOWNLOAD_COMPLETE) {
                // The title is set again for each matching item. A group keeps a null title only
                // when it stays empty, and an empty group is never added.
                roots.title = "下载中";
                roots.datas.add(it);
            } else {
                installingRoot.title = "待安装";
                installingRoot.datas.add(it);
            }
        }
        // The order of these two checks fixes the output order: one complete and two downloading
        // items give [group of 1, group of 2], and with no complete items only the downloading
        // group is returned.
        if (installingRoot.datas.size() != 0) {
            Log.d("DownloadViewModel-ca", "installing size = " + installingRoot.datas.size() + " (CategoryUtils.java:41)");
            list.add(installingRoot);
        }
        if (roots.datas.size() != 0) {
            Log.d("DownloadViewModel-ca", "downloading size = " + roots.datas.size() + " (CategoryUtils.java:45)");
            list.add(roots);
        }
        return list;
    }
}
