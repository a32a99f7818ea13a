/*
 * Request body with one int at tag 0 that is always written and optional when read, so even a
 * default instance serializes to one field.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetReportCategoryReq
  extends JceStruct
{
  public int empty = 0;
  
  public GetReportCategoryReq() {}
  
  public GetReportCategoryReq(int empty)
  {
    this.empty = empty;
  }
  
  public void readFrom(JceInputStream is)
  {
    this.empty = is.read(this.empty, 0, false);
  }
  
  public void writeTo(JceOutputStream os)
  {
    os.write(this.empty, 0);
  }
}
