/*
 * Reply struct with a status code, a message and SearchData at tags 0, 1 and 2. All three are
 * optional on read and are written in tag order, with null objects skipped.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetSearchInfoResp
  extends JceStruct
{
  /**
   * Shared SearchData template handed to the stream so that tag 2 decodes as SearchData.
   */
  static SearchData cache_data;
  public SearchData data = null;
  public String errorMsg = "";
  public int ret = 0;
  
  static
  {
    cache_data = new SearchData();
  }
  
  public GetSearchInfoResp() {}
  
  public GetSearchInfoResp(int ret, String errorMsg, SearchData data)
  {
    this.ret = ret;
    this.errorMsg = errorMsg;
    this.data = data;
  }
  
  public void readFrom(JceInputStream is)
  {
    this.ret = is.read(this.ret, 0, false);
    this.errorMsg = is.readString(1, false);
    this.data = ((SearchData)is.read(cache_data, 2, false));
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
