/*
 * Declares typed handles for the views of the community_video_layout layout, together with a
 * bindable ContentDetail, and static factories to inflate that layout or attach to an existing
 * inflation. Overloads without a component forward DataBindingUtil.getDefaultComponent() to the
 * overloads that take one, and those call ViewDataBinding.inflateInternal with the layout
 * resource. Views are fixed once in the constructor. The content object is stored through a
 * subclass's setContent and read back with getContent.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout;
import com.tencent.southpole.widgets.actionbar.CustomActionBar;

import jce.southpole.ContentDetail;

/**
 * Each public view field is final and annotated non-null, so callers use them directly after
 * inflation, without findViewById lookups.
 */
public abstract class CommunityVideoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomActionBar actionBar;

  @NonNull
  public final TextView author;

  @NonNull
  public final LinearLayout bottomWidget;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dataFlowConsume;

  @NonNull
  public final TextView favorNum;

  @NonNull
  public final ImageView favourIcon;

  @NonNull
  public final FrameLayout frameLayoutVideoContainer;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final TextView idxTime;

  @NonNull
  public final ImageView imageViewCover;

  @NonNull
  public final ImageView imageViewPlayerController;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView likeNum;

  /**
   * lineGap and videoCover are typed as plain View, so only generic View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View lineGap;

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
  public final LinearLayout networkError;

  @NonNull
  public final TextView playTotalTime;

  @NonNull
  public final ImageView readIcon;

  @NonNull
  public final TextView readNum;

  @NonNull
  public final RelativeLayout recyclerFeedsItemRoot;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final SeekBar seekBarIndicator;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView shareNum;

  @NonNull
  public final TextView title;

  @NonNull
  public final View videoCover;

  @NonNull
  public final LottieAnimationView videoLoading;

  @NonNull
  public final ImageView volumeControl;

  /**
   * Holds the item the layout displays. getContent returns it as is, and it stays null until
   * setContent runs.
   */
  @Bindable
  protected ContentDetail mContent;

  /**
   * Parameter order matches field order and must match the order of the casts a subclass passes
   * in. _localFieldCount tells the superclass how many observable fields to track.
   */
  protected CommunityVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomActionBar actionBar, TextView author, LinearLayout bottomWidget, TextView contentText,
      TextView dataFlowConsume, TextView favorNum, ImageView favourIcon,
      FrameLayout frameLayoutVideoContainer, ImageView fullscreen, TextView idxTime,
      ImageView imageViewCover, ImageView imageViewPlayerController, ImageView likeIcon,
      LinearLayout likeLayout, TextView likeNum, View lineGap, LoadingLayout loadingLayout,
      ImageView markIcon, LinearLayout markLayout, TextView markNum,
      RecyclerView moreCommunityList, RelativeLayout moreList, TextView moreTitle,
      LinearLayout networkError, TextView playTotalTime, ImageView readIcon, TextView readNum,
      RelativeLayout recyclerFeedsItemRoot, ScrollView scrollview, SeekBar seekBarIndicator,
      ImageView shareIcon, LinearLayout shareLayout, TextView shareNum, TextView title,
      View videoCover, LottieAnimationView videoLoading, ImageView volumeControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.author = author;
    this.bottomWidget = bottomWidget;
    this.contentText = contentText;
    this.dataFlowConsume = dataFlowConsume;
    this.favorNum = favorNum;
    this.favourIcon = favourIcon;
    this.frameLayoutVideoContainer = frameLayoutVideoContainer;
    this.fullscreen = fullscreen;
    this.idxTime = idxTime;
    this.imageViewCover = imageViewCover;
    this.imageViewPlayerController = imageViewPlayerController;
    this.likeIcon = likeIcon;
    this.likeLayout = likeLayout;
    this.likeNum = likeNum;
    this.lineGap = lineGap;
    this.loadingLayout = loadingLayout;
    this.markIcon = markIcon;
    this.markLayout = markLayout;
    this.markNum = markNum;
    this.moreCommunityList = moreCommunityList;
    this.moreList = moreList;
    this.moreTitle = moreTitle;
    this.networkError = networkError;
    this.playTotalTime = playTotalTime;
    this.readIcon = readIcon;
    this.readNum = readNum;
    this.recyclerFeedsItemRoot = recyclerFeedsItemRoot;
    this.scrollview = scrollview;
    this.seekBarIndicator = seekBarIndicator;
    this.shareIcon = shareIcon;
    this.shareLayout = shareLayout;
    this.shareNum = shareNum;
    this.title = title;
    this.videoCover = videoCover;
    this.videoLoading = videoLoading;
    this.volumeControl = volumeControl;
  }

  /**
   * Subclasses must store the argument in mContent, because getContent reads only that field.
   */
  public abstract void setContent(@Nullable ContentDetail content);

  @Nullable
  public ContentDetail getContent() {
    return mContent;
  }

  @NonNull
  public static CommunityVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Loads community_video_layout from the appstore resources and returns the binding tied to its
    // root view.
    return ViewDataBinding.<CommunityVideoLayoutBinding>inflateInternal(inflater, R.layout.community_video_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new tree detached, so its root gets no layout params from
    // a parent.
    return ViewDataBinding.<CommunityVideoLayoutBinding>inflateInternal(inflater, R.layout.community_video_layout, null, false, component);
  }

  public static CommunityVideoLayoutBinding bind(@NonNull View view) {
    // Use this for a view tree that was inflated without data binding, such as through a plain
    // inflater.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityVideoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated community_video_layout, because the layout id
    // decides which binding class the library creates for it.
    return (CommunityVideoLayoutBinding)bind(component, view, R.layout.community_video_layout);
  }
}
