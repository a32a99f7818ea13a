/*
 * Holds the state of one app download task, from its URLs, sizes and progress to delta-patch data,
 * beta flags and ad data, and carries it between components as an Android Parcelable.
 * writeToParcel, the Parcel constructor and readFromParcel handle the same fields in one fixed
 * order, and clone copies that same set by hand, so any new field has to go into all four at
 * matching positions. A few derived getters choose values from other fields: downType picks
 * between the full package and the delta patch, and the presence of ad JSON picks between the
 * stored file name and one built from the package name. Every field except id is public, so
 * callers can bypass the setters, none of which check their input.
 */
package com.tencent.southpole.common.model.download.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.southpole.common.model.download.DownloadConstant;
import com.tencent.southpole.common.model.download.callback.DownloadStatus;
import com.tencent.southpole.common.utils.GsonUtils;

import java.io.File;

/**
 * Apart from the derived getters near the end (getAdPath, getAppStorePath, getdownUrl, getApkName,
 * downGetSize and the is* checks), every method either returns a field or sets it unchanged.
 */
public class DownloadItem implements Parcelable {

    /**
     * Android uses CREATOR to rebuild an item on the receiving side; createFromParcel delegates to
     * the Parcel constructor, so it reads fields back in writeToParcel order.
     */
    public static final Creator<DownloadItem> CREATOR = new Creator<DownloadItem>() {
        @Override
        public DownloadItem createFromParcel(Parcel source) {
            return new DownloadItem(source);
        }

        @Override
        public DownloadItem[] newArray(int size) {
            // Only allocates the array; every slot is null until the caller fills it.
            return new DownloadItem[size];
        }
    };

    /**
     * Reachable only through getId and setId. It is neither written to the parcel nor copied by
     * clone, so an item rebuilt either way has id 0.
     */
    private int id;
    /**
     * Used as the file name for ad apps and by getAppStorePath, and it is the lookup key that
     * DownloadItemDao.findItem and getPkgCursor take.
     */
    public String pkgName;

    public int status;//状态
    public int progress;// 进度
    public String path;// 本地文件路径
    public String url;// 下载地址
    public String apkName;// 文件名
    public int external;// 是否采用外部存储
    public String appName;// app名称
    public String iconUrl;// ICON 地址
    public String version;// 版本号
    /**
     * downGetSize reports this value only for items that are neither delta downloads nor ad apps.
     */
    public long size;//app的完整大小
    public long speed;// 下载速度
    public long receivedLength;// 已下载的大小
    public int allow;// 是否允许下载
    public int autostop;// 自动连续下载停止标志
    public int versionCode;// 版本号
    /**
     * Travels through the parcel and clone right after versionCode. It has its own getter and
     * setter ahead of the constructors.
     */
    public long lastActionTimestamp;
    // Set by the download service at install time: the package is already installed at a lower
    // version. Neither stored nor parcelled.
    public boolean isUpdate;
    // Set when the download was resumed from the launcher icon; not stored either.
    public boolean fromLauncher;

    public String channelId;// 安装渠道
    public String appId;

    public int betaSubStatus = 0;// 测试任务状态
    public int isBeta = 0; //是否为测试下载任务，仅在 betaSubStatus 为 2 的时候有意义
    public int failedReason = 0;// 失败的原因

    public int fromWelfare = 0;// 是否来源于福利页
    public int reason = 0;
    /**
     * The empty-string defaults here apply only to an item built with the no-arg constructor. The
     * Parcel constructor and readFromParcel overwrite each one with whatever string was written,
     * null included.
     */
    public String md5 = ""; //md5 值
    public String rc = "";
    public String apkId = "";
    public String source = "";
    public String sourceStack = "";
    public String cardId = "";
    public int position = 0;
    public int cardPos = 0;
    public String appSource = "";

    // 如果添加了新的成员变量，需要更新对应的readFromParcel,writeToParcel,clone方法
    public String iconUri = "";

    public int halleyFailCode = 0;// 上报哈雷用
    public int failCount = 0;// 上报哈雷用
    /*
     * 显示广告app
     */
    public int showAdFlag = 1;

