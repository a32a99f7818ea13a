/*
 * Declares the binding type for the activity_smart_card_test layout. It exposes the layout's
 * RecyclerView and a bindable SmartAdapter variable, and leaves setAdapter to a concrete subclass
 * that pushes the adapter into the list. Every static inflate and bind factory ends in
 * ViewDataBinding's inflateInternal or bind with that layout id. The short overloads only add
 * DataBindingUtil's default component.
 */
package com.tencent.southpole.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.common.R;
import com.tencent.southpole.common.ui.widget.smartcard.base.adapter.SmartAdapter;

public abstract class ActivitySmartCardTestBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written by the subclass's setAdapter and read by getAdapter and by the subclass's binding
   * pass; it can hold null.
   */
  @Bindable
  protected SmartAdapter mAdapter;

  protected ActivitySmartCardTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations store the adapter and schedule a rebind instead of setting it on recyclerView
   * at once.
   */
  public abstract void setAdapter(@Nullable SmartAdapter adapter);

  @Nullable
  public SmartAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivitySmartCardTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmartCardTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; root may be null.
    return ViewDataBinding.<ActivitySmartCardTestBinding>inflateInternal(inflater, R.layout.activity_smart_card_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmartCardTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmartCardTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view detached, so the caller must
    // add it somewhere.
    return ViewDataBinding.<ActivitySmartCardTestBinding>inflateInternal(inflater, R.layout.activity_smart_card_test, null, false, component);
  }

  @NonNull
  public static ActivitySmartCardTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmartCardTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated activity_smart_card_test layout and casts the generic
    // binding result to this type.
    return (ActivitySmartCardTestBinding)bind(component, view, R.layout.activity_smart_card_test);
  }
}
