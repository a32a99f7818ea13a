/*
 * Declares the binding for the gpass_home_game_item layout: an icon, three text views and one
 * bindable XyGameInfo item. Its static inflate and bind helpers all end in the library's
 * inflateInternal or bind against that layout. The concrete subclass supplies setItem and the
 * expression logic.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.R;

import jce.southpole.XyGameInfo;

public abstract class GpassHomeGameItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @Bindable
  protected XyGameInfo mItem;

  protected GpassHomeGameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button, ImageView gameIcon, TextView subTitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.gameIcon = gameIcon;
    this.subTitle = subTitle;
    this.title = title;
  }

  public abstract void setItem(@Nullable XyGameInfo item);

  @Nullable
  public XyGameInfo getItem() {
    return mItem;
  }

  @NonNull
  public static GpassHomeGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. The plain overloads forward to the deprecated ones
    // that take an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassHomeGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GpassHomeGameItemBinding>inflateInternal(inflater, R.layout.gpass_home_game_item, root, attachToRoot, component);
  }

  @NonNull
  public static GpassHomeGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassHomeGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view is not attached and gets no
    // layout params from a parent.
    return ViewDataBinding.<GpassHomeGameItemBinding>inflateInternal(inflater, R.layout.gpass_home_game_item, null, false, component);
  }

  public static GpassHomeGameItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GpassHomeGameItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result for the gpass_home_game_item layout to this binding type.
    return (GpassHomeGameItemBinding)bind(component, view, R.layout.gpass_home_game_item);
  }
}
