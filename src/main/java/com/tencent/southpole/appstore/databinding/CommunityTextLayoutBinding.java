/*
 * Declares the typed view handles and the ContentDetail variable for the community_text_layout
 * layout, plus static factories that inflate that layout or attach to it. Each inflate overload
 * without a component argument forwards DataBindingUtil.getDefaultComponent() to the overload that
 * takes one. The component overloads call ViewDataBinding.inflateInternal with the layout
 * resource, and bind casts the result of ViewDataBinding.bind for a view that is already inflated.
 * The concrete setContent must store its value in mContent, because getContent reads only that
 * field.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.appstore.R;
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout;
import com.tencent.southpole.widgets.actionbar.CustomActionBar;

import jce.southpole.ContentDetail;

/**
 * Holds one final reference per view that has an id or a binding in the layout. All of them are
 * fixed in the constructor, so a view added to or removed from the layout needs a matching field
 * and constructor parameter.
 */
public abstract class CommunityTextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomActionBar actionBar;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView favorNum;

  @NonNull
  public final ImageView favourIcon;

  @NonNull
  public final TextView idxTime;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView likeNum;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final ImageView markIcon;

  @NonNull
  public final LinearLayout markLayout;

  @NonNull
  public final TextView markNum;

  @NonNull
  public final RecyclerView moreCommunityList;

  @NonNull
  public final RelativeLayout moreList;

  @NonNull
  public final TextView moreTitle;

  @NonNull
  public final ImageView readIcon;

  @NonNull
  public final TextView readNum;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView shareNum;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webview;

  /**
   * Read by getContent and written by the concrete setContent. It is null until a value is set.
   */
  @Bindable
  protected ContentDetail mContent;

  /**
   * Arguments are assigned to fields by position, so callers must pass the views in exactly this
   * parameter order. _localFieldCount is forwarded unchanged to the superclass.
   */
  protected CommunityTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomActionBar actionBar, TextView author, TextView favorNum, ImageView favourIcon,
      TextView idxTime, ImageView likeIcon, LinearLayout likeLayout, TextView likeNum,
      LoadingLayout loadingLayout, ImageView markIcon, LinearLayout markLayout, TextView markNum,
      RecyclerView moreCommunityList, RelativeLayout moreList, TextView moreTitle,
      ImageView readIcon, TextView readNum, ImageView shareIcon, LinearLayout shareLayout,
      TextView shareNum, TextView title, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.author = author;
    this.favorNum = favorNum;
    this.favourIcon = favourIcon;
    this.idxTime = idxTime;
    this.likeIcon = likeIcon;
    this.likeLayout = likeLayout;
    this.likeNum = likeNum;
    this.loadingLayout = loadingLayout;
    this.markIcon = markIcon;
    this.markLayout = markLayout;
    this.markNum = markNum;
    this.moreCommunityList = moreCommunityList;
    this.moreList = moreList;
    this.moreTitle = moreTitle;
    this.readIcon = readIcon;
    this.readNum = readNum;
    this.shareIcon = shareIcon;
    this.shareLayout = shareLayout;
    this.shareNum = shareNum;
    this.title = title;
    this.webview = webview;
  }

  /**
   * The implementation in this package records the value in mContent, marks it dirty and schedules
   * a rebind of the text views that read it.
   */
  public abstract void setContent(@Nullable ContentDetail content);

  @Nullable
  public ContentDetail getContent() {
    return mContent;
  }

  @NonNull
  public static CommunityTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the returned binding's root
    // is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for its root view. R
    // here is the appstore package's resource class.
    return ViewDataBinding.<CommunityTextLayoutBinding>inflateInternal(inflater, R.layout.community_text_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new views detached, with no layout params from a parent.
    return ViewDataBinding.<CommunityTextLayoutBinding>inflateInternal(inflater, R.layout.community_text_layout, null, false, component);
  }

  public static CommunityTextLayoutBinding bind(@NonNull View view) {
    // Use this for a view tree that was inflated without data binding, for example by a plain
    // LayoutInflater.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityTextLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a community_text_layout inflation, because the layout id
    // decides which binding class is built for it.
    return (CommunityTextLayoutBinding)bind(component, view, R.layout.community_text_layout);
  }
}
