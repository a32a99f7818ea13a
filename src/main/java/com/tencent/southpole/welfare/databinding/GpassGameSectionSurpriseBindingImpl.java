/*
 * Binds a surprise-card layout to one GPassGameZoneSurprise. The constructor maps the inflated
 * views into fields and schedules a first pass, and setSurpriseInfo stores a new value and marks
 * it dirty. executeBindings later copies its fields into the included title card, the box images,
 * the description text and the visibility of the gift list. Pending work is kept as bits in
 * mDirtyFlags, read and cleared under the object's lock: 0x1 when the included title binding
 * reports a change, 0x2 when surpriseInfo is set, and 0x4 after invalidateAll. The included title
 * binding is invalidated, checked and executed together with this one.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

public class GpassGameSectionSurpriseBindingImpl extends GpassGameSectionSurpriseBinding {

    /**
     * Slot 0, the root ConstraintLayout, includes the gpass_zone_card_common_title layout, whose
     * binding lands in slot 5 of the 9-entry bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id rather than through binding: the two backgrounds and the get-gift button
     * fill slots 6 to 8 and receive no values in executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"gpass_zone_card_common_title"},
            new int[] {5},
            new int[] {R.layout.gpass_zone_card_common_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vip_background, 6);
        sViewsWithIds.put(R.id.sp_background, 7);
        sViewsWithIds.put(R.id.button_get_gift, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GpassGameSectionSurpriseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 9-element array, slots 0 to 8, from the include and
        // id tables above; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private GpassGameSectionSurpriseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the included commonTitle binding, watched
        // as local field 0 in onFieldChange. The slot order here must follow the parameter order
        // of the base constructor.
        super(bindingComponent, root, 1
            , (com.tencent.southpole.welfare.widget.DrawableCenterButton) bindings[8]
            , (com.tencent.southpole.welfare.databinding.GpassZoneCardCommonTitleBinding) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            );
        // Registers commonTitle as a child binding so that its changes come back through
        // onFieldChange.
        setContainedBinding(this.commonTitle);
        // mapBindings found these views by their tags; the tags are cleared once the views are
        // held in fields.
        this.ivBox.setTag(null);
        this.ivBoxBg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.surpriseDes.setTag(null);
        this.surpriseGiftItems.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Replaces the all-ones start value of the flags with 0x4 and requests the first pass, so
        // the views are filled even if surpriseInfo is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x4 lies inside the 0x6 mask, so the next executeBindings rewrites every bound view.
        // Plain assignment drops older bits, and 0x4 already covers them.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        commonTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title counts as pending here, because executeBindings runs
        // it too.
        if (commonTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.surpriseInfo is accepted; any other id leaves state unchanged and returns false.
        // A value of another type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.surpriseInfo == variableId) {
            setSurpriseInfo((jce.southpole.GPassGameZoneSurprise) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSurpriseInfo(@Nullable jce.southpole.GPassGameZoneSurprise SurpriseInfo) {
        // The field is written before the flag, so the pass that the flag schedules reads the new
        // value. Null is allowed; every derived value then stays empty, null or 0.
        this.mSurpriseInfo = SurpriseInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the surpriseInfo property changed.
        notifyPropertyChanged(BR.surpriseInfo);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is also passed on to the included title binding.
        super.setLifecycleOwner(lifecycleOwner);
        // Set LifecycleOwner to the bindings
        commonTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the commonTitle binding registered by setContainedBinding; no other ids
        // are tracked.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonTitle((com.tencent.southpole.welfare.databinding.GpassZoneCardCommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonTitle(com.tencent.southpole.welfare.databinding.GpassZoneCardCommonTitleBinding CommonTitle, int fieldId) {
        // Only a whole-object change (BR._all) of the title binding is recorded. It sets 0x1,
        // which is outside the 0x6 mask, so this binding's own views are not rewritten and only
        // executeBindingsOn(commonTitle) does work for it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter call made during the pass sets fresh bits
        // for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every value below comes from the same object even if the
        // setter runs meanwhile.
        jce.southpole.GPassGameZoneSurprise surpriseInfo = mSurpriseInfo;
        jce.southpole.GPassGameZoneGift commonInfo = null;
        java.lang.String recDesc = null;
        // status stays 0 when surpriseInfo or commonInfo is null, so statusNotTwo is then true:
        // the box images show and the gift list hides.
        int status = 0;
        java.lang.String boxIcon = null;
        java.lang.String icon = null;
        java.lang.String mainTitle = null;
        android.text.SpannableString subTitle = null;
        boolean recDescNotEmpty = false;
        boolean statusNotTwo = false;
        boolean statusIsTwo = false;

        // Derived values are computed only when the setter (0x2) or invalidateAll (0x4) made this
        // pass dirty.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read surpriseInfo.commonInfo
                    commonInfo = surpriseInfo != null ? surpriseInfo.commonInfo : null;
                    // read surpriseInfo.boxIcon
                    boxIcon = surpriseInfo != null ? surpriseInfo.boxIcon : null;


                if((dirtyFlags & 0x6L) != 0) {
                        if(commonInfo != null) {
                            // read surpriseInfo.commonInfo.recDesc
                            recDesc = commonInfo.recDesc;
                            // read surpriseInfo.commonInfo.icon
                            icon = commonInfo.icon;
                            // read surpriseInfo.commonInfo.mainTitle
                            mainTitle = commonInfo.mainTitle;
                            // read surpriseInfo.commonInfo.status
                            status = commonInfo.status;
                        }
                    // htmlSubTitle receives commonInfo even when it is null.
                    subTitle = com.tencent.southpole.welfare.utils.GPassHtmlUtils.htmlSubTitle(commonInfo);
                    // read !(TextUtils.isEmpty(surpriseInfo.commonInfo.recDesc))
                    recDescNotEmpty = !(android.text.TextUtils.isEmpty(recDesc));
                    // read surpriseInfo.commonInfo.status != 2
                    statusNotTwo = status != 2;
                    // read surpriseInfo.commonInfo.status == 2
                    statusIsTwo = status == 2;
                }
        }

        // Example: status 2 gives statusNotTwo false and statusIsTwo true, which hides ivBox and
        // ivBoxBg and shows surpriseGiftItems; any other status, 0 included, does the reverse.
        // surpriseDes shows only when recDesc is non-empty.
        if ((dirtyFlags & 0x6L) != 0) {

            this.commonTitle.setSubTitleText(subTitle);
            this.commonTitle.setTitleIcon(icon);
            this.commonTitle.setTitleText(mainTitle);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.ivBox, statusNotTwo);
            // ivBox and ivBoxBg both load the same boxIcon URL, with no placeholder or error
            // drawable.
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.ivBox, boxIcon, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, (boolean)false, (boolean)false);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.ivBoxBg, statusNotTwo);
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.ivBoxBg, boxIcon, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null, (boolean)false, (boolean)false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.surpriseDes, recDesc);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.surpriseDes, recDescNotEmpty);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.surpriseGiftItems, statusIsTwo);
        }
        // Runs the included title binding's pending work after its texts and icon were set above.
        // This call also runs when only bit 0x1 was set.
        executeBindingsOn(commonTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
