/*
 * Binds the gpass_game_zone_surprise_tips layout. It exposes seven view handles and three bindable
 * values: a GPassGameZoneSurprise, a nickname string and a game-name string. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and every bind overload
 * ends in ViewDataBinding.bind with the same id. The data binding runtime therefore picks the
 * concrete subclass, which implements the abstract setters. Each getter returns whatever its
 * setter last stored, which is null before any set.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.R;

import jce.southpole.GPassGameZoneSurprise;

/**
 * Callers hold this type, while the subclass registered for the layout supplies the setter bodies
 * and the pass that copies values into the views.
 */
public abstract class GpassGameZoneSurpriseTipsBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonActivate;

  @NonNull
  public final ImageView gpassGameZoneSurpriseDialog;

  @NonNull
  public final ImageButton gpassGameZoneSurpriseDialogClose;

  @NonNull
  public final TextView gpassGameZoneSurpriseDialogDesc;

  @NonNull
  public final TextView gpassGameZoneSurpriseDialogGameName;

  @NonNull
  public final TextView gpassGameZoneSurpriseDialogTitle;

  @NonNull
  public final TextView gpassGameZoneSurpriseDialogUserNickname;

  /**
   * Holds the last value given to setSurpriseInfo; the subclass reads its title and description
   * fields during binding.
   */
  @Bindable
  protected GPassGameZoneSurprise mSurpriseInfo;

  @Bindable
  protected String mNickname;

  @Bindable
  protected String mGamename;

  /**
   * Takes views that the subclass has already located and cast, and keeps them. _localFieldCount
   * is the number of observable fields watched, and it goes straight to the base class.
   */
  protected GpassGameZoneSurpriseTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonActivate, ImageView gpassGameZoneSurpriseDialog,
      ImageButton gpassGameZoneSurpriseDialogClose, TextView gpassGameZoneSurpriseDialogDesc,
      TextView gpassGameZoneSurpriseDialogGameName, TextView gpassGameZoneSurpriseDialogTitle,
      TextView gpassGameZoneSurpriseDialogUserNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonActivate = buttonActivate;
    this.gpassGameZoneSurpriseDialog = gpassGameZoneSurpriseDialog;
    this.gpassGameZoneSurpriseDialogClose = gpassGameZoneSurpriseDialogClose;
    this.gpassGameZoneSurpriseDialogDesc = gpassGameZoneSurpriseDialogDesc;
    this.gpassGameZoneSurpriseDialogGameName = gpassGameZoneSurpriseDialogGameName;
    this.gpassGameZoneSurpriseDialogTitle = gpassGameZoneSurpriseDialogTitle;
    this.gpassGameZoneSurpriseDialogUserNickname = gpassGameZoneSurpriseDialogUserNickname;
  }

  /**
   * Implementations store the value and schedule a rebind, so the views change on the next binding
   * pass and not inside this call.
   */
  public abstract void setSurpriseInfo(@Nullable GPassGameZoneSurprise surpriseInfo);

  @Nullable
  public GPassGameZoneSurprise getSurpriseInfo() {
    return mSurpriseInfo;
  }

  public abstract void setNickname(@Nullable String nickname);

  @Nullable
  public String getNickname() {
    return mNickname;
  }

  public abstract void setGamename(@Nullable String gamename);

  @Nullable
  public String getGamename() {
    return mGamename;
  }

  @NonNull
  public static GpassGameZoneSurpriseTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassGameZoneSurpriseTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GpassGameZoneSurpriseTipsBinding>inflateInternal(inflater, R.layout.gpass_game_zone_surprise_tips, root, attachToRoot, component);
  }

  @NonNull
  public static GpassGameZoneSurpriseTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassGameZoneSurpriseTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root is detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<GpassGameZoneSurpriseTipsBinding>inflateInternal(inflater, R.layout.gpass_game_zone_surprise_tips, null, false, component);
  }

  public static GpassGameZoneSurpriseTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GpassGameZoneSurpriseTipsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout, without inflating it again.
    return (GpassGameZoneSurpriseTipsBinding)bind(component, view, R.layout.gpass_game_zone_surprise_tips);
  }
}
