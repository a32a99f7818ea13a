/*
 * Declares typed handles for the card_10022 layout and the entry points that inflate or bind it.
 * All entry points pass R.layout.card_10022 to ViewDataBinding, which builds the concrete binding
 * and passes four views to the protected constructor. No field is exposed for the root; callers
 * reach it through getRoot. The title text, the recycleView list and the more frame are the parts
 * callers fill.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.appstore.R;

public abstract class Card10022Binding extends ViewDataBinding {
  /**
   * Typed only as View, so callers need a cast to use image-specific methods.
   */
  @NonNull
  public final View imageView2;

  @NonNull
  public final FrameLayout more;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView title;

  /**
   * Run by the concrete subclass after mapping. The four views are stored without checks and stay
   * fixed for this binding's life.
   */
  protected Card10022Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View imageView2, FrameLayout more, RecyclerView recycleView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.more = more;
    this.recycleView = recycleView;
    this.title = title;
  }

  @NonNull
  public static Card10022Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Relies on DataBindingUtil's default component, which is null until the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10022Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Card10022Binding>inflateInternal(inflater, R.layout.card_10022, root, attachToRoot, component);
  }

  @NonNull
  public static Card10022Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10022Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root is detached.
    return ViewDataBinding.<Card10022Binding>inflateInternal(inflater, R.layout.card_10022, null, false, component);
  }

  @NonNull
  public static Card10022Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Card10022Binding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an inflated card_10022 layout for the cast to
    // succeed.
    return (Card10022Binding)bind(component, view, R.layout.card_10022);
  }
}
