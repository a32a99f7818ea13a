/*
 * Abstract view-holder for the gpass_game_section_describle layout. It keeps final references to a
 * banner, two dividers, two text views and a gradient title, plus a bindable GPassGameInfoCard
 * that a concrete subclass writes into those views. Callers get an instance from the static
 * inflate or bind helpers, which pass the layout id to the ViewDataBinding machinery, and then
 * call setGameInfo. getGameInfo returns the last card set, or null before any call.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.common.ui.widget.textview.GradientTextView;
import com.tencent.southpole.welfare.R;
import com.tencent.southpole.widgets.banner.ConvenientBanner;

import jce.southpole.GPassGameInfoCard;

public abstract class GpassGameSectionDescribleBinding extends ViewDataBinding {
  @NonNull
  public final ConvenientBanner banner;

  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final TextView gameDesc;

  @NonNull
  public final TextView gameDescSubtitle;

  @NonNull
  public final GradientTextView title;

  /**
   * Written only by the subclass's setGameInfo. The bindable mark lets listeners keyed on the
   * gameInfo property id be told of changes through notifyPropertyChanged.
   */
  @Bindable
  protected GPassGameInfoCard mGameInfo;

  /**
   * Receives views the subclass has already located. _localFieldCount is the number of observed
   * fields the base class tracks; the shown subclass passes zero.
   */
  protected GpassGameSectionDescribleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConvenientBanner banner, View dividerLeft, View dividerRight, TextView gameDesc,
      TextView gameDescSubtitle, GradientTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.gameDesc = gameDesc;
    this.gameDescSubtitle = gameDescSubtitle;
    this.title = title;
  }

  public abstract void setGameInfo(@Nullable GPassGameInfoCard gameInfo);

  @Nullable
  public GPassGameInfoCard getGameInfo() {
    return mGameInfo;
  }

  /**
   * With attachToRoot false, root only lends layout parameters, and the caller must add the
   * returned root view to a parent itself.
   */
  @NonNull
  public static GpassGameSectionDescribleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GpassGameSectionDescribleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GpassGameSectionDescribleBinding>inflateInternal(inflater, R.layout.gpass_game_section_describle, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static GpassGameSectionDescribleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GpassGameSectionDescribleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GpassGameSectionDescribleBinding>inflateInternal(inflater, R.layout.gpass_game_section_describle, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one. The view must be the
   * root of this layout.
   */
  public static GpassGameSectionDescribleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GpassGameSectionDescribleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GpassGameSectionDescribleBinding)bind(component, view, R.layout.gpass_game_section_describle);
  }
}
