/*
 * Builds one comma-separated report line from the hijack fields held here, a summary of a list of
 * detection tasks, the divider's rollback flow, a settings flag, the file size and a header code.
 * getHijackInfo also overwrites hijackChannel with the channel of the first task in the list
 * flagged as hijacked, so that field reflects the list passed in the last call.
 */
package com.tencent.halley.downloader.hijackdetect;

import com.tencent.halley.common.base.SettingsQuerier;
import com.tencent.halley.downloader.task.TaskDivider;

import java.util.Iterator;
import java.util.List;

/**
 * 劫持检测信息类
 */
public class HijackInfo
{
    //劫持检测结果
    public int sizeHijack = 0;
    //GSLB重置流量
    public long resetFlow = 0;
    //原始检测码，只有第一项的劫持信息
    public int originalDetectIndex = -1;
    //原始检测码GSLB返回的文件大小
    public long originalSize = -1;
    //最后使用的下载源的索引
    public long currentReqIndex = -1;
    //最后的跳转重定向结果
    public String finalUrl = "";
    //劫持渠道
    public String hijackChannel="";

    /**
     * Field order is fixed: sizeHijack, resetFlow, originalDetectIndex, originalSize,
     * currentReqIndex, finalUrl, setting flag, hijack, isFine, rollback flow, size, headerCode,
     * channel; with an empty task list both hijack and isFine are written as "0".
     */
    public String getHijackInfo(final TaskDivider divider, final List<HijackTask> conns, int headerCode, long fileSize)
    {
        final StringBuilder buff = new StringBuilder(128);
        buff.append(sizeHijack);
        buff.append(",");
        buff.append(resetFlow);
        buff.append(",");
        buff.append(originalDetectIndex);
        buff.append(",");
        buff.append(originalSize);
        buff.append(",");
        buff.append(currentReqIndex);
        buff.append(",");
        buff.append(finalUrl);
        buff.append(",");

        int forceFeatureHijack = SettingsQuerier.queryInt("down_hijack_force_feature", 0, 1, 0);

        boolean hijack = false;
        if(conns.size()>0){
            for(HijackTask child :conns){
                if(child.isHijack){
                    hijack = true;
                    hijackChannel = child.hijackChannel;
                    break;
                }
            }
        }

        // 有检测任务且没有任何任务被判定为劫持
        boolean isFine = conns.size()>0;

        // isFine is true only when the list is non-empty and no task is flagged, so it is the
        // opposite of hijack except when the list is empty.
        if(conns.size()>0){
            for(HijackTask child :conns){
                if(child.isHijack){
                    isFine = false;
                    break;
                }
            }
        }

        // Reported as -1 when no divider is given.
        int Rollback = -1;
        if(divider != null)
            Rollback = divider.getHijackRollbackFlow();
        buff.append(forceFeatureHijack);
        buff.append(",");
        buff.append(hijack?"1":"0");
        buff.append(",");
        buff.append(isFine?"1":"0");
        buff.append(",");
        buff.append(Rollback);
        buff.append(",");
        // Zero or negative sizes are written as "0", so a size of -1 never reaches the report.
        buff.append(fileSize>0?fileSize:"0");	//文件大小
        buff.append(",");
        buff.append(headerCode);
        buff.append(",");
        // If no task is flagged, the channel keeps whatever value it held before, initially empty.
        buff.append(hijackChannel);
        return buff.toString();
    }
}
