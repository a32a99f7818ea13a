// Stand-in for the QQ mini-game SDK's AsyncResult: the answer to a request from a mini app.
package com.tencent.qqmini.sdk.launcher.core.proxy;

import org.json.JSONObject;

public interface AsyncResult {
    void onReceiveResult(boolean success, JSONObject result);
}
