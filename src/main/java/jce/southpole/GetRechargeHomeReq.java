/*
 * Request body with one optional string at tag 0. writeTo leaves the tag out entirely when the
 * field is null, and readFrom reads it as not required.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetRechargeHomeReq
  extends JceStruct
{
  public String context = "";
  
  public GetRechargeHomeReq() {}
  
  public GetRechargeHomeReq(String context)
  {
    this.context = context;
  }
  
  public void readFrom(JceInputStream is)
  {
    this.context = is.readString(0, false);
  }
  
  public void writeTo(JceOutputStream os)
  {
    if (this.context != null) {
      os.write(this.context, 0);
    }
  }
}
