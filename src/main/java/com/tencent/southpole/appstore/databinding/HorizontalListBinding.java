/*
 * Abstract binding for the horizontal-list layout that exposes a RecyclerView and a title TextView
 * and holds one bindable AppDetailViewModel field. The subclass implements the setter and builds
 * the views from the inflated tree, while the getter reads the stored field. The static inflate
 * and bind methods supply the default component when none is given and end in
 * ViewDataBinding.inflateInternal or bind with R.layout.horizontal_list.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.viewmodel.AppDetailViewModel;

public abstract class HorizontalListBinding extends ViewDataBinding {

    // fields
    @Bindable
    protected AppDetailViewModel mAppDetailViewModel;
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView appRecyclerview;
    @NonNull
    public final android.widget.TextView title;

    /**
     * Stores the two views the subclass has cast from its bindings array; the parameter order sets
     * the order the subclass must pass them in.
     */
    protected HorizontalListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView appRecyclerview
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appRecyclerview = appRecyclerview;
        this.title = title;
    }
    //getters
    @Nullable
    public AppDetailViewModel getAppDetailViewModel() {
        // Returns whatever the last setter call stored, which is null until one happens.
        return mAppDetailViewModel;
    }

    /**
     * Implemented by the subclass, which decides whether setting the model triggers any view
     * update.
     */
    public abstract void setAppDetailViewModel(@Nullable AppDetailViewModel appDetailViewModel);

    @NonNull
    public static HorizontalListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and passes the other arguments through unchanged.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HorizontalListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the horizontal_list layout resolving to a HorizontalListBinding
        // subclass.
        return ((HorizontalListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.horizontal_list, root, attachToRoot, component));
    }
    @NonNull
    public static HorizontalListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HorizontalListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ((HorizontalListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.horizontal_list, null, false, component));
    }
    public static HorizontalListBinding bind(@NonNull View view) {
        // Binds a view tree that is already inflated instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HorizontalListBinding bind(@NonNull View view, @Nullable Object component) {
        return (HorizontalListBinding)bind(component, view, R.layout.horizontal_list);
    }
}
