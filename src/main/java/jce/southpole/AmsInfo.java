/*
 * Defines a Jce struct carrying the parameters of an AMS call: account and app identifiers, an
 * access token, activity and package ids, a timestamp, type, business and command strings, a
 * boolean flag, an int partition id and a serial string, at tags 0 to 18 in field order. writeTo
 * skips null strings but always emits the long, boolean and int fields. readFrom reads every tag
 * as optional, so senders may leave any string unset. Changing any tag number on one side without
 * the other would shift fields on decode.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AmsInfo extends JceStruct {
  public String apiName = "";
  public String serviceType = "";
  public String accounttype = "";
  public String appOpenId = "";
  public String accessToken = "";
  public String targetAppId = "";
  public String sourceAppId = "";
  public String activityId = "";
  public String moduleId = "";
  public String packageGroupId = "";
  public String packageId = "";
  public String packageNum = "";
  public long timestamp = 0L;
  public String type = "";
  public String business = "";
  public String cmd = "";
  /**
   * isUin is encoded at tag 16 as a boolean, so it is always present on write and false by
   * default.
   */
  public boolean isUin = false;
  /**
   * partitionId sits at tag 17 as an int. With no explicit value it is sent as 0.
   */
  public int partitionId = 0;
  public String amsSerial = "";

  public AmsInfo() {
  }

  public AmsInfo(String apiName,
                 String serviceType,
                 String accounttype,
                 String appOpenId,
                 String accessToken,
                 String targetAppId,
                 String sourceAppId,
                 String activityId,
                 String moduleId,
                 String packageGroupId,
                 String packageId,
                 String packageNum,
                 long timestamp,
                 String type,
                 String business,
                 String cmd,
                 boolean isUin,
                 int partitionId,
                 String amsSerial) {
    this.apiName = apiName;
    this.serviceType = serviceType;
    this.accounttype = accounttype;
    this.appOpenId = appOpenId;
    this.accessToken = accessToken;
    this.targetAppId = targetAppId;
    this.sourceAppId = sourceAppId;
    this.activityId = activityId;
    this.moduleId = moduleId;
    this.packageGroupId = packageGroupId;
    this.packageId = packageId;
    this.packageNum = packageNum;
    this.timestamp = timestamp;
    this.type = type;
    this.business = business;
    this.cmd = cmd;
    this.isUin = isUin;
    this.partitionId = partitionId;
    this.amsSerial = amsSerial;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    // Each string tag from 0 to 11 is guarded by its own null check, so any subset of these fields
    // may be absent on the wire.
    if (apiName != null) {
      _os.write(apiName, 0);
    }
    if (serviceType != null) {
      _os.write(serviceType, 1);
    }
    if (accounttype != null) {
      _os.write(accounttype, 2);
    }
    if (appOpenId != null) {
      _os.write(appOpenId, 3);
    }
    if (accessToken != null) {
      _os.write(accessToken, 4);
    }
    if (targetAppId != null) {
      _os.write(targetAppId, 5);
    }
    if (sourceAppId != null) {
      _os.write(sourceAppId, 6);
    }
    if (activityId != null) {
      _os.write(activityId, 7);
    }
    if (moduleId != null) {
      _os.write(moduleId, 8);
    }
    if (packageGroupId != null) {
      _os.write(packageGroupId, 9);
    }
    if (packageId != null) {
      _os.write(packageId, 10);
    }
    if (packageNum != null) {
      _os.write(packageNum, 11);
    }
    // The timestamp sits between the string tags at position 12 and is written with no null check.
    _os.write(timestamp, 12);
    if (type != null) {
      _os.write(type, 13);
    }
    if (business != null) {
      _os.write(business, 14);
    }
    if (cmd != null) {
      _os.write(cmd, 15);
    }
    // isUin and partitionId are written back to back at tags 16 and 17, with no guard, because
    // primitives cannot be null.
    _os.write(isUin, 16);
    _os.write(partitionId, 17);
    // amsSerial is the last tag, 18. It is omitted only when null, and an empty string is still
    // written.
    if (amsSerial != null) {
      _os.write(amsSerial, 18);
    }
  }

  @Override
  public void readFrom(JceInputStream _is) {
    // All string reads pass false for the required flag, which matches the writer's habit of
    // skipping nulls for every string tag.
    apiName = _is.readString(0, false);
    serviceType = _is.readString(1, false);
    accounttype = _is.readString(2, false);
    appOpenId = _is.readString(3, false);
    accessToken = _is.readString(4, false);
    targetAppId = _is.readString(5, false);
    sourceAppId = _is.readString(6, false);
    activityId = _is.readString(7, false);
    moduleId = _is.readString(8, false);
    packageGroupId = _is.readString(9, false);
    packageId = _is.readString(10, false);
    packageNum = _is.readString(11, false);
    // Passing the current timestamp as the default means a missing tag 12 keeps the previous
    // value, which is 0 on a new object.
    timestamp = _is.read(timestamp, 12, false);
    type = _is.readString(13, false);
    business = _is.readString(14, false);
    cmd = _is.readString(15, false);
    // The boolean and int reads use their current values as defaults in the same way. With tag 16
    // absent, isUin stays false on a fresh instance.
    isUin = _is.read(isUin, 16, false);
    partitionId = _is.read(partitionId, 17, false);
    amsSerial = _is.readString(18, false);
  }
}
