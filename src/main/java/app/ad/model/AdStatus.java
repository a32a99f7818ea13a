package app.ad.model;

/**
 * Plain data holder with no logic of its own.
 */
public class AdStatus {
    public int type;
    public long startTime;
    public long endTime;
    public int resultCode;
    public String message;
    public int retryCount;
}
