/*
 * Exposes the views of the activity_welfare_search layout as public fields and holds the
 * WelfareSearchViewModel that the layout's expressions read. The static inflate methods inflate
 * that layout, and bind() wraps a view that is already inflated. Both go through the data binding
 * runtime, which returns the concrete subclass; that subclass fills these fields in its
 * constructor and implements setViewModel. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers normally use those.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout;
import com.tencent.southpole.welfare.R;
import com.tencent.southpole.welfare.viewmodel.WelfareSearchViewModel;

public abstract class ActivityWelfareSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView deleteHistoryButton;

  @NonNull
  public final FlexboxLayout historyLayout;

  @NonNull
  public final ConstraintLayout historyLayoutContainer;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final FlexboxLayout hotWordLayout;

  @NonNull
  public final TextView hotWordTitle;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final View view4;

  /**
   * Assigned by the subclass's setViewModel, which also marks the binding dirty and requests a
   * rebind; assigning the field directly marks nothing, so no view would update.
   */
  @Bindable
  protected WelfareSearchViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass watches; the subclass passes 2,
   * one for the keyword LiveData and one for the games LiveData. Each view argument comes from the
   * subclass's lookup array and is stored as given.
   */
  protected ActivityWelfareSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ConstraintLayout constraintLayout2, ImageView deleteButton,
      ImageView deleteHistoryButton, FlexboxLayout historyLayout,
      ConstraintLayout historyLayoutContainer, TextView historyTitle, FlexboxLayout hotWordLayout,
      TextView hotWordTitle, LoadingLayout loadingLayout, RecyclerView recyclerView,
      EditText searchBar, Button searchButton, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.constraintLayout2 = constraintLayout2;
    this.deleteButton = deleteButton;
    this.deleteHistoryButton = deleteHistoryButton;
    this.historyLayout = historyLayout;
    this.historyLayoutContainer = historyLayoutContainer;
    this.historyTitle = historyTitle;
    this.hotWordLayout = hotWordLayout;
    this.hotWordTitle = hotWordTitle;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.searchButton = searchButton;
    this.view4 = view4;
  }

  /**
   * Implementations store the model, set a dirty bit and request a rebind. The views then change
   * on the next scheduled binding pass, or at once if executePendingBindings is called.
   */
  public abstract void setViewModel(@Nullable WelfareSearchViewModel viewModel);

  @Nullable
  public WelfareSearchViewModel getViewModel() {
    // Returns null until setViewModel has been given a model.
    return mViewModel;
  }

  @NonNull
  public static ActivityWelfareSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters for the inflated view, and when attachToRoot is true the
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelfareSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWelfareSearchBinding>inflateInternal(inflater, R.layout.activity_welfare_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelfareSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflated root is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelfareSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWelfareSearchBinding>inflateInternal(inflater, R.layout.activity_welfare_search, null, false, component);
  }

  /**
   * For a view already inflated from activity_welfare_search; the layout id passed on tells the
   * runtime which binding to build for it.
   */
  public static ActivityWelfareSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelfareSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWelfareSearchBinding)bind(component, view, R.layout.activity_welfare_search);
  }
}
