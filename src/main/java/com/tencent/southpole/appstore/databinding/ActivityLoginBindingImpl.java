/*
 * Binds the login screen's views to a UserInfoViewModel by observing five of its LiveData values.
 * Each value that changes sets a bit in mDirtyFlags and asks for a rebind. executeBindings then
 * copies and clears those bits, re-reads only the values whose bits are set, and pushes the
 * results into the loading indicator, login-type icon, logout state, avatar image and user name.
 * setUserInfoViewModel and invalidateAll set a bit that every mask in executeBindings includes, so
 * either one refreshes every bound view. All access to mDirtyFlags is guarded by synchronizing on
 * this binding.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.tencent.southpole.appstore.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * Null because this layout includes no other layouts, so mapBindings has nothing extra to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 5 to 9 of the bindings array. These views have ids but no binding
        // expressions; slots 1 to 4 hold the expression-bound views, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading, 5);
        sViewsWithIds.put(R.id.acb_bar, 6);
        sViewsWithIds.put(R.id.system_login_title, 7);
        sViewsWithIds.put(R.id.login_system, 8);
        sViewsWithIds.put(R.id.other_login, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x40. As a
     * result, hasPendingBindings reports true from the start.
     */
    private long mDirtyFlags = -1L;
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // The array has 10 slots: the root, the four expression-bound views and the five views
        // listed in sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData slots this binding observes, 0 to 4, matching the cases
        // in onFieldChange. The bindings indexes are passed in the order the superclass
        // constructor declares its view fields.
        super(bindingComponent, root, 5
            , (com.tencent.southpole.widgets.actionbar.CustomActionBar) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags on the bound views and the root LinearLayout so that later lookups do
        // not treat them as unbound views.
        this.loginType.setTag(null);
        this.logoutState.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userImage.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. Without it, the views would show their layout defaults
        // until some value changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x40 is bit 6, which is present in every mask tested in executeBindings (0x61, 0x62,
        // 0x64, 0x68, 0x70). So one call re-reads all five LiveData values and updates every bound
        // view.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial -1, means executeBindings still has work to do.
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
        // Only variable id 60 is accepted and is routed to the typed setter. Any other id leaves
        // variableSet false, and that return value tells the caller the id is unknown here.
        if (60 == variableId) {
            setUserInfoViewModel((com.tencent.southpole.appstore.viewmodel.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserInfoViewModel(@Nullable com.tencent.southpole.appstore.viewmodel.UserInfoViewModel UserInfoViewModel) {
        // The field is stored before the flag is set, so the rebind that follows reads the new
        // model.
        this.mUserInfoViewModel = UserInfoViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every per-value mask. Swapping the model therefore makes
            // executeBindings fetch all five LiveData again and move each observer registration to
            // the new instances.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to
        // updateLiveDataRegistration, so each case casts the object back to that slot's LiveData
        // type. An unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfoViewModelManualLoginFlag((LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeUserInfoViewModelSystemAvatar((LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeUserInfoViewModelSystemAccountNickName((LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeUserInfoViewModelCurrentUserInfoData((LiveData<com.tencent.southpole.authenticatemanager.Authentication>) object, fieldId);
            case 4 :
                return onChangeUserInfoViewModelSystemLoginType((LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfoViewModelManualLoginFlag(LiveData<java.lang.Boolean> UserInfoViewModelManualLoginFlag, int fieldId) {
        // Field id 0 signals a change to the LiveData value as a whole. In that case bit 0x1 is
        // marked and true is returned so that a rebind is requested; any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoViewModelSystemAvatar(LiveData<java.lang.String> UserInfoViewModelSystemAvatar, int fieldId) {
        // Same pattern as slot 0, but it marks bit 0x2, which only the avatar branch (mask 0x62)
        // reacts to.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoViewModelSystemAccountNickName(LiveData<java.lang.String> UserInfoViewModelSystemAccountNickName, int fieldId) {
        // Marks bit 0x4, which only the user-name branch (mask 0x64) reacts to.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoViewModelCurrentUserInfoData(LiveData<com.tencent.southpole.authenticatemanager.Authentication> UserInfoViewModelCurrentUserInfoData, int fieldId) {
        // Marks bit 0x8, which only the logout-state branch (mask 0x68) reacts to.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoViewModelSystemLoginType(LiveData<java.lang.Integer> UserInfoViewModelSystemLoginType, int fieldId) {
        // Marks bit 0x10, which only the login-type branch (mask 0x70) reacts to.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while binding is in
        // progress sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoViewModelSystemAvatarGetValue = null;
        androidx.lifecycle.LiveData<com.tencent.southpole.authenticatemanager.Authentication> userInfoViewModelCurrentUserInfoData = null;
        int userInfoViewModelCurrentUserInfoDataGetValueJavaLangObjectNull = 0;
        androidx.lifecycle.LiveData<java.lang.String> userInfoViewModelSystemAvatar = null;
        com.tencent.southpole.appstore.viewmodel.UserInfoViewModel userInfoViewModel = mUserInfoViewModel;
        int userInfoViewModelManualLoginFlagGetValueBooleanViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> userInfoViewModelSystemLoginType = null;
        androidx.lifecycle.LiveData<java.lang.String> userInfoViewModelSystemAccountNickName = null;
        android.graphics.drawable.Drawable drawableUserImageAndroidDrawableDrawableIcImgAvatarSigninBlankUserImageAndroidDrawableDrawableIcImgAvatarNosignBlank = null;
        java.lang.String userInfoViewModelSystemAccountNickNameGetValue = null;
        int userInfoViewModelSystemLoginTypeGetValue = 0;
        android.graphics.drawable.Drawable loginTypeAndroidxAppcompatContentResResourcesGetDrawableLoginTypeGetContextIcIconQqTypeIcIconWxType = null;
        boolean userInfoViewModelSystemLoginTypeGetValueInt1 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> userInfoViewModelManualLoginFlag = null;
        boolean userInfoViewModelManualLoginFlagGetValue = false;
        com.tencent.southpole.authenticatemanager.Authentication userInfoViewModelCurrentUserInfoDataGetValue = null;

        // 0x7f covers bits 0 to 6, so any pending change enters the read phase. Each inner mask
        // combines one value's bit with 0x20 (model replaced) and 0x40 (invalidate all).
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 is bit 0 (manualLoginFlag), bit 5 and bit 6. For example, after a
            // manualLoginFlag change alone, dirtyFlags is 0x1, and 0x1 & 0x61 is non-zero.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read userInfoViewModel.manualLoginFlag
                    userInfoViewModelManualLoginFlag = (userInfoViewModel != null) ? userInfoViewModel.getManualLoginFlag() : null;
                    // Moves the slot 0 observer to the current LiveData, or drops it when the
                    // model is null, so that later changes reach onFieldChange.
                    updateLiveDataRegistration(0, userInfoViewModelManualLoginFlag);


                        // read userInfoViewModel.manualLoginFlag.getValue()
                        userInfoViewModelManualLoginFlagGetValue = androidx.databinding.ViewDataBinding.safeUnbox(userInfoViewModelManualLoginFlag != null ? userInfoViewModelManualLoginFlag.getValue() : null);
                if ((dirtyFlags & 0x61L) != 0) {
                    if (userInfoViewModelManualLoginFlagGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // userInfoViewModel.manualLoginFlag.getValue() ? View.VISIBLE : View.GONE
                    userInfoViewModelManualLoginFlagGetValueBooleanViewVISIBLEViewGONE = ((userInfoViewModelManualLoginFlagGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The avatar placeholder depends only on whether the model is set:
            // ic_img_avatar_signin_blank when it is, ic_img_avatar_nosign_blank when it is null.
            // The avatar string is null in either case if the LiveData or its value is missing.
            if ((dirtyFlags & 0x62L) != 0) {

                    // read userInfoViewModel.systemAvatar
                    userInfoViewModelSystemAvatar = (userInfoViewModel != null) ? userInfoViewModel.getSystemAvatar() : null;
                    updateLiveDataRegistration(1, userInfoViewModelSystemAvatar);
                if ((dirtyFlags & 0x62L) != 0) {
                    if (userInfoViewModel != null) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                        // read userInfoViewModel.systemAvatar.getValue()
                        userInfoViewModelSystemAvatarGetValue = userInfoViewModelSystemAvatar != null ? userInfoViewModelSystemAvatar.getValue() : null;
                    // userInfoViewModel != null ? @drawable/ic_img_avatar_signin_blank : @drawable/ic_img_avatar_nosign_blank
                    drawableUserImageAndroidDrawableDrawableIcImgAvatarSigninBlankUserImageAndroidDrawableDrawableIcImgAvatarNosignBlank = androidx.appcompat.content.res.AppCompatResources.getDrawable(userImage.getContext(), userInfoViewModel != null ? R.drawable.ic_img_avatar_signin_blank : R.drawable.ic_img_avatar_nosign_blank);
            }
            // Reads the nickname. A null model or a null value leaves the text as null.
            if ((dirtyFlags & 0x64L) != 0) {

                    // read userInfoViewModel.systemAccountNickName
                    userInfoViewModelSystemAccountNickName = (userInfoViewModel != null) ? userInfoViewModel.getSystemAccountNickName() : null;
                    updateLiveDataRegistration(2, userInfoViewModelSystemAccountNickName);


                        // read userInfoViewModel.systemAccountNickName.getValue()
                        userInfoViewModelSystemAccountNickNameGetValue = userInfoViewModelSystemAccountNickName != null ? userInfoViewModelSystemAccountNickName.getValue() : null;
            }
            // logoutState is VISIBLE only when the current Authentication value is null, which
            // includes the case of no model. It is GONE once a value is present.
            if ((dirtyFlags & 0x68L) != 0) {

                    // read userInfoViewModel.currentUserInfoData
                    userInfoViewModelCurrentUserInfoData = (userInfoViewModel != null) ? userInfoViewModel.getCurrentUserInfoData() : null;
                    updateLiveDataRegistration(3, userInfoViewModelCurrentUserInfoData);


                        // read userInfoViewModel.currentUserInfoData.getValue()
                        userInfoViewModelCurrentUserInfoDataGetValue = userInfoViewModelCurrentUserInfoData != null ? userInfoViewModelCurrentUserInfoData.getValue() : null;
                if ((dirtyFlags & 0x68L) != 0) {
                    if (userInfoViewModelCurrentUserInfoDataGetValue != null) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // userInfoViewModel.currentUserInfoData.getValue()==null ? View.VISIBLE : View.GONE
                    userInfoViewModelCurrentUserInfoDataGetValueJavaLangObjectNull = (((userInfoViewModelCurrentUserInfoDataGetValue) == (null)) ? android.view.View.VISIBLE : android.view.View.GONE);
            }
            // The login type is unboxed with safeUnbox, so a missing value counts as 0. Only the
            // value 1 selects icon_qq_type; for example, 0 or 2 selects icon_wx_type.
            if ((dirtyFlags & 0x70L) != 0) {

                    // read userInfoViewModel.systemLoginType
                    userInfoViewModelSystemLoginType = (userInfoViewModel != null) ? userInfoViewModel.getSystemLoginType() : null;
                    updateLiveDataRegistration(4, userInfoViewModelSystemLoginType);


                        // read userInfoViewModel.systemLoginType.getValue()
                        userInfoViewModelSystemLoginTypeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(userInfoViewModelSystemLoginType != null ? userInfoViewModelSystemLoginType.getValue() : null);


                        // read userInfoViewModel.systemLoginType.getValue()==1
                        userInfoViewModelSystemLoginTypeGetValueInt1 = (((userInfoViewModelSystemLoginTypeGetValue) == (1)) ? (true) : (false));
                if ((dirtyFlags & 0x70L) != 0) {
                    if (userInfoViewModelSystemLoginTypeGetValueInt1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // userInfoViewModel.systemLoginType.getValue()==1 ? @drawable/icon_qq_type : @drawable/icon_wx_type
                    loginTypeAndroidxAppcompatContentResResourcesGetDrawableLoginTypeGetContextIcIconQqTypeIcIconWxType = androidx.appcompat.content.res.AppCompatResources.getDrawable(loginType.getContext(), (userInfoViewModelSystemLoginTypeGetValueInt1) ? (R.drawable.icon_qq_type) : (R.drawable.icon_wx_type));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

            // Applies the same 0x61 mask as the read phase, so the view changes only when its
            // input was recomputed. A null flag unboxes to false and hides the view with GONE.
            this.loading.setVisibility(userInfoViewModelManualLoginFlagGetValueBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Sets the login-type icon through the ImageView binding adapter with the drawable
            // chosen in the read phase.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.loginType, loginTypeAndroidxAppcompatContentResResourcesGetDrawableLoginTypeGetContextIcIconQqTypeIcIconWxType);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Applies the VISIBLE or GONE value computed from the presence of the current user
            // data.
            this.logoutState.setVisibility(userInfoViewModelCurrentUserInfoDataGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Passes the avatar string and the placeholder chosen by model presence to the shared
            // loadImage binding adapter.
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.userImage, userInfoViewModelSystemAvatarGetValue, null, drawableUserImageAndroidDrawableDrawableIcImgAvatarSigninBlankUserImageAndroidDrawableDrawableIcImgAvatarNosignBlank, true, false);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Sets the nickname through the TextView binding adapter. A null string comes from a
            // missing model or value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userInfoViewModelSystemAccountNickNameGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): userInfoViewModel.manualLoginFlag
        flag 1 (0x2L): userInfoViewModel.systemAvatar
        flag 2 (0x4L): userInfoViewModel.systemAccountNickName
        flag 3 (0x8L): userInfoViewModel.currentUserInfoData
        flag 4 (0x10L): userInfoViewModel.systemLoginType
        flag 5 (0x20L): userInfoViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
