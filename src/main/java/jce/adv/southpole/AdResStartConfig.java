/*
 * Pairs an interval with a maximum show count for one start type; AdPosResDataExtra holds one for
 * cold starts and one for hot starts. Both ints are always written under tags 0 and 1, which
 * readFrom reads back.
 */
package jce.adv.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdResStartConfig
  extends JceStruct
{
  public int interval = 0;
  public int maxShowTimes = 0;
  
  public AdResStartConfig() {}
  
  public AdResStartConfig(int interval, int maxShowTimes)
  {
    this.interval = interval;
    this.maxShowTimes = maxShowTimes;
  }
  
  public void readFrom(JceInputStream inputStream)
  {
    this.interval = inputStream.read(this.interval, 0, false);
    this.maxShowTimes = inputStream.read(this.maxShowTimes, 1, false);
  }
  
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.interval, 0);
    outputStream.write(this.maxShowTimes, 1);
  }
}
