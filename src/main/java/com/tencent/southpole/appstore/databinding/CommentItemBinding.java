/*
 * Exposes the seven views of the comment_item layout along with two bindable variables: a click
 * callback and the comment record shown in the row. The setters are abstract. The subclass stores
 * the value in the protected field, marks it dirty and requests a rebind, while the getters here
 * read the field directly. Inflation and binding to an existing view go through ViewDataBinding
 * with this layout resource, as in the other bindings.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.ratingbar.AndRatingBar;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.callback.OpenCallback;

import jce.southpole.SpCommentDetail;

/**
 * Abstract so ViewDataBinding can create the concrete subclass that fills the views and reacts to
 * the two variables.
 */
public abstract class CommentItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView brand;

  @NonNull
  public final LinearLayout brilliant;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final ImageView favour;

  @NonNull
  public final TextView favourCount;

  @NonNull
  public final AndRatingBar scoreRatingBar;

  @Bindable
  protected OpenCallback mCallback;

  /**
   * Holds the comment whose fields are copied into the views on the next binding pass; null until
   * set.
   */
  @Bindable
  protected SpCommentDetail mCommentDetail;

  /**
   * The views arrive already found by the subclass and are stored in the order the subclass passes
   * them.
   */
  protected CommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView brand, LinearLayout brilliant, TextView comment, TextView createTime,
      ImageView favour, TextView favourCount, AndRatingBar scoreRatingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brand = brand;
    this.brilliant = brilliant;
    this.comment = comment;
    this.createTime = createTime;
    this.favour = favour;
    this.favourCount = favourCount;
    this.scoreRatingBar = scoreRatingBar;
  }

  /**
   * The implementation also has to mark the binding dirty and request a rebind, so a plain field
   * write would not be enough.
   */
  public abstract void setCallback(@Nullable OpenCallback callback);

  @Nullable
  public OpenCallback getCallback() {
    return mCallback;
  }

  /**
   * Setting this refreshes the text and rating views on the next pass rather than at once.
   */
  public abstract void setCommentDetail(@Nullable SpCommentDetail commentDetail);

  @Nullable
  public SpCommentDetail getCommentDetail() {
    return mCommentDetail;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate overload ends here with the comment_item resource.
    return ViewDataBinding.<CommentItemBinding>inflateInternal(inflater, R.layout.comment_item, parent, attachToParent, component);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommentItemBinding>inflateInternal(inflater, R.layout.comment_item, null, false, component);
  }

  /**
   * Wraps a view that is already the root of an inflated comment_item layout.
   */
  public static CommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by the comment_item layout id.
    return (CommentItemBinding)bind(component, view, R.layout.comment_item);
  }
}
