/*
 * Typed view holder and variable store for the atmosphere_detail_fragment layout. The layout has a
 * collapsing header with the app icon, name and score, tabs over a ViewPager, beta-download
 * details and a DownloadButton. The protected constructor receives twenty-five views from the
 * concrete subclass in a fixed order and keeps them in final fields. Five @Bindable variables hold
 * the data the layout binds to. Each has a plain getter here, while its setter is abstract, so the
 * subclass decides what storing a value does. Callers obtain an instance through inflate or bind
 * and then set the variables.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.old_to_be_removed.other.FlagItem;
import com.tencent.southpole.common.model.vo.DetailAtmosphereInfo;
import com.tencent.southpole.common.ui.widget.download.DownloadButton;
import com.tencent.southpole.common.utils.NetworkState;
import com.tencent.southpole.widgets.actionbar.CustomActionBar;
import com.tencent.tablayout.SlidingTabLayout;

import jce.southpole.SouthAppDetail;

public abstract class AtmosphereDetailFragmentBinding extends ViewDataBinding {

    /**
     * The field has the same name as its type. Inside this class, a bare CoordinatorLayout in an
     * expression means the field, while in a type position it still names the class, as the
     * constructor's parameter list shows.
     */
    @NonNull
    public final CoordinatorLayout CoordinatorLayout;

    @NonNull
    public final CustomActionBar actionBar;

    /**
     * Declared as a plain View, so only View methods are available without a cast. The same holds
     * for the other mask fields.
     */
    @NonNull
    public final View actionBarMask;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final DownloadButton appDetailDownload;

    @NonNull
    public final ViewPager appDetailViewpage;

    @NonNull
    public final ImageView appIconAtmosphere;

    @NonNull
    public final ConstraintLayout appImageAtmosphere;

    @NonNull
    public final TextView appNameAtmosphere;

    @NonNull
    public final ImageView betaAppIdent;

    @NonNull
    public final LinearLayout betaDownloadInfo;

    @NonNull
    public final TextView cancelTips;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView headerImg;

    @NonNull
    public final View headerImgMask;

    @NonNull
    public final View headerMask;

    @NonNull
    public final View headerMaskWhite;

    @NonNull
    public final View mask;

    @NonNull
    public final TextView pauseTips;

    @NonNull
    public final TextView scoreSizeAtmosphere;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final View tabMask;

    @NonNull
    public final TextView tvBetaDownloadStartTime;

    @NonNull
    public final TextView tvBetaDownloadType;

    /**
     * A boxed Boolean, so besides true and false it can be null, which is its value until a setter
     * runs. Code that unboxes it must handle null.
     */
    @Bindable
    protected Boolean mIsBookingApp;

    /**
     * Like the other four variables, this starts as null, so reading getAppDetail before
     * setAppDetail yields null.
     */
    @Bindable
    protected SouthAppDetail mAppDetail;

    @Bindable
    protected DetailAtmosphereInfo mAtmosphereInfo;

    @Bindable
    protected FlagItem mFlagItem;

    @Bindable
    protected NetworkState mNetstate;

    /**
     * Returns the stored reference as is, without triggering or waiting for a rebind.
     */
    public Boolean getIsBookingApp() {
        return mIsBookingApp;
    }

    public abstract void setIsBookingApp(@Nullable Boolean isBookingApp);

    public SouthAppDetail getAppDetail() {
        return mAppDetail;
    }

    public abstract void setAppDetail(@Nullable SouthAppDetail appDetail);

    public DetailAtmosphereInfo getAtmosphereInfo() {
        return mAtmosphereInfo;
    }

    public abstract void setAtmosphereInfo(@Nullable DetailAtmosphereInfo atmosphereInfo);

    public FlagItem getFlagItem() {
        return mFlagItem;
    }

    public abstract void setFlagItem(@Nullable FlagItem flagItem);

    public NetworkState getNetstate() {
        return mNetstate;
    }

    public abstract void setNetstate(@Nullable NetworkState netstate);

    /**
     * When attachToRoot is true the inflated tree is added under root. Either way, the returned
     * binding wraps the layout's own root, not root.
     */
    @NonNull
    public static AtmosphereDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtmosphereDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AtmosphereDetailFragmentBinding) ViewDataBinding.<AtmosphereDetailFragmentBinding>inflateInternal(inflater, R.layout.atmosphere_detail_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static AtmosphereDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AtmosphereDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false means the root view has no parent or layout parameters until the
        // caller adds it.
        return (AtmosphereDetailFragmentBinding) ViewDataBinding.<AtmosphereDetailFragmentBinding>inflateInternal(inflater, R.layout.atmosphere_detail_fragment, null, false, component);
    }

    /**
     * Use when the view tree already exists. The view passed in must be the root of an
     * atmosphere_detail_fragment layout.
     */
    public static AtmosphereDetailFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AtmosphereDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (AtmosphereDetailFragmentBinding)bind(component, view, R.layout.atmosphere_detail_fragment);
    }

    /**
     * Each argument is stored in the field of the same name, so the subclass must pass all
     * twenty-five views in exactly this order. Swapping two neighbours of the same type, such as
     * headerImgMask and headerMask, would still compile but leave each field pointing at the
     * other's view.
     */
    protected AtmosphereDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout CoordinatorLayout,
            CustomActionBar actionBar, View actionBarMask, AppBarLayout appBarLayout, DownloadButton appDetailDownload, ViewPager appDetailViewpage,
            ImageView appIconAtmosphere, ConstraintLayout appImageAtmosphere, TextView appNameAtmosphere, ImageView betaAppIdent,
            LinearLayout betaDownloadInfo, TextView cancelTips, CollapsingToolbarLayout collapsingToolbarLayout, ConstraintLayout container,
            ImageView headerImg, View headerImgMask, View headerMask, View headerMaskWhite, View mask, TextView pauseTips,
            TextView scoreSizeAtmosphere, SlidingTabLayout tabLayout, View tabMask, TextView tvBetaDownloadStartTime, TextView tvBetaDownloadType) {
        // _localFieldCount tells the parent how many observable local fields the concrete subclass
        // will watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.CoordinatorLayout = CoordinatorLayout;
        this.actionBar = actionBar;
        this.actionBarMask = actionBarMask;
        this.appBarLayout = appBarLayout;
        this.appDetailDownload = appDetailDownload;
        this.appDetailViewpage = appDetailViewpage;
        this.appIconAtmosphere = appIconAtmosphere;
        this.appImageAtmosphere = appImageAtmosphere;
        this.appNameAtmosphere = appNameAtmosphere;
        this.betaAppIdent = betaAppIdent;
        this.betaDownloadInfo = betaDownloadInfo;
        this.cancelTips = cancelTips;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.container = container;
        this.headerImg = headerImg;
        this.headerImgMask = headerImgMask;
        this.headerMask = headerMask;
        this.headerMaskWhite = headerMaskWhite;
        this.mask = mask;
        this.pauseTips = pauseTips;
        this.scoreSizeAtmosphere = scoreSizeAtmosphere;
        this.tabLayout = tabLayout;
        this.tabMask = tabMask;
        this.tvBetaDownloadStartTime = tvBetaDownloadStartTime;
        this.tvBetaDownloadType = tvBetaDownloadType;
    }
}
