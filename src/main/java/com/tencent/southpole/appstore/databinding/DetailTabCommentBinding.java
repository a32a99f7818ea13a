/*
 * Declares the view references and the single bindable view model for the detail_tab_comment
 * layout, plus static factories that inflate that layout or wrap an already inflated view. Each
 * factory without a component argument passes the default data binding component to the overload
 * that takes one. That overload calls the ViewDataBinding inflateInternal or bind helper with this
 * layout id, while the concrete subclass fills the fields and implements the setter.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;

public abstract class DetailTabCommentBinding extends ViewDataBinding
{

    /**
     * Bindable view model, stored by setAppDetailViewModel and read back by getAppDetailViewModel.
     */
    @Bindable
    protected com.tencent.southpole.appstore.viewmodel.AppDetailViewModel mAppDetailViewModel;
    public final android.widget.TextView lineBg;
    public final com.airbnb.lottie.LottieAnimationView loading;
    public final com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout loadingLayout;
    public final androidx.core.widget.NestedScrollView loadingScroll;
    public final android.widget.TextView loadingText;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final android.widget.RelativeLayout tab2CommentContainer;
    public final androidx.recyclerview.widget.RecyclerView tab2Rcview;
    public final android.widget.ImageView tab2RcviewBg;

    /**
     * Stores each view the subclass already located, in this parameter order, in a final field so
     * callers reach views without lookups. localFieldCount is passed through to the base class for
     * observable-field tracking.
     */
    protected DetailTabCommentBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView lineBg, com.airbnb.lottie.LottieAnimationView loading, com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout loadingLayout, androidx.core.widget.NestedScrollView loadingScroll, android.widget.TextView loadingText, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, android.widget.RelativeLayout tab2CommentContainer, androidx.recyclerview.widget.RecyclerView tab2Rcview, android.widget.ImageView tab2RcviewBg)
    {
        super(bindingComponent, root, localFieldCount);
        this.lineBg = lineBg;
        this.loading = loading;
        this.loadingLayout = loadingLayout;
        this.loadingScroll = loadingScroll;
        this.loadingText = loadingText;
        this.refreshLayout = refreshLayout;
        this.tab2CommentContainer = tab2CommentContainer;
        this.tab2Rcview = tab2Rcview;
        this.tab2RcviewBg = tab2RcviewBg;
    }

    public com.tencent.southpole.appstore.viewmodel.AppDetailViewModel getAppDetailViewModel()
    {
        return this.mAppDetailViewModel;
    }
    /**
     * Abstract, so the concrete binding decides what storing the view model triggers.
     */
    public abstract void setAppDetailViewModel(com.tencent.southpole.appstore.viewmodel.AppDetailViewModel AppDetailViewModel);

    /**
     * With attachToRoot false, the parent supplies only layout parameters, and the caller must add
     * the returned root view itself.
     */
    public static com.tencent.southpole.appstore.databinding.DetailTabCommentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.tencent.southpole.appstore.databinding.DetailTabCommentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component)
    {
        // Inflates detail_tab_comment by layout id and returns the binding created for it.
        return androidx.databinding.ViewDataBinding.<com.tencent.southpole.appstore.databinding.DetailTabCommentBinding>inflateInternal(inflater, R.layout.detail_tab_comment, root, attachToRoot, component);
    }
    public static com.tencent.southpole.appstore.databinding.DetailTabCommentBinding inflate(android.view.LayoutInflater inflater)
    {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.tencent.southpole.appstore.databinding.DetailTabCommentBinding inflate(android.view.LayoutInflater inflater, Object component)
    {
        // No parent and no attach, so the root view gets no parent layout parameters until the
        // caller adds it.
        return androidx.databinding.ViewDataBinding.<com.tencent.southpole.appstore.databinding.DetailTabCommentBinding>inflateInternal(inflater, R.layout.detail_tab_comment, null, false, component);
    }
    /**
     * Wraps a view already inflated from detail_tab_comment instead of inflating a new one.
     */
    public static com.tencent.southpole.appstore.databinding.DetailTabCommentBinding bind(View view)
    {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.tencent.southpole.appstore.databinding.DetailTabCommentBinding bind(View view, Object component)
    {
        // Looks up or creates the binding for the view with this layout id and casts it to this
        // type.
        return (com.tencent.southpole.appstore.databinding.DetailTabCommentBinding)bind(component, view, R.layout.detail_tab_comment);
    }
}
