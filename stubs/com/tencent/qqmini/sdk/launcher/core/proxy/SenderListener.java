// Stand-in for the QQ mini-game SDK's SenderListener: the reply to data a mini app sent.
package com.tencent.qqmini.sdk.launcher.core.proxy;

public interface SenderListener {
    boolean onReply(int retCode, byte[] data, String msg);
}
