/*
 * Declares the binding for layout_first_necessary_container, exposing its RecyclerView and two
 * TextViews as public final fields for callers to fill. The fields are set once from the
 * constructor arguments, which the generated Impl takes from fixed slots of its mapped view array.
 * The static inflate and bind overloads create or attach the binding. All of them resolve to
 * layout_first_necessary_container and, when no component is given, to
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
 * Binding for layout_first_necessary_container: a group name, a select-all switch and the group
 * list.
 */
public abstract class LayoutFirstNecessaryContainerBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvSelect;

  /**
   * Argument order must match the order in which the Impl casts bindings[1] to bindings[3]:
   * recyclerView, tvName, tvSelect.
   */
  protected LayoutFirstNecessaryContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , android.widget.TextView tvName
      , android.widget.TextView tvSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvName = tvName;
    this.tvSelect = tvSelect;
  }

  @NonNull
  public static LayoutFirstNecessaryContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the returned root is not added to root, which then only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFirstNecessaryContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFirstNecessaryContainerBinding>inflateInternal(inflater, R.layout.layout_first_necessary_container, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFirstNecessaryContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFirstNecessaryContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root is returned standalone.
    return ViewDataBinding.<LayoutFirstNecessaryContainerBinding>inflateInternal(inflater, R.layout.layout_first_necessary_container, null, false, component);
  }

  /**
   * view must be the root of a layout inflated from layout_first_necessary_container.
   */
  public static LayoutFirstNecessaryContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFirstNecessaryContainerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFirstNecessaryContainerBinding)bind(component, view, R.layout.layout_first_necessary_container);
  }
}
