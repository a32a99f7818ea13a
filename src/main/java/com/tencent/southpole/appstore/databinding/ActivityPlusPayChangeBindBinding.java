/*
 * Declares the binding for the plus-pay change-bind layout. It holds one final reference to each
 * of that layout's views and a bindable PlusPayChangeBindViewModel. Instances come from the static
 * inflate and bind factories, and all of them resolve to R.layout.activity_plus_pay_change_bind. A
 * subclass supplies the view-model setter.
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

import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.viewmodel.PlusPayChangeBindViewModel;
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout;
import com.tencent.southpole.widgets.actionbar.CustomActionBar;

/**
 * Abstract so that a concrete subclass can supply setPlusPayChangeBindViewModel and the binding
 * logic.
 */
public abstract class ActivityPlusPayChangeBindBinding extends ViewDataBinding {

    @NonNull
    public final CustomActionBar customActionBar;
    @NonNull
    public final TextView empty;
    @NonNull
    public final TextView empty2;
    @NonNull
    public final TextView find;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final TextView install3;
    @NonNull
    public final TextView install4;
    @NonNull
    public final LoadingLayout loadingLayout;
    @NonNull
    public final ImageView loginType;
    @NonNull
    public final ImageView loginType2;
    @NonNull
    public final RelativeLayout logoutState;
    @NonNull
    public final RelativeLayout logoutState2;
    @NonNull
    public final RelativeLayout logoutState3;
    @NonNull
    public final TextView nickName;
    @NonNull
    public final TextView nickName2;
    @NonNull
    public final TextView note;
    @NonNull
    public final TextView note1;
    @NonNull
    public final TextView note2;
    @NonNull
    public final TextView titleWx;
    @NonNull
    public final TextView titleWx2;
    @NonNull
    public final TextView titleWxInfo;
    @NonNull
    public final TextView titleWxInfo2;
    @NonNull
    public final ImageView userImage;
    @NonNull
    public final ImageView userImage2;
    /**
     * Set only through the subclass's implementation of the abstract setter. It stays null until
     * that setter runs.
     */
    @Bindable
    protected PlusPayChangeBindViewModel mPlusPayChangeBindViewModel;

    /**
     * _localFieldCount sizes the parent's table of observed objects. Each view argument is stored
     * in the field of the same name.
     */
    protected ActivityPlusPayChangeBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomActionBar customActionBar, TextView empty, TextView empty2, TextView find, ImageView imageView2,
            TextView install3, TextView install4, LoadingLayout loadingLayout, ImageView loginType,
            ImageView loginType2, RelativeLayout logoutState, RelativeLayout logoutState2,
            RelativeLayout logoutState3, TextView nickName, TextView nickName2, TextView note, TextView note1,
            TextView note2, TextView titleWx, TextView titleWx2, TextView titleWxInfo, TextView titleWxInfo2,
            ImageView userImage, ImageView userImage2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customActionBar = customActionBar;
        this.empty = empty;
        this.empty2 = empty2;
        this.find = find;
        this.imageView2 = imageView2;
        this.install3 = install3;
        this.install4 = install4;
        this.loadingLayout = loadingLayout;
        this.loginType = loginType;
        this.loginType2 = loginType2;
        this.logoutState = logoutState;
        this.logoutState2 = logoutState2;
        this.logoutState3 = logoutState3;
        this.nickName = nickName;
        this.nickName2 = nickName2;
        this.note = note;
        this.note1 = note1;
        this.note2 = note2;
        this.titleWx = titleWx;
        this.titleWx2 = titleWx2;
        this.titleWxInfo = titleWxInfo;
        this.titleWxInfo2 = titleWxInfo2;
        this.userImage = userImage;
        this.userImage2 = userImage2;
    }

    /**
     * Implementations are expected to store the model in mPlusPayChangeBindViewModel, because the
     * getter below returns that field.
     */
    public abstract void setPlusPayChangeBindViewModel(PlusPayChangeBindViewModel mPlusPayChangeBindViewModel);

    /**
     * Returns null until a model has been set.
     */
    public PlusPayChangeBindViewModel getPlusPayChangeBindViewModel() {
        return mPlusPayChangeBindViewModel;
    }

    /**
     * Uses DataBindingUtil's default component, so callers do not have to pass one.
     */
    @NonNull
    public static ActivityPlusPayChangeBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPlusPayChangeBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root. Either way, root
        // supplies the layout parameters.
        return ViewDataBinding.<ActivityPlusPayChangeBindBinding>inflateInternal(inflater, R.layout.activity_plus_pay_change_bind, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPlusPayChangeBindBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout gets no parent layout parameters and is not
        // attached to anything.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPlusPayChangeBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityPlusPayChangeBindBinding>inflateInternal(inflater, R.layout.activity_plus_pay_change_bind, null, false, component);
    }

    /**
     * Wraps a view that was already inflated; the view must come from
     * activity_plus_pay_change_bind.
     */
    public static ActivityPlusPayChangeBindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPlusPayChangeBindBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id, so the lookup builds this binding type for the view, and the cast
        // then gives the result its declared type.
        return (ActivityPlusPayChangeBindBinding)bind(component, view, R.layout.activity_plus_pay_change_bind);
    }
}
