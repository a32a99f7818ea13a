/*
 * Declares typed handles for the views of the card_10019 layout, along with the static entry
 * points that produce them. Callers can inflate the layout through one of the inflate overloads,
 * or attach to an existing view with bind. Each route ends in ViewDataBinding, which creates the
 * concrete binding for R.layout.card_10019 and passes the located views into the protected
 * constructor. The seven fields are set once there and all point into one view tree, whose root is
 * the card ConstraintLayout.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;

public abstract class Card10019Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final TextView gameAnnouncement;

  @NonNull
  public final ImageView gameImageBig;

  @NonNull
  public final LinearLayout giftContainer;

  @NonNull
  public final View item;

  @NonNull
  public final LinearLayout lvGameAnnouncement;

  @NonNull
  public final LinearLayout lvGift;

  /**
   * Called by the concrete subclass once it has located every view. _localFieldCount tells the
   * base class how many observable fields it tracks, and each view is stored as given, without
   * checks.
   */
  protected Card10019Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout card, TextView gameAnnouncement, ImageView gameImageBig,
      LinearLayout giftContainer, View item, LinearLayout lvGameAnnouncement,
      LinearLayout lvGift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.gameAnnouncement = gameAnnouncement;
    this.gameImageBig = gameImageBig;
    this.giftContainer = giftContainer;
    this.item = item;
    this.lvGameAnnouncement = lvGameAnnouncement;
    this.lvGift = lvGift;
  }

  @NonNull
  public static Card10019Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, which stays null unless the
    // app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10019Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Card10019Binding>inflateInternal(inflater, R.layout.card_10019, root, attachToRoot, component);
  }

  @NonNull
  public static Card10019Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10019Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the layout's root comes back unattached, so no parent supplies
    // layout params for it.
    return ViewDataBinding.<Card10019Binding>inflateInternal(inflater, R.layout.card_10019, null, false, component);
  }

  @NonNull
  public static Card10019Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10019Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated card_10019 layout; the cast relies on the base
    // class creating a Card10019Binding for that layout id.
    return (Card10019Binding)bind(component, view, R.layout.card_10019);
  }
}
