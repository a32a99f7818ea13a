package com.tencent.southpole.appstore.callback;

/**
 * Reports a click on an item together with its flag, position, text and package name.
 */
public interface ItemCallback {
    /**
     * click callback
     *
     * @param flag       item flag
     * @param position   click position
     * @param desc       text
     * @param packerName app package name
     */
    void onClick(int flag, int position, String desc, String packerName);
}
