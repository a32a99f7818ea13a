/*
 * Wraps the list of per-position ad resource records carried in an ad data response. writeTo emits
 * the list under JCE tag 0 only when it is non-null, and readFrom reads it back from the same tag.
 */
package jce.adv.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdData
  extends JceStruct
{
  public static ArrayList<AdResData> cache_adResDatas = new ArrayList();
  public ArrayList<AdResData> adResDatas = null;
  
  /**
   * Seeds the shared template with one element so the reader decodes tag 0 as a list of AdResData.
   */
  static
  {
    cache_adResDatas.add(new AdResData());
  }
  
  public AdData() {}
  
  public AdData(ArrayList<AdResData> adResDatas)
  {
    this.adResDatas = adResDatas;
  }
  
  public void readFrom(JceInputStream inputStream)
  {
    this.adResDatas = ((ArrayList)inputStream.read(cache_adResDatas, 0, false));
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    if (this.adResDatas != null) {
      outputStream.write(this.adResDatas, 0);
    }
  }
}
