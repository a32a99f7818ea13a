/*
 * Holds the views of the first section of the GPass home screen, including a user info block, a
 * list, gradient titles and a nested activate-button binding, together with the GPassHomeViewModel
 * bound to it. The inflate overloads create R.layout.gpass_home_first_section, and the bind
 * overloads wrap an existing root view. Both go through ViewDataBinding, which returns the
 * concrete subclass implementing setViewModel. Callers set the view model after getting the
 * binding; the subclass decides which of these views take values from it.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.common.ui.widget.textview.GradientTextView;
import com.tencent.southpole.welfare.R;
import com.tencent.southpole.welfare.viewmodel.GPassHomeViewModel;

@SuppressWarnings("unused")
public abstract class GpassHomeFirstSectionBinding extends ViewDataBinding {
  public final ImageView bgUserinfo;

  /**
   * A binding of its own for the activate button, so its views are reached through this nested
   * object rather than as direct fields.
   */
  public final GpassActiveButtonBinding btnActivate;

  public final TextView desc;

  public final View dividerLeft;

  public final View dividerRight;

  public final ImageView imageView5;

  public final TextView nickname;

  /**
   * Only the RecyclerView reference is held here; its adapter and items are set elsewhere.
   */
  public final RecyclerView recyclerView;

  public final GradientTextView subTitle;

  public final TextView textView6;

  public final TextView textView7;

  public final TextView textView8;

  public final TextView textView9;

  public final GradientTextView title;

  public final ImageView userAvatar;

  /**
   * The container of the user info block; the avatar, nickname and background fields sit in the
   * same layout.
   */
  public final ConstraintLayout userInfo;

  /**
   * Read by getViewModel and written only through setViewModel; null until a view model is set.
   */
  @Bindable
  protected GPassHomeViewModel mViewModel;

  /**
   * Field values arrive already resolved, one per argument, and are stored unchanged; the nested
   * button binding comes in as a ready binding object.
   */
  protected GpassHomeFirstSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgUserinfo, GpassActiveButtonBinding btnActivate, TextView desc, View dividerLeft,
      View dividerRight, ImageView imageView5, TextView nickname, RecyclerView recyclerView,
      GradientTextView subTitle, TextView textView6, TextView textView7, TextView textView8,
      TextView textView9, GradientTextView title, ImageView userAvatar, ConstraintLayout userInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgUserinfo = bgUserinfo;
    this.btnActivate = btnActivate;
    this.desc = desc;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.imageView5 = imageView5;
    this.nickname = nickname;
    this.recyclerView = recyclerView;
    this.subTitle = subTitle;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.title = title;
    this.userAvatar = userAvatar;
    this.userInfo = userInfo;
  }

  /**
   * The subclass decides how and when a new view model reaches the views.
   */
  public abstract void setViewModel(@Nullable GPassHomeViewModel viewModel);

  @Nullable
  public GPassHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GpassHomeFirstSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassHomeFirstSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The section joins root only when attachToRoot is true.
    return ViewDataBinding.<GpassHomeFirstSectionBinding>inflateInternal(inflater, R.layout.gpass_home_first_section, root, attachToRoot, component);
  }

  @NonNull
  public static GpassHomeFirstSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassHomeFirstSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied and the caller adds the root
    // view.
    return ViewDataBinding.<GpassHomeFirstSectionBinding>inflateInternal(inflater, R.layout.gpass_home_first_section, null, false, component);
  }

  @NonNull
  public static GpassHomeFirstSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassHomeFirstSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of the home first-section layout for the returned binding to be
    // of this type.
    return (GpassHomeFirstSectionBinding)bind(component, view, R.layout.gpass_home_first_section);
  }
}
