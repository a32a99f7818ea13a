package com.tencent.southpole.appstore.widget.coupleView;

/**
 * 左侧点击接口
 */
public interface CheckListener {

    /**
     * 点击监听
     *
     * @param index 点击位置
     */
    void check(int index, boolean isSelect);
}
