/*
 * Typed entry point for gpass_home_privilege_item, whose one piece of data is an EntranceItem. The
 * inflate methods build new views from the layout resource, and bind wraps an existing view. The
 * default-component overloads hand off to the deprecated ones that take a component. The item
 * lives in mItem; getItem reads it, and the subclass's setItem writes it and schedules a refresh
 * of the views.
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

import com.tencent.southpole.welfare.R;

/**
 * Binding for gpass_home_privilege_item: one privilege entry of the home page.
 */
public abstract class GpassHomePrivilegeItemBinding extends ViewDataBinding {
  @Bindable
  protected jce.southpole.EntranceItem mItem;

  /**
   * The constructor only forwards to ViewDataBinding; the layout exposes no view fields.
   */
  protected GpassHomePrivilegeItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the concrete binding can mark itself dirty and request a rebind when the item
   * changes.
   */
  public abstract void setItem(@Nullable jce.southpole.EntranceItem item);

  @Nullable
  public jce.southpole.EntranceItem getItem() {
    // Returns whatever setItem last stored, or null before any call; the views catch up only after
    // the pending pass.
    return mItem;
  }

  @NonNull
  public static GpassHomePrivilegeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassHomePrivilegeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters for the new entry.
    return ViewDataBinding.<GpassHomePrivilegeItemBinding>inflateInternal(inflater, R.layout.gpass_home_privilege_item, root, attachToRoot, component);
  }

  @NonNull
  public static GpassHomePrivilegeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassHomePrivilegeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GpassHomePrivilegeItemBinding>inflateInternal(inflater, R.layout.gpass_home_privilege_item, null, false, component);
  }

  public static GpassHomePrivilegeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GpassHomePrivilegeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view built from gpass_home_privilege_item.
    return (GpassHomePrivilegeItemBinding)bind(component, view, R.layout.gpass_home_privilege_item);
  }
}
