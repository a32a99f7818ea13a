/*
 * Reply struct with a status code, a message and a RecommendData payload under tags 0, 1 and 2,
 * all optional when decoding. writeTo keeps the same order and skips null objects.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetRecommendResp
  extends JceStruct
{
  /**
   * Static template shared by every instance and passed to the stream so that tag 2 decodes as
   * RecommendData.
   */
  static RecommendData cache_data;
  public RecommendData data = null;
  public String errorMsg = "";
  public int ret = 0;
  
  static
  {
    cache_data = new RecommendData();
  }
  
  public GetRecommendResp() {}
  
  public GetRecommendResp(int ret, String errorMsg, RecommendData data)
  {
    this.ret = ret;
    this.errorMsg = errorMsg;
    this.data = data;
  }
  
  public void readFrom(JceInputStream is)
  {
    this.ret = is.read(this.ret, 0, false);
    this.errorMsg = is.readString(1, false);
    this.data = ((RecommendData)is.read(cache_data, 2, false));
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
