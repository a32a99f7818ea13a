/*
 * Typed references for rank_top_item: three parallel groups of six views, grouped by the app1,
 * app2 and app3 prefixes. Each group has a DownloadButton, an icon ImageView, a tag ImageView, and
 * name, size and info TextViews. The static inflate overloads build the tree from rank_top_item,
 * and bind wraps one that already exists. The versions without a component pass DataBindingUtil's
 * default component on to the deprecated ones. A subclass supplies all eighteen views through the
 * protected constructor, and the fields never change afterwards.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;
import com.tencent.southpole.common.ui.widget.download.DownloadButton;

public abstract class RankTopItemBinding extends ViewDataBinding {

  /**
   * DownloadButton is the project's own widget from common.ui.widget.download, while the other
   * fields use platform views.
   */
  @NonNull
  public final DownloadButton app1Download;

  @NonNull
  public final ImageView app1Icon;

  @NonNull
  public final TextView app1Info;

  @NonNull
  public final TextView app1Name;

  @NonNull
  public final TextView app1Size;

  @NonNull
  public final ImageView app1Tag;

  @NonNull
  public final DownloadButton app2Download;

  @NonNull
  public final ImageView app2Icon;

  @NonNull
  public final TextView app2Info;

  @NonNull
  public final TextView app2Name;

  @NonNull
  public final TextView app2Size;

  @NonNull
  public final ImageView app2Tag;

  @NonNull
  public final DownloadButton app3Download;

  @NonNull
  public final ImageView app3Icon;

  @NonNull
  public final TextView app3Info;

  @NonNull
  public final TextView app3Name;

  @NonNull
  public final TextView app3Size;

  @NonNull
  public final ImageView app3Tag;

  /**
   * Parameters are grouped by app, and within each group they follow the order Download, Icon,
   * Info, Name, Size, Tag. Many of them share a type, so views passed in the wrong order would
   * still compile and the wrong view would be stored in the field.
   */
  protected RankTopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DownloadButton app1Download, ImageView app1Icon, TextView app1Info, TextView app1Name,
      TextView app1Size, ImageView app1Tag, DownloadButton app2Download, ImageView app2Icon,
      TextView app2Info, TextView app2Name, TextView app2Size, ImageView app2Tag,
      DownloadButton app3Download, ImageView app3Icon, TextView app3Info, TextView app3Name,
      TextView app3Size, ImageView app3Tag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.app1Download = app1Download;
    this.app1Icon = app1Icon;
    this.app1Info = app1Info;
    this.app1Name = app1Name;
    this.app1Size = app1Size;
    this.app1Tag = app1Tag;
    this.app2Download = app2Download;
    this.app2Icon = app2Icon;
    this.app2Info = app2Info;
    this.app2Name = app2Name;
    this.app2Size = app2Size;
    this.app2Tag = app2Tag;
    this.app3Download = app3Download;
    this.app3Icon = app3Icon;
    this.app3Info = app3Info;
    this.app3Name = app3Name;
    this.app3Size = app3Size;
    this.app3Tag = app3Tag;
  }

  @NonNull
  public static RankTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component so callers need not provide one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RankTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates rank_top_item under root, attaches it only when attachToRoot is
    // true, and returns the typed binding.
    return ViewDataBinding.<RankTopItemBinding>inflateInternal(inflater, R.layout.rank_top_item, root, attachToRoot, component);
  }

  @NonNull
  public static RankTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RankTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the inflated tree is returned without a
    // parent.
    return ViewDataBinding.<RankTopItemBinding>inflateInternal(inflater, R.layout.rank_top_item, null, false, component);
  }

  public static RankTopItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RankTopItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires a view inflated from rank_top_item; the generic binding that bind returns is cast
    // to this type.
    return (RankTopItemBinding)bind(component, view, R.layout.rank_top_item);
  }
}