    public int isYybAd = 0; //0 普通广告的 ，1是 yyb 端内广告
    /**
     * isAdApp checks only that this string is non-null and non-empty, so any non-empty text marks
     * the item as an ad app, whether or not it parses as JSON.
     */
    public String amsAdJsonStr = "";// 广告信息，非空表示广告app
    // 下载类型，2 表示增量下载
    public int downType = 0;

    // 增量产品信息

    //增量算法
    public String algo;
    //增量算法版本
    public int algoVersion;
    //旧版本版本号
    public int oldVersionCode;
    //旧版本校验算法
    public int oldVerifyType;
    //旧版本校验值
    public String oldVerifyCode;
    //旧版本安装包大小
    public long oldFileSize;

    //新版本版本号
    public int newVersionCode;
    //新版本校验算法
    public int newVerifyType;
    //新版本校验值
    public String newVerifyCode;
    //新版本安装包大小
    public long newFileSize;

    //增量包大小
    public long diffFileSize;
    //增量包下载地址（独立于安装包下载地址）
    public String diffApkUr;
    //增量包校验算法
    public int diffVerifyType;
    //增量包校验值
    public String diffVerifyCode;
    //新旧apk路径
    public String patchPath;
    /**
     * Like patchPath, these two paths are only stored here; no method of this class reads them
     * except their own getters.
     */
    public String oldApkPath;
    public String newApkPath;

    public long getLastActionTimestamp() {
        return lastActionTimestamp;
    }

    public void setLastActionTimestamp(long lastActionTimestamp) {
        this.lastActionTimestamp = lastActionTimestamp;
    }

    /**
     * Leaves every field at its declared default. Numbers start at 0 except showAdFlag, which is
     * 1. Booleans are false, the string fields with an initializer are empty, and the other
     * strings are null.
     */
    public DownloadItem() {
    }

