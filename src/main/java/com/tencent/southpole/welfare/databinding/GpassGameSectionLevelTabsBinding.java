/*
 * Abstract view-holder for gpass_game_section_level_tabs. It holds three buttons, six TextViews
 * named as a title and a subtitle per level, and a bindable GPassGameViewModel. The constructor
 * only stores the views it is given; a subclass implements setViewModel and decides what the views
 * show. All inflate and bind overloads end in ViewDataBinding with this layout id. They differ
 * only in the parent, the attach choice and the binding component.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.R;
import com.tencent.southpole.welfare.viewmodel.GPassGameViewModel;

public abstract class GpassGameSectionLevelTabsBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, in the order of its parameters.
   */
  @NonNull
  public final Button btnLevel1;

  @NonNull
  public final Button btnLevel2;

  @NonNull
  public final Button btnLevel3;

  @NonNull
  public final TextView subTitleLevel1;

  @NonNull
  public final TextView subTitleLevel2;

  @NonNull
  public final TextView subTitleLevel3;

  @NonNull
  public final TextView titleLevel1;

  @NonNull
  public final TextView titleLevel2;

  @NonNull
  public final TextView titleLevel3;

  /**
   * Null until setViewModel is called; getViewModel returns it unchanged.
   */
  @Bindable
  protected GPassGameViewModel mViewModel;

  /**
   * Parameter order must match the order in which the subclass passes views. Swapping two TextView
   * arguments would still compile but wire the wrong views.
   */
  protected GpassGameSectionLevelTabsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnLevel1, Button btnLevel2, Button btnLevel3,
      TextView subTitleLevel1, TextView subTitleLevel2, TextView subTitleLevel3,
      TextView titleLevel1, TextView titleLevel2, TextView titleLevel3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLevel1 = btnLevel1;
    this.btnLevel2 = btnLevel2;
    this.btnLevel3 = btnLevel3;
    this.subTitleLevel1 = subTitleLevel1;
    this.subTitleLevel2 = subTitleLevel2;
    this.subTitleLevel3 = subTitleLevel3;
    this.titleLevel1 = titleLevel1;
    this.titleLevel2 = titleLevel2;
    this.titleLevel3 = titleLevel3;
  }

  /**
   * The subclass must store the model in mViewModel for getViewModel to see it.
   */
  public abstract void setViewModel(@Nullable GPassGameViewModel viewModel);

  @Nullable
  public GPassGameViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot false, root only lends layout
   * parameters.
   */
  @NonNull
  public static GpassGameSectionLevelTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GpassGameSectionLevelTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GpassGameSectionLevelTabsBinding>inflateInternal(inflater, R.layout.gpass_game_section_level_tabs, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static GpassGameSectionLevelTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GpassGameSectionLevelTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GpassGameSectionLevelTabsBinding>inflateInternal(inflater, R.layout.gpass_game_section_level_tabs, null, false, component);
  }

  /**
   * Wraps a view already inflated from gpass_game_section_level_tabs instead of inflating a new
   * one.
   */
  public static GpassGameSectionLevelTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GpassGameSectionLevelTabsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GpassGameSectionLevelTabsBinding)bind(component, view, R.layout.gpass_game_section_level_tabs);
  }
}
