/*
 * Keeps the holder and observes four LiveData values of the holder's ActivateProcessComp. It
 * pushes those values, plus the component's background and loading drawable, onto a TextView and
 * an ImageView. setHolder sets flag 4, and each LiveData change sets its own flag from 0 to 3.
 * executeBindings then reads the holder chain again, re-registers the four LiveData observers in
 * slots 0 to 3, and writes every view property whenever any of flags 0 to 5 is set. Clicks go
 * through a callback object that calls back into _internalCallbackOnClick with source id 1.
 */
package com.tencent.southpole.welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.BR;

/**
 * Binding for gpass_active_button: the button (binding_1) shows the holder's ActivateProcessComp
 * text, colour, background and enabled state, the image (binding_2) its loading animation while
 * showLoading is true, and a click calls holder.activateGPass().
 */
public class GpassActiveButtonBindingImpl extends GpassActiveButtonBinding implements com.tencent.southpole.welfare.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id, so mapBindings finds the three bound views by their layout tags
        // alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public GpassActiveButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GpassActiveButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one for each LiveData slot that executeBindings registers.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.tencent.southpole.welfare.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 5 is set, yet the 0x3f mask in executeBindings includes it. A full
                // invalidate therefore rewrites every property and also re-attaches the click
                // listener, which flag 5 alone controls.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A value that is not an ActivateProcessCompHolder throws
        // ClassCastException at the cast.
        if (BR.holder == variableId) {
            setHolder((com.tencent.southpole.welfare.viewmodel.ActivateProcessCompHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHolder(@Nullable com.tencent.southpole.welfare.viewmodel.ActivateProcessCompHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            // Flag 4 covers the holder itself. A new holder can bring a different component, so
            // all LiveData registrations are redone on the next rebind.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.holder);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so the cases must keep
        // the same order: 0 text, 1 text colour, 2 enabled, 3 show loading.
        switch (localFieldId) {
            case 0 :
                return onChangeHolderActivateProcessCompText((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeHolderActivateProcessCompTextColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeHolderActivateProcessCompButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeHolderActivateProcessCompShowLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHolderActivateProcessCompText(androidx.lifecycle.LiveData<java.lang.CharSequence> HolderActivateProcessCompText, int fieldId) {
        // LiveData changes arrive with BR._all. Returning true tells the base class to schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHolderActivateProcessCompTextColor(androidx.lifecycle.LiveData<java.lang.Integer> HolderActivateProcessCompTextColor, int fieldId) {
        // A text colour change sets flag 1, which executeBindings treats like any other flag in
        // the 0x3f mask.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHolderActivateProcessCompButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> HolderActivateProcessCompButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHolderActivateProcessCompShowLoading(androidx.lifecycle.LiveData<java.lang.Boolean> HolderActivateProcessCompShowLoading, int fieldId) {
        // Sets flag 3; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means changes that arrive during the
            // rebind set new flags for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tencent.southpole.welfare.viewmodel.ActivateProcessCompHolder holder = mHolder;
        com.tencent.southpole.welfare.viewmodel.ActivateProcessComp holderActivateProcessComp = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> holderActivateProcessCompText = null;
        androidx.lifecycle.LiveData<java.lang.Integer> holderActivateProcessCompTextColor = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> holderActivateProcessCompButtonEnabled = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> holderActivateProcessCompShowLoading = null;
        java.lang.CharSequence holderActivateProcessCompTextGetValue = null;
        java.lang.Integer holderActivateProcessCompTextColorGetValue = null;
        java.lang.Boolean holderActivateProcessCompButtonEnabledGetValue = null;
        // Starts false, so a missing component or LiveData leaves showLoading off.
        boolean holderActivateProcessCompShowLoadingGetValue = false;
        android.graphics.drawable.Drawable holderActivateProcessCompBackground = null;
        android.graphics.drawable.Drawable holderActivateProcessCompLoadAnim = null;

        // All six flags share one mask, so a change to any single value still reads the whole
        // chain. For example, with flags 0x2 (textColor alone), the text, colour, enabled state,
        // background, drawable and visibility are all rewritten.
        if ((dirtyFlags & 0x3fL) != 0) {

                if (holder != null) {
                    // read holder.activateProcessComp
                    holderActivateProcessComp = holder.getActivateProcessComp();
                }
                // With no holder or no component, every LiveData stays null. That clears the
                // registrations below and leaves the values at their defaults.
                if (holderActivateProcessComp != null) {
                    holderActivateProcessCompText = holderActivateProcessComp.getText();
                    holderActivateProcessCompTextColor = holderActivateProcessComp.getTextColor();
                    holderActivateProcessCompButtonEnabled = holderActivateProcessComp.getButtonEnabled();
                    holderActivateProcessCompShowLoading = holderActivateProcessComp.getShowLoading();
                    // The background and loading drawable come from plain getters and are not
                    // observed, so they refresh only when some flag triggers a rebind.
                    holderActivateProcessCompBackground = holderActivateProcessComp.getBackground();
                    holderActivateProcessCompLoadAnim = holderActivateProcessComp.getLoadAnim();
                }
                // Each slot is switched to the current LiveData, dropping any observer on the
                // previous one. These registrations deliver changes only once a lifecycle owner is
                // set on the binding.
                updateLiveDataRegistration(0, holderActivateProcessCompText);
                updateLiveDataRegistration(1, holderActivateProcessCompTextColor);
                updateLiveDataRegistration(2, holderActivateProcessCompButtonEnabled);
                updateLiveDataRegistration(3, holderActivateProcessCompShowLoading);

                if (holderActivateProcessCompText != null) {
                    holderActivateProcessCompTextGetValue = holderActivateProcessCompText.getValue();
                }
                if (holderActivateProcessCompTextColor != null) {
                    holderActivateProcessCompTextColorGetValue = holderActivateProcessCompTextColor.getValue();
                }
                if (holderActivateProcessCompButtonEnabled != null) {
                    holderActivateProcessCompButtonEnabledGetValue = holderActivateProcessCompButtonEnabled.getValue();
                }
                if (holderActivateProcessCompShowLoading != null) {
                    // safeUnbox turns a null value into false, so loading counts as off until the
                    // LiveData holds true.
                    holderActivateProcessCompShowLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(holderActivateProcessCompShowLoading.getValue());
                }
        }
        if ((dirtyFlags & 0x3fL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, holderActivateProcessCompTextGetValue);
            // no colour yet keeps the layout's colour
            if (holderActivateProcessCompTextColorGetValue != null) {
                this.mboundView1.setTextColor(holderActivateProcessCompTextColorGetValue);
            }
            // no value yet counts as enabled, the component's initial state
            this.mboundView1.setEnabled(!java.lang.Boolean.FALSE.equals(holderActivateProcessCompButtonEnabledGetValue));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, holderActivateProcessCompBackground);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, holderActivateProcessCompLoadAnim);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.mboundView2, holderActivateProcessCompShowLoadingGetValue);
        }
        // Flag 5 is set only by invalidateAll and the initial all-ones value. The listener is
        // therefore attached on the first rebind and after each full invalidate, not on holder
        // changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Called by the callback object with the id given at construction. The holder is read at
        // click time, so the latest setHolder value receives the click.
        switch(sourceId) {
            case 1: {
                com.tencent.southpole.welfare.viewmodel.ActivateProcessCompHolder holder = mHolder;
                // a click with no holder set is ignored
                if (holder != null) {
                    holder.activateGPass();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): holder.activateProcessComp.text
        flag 1 (0x2L): holder.activateProcessComp.textColor
        flag 2 (0x4L): holder.activateProcessComp.buttonEnabled
        flag 3 (0x8L): holder.activateProcessComp.showLoading
        flag 4 (0x10L): holder
        flag 5 (0x20L): null
    flag mapping end*/
}
