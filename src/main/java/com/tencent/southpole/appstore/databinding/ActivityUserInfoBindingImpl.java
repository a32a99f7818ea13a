/*
 * Keeps the user-info screen in step with a UserInfoViewModel: a loading view, the signed-out
 * panel, the avatar, the nickname and the login-type icon each follow one of its LiveData values.
 * Setting the view model, or a change in one of the five observed LiveData objects, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock, re-reads only the sections whose masks match, re-registers the observers and writes the
 * results to the views. Bits 0 to 4 belong to the LiveData slots, bit 5 to the view model and bit
 * 6 to a full invalidate.
 */
package com.tencent.southpole.appstore.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.tencent.southpole.appstore.BR;
import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.viewmodel.UserInfoViewModel;
import com.tencent.southpole.authenticatemanager.Authentication;
import com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the views without bound expressions are listed here. Slots 1 to 5, the views that
        // carry expressions, are filled by mapBindings without entries in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.system_login_title, 8);
        sViewsWithIds.put(R.id.login_system, 9);
        sViewsWithIds.put(R.id.other_login, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indices 0 to 10: the root, the FrameLayout at 1, the four bound views
        // at 2 to 5 and the five id-mapped views at 6 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching slots 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.loginType.setTag(null);
        this.logoutState.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.userImage.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 alone forces a full refresh, because every mask tested in
                // executeBindings (0x61, 0x62, 0x64, 0x68, 0x70) contains it.
                mDirtyFlags = 0x40L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of userInfoViewModel
        if (60 == variableId) {
            setUserInfoViewModel((UserInfoViewModel) variable);
        }
        else {
            // Any id other than 60 leaves the binding untouched and returns false, so a caller can
            // tell the variable is not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfoViewModel(@Nullable UserInfoViewModel UserInfoViewModel) {
        // Bit 0x20 is in all five section masks. Replacing the view model, even with null,
        // therefore re-reads every LiveData and re-registers all five observer slots against the
        // new object.
        this.mUserInfoViewModel = UserInfoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies this binding's listeners that property 60, the same id that setVariable
        // accepts, has changed.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. Slot 0
        // is manualLoginFlag, 1 systemAvatar, 2 systemAccountNickName, 3 currentUserInfoData and 4
        // systemLoginType, and each handler sets the dirty bit of the same number.
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfoViewModelManualLoginFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeUserInfoViewModelSystemAvatar((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeUserInfoViewModelSystemAccountNickName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeUserInfoViewModelCurrentUserInfoData((androidx.lifecycle.LiveData<com.tencent.southpole.authenticatemanager.Authentication>) object, fieldId);
            case 4 :
                return onChangeUserInfoViewModelSystemLoginType((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfoViewModelManualLoginFlag(androidx.lifecycle.LiveData<java.lang.Boolean> UserInfoViewModelManualLoginFlag, int fieldId) {
        // A LiveData change arrives with fieldId BR._all. Only then is bit 0x1 set and true
        // returned, marking the change as needing a rebind, and any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoViewModelSystemAvatar(androidx.lifecycle.LiveData<java.lang.String> UserInfoViewModelSystemAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoViewModelSystemAccountNickName(androidx.lifecycle.LiveData<java.lang.String> UserInfoViewModelSystemAccountNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfoViewModelCurrentUserInfoData(androidx.lifecycle.LiveData<com.tencent.southpole.authenticatemanager.Authentication> UserInfoViewModelCurrentUserInfoData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for slot 4: bit 0x10 is set, which feeds only the 0x70 mask for the login-type
     * icon.
     */
    private boolean onChangeUserInfoViewModelSystemLoginType(androidx.lifecycle.LiveData<java.lang.Integer> UserInfoViewModelSystemLoginType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Each local is computed and written under the same mask, so a default here never
        // overwrites a view whose inputs did not change.
        long dirtyFlags = 0;
        int userInfoViewModelManualLoginFlagVisibility = 0;
        String userInfoViewModelSystemAvatarGetValue = null;
        Drawable userInfoViewModelUserImagePlaceholder = null;
        String userInfoViewModelSystemAccountNickNameGetValue = null;
        int userInfoViewModelLogoutStateVisibility = 0;
        Drawable userInfoViewModelLoginTypeDrawable = null;
        UserInfoViewModel userInfoViewModel = mUserInfoViewModel;

        // Snapshot and clear under the lock. A LiveData change or setter call that lands during
        // this pass sets fresh bits in mDirtyFlags rather than being wiped, and the next pass
        // handles it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x7f covers bits 0 to 6, the only bits the observers, the setter and invalidateAll can
        // set.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Mask 0x61 is bit 0 (manualLoginFlag changed), bit 5 (view model replaced) and bit 6
            // (full invalidate). For example, after setUserInfoViewModel alone the flags are 0x20,
            // and 0x20 & 0x61 = 0x20 is non-zero, so this section runs.
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<Boolean> userInfoViewModelManualLoginFlag = null;
                if (userInfoViewModel != null) {
                    // read userInfoViewModel.manualLoginFlag
                    userInfoViewModelManualLoginFlag = userInfoViewModel.getManualLoginFlag();
                }
                // Registering on every pass keeps slot 0 watching the LiveData that the current
                // view model returns, so its next change reaches onFieldChange case 0.
                updateLiveDataRegistration(0, userInfoViewModelManualLoginFlag);

                // read userInfoViewModel.manualLoginFlag.getValue()
                boolean userInfoViewModelManualLoginFlagGetValue = ViewDataBinding.safeUnbox(userInfoViewModelManualLoginFlag != null ? userInfoViewModelManualLoginFlag.getValue() : null);
                if ((dirtyFlags & 0x61L) != 0) {
                    dirtyFlags |= userInfoViewModelManualLoginFlagGetValue ? 0x1000L : 0x800L;
                }
                // safeUnbox turns a missing view model, LiveData or value into false, which leaves
                // the loading view GONE. Only a true value shows it.
                userInfoViewModelManualLoginFlagVisibility = userInfoViewModelManualLoginFlagGetValue ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<String> userInfoViewModelSystemAvatar = null;
                if (userInfoViewModel != null) {
                    // read userInfoViewModel.systemAvatar
                    userInfoViewModelSystemAvatar = userInfoViewModel.getSystemAvatar();
                }
                updateLiveDataRegistration(1, userInfoViewModelSystemAvatar);

                // The placeholder depends on whether a view model is set, not on the avatar value.
                // With a view model it is ic_img_avatar_signin_blank, without one
                // ic_img_avatar_nosign_blank.
                boolean userInfoViewModelNotNull = userInfoViewModel != null;
                if ((dirtyFlags & 0x62L) != 0) {
                    dirtyFlags |= userInfoViewModelNotNull ? 0x400L : 0x200L;
                }
                // If the LiveData is absent, the avatar URL stays null and only the placeholder
                // chosen below goes with it to loadImage.
                if (userInfoViewModelSystemAvatar != null) {
                    // read userInfoViewModel.systemAvatar.getValue()
                    userInfoViewModelSystemAvatarGetValue = userInfoViewModelSystemAvatar.getValue();
                }
                userInfoViewModelUserImagePlaceholder = AppCompatResources.getDrawable(userImage.getContext(),
                        userInfoViewModelNotNull ? R.drawable.ic_img_avatar_signin_blank : R.drawable.ic_img_avatar_nosign_blank);
            }

            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<String> userInfoViewModelSystemAccountNickName = null;
                if (userInfoViewModel != null) {
                    // read userInfoViewModel.systemAccountNickName
                    userInfoViewModelSystemAccountNickName = userInfoViewModel.getSystemAccountNickName();
                }
                updateLiveDataRegistration(2, userInfoViewModelSystemAccountNickName);

                // With no LiveData the nickname stays null, and null is what setText receives for
                // userName.
                if (userInfoViewModelSystemAccountNickName != null) {
                    // read userInfoViewModel.systemAccountNickName.getValue()
                    userInfoViewModelSystemAccountNickNameGetValue = userInfoViewModelSystemAccountNickName.getValue();
                }
            }

            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<Authentication> userInfoViewModelCurrentUserInfoData = null;
                if (userInfoViewModel != null) {
                    // read userInfoViewModel.currentUserInfoData
                    userInfoViewModelCurrentUserInfoData = userInfoViewModel.getCurrentUserInfoData();
                }
                updateLiveDataRegistration(3, userInfoViewModelCurrentUserInfoData);

                // A missing view model, a missing LiveData and a null Authentication value all
                // count as false here.
                boolean userInfoViewModelCurrentUserInfoDataGetValueNotNull = (userInfoViewModelCurrentUserInfoData != null ? userInfoViewModelCurrentUserInfoData.getValue() : null) != null;
                if ((dirtyFlags & 0x68L) != 0) {
                    dirtyFlags |= userInfoViewModelCurrentUserInfoDataGetValueNotNull ? 0x4000L : 0x2000L;
                }
                // the logged-out panel is shown only while no user is signed in
                userInfoViewModelLogoutStateVisibility = userInfoViewModelCurrentUserInfoDataGetValueNotNull ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<Integer> userInfoViewModelSystemLoginType = null;
                if (userInfoViewModel != null) {
                    // read userInfoViewModel.systemLoginType
                    userInfoViewModelSystemLoginType = userInfoViewModel.getSystemLoginType();
                }
                updateLiveDataRegistration(4, userInfoViewModelSystemLoginType);

                // read ViewDataBinding.safeUnbox(userInfoViewModel.systemLoginType.getValue()) == 1
                boolean userInfoViewModelSystemLoginTypeIsQq = ViewDataBinding.safeUnbox(userInfoViewModelSystemLoginType != null ? userInfoViewModelSystemLoginType.getValue() : null) == 1;
                if ((dirtyFlags & 0x70L) != 0) {
                    dirtyFlags |= userInfoViewModelSystemLoginTypeIsQq ? 0x100L : 0x80L;
                }
                userInfoViewModelLoginTypeDrawable = AppCompatResources.getDrawable(loginType.getContext(),
                        userInfoViewModelSystemLoginTypeIsQq ? R.drawable.icon_qq_type : R.drawable.icon_wx_type);
            }
        }
        // The write phase repeats each section's mask. A view is touched only when one of its
        // inputs or the view model changed, or on a full invalidate.
        if ((dirtyFlags & 0x61L) != 0) {
            this.loading.setVisibility(userInfoViewModelManualLoginFlagVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.loginType, userInfoViewModelLoginTypeDrawable);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.logoutState.setVisibility(userInfoViewModelLogoutStateVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The avatar URL and the placeholder share mask 0x62, so a new view model reloads the
            // image even when the URL is unchanged.
            GlideBindingAdapterKt.loadImage(this.userImage, userInfoViewModelSystemAvatarGetValue, (Drawable) null, userInfoViewModelUserImagePlaceholder, true, false);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Writes the nickname computed under mask 0x64, the same mask that guarded reading it.
            TextViewBindingAdapter.setText(this.userName, userInfoViewModelSystemAccountNickNameGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfoViewModel.manualLoginFlag
        flag 1 (0x2L): userInfoViewModel.systemAvatar
        flag 2 (0x4L): userInfoViewModel.systemAccountNickName
        flag 3 (0x8L): userInfoViewModel.currentUserInfoData
        flag 4 (0x10L): userInfoViewModel.systemLoginType
        flag 5 (0x20L): userInfoViewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): userInfoViewModel.systemLoginType.getValue() == 1 is false
        flag 8 (0x100L): userInfoViewModel.systemLoginType.getValue() == 1 is true
        flag 9 (0x200L): userInfoViewModel != null is false
        flag 10 (0x400L): userInfoViewModel != null is true
        flag 11 (0x800L): userInfoViewModel.manualLoginFlag.getValue() is false
        flag 12 (0x1000L): userInfoViewModel.manualLoginFlag.getValue() is true
        flag 13 (0x2000L): userInfoViewModel.currentUserInfoData.getValue() != null is false
        flag 14 (0x4000L): userInfoViewModel.currentUserInfoData.getValue() != null is true
    flag mapping end*/
}
