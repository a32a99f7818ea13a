/*
 * Gives callers typed access to the activity_update_app layout: a custom action bar, a text view
 * and two RecyclerViews held in updatelist and updatedlist. The static inflate and bind methods
 * without a component argument take DataBindingUtil's default component. They forward to
 * deprecated overloads that pass this layout's resource id to ViewDataBinding's inflateInternal or
 * bind. A subclass constructor supplies all four views through the protected constructor, which
 * copies each into its final field in parameter order.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.appstore.R;
import com.tencent.southpole.widgets.actionbar.CustomActionBar;

public abstract class ActivityUpdateAppBinding extends ViewDataBinding {
    @NonNull
    public final CustomActionBar customActionBar;
    @NonNull
    public final TextView textView;
    @NonNull
    public final RecyclerView updatedlist;
    @NonNull
    public final RecyclerView updatelist;

    /**
     * The two RecyclerView parameters share a type, so a caller must pass them in exactly this
     * order. Swapping them would compile and silently exchange updatedlist and updatelist.
     */
    protected ActivityUpdateAppBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomActionBar customActionBar, TextView textView, RecyclerView updatedlist,
         RecyclerView updatelist) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customActionBar = customActionBar;
        this.textView = textView;
        this.updatedlist = updatedlist;
        this.updatelist = updatelist;
    }

    @NonNull
    public static ActivityUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityUpdateAppBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUpdateAppBinding>inflateInternal(inflater, R.layout.activity_update_app, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityUpdateAppBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUpdateAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated layout comes back detached, ready to
        // be added or set as content by the caller.
        return ViewDataBinding.<ActivityUpdateAppBinding>inflateInternal(inflater, R.layout.activity_update_app, null, false, component);
    }

    public static ActivityUpdateAppBinding bind(@NonNull View view) {
        return ActivityUpdateAppBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUpdateAppBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding built for activity_update_app is this type. Both bind
        // overloads pass that one layout id.
        return (ActivityUpdateAppBinding)bind(component, view, R.layout.activity_update_app);
    }
}
