/*
 * Reads the stored access-schedule response for the current APN and parses it into JSON.
 */
package com.tencent.halley.common.platform.handlers.http.scheduler;

import com.tencent.halley.common.base.ApnInfo;
import com.tencent.halley.common.platform.handlers.common.AbsScheduleStorager;
import com.tencent.halley.common.utils.Utils;

import org.json.JSONObject;

public class HttpScheduleStorger
  extends AbsScheduleStorager
{
  public HttpScheduleStorger(String name)
  {
    super(name);
  }
  
  public JSONObject getAccessScheduleRsp()
    throws Exception
  {
    // The APN is refreshed first so the lookup uses the current network's name; empty bytes give
    // null, and the bytes are decoded with the default charset.
    ApnInfo.updateApn();
    byte[] rspStream = getAccessScheduleRspStream(ApnInfo.getDbApnName());
    if (!Utils.isEmpty(rspStream)) {
      return new JSONObject(new String(rspStream));
    }
    return null;
  }
  
  @Override
  public int dbVersion()
  {
    return 1;
  }
}
