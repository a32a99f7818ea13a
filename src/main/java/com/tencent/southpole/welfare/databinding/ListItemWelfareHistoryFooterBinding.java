/*
 * Declares the binding for the gift history footer layout: an image and a text view as final
 * public fields, and a GameWelfareRecord as the bindable value that a subclass sets through
 * setRecord. The static inflate and bind methods resolve to ViewDataBinding helpers for
 * list_item_welfare_history_footer. The overloads without a component supply the default one.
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

public abstract class ListItemWelfareHistoryFooterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView loadMoreRight;
    @NonNull
    public final android.widget.TextView textView33;
    /**
     * The record whose totalCount and recordList the footer reflects; getRecord returns it, and it
     * is null until setRecord is called.
     */
    @Bindable
    protected jce.southpole.GameWelfareRecord mRecord;

    /**
     * Receives the two views already located in the inflated layout and the count of observed
     * fields, which goes on to ViewDataBinding.
     */
    protected ListItemWelfareHistoryFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView loadMoreRight
        , android.widget.TextView textView33
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadMoreRight = loadMoreRight;
        this.textView33 = textView33;
    }
    public abstract void setRecord(@Nullable jce.southpole.GameWelfareRecord Record);
    @Nullable
    public jce.southpole.GameWelfareRecord getRecord() {
        return mRecord;
    }
    @NonNull
    public static ListItemWelfareHistoryFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ListItemWelfareHistoryFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ListItemWelfareHistoryFooterBinding>inflateInternal(inflater, com.tencent.southpole.welfare.R.layout.list_item_welfare_history_footer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemWelfareHistoryFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ListItemWelfareHistoryFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent means the footer is inflated detached and without parent layout params.
        return ViewDataBinding.<ListItemWelfareHistoryFooterBinding>inflateInternal(inflater, com.tencent.southpole.welfare.R.layout.list_item_welfare_history_footer, null, false, bindingComponent);
    }
    @NonNull
    public static ListItemWelfareHistoryFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ListItemWelfareHistoryFooterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding for a view already inflated from the footer layout, cast to this
        // type.
        return (ListItemWelfareHistoryFooterBinding)bind(bindingComponent, view, com.tencent.southpole.welfare.R.layout.list_item_welfare_history_footer);
    }
}
