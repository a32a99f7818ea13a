/*
 * Typed holder for the card_10011 layout's RecyclerView and title TextView. It also provides
 * static factories that either inflate card_10011 or wrap a view already inflated from it. Each
 * inflate overload ends in DataBindingUtil.inflate and each bind overload in ViewDataBinding.bind,
 * both with card_10011. Omitting the component means DataBindingUtil.getDefaultComponent() is
 * used.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.appstore.R;

public abstract class Card10011Binding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final TextView title;

    /**
     * The parameter order is recycleView then title, which a subclass must follow even though
     * their slots in the found-view array run the other way.
     */
    protected Card10011Binding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                               RecyclerView recycleView, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.recycleView = recycleView;
        this.title = title;
    }

    @NonNull
    public static Card10011Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return Card10011Binding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Card10011Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<Card10011Binding>inflate(inflater, R.layout.card_10011, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static Card10011Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Card10011Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<Card10011Binding>inflate(inflater, com.tencent.southpole.appstore.R.layout.card_10011,
                null, false, bindingComponent);
    }

    public static Card10011Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static Card10011Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from card_10011 for the cast to hold, because that id selects the
        // binding.
        return (Card10011Binding) bind(bindingComponent, view, com.tencent.southpole.appstore.R.layout.card_10011);
    }
}
