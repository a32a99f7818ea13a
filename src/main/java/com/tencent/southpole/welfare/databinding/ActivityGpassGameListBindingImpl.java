/*
 * Connects the game list screen's layout to a GPassGameListViewModel. The layout has three level
 * buttons, three ViewPagers, a content container and a LoadingLayout. setViewModel and
 * onFieldChange record changes to the view model and to its five LiveData values as bits in
 * mDirtyFlags. executeBindings later takes and clears those bits under the object lock, then
 * pushes only the affected values into the views. A button click comes back through
 * _internalCallbackOnClick with its listener id and calls selectGameLevelTab. The view model's
 * selectLevelTabIndex then decides which button is selected and which pager is visible.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

/**
 * Implementing the Listener interface lets the three click listeners built in the constructor pass
 * each click back here, tagged with the id they were created with.
 */
public class ActivityGpassGameListBindingImpl extends ActivityGpassGameListBinding implements com.tencent.southpole.welfare.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * sViewsWithIds places views that are found by resource id, rather than by binding tag, into
     * slots 10 to 12 of the bindings array. These are the three tab layouts. There are no included
     * layouts, so sIncludes stays null.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout1, 10);
        sViewsWithIds.put(R.id.tab_layout2, 11);
        sViewsWithIds.put(R.id.tab_layout3, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * mboundView8 is the loading layout; executeBindings gives it the retry callback, the network
     * state and the error text.
     */
    @NonNull
    private final com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    /**
     * The field names do not match the ids. mCallback2 carries id 1, mCallback3 carries id 2 and
     * mCallback4 carries id 3, as set in the constructor.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    public ActivityGpassGameListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-slot array. Slots 0 to 9 come from tagged views in the layout,
        // and slots 10 to 12 come from the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityGpassGameListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData observer slots. It matches localFieldIds 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (com.tencent.southpole.widgets.actionbar.CustomActionBar) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        // The tags used to locate these views are no longer needed once the views are held in
        // fields, so they are reset to null.
        this.btnLevel1.setTag(null);
        this.btnLevel2.setTag(null);
        this.btnLevel3.setTag(null);
        this.gpassActionBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.viewPager1.setTag(null);
        this.viewPager2.setTag(null);
        this.viewPager3.setTag(null);
        // setRootTag links the root view to this binding object, so a lookup on the root finds it.
        setRootTag(root);
        // listeners
        mCallback4 = new com.tencent.southpole.welfare.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.tencent.southpole.welfare.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.tencent.southpole.welfare.generated.callback.OnClickListener(this, 2);
        // This call comes last because executeBindings reads the views and callbacks assigned
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the all-ones starting value with bit 6
                // alone. Every section mask in executeBindings includes bit 6, so all of them run.
                // For example, 0x40 & 0x61 is non-zero.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether a view model change, a LiveData change or the one-time setup,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this binding accepts. Any other id returns false and
        // changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.tencent.southpole.welfare.viewmodel.GPassGameListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tencent.southpole.welfare.viewmodel.GPassGameListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 5 (0x20) is part of every view-model mask in executeBindings. A new model
            // therefore re-reads all five LiveData and moves their observer registrations to the
            // new instances.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration: 0 is
        // the tab index, 1 is content visibility, 2 is error text, 3 is tab titles and 4 is load
        // state. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectLevelTabIndex((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelDisplayContentView((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelErrorTipText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelGameLevelTabsTitle((androidx.lifecycle.LiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 4 :
                return onChangeViewModelDataLoadState((androidx.lifecycle.MediatorLiveData<com.tencent.southpole.common.utils.NetworkState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectLevelTabIndex(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelSelectLevelTabIndex, int fieldId) {
        // Only BR._all, a whole-value change, sets bit 0. The true result tells the base class
        // this binding is now stale.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayContentView(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelDisplayContentView, int fieldId) {
        // Bit 1 feeds the 0x62 section, which switches between the content container and the
        // loading layout.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorTipText(androidx.lifecycle.LiveData<java.lang.String> ViewModelErrorTipText, int fieldId) {
        // Bit 2 feeds the 0x64 section, which holds the loading layout's error description.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGameLevelTabsTitle(androidx.lifecycle.LiveData<java.util.List<java.lang.String>> ViewModelGameLevelTabsTitle, int fieldId) {
        // Bit 3 feeds the 0x68 section, which holds the three button titles.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataLoadState(androidx.lifecycle.MediatorLiveData<com.tencent.southpole.common.utils.NetworkState> ViewModelDataLoadState, int fieldId) {
        // Bit 4 feeds the 0x70 section, which holds the loading layout's network state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A change that arrives while views
            // are being updated then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> viewModelGameLevelTabsTitleGetValue = null;
        java.lang.String viewModelErrorTipTextGetValue = null;
        int viewModelAndroidXDatabindingViewDataBindingSafeUnboxViewModelSelectLevelTabIndexGetValue = 0;
        boolean viewModelAndroidXDatabindingViewDataBindingSafeUnboxViewModelSelectLevelTabIndexGetValue2 = false;
        com.tencent.southpole.welfare.viewmodel.GPassGameListViewModel viewModel = mViewModel;
        androidx.lifecycle.MediatorLiveData<com.tencent.southpole.common.utils.NetworkState> viewModelDataLoadState = null;
        java.lang.String viewModelGameLevelTabsTitleGetValueInt1 = null;
        com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout.INetOperation viewModelRetryCallBack = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelErrorTipText = null;
        java.lang.String viewModelGameLevelTabsTitleGetValueInt0 = null;
        java.lang.Integer android_selectLevelTabIndex = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewModelSelectLevelTabIndex = null;
        com.tencent.southpole.common.utils.NetworkState viewModelDataLoadStateGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> viewModelGameLevelTabsTitle1 = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelDisplayContentView = null;
        java.lang.Boolean viewModelDisplayContentViewGetValue = null;
        boolean viewModelAndroidXDatabindingViewDataBindingSafeUnboxViewModelDisplayContentViewGetValue = false;
        boolean notViewModelAndroidXDatabindingViewDataBindingSafeUnboxViewModelDisplayContentViewGetValue = false;

        boolean android_selectLevel2Tab = false;
        java.lang.String viewModelGameLevelTabsTitleGetValueInt2 = null;
        boolean android_selectLevel1Tab = false;

        // 0x7f covers all seven flags, so any set bit enters the value-reading block.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is bits 0, 5 and 6. This section runs on a tab index change, a new view model,
            // or the first bind.
            if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectLevelTabIndex
                            viewModelSelectLevelTabIndex = viewModel.getSelectLevelTabIndex();
                        }
                        // The registration in slot 0 is replaced each time. When the model is
                        // null, the value passed is null and only the old observer is dropped.
                        updateLiveDataRegistration(0, viewModelSelectLevelTabIndex);


                        if (viewModelSelectLevelTabIndex != null) {
                            // read viewModel.selectLevelTabIndex.getValue()
                            android_selectLevelTabIndex = viewModelSelectLevelTabIndex.getValue();
                        }


                        // safeUnbox turns a null Integer into 0. With no model or no value yet,
                        // the first tab is therefore selected.
                        viewModelAndroidXDatabindingViewDataBindingSafeUnboxViewModelSelectLevelTabIndexGetValue = androidx.databinding.ViewDataBinding.safeUnbox(android_selectLevelTabIndex);

                        // For example, an index of 1 gives false, true, false. An index outside 0
                        // to 2 leaves all three false, so no button is selected and no pager
                        // shows.
                        android_selectLevel1Tab = (viewModelAndroidXDatabindingViewDataBindingSafeUnboxViewModelSelectLevelTabIndexGetValue) == (0);
                        android_selectLevel2Tab = (false) || (viewModelAndroidXDatabindingViewDataBindingSafeUnboxViewModelSelectLevelTabIndexGetValue == 1) ? true : false;
                        viewModelAndroidXDatabindingViewDataBindingSafeUnboxViewModelSelectLevelTabIndexGetValue2 = (viewModelAndroidXDatabindingViewDataBindingSafeUnboxViewModelSelectLevelTabIndexGetValue) == (2);
            }
            // The retry callback is read as a plain value and is not observed. It is refreshed
            // only on a new model or the first bind.
            if (((dirtyFlags & 0x60L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.retryCallBack
                    viewModelRetryCallBack = viewModel.getRetryCallBack();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.displayContentView
                            viewModelDisplayContentView = viewModel.getDisplayContentView();
                        }
                        updateLiveDataRegistration(1, viewModelDisplayContentView);


                        if (viewModelDisplayContentView != null) {
                            // read viewModel.displayContentView.getValue()
                            viewModelDisplayContentViewGetValue = viewModelDisplayContentView.getValue();
                        }


                        // A null Boolean unboxes to false, which hides the content container and
                        // shows the loading layout.
                        viewModelAndroidXDatabindingViewDataBindingSafeUnboxViewModelDisplayContentViewGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayContentViewGetValue);


                        // the loading layout is shown whenever the content view is not
                        notViewModelAndroidXDatabindingViewDataBindingSafeUnboxViewModelDisplayContentViewGetValue = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!viewModelAndroidXDatabindingViewDataBindingSafeUnboxViewModelDisplayContentViewGetValue));
            }
            // 0x70 is bits 4, 5 and 6.
            if (((dirtyFlags & 0x70L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.dataLoadState
                    viewModelDataLoadState = viewModel.getDataLoadState();
                }
                updateLiveDataRegistration(4, viewModelDataLoadState);

                if (viewModelDataLoadState != null) {
                    // read viewModel.dataLoadState.getValue()
                    viewModelDataLoadStateGetValue = viewModelDataLoadState.getValue();
                }
            }
            // 0x64 is bits 2, 5 and 6.
            if (((dirtyFlags & 0x64L) != 0)) {
                if (viewModel != null) {
                    // read viewModel.errorTipText
                    viewModelErrorTipText = viewModel.getErrorTipText();
                }
                updateLiveDataRegistration(2, viewModelErrorTipText);

                if (viewModelErrorTipText != null) {
                    // read viewModel.errorTipText.getValue()
                    viewModelErrorTipTextGetValue = viewModelErrorTipText.getValue();
                }
            }
            // 0x68 is bits 3, 5 and 6.
            if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.gameLevelTabsTitle
                            viewModelGameLevelTabsTitle1 = viewModel.getGameLevelTabsTitle();
                        }
                        updateLiveDataRegistration(3, viewModelGameLevelTabsTitle1);


                        if (viewModelGameLevelTabsTitle1 != null) {
                            // read viewModel.gameLevelTabsTitle.getValue()
                            viewModelGameLevelTabsTitleGetValue = viewModelGameLevelTabsTitle1.getValue();
                        }


                        // A non-null list must hold at least three titles, or get throws
                        // IndexOutOfBoundsException. A null list leaves all three titles null.
                        if (viewModelGameLevelTabsTitleGetValue != null) {
                            // read viewModel.gameLevelTabsTitle.getValue()[1]
                            viewModelGameLevelTabsTitleGetValueInt1 = viewModelGameLevelTabsTitleGetValue.get(1);
                            // read viewModel.gameLevelTabsTitle.getValue()[2]
                            viewModelGameLevelTabsTitleGetValueInt2 = viewModelGameLevelTabsTitleGetValue.get(2);
                            // read viewModel.gameLevelTabsTitle.getValue()[0]
                            viewModelGameLevelTabsTitleGetValueInt0 = viewModelGameLevelTabsTitleGetValue.get(0);
                        }
            }
        }

        // Bit 6 is set only by invalidateAll, so this one-time setup runs on the first bind and on
        // each full invalidation. btnLevel1 gets id 1, btnLevel2 gets id 3 and btnLevel3 gets id
        // 2. Each id maps to tabs 0, 1 and 2 in _internalCallbackOnClick.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnLevel1.setOnClickListener(mCallback2);

            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.setTextViewStateColor(this.btnLevel1, R.drawable.gpass_tab_button_text_color);

            this.btnLevel2.setOnClickListener(mCallback4);

            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.setTextViewStateColor(this.btnLevel2, R.drawable.gpass_tab_button_text_color);

            this.btnLevel3.setOnClickListener(mCallback3);

            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.setTextViewStateColor(this.btnLevel3, R.drawable.gpass_tab_button_text_color);


            // The action bar title is a fixed string and does not depend on the view model.
            this.gpassActionBar.setActionBarTitle("G-PASS适用的游戏");
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Title index 0, 1 and 2 goes to button 1, 2 and 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLevel1, viewModelGameLevelTabsTitleGetValueInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLevel2, viewModelGameLevelTabsTitleGetValueInt1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLevel3, viewModelGameLevelTabsTitleGetValueInt2);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The same three booleans drive button selection and pager visibility, so the selected
            // button and the visible pager always match.
            this.btnLevel1.setSelected(android_selectLevel1Tab);
            this.btnLevel2.setSelected(android_selectLevel2Tab);
            this.btnLevel3.setSelected(viewModelAndroidXDatabindingViewDataBindingSafeUnboxViewModelSelectLevelTabIndexGetValue2);

            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.viewPager1, android_selectLevel1Tab);

            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.viewPager2, android_selectLevel2Tab);

            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.viewPager3, viewModelAndroidXDatabindingViewDataBindingSafeUnboxViewModelSelectLevelTabIndexGetValue2);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The two visibilities come from one value and its negation, so the content container
            // and the loading layout are never shown together.
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.mboundView1, viewModelAndroidXDatabindingViewDataBindingSafeUnboxViewModelDisplayContentViewGetValue);

            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.mboundView8, notViewModelAndroidXDatabindingViewDataBindingSafeUnboxViewModelDisplayContentViewGetValue);
        }
        if (((dirtyFlags & 0x60L) != 0)) {

            // This may pass null when there is no view model.
            this.mboundView8.setNetOperation(viewModelRetryCallBack);
        }
        if (((dirtyFlags & 0x70L) != 0)) {

            // The state is null when there is no model or the LiveData holds no value yet.
            this.mboundView8.setNetWorkState(viewModelDataLoadStateGetValue);
        }
        if (((dirtyFlags & 0x64L) != 0)) {

            this.mboundView8.setNetworkErrorDesc(viewModelErrorTipTextGetValue);
        }
    }
    /**
     * sourceId is the id the clicked listener was built with. The model is read once into a local
     * so that a setViewModel call on another thread cannot swap it between the null check and the
     * call. A click with no model does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.tencent.southpole.welfare.viewmodel.GPassGameListViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.selectGameLevelTab(0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 2 belongs to btnLevel3, so it selects tab index 2.
                    viewModel.selectGameLevelTab(2);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 3 belongs to btnLevel2, so it selects tab index 1.
                    viewModel.selectGameLevelTab(1);
                }
                break;
            }
        }
    }
    /**
     * The all-ones starting value is overwritten with 0x40 by invalidateAll in the constructor.
     * Bits 0 to 4 follow the LiveData, bit 5 follows the view model, and bit 6 marks the one-time
     * setup.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectLevelTabIndex
        flag 1 (0x2L): viewModel.displayContentView
        flag 2 (0x4L): viewModel.errorTipText
        flag 3 (0x8L): viewModel.gameLevelTabsTitle
        flag 4 (0x10L): viewModel.dataLoadState
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
