/*
 * Declares the binding for layout_first_necessary_item, exposing a CheckBox, an ImageView and two
 * TextViews as public final fields. The fields are assigned once from the constructor, which the
 * generated Impl feeds from fixed slots of its mapped view array. The static inflate and bind
 * overloads either create a new view tree or attach to an existing one. All of them use
 * layout_first_necessary_item and, without an explicit component,
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for layout_first_necessary_item: one app with icon, name, info and check box.
 */
public abstract class LayoutFirstNecessaryItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkBox;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView info;

  @NonNull
  public final android.widget.TextView name;

  /**
   * Argument order matches the Impl's bindings[1] to bindings[4]: checkBox, icon, info, name.
   * Swapping the two TextView arguments would still compile but would bind the wrong view.
   */
  protected LayoutFirstNecessaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.CheckBox checkBox
      , android.widget.ImageView icon
      , android.widget.TextView info
      , android.widget.TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.icon = icon;
    this.info = info;
    this.name = name;
  }

  @NonNull
  public static LayoutFirstNecessaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the new root is not added to root; root then only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFirstNecessaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFirstNecessaryItemBinding>inflateInternal(inflater, R.layout.layout_first_necessary_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFirstNecessaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFirstNecessaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutFirstNecessaryItemBinding>inflateInternal(inflater, R.layout.layout_first_necessary_item, null, false, component);
  }

  /**
   * view must be the root of a layout inflated from layout_first_necessary_item.
   */
  public static LayoutFirstNecessaryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFirstNecessaryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFirstNecessaryItemBinding)bind(component, view, R.layout.layout_first_necessary_item);
  }
}
