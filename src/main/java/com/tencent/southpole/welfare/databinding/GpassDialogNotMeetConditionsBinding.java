/*
 * Declares the binding for a dialog built from an ActivateGPass value. Its views are a confirm
 * button, a title, a message text and a plain view, and the data is held in a bindable field that
 * the concrete subclass turns into text. Static inflate and bind factories hand the
 * gpass_dialog_not_meet_conditions layout id to the data binding runtime, which returns the
 * matching concrete binding. Callers then set the data, and the next rebind fills in the texts.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.R;

import jce.southpole.ActivateGPass;

public abstract class GpassDialogNotMeetConditionsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view3;

  /**
   * Last value given to setData. Null is stored as is and returned by getData.
   */
  @Bindable
  protected ActivateGPass mData;

  /**
   * View references come from the subclass after it scans the layout. The int counts the
   * observable local fields for ViewDataBinding.
   */
  protected GpassDialogNotMeetConditionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, TextView textView21, TextView title, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.textView21 = textView21;
    this.title = title;
    this.view3 = view3;
  }

  /**
   * The subclass stores the value and schedules a rebind, so the texts change only on the next
   * binding pass.
   */
  public abstract void setData(@Nullable ActivateGPass data);

  @Nullable
  public ActivateGPass getData() {
    return mData;
  }

  @NonNull
  public static GpassDialogNotMeetConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassDialogNotMeetConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GpassDialogNotMeetConditionsBinding>inflateInternal(inflater, R.layout.gpass_dialog_not_meet_conditions, root, attachToRoot, component);
  }

  @NonNull
  public static GpassDialogNotMeetConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GpassDialogNotMeetConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no parent layout params until
    // it is added.
    return ViewDataBinding.<GpassDialogNotMeetConditionsBinding>inflateInternal(inflater, R.layout.gpass_dialog_not_meet_conditions, null, false, component);
  }

  public static GpassDialogNotMeetConditionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GpassDialogNotMeetConditionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the runtime resolves this layout id to a subclass of this type.
    return (GpassDialogNotMeetConditionsBinding)bind(component, view, R.layout.gpass_dialog_not_meet_conditions);
  }
}
