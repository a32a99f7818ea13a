/*
 * Turns logo boxes given in video coordinates into on-screen placements, parses logo descriptions
 * from JSON, and draws the logos either onto a Canvas or as child views of a ViewGroup. A typical
 * path: getCurrentLogoInfo picks the logo list for the current video size from a map keyed by
 * definition. calculateStaticLogo or calculateDynamicsLogo then scales each box into view space as
 * LogoUIInfo, and drawCanvas or drawImageView consumes those results. parsejson reads a single
 * object holding scenes, while parseJson reads an array of scene groups. Every method is static,
 * and no state is kept between calls.
 */
package com.tencent.qqlive.tvkplayer.logo.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.vinfo.TVKLogoInfo;
import com.tencent.qqlive.tvkplayer.logo.config.TVKLogoCommonDefine.DynamicLogoInfo;
import com.tencent.qqlive.tvkplayer.logo.config.TVKLogoCommonDefine.DynamicsLogo;
import com.tencent.qqlive.tvkplayer.logo.config.TVKLogoCommonDefine.LogoInfoWithDefn;
import com.tencent.qqlive.tvkplayer.logo.config.TVKLogoCommonDefine.LogoShowInfo;
import com.tencent.qqlive.tvkplayer.logo.config.TVKLogoCommonDefine.LogoUIInfo;
import com.tencent.qqlive.tvkplayer.logo.config.TVKLogoCommonDefine.Scene;
import com.tencent.qqlive.tvkplayer.logo.config.TVKLogoCommonDefine.SceneGroup;
import com.tencent.qqlive.tvkplayer.logo.config.TVKLogoCommonDefine.Scenes;
import com.tencent.qqlive.tvkplayer.logo.config.TVKLogoCommonDefine.TVKLogo;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKThreadPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TVKLogoUtils {
   private static final String TAG = "TVKLogoUtils";

   /**
    * Pixel tolerance for matching a definition's width and height against the video size; the
    * comparison is strict, so a difference of exactly 25 does not match.
    */
   private static final int DEFAULT_OFFSET = 25;

   /**
    * Scales one logo box by the view-to-video ratio and by deviceRatio, returning null for a null
    * logo or a non-positive video size. The computed x and y are stored in rightX and rightY
    * unchanged, so their meaning comes from whoever reads them.
    */
   public static LogoUIInfo calculateDynamicsLogo(TVKLogoInfo logoInfo, int adjustedCanvasWidth, int viewWidth,
         int viewHeight, int videoWidth, int videoHeight, int screenWidth) {
      LogoUIInfo logoUIInfo = new LogoUIInfo();
      if (logoInfo == null || (videoWidth <= 0) || videoHeight <= 0) {
         return null;
      }
      float logoXmovePar = 0;
      float logoX = 0;
      float logoY = 0;
      float logoWidth = 0;
      float logoHeight = 0;
      float windowRatio;
      float ratioW = (float) viewWidth / videoWidth;
      float ratioH = (float) viewHeight / videoHeight;
      // Uses the shorter video side over screenWidth; for example, a 1280x720 video on a 1080-wide
      // screen gives 720/1080, about 0.667.
      float deviceRatio = videoHeight > videoWidth ? (float) videoWidth / screenWidth
            : (float) videoHeight / screenWidth;

      // Takes the height-bound branch only when the view is relatively wider than the video by
      // more than 0.0001. For example, a 2400x1080 view with a 1280x720 video gives ratioW 1.875
      // against ratioH 1.5, so this branch runs; a 1920x1080 view gives 1.5 against 1.5 and falls
      // to the width-fit branch.
      if (videoWidth > 0 && videoHeight > 0 && ((ratioW - ratioH) > 0.0001)) {
         if (6 == adjustedCanvasWidth) {
            // Simplifies to videoHeight/videoWidth, since viewHeight cancels; for 1280x720 that is
            // 0.5625.
            windowRatio = (float) viewHeight / (float) ((videoWidth / (float) videoHeight) * viewHeight);
            // Horizontal centring offset: half of the view width left over after scaling the video
            // height by ratioH and windowRatio.
            logoXmovePar = (float) ((viewWidth - (videoHeight * ratioH) * windowRatio) / 2);
            logoX = logoInfo.getX() * ratioH * deviceRatio * windowRatio + logoXmovePar;
            logoY = logoInfo.getY() * ratioH * deviceRatio * windowRatio;
            logoWidth = logoInfo.getWidth() * ratioH * deviceRatio * windowRatio;
            logoHeight = logoInfo.getHeight() * ratioH * deviceRatio * windowRatio;
         } else if (2 == adjustedCanvasWidth) {
            logoX = logoInfo.getX() * ratioW * deviceRatio;
            logoY = logoInfo.getY() * ratioW * deviceRatio;
            logoWidth = logoInfo.getWidth() * ratioW * deviceRatio;
            logoHeight = logoInfo.getHeight() * ratioW * deviceRatio;
         } else {
            logoX = logoInfo.getX() * ratioH * deviceRatio;
            logoY = logoInfo.getY() * ratioH * deviceRatio;
            logoWidth = logoInfo.getWidth() * ratioH * deviceRatio;
            logoHeight = logoInfo.getHeight() * ratioH * deviceRatio;
         }
      } else {
         // In the width-fit case the offset is vertical and is added to Y, not X. For example, a
         // 1920x1200 view with a 1280x720 video gives ratioW 1.5, a scaled height of 1080 and an
         // offset of (1200-1080)/2 = 60.
         logoXmovePar = (viewHeight - videoHeight * ratioW) / 2;
         logoX = logoInfo.getX() * ratioW * deviceRatio;
         logoY = logoInfo.getY() * ratioW * deviceRatio + logoXmovePar;
         logoWidth = logoInfo.getWidth() * ratioW * deviceRatio;
         logoHeight = logoInfo.getHeight() * ratioW * deviceRatio;
      }

      // An alpha of 0 counts as unset and leaves the LogoUIInfo default in place.
      if (logoInfo.getAlpha() != 0) {
         logoUIInfo.alpha = logoInfo.getAlpha();
      }
      boolean isShow = logoInfo.getShow();
      logoUIInfo.height = logoHeight;
      logoUIInfo.width = logoWidth;
      logoUIInfo.rightX = logoX;
      logoUIInfo.rightY = logoY;
      logoUIInfo.isShow = isShow;
      TVKLogUtil.i("TVKPlayer", "dynamic logo calculate, logoW=" + logoWidth + "::logoH" + logoHeight + "x=" + logoX
            + "y=" + logoY + ", mAlpha:" + logoInfo.getAlpha());
      return logoUIInfo;
   }

   /**
    * Builds one LogoUIInfo per non-null LogoShowInfo that has a logoInfo, and skips the other
    * entries. It returns null when any dimension is non-positive or the list is null; otherwise it
    * returns a list, which may be empty.
    */
   public static ArrayList<LogoUIInfo> calculateStaticLogo(int viewWidth, int viewHeight, int videoWidth,
         int videoHeight, int adjustedCanvasWidth, ArrayList<LogoShowInfo> currentShowInfos) {
      float ratioH;
      ArrayList<LogoUIInfo> listLogoUIInfo = new ArrayList<LogoUIInfo>();
      if (isInvalidLogoParam(viewWidth, viewHeight, videoWidth, videoHeight, currentShowInfos)) {
         TVKLogUtil.w("TVKPlayer", "calculateStaticLogo,videow=" + videoWidth + "videoH=" + videoHeight);
         return null;
      }
      for (int i = 0; i < currentShowInfos.size(); i++) {
         TVKLogoInfo logoInfo = currentShowInfos.get(i) == null ? null : currentShowInfos.get(i).logoInfo;
         if (logoInfo == null) {
            continue;
         }
         float logoWidth = 0;
         float logoHeight = 0;
         float logoX = 0;
         float logoY = 0;

         // The same ratios are computed on every pass, because they depend only on the view and
         // video sizes.
         float widthRatio = (float) viewWidth / videoWidth;
         float heightRatio = (float) viewHeight / videoHeight;
         if (videoWidth > 0 && videoHeight > 0 && ((widthRatio - heightRatio) > 0.0001)) {
            if (adjustedCanvasWidth == 6) {
               // Reduces to videoHeight/videoWidth and scales the height-fit result down again by
               // that factor.
               ratioH = viewHeight / (videoWidth / (float) videoHeight * viewHeight);
               logoWidth = logoInfo.getWidth() * heightRatio * ratioH;
               logoHeight = logoInfo.getHeight() * heightRatio * ratioH;
               logoX = logoInfo.getX() * heightRatio * ratioH + (float) ((viewWidth - videoWidth * heightRatio * ratioH) / 2);
               logoY = logoInfo.getY() * heightRatio * ratioH;

            } else if (adjustedCanvasWidth == 2) {
               logoWidth = logoInfo.getWidth() * widthRatio;
               logoHeight = logoInfo.getHeight() * widthRatio;
               logoX = widthRatio * logoInfo.getX();
               logoY = widthRatio * logoInfo.getY();
            } else {
               logoWidth = logoInfo.getWidth() * heightRatio;
               logoHeight = logoInfo.getHeight() * heightRatio;
               // Centres horizontally. For example, a 2400x1080 view with a 1280x720 video gives
               // heightRatio 1.5, a scaled width of 1920 and an offset of 240, so a logo at x=100
               // lands at 390.
               logoX = heightRatio * logoInfo.getX() + (float) ((viewWidth - videoWidth * heightRatio) / 2);
               logoY = heightRatio * logoInfo.getY();
            }

         } else {
            logoWidth = logoInfo.getWidth() * widthRatio;
            logoHeight = logoInfo.getHeight() * widthRatio;
            logoX = logoInfo.getX() * widthRatio;
            logoY = logoInfo.getY() * widthRatio + (float) ((viewHeight - videoHeight * widthRatio) / 2);
         }

         LogoUIInfo logoUIInfo = new LogoUIInfo();
         if (logoInfo.getAlpha() != 0) {
            logoUIInfo.alpha = logoInfo.getAlpha();
         }
         TVKLogUtil.i("TVKPlayer", "calculateStaticLogo,videow=" + videoWidth + "videoH=" + videoHeight);
         TVKLogUtil.i("TVKPlayer", "calculateStaticLogo,viewW=" + viewWidth + "viewH=" + viewHeight);
         TVKLogUtil.i("TVKPlayer", "calculateStaticLogo,type=" + adjustedCanvasWidth);
         TVKLogUtil.i("TVKPlayer", "logoW=" + logoWidth + "::logoH" + logoHeight + "::x=" + logoX + "::y=" + logoY
               + "::isshow=" + logoInfo.getShow() + "::alpha=" + logoInfo.getAlpha());
         logoUIInfo.height = logoHeight;
         logoUIInfo.width = logoWidth;
         logoUIInfo.rightX = logoX;
         logoUIInfo.rightY = logoY;
         logoUIInfo.isShow = logoInfo.getShow();
         // Carries the image view along, so drawCanvas and drawImageView can reach its bitmap from
         // the LogoUIInfo alone.
         logoUIInfo.imageView = currentShowInfos.get(i).imageView;
         listLogoUIInfo.add(logoUIInfo);
      }
      return listLogoUIInfo;
   }


   /**
    * Returns a new list holding the logoList of the definition chosen by getLogoKey. It returns
    * null when the map is null or empty, when no key is resolved, or when the resolved key has no
    * entry.
    */
   public static ArrayList<LogoShowInfo> getCurrentLogoInfo(HashMap<String, LogoInfoWithDefn> defnInfoList, int width,
         int height) {
      String key;
      ArrayList<LogoShowInfo> currentShowInfos = new ArrayList<LogoShowInfo>();
      if (null == defnInfoList || defnInfoList.size() <= 0) {
         TVKLogUtil.w("TVKPlayer", "defnInfoList == null,or size =0");
         return null;
      }

      key = getLogoKey(defnInfoList, width, height);
      if (!TextUtils.isEmpty(key)) {
         if (null != defnInfoList.get(key)) {
            currentShowInfos.addAll(defnInfoList.get(key).logoList);
         } else {
            TVKLogUtil.w("TVKPlayer", "defnInfoList.get(key) == null,key=" + key);
            return null;
         }
      } else {
         TVKLogUtil.w("TVKPlayer", "currentShowInfos == null,key=" + key);
         return null;
      }
      return currentShowInfos;
   }

   /**
    * Prefers a definition whose stored size is within tolerance and whose defn is non-empty.
    * HashMap iteration order is unspecified, so when several entries match, any of them may win.
    */
   private static String getLogoKey(HashMap<String, LogoInfoWithDefn> logoDefnInfoList, int width, int height) {
      // the first definition whose size is within DEFAULT_OFFSET decides the key
      for (LogoInfoWithDefn logoInfoWithDefn : logoDefnInfoList.values()) {
         if (logoInfoWithDefn.width > 0 && logoInfoWithDefn.height > 0
               && (Math.abs(width - logoInfoWithDefn.width) < DEFAULT_OFFSET)
               && (Math.abs(height - logoInfoWithDefn.height) < DEFAULT_OFFSET)) {
            if (!TextUtils.isEmpty(logoInfoWithDefn.defn)) {
               return logoInfoWithDefn.defn;
            }
            // A size match with an empty defn stops the scan and falls through to the area-based
            // key.
            break;
         }
      }
      // Derives a key from the pixel area, then swaps it for a fallback name when the map lacks
      // it.
      String key = getDefnKeyWithWidthHeight(width, height);
      key = getSpecialKey(key, logoDefnInfoList);
      return key;
   }

   /**
    * Makes at most one substitution and does not check that the substitute is in the map; "shd",
    * "dolby" and the empty key pass through unchanged.
    */
   private static String getSpecialKey(String key, HashMap<String, LogoInfoWithDefn> logoDefnInfoList) {
      if ("hd".equals(key) && !logoDefnInfoList.containsKey("hd")) {
         key = "mp4";
      } else if ("fhd".equals(key) && !logoDefnInfoList.containsKey("fhd")) {
         key = "dolby";
      } else if ("sd".equals(key) && !logoDefnInfoList.containsKey("sd")) {
         key = "msd";
      }
      return key;
   }

   /**
    * Writes every array entry into the same TVKLogoInfo, so a later entry overrides fields set by
    * an earlier one, and fields absent from later entries keep earlier values.
    */
   private static TVKLogoInfo parseLogoItem(JSONArray jsonLogoInfos) throws JSONException {
      TVKLogoInfo tvkLogoInfo = new TVKLogoInfo();
      for (int i = 0; i < jsonLogoInfos.length(); i++) {
         if (jsonLogoInfos.getJSONObject(i).has("id")) {
            tvkLogoInfo.setId(jsonLogoInfos.getJSONObject(i).optInt("di", 0));
         }
         if (jsonLogoInfos.getJSONObject(i).has("x")) {
            tvkLogoInfo.setX(jsonLogoInfos.getJSONObject(i).optInt("x", 0));
         }
         if (jsonLogoInfos.getJSONObject(i).has("y")) {
            tvkLogoInfo.setY(jsonLogoInfos.getJSONObject(i).optInt("y", 0));
         }

         if (jsonLogoInfos.getJSONObject(i).has("w")) {
            tvkLogoInfo.setWidth(jsonLogoInfos.getJSONObject(i).optInt("w", 0));
         }

         if (jsonLogoInfos.getJSONObject(i).has("h")) {
            tvkLogoInfo.setHeight(jsonLogoInfos.getJSONObject(i).optInt("h", 0));
         }

         if (jsonLogoInfos.getJSONObject(i).has("a")) {
            tvkLogoInfo.setAlpha(jsonLogoInfos.getJSONObject(i).optInt("a", 100));
         }

         if (jsonLogoInfos.getJSONObject(i).has("md5")) {
            tvkLogoInfo.setMd5(jsonLogoInfos.getJSONObject(i).getString("md5"));
         }

         if (jsonLogoInfos.getJSONObject(i).has("url")) {
            tvkLogoInfo.setLogoUrl(jsonLogoInfos.getJSONObject(i).getString("url"));
         }
         // Marks the logo shown whenever the array has at least one entry; an empty array leaves
         // show at the TVKLogoInfo default.
         tvkLogoInfo.setShow(true);
      }
      return tvkLogoInfo;
   }

   /**
    * Creates one Scenes per array element, leaving defaults for any absent key. getJSONObject
    * throws JSONException when an element is not an object.
    */
   private static ArrayList<Scenes> parseScene(JSONArray jsonScenes) throws JSONException {
      ArrayList<Scenes> list = new ArrayList<Scenes>();
      for (int j = 0; j < jsonScenes.length(); j++) {
         Scenes scene = new Scenes();
         if (jsonScenes.getJSONObject(j).has("in")) {
            scene.inTimeSec = jsonScenes.getJSONObject(j).optInt("in", 0);
         }
         if (jsonScenes.getJSONObject(j).has("out")) {
            scene.outTimeSec = jsonScenes.getJSONObject(j).optInt("out", 0);
         }
         if (jsonScenes.getJSONObject(j).has("start")) {
            scene.start = jsonScenes.getJSONObject(j).optInt("start");
         }
         if (jsonScenes.getJSONObject(j).has("end")) {
            scene.end = jsonScenes.getJSONObject(j).optInt("end");
         }
         if (jsonScenes.getJSONObject(j).has("wi")) {
            JSONArray logoInfos = jsonScenes.getJSONObject(j).getJSONArray("wi");
            scene.logoInfo = parseLogoItem(logoInfos);
         }
         list.add(scene);
      }
      return list;
   }

   /**
    * Parses a single JSON object. Malformed text, or a "scenes" key that is missing or not an
    * array, makes the org.json calls throw JSONException. The optional top-level keys fill
    * DynamicsLogo only when present.
    */
   public static DynamicsLogo parsejson(String json) throws Exception {
      if (json == null) {
         return null;
      }
      JSONObject jsonLogo = new JSONObject(json);
      JSONArray jsonScenes = jsonLogo.getJSONArray("scenes");
      if (null == jsonScenes) {
         return null;
      }
      DynamicsLogo logo = new DynamicsLogo();
      if (jsonLogo.has("runmod")) {
         logo.runMode = jsonLogo.optInt("runmod", 0);
      }

      if (jsonLogo.has("duration")) {
         logo.durationSec = jsonLogo.optInt("duration", 0);
      }

      if (jsonLogo.has("start")) {
         logo.startTimeSec = jsonLogo.optInt("start", 0);
      }

      if (jsonLogo.has("rw")) {
         logo.scale = jsonLogo.optInt("rw", 0);
      }

      if (jsonLogo.has("repeat")) {
         logo.repeat = jsonLogo.optInt("repeat", 0);
      }

      logo.scenes = parseScene(jsonScenes);
      return logo;
   }

   /**
    * Gives each array entry its own TVKLogoInfo, unlike parseLogoItem, and returns null for an
    * empty array. It does not set show.
    */
   private static TVKLogoInfo[] parseLogos(JSONObject jsonObj) throws JSONException {
      JSONArray jaLogos = jsonObj.getJSONArray("wi");
      if (jaLogos != null && jaLogos.length() > 0) {
         TVKLogoInfo[] logos = new TVKLogoInfo[jaLogos.length()];
         for (int i = 0; i < jaLogos.length(); ++i) {
            TVKLogoInfo logo = new TVKLogoInfo();
            logos[i] = logo;
            parseLogo(logo, jaLogos.getJSONObject(i));
         }
         return logos;
      }
      return null;
   }

   /**
    * Copies only the keys that are present. The default of 100 for "a" applies only when the key
    * exists but is not readable as an int.
    */
   private static void parseLogo(TVKLogoInfo tvkLogoInfo, JSONObject jsonObj) throws JSONException {
      if (jsonObj.has("id")) {
         tvkLogoInfo.setId(jsonObj.optInt("di", 0));
      }
      if (jsonObj.has("x")) {
         tvkLogoInfo.setX(jsonObj.optInt("x", 0));
      }
      if (jsonObj.has("y")) {
         tvkLogoInfo.setY(jsonObj.optInt("y", 0));
      }

      if (jsonObj.has("w")) {
         tvkLogoInfo.setWidth(jsonObj.optInt("w", 0));
      }

      if (jsonObj.has("h")) {
         tvkLogoInfo.setHeight(jsonObj.optInt("h", 0));
      }

      if (jsonObj.has("a")) {
         tvkLogoInfo.setAlpha(jsonObj.optInt("a", 100));
      }

      if (jsonObj.has("md5")) {
         tvkLogoInfo.setMd5(jsonObj.getString("md5"));
      }

      if (jsonObj.has("url")) {
         tvkLogoInfo.setLogoUrl(jsonObj.getString("url"));
      }
   }

   /**
    * Builds one Scene per element of "scenes", each with its own array of logos from "wi"; an
    * empty array returns null.
    */
   private static Scene[] parseScenes(JSONObject jsonObj) throws JSONException {
      JSONArray jaScenes = jsonObj.getJSONArray("scenes");
      if (jaScenes != null && jaScenes.length() > 0) {
         Scene[] scenes = new Scene[jaScenes.length()];
         for (int i = 0; i < jaScenes.length(); ++i) {
            Scene scene = new Scene();
            scenes[i] = scene;
            JSONObject subJsonObj = jaScenes.getJSONObject(i);
            if (subJsonObj.has("in")) {
               scene.inTimeSec = subJsonObj.optInt("in", 0);
            }
            if (subJsonObj.has("out")) {
               scene.outTimeSec = subJsonObj.optInt("out", 0);
            }

            if (subJsonObj.has("start")) {
               scene.start = subJsonObj.optInt("start", 0);
            }

            if (subJsonObj.has("end")) {
               scene.end = subJsonObj.optInt("end", 0);
            }

            if (subJsonObj.has("wi")) {
               scene.logoInfo = parseLogos(subJsonObj);
            }
         }
         return scenes;
      }
      return null;
   }

   /**
    * Returns null for an empty array; otherwise it allocates one SceneGroup per element and fills
    * each in place through the object overload.
    */
   private static SceneGroup[] parseGroup(JSONArray sceneGroupArray) throws JSONException {
      if (sceneGroupArray.length() <= 0) {
         return null;
      }
      SceneGroup[] sceneGroups = new SceneGroup[sceneGroupArray.length()];
      for (int i = 0; i < sceneGroupArray.length(); i++) {
         SceneGroup sceneGroup = new SceneGroup();
         sceneGroups[i] = sceneGroup;
         parseGroup(sceneGroupArray.getJSONObject(i), sceneGroup);
      }
      return sceneGroups;
   }

   /**
    * Fills only the fields whose keys are present; absent keys leave the SceneGroup defaults,
    * including null stream and scenes.
    */
   private static void parseGroup(JSONObject jsonObj, SceneGroup sceneGroup) throws JSONException {
      if (jsonObj.has("runmod")) {
         sceneGroup.runMode = jsonObj.optInt("runmod", 0);
      }

      if (jsonObj.has("duration")) {
         sceneGroup.durationSec = jsonObj.optInt("duration", 0);
      }

      if (jsonObj.has("start")) {
         sceneGroup.startTimeSec = jsonObj.optInt("start", 0);
      }

      if (jsonObj.has("rw")) {
         sceneGroup.scale = jsonObj.optInt("rw", 0);
      }

      if (jsonObj.has("repeat")) {
         sceneGroup.repeat = jsonObj.optInt("repeat", 0);
      }

      if (jsonObj.has("type")) {
         sceneGroup.type = jsonObj.optInt("type", 0);
      }

      if (jsonObj.has("stream")) {
         sceneGroup.stream = parseStream(jsonObj);
      }

      if (jsonObj.has("scenes")) {
         sceneGroup.scenes = parseScenes(jsonObj);
      }
   }

   /**
    * Converts each element to a string with getString, so numbers become their text form.
    */
   private static String[] parseStream(JSONObject jsonObj) throws JSONException {
      JSONArray jaStream = jsonObj.getJSONArray("stream");
      if (jaStream != null && jaStream.length() >= 0) {
         String[] streams = new String[jaStream.length()];
         for (int i = 0; i < jaStream.length(); ++i) {
            streams[i] = jaStream.getString(i);
         }
         return streams;
      }
      return null;
   }

   /**
    * Expects a top-level JSON array and logs the raw content before parsing. Parse failures are
    * logged and rethrown rather than swallowed, and an empty array yields a DynamicLogoInfo whose
    * groups are null.
    */
   public static DynamicLogoInfo parseJson(String json) throws Exception {
      TVKLogUtil.i(TAG, "dynamic logo content:" + json);
      if (json == null) {
         return null;
      }
      try {
         JSONArray jsonLogo = new JSONArray(json);
         DynamicLogoInfo dynamicLogoInfo = new DynamicLogoInfo();
         dynamicLogoInfo.groups = parseGroup(jsonLogo);
         return dynamicLogoInfo;
      } catch (Exception e) {
         TVKLogUtil.i(TAG, "parse error:" + e.toString());
         throw e;
      }
   }

   /**
    * Clears the canvas first, so an empty or null list still leaves it blank before returning
    * false. The result turns false if any logo is skipped. Exceptions are logged and swallowed,
    * and the method then returns whatever ret held at that point.
    */
   public static boolean drawCanvas(Canvas canvas, int videoWidth, int videoHeight,
         ArrayList<LogoUIInfo> currentLogoUIInfos) {
      boolean ret = true;
      try {
         clearSurface(canvas);

         if (currentLogoUIInfos == null || currentLogoUIInfos.size() <= 0) {
            TVKLogUtil.e("TVKPlayer", "draw canvas,logo info is null or empty");
            return false;
         }

         for (int i = 0; i < currentLogoUIInfos.size(); i++) {
            LogoUIInfo info = currentLogoUIInfos.get(i);
            Bitmap bm = info.imageView.getBitmap();
            if (bm == null || !info.isShow) {
               ret = false;
               continue;
            }
            // Applies only on API level 18: a logo whose top edge is at or below videoHeight is
            // skipped.
            if (Build.VERSION.SDK_INT == 18 && videoHeight <= info.rightY) {
               ret = false;
               continue;
            }
            Rect srcRect = new Rect(0, 0, bm.getWidth(), bm.getHeight());
            // rightX is treated as the distance from the right edge. For example, videoWidth 1920,
            // rightX 40 and width 200 give left 1680 and right 1880.
            Rect dstRect = new Rect((int) (videoWidth - info.rightX - info.width), (int) info.rightY,
                  (int) (videoWidth - info.rightX), (int) (info.rightY + info.height));
            TVKLogUtil.i("TVKPlayer",
                  "logoW=" + (int) (videoWidth - info.rightX - info.width) + "::logoH=" + (int) info.rightY + "HH="
                        + (int) (videoWidth - info.rightX) + "ww=" + (int) (info.rightY + info.height) + "canvas="
                        + canvas);
            Paint p = new Paint();
            // Converts a percentage to the 0-255 Paint range; for example, 60 becomes 60*255/100 =
            // 153 in integer arithmetic.
            p.setAlpha(info.alpha * 255 / 100);
            p.setFilterBitmap(true);
            canvas.drawBitmap(info.imageView.getBitmap(), srcRect, dstRect, p);
         }
      } catch (Exception e) {
         TVKLogUtil.e("TVKPlayer", "draw canvas,error!");
      }
      return ret;
   }

   /**
    * Erases every pixel to transparent: API level 18 uses drawColor with CLEAR, and other levels
    * draw a paint whose xfermode is CLEAR.
    */
   public static void clearSurface(Canvas canvas) {
      if (Build.VERSION.SDK_INT == 18) {
         canvas.drawColor(0, PorterDuff.Mode.CLEAR);
      } else {
         Paint eraser = new Paint();
         eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
         canvas.drawPaint(eraser);
         eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
      }
   }

   /**
    * Adds each shown logo's image view to viewGroup, anchored top-right and offset by rightY from
    * the top and rightX from the right. Views that already have a parent are detached first, so
    * addView does not fail. Logos without a bitmap or not shown are skipped, yet the method still
    * returns true.
    */
   public static boolean drawImageView(ArrayList<LogoUIInfo> currentLogoUIInfos, ViewGroup viewGroup) {
      int length;
      if (currentLogoUIInfos == null || (length = currentLogoUIInfos.size()) <= 0) {
         TVKLogUtil.e("TVKPlayer", "imageview,logo info is null or empty");
         return false;
      }

      for (int i = 0; i < length; i++) {
         LogoUIInfo info = currentLogoUIInfos.get(i);
         if (info.imageView.getBitmap() == null || !info.isShow) {
            continue;
         }
         FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) info.width, (int) info.height);
         lp.setMargins(0, (int) info.rightY, (int) info.rightX, 0);
         lp.gravity = Gravity.RIGHT | Gravity.TOP;
         TVKLogoTimerTask logoTimerTask = new TVKLogoTimerTask(info.imageView, info.alpha);
         ScheduledExecutorService service = TVKThreadPool.getInstance().obtainScheduledExecutorService();
         // Starts a fixed-rate task for each shown logo every 20 ms with no initial delay. The
         // future is handed to the task through setTimer and is the only handle to it kept here.
         ScheduledFuture<?> sf = service.scheduleAtFixedRate(logoTimerTask, 0, 20, TimeUnit.MILLISECONDS);
         logoTimerTask.setTimer(sf);
         TVKLogUtil.i("TVKPlayer", "logoW=" + info.width + "::logoH" + info.height + "x=" + info.rightX + "y="
               + info.rightY);
         if (info.imageView.getParent() == null) {
            viewGroup.addView(info.imageView, lp);
         } else {
            ((ViewGroup) info.imageView.getParent()).removeView(info.imageView);
            viewGroup.addView(info.imageView, lp);
         }
      }
      return true;
   }

   /**
    * Returns null unless the video info has a non-empty logo list, a non-empty action URL or a
    * dynamic logo. netVideoInfo must be non-null, because isLogoValid dereferences it.
    */
   public static TVKLogo getLogoInfoFromVideoInfo(TVKNetVideoInfo netVideoInfo) {
      TVKLogo logo = null;
      if (isLogoValid(netVideoInfo)) {
         logo = new TVKLogo();
         logo.defn = netVideoInfo.getCurDefinition() != null ? netVideoInfo.getCurDefinition().getDefn() : null;
         logo.logo = netVideoInfo.getLogoList();
         logo.width = netVideoInfo.getWidth();
         logo.height = netVideoInfo.getHeight();
         logo.vid = netVideoInfo.getVid();
         logo.actionUrl = netVideoInfo.getVodLogoActionUrl();
         if (netVideoInfo.getDynamicLogo() != null) {
            logo.liveDynamicLogo = netVideoInfo.getDynamicLogo();
         }
      }
      return logo;
   }

   private static boolean isLogoValid(TVKNetVideoInfo netVideoInfo) {
      // && binds tighter than ||, so this reads as: non-empty list, or non-empty URL, or non-null
      // dynamic logo.
      return netVideoInfo.getLogoList() != null && netVideoInfo.getLogoList().size() > 0 || !TextUtils
            .isEmpty(netVideoInfo.getVodLogoActionUrl()) || netVideoInfo.getDynamicLogo() != null;
   }

   /**
    * Upper bounds are inclusive: 1280x720 = 921600 gives "shd", and 1920x1080 = 2073600 gives
    * "fhd". A non-positive area returns "", which getCurrentLogoInfo treats as not found.
    */
   private static String getDefnKeyWithWidthHeight(int width, int height) {
      String key = "";
      int size = width * height;
      if (size > 0 && size <= 172800) {
         key = "sd";
      } else if (size > 172800 && size <= 518400) {
         key = "hd";
      } else if (size > 518400 && size <= 921600) {
         key = "shd";
      } else if (size > 921600 && size <= 2073600) {
         key = "fhd";
      } else if (size > 2073600) {
         key = "dolby";
      }
      return key;
   }

   /**
    * True when any dimension is non-positive or the list is null; this guard also keeps the ratio
    * divisions off zero.
    */
   private static boolean isInvalidLogoParam(int viewWidth, int viewHeight, int videoWidth, int videoHeight,
         ArrayList<LogoShowInfo> logoShowInfos) {
      return (videoWidth <= 0) || (videoHeight <= 0) || (viewWidth <= 0) || (viewHeight <= 0)
            || (logoShowInfos == null);
   }
}
