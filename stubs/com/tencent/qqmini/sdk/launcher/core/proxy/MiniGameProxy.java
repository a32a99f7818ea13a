// Stand-in for the QQ mini-game SDK's MiniGameProxy: holds the token-refresh callback type.
package com.tencent.qqmini.sdk.launcher.core.proxy;

import android.os.Bundle;

public abstract class MiniGameProxy {
    public interface TokenRefreshCallback {
        void notifyResult(boolean success, Bundle data);
    }
}
