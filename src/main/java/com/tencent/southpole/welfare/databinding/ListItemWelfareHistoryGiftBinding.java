/*
 * Declares the binding for one gift history row bound to a WelfareRecord, exposing the row's nine
 * views as final public fields. A subclass implements setItem, and getItem reads the bindable
 * mItem field. The static inflate and bind methods end in ViewDataBinding helpers for
 * list_item_welfare_history_gift. The overloads without a component pass the default one.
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

public abstract class ListItemWelfareHistoryGiftBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cdkLayout;
    @NonNull
    public final android.widget.TextView cdkPrefix;
    @NonNull
    public final android.widget.TextView cdkText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout content;
    @NonNull
    public final android.widget.ImageView copyButton;
    @NonNull
    public final android.widget.TextView expireText;
    @NonNull
    public final android.widget.TextView giftDesc;
    @NonNull
    public final android.widget.TextView giftName;
    @NonNull
    public final android.view.View separator;
    /**
     * Null until a record is set; getItem returns it as is, so callers must handle null.
     */
    @Bindable
    protected jce.southpole.WelfareRecord mItem;

    /**
     * Views must arrive in this parameter order; several share a type (five TextViews, two
     * ConstraintLayouts), so a swapped argument would still compile and bind the wrong view.
     */
    protected ListItemWelfareHistoryGiftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout cdkLayout
        , android.widget.TextView cdkPrefix
        , android.widget.TextView cdkText
        , androidx.constraintlayout.widget.ConstraintLayout content
        , android.widget.ImageView copyButton
        , android.widget.TextView expireText
        , android.widget.TextView giftDesc
        , android.widget.TextView giftName
        , android.view.View separator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cdkLayout = cdkLayout;
        this.cdkPrefix = cdkPrefix;
        this.cdkText = cdkText;
        this.content = content;
        this.copyButton = copyButton;
        this.expireText = expireText;
        this.giftDesc = giftDesc;
        this.giftName = giftName;
        this.separator = separator;
    }
    /**
     * Left to a subclass, which decides how the views react to a new record.
     */
    public abstract void setItem(@Nullable jce.southpole.WelfareRecord Item);
    @Nullable
    public jce.southpole.WelfareRecord getItem() {
        return mItem;
    }
    @NonNull
    public static ListItemWelfareHistoryGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ListItemWelfareHistoryGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the row is added to root; with false, root only supplies layout
        // params.
        return ViewDataBinding.<ListItemWelfareHistoryGiftBinding>inflateInternal(inflater, com.tencent.southpole.welfare.R.layout.list_item_welfare_history_gift, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemWelfareHistoryGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ListItemWelfareHistoryGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent, so the row is inflated detached and without parent layout params.
        return ViewDataBinding.<ListItemWelfareHistoryGiftBinding>inflateInternal(inflater, com.tencent.southpole.welfare.R.layout.list_item_welfare_history_gift, null, false, bindingComponent);
    }
    @NonNull
    public static ListItemWelfareHistoryGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ListItemWelfareHistoryGiftBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding for a view already inflated from the gift history layout, cast to
        // this type.
        return (ListItemWelfareHistoryGiftBinding)bind(bindingComponent, view, com.tencent.southpole.welfare.R.layout.list_item_welfare_history_gift);
    }
}
