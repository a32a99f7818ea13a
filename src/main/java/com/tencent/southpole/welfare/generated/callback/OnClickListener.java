/*
 * Turns a platform click into a call on one shared Listener, passing along the sourceId fixed at
 * construction so a single Listener can tell which bound view fired.
 */
package com.tencent.southpole.welfare.generated.callback;

// 点击监听器的实现，即DataBinding在这里处理点击事件，然后回调会点击事件的即可
public final class OnClickListener implements android.view.View.OnClickListener {

    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // The clicked view is forwarded unchanged next to the id.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    // 回调监听器
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
