/*
 * Abstract data binding for the activity_first_necessary layout, exposing each view with an id as
 * a public final, non-null field. A subclass passes the views in through the protected
 * constructor. The static inflate and bind factories create or attach a binding for that layout
 * resource, and the shorter overloads fill in the default binding component. No bindable variables
 * are declared, so the class only gives typed view access.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.common.ui.widget.button.CustomLoadingButton;
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout;
import com.tencent.southpole.widgets.actionbar.CustomActionBar;

public abstract class ActivityFirstNecessaryBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout actionbar;
    @NonNull
    public final RecyclerView appListRecyclerView;
    @NonNull
    public final FrameLayout close;
    @NonNull
    public final CustomActionBar customActionBar;
    @NonNull
    public final CustomLoadingButton install;
    @NonNull
    public final RecyclerView recommendTypeRecyclerView;
    @NonNull
    public final LoadingLayout southLayout;
    @NonNull
    public final TextView tvRecommendType;
    @NonNull
    public final TextView tvTitle;
    /**
     * Arguments arrive in a fixed order that a subclass must match; _localFieldCount is the number
     * of observable fields the binding watches.
     */
    protected ActivityFirstNecessaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout actionbar, RecyclerView appListRecyclerView, FrameLayout close,
            CustomActionBar customActionBar, CustomLoadingButton install,
            RecyclerView recommendTypeRecyclerView, LoadingLayout southLayout,
            TextView tvRecommendType, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionbar = actionbar;
        this.appListRecyclerView = appListRecyclerView;
        this.close = close;
        this.customActionBar = customActionBar;
        this.install = install;
        this.recommendTypeRecyclerView = recommendTypeRecyclerView;
        this.southLayout = southLayout;
        this.tvRecommendType = tvRecommendType;
        this.tvTitle = tvTitle;
    }

    /**
     * Inflates the layout and adds it to root when attachToRoot is true; otherwise root only
     * supplies layout parameters.
     */
    @NonNull
    public static ActivityFirstNecessaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFirstNecessaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFirstNecessaryBinding>inflateInternal(inflater, com.tencent.southpole.appstore.R.layout.activity_first_necessary, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root view is detached and gets no parent layout
     * parameters.
     */
    @NonNull
    public static ActivityFirstNecessaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFirstNecessaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityFirstNecessaryBinding>inflateInternal(inflater, com.tencent.southpole.appstore.R.layout.activity_first_necessary, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_first_necessary, using the default binding
     * component.
     */
    public static ActivityFirstNecessaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFirstNecessaryBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic bind result is cast to this type, which holds only when the view came from
        // this layout.
        return (ActivityFirstNecessaryBinding)bind(component, view, com.tencent.southpole.appstore.R.layout.activity_first_necessary);
    }
}
