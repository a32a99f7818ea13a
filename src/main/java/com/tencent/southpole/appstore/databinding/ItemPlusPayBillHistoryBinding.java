/*
 * Abstract binding for one bill-history list item. It exposes six TextViews as public final fields
 * and holds one bindable PlusPayBindHistoryData field. The subclass supplies the views through the
 * constructor and implements the setter, and the getter returns the stored value. The static
 * inflate and bind methods fill in the default component when none is given and end in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_plus_pay_bill_history, which returns
 * the concrete subclass.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;
import com.tencent.southpole.common.model.vo.pluspay.PlusPayBindHistoryData;

public abstract class ItemPlusPayBillHistoryBinding extends ViewDataBinding {

    // fields
    @Bindable
    protected PlusPayBindHistoryData mPlusPayBindHistoryData;
    // views
    @NonNull
    public final android.widget.TextView amount;
    @NonNull
    public final android.widget.TextView local;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView region;
    @NonNull
    public final android.widget.TextView state;
    @NonNull
    public final android.widget.TextView time;

    /**
     * Parameters are in alphabetical order of field name (amount, local, name, region, state,
     * time), which is not the slot order the subclass reads them from.
     */
    protected ItemPlusPayBillHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView amount
        , android.widget.TextView local
        , android.widget.TextView name
        , android.widget.TextView region
        , android.widget.TextView state
        , android.widget.TextView time
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.local = local;
        this.name = name;
        this.region = region;
        this.state = state;
        this.time = time;
    }
    //getters
    @Nullable
    public PlusPayBindHistoryData getPlusPayBindHistoryData() {
        // Returns the last value passed to the setter, or null before any call.
        return mPlusPayBindHistoryData;
    }

    /**
     * Implemented by the subclass, which decides whether a new value schedules any view update.
     */
    public abstract void setPlusPayBindHistoryData(@Nullable PlusPayBindHistoryData plusPayBindHistoryData);

    @NonNull
    public static ItemPlusPayBillHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and passes the other arguments through unchanged.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPlusPayBillHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on this layout id resolving to an ItemPlusPayBillHistoryBinding
        // subclass.
        return ((ItemPlusPayBillHistoryBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_plus_pay_bill_history, root, attachToRoot, component));
    }
    @NonNull
    public static ItemPlusPayBillHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, as list item views are usually attached
        // later by their container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPlusPayBillHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ((ItemPlusPayBillHistoryBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_plus_pay_bill_history, null, false, component));
    }
    public static ItemPlusPayBillHistoryBinding bind(@NonNull View view) {
        // Binds an item view that is already inflated instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPlusPayBillHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the matching binding class is built around this view.
        return (ItemPlusPayBillHistoryBinding)bind(component, view, R.layout.item_plus_pay_bill_history);
    }
}
