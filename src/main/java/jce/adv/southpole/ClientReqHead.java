/*
 * Request header that identifies the client device, user and app, serialized as a JCE struct with
 * fields under tags 0 to 14. Device identifiers, user and ticket ids, app name and version, ROM
 * version, a sequence number, a device key and a timestamp travel together. readFrom and writeTo
 * use identical tags for each field. Every string is written only when non-null, while
 * appVersionCode, seq and timestamp are always written.
 */
package jce.adv.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ClientReqHead
  extends JceStruct
{
  /**
   * String fields start as empty strings, so a default-constructed header still writes every
   * string tag.
   */
  public String androidId = "";
  public String appName = "";
  public int appVersionCode = 0;
  public String appVersionName = "";
  public String deviceKey = "";
  public String imei = "";
  public String imsi = "";
  public String mac = "";
  public String manufacture = "";
  public String mode = "";
  public String romVersion = "";
  public int seq = 0;
  public long timestamp = 0L;
  public String ticketId = "";
  public String userId = "";
  
  public ClientReqHead() {}
  
  /**
   * Parameters follow tag order 0 to 14, not the alphabetical field order above, so callers must
   * pass arguments in that sequence.
   */
  public ClientReqHead(String androidId, String imei, String imsi, String mac, String manufacture, String mode, String userId, String ticketId, String appName, int appVersionCode, String appVersionName, String romVersion, int seq, String deviceKey, long timestamp)
  {
    this.androidId = androidId;
    this.imei = imei;
    this.imsi = imsi;
    this.mac = mac;
    this.manufacture = manufacture;
    this.mode = mode;
    this.userId = userId;
    this.ticketId = ticketId;
    this.appName = appName;
    this.appVersionCode = appVersionCode;
    this.appVersionName = appVersionName;
    this.romVersion = romVersion;
    this.seq = seq;
    this.deviceKey = deviceKey;
    this.timestamp = timestamp;
  }
  
  /**
   * Fields are read in ascending tag order, matching writeTo; numeric reads fall back to the
   * field's current value when their tag is absent.
   */
  public void readFrom(JceInputStream inputStream)
  {
    this.androidId = inputStream.readString(0, false);
    this.imei = inputStream.readString(1, false);
    this.imsi = inputStream.readString(2, false);
    this.mac = inputStream.readString(3, false);
    this.manufacture = inputStream.readString(4, false);
    this.mode = inputStream.readString(5, false);
    this.userId = inputStream.readString(6, false);
    this.ticketId = inputStream.readString(7, false);
    this.appName = inputStream.readString(8, false);
    this.appVersionCode = inputStream.read(this.appVersionCode, 9, false);
    this.appVersionName = inputStream.readString(10, false);
    this.romVersion = inputStream.readString(11, false);
    this.seq = inputStream.read(this.seq, 12, false);
    this.deviceKey = inputStream.readString(13, false);
    this.timestamp = inputStream.read(this.timestamp, 14, false);
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    if (this.androidId != null) {
      outputStream.write(this.androidId, 0);
    }
    if (this.imei != null) {
      outputStream.write(this.imei, 1);
    }
    if (this.imsi != null) {
      outputStream.write(this.imsi, 2);
    }
    if (this.mac != null) {
      outputStream.write(this.mac, 3);
    }
    if (this.manufacture != null) {
      outputStream.write(this.manufacture, 4);
    }
    if (this.mode != null) {
      outputStream.write(this.mode, 5);
    }
    if (this.userId != null) {
      outputStream.write(this.userId, 6);
    }
    if (this.ticketId != null) {
      outputStream.write(this.ticketId, 7);
    }
    if (this.appName != null) {
      outputStream.write(this.appName, 8);
    }
    // The numeric fields at tags 9, 12 and 14 are written even when zero, unlike the null-checked
    // strings.
    outputStream.write(this.appVersionCode, 9);
    if (this.appVersionName != null) {
      outputStream.write(this.appVersionName, 10);
    }
    if (this.romVersion != null) {
      outputStream.write(this.romVersion, 11);
    }
    outputStream.write(this.seq, 12);
    if (this.deviceKey != null) {
      outputStream.write(this.deviceKey, 13);
    }
    outputStream.write(this.timestamp, 14);
  }
}
