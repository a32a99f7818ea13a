/*
 * Declares the views of the app home list header and its single bindable view model, with static
 * factories that inflate the header layout or bind a view that is already inflated. A subclass
 * implements setViewModel and decides how the model reaches the views. This class only keeps the
 * view references passed to its constructor and exposes the current model. Overloads without a
 * component pass the default binding component.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.common.ui.widget.download.DownloadButton;
import com.tencent.southpole.welfare.R;
import com.tencent.southpole.welfare.viewmodel.WelfareAppHomeViewModel;

public abstract class ListHeaderAppHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final Button buttonReceiveAll;

  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final ImageView gpassEntrance;

  /**
   * Typed as a plain View, so callers get only View methods through this field.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView18;

  /**
   * Null until setViewModel stores a model; getViewModel returns whatever was stored last.
   */
  @Bindable
  protected WelfareAppHomeViewModel mViewModel;

  /**
   * Assigns each view in the order received, so a subclass must pass its views in exactly this
   * parameter order.
   */
  protected ListHeaderAppHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIcon, Button buttonReceiveAll, DownloadButton downloadButton,
      ImageView gpassEntrance, View guideline, ImageView imageView10, ImageView imageView11,
      ImageView imageView16, ImageView imageView8, ConstraintLayout mainContent, TextView textView14,
      TextView textView18) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.buttonReceiveAll = buttonReceiveAll;
    this.downloadButton = downloadButton;
    this.gpassEntrance = gpassEntrance;
    this.guideline = guideline;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView16 = imageView16;
    this.imageView8 = imageView8;
    this.mainContent = mainContent;
    this.textView14 = textView14;
    this.textView18 = textView18;
  }

  /**
   * Abstract; the concrete binding decides how a new model, including null, is applied to the
   * views.
   */
  public abstract void setViewModel(@Nullable WelfareAppHomeViewModel viewModel);

  @Nullable
  public WelfareAppHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListHeaderAppHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListHeaderAppHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_header_app_home and forwards root, attachToRoot and the component to the
    // binding it creates.
    return ViewDataBinding.<ListHeaderAppHomeBinding>inflateInternal(inflater, R.layout.list_header_app_home, root, attachToRoot, component);
  }

  @NonNull
  public static ListHeaderAppHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListHeaderAppHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached anywhere until the caller adds
    // it.
    return ViewDataBinding.<ListHeaderAppHomeBinding>inflateInternal(inflater, R.layout.list_header_app_home, null, false, component);
  }

  public static ListHeaderAppHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListHeaderAppHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view; the cast holds only if the view came from
    // list_header_app_home.
    return (ListHeaderAppHomeBinding)bind(component, view, R.layout.list_header_app_home);
  }
}
