package app.ad.model;

/**
 * Mutable ad record. showCount, isClicked and betaSubStatus start at 0; every other field is unset
 * until assigned.
 */
public class AdInfo {
    public int posId;
    public String adId;
    public String title;
    public String desc;
    public String imageUrl;
    public String clickUrl;
    public String reportUrl;
    public String editorIntro;
    public String deepLink;
    public String tag;
    public long startTime;
    public long endTime;
    public long resId;
    public int pos;
    public int countdown;
    public int resType;
    public int showCount = 0;
    public int isClicked = 0;
    public int betaSubStatus = 0;
    public String iconUrl;

}
