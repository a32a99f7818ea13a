/*
 * Binds an app-detail tab layout to its variables: app detail data, a color scheme, a flag item,
 * the booking state, two expand states and two expand callbacks. Each setter stores a value, sets
 * its bit in a shared dirty mask under the object lock and requests a rebind. executeBindings
 * later takes and clears that mask, derives texts, colors and visibilities only for groups whose
 * bits are set, and writes them to the views. Click listeners built in the constructor carry a
 * source id back into _internalCallbackOnClick, which forwards the click to whichever expand
 * callback is set at that moment.
 */
package com.tencent.southpole.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.callback.ExpandClickCallback;
import com.tencent.southpole.appstore.generated.callback.OnClickListener;
import com.tencent.southpole.appstore.old_to_be_removed.other.FlagItem;
import com.tencent.southpole.common.model.vo.DetailAtmosphereInfo;
import com.tencent.southpole.common.utils.NetworkState;
import com.tencent.southpole.common.utils.NumberUtils;
import com.tencent.southpole.common.utils.Utils;

import jce.southpole.SouthAppDetail;

/**
 * Implements OnClickListener.Listener so the four listeners built in the constructor can call back
 * into _internalCallbackOnClick with their source id.
 */
public class DetailTabDetailBindingImpl extends DetailTabDetailBinding implements OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to fixed slots 35 to 50 of the bindings
     * array, so mapBindings puts them where the constructor casts them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_detail_card, 35);
        sViewsWithIds.put(R.id.line_bg, 36);
        sViewsWithIds.put(R.id.applistview_bg, 37);
        sViewsWithIds.put(R.id.cardview, 38);
        sViewsWithIds.put(R.id.screenshot, 39);
        sViewsWithIds.put(R.id.region_bg, 40);
        sViewsWithIds.put(R.id.lab_layout, 41);
        sViewsWithIds.put(R.id.lable, 42);
        sViewsWithIds.put(R.id.flag_group, 43);
        sViewsWithIds.put(R.id.expend_app_permission, 44);
        sViewsWithIds.put(R.id.expend_privacy_policy, 45);
        sViewsWithIds.put(R.id.group_publish, 46);
        sViewsWithIds.put(R.id.group_author, 47);
        sViewsWithIds.put(R.id.expend_less_app_permission, 48);
        sViewsWithIds.put(R.id.expend_less_privacy_policy, 49);
        sViewsWithIds.put(R.id.detail_tab_card_items, 50);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * These fields and mboundView0 above hold views that have binding expressions but no id, each
     * named by its slot index in the bindings array; mboundView0 is the scrolling root.
     */
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.LinearLayout mboundView32;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * The four click listeners are created once in the constructor and never replaced; each one
     * carries a source id that selects a case in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with
     * 0x400 before the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects the layout's views into an array of 51 slots, indexes 0 to 50, and passes it to the
     * private constructor; these indexes must match the casts there and the slots in
     * sViewsWithIds.
     */
    public DetailTabDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private DetailTabDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, which is why onFieldChange can always
        // return false; the casts after it must follow the parameter order of the base class
        // constructor.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[38]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[45]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.FrameLayout) bindings[47]
            , (android.widget.FrameLayout) bindings[46]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.widget.TextView) bindings[29]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[23]
            );
        // mapBindings found these views through the binding tags set in the layout; clearing those
        // tags leaves each view's tag free once setup is done.
        this.author.setTag(null);
        this.authorName.setTag(null);
        this.descript.setTag(null);
        this.expandLessText.setTag(null);
        this.expandText.setTag(null);
        this.featureExpandToggle.setTag(null);
        this.featureExpendLessText.setTag(null);
        this.featureExpendText.setTag(null);
        this.groupVersion.setTag(null);
        this.groupVirusesLong.setTag(null);
        this.longFeatureContent.setTag(null);
        this.longText.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView32 = (android.widget.LinearLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.newFeature.setTag(null);
        this.newFeatureDes.setTag(null);
        this.newFeatureTime.setTag(null);
        this.newFeatureVersion.setTag(null);
        this.publish.setTag(null);
        this.publishTime.setTag(null);
        this.shortFeatureContent.setTag(null);
        this.tag.setTag(null);
        this.version.setTag(null);
        this.versionName.setTag(null);
        this.virusesLongText.setTag(null);
        // Links this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 4);
        // Source ids 1 and 2 end up calling the description callback, 3 and 4 the new-feature
        // callback.
        mCallback25 = new OnClickListener(this, 2);
        mCallback26 = new OnClickListener(this, 3);
        mCallback24 = new OnClickListener(this, 1);
        // Schedules a first full pass, so every view gets a value even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing: every group's mask in executeBindings includes 0x400, so this
        // bit alone forces a full recompute and makes any earlier bits redundant.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set from another thread is seen
        // here.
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
        if (30 == variableId) {
            setIsExpandDes((boolean) variable);
        }
        else if (15 == variableId) {
            setDesCallback((ExpandClickCallback) variable);
        }
        else if (3 == variableId) {
            setAppDetail((SouthAppDetail) variable);
        }
        else if (6 == variableId) {
            setAtmosphereInfo((DetailAtmosphereInfo) variable);
        }
        else if (35 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (40 == variableId) {
            setNetwork((NetworkState) variable);
        }
        else if (31 == variableId) {
            setIsExpandNewFeature((boolean) variable);
        }
        else if (28 == variableId) {
            setIsBookingApp((java.lang.Boolean) variable);
        }
        else if (41 == variableId) {
            setNewFeatureCallback((ExpandClickCallback) variable);
        }
        else if (18 == variableId) {
            setFlagItem((FlagItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every marking setter keeps this order: store the field, OR its own bit under the lock,
     * notify observers under the same id setVariable uses, then request a rebind, so the next pass
     * finds both the new value and its bit.
     */
    public void setIsExpandDes(boolean IsExpandDes) {
        this.mIsExpandDes = IsExpandDes;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which no block in executeBindings tests; the callback is read only when a
     * click arrives, so a new one applies from the next click on.
     */
    public void setDesCallback(@Nullable ExpandClickCallback DesCallback) {
        this.mDesCallback = DesCallback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * appDetail feeds the texts, the publish time and the newFeature visibility, so its bit 0x4
     * appears in masks 0x404 and 0x484.
     */
    public void setAppDetail(@Nullable SouthAppDetail AppDetail) {
        this.mAppDetail = AppDetail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setAtmosphereInfo(@Nullable DetailAtmosphereInfo AtmosphereInfo) {
        this.mAtmosphereInfo = AtmosphereInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Only stores the value: no dirty bit, no notification and no rebind, and executeBindings
     * never reads this field.
     */
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
    }
    /**
     * Like setLoading, this stores the value without marking anything or requesting a rebind.
     */
    public void setNetwork(@Nullable NetworkState Network) {
        this.mNetwork = Network;
    }
    public void setIsExpandNewFeature(boolean IsExpandNewFeature) {
        this.mIsExpandNewFeature = IsExpandNewFeature;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Null is accepted and binds the same as false, because executeBindings unboxes it with
     * safeUnbox.
     */
    public void setIsBookingApp(@Nullable java.lang.Boolean IsBookingApp) {
        this.mIsBookingApp = IsBookingApp;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setNewFeatureCallback(@Nullable ExpandClickCallback NewFeatureCallback) {
        this.mNewFeatureCallback = NewFeatureCallback;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    /**
     * Null is accepted and binds as if neither flag were set.
     */
    public void setFlagItem(@Nullable FlagItem FlagItem) {
        this.mFlagItem = FlagItem;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the mask before doing any work, so a setter that runs during this pass
        // sets bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies each field once, so the whole pass works from one consistent set of values even
        // if a setter runs meanwhile.
        boolean isExpandDes = mIsExpandDes;
        com.tencent.southpole.appstore.callback.ExpandClickCallback desCallback = mDesCallback;
        jce.southpole.SouthAppDetail appDetail = mAppDetail;
        com.tencent.southpole.common.model.vo.DetailAtmosphereInfo atmosphereInfo = mAtmosphereInfo;
        boolean isExpandNewFeature = mIsExpandNewFeature;
        java.lang.Boolean isBookingApp = mIsBookingApp;
        com.tencent.southpole.appstore.callback.ExpandClickCallback newFeatureCallback = mNewFeatureCallback;
        com.tencent.southpole.appstore.old_to_be_removed.other.FlagItem flagItem = mFlagItem;
        // Defaults are used only when a group is not recomputed, and then its views are left
        // alone, because each write further down is guarded by the same mask as the computation
        // that feeds it.
        int descriptionExpandedVisibility = 0;
        int descriptionCollapsedVisibility = 0;
        java.lang.String appDetailAuthorName = null;
        java.lang.String timeOffsetString = null;
        long appDetailApkPublishTime = 0;
        java.lang.String appDetailNewFeature = null;
        java.lang.String appDetailDescription = null;
        java.lang.String appDetailVersionName = null;
        int infoTextColor = 0;
        int headingTextColor = 0;
        int newFeatureExpandedVisibility = 0;
        int newFeatureCollapsedVisibility = 0;
        boolean isBooking = false;
        boolean notBooking = false;
        java.lang.String publishPreText = null;
        int versionVisibility = 0;
        boolean notNoViruses = false;
        boolean isNoViruses = false;
        java.lang.String publishDateText = null;
        boolean hasNewFeature = false;
        java.lang.String appDetailPredictPubDate = null;
        java.lang.String publishTimeText = null;
        int newFeatureVisibility = 0;
        boolean notBookingAndNoViruses = false;
        boolean notBookingAndNotNoViruses = false;
        boolean isNoAdv = false;
        boolean notNoAdv = false;
        int line6Visibility = 0;
        int line7Visibility = 0;
        int line8Visibility = 0;
        boolean hasAnyFlag = false;
        int line20Visibility = 0;
        int line21Visibility = 0;
        int line22Visibility = 0;
        int groupVirusesLongVisibility = 0;

        // dirty bits: 0x1 isExpandDes, 0x4 appDetail, 0x8 atmosphereInfo, 0x40 isExpandNewFeature,
        // 0x80 isBookingApp, 0x200 flagItem, 0x400 invalidateAll; higher bits mark derived expressions
        if ((dirtyFlags & 0x401L) != 0) {
            // Records the branch taken as extra bits in the local copy of the mask. Later blocks
            // test such bits to decide whether a dependent value must be read, so the blocks have
            // to stay in this order.
            if ((dirtyFlags & 0x401L) != 0) {
                if (isExpandDes) {
                    dirtyFlags |= 0x4000L | 0x40000000000000L;
                } else {
                    dirtyFlags |= 0x2000L | 0x20000000000000L;
                }
            }
            // read isExpandDes ? View.VISIBLE : View.GONE
            descriptionExpandedVisibility = isExpandDes ? View.VISIBLE : View.GONE;
            // read isExpandDes ? View.GONE : View.VISIBLE
            descriptionCollapsedVisibility = isExpandDes ? View.GONE : View.VISIBLE;
        }
        // With a null appDetail the strings stay null and the publish time stays 0, and that 0 is
        // still passed to stampToTimeOffsetString.
        if ((dirtyFlags & 0x404L) != 0) {
            if (appDetail != null) {
                // read appDetail.description
                appDetailDescription = appDetail.description;
                // read appDetail.versionName
                appDetailVersionName = appDetail.versionName;
                // read appDetail.newFeature
                appDetailNewFeature = appDetail.newFeature;
                // read appDetail.authorName
                appDetailAuthorName = appDetail.authorName;
                // read appDetail.apkPublishTime
                appDetailApkPublishTime = appDetail.apkPublishTime;
            }
            // read NumberUtils.stampToTimeOffsetString(appDetail.apkPublishTime)
            timeOffsetString = NumberUtils.stampToTimeOffsetString(appDetailApkPublishTime);
        }
        // A null atmosphereInfo leaves both colors at 0, which setTextColor then applies as a
        // fully transparent color.
        if ((dirtyFlags & 0x408L) != 0) {
            if (atmosphereInfo != null) {
                // read atmosphereInfo.getInfoTextColor()
                infoTextColor = atmosphereInfo.getInfoTextColor();
                // read atmosphereInfo.getHeadingTextColor()
                headingTextColor = atmosphereInfo.getHeadingTextColor();
            }
        }
        // When expanded, mboundView32 is shown and the short content and its toggle are hidden;
        // when collapsed, the reverse.
        if ((dirtyFlags & 0x440L) != 0) {
            if ((dirtyFlags & 0x440L) != 0) {
                if (isExpandNewFeature) {
                    dirtyFlags |= 0x10000L | 0x100000000L;
                } else {
                    dirtyFlags |= 0x8000L | 0x80000000L;
                }
            }
            newFeatureExpandedVisibility = isExpandNewFeature ? View.VISIBLE : View.GONE;
            newFeatureCollapsedVisibility = isExpandNewFeature ? View.GONE : View.VISIBLE;
        }
        // Runs when appDetail, flagItem or the booking flag changes, since every value derived
        // below mixes the booking flag with one of the other two. safeUnbox turns a null
        // isBookingApp into false, so an unknown state counts as not booking.
        if ((dirtyFlags & 0x684L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isBookingApp)
            isBooking = ViewDataBinding.safeUnbox(isBookingApp);
            if ((dirtyFlags & 0x480L) != 0) {
                if (isBooking) {
                    dirtyFlags |= 0x1000000L | 0x400000000000000L;
                } else {
                    dirtyFlags |= 0x800000L | 0x200000000000000L;
                }
            }
            if ((dirtyFlags & 0x484L) != 0) {
                if (isBooking) {
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x20000000000L;
                }
            }
            // Example: isBookingApp TRUE hides the version group and mboundView1 and picks the
            // booking_pre label; FALSE or null shows both and picks publish_pre.
            if ((dirtyFlags & 0x480L) != 0) {
                versionVisibility = isBooking ? View.GONE : View.VISIBLE;
                // read isBookingApp ? @string/booking_pre : @string/publish_pre
                publishPreText = isBooking ? this.publish.getResources().getString(R.string.booking_pre) : this.publish.getResources().getString(R.string.publish_pre);
            }
            // read !isBookingApp
            notBooking = !isBooking;
            // The not-booking branch sets 0x4000000, among other bits, which later makes the flag
            // item be read again and hasAnyFlag be computed.
            if ((dirtyFlags & 0x680L) != 0) {
                if (notBooking) {
                    dirtyFlags |= 0x4000000L | 0x400000000000L | 0x10000000000000L;
                } else {
                    dirtyFlags |= 0x2000000L | 0x200000000000L | 0x8000000000000L;
                }
            }
            // Not booking sets 0x10000000, the bit that lets the newFeature check below run; when
            // booking that bit stays clear and the check is skipped.
            if ((dirtyFlags & 0x484L) != 0) {
                dirtyFlags |= notBooking ? 0x10000000L : 0x8000000L;
            }
        }
        // A null flagItem counts as no flags: isNoViruses stays false, so notNoViruses becomes
        // true.
        if ((dirtyFlags & 0x600L) != 0) {
            if (flagItem != null) {
                // read flagItem.isNoViruses
                isNoViruses = flagItem.isNoViruses;
            }
            if ((dirtyFlags & 0x4000000L) != 0) {
                // 0x4000000 is set only in the not-booking branch, so this branch bit is recorded
                // only in that case.
                dirtyFlags |= isNoViruses ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x600L) != 0) {
                if (isNoViruses) {
                    dirtyFlags |= 0x4000000000000L | 0x1000000000000000L;
                } else {
                    dirtyFlags |= 0x2000000000000L | 0x800000000000000L;
                }
            }
            // read !flagItem.isNoViruses
            notNoViruses = !isNoViruses;
            if ((dirtyFlags & 0x600L) != 0) {
                dirtyFlags |= notNoViruses ? 0x40000000L : 0x20000000L;
            }
        }
        // Each read here depends on a branch bit set above: predictPubDate when booking, and the
        // newFeature check and the formatted publish date when not booking.
        if ((dirtyFlags & 0x60010000000L) != 0) {
            if ((dirtyFlags & 0x40000000000L) != 0) {
                if (appDetail != null) {
                    // read appDetail.predictPubDate
                    appDetailPredictPubDate = appDetail.predictPubDate;
                }
            }
            // appDetail.newFeature is read again because this block can run after a booking change
            // alone, when the appDetail block above was skipped.
            if ((dirtyFlags & 0x10000000L) != 0) {
                if (appDetail != null) {
                    appDetailNewFeature = appDetail.newFeature;
                }
                // read Utils.isNotEmpty(appDetail.newFeature)
                hasNewFeature = Utils.isNotEmpty(appDetailNewFeature);
            }
            // When appDetail is null the fallback is the local publish time, which is then still
            // 0.
            if ((dirtyFlags & 0x20000000000L) != 0) {
                // read NumberUtils.stampToDataString(appDetail.apkPublishTime)
                publishDateText = NumberUtils.stampToDataString(appDetail != null ? appDetail.apkPublishTime : appDetailApkPublishTime);
            }
        }
        // Reads the flag item again when not booking, because a change to the booking flag alone
        // skips the flag block above, yet the rows below still need isNoViruses and notNoViruses.
        if ((dirtyFlags & 0x10400004000000L) != 0) {
            if (flagItem != null) {
                isNoViruses = flagItem.isNoViruses;
            }
            if ((dirtyFlags & 0x4000000L) != 0) {
                dirtyFlags |= isNoViruses ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x600L) != 0) {
                if (isNoViruses) {
                    dirtyFlags |= 0x4000000000000L | 0x1000000000000000L;
                } else {
                    dirtyFlags |= 0x2000000000000L | 0x800000000000000L;
                }
            }
            if ((dirtyFlags & 0x10000000000000L) != 0) {
                notNoViruses = !isNoViruses;
                if ((dirtyFlags & 0x600L) != 0) {
                    dirtyFlags |= notNoViruses ? 0x40000000L : 0x20000000L;
                }
            }
        }
        // Example: not booking with a newFeature of "Bug fixes" gives hasNewFeature true and shows
        // newFeature; booking forces false and hides it. publishTimeText is predictPubDate when
        // booking and the formatted apkPublishTime otherwise.
        if ((dirtyFlags & 0x484L) != 0) {
            // read !isBookingApp ? Utils.isNotEmpty(appDetail.newFeature) : false
            if (!notBooking) {
                hasNewFeature = false;
            }
            // read isBookingApp ? appDetail.predictPubDate : NumberUtils.stampToDataString(appDetail.apkPublishTime)
            publishTimeText = isBooking ? appDetailPredictPubDate : publishDateText;
            if ((dirtyFlags & 0x484L) != 0) {
                dirtyFlags |= hasNewFeature ? 0x10000000000L : 0x8000000000L;
            }
            newFeatureVisibility = hasNewFeature ? View.VISIBLE : View.GONE;
        }
        // Combines the booking state with the flags for rows mboundView6 to mboundView8, which can
        // appear only when the app is not a booking.
        if ((dirtyFlags & 0x680L) != 0) {
            notBookingAndNoViruses = notBooking ? isNoViruses : false;
            notBookingAndNotNoViruses = notBooking ? notNoViruses : false;
            if ((dirtyFlags & 0x680L) != 0) {
                if (notBookingAndNoViruses) {
                    dirtyFlags |= 0x40000L | 0x100000000000000L;
                } else {
                    dirtyFlags |= 0x20000L | 0x80000000000000L;
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                dirtyFlags |= notBookingAndNotNoViruses ? 0x4000000000L : 0x2000000000L;
            }
        }
        // isNoAdv is read only when a branch bit set earlier shows that some expression below
        // needs it; notNoAdv is derived under the same kind of bit test.
        if ((dirtyFlags & 0x1104004040240000L) != 0) {
            if (flagItem != null) {
                // read flagItem.isNoAdv
                isNoAdv = flagItem.isNoAdv;
            }
            if ((dirtyFlags & 0x104000000000000L) != 0) {
                // read !flagItem.isNoAdv
                notNoAdv = !isNoAdv;
            }
        }
        // At most one of these three rows is visible. Example: not booking, isNoViruses true and
        // isNoAdv false give showNoVirusesOnly, so mboundView7 shows while 6 and 8 hide; both
        // flags show 6, isNoAdv alone shows 8, and booking or no flags hide all three.
        if ((dirtyFlags & 0x680L) != 0) {
            boolean showNoVirusesNoAdv = notBookingAndNoViruses ? isNoAdv : false;
            boolean showNoAdvOnly = notBookingAndNotNoViruses ? isNoAdv : false;
            boolean showNoVirusesOnly = notBookingAndNoViruses ? notNoAdv : false;
            if ((dirtyFlags & 0x680L) != 0) {
                dirtyFlags |= showNoVirusesNoAdv ? 0x4000000000000000L : 0x2000000000000000L;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                dirtyFlags |= showNoAdvOnly ? 0x400000000L : 0x200000000L;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                dirtyFlags |= showNoVirusesOnly ? 0x1000000000L : 0x800000000L;
            }
            line6Visibility = showNoVirusesNoAdv ? View.VISIBLE : View.GONE;
            line7Visibility = showNoVirusesOnly ? View.VISIBLE : View.GONE;
            line8Visibility = showNoAdvOnly ? View.VISIBLE : View.GONE;
        }
        // hasAnyFlag is true when either flag is set; it is computed only when not booking, and
        // the block below forces it to false when booking.
        if ((dirtyFlags & 0x4000000L) != 0) {
            // read flagItem.isNoViruses ? true : flagItem.isNoAdv
            hasAnyFlag = isNoViruses ? true : isNoAdv;
        }
        // The same three-way split applied to mboundView20 to mboundView22, but without the
        // booking condition: both flags show 20, isNoViruses alone shows 21, isNoAdv alone shows
        // 22, and neither hides all three.
        if ((dirtyFlags & 0x600L) != 0) {
            boolean noAdvOnly = notNoViruses ? isNoAdv : false;
            boolean noVirusesOnly = isNoViruses ? notNoAdv : false;
            boolean noVirusesAndNoAdv = isNoViruses ? isNoAdv : false;
            if ((dirtyFlags & 0x600L) != 0) {
                dirtyFlags |= noAdvOnly ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x600L) != 0) {
                dirtyFlags |= noVirusesOnly ? 0x1000000000000L : 0x800000000000L;
            }
            if ((dirtyFlags & 0x600L) != 0) {
                dirtyFlags |= noVirusesAndNoAdv ? 0x100000000000L : 0x80000000000L;
            }
            line22Visibility = noAdvOnly ? View.VISIBLE : View.GONE;
            line21Visibility = noVirusesOnly ? View.VISIBLE : View.GONE;
            line20Visibility = noVirusesAndNoAdv ? View.VISIBLE : View.GONE;
        }
        // groupVirusesLong is shown only when the app is not a booking and at least one flag is
        // set.
        if ((dirtyFlags & 0x680L) != 0) {
            if (!notBooking) {
                hasAnyFlag = false;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                dirtyFlags |= hasAnyFlag ? 0x100000L : 0x80000L;
            }
            groupVirusesLongVisibility = hasAnyFlag ? View.VISIBLE : View.GONE;
        }
        // headingTextColor goes to the description and new-feature texts and infoTextColor to the
        // author, version, publish and flag rows.
        if ((dirtyFlags & 0x408L) != 0) {
            this.author.setTextColor(infoTextColor);
            this.authorName.setTextColor(infoTextColor);
            this.descript.setTextColor(headingTextColor);
            this.longFeatureContent.setTextColor(headingTextColor);
            this.longText.setTextColor(headingTextColor);
            this.mboundView20.setTextColor(infoTextColor);
            this.mboundView21.setTextColor(infoTextColor);
            this.mboundView22.setTextColor(infoTextColor);
            this.mboundView4.setTextColor(headingTextColor);
            this.mboundView6.setTextColor(infoTextColor);
            this.mboundView7.setTextColor(infoTextColor);
            this.mboundView8.setTextColor(infoTextColor);
            this.newFeatureDes.setTextColor(headingTextColor);
            this.newFeatureTime.setTextColor(headingTextColor);
            this.newFeatureVersion.setTextColor(headingTextColor);
            this.publish.setTextColor(infoTextColor);
            this.publishTime.setTextColor(infoTextColor);
            this.shortFeatureContent.setTextColor(headingTextColor);
            this.tag.setTextColor(infoTextColor);
            this.version.setTextColor(infoTextColor);
            this.versionName.setTextColor(infoTextColor);
            this.virusesLongText.setTextColor(infoTextColor);
        }
        // The description goes to both longText and mboundView4, and newFeature to both the long
        // and the short content, so the expanded and collapsed forms always show the same text.
        if ((dirtyFlags & 0x404L) != 0) {
            TextViewBindingAdapter.setText(this.authorName, appDetailAuthorName);
            TextViewBindingAdapter.setText(this.longFeatureContent, appDetailNewFeature);
            TextViewBindingAdapter.setText(this.longText, appDetailDescription);
            TextViewBindingAdapter.setText(this.mboundView4, appDetailDescription);
            TextViewBindingAdapter.setText(this.newFeatureTime, timeOffsetString);
            TextViewBindingAdapter.setText(this.newFeatureVersion, appDetailVersionName);
            TextViewBindingAdapter.setText(this.shortFeatureContent, appDetailNewFeature);
            TextViewBindingAdapter.setText(this.versionName, appDetailVersionName);
        }
        // The listeners are final, so they are attached only on a full invalidation and not again
        // on later passes.
        if ((dirtyFlags & 0x400L) != 0) {
            this.expandLessText.setOnClickListener(mCallback25);
            this.expandText.setOnClickListener(mCallback24);
            this.featureExpendLessText.setOnClickListener(mCallback27);
            this.featureExpendText.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            this.featureExpandToggle.setVisibility(newFeatureCollapsedVisibility);
            this.mboundView32.setVisibility(newFeatureExpandedVisibility);
            this.shortFeatureContent.setVisibility(newFeatureCollapsedVisibility);
        }
        // The version views and the publish label all depend only on the booking flag, so they
        // share mask 0x480.
        if ((dirtyFlags & 0x480L) != 0) {
            this.groupVersion.setVisibility(versionVisibility);
            this.mboundView1.setVisibility(versionVisibility);
            TextViewBindingAdapter.setText(this.publish, publishPreText);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.groupVirusesLong.setVisibility(groupVirusesLongVisibility);
            this.mboundView6.setVisibility(line6Visibility);
            this.mboundView7.setVisibility(line7Visibility);
            this.mboundView8.setVisibility(line8Visibility);
        }
        // A collapsed description shows mboundView4 and mboundView5; an expanded one shows
        // mboundView10 in their place.
        if ((dirtyFlags & 0x401L) != 0) {
            this.mboundView10.setVisibility(descriptionExpandedVisibility);
            this.mboundView4.setVisibility(descriptionCollapsedVisibility);
            this.mboundView5.setVisibility(descriptionCollapsedVisibility);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.mboundView20.setVisibility(line20Visibility);
            this.mboundView21.setVisibility(line21Visibility);
            this.mboundView22.setVisibility(line22Visibility);
        }
        // The newFeature visibility and publishTime share mask 0x484 because both mix appDetail
        // with the booking flag.
        if ((dirtyFlags & 0x484L) != 0) {
            this.newFeature.setVisibility(newFeatureVisibility);
            TextViewBindingAdapter.setText(this.publishTime, publishTimeText);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 and 2 come from expandText and expandLessText and both call the description
        // callback; ids 3 and 4 come from the feature expand and collapse texts and call the
        // new-feature callback. The callback itself decides what to toggle. The field is read at
        // click time, a null callback makes the click do nothing, and any other id is ignored.
        switch(sourceId) {
            case 1: {
                // desCallback
                com.tencent.southpole.appstore.callback.ExpandClickCallback desCallback = mDesCallback;
                // desCallback != null
                boolean desCallbackJavaLangObjectNull = false;
                // desCallback != null
                desCallbackJavaLangObjectNull = (desCallback) != (null);
                if (desCallbackJavaLangObjectNull) {
                    desCallback.onClick();
                }
                break;
            }
            // The collapse text uses the same callback as expand, so the callback must flip the
            // state instead of always expanding.
            case 2: {
                // desCallback
                com.tencent.southpole.appstore.callback.ExpandClickCallback desCallback = mDesCallback;
                // desCallback != null
                boolean desCallbackJavaLangObjectNull = false;
                // desCallback != null
                desCallbackJavaLangObjectNull = (desCallback) != (null);
                if (desCallbackJavaLangObjectNull) {
                    desCallback.onClick();
                }
                break;
            }
            // The new-feature callback is read when the click arrives, so setting it later still
            // takes effect without a rebind.
            case 3: {
                // newFeatureCallback
                com.tencent.southpole.appstore.callback.ExpandClickCallback newFeatureCallback = mNewFeatureCallback;
                // newFeatureCallback != null
                boolean newFeatureCallbackJavaLangObjectNull = false;
                // newFeatureCallback != null
                newFeatureCallbackJavaLangObjectNull = (newFeatureCallback) != (null);
                if (newFeatureCallbackJavaLangObjectNull) {
                    newFeatureCallback.onClick();
                }
                break;
            }
            // The collapse text for new features shares the callback with id 3, just as ids 1 and
            // 2 share the description callback.
            case 4: {
                // newFeatureCallback
                com.tencent.southpole.appstore.callback.ExpandClickCallback newFeatureCallback = mNewFeatureCallback;
                // newFeatureCallback != null
                boolean newFeatureCallbackJavaLangObjectNull = false;
                // newFeatureCallback != null
                newFeatureCallbackJavaLangObjectNull = (newFeatureCallback) != (null);
                if (newFeatureCallbackJavaLangObjectNull) {
                    newFeatureCallback.onClick();
                }
                break;
            }
        }
    }
}
