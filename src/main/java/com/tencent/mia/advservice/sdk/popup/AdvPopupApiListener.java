/*
 * Callbacks for a popup ad: a file path and jump URL, or an error.
 */
package com.tencent.mia.advservice.sdk.popup;

public interface AdvPopupApiListener {
      void onADReceive (String filePath, String jumpUrl);
      void onNoAD (int errorCode, String msg);
}
