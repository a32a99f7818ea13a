/*
 * Defines a Jce struct for an AMS request body: seven strings and one long timestamp at tags 0 to
 * 7 in field order. writeTo skips any null string but always writes the timestamp. readFrom reads
 * every tag as optional, so the two sides stay compatible when fields are left unset.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AmsBodyInfo extends JceStruct {
  public String cmd = "";
  public String acct_type = "";
  public String appid = "";
  public String openid = "";
  public String business = "";
  public long timestamp = 0L;
  public String req = "";
  /**
   * device starts as "and" rather than empty, so a default-built instance writes that value at tag
   * 7 unless it is replaced or set to null.
   */
  public String device = "and";

  public AmsBodyInfo() {
  }

  public AmsBodyInfo(String cmd,
                     String acct_type,
                     String appid,
                     String openid,
                     String business,
                     long timestamp,
                     String req,
                     String device) {
    this.cmd = cmd;
    this.acct_type = acct_type;
    this.appid = appid;
    this.openid = openid;
    this.business = business;
    this.timestamp = timestamp;
    this.req = req;
    this.device = device;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    if (cmd != null) {
      _os.write(cmd, 0);
    }
    if (acct_type != null) {
      _os.write(acct_type, 1);
    }
    if (appid != null) {
      _os.write(appid, 2);
    }
    if (openid != null) {
      _os.write(openid, 3);
    }
    if (business != null) {
      _os.write(business, 4);
    }
    // Being a primitive, timestamp is always written at tag 5. A default instance sends 0.
    _os.write(timestamp, 5);
    if (req != null) {
      _os.write(req, 6);
    }
    if (device != null) {
      _os.write(device, 7);
    }
  }

  @Override
  public void readFrom(JceInputStream _is) {
    cmd = _is.readString(0, false);
    acct_type = _is.readString(1, false);
    appid = _is.readString(2, false);
    openid = _is.readString(3, false);
    business = _is.readString(4, false);
    // The current timestamp is passed as the fallback, so a stream without tag 5 leaves the
    // field's existing value in place.
    timestamp = _is.read(timestamp, 5, false);
    req = _is.readString(6, false);
    // readString(7, false) replaces the "and" default with whatever the stream yields for tag 7.
    device = _is.readString(7, false);
  }
}
