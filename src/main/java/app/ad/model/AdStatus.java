/*
 * Plain holder for version, time window, position, resource id and browser rule.
 */
package app.ad.model;

public class AdStatus {
    public int ver;
    public long startTime;
    public long endTime;
    public int adPosId;
    public String resourcesId;
    public int browserRule;
}
