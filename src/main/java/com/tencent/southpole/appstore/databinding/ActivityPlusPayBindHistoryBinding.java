/*
 * Declares typed view fields and three bindable variables for the activity_plus_pay_bind_history
 * layout: a view model, and separate adapters for the WX and QQ lists. The setters are abstract,
 * so a subclass stores each variable and updates the views, while the getters here only return the
 * stored fields. The static inflate and bind helpers build the binding through the data-binding
 * library, with or without an explicit component.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.adapter.PlusPayBindHistoryAdapter;
import com.tencent.southpole.appstore.viewmodel.PlusPayBindHistoryViewModel;
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout;
import com.tencent.southpole.widgets.actionbar.CustomActionBar;

public abstract class ActivityPlusPayBindHistoryBinding extends ViewDataBinding {

    @NonNull
    public final CustomActionBar customActionBar;

    @NonNull
    public final LoadingLayout loadingLayout;

    /**
     * Two separate lists, qqRecycle and wxRecycle, with titleQq and titleWx as the matching text
     * views.
     */
    @NonNull
    public final RecyclerView qqRecycle;

    @NonNull
    public final TextView titleQq;

    @NonNull
    public final TextView titleWx;

    @NonNull
    public final RecyclerView wxRecycle;

    @Bindable
    protected PlusPayBindHistoryViewModel mViewmodel;

    /**
     * Each list takes its own adapter through a separate variable, although both are of type
     * PlusPayBindHistoryAdapter.
     */
    @Bindable
    protected PlusPayBindHistoryAdapter mWxadapter;

    @Bindable
    protected PlusPayBindHistoryAdapter mQqadapter;

    /**
     * Each view is stored once in a final field, so no view can be swapped after the binding is
     * built.
     */
    protected ActivityPlusPayBindHistoryBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CustomActionBar customActionBar, LoadingLayout loadingLayout,
        RecyclerView qqRecycle, TextView titleQq, TextView titleWx, RecyclerView wxRecycle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customActionBar = customActionBar;
        this.loadingLayout = loadingLayout;
        this.qqRecycle = qqRecycle;
        this.titleQq = titleQq;
        this.titleWx = titleWx;
        this.wxRecycle = wxRecycle;
    }

    public abstract void setViewmodel(@Nullable PlusPayBindHistoryViewModel viewmodel);

    @Nullable
    public PlusPayBindHistoryViewModel getViewmodel() {
        return mViewmodel;
    }

    public abstract void setWxadapter(@Nullable PlusPayBindHistoryAdapter wxadapter);

    @Nullable
    public PlusPayBindHistoryAdapter getWxadapter() {
        return mWxadapter;
    }

    public abstract void setQqadapter(@Nullable PlusPayBindHistoryAdapter qqadapter);

    @Nullable
    public PlusPayBindHistoryAdapter getQqadapter() {
        return mQqadapter;
    }

    @NonNull
    public static ActivityPlusPayBindHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component. attachToRoot decides whether the inflated layout
        // is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPlusPayBindHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPlusPayBindHistoryBinding>inflateInternal(inflater, R.layout.activity_plus_pay_bind_history, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPlusPayBindHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPlusPayBindHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attaching, so the caller must add the returned root view to a
        // hierarchy.
        return ViewDataBinding.<ActivityPlusPayBindHistoryBinding>inflateInternal(inflater, R.layout.activity_plus_pay_bind_history, null, false, component);
    }
    public static ActivityPlusPayBindHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPlusPayBindHistoryBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds a view already inflated from activity_plus_pay_bind_history, then casts the
        // library's result to this type.
        return (ActivityPlusPayBindHistoryBinding)bind(component, view, R.layout.activity_plus_pay_bind_history);
    }
}
