/*
 * Declares the views and the GPassGameListViewModel variable of the activity_gpass_game_list
 * layout, plus static factories that inflate or bind it. Every factory ends in a ViewDataBinding
 * call for that layout and casts the result to this type. A concrete subclass supplies
 * setViewModel, and getViewModel returns mViewModel, which stays null until a subclass sets it.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tencent.southpole.welfare.R;
import com.tencent.southpole.welfare.viewmodel.GPassGameListViewModel;
import com.tencent.southpole.widgets.actionbar.CustomActionBar;

public abstract class ActivityGpassGameListBinding extends ViewDataBinding {

    /**
     * Three level buttons, each paired with a tab layout and a pager, are exposed as final fields
     * filled once by the constructor.
     */
    public final Button btnLevel1;
    public final Button btnLevel2;
    public final Button btnLevel3;
    public final CustomActionBar gpassActionBar;
    public final TabLayout tabLayout1;
    public final TabLayout tabLayout2;
    public final TabLayout tabLayout3;
    public final ViewPager viewPager1;
    public final ViewPager viewPager2;
    public final ViewPager viewPager3;
    @Bindable
    protected GPassGameListViewModel mViewModel;

    /**
     * localFieldCount sizes the base class's table of observed fields; the view arguments are
     * stored as given, so a null view stays null.
     */
    protected ActivityGpassGameListBinding(Object bindingComponent, View root, int localFieldCount,
                                        Button btnLevel1, Button btnLevel2, Button btnLevel3,
                                        CustomActionBar gpassActionBar, TabLayout tabLayout1, TabLayout tabLayout2,
                                        TabLayout tabLayout3, ViewPager viewPager1, ViewPager viewPager2, ViewPager viewPager3) {
        super(bindingComponent, root, localFieldCount);
        this.btnLevel1 = btnLevel1;
        this.btnLevel2 = btnLevel2;
        this.btnLevel3 = btnLevel3;
        this.gpassActionBar = gpassActionBar;
        this.tabLayout1 = tabLayout1;
        this.tabLayout2 = tabLayout2;
        this.tabLayout3 = tabLayout3;
        this.viewPager1 = viewPager1;
        this.viewPager2 = viewPager2;
        this.viewPager3 = viewPager3;
    }

    public abstract void setViewModel(@Nullable GPassGameListViewModel viewModel);

    @Nullable
    public GPassGameListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the app-wide default binding component.
     */
    public static ActivityGpassGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGpassGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityGpassGameListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_gpass_game_list, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the root's layout params are not built
     * from a parent.
     */
    public static ActivityGpassGameListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGpassGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityGpassGameListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_gpass_game_list, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static ActivityGpassGameListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityGpassGameListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGpassGameListBinding)bind(component, view, R.layout.activity_gpass_game_list);
    }
}