    /**
     * Reads values by position, so each read must match the type and slot of its write in
     * writeToParcel; one skipped or swapped read shifts every later field. appSource, sourceStack
     * and the beta and ad fields come after newApkPath here, not in declaration order.
     */
    protected DownloadItem(Parcel in) {
        this.pkgName = in.readString();
        this.status = in.readInt();
        this.progress = in.readInt();
        this.path = in.readString();
        this.url = in.readString();
        this.apkName = in.readString();
        this.external = in.readInt();
        this.appName = in.readString();
        this.iconUrl = in.readString();
        this.version = in.readString();
        this.size = in.readLong();
        this.speed = in.readLong();
        this.receivedLength = in.readLong();
        this.allow = in.readInt();
        this.autostop = in.readInt();
        this.versionCode = in.readInt();
        this.lastActionTimestamp = in.readLong();
        this.channelId = in.readString();
        this.appId = in.readString();
        this.failedReason = in.readInt();
        this.fromWelfare = in.readInt();
        this.reason = in.readInt();
        this.md5 = in.readString();
        this.rc = in.readString();
        this.apkId = in.readString();
        this.source = in.readString();
        this.cardId = in.readString();
        this.position = in.readInt();
        this.cardPos = in.readInt();
        this.iconUri = in.readString();
        this.halleyFailCode = in.readInt();
        this.failCount = in.readInt();
        this.downType = in.readInt();

        this.algo = in.readString();
        this.algoVersion = in.readInt();
        this.oldVersionCode = in.readInt();
        this.oldVerifyType = in.readInt();
        this.oldVerifyCode = in.readString();
        this.oldFileSize = in.readLong();
        this.newVersionCode = in.readInt();
        this.newVerifyType = in.readInt();
        this.newVerifyCode = in.readString();
        this.newFileSize = in.readLong();
        this.diffFileSize = in.readLong();
        this.diffApkUr = in.readString();
        this.diffVerifyType = in.readInt();
        this.diffVerifyCode = in.readString();
        this.patchPath = in.readString();
        this.oldApkPath = in.readString();
        this.newApkPath = in.readString();
        this.appSource = in.readString();
        this.sourceStack = in.readString();
        this.betaSubStatus = in.readInt();
        this.isBeta = in.readInt();
        this.showAdFlag = in.readInt();
        this.isYybAd = in.readInt();
        // amsAdJsonStr is the last value in the stream, so a new field must be appended after it
        // here, in writeToParcel and in readFromParcel alike.
        this.amsAdJsonStr = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means none of the written values is a file descriptor, which matches the strings, ints
        // and longs writeToParcel writes.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pkgName);
        dest.writeInt(this.status);
        dest.writeInt(this.progress);
        dest.writeString(this.path);
        dest.writeString(this.url);
        dest.writeString(this.apkName);
        dest.writeInt(this.external);
        dest.writeString(this.appName);
        dest.writeString(this.iconUrl);
        dest.writeString(this.version);
        dest.writeLong(this.size);
        dest.writeLong(this.speed);
        dest.writeLong(this.receivedLength);
        dest.writeInt(this.allow);
        dest.writeInt(this.autostop);
        dest.writeInt(this.versionCode);
        dest.writeLong(this.lastActionTimestamp);
        dest.writeString(this.channelId);
        dest.writeString(this.appId);
        dest.writeInt(this.failedReason);
        dest.writeInt(this.fromWelfare);
        dest.writeInt(this.reason);
        dest.writeString(this.md5);
        dest.writeString(this.rc);
        dest.writeString(this.apkId);
        dest.writeString(this.source);
        dest.writeString(this.cardId);
        dest.writeInt(this.position);
        dest.writeInt(this.cardPos);
        dest.writeString(this.iconUri);
        dest.writeInt(this.halleyFailCode);
        dest.writeInt(this.failCount);
        dest.writeInt(this.downType);

        dest.writeString(this.algo);
        dest.writeInt(this.algoVersion);
        dest.writeInt(this.oldVersionCode);
        dest.writeInt(this.oldVerifyType);
        dest.writeString(this.oldVerifyCode);
        dest.writeLong(this.oldFileSize);
        dest.writeInt(this.newVersionCode);
        dest.writeInt(this.newVerifyType);
        dest.writeString(this.newVerifyCode);
        dest.writeLong(this.newFileSize);
        dest.writeLong(this.diffFileSize);
        dest.writeString(this.diffApkUr);
        dest.writeInt(this.diffVerifyType);
        dest.writeString(this.diffVerifyCode);
        dest.writeString(this.patchPath);
        dest.writeString(this.oldApkPath);
        dest.writeString(this.newApkPath);
        dest.writeString(this.appSource);
        dest.writeString(this.sourceStack);
        dest.writeInt(this.betaSubStatus);
        dest.writeInt(this.isBeta);
        dest.writeInt(this.showAdFlag);
        dest.writeInt(this.isYybAd);
        // Final value written, mirroring the last read in both readers.
        dest.writeString(this.amsAdJsonStr);
    }

    /**
     * Refills this existing instance using the same read sequence as the Parcel constructor.
     * Fields outside the stream (id, isUpdate, fromLauncher) keep their current values instead of
     * being reset.
     */
    public void readFromParcel(Parcel source) {
        this.pkgName = source.readString();
        this.status = source.readInt();
        this.progress = source.readInt();
        this.path = source.readString();
        this.url = source.readString();
        this.apkName = source.readString();
        this.external = source.readInt();
        this.appName = source.readString();
        this.iconUrl = source.readString();
        this.version = source.readString();
        this.size = source.readLong();
        this.speed = source.readLong();
        this.receivedLength = source.readLong();
        this.allow = source.readInt();
        this.autostop = source.readInt();
        this.versionCode = source.readInt();
        this.lastActionTimestamp = source.readLong();
        this.channelId = source.readString();
        this.appId = source.readString();
        this.failedReason = source.readInt();
        this.fromWelfare = source.readInt();
        this.reason = source.readInt();
        this.md5 = source.readString();
        this.rc = source.readString();
        this.apkId = source.readString();
        this.source = source.readString();
        this.cardId = source.readString();
        this.position = source.readInt();
        this.cardPos = source.readInt();
        this.iconUri = source.readString();
        this.halleyFailCode = source.readInt();
        this.failCount = source.readInt();
        this.downType = source.readInt();

        this.algo = source.readString();
        this.algoVersion = source.readInt();
        this.oldVersionCode = source.readInt();
        this.oldVerifyType = source.readInt();
        this.oldVerifyCode = source.readString();
        this.oldFileSize = source.readLong();
        this.newVersionCode = source.readInt();
        this.newVerifyType = source.readInt();
        this.newVerifyCode = source.readString();
        this.newFileSize = source.readLong();
        this.diffFileSize = source.readLong();
        this.diffApkUr = source.readString();
        this.diffVerifyType = source.readInt();
        this.diffVerifyCode = source.readString();
        this.patchPath = source.readString();
        this.oldApkPath = source.readString();
        this.newApkPath = source.readString();
        this.appSource = source.readString();
        this.sourceStack = source.readString();
        this.betaSubStatus = source.readInt();
        this.isBeta = source.readInt();
        this.showAdFlag = source.readInt();
        this.isYybAd = source.readInt();
        this.amsAdJsonStr = source.readString();

    }

