// Stand-in for the FlycoTabLayout fork's OnTabSelectListener: told when a tab is picked, or picked again.
package com.tencent.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
