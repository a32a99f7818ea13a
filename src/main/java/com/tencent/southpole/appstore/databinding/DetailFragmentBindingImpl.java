/*
 * Binds the app detail header of a fragment layout. It caches references to 34 views found by
 * position, keeps a bit set of which inputs changed, and on each rebind copies the app's icon,
 * name, download count and score or editor intro into those views. Setters store a value, raise
 * its dirty bit and request a rebind. executeBindings then takes and clears the bits under the
 * object's lock, derives display values only for the dirty groups, and writes only the views those
 * groups feed. The booking flag decides whether the score line shows the rating or the editor
 * intro, and whether the download count is hidden.
 */
package com.tencent.southpole.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;
import com.tencent.southpole.common.ui.extentions.GlideExtKt;
import com.tencent.southpole.common.utils.NumberUtils;

import jce.southpole.RatingInfo;
import jce.southpole.SouthAppDetail;

public class DetailFragmentBindingImpl extends DetailFragmentBinding {

    /**
     * Always null: the layout includes no sub-layouts, so mapBindings has no included bindings to
     * resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id that has no binding tag to its slot in the bindings array, slots
     * 7 to 33. Slots 0 to 6 hold the tagged views that the constructor casts directly.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root FrameLayout at slot 0, kept so its binding tag can be cleared.
     */
    private final android.widget.FrameLayout mboundView0;
    /**
     * Container at slot 1. Its visibility follows whether an app detail is set, together with the
     * download button.
     */
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 7);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 8);
        sViewsWithIds.put(2131363278, 9);
        sViewsWithIds.put(2131362478, 10);
        sViewsWithIds.put(2131362663, 11);
        sViewsWithIds.put(2131363806, 12);
        sViewsWithIds.put(2131362664, 13);
        sViewsWithIds.put(2131363810, 14);
        sViewsWithIds.put(2131362272, 15);
        sViewsWithIds.put(2131363106, 16);
        sViewsWithIds.put(2131363846, 17);
        sViewsWithIds.put(2131362482, 18);
        sViewsWithIds.put(2131363412, 19);
        sViewsWithIds.put(2131363221, 20);
        sViewsWithIds.put(R.id.big_image, 21);
        sViewsWithIds.put(R.id.app_image, 22);
        sViewsWithIds.put(R.id.app_ident0, 23);
        sViewsWithIds.put(R.id.app_ident1, 24);
        sViewsWithIds.put(R.id.app_ident2, 25);
        sViewsWithIds.put(com.example.tpns.R.id.action_bar, 26);
        sViewsWithIds.put(2131362044, 27);
        sViewsWithIds.put(2131363689, 28);
        sViewsWithIds.put(2131363688, 29);
        sViewsWithIds.put(R.id.tab_layout, 30);
        sViewsWithIds.put(R.id.app_detail_viewpage, 31);
        sViewsWithIds.put(R.id.mask, 32);
        sViewsWithIds.put(R.id.cancel_tips, 33);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction. The
     * constructor's invalidateAll then narrows it to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public DetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Walks the view tree once and fills a 34-slot array. Slots are found from the tags on
        // bound views and from sViewsWithIds for the rest.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 34, sIncludes, sViewsWithIds));
    }

    private DetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from a fixed slot, so these slot numbers must stay in step with
        // sViewsWithIds and the layout's tags. A wrong slot fails with a ClassCastException at
        // inflation.
        super(bindingComponent, root, 0
            , (com.tencent.southpole.widgets.actionbar.CustomActionBar) bindings[26]
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (com.tencent.southpole.common.ui.widget.download.DownloadButton) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[31]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[33]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[32]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.SeekBar) bindings[19]
            , (com.tencent.tablayout.SlidingTabLayout) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            );
        // Clears the tags that mapBindings used to find these views. setRootTag then marks the
        // root as belonging to this binding.
        this.appDetailDownload.setTag(null);
        this.appIcon.setTag(null);
        this.appName.setTag(null);
        this.downloadcount.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.score.setTag(null);

        setRootTag(root);
        // Makes the first executeBindings fill every bound view, even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. Every mask tested in executeBindings includes it,
                // so every block runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches by variable id to the typed setter. An unknown id returns false, so the
        // caller learns the layout has no such variable; a value of the wrong type fails in the
        // cast.
        boolean variableSet = true;
        if (28 == variableId) {
            setIsBookingApp((java.lang.Boolean) variable);
        }
        else if (3 == variableId) {
            setAppDetail((jce.southpole.SouthAppDetail) variable);
        }
        else if (39 == variableId) {
            setNetstate((com.tencent.southpole.common.utils.NetworkState) variable);
        }
        else if (18 == variableId) {
            setFlagItem((com.tencent.southpole.appstore.old_to_be_removed.other.FlagItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsBookingApp(Boolean IsBookingApp) {
        this.mIsBookingApp = IsBookingApp;
        synchronized(this) {
            // Bit 0x1 marks the booking flag. It is set under the lock because executeBindings
            // reads and clears the flags there, possibly on another thread.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id that setVariable maps to this setter.
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setAppDetail(jce.southpole.SouthAppDetail AppDetail) {
        this.mAppDetail = AppDetail;
        synchronized(this) {
            // Bit 0x2 marks the app detail, which feeds the icon, name, download count, visibility
            // and score blocks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setNetstate(com.tencent.southpole.common.utils.NetworkState Netstate) {
        this.mNetstate = Netstate;
    }
    @Override
    public void setFlagItem(com.tencent.southpole.appstore.old_to_be_removed.other.FlagItem FlagItem) {
        this.mFlagItem = FlagItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the superclass gets a local field count of 0), so
        // there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setter that runs during the rebind
            // raises new bits, which a later pass picks up instead of losing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // dirty bits: 0x1 isBookingApp, 0x2 appDetail, 0x10 full rebind
        Boolean isBookingApp = mIsBookingApp;
        SouthAppDetail appDetail = mAppDetail;
        boolean bookingApp = false;
        int appDetailVisibility = 0;
        int downloadcountVisibility = 0;
        String iconUrl = null;
        String appName = null;
        String appDownloadCount = null;
        String editorIntro = null;
        String ratingText = null;
        String scoreText = null;
        // Runs when the booking flag, the detail or a full rebind is dirty. A null flag unboxes to
        // false.
        if ((dirtyFlags & 0x13L) != 0) {
            bookingApp = ViewDataBinding.safeUnbox(isBookingApp);
            if ((dirtyFlags & 0x13L) != 0) {
                if (bookingApp) {
                        // Bit 0x40 asks a later block to read the editor intro, while 0x20 asks
                        // for the rating text instead. Only the text the score line will show is
                        // computed.
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (bookingApp) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (bookingApp) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so a booking app hides the download
                    // count entirely.
                    downloadcountVisibility = 8;
                } else {
                    downloadcountVisibility = 0;
                }
            }
        }
        // Example: with appDetail null, the icon and name stay null and the count stays 0. The
        // container and download button become INVISIBLE (4) and keep their space.
        if ((dirtyFlags & 0x12L) != 0) {
            boolean appDetailNotNull = false;
            long downloadCount = 0;

            if (appDetail != null) {
                iconUrl = appDetail.iconUrl;
                appName = appDetail.appName;
                downloadCount = appDetail.appDownCount;
            }
            appDetailNotNull = (appDetail != null);
            if ((dirtyFlags & 0x12L) != 0) {
                if (appDetailNotNull) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (appDetailNotNull) {
                    appDetailVisibility = 0;
                } else {
                    appDetailVisibility = 4;
                }
            }
            // The count text is built even with no detail, starting from 0, and the dlc_suf string
            // resource is appended.
            appDownloadCount = NumberUtils.chineseFormat(downloadCount);
            appDownloadCount = appDownloadCount + downloadcount.getResources().getString(R.string.dlc_suf);
        }
        // Example: after setIsBookingApp(true) alone, the flags are 0x1 and the booking block adds
        // 0x40. This block then reads only editorIntro, the 0x12 block is skipped, and the app
        // views keep their old values.
        if ((dirtyFlags & 0x60L) != 0) {
            if ((dirtyFlags & 0x40L) != 0) {
                if (appDetail != null) {
                    editorIntro = appDetail.editorIntro;
                }
            }
            if ((dirtyFlags & 0x20L) != 0) {
                // The rating falls back to 0.0 when either the detail or its rating info is null.
                // It is passed to formatNumber, and the score_suf resource is appended.
                double averageRating = 0.0;
                RatingInfo appRating = null;
                if (appDetail != null) {
                    appRating = appDetail.appRating;
                }
                if (appRating != null) {
                    averageRating = appRating.averageRating;
                }

                ratingText = NumberUtils.formatNumber(averageRating, 1, true)
                        + score.getResources().getString(R.string.score_suf);
            }
        }
        // Picks the score line's text: the editor intro for a booking app, the rating text
        // otherwise. Either can be null, which clears the text.
        if ((dirtyFlags & 0x13L) != 0) {
            if (bookingApp) {
                    scoreText = editorIntro;
            } else {
                    scoreText = ratingText;
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.appDetailDownload.setVisibility(appDetailVisibility);
            // Loads the icon url into the icon view through loadIconUrl. The url is null when no
            // detail is set.
            GlideExtKt.loadIconUrl(this.appIcon, iconUrl, (String) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appName, appName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downloadcount, appDownloadCount);
            this.mboundView1.setVisibility(appDetailVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Only the booking flag or a full rebind changes this visibility; a detail change
            // alone leaves it as it was.
            this.downloadcount.setVisibility(downloadcountVisibility);
        }
        if ((dirtyFlags & 0x13L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.score, scoreText);
        }
    }
}