    @Override
    public DownloadItem clone() {
        DownloadItem downloadInfo = new DownloadItem();
        downloadInfo.pkgName = this.pkgName;
        downloadInfo.status = this.status;
        downloadInfo.progress = this.progress;
        downloadInfo.path = this.path;
        downloadInfo.url = this.url;
        downloadInfo.apkName = this.apkName;
        downloadInfo.external = this.external;
        downloadInfo.appName = this.appName;
        downloadInfo.iconUrl = this.iconUrl;
        downloadInfo.version = this.version;
        downloadInfo.size = this.size;
        downloadInfo.speed = this.speed;
        downloadInfo.receivedLength = this.receivedLength;
        downloadInfo.allow = this.allow;
        downloadInfo.autostop = this.autostop;
        downloadInfo.versionCode = this.versionCode;
        downloadInfo.lastActionTimestamp = this.lastActionTimestamp;
        downloadInfo.channelId = this.channelId;
        downloadInfo.appId = this.appId;
        downloadInfo.failedReason = this.failedReason;
        downloadInfo.fromWelfare = this.fromWelfare;
        downloadInfo.reason = this.reason;
        downloadInfo.md5 = this.md5;
        downloadInfo.rc = this.rc;
        downloadInfo.apkId = this.apkId;
        downloadInfo.source = this.source;
        downloadInfo.cardId = this.cardId;
        downloadInfo.position = this.position;
        downloadInfo.cardPos = this.cardPos;
        downloadInfo.iconUri = this.iconUri;
        downloadInfo.halleyFailCode = this.halleyFailCode;
        downloadInfo.failCount = this.failCount;
        downloadInfo.downType = this.downType;


        downloadInfo.algo = this.algo;
        downloadInfo.algoVersion = this.algoVersion;
        downloadInfo.oldVersionCode = this.oldVersionCode;
        downloadInfo.oldVerifyType = this.oldVerifyType;
        downloadInfo.oldVerifyCode = this.oldVerifyCode;
        downloadInfo.oldFileSize = this.oldFileSize;
        downloadInfo.newVersionCode = this.newVersionCode;
        downloadInfo.newVerifyType = this.newVerifyType;
        downloadInfo.newVerifyCode = this.newVerifyCode;
        downloadInfo.newFileSize = this.newFileSize;
        downloadInfo.diffFileSize = this.diffFileSize;
        downloadInfo.diffApkUr = this.diffApkUr;
        downloadInfo.diffVerifyType = this.diffVerifyType;
        downloadInfo.diffVerifyCode = this.diffVerifyCode;
        downloadInfo.patchPath = this.patchPath;
        downloadInfo.oldApkPath = this.oldApkPath;
        downloadInfo.newApkPath = this.newApkPath;
        downloadInfo.appSource = this.appSource;
        downloadInfo.sourceStack = this.sourceStack;
        //测试任务
        downloadInfo.betaSubStatus = this.betaSubStatus;
        downloadInfo.isBeta = this.isBeta;
        downloadInfo.showAdFlag = this.showAdFlag;
        downloadInfo.isYybAd = this.isYybAd;
        downloadInfo.amsAdJsonStr = this.amsAdJsonStr;

        return downloadInfo;
    }

