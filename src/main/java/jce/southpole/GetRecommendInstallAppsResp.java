/*
 * Reply struct pairing a status code and a message with a RecommendInstallAppsData payload at tags
 * 0, 1 and 2. All three are optional on read and are written back in the same tag order, with null
 * objects left out.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetRecommendInstallAppsResp
  extends JceStruct
{
  /**
   * Shared by all instances and passed to the stream only as the type template for tag 2.
   */
  static RecommendInstallAppsData cache_data;
  public RecommendInstallAppsData data = null;
  public String errorMsg = "";
  public int ret = 0;
  
  static
  {
    cache_data = new RecommendInstallAppsData();
  }
  
  public GetRecommendInstallAppsResp() {}
  
  public GetRecommendInstallAppsResp(int ret, String errorMsg, RecommendInstallAppsData data)
  {
    this.ret = ret;
    this.errorMsg = errorMsg;
    this.data = data;
  }
  
  public void readFrom(JceInputStream is)
  {
    this.ret = is.read(this.ret, 0, false);
    this.errorMsg = is.readString(1, false);
    this.data = ((RecommendInstallAppsData)is.read(cache_data, 2, false));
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
