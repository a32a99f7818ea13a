/*
 * Declares the typed view holder for the activity_gpass_game layout. The constructor receives
 * views and included bindings that a concrete subclass has already located, and stores them in
 * final fields. mViewModel keeps the variable that the subclass's setViewModel assigns. The static
 * inflate overloads reduce to ViewDataBinding.inflateInternal with this layout id. The bind
 * overloads reduce to ViewDataBinding.bind, and both paths return the concrete binding registered
 * for the layout.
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
 * Binding for activity_gpass_game: the game zone page with its action bar, first section, level
 * tabs, navigation holder and card holder.
 */
public abstract class ActivityGpassGameBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout fragmentCardsHolder;

  @NonNull
  public final com.tencent.southpole.widgets.actionbar.CustomActionBar gpassActionBar;

  /**
   * These are included layouts, so they are bindings of their own rather than views, and they are
   * bound through this binding.
   */
  @NonNull
  public final com.tencent.southpole.welfare.databinding.GpassGameFirstSectionBinding gpassGameFirstSection;

  @NonNull
  public final com.tencent.southpole.welfare.databinding.GpassGameSectionLevelTabsBinding gpassGameLevelTabs;

  @NonNull
  public final androidx.core.widget.NestedScrollView mainContent;

  @NonNull
  public final android.widget.FrameLayout navigationViewHolder;

  /**
   * Holds whatever the last setViewModel call stored. getViewModel returns null until setViewModel
   * runs.
   */
  @Bindable
  protected com.tencent.southpole.welfare.viewmodel.GPassGameViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields this binding tracks. The view arguments
   * arrive in the order the subclass lists them.
   */
  protected ActivityGpassGameBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout fragmentCardsHolder
      , com.tencent.southpole.widgets.actionbar.CustomActionBar gpassActionBar
      , com.tencent.southpole.welfare.databinding.GpassGameFirstSectionBinding gpassGameFirstSection
      , com.tencent.southpole.welfare.databinding.GpassGameSectionLevelTabsBinding gpassGameLevelTabs
      , androidx.core.widget.NestedScrollView mainContent
      , android.widget.FrameLayout navigationViewHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentCardsHolder = fragmentCardsHolder;
    this.gpassActionBar = gpassActionBar;
    this.gpassGameFirstSection = gpassGameFirstSection;
    this.gpassGameLevelTabs = gpassGameLevelTabs;
    this.mainContent = mainContent;
    this.navigationViewHolder = navigationViewHolder;
  }

  public abstract void setViewModel(@Nullable com.tencent.southpole.welfare.viewmodel.GPassGameViewModel viewModel);

  @Nullable
  public com.tencent.southpole.welfare.viewmodel.GPassGameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGpassGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGpassGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view.
    return ViewDataBinding.<ActivityGpassGameBinding>inflateInternal(inflater, R.layout.activity_gpass_game, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGpassGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGpassGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and no attaching, the layout's root layout parameters are not applied.
    return ViewDataBinding.<ActivityGpassGameBinding>inflateInternal(inflater, R.layout.activity_gpass_game, null, false, component);
  }

  public static ActivityGpassGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGpassGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view is the root of an activity_gpass_game inflation.
    return (ActivityGpassGameBinding)bind(component, view, R.layout.activity_gpass_game);
  }
}
