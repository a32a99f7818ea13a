/*
 * Defines a Jce struct describing one ad position's settings: ids, a start and end time, display
 * and interaction config ints, a list of PromotionResData and a resource id string, at tags 0 to
 * 14 in field order. writeTo always emits the numeric fields. It skips the list and the string
 * only when they are null. readFrom treats every tag as optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdResData extends JceStruct {
  /**
   * This one-element sample list tells the decoder that tag 6 holds PromotionResData elements.
   */
  static ArrayList<PromotionResData> cache_promResDatas = new ArrayList<PromotionResData>();
  static {
    PromotionResData data = new PromotionResData();
    cache_promResDatas.add(data);
  }

  public int adPosId = 0;
  public long startTime = 0L;
  public long endTime = 0L;
  public int showOrder = 0;
  public int showRate = 0;
  public int isCircle = 0;
  public ArrayList<PromotionResData> promResDatas = null;
  public int ver = 0;
  public int showConfig = 0;
  public int clickConfig = 0;
  public int skipConfig = 0;
  public int installConfig = 0;
  public int browserRule = 0;
  public String resourcesId = "";
  public int closeConfig = 0;

  public AdResData() {
  }

  public AdResData(int adPosId,
                   long startTime,
                   long endTime,
                   int showOrder,
                   int showRate,
                   int isCircle,
                   ArrayList<PromotionResData> promResDatas,
                   int ver,
                   int showConfig,
                   int clickConfig,
                   int skipConfig,
                   int installConfig,
                   int browserRule,
                   String resourcesId,
                   int closeConfig) {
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
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    // Every int and long field is written unconditionally, so tags 0 to 5 and 7 to 12 plus 14 are
    // always present. Only tag 6 (the list) and tag 13 (the string) can be missing.
    _os.write(adPosId, 0);
    // startTime and endTime go out as long values at tags 1 and 2, so they keep their full 64-bit
    // range.
    _os.write(startTime, 1);
    _os.write(endTime, 2);
    _os.write(showOrder, 3);
    _os.write(showRate, 4);
    _os.write(isCircle, 5);
    if (promResDatas != null) {
      _os.write(promResDatas, 6);
    }
    _os.write(ver, 7);
    _os.write(showConfig, 8);
    _os.write(clickConfig, 9);
    _os.write(skipConfig, 10);
    _os.write(installConfig, 11);
    _os.write(browserRule, 12);
    if (resourcesId != null) {
      _os.write(resourcesId, 13);
    }
    _os.write(closeConfig, 14);
  }

  @Override
  public void readFrom(JceInputStream _is) {
    // Each primitive read passes the field's current value as its default, so a tag missing from
    // the stream leaves that field unchanged. For example, with tag 4 absent, a freshly built
    // instance keeps showRate at 0.
    adPosId = _is.read(adPosId, 0, false);
    startTime = _is.read(startTime, 1, false);
    endTime = _is.read(endTime, 2, false);
    showOrder = _is.read(showOrder, 3, false);
    showRate = _is.read(showRate, 4, false);
    isCircle = _is.read(isCircle, 5, false);
    // The list read depends on the static sample to pick the element type. The cast assumes the
    // stream holds PromotionResData entries at tag 6.
    promResDatas = (ArrayList<PromotionResData>) _is.read(cache_promResDatas, 6, false);
    ver = _is.read(ver, 7, false);
    showConfig = _is.read(showConfig, 8, false);
    clickConfig = _is.read(clickConfig, 9, false);
    skipConfig = _is.read(skipConfig, 10, false);
    installConfig = _is.read(installConfig, 11, false);
    browserRule = _is.read(browserRule, 12, false);
    // resourcesId is read as optional to match the writer, which omits tag 13 when the field is
    // null.
    resourcesId = _is.readString(13, false);
    closeConfig = _is.read(closeConfig, 14, false);
  }
}
