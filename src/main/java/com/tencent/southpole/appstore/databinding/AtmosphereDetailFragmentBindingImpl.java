/*
 * Binds an app-detail header to three inputs and writes them onto a fixed set of views: an app
 * detail record, a booking flag and an atmosphere colour record. Each setter stores its input, ORs
 * a bit into mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those
 * bits, computes values only for the groups whose bits are set, and writes them to the views. The
 * booking flag decides whether the score line shows the editor intro or a rating plus file size.
 * Derived bits 0x100 and 0x200 select which of the two is computed. Every change to mDirtyFlags in
 * the setters and in executeBindings happens under the instance lock.
 */
package com.tencent.southpole.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;
import com.tencent.southpole.common.utils.NumberUtils;

import jce.southpole.RatingInfo;
import jce.southpole.SouthAppDetail;

public class AtmosphereDetailFragmentBindingImpl extends AtmosphereDetailFragmentBinding  {

    /**
     * There are no included sub-layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigns each id-only view its fixed slot in the 25-entry array that mapBindings fills.
        // Slots 6 to 24 come from this table; slots 0 to 5 are the six views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar_mask, 6);
        sViewsWithIds.put(R.id.header_mask_white, 7);
        sViewsWithIds.put(R.id.tab_mask, 8);
        sViewsWithIds.put(R.id.header_img, 9);
        sViewsWithIds.put(R.id.header_img_mask, 10);
        sViewsWithIds.put(R.id.header_mask, 11);
        sViewsWithIds.put(com.example.tpns.R.id.action_bar, 12);
        sViewsWithIds.put(R.id.app_bar_layout, 13);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 14);
        sViewsWithIds.put(R.id.app_image_atmosphere, 15);
        sViewsWithIds.put(R.id.app_recommend, 16);
        sViewsWithIds.put(R.id.app_recommend_more, 17);
        sViewsWithIds.put(R.id.divide_app_recommend_more, 18);
        sViewsWithIds.put(R.id.descrip_tv_atmosphere, 19);
        sViewsWithIds.put(R.id.tab_layout, 20);
        sViewsWithIds.put(R.id.app_detail_viewpage, 21);
        sViewsWithIds.put(R.id.mask, 22);
        sViewsWithIds.put(R.id.pause_tips, 23);
        sViewsWithIds.put(R.id.cancel_tips, 24);
    }

    public AtmosphereDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns 25 views indexed by slot, which the private
        // constructor then hands out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private AtmosphereDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot the view occupies; a view of another type in that slot
        // fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.tencent.southpole.widgets.actionbar.CustomActionBar) bindings[12]
            , (android.view.View) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (com.tencent.southpole.common.ui.widget.download.DownloadButton) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (com.tencent.tablayout.SlidingTabLayout) bindings[20]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tags on the six bound views (slots 0 to 5) now that they have been located.
        this.CoordinatorLayout.setTag(null);
        this.appDetailDownload.setTag(null);
        this.appIconAtmosphere.setTag(null);
        this.appNameAtmosphere.setTag(null);
        this.container.setTag(null);
        this.scoreSizeAtmosphere.setTag(null);
        // Links this binding to the root view so a later bind on the same view can return it.
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every view even if no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. Each group mask in executeBindings (0x23, 0x22,
                // 0x28) includes it, so one pass after this refreshes every bound view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including the initial all-ones value held before the
        // constructor's invalidateAll replaces it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setIsBookingApp((Boolean) variable);
        }
        else if (3 == variableId) {
            setAppDetail((SouthAppDetail) variable);
        }
        else if (39 == variableId) {
            setNetstate((com.tencent.southpole.common.utils.NetworkState) variable);
        }
        else if (6 == variableId) {
            setAtmosphereInfo((com.tencent.southpole.common.model.vo.DetailAtmosphereInfo) variable);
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
    public void setIsBookingApp(@Nullable Boolean IsBookingApp) {
        this.mIsBookingApp = IsBookingApp;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setAppDetail(@Nullable SouthAppDetail AppDetail) {
        this.mAppDetail = AppDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setNetstate(@Nullable com.tencent.southpole.common.utils.NetworkState Netstate) {
        // Stores the value only: no bit is marked, no rebind is requested, and executeBindings
        // does not read it.
        this.mNetstate = Netstate;
    }
    @Override
    public void setAtmosphereInfo(@Nullable com.tencent.southpole.common.model.vo.DetailAtmosphereInfo AtmosphereInfo) {
        this.mAtmosphereInfo = AtmosphereInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setFlagItem(@Nullable com.tencent.southpole.appstore.old_to_be_removed.other.FlagItem FlagItem) {
        // Like setNetstate, this only stores the value; it marks no bit and triggers no rebind.
        this.mFlagItem = FlagItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock. A setter that runs after this sets
        // its bit again and is handled by the next pass, so no change is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each input once into a local, so every use in this pass sees the same value.
        java.lang.Boolean isBookingApp = mIsBookingApp;
        SouthAppDetail appDetail = mAppDetail;
        com.tencent.southpole.common.model.vo.DetailAtmosphereInfo atmosphereInfo = mAtmosphereInfo;

        boolean isBookingAppJavaLangBooleanFalse = false;
        boolean appDetailJavaLangObjectNull = false;
        int appDetailJavaLangObjectNullViewVISIBLEViewINVISIBLE = 0;
        java.lang.String appDetailIconUrl = null;
        java.lang.String appDetailAppName = null;
        java.lang.String appDetailEditorIntro = null;
        int atmosphereInfoHeadingTextColor = 0;
        int atmosphereInfoModuleBgColor = 0;
        long appDetailFileSizeLong0 = 0;
        RatingInfo appDetailAppRating = null;
        double appDetailAppRatingAverageRating = 0.0;
        java.lang.String scoreSizeText = null;
        java.lang.String isBookingAppAppDetailEditorIntroScoreSizeText = null;

        // The 0x23 mask covers the booking flag, the app detail and a full refresh, because any of
        // them can change the score line text.
        if ((dirtyFlags & 0x23L) != 0) {
                if (isBookingApp != null) {
                    // read isBookingApp.booleanValue()
                    isBookingAppJavaLangBooleanFalse = isBookingApp;
                }
            if((dirtyFlags & 0x23L) != 0) {
                // Chooses the text source: 0x200 for booking (editor intro), 0x100 otherwise
                // (rating and size). Example: after setIsBookingApp(true) the snapshot is 0x1, and
                // 0x1 & 0x23 is nonzero, so 0x200 is added and the 0x300 block reads only
                // editorIntro.
                if(isBookingAppJavaLangBooleanFalse) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {

                // If the detail is null, the icon url and name stay null. Visibility becomes
                // INVISIBLE rather than GONE, so the views keep their space in the layout.
                if (appDetail != null) {
                    // read appDetail.iconUrl
                    appDetailIconUrl = appDetail.iconUrl;
                    // read appDetail.appName
                    appDetailAppName = appDetail.appName;
                }
                // read appDetail != null
                appDetailJavaLangObjectNull = (appDetail) != (null);
            if((dirtyFlags & 0x22L) != 0) {
                if(appDetailJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read (appDetail != null) ? View.VISIBLE : View.INVISIBLE
                appDetailJavaLangObjectNullViewVISIBLEViewINVISIBLE = ((appDetailJavaLangObjectNull) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x28L) != 0) {

                // If the info is null, both colours stay 0, which Android treats as fully
                // transparent text and background.
                if (atmosphereInfo != null) {
                    // read atmosphereInfo.getModuleBgColor()
                    atmosphereInfoModuleBgColor = atmosphereInfo.getModuleBgColor();
                    // read atmosphereInfo.getHeadingTextColor()
                    atmosphereInfoHeadingTextColor = atmosphereInfo.getHeadingTextColor();
                }
        }
        // Entered only when one of the derived source bits was added above, so the score line is
        // rebuilt only when its inputs changed.
        if ((dirtyFlags & 0x300L) != 0) {

            if((dirtyFlags & 0x100L) != 0) {

                        // A null detail or rating leaves size 0 and rating 0.0, and the line is
                        // still built from these defaults.
                        if (appDetail != null) {
                            // read appDetail.fileSize
                            appDetailFileSizeLong0 = appDetail.fileSize;
                            // read appDetail.appRating
                            appDetailAppRating = appDetail.appRating;
                        }


                        if (appDetailAppRating != null) {
                            // read appDetail.appRating.averageRating
                            appDetailAppRatingAverageRating = appDetailAppRating.averageRating;
                        }


                        java.lang.String appDetailFileSizeFormat = NumberUtils.fileSizeFormat(appDetailFileSizeLong0);
                    // read (NumberUtils.formatNumber(appDetail.appRating.averageRating, 1, true) + scoreSizeAtmosphere.getResources().getString(R.string.score_suf)) + "  " + NumberUtils.fileSizeFormat(appDetail.fileSize)
                    scoreSizeText = NumberUtils.formatNumber(appDetailAppRatingAverageRating, 1, true) + scoreSizeAtmosphere.getResources().getString(R.string.score_suf) + ("  ") + (appDetailFileSizeFormat);
            }
            if((dirtyFlags & 0x200L) != 0) {

                        // Booking side: only editorIntro is read, and scoreSizeText stays null in
                        // this pass.
                        if (appDetail != null) {
                            // read appDetail.editorIntro
                            appDetailEditorIntro = appDetail.editorIntro;
                        }
            }
        }
        // Picks one of the two strings. The other is null in this pass, but only the chosen one
        // reaches the view.
        if ((dirtyFlags & 0x23L) != 0) {

                // read (isBookingApp) ? (appDetail.editorIntro) : (score and file size text)
                isBookingAppAppDetailEditorIntroScoreSizeText = ((isBookingAppJavaLangBooleanFalse) ? (appDetailEditorIntro) : (scoreSizeText));
        }
        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {

            // Views are written under the same mask as their values, so they change only when the
            // app detail or a full refresh changed. A null detail passes a null icon url to
            // loadIconUrl.
            this.CoordinatorLayout.setVisibility(appDetailJavaLangObjectNullViewVISIBLEViewINVISIBLE);
            this.appDetailDownload.setVisibility(appDetailJavaLangObjectNullViewVISIBLEViewINVISIBLE);
            com.tencent.southpole.common.ui.extentions.GlideExtKt.loadIconUrl(this.appIconAtmosphere, appDetailIconUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appNameAtmosphere, appDetailAppName);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // One heading colour drives the text of both the name and the score line. The
            // background int is wrapped into a colour drawable before it is set.
            this.appNameAtmosphere.setTextColor(atmosphereInfoHeadingTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(atmosphereInfoModuleBgColor));
            this.scoreSizeAtmosphere.setTextColor(atmosphereInfoHeadingTextColor);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Shares the 0x23 mask with the computation above, so a booking flag change alone also
            // rewrites this text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreSizeAtmosphere, isBookingAppAppDetailEditorIntroScoreSizeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isBookingApp
        flag 1 (0x2L): appDetail
        flag 2 (0x4L): netstate
        flag 3 (0x8L): atmosphereInfo
        flag 4 (0x10L): flagItem
        flag 5 (0x20L): null
        flag 6 (0x40L): appDetail != null ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): appDetail != null ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): isBookingApp
        flag 9 (0x200L): isBookingApp
    flag mapping end*/
}
