package com.tencent.southpole.appstore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swipe paging can be switched off; it starts with swiping disabled.
 */
public class SpViewPager extends ViewPager {

    private boolean scrollable = false;
    public SpViewPager(@NonNull Context context) {
        super(context);
    }

    public SpViewPager(@NonNull Context context,
                       @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Both interception and touch handling are gated; when scrollable is false the
        // short-circuit skips super entirely, so child views keep the touches and no drag starts.
        return scrollable && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scrollable && super.onTouchEvent(event);
    }


}
