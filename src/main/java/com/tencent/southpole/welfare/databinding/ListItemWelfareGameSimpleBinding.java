/*
 * Declares the binding for the simple game row layout: it holds the layout's four views as final
 * public fields and the GameInfo item as a bindable field, and a subclass implements setItem. The
 * static inflate and bind methods all end in ViewDataBinding helpers keyed to
 * list_item_welfare_game_simple. The overloads without a component supply the default one and
 * forward to the Object-typed versions.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemWelfareGameSimpleBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentView;
    @NonNull
    public final android.widget.TextView detail2;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView title;
    /**
     * Read by getItem and written by the subclass's setItem; it stays null until an item is set.
     */
    @Bindable
    protected jce.southpole.GameInfo mItem;

    /**
     * Receives views already found in the inflated layout; because the fields are final, a binding
     * refers to the same view objects for its whole life.
     */
    protected ListItemWelfareGameSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout contentView
        , android.widget.TextView detail2
        , android.widget.ImageView image
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.detail2 = detail2;
        this.image = image;
        this.title = title;
    }
    /**
     * Left to a subclass, which decides how the views react to a new item.
     */
    public abstract void setItem(@Nullable jce.southpole.GameInfo Item);
    @Nullable
    public jce.southpole.GameInfo getItem() {
        return mItem;
    }
    @NonNull
    public static ListItemWelfareGameSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ListItemWelfareGameSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ListItemWelfareGameSimpleBinding>inflateInternal(inflater, com.tencent.southpole.welfare.R.layout.list_item_welfare_game_simple, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, so the returned root view is not attached to any ViewGroup and
     * gets no layout params from one.
     */
    @NonNull
    public static ListItemWelfareGameSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ListItemWelfareGameSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ListItemWelfareGameSimpleBinding>inflateInternal(inflater, com.tencent.southpole.welfare.R.layout.list_item_welfare_game_simple, null, false, bindingComponent);
    }
    @NonNull
    public static ListItemWelfareGameSimpleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ListItemWelfareGameSimpleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding for a view already inflated from this layout, cast to this type.
        return (ListItemWelfareGameSimpleBinding)bind(bindingComponent, view, com.tencent.southpole.welfare.R.layout.list_item_welfare_game_simple);
    }
}
