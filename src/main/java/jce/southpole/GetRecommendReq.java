/*
 * Request body for a paged query: a package name, an int type, a page size and an opaque byte
 * array at tags 0 to 3, all optional on read. writeTo always sends type and pageSize and drops
 * pkgName or contextData when null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetRecommendReq
  extends JceStruct
{
  /**
   * One-element byte array used only to tell the stream that tag 3 holds bytes; the static block
   * below sets its single element.
   */
  static byte[] cache_contextData = new byte[1];
  public byte[] contextData = null;
  public int pageSize = 0;
  public String pkgName = "";
  public int type = 0;
  
  static
  {
    cache_contextData[0] = 0;
  }
  
  public GetRecommendReq() {}
  
  public GetRecommendReq(String pkgName, int type, int pageSize, byte[] contextData)
  {
    this.pkgName = pkgName;
    this.type = type;
    this.pageSize = pageSize;
    this.contextData = contextData;
  }
  
  public void readFrom(JceInputStream is)
  {
    this.pkgName = is.readString(0, false);
    this.type = is.read(this.type, 1, false);
    this.pageSize = is.read(this.pageSize, 2, false);
    this.contextData = is.read(cache_contextData, 3, false);
  }
  
  public void writeTo(JceOutputStream os)
  {
    if (this.pkgName != null) {
      os.write(this.pkgName, 0);
    }
    os.write(this.type, 1);
    os.write(this.pageSize, 2);
    if (this.contextData != null) {
      os.write(this.contextData, 3);
    }
  }
}
