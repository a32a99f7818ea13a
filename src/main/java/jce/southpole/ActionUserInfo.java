/*
 * Defines a Jce struct describing the acting user: an app id, an open type, open id and token,
 * plus device and network identifiers. writeTo and readFrom use tags 0 to 7 in field order. The
 * first four fields are treated as mandatory and the last four as optional, so the two methods
 * must stay paired tag for tag.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ActionUserInfo extends JceStruct {
  public String appId = "";
  public int openType = 0;
  public String openId = "";
  public String openToken = "";
  public String imei = "";
  public String imsi = "";
  public String mac = "";
  public String clientIp = "";

  public ActionUserInfo() {
  }

  public ActionUserInfo(String appId,
                        int openType,
                        String openId,
                        String openToken,
                        String imei,
                        String imsi,
                        String mac,
                        String clientIp) {
    this.appId = appId;
    this.openType = openType;
    this.openId = openId;
    this.openToken = openToken;
    this.imei = imei;
    this.imsi = imsi;
    this.mac = mac;
    this.clientIp = clientIp;
  }

  /**
   * Tags 0 to 3 are written with no null check. Tags 4 to 7 are skipped when null, so a reader
   * sees them as absent.
   */
  @Override
  public void writeTo(JceOutputStream _os) {
    _os.write(appId, 0);
    _os.write(openType, 1);
    _os.write(openId, 2);
    _os.write(openToken, 3);
    if (imei != null) {
      _os.write(imei, 4);
    }
    if (imsi != null) {
      _os.write(imsi, 5);
    }
    if (mac != null) {
      _os.write(mac, 6);
    }
    if (clientIp != null) {
      _os.write(clientIp, 7);
    }
  }

  @Override
  public void readFrom(JceInputStream _is) {
    // The first four tags are read as required, matching the unconditional writes. Tags 4 to 7 are
    // read as optional.
    appId = _is.readString(0, true);
    openType = _is.read(openType, 1, true);
    openId = _is.readString(2, true);
    openToken = _is.readString(3, true);
    imei = _is.readString(4, false);
    imsi = _is.readString(5, false);
    mac = _is.readString(6, false);
    clientIp = _is.readString(7, false);
  }
}
