/*
 * Gives typed access to the eleven views of the community_marked_layout layout. These include two
 * lists, each with a loading layout, a pull-to-refresh container from SmartRefreshLayout with its
 * header, a Lottie animation view, and a scrollable "more" section with a title and its own list.
 * The static inflate methods create the layout from its resource, and bind wraps an existing root
 * view. Both go through ViewDataBinding, which builds the concrete subclass whose constructor
 * fills these final fields. No bindable variables are declared, so screens drive these views
 * directly.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout;
import com.tencent.southpole.widgets.actionbar.CustomActionBar;
import com.tencent.southpole.widgets.refresh.SpRefreshHeader;

/**
 * Abstract so ViewDataBinding can create the subclass that looks up each view for this layout.
 */
public abstract class CommunityMarkedLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomActionBar actionBar;

  @NonNull
  public final RecyclerView communityList;

  @NonNull
  public final LoadingLayout listLoadingLayout;

  /**
   * Typed as LottieAnimationView, so the animation is controlled through that library's API rather
   * than a plain ImageView.
   */
  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final RecyclerView moreCommunityList;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final ScrollView moreScrollView;

  @NonNull
  public final TextView moreTitle;

  /**
   * The header is exposed separately from refreshLayout so callers can set it up without going
   * through the container.
   */
  @NonNull
  public final SpRefreshHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LoadingLayout viewLoadingLayout;

  /**
   * All eleven views arrive already found and are stored in the order passed; that order must
   * match the subclass call.
   */
  protected CommunityMarkedLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomActionBar actionBar, RecyclerView communityList,
      LoadingLayout listLoadingLayout, LottieAnimationView loading, RecyclerView moreCommunityList,
      LinearLayout moreLayout, ScrollView moreScrollView, TextView moreTitle,
      SpRefreshHeader refreshHeader, SmartRefreshLayout refreshLayout,
      LoadingLayout viewLoadingLayout) {
    // _localFieldCount tells the base class how many observable fields to track for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.communityList = communityList;
    this.listLoadingLayout = listLoadingLayout;
    this.loading = loading;
    this.moreCommunityList = moreCommunityList;
    this.moreLayout = moreLayout;
    this.moreScrollView = moreScrollView;
    this.moreTitle = moreTitle;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.viewLoadingLayout = viewLoadingLayout;
  }

  @NonNull
  public static CommunityMarkedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters; the root is added to the parent only when
    // attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommunityMarkedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate overload ends here with the community_marked_layout resource.
    return ViewDataBinding.<CommunityMarkedLayoutBinding>inflateInternal(inflater, R.layout.community_marked_layout, parent, attachToParent, component);
  }

  @NonNull
  public static CommunityMarkedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout parameters and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommunityMarkedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommunityMarkedLayoutBinding>inflateInternal(inflater, R.layout.community_marked_layout, null, false, component);
  }

  /**
   * Use this when the community_marked_layout root view already exists.
   */
  public static CommunityMarkedLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityMarkedLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by the community_marked_layout id.
    return (CommunityMarkedLayoutBinding)bind(component, view, R.layout.community_marked_layout);
  }
}
