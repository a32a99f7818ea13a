/*
 * Turns the JSON stored under the "palette" key of an extension map into a Palette object through
 * the shared Gson instance. It returns null when the key is absent or parsing throws.
 */
package com.tencent.southpole.common.utils;

import com.tencent.southpole.common.model.vo.Palette;
import com.tencent.southpole.common.utils.log.Log;

import java.util.Map;

/** 数据格式转换 */
public class DataConvertUtils {

  public static final String TAG = "DataConvertUtils";

  public static Palette getPaletteInfo(Map<String, String> ext) {
    if (ext.containsKey("palette")) {
      String paletteStr = ext.get("palette");
      return getPaletteInfo(paletteStr);
    }
    return null;
  }

  public static Palette getPaletteInfo(String str) {
    try {
      return GsonUtils.INSTANCE.getSpGson().fromJson(str, Palette.class);
    } catch (Exception e) {
      Log.e(TAG, "getPaletteInfo error:" + e);
    }
    return null;
  }
}
