/*
 * Defines a Jce response envelope with an int status at tag 0, an optional message string at tag 1
 * and an optional nested AccountBindData at tag 2. readFrom decodes the same tags in the same
 * order and requires only the status.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AccountReadResp extends JceStruct {
  public int ret = 0;
  public String errorMsg = "";
  public AccountBindData data = null;

  public AccountReadResp() {
  }

  public AccountReadResp(int ret,
                         String errorMsg,
                         AccountBindData data) {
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
   * This static prototype is passed to read so the stream knows which struct type to build for tag
   * 2. All instances share it.
   */
  static AccountBindData cache_data = new AccountBindData();
  @Override
  public void readFrom(JceInputStream _is) {
    // The current ret is passed in as the value to use if the tag is missing. Because the read is
    // marked required, the status must be present.
    ret = _is.read(ret, 0, true);
    errorMsg = _is.readString(1, false);
    data = (AccountBindData) _is.read(cache_data, 2, false);
  }
}
