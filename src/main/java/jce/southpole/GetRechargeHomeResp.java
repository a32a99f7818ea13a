/*
 * Reply struct with a status code at tag 0, a message at tag 1 and a RechargeHomeInfo at tag 2.
 * All three are read as optional, so a stream that lacks tag 0 is still accepted.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetRechargeHomeResp
  extends JceStruct
{
  static RechargeHomeInfo cache_data;
  public RechargeHomeInfo data = null;
  public String errorMsg = "";
  public int ret = 0;
  
  static
  {
    cache_data = new RechargeHomeInfo();
  }
  
  public GetRechargeHomeResp() {}
  
  public GetRechargeHomeResp(int ret, String errorMsg, RechargeHomeInfo data)
  {
    this.ret = ret;
    this.errorMsg = errorMsg;
    this.data = data;
  }
  
  public void readFrom(JceInputStream is)
  {
    // The current ret is passed as the default, so if tag 0 is absent, ret keeps the value it held
    // before the call, which is 0 on a fresh object.
    this.ret = is.read(this.ret, 0, false);
    this.errorMsg = is.readString(1, false);
    this.data = ((RechargeHomeInfo)is.read(cache_data, 2, false));
  }
  
  public void writeTo(JceOutputStream os)
  {
    os.write(this.ret, 0);
    if (this.errorMsg != null) {
      os.write(this.errorMsg, 1);
    }
    if (this.data != null) {
      os.write(this.data, 2);
    }
  }
}
