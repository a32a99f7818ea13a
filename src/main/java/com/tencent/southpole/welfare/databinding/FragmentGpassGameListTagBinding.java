/*
 * Exposes the scroll container, list and label of the fragment_gpass_game_list_tag layout as
 * fields and holds a tag name string for the layout's expressions. inflate and bind go through the
 * data binding runtime, which builds the concrete subclass; that subclass fills the fields and
 * implements setTagName. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.tencent.southpole.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.welfare.R;

public abstract class FragmentGpassGameListTagBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView mainContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * Null until setTagName is called; getTagName returns it as stored.
   */
  @Bindable
  protected String mTagName;

  /**
   * The views arrive already located by the runtime and are stored as given; _localFieldCount is
   * forwarded to ViewDataBinding.
   */
  protected FragmentGpassGameListTagBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView mainContent, RecyclerView recyclerView,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContent = mainContent;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  /**
   * Implementations store the name and schedule a rebind so the layout's expressions read the new
   * value.
   */
  public abstract void setTagName(@Nullable String tagName);

  @Nullable
  public String getTagName() {
    return mTagName;
  }

  @NonNull
  public static FragmentGpassGameListTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGpassGameListTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGpassGameListTagBinding>inflateInternal(inflater, R.layout.fragment_gpass_game_list_tag, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGpassGameListTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGpassGameListTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is left detached and its layout parameters are not
    // resolved against a container.
    return ViewDataBinding.<FragmentGpassGameListTagBinding>inflateInternal(inflater, R.layout.fragment_gpass_game_list_tag, null, false, component);
  }

  public static FragmentGpassGameListTagBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_gpass_game_list_tag elsewhere, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGpassGameListTagBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentGpassGameListTagBinding)bind(component, view, R.layout.fragment_gpass_game_list_tag);
  }
}
