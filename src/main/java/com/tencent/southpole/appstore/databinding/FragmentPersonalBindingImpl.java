/*
 * Binds the personal-page layout to one user-info object of type Authentication. The constructor
 * turns the inflated view tree into an 18-slot array with mapBindings, passes the slots to the
 * FragmentPersonalBinding constructor, clears the tags of the views it writes to, and calls
 * invalidateAll to schedule the first bind. setUserInfo, or setVariable with id 59, stores the
 * object, sets bit 0x1 in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those flags under the object lock, then writes the avatar, nickname, text colours,
 * visibility and login-type icon into the views. mDirtyFlags starts with every bit set and is the
 * only state shared between the setters and the binding pass.
 */
package com.tencent.southpole.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.southpole.appstore.R;

public class FragmentPersonalBindingImpl extends FragmentPersonalBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
            private static final IncludedLayouts INCLUDES = null;
    /**
     * Maps a view resource id to its slot in the bindings array for views found by id only; slots
     * 0 to 5 are not listed, and the constructor reads slots 0 and 5 directly as mboundView0 and
     * mboundView5.
     */
    @Nullable
            private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(2131362586, 6);
        VIEWS_WITH_IDS.put(2131361954, 7);
        VIEWS_WITH_IDS.put(R.id.header_avatar_layout, 8);
        VIEWS_WITH_IDS.put(R.id.avatar, 9);
        VIEWS_WITH_IDS.put(2131362728, 10);
        VIEWS_WITH_IDS.put(2131363708, 11);
        VIEWS_WITH_IDS.put(com.tencent.qqmini.ad.R.id.title_bar, 12);
        VIEWS_WITH_IDS.put(R.id.title_avatar, 13);
        VIEWS_WITH_IDS.put(R.id.app_bar_layout, 14);
        VIEWS_WITH_IDS.put(R.id.collapsing_toolbar_layout, 15);
        VIEWS_WITH_IDS.put(R.id.personal_recyclerview, 16);
        VIEWS_WITH_IDS.put(R.id.personal_recommend, 17);
    }
    // views
            @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * A text view with no public field in the base class; executeBindings gives it the same text
     * and colour rules as nickName.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * 18 is the size of the bindings array: the highest slot used, 17, plus one.
     */
    public FragmentPersonalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, INCLUDES, VIEWS_WITH_IDS));
    }
    /**
     * Casts each slot to the type the base constructor expects, in the base's parameter order
     * rather than slot order. The local field count of 0 means no observable fields are watched,
     * which is why onFieldChange can always return false.
     */
    private FragmentPersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.airbnb.lottie.LottieAnimationView) bindings[7]
                , (com.google.android.material.appbar.AppBarLayout) bindings[14]
                , (android.widget.FrameLayout) bindings[9]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[15]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[1]
                );
        // Clears the tag on each view this class writes to, once mapBindings has already found the
        // views.
        this.loginType.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.nickName.setTag(null);
        this.titleUserImage.setTag(null);
        this.userImage.setTag(null);
        // Links the root view to this binding so it can later be looked up from that view.
        setRootTag(root);
        // Comes last because it schedules executeBindings, which reads every view field set above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
        // Bit 0x2 is the refresh-everything bit, kept apart from 0x1, the userInfo bit;
        // executeBindings tests the mask 0x3, so either bit redoes every view.
        mDirtyFlags = 0x2L;
            }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; only executeBindings clears the flags.
            if (mDirtyFlags != 0) {
        return true;
        }
            }
            return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 59 is the id of the userInfo variable. Any other id returns false, which tells the
        // caller this layout has no such variable.
        if (59 == variableId) {
            setUserInfo((com.tencent.southpole.authenticatemanager.Authentication) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.tencent.southpole.authenticatemanager.Authentication UserInfo) {
        // The field is written before the dirty bit, so a binding pass that sees bit 0x1 also sees
        // the new object.
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to take and clear the flags, so a
            // change made during a pass is not lost but triggers another pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 59 changed, then schedules the view update.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and zeroes them in one locked step; bits set after this point
        // cause a new pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoAvatar = null;
        int userInfoAccountType = 0;
        com.tencent.southpole.authenticatemanager.Authentication userInfo = mUserInfo;
        boolean userInfoAvatarNotNull = false;
        boolean userInfoNull = false;
        boolean userInfoNotNull = false;
        java.lang.String userInfoNickName = null;
        android.graphics.drawable.Drawable userImageAndroidxAppcompatContentResResourcesGetDrawableUserImageContextR_drawableIcNimgAvatarNosignBlank = null;
        int colorFromResourceMboundView5C_black_1MboundView5C_black_3 = 0;
        int colorFromResourceNickNameC_black_1NickNameC_black_3 = 0;
        int userInfoNullViewGONEViewVISIBLE = 0;
        java.lang.String stringNickNameResourcesGetStringRNotLoginTitleUserInfoNickName = null;
        boolean userInfoAccountType1 = false;
        java.lang.String stringMboundView5ResourcesGetStringRNotLoginUserInfoNickName = null;
        android.graphics.drawable.Drawable loginTypeAndroidxAppcompatContentResResourcesGetDrawableLoginTypeContextIsQqBooleantype = null;
        float titleUserImagePaddingTitleUserImageResourcesGetDimensionUserInfoAvatarNotNullDimenD1 = 0f;
        android.graphics.drawable.Drawable titleUserImageBackgroundAndroidxAppcompatContentResResourcesGetDrawableTitleUserImageContextR_drawableUserImageShape = null;
        android.graphics.drawable.Drawable titleUserImageAndroidxAppcompatContentResResourcesGetDrawableTitleUserImageContextR_drawableIcNimgAvatarNosignBlank = null;

        // True for bit 0x1 (userInfo set) or bit 0x2 (invalidateAll). Example: after invalidateAll
        // the flags are 0x2, and 0x2 & 0x3 = 0x2, so the branch runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user the avatar stays null and the account type stays 0, so the
                // check below picks the not-1 icon.
                if (userInfo != null) {
                    // read userInfo.avatar
                    userInfoAvatar = userInfo.avatar;
                    // read userInfo.accountType
                    userInfoAccountType = userInfo.accountType;
                }


                // read userInfo.avatar != null
                userInfoAvatarNotNull = (userInfoAvatar) != (null);
                // read userInfo == null
                userInfoNull = (userInfo) == (null);
                // read userInfo != null
                userInfoNotNull = (userInfo) != (null);
                // These bits live only in the local copy and record which side of each user-null
                // choice applies; the 0x8200 test below reads two of them.
                if((dirtyFlags & 0x3L) != 0) {
                    if(userInfoNotNull) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(userInfoNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // account type 1 shows the QQ login icon, anything else the WeChat one
                userInfoAccountType1 = (userInfoAccountType) == (1);
                // Both placeholder drawables are fetched on every pass, whether or not a user is
                // set.
                userImageAndroidxAppcompatContentResResourcesGetDrawableUserImageContextR_drawableIcNimgAvatarNosignBlank = androidx.appcompat.content.res.AppCompatResources.getDrawable(userImage.getContext(), R.drawable.ic_img_avatar_nosign_blank);
                titleUserImageAndroidxAppcompatContentResResourcesGetDrawableTitleUserImageContextR_drawableIcNimgAvatarNosignBlank = androidx.appcompat.content.res.AppCompatResources.getDrawable(titleUserImage.getContext(), R.drawable.ic_img_avatar_nosign_blank);
                // A user that is present gets colour c_black_1 on both text views; without one
                // both use c_black_3.
                if (userInfoNotNull) {
                    colorFromResourceMboundView5C_black_1MboundView5C_black_3 = getColorFromResource(mboundView5, R.color.c_black_1);
                    colorFromResourceNickNameC_black_1NickNameC_black_3 = getColorFromResource(nickName, R.color.c_black_1);
                }
                else {
                    colorFromResourceMboundView5C_black_1MboundView5C_black_3 = getColorFromResource(mboundView5, R.color.c_black_3);
                    colorFromResourceNickNameC_black_1NickNameC_black_3 = getColorFromResource(nickName, R.color.c_black_3);
                }
                // The login-type icon is hidden when there is no user and shown otherwise.
                if (userInfoNull) {
                    userInfoNullViewGONEViewVISIBLE = android.view.View.GONE;
                } else {
                    userInfoNullViewGONEViewVISIBLE = android.view.View.VISIBLE;
                }

                if ((dirtyFlags & 0x3L) != 0) {
                    if(userInfoAvatarNotNull) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(userInfoAccountType1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read this.titleUserImage.getResources().getDimension(userInfoAvatarNotNull ? R.dimen.d1 : R.dimen.d0)
                titleUserImagePaddingTitleUserImageResourcesGetDimensionUserInfoAvatarNotNullDimenD1 = this.titleUserImage.getResources().getDimension(userInfoAvatarNotNull ? R.dimen.d1 : R.dimen.d0);
                // Without an avatar this stays null, so setBackground below gets null and the
                // title image has no background shape.
                if(userInfoAvatarNotNull) {
                    // read androidx.appcompat.content.res.AppCompatResources.getDrawable(this.titleUserImage.getContext(), R.drawable.user_image_shape)
                    titleUserImageBackgroundAndroidxAppcompatContentResResourcesGetDrawableTitleUserImageContextR_drawableUserImageShape = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.titleUserImage.getContext(), R.drawable.user_image_shape);
                }
                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(loginType.getContext(), isQq ? R.drawable.icon_qq_type : R.drawable.icon_wx_type)
                loginTypeAndroidxAppcompatContentResResourcesGetDrawableLoginTypeContextIsQqBooleantype = androidx.appcompat.content.res.AppCompatResources.getDrawable(loginType.getContext(), userInfoAccountType1 ? R.drawable.icon_qq_type : R.drawable.icon_wx_type);
        }
        // 0x8200 is 0x8000 | 0x200, and both bits are set only when the user is present. Example:
        // a null user sets 0x4000 and 0x200000 instead, the test fails, and userInfoNickName stays
        // null.
        if ((dirtyFlags & 0x8200L) != 0) {



                if (userInfo != null) {
                    // read userInfo.nickName
                    userInfoNickName = userInfo.nickName;
                }
        }
        // With no user both text views show the not_login string; with a user they show nickName,
        // which may itself be null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (userInfoNotNull) {
                    stringNickNameResourcesGetStringRNotLoginTitleUserInfoNickName = userInfoNickName;
                    stringMboundView5ResourcesGetStringRNotLoginUserInfoNickName = userInfoNickName;
                }
                else {
                    // read R.string.not_login
                    stringNickNameResourcesGetStringRNotLoginTitleUserInfoNickName = nickName.getResources().getString(R.string.not_login);
                    // read R.string.not_login
                    stringMboundView5ResourcesGetStringRNotLoginUserInfoNickName = mboundView5.getResources().getString(R.string.not_login);
                }
        }
        // Every view write sits under the same 0x3 mask, so both setUserInfo and invalidateAll
        // rewrite all views together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.loginType, loginTypeAndroidxAppcompatContentResResourcesGetDrawableLoginTypeContextIsQqBooleantype);
            this.loginType.setVisibility(userInfoNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringMboundView5ResourcesGetStringRNotLoginUserInfoNickName);
            this.mboundView5.setTextColor(colorFromResourceMboundView5C_black_1MboundView5C_black_3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickName, stringNickNameResourcesGetStringRNotLoginTitleUserInfoNickName);
            this.nickName.setTextColor(colorFromResourceNickNameC_black_1NickNameC_black_3);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleUserImage, titleUserImageBackgroundAndroidxAppcompatContentResResourcesGetDrawableTitleUserImageContextR_drawableUserImageShape);
            // Padding is dimension d1 when an avatar exists and d0 when it does not.
            androidx.databinding.adapters.ViewBindingAdapter.setPadding(this.titleUserImage, titleUserImagePaddingTitleUserImageResourcesGetDimensionUserInfoAvatarNotNullDimenD1);
            // Both avatar views get the same avatar value, which may be null, with the
            // blank-avatar drawable passed as well.
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.titleUserImage, userInfoAvatar, null, titleUserImageAndroidxAppcompatContentResResourcesGetDrawableTitleUserImageContextR_drawableIcNimgAvatarNosignBlank, true, false);
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.userImage, userInfoAvatar, null, userImageAndroidxAppcompatContentResResourcesGetDrawableUserImageContextR_drawableIcNimgAvatarNosignBlank, true, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
