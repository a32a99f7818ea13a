/*
 * Runs one HTTP download as a pool job and keeps resume state in a config file beside the saved
 * file. execute() queues the task, and run() reopens or resets the save and config files through a
 * TaskDivider. run() then starts the SectionTransports owned by the inner control center.
 * Transports call back into the control center, which checks each response, splits the file into
 * DataSections and appends received bytes to a per-run DataBuffer. The save service calls
 * onSave/saveData, which writes those buffers at their section offsets, persists the config,
 * reports progress and completes the task once the received length equals detectLength. Status
 * changes go through StatusInformer. detectLength, _divider and the buffer are shared across
 * threads and are guarded by the controlCenter monitor and resetDividerLock. A size mismatch found
 * after detection resets the divider, and hijack callbacks can queue byte ranges for re-download.
 */
package com.tencent.halley.downloader.task;

import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.halley.common.HalleyException;
import com.tencent.halley.common.base.ApnInfo;
import com.tencent.halley.common.base.ICanceler;
import com.tencent.halley.common.base.SettingsQuerier;
import com.tencent.halley.common.utils.FileLog;
import com.tencent.halley.common.utils.MD5;
import com.tencent.halley.common.utils.RetInfo;
import com.tencent.halley.common.utils.Utils;
import com.tencent.halley.downloader.DownloaderTask;
import com.tencent.halley.downloader.DownloaderTaskCategory;
import com.tencent.halley.downloader.DownloaderTaskListener;
import com.tencent.halley.downloader.DownloaderTaskPriority;
import com.tencent.halley.downloader.DownloaderTaskStatus;
import com.tencent.halley.downloader.common.ConfigManager;
import com.tencent.halley.downloader.common.DownloaderUtils;
import com.tencent.halley.downloader.common.ICancelChecker;
import com.tencent.halley.downloader.hijackdetect.HijackCallback;
import com.tencent.halley.downloader.hijackdetect.HijackInfo;
import com.tencent.halley.downloader.hijackdetect.HijackTask;
import com.tencent.halley.downloader.manager.MultiThreadManager;
import com.tencent.halley.downloader.manager.TaskManager;
import com.tencent.halley.downloader.resource.FileFeatureInfo;
import com.tencent.halley.downloader.task.savedata.DataBuffer;
import com.tencent.halley.downloader.task.savedata.SaveServiceListener;
import com.tencent.halley.downloader.task.section.DataSection;
import com.tencent.halley.downloader.task.section.ISectionTransportControlCenter;
import com.tencent.halley.downloader.task.section.SectionTransport;
import com.tencent.halley.downloader.task.stat.NetworkSwitchInfo;
import com.tencent.halley.downloader.task.url.DownloadUrl;
import com.tencent.halley.downloader.task.url.DownloadUrlMgr;
import com.tencent.halley.downloader.threadpool.ThreadPoolHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 下载任务.
 */
public class TaskImpl implements Runnable, DownloaderTask, SaveServiceListener, Comparable<TaskImpl>, ICancelChecker, HijackCallback
{

    private final static String TAG = "halley-downloader-TaskImpl";
    
    /**
     * Stays -1 until setType is called; only getType reads it.
     */
    public int _type = -1;

    /**
     * Caller-supplied business id; setId stores null or empty input as "" so readers never see
     * null.
     */
    public String _id = "";
    public String appId = "";
    public String apkId = "";
    private Object appTag;
    private DownloaderTaskCategory category = DownloaderTaskCategory.Cate_DefaultMass;
    public  String appScene;
    private boolean preOccupySpace = true; //是否预占空间，默认开启
    private boolean useTempDownloadFile = true; //默认使用临时文件下载，然后完成后再重命名
    /**
     * Extra request headers handed to every SectionTransport. addHeader drops empty keys or values
     * and any key equal to "range" in any case, so callers cannot supply their own Range header.
     */
    public Map<String, String> _commheaders = new HashMap<String, String>();

    /**
     * Volatile because compareTo may read it on pool threads while setPriority changes it.
     */
    public volatile DownloaderTaskPriority _priority = DownloaderTaskPriority.NORMAL;
    private DownloadUrlMgr urlMgr;
    /**
     * Caller-declared size, stored as -1 when the constructor gets zero or less. onValidResponse
     * compares response lengths against it, and mayResetTaskByScheSizeOrKnownSize uses it when no
     * schedule length is given.
     */
    public long knownSize = -1L;
    /**
     * Length accepted from the first valid response; -1 means not detected yet. run() resets it,
     * and mayResetTaskByScheSizeOrKnownSize sets it back to -1 under the controlCenter monitor
     * when the expected size changes.
     */
    public volatile long detectLength = -1L;
    /**
     * Received length last published to listeners by saveData. getReceivedLength returns it unless
     * the divider holds a larger, still valid figure.
     */
    public volatile long processLen = 0L;

    public String _saveDir = "";
    public String _initSaveName = "";
    /**
     * Name actually written on disk. It is empty until a resume or initFileOnDetected fills it,
     * and the delete helpers and getSavePath fall back to _initSaveName while it is empty.
     */
    public String _realSaveName = "";
    /**
     * Milliseconds of download time. initOnStart restores it from the config on resume, saveCfg
     * writes it back, and getAverageSpeed divides by it.
     */
    public volatile long _costTime = 0L;
    public volatile boolean _isSupportRange = true;
    public String _contentType = "";
    public String _contentDisposition = "";
    public String _uniqueKey = null;
    /**
     * Bytes received across all runs; initOnStart restores it from the config. flowThisTime counts
     * only the current run and is zeroed at both ends of run().
     */
    public AtomicLong _flow = new AtomicLong(0L);
    public AtomicLong flowThisTime = new AtomicLong(0L);
    public volatile int _realTimeSpeed = 0;
    
    //true=从用户调用暂停或删除，false=内部逻辑如超时、磁盘空间不足导致的取消
    public boolean _isCancelFromUser = false;
    
    /**
     * Failure code, 0 on success. cancel overwrites it only for internal cancels, so a user pause
     * or delete keeps the earlier value.
     */
    public volatile int _ret = 0;
    public String _failInfo = "";
    
    /**
     * Set from elapsedRealtime in execute() and used by compareTo to order tasks of equal
     * priority.
     */
    public long _addQueueTime = -1L;
    public long _startTime = -1L;
    /**
     * Both use elapsedRealtime. endTimeFromBoot is set only when every byte has been saved, so
     * getCostTimeThisTime gives -1 for runs that stop early.
     */
    public long startTimeFromBoot = -1L;
    public long endTimeFromBoot = -1L;

    /**
     * Set by cancel and cleared only by resume. saveData, isCancel and the start of run() poll it
     * to stop work.
     */
    private volatile boolean _isStop = false;
    private CostTimeCounter costTimeCounter;
    private NetworkSwitchInfo networkSwitchInfo;
    private ICanceler taskCanceler;
    private StatusInformer statusInformer = new StatusInformer(this);
    /**
     * Set by deleteTask(true) while the task may still be running. run() then removes the config,
     * final and temp files after statusInformer.loopInform returns.
     */
    private boolean deleteFile = false;
    private int maxRunningTasksNum = 0; //记录此任务运行过程中最大同时运行的任务个数
    private volatile boolean bufferFullFilled = false; //是否因为buffer满而等待过
    private AtomicInteger saveDataTimeoutCount = new AtomicInteger(0); //存储超时次数
    
    /**
     * Monitor on which a receiving thread waits up to 2 s when the global buffer is full. saveData
     * wakes it through wakeToDownload. isReadWait tells saveData that a reader may be parked.
     */
    private Object saveDataLock = new Object();
    private volatile boolean isReadWait = false;
    
    /**
     * True only when a task with a specified save name resumed from a config that recorded a
     * positive totalLen.
     */
    public boolean isResumedFromCfg = false;
    public String resumeInfo = "";
    
    //文件、目录等
    private RandomAccessFile _saveFile; //读写保存文件
    private RandomAccessFile _cfgAccessFile; //读写配置文件
    private File _fileInfo; //保存文件
    private File _cfgFile; //配置文件
    
    /**
     * True when initOnStart reopened a resumable file. Otherwise onValidResponse opens fresh
     * handles through initFileOnDetected on the first accepted response.
     */
    private boolean isFileInited = false;
    
    private DataBuffer _dataBuffer;
    /**
     * Tracks how the file is split into DataSections and how far each one is read and saved. It is
     * replaced on restart, on loss of range support and on a size reset, so code that pairs
     * buffers with sections locks resetDividerLock.
     */
    private TaskDivider _divider;
    private SectionTransportControlCenter controlCenter = new SectionTransportControlCenter();
    /**
     * Index of the URL whose response set detectLength; -1 until then and again at each run start.
     */
    public int detectedUrlIndex = -1;

    public long fullApkSize = 0;
    /**
     * elapsedRealtime of the last progress report. saveData reports at most once per
     * ConfigManager.getProgressInterval(), except for the final one.
     */
    private long lastReceivedInformTime =  0;
    /**
     * Passed to every transport. When false, startMultiThreadDownload returns at once and saveData
     * syncs the file descriptor at each progress report.
     */
    public boolean multiSectionOn = true;
    /**
     * Holds the text last given to writeCfg. readCfg returns it instead of reading the file
     * whenever it is non-empty.
     */
    private String currentCfg = "";
    public String knownMd5 = "";
    private boolean reportMd5 = false; //默认false不上报
    public String md5;
    public int md5CalcCost = 0;
    
    // 网络类型限制
    public boolean pauseTaskOnMobile = false; // 是否设置任务在非WIFI下暂停.默认false
    public boolean isPausedOnMobile = false; // 任务是否被设置到非WIFI下暂停
    
    /**
     * Timings of the steps of initFileOnDetected, keyed point0 to point4. The LinkedHashMap keeps
     * them in insertion order.
     */
    public volatile HashMap<String,Long> initFileDetectedCost = new LinkedHashMap<String,Long>();
    public String traceId = null;
    
    // 多线程 begin
    private boolean multiThreadOpen = SettingsQuerier.queryInt("down_use_multi_thread", 
            0, 1, 1) == 1;
    // 多线程 end
    
    
    //劫持相关 begin
    private List<HijackTask> hijackTasks = Collections.synchronizedList(new ArrayList<HijackTask>()); //所有劫持验证任务，线程安全的
    private Map<DownloadUrl,HijackTask> urlRelatedHijackTask = new ConcurrentHashMap<DownloadUrl,HijackTask>(); //url对应的验证task
    private Map<DownloadUrl,List<String>> urlRelatedDownloadedSection = new ConcurrentHashMap<DownloadUrl,List<String>>(); //url对应的已下载的section列表
    private volatile long realSize = -1; //真实的长度，当有明确size传下来且与检测长度不符时使用此长度作为正确长度进行重置
    private AtomicInteger hijackFailedCount = new AtomicInteger(0); //验证已失败的数量
    private AtomicInteger hijackTaskIndex = new AtomicInteger(0); //生成验证任务的流水号
    private final int usePercentIfLess = SettingsQuerier.queryInt("down_hijack_use_per_if_less", 0, 1024*1024*1024, 20*1024*1024);
    private final int maxBackLength = SettingsQuerier.queryInt("down_hijack_max_back_length", 0, 1024*1024*1024, 10*1024*1024);
    private final int maxBackPercentage = SettingsQuerier.queryInt("down_hijack_max_back_percent", 0, 100, 50);
    private Object resetDividerLock = new Object(); //重置divider与取缓存数据对应section时使用的锁
    private HijackInfo hijackInfo = new HijackInfo(); //用于记录上报用的劫持信息
    private long notRollbackReceivedLength = 0; //记录不回滚时不回滚的大小，用于上报
    /**
     * taskSpeedLimit is the whole task's limit in KB; transportSpeedLimit is the share handed to
     * each transport by setTaskSpeedLimit.
     */
    private volatile int taskSpeedLimit = 0;
    private volatile int transportSpeedLimit = 0;
    /**
     * Set once the first extra transport has been requested; it stays true for the task's
     * lifetime.
     */
    private boolean mIsMultiThreadEnable = false;
    private String yybDownloadId = "";
    private long sectionStartTime = 0; //开始下载时的时间点
    //劫持相关 end
    
