/*
 * Holds typed references to the views of the detail_tab_detail layout and declares the ten
 * bindable variables that layout reads, among them the app detail, two expand callbacks, two
 * expand flags, a loading flag and a network state. The static inflate and bind factories create
 * or attach a binding for that layout id through the data binding library. View fields are fixed
 * once in the constructor. Variable fields are only read here through getters, and each matching
 * setter is abstract, so a concrete subclass has to supply every write.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.callback.ExpandClickCallback;
import com.tencent.southpole.appstore.old_to_be_removed.other.FlagItem;
import com.tencent.southpole.common.model.vo.DetailAtmosphereInfo;
import com.tencent.southpole.common.utils.NetworkState;

import jce.southpole.SouthAppDetail;

/**
 * Abstract because all ten setters are left to a subclass, and the constructor is protected, so
 * instances come from the static factories below or from a subclass.
 */
public abstract class DetailTabDetailBinding extends ViewDataBinding {
  /**
   * All 39 view fields are final, annotated non-null and assigned exactly once in the constructor,
   * in the same alphabetical order as the constructor parameters.
   */
  @NonNull
  public final ImageView applistviewBg;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final TextView descript;

  @NonNull
  public final RecyclerView detailTabCardItems;

  @NonNull
  public final TextView expandLessText;

  @NonNull
  public final TextView expandText;

  @NonNull
  public final TextView expendAppPermission;

  @NonNull
  public final TextView expendLessAppPermission;

  @NonNull
  public final TextView expendLessPrivacyPolicy;

  @NonNull
  public final TextView expendPrivacyPolicy;

  @NonNull
  public final RelativeLayout featureExpandToggle;

  @NonNull
  public final TextView featureExpendLessText;

  @NonNull
  public final TextView featureExpendText;

  @NonNull
  public final RelativeLayout flagGroup;

  @NonNull
  public final FrameLayout groupAuthor;

  @NonNull
  public final FrameLayout groupPublish;

  @NonNull
  public final FrameLayout groupVersion;

  @NonNull
  public final FrameLayout groupVirusesLong;

  @NonNull
  public final LinearLayout labLayout;

  @NonNull
  public final RecyclerView lable;

  @NonNull
  public final TextView lineBg;

  @NonNull
  public final TextView longFeatureContent;

  @NonNull
  public final TextView longText;

  @NonNull
  public final LinearLayout newFeature;

  @NonNull
  public final TextView newFeatureDes;

  @NonNull
  public final TextView newFeatureTime;

  @NonNull
  public final TextView newFeatureVersion;

  @NonNull
  public final TextView publish;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final LinearLayout regionBg;

  @NonNull
  public final RecyclerView screenshot;

  @NonNull
  public final TextView shortFeatureContent;

  @NonNull
  public final FrameLayout tabDetailCard;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView versionName;

  @NonNull
  public final TextView virusesLongText;

  /**
   * Bindable variable fields start at Java defaults: the Boolean, callback, detail, flag item,
   * atmosphere and network references are null, and the two primitive boolean flags are false. No
   * code in this class writes them.
   */
  @Bindable
  protected Boolean mIsBookingApp;

  @Bindable
  protected SouthAppDetail mAppDetail;

  @Bindable
  protected ExpandClickCallback mDesCallback;

  /**
   * Primitive, so unlike mIsBookingApp and mLoading this flag can never be null; getIsExpandDes
   * returns false until a subclass stores true.
   */
  @Bindable
  protected boolean mIsExpandDes;

  @Bindable
  protected boolean mIsExpandNewFeature;

  @Bindable
  protected ExpandClickCallback mNewFeatureCallback;

  @Bindable
  protected Boolean mLoading;

  @Bindable
  protected FlagItem mFlagItem;

  @Bindable
  protected DetailAtmosphereInfo mAtmosphereInfo;

  @Bindable
  protected NetworkState mNetwork;

