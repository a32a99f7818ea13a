/*
 * Defines a Jce struct wrapping one optional list of AdResData at tag 0. The list is written only
 * when non-null and decoded using a static one-element sample list.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdData extends JceStruct {
  /**
   * The single default AdResData in this sample tells the decoder the element type of the tag 0
   * list.
   */
  static ArrayList<AdResData> cache_adResDatas = new ArrayList<AdResData>();
  static {
    AdResData data = new AdResData();
    cache_adResDatas.add(data);
  }

  public ArrayList<AdResData> adResDatas = null;

  public AdData() {
  }

  public AdData(ArrayList<AdResData> adResDatas) {
    this.adResDatas = adResDatas;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    if (adResDatas != null) {
      _os.write(adResDatas, 0);
    }
  }

  @Override
  public void readFrom(JceInputStream _is) {
    adResDatas = (ArrayList<AdResData>) _is.read(cache_adResDatas, 0, false);
  }
}
