/*
 * Snapshots device identity for HTTP registration: the constructor reads the model, OS release,
 * IMEI, IMSI and pseudo ID once, at creation.
 */
package com.tencent.halley.common.platform.handlers.http.model;

import android.os.Build;

import com.tencent.halley.common.utils.Utils;

public class HttpRegistDeviceInfo
{
  private static final String TAG = "RegistDeviceInfo";
  public String debug;
  public String imei;
  public String imsi;
  public String model;
  public String osVersion;
  public String pseudoId;
  
  public HttpRegistDeviceInfo()
  {
    // A Throwable from any lookup is printed and swallowed, so that field and every later one stay
    // null.
    try
    {
      this.model = Utils.getBuildModel();
      this.osVersion = Build.VERSION.RELEASE;
      this.imei = Utils.getIMEI();
      this.imsi = Utils.getIMSI();
      this.pseudoId = Utils.getPseudoId();
      return;
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
    }
  }
}
