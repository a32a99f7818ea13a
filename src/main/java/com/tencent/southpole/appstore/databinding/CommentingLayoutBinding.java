/*
 * Gives typed access to four views of the commenting_layout layout: an action bar, a rating bar, a
 * tips text and an input field. The inflate overloads create the layout from its resource, and
 * bind wraps an existing root view. Both use ViewDataBinding, which builds the concrete subclass
 * that fills these fields. No bindable variables are declared, so callers read input and rating
 * directly from the views.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.ratingbar.AndRatingBar;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.widgets.actionbar.CustomActionBar;
import com.tencent.southpole.widgets.edittext.CustomEditText;

/**
 * Abstract so ViewDataBinding can create the subclass that looks up the four views.
 */
public abstract class CommentingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomActionBar actionBar;

  @NonNull
  public final CustomEditText input;

  @NonNull
  public final AndRatingBar ratingBar;

  @NonNull
  public final TextView tips;

  /**
   * Stores the views in the order the subclass passes them; that order must match the parameter
   * order here.
   */
  protected CommentingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomActionBar actionBar, CustomEditText input, AndRatingBar ratingBar, TextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.input = input;
    this.ratingBar = ratingBar;
    this.tips = tips;
  }

  @NonNull
  public static CommentingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters; the root is added to it only when attachToParent is
    // true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // All inflate overloads end here with the commenting_layout resource.
    return ViewDataBinding.<CommentingLayoutBinding>inflateInternal(inflater, R.layout.commenting_layout, parent, attachToParent, component);
  }

  @NonNull
  public static CommentingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommentingLayoutBinding>inflateInternal(inflater, R.layout.commenting_layout, null, false, component);
  }

  /**
   * The view must already be the root of an inflated commenting_layout.
   */
  public static CommentingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout id.
    return (CommentingLayoutBinding)bind(component, view, R.layout.commenting_layout);
  }
}
