/*
 * Holds typed references to the thirteen views of lockscreen_floating_layout. These are a floating
 * FrameLayout, a wallpaper background and its mask, time and date texts, a title, a close icon, a
 * picture, and an app info ConstraintLayout with icon, name, desc and download views. inflate
 * creates the tree from that layout and bind wraps a tree that already exists. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones. The Impl
 * subclass resolves every view and hands it to the protected constructor, and the fields never
 * change afterwards.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;

public abstract class LockscreenFloatingLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout appInfo;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView download;

  /**
   * The layout's root view; the Impl reads it from binding slot 0.
   */
  @NonNull
  public final FrameLayout floating;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView wallpaperBg;

  @NonNull
  public final ImageView wallpaperBgMask;

  /**
   * Parameters follow the alphabetical order of the fields, not the order of the binding slots.
   * Several share the type TextView or ImageView, so a swapped argument would still compile.
   */
  protected LockscreenFloatingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout appInfo, TextView date, TextView desc,
      TextView download, FrameLayout floating, ImageView icClose, ImageView icon, TextView name,
      ImageView pic, TextView time, TextView title, ImageView wallpaperBg,
      ImageView wallpaperBgMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appInfo = appInfo;
    this.date = date;
    this.desc = desc;
    this.download = download;
    this.floating = floating;
    this.icClose = icClose;
    this.icon = icon;
    this.name = name;
    this.pic = pic;
    this.time = time;
    this.title = title;
    this.wallpaperBg = wallpaperBg;
    this.wallpaperBgMask = wallpaperBgMask;
  }

  @NonNull
  public static LockscreenFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the overload that takes a
    // component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LockscreenFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates lockscreen_floating_layout under root, attaches it only when
    // attachToRoot is set, and returns the typed binding.
    return ViewDataBinding.<LockscreenFloatingLayoutBinding>inflateInternal(inflater, R.layout.lockscreen_floating_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LockscreenFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LockscreenFloatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree.
    return ViewDataBinding.<LockscreenFloatingLayoutBinding>inflateInternal(inflater, R.layout.lockscreen_floating_layout, null, false, component);
  }

  public static LockscreenFloatingLayoutBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LockscreenFloatingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from lockscreen_floating_layout; the generic result of bind
    // is cast to this type.
    return (LockscreenFloatingLayoutBinding)bind(component, view, R.layout.lockscreen_floating_layout);
  }
}
