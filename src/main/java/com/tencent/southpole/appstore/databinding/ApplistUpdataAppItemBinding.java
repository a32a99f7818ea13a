/*
 * Holds typed references to the eight views of the applist_updata_app_item layout (an icon, six
 * text views and a DownloadButton), so callers can reach them directly without searching the view
 * tree. Callers get an instance in one of two ways. The inflate overloads create the layout, and
 * bind attaches to a view already inflated from it. Both paths end in the data-binding library,
 * which builds the concrete subclass and hands the views to the protected constructor. The fields
 * are final, so each keeps the same view for the life of the binding.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;
import com.tencent.southpole.common.ui.widget.download.DownloadButton;

public abstract class ApplistUpdataAppItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final TextView appName;

    @NonNull
    public final TextView appTitle;

    @NonNull
    public final TextView appTitle2;

    @NonNull
    public final DownloadButton download;

    @NonNull
    public final TextView igon;

    @NonNull
    public final TextView info;

    @NonNull
    public final TextView infobig;

    /**
     * Uses the default binding component. When attachToRoot is false, root only supplies layout
     * parameters, and the caller must add the returned root view itself.
     */
    @NonNull
    public static ApplistUpdataAppItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ApplistUpdataAppItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ApplistUpdataAppItemBinding) ViewDataBinding.<ApplistUpdataAppItemBinding>inflateInternal(inflater, R.layout.applist_updata_app_item, root, attachToRoot, component);
    }

    /**
     * With no parent, the root view gets no layout parameters until the caller adds it somewhere.
     */
    @NonNull
    public static ApplistUpdataAppItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ApplistUpdataAppItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ApplistUpdataAppItemBinding) ViewDataBinding.<ApplistUpdataAppItemBinding>inflateInternal(inflater, R.layout.applist_updata_app_item, null, false, component);
    }

    /**
     * The view must be the root of an applist_updata_app_item layout, since the cast expects this
     * binding type for that layout id.
     */
    public static ApplistUpdataAppItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ApplistUpdataAppItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ApplistUpdataAppItemBinding)bind(component, view, R.layout.applist_updata_app_item);
    }

    /**
     * Each argument is stored in the field of the same name, so the subclass must pass the views
     * in exactly this order.
     */
    protected ApplistUpdataAppItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView appIcon, TextView appName, TextView appTitle,
            TextView appTitle2, DownloadButton download, TextView igon, TextView info, TextView infobig) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appIcon = appIcon;
        this.appName = appName;
        this.appTitle = appTitle;
        this.appTitle2 = appTitle2;
        this.download = download;
        this.igon = igon;
        this.info = info;
        this.infobig = infobig;
    }
}
