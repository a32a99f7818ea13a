/*
 * Declares the binding for a history header row that shows one GameWelfareRecord, exposing a
 * download button, the game name text and an icon as final fields, along with the bound item.
 * Subclasses implement setItem. The static inflate and bind methods create an instance for the
 * list_item_welfare_history_header layout, or attach one to an existing view, using
 * DataBindingUtil's default component unless a component is passed.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.common.ui.widget.download.DownloadButton;
import com.tencent.southpole.welfare.R;

import jce.southpole.GameWelfareRecord;

public abstract class ListItemWelfareHistoryHeaderBinding extends ViewDataBinding {
    @NonNull
    public final DownloadButton downloadButton;
    @NonNull
    public final TextView gameName;
    @NonNull
    public final ImageView icon;



    /**
     * Kept here so getItem can return it; only a subclass's setItem writes it.
     */
    @Bindable
    protected GameWelfareRecord mItem;

    /**
     * The views arrive already located by the subclass; _localFieldCount is the number of
     * observable fields the subclass watches.
     */
    protected ListItemWelfareHistoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DownloadButton downloadButton, TextView gameName, ImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadButton = downloadButton;
        this.gameName = gameName;
        this.icon = icon;
    }
    /**
     * Implementations must store the record in mItem and schedule a rebind.
     */
    public abstract void setItem(@Nullable GameWelfareRecord Item);

    @Nullable
    public GameWelfareRecord getItem() {
        return mItem;
    }

    @NonNull
    public static ListItemWelfareHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component; attachToRoot decides whether the inflated view is added to
        // root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemWelfareHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads let callers pass a specific component instead of the default.
        return androidx.databinding.ViewDataBinding.<ListItemWelfareHistoryHeaderBinding>inflateInternal(inflater, R.layout.list_item_welfare_history_header, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemWelfareHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemWelfareHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so nothing is attached and the caller must add the view itself.
        return androidx.databinding.ViewDataBinding.<ListItemWelfareHistoryHeaderBinding>inflateInternal(inflater, R.layout.list_item_welfare_history_header, null, false, component);
    }
    public static ListItemWelfareHistoryHeaderBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemWelfareHistoryHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to a view already inflated from the header layout.
        return (ListItemWelfareHistoryHeaderBinding)bind(component, view, R.layout.list_item_welfare_history_header);
    }
    

}
