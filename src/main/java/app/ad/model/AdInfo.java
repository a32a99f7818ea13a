package app.ad.model;

/**
 * Mutable ad record. status, showCount and clickCount start at 0; every other field is unset until
 * assigned.
 */
public class AdInfo {
    public int posId;
    public String adId;
    public String title;
    public String desc;
    public String imageUrl;
    public String clickUrl;
    public String reportUrl;
    public String shareUrl;
    public String deepLink;
    public String tag;
    public long startTime;
    public long endTime;
    public long timestamp;
    public int width;
    public int height;
    public int resType;
    public int status = 0;
    public int showCount = 0;
    public int clickCount = 0;
    public String iconUrl;

}
