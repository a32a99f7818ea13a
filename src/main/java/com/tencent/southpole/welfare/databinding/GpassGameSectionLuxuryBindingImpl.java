/*
 * Maps the luxury section's views out of the inflated hierarchy and copies fields of the bound
 * GPassGameZoneLuxury into the included title binding. Setters and invalidations set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears those
 * bits, reads luxuryInfo.commonInfo, and passes its main title, icon and HTML subtitle to
 * cardCommonTitle. A whole-object change reported by the nested title binding sets a bit of its
 * own, and every pass ends by running the nested binding's own pending work.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;
import com.tencent.southpole.welfare.utils.GPassHtmlUtils;

import jce.southpole.GPassGameZoneGift;
import jce.southpole.GPassGameZoneLuxury;

public class GpassGameSectionLuxuryBindingImpl extends GpassGameSectionLuxuryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots, matching the count passed to mapBindings; slot 1 under the root (slot 0)
        // receives the binding of the included gpass_zone_card_common_title layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"gpass_zone_card_common_title"},
            new int[] {1},
            new int[] {R.layout.gpass_zone_card_common_title});
        // Views with ids but no expressions get fixed slots 2 to 5, which the private constructor
        // reads back by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vip_background, 2);
        sViewsWithIds.put(R.id.gift_container, 3);
        sViewsWithIds.put(R.id.luxury_left_gift_arrow, 4);
        sViewsWithIds.put(R.id.luxury_right_gift_arrow, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GpassGameSectionLuxuryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a six-entry array using the slot numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GpassGameSectionLuxuryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because cardCommonTitle, local id 0, is the only observed
        // field.
        super(bindingComponent, root, 1
            , (com.tencent.southpole.welfare.databinding.GpassZoneCardCommonTitleBinding) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag once the views are mapped; setRootTag then records this
        // binding on root.
        this.mboundView0.setTag(null);
        // Registers cardCommonTitle as a contained binding of this one.
        setContainedBinding(this.cardCommonTitle);
        setRootTag(root);
        // Forces a first pass that sets the title fields even while luxuryInfo is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside the 0x6 mask in executeBindings, so a full invalidation
                // always reapplies the title values, and the nested binding is invalidated as
                // well.
                mDirtyFlags = 0x4L;
        }
        cardCommonTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means either own dirty bits or unfinished work in the nested title binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardCommonTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the luxuryInfo id is accepted; any other id returns false so a caller can tell the
        // variable was not taken.
        if (BR.luxuryInfo == variableId) {
            // A value of another type makes this cast throw ClassCastException.
            setLuxuryInfo((GPassGameZoneLuxury) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLuxuryInfo(@Nullable GPassGameZoneLuxury LuxuryInfo) {
        this.mLuxuryInfo = LuxuryInfo;
        synchronized(this) {
            // Bit 0x2 marks luxuryInfo as changed for the next executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.luxuryInfo);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the nested binding as well.
        cardCommonTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 is cardCommonTitle; any other id reports no change.
            case 0 :
                return onChangeCardCommonTitle((com.tencent.southpole.welfare.databinding.GpassZoneCardCommonTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardCommonTitle(com.tencent.southpole.welfare.databinding.GpassZoneCardCommonTitleBinding CardCommonTitle, int fieldId) {
        // Only a whole-object change sets bit 0x1, which lies outside the 0x6 mask, so it reruns
        // the nested binding without recomputing the title values.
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
        synchronized(this) {
            // Taking and clearing under the lock means a setter that runs during this pass sets
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GPassGameZoneLuxury luxuryInfo = mLuxuryInfo;
        java.lang.String luxuryInfoCommonInfoMainTitle = null;
        java.lang.CharSequence luxuryInfoCommonInfoCommonInfoMainTitleHtmlString = null;
        GPassGameZoneGift luxuryInfoCommonInfo = null;
        java.lang.String luxuryInfoCommonInfoIcon = null;

        // Example: flags 0x1 give 0x1 & 0x6 = 0 and skip this block, while 0x2 or 0x4 enter it.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read luxuryInfo != null
                    boolean luxuryInfoJavaLangObjectNull = false;

                    // A null luxuryInfo leaves commonInfo null, and a null commonInfo leaves title
                    // and icon null, so nothing here dereferences null.
                    luxuryInfoJavaLangObjectNull = (luxuryInfo) != (null);
                if (luxuryInfoJavaLangObjectNull) {

                    luxuryInfoCommonInfo = luxuryInfo.commonInfo;
                }

                if (luxuryInfoCommonInfo != null) {

                    luxuryInfoCommonInfoMainTitle = luxuryInfoCommonInfo.mainTitle;
                    luxuryInfoCommonInfoIcon = luxuryInfoCommonInfo.icon;
                }
                // read GPassHtmlUtils.htmlSubTitle(commonInfo)
                luxuryInfoCommonInfoCommonInfoMainTitleHtmlString = GPassHtmlUtils.htmlSubTitle(luxuryInfoCommonInfo);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The same three values are pushed whether they came from data or stayed null.
            this.cardCommonTitle.setSubTitleText(luxuryInfoCommonInfoCommonInfoMainTitleHtmlString);
            this.cardCommonTitle.setTitleIcon(luxuryInfoCommonInfoIcon);
            this.cardCommonTitle.setTitleText(luxuryInfoCommonInfoMainTitle);
        }
        // Runs on every pass regardless of dirty bits, so pending nested changes are applied as
        // well.
        executeBindingsOn(cardCommonTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardCommonTitle
        flag 1 (0x2L): luxuryInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