    @Override
    public String toString() {
        // Returns the JSON produced by the Gson instance from GsonUtils.getSpGson(); which fields
        // appear depends on that instance's settings.
        return GsonUtils.INSTANCE.getSpGson().toJson(this);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    // 文件所在目录
    public String getAdPath() {
        String adPath = "";
        // A null or empty path yields the empty string. Otherwise the path must contain '/',
        // because lastIndexOf would return -1 and substring(0, -1) throws. For example,
        // "/data/dl/a.apk" gives "/data/dl", with no trailing slash.
        if (path != null && !path.isEmpty()) {
            adPath = path.substring(0, path.lastIndexOf("/"));
        }
        return adPath;
    }

    public String getAppStorePath() {
        // Builds a fixed location under DownloadConstant.DOWNLOAD_PATH named after the package.
        // For example, pkgName "com.example.app" gives DOWNLOAD_PATH/com.example.app.apk. A null
        // pkgName yields "null.apk", because Java string concatenation prints null as "null".
        return DownloadConstant.DOWNLOAD_PATH + File.separator + pkgName + ".apk";
    }

    /**
     * Makes the same downType == 2 choice as downGetSize, so the patch URL goes with diffFileSize.
     * If diffApkUr was never set, this returns null rather than falling back to url.
     */
    public String getdownUrl() {
        // 增量下载时使用增量包地址
        if (this.downType == 2) {
            return diffApkUr;
        }
        return url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getApkName() {
        // Ad items ignore the stored apkName and use pkgName + ".apk", the same file name
        // getAppStorePath builds. For example, pkgName "com.example.app" gives
        // "com.example.app.apk". Other items return the field as set, which may be null.
        if (isAdApp()) {
            return pkgName + ".apk";
        } else {
            return apkName;
        }
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public int getExternal() {
        return external;
    }

    public void setExternal(int external) {
        this.external = external;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Gives the expected byte count of the file being fetched: diffFileSize for a delta task, 0
     * for an ad app, and size otherwise. The delta case is checked first, so an ad item with
     * downType 2 still returns diffFileSize. For example, downType 2, size 50000000 and
     * diffFileSize 8000000 give 8000000.
     */
    public long downGetSize() {
        if (this.downType == 2) {
            return diffFileSize;
        } else {
            //ad 不使用 size
            if (isAdApp()) {
                return 0;
            } else {
                return size;
            }
        }
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public long getReceivedLength() {
        return receivedLength;
    }

    public void setReceivedLength(long receivedLength) {
        this.receivedLength = receivedLength;
    }

    public int getAllow() {
        return allow;
    }

    public void setAllow(int allow) {
        this.allow = allow;
    }

    public int getAutostop() {
        return autostop;
    }

    public void setAutostop(int autostop) {
        this.autostop = autostop;
    }

    /**
     * Widens the int field to a long; the setter still takes an int.
     */
    public long getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getFailedReason() {
        return failedReason;
    }

    public void setFailedReason(int failedReason) {
        this.failedReason = failedReason;
    }

    public int getFromWelfare() {
        return fromWelfare;
    }

    public void setFromWelfare(int fromWelfare) {
        this.fromWelfare = fromWelfare;
    }

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getRc() {
        return rc;
    }

    public void setRc(String rc) {
        this.rc = rc;
    }

    public String getApkId() {
        return apkId;
    }

    public void setApkId(String apkId) {
        this.apkId = apkId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSourceStack() {
        return sourceStack;
    }

    public void setSourceStack(String sourceStack) {
        this.sourceStack = sourceStack;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getCardPos() {
        return cardPos;
    }

    public void setCardPos(int cardPos) {
        this.cardPos = cardPos;
    }

    public String getIconUri() {
        return iconUri;
    }

    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }

    public String getAlgo() {
        return algo;
    }

    public void setAlgo(String algo) {
        this.algo = algo;
    }

    public int getAlgoVersion() {
        return algoVersion;
    }

    public void setAlgoVersion(int algoVersion) {
        this.algoVersion = algoVersion;
    }

    public int getOldVersionCode() {
        return oldVersionCode;
    }

    public void setOldVersionCode(int oldVersionCode) {
        this.oldVersionCode = oldVersionCode;
    }

    public int getOldVerifyType() {
        return oldVerifyType;
    }

    public void setOldVerifyType(int oldVerifyType) {
        this.oldVerifyType = oldVerifyType;
    }

    public String getOldVerifyCode() {
        return oldVerifyCode;
    }

    public void setOldVerifyCode(String oldVerifyCode) {
        this.oldVerifyCode = oldVerifyCode;
    }

    public long getOldFileSize() {
        return oldFileSize;
    }

    public void setOldFileSize(long oldFileSize) {
        this.oldFileSize = oldFileSize;
    }

    public int getNewVersionCode() {
        return newVersionCode;
    }

    public void setNewVersionCode(int newVersionCode) {
        this.newVersionCode = newVersionCode;
    }

    public int getNewVerifyType() {
        return newVerifyType;
    }

    public void setNewVerifyType(int newVerifyType) {
        this.newVerifyType = newVerifyType;
    }

    public String getNewVerifyCode() {
        return newVerifyCode;
    }

    public void setNewVerifyCode(String newVerifyCode) {
        this.newVerifyCode = newVerifyCode;
    }

    public long getNewFileSize() {
        return newFileSize;
    }

    public void setNewFileSize(long newFileSize) {
        this.newFileSize = newFileSize;
    }

    public long getDiffFileSize() {
        return diffFileSize;
    }

    public void setDiffFileSize(long diffFileSize) {
        this.diffFileSize = diffFileSize;
    }

    public String getDiffApkUr() {
        return diffApkUr;
    }

    public void setDiffApkUr(String diffApkUr) {
        this.diffApkUr = diffApkUr;
    }

    public int getDiffVerifyType() {
        return diffVerifyType;
    }

    public void setDiffVerifyType(int diffVerifyType) {
        this.diffVerifyType = diffVerifyType;
    }

    public String getDiffVerifyCode() {
        return diffVerifyCode;
    }

    public void setDiffVerifyCode(String diffVerifyCode) {
        this.diffVerifyCode = diffVerifyCode;
    }

    public String getPatchPath() {
        return patchPath;
    }

    public void setPatchPath(String patchPath) {
        this.patchPath = patchPath;
    }

    public String getOldApkPath() {
        return oldApkPath;
    }

    public void setOldApkPath(String oldApkPath) {
        this.oldApkPath = oldApkPath;
    }

    public String getNewApkPath() {
        return newApkPath;
    }

    public void setNewApkPath(String newApkPath) {
        this.newApkPath = newApkPath;
    }


    public int getDownType() {
        return downType;
    }

    public void setDownType(int downType) {
        this.downType = downType;
    }

    /**
     * 判断是否是正式任务下载
     * betaSubStatus 为 0 表示非测试任务
     */
    public boolean isOnlineAppDownloadNormalStatus() {
        // Both conditions must hold, so an item with betaSubStatus 2 returns false even when its
        // status is the normal one.
        return betaSubStatus == 0 && status == DownloadStatus.STATUS_DOWNLOAD_NORMAL;
    }


    public boolean isBookOnlyApp() {
        // Together with isBetaDownloadApp, splits the betaSubStatus 2 case on isBeta. Any isBeta
        // value other than 0 or 1 matches neither, and any other betaSubStatus makes both false.
        return betaSubStatus == 2 && isBeta == 0;
    }

    public boolean isBetaDownloadApp() {
        return betaSubStatus == 2 && isBeta == 1;
    }

    public boolean isAdApp() {
        // Null and the empty string both count as "not an ad". This result drives the file name in
        // getApkName and the zero size in downGetSize.
        return amsAdJsonStr != null && !amsAdJsonStr.isEmpty();
    }

}
