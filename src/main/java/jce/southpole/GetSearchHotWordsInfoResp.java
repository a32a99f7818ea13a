/*
 * Reply struct for tags 0 to 2: a status code, a message and a SearchHotWordsInfo payload, all
 * optional on read. writeTo follows the same order and leaves out null object fields.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetSearchHotWordsInfoResp
  extends JceStruct
{
  /**
   * Static template shared across instances and used only to tell the stream the type at tag 2.
   */
  static SearchHotWordsInfo cache_data;
  public SearchHotWordsInfo data = null;
  public String errorMsg = "";
  public int ret = 0;
  
  static
  {
    cache_data = new SearchHotWordsInfo();
  }
  
  public GetSearchHotWordsInfoResp() {}
  
  public GetSearchHotWordsInfoResp(int ret, String errorMsg, SearchHotWordsInfo data)
  {
    this.ret = ret;
    this.errorMsg = errorMsg;
    this.data = data;
  }
  
  public void readFrom(JceInputStream is)
  {
    this.ret = is.read(this.ret, 0, false);
    this.errorMsg = is.readString(1, false);
    this.data = ((SearchHotWordsInfo)is.read(cache_data, 2, false));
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
