// Stand-in for the TPNS push SDK's XGIOperateCallback: result of register/bind calls.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
