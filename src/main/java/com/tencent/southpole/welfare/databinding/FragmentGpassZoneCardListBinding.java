/*
 * Exposes a content group and a recycler view of fragment_gpass_zone_card_list as final fields and
 * carries one bindable view model. The static inflate and bind overloads create or wrap the view
 * tree and return the concrete subclass, which supplies setViewModel. getViewModel returns
 * whatever was last stored there, or null before any call.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.R;

/**
 * Binding for fragment_gpass_zone_card_list: the content group whose first child is the privilege
 * list; the cards are added after it.
 */
public abstract class FragmentGpassZoneCardListBinding extends ViewDataBinding {
  @NonNull
  public final android.view.ViewGroup fragmentContent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewPrivilege;

  @Bindable
  protected com.tencent.southpole.welfare.viewmodel.GPassZoneCardListViewModel mViewModel;

  /**
   * The two views arrive already found by the subclass, in the order of its id table.
   */
  protected FragmentGpassZoneCardListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.ViewGroup fragmentContent
      , androidx.recyclerview.widget.RecyclerView recyclerViewPrivilege) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContent = fragmentContent;
    this.recyclerViewPrivilege = recyclerViewPrivilege;
  }

  public abstract void setViewModel(@Nullable com.tencent.southpole.welfare.viewmodel.GPassZoneCardListViewModel viewModel);

  @Nullable
  public com.tencent.southpole.welfare.viewmodel.GPassZoneCardListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGpassZoneCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component. attachToRoot decides whether the new tree is added
    // to root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGpassZoneCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGpassZoneCardListBinding>inflateInternal(inflater, R.layout.fragment_gpass_zone_card_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGpassZoneCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGpassZoneCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<FragmentGpassZoneCardListBinding>inflateInternal(inflater, R.layout.fragment_gpass_zone_card_list, null, false, component);
  }

  public static FragmentGpassZoneCardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGpassZoneCardListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must have been inflated from
    // fragment_gpass_zone_card_list.
    return (FragmentGpassZoneCardListBinding)bind(component, view, R.layout.fragment_gpass_zone_card_list);
  }
}
