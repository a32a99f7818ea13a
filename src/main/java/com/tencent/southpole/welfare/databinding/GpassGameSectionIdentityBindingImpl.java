/*
 * Fills the included common title from a GPassGameZoneIdentity: its commonInfo supplies the icon,
 * the main title and a subtitle built by GPassHtmlUtils. Three things set bits in mDirtyFlags: a
 * new identity, an invalidate, or an all-properties change in the nested title binding.
 * executeBindings consumes those bits, pushes values into commonTitle's setters and then runs the
 * child's own pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each also
 * act on commonTitle, so parent and child stay in step.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

public class GpassGameSectionIdentityBindingImpl extends GpassGameSectionIdentityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 5 like the bindings array. The include at root index 0 puts the
        // gpass_zone_card_common_title binding into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"gpass_zone_card_common_title"},
            new int[] {1},
            new int[] {com.tencent.southpole.welfare.R.layout.gpass_zone_card_common_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vip_background, 2);
        sViewsWithIds.put(R.id.identity_gift_items, 3);
        sViewsWithIds.put(R.id.button_get_gift, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GpassGameSectionIdentityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the included title binding, and 2 to 4 the views mapped by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GpassGameSectionIdentityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes the included title observed field 0, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (com.tencent.southpole.welfare.widget.DrawableCenterButton) bindings[4]
            , (com.tencent.southpole.welfare.databinding.GpassZoneCardCommonTitleBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the child binding, so its property changes reach onFieldChange with local id 0.
        setContainedBinding(this.commonTitle);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only flag 2 (0x4), which falls inside the 0x6 mask, so all three title values are
     * pushed again. The child is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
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
        // Bindings count as pending if either this binding's flags or the child's are set.
        if (commonTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.identityPrivilege == variableId) {
            setIdentityPrivilege((jce.southpole.GPassGameZoneIdentity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the identity before setting flag 1, so the pass that consumes the flag reads the new
     * value.
     */
    @Override
    public void setIdentityPrivilege(@Nullable jce.southpole.GPassGameZoneIdentity IdentityPrivilege) {
        this.mIdentityPrivilege = IdentityPrivilege;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.identityPrivilege);
        super.requestRebind();
    }

    /**
     * Hands the same owner to the child binding, so parent and child observe under one owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.commonTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonTitle((com.tencent.southpole.welfare.databinding.GpassZoneCardCommonTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only the all-properties id sets flag 0 and returns true; any other id is ignored. Flag 0
     * lies outside the 0x6 mask, so it leads only to executeBindingsOn for the child, not to new
     * setter calls.
     */
    private boolean onChangeCommonTitle(com.tencent.southpole.welfare.databinding.GpassZoneCardCommonTitleBinding CommonTitle, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String commonInfoIcon = null;
        java.lang.String commonInfoMainTitle = null;
        android.text.SpannableString gPassHtmlUtilsHtmlSubTitle = null;

        // variable declarations
        jce.southpole.GPassGameZoneGift commonInfo = null;
        jce.southpole.GPassGameZoneIdentity identityPrivilege = mIdentityPrivilege;

        // The 0x6 mask covers the identity flag (0x2) and the invalidate flag (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

            if (identityPrivilege != null) {
                // read identityPrivilege.commonInfo
                commonInfo = identityPrivilege.commonInfo;
            }
            // Called even when commonInfo is null, so htmlSubTitle receives null whenever the
            // identity or its commonInfo is missing.
            gPassHtmlUtilsHtmlSubTitle = com.tencent.southpole.welfare.utils.GPassHtmlUtils.htmlSubTitle(commonInfo);

            if (commonInfo != null) {
                // read commonInfo.icon
                commonInfoIcon = commonInfo.icon;
                // read commonInfo.mainTitle
                commonInfoMainTitle = commonInfo.mainTitle;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.commonTitle.setSubTitleText(gPassHtmlUtilsHtmlSubTitle);
            this.commonTitle.setTitleIcon(commonInfoIcon);
            this.commonTitle.setTitleText(commonInfoMainTitle);
        }
        // Runs the child's bindings after its setters, so values set above reach its views in the
        // same pass, whether or not the mask matched.
        executeBindingsOn(commonTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonTitle
        flag 1 (0x2L): identityPrivilege
        flag 2 (0x4L): null
    flag mapping end*/
}
