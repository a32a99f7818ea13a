/*
 * Declares the typed view fields and the view-model variable for the activity_plus_pay_bind
 * layout, leaving setPlusPayBindViewModel to a subclass that updates the views. The static inflate
 * and bind helpers all go through the data-binding library with this layout resource. Overloads
 * without a component pass the library's default component.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.viewmodel.PlusPayBindViewModel;
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout;
import com.tencent.southpole.widgets.actionbar.CustomActionBar;

public abstract class ActivityPlusPayBindBinding extends ViewDataBinding {

    @NonNull
    public final CustomActionBar customActionBar;

    @NonNull
    public final View loading;

    @NonNull
    public final LoadingLayout loadingLayout;

    @NonNull
    public final Button loginSystem;

    @NonNull
    public final ImageView loginType;

    @NonNull
    public final RelativeLayout logoutState;

    @NonNull
    public final TextView note;

    @NonNull
    public final TextView note1;

    @NonNull
    public final TextView note2;

    @NonNull
    public final TextView otherLogin;

    @NonNull
    public final TextView systemLoginTitle;

    @NonNull
    public final ImageView userImage;

    @NonNull
    public final TextView userName;

    /**
     * Read back by getPlusPayBindViewModel. In ActivityPlusPayBindBindingImpl, only the setter
     * writes it, and that setter also requests the rebind that refreshes the views.
     */
    @Bindable
    protected PlusPayBindViewModel mPlusPayBindViewModel;

    /**
     * Each view is stored once in a final field. The subclass passes them in this parameter order,
     * reading each from its own slot of the binding array.
     */
    protected ActivityPlusPayBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomActionBar customActionBar, View loading, LoadingLayout loadingLayout, Button loginSystem,
        ImageView loginType, RelativeLayout logoutState, TextView note, TextView note1,
        TextView note2, TextView otherLogin, TextView systemLoginTitle, ImageView userImage,
        TextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customActionBar = customActionBar;
        this.loading = loading;
        this.loadingLayout = loadingLayout;
        this.loginSystem = loginSystem;
        this.loginType = loginType;
        this.logoutState = logoutState;
        this.note = note;
        this.note1 = note1;
        this.note2 = note2;
        this.otherLogin = otherLogin;
        this.systemLoginTitle = systemLoginTitle;
        this.userImage = userImage;
        this.userName = userName;
    }

    /**
     * ActivityPlusPayBindBindingImpl implements this by storing the value, setting a dirty bit and
     * requesting a rebind.
     */
    public abstract void setPlusPayBindViewModel(@Nullable PlusPayBindViewModel plusPayBindViewModel);

    @Nullable
    public PlusPayBindViewModel getPlusPayBindViewModel() {
        return mPlusPayBindViewModel;
    }

    @NonNull
    public static ActivityPlusPayBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated layout is added to root; root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPlusPayBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPlusPayBindBinding>inflateInternal(inflater, R.layout.activity_plus_pay_bind, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPlusPayBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPlusPayBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy.
        return ViewDataBinding.<ActivityPlusPayBindBinding>inflateInternal(inflater, R.layout.activity_plus_pay_bind, null, false, component);
    }
    public static ActivityPlusPayBindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPlusPayBindBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from activity_plus_pay_bind, then casts the
        // library's result to this type.
        return (ActivityPlusPayBindBinding)bind(component, view, R.layout.activity_plus_pay_bind);
    }
}
