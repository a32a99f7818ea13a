/*
 * Typed access to the commenting_fragment layout's CustomEditText input, RatingBar and tips
 * TextView. It also provides static factories that inflate the layout or bind to a view already
 * inflated from it. All inflate overloads resolve to DataBindingUtil.inflate with
 * commenting_fragment, and both bind overloads resolve to ViewDataBinding.bind with the same id.
 * DataBindingUtil.getDefaultComponent() is filled in where no component is given. The three view
 * fields are final and set once by a subclass through the protected constructor.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;
import com.tencent.southpole.widgets.edittext.CustomEditText;

public abstract class CommentingFragmentBinding extends ViewDataBinding {
    @NonNull
    public final CustomEditText input;
    @NonNull
    public final RatingBar ratingbar;
    @NonNull
    public final TextView tips;

    /**
     * The views arrive as input, ratingbar, tips and are stored unchecked, so any subclass must
     * keep that order.
     */
    protected CommentingFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CustomEditText input, RatingBar ratingbar, TextView tips) {
        super(bindingComponent, root, localFieldCount);
        this.input = input;
        this.ratingbar = ratingbar;
        this.tips = tips;
    }

    @NonNull
    public static CommentingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return CommentingFragmentBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<CommentingFragmentBinding>inflate(inflater, R.layout.commenting_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CommentingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<CommentingFragmentBinding>inflate(inflater, com.tencent.southpole.appstore.R.layout.commenting_fragment, null, false, bindingComponent);
    }

    public static CommentingFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CommentingFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from commenting_fragment makes the cast succeed, since the layout
        // id selects the binding.
        return (CommentingFragmentBinding) bind(bindingComponent, view, com.tencent.southpole.appstore.R.layout.commenting_fragment);
    }
}
