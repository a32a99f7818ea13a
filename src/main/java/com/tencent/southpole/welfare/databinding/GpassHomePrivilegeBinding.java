/*
 * Abstract binding holder for the gpass_home_privilege layout. It gives typed access to one
 * RecyclerView, the included section-title binding and a bindable GPassHomeViewModel. Its static
 * inflate and bind overloads all resolve against that layout id through
 * ViewDataBinding.inflateInternal or bind, and subclasses supply setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.welfare.R;
import com.tencent.southpole.welfare.viewmodel.GPassHomeViewModel;

public abstract class GpassHomePrivilegeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is a nested binding for an included layout rather than a View; the implementing subclass
   * drives its rebinds.
   */
  @NonNull
  public final GpassSectionTitleBinding sectionTitle;

  @Bindable
  protected GPassHomeViewModel mViewModel;

  /**
   * _localFieldCount reserves the observed slots that the implementing subclass uses in
   * onFieldChange.
   */
  protected GpassHomePrivilegeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, GpassSectionTitleBinding sectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.sectionTitle = sectionTitle;
  }

  public abstract void setViewModel(@Nullable GPassHomeViewModel viewModel);

  @Nullable
  public GPassHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GpassHomePrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassHomePrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GpassHomePrivilegeBinding>inflateInternal(inflater, R.layout.gpass_home_privilege, root, attachToRoot, component);
  }

  @NonNull
  public static GpassHomePrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassHomePrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<GpassHomePrivilegeBinding>inflateInternal(inflater, R.layout.gpass_home_privilege, null, false, component);
  }

  public static GpassHomePrivilegeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GpassHomePrivilegeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a gpass_home_privilege layout, since the result is cast to this
    // type.
    return (GpassHomePrivilegeBinding)bind(component, view, R.layout.gpass_home_privilege);
  }
}
