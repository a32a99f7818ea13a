/*
 * Response to an ad data request, holding a return code, an error message and an AdData payload
 * under tags 0 to 2. The payload is decoded through the shared cache_data template. It is written
 * only when non-null, so a response built with null data omits tag 2.
 */
package jce.adv.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAdDataResp
  extends JceStruct
{
  public static AdData cache_data = new AdData();
  public AdData data = null;
  public String errorMsg = "";
  public int ret = 0;
  
  public GetAdDataResp() {}
  
  public GetAdDataResp(int ret, String errorMsg, AdData data)
  {
    this.ret = ret;
    this.errorMsg = errorMsg;
    this.data = data;
  }
  
  public void readFrom(JceInputStream inputStream)
  {
    this.ret = inputStream.read(this.ret, 0, false);
    this.errorMsg = inputStream.readString(1, false);
    this.data = ((AdData)inputStream.read(cache_data, 2, false));
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.ret, 0);
    if (this.errorMsg != null) {
      outputStream.write(this.errorMsg, 1);
    }
    if (this.data != null) {
      outputStream.write(this.data, 2);
    }
  }
}
