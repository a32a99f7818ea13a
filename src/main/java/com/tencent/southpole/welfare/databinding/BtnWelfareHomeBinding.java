/*
 * Exposes the three views of the btn_welfare_home layout and holds the two values its expressions
 * read: a ButtonInfo for the texts and the image, and a WelfareHomeViewModel used on click.
 * inflate and bind go through the data binding runtime, which returns the subclass that fills the
 * view fields and implements both setters. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.tencent.southpole.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.R;
import com.tencent.southpole.welfare.viewmodel.WelfareHomeViewModel;

import jce.southpole.ButtonInfo;

public abstract class BtnWelfareHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDetail1;

  @NonNull
  public final TextView btnTitle1;

  @NonNull
  public final ImageView imageView6;

  /**
   * Read when binding the title, description and image; while it is null those reads are skipped
   * and both texts bind as empty.
   */
  @Bindable
  protected ButtonInfo mButton;

  /**
   * Read only when the image is clicked, never while binding views.
   */
  @Bindable
  protected WelfareHomeViewModel mViewModel;

  /**
   * The subclass passes 0 for _localFieldCount because neither value is observed for changes; the
   * views update only through the setters.
   */
  protected BtnWelfareHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDetail1, TextView btnTitle1, ImageView imageView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetail1 = btnDetail1;
    this.btnTitle1 = btnTitle1;
    this.imageView6 = imageView6;
  }

  /**
   * Implementations store the value, set a dirty bit and request a rebind.
   */
  public abstract void setButton(@Nullable ButtonInfo button);

  @Nullable
  public ButtonInfo getButton() {
    return mButton;
  }

  public abstract void setViewModel(@Nullable WelfareHomeViewModel viewModel);

  @Nullable
  public WelfareHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BtnWelfareHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BtnWelfareHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BtnWelfareHomeBinding>inflateInternal(inflater, R.layout.btn_welfare_home, root, attachToRoot, component);
  }

  @NonNull
  public static BtnWelfareHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BtnWelfareHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BtnWelfareHomeBinding>inflateInternal(inflater, R.layout.btn_welfare_home, null, false, component);
  }

  /**
   * Wraps a view already inflated from btn_welfare_home, using the default component.
   */
  public static BtnWelfareHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BtnWelfareHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (BtnWelfareHomeBinding)bind(component, view, R.layout.btn_welfare_home);
  }
}
