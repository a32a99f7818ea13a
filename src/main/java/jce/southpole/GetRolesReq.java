/*
 * Request body for a role lookup: a game id and a partition id at tags 0 and 1, both read as
 * required, then an optional package string, a source int and user info at tags 2 to 4. writeTo
 * emits all five tags in that order and skips pkg or usrInfo only when null. The tag numbers form
 * the wire layout, so readFrom and writeTo must change together.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetRolesReq
  extends JceStruct
{
  /**
   * Template shared by all instances so that the stream decodes tag 4 as UserReqInfo.
   */
  static UserReqInfo cache_usrInfo = new UserReqInfo();
  public int gid = 0;
  public int partitionId = 0;
  public String pkg = "";
  public int source = 0;
  public UserReqInfo usrInfo = null;
  
  public GetRolesReq() {}
  
  public GetRolesReq(int gid, int partitionId, String pkg, int source, UserReqInfo usrInfo)
  {
    this.gid = gid;
    this.partitionId = partitionId;
    this.pkg = pkg;
    this.source = source;
    this.usrInfo = usrInfo;
  }
  
  public void readFrom(JceInputStream is)
  {
    this.gid = is.read(this.gid, 0, true);
    this.partitionId = is.read(this.partitionId, 1, true);
    this.pkg = is.readString(2, false);
    this.source = is.read(this.source, 3, false);
    this.usrInfo = ((UserReqInfo)is.read(cache_usrInfo, 4, false));
  }
  
  public void writeTo(JceOutputStream os)
  {
    os.write(this.gid, 0);
    os.write(this.partitionId, 1);
    if (this.pkg != null) {
      os.write(this.pkg, 2);
    }
    os.write(this.source, 3);
    if (this.usrInfo != null) {
      os.write(this.usrInfo, 4);
    }
  }
}
