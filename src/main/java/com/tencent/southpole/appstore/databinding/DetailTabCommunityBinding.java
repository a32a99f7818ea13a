/*
 * Declares the seven view references of the detail_tab_community layout, plus static factories
 * that inflate that layout or wrap an already inflated view. It exposes no bindable field or
 * setter. Factories without a component pass the default component to overloads that call the
 * ViewDataBinding helpers with this layout id, and the concrete subclass supplies the views to the
 * constructor.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;

public abstract class DetailTabCommunityBinding extends ViewDataBinding
{

    public final androidx.recyclerview.widget.RecyclerView communityList;
    public final com.airbnb.lottie.LottieAnimationView loading;
    public final com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout loadingLayout;
    public final androidx.core.widget.NestedScrollView loadingScroll;
    public final android.widget.TextView loadingText;
    public final com.tencent.southpole.widgets.refresh.SpRefreshHeader refreshHeader;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * Stores the views the subclass located, in this parameter order, so callers reach them as
     * fields without lookups. localFieldCount goes to the base class unchanged.
     */
    protected DetailTabCommunityBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView communityList, com.airbnb.lottie.LottieAnimationView loading, com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout loadingLayout, androidx.core.widget.NestedScrollView loadingScroll, android.widget.TextView loadingText, com.tencent.southpole.widgets.refresh.SpRefreshHeader refreshHeader, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout)
    {
        super(bindingComponent, root, localFieldCount);
        this.communityList = communityList;
        this.loading = loading;
        this.loadingLayout = loadingLayout;
        this.loadingScroll = loadingScroll;
        this.loadingText = loadingText;
        this.refreshHeader = refreshHeader;
        this.refreshLayout = refreshLayout;
    }

    /**
     * With attachToRoot false, root supplies only layout parameters, and the caller adds the
     * returned view itself.
     */
    public static com.tencent.southpole.appstore.databinding.DetailTabCommunityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.tencent.southpole.appstore.databinding.DetailTabCommunityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component)
    {
        // Inflates detail_tab_community by layout id and returns the binding created for it.
        return androidx.databinding.ViewDataBinding.<com.tencent.southpole.appstore.databinding.DetailTabCommunityBinding>inflateInternal(inflater, R.layout.detail_tab_community, root, attachToRoot, component);
    }
    public static com.tencent.southpole.appstore.databinding.DetailTabCommunityBinding inflate(android.view.LayoutInflater inflater)
    {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.tencent.southpole.appstore.databinding.DetailTabCommunityBinding inflate(android.view.LayoutInflater inflater, Object component)
    {
        // No parent, so the root view has no parent layout parameters until the caller attaches
        // it.
        return androidx.databinding.ViewDataBinding.<com.tencent.southpole.appstore.databinding.DetailTabCommunityBinding>inflateInternal(inflater, R.layout.detail_tab_community, null, false, component);
    }
    /**
     * For a view already inflated from detail_tab_community; nothing is inflated.
     */
    public static com.tencent.southpole.appstore.databinding.DetailTabCommunityBinding bind(View view)
    {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.tencent.southpole.appstore.databinding.DetailTabCommunityBinding bind(View view, Object component)
    {
        // Looks up or creates the binding for the view with this layout id and casts it to this
        // type.
        return (com.tencent.southpole.appstore.databinding.DetailTabCommunityBinding)bind(component, view, R.layout.detail_tab_community);
    }
}
