/*
 * Converts download task data between the app's DownloaderInfo and Tangram's ITGDownloaderTaskInfo
 * and MediaCustomDownloaderCallBackInfo types. It also measures how much of a view lies on screen.
 * The conversions into the Tangram type handle null input by logging it and returning null. The
 * conversions into DownloaderInfo copy only the fields each source offers.
 */
package com.tencent.mia.advservice.sdk.card;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.qq.e.tg.download.data.ITGDownloaderTaskInfo;
import com.qq.e.tg.download.data.MediaCustomDownloaderCallBackInfo;

import java.util.ArrayList;
import java.util.List;

public class DataUtils {

    /**
     * DownloaderInfo转为MediaCustomDownloaderCallBackInfo
     *
     * @param downloadInfo DownloaderInfo
     * @return MediaCustomDownloaderCallBackInfo
     */
    public static MediaCustomDownloaderCallBackInfo toMediaCustomDownloaderCallBackInfo(DownloaderInfo downloadInfo) {
        // Null input is logged and yields null, which AdvAmsDownloader passes on to Tangram as it
        // is.
        if (downloadInfo == null) {
            Logger.e("toMediaCustomDownloaderCallBackInfo input data is error");
            return null;
        }

        MediaCustomDownloaderCallBackInfo mediaCustomInfo = new MediaCustomDownloaderCallBackInfo();

        // Fields are copied one by one; DownloaderInfo's url and path are not part of this copy.
        mediaCustomInfo.taskId = downloadInfo.taskId;
        mediaCustomInfo.appName = downloadInfo.appName;
        mediaCustomInfo.pkgName = downloadInfo.pkgName;
        mediaCustomInfo.totalSize = downloadInfo.totalSize;
        mediaCustomInfo.iconUrl = downloadInfo.iconUrl;
        mediaCustomInfo.progress = downloadInfo.progress;
        mediaCustomInfo.status = downloadInfo.status;
        mediaCustomInfo.eCode = downloadInfo.eCode;
        mediaCustomInfo.eMsg = downloadInfo.eMsg;


        return mediaCustomInfo;
    }

    /**
     * DownloaderInfo列表转为MediaCustomDownloaderCallBackInfo列表。
     * 把内部维护的数据转化为对方约定的结构
     *
     * @param downloadInfoList DownloaderInfo的集合
     * @return MediaCustomDownloaderCallBackInfo的集合
     */
    public static List<MediaCustomDownloaderCallBackInfo> toMediaCustomDownloaderCallBackInfos(List<DownloaderInfo> downloadInfoList) {

        // Both null and empty input give null, but a non-empty list whose elements are all null
        // still gives an empty list.
        if (downloadInfoList == null || downloadInfoList.size() == 0) {
            Logger.e("toMediaCustomDownloaderCallBackInfos input data is error");
            return null;
        }

        List<MediaCustomDownloaderCallBackInfo> result = new ArrayList<>();

        for (int i = 0; i < downloadInfoList.size(); i++) {
            // Null elements are dropped, so the result can be shorter than the input.
            MediaCustomDownloaderCallBackInfo mediaCustomInfo = toMediaCustomDownloaderCallBackInfo(downloadInfoList.get(i));
            if (mediaCustomInfo != null) {
                result.add(mediaCustomInfo);
            }
        }
        return result;
    }

    /**
     * 计算view在屏幕内可见面积占自身面积的比例，不可见时返回0
     */
    public static double getPercentageOfGlobalVisibleRect(View view) {
        if(view == null){
            return 0;
        }

        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();
        Rect rect = new Rect();
        // getGlobalVisibleRect fills rect with the visible part in screen coordinates and returns
        // false when no part is visible.
        boolean isVisible = view.getGlobalVisibleRect(rect);

        if (isVisible){
            // The clipped rect must also overlap the screen bounds reported by getScreenWidth and
            // getScreenHeight.
            if( rect.left < getScreenWidth(view.getContext()) && rect.top < getScreenHeight(view.getContext())
                    && rect.right > 0 && rect.bottom > 0){
                // The 1.0d factor makes the product a double, so large sizes cannot overflow int.
                // For example, a 100x200 view with a 100x50 visible part gives 5000 / 20000 =
                // 0.25.
                double visibleArea = rect.width() * 1.0d * rect.height();
                double totalArea = viewWidth * viewHeight;
                return visibleArea / totalArea;
            }
            else
                return 0;
        }
        else
            return 0;
    }

    /**
     * A missing context, resources or display metrics each make this return -1 instead of
     * throwing.
     */
    public static int getScreenHeight(Context ctx) {
        if (ctx == null) {
            return -1;
        }
        if (ctx.getResources() == null) {
            return -1;
        }
        if (ctx.getResources().getDisplayMetrics() == null) {
            return -1;
        }
        return ctx.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context ctx) {
        if (ctx == null) {
            return -1;
        }
        if (ctx.getResources() == null) {
            return -1;
        }
        if (ctx.getResources().getDisplayMetrics() == null) {
            return -1;
        }
        return ctx.getResources().getDisplayMetrics().widthPixels;

    }

    /**
     * totalSize, progress, status and the error fields are not set here and are left unassigned.
     */
    public static DownloaderInfo toDownloadInfo(ITGDownloaderTaskInfo taskInfo) {
        DownloaderInfo downloaderInfo = new DownloaderInfo();
        downloaderInfo.taskId = taskInfo.getAppTaskId();
        downloaderInfo.appName = taskInfo.getAppName();
        downloaderInfo.pkgName = taskInfo.getPkgName();
        downloaderInfo.iconUrl = taskInfo.getIconsUrl();
        downloaderInfo.url = taskInfo.getTargetUrl();
        downloaderInfo.path =  taskInfo.getFilePath().getAbsolutePath();

        return downloaderInfo;
    }

    /**
     * The reverse of toMediaCustomDownloaderCallBackInfo; url and path do not exist on the source,
     * so they stay unset.
     */
    public static DownloaderInfo toDownloadInfo(MediaCustomDownloaderCallBackInfo taskInfo) {
        DownloaderInfo downloaderInfo = new DownloaderInfo();
        downloaderInfo.taskId = taskInfo.taskId;
        downloaderInfo.appName = taskInfo.appName;
        downloaderInfo.pkgName = taskInfo.pkgName;
        downloaderInfo.totalSize = taskInfo.totalSize;
        downloaderInfo.iconUrl = taskInfo.iconUrl;
        downloaderInfo.progress = taskInfo.progress;
        downloaderInfo.status = taskInfo.status;
        downloaderInfo.eCode = taskInfo.eCode;
        downloaderInfo.eMsg = taskInfo.eMsg;
        return downloaderInfo;
    }

}
