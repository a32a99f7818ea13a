/*
 * Gives callers typed access to the activity_test_card layout, whose only named view is a
 * RecyclerView held in testRecyview. The inflate and bind overloads without a component argument
 * fill in DataBindingUtil's default component. They then forward to the deprecated overloads,
 * which hand this layout's resource id to ViewDataBinding's inflateInternal or bind. A subclass
 * such as ActivityTestCardBindingImpl supplies the RecyclerView through the protected constructor,
 * which stores it in the final field.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.appstore.R;

public abstract class ActivityTestCardBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView testRecyview;

    /**
     * _localFieldCount is passed straight to ViewDataBinding as the number of observable fields
     * the subclass will watch.
     */
    protected ActivityTestCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView testRecyview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.testRecyview = testRecyview;
    }

    @NonNull
    public static ActivityTestCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityTestCardBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTestCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTestCardBinding>inflateInternal(inflater, R.layout.activity_test_card, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTestCardBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityTestCardBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTestCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent together with false means the new view is returned without being attached
        // to any container.
        return ViewDataBinding.<ActivityTestCardBinding>inflateInternal(inflater, R.layout.activity_test_card, null, false, component);
    }

    /**
     * Meant for a view already inflated from activity_test_card, since the layout id passed below
     * picks the binding that is built for it.
     */
    public static ActivityTestCardBinding bind(@NonNull View view) {
        return ActivityTestCardBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTestCardBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTestCardBinding)bind(component, view, R.layout.activity_test_card);
    }
}
