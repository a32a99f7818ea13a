/*
 * Reply struct with a status code at tag 0, a message at tag 1 and ReportCategoryData at tag 2,
 * none of them required on read. writeTo emits them in tag order and omits whichever object fields
 * are null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetReportCategoryResp
  extends JceStruct
{
  /**
   * Type template for tag 2, shared across instances and handed to the stream only during
   * readFrom.
   */
  static ReportCategoryData cache_data;
  public ReportCategoryData data = null;
  public String errorMsg = "";
  public int ret = 0;
  
  static
  {
    cache_data = new ReportCategoryData();
  }
  
  public GetReportCategoryResp() {}
  
  public GetReportCategoryResp(int ret, String errorMsg, ReportCategoryData data)
  {
    this.ret = ret;
    this.errorMsg = errorMsg;
    this.data = data;
  }
  
  public void readFrom(JceInputStream is)
  {
    this.ret = is.read(this.ret, 0, false);
    this.errorMsg = is.readString(1, false);
    this.data = ((ReportCategoryData)is.read(cache_data, 2, false));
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
