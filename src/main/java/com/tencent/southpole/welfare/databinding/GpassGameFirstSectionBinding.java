/*
 * Declares the binding for the gpass_game_first_section layout. It covers an app-bar background, a
 * user info container with avatar and nickname, a game icon with a gradient title, gradient
 * counter texts, tag texts, dividers and a guideline. The activate button is a nested
 * GpassActiveButtonBinding rather than a plain view, so this binding holds that included layout's
 * binding. The only bound variable is a GPassGameViewModel, and the abstract setViewModel leaves
 * it to the concrete binding to push model data into the views. Static factories inflate or bind
 * the layout through the data binding runtime, which picks the concrete class.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.common.ui.widget.textview.GradientTextView;
import com.tencent.southpole.welfare.R;
import com.tencent.southpole.welfare.viewmodel.GPassGameViewModel;

public abstract class GpassGameFirstSectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appbarBackground;

  @NonNull
  public final ImageView bgUserinfo;

  /**
   * A nested binding rather than a view. Reach the button's own views through this object's fields
   * or its getRoot().
   */
  @NonNull
  public final GpassActiveButtonBinding btnActivate;

  @NonNull
  public final TextView desc;

  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final View emptyDivider;

  @NonNull
  public final ImageView gameIcon;

  /**
   * GradientTextView comes from the shared UI widget package; the same type backs
   * tvActivateDayCount and tvGiftCount.
   */
  @NonNull
  public final GradientTextView gameTitle;

  /**
   * A ConstraintLayout positioning helper that draws nothing. It is exposed here because it
   * carries an id in the layout.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final GradientTextView tvActivateDayCount;

  @NonNull
  public final GradientTextView tvGiftCount;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTagDetail;

  @NonNull
  public final ImageView userAvatar;

  /**
   * Exposed as a ConstraintLayout, so callers can change its constraints or visibility as a group.
   */
  @NonNull
  public final ConstraintLayout userInfo;

  /**
   * The view model this section reads from. It is null until setViewModel is called, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  protected GPassGameViewModel mViewModel;

  /**
   * Receives all twenty view references in the same order as the fields. The concrete binding must
   * pass them in this order, so adding a view means updating both sides.
   */
  protected GpassGameFirstSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView appbarBackground, ImageView bgUserinfo,
      GpassActiveButtonBinding btnActivate, TextView desc, View dividerLeft, View dividerRight,
      View emptyDivider, ImageView gameIcon, GradientTextView gameTitle, Guideline guideline,
      ImageView imageView5, TextView nickname, TextView textView6, TextView textView7,
      GradientTextView tvActivateDayCount, GradientTextView tvGiftCount, TextView tvTag,
      TextView tvTagDetail, ImageView userAvatar, ConstraintLayout userInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarBackground = appbarBackground;
    this.bgUserinfo = bgUserinfo;
    this.btnActivate = btnActivate;
    this.desc = desc;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.emptyDivider = emptyDivider;
    this.gameIcon = gameIcon;
    this.gameTitle = gameTitle;
    this.guideline = guideline;
    this.imageView5 = imageView5;
    this.nickname = nickname;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.tvActivateDayCount = tvActivateDayCount;
    this.tvGiftCount = tvGiftCount;
    this.tvTag = tvTag;
    this.tvTagDetail = tvTagDetail;
    this.userAvatar = userAvatar;
    this.userInfo = userInfo;
  }

  /**
   * Abstract: the concrete binding stores the model and decides which views to refresh.
   */
  public abstract void setViewModel(@Nullable GPassGameViewModel viewModel);

  @Nullable
  public GPassGameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GpassGameFirstSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassGameFirstSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the layout by id. The runtime returns the concrete binding registered for it, cast
    // to this type.
    return ViewDataBinding.<GpassGameFirstSectionBinding>inflateInternal(inflater, R.layout.gpass_game_first_section, root, attachToRoot, component);
  }

  @NonNull
  public static GpassGameFirstSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassGameFirstSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params.
    return ViewDataBinding.<GpassGameFirstSectionBinding>inflateInternal(inflater, R.layout.gpass_game_first_section, null, false, component);
  }

  public static GpassGameFirstSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GpassGameFirstSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be this layout's root, so the runtime maps it to the right binding.
    return (GpassGameFirstSectionBinding)bind(component, view, R.layout.gpass_game_first_section);
  }
}
