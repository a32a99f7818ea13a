/*
 * Abstract binding for the rank layout that exposes its six views as public final fields and has
 * no bindable variables. Each static inflate and bind method fills in the default component when
 * none is given and ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_rank,
 * which returns the concrete subclass. The subclass constructor finds the views and passes them to
 * this class's constructor.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;

public abstract class FragmentRankBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView appList;
    @NonNull
    public final android.widget.RelativeLayout banner;
    @NonNull
    public final android.widget.TextView info;
    @NonNull
    public final android.widget.RelativeLayout layout;
    @NonNull
    public final com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout southLayout;
    @NonNull
    public final android.widget.TextView title;

    /**
     * Stores the views that the subclass has already cast from its bindings array; the parameter
     * order here sets the order the subclass must pass them in.
     */
    protected FragmentRankBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView appList
        , android.widget.RelativeLayout banner
        , android.widget.TextView info
        , android.widget.RelativeLayout layout
        , com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout southLayout
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appList = appList;
        this.banner = banner;
        this.info = info;
        this.layout = layout;
        this.southLayout = southLayout;
        this.title = title;
    }



    @NonNull
    public static FragmentRankBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil and passes the other arguments
        // through unchanged.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRankBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the fragment_rank layout resolves to a FragmentRankBinding subclass;
        // inflateInternal picks that class from the layout id.
        return ((FragmentRankBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rank, root, attachToRoot, component));
    }
    @NonNull
    public static FragmentRankBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, the same as the four-argument variant
        // called with null and false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRankBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ((FragmentRankBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rank, null, false, component));
    }
    public static FragmentRankBinding bind(@NonNull View view) {
        // Binds a view tree that is already inflated instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRankBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the matching binding class is built around this view.
        return (FragmentRankBinding)bind(component, view, R.layout.fragment_rank);
    }
}
