/*
 * Carries one bindable holder for the gpass_active_button layout and exposes no public view
 * fields. Callers get an instance from the inflate or bind overloads and then call setHolder,
 * which the concrete subclass implements. getHolder returns the last holder stored, or null before
 * any call.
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
 * Binding for gpass_active_button: the activate button of a holder (the home or game view model).
 */
public abstract class GpassActiveButtonBinding extends ViewDataBinding {
  /**
   * Stored by the subclass's setHolder and read again on every rebind and every click.
   */
  @Bindable
  protected com.tencent.southpole.welfare.viewmodel.ActivateProcessCompHolder mHolder;

  /**
   * No views are exposed, so only the component, the root and the count of observed values are
   * passed up.
   */
  protected GpassActiveButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHolder(@Nullable com.tencent.southpole.welfare.viewmodel.ActivateProcessCompHolder holder);

  @Nullable
  public com.tencent.southpole.welfare.viewmodel.ActivateProcessCompHolder getHolder() {
    return mHolder;
  }

  @NonNull
  public static GpassActiveButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root. With false, root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassActiveButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GpassActiveButtonBinding>inflateInternal(inflater, R.layout.gpass_active_button, root, attachToRoot, component);
  }

  @NonNull
  public static GpassActiveButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassActiveButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so no container layout parameters are applied.
    return ViewDataBinding.<GpassActiveButtonBinding>inflateInternal(inflater, R.layout.gpass_active_button, null, false, component);
  }

  public static GpassActiveButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GpassActiveButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from gpass_active_button, because the result is cast to this type.
    return (GpassActiveButtonBinding)bind(component, view, R.layout.gpass_active_button);
  }
}
