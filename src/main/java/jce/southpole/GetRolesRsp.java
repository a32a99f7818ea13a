/*
 * Reply struct with the same layout as GetRecentRolesRsp: a required status code at tag 0, an
 * optional message at tag 1 and optional RoleInfos at tag 2, written in that order with null
 * objects skipped.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetRolesRsp
  extends JceStruct
{
  /**
   * Static RoleInfos used only as the decoding template for tag 2.
   */
  static RoleInfos cache_data;
  public RoleInfos data = null;
  public String errorMsg = "";
  public int ret = 0;
  
  static
  {
    cache_data = new RoleInfos();
  }
  
  public GetRolesRsp() {}
  
  public GetRolesRsp(int ret, String errorMsg, RoleInfos data)
  {
    this.ret = ret;
    this.errorMsg = errorMsg;
    this.data = data;
  }
  
  public void readFrom(JceInputStream is)
  {
    this.ret = is.read(this.ret, 0, true);
    this.errorMsg = is.readString(1, false);
    this.data = ((RoleInfos)is.read(cache_data, 2, false));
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
