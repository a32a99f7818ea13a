/*
 * Reply struct with a status code at tag 0, read as required, an optional message at tag 1 and
 * optional RoleInfos at tag 2. writeTo writes the same layout and omits null object fields.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetRecentRolesRsp
  extends JceStruct
{
  static RoleInfos cache_data;
  public RoleInfos data = null;
  public String errorMsg = "";
  public int ret = 0;
  
  static
  {
    // This static RoleInfos instance serves only as the decoding template for tag 2 and is shared
    // by all instances.
    cache_data = new RoleInfos();
  }
  
  public GetRecentRolesRsp() {}
  
  public GetRecentRolesRsp(int ret, String errorMsg, RoleInfos data)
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
