/*
 * Both calls receive the Context, so an implementation need not keep one itself; T is the type of
 * the data item each page is filled with.
 */
package com.tencent.southpole.widgets.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * One page of a {@link com.tencent.southpole.widgets.banner.ConvenientBanner}: builds its view
 * once and fills it for each position it shows.
 */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
