/*
 * Binds a ButtonInfo's name, description and background image into three views and forwards image
 * clicks to the WelfareHomeViewModel. setButton and setViewModel each record a dirty bit and
 * request a rebind. executeBindings refreshes the texts and image only when a button change or a
 * full refresh is pending, and it sets the click listener only on the full refresh. A click reads
 * the model and button current at that moment and passes them to route.
 */
package com.tencent.southpole.welfare.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.BR;

public class BtnWelfareHomeBindingImpl extends BtnWelfareHomeBinding implements com.tencent.southpole.welfare.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookups: all four views have binding expressions and are located by tag in slots 0
        // to 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View.OnClickListener mCallback65;

    /**
     * The bits are 0x1 for model set, 0x2 for button set and 0x4 for a full refresh; the initial
     * -1 holds until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public BtnWelfareHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BtnWelfareHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: ButtonInfo and the model are plain values. Changing a ButtonInfo's
        // fields after setButton leaves the views as they are until setButton or invalidateAll is
        // called again.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.btnDetail1.setTag(null);
        this.btnTitle1.setTag(null);
        this.imageView6.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new com.tencent.southpole.welfare.generated.callback.OnClickListener(this, 1);
        // Makes the first pass set the click listener and bind the button texts and image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.tencent.southpole.welfare.viewmodel.WelfareHomeViewModel) variable);
        }
        else if (BR.button == variableId) {
            setButton((jce.southpole.ButtonInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.tencent.southpole.welfare.viewmodel.WelfareHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is outside every mask in executeBindings, so a new model binds no view; the next
            // click picks it up.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setButton(@Nullable jce.southpole.ButtonInfo Button) {
        this.mButton = Button;
        synchronized(this) {
            // 0x2 passes the 0x6 mask, so both texts and the image are refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.button);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tencent.southpole.welfare.viewmodel.WelfareHomeViewModel viewModel = mViewModel;
        jce.southpole.ButtonInfo button = mButton;
        boolean buttonDescJavaLangObjectNull = false;
        java.lang.String buttonDesc = null;
        java.lang.String buttonBgUrl = null;
        boolean buttonNameJavaLangObjectNull = false;
        java.lang.String buttonName = null;
        Spanned buttonNameSpanned = null;
        Spanned buttonDescSpanned = null;

        // 0x6 is 0x2|0x4: a button change or a full refresh. Example: after only setViewModel
        // (0x1), 0x1 & 0x6 is 0 and nothing below runs.
        if ((dirtyFlags & 0x6L) != 0) {


            if (button != null) {
                // read button.desc
                buttonDesc = button.desc;
            }
            if (button != null) {
                // read button.bgUrl
                buttonBgUrl = button.bgUrl;
            }
            if (button != null) {
                // read button.name
                buttonName = button.name;
            }


            // True when desc is non-null; a null desc, or a null button, leads to "" below.
            buttonDescJavaLangObjectNull = (buttonDesc) != (null);


            buttonNameJavaLangObjectNull = (buttonName) != (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(buttonDescJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(buttonNameJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                if((dirtyFlags & 0x6L) != 0) {
                    // Html.fromHtml turns markup in the text into styled text. A missing value is
                    // replaced by "", so the view shows empty text instead of keeping its old
                    // text.
                    buttonDescSpanned = Html.fromHtml((buttonDescJavaLangObjectNull) ? (buttonDesc) : (""));
                }
                if((dirtyFlags & 0x6L) != 0) {
                    buttonNameSpanned = Html.fromHtml((buttonNameJavaLangObjectNull) ? (buttonName) : (""));
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set once per full refresh. The listener reads the current model at click time, so it
            // does not need resetting when the model changes.
            this.imageView6.setOnClickListener(mCallback65);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnDetail1, buttonDescSpanned);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnTitle1, buttonNameSpanned);
            // buttonBgUrl is null when button is null; null is passed for both drawable arguments
            // and false for both flags.
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.imageView6, buttonBgUrl, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable)null, false, false);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.tencent.southpole.welfare.viewmodel.WelfareHomeViewModel viewModel = mViewModel;
        // button
        jce.southpole.ButtonInfo button = mButton;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Skips the click when no model is set or the view is null. button is passed on even when
        // null, leaving that case to route.
        if (viewModelJavaLangObjectNull && callbackArg_0 != null) {





            viewModel.route(callbackArg_0.getContext(), button);
        }
    }
}
