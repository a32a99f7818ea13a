/*
 * Request body holding a single int type at tag 0. writeTo always emits it, and when the tag is
 * absent readFrom leaves the current value in place.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetSearchBoxHotWordsReq
  extends JceStruct
{
  public int type = 0;
  
  public GetSearchBoxHotWordsReq() {}
  
  public GetSearchBoxHotWordsReq(int type)
  {
    this.type = type;
  }
  
  public void readFrom(JceInputStream is)
  {
    this.type = is.read(this.type, 0, false);
  }
  
  public void writeTo(JceOutputStream os)
  {
    os.write(this.type, 0);
  }
}
