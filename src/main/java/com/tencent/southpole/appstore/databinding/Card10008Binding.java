/*
 * Exposes the single RecyclerView of the card_10008 layout, along with static factories that
 * inflate that layout or bind to an existing view of it. The four inflate overloads reduce to two
 * DataBindingUtil.inflate calls with card_10008. The two bind overloads reduce to
 * ViewDataBinding.bind with the same id. Overloads without a component pass the default one.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.appstore.R;

public abstract class Card10008Binding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycleView;

    /**
     * The RecyclerView is stored as given; the subclass decides which found view it is.
     */
    protected Card10008Binding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                               RecyclerView recycleView) {
        super(bindingComponent, root, localFieldCount);
        this.recycleView = recycleView;
    }

    @NonNull
    public static Card10008Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return Card10008Binding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Card10008Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<Card10008Binding>inflate(inflater, R.layout.card_10008, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static Card10008Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Card10008Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<Card10008Binding>inflate(inflater, com.tencent.southpole.appstore.R.layout.card_10008,
                null, false, bindingComponent);
    }

    public static Card10008Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static Card10008Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast expects a view inflated from card_10008, since that layout id drives which
        // binding the library creates.
        return (Card10008Binding) bind(bindingComponent, view, com.tencent.southpole.appstore.R.layout.card_10008);
    }
}
