/*
 * Gives typed access to the five views of the activity_first_necessary_item layout: a check box,
 * an icon, two text views and the enclosing relative layout. It also provides static entry points
 * that either inflate that layout or attach to a view already inflated from it. Every inflate
 * overload ends in DataBindingUtil.inflate with the same layout id, and each bind overload ends in
 * ViewDataBinding.bind. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 * A subclass supplies the views through the protected constructor, so each field is final and set
 * once per binding.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;

public abstract class ActivityFirstNecessaryItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView info;
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final TextView name;

    /**
     * localFieldCount is handed straight to ViewDataBinding, and the view arguments are stored
     * without checks. The caller therefore decides which found view lands in which field, in this
     * exact parameter order.
     */
    protected ActivityFirstNecessaryItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CheckBox checkBox, ImageView icon, TextView info, RelativeLayout layout, TextView name) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.icon = icon;
        this.info = info;
        this.layout = layout;
        this.name = name;
    }

    @NonNull
    public static ActivityFirstNecessaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityFirstNecessaryItemBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFirstNecessaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ActivityFirstNecessaryItemBinding>inflate(inflater, R.layout.activity_first_necessary_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFirstNecessaryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFirstNecessaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ActivityFirstNecessaryItemBinding>inflate(inflater, com.tencent.southpole.appstore.R.layout.activity_first_necessary_item,
                null, false, bindingComponent);
    }

    /**
     * Attaches to a view that was inflated from activity_first_necessary_item elsewhere, using the
     * default component.
     */
    public static ActivityFirstNecessaryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFirstNecessaryItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id passed here is what the data binding library uses to choose the binding,
        // so the cast expects a view inflated from activity_first_necessary_item.
        return (ActivityFirstNecessaryItemBinding) bind(bindingComponent, view, com.tencent.southpole.appstore.R.layout.activity_first_necessary_item);
    }
}
