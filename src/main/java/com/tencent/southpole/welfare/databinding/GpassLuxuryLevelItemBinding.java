/*
 * Holds the views and bound values of the gpass_luxury_level_item layout and creates instances of
 * it. The inflate overloads build a new view tree from that layout, and bind wraps a tree that is
 * already inflated. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 * The selected flag and the level object sit in the protected fields: the concrete setters write
 * them and the getters read them back.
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
 * Binding for gpass_luxury_level_item: one level button of the luxury gift card.
 */
public abstract class GpassLuxuryLevelItemBinding extends ViewDataBinding {
  /**
   * The level TextView, passed in by the subclass constructor from the mapped views; it is
   * non-null from then on.
   */
  @NonNull
  public final android.widget.TextView levelButton;

  @Bindable
  protected boolean mIsSelected;

  @Bindable
  protected jce.southpole.GPassGameZoneLuxuryLevel mLuxuryLevel;

  protected GpassLuxuryLevelItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.TextView levelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.levelButton = levelButton;
  }

  /**
   * Abstract so the subclass can record the change and schedule a rebind; getIsSelected returns
   * the stored value even before that rebind has reached the view.
   */
  public abstract void setIsSelected(boolean isSelected);

  public boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setLuxuryLevel(@Nullable jce.southpole.GPassGameZoneLuxuryLevel luxuryLevel);

  @Nullable
  public jce.southpole.GPassGameZoneLuxuryLevel getLuxuryLevel() {
    return mLuxuryLevel;
  }

  @NonNull
  public static GpassLuxuryLevelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassLuxuryLevelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the new tree is not added to
    // it.
    return ViewDataBinding.<GpassLuxuryLevelItemBinding>inflateInternal(inflater, R.layout.gpass_luxury_level_item, root, attachToRoot, component);
  }

  @NonNull
  public static GpassLuxuryLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassLuxuryLevelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GpassLuxuryLevelItemBinding>inflateInternal(inflater, R.layout.gpass_luxury_level_item, null, false, component);
  }

  public static GpassLuxuryLevelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GpassLuxuryLevelItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from gpass_luxury_level_item, since the layout id
    // passed here and the cast both assume that layout.
    return (GpassLuxuryLevelItemBinding)bind(component, view, R.layout.gpass_luxury_level_item);
  }
}
