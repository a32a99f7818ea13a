/*
 * Each instance checks one download URL for content tampering: it fetches the byte ranges
 * described by the URL manager's file features, hashes their concatenation with MD5 and compares
 * the result with the expected digest, leaving the outcome in hijackCode. run() drives verify,
 * then either registers the URL as verified or flags this task as hijacked, and, unless
 * forceFeatureHijack is set, asks the callback to switch and roll back every flagged task in the
 * shared list once any URL has verified, or else to queue the next URL for detection. cancel may
 * come from another thread, which is why the flags are volatile and the in-flight request is
 * aborted. The finally block of run always fills ReportStruct, serialized later for reporting.
 */
package com.tencent.halley.downloader.hijackdetect;

import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.halley.common.base.ICanceler;
import com.tencent.halley.common.utils.FileLog;
import com.tencent.halley.common.utils.MD5;
import com.tencent.halley.common.utils.Utils;
import com.tencent.halley.downloader.common.req.CommReq;
import com.tencent.halley.downloader.common.req.SectionDataReq;
import com.tencent.halley.downloader.resource.FileFeatureInfo;
import com.tencent.halley.downloader.task.TaskImpl;
import com.tencent.halley.downloader.task.url.DownloadUrl;
import com.tencent.halley.downloader.task.url.DownloadUrlMgr;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HijackTask implements Runnable
{

    private List<HijackTask> hijackTasks;
    private Map<DownloadUrl, HijackTask> urlRelatedHijackTask;
    public boolean triggerByFailedTask;

    /**
     * Set only when the MD5 check fails (code -1); read by other tasks through getFailedHijackTask
     * and by the report builder.
     */
    public volatile boolean isHijack = false;

    private HijackTaskCallback hijackTaskCallback;
    public ICanceler canceler;
    private SectionDataReq req;
    public DownloadUrl currentUrl;

    /**
     * Set either by this task or by another task's run once some URL has verified.
     */
    public volatile boolean triggerDownloadingSwitchUrl = false;

    public volatile boolean isCancel = false; // 任务取消标记
    // -88 为初始值，表示尚未得出检测结果
    private int hijackCode = -88;

    private boolean forceFeatureHijack = false;

    private int threadCode = -1;
    private int reqIndex = -1;

    private static AtomicInteger count = new AtomicInteger(1);

    public ReportStruct struct = new ReportStruct();

    /**
     * Counters passed in by the creator; taskIndex is incremented as each task finishes, recording
     * completion order.
     */
    private AtomicInteger taskIndex;
    private AtomicInteger hijackFailedCount;

    public long sectionStartTime = 0;

    private TaskImpl task;
    private DownloadUrlMgr urlMgr;
    private List<FileFeatureInfo> features;
    public String hijackChannel = "";

    public HijackTask(
            final TaskImpl task,
            final DownloadUrlMgr urlMgr,
            final DownloadUrl url,
            final List<HijackTask> hijackTasks,
            final Map<DownloadUrl, HijackTask> urlRelatedHijackTask,
            final HijackTaskCallback hijackTaskCallback,
            final boolean forceFeatureHijack,
            AtomicInteger taskIndex, AtomicInteger hijackFailedCount)
    {
    	this.task=task;
        this.urlMgr = urlMgr;
        this.features = urlMgr.getFileFeatures();
        this.currentUrl = url;
        this.hijackTasks = hijackTasks;
        this.urlRelatedHijackTask = urlRelatedHijackTask;
        this.hijackTaskCallback = hijackTaskCallback;
        this.forceFeatureHijack = forceFeatureHijack;

        this.taskIndex = taskIndex;
        this.hijackFailedCount = hijackFailedCount;
    }

    @Override
    public void run()
    {
        String debugTag = "-" + count.getAndIncrement();
        String hijackTaskFailedInfo = "";
        long s = SystemClock.elapsedRealtime();
        try
        {
            // Cancel is checked before and after verify so a cancelled task neither registers a
            // URL nor triggers rollbacks.
            if(isCancel)
            {
                return;
            }

            verify();

            if(isCancel)
            {
                return;
            }

            {
                // Non-zero codes other than -1, such as a failed fetch, leave the task unflagged,
                // so only a real content mismatch counts as a hijack.
                if(hijackCode == 0)
                {
                    // 其他线程可能会取
                    urlMgr.addVerifySuccUrl(currentUrl);
                }
                else {
                    if (isHijackTaskFailed()) {
                        isHijack = true;
                        hijackFailedCount.incrementAndGet();
                    }
                }

                if(!forceFeatureHijack)
                {
                    // The count includes URLs verified by other tasks, so even a task whose own
                    // check failed can trigger switching for all flagged tasks.
                    if(urlMgr.getVerifySuccUrlSize() > 0)
                    {
                        // 有成功url了，其他的不用找下个url验证了
                        List<HijackTask> failedTasks = getFailedHijackTask();
                        // The class-wide lock serializes rollback across every HijackTask
                        // instance; the failed list is a snapshot taken just before.
                        synchronized(HijackTask.class)
                        {
                            for(HijackTask t : failedTasks)
                            {
                                // 标记需切换url，并尝试回滚该url已下载的区段
                                t.triggerDownloadingSwitchUrl = true;
                                hijackTaskCallback.tryRollbackDownloadedSections(t.currentUrl);
                            }
                        }
                    }
                    else
                    {
                        // 没有成功URL 加入url到待检测列表
                        hijackTaskCallback.addNextUrlToDetect();
                    }
                }
                else {
                    if (isHijackTaskFailed())
                    {
                        // 本身URL被劫持了，只回滚本身
                        triggerDownloadingSwitchUrl = true;
                        hijackTaskCallback.tryRollbackDownloadedSections(currentUrl);
                    }
                }
            }
        }
        catch(Throwable e)
        {
            // Any throwable, including one from a null expected digest, ends as code 1 with the
            // exception's simple name and message.
            hijackCode = 1;
            hijackTaskFailedInfo = e.getClass().getSimpleName() + "(" + e.getLocalizedMessage() + ")";
        }
        finally
        {
            // A code already set by verify is kept even when cancelled; only a task with no result
            // yet is reported as 5.
            if(isCancel && hijackCode == -88)
                hijackCode = 5;
            struct.urlIndex = currentUrl.index;
            struct.hijackCode = hijackCode;
            struct.hijackTaskFailedInfo = hijackTaskFailedInfo;
            struct.taskCostTime = (int)(SystemClock.elapsedRealtime() - s);
            // Measured from sectionStartTime, which the caller assigns; both times are truncated
            // to int milliseconds.
            struct.sectionRealatedCostTime = (int)(SystemClock.elapsedRealtime() - sectionStartTime);
            struct.taskIndex = taskIndex.incrementAndGet();
            // The real verify URL is reported only when it differs from the plain URL.
            if (!currentUrl.url.equals(currentUrl.getRealVerifyUrlStr())) {
                struct.realVerifyStr = currentUrl.getRealVerifyUrlStr();
            }
        }
    }

    // -1 表示特征数据的md5与预期不一致
    private boolean isHijackTaskFailed()
    {
        if(hijackCode == -1)
        {
            return true;
        }
        return false;
    }

    public void verify()
    {
        // URLs of this type are treated as verified without fetching any data.
        if(currentUrl.type == DownloadUrl.DownloadUrlType.Type_CDN_Ip_Socket_Schedule_Https)
        {
            hijackCode = 0;
            return;
        }
        
        List<byte[]> featureDatas = new ArrayList<byte[]>();
        List<CommReq.ByteRange> ranges = getAllFeatureByteRange();
        if(ranges != null)
        {
            String md5 = urlMgr.getFileFeaturesMd5();
            // Ranges are fetched in order and the first failed fetch ends verification, discarding
            // data already fetched; code 7 from the request is kept, anything else becomes 4.
            for(int n = 0 ; n < ranges.size(); ++n)
            {
                byte[] data = null;

                data = featureSegmentHttpRequest(currentUrl, ranges.get(n));

                if(data != null)
                {
                    featureDatas.add(data);
                }
                else
                {
                    if(hijackCode != 7)
                        hijackCode = 4;
                    return;
                }
            }
            md5Verify(featureDatas, md5);
        }
        else
        {
            // A null range list means at least one feature had a negative offset or non-positive
            // length.
            hijackCode = 2;
        }
    }

    private void md5Verify(List<byte[]> datas, String md5)
    {
        // An empty feature list yields an empty, non-null range list, which lands here as code 3.
        if(null != datas && datas.size() > 0)
        {
            ByteArrayOutputStream buff = new ByteArrayOutputStream();
            for(byte[] data : datas)
            {
                buff.write(data, 0, data.length);
            }
            byte[] btDatas =buff.toByteArray();
            try{
                buff.close();
            }catch (IOException e){

            }

            if(Utils.isEmpty(btDatas)){
                hijackCode = 6;
                return;
            }


            // Comparison ignores case, so an upper-case expected hex digest still matches.
            if(!md5.toLowerCase().equals(MD5.toMD5(btDatas).toLowerCase()))
            {
                hijackCode = -1;

                //获取劫持渠道
                String hijackchannel=getChannel(btDatas);
                if (!TextUtils.isEmpty(hijackchannel)) {
                    hijackChannel=hijackchannel;
                    FileLog.d("md5Verify", "channel was hijack,hijackChannel="+hijackChannel);
                }

            }
            else
            {
                hijackCode = 0;
            }
        }
        else
        {
            hijackCode = 3;
        }
    }

    private byte[] featureSegmentHttpRequest(final DownloadUrl url, final CommReq.ByteRange range)
    {

        byte[] data = null;
        // At most two attempts, with a 50 ms pause after every attempt that does not stop the
        // loop, including the last. Example: -74 then 0 returns the data, leaving code 7 for
        // md5Verify to overwrite; -74 then another failure returns null, so verify keeps 7.
        for(int i = 0;i < 2; ++i)
        {
            // The latest request stays in the field so cancel can abort it and getFailedFinalJump
            // can read its jumped URL.
            req = new SectionDataReq(url, null, range, false, task, !triggerByFailedTask, urlMgr, 2);

            req.execute();
            int retCode = req.getRetCode();
            // Every attempt's code is kept; the report joins them with "-", e.g. -74 then 0 gives
            // "-74-0".
            struct.reqCodes.add("" + retCode);

            if(retCode == 0)
            {
                data = req.readAllData();
            } else if (retCode == -74) {
                hijackCode = 7;
                data = null;
            }

            // 成功或遇到这些错误码时不再重试
            if(retCode == 0
                    || retCode == -66
                    || retCode == -15
                    || retCode == -16)
            {
                break;
            }
            SystemClock.sleep(50);
        }

        return data;
    }

    //获取被劫持的渠道信息
    private String getChannel(final byte[] data){
        String channel="";
        // Matches text after the first "channelId=" up to a CRLF on the same line, since the dot
        // does not cross line terminators; returns "" when absent. Bytes are decoded with the
        // platform default charset.
        String regex="(?<=channelId=).*(?=\r\n)";
        String chanelStr= new String(data);
        Pattern pt= Pattern.compile(regex);
        Matcher matcher=pt.matcher(chanelStr);
        boolean find =matcher.find();
        if (find) {
            channel=matcher.group();
        }
        return channel;
    }
    
    /**
     * Copies the flagged tasks while holding the list's monitor, so callers can iterate the copy
     * without that lock.
     */
    private List<HijackTask> getFailedHijackTask()
    {
        List<HijackTask> tasks = new ArrayList<HijackTask>();
        synchronized(hijackTasks) {
            for (HijackTask t : hijackTasks) {
                if (t.isHijack)
                    tasks.add(t);
            }
        }
        return tasks;
    }

    /**
     * Each feature becomes an inclusive range; offset 100 and length 16 give 100..115. One
     * zero-length or negative-offset feature makes the whole result null.
     */
    public List<CommReq.ByteRange> getAllFeatureByteRange()
    {
        List<CommReq.ByteRange> ranges = new ArrayList<CommReq.ByteRange>();
        for(int i = 0; i < features.size(); i++)
        {
            FileFeatureInfo feature = features.get(i);
            long offset = feature.offset;
            long byteEnd = offset + feature.length - 1;
            if(offset >=0 && offset <= byteEnd)
            {
                ranges.add(new CommReq.ByteRange(offset, byteEnd));
            }
            else
            {
                ranges = null;
                break;
            }
        }
        return ranges;
    }

    /**
     * The flag is set first so run's checks see it even if aborting throws; exceptions from abort
     * or canceler are ignored.
     */
    public void cancel()
    {
        isCancel = true;
        try {
            if(null != req)
                req.abort();

            if(canceler != null)
                canceler.cancel();
        }catch(Exception e){}

    }

    public String getTaskReportInfo()
    {
        return struct.toString();
    }
    
    /**
     * Returns "code,threadCode,urlIndex,reqIndex,jumpedUrl" only for an MD5 mismatch or code 7,
     * otherwise "".
     */
    public String getFailedFinalJump(){
        if(isHijackTaskFailed() || hijackCode == 7){
            return hijackCode + "," + threadCode + "," + currentUrl.index + "," + reqIndex + "," + Utils.changeStrToReport(req.getJumpedUrl());
        }
        return "";
    }

    /**
     * Values are mirrored into the report struct so they appear in getTaskReportInfo.
     */
    public void setReqIndex(int threadCode, int reqIndex){
    	this.threadCode=threadCode;
        this.reqIndex=reqIndex;

        struct.threadCode = threadCode;
        struct.reqIndex = reqIndex;
    }

    public void addReportRollbackSections(String section) {
        struct.rollbackSections.add(section);
    }

    public void addReportNotRollbackSections(String section) {
        struct.notRollbackSections.add(section);
    }

    public void notRollbackForOutOfMax() {
        struct.notRollbackCode = ReportStruct.C_NotRollbackForOutOfMax;
    }

    public int getNotRollbackCode() {
        return struct.notRollbackCode;
    }

    /**
     * Serializes to comma-separated fields in a fixed order; list fields join their items with "-"
     * and drop the trailing dash, and an empty list leaves its field empty.
     */
    public static class ReportStruct {
        private final static String SPLIT = ",";
        private final static String Inner_SPLIT = "-";

        public final static int C_NotRollbackForOutOfMax = -1;

        int threadCode = -1;
        int taskIndex;
        int urlIndex = -1;
        int reqIndex = -1;

        List<String> reqCodes = new ArrayList<String>();
        int hijackCode;
        String hijackTaskFailedInfo = "";

        int taskCostTime;
        int sectionRealatedCostTime;

        List<String> rollbackSections = new ArrayList<String>();
        List<String> notRollbackSections = new ArrayList<String>();

        int notRollbackCode;
        String realVerifyStr = "";

        @Override
        public String toString() {
        	StringBuilder sb = new StringBuilder();


            sb.append(taskIndex).append(SPLIT);
            sb.append(threadCode).append(SPLIT);
            sb.append(urlIndex).append(SPLIT);
            sb.append(reqIndex).append(SPLIT);

            if(reqCodes.size() > 0) {
	            for(String s : reqCodes) {
	            	 sb.append(s).append(Inner_SPLIT);
	            }
	            // Removes the dash left after the last item.
	            sb.deleteCharAt(sb.length() - 1);
            }

            sb.append(SPLIT);
            sb.append(hijackCode).append(SPLIT);
            sb.append(hijackTaskFailedInfo).append(SPLIT);

            sb.append(taskCostTime).append(SPLIT);
            sb.append(sectionRealatedCostTime).append(SPLIT);

            if(rollbackSections.size() > 0) {
	            for(String s : rollbackSections) {
	                sb.append(s).append(Inner_SPLIT);
	           }
	           sb.deleteCharAt(sb.length() - 1);
            }

            sb.append(SPLIT).append(notRollbackCode);

            sb.append(SPLIT);
            if(notRollbackSections.size() > 0) {
                for(String s : notRollbackSections) {
                    sb.append(s).append(Inner_SPLIT);
                }
                sb.deleteCharAt(sb.length() - 1);
            }
            sb.append(SPLIT).append(realVerifyStr);

            return sb.toString();
        }
    }

    /**
     * Implemented by the owner of the task list; the URL returned by addNextUrlToDetect is not
     * used here.
     */
    public interface HijackTaskCallback
    {
        DownloadUrl addNextUrlToDetect();
        void tryRollbackDownloadedSections(final DownloadUrl failedUrl);
    }
}
