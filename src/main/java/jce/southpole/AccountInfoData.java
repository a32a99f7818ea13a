/*
 * Defines a Jce-serializable struct with one string field at tag 0. writeTo emits the field only
 * when it is non-null, and readFrom reads the same tag back as optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AccountInfoData extends JceStruct {
  public String sEmpty = "";

  public AccountInfoData() {
  }

  public AccountInfoData(String sEmpty) {
    this.sEmpty = sEmpty;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    if (sEmpty != null) {
      _os.write(sEmpty, 0);
    }
  }

  @Override
  public void readFrom(JceInputStream _is) {
    sEmpty = _is.readString(0, false);
  }
}
