/*
 * Abstract binding for the detail_fragment layout. It exposes every view it names as a public
 * final field, among them an AppBarLayout with a CollapsingToolbarLayout, a ViewPager with a
 * SlidingTabLayout, a DownloadButton, a SeekBar and a LottieAnimationView. Four bindable variables
 * are stored by setters that the concrete subclass provides and read back by plain getters: the
 * app detail, a flag item, a booking flag and the network state. The static inflate and bind
 * methods create or attach that subclass for R.layout.detail_fragment through ViewDataBinding.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.old_to_be_removed.other.FlagItem;
import com.tencent.southpole.common.ui.widget.download.DownloadButton;
import com.tencent.southpole.common.utils.NetworkState;
import com.tencent.southpole.widgets.actionbar.CustomActionBar;
import com.tencent.tablayout.SlidingTabLayout;

import jce.southpole.SouthAppDetail;

public abstract class DetailFragmentBinding extends ViewDataBinding {
    /**
     * Every view field is final and set once by the constructor from the subclass's bindings
     * array.
     */
    public final CustomActionBar actionBar;

    public final AppBarLayout appBarLayout;

    /**
     * 下载按钮
     */
    public final DownloadButton appDetailDownload;

    public final ViewPager appDetailViewpage;

    /**
     * 应用图标
     */
    public final ImageView appIcon;

    public final ImageView appIdent0;

    public final ImageView appIdent1;

    public final ImageView appIdent2;

    public final LinearLayout appImage;

    /**
     * 应用名称
     */
    public final TextView appName;

    public final LinearLayout betaDownloadInfo;

    public final ImageView bigImage;

    public final TextView cancelTips;

    public final CollapsingToolbarLayout collapsingToolbarLayout;

    public final TextView dataFlowConsume;

    public final TextView downloadcount;

    /**
     * The video-related views are plain fields: container, cover, controller, seek bar, total
     * time, loading animation, volume and fullscreen. Nothing in this class drives them.
     */
    public final FrameLayout frameLayoutVideoContainer;

    public final ImageView fullscreen;

    public final ImageView imageViewCover;

    public final ImageView imageViewPlayerController;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    public final View mask;

    public final LinearLayout networkError;

    public final TextView playTotalTime;

    public final RelativeLayout recyclerFeedsItemRoot;

    public final TextView score;

    public final SeekBar seekBarIndicator;

    public final SlidingTabLayout tabLayout;

    public final TextView tvBetaDownloadStartTime;

    public final TextView tvBetaDownloadType;

    /**
     * Also a plain View, like mask.
     */
    public final View videoCover;

    public final LottieAnimationView videoLoading;

    public final ImageView volumeControl;

    /**
     * The bindable fields start null and change only through the subclass setters.
     */
    @Bindable
    protected SouthAppDetail mAppDetail;

    @Bindable
    protected FlagItem mFlagItem;

    /**
     * A boxed Boolean, so it can be null as well as true or false. Unboxing the getter result
     * without a check throws NullPointerException if the value was never set.
     */
    @Bindable
    protected Boolean mIsBookingApp;

    @Bindable
    protected NetworkState mNetstate;

    /**
     * Uses the default component from DataBindingUtil.
     */
    public static DetailFragmentBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(
                inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates detail_fragment under root and returns its binding.
        // attachToRoot decides whether the view is added to root.
        return ViewDataBinding.<DetailFragmentBinding>inflateInternal(
                inflater, R.layout.detail_fragment, root, attachToRoot, component);
    }

    public static DetailFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the layout parameters of the root element are not applied, and the
        // caller must attach the root view itself.
        return ViewDataBinding.<DetailFragmentBinding>inflateInternal(
                inflater, R.layout.detail_fragment, null, false, component);
    }

    public static DetailFragmentBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailFragmentBinding bind(View view, Object component) {
        // The view must be the root of an inflated detail_fragment layout.
        return (DetailFragmentBinding) bind(component, view, R.layout.detail_fragment);
    }

    /**
     * The parameter order must match the order in which the subclass passes its bindings slots,
     * because the views are assigned field by field without checks.
     */
    protected DetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomActionBar actionBar, AppBarLayout appBarLayout,
            DownloadButton appDetailDownload, ViewPager appDetailViewpage, ImageView appIcon,
            ImageView appIdent0, ImageView appIdent1, ImageView appIdent2, LinearLayout appImage,
            TextView appName, LinearLayout betaDownloadInfo, ImageView bigImage,
            TextView cancelTips, CollapsingToolbarLayout collapsingToolbarLayout,
            TextView dataFlowConsume, TextView downloadcount,
            FrameLayout frameLayoutVideoContainer, ImageView fullscreen, ImageView imageViewCover,
            ImageView imageViewPlayerController, View mask, LinearLayout networkError,
            TextView playTotalTime, RelativeLayout recyclerFeedsItemRoot, TextView score,
            SeekBar seekBarIndicator, SlidingTabLayout tabLayout,
            TextView tvBetaDownloadStartTime, TextView tvBetaDownloadType, View videoCover,
            LottieAnimationView videoLoading, ImageView volumeControl) {
        // The local field count goes to ViewDataBinding, which uses it to size its observable
        // tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.appBarLayout = appBarLayout;
        this.appDetailDownload = appDetailDownload;
        this.appDetailViewpage = appDetailViewpage;
        this.appIcon = appIcon;
        this.appIdent0 = appIdent0;
        this.appIdent1 = appIdent1;
        this.appIdent2 = appIdent2;
        this.appImage = appImage;
        this.appName = appName;
        this.betaDownloadInfo = betaDownloadInfo;
        this.bigImage = bigImage;
        this.cancelTips = cancelTips;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.dataFlowConsume = dataFlowConsume;
        this.downloadcount = downloadcount;
        this.frameLayoutVideoContainer = frameLayoutVideoContainer;
        this.fullscreen = fullscreen;
        this.imageViewCover = imageViewCover;
        this.imageViewPlayerController = imageViewPlayerController;
        this.mask = mask;
        this.networkError = networkError;
        this.playTotalTime = playTotalTime;
        this.recyclerFeedsItemRoot = recyclerFeedsItemRoot;
        this.score = score;
        this.seekBarIndicator = seekBarIndicator;
        this.tabLayout = tabLayout;
        this.tvBetaDownloadStartTime = tvBetaDownloadStartTime;
        this.tvBetaDownloadType = tvBetaDownloadType;
        this.videoCover = videoCover;
        this.videoLoading = videoLoading;
        this.volumeControl = volumeControl;
    }

    /**
     * The subclass stores the value and decides whether a rebind follows; the getter below just
     * returns the stored field.
     */
    public abstract void setIsBookingApp(@Nullable Boolean isBookingApp);

    public Boolean getIsBookingApp() {
        return mIsBookingApp;
    }

    /**
     * Same contract as setIsBookingApp: a null argument is allowed, and getAppDetail returns
     * whatever was last stored.
     */
    public abstract void setAppDetail(@Nullable SouthAppDetail appDetail);

    public SouthAppDetail getAppDetail() {
        return mAppDetail;
    }

    /**
     * The subclass implements this setter; until it runs, getFlagItem returns null.
     */
    public abstract void setFlagItem(@Nullable FlagItem flagItem);

    public FlagItem getFlagItem() {
        return mFlagItem;
    }

    /**
     * As with the other setters, redraws and listener notification depend on the subclass;
     * getNetstate only reads mNetstate.
     */
    public abstract void setNetstate(@Nullable NetworkState netstate);

    public NetworkState getNetstate() {
        return mNetstate;
    }
}
