/*
 * Gives typed access to the gpass_dialog_activate_games layout, exposing its list and its title as
 * the recyclerView and title fields. The inflate methods build new views from the layout resource,
 * and bind wraps a view tree that already exists. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads that take one. The concrete
 * subclass fills both fields once through the protected constructor.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.R;

/**
 * Binding for gpass_dialog_activate_games: the dialog title and its game list.
 */
public abstract class GpassDialogActivateGamesBinding extends ViewDataBinding {
  /**
   * Final and assigned once by the constructor, so it points at the same view for the whole life
   * of the binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The count is handed to ViewDataBinding unchanged; the subclass passes zero because it observes
   * no fields.
   */
  protected GpassDialogActivateGamesBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.recyclerview.widget.RecyclerView recyclerView
      , android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public static GpassDialogActivateGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassDialogActivateGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new views are added to root; when false root only supplies
    // layout parameters.
    return ViewDataBinding.<GpassDialogActivateGamesBinding>inflateInternal(inflater, R.layout.gpass_dialog_activate_games, root, attachToRoot, component);
  }

  @NonNull
  public static GpassDialogActivateGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassDialogActivateGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the views come back detached and without a parent's layout
    // parameters.
    return ViewDataBinding.<GpassDialogActivateGamesBinding>inflateInternal(inflater, R.layout.gpass_dialog_activate_games, null, false, component);
  }

  public static GpassDialogActivateGamesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GpassDialogActivateGamesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view built from gpass_dialog_activate_games, whose layout id is
    // passed here to choose the binding.
    return (GpassDialogActivateGamesBinding)bind(component, view, R.layout.gpass_dialog_activate_games);
  }
}
