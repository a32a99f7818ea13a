/*
 * Binding for persion_center_toolbar, holding an icon, a name text and a settings image, plus one
 * bindable variable of type Authentication. Callers set the variable through setUserInfo, which
 * the Impl subclass implements by storing it and scheduling a rebind that fills the icon and name
 * from it. getUserInfo reads back the stored reference. The static inflate and bind overloads
 * create or wrap the view tree, and the ones without a component supply DataBindingUtil's default
 * component.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;
import com.tencent.southpole.authenticatemanager.Authentication;

public abstract class PersionCenterToolbarBinding extends ViewDataBinding {

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView settings;

  @Bindable
  protected Authentication mUserInfo;

  protected PersionCenterToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView name, ImageView settings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
    this.settings = settings;
  }

  /**
   * Implemented by the Impl subclass, which also marks the binding dirty and requests a rebind.
   */
  public abstract void setUserInfo(@Nullable Authentication userInfo);

  @Nullable
  public Authentication getUserInfo() {
    // Returns the stored reference, or null before anything has been set.
    return mUserInfo;
  }

  @NonNull
  public static PersionCenterToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersionCenterToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates persion_center_toolbar under root, attaching only when attachToRoot is true, and
    // returns the typed binding.
    return ViewDataBinding.<PersionCenterToolbarBinding>inflateInternal(inflater, R.layout.persion_center_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static PersionCenterToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersionCenterToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a tree that is not attached to anything.
    return ViewDataBinding.<PersionCenterToolbarBinding>inflateInternal(inflater, R.layout.persion_center_toolbar, null, false, component);
  }

  public static PersionCenterToolbarBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersionCenterToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from persion_center_toolbar; the generic binding is cast to this type.
    return (PersionCenterToolbarBinding)bind(component, view, R.layout.persion_center_toolbar);
  }
}
