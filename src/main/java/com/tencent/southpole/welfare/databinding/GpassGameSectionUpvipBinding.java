/*
 * Abstract base for the upgrade-VIP section layout. It exposes that layout's views as final public
 * fields, including the binding of the included common title card, and keeps the GPassUpVipCard
 * last passed to setVipInfo. Static methods inflate the layout or bind an existing view, and the
 * variants without a component argument pass DataBindingUtil's default component on to the
 * component-taking versions.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.welfare.R;
import com.tencent.southpole.welfare.widget.DrawableCenterButton;

import jce.southpole.GPassUpVipCard;

public abstract class GpassGameSectionUpvipBinding extends ViewDataBinding {
  /**
   * This field and the views below are set once by the constructor and never replaced.
   */
  @NonNull
  public final DrawableCenterButton buttonGetGift;

  /**
   * A binding of the included title layout rather than a plain view; the subclass sets its texts
   * and icon from vipInfo.
   */
  @NonNull
  public final GpassZoneCardCommonTitleBinding cardCommonTitle;

  @NonNull
  public final TextView commonRecDesc;

  /**
   * Typed as a plain View, so callers get no more specific widget type.
   */
  @NonNull
  public final View upvipArrowTip;

  @NonNull
  public final ImageView upvipImageDesc;

  @NonNull
  public final RecyclerView upvipKeyPrivilege;

  @NonNull
  public final RecyclerView upvipOtherPrivilege;

  @NonNull
  public final TextView upvipRule;

  @NonNull
  public final ImageButton upvipTextDescShowMore;

  @NonNull
  public final ImageView vipBackground;

  /**
   * Set by the subclass setter and read by getVipInfo; it is null until a card is set.
   */
  @Bindable
  protected GPassUpVipCard mVipInfo;

  /**
   * _localFieldCount tells the base class how many observed local fields the subclass tracks.
   */
  protected GpassGameSectionUpvipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DrawableCenterButton buttonGetGift,
      GpassZoneCardCommonTitleBinding cardCommonTitle, TextView commonRecDesc, View upvipArrowTip,
      ImageView upvipImageDesc, RecyclerView upvipKeyPrivilege, RecyclerView upvipOtherPrivilege,
      TextView upvipRule, ImageButton upvipTextDescShowMore, ImageView vipBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGetGift = buttonGetGift;
    this.cardCommonTitle = cardCommonTitle;
    this.commonRecDesc = commonRecDesc;
    this.upvipArrowTip = upvipArrowTip;
    this.upvipImageDesc = upvipImageDesc;
    this.upvipKeyPrivilege = upvipKeyPrivilege;
    this.upvipOtherPrivilege = upvipOtherPrivilege;
    this.upvipRule = upvipRule;
    this.upvipTextDescShowMore = upvipTextDescShowMore;
    this.vipBackground = vipBackground;
  }

  public abstract void setVipInfo(@Nullable GPassUpVipCard vipInfo);

  @Nullable
  public GPassUpVipCard getVipInfo() {
    return mVipInfo;
  }

  @NonNull
  public static GpassGameSectionUpvipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GpassGameSectionUpvipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates gpass_game_section_upvip into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<GpassGameSectionUpvipBinding>inflateInternal(inflater, R.layout.gpass_game_section_upvip, root, attachToRoot, component);
  }

  @NonNull
  public static GpassGameSectionUpvipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GpassGameSectionUpvipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new root stays detached.
    return ViewDataBinding.<GpassGameSectionUpvipBinding>inflateInternal(inflater, R.layout.gpass_game_section_upvip, null, false, component);
  }

  public static GpassGameSectionUpvipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GpassGameSectionUpvipBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (GpassGameSectionUpvipBinding)bind(component, view, R.layout.gpass_game_section_upvip);
  }
}