    private int realFileFeatureMd5VerifyResult = -1; //当前文件特征md5的结果，-1=暂未计算，1=验证通过，0=验证不通过，其他的值代表无法验证的情况
    
    /**
     * urlMgr is assigned before createNewKey runs, because the key hashes urlMgr.url.url. Sizes of
     * zero or less become -1 and a null or empty md5 becomes "".
     */
    public TaskImpl(DownloadUrlMgr urlMgr, String saveDir, String initSaveName, 
            DownloaderTaskListener listener, long fileSize, String md5) 
    {
        super();
        FileLog.d(TAG, "new BDTaskImpl()");
        
        this.urlMgr = urlMgr;
        this._saveDir = saveDir;
        this._initSaveName = initSaveName;
        this.statusInformer.addListener(listener);
        this.knownSize = fileSize>0 ? fileSize : -1;
        this.knownMd5 = (!TextUtils.isEmpty(md5) ? md5 : "");
        this._uniqueKey = createNewKey();
    }
    
    /**
     * Sets only the save directory and name. There is no urlMgr, listener or unique key, so only
     * the file helpers that read these two fields have their inputs.
     */
    public TaskImpl(String saveDir, String initSaveName) 
    {
        super();
        
        this._saveDir = saveDir;
        this._initSaveName = initSaveName;
    }
    
    //注册监听器
    public void addListener(DownloaderTaskListener listener)
    {
        statusInformer.addListener(listener);
    }
    
    //移除监听器
    public void removeListener(DownloaderTaskListener listener)
    {
        statusInformer.removeListener(listener);
    }
    
    //移除所有监听器
    public void removeAllListeners()
    {
        statusInformer.removeAllListeners();
    }
    
    // 停止任务
    public void cancel(boolean bFromUser, int retCode, String failInfo, DownloaderTaskStatus newStatus)
    {
        FileLog.i(TAG, "cancel task...key:" + _uniqueKey 
                + ",isFromUser:" + bFromUser + ",retCode:" + retCode +",failInfo:" + failInfo
                + ",newStatus:" + newStatus.name());
        
        _isStop  = true;
        this._isCancelFromUser = bFromUser;
        if(!bFromUser)
        {
            this._ret = retCode;
            this._failInfo = failInfo;
        }
        
        this.statusInformer.updateTaskStatus(newStatus);
        this.cancelHijackTasks();
        controlCenter.stopDownload();
    }
    
    /**
     * 删除保存的文件
     */
    public boolean deleteFile()
    {
        boolean rz = false;
        try {
            File saveFile = new File(getSavePath());
            rz = DownloaderUtils.deleteSafely(saveFile);
            FileLog.i(TAG, "deleteFile:" + saveFile +",result:" + rz);
        } catch (Exception e) {}
        return rz;
    }
    
    /**
     * 删除临时文件
     */
    public boolean deleteTempFile()
    {
        boolean rz = false;
        try {
            String fileName = TextUtils.isEmpty(_realSaveName) ? _initSaveName : _realSaveName;
            File targetFile = new File(getSaveDir(), ConfigManager.getTempFileName(fileName));
            rz = DownloaderUtils.deleteSafely(targetFile);
            FileLog.i(TAG, "deleteFile:" + targetFile +",result:" + rz);
        } catch (Exception e) {}
        return rz;
    }
    
    /**
     * 删除配置文件
     */
    public boolean deleteCfgFile()
    {
        boolean rz = false;
        try {
            String fileName = TextUtils.isEmpty(_realSaveName) ? _initSaveName : _realSaveName;
            File targetFile = new File(_saveDir, ConfigManager.getCfgFileName(fileName));
            rz = DownloaderUtils.deleteSafely(targetFile);
        } catch (Exception e) {}
        return rz;
    }
    
    public boolean isSupportRange()
    {
        return _isSupportRange;
    }

    
    //初始化文件句柄
    //return true=成功、false=IO错误
    private boolean initFileOnStart()
    {
        try {
            _cfgAccessFile = new BDRandomAccessFile(_cfgFile, "rw");
        } catch (Exception e) {
            e.printStackTrace();
            FileLog.w(TAG, "initFileOnStart...create RandomAccessFile for cfgFile failed.", e);
            _ret = -49;
            _failInfo = "initFileOnStart,new RAF:" + _fileInfo.getAbsolutePath() 
                    + ":" + DownloaderUtils.exceptionToString(e);
            if(DownloaderUtils.isNoSpaceException(e))
            {
                _ret = -12;
            }
            else if(DownloaderUtils.isReadOnlyException(e))
            {
                _ret = -13;
            }
            else if(DownloaderUtils.isPermissionDeniedException(e))
            {
                _ret = -78;
            }
            FileLog.w(TAG, "initFileOnStart...Exception, _ret:" + _ret + ",_failInfo:" + _failInfo);
            closeSaveFile();
            return false;
        }
        FileLog.i(TAG, "initFileOnStart...create _cfgAccessFile");

        try {
            // Reached only when the config handle opened. On failure closeSaveFile also closes
            // that config handle, so no handle leaks.
            _saveFile = new BDRandomAccessFile(_fileInfo, "rw");
        } catch (Exception e) {
            e.printStackTrace();
            _ret = -49;
            _failInfo = "initFileOnStart,new RAF:" + _fileInfo.getAbsolutePath() 
                    + ":" + DownloaderUtils.exceptionToString(e);
            if(DownloaderUtils.isNoSpaceException(e))
            {
                _ret = -12;
            }
            else if(DownloaderUtils.isReadOnlyException(e))
            {
                _ret = -13;
            }
            else if(DownloaderUtils.isPermissionDeniedException(e))
            {
                _ret = -78;
            }
            FileLog.w(TAG, "initFileOnStart...Exception, _ret:" + _ret + ",_failInfo:" + _failInfo);
            
            closeSaveFile();
            return false;
        }
        return true;
    }
    
