/*
 * Holds one right-hand list row for a two-pane app list: a display name and info text, a title
 * flag, and app details such as package name, version, download link, size, download count, and
 * booking and beta status. It implements Parcelable so rows can travel through Bundles or Intents.
 * The Parcel constructor reads fields back in exactly the order writeToParcel writes them. Outside
 * the constructors, every field changes only through its plain setter.
 */
package com.tencent.southpole.appstore.widget.coupleView;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 右侧list项 bean对象
 */
public class RightBean implements Parcelable {
    /**
     * isTitle  是否是title
     * apkId    apkId
     * icon     标签图标
     * tag      标签对应标识
     * name     显示名称
     * nameInfo 显示内容
     */
    private String name;
    private String nameInfo;
    private String tag;
    private boolean isTitle;
    private String icon;
    private String apkUrl;
    private long fileSize;
    private String packName;
    private String versionCode;
    private int number;
    private long downCount;
    /**
     * refresh and show default to false for beans made with the name constructor, and both are
     * carried through parcelling.
     */
    private boolean refresh = false;
    private boolean show = false;
    private String appId;
    private String channel;
    private String rc;
    private String apkId;
    private int betaSubStatus;
    private int isBooking;
    private int appChannel;

    /**
     * Only the name is set; strings stay null, numbers stay zero and isTitle stays false until
     * setters fill them.
     */
    public RightBean(String name) {
        this.name = name;
    }

    /**
     * Must read the same types in the same order that writeToParcel uses; for example, show is
     * read after rc, not after refresh, because that is where it is written. Booleans come back as
     * one byte, with nonzero meaning true.
     */
    protected RightBean(Parcel in) {
        name = in.readString();
        nameInfo = in.readString();
        tag = in.readString();
        isTitle = in.readByte() != 0;
        icon = in.readString();
        apkUrl = in.readString();
        fileSize = in.readLong();
        packName = in.readString();
        versionCode = in.readString();
        number = in.readInt();
        downCount = in.readLong();
        refresh = in.readByte() != 0;
        appId = in.readString();
        channel = in.readString();
        rc = in.readString();
        show = in.readByte() != 0;
        apkId = in.readString();
        betaSubStatus = in.readInt();
        isBooking = in.readInt();
        appChannel = in.readInt();
    }

    /**
     * Required static field that the Android framework looks up to rebuild RightBean instances and
     * arrays from a Parcel.
     */
    public static final Creator<RightBean> CREATOR = new Creator<RightBean>() {
        @Override
        public RightBean createFromParcel(Parcel in) {
            return new RightBean(in);
        }

        @Override
        public RightBean[] newArray(int size) {
            return new RightBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameInfo() {
        return nameInfo;
    }

    public void setNameInfo(String nameInfo) {
        this.nameInfo = nameInfo;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public long getDownCount() {
        return downCount;
    }

    public void setDownCount(long downCount) {
        this.downCount = downCount;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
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

    public int getBetaSubStatus() {
        return betaSubStatus;
    }

    public void setBetaSubStatus(int betaSubStatus) {
        this.betaSubStatus = betaSubStatus;
    }

    public int getIsBooking() {
        return isBooking;
    }

    public void setIsBooking(int isBooking) {
        this.isBooking = isBooking;
    }

    public int getAppChannel() {
        return appChannel;
    }

    public void setAppChannel(int appChannel) {
        this.appChannel = appChannel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format shared with the Parcel constructor; adding or moving a
        // field means changing both together, otherwise every later field is read from the wrong
        // bytes.
        dest.writeString(name);
        dest.writeString(nameInfo);
        dest.writeString(tag);
        // Booleans are written as a single byte, 1 for true and 0 for false, matching the != 0
        // test on read.
        dest.writeByte((byte) (isTitle ? 1 : 0));
        dest.writeString(icon);
        dest.writeString(apkUrl);
        dest.writeLong(fileSize);
        dest.writeString(packName);
        dest.writeString(versionCode);
        dest.writeInt(number);
        dest.writeLong(downCount);
        dest.writeByte((byte) (refresh ? 1 : 0));
        dest.writeString(appId);
        dest.writeString(channel);
        dest.writeString(rc);
        // show is written here, after rc, rather than next to refresh; the reader mirrors this
        // position.
        dest.writeByte((byte) (show ? 1 : 0));
        dest.writeString(apkId);
        dest.writeInt(betaSubStatus);
        dest.writeInt(isBooking);
        dest.writeInt(appChannel);
    }

    /**
     * show sits at the end of the class but is part of the parcel format like the other fields.
     */
    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
