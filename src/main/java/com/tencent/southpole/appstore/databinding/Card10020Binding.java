/*
 * Declares typed handles for the views of the card_10020 layout, along with the inflate and bind
 * entry points that produce them. Each entry point passes R.layout.card_10020 to ViewDataBinding,
 * which builds the concrete binding and fills the six final fields through the protected
 * constructor. The card ConstraintLayout is the root; the image, the cornerCover view,
 * itemContainer and the more text with its moreImg icon all lie inside it.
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

public abstract class Card10020Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final View cornerCover;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView more;

  @NonNull
  public final ImageView moreImg;

  /**
   * Invoked by the concrete subclass once it has matched each view. The arguments are stored as
   * given, with no null or type checks beyond the parameter types.
   */
  protected Card10020Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout card, View cornerCover, ImageView image, LinearLayout itemContainer,
      TextView more, ImageView moreImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.cornerCover = cornerCover;
    this.image = image;
    this.itemContainer = itemContainer;
    this.more = more;
    this.moreImg = moreImg;
  }

  @NonNull
  public static Card10020Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app registers one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10020Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Card10020Binding>inflateInternal(inflater, R.layout.card_10020, root, attachToRoot, component);
  }

  @NonNull
  public static Card10020Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10020Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the root unattached, so the root's layout params from the XML
    // are not resolved against any parent.
    return ViewDataBinding.<Card10020Binding>inflateInternal(inflater, R.layout.card_10020, null, false, component);
  }

  @NonNull
  public static Card10020Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10020Binding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of an inflated card_10020 layout; the cast depends on the base
    // class mapping that layout id to this binding type.
    return (Card10020Binding)bind(component, view, R.layout.card_10020);
  }
}