    //根据配置初始化下载资源，返回false时立即取消，只有打开文件失败时才会发生
    private boolean initOnStart()
    {
        FileLog.i(TAG, "initFileOnStart...begin");
        
        //先创建目录
        try {
            // Errors are ignored here; a directory that cannot be created surfaces later as a
            // file-open failure with a proper code.
            new File(_saveDir).mkdirs();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        
        boolean rz = false;
        boolean hasSection = false;
        boolean isSpecifySaveName = false;
        _fileInfo = null;
        _cfgFile = null;
        if(null != _divider) //如果配置已加载
        {
            if(_divider.getReceivedLength()>0 && !TextUtils.isEmpty(_realSaveName))
            {
                hasSection = true;
                if(useTempDownloadFile){
                    _fileInfo = new File(_saveDir, ConfigManager.getTempFileName(_realSaveName));
                } else {
                    _fileInfo = new File(_saveDir, _realSaveName);
                }
                _cfgFile = new File(_saveDir, ConfigManager.getCfgFileName(_realSaveName));
            }
        }
        else if(isSpecifiedSaveName()) 
        {
            isSpecifySaveName = true;
            if(useTempDownloadFile){
                _fileInfo = new File(_saveDir, ConfigManager.getTempFileName(_initSaveName));
            } else {
                _fileInfo = new File(_saveDir, _initSaveName);
            }
            _cfgFile = new File(_saveDir, ConfigManager.getCfgFileName(_initSaveName));
        }
        
        // _fileInfo is non-null whenever either flag is set, because both branches above assign
        // it. With neither flag set the block is skipped and the task restarts.
        if((hasSection || isSpecifySaveName) && _fileInfo.exists())
        {
            boolean init = initFileOnStart();
            if(!init)
            {
                return false;
            }
            
            String cfgText = readCfg();
            FileLog.i(TAG, "initFileOnStart...readCfg:" + cfgText);
            // The divider is replaced even when parsing fails. A failed check leaves rz false, and
            // clearForRestart then installs an empty divider.
            _divider = new TaskDivider(cfgText);
            if(!TextUtils.isEmpty(cfgText) && _divider.parseOk)
            {
                long fileLastModified = _fileInfo.lastModified();
                if(isSpecifySaveName)
                {
                    if(fileLastModified >= _divider.lastModified 
                            && _divider.totalLen>0 
                            && _divider.getReceivedLength()<=_divider.totalLen)
                    {
                        rz = true;
                    }
                } 
                else //!isSpecifySaveName
                {
                    if(fileLastModified >= _divider.lastModified)
                    {
                        rz = true;
                    }
                }
                
                if(rz)
                {
                    if(TextUtils.isEmpty(_realSaveName))
                    {
                        // Only the specified-name path can reach here with an empty real name, so
                        // the initial name becomes the real one.
                        _realSaveName = _initSaveName;
                    }
                    _costTime = _divider.costTime; //继续之前任务，使用之前的时间基础
                    _flow.set(_divider.flow); //继续之前任务，使用之前的流量基础
                    if(isSpecifySaveName && _divider.totalLen>0)
                    {
                        isResumedFromCfg = true;
                    }
                }
                else
                {
                    resumeInfo = "resume failed. cfg:" + cfgText + ",flm:" + fileLastModified + ",from:" + (isSpecifySaveName?0:1);
                }
            }
            else
            {
                //解析配置项失败了以后提供完整日志，方便排查。
                resumeInfo = "resume failed. cfg:" + cfgText;
            }
        }
        
        //非断点就需要清空原有状态
        if(!rz)
        {
            // Handles opened for a rejected resume are closed, so the first valid response reopens
            // files through initFileOnDetected under the detected name.
            closeSaveFile();
            clearForRestart();
        }
        
        isFileInited = rz;
        
        return true;
    }
    
    //第一次有回包时初始化文件句柄
    private boolean initFileOnDetected(long detectLen)
    {
    	synchronized (getClass()) {
            FileLog.i(TAG, "initFileOnDetected...begin");
            
            initFileDetectedCost.put("point0",  0L);
            
            Long point1 = System.currentTimeMillis();
            new File(_saveDir).mkdirs();
            
            if(!isSpecifiedSaveName())
            {
                _realSaveName = DownloaderUtils.getDownloadFileName(
                        urlMgr.url.url, _contentType, _contentDisposition, "");
                File fileCheck1 = new File(_saveDir, ConfigManager.getTempFileName(_realSaveName));
                File fileCheck2 = new File(_saveDir, _realSaveName);
                if(fileCheck1.exists() || fileCheck2.exists())
                {
                    // Splits off the extension only when the dot is neither first nor last.
                    // "a.apk" becomes "a(2).apk", "README" becomes "README(2)", ".hidden" becomes
                    // ".hidden(2)" and "a." becomes "a.(2)".
                    String pre = _realSaveName;
                    String post = "";
                    int idxDot = _realSaveName.lastIndexOf(".");
                    if(idxDot>0 && _realSaveName.length()>(idxDot+1))
                    {
                        pre = _realSaveName.substring(0, idxDot);
                        post = _realSaveName.substring(idxDot);
                    }
                    // Numbering starts at 2 and counts up until neither the temp nor the final
                    // variant exists. With a(2) and a(3) taken, the name is a(4).
                    int idx = 2;
                    while(true)
                    {
                        String tmp = pre + "(" + idx + ")" + post;
                        fileCheck1 = new File(_saveDir, ConfigManager.getTempFileName(tmp));
                        fileCheck2 = new File(_saveDir, tmp);
                        if(!fileCheck1.exists() && !fileCheck2.exists())
                        {
                            _realSaveName = tmp;
                            break;
                        }
                        {
                            idx++;
                        }
                    }
                }
            }
            else
            {
                _realSaveName = _initSaveName;
            }
            
            initFileDetectedCost.put("point1",  System.currentTimeMillis() - point1);
            Long point2 = System.currentTimeMillis();
            
            if(useTempDownloadFile){
                _fileInfo = new File(_saveDir, ConfigManager.getTempFileName(_realSaveName));
            }else{
                _fileInfo = new File(_saveDir, _realSaveName);
            }
            _cfgFile = new File(_saveDir, ConfigManager.getCfgFileName(_realSaveName));
            try {
                // Same error mapping as initFileOnStart: -49 by default, then -12, -13 or -78. The
                // onValidResponse caller turns a false return into a FAILED cancel with these
                // values.
                _cfgAccessFile = new BDRandomAccessFile(_cfgFile, "rw");
            } catch (Exception e) {
                FileLog.w(TAG, "initFileOnDetected...create RandomAccessFile for cfgFile failed.", e);
                _ret = -49;
                _failInfo = "initFileOnDetected,new RAF:" + _fileInfo.getAbsolutePath() 
                        + ":" + DownloaderUtils.exceptionToString(e);
                if(DownloaderUtils.isNoSpaceException(e))
                {
                    _ret = -12;
                }
                else if(DownloaderUtils.isReadOnlyException(e))
                {
                    _ret = -13;
                }
                else if(DownloaderUtils.isPermissionDeniedException(e))
                {
                    _ret = -78;
                }
                FileLog.w(TAG, "initFileOnDetected...Exception, _ret:" + _ret + ",_failInfo:" + _failInfo);
                closeSaveFile();
                return false;
            }
            
            initFileDetectedCost.put("point2",  System.currentTimeMillis() - point2);
            Long point3 = System.currentTimeMillis();
            
            try {
                _saveFile = new BDRandomAccessFile(_fileInfo, "rw");
            } catch (Exception e) {
                e.printStackTrace();
                _ret = -49;
                _failInfo = "initFileOnDetected,new RAF:" + _fileInfo.getAbsolutePath() 
                        + ":" + DownloaderUtils.exceptionToString(e);
                if(DownloaderUtils.isNoSpaceException(e))
                {
                    _ret = -12;
                }
                else if(DownloaderUtils.isReadOnlyException(e))
                {
                    _ret = -13;
                }
                else if(DownloaderUtils.isPermissionDeniedException(e))
                {
                    _ret = -78;
                }
                FileLog.w(TAG, "initFileOnDetected...Exception, _ret:" + _ret + ",_failInfo:" + _failInfo);
                closeSaveFile();
                return false;
            }
            
            initFileDetectedCost.put("point3",  System.currentTimeMillis() - point3);
            Long point4 = System.currentTimeMillis();
            
            initFileDetectedCost.put("point4",  System.currentTimeMillis() - point4);
            Long point5 = System.currentTimeMillis();
            
            FileLog.i(TAG, "initFileOnDetected...end");
            return true;
    	}
    }
    
    //唤醒下载继续读取
    private void wakeToDownload()
    {
        try {
            synchronized (saveDataLock) {
                saveDataLock.notifyAll();
                isReadWait = false;
            }
        } catch (Exception e) {}
    }

    /////////////////////TaskSaveServiceListener 接口///////////////////////
    public boolean saveData()
    {
        boolean saveTimeout = false;
        
        // A stopped or finished task discards buffered data and closes its handles instead of
        // writing.
        if(_isStop || isPaused() || isDeleted() || isCompleted() || isFailed())
        {
            clearDataBuffer();
            closeSaveFile();
            return false;
        }
        
        long start = SystemClock.elapsedRealtime();
        
        int saveDataSize = 0; //本次存储的数据长度
        while(true)
        {
            if(_isStop || isPaused() || isDeleted() || isCompleted() || isFailed())
            {
                clearDataBuffer();
                break;
            }
            
            long now = SystemClock.elapsedRealtime();
            // Taking too long counts as a time-out. saveDataTimeoutCount records how many times
            // the budget ran out.
            if((now-start) > ConfigManager.sSaveServiceInterval) //太久了，先转出去
            {
                saveTimeout = true;
                saveDataTimeoutCount.getAndIncrement();
                break;
            }

            DataSection range = null;
            DataBuffer.Buffer buffer = null;
            // Popping a buffer and finding its section happen under the same lock that
            // mayResetTaskByScheSizeOrKnownSize holds while replacing the divider, so a buffer is
            // never matched to a section of a newer divider.
            synchronized (resetDividerLock) {
                buffer = _dataBuffer.removeItem();
                if(null == buffer)
                {
                    break;
                }
                //直接取对应的section
                range = _divider.getSection(buffer._sectionId);
            }
            
            
            if(null == range)
            {
                cancel(false, -42, "inner error: getRange null for sectionId:"+buffer._sectionId, DownloaderTaskStatus.FAILED);
                return false;
            }
            
            // A section is saved strictly in order. The buffer must start exactly where the
            // section's saved data ends, otherwise the data would leave a gap or overlap, and the
            // task fails with -42.
            if(range.save != buffer._fileOffset)
            {
                cancel(false, -42, "inner error: check offset fail for section:" + range + 
                        ",buffer offset:" + buffer._fileOffset + ",sectionId:" + buffer._sectionId, DownloaderTaskStatus.FAILED);
                return false;
            }
                    
            try
            {
                // Seeks only when needed, since consecutive buffers of one section usually follow
                // the current file pointer.
                if(_saveFile.getFilePointer() != buffer._fileOffset)
                {
                    _saveFile.seek(buffer._fileOffset);
                }
                
                _saveFile.write(buffer._data, 0, (int)buffer._len);
            } catch (Exception e) {
                e.printStackTrace();
                // A NullPointerException, for example from _saveFile set to null by a concurrent
                // closeSaveFile, just ends the loop without failing the task.
                if(e instanceof NullPointerException)
                {
                    break;
                }
                else
                {
                    int code = -50;
                    FileLog.e(TAG, "saveData fail.", e);
                    
                    // Write errors map to -14 when the file has vanished, -12 for no space, -17
                    // for read-only and -78 for permission denied, and -50 otherwise.
                    if(!_fileInfo.exists())
                    {
                        code = -14;
                    }
                    else if(DownloaderUtils.isNoSpaceException(e))
                    {
                        code = -12;
                    }
                    else if(DownloaderUtils.isReadOnlyException(e))
                    {
                        code = -17;
                    }
                    else if(DownloaderUtils.isPermissionDeniedException(e))
                    {
                        code = -78;
                    }
                    
                    cancel(false, code, "saveData fail.|" + DownloaderUtils.exceptionToString(e), DownloaderTaskStatus.FAILED);
                    break;
                }
            }
            
            // Moves the section's saved end to the end of this buffer, which the offset check for
            // its next buffer compares against.
            range.save = buffer._fileOffset + buffer._len;
            
            
            saveDataSize += buffer._len;
            buffer._data = null; //释放已存储的数据
            //缓存管理
            if(isReadWait && TaskManager.getInstance().isBufferCanAdd())
            {
                wakeToDownload();
            }
        }
        
        // After a drained buffer or a stop, waiting readers are always released. After a time-out
        // they are released only if the check inside the loop already did it.
        if(!saveTimeout)
        {
            wakeToDownload();
        }
        
        long now = SystemClock.elapsedRealtime();
        
        if(costTimeCounter != null)
        {
            costTimeCounter.onTaskProgress(saveDataSize, (int)(now - start));
        }
        
        //记录每块的新进度，防止一次性记录不下来就被杀死了
        if(saveDataSize>0)
        {
            saveCfg();
        }

        if( _isStop || isPaused() || isDeleted() || isCompleted() || isFailed())
        {
            closeSaveFile();
            return saveTimeout;
        }
        
        // Progress is reported when the interval has passed or the last byte was saved. With a
        // 1000 ms interval, saves at 300 ms and 900 ms report nothing and one at 1100 ms reports.
        if(detectLength > 0)
        {
            long fin = _divider.getReceivedLength();
            if( ((now-lastReceivedInformTime) > ConfigManager.getProgressInterval()) || fin==detectLength)
            {
                // Single-section downloads sync the file descriptor with each report so saved
                // progress matches the disk.
                if( saveDataSize > 0 && !multiSectionOn )
                {
                    try {
                        _saveFile.getFD().sync();
                    } catch (Throwable e) {}
                }
                processLen = fin;
                _divider.recordLastProgress(processLen, getPercentage());
                statusInformer.updateTaskStatus(DownloaderTaskStatus.DOWNLOADING);
                lastReceivedInformTime = now;
            }
            
            // All bytes are saved. The file must still exist to complete; if it was removed during
            // the download the task fails with -14.
            if(fin ==detectLength)
            {
                costTimeCounter.onTaskSaveFinish();
                endTimeFromBoot = now;
                if(!_fileInfo.exists())
                {
                    cancel(false, -14, "", DownloaderTaskStatus.FAILED);
                }
                else
                {
                    doComplete();
                }
            }
            else if(fin > detectLength)
            {
                FileLog.e(TAG, "receivedLength > detectLength");
                cancel(false, -42, 
                        "inner error: receivedLength > detectLength:" + fin + " > " + detectLength,
                        DownloaderTaskStatus.FAILED);
                deleteCfgFile();
            }
        }

        
        return saveTimeout;
    }

    /**
     * Forces the data to disk before renaming, and stops hijack verification because no more data
     * will come. The pause check, rename and status change share the statusInformer lock with
     * resume. A pause that landed just before completion therefore leaves the temp file and config
     * in place for the next run.
     */
    private void doComplete()
    {
        try {
            _saveFile.getChannel().force(true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        
        cancelHijackTasks();//文件下载完毕后停止所有的验证任务
        
        synchronized (statusInformer) {
            if(statusInformer.getStatus() == DownloaderTaskStatus.PAUSED)
            {
                return;
            }
            // Only after a successful rename is the config deleted and the feature md5 computed,
            // since calRealFeatureMd5 reads the final name. A failed rename fails the task with
            // -72.
            boolean renamed = renameOnComplete();//下载完成时进行尝试重命名
            if(renamed)
            {
            	deleteCfgFile();
            	calRealFeatureMd5(); // 下载完成计算文件特征的真实md5，放在rename之后
            	statusInformer.updateTaskStatus(DownloaderTaskStatus.COMPLETE);
            } else {
            	cancel(false, -72, "", DownloaderTaskStatus.FAILED);
            }
        }        
    }
    
    /**
     * 保存配置
     */
    public synchronized void saveCfg()
    {
        if(null==_divider || null==_fileInfo || null==_cfgFile)
        {
            return;
        }
        
        _divider.lastModified = _fileInfo.lastModified();
        _divider.costTime = _costTime;
        _divider.flow = _flow.get();
        
        if (!writeCfg(_divider.toDbText())) {
            FileLog.w(TAG, "saveRange...writeCfg false.");
        }
        
    }
    
    
    ///////////////////////Task 启动/////////////////////////////

    //加入到下载队列
    public void execute() throws HalleyException
    {
        _addQueueTime = SystemClock.elapsedRealtime();
        try 
        {
            FileLog.d(TAG, "try add task "+ _uniqueKey + " to pool...");
            statusInformer.updateTaskStatus(DownloaderTaskStatus.PENDING);
            taskCanceler = ThreadPoolHolder.getInstance().excuteDownloaderTask(this,category);
            FileLog.d(TAG, "task " + _uniqueKey + " added to pool of category:"+category.name());
        }
        catch(Exception e)
        {
            throw new HalleyException("" + e);
        }
    }

    ///////////////////////Thread 线程处理类/////////////////////////
    //启动下载线程
    public void run()
    {
        
        _ret = 0;
        _failInfo = "";
        _startTime = System.currentTimeMillis();
        startTimeFromBoot = SystemClock.elapsedRealtime();
        clearHijackObjForStart();
        lastReceivedInformTime =  0;
        synchronized (controlCenter) {
            detectLength = -1;
        }
        isResumedFromCfg = false;
        detectedUrlIndex = -1;
        flowThisTime.set(0);
        
        FileLog.i(TAG, "task " + _uniqueKey + " start run... url:"+getUrl()+",Thread:" + Thread.currentThread().getName());
        
        //线程已经被停止了
        if(_isStop)
        {
            FileLog.i(TAG, "task stopped at the beginning. url:"+getUrl()+",Thread:" + Thread.currentThread().getName());
            return;
        }
        
        //初始化文件句柄
        statusInformer.clearCommands();
        _dataBuffer = new DataBuffer();
        costTimeCounter = new CostTimeCounter(this);
        costTimeCounter.onTaskStart();
        boolean init = initOnStart();
        
        // STARTED is set before addNetworkSwitchPoint, because that method only records a point
        // while isRunning() is true.
        statusInformer.updateTaskStatus(DownloaderTaskStatus.STARTED); //文件读取后再修改状态
        networkSwitchInfo = new NetworkSwitchInfo();
        addNetworkSwitchPoint(ApnInfo.getNetType(), ApnInfo.getDbApnName());
        if(!init)
        {
            cancel(false, _ret, _failInfo, DownloaderTaskStatus.FAILED);
        }
        else
        {
            //如果本地已经有完整资源
            if(_divider.checkAlreadyCompleted())
            {
                FileLog.i(TAG, "checkAlreadyCompleted");
                processLen = _divider.totalLen;
                doComplete();
            }
            else
            {
                //开始下载
                RetInfo rzDown = controlCenter.startDownload();
                if(rzDown.retCode != 0)
                {
                    cancel(false, rzDown.retCode, rzDown.retMsg, DownloaderTaskStatus.FAILED);
                }
            }
        }

        statusInformer.loopInform();

        clearDataBuffer();
        closeSaveFile();
        
        if(this.deleteFile)
        {
            deleteCfgFile();
            deleteFile();
            if(useTempDownloadFile){
                deleteTempFile();
            }
        }
        else if(isCompleted() || _ret == -75 )
        {
            deleteCfgFile();
        }
        clearHijackCache(); 
        flowThisTime.set(0);
        networkSwitchInfo = null;
        // 清理缓存引用
        this.controlCenter.clearTransports();
    }
    
    /**
     * Returns to a fresh-download state with an empty divider. _realSaveName is cleared so
     * initFileOnDetected chooses the name again.
     */
    private void clearForRestart()
    {
        detectLength = -1;
    	_realSaveName = "";
    	_costTime = 0L;
    	_flow.set(0);
    	_isSupportRange = true;
    	_contentType = "";
    	_contentDisposition = "";
    	_realTimeSpeed = 0;
    	_isCancelFromUser = false;
        _ret = 0;
        _failInfo = "";
        _divider = new TaskDivider("");
        isResumedFromCfg = false;
    }

    //关闭保存文件和配置文件的句柄
    public synchronized void closeSaveFile()
    {
        if (null != _saveFile) 
        {
            try 
            {
                _saveFile.close();
            } 
            catch(IOException e) 
            {
                e.printStackTrace();
            }
            _saveFile = null;
        }
        
        if(null != _cfgAccessFile)
        {
            try 
            {
                _cfgAccessFile.close();
            } 
            catch(IOException e) 
            {
                e.printStackTrace();
            }
            _cfgAccessFile = null;
        }
    }
    
    //清空数据缓存
    public void clearDataBuffer()
    {
        // The buffer exists only after run() has started once; before that the call does nothing.
        if( null != _dataBuffer )
            _dataBuffer.clearBuffer();
    }


    /////////////////////// Get/Set 区 //////////////////
    
    public String getUniqueKey()
    {
        return _uniqueKey;
    }
    
    public String getUrl()
    {
        return urlMgr.url.url;
    }
    
    public int getType() 
    {
        return _type;
    }

    public String getId() 
    {
        return _id;
    }

    public void addHeader(String key, String value)
    {
        // Headers with empty parts and any "range" header are ignored rather than rejected.
        if(TextUtils.isEmpty(key) || TextUtils.isEmpty(value) || key.equalsIgnoreCase("range"))
        {
            return;
        }
        
        _commheaders.put(key, value);
    }
    
    //获取当前状态
    public DownloaderTaskStatus getStatus()
    {
        return statusInformer.getStatus();
    }
    
    public DownloaderTaskPriority getPriority()
    {
        return _priority;
    }
    
    public void setPriority(DownloaderTaskPriority newPr)
    {
        if(this._priority != newPr)
        {
            this._priority = newPr;
        }
    }
    
    //获取资源总大小
    public long getTotalLength()
    {
    	if (urlMgr.getScheduleSize() > 0) {
    		return urlMgr.getScheduleSize();
		} else if(knownSize > 0){
			return knownSize;
		} else if (detectLength > 0){
            return detectLength;
        }
        
        long len = 0;
        try
        {
            len = _divider.totalLen;
        } catch (Exception e) {}
        
        return len;
    }
    
    public long getDetectLength()
    {
        return detectLength;
    }
    
    //获取已下载的大小，失败则为0
    public long getReceivedLength()
    {
        if(_divider!=null)
        {
            long fin = _divider.getLastReceivedLength();
            if(fin>processLen && fin<=_divider.totalLen)
            {
                return fin;
            }
        }
        return processLen;
    }
    
    //进度百分比，失败则为0
    public int getPercentage()
    {
        long total = getTotalLength();
        if(total == -1)
        {
            if(null != _divider)
            {
                total = _divider.totalLen;
            }
        }
        int oldPer = 0;
        if(_divider!=null)
        {
            oldPer = _divider.getLastPercentage();
        }
        // The multiplication is done in long before the int cast, so large files do not overflow
        // the intermediate value.
        int newPer = total>0 ? ((int) (100*getReceivedLength()/total)) : 0;
        if(oldPer>newPer)
        {
            return oldPer;
        }
        return newPer;
    }
    
    //获取保存路径
    public String getSaveDir()
    {
        return _saveDir;
    }
    
    //获取初始的保存文件名，未设置为空
    public String getInitSaveName()
    {
        return _initSaveName;
    }
    
    //任务注册时是否有指定保存文件名
    public boolean isSpecifiedSaveName()
    {
        return ConfigManager.isSpecifiedSaveName(_initSaveName);
    }
    
    //获取实际保存的文件名
    public String getRealSaveName()
    {
        return _realSaveName;
    }
    
    //获取保存的磁盘路径，出错时返回空
    public String getSavePath()
    {
        String fileName = TextUtils.isEmpty(_realSaveName) ? _initSaveName : _realSaveName;
        if(!TextUtils.isEmpty(fileName))
        {
            try
            {
                File file = new File(_saveDir, fileName);
                return file.getAbsolutePath();                
            }
            catch(Exception e){}
        }
        return "";
    }

    //暂停
    public void pause()
    {
        DownloaderTaskStatus curStatus = statusInformer.getStatus();
        FileLog.i(TAG,"trying pause...key:" + this._uniqueKey + ",url:" + this.getUrl() + ", now status:" + curStatus);
        
        if (curStatus != DownloaderTaskStatus.PENDING
                && curStatus != DownloaderTaskStatus.STARTED
                && curStatus != DownloaderTaskStatus.DOWNLOADING) 
        {
        	return;
        }
        
        if(_divider != null && _divider.isReadFinish())
        {
            return;
        }
        
        cancel(true, 0, "", DownloaderTaskStatus.PAUSED);
        
        FileLog.w(TAG, "cancel task:" + _uniqueKey);
        try
        {
            if(taskCanceler != null)
            {
                taskCanceler.cancel();
            }
        } catch(Throwable e) {
            e.printStackTrace();
        }
    }
    
    //继续
    public boolean resume() throws HalleyException
    {
        synchronized (statusInformer) {
            DownloaderTaskStatus curStatus = statusInformer.getStatus();

            FileLog.i(TAG,"trying resume...key:" + this._uniqueKey + ",url:" + this.getUrl() + ", now status:" + curStatus);

            if( curStatus == DownloaderTaskStatus.STARTED ||
                    curStatus == DownloaderTaskStatus.DOWNLOADING ||
                    curStatus == DownloaderTaskStatus.COMPLETE ||
                    curStatus == DownloaderTaskStatus.PENDING)
            {
                return true;
            }

            if(curStatus == DownloaderTaskStatus.DELETED || statusInformer.isLooping())
            {
                return false;
            }

            _isCancelFromUser = false;
            _isStop = false;
            _isSupportRange = true;
            _realTimeSpeed = 0;

            isPausedOnMobile = false;

            execute();
            return true;
        }
    }
    
    public void deleteHistory(){
        deleteCfgFile();
        deleteFile();
        deleteTempFile();
    }
    
    //删除任务
    public void deleteTask(boolean bDelteFile)
    {
        if(isDeleted()) {
            return;
        }
        
        
        if(!isRunning() && bDelteFile) {
            deleteHistory();
        }
        
        if(bDelteFile)
        {
            this.deleteFile = bDelteFile;
        }
        cancel(true, 0, "", DownloaderTaskStatus.DELETED);
    }
    
    //判断是否在下载中
    public boolean isRunning()
    {
        return statusInformer.getStatus() == DownloaderTaskStatus.STARTED
                || statusInformer.getStatus() == DownloaderTaskStatus.DOWNLOADING;
    }
    
    //判断是否在等待中
    public boolean isWaiting() {
        return statusInformer.getStatus() == DownloaderTaskStatus.PENDING;
    }
    
    //判断是否已下载完成
    public boolean isCompleted()
    {
        return statusInformer.getStatus() == DownloaderTaskStatus.COMPLETE;
    }
    
    //判断是否已删除
    public boolean isDeleted()
    {
        return statusInformer.getStatus() == DownloaderTaskStatus.DELETED;
    }

    //判断是否已暂停
    public boolean isPaused()
    {
        return statusInformer.getStatus() == DownloaderTaskStatus.PAUSED;
    }

    //判断是否已失败
    public boolean isFailed()
    {
        return statusInformer.getStatus() == DownloaderTaskStatus.FAILED;
    }
    
    //失败返回码
    public int getFailCode() 
    {
        return _ret;
    }

    //失败原因
    public synchronized String getFailInfo() 
    {
        return _failInfo;
    }
    
    public String getHtmlUrl()
    {
        return _failInfo;
    }

    //下载耗时
    public long getCostTime() 
    {
        return _costTime;
    }
    
    //实时速度
    public int getRealTimeSpeed()  
    {
        if((statusInformer.getStatus() != DownloaderTaskStatus.STARTED) && (statusInformer.getStatus() != DownloaderTaskStatus.DOWNLOADING))
        {
            FileLog.w("CostTimeCounter", "statusInformer:" + statusInformer.getStatus().name());
            return 0;
        } else {
        	 return taskSpeedLimit>0?Math.min(_realTimeSpeed, taskSpeedLimit*1024):_realTimeSpeed;
		}
    }
    
    //平均速度
    public int getAverageSpeed()
    {
        if(_costTime > 10 && detectLength > 0)
        {
            return (int) (getReceivedLength()*1000/_costTime); //_costTime单位为毫秒
        }
        
        return -1;
    }
    
    public String getContentType()
    {
        return _contentType;
    }
    
    public String getContentDisposition()
    {
        return _contentDisposition;
    }
    
    /**
     * Called by the save service. Tasks that are not STARTED or DOWNLOADING store nothing and
     * report no time-out.
     */
    public boolean onSave()
    {
        if(isRunning()){
            return saveData();
        } else {
            return false;
        }
    }

    @Override
    public int compareTo(TaskImpl another)
    {
        int diff = another._priority.ordinal() - this._priority.ordinal();
        
        // 高等级的任务排在前面
        if( diff == 0 ){
            return (int)(this._addQueueTime - another._addQueueTime);
        } else {
            return diff;
        }
    }
    
    //读取配置信息
    public String readCfg()
    {
        String cfg = "";
        try {
            if(currentCfg==null || currentCfg.length()==0)
            {
                _cfgAccessFile.seek(0);
                cfg = _cfgAccessFile.readUTF();
            }
            else
            {
                cfg = currentCfg;
                FileLog.e("TAG", "currentCfg = " + currentCfg);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            FileLog.w(TAG, "readCfg fail.", e2);
        }
        
        return TextUtils.isEmpty(cfg)?"":cfg;
    }
    
    //写配置信息
    public boolean writeCfg(String cfg)
    {
        try {
            currentCfg = cfg;
            _cfgAccessFile.seek(0);
            _cfgAccessFile.writeUTF(cfg);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FileLog.w(TAG, "writeCfg fail. cfg:" + cfg, e);
            return false;
        }
    }

    @Override
    public boolean isCancel() {
        return _isStop;
    }
    
    public int getAppCompleteTime()
    {
        return statusInformer.getAppCompleteTime();
    }
    
    /**
     * 获取此任务最大同时运行的任务个数
     */
    public int getMaxRunningTasksNum()
    {
        return maxRunningTasksNum;
    }
    
    /**
     * 更新maxRunningTasksNum值
     * @param max : TaskManager传下来的正在运行的任务数
     */
    public void updateMaxRunningTasksNum(int max)
    {
        if (maxRunningTasksNum < max) {
            maxRunningTasksNum = max;
        }
    }
    
    /**
     * 任务是否因为bufferfull而等待过
     */
    public boolean isBufferFullFilled()
    {
        return bufferFullFilled;
    }
    
    /**
     * 返回任务的完成时间差
     */
    public long getFinishTimeGap()
    {
        if(null != costTimeCounter)
        {
            return costTimeCounter.getFinishTimeGap();
        }
        else 
        {
            return -1;
        }
    }
    
    /**
     * 返回当前bufferSize
     */
    public long getCurrentBufferSize()
    {
        if(null != _dataBuffer)
        {
            return _dataBuffer.getSumLength();
        }
        else
        {
            return 0;
        }
        
    }
    
    /**
     * 获取用户传下来的size
     */
    public long getKnownSize()
    {
        return knownSize;
    }
    
    /**
     * 获取任务的下载速度限制,单位是KB，针对所有的transport
     */
    public int getTaskSpeedLimit()
    {
        return taskSpeedLimit;
    }
    
    /**
     * 下载完成时尝试将临时文件重命名
     */
    public boolean renameOnComplete()
    {
    	if(!useTempDownloadFile)
    	{
    		return true;
    	}
    	
        boolean rz = false;
        for(int i=0; i<3; i++)
        {
            File fileCheck1 = new File(_saveDir, ConfigManager.getTempFileName(_realSaveName));
            File fileCheck2 = new File(_saveDir, _realSaveName);
            if(fileCheck2.exists()){
                fileCheck2.delete();
            }
            
            rz = fileCheck1.renameTo(fileCheck2);
            if(rz)
            {
                break;
            }
            
            SystemClock.sleep(50);
        }
        
        return rz;
    }
	
	public void setTag(Object o) {
		this.appTag = o;
	}
	
	public Object getTag() {
		return this.appTag;
	}

    /**
     * MD5 of the values returned by Utils.getIMEI and Utils.getWifiMac, the current time, the URL
     * and a random int. Any Throwable falls back to the current millisecond count as the key.
     */
    private String createNewKey()
    {
        String mark = null;
        try
        {
            mark = MD5.toMD5(Utils.getIMEI() + Utils.getWifiMac() + 
                    System.currentTimeMillis() + urlMgr.url.url + Utils.getRadomInt());
        }
        catch(Throwable e)
        {
            mark = "" + System.currentTimeMillis();
        }
        return mark;
    }
	
    /**
     * 设置不预占空间
     */
    public void setNotPreOccupySpace()
    {
    	preOccupySpace = false;
    }

    /**
     * 设置不使用临时文件
     */
    public void setNotUseTempFile() {
        useTempDownloadFile = false;
    }
    
    /**
     * 判断是否设置使用临时文件下载
     */
    public boolean isUsingTempFile() {
        return useTempDownloadFile;
    }
    
	//设置下载场景
    @Override
	public void setAppScene(String scene) {
		// Null or empty scenes become "" so the field is never null after this call.
		if(TextUtils.isEmpty(scene)){
            this.appScene = "";
		} else {
		    this.appScene = scene;
		}
	}
	
	//统计时获取本次完成的数据量,这个数据仅在统计时调用即可
	public long getDownSizeThisTime()
	{
		if(null != _divider)
		{
			return _divider.getDownSizeThisTime();
		} else {
			return 0L;
		}
	}
	
	//统计时获取下载任务的起始位置,这个数据仅在统计时调用即可
	public long getStartSize() {
	    if(null != _divider) {
	        return _divider.startSize;
	    } else {
	        return 0L;
	    }
	}
	
	/**
	 * 获取本次下载时间，没有返回-1
	 */
	public long getCostTimeThisTime()
	{
		return (startTimeFromBoot>0 && endTimeFromBoot>startTimeFromBoot) ? endTimeFromBoot - startTimeFromBoot : -1L;
	}

	//添加网络切换点
	public void addNetworkSwitchPoint(int networkType, String apnName)
	{
		if( isRunning() && null!=networkSwitchInfo)
		{
			long switchTime = System.currentTimeMillis();
			networkSwitchInfo.addNetworkSwitchPoint(new NetworkSwitchInfo.NetworkSwitchPoint(switchTime-_startTime, networkType, apnName));
		}
	}
	
	//统计时获取网络切换信息,这个数据仅在统计时调用即可
	public String getNetworkSwitchReport()
	{
		return null!=networkSwitchInfo ? networkSwitchInfo.toReportString() : "";
	}
	
	//获取统计用的url拼接成的字符串
	public String getReportUrls()
    {
        return null != urlMgr ? urlMgr.toReportString() : "";
    }
	
    //统计时获取请求的情况，这个数据仅在统计时调用即可
    public String getReqDetail()
    {
        return controlCenter != null ? controlCenter.getReqDetail() : "";
    }
    
    public String getDownloadThreadInfo(){
        return controlCenter != null ? controlCenter.getDownloadThreadInfo() : "";
    }
    
    public String getChunkInfo(){
        return controlCenter != null ? controlCenter.getChunkInfo() : "";
    }
    
    /**
     * Builds four comma-separated fields: a schedule-list flag, the schedule size or 0, a flag for
     * features with an md5, and a flag for a schedule md5, for example "1,5000,0,1".
     */
    public String getScheInfo(){
        String str = "";
        //是否有调度列表
        str += urlMgr.hasHalleyScheList() ? "1" : "0";
        //调度返回的size
        str += "," + ((urlMgr.getScheduleSize()>0) ? ("" + urlMgr.getScheduleSize()) : "0");
        //是否有文件特征及其md5
        str += "," + ((null != urlMgr.getFileFeatures() && urlMgr.getFileFeatures().size()>0 && !TextUtils.isEmpty(urlMgr.getFileFeaturesMd5())) ? "1" : "0");
        //是否有调度返回的md5
        str += "," + (TextUtils.isEmpty(urlMgr.getScheduleMd5()) ? "0": "1");
        FileLog.i("hijack", str);
        return str;
    }
    
    /**
     * 获取劫持相关信息
     */
    public String getHijackInfo(){
        String str = hijackInfo.getHijackInfo(_divider, hijackTasks, realFileFeatureMd5VerifyResult, notRollbackReceivedLength);
        FileLog.i("hijack", str);
        return str;
    }
    
    /**
     * 获取劫持task上报字段
     */
    public String getHijackTasksDetail(){
        StringBuilder builder = new StringBuilder();
        if(hijackTasks.size()>0){
            Iterator<HijackTask> iterator = hijackTasks.iterator();
            while(iterator.hasNext()){
                HijackTask task = iterator.next();
                builder.append(task.getTaskReportInfo()).append(";");
            }
            builder.deleteCharAt(builder.length()-1);
        }
        
        String result = builder.toString();
        FileLog.i("hijack", result);
        return result;
    }
    
    /**
     * 获取劫持验证失败的url上报字段
     */
    public String getFeatureFailedJumpInfo(){
        // Only non-empty jumps are joined, so the builder may stay empty; its length is checked
        // before the trailing ";" is removed.
        StringBuilder builder = new StringBuilder();
        if(hijackTasks.size()>0){
            Iterator<HijackTask> iterator = hijackTasks.iterator();
            while(iterator.hasNext()){
                HijackTask task = iterator.next();
                String failedFinalJump = task.getFailedFinalJump();
                if(!TextUtils.isEmpty(failedFinalJump)){
                    builder.append(failedFinalJump).append(";");
                }
            }
            if(builder.length()>0){
                builder.deleteCharAt(builder.length()-1);
            }
        }
        
        String result = builder.toString();
        FileLog.i("hijack", result);
        return result;
    }

    //设置应用id
    @Override
    public void setAppId(String appId) 
    {
        this.appId = TextUtils.isEmpty(appId) ? "" : appId;
    }
    
    //设置apk id
    @Override
    public void setApkId(String apkId)
    {
        this.apkId = TextUtils.isEmpty(apkId) ? "" : apkId;
    }
    
    //获取任务开始的时间戳，毫秒
    public long getStartTime()
    {
        return this._startTime;
    }
    

    /**
     * 设置大包的大小
     */
    public void setFullApkSize(long apkSize)
    {
        fullApkSize = apkSize;
    }
    
    /**
     * Owns the direct, schedule and extra transports of one run and serves their callbacks. It
     * hands out sections from _divider, accepts or rejects responses, moves received bytes into
     * _dataBuffer and detects when every transport has finished. Callbacks from transports it does
     * not own are ignored.
     */
    private class SectionTransportControlCenter implements ISectionTransportControlCenter {
        
        ArrayList<SectionTransport> multiThreadTransportList = new ArrayList<SectionTransport>();
        SectionTransport directTransport;
        SectionTransport scheduleTransport;
        /**
         * Counts every attempt to add an extra transport, including ones whose submission threw,
         * so failed attempts still use up the limit.
         */
        private volatile int mThreadCount = 0;
        
        //开始下载。
        public synchronized RetInfo startDownload(){
            sectionStartTime = SystemClock.elapsedRealtime();
            RetInfo rz = new RetInfo(0, "");
            directTransport = new SectionTransport(urlMgr, true, TaskImpl.this, this, _commheaders, multiSectionOn);
            //设置任务带宽速度
            directTransport.setTaskSpeedLimit(transportSpeedLimit);
            directTransport.setTraceId(traceId);
            try {
                directTransport.setHijackRelatedParam(hijackTasks, urlRelatedHijackTask,
                        urlRelatedDownloadedSection, TaskImpl.this, hijackFailedCount, hijackTaskIndex, sectionStartTime);
                ThreadPoolHolder.getInstance().excuteDirectDownload(directTransport);
            } catch (Exception e) {
                directTransport = null;
                rz.retCode = -67;
                rz.retMsg = DownloaderUtils.exceptionToString(e);
                e.printStackTrace();
            }
            
            if( rz.retCode == 0 && !isEaseTask() && multiThreadOpen ) // ease任务不启动调度下载
            {
                scheduleTransport = new SectionTransport(urlMgr, false, TaskImpl.this, this, _commheaders, multiSectionOn);
                //设置任务带宽速度
                scheduleTransport.setTaskSpeedLimit(transportSpeedLimit);
                scheduleTransport.setTraceId(traceId);
                try {
                    scheduleTransport.setHijackRelatedParam(hijackTasks, urlRelatedHijackTask,
                            urlRelatedDownloadedSection, TaskImpl.this, hijackFailedCount, hijackTaskIndex, sectionStartTime);
                    ThreadPoolHolder.getInstance().excuteScheduleDownload(scheduleTransport);
                } catch (Exception e) {
                    scheduleTransport = null;
                }
            }
            return rz;
        }
        
        /**
         * Adds at most one transport per call, up to MultiThreadManager's enhance count. These
         * transports are direct but marked opt, and their own first data can start the next one.
         */
        private void startMultiThreadDownload() {
            if (!multiThreadOpen || !multiSectionOn) {
                return;
            } 
            
            if (mThreadCount >= MultiThreadManager.getInstance().getEnhanceThreadNums()) {
                return;
            }
            
            SectionTransport transport = new SectionTransport(urlMgr, true, TaskImpl.this, this, _commheaders, multiSectionOn);
            transport.setTaskSpeedLimit(transportSpeedLimit); //设置任务带宽速度
            transport.setTraceId(traceId);
            transport.setIsOptDownload(true);
            try {
                transport.setHijackRelatedParam(hijackTasks, urlRelatedHijackTask,
                        urlRelatedDownloadedSection, TaskImpl.this, hijackFailedCount, hijackTaskIndex, sectionStartTime);
                ThreadPoolHolder.getInstance().excuteScheduleDownload(transport);
                multiThreadTransportList.add(transport);
            } catch (Exception e) {}
            mThreadCount++;
        }
        
        //结束下载
        public void stopDownload(){
            try{
                if(null != directTransport)
                {
                    directTransport.cancel();
                }
                if(null != scheduleTransport)
                {
                    scheduleTransport.cancel();
                }
                // 取消所有多线程transport
                if( multiThreadTransportList.size() > 0 ){
                    for( SectionTransport t: multiThreadTransportList){
                        t.cancel();
                    }
                }
            } catch( Throwable e ){
                e.printStackTrace();
            }
        }
        
        // 清理缓存引用
        public void clearTransports(){
        	directTransport = null;
        	scheduleTransport = null;
        	if( multiThreadTransportList.size()>0){
        		multiThreadTransportList.clear();
        	}
        }
        
        public String getReqDetail()
        {
            StringBuilder sb = new StringBuilder();
            if( null != directTransport)
            {
                sb.append(directTransport.getReqDetail());
            }
            if( null != scheduleTransport)
            {
                sb.append(scheduleTransport.getReqDetail());
            }
            if(multiThreadTransportList.size()>0){
            	for(SectionTransport st : multiThreadTransportList){
            		sb.append(st.getReqDetail());
            	}
            }
            return sb.toString();
        }
        
        public String getDownloadThreadInfo(){
            StringBuilder sb = new StringBuilder();
            if( null != directTransport){
                sb.append(directTransport.getDownloadThreadInfo());
            }
            if( null != scheduleTransport){
                sb.append(scheduleTransport.getDownloadThreadInfo());
            }
            if( multiThreadTransportList.size()>0){
            	for(SectionTransport st : multiThreadTransportList){
            		sb.append(st.getDownloadThreadInfo());
            	}
            }
            return sb.toString();
        }
        
        public String getChunkInfo(){
            StringBuilder sb = new StringBuilder();
            if( null != directTransport){
                sb.append(directTransport.getChunkInfo());
            }
            if( null != scheduleTransport){
                sb.append(scheduleTransport.getChunkInfo());
            }
            if( multiThreadTransportList.size()>0){
            	for(SectionTransport st : multiThreadTransportList){
            		sb.append(st.getChunkInfo());
            	}
            }
            return sb.toString();
        }

        @Override
        public DataSection onGetSection(SectionTransport transport) {
            if(!isRightTransport(transport))
            {
                return null;
            }
            
            if(!_isSupportRange)
            {
                return null; //非断点时不再拆分
            }
            
            DataSection range = _divider.getNextSection();
            
            return range;
        }
        
        /**
         * A transport is accepted only if it is non-null and is the current direct, schedule or an
         * extra transport.
         */
        private boolean isRightTransport(SectionTransport transport)
        {
            return !(null == transport 
                    || (transport!=directTransport 
                        && transport!=scheduleTransport 
                        && !multiThreadTransportList.contains(transport)));
        }

        @Override
        public void onReleaseSection(SectionTransport transport) {
            
            if(!isRightTransport(transport))
            {
                return;
            }
            
            if(null==transport.section)
            {
                return;
            }
            
            _divider.releaseSection(transport.section);
        }

        @Override
        public boolean isDetected() {
            return (detectLength!=-1);
        }

        @Override
        public synchronized RetInfo onValidResponse(SectionTransport transport, DownloadUrl usedUrlInfo, String realUrl, long rspLength, 
                boolean supportRange, String etag, String httpLastModified, String contentType,
                String contentDisposition) {
            
            
            if( pauseTaskOnMobile )
            {
                ApnInfo.updateApn();
				if (ApnInfo.isMobile()) {
					pause();
					isPausedOnMobile = true;
				}
            }
            

            if(!isRightTransport(transport))
            {
                return new RetInfo(4, "");
            }

            if( transport.isCancel() || rspLength<=0)
            {
                return new RetInfo(4, "");
            }
            
            RetInfo rz = new RetInfo(0, "");
            if (null != _divider && _divider.isSelfSection(transport.section)) 
            {
            	if(detectLength == -1) 
                {
            	    
                    // Without both multi-section and multi-thread, the first response is checked
                    // only against knownSize. For knownSize 10000 and a response of 9000 the
                    // result is -10.
                    if(!(multiSectionOn && multiThreadOpen))
                    {
                        if (knownSize > 0 && rspLength != knownSize)  
                        {
                            knownSizeCheckNotEqual(rspLength, rz);
                        }
                        else
                        {
                            firstSuccDetect(transport, rspLength, supportRange, etag, httpLastModified, contentType, contentDisposition, rz);
                        }
                    } 
                    else 
                    {
                        // With both features on, a size set by mayResetTaskByScheSizeOrKnownSize
                        // decides. A mismatch gives -73 or -76 when a schedule size exists and -10
                        // otherwise; a match accepts realSize.
                        if( realSize != -1 )
                        {
                            if( rspLength != realSize ) {
                                //校验发现了劫持
                                if(urlMgr.getScheduleSize() > 0){
                                    halleyScheSizeCheckNotEqual(usedUrlInfo, rspLength, rz);
                                } else {
                                    knownSizeCheckNotEqual(rspLength, rz);
                                }
                            } else {
                                //没有发现劫持
                                firstSuccDetect(transport, realSize, supportRange, etag, httpLastModified, contentType, contentDisposition, rz);
                            }
                        }
                        else
                        {
                            firstSuccDetect(transport, rspLength, supportRange, etag, httpLastModified, contentType, contentDisposition, rz);
                        }
                    }
                    
                    // Files are opened on first detection only when no resume reopened them.
                    // Detected listeners are informed even if opening failed, and in that case the
                    // task is already FAILED.
                    if( rz.retCode == 0 ){
                        if(!isFileInited && !initFileOnDetected(rspLength))
                        {
                            cancel(false, _ret, _failInfo, DownloaderTaskStatus.FAILED);
                        }
                        
                        statusInformer.informCommand(StatusInformer.InformCommand.Inform_Detected);
                    }
            	} 
            	else 
            	{
            		// Later responses must repeat the detected length exactly, otherwise the codes
            		// depend on which reference size exists. The server must also still support
            		// ranges, or the result is 1.
            		if(rspLength != detectLength)
                    {
                    	//校验发现了劫持
                        if (urlMgr.getScheduleSize() > 0){
                            halleyScheSizeCheckNotEqual(usedUrlInfo, rspLength, rz);
                        } else if(knownSize > 0){
                            knownSizeCheckNotEqual(rspLength, rz);
                        } else {
                            rz.retCode = -43;
                            rz.retMsg = "detectLength:" + detectLength + ",rspLength:" + rspLength;
                        }
                    } 
                    else if(!_isSupportRange) 
                    {
                        rz.retCode = 1;
                        rz.retMsg = "not support range";
                    } 
                    else if(failEtag(etag)) 
                    {
                        rz.retCode = -44;
                        rz.retMsg = "cur:" + _divider.getEtag() + ",rsp:" + etag;
                    } 
                    else if(failLastModified(httpLastModified)) 
                    {
                        rz.retCode = -68;
                        rz.retMsg = "cur:" + _divider.getHttpLastModified() + ",rsp:" + httpLastModified;
                    }
            	}
            
                // 读取到最终url,用于后续下载.
                if( rz.retCode == 0 ) {
                    if( !TextUtils.isEmpty(realUrl) ) {
                        if(usedUrlInfo.type == DownloadUrl.DownloadUrlType.Type_CDN_Domain || usedUrlInfo.type == DownloadUrl.DownloadUrlType.Type_Outer) {
                            urlMgr.setFinalJumpedUrl(ApnInfo.getDbApnName(), realUrl);
                        } else if (usedUrlInfo.type == DownloadUrl.DownloadUrlType.Type_Src_Domain) {
                            urlMgr.setSrcFinalJumpedUrl(ApnInfo.getDbApnName(), realUrl);
                        }
                    }
                }
            } 
            else 
            {
                rz.retCode = 2;
                rz.retMsg = "not the same divider";
                FileLog.w(TAG, "onValidResponse... fail...not self section:" + transport.section);
            }
        
            return rz;
        }

        /**
         * Mismatches on HTTPS schedule IP-socket URLs give -76; every other URL type gives -73.
         */
        private void halleyScheSizeCheckNotEqual(DownloadUrl usedUrlInfo, long rspLength, RetInfo rz) {
            if(usedUrlInfo.type == DownloadUrl.DownloadUrlType.Type_CDN_Ip_Socket_Schedule_Https){
                rz.retCode = -76;
                rz.retMsg = "sche size:" + urlMgr.getScheduleSize() + ",rsp size:" + rspLength;
            } else {
                rz.retCode = -73;
                rz.retMsg = "sche size:" + urlMgr.getScheduleSize() + ",rsp size:" + rspLength;
            }
        }

        private void knownSizeCheckNotEqual(long rspLength, RetInfo rz) {
            rz.retCode = -10;
            rz.retMsg = "knownSize:" + knownSize + ",rspLength:" + rspLength;
        }

        /**
         * Accepts the response length as detectLength. Without range support the download restarts
         * with one section from a new divider. A config whose totalLen differs restarts with code
         * 3, for example 8000 recorded against 9000 received. The first request's section is
         * registered only while it still has ids -1/-1.
         */
        private void firstSuccDetect(SectionTransport transport, long rspLength,
                boolean supportRange, String etag, String httpLastModified, String contentType, 
                String contentDisposition, RetInfo rz) {
            detectLength = rspLength;
            _isSupportRange = supportRange;
            _contentType = contentType;
            _contentDisposition = contentDisposition;
            if(transport.currentUrl!=null){
                detectedUrlIndex = transport.currentUrl.index;
            }
            
            if(!_isSupportRange)
            {
                _divider = new TaskDivider("");
                transport.section = _divider.getNextSection();
            }
            else if( _divider.totalLen>0 && 
                    ( _divider.totalLen!=detectLength ||
                      failEtag(etag) ||
                      failLastModified(httpLastModified) ) )
            {
                _divider = new TaskDivider("");
                
                //告诉调用方无法从配置断点续传，需要重新开始
                rz.retCode = 3;
                rz.retMsg =  "can not resume from cfg, start over now";
            }
            
            _divider.totalLen = rspLength;
            _divider.setEtag(etag);
            _divider.setHttpLastModified(httpLastModified);
            //首个尚未登记的section，需要加入divider
            if(transport.section.parentId==-1 && transport.section.sectionId==-1)
            {
                _divider.addRealSection(transport.section);
            }
            
        }
        
        @Override
        public boolean onSectionReceiveData(SectionTransport transport, long startOffset,
                byte[] buffer, int len, boolean isFirstData) {
            
            if(!isRightTransport(transport))
            {
                return false;
            }

            if(len > 0){
                _flow.addAndGet(len);
                flowThisTime.addAndGet(len);
            }
            
            if( null != _divider && _divider.isSelfSection(transport.section))
            {
                
                if(isFirstData)
                {
                    FileLog.i(TAG, "is Direct:" + transport.isDirectDownload() + " received first data from section:"+ transport.section);
                    // A section gets a real id on first data. Extra transports are requested only
                    // when multi-thread download is enabled globally, the transport is a schedule
                    // or opt one and the total length exceeds the manager's threshold.
                    if(transport.section.sectionId==-1)
                    {
                        boolean suc = _divider.addRealSection(transport.section);
                        if(MultiThreadManager.getInstance().isMultiTheadDownOpen()&& (!transport.isDirectDownload() || transport.isOptDownload()) && getTotalLength() > MultiThreadManager.getInstance().getMultiThreadDownFileSize()){
                            mIsMultiThreadEnable = true;
                            startMultiThreadDownload();
                        }
                        if(!suc)
                        {
                            return false;
                        }
                    }
                }
                
                // Data arriving while paused is counted as flow but not buffered. An
                // OutOfMemoryError while buffering fails the task with -19.
                if(len>0 && !isPaused()){
                    try {
                        _dataBuffer.appendItem(transport.section.sectionId, startOffset, buffer, len);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        cancel(false, -19, "append size:" + len + ",buffer size:" + TaskManager.getInstance().getRunningBufferSize(), DownloaderTaskStatus.FAILED);
                        return false;
                    }
                    transport.section.read += len;
                    // Once the whole file is read the save service is woken so the final bytes are
                    // written without waiting for its next cycle.
                    if(_divider.isReadFinish())
                    {
                        costTimeCounter.onTaskReadFinish();
                        TaskManager.getInstance().wakeSaveService();
                    }
                    
                    // When the global buffer is full the reader wakes the saver and waits up to 2
                    // s. The time bound also releases the reader if the notify happens before it
                    // starts waiting.
                    if(TaskManager.getInstance().isBufferFull())
                    {
                        bufferFullFilled = true;
                        //唤醒存储
                        TaskManager.getInstance().wakeSaveService();
                        FileLog.w(TAG, "onRangeReceiveData... _dataBuffer too large, task:" + _uniqueKey + ", try wait...");
                        try {
                            isReadWait = true;
                            synchronized (saveDataLock) {
                                saveDataLock.wait(2000L);
                            }
                        } catch (Exception e) {}
                    }
                }
            
                return true;
            }
            
            return false;
        }
        
        private boolean failEtag(String rspEtag)
        {
            return false;
        }
        
        private boolean failLastModified(String httpLastModified)
        {
            return false;
        }

        @Override
        public void onTransportFinished(SectionTransport transport) {
            
            if(!isRightTransport(transport))
            {
                return;
            }
            
            // 检查是否所有的transport都已经结束
            boolean isAllTransportFinish = true;
            synchronized (controlCenter) {
                if((directTransport != null && !directTransport.isFinish()) ||
                  (multiSectionOn&&scheduleTransport != null && !scheduleTransport.isFinish()) )
                {
                    isAllTransportFinish = false;
                }else if(multiThreadTransportList.size() > 0){
                	for(SectionTransport st : multiThreadTransportList){
                		if(!st.isFinish()){
                			isAllTransportFinish = false;
                			break;
                		}
                	}
                }
	            
            }
            
            if(isAllTransportFinish)
            {
                FileLog.w(TAG, "All Transports Finished, task:" + getUniqueKey());
                
            	if(!_isStop)
	            {
                    //已读完全部数据时不报错
                    if(_divider.isReadFinish())
                    {
                        return;
                    }
                    
	            	_ret = transport.getRetCode();
	            	_failInfo = transport.getFailInfo();
	            	if( _ret == 0 ) {
                        _ret = -69;
                        _failInfo =  "readLen:" + _divider.getReadLen();
	                }
	            	statusInformer.updateTaskStatus(DownloaderTaskStatus.FAILED);
	            }
            }
        }
    }
    
    /**
     * Ease-category tasks get only the direct transport in startDownload.
     */
    public boolean isEaseTask(){
        
        return category==DownloaderTaskCategory.Cate_DefaultEase;
        
    }

    /**
     * 设置下载分类
     */
    @Override
    public void setCategory(DownloaderTaskCategory category) {
        if(category == null){
            return;
        }
        this.category = category ;
    }
    
    /**
     * 获取分类
     */
    @Override
    public DownloaderTaskCategory getCategory() {
        return category;
    }
    
    /**
     * 是否开启服务器分段及多线程下载
     */
    @Override
    public void setMultiSectionOn(boolean on){
        multiSectionOn = on;
    }
    
    @Override
    public void setReportMd5(boolean report) {
        reportMd5 = report;
    }
    
    /**
     * Does nothing unless setReportMd5(true) was called. It hashes the file under its final name,
     * and any error leaves md5 unchanged.
     */
    public void calcMd5() {
        if(!reportMd5){
            return;
        }
        File f = new File(_saveDir, _realSaveName);
        if(!f.exists()){
            return;
        }
        try {
            md5 = MD5.getFileMD5(f);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 设置备份url
     */
    @Override
    public void setBakUrl(String url) {
        urlMgr.setSrcUrl(url);
    }
    
    /**
     * 单独设置https下载地址
     * @param httpsUrl
     * @return 是否设置成功
     */
    @Override
    public boolean setHttpsUrl(String httpsUrl){
        return urlMgr.setHttpsUrl(httpsUrl);
    }
    
    /**
     * 设置移动网络下是否暂停任务. 默认为false
     */
    public void setPauseTaskOnMobile(boolean pause){
        this.pauseTaskOnMobile = pause;
    }
    
    /**
     * 返回任务是否在移动网络下被暂停了
     */
    @Override
    public boolean isPausedOnMobile() {
        return isPausedOnMobile;
    }
    
    /**
     * 设置type
     */
    @Override
    public void setType(int type) {
        this._type = type;
    }

    /**
     * 设置应用下载业务的id
     */
    @Override
    public void setId(String id) {
        this._id = TextUtils.isEmpty(id) ? "" : id;
    }
    
    /**
     * 根据调度size或已知size判断是否需要重置任务。
     * 未检测到长度时只记录realSize；已检测到长度且与新长度不一致时重置divider并记录劫持信息。
     */
    public void mayResetTaskByScheSizeOrKnownSize(long rspLength){
        synchronized (controlCenter) {
            if(detectLength==-1){
                if(rspLength > 0){
                    realSize = rspLength;
                } else {
                    if(knownSize > 0){
                        realSize = knownSize;
                    }
                }
            }
            else{
                //originalLength用于记录原始长度，用于劫持上报
                long originalLength = detectLength;
                long usingSize = detectLength;
                // A positive rspLength wins, then a positive knownSize, else the detected length
                // is kept and nothing changes.
                if(rspLength > 0){
                    usingSize = rspLength;
                } else {
                    if(knownSize > 0){
                        usingSize = knownSize;
                    }
                }
                if(detectLength != usingSize){
                    detectLength = -1;
                    
                    realSize = usingSize;
                    
                    if(_divider != null){
                        synchronized(resetDividerLock){
                            long curReceivedLength = _divider.getLastReceivedLength();
                            int curPercentage = _divider.getLastPercentage();
                            
                            //重置divider前先记录上报信息
                            hijackInfo.sizeHijack = 1;
                            hijackInfo.originalDetectIndex = detectedUrlIndex;
                            hijackInfo.originalSize = originalLength;
                            hijackInfo.resetFlow = _flow.get();
                            if(controlCenter.directTransport != null){
                                hijackInfo.currentReqIndex = controlCenter.directTransport.getCurrentReqIndex();
                                String finalJump = controlCenter.directTransport.getCurrentJumpUrl();
                                if(!TextUtils.isEmpty(finalJump)){
                                    hijackInfo.finalUrl = Utils.changeStrToReport(finalJump);
                                }
                            }
                            // The new divider starts empty but keeps the last reported progress
                            // through recordLastProgress, so getPercentage does not fall back. The
                            // in-flight direct request is aborted and buffered data from the old
                            // divider is dropped.
                            _divider = new TaskDivider("");
                            //直接下载还在读取时立即中止当前请求
                            if(controlCenter.directTransport != null){
                                if(controlCenter.directTransport.isReading){
                                    controlCenter.directTransport.abortCurrentRequest();
                                }
                            }
                            clearHijackCache();
                            _divider.recordLastProgress(curReceivedLength, curPercentage);
                            clearDataBuffer();
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Locks the synchronized list while clearing so it cannot run alongside cancelHijackTasks
     * iterating the same list.
     */
    private void clearHijackCache(){
        urlRelatedHijackTask.clear();
        synchronized(hijackTasks){
            hijackTasks.clear();
        }
        urlRelatedDownloadedSection.clear();
    }

    @Override
    public boolean rollbackDownloadingSection(DataSection section, HijackTask hijackTask) {
        int notRollback = 0;
        if(_divider != null){
            long curReceivedLength = _divider.getReceivedLength();
            
            if(curReceivedLength > getMaxRollbackLength()){
                notRollback = 1;
            }
            String rollbackInfo = section.start + "-" + section.read;
            if(notRollback == 0){
                DataSection tmpSection = new DataSection(_divider, section.start, section.start, section.start, section.read);
                _divider.addRedownloadSection(tmpSection);
                hijackTask.addReportRollbackSections(rollbackInfo);
                return true;
            } else {
                notRollbackReceivedLength = curReceivedLength;
                cancelHijackTasksAndNotAllowVerify();
                hijackTask.notRollbackForOutOfMax();
                hijackTask.addReportNotRollbackSections(rollbackInfo);
            }
        }
        return false;
    }

    @Override
    public void rollbackDownloadedSection(DownloadUrl url, HijackTask hijackTask) {
        if(_divider != null){
            List<String> sections = urlRelatedDownloadedSection.get(url);
            if(sections != null && sections.size() > 0){
                long curReceivedLength = _divider.getReceivedLength();
                boolean notRollback = curReceivedLength>getMaxRollbackLength();
                if(notRollback){
                    notRollbackReceivedLength = curReceivedLength;
                    cancelHijackTasksAndNotAllowVerify();
                    hijackTask.notRollbackForOutOfMax();
                }
                for(String redownloadSection : sections){
                    String[] sectionStr = redownloadSection.split(",");
                    if(sectionStr.length == 2){
                        long start = Long.parseLong(sectionStr[0]);
                        long size = Long.parseLong(sectionStr[1]);
                        String rollbackInfo = start + "-" + size;
                        DataSection tmpSection = new DataSection(_divider, start, start, start, size);
                        if(!notRollback){
                            _divider.addRedownloadSection(tmpSection);
                            hijackTask.addReportRollbackSections(rollbackInfo);
                        } else {
                            hijackTask.addReportNotRollbackSections(rollbackInfo);
                        }
                    }
                }
            }
            urlRelatedDownloadedSection.remove(url);
        }
    }

    /**
     * Besides cancelling running hijack tasks, it stops feature verification on every transport,
     * so no new rollback requests come in.
     */
    private void cancelHijackTasksAndNotAllowVerify() {
        cancelHijackTasks();
        //不回滚时所有transport也不再做特征校验
        if(controlCenter.directTransport != null){
            controlCenter.directTransport.allowFeatureVerify(false);
        }
        if(controlCenter.scheduleTransport != null){
            controlCenter.scheduleTransport.allowFeatureVerify(false);
        }
        if(controlCenter.multiThreadTransportList.size() > 0){
            Iterator<SectionTransport> sectionIndex = controlCenter.multiThreadTransportList.iterator();
            while(sectionIndex.hasNext()){
                SectionTransport itemSection = sectionIndex.next();
                itemSection.allowFeatureVerify(false);
            }
        }
    }

    /**
     * Iteration over a synchronized list has to hold its lock, which blocks concurrent adds during
     * the loop.
     */
    private void cancelHijackTasks() {
        synchronized(hijackTasks){
            Iterator<HijackTask> iterator = hijackTasks.iterator();
            while(iterator.hasNext()){
                HijackTask hijackTask = iterator.next();
                hijackTask.cancel();
            }
        }
    }
    
    /**
     * Called at the start of run() so counters, maps and report info from a previous run do not
     * leak into this one.
     */
    private void clearHijackObjForStart() {
        notRollbackReceivedLength = 0;
        hijackTasks.clear();
        urlRelatedHijackTask.clear();
        urlRelatedDownloadedSection.clear();
        hijackFailedCount.set(0);
        hijackTaskIndex.set(0);
        hijackInfo = new HijackInfo();
    }
    
    /**
     * Gives -2 when there is no schedule size and -3 when features or their expected md5 are
     * missing. Otherwise it reads each feature range from the final file, concatenates the bytes
     * and hashes them. A case-insensitive match gives 1, a mismatch 0, an empty hash -5 and an
     * IOException -4.
     */
    private void calRealFeatureMd5() {
        List<FileFeatureInfo> featureList = urlMgr.getFileFeatures();
        if(urlMgr.getScheduleSize() < 0){
            realFileFeatureMd5VerifyResult = -2;
        } else if(featureList != null && featureList.size() > 0){
            if(TextUtils.isEmpty(urlMgr.getFileFeaturesMd5())){
                realFileFeatureMd5VerifyResult = -3;
            } else {
                long startTimeStamp = SystemClock.elapsedRealtime();
                String fileFeatureMd5 = "";
                RandomAccessFile readAccess = null;
                ByteArrayOutputStream byteStream = null;
                try {
                    byteStream = new ByteArrayOutputStream();
                    readAccess = new RandomAccessFile(new File(_saveDir, _realSaveName), "r");
                    Iterator<FileFeatureInfo> iterator = featureList.iterator();
                    while(iterator.hasNext()){
                        FileFeatureInfo fileFeatureInfo = iterator.next();
                        long start = fileFeatureInfo.offset;
                        int len = fileFeatureInfo.length;
                        byte[] featureLoc = new byte[len];
                        readAccess.seek(start);
                        readAccess.read(featureLoc, 0, len);
                        byteStream.write(featureLoc, 0, len);
                    }
                    byte[] features = byteStream.toByteArray();
                    if(Utils.isEmpty(features)){
                        realFileFeatureMd5VerifyResult = -4;
                    }
                    fileFeatureMd5 = MD5.toMD5(features);
                    if(TextUtils.isEmpty(fileFeatureMd5)){
                        realFileFeatureMd5VerifyResult = -5;
                    } else {
                        if(fileFeatureMd5.toLowerCase().equals(urlMgr.getFileFeaturesMd5().toLowerCase())){
                            realFileFeatureMd5VerifyResult = 1;
                        } else {
                            realFileFeatureMd5VerifyResult = 0;
                        }
                    }
                    try {
                        byteStream.close();
                        readAccess.close();
                    } catch (IOException e) {}
                } catch (IOException e1) {
                    realFileFeatureMd5VerifyResult = -4;
                    e1.printStackTrace();
                }
                long endTimeStamp = SystemClock.elapsedRealtime();
                FileLog.d("hijack", "md5:" + fileFeatureMd5 + " cost:" + (endTimeStamp-startTimeStamp) + "ms" + " result:" + realFileFeatureMd5VerifyResult);
            }
        } else {
            realFileFeatureMd5VerifyResult = -3;
        }
    }
    
    /**
     * When ApnInfo.getNetType() returns 1 the limit is 20% of the detected length with a 40 MiB
     * minimum, so 300 MiB gives 60 MiB and 100 MiB gives 40 MiB. Otherwise it is 20 MiB.
     */
    private int getMaxRollbackLength(){
        if(ApnInfo.getNetType() == 1){
            if(getDetectLength() > 0){
                int maxRollBack = (int)(getDetectLength() * 0.2);
                if(maxRollBack > 40*1024*1024){
                    return maxRollBack;
                } else {
                    return 40*1024*1024;
                }
            } else {
                return 40*1024*1024;
            }
        } else {
            return 20*1024*1024;
        }
    }
    
    public int getFirstResScheCostTime() {
        return urlMgr.firstResScheCostTime;
    }
    
    @Override
    public void setOcUrlList(List<String> ocUrlList) {
        if(ocUrlList != null) {
            for(String url : ocUrlList) {
                urlMgr.addUrlByApn(ApnInfo.getDbApnName(), url, DownloadUrl.DownloadUrlType.Type_CDN_Ip_App_Input);
            }
        }
    }
    
    @Override
    public void setTaskSpeedLimit(int speedLimit){
        taskSpeedLimit = speedLimit > 0 ? speedLimit : 0;
        int threadCount = 2;
        if( multiThreadOpen && controlCenter.multiThreadTransportList.size() > 0 ){
            threadCount += controlCenter.multiThreadTransportList.size();
        }
        transportSpeedLimit = taskSpeedLimit/threadCount;
        if(null != controlCenter.directTransport)
        {
        	controlCenter.directTransport.setTaskSpeedLimit(transportSpeedLimit);
        }
        if(null != controlCenter.scheduleTransport)
        {
        	controlCenter.scheduleTransport.setTaskSpeedLimit(transportSpeedLimit);
        }
        // 多线程transport
        if( multiThreadOpen && controlCenter.multiThreadTransportList.size() > 0 ){
            Iterator<SectionTransport> iterator = controlCenter.multiThreadTransportList.iterator();
            while(iterator.hasNext()){
                SectionTransport transport = iterator.next();
                transport.setTaskSpeedLimit(transportSpeedLimit);
            }
        }
    }

    @Override
    public void setTraceId(String traceId) {
        if(traceId != null){
            this.traceId = traceId;
        }
    }
    
    public boolean isMultiThreadEnable(){
        return mIsMultiThreadEnable;
    }

    @Override
    public void setYybDownloadId(String downloadId) {
        yybDownloadId = downloadId;
    }  
    
    public String getYybDownloadId(){
    	return yybDownloadId;
    }
    
    /**
     * A RandomAccessFile whose finalize swallows any Throwable thrown by the superclass finalize.
     */
    private static class BDRandomAccessFile extends RandomAccessFile {

        public BDRandomAccessFile(File file, String mode)throws FileNotFoundException {
            super(file, mode);
        }
        
        @Override
        protected void finalize() throws Throwable {
            try {
                super.finalize();
            } catch (Throwable e) {}
        }
    }
}
