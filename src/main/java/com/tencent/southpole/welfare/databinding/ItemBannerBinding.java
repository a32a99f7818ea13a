/*
 * Holds the views of the item_banner layout and the GameBanner shown in them. The root
 * ConstraintLayout is exposed as bannerView, and textView27, textView30 and imageView12 receive
 * the banner's title, its description and a visibility worked out from both. imageView is kept as
 * a reference, and the subclass sets no value on it. Instances come from the static inflate
 * methods or from bind on an existing root view, and the banner is set through the abstract
 * setBanner.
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

import com.tencent.southpole.welfare.R;

import jce.southpole.GameBanner;

public abstract class ItemBannerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bannerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView30;

  /**
   * Holds the last banner passed to setBanner; a null banner clears both texts and hides
   * imageView12 on the next pass.
   */
  @Bindable
  protected GameBanner mBanner;

  /**
   * The views must arrive in this order; bannerView is the layout's root view.
   */
  protected ItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bannerView, ImageView imageView, ImageView imageView12, TextView textView27,
      TextView textView30) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.imageView = imageView;
    this.imageView12 = imageView12;
    this.textView27 = textView27;
    this.textView30 = textView30;
  }

  public abstract void setBanner(@Nullable GameBanner banner);

  /**
   * May return a banner the views do not show yet, until the pending binding pass runs.
   */
  @Nullable
  public GameBanner getBanner() {
    return mBanner;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBannerBinding>inflateInternal(inflater, R.layout.item_banner, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container.
   */
  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBannerBinding>inflateInternal(inflater, R.layout.item_banner, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_banner layout.
   */
  public static ItemBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBannerBinding)bind(component, view, R.layout.item_banner);
  }
}
