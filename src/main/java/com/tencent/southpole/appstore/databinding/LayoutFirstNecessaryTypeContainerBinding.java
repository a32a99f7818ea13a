/*
 * Declares the binding for layout_first_necessary_type_container, exposing a CheckBox, three
 * ImageViews, a plain View and a TextView as public final fields. The fields are assigned once
 * from the constructor, whose arguments the generated Impl takes from fixed slots of its mapped
 * view array. The static inflate and bind overloads either inflate
 * layout_first_necessary_type_container or attach to a view inflated from it. They default to
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;

/**
 * Binding for layout_first_necessary_type_container: one group with up to three icons and a check
 * box.
 */
public abstract class LayoutFirstNecessaryTypeContainerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkBox;

  @NonNull
  public final android.widget.ImageView icon1;

  @NonNull
  public final android.widget.ImageView icon2;

  @NonNull
  public final android.widget.ImageView icon3;

  /**
   * Typed as View rather than a subclass, so callers get only View methods unless they cast.
   */
  @NonNull
  public final android.view.View layout;

  @NonNull
  public final android.widget.TextView name;

  /**
   * Argument order matches the Impl's bindings[1] to bindings[6]: checkBox, icon1, icon2, icon3,
   * layout, name.
   */
  protected LayoutFirstNecessaryTypeContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.CheckBox checkBox
      , android.widget.ImageView icon1
      , android.widget.ImageView icon2
      , android.widget.ImageView icon3
      , android.view.View layout
      , android.widget.TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.layout = layout;
    this.name = name;
  }

  @NonNull
  public static LayoutFirstNecessaryTypeContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the new root is not added to root; root then only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFirstNecessaryTypeContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFirstNecessaryTypeContainerBinding>inflateInternal(inflater, R.layout.layout_first_necessary_type_container, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFirstNecessaryTypeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFirstNecessaryTypeContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root gets no layout parameters from a parent.
    return ViewDataBinding.<LayoutFirstNecessaryTypeContainerBinding>inflateInternal(inflater, R.layout.layout_first_necessary_type_container, null, false, component);
  }

  /**
   * view must be the root of a layout inflated from layout_first_necessary_type_container.
   */
  public static LayoutFirstNecessaryTypeContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFirstNecessaryTypeContainerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFirstNecessaryTypeContainerBinding)bind(component, view, R.layout.layout_first_necessary_type_container);
  }
}
