/*
 * Describes one ad position's resource configuration. It holds the position id, a display window
 * from startTime to endTime, show and interaction settings, a list of promotion resources and an
 * optional extra block. readFrom and writeTo walk the fields in tag order 0 to 19 and use the same
 * tag for each field in both methods. The nested list and the extra struct are decoded with the
 * static cache instances as type templates, so records nest as a list of PromotionResData plus one
 * AdPosResDataExtra.
 */
package jce.adv.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdResData
  extends JceStruct
{
  public static ArrayList<PromotionResData> cache_promResDatas;
  public static AdPosResDataExtra cache_extra = new AdPosResDataExtra();
  public int adConfigPageId = 0;
  public int adPosId = 0;
  public int adPosName = 0;
  public int browserRule = 0;
  public int clickConfig = 0;
  public int closeConfig = 0;
  public int effectStyle = 0;
  public long endTime = 0L;
  public AdPosResDataExtra extra = null;
  public int installConfig = 0;
  public int isCircle = 0;
  public ArrayList<PromotionResData> promResDatas = null;
  /**
   * Starts as an empty string rather than null, so writeTo emits tag 13 even for a
   * default-constructed record.
   */
  public String resourcesId = "";
  public int showConfig = 0;
  public int showOrder = 0;
  public int showRate = 0;
  public int skipConfig = 0;
  public long startTime = 0L;
  public int startConfig = 0;
  public int ver = 0;
  
  /**
   * Fills the promotion list template with one element so the stream reader knows which element
   * type to decode at tag 6; the template is shared by all instances.
   */
  static
  {
    cache_promResDatas = new ArrayList();
    cache_promResDatas.add(new PromotionResData());
  }
  
  public AdResData() {}
  
  /**
   * Stores each argument as given; the list and extra references are assigned directly, not
   * copied.
   */
  public AdResData(int adPosId, long startTime, long endTime, int showOrder, int showRate, int isCircle, ArrayList<PromotionResData> promResDatas, int ver, int showConfig, int clickConfig, int skipConfig, int installConfig, int browserRule, String resourcesId, int closeConfig, int effectStyle, int startConfig, int adPosName, int adConfigPageId, AdPosResDataExtra extra)
  {
    this.adPosId = adPosId;
    this.startTime = startTime;
    this.endTime = endTime;
    this.showOrder = showOrder;
    this.showRate = showRate;
    this.isCircle = isCircle;
    this.promResDatas = promResDatas;
    this.ver = ver;
    this.showConfig = showConfig;
    this.clickConfig = clickConfig;
    this.skipConfig = skipConfig;
    this.installConfig = installConfig;
    this.browserRule = browserRule;
    this.resourcesId = resourcesId;
    this.closeConfig = closeConfig;
    this.effectStyle = effectStyle;
    this.startConfig = startConfig;
    this.adPosName = adPosName;
    this.adConfigPageId = adConfigPageId;
    this.extra = extra;
  }
  
  /**
   * Primitive reads pass the current field as the fallback for a missing tag. The list at tag 6,
   * the string at 13 and the struct at 19 take no such fallback, so their values come wholly from
   * the stream reader.
   */
  public void readFrom(JceInputStream inputStream)
  {
    this.adPosId = inputStream.read(this.adPosId, 0, false);
    this.startTime = inputStream.read(this.startTime, 1, false);
    this.endTime = inputStream.read(this.endTime, 2, false);
    this.showOrder = inputStream.read(this.showOrder, 3, false);
    this.showRate = inputStream.read(this.showRate, 4, false);
    this.isCircle = inputStream.read(this.isCircle, 5, false);
    this.promResDatas = ((ArrayList)inputStream.read(cache_promResDatas, 6, false));
    this.ver = inputStream.read(this.ver, 7, false);
    this.showConfig = inputStream.read(this.showConfig, 8, false);
    this.clickConfig = inputStream.read(this.clickConfig, 9, false);
    this.skipConfig = inputStream.read(this.skipConfig, 10, false);
    this.installConfig = inputStream.read(this.installConfig, 11, false);
    this.browserRule = inputStream.read(this.browserRule, 12, false);
    this.resourcesId = inputStream.readString(13, false);
    this.closeConfig = inputStream.read(this.closeConfig, 14, false);
    this.effectStyle = inputStream.read(this.effectStyle, 15, false);
    this.startConfig = inputStream.read(this.startConfig, 16, false);
    this.adPosName = inputStream.read(this.adPosName, 17, false);
    this.adConfigPageId = inputStream.read(this.adConfigPageId, 18, false);
    this.extra = ((AdPosResDataExtra)inputStream.read(cache_extra, 19, false));
  }
  
  /**
   * Primitive fields are always written. Only promResDatas, resourcesId and extra are skipped when
   * null, so a reader then finds tags 6, 13 or 19 absent.
   */
  public void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.adPosId, 0);
    outputStream.write(this.startTime, 1);
    outputStream.write(this.endTime, 2);
    outputStream.write(this.showOrder, 3);
    outputStream.write(this.showRate, 4);
    outputStream.write(this.isCircle, 5);
    if (this.promResDatas != null) {
      outputStream.write(this.promResDatas, 6);
    }
    outputStream.write(this.ver, 7);
    outputStream.write(this.showConfig, 8);
    outputStream.write(this.clickConfig, 9);
    outputStream.write(this.skipConfig, 10);
    outputStream.write(this.installConfig, 11);
    outputStream.write(this.browserRule, 12);
    if (this.resourcesId != null) {
      outputStream.write(this.resourcesId, 13);
    }
    outputStream.write(this.closeConfig, 14);
    outputStream.write(this.effectStyle, 15);
    outputStream.write(this.startConfig, 16);
    outputStream.write(this.adPosName, 17);
    outputStream.write(this.adConfigPageId, 18);
    if (this.extra != null) {
      outputStream.write(this.extra, 19);
    }
  }
}
