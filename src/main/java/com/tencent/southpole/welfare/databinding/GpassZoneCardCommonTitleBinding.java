/*
 * Holds typed references to the views of the gpass_zone_card_common_title layout and the three
 * nullable values bound into them: an icon URL, a title string and a subtitle. The static inflate
 * and bind methods build an instance from the layout resource or from a root view that is already
 * inflated, using DataBindingUtil's default component unless a component is passed. Callers set
 * values through the abstract setters, and the subclass stores them in the protected fields and
 * refreshes the views on its next binding pass. Until that pass runs, a getter can return a value
 * the views do not show yet.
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

import com.tencent.southpole.common.ui.widget.textview.GradientTextView;
import com.tencent.southpole.welfare.R;

public abstract class GpassZoneCardCommonTitleBinding extends ViewDataBinding {
  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final GradientTextView title;

  @NonNull
  public final ImageView titleIcon;

  /**
   * These hold the values bound into the views; the subclass setters write them and its binding
   * pass reads them.
   */
  @Bindable
  protected String mTitleIcon;

  @Bindable
  protected String mTitleText;

  @Bindable
  protected CharSequence mSubTitleText;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and the subclass
   * passes 0; the view arguments must arrive in this order.
   */
  protected GpassZoneCardCommonTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerLeft, View dividerRight, TextView subtitle, GradientTextView title,
      ImageView titleIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.subtitle = subtitle;
    this.title = title;
    this.titleIcon = titleIcon;
  }

  public abstract void setTitleIcon(@Nullable String titleIcon);

  /**
   * Returns the last value passed to the setter, which may not be on screen until the pending
   * binding pass has run.
   */
  @Nullable
  public String getTitleIcon() {
    return mTitleIcon;
  }

  public abstract void setTitleText(@Nullable String titleText);

  @Nullable
  public String getTitleText() {
    return mTitleText;
  }

  public abstract void setSubTitleText(@Nullable CharSequence subTitleText);

  @Nullable
  public CharSequence getSubTitleText() {
    return mSubTitleText;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static GpassZoneCardCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassZoneCardCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GpassZoneCardCommonTitleBinding>inflateInternal(inflater, R.layout.gpass_zone_card_common_title, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static GpassZoneCardCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassZoneCardCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GpassZoneCardCommonTitleBinding>inflateInternal(inflater, R.layout.gpass_zone_card_common_title, null, false, component);
  }

  /**
   * The view must be the root of an inflated gpass_zone_card_common_title layout.
   */
  public static GpassZoneCardCommonTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GpassZoneCardCommonTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (GpassZoneCardCommonTitleBinding)bind(component, view, R.layout.gpass_zone_card_common_title);
  }
}
