/*
 * Row click callback carrying the clicked view id and row position.
 */
package com.tencent.southpole.appstore.widget.coupleView;

/**
 * 点击监听接口
 */
public interface RvListener {
    void onItemClick(int viewId, int position);
}
