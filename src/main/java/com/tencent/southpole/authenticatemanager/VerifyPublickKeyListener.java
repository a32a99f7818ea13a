package com.tencent.southpole.authenticatemanager;

/**
 * 0 means success. For other codes the message comes from the authentication failure.
 */
public interface VerifyPublickKeyListener {

    /**
     * @param errorCode errorCode == 0 成功
     */
    void onVerifyResult(int errorCode, String errorMessage);
}
