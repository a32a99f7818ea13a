/*
 * Defines the typed binding for the activity_gpass_home layout. It exposes the background image,
 * the action bar, the scroll container and three included sections as child bindings, plus a
 * bindable GPassHomeViewModel. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads hand the layout
 * id to ViewDataBinding, which builds the concrete subclass. setViewModel is left to that
 * subclass, and it must store the model in mViewModel for getViewModel to return it.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.R;
import com.tencent.southpole.welfare.viewmodel.GPassHomeViewModel;
import com.tencent.southpole.widgets.actionbar.CustomActionBar;

public abstract class ActivityGpassHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appbarBackground;

  @NonNull
  public final CustomActionBar gpassActionBar;

  /**
   * The three included layouts appear as their own binding objects, not plain views, so their
   * bindings and views can be reached through these fields.
   */
  @NonNull
  public final GpassHomeFirstSectionBinding gpassHomeFirstSection;

  @NonNull
  public final GpassHomeGamesBinding gpassHomeGames;

  @NonNull
  public final GpassHomePrivilegeBinding gpassHomePrivilege;

  @NonNull
  public final NestedScrollView mainContent;

  /**
   * getViewModel returns this field, so it reads null until a subclass sets it.
   */
  @Bindable
  protected GPassHomeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observer slots the subclass will use for observable values.
   */
  protected ActivityGpassHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appbarBackground, CustomActionBar gpassActionBar,
      GpassHomeFirstSectionBinding gpassHomeFirstSection, GpassHomeGamesBinding gpassHomeGames,
      GpassHomePrivilegeBinding gpassHomePrivilege, NestedScrollView mainContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarBackground = appbarBackground;
    this.gpassActionBar = gpassActionBar;
    this.gpassHomeFirstSection = gpassHomeFirstSection;
    this.gpassHomeGames = gpassHomeGames;
    this.gpassHomePrivilege = gpassHomePrivilege;
    this.mainContent = mainContent;
  }

  public abstract void setViewModel(@Nullable GPassHomeViewModel viewModel);

  @Nullable
  public GPassHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGpassHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both overloads end in inflateInternal with the same layout id; this one only supplies the
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGpassHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new views are added to root.
    return ViewDataBinding.<ActivityGpassHomeBinding>inflateInternal(inflater, R.layout.activity_gpass_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGpassHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGpassHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached view tree.
    return ViewDataBinding.<ActivityGpassHomeBinding>inflateInternal(inflater, R.layout.activity_gpass_home, null, false, component);
  }

  @NonNull
  public static ActivityGpassHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGpassHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an inflated activity_gpass_home layout, since the result
    // is cast to this type.
    return (ActivityGpassHomeBinding)bind(component, view, R.layout.activity_gpass_home);
  }
}
