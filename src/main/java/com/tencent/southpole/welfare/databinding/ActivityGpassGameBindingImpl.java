/*
 * Connects the game-pass activity layout to a GPassGameViewModel. It maps the inflated views,
 * watches five of the model's LiveData values, and pushes their current values into the action
 * bar, two included section bindings and a loading layout. Each change sets a bit in mDirtyFlags,
 * a mask guarded by synchronizing on this. setViewModel, invalidateAll and the onChange handlers
 * only set bits and ask for a rebind. executeBindings later takes and clears the mask and updates
 * only the views whose bits are set, then refreshes both included bindings, which share this
 * binding's view model and lifecycle owner.
 */
package com.tencent.southpole.welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.southpole.welfare.BR;

public class ActivityGpassGameBindingImpl extends ActivityGpassGameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots (indices 0 to 8) are collected from the view tree; slot 2, the inner
        // ConstraintLayout, hosts the two included layouts, whose bindings land in slots 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"gpass_game_first_section", "gpass_game_section_level_tabs"},
            new int[] {6, 7},
            new int[] {com.tencent.southpole.welfare.R.layout.gpass_game_first_section,
                com.tencent.southpole.welfare.R.layout.gpass_game_section_level_tabs});
        sViewsWithIds = new SparseIntArray();
        // fragment_cards_holder is found by its view id rather than by a binding tag, and is
        // placed in slot 8.
        sViewsWithIds.put(com.tencent.southpole.welfare.R.id.fragment_cards_holder, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 2, the container that holds both included layouts.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Slot 3, the loading layout whose network state, error text, retry callback and visibility
     * are all driven from the view model in executeBindings.
     */
    @NonNull
    private final com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout mboundView3;

    /**
     * Walks root once with mapBindings to fill the nine slots, then hands that array to the
     * private constructor.
     */
    public ActivityGpassGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityGpassGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 7 as the count of observed local fields, matching ids 0 to 6 used by
        // updateLiveDataRegistration and onFieldChange; the slot casts throw ClassCastException if
        // the layout's view types no longer match.
        super(bindingComponent, root, 7
            , (android.widget.FrameLayout) bindings[8]
            , (com.tencent.southpole.widgets.actionbar.CustomActionBar) bindings[4]
            , (com.tencent.southpole.welfare.databinding.GpassGameFirstSectionBinding) bindings[6]
            , (com.tencent.southpole.welfare.databinding.GpassGameSectionLevelTabsBinding) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            );
        // The marker tags that mapBindings used to find these views are no longer needed once the
        // views are mapped, so they are cleared.
        this.gpassActionBar.setTag(null);
        // Registers the included bindings as children of this one.
        setContainedBinding(this.gpassGameFirstSection);
        setContainedBinding(this.gpassGameLevelTabs);
        this.mainContent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.navigationViewHolder.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // The first pass must apply every expression, so the constructor ends by marking
        // everything dirty and scheduling a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the mask with only 0x100, which every test mask in executeBindings contains, so
        // the next pass recomputes everything; the children are invalidated too because this pass
        // runs them through executeBindingsOn.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        gpassGameFirstSection.invalidateAll();
        gpassGameLevelTabs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own mask under the lock first, then each child in turn, so true
        // means at least one of the three has work left.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (gpassGameFirstSection.hasPendingBindings()) {
            return true;
        }
        if (gpassGameLevelTabs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false without changing state, so the
        // caller can tell the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.tencent.southpole.welfare.viewmodel.GPassGameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.tencent.southpole.welfare.viewmodel.GPassGameViewModel ViewModel) {
        // The field is written before the flag is set, so a pass triggered by the flag sees the
        // new model; null is allowed and leaves every derived value null or false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every per-value mask, so a new model forces all LiveData to be
            // re-read and re-registered; with only 0x80 set, 0x80 & 0x181 is nonzero, so gameInfo
            // is fetched again.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner to the children lets their LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        gpassGameFirstSection.setLifecycleOwner(lifecycleOwner);
        gpassGameLevelTabs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the id given to updateLiveDataRegistration, or to a child
        // registration, and routes the change to a handler that sets one dirty bit; unknown ids
        // return false so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGameInfo((androidx.lifecycle.LiveData<jce.southpole.GameInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelDataLoadState((androidx.lifecycle.MediatorLiveData<com.tencent.southpole.common.utils.NetworkState>) object, fieldId);
            case 2 :
                return onChangeViewModelPageTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeGpassGameFirstSection((com.tencent.southpole.welfare.databinding.GpassGameFirstSectionBinding) object, fieldId);
            case 4 :
                return onChangeGpassGameLevelTabs((com.tencent.southpole.welfare.databinding.GpassGameSectionLevelTabsBinding) object, fieldId);
            case 5 :
                return onChangeViewModelDisplayContentView((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelErrorTipText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGameInfo(androidx.lifecycle.LiveData<jce.southpole.GameInfo> ViewModelGameInfo, int fieldId) {
        // Only a whole-value change (BR._all, the id LiveData updates arrive with) marks bit 0x1,
        // and returning true tells the base class to schedule a rebind; the handlers below follow
        // the same pattern with bits 0x2 to 0x40.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataLoadState(androidx.lifecycle.MediatorLiveData<com.tencent.southpole.common.utils.NetworkState> ViewModelDataLoadState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelPageTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGpassGameFirstSection(com.tencent.southpole.welfare.databinding.GpassGameFirstSectionBinding GpassGameFirstSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGpassGameLevelTabs(com.tencent.southpole.welfare.databinding.GpassGameSectionLevelTabsBinding GpassGameLevelTabs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayContentView(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelDisplayContentView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorTipText(androidx.lifecycle.LiveData<java.lang.String> ViewModelErrorTipText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock and the rest runs on the copy, so a change
        // that arrives mid-pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGameInfoIconUrl = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelDisplayContentView = null;
        androidx.lifecycle.LiveData<jce.southpole.GameInfo> viewModelGameInfo = null;
        com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout.INetOperation viewModelRetryCallBack = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPageTitle = null;
        androidx.lifecycle.MediatorLiveData<com.tencent.southpole.common.utils.NetworkState> viewModelDataLoadState = null;
        java.lang.Boolean viewModelDisplayContentViewGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelErrorTipText = null;
        com.tencent.southpole.common.utils.NetworkState viewModelDataLoadStateGetValue = null;
        boolean notViewModelDisplayContentView = false;
        boolean viewModelDisplayContentViewUnboxed = false;
        jce.southpole.GameInfo viewModelGameInfoGetValue = null;
        java.lang.String viewModelErrorTipTextGetValue = null;
        // Read once, so the whole pass works with one model even if setViewModel runs meanwhile.
        com.tencent.southpole.welfare.viewmodel.GPassGameViewModel viewModel = mViewModel;
        java.lang.String viewModelPageTitleGetValue = null;

        // 0x1e7 is every bit except 0x8 and 0x10, the children's bits, which need no reads from
        // the model.
        if ((dirtyFlags & 0x1e7L) != 0) {


            // Each inner mask is the value's own bit plus 0x80 (new model) and 0x100 (invalidate
            // all); a gameInfo change alone gives 0x1, which enters here but skips the 0x180
            // block, so the retry callback and the children are not touched.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gameInfo
                        viewModelGameInfo = viewModel.getGameInfo();
                    }
                // Called even when the LiveData is null, which clears the observer in slot 0 after
                // the model is replaced or set to null.
                updateLiveDataRegistration(0, viewModelGameInfo);


                if (viewModelGameInfo != null) {
                    // read viewModel.gameInfo.getValue()
                    viewModelGameInfoGetValue = viewModelGameInfo.getValue();
                }
                // A missing model, LiveData or value all leave iconUrl null, and that null is then
                // passed to the action bar as is.
                if (viewModelGameInfoGetValue != null) {
                    // read viewModel.gameInfo.getValue().iconUrl
                    viewModelGameInfoIconUrl = viewModelGameInfoGetValue.iconUrl;
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dataLoadState
                        viewModelDataLoadState = viewModel.getDataLoadState();
                    }
                updateLiveDataRegistration(1, viewModelDataLoadState);


                if (viewModelDataLoadState != null) {
                    // read viewModel.dataLoadState.getValue()
                    viewModelDataLoadStateGetValue = viewModelDataLoadState.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pageTitle
                        viewModelPageTitle = viewModel.getPageTitle();
                    }
                updateLiveDataRegistration(2, viewModelPageTitle);


                if (viewModelPageTitle != null) {
                    // read viewModel.pageTitle.getValue()
                    viewModelPageTitleGetValue = viewModelPageTitle.getValue();
                }
            }
            // The retry callback comes from a plain getter, not LiveData, so it is refreshed only
            // when the model itself changes or everything is invalidated.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.retryCallBack
                        viewModelRetryCallBack = viewModel.getRetryCallBack();
                    }
            }
            // Because null unboxes to false, a missing model or an unset value shows the loading
            // layout and hides the content and the navigation holder.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayContentView
                        viewModelDisplayContentView = viewModel.getDisplayContentView();
                    }
                updateLiveDataRegistration(5, viewModelDisplayContentView);


                if (viewModelDisplayContentView != null) {
                    // read viewModel.displayContentView.getValue()
                    viewModelDisplayContentViewGetValue = viewModelDisplayContentView.getValue();
                }

                    // null counts as false
                    viewModelDisplayContentViewUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayContentViewGetValue);

                    // the loading layout is shown while the content is hidden
                    notViewModelDisplayContentView = !viewModelDisplayContentViewUnboxed;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorTipText
                        viewModelErrorTipText = viewModel.getErrorTipText();
                    }
                updateLiveDataRegistration(6, viewModelErrorTipText);


                if (viewModelErrorTipText != null) {
                    // read viewModel.errorTipText.getValue()
                    viewModelErrorTipTextGetValue = viewModelErrorTipText.getValue();
                }
            }
        }
        // View writes happen only after all reads, each guarded by the same mask as its read, so a
        // value is pushed only when it was recomputed in this pass.
        if ((dirtyFlags & 0x184L) != 0) {

            this.gpassActionBar.setActionBarTitle(viewModelPageTitleGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.gpassActionBar.setImageUrlForSecondImage(viewModelGameInfoIconUrl);
        }
        // Children receive the model here, and their own bindings run at the end of this pass
        // through executeBindingsOn.
        if ((dirtyFlags & 0x180L) != 0) {

            this.gpassGameFirstSection.setViewModel(viewModel);
            this.gpassGameLevelTabs.setViewModel(viewModel);
            this.mboundView3.setNetOperation(viewModelRetryCallBack);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.mainContent, viewModelDisplayContentViewUnboxed);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.mboundView3, notViewModelDisplayContentView);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.navigationViewHolder, viewModelDisplayContentViewUnboxed);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.mboundView3.setDirectNetWorkState(viewModelDataLoadStateGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.mboundView3.setNetworkErrorDesc(viewModelErrorTipTextGetValue);
        }
        // Runs after the children received the model above, so their pending work, including a new
        // model, is applied in this same pass.
        executeBindingsOn(gpassGameFirstSection);
        executeBindingsOn(gpassGameLevelTabs);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.gameInfo
        flag 1 (0x2L): viewModel.dataLoadState
        flag 2 (0x4L): viewModel.pageTitle
        flag 3 (0x8L): gpassGameFirstSection
        flag 4 (0x10L): gpassGameLevelTabs
        flag 5 (0x20L): viewModel.displayContentView
        flag 6 (0x40L): viewModel.errorTipText
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
