/*
 * Defines a Jce response envelope with an int status at tag 0, an optional error message at tag 1
 * and an optional nested ActivateGPass at tag 2. readFrom mirrors writeTo's tags and requires only
 * the status.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ActivateGPassRsp extends JceStruct {
  public int ret = 0;
  public String errorMsg = "";
  public ActivateGPass data = null;

  public ActivateGPassRsp() {
  }

  public ActivateGPassRsp(int ret,
                          String errorMsg,
                          ActivateGPass data) {
    this.ret = ret;
    this.errorMsg = errorMsg;
    this.data = data;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    _os.write(ret, 0);
    if (errorMsg != null) {
      _os.write(errorMsg, 1);
    }
    if (data != null) {
      _os.write(data, 2);
    }
  }

  /**
   * This shared static prototype lets read decode tag 2 as an ActivateGPass. All instances reuse
   * it.
   */
  static ActivateGPass cache_data = new ActivateGPass();
  @Override
  public void readFrom(JceInputStream _is) {
    ret = _is.read(ret, 0, true);
    errorMsg = _is.readString(1, false);
    data = (ActivateGPass) _is.read(cache_data, 2, false);
  }
}
