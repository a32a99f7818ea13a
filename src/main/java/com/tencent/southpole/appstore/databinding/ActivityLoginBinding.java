/*
 * Abstract data binding for the activity_login layout: public final fields give typed access to
 * its views, and one bindable field holds a UserInfoViewModel. The static inflate and bind
 * factories create or attach the binding, and the shorter overloads supply the default binding
 * component. A subclass must implement setUserInfoViewModel, while the getter just returns the
 * stored field.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.viewmodel.UserInfoViewModel;
import com.tencent.southpole.widgets.actionbar.CustomActionBar;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final CustomActionBar customActionBar;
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
    public final ImageView userImage;
    @NonNull
    public final TextView userName;
    /**
     * Marked bindable for the data binding library; it stays null until a subclass assigns it.
     */
    @Bindable
    protected UserInfoViewModel mUserInfoViewModel;
    /**
     * Views arrive in the field order declared above, which a subclass must follow.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomActionBar customActionBar, View loading, TextView loginSystem,
            ImageView loginType, RelativeLayout logoutState, TextView otherLogin,
            TextView systemLoginTitle, ImageView userImage, TextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customActionBar = customActionBar;
        this.loading = loading;
        this.loginSystem = loginSystem;
        this.loginType = loginType;
        this.logoutState = logoutState;
        this.otherLogin = otherLogin;
        this.systemLoginTitle = systemLoginTitle;
        this.userImage = userImage;
        this.userName = userName;
    }

    /**
     * Attaches the inflated layout to root when attachToRoot is true; otherwise root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, com.tencent.southpole.appstore.R.layout.activity_login, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the result is detached.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, com.tencent.southpole.appstore.R.layout.activity_login, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_login, using the default binding component.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from activity_login.
        return (ActivityLoginBinding)bind(component, view, com.tencent.southpole.appstore.R.layout.activity_login);
    }

    /**
     * Abstract, so each concrete subclass decides how the model is stored and applied.
     */
    public abstract void setUserInfoViewModel(@Nullable UserInfoViewModel userInfoViewModel);

    @Nullable
    public UserInfoViewModel getUserInfoViewModel() {
        return mUserInfoViewModel;
    }
}
