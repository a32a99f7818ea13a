/*
 * Declares the binding for the welfare home header row and exposes its views as final fields.
 * These include a RecyclerView banner, three included BtnWelfareHomeBinding buttons, a
 * LottieAnimationView, the disabled-state image and tips, and several text views, along with a
 * bindable WelfareHomeViewModel. Subclasses implement setViewModel. The static inflate and bind
 * methods create an instance for the list_item_welfare_home_header layout, or attach one to an
 * existing view, using DataBindingUtil's default component unless one is passed.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.southpole.welfare.R;
import com.tencent.southpole.welfare.viewmodel.WelfareHomeViewModel;

public abstract class ListItemWelfareHomeHeaderBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView banner;
    /**
     * Each button is a nested binding for an included layout, so its own views are reached through
     * it rather than through this class.
     */
    @NonNull
    public final BtnWelfareHomeBinding button1;
    @NonNull
    public final BtnWelfareHomeBinding button2;
    @NonNull
    public final BtnWelfareHomeBinding button3;
    @NonNull
    public final TextView buttonAllGame;
    @NonNull
    public final TextView enableWelfare;
    @NonNull
    public final ImageView imageWelfareDisable;
    @NonNull
    public final LottieAnimationView loadingAnim;
    @NonNull
    public final TextView textView31;
    @NonNull
    public final TextView textView32;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView tipsWelfareDisable;



    /**
     * The bound view model, returned by getViewModel and written only by a subclass's
     * setViewModel; it is null until set.
     */
    @Bindable
    protected WelfareHomeViewModel mViewModel;

    /**
     * The arguments must be given in this order and are stored as they are; _localFieldCount goes
     * to ViewDataBinding and gives the number of observable fields a subclass watches.
     */
    protected ListItemWelfareHomeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView banner, BtnWelfareHomeBinding button1, BtnWelfareHomeBinding button2, BtnWelfareHomeBinding button3, TextView buttonAllGame
        , TextView enableWelfare, ImageView imageWelfareDisable, LottieAnimationView loadingAnim, TextView textView31
        , TextView textView32, TextView textView5, TextView tipsWelfareDisable
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.buttonAllGame = buttonAllGame;
        this.enableWelfare = enableWelfare;
        this.imageWelfareDisable = imageWelfareDisable;
        this.loadingAnim = loadingAnim;
        this.textView31 = textView31;
        this.textView32 = textView32;
        this.textView5 = textView5;
        this.tipsWelfareDisable = tipsWelfareDisable;
    }
    /**
     * Implementations store the model in mViewModel and schedule a rebind so the header reflects
     * it.
     */
    public abstract void setViewModel(@Nullable WelfareHomeViewModel ViewModel);

    @Nullable
    public WelfareHomeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ListItemWelfareHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot set to true, the header is added to root
        // at once.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemWelfareHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated variant that takes an explicit component and passes it on to inflateInternal
        // with this layout id.
        return androidx.databinding.ViewDataBinding.<ListItemWelfareHomeHeaderBinding>inflateInternal(inflater, R.layout.list_item_welfare_home_header, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemWelfareHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the header view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemWelfareHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ListItemWelfareHomeHeaderBinding>inflateInternal(inflater, R.layout.list_item_welfare_home_header, null, false, component);
    }
    public static ListItemWelfareHomeHeaderBinding bind(@NonNull View view) {
        // Binds a header view that was already inflated from this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemWelfareHomeHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Deprecated variant with an explicit component; the result is cast to this header binding
        // type.
        return (ListItemWelfareHomeHeaderBinding)bind(component, view, R.layout.list_item_welfare_home_header);
    }
    

}