  /**
   * _localFieldCount goes straight to the base class as the number of observable fields the
   * subclass tracks. Every view argument is stored unchanged in the field of the same name.
   */
  protected DetailTabDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView applistviewBg, TextView author, TextView authorName, CardView cardview,
      TextView descript, RecyclerView detailTabCardItems, TextView expandLessText,
      TextView expandText, TextView expendAppPermission, TextView expendLessAppPermission,
      TextView expendLessPrivacyPolicy, TextView expendPrivacyPolicy,
      RelativeLayout featureExpandToggle, TextView featureExpendLessText,
      TextView featureExpendText, RelativeLayout flagGroup, FrameLayout groupAuthor,
      FrameLayout groupPublish, FrameLayout groupVersion, FrameLayout groupVirusesLong,
      LinearLayout labLayout, RecyclerView lable, TextView lineBg, TextView longFeatureContent,
      TextView longText, LinearLayout newFeature, TextView newFeatureDes, TextView newFeatureTime,
      TextView newFeatureVersion, TextView publish, TextView publishTime,
      LinearLayout regionBg, RecyclerView screenshot, TextView shortFeatureContent,
      FrameLayout tabDetailCard, TextView tag, TextView version, TextView versionName,
      TextView virusesLongText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applistviewBg = applistviewBg;
    this.author = author;
    this.authorName = authorName;
    this.cardview = cardview;
    this.descript = descript;
    this.detailTabCardItems = detailTabCardItems;
    this.expandLessText = expandLessText;
    this.expandText = expandText;
    this.expendAppPermission = expendAppPermission;
    this.expendLessAppPermission = expendLessAppPermission;
    this.expendLessPrivacyPolicy = expendLessPrivacyPolicy;
    this.expendPrivacyPolicy = expendPrivacyPolicy;
    this.featureExpandToggle = featureExpandToggle;
    this.featureExpendLessText = featureExpendLessText;
    this.featureExpendText = featureExpendText;
    this.flagGroup = flagGroup;
    this.groupAuthor = groupAuthor;
    this.groupPublish = groupPublish;
    this.groupVersion = groupVersion;
    this.groupVirusesLong = groupVirusesLong;
    this.labLayout = labLayout;
    this.lable = lable;
    this.lineBg = lineBg;
    this.longFeatureContent = longFeatureContent;
    this.longText = longText;
    this.newFeature = newFeature;
    this.newFeatureDes = newFeatureDes;
    this.newFeatureTime = newFeatureTime;
    this.newFeatureVersion = newFeatureVersion;
    this.publish = publish;
    this.publishTime = publishTime;
    this.regionBg = regionBg;
    this.screenshot = screenshot;
    this.shortFeatureContent = shortFeatureContent;
    this.tabDetailCard = tabDetailCard;
    this.tag = tag;
    this.version = version;
    this.versionName = versionName;
    this.virusesLongText = virusesLongText;
  }

  /**
   * Only declared here, so whether the layout refreshes after a new value is set depends entirely
   * on the subclass implementation.
   */
  public abstract void setIsBookingApp(@Nullable Boolean isBookingApp);

  @Nullable
  public Boolean getIsBookingApp() {
    // Returns the boxed field as stored, null before any set, so a caller that unboxes it, as in
    // if (getIsBookingApp()), throws a NullPointerException at that point.
    return mIsBookingApp;
  }

  public abstract void setAppDetail(@Nullable SouthAppDetail appDetail);

  @Nullable
  public SouthAppDetail getAppDetail() {
    return mAppDetail;
  }

  public abstract void setDesCallback(@Nullable ExpandClickCallback desCallback);

  @Nullable
  public ExpandClickCallback getDesCallback() {
    return mDesCallback;
  }

  /**
   * Takes a primitive, so a caller passing a Boolean that is null triggers a NullPointerException
   * during unboxing, before the setter runs.
   */
  public abstract void setIsExpandDes(boolean isExpandDes);

  public boolean getIsExpandDes() {
    return mIsExpandDes;
  }

  public abstract void setIsExpandNewFeature(boolean isExpandNewFeature);

  public boolean getIsExpandNewFeature() {
    return mIsExpandNewFeature;
  }

  public abstract void setNewFeatureCallback(@Nullable ExpandClickCallback newFeatureCallback);

  @Nullable
  public ExpandClickCallback getNewFeatureCallback() {
    return mNewFeatureCallback;
  }

  /**
   * Boxed like setIsBookingApp, so null is a legal third state here, distinct from both true and
   * false.
   */
  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  public abstract void setFlagItem(@Nullable FlagItem flagItem);

  @Nullable
  public FlagItem getFlagItem() {
    return mFlagItem;
  }

  public abstract void setAtmosphereInfo(@Nullable DetailAtmosphereInfo atmosphereInfo);

  @Nullable
  public DetailAtmosphereInfo getAtmosphereInfo() {
    return mAtmosphereInfo;
  }

  public abstract void setNetwork(@Nullable NetworkState network);

  @Nullable
  public NetworkState getNetwork() {
    return mNetwork;
  }

  @NonNull
  public static DetailTabDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component from DataBindingUtil, which is null unless
    // one was set with setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailTabDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates detail_tab_detail through the library and returns the binding for that layout. When
    // attachToRoot is false, root only supplies layout params; when it is true, the new view is
    // also added to root.
    return ViewDataBinding.<DetailTabDetailBinding>inflateInternal(inflater, R.layout.detail_tab_detail, root, attachToRoot, component);
  }

  @NonNull
  public static DetailTabDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default component as above, but inflation goes through the overload with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailTabDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back detached and without
    // parent layout params, so the caller must add it to a container.
    return ViewDataBinding.<DetailTabDetailBinding>inflateInternal(inflater, R.layout.detail_tab_detail, null, false, component);
  }

  public static DetailTabDetailBinding bind(@NonNull View view) {
    // For a view already inflated from detail_tab_detail; it reuses the default component exactly
    // as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailTabDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of detail_tab_detail. If it is not, the library's bind step or the
    // cast fails with an exception rather than returning null.
    return (DetailTabDetailBinding)bind(component, view, R.layout.detail_tab_detail);
  }
}
