/*
 * Base binding for the fragment_appdetail_tag_item layout, holding one view reference, the tag
 * text view, and no bindable variables. Its static inflate and bind factories go through the data
 * binding library with that layout id, and FragmentAppdetailTagItemBindingImpl provides the
 * concrete instance.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;

public abstract class FragmentAppdetailTagItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tag;

  protected FragmentAppdetailTagItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tag = tag;
  }

  @NonNull
  public static FragmentAppdetailTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, which is null unless one was set globally through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppdetailTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the inflated layout. attachToRoot true also adds the new view to
    // root; false uses root only for layout params.
    return ViewDataBinding.<FragmentAppdetailTagItemBinding>inflateInternal(inflater, R.layout.fragment_appdetail_tag_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppdetailTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppdetailTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and detached, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentAppdetailTagItemBinding>inflateInternal(inflater, R.layout.fragment_appdetail_tag_item, null, false, component);
  }

  public static FragmentAppdetailTagItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppdetailTagItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of fragment_appdetail_tag_item, or binding throws.
    return (FragmentAppdetailTagItemBinding)bind(component, view, R.layout.fragment_appdetail_tag_item);
  }
}
