/*
 * Declares the typed binding for the ranklist_item layout: six public view references (appName,
 * downloadButton, icon, info, num, size) that are fixed at construction. It also provides static
 * factories that either inflate R.layout.ranklist_item or attach to an already inflated view.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with that layout id, and the
 * shorter overloads supply DataBindingUtil's default component. Finding the views and rebinding
 * them are left to a subclass.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;

public abstract class RanklistItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView appName;
    @NonNull
    public final com.tencent.southpole.common.ui.widget.download.DownloadButton downloadButton;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView info;
    @NonNull
    public final android.widget.TextView num;
    @NonNull
    public final android.widget.TextView size;

    /**
     * Views arrive in alphabetical field order, not layout order. A subclass must pass them in
     * exactly this sequence, because four of them are TextViews and a swap among those would still
     * compile. localFieldCount goes to the superclass unchanged.
     */
    protected RanklistItemBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final android.widget.TextView appName
        , final com.tencent.southpole.common.ui.widget.download.DownloadButton downloadButton
        , final android.widget.ImageView icon
        , final android.widget.TextView info
        , final android.widget.TextView num
        , final android.widget.TextView size
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appName = appName;
        this.downloadButton = downloadButton;
        this.icon = icon;
        this.info = info;
        this.num = num;
        this.size = size;
    }

    //----------------------------------------------------------------------------------
    // Static Creators
    //----------------------------------------------------------------------------------

        @NonNull
    public static RanklistItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so that callers without a custom DataBindingComponent
        // share the same inflate path.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RanklistItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; either way the returned
        // binding is for the inflated layout's root.
        return androidx.databinding.ViewDataBinding.<RanklistItemBinding>inflateInternal(inflater, R.layout.ranklist_item, root, attachToRoot, component);
    }


    @NonNull
    public static RanklistItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Passes no parent and does not attach, so no parent supplies layout params for the root
        // while inflating.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RanklistItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<RanklistItemBinding>inflateInternal(inflater, R.layout.ranklist_item, null, false, component);
    }



    @NonNull
    public static RanklistItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RanklistItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks the binding up by R.layout.ranklist_item, so view has to be the root of that
        // layout for the cast to hold.
        return (RanklistItemBinding)bind(component, view, R.layout.ranklist_item);
    }


}
