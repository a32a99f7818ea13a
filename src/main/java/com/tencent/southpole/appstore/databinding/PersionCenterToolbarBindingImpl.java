/*
 * Renders the Authentication user info into the toolbar. When a user is present, its avatar goes
 * to the icon loader and its nickName becomes the name text. When there is none, the name shows
 * the not_login string and the avatar argument is null. setUserInfo and setVariable store the
 * value, set dirty bit 0x1 and request a rebind; executeBindings later copies and clears the flags
 * under the lock and updates both views. Bits 0x4 and 0x8 are set only on the local copy, to
 * choose the logged-out or logged-in branch.
 */
package com.tencent.southpole.appstore.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.southpole.appstore.R;

public class PersionCenterToolbarBindingImpl extends PersionCenterToolbarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only settings is mapped by id, in slot 3. icon and name, the views that receive bound
        // values, fill slots 1 and 2 without an id entry.
        sViewsWithIds.put(R.id.settings, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PersionCenterToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, icon, name and settings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PersionCenterToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Tags on the icon, the root and the name are cleared before setRootTag and invalidateAll
        // schedule the first pass.
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and falls within the 0x3 mask that executeBindings
                // checks.
                mDirtyFlags = 0x2L;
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
        // 59 is the id this class uses for userInfo, the same value later passed to
        // notifyPropertyChanged. The cast throws ClassCastException when the value is not an
        // Authentication, and any other id returns false.
        if (59 == variableId) {
            setUserInfo((com.tencent.southpole.authenticatemanager.Authentication) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserInfo(@Nullable com.tencent.southpole.authenticatemanager.Authentication UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized(this) {
            // ORs in the userInfo bit, so a full rebind that is already pending (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners first, then requests the rebind that later runs
        // executeBindings.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock. A setUserInfo that arrives during the
            // pass sets a new bit in mDirtyFlags and asks for another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoAvatar = null;
        // Read once, so the whole pass works with the same reference even if setUserInfo runs
        // meanwhile.
        com.tencent.southpole.authenticatemanager.Authentication userInfo = mUserInfo;
        boolean userInfoIsLogined = false;
        java.lang.String userInfoNickName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (userInfo != null) {
                    userInfoAvatar = userInfo.avatar;
                }

                // a present user info counts as logged in
                userInfoIsLogined = userInfo != null;

                if ((dirtyFlags & 0x3L) != 0) {
                    if (userInfoIsLogined) {
                            // 0x8 marks the logged-in branch so that nickName is read only then;
                            // the 0x4 logged-out bit is never checked later.
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }

        // Example: with only 0x1 pending and a user present, dirtyFlags becomes 0x9 and nickName
        // is read. With a null user it becomes 0x5 and userInfoNickName stays null.
        if ((dirtyFlags & 0x8L) != 0) {
                if (userInfo != null) {
                    userInfoNickName = userInfo.nickName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A logged-in user whose nickName is null produces null text; a logged-out one gets
            // the not_login resource string.
            java.lang.String nameText = userInfoIsLogined ? userInfoNickName : this.name.getResources().getString(R.string.not_login);

            // Passes the avatar URL, which is null when logged out, together with the
            // ic_img_avatar_nosign_blank drawable loaded through AppCompatResources.
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.icon, userInfoAvatar, null, (Drawable)androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), R.drawable.ic_img_avatar_nosign_blank), true, false);
            TextViewBindingAdapter.setText(this.name, nameText);
        }
    }
    // dirty flag: 0x1L userInfo changed, 0x2L rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
