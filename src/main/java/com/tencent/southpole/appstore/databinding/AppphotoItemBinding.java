/*
 * Gives typed access to the two image views of the appphoto_item layout, appPhoto and
 * playerController. The inflate overloads create the layout, and the bind overloads attach to one
 * already inflated. Each path ends in the data-binding library, which builds the concrete subclass
 * and passes both views to the protected constructor, where they are stored once in final fields.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;

public abstract class AppphotoItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView appPhoto;

    @NonNull
    public final ImageView playerController;

    /**
     * When attachToRoot is true the new tree is added under root. Either way, the returned binding
     * wraps the layout's own root.
     */
    @NonNull
    public static AppphotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppphotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AppphotoItemBinding) ViewDataBinding.<AppphotoItemBinding>inflateInternal(inflater, R.layout.appphoto_item, root, attachToRoot, component);
    }

    @NonNull
    public static AppphotoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppphotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the root view has no layout parameters until the caller adds it to
        // one.
        return (AppphotoItemBinding) ViewDataBinding.<AppphotoItemBinding>inflateInternal(inflater, R.layout.appphoto_item, null, false, component);
    }

    public static AppphotoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppphotoItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the library to map R.layout.appphoto_item to this binding type, so the
        // view must come from that layout.
        return (AppphotoItemBinding)bind(component, view, R.layout.appphoto_item);
    }

    protected AppphotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView appPhoto, ImageView playerController) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appPhoto = appPhoto;
        this.playerController = playerController;
    }
}
