/*
 * Binds a three-tab level selector layout to a GPassGameViewModel: a ConstraintLayout root holding
 * three buttons, three title views and three subtitle views. Each of 21 LiveData properties owns
 * one bit of mDirtyFlags, bit 21 marks a new view model and bit 22 marks a full refresh.
 * onFieldChange, setViewModel and invalidateAll only set bits and request a rebind.
 * executeBindings then takes and clears the bits, re-reads and re-observes just the dirty
 * properties, and pushes the values to the views. Clicks on the three buttons come back through
 * _internalCallbackOnClick, which asks the view model to select tab 0, 1 or 2.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

/**
 * Implementing the click Listener interface lets the three shared OnClickListener objects report
 * back here with their source id.
 */
public class GpassGameSectionLevelTabsBindingImpl extends GpassGameSectionLevelTabsBinding implements com.tencent.southpole.welfare.generated.callback.OnClickListener.Listener {

    /**
     * Left null, so mapBindings is told there are no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Left null, so mapBindings has no extra id table and collects only the views the layout marks
     * for binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static  {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Listener source ids are mCallback6 = 1 for btnLevel1, mCallback7 = 2 for btnLevel2 and
     * mCallback8 = 3 for btnLevel3. The declaration order differs from the id order, so go by the
     * ids set in the constructor.
     */
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings walks the root view and fills an array of 10 slots. The count must be one more
     * than the highest index the private constructor reads, which is 9.
     */
    public GpassGameSectionLevelTabsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The 21 passed to the superclass is the number of observed LiveData slots, 0 to 20. It must
     * match the cases in onFieldChange and the slots passed to updateLiveDataRegistration. Slot 0
     * of the array is the root, slots 1, 4 and 7 are the three buttons, and the TextView pairs at
     * 2/3, 5/6 and 8/9 belong to the same three tabs.
     */
    private GpassGameSectionLevelTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 21
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Each mapped view's tag is reset to null once the view has been collected.
        this.btnLevel1.setTag(null);
        this.btnLevel2.setTag(null);
        this.btnLevel3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subTitleLevel1.setTag(null);
        this.subTitleLevel2.setTag(null);
        this.subTitleLevel3.setTag(null);
        this.titleLevel1.setTag(null);
        this.titleLevel2.setTag(null);
        this.titleLevel3.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.tencent.southpole.welfare.generated.callback.OnClickListener(this, 1);
        // Source ids 1 to 3 here are the values _internalCallbackOnClick switches on. Changing one
        // means changing its case as well.
        mCallback8 = new com.tencent.southpole.welfare.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.tencent.southpole.welfare.generated.callback.OnClickListener(this, 2);
        // Runs last because it requests a rebind, and that rebind reads the views and listeners
        // assigned above. Its flag makes the first pass a full one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Any bits already pending are covered anyway, because every mask
        // in executeBindings includes 0x400000.
        synchronized(this) {
                mDirtyFlags = 0x400000L;
        }
        // Schedules executeBindings instead of binding at once, so several invalidations in a row
        // cost a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. There are no included layouts, so no child
            // bindings need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when mDirtyFlags is zero, which is what executeBindings leaves after it
        // takes the flags.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only variable this layout has. The cast throws ClassCastException if
        // the object is not a GPassGameViewModel.
        if (BR.viewModel == variableId) {
            setViewModel((com.tencent.southpole.welfare.viewmodel.GPassGameViewModel) variable);
        }
        else {
            // A false result tells the caller the id does not belong to this layout. Nothing is
            // stored and no rebind is requested.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tencent.southpole.welfare.viewmodel.GPassGameViewModel ViewModel) {
        // The field is written before the bit is set. A rebind triggered by the bit therefore
        // reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 21 (0x200000) is part of every property mask in executeBindings. A new or null
            // model therefore re-fetches all 21 LiveData objects and moves every observer off the
            // old model's objects.
            mDirtyFlags |= 0x200000L;
        }
        // Lets anything observing this binding's own viewModel property hear about the change.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, and each cast must
        // match the LiveData type registered there. Example: slot 9 is selectLevelTabIndex, which
        // sets 0x200 and leads to a pass that updates only the selected states.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLevelTab2Width((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelLevelTab1Width((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelLevelTab3Width((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelLevelTab3SubTitleVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelLevelTab2MarginStart((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelLevelTab2Title((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelLevelTab2SubTitleVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelLevelTab1MarginStart((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelLevelTab3SubTitle((androidx.lifecycle.MediatorLiveData<java.lang.CharSequence>) object, fieldId);
            case 9 :
                return onChangeViewModelSelectLevelTabIndex((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelLevelTab2SubTitle((androidx.lifecycle.MediatorLiveData<java.lang.CharSequence>) object, fieldId);
            case 11 :
                return onChangeViewModelLevelTab1Background((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 12 :
                return onChangeViewModelLevelTab2Background((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 13 :
                return onChangeViewModelLevelTab3Background((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 14 :
                return onChangeViewModelLevelTab1SubTitleVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelLevelTab3MarginStart((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelLevelTab1Title((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelLevelTabCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeViewModelLevelTab1SubTitle((androidx.lifecycle.MediatorLiveData<java.lang.CharSequence>) object, fieldId);
            case 19 :
                return onChangeViewModelLevelTab3Title((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelLevelTabSubtitleMaxWidth((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        // A slot outside 0 to 20 sets no bit and returns false, so no rebind follows.
        return false;
    }
    /**
     * Every handler below follows one pattern. A LiveData change arrives with fieldId BR._all and
     * sets bit 1 << slot. This one uses slot 0 and 0x1, and its value drives the width of
     * btnLevel2. Any other fieldId is ignored and returns false.
     */
    private boolean onChangeViewModelLevelTab2Width(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelLevelTab2Width, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: drives the width of btnLevel1.
     */
    private boolean onChangeViewModelLevelTab1Width(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelLevelTab1Width, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: drives the width of btnLevel3.
     */
    private boolean onChangeViewModelLevelTab3Width(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelLevelTab3Width, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: drives whether subTitleLevel3 is visible.
     */
    private boolean onChangeViewModelLevelTab3SubTitleVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLevelTab3SubTitleVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: drives the start margin of btnLevel2.
     */
    private boolean onChangeViewModelLevelTab2MarginStart(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelLevelTab2MarginStart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: drives the text of titleLevel2.
     */
    private boolean onChangeViewModelLevelTab2Title(androidx.lifecycle.LiveData<java.lang.String> ViewModelLevelTab2Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: drives whether subTitleLevel2 is visible.
     */
    private boolean onChangeViewModelLevelTab2SubTitleVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLevelTab2SubTitleVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: drives the start margin of btnLevel1.
     */
    private boolean onChangeViewModelLevelTab1MarginStart(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelLevelTab1MarginStart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100: drives the text of subTitleLevel3.
     */
    private boolean onChangeViewModelLevelTab3SubTitle(androidx.lifecycle.MediatorLiveData<java.lang.CharSequence> ViewModelLevelTab3SubTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200: drives the selected state of all nine tab views together.
     */
    private boolean onChangeViewModelSelectLevelTabIndex(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelSelectLevelTabIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400: drives the text of subTitleLevel2.
     */
    private boolean onChangeViewModelLevelTab2SubTitle(androidx.lifecycle.MediatorLiveData<java.lang.CharSequence> ViewModelLevelTab2SubTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800: drives the background of btnLevel1.
     */
    private boolean onChangeViewModelLevelTab1Background(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> ViewModelLevelTab1Background, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000: drives the background of btnLevel2.
     */
    private boolean onChangeViewModelLevelTab2Background(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> ViewModelLevelTab2Background, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000: drives the background of btnLevel3.
     */
    private boolean onChangeViewModelLevelTab3Background(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> ViewModelLevelTab3Background, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000: drives whether subTitleLevel1 is visible.
     */
    private boolean onChangeViewModelLevelTab1SubTitleVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLevelTab1SubTitleVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, bit 0x8000: drives the start margin of btnLevel3.
     */
    private boolean onChangeViewModelLevelTab3MarginStart(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelLevelTab3MarginStart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, bit 0x10000: drives the text of titleLevel1.
     */
    private boolean onChangeViewModelLevelTab1Title(androidx.lifecycle.LiveData<java.lang.String> ViewModelLevelTab1Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, bit 0x20000: drives whether the three buttons and three titles are visible.
     */
    private boolean onChangeViewModelLevelTabCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelLevelTabCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18, bit 0x40000: drives the text of subTitleLevel1.
     */
    private boolean onChangeViewModelLevelTab1SubTitle(androidx.lifecycle.MediatorLiveData<java.lang.CharSequence> ViewModelLevelTab1SubTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19, bit 0x80000: drives the text of titleLevel3.
     */
    private boolean onChangeViewModelLevelTab3Title(androidx.lifecycle.LiveData<java.lang.String> ViewModelLevelTab3Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20, bit 0x100000: drives the maximum width of all three subtitles.
     */
    private boolean onChangeViewModelLevelTabSubtitleMaxWidth(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelLevelTabSubtitleMaxWidth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step. A LiveData change that lands while
        // views are being updated sets a fresh bit and requests another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Locals start at null, 0 or false. A read section that is skipped leaves its defaults
            // untouched, but the view update that would use them is guarded by the same mask and
            // is skipped too.
            androidx.lifecycle.LiveData<java.lang.Integer> viewModelLevelTab2Width = null;
            int viewModelLevelTab2WidthGetValueInt = 0;
            androidx.lifecycle.LiveData<java.lang.Integer> viewModelLevelTab1Width = null;
            int viewModelLevelTab1WidthGetValueInt = 0;
            androidx.lifecycle.LiveData<java.lang.Integer> viewModelLevelTab3Width = null;
            int viewModelLevelTab3WidthGetValueInt = 0;
            boolean viewModelLevelTab3SubTitleVisibilityBoolean = false;
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLevelTab3SubTitleVisibility = null;
            int viewModelLevelTab2MarginStartInt = 0;
            androidx.lifecycle.LiveData<java.lang.Integer> viewModelLevelTab2MarginStart = null;
            java.lang.String viewModelLevelTab2TitleGetValue = null;
            androidx.lifecycle.LiveData<java.lang.String> viewModelLevelTab2Title = null;
            boolean viewModelLevelTab2SubTitleVisibilityBoolean = false;
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLevelTab2SubTitleVisibility = null;
            int viewModelLevelTab1MarginStartInt = 0;
            androidx.lifecycle.LiveData<java.lang.Integer> viewModelLevelTab1MarginStart = null;
            java.lang.CharSequence viewModelLevelTab3SubTitleGetValue = null;
            androidx.lifecycle.MediatorLiveData<java.lang.CharSequence> viewModelLevelTab3SubTitle = null;
            androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewModelSelectLevelTabIndex = null;
            androidx.lifecycle.MediatorLiveData<java.lang.CharSequence> viewModelLevelTab2SubTitle = null;
            android.graphics.drawable.Drawable viewModelLevelTab1BackgroundGetValue = null;
            androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelLevelTab1Background = null;
            android.graphics.drawable.Drawable viewModelLevelTab2BackgroundGetValue = null;
            androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelLevelTab2Background = null;
            android.graphics.drawable.Drawable viewModelLevelTab3BackgroundGetValue = null;
            androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelLevelTab3Background = null;
            boolean viewModelLevelTab1SubTitleVisibilityBoolean = false;
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLevelTab1SubTitleVisibility = null;
            int viewModelLevelTab3MarginStartInt = 0;
            androidx.lifecycle.LiveData<java.lang.Integer> viewModelLevelTab3MarginStart = null;
            java.lang.String viewModelLevelTab1TitleGetValue = null;
            androidx.lifecycle.LiveData<java.lang.String> viewModelLevelTab1Title = null;
            boolean viewModelLevelTabCountBoolean = false;
            boolean viewModelLevelTabCountBoolean1 = false;
            boolean viewModelLevelTabCountBoolean2 = false;
            int viewModelLevelTabCountInt = 0;
            androidx.lifecycle.LiveData<java.lang.Integer> viewModelLevelTabCount = null;
            int viewModelSelectLevelTabIndexBoolean0 = 0;
            java.lang.CharSequence viewModelLevelTab1SubTitleGetValue = null;
            androidx.lifecycle.MediatorLiveData<java.lang.CharSequence> viewModelLevelTab1SubTitle = null;
            java.lang.String viewModelLevelTab3TitleGetValue = null;
            androidx.lifecycle.LiveData<java.lang.String> viewModelLevelTab3Title = null;
            // The model is read once. A setViewModel call that lands during the pass cannot mix
            // two models' values, and its own bit brings the newer model in on the next pass.
            com.tencent.southpole.welfare.viewmodel.GPassGameViewModel viewModel = mViewModel;
            boolean viewModelSelectLevelTabIndexBoolean = false;
            boolean viewModelSelectLevelTabIndexBoolean1 = false;
            boolean viewModelSelectLevelTabIndexBoolean2 = false;
            java.lang.CharSequence viewModelLevelTab2SubTitleGetValue = null;
            int viewModelLevelTabSubtitleMaxWidthInt = 0;
            androidx.lifecycle.LiveData<java.lang.Integer> viewModelLevelTabSubtitleMaxWidth = null;
            int drawableGpassTabButtonTextColor = 0;
            int drawableGpassGameLevelSubtitleTextColor = 0;
            int drawableGpassGameLevelTitleTextColor = 0;

            // 0x7fffff covers bits 0 to 22, so any pending bit at all enters the read section.
            if ((dirtyFlags & 0x7fffffL) != 0) {
                    // Each read mask is one property bit plus 0x200000 and 0x400000. Example:
                    // 0x600001 is hit by a tab-2 width change, a new view model, or a full
                    // refresh.
                    if ((dirtyFlags & 0x600001L) != 0) {

                                // With a null model the LiveData stays null. The registration
                                // below then drops any earlier observer for this slot, and
                                // safeUnbox turns the missing value into 0.
                                if (viewModel != null) {
                                    // read viewModel.levelTab2Width
                                    viewModelLevelTab2Width = viewModel.getLevelTab2Width();
                                }
                        // The slot number here must equal this property's case in onFieldChange.
                        // Otherwise its changes would set the wrong bit or be cast to the wrong
                        // type.
                        updateLiveDataRegistration(0, viewModelLevelTab2Width);


                                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.levelTab2Width.getValue())
                                viewModelLevelTab2WidthGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLevelTab2Width != null ? viewModelLevelTab2Width.getValue() : null);
                    }
                    // Same read and re-observe steps for the tab-1 width in slot 1. A null model
                    // or value gives width 0.
                    if ((dirtyFlags & 0x600002L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.levelTab1Width
                                    viewModelLevelTab1Width = viewModel.getLevelTab1Width();
                                }
                        updateLiveDataRegistration(1, viewModelLevelTab1Width);


                                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.levelTab1Width.getValue())
                                viewModelLevelTab1WidthGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLevelTab1Width != null ? viewModelLevelTab1Width.getValue() : null);
                    }
                    // Tab-3 width in slot 2. Unset values become 0 through safeUnbox.
                    if ((dirtyFlags & 0x600004L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.levelTab3Width
                                    viewModelLevelTab3Width = viewModel.getLevelTab3Width();
                                }
                        updateLiveDataRegistration(2, viewModelLevelTab3Width);


                                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.levelTab3Width.getValue())
                                viewModelLevelTab3WidthGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLevelTab3Width != null ? viewModelLevelTab3Width.getValue() : null);
                    }
                    // Tab-3 subtitle visibility in slot 3. A null Boolean unboxes to false, which
                    // hides subTitleLevel3.
                    if ((dirtyFlags & 0x600008L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.levelTab3SubTitleVisibility
                                    viewModelLevelTab3SubTitleVisibility = viewModel.getLevelTab3SubTitleVisibility();
                                }
                        updateLiveDataRegistration(3, viewModelLevelTab3SubTitleVisibility);


                                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.levelTab3SubTitleVisibility.getValue())
                                viewModelLevelTab3SubTitleVisibilityBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLevelTab3SubTitleVisibility != null ? viewModelLevelTab3SubTitleVisibility.getValue() : null);
                    }
                    // Tab-2 start margin in slot 4. A missing value becomes margin 0.
                    if ((dirtyFlags & 0x600010L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.levelTab2MarginStart
                                    viewModelLevelTab2MarginStart = viewModel.getLevelTab2MarginStart();
                                }
                        updateLiveDataRegistration(4, viewModelLevelTab2MarginStart);


                                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.levelTab2MarginStart.getValue())
                                viewModelLevelTab2MarginStartInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLevelTab2MarginStart != null ? viewModelLevelTab2MarginStart.getValue() : null);
                    }
                    // Tab-2 title in slot 5. Reference values such as strings are not unboxed, so
                    // they stay null when the LiveData or its value is missing.
                    if ((dirtyFlags & 0x600020L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.levelTab2Title
                                    viewModelLevelTab2Title = viewModel.getLevelTab2Title();
                                }
                        updateLiveDataRegistration(5, viewModelLevelTab2Title);


                                // Guards getValue against a null LiveData, which is what a null
                                // view model produces.
                                if (viewModelLevelTab2Title != null) {
                                    // read viewModel.levelTab2Title.getValue()
                                    viewModelLevelTab2TitleGetValue = viewModelLevelTab2Title.getValue();
                                }
                    }
                    // Tab-2 subtitle visibility in slot 6. A missing value is false.
                    if ((dirtyFlags & 0x600040L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.levelTab2SubTitleVisibility
                                    viewModelLevelTab2SubTitleVisibility = viewModel.getLevelTab2SubTitleVisibility();
                                }
                        updateLiveDataRegistration(6, viewModelLevelTab2SubTitleVisibility);


                                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.levelTab2SubTitleVisibility.getValue())
                                viewModelLevelTab2SubTitleVisibilityBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLevelTab2SubTitleVisibility != null ? viewModelLevelTab2SubTitleVisibility.getValue() : null);
                    }
                    // Tab-1 start margin in slot 7. A missing value becomes 0.
                    if ((dirtyFlags & 0x600080L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.levelTab1MarginStart
                                    viewModelLevelTab1MarginStart = viewModel.getLevelTab1MarginStart();
                                }
                        updateLiveDataRegistration(7, viewModelLevelTab1MarginStart);


                                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.levelTab1MarginStart.getValue())
                                viewModelLevelTab1MarginStartInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLevelTab1MarginStart != null ? viewModelLevelTab1MarginStart.getValue() : null);
                    }
                    // Tab-3 subtitle text in slot 8, held as a MediatorLiveData of CharSequence.
                    if ((dirtyFlags & 0x600100L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.levelTab3SubTitle
                                    viewModelLevelTab3SubTitle = viewModel.getLevelTab3SubTitle();
                                }
                        updateLiveDataRegistration(8, viewModelLevelTab3SubTitle);


                                // The text stays null when there is no LiveData to read.
                                if (viewModelLevelTab3SubTitle != null) {
                                    // read viewModel.levelTab3SubTitle.getValue()
                                    viewModelLevelTab3SubTitleGetValue = viewModelLevelTab3SubTitle.getValue();
                                }
                    }
                    // The selected index in slot 9 is unboxed once and compared with 0, 1 and 2.
                    // Boolean1 is tab 1, Boolean2 is tab 2 and the plain Boolean is tab 3.
                    // Example: index 1 selects only btnLevel2, titleLevel2 and subTitleLevel2. A
                    // null value unboxes to 0 and selects tab 1. An index such as 3 or -1 selects
                    // no tab.
                    if ((dirtyFlags & 0x600200L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.selectLevelTabIndex
                                    viewModelSelectLevelTabIndex = viewModel.getSelectLevelTabIndex();
                                }
                        updateLiveDataRegistration(9, viewModelSelectLevelTabIndex);


                                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectLevelTabIndex.getValue())
                                viewModelSelectLevelTabIndexBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectLevelTabIndex != null ? viewModelSelectLevelTabIndex.getValue() : null);


                                // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectLevelTabIndex.getValue())) == (2)
                                viewModelSelectLevelTabIndexBoolean = viewModelSelectLevelTabIndexBoolean0 == (2);
                                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectLevelTabIndex.getValue()) == 0
                                viewModelSelectLevelTabIndexBoolean1 = viewModelSelectLevelTabIndexBoolean0 == 0;
                                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectLevelTabIndex.getValue()) == 1
                                viewModelSelectLevelTabIndexBoolean2 = viewModelSelectLevelTabIndexBoolean0 == 1;
                    }
                    // Tab-2 subtitle text in slot 10. It stays null when unavailable.
                    if ((dirtyFlags & 0x600400L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.levelTab2SubTitle
                                    viewModelLevelTab2SubTitle = viewModel.getLevelTab2SubTitle();
                                }
                        updateLiveDataRegistration(10, viewModelLevelTab2SubTitle);


                                if (viewModelLevelTab2SubTitle != null) {
                                    // read viewModel.levelTab2SubTitle.getValue()
                                    viewModelLevelTab2SubTitleGetValue = viewModelLevelTab2SubTitle.getValue();
                                }
                    }
                    // Tab-1 background drawable in slot 11. A missing value leaves the drawable
                    // null.
                    if ((dirtyFlags & 0x600800L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.levelTab1Background
                                    viewModelLevelTab1Background = viewModel.getLevelTab1Background();
                                }
                        updateLiveDataRegistration(11, viewModelLevelTab1Background);


                                if (viewModelLevelTab1Background != null) {
                                    // read viewModel.levelTab1Background.getValue()
                                    viewModelLevelTab1BackgroundGetValue = viewModelLevelTab1Background.getValue();
                                }
                    }
                    // Tab-2 background drawable in slot 12.
                    if ((dirtyFlags & 0x601000L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.levelTab2Background
                                    viewModelLevelTab2Background = viewModel.getLevelTab2Background();
                                }
                        updateLiveDataRegistration(12, viewModelLevelTab2Background);


                                if (viewModelLevelTab2Background != null) {
                                    // read viewModel.levelTab2Background.getValue()
                                    viewModelLevelTab2BackgroundGetValue = viewModelLevelTab2Background.getValue();
                                }
                    }
                    // Tab-3 background drawable in slot 13.
                    if ((dirtyFlags & 0x602000L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.levelTab3Background
                                    viewModelLevelTab3Background = viewModel.getLevelTab3Background();
                                }
                        updateLiveDataRegistration(13, viewModelLevelTab3Background);


                                if (viewModelLevelTab3Background != null) {
                                    // read viewModel.levelTab3Background.getValue()
                                    viewModelLevelTab3BackgroundGetValue = viewModelLevelTab3Background.getValue();
                                }
                    }
                    // Tab-1 subtitle visibility in slot 14. A missing value is false.
                    if ((dirtyFlags & 0x604000L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.levelTab1SubTitleVisibility
                                    viewModelLevelTab1SubTitleVisibility = viewModel.getLevelTab1SubTitleVisibility();
                                }
                        updateLiveDataRegistration(14, viewModelLevelTab1SubTitleVisibility);


                                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.levelTab1SubTitleVisibility.getValue())
                                viewModelLevelTab1SubTitleVisibilityBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLevelTab1SubTitleVisibility != null ? viewModelLevelTab1SubTitleVisibility.getValue() : null);
                    }
                    // Tab-3 start margin in slot 15. A missing value becomes 0.
                    if ((dirtyFlags & 0x608000L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.levelTab3MarginStart
                                    viewModelLevelTab3MarginStart = viewModel.getLevelTab3MarginStart();
                                }
                        updateLiveDataRegistration(15, viewModelLevelTab3MarginStart);


                                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.levelTab3MarginStart.getValue())
                                viewModelLevelTab3MarginStartInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLevelTab3MarginStart != null ? viewModelLevelTab3MarginStart.getValue() : null);
                    }
                    // Tab-1 title in slot 16. It stays null when unavailable.
                    if ((dirtyFlags & 0x610000L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.levelTab1Title
                                    viewModelLevelTab1Title = viewModel.getLevelTab1Title();
                                }
                        updateLiveDataRegistration(16, viewModelLevelTab1Title);


                                if (viewModelLevelTab1Title != null) {
                                    // read viewModel.levelTab1Title.getValue()
                                    viewModelLevelTab1TitleGetValue = viewModelLevelTab1Title.getValue();
                                }
                    }
                    // The tab count in slot 17 is turned into three thresholds. Tab n is shown
                    // when count >= n. Example: count 2 shows tabs 1 and 2 and hides tab 3. Count
                    // 0, a negative count or a missing value hides all three. Any count above 3
                    // behaves like 3.
                    if ((dirtyFlags & 0x620000L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.levelTabCount
                                    viewModelLevelTabCount = viewModel.getLevelTabCount();
                                }
                        updateLiveDataRegistration(17, viewModelLevelTabCount);


                                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.levelTabCount.getValue())
                                viewModelLevelTabCountInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLevelTabCount != null ? viewModelLevelTabCount.getValue() : null);


                                // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.levelTabCount.getValue())) >= (1)
                                viewModelLevelTabCountBoolean = viewModelLevelTabCountInt >= (1);
                                // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.levelTabCount.getValue())) >= (2)
                                viewModelLevelTabCountBoolean1 = viewModelLevelTabCountInt >= (2);
                                // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.levelTabCount.getValue())) >= (3)
                                viewModelLevelTabCountBoolean2 = viewModelLevelTabCountInt >= (3);
                    }
                    // Tab-1 subtitle text in slot 18. It stays null when unavailable.
                    if ((dirtyFlags & 0x640000L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.levelTab1SubTitle
                                    viewModelLevelTab1SubTitle = viewModel.getLevelTab1SubTitle();
                                }
                        updateLiveDataRegistration(18, viewModelLevelTab1SubTitle);


                                if (viewModelLevelTab1SubTitle != null) {
                                    // read viewModel.levelTab1SubTitle.getValue()
                                    viewModelLevelTab1SubTitleGetValue = viewModelLevelTab1SubTitle.getValue();
                                }
                    }
                    // Tab-3 title in slot 19. It stays null when unavailable.
                    if ((dirtyFlags & 0x680000L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.levelTab3Title
                                    viewModelLevelTab3Title = viewModel.getLevelTab3Title();
                                }
                        updateLiveDataRegistration(19, viewModelLevelTab3Title);


                                if (viewModelLevelTab3Title != null) {
                                    // read viewModel.levelTab3Title.getValue()
                                    viewModelLevelTab3TitleGetValue = viewModelLevelTab3Title.getValue();
                                }
                    }
                    // The shared subtitle maximum width in slot 20. A missing value becomes 0.
                    if ((dirtyFlags & 0x700000L) != 0) {

                                if (viewModel != null) {
                                    // read viewModel.levelTabSubtitleMaxWidth
                                    viewModelLevelTabSubtitleMaxWidth = viewModel.getLevelTabSubtitleMaxWidth();
                                }
                        updateLiveDataRegistration(20, viewModelLevelTabSubtitleMaxWidth);


                                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.levelTabSubtitleMaxWidth.getValue())
                                viewModelLevelTabSubtitleMaxWidthInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLevelTabSubtitleMaxWidth != null ? viewModelLevelTabSubtitleMaxWidth.getValue() : null);
                    }
            }
            // These resource ids never change, so they are loaded only on a full refresh. On a
            // refresh they are applied in the block guarded by the same 0x400000 bit.
            if ((dirtyFlags & 0x400000L) != 0) {
                drawableGpassTabButtonTextColor = R.drawable.gpass_tab_button_text_color;
                drawableGpassGameLevelSubtitleTextColor = R.drawable.gpass_game_level_subtitle_text_color;
                drawableGpassGameLevelTitleTextColor = R.drawable.gpass_game_level_title_text_color;
            }
        // batch finished
        if ((dirtyFlags & 0x600080L) != 0) {

            // Applies the tab-1 start margin read under the same 0x600080 mask.
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.setLayoutMarginStart(this.btnLevel1, viewModelLevelTab1MarginStartInt);
        }
        if ((dirtyFlags & 0x600800L) != 0) {

            // Puts the tab-1 drawable on btnLevel1, which may be null when the model or value is
            // missing.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnLevel1, viewModelLevelTab1BackgroundGetValue);
        }
        // Listeners and text colours are fixed objects, so they are bound only on a full refresh.
        // Calls from a setViewModel or LiveData change do not re-attach them.
        if ((dirtyFlags & 0x400000L) != 0) {

            // Each button gets the listener whose source id matches its tab: btnLevel1 gets 1,
            // btnLevel2 gets 2 and btnLevel3 gets 3.
            this.btnLevel1.setOnClickListener(mCallback6);
            this.btnLevel2.setOnClickListener(mCallback7);
            // Passes the tab-button text colour resource id to the shared adapter for btnLevel2.
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.setTextViewStateColor(this.btnLevel2, drawableGpassTabButtonTextColor);
            this.btnLevel3.setOnClickListener(mCallback8);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.setTextViewStateColor(this.subTitleLevel1, drawableGpassGameLevelSubtitleTextColor);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.setTextViewStateColor(this.subTitleLevel2, drawableGpassGameLevelSubtitleTextColor);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.setTextViewStateColor(this.subTitleLevel3, drawableGpassGameLevelSubtitleTextColor);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.setTextViewStateColor(this.titleLevel1, drawableGpassGameLevelTitleTextColor);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.setTextViewStateColor(this.titleLevel2, drawableGpassGameLevelTitleTextColor);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.setTextViewStateColor(this.titleLevel3, drawableGpassGameLevelTitleTextColor);
        }
        // Count-based visibility covers only buttons and titles. Each subtitle's visibility comes
        // from its own per-tab flag further down.
        if ((dirtyFlags & 0x620000L) != 0) {

            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.btnLevel1, viewModelLevelTabCountBoolean);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.btnLevel2, viewModelLevelTabCountBoolean1);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.btnLevel3, viewModelLevelTabCountBoolean2);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.titleLevel1, viewModelLevelTabCountBoolean);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.titleLevel2, viewModelLevelTabCountBoolean1);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.titleLevel3, viewModelLevelTabCountBoolean2);
        }
        // btnLevel1's width comes from slot 1. The widths are not in tab order across the slots:
        // tab 2 uses slot 0 and tab 3 uses slot 2.
        if ((dirtyFlags & 0x600002L) != 0) {

            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.setLayoutWidth(this.btnLevel1, viewModelLevelTab1WidthGetValueInt);
        }
        // A single selected-index change updates all nine views, so a tab's button, title and
        // subtitle always share one selected state.
        if ((dirtyFlags & 0x600200L) != 0) {

            // Boolean1 (index == 0) selects tab 1, Boolean2 (index == 1) selects tab 2, and
            // Boolean (index == 2) selects tab 3, in the rows that follow.
            this.btnLevel1.setSelected(viewModelSelectLevelTabIndexBoolean1);
            this.btnLevel2.setSelected(viewModelSelectLevelTabIndexBoolean2);
            this.btnLevel3.setSelected(viewModelSelectLevelTabIndexBoolean);
            this.subTitleLevel1.setSelected(viewModelSelectLevelTabIndexBoolean1);
            this.subTitleLevel2.setSelected(viewModelSelectLevelTabIndexBoolean2);
            this.subTitleLevel3.setSelected(viewModelSelectLevelTabIndexBoolean);
            this.titleLevel1.setSelected(viewModelSelectLevelTabIndexBoolean1);
            this.titleLevel2.setSelected(viewModelSelectLevelTabIndexBoolean2);
            this.titleLevel3.setSelected(viewModelSelectLevelTabIndexBoolean);
        }
        // Tab-2 start margin from slot 4, 0 when unset.
        if ((dirtyFlags & 0x600010L) != 0) {

            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.setLayoutMarginStart(this.btnLevel2, viewModelLevelTab2MarginStartInt);
        }
        // Tab-2 background from slot 12, possibly null.
        if ((dirtyFlags & 0x601000L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnLevel2, viewModelLevelTab2BackgroundGetValue);
        }
        // Tab-2 width from slot 0, 0 when unset.
        if ((dirtyFlags & 0x600001L) != 0) {

            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.setLayoutWidth(this.btnLevel2, viewModelLevelTab2WidthGetValueInt);
        }
        // Tab-3 start margin from slot 15, 0 when unset.
        if ((dirtyFlags & 0x608000L) != 0) {

            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.setLayoutMarginStart(this.btnLevel3, viewModelLevelTab3MarginStartInt);
        }
        // Tab-3 background from slot 13, possibly null.
        if ((dirtyFlags & 0x602000L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnLevel3, viewModelLevelTab3BackgroundGetValue);
        }
        // Tab-3 width from slot 2, 0 when unset.
        if ((dirtyFlags & 0x600004L) != 0) {

            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.setLayoutWidth(this.btnLevel3, viewModelLevelTab3WidthGetValueInt);
        }
        // Tab-1 subtitle text from slot 18.
        if ((dirtyFlags & 0x640000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleLevel1, viewModelLevelTab1SubTitleGetValue);
        }
        // Tab-1 subtitle visibility from slot 14. It stays independent of the tab count.
        if ((dirtyFlags & 0x604000L) != 0) {

            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.subTitleLevel1, viewModelLevelTab1SubTitleVisibilityBoolean);
        }
        // One value from slot 20 caps all three subtitles. A missing value passes 0 to the
        // adapter.
        if ((dirtyFlags & 0x700000L) != 0) {

            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.setLayoutMaxWidth(this.subTitleLevel1, viewModelLevelTabSubtitleMaxWidthInt);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.setLayoutMaxWidth(this.subTitleLevel2, viewModelLevelTabSubtitleMaxWidthInt);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.setLayoutMaxWidth(this.subTitleLevel3, viewModelLevelTabSubtitleMaxWidthInt);
        }
        // Tab-2 subtitle text from slot 10.
        if ((dirtyFlags & 0x600400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleLevel2, viewModelLevelTab2SubTitleGetValue);
        }
        // Tab-2 subtitle visibility from slot 6.
        if ((dirtyFlags & 0x600040L) != 0) {

            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.subTitleLevel2, viewModelLevelTab2SubTitleVisibilityBoolean);
        }
        // Tab-3 subtitle text from slot 8.
        if ((dirtyFlags & 0x600100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleLevel3, viewModelLevelTab3SubTitleGetValue);
        }
        // Tab-3 subtitle visibility from slot 3.
        if ((dirtyFlags & 0x600008L) != 0) {

            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.subTitleLevel3, viewModelLevelTab3SubTitleVisibilityBoolean);
        }
        // Tab-1 title from slot 16.
        if ((dirtyFlags & 0x610000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLevel1, viewModelLevelTab1TitleGetValue);
        }
        // Tab-2 title from slot 5.
        if ((dirtyFlags & 0x600020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLevel2, viewModelLevelTab2TitleGetValue);
        }
        // Tab-3 title from slot 19.
        if ((dirtyFlags & 0x680000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLevel3, viewModelLevelTab3TitleGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.tencent.southpole.welfare.viewmodel.GPassGameViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id each OnClickListener received in the constructor. It is mapped to a
        // zero-based tab index, so id 1 gives 0, id 2 gives 1 and id 3 gives 2. Any other id does
        // nothing.
        switch(sourceId) {
            case 1: {

                // A click that arrives before a view model is set, or after it is cleared to null,
                // is dropped without error.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // btnLevel1 asks for tab index 0. That is the same index executeBindings
                    // compares against when it marks tab 1 selected.
                    viewModel.selectLevelTab(0);
                }
                break;
            }
            // btnLevel2's listener asks for tab index 1.
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.selectLevelTab(1);
                }
                break;
            }
            // btnLevel3's listener asks for tab index 2.
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.selectLevelTab(2);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.levelTab2Width
        flag 1 (0x2L): viewModel.levelTab1Width
        flag 2 (0x4L): viewModel.levelTab3Width
        flag 3 (0x8L): viewModel.levelTab3SubTitleVisibility
        flag 4 (0x10L): viewModel.levelTab2MarginStart
        flag 5 (0x20L): viewModel.levelTab2Title
        flag 6 (0x40L): viewModel.levelTab2SubTitleVisibility
        flag 7 (0x80L): viewModel.levelTab1MarginStart
        flag 8 (0x100L): viewModel.levelTab3SubTitle
        flag 9 (0x200L): viewModel.selectLevelTabIndex
        flag 10 (0x400L): viewModel.levelTab2SubTitle
        flag 11 (0x800L): viewModel.levelTab1Background
        flag 12 (0x1000L): viewModel.levelTab2Background
        flag 13 (0x2000L): viewModel.levelTab3Background
        flag 14 (0x4000L): viewModel.levelTab1SubTitleVisibility
        flag 15 (0x8000L): viewModel.levelTab3MarginStart
        flag 16 (0x10000L): viewModel.levelTab1Title
        flag 17 (0x20000L): viewModel.levelTabCount
        flag 18 (0x40000L): viewModel.levelTab1SubTitle
        flag 19 (0x80000L): viewModel.levelTab3Title
        flag 20 (0x100000L): viewModel.levelTabSubtitleMaxWidth
        flag 21 (0x200000L): viewModel
        flag 22 (0x400000L): null
    flag mapping end*/
}
