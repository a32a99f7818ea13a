/*
 * Base binding for the feedback_list_item layout: it exposes the category text view and the
 * checkbox and offers the usual inflate and bind factories keyed to that layout id. It declares no
 * bindable variables, so callers read and set state on the two views directly.
 * FeedbackListItemBindingImpl supplies the concrete instance.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;

public abstract class FeedbackListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView category;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Parameters follow alphabetical order, category before checkbox, which is why the subclass
   * passes bindings[2] before bindings[1].
   */
  protected FeedbackListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView category, CheckBox checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
    this.checkbox = checkbox;
  }

  @NonNull
  public static FeedbackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true also adds the inflated row to root; false uses root only for layout
    // params.
    return ViewDataBinding.<FeedbackListItemBinding>inflateInternal(inflater, R.layout.feedback_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned root view is detached and the caller
    // must add it somewhere.
    return ViewDataBinding.<FeedbackListItemBinding>inflateInternal(inflater, R.layout.feedback_list_item, null, false, component);
  }

  public static FeedbackListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of feedback_list_item, otherwise binding throws instead of
    // returning null.
    return (FeedbackListItemBinding)bind(component, view, R.layout.feedback_list_item);
  }
}
