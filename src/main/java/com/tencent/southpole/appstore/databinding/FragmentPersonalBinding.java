/*
 * Holds typed references to the views of the fragment_personal layout. These include an app bar
 * with a collapsing toolbar, two recycler views, avatar and title images, a notification icon with
 * a count text view, and an animation view. One bindable variable, mUserInfo of type
 * Authentication, is declared here: the subclass must implement its setter, while the getter only
 * reads the field. The static inflate and bind factories create or attach a binding for that
 * layout id through the data binding library.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.authenticatemanager.Authentication;

/**
 * Abstract with a protected constructor, so instances come from the factories below or from a
 * subclass that implements setUserInfo.
 */
public abstract class FragmentPersonalBinding extends ViewDataBinding {
  /**
   * All sixteen view fields are final, annotated non-null and assigned once in the constructor, in
   * the same alphabetical order as the parameters.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout avatar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final LinearLayout headerAvatarLayout;

  @NonNull
  public final AppCompatImageView ivNotify;

  @NonNull
  public final ImageView loginType;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final RecyclerView personalRecommend;

  @NonNull
  public final RecyclerView personalRecyclerview;

  @NonNull
  public final LinearLayout titleAvatar;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView titleUserImage;

  @NonNull
  public final TextView tvNotifyNumber;

  @NonNull
  public final ImageView userImage;

  /**
   * The only bindable variable. It is null until the subclass setter stores a value, so callers of
   * getUserInfo must allow for null.
   */
  @Bindable
  protected Authentication mUserInfo;

  /**
   * _localFieldCount is forwarded unchanged to the base class as the number of observable fields
   * the subclass watches; this class does not use it.
   */
  protected FragmentPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, AppBarLayout appBarLayout, FrameLayout avatar,
      CollapsingToolbarLayout collapsingToolbarLayout, FrameLayout header,
      LinearLayout headerAvatarLayout, AppCompatImageView ivNotify, ImageView loginType,
      TextView nickName, RecyclerView personalRecommend, RecyclerView personalRecyclerview,
      LinearLayout titleAvatar, RelativeLayout titleBar, ImageView titleUserImage,
      TextView tvNotifyNumber, ImageView userImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.appBarLayout = appBarLayout;
    this.avatar = avatar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.header = header;
    this.headerAvatarLayout = headerAvatarLayout;
    this.ivNotify = ivNotify;
    this.loginType = loginType;
    this.nickName = nickName;
    this.personalRecommend = personalRecommend;
    this.personalRecyclerview = personalRecyclerview;
    this.titleAvatar = titleAvatar;
    this.titleBar = titleBar;
    this.titleUserImage = titleUserImage;
    this.tvNotifyNumber = tvNotifyNumber;
    this.userImage = userImage;
  }

  /**
   * Declared only, so whether any view changes after a new user is set depends entirely on the
   * subclass.
   */
  public abstract void setUserInfo(@Nullable Authentication userInfo);

  @Nullable
  public Authentication getUserInfo() {
    return mUserInfo;
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component, which is null unless one was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout params.
    return ViewDataBinding.<FragmentPersonalBinding>inflateInternal(inflater, R.layout.fragment_personal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller must add the returned root view to a container,
    // for example in a fragment's view creation.
    return ViewDataBinding.<FragmentPersonalBinding>inflateInternal(inflater, R.layout.fragment_personal, null, false, component);
  }

  public static FragmentPersonalBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_personal, using the same default component as the
    // inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_personal; a view from any other layout makes binding
    // throw rather than return null.
    return (FragmentPersonalBinding)bind(component, view, R.layout.fragment_personal);
  }
}
