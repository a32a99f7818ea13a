/*
 * Abstract binding for the detail_activity layout. It holds the action bar, container and loading
 * layout views and two bindable variables, and its static inflate and bind methods build or attach
 * the concrete subclass through ViewDataBinding. The setters are left to the subclass, and the
 * getters only return what a setter last stored.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout;
import com.tencent.southpole.common.utils.NetworkState;
import com.tencent.southpole.widgets.actionbar.CustomActionBar;

import jce.southpole.SouthAppDetail;

public abstract class DetailActivityBinding extends ViewDataBinding {
    /**
     * The view fields are final and assigned once in the constructor, so they stay the same for
     * the binding's lifetime.
     */
    public final CustomActionBar actionBar;

    public final FrameLayout container;

    public final LoadingLayout loadingLayout;

    /**
     * Both bindable variables stay null until the matching setter is called.
     */
    @Bindable
    protected SouthAppDetail mAppDetail;

    @Bindable
    protected NetworkState mNetstate;

    /**
     * The overloads without a component use DataBindingUtil's default component.
     */
    public static DetailActivityBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(
                inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailActivityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates R.layout.detail_activity and returns its binding. When
        // attachToRoot is true the inflated view is added to root.
        return ViewDataBinding.<DetailActivityBinding>inflateInternal(
                inflater, R.layout.detail_activity, root, attachToRoot, component);
    }

    public static DetailActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<DetailActivityBinding>inflateInternal(
                inflater, R.layout.detail_activity, null, false, component);
    }

    public static DetailActivityBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailActivityBinding bind(View view, Object component) {
        // Wraps an already inflated view, which must be the root of a detail_activity layout.
        return (DetailActivityBinding) bind(component, view, R.layout.detail_activity);
    }

    /**
     * _localFieldCount is passed through to ViewDataBinding, which uses it to size its observable
     * field tracking.
     */
    protected DetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomActionBar actionBar, FrameLayout container, LoadingLayout loadingLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.container = container;
        this.loadingLayout = loadingLayout;
    }

    public abstract void setNetstate(@Nullable NetworkState netstate);

    public NetworkState getNetstate() {
        return mNetstate;
    }

    public abstract void setAppDetail(@Nullable SouthAppDetail appDetail);

    public SouthAppDetail getAppDetail() {
        return mAppDetail;
    }
}
