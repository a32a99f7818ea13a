/*
 * Wraps one user-info struct as a request body under tag 0. readFrom treats the tag as optional,
 * and writeTo leaves it out when usrInfo is null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetPurchaseGiftReq
  extends JceStruct
{
  /**
   * Shared by every instance and passed to the stream only as a template, so tag 0 is decoded as a
   * UserReqInfo.
   */
  static UserReqInfo cache_usrInfo = new UserReqInfo();
  public UserReqInfo usrInfo = null;
  
  public GetPurchaseGiftReq() {}
  
  public GetPurchaseGiftReq(UserReqInfo usrInfo)
  {
    this.usrInfo = usrInfo;
  }
  
  public void readFrom(JceInputStream is)
  {
    this.usrInfo = ((UserReqInfo)is.read(cache_usrInfo, 0, false));
  }
  
  public void writeTo(JceOutputStream os)
  {
    if (this.usrInfo != null) {
      os.write(this.usrInfo, 0);
    }
  }
}
