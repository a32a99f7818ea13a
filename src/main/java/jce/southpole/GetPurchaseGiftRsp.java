/*
 * Holds a reply with a status code, a message, a list of gift entries, a long time value and a
 * banner string, each under a fixed tag from 0 to 4. readFrom decodes the tags in the same order
 * writeTo emits them, and only ret is read as required.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetPurchaseGiftRsp
  extends JceStruct
{
  static ArrayList<GameGiftInfo> cache_data;
  public long activeTime = 0L;
  public String bannerUrl = "";
  public ArrayList<GameGiftInfo> data = null;
  public String errorMsg = "";
  public int ret = 0;
  
  static
  {
    // The single GameGiftInfo in the template list tells the stream which element type to build
    // when it decodes the list under tag 2.
    cache_data = new ArrayList();
    cache_data.add(new GameGiftInfo());
  }
  
  public GetPurchaseGiftRsp() {}
  
  public GetPurchaseGiftRsp(int ret, String errorMsg, ArrayList<GameGiftInfo> data, long activeTime, String bannerUrl)
  {
    this.ret = ret;
    this.errorMsg = errorMsg;
    this.data = data;
    this.activeTime = activeTime;
    this.bannerUrl = bannerUrl;
  }
  
  public void readFrom(JceInputStream is)
  {
    this.ret = is.read(this.ret, 0, true);
    this.errorMsg = is.readString(1, false);
    this.data = ((ArrayList)is.read(cache_data, 2, false));
    this.activeTime = is.read(this.activeTime, 3, false);
    this.bannerUrl = is.readString(4, false);
  }
  
  public void writeTo(JceOutputStream os)
  {
    // Primitives are always written, so a default ret of 0 still appears on the wire; the object
    // fields below are skipped when null.
    os.write(this.ret, 0);
    if (this.errorMsg != null) {
      os.write(this.errorMsg, 1);
    }
    if (this.data != null) {
      os.write(this.data, 2);
    }
    os.write(this.activeTime, 3);
    if (this.bannerUrl != null) {
      os.write(this.bannerUrl, 4);
    }
  }
}
