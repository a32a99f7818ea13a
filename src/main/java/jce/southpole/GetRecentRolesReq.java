/*
 * Request body carrying a game id, a partition id and optional user info under tags 0 to 2. gid is
 * the only tag decoded as required, and writeTo emits the same tags in the same order.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetRecentRolesReq
  extends JceStruct
{
  /**
   * Type template shared by all instances and handed to the stream so that tag 2 decodes as
   * UserReqInfo.
   */
  static UserReqInfo cache_usrInfo = new UserReqInfo();
  public int gid = 0;
  public int partitionId = 0;
  public UserReqInfo usrInfo = null;
  
  public GetRecentRolesReq() {}
  
  public GetRecentRolesReq(int gid, int partitionId, UserReqInfo usrInfo)
  {
    this.gid = gid;
    this.partitionId = partitionId;
    this.usrInfo = usrInfo;
  }
  
  public void readFrom(JceInputStream is)
  {
    this.gid = is.read(this.gid, 0, true);
    this.partitionId = is.read(this.partitionId, 1, false);
    this.usrInfo = ((UserReqInfo)is.read(cache_usrInfo, 2, false));
  }
  
  public void writeTo(JceOutputStream os)
  {
    os.write(this.gid, 0);
    os.write(this.partitionId, 1);
    if (this.usrInfo != null) {
      os.write(this.usrInfo, 2);
    }
  }
}
