/*
 * Declares the typed view holder for activity_more_mini_app: a CustomActionBar and a RecyclerView.
 * The static inflate and bind overloads delegate to ViewDataBinding with
 * R.layout.activity_more_mini_app. The overloads without a component argument use
 * DataBindingUtil's default component. The class declares no bindable variables.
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
import com.tencent.southpole.widgets.actionbar.CustomActionBar;

public abstract class ActivityMoreMiniAppBinding extends ViewDataBinding {
  @NonNull
  public final CustomActionBar customActionBar;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Receives the two views from the subclass and stores them in final fields.
   */
  protected ActivityMoreMiniAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomActionBar customActionBar, RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customActionBar = customActionBar;
    this.recycleView = recycleView;
  }

  /**
   * Inflates the layout under root and attaches it only when attachToRoot is true.
   */
  @NonNull
  public static ActivityMoreMiniAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoreMiniAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMoreMiniAppBinding>inflateInternal(inflater, R.layout.activity_more_mini_app, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the returned root view to a container.
   */
  @NonNull
  public static ActivityMoreMiniAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoreMiniAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMoreMiniAppBinding>inflateInternal(inflater, R.layout.activity_more_mini_app, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, instead of inflating a new one.
   */
  public static ActivityMoreMiniAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoreMiniAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMoreMiniAppBinding)bind(component, view, R.layout.activity_more_mini_app);
  }
}
