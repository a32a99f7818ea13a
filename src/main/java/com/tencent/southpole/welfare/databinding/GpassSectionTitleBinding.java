/*
 * Holds the bound section title of the gpass_section_title layout and creates bindings for it.
 * inflate builds a fresh tree from that layout, and bind wraps a tree that is already inflated.
 * The short overloads fill in DataBindingUtil.getDefaultComponent(). No view is exposed as a
 * field, so callers change the row only through setSectionTitle.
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
 * Binding for gpass_section_title: the title row of a home page section.
 */
public abstract class GpassSectionTitleBinding extends ViewDataBinding {
  /**
   * The last title given to the setter, possibly null; getSectionTitle returns it even before it
   * has reached the view.
   */
  @Bindable
  protected java.lang.String mSectionTitle;

  protected GpassSectionTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSectionTitle(@Nullable java.lang.String sectionTitle);

  @Nullable
  public java.lang.String getSectionTitle() {
    return mSectionTitle;
  }

  @NonNull
  public static GpassSectionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassSectionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GpassSectionTitleBinding>inflateInternal(inflater, R.layout.gpass_section_title, root, attachToRoot, component);
  }

  @NonNull
  public static GpassSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassSectionTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, no layout params are made from the root's layout attributes, so the
    // caller supplies them when adding the view.
    return ViewDataBinding.<GpassSectionTitleBinding>inflateInternal(inflater, R.layout.gpass_section_title, null, false, component);
  }

  public static GpassSectionTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GpassSectionTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from gpass_section_title, because the result is
    // cast to this type.
    return (GpassSectionTitleBinding)bind(component, view, R.layout.gpass_section_title);
  }
}
