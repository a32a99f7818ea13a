/*
 * Abstract binding holder for the gpass_home_games layout. It exposes three level buttons, a
 * description text, a gradient "more" view, three RecyclerViews inside a ConstraintLayout, the
 * included section-title binding and a bindable GPassHomeViewModel. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with that layout id, and subclasses
 * supply setViewModel to push the model into the views.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.common.ui.widget.textview.GradientTextView;
import com.tencent.southpole.welfare.R;
import com.tencent.southpole.welfare.viewmodel.GPassHomeViewModel;

public abstract class GpassHomeGamesBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLevel1;

  @NonNull
  public final Button btnLevel2;

  @NonNull
  public final Button btnLevel3;

  @NonNull
  public final TextView desc;

  @NonNull
  public final GradientTextView moreView;

  @NonNull
  public final RecyclerView recyclerViewV1;

  @NonNull
  public final RecyclerView recyclerViewV2;

  @NonNull
  public final RecyclerView recyclerViewV3;

  @NonNull
  public final ConstraintLayout recyclerViews;

  /**
   * This is a nested binding for an included layout, not a View; the implementing subclass drives
   * its rebinds.
   */
  @NonNull
  public final GpassSectionTitleBinding sectionTitle;

  @Bindable
  protected GPassHomeViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed slots to reserve; the subclass passes
   * a number that matches its onFieldChange cases.
   */
  protected GpassHomeGamesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLevel1, Button btnLevel2, Button btnLevel3, TextView desc, GradientTextView moreView,
      RecyclerView recyclerViewV1, RecyclerView recyclerViewV2, RecyclerView recyclerViewV3,
      ConstraintLayout recyclerViews, GpassSectionTitleBinding sectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLevel1 = btnLevel1;
    this.btnLevel2 = btnLevel2;
    this.btnLevel3 = btnLevel3;
    this.desc = desc;
    this.moreView = moreView;
    this.recyclerViewV1 = recyclerViewV1;
    this.recyclerViewV2 = recyclerViewV2;
    this.recyclerViewV3 = recyclerViewV3;
    this.recyclerViews = recyclerViews;
    this.sectionTitle = sectionTitle;
  }

  public abstract void setViewModel(@Nullable GPassHomeViewModel viewModel);

  @Nullable
  public GPassHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GpassHomeGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassHomeGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GpassHomeGamesBinding>inflateInternal(inflater, R.layout.gpass_home_games, root, attachToRoot, component);
  }

  @NonNull
  public static GpassHomeGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassHomeGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and gets no
    // layout params from a container.
    return ViewDataBinding.<GpassHomeGamesBinding>inflateInternal(inflater, R.layout.gpass_home_games, null, false, component);
  }

  public static GpassHomeGamesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GpassHomeGamesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a gpass_home_games layout, since the result is cast to this
    // type.
    return (GpassHomeGamesBinding)bind(component, view, R.layout.gpass_home_games);
  }
}
