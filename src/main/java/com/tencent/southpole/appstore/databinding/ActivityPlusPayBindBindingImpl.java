/*
 * Fills the plus-pay account-binding screen from a PlusPayBindViewModel. It watches two LiveData
 * values, the bind number and the bind status, and pushes their contents into the title bar,
 * texts, login-type icon, avatar and button. The setter, onFieldChange (when a watched LiveData
 * emits) and invalidateAll each set bits in mDirtyFlags under this object's lock and request a
 * rebind. executeBindings takes and clears those bits, re-reads only the affected inputs,
 * re-registers the LiveData observers and updates the matching views. A login-button click reads
 * the current status and hands its status value to the view model.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.generated.callback.OnClickListener;

public class ActivityPlusPayBindBindingImpl extends ActivityPlusPayBindBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 9 to 14 hold views with an id but no expression. Slots 0 to 8 are the bound views,
        // which the constructor reads directly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.loading, 9);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.loadingLayout, 10);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.logout_state, 11);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.note, 12);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.note_1, 13);
        sViewsWithIds.put(com.tencent.southpole.appstore.R.id.other_login, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public ActivityPlusPayBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots, indices 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPlusPayBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 tracks the bindNum LiveData and slot 1 the plusPayBindStatus
        // LiveData, matching the ids that onFieldChange handles.
        super(bindingComponent, root, 2
            , (com.tencent.southpole.widgets.actionbar.CustomActionBar) bindings[1]
            , (android.view.View) bindings[9]
            , (com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout) bindings[10]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags on the bound views once mapBindings has located them.
        this.customActionBar.setTag(null);
        this.loginSystem.setTag(null);
        this.loginType.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.note2.setTag(null);
        this.systemLoginTitle.setTag(null);
        this.userImage.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 1);
        // Runs after mCallback10 is created, so the first bind, which attaches that listener,
        // never sees it null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both masks 0xd and 0xe. This one bit therefore makes the next pass
                // recompute every view and attach the click listener, which no other bit triggers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 45 is the view model; any other id is rejected with false.
        if (45 == variableId) {
            setPlusPayBindViewModel((com.tencent.southpole.appstore.viewmodel.PlusPayBindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlusPayBindViewModel(@Nullable com.tencent.southpole.appstore.viewmodel.PlusPayBindViewModel PlusPayBindViewModel) {
        this.mPlusPayBindViewModel = PlusPayBindViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new view model re-reads both LiveData and rebinds
            // every view except the click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for bindNum, 1 for
        // plusPayBindStatus. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePlusPayBindViewModelBindNum((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePlusPayBindViewModelPlusPayBindStatus((androidx.lifecycle.LiveData<com.tencent.southpole.common.model.vo.pluspay.PlusPayBindStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlusPayBindViewModelBindNum(androidx.lifecycle.LiveData<java.lang.String> PlusPayBindViewModelBindNum, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Returning true makes the library
        // request a rebind, and bit 0x1 limits that rebind to the note2 text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlusPayBindViewModelPlusPayBindStatus(androidx.lifecycle.LiveData<com.tencent.southpole.common.model.vo.pluspay.PlusPayBindStatus> PlusPayBindViewModelPlusPayBindStatus, int fieldId) {
        // Bit 0x2 lies inside 0xe but not 0xd, so a new status refreshes the status-driven views
        // and leaves note2 untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock means a change that arrives mid-pass sets new
            // bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bindNumValue = null;
        androidx.lifecycle.LiveData<java.lang.String> plusPayBindViewModelBindNum = null;
        androidx.lifecycle.LiveData<com.tencent.southpole.common.model.vo.pluspay.PlusPayBindStatus> plusPayBindViewModelPlusPayBindStatus = null;
        java.lang.String plusPayBindStatusNickName = null;
        android.graphics.drawable.Drawable plusPayBindStatusType1AndroidxAppcompatAppCompatResourcesGetDrawableLoginTypeContextIconTypeQqAndroidxAppcompatAppCompatResourcesGetDrawableLoginTypeContextIconTypeWx = null;
        boolean plusPayBindStatusType1 = false;
        java.lang.String plusPayBindStatusButtonName = null;
        java.lang.String plusPayBindStatusAvatar = null;
        com.tencent.southpole.common.model.vo.pluspay.PlusPayBindStatus plusPayBindStatus = null;
        java.lang.String plusPayBindStatusTitle = null;
        com.tencent.southpole.appstore.viewmodel.PlusPayBindViewModel plusPayBindViewModel = mPlusPayBindViewModel;
        int plusPayBindStatusType = 0;
        java.lang.String plusPayBindStatusActivityTitle = null;
        boolean plusPayBindStatusAvatarIsEmpty = false;
        android.graphics.drawable.Drawable plusPayBindStatusAvatarIsEmptyUserImageContextIcImgAvatarNosignBlankAndroidxAppcompatAppCompatResourcesGetDrawableUserImageContextIcImgAvatarSigninBlank = null;

        // 0xf covers the four input bits. Derived values are computed only if at least one of them
        // is set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bindNum 0x1 plus view model 0x4 plus invalidate 0x8.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read plusPayBindViewModel.bindNum
                    plusPayBindViewModelBindNum = (plusPayBindViewModel != null) ? plusPayBindViewModel.getBindNum() : null;
                    // Points slot 0 at the current bindNum LiveData, replacing whatever it watched
                    // before, so later values come back through onFieldChange with localFieldId 0.
                    updateLiveDataRegistration(0, plusPayBindViewModelBindNum);
                    // read plusPayBindViewModel.bindNum.getValue()
                    bindNumValue = plusPayBindViewModelBindNum != null ? plusPayBindViewModelBindNum.getValue() : null;
            }
            // 0xe is status 0x2 plus view model 0x4 plus invalidate 0x8. Each status property
            // falls back to null, and accountType to 0, if the view model, LiveData or status is
            // null.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read plusPayBindViewModel.plusPayBindStatus
                    plusPayBindViewModelPlusPayBindStatus = (plusPayBindViewModel != null) ? plusPayBindViewModel.getPlusPayBindStatus() : null;
                    // Slot 1 now watches the current status LiveData, so a new status comes back
                    // through onFieldChange with localFieldId 1.
                    updateLiveDataRegistration(1, plusPayBindViewModelPlusPayBindStatus);
                    // read plusPayBindViewModel.plusPayBindStatus.getValue()
                    plusPayBindStatus = plusPayBindViewModelPlusPayBindStatus != null ? plusPayBindViewModelPlusPayBindStatus.getValue() : null;
                    // read com.tencent.southpole.common.model.vo.pluspay.PlusPayBindStatus.getTitle()
                    plusPayBindStatusTitle = plusPayBindStatus != null ? plusPayBindStatus.getTitle() : null;
                    // read com.tencent.southpole.common.model.vo.pluspay.PlusPayBindStatus.getNickName()
                    plusPayBindStatusNickName = plusPayBindStatus != null ? plusPayBindStatus.getNickName() : null;
                    // read com.tencent.southpole.common.model.vo.pluspay.PlusPayBindStatus.getButtonName()
                    plusPayBindStatusButtonName = plusPayBindStatus != null ? plusPayBindStatus.getButtonName() : null;
                    // read com.tencent.southpole.common.model.vo.pluspay.PlusPayBindStatus.getAvatar()
                    plusPayBindStatusAvatar = plusPayBindStatus != null ? plusPayBindStatus.getAvatar() : null;
                    // read com.tencent.southpole.common.model.vo.pluspay.PlusPayBindStatus.getActivityTitle()
                    plusPayBindStatusActivityTitle = plusPayBindStatus != null ? plusPayBindStatus.getActivityTitle() : null;
                    // read com.tencent.southpole.common.model.vo.pluspay.PlusPayBindStatus.getAccountType()
                    plusPayBindStatusType = plusPayBindStatus != null ? plusPayBindStatus.getAccountType() : 0;


                    // read com.tencent.southpole.common.model.vo.pluspay.PlusPayBindStatus.getAvatar().isEmpty()
                    plusPayBindStatusAvatarIsEmpty = plusPayBindStatusAvatar != null ? plusPayBindStatusAvatar.isEmpty() : false;
                    // read com.tencent.southpole.common.model.vo.pluspay.PlusPayBindStatus.getAccountType() == 1
                    plusPayBindStatusType1 = (plusPayBindStatusType) == (1);
                // These extra bits mark, in the local copy only, which branch each condition took;
                // mDirtyFlags itself is not changed.
                if((dirtyFlags & 0xeL) != 0) {
                    if(plusPayBindStatusType1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(!plusPayBindStatusAvatarIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            if((dirtyFlags & 0xeL) != 0) {

                // accountType 1 picks icon_qq_type. Any other value, including the 0 used when
                // there is no status, picks icon_wx_type.
                plusPayBindStatusType1AndroidxAppcompatAppCompatResourcesGetDrawableLoginTypeContextIconTypeQqAndroidxAppcompatAppCompatResourcesGetDrawableLoginTypeContextIconTypeWx = plusPayBindStatusType1 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.loginType.getContext(), com.tencent.southpole.appstore.R.drawable.icon_qq_type) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.loginType.getContext(), com.tencent.southpole.appstore.R.drawable.icon_wx_type);
                // A null avatar counts as not empty. So both a null avatar and a non-empty URL
                // give ic_img_avatar_signin_blank; only an empty string gives
                // ic_img_avatar_nosign_blank.
                plusPayBindStatusAvatarIsEmptyUserImageContextIcImgAvatarNosignBlankAndroidxAppcompatAppCompatResourcesGetDrawableUserImageContextIcImgAvatarSigninBlank = plusPayBindStatusAvatarIsEmpty ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.userImage.getContext(), com.tencent.southpole.appstore.R.drawable.ic_img_avatar_nosign_blank) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.userImage.getContext(), com.tencent.southpole.appstore.R.drawable.ic_img_avatar_signin_blank);
            }
        }}
        // All status-driven views update together. With no status, they receive null texts, the WX
        // icon and the signed-in blank avatar.
        if ((dirtyFlags & 0xeL) != 0) {

            this.customActionBar.setActionBarTitle(plusPayBindStatusActivityTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginSystem, plusPayBindStatusButtonName);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.loginType, plusPayBindStatusType1AndroidxAppcompatAppCompatResourcesGetDrawableLoginTypeContextIconTypeQqAndroidxAppcompatAppCompatResourcesGetDrawableLoginTypeContextIconTypeWx);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.systemLoginTitle, plusPayBindStatusTitle);
            // Hands the avatar string to the project's Glide binding adapter, with the blank
            // drawable chosen above as its fourth argument.
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.userImage, plusPayBindStatusAvatar, (android.graphics.drawable.Drawable)null, plusPayBindStatusAvatarIsEmptyUserImageContextIcImgAvatarNosignBlankAndroidxAppcompatAppCompatResourcesGetDrawableUserImageContextIcImgAvatarSigninBlank, true, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, plusPayBindStatusNickName);
        }
        // In this class only invalidateAll sets 0x8. The listener is therefore attached on the
        // first pass after construction and after later full invalidations, not on every change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.loginSystem.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // note2 shows the raw bindNum value, which is null if there is no view model, no
            // LiveData or no value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.note2, bindNumValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): plusPayBindViewModel.bindNum
        flag 1 (0x2L): plusPayBindViewModel.plusPayBindStatus
        flag 2 (0x4L): plusPayBindViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): plusPayBindViewModel.plusPayBindStatus.accountType == 1
        flag 5 (0x20L): plusPayBindViewModel.plusPayBindStatus.accountType == 1
        flag 6 (0x40L): !plusPayBindViewModel.plusPayBindStatus.avatar.isEmpty()
        flag 7 (0x80L): !plusPayBindViewModel.plusPayBindStatus.avatar.isEmpty()
    flag mapping end*/

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // plusPayBindViewModel
        com.tencent.southpole.appstore.viewmodel.PlusPayBindViewModel plusPayBindViewModel = mPlusPayBindViewModel;
        // plusPayBindViewModel != null
        boolean plusPayBindViewModelJavaLangObjectNull = false;
        // plusPayBindViewModel.plusPayBindStatus
        androidx.lifecycle.LiveData<com.tencent.southpole.common.model.vo.pluspay.PlusPayBindStatus> plusPayBindViewModelPlusPayBindStatus = null;
        // plusPayBindViewModel.plusPayBindStatus != null
        boolean plusPayBindViewModelPlusPayBindStatusJavaLangObjectNull = false;
        // plusPayBindViewModel.plusPayBindStatus.getValue()
        com.tencent.southpole.common.model.vo.pluspay.PlusPayBindStatus plusPayBindViewModelPlusPayBindStatusGetValue = null;
        // plusPayBindViewModel.plusPayBindStatus.getValue() != null
        boolean plusPayBindViewModelPlusPayBindStatusGetValueJavaLangObjectNull = false;


        // Reads the view model and status at click time, not the values from the last bind. A null
        // at any step makes the click do nothing.
        plusPayBindViewModelJavaLangObjectNull = (plusPayBindViewModel) != (null);
        if (plusPayBindViewModelJavaLangObjectNull) {



            plusPayBindViewModelPlusPayBindStatus = plusPayBindViewModel.getPlusPayBindStatus();

            plusPayBindViewModelPlusPayBindStatusJavaLangObjectNull = (plusPayBindViewModelPlusPayBindStatus) != (null);
            if (plusPayBindViewModelPlusPayBindStatusJavaLangObjectNull) {


                plusPayBindViewModelPlusPayBindStatusGetValue = plusPayBindViewModelPlusPayBindStatus.getValue();

                plusPayBindViewModelPlusPayBindStatusGetValueJavaLangObjectNull = (plusPayBindViewModelPlusPayBindStatusGetValue) != (null);
                if (plusPayBindViewModelPlusPayBindStatusGetValueJavaLangObjectNull) {




                    // Passes only the status field of the current PlusPayBindStatus; the view
                    // model's click decides what follows.
                    plusPayBindViewModel.click(plusPayBindViewModelPlusPayBindStatusGetValue.getStatus());
                }
            }
        }
    }
}
