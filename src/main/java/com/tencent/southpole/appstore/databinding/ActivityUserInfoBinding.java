/*
 * Gives typed access to the activity_user_info layout's views and holds the UserInfoViewModel
 * bound to it. The nine view fields are set once through the protected constructor and never
 * change afterwards. The view model lives in the @Bindable field mUserInfoViewModel: the subclass
 * implements setUserInfoViewModel, and getUserInfoViewModel reads the field back. The inflate and
 * bind overloads without a component argument fill in DataBindingUtil's default component and
 * forward to deprecated overloads, which pass this layout's id to ViewDataBinding.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.viewmodel.UserInfoViewModel;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
    @NonNull
    public final View loading;
    @NonNull
    public final TextView loginSystem;
    @NonNull
    public final ImageView loginType;
    @NonNull
    public final RelativeLayout logoutState;
    @NonNull
    public final TextView otherLogin;
    @NonNull
    public final TextView systemLoginTitle;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView userImage;
    @NonNull
    public final TextView userName;
    /**
     * Stays null until setUserInfoViewModel is called, and the getter below returns whatever was
     * last set, null included.
     */
    @Bindable
    protected UserInfoViewModel mUserInfoViewModel;

    /**
     * The nine view parameters are stored in the order given. Several share TextView or ImageView
     * types, so a misordered call would compile but bind the wrong views.
     */
    protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View loading, TextView loginSystem, ImageView loginType, RelativeLayout logoutState,
         TextView otherLogin, TextView systemLoginTitle, Toolbar toolbar, ImageView userImage,
         TextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loading = loading;
        this.loginSystem = loginSystem;
        this.loginType = loginType;
        this.logoutState = logoutState;
        this.otherLogin = otherLogin;
        this.systemLoginTitle = systemLoginTitle;
        this.toolbar = toolbar;
        this.userImage = userImage;
        this.userName = userName;
    }

    /**
     * Implementations must store the argument in mUserInfoViewModel, because the getter reads only
     * that field.
     */
    public abstract void setUserInfoViewModel(@Nullable UserInfoViewModel userInfoViewModel);

    @Nullable
    public UserInfoViewModel getUserInfoViewModel() {
        return mUserInfoViewModel;
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityUserInfoBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Any component passed here reaches ViewDataBinding unchanged. The non-deprecated overload
        // above always supplies the default component.
        return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityUserInfoBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
    }

    /**
     * The view must come from activity_user_info, because the layout id passed on is what decides
     * the binding type that is cast.
     */
    public static ActivityUserInfoBinding bind(@NonNull View view) {
        return ActivityUserInfoBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
    }
}
