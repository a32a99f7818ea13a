/*
 * Defines a Jce request struct that carries one string at tag 0. writeTo leaves that tag out when
 * the field is null, and readFrom reads it back as optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AccountReadReq extends JceStruct {
  public String sImei = "";

  public AccountReadReq() {
  }

  public AccountReadReq(String sImei) {
    this.sImei = sImei;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    if (sImei != null) {
      _os.write(sImei, 0);
    }
  }

  @Override
  public void readFrom(JceInputStream _is) {
    sImei = _is.readString(0, false);
  }
}
