/*
 * Extra per-position settings nested inside an ad resource record: separate start configs for cold
 * and hot starts, plus two weights and a show limit. readFrom and writeTo share tags 0 to 4, so a
 * field's tag must match in both methods. The two config structs are written only when non-null,
 * while the three ints are always written.
 */
package jce.adv.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdPosResDataExtra
  extends JceStruct
{
  /**
   * Shared static instances passed to the stream reader as templates for decoding the nested start
   * configs; they are not per-object state.
   */
  public static AdResStartConfig cache_coldStartConfig = new AdResStartConfig();
  public static AdResStartConfig cache_hotStartConfig = new AdResStartConfig();
  public int amsMaxShowNum = 0;
  public int amsWeight = 0;
  public AdResStartConfig coldStartConfig = null;
  public AdResStartConfig hotStartConfig = null;
  public int ownWeight = 0;
  
  public AdPosResDataExtra() {}
  
  public AdPosResDataExtra(AdResStartConfig coldStartConfig, AdResStartConfig hotStartConfig, int ownWeight, int amsWeight, int amsMaxShowNum)
  {
    this.coldStartConfig = coldStartConfig;
    this.hotStartConfig = hotStartConfig;
    this.ownWeight = ownWeight;
    this.amsWeight = amsWeight;
    this.amsMaxShowNum = amsMaxShowNum;
  }
  
  public void readFrom(JceInputStream inputStream)
  {
    this.coldStartConfig = ((AdResStartConfig)inputStream.read(cache_coldStartConfig, 0, false));
    this.hotStartConfig = ((AdResStartConfig)inputStream.read(cache_hotStartConfig, 1, false));
    // Each int read passes the field's current value as the fallback for a missing tag, so on a
    // fresh object an absent tag leaves 0.
    this.ownWeight = inputStream.read(this.ownWeight, 2, false);
    this.amsWeight = inputStream.read(this.amsWeight, 3, false);
    this.amsMaxShowNum = inputStream.read(this.amsMaxShowNum, 4, false);
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    if (this.coldStartConfig != null) {
      outputStream.write(this.coldStartConfig, 0);
    }
    if (this.hotStartConfig != null) {
      outputStream.write(this.hotStartConfig, 1);
    }
    outputStream.write(this.ownWeight, 2);
    outputStream.write(this.amsWeight, 3);
    outputStream.write(this.amsMaxShowNum, 4);
  }
}
