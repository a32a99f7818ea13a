/*
 * Request body for a keyword search page: a keyword string at tag 0, an opaque byte array at tag 1
 * and a page size at tag 2, all optional on read. The byte array sits at tag 1 here but at tag 3
 * in GetRecommendReq, so the two layouts cannot be swapped.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetSearchInfoReq
  extends JceStruct
{
  /**
   * One-element byte array passed only so that the stream decodes tag 1 as bytes.
   */
  static byte[] cache_contextData = new byte[1];
  public byte[] contextData = null;
  public String keyWord = "";
  public int pageSize = 0;
  
  static
  {
    cache_contextData[0] = 0;
  }
  
  public GetSearchInfoReq() {}
  
  public GetSearchInfoReq(String keyWord, byte[] contextData, int pageSize)
  {
    this.keyWord = keyWord;
    this.contextData = contextData;
    this.pageSize = pageSize;
  }
  
  public void readFrom(JceInputStream is)
  {
    this.keyWord = is.readString(0, false);
    this.contextData = is.read(cache_contextData, 1, false);
    this.pageSize = is.read(this.pageSize, 2, false);
  }
  
  public void writeTo(JceOutputStream os)
  {
    if (this.keyWord != null) {
      os.write(this.keyWord, 0);
    }
    if (this.contextData != null) {
      os.write(this.contextData, 1);
    }
    os.write(this.pageSize, 2);
  }
}
