/*
 * Promotion details for one resource, mapped to JCE tags 0 through 29. They include titles,
 * package and app names, URLs, start and end times, a countdown, display and install options, and
 * an optional AdYybBusinessData. readFrom and writeTo visit the fields in ascending tag order,
 * which is also the parameter order of the full constructor, not the order in which the fields are
 * declared. Numeric fields are written unconditionally, while strings and the nested struct are
 * written only when non-null. The static cache_businessData is the decode template for tag 24.
 */
package jce.adv.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PromotionResData extends JceStruct
{
    /**
     * Created once in the static block and shared by every instance. It is only handed to the
     * decoder so that tag 24 comes back as an AdYybBusinessData.
     */
    public static AdYybBusinessData cache_businessData;
    public String appName;
    public int betaSubStatus;
    public int bookConfig;
    public AdYybBusinessData businessData;
    public String content;
    public int countdown;
    public int downloadConfig;
    public String editorIntro;
    //结束时间
    public long endTime;
    public int installConfig;
    //icon图片地址
    public String iconUrl;
    public String jumpUrl;
    public String pkgName;
    public int promoteTextType;
    public int promoteType;
    public String funcUrl;
    public int pos;
    public int promoteColor;
    //开始时间
    public long startTime;
    /**
     * Tag 0 is a long here, whereas ShowPromData holds its own resId as an int.
     */
    public long resId;
    public int resNum;
    public String resName;
    public int resAppType;
    public int resType;
    public String subTitle; // 副标题数据
    public String tagText;
    public String title;
    public String url;
    public String url1;
    public String url2;

    static
    {
        cache_businessData = new AdYybBusinessData();
    }
	
	/**
	 * Strings start as empty text and numbers as zero, but businessData starts as null. As a
	 * result, a default instance writes every tag except 24.
	 */
	public PromotionResData() {
        resId = 0L;
        resType = 0;
        title = "";
        jumpUrl = "";
        pkgName = "";
        url = "";
        startTime = 0L;
        endTime = 0L;
        pos = 0;
        countdown = 0;
        funcUrl = "";
        appName = "";
        betaSubStatus = 0;
        iconUrl = "";
        editorIntro = "";
        resName = "";
        installConfig = 0;
        downloadConfig = 0;
        content = "";
        bookConfig = 0;
        resNum = 0;
        url1 = "";
        url2 = "";
        tagText = "";
        businessData = null;
        resAppType = 0;
        subTitle = "";
        promoteTextType = 0;
        promoteColor = 0;
        promoteType = 0;
    }

	/**
	 * Takes all 30 values in tag order 0 to 29 and stores them as given, nulls included. A null
	 * string or businessData passed here is later left out by writeTo.
	 */
	public PromotionResData(long resId, int resType, String title, String jumpUrl, String pkgName, String url,
            long startTime, long endTime, int pos, int countdown, String funcUrl, String appName, int betaSubStatus,
            String iconUrl, String editorIntro, String resName, int installConfig, int downloadConfig, String content,
            int bookConfig, int resNum, String url1, String url2, String tagText, AdYybBusinessData businessData,
            int resAppType, String subTitle, int promoteTextType, int promoteColor, int promoteType) {
        this.resId = resId;
        this.resType = resType;
        this.title = title;
        this.jumpUrl = jumpUrl;
        this.pkgName = pkgName;
        this.url = url;
        this.startTime = startTime;
        this.endTime = endTime;
        this.pos = pos;
        this.countdown = countdown;
        this.funcUrl = funcUrl;
        this.appName = appName;
        this.betaSubStatus = betaSubStatus;
        this.iconUrl = iconUrl;
        this.editorIntro = editorIntro;
        this.resName = resName;
        this.installConfig = installConfig;
        this.downloadConfig = downloadConfig;
        this.content = content;
        this.bookConfig = bookConfig;
        this.resNum = resNum;
        this.url1 = url1;
        this.url2 = url2;
        this.tagText = tagText;
        this.businessData = businessData;
        this.resAppType = resAppType;
        this.subTitle = subTitle;
        this.promoteTextType = promoteTextType;
        this.promoteColor = promoteColor;
        this.promoteType = promoteType;
    }

	/**
	 * Each numeric read passes the field's current value as the fallback for an optional tag, so a
	 * missing number keeps what the constructor set. Strings and the nested struct are fetched by
	 * tag number alone.
	 */
	@Override
	public void readFrom(JceInputStream inputStream) {
		resId = inputStream.read(resId, 0, false);
        resType = inputStream.read(resType, 1, false);
        title = inputStream.readString(2, false);
        jumpUrl = inputStream.readString(3, false);
        pkgName = inputStream.readString(4, false);
        url = inputStream.readString(5, false);
        startTime = inputStream.read(startTime, 6, false);
        endTime = inputStream.read(endTime, 7, false);
        pos = inputStream.read(pos, 8, false);
        countdown = inputStream.read(countdown, 9, false);
        funcUrl = inputStream.readString(10, false);
        appName = inputStream.readString(11, false);
        betaSubStatus = inputStream.read(betaSubStatus, 12, false);
        iconUrl = inputStream.readString(13, false);
        editorIntro = inputStream.readString(14, false);
        resName = inputStream.readString(15, false);
        installConfig = inputStream.read(installConfig, 16, false);
        downloadConfig = inputStream.read(downloadConfig, 17, false);
        content = inputStream.readString(18, false);
        bookConfig = inputStream.read(bookConfig, 19, false);
        resNum = inputStream.read(resNum, 20, false);
        url1 = inputStream.readString(21, false);
        url2 = inputStream.readString(22, false);
        tagText = inputStream.readString(23, false);
        // Reads tag 24 against the cache_businessData template and casts the result back to
        // AdYybBusinessData.
        businessData = (AdYybBusinessData)inputStream.read(cache_businessData, 24, false);
        resAppType = inputStream.read(resAppType, 25, false);
        subTitle = inputStream.readString(26, false);
        promoteTextType = inputStream.read(promoteTextType, 27, false);
        promoteColor = inputStream.read(promoteColor, 28, false);
        promoteType = inputStream.read(promoteType, 29, false);
	}

	/**
	 * Writes tags in ascending order from 0 to 29, matching readFrom. A null string or
	 * businessData is skipped, so the reader sees that tag as absent, while every int and long
	 * field is written even when zero.
	 */
	@Override
	public void writeTo(JceOutputStream outputStream) {
		outputStream.write(resId, 0);
        outputStream.write(resType, 1);
        if (title != null) {
            outputStream.write(title, 2);
        }
        if (jumpUrl != null) {
            outputStream.write(jumpUrl, 3);
        }
        if (pkgName != null) {
            outputStream.write(pkgName, 4);
        }
        if (url != null) {
            outputStream.write(url, 5);
        }
        // startTime and endTime are written as longs on tags 6 and 7, with no check that one
        // precedes the other.
        outputStream.write(startTime, 6);
        outputStream.write(endTime, 7);
        outputStream.write(pos, 8);
        outputStream.write(countdown, 9);
        if (funcUrl != null) {
            outputStream.write(funcUrl, 10);
        }
        if (appName != null) {
            outputStream.write(appName, 11);
        }
        outputStream.write(betaSubStatus, 12);
        if (iconUrl != null) {
            outputStream.write(iconUrl, 13);
        }
        if (editorIntro != null) {
            outputStream.write(editorIntro, 14);
        }
        if (resName != null) {
            outputStream.write(resName, 15);
        }
        outputStream.write(installConfig, 16);
        outputStream.write(downloadConfig, 17);
        if (content != null) {
            outputStream.write(content, 18);
        }
        outputStream.write(bookConfig, 19);
        outputStream.write(resNum, 20);
        if (url1 != null) {
            outputStream.write(url1, 21);
        }
        if (url2 != null) {
            outputStream.write(url2, 22);
        }
        if (tagText != null) {
            outputStream.write(tagText, 23);
        }
        // The nested struct at tag 24 is written only when present, and the default constructor
        // leaves it null.
        if (businessData != null) {
            outputStream.write(businessData, 24);
        }
        outputStream.write(resAppType, 25);
        if (subTitle != null) {
            outputStream.write(subTitle, 26);
        }
        outputStream.write(promoteTextType, 27);
        outputStream.write(promoteColor, 28);
        outputStream.write(promoteType, 29);
    }
}
