/*
 * Drives the home page's game section from a GPassHomeViewModel. The first three entries of
 * gameLevelTabsTitle label three tab buttons. selectLevelTabIndex marks one button selected and
 * shows the matching one of three lists. The games card supplies the included title's name and the
 * description's HTML-processed text. Three LiveData sources and the included binding sit in four
 * observed slots, and each change sets one bit in mDirtyFlags. executeBindings snapshots and
 * clears those bits, re-reads only the affected values, re-registers LiveData observers, updates
 * just the dependent views, and finally flushes the included binding.
 */
package com.tencent.southpole.welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

import jce.southpole.GPassGameListCard;

public class GpassHomeGamesBindingImpl extends GpassHomeGamesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: views 0 to 7 are found by tag, slot 8 holds the included section title
        // declared on the root (index 0), and slots 9 and 10 are views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"gpass_section_title"},
            new int[] {8},
            new int[] { R.layout.gpass_section_title});
        sViewsWithIds = new SparseIntArray();
        // These two views are located by id alone and carry no bound expressions, so their tags
        // are not cleared below.
        sViewsWithIds.put(R.id.recycler_views, 9);
        sViewsWithIds.put(R.id.more_view, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GpassHomeGamesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private GpassHomeGamesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 matches the onFieldChange slots: 0 is the section title, 1 is
        // selectLevelTabIndex, 2 is gameLevelTabsTitle and 3 is gamesCard.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.tencent.southpole.common.ui.widget.textview.GradientTextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.tencent.southpole.welfare.databinding.GpassSectionTitleBinding) bindings[8]
            );
        this.btnLevel1.setTag(null);
        this.btnLevel2.setTag(null);
        this.btnLevel3.setTag(null);
        this.desc.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerViewV1.setTag(null);
        this.recyclerViewV2.setTag(null);
        this.recyclerViewV3.setTag(null);
        // Links the included title binding to this one as its container, so the two are handled as
        // parent and child.
        setContainedBinding(this.sectionTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in every mask tested in executeBindings (0x3e, 0x32, 0x34, 0x38,
                // 0x20), so a full refresh reads every value and updates every view. The include
                // is invalidated separately because it keeps its own flags.
                mDirtyFlags = 0x20L;
        }
        sectionTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding also counts as pending here.
        if (sectionTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.tencent.southpole.welfare.viewmodel.GPassHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tencent.southpole.welfare.viewmodel.GPassHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in masks 0x32, 0x34 and 0x38, so a new view model re-reads all three
            // LiveData and re-registers observers on its instances; the constant text-colour step
            // under 0x20 does not rerun.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on to the include too, so any LiveData bound inside it follows the
        // same lifecycle.
        sectionTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration or the include, and
        // each cast relies on that pairing.
        switch (localFieldId) {
            case 0 :
                return onChangeSectionTitle((com.tencent.southpole.welfare.databinding.GpassSectionTitleBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSelectLevelTabIndex((androidx.lifecycle.MediatorLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelGameLevelTabsTitle((androidx.lifecycle.LiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 3 :
                return onChangeViewModelGamesCard((androidx.lifecycle.LiveData<GPassGameListCard>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSectionTitle(com.tencent.southpole.welfare.databinding.GpassSectionTitleBinding SectionTitle, int fieldId) {
        // Only BR._all marks the slot dirty and returns true; any other field id is ignored and
        // schedules no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectLevelTabIndex(androidx.lifecycle.MediatorLiveData<Integer> ViewModelSelectLevelTabIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGameLevelTabsTitle(androidx.lifecycle.LiveData<java.util.List<java.lang.String>> ViewModelGameLevelTabsTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGamesCard(androidx.lifecycle.LiveData<GPassGameListCard> ViewModelGamesCard, int fieldId) {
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
        // The flags are snapshotted and cleared under the lock, so a change during this pass
        // raises new bits for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tencent.southpole.welfare.viewmodel.GPassHomeViewModel viewModel = mViewModel;
        androidx.lifecycle.MediatorLiveData<java.lang.Integer> viewModelSelectLevelTabIndex = null;
        int viewModelSelectLevelTabIndexValue = 0;
        boolean viewModelSelectLevelTabIndexInt0 = false;
        boolean viewModelSelectLevelTabIndexInt1 = false;
        boolean viewModelSelectLevelTabIndexInt2 = false;
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> viewModelGameLevelTabsTitle = null;
        java.util.List<java.lang.String> viewModelGameLevelTabsTitleValue = null;
        java.lang.String viewModelGameLevelTabsTitleGet0 = null;
        java.lang.String viewModelGameLevelTabsTitleGet1 = null;
        java.lang.String viewModelGameLevelTabsTitleGet2 = null;
        androidx.lifecycle.LiveData<GPassGameListCard> viewModelGamesCard = null;
        GPassGameListCard viewModelGamesCardValue = null;
        android.text.SpannableString gPassHtmlUtilsHtmlSubTextViewModelGamesCardValue = null;
        java.lang.String viewModelGamesCardValueName = null;

        // 0x3e covers every bit except the section-title bit 0x1, so a change inside the include
        // alone skips reading the view model.
        if ((dirtyFlags & 0x3eL) != 0) {


            // Example: when selectLevelTabIndex emits 2, only 0x2 is set. 0x2 & 0x32 is nonzero,
            // so the index is re-read, while the 0x34 and 0x38 tests fail and the labels and card
            // text are left as they are.
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectLevelTabIndex
                        viewModelSelectLevelTabIndex = viewModel.getSelectLevelTabIndex();
                    }
                    // This is called even with a null LiveData, which drops the old observer in
                    // slot 1 when the model is cleared or has no such source.
                    updateLiveDataRegistration(1, viewModelSelectLevelTabIndex);


                    // read viewModel.selectLevelTabIndex.value (a missing value counts as 0)
                    viewModelSelectLevelTabIndexValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectLevelTabIndex != null ? viewModelSelectLevelTabIndex.getValue() : null);


                    // A null or missing value unboxes to 0 and selects the first tab. An index
                    // outside 0 to 2 makes all three flags false, so no button is selected and
                    // every list is given false.
                    viewModelSelectLevelTabIndexInt0 = (viewModelSelectLevelTabIndexValue == 0);
                    viewModelSelectLevelTabIndexInt2 = (viewModelSelectLevelTabIndexValue == 2);
                    viewModelSelectLevelTabIndexInt1 = (viewModelSelectLevelTabIndexValue == 1);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gameLevelTabsTitle
                        viewModelGameLevelTabsTitle = viewModel.getGameLevelTabsTitle();
                    }
                    updateLiveDataRegistration(2, viewModelGameLevelTabsTitle);


                    if (viewModelGameLevelTabsTitle != null) {
                        // read viewModel.gameLevelTabsTitle.value
                        viewModelGameLevelTabsTitleValue = viewModelGameLevelTabsTitle.getValue();
                    }


                    // The list is expected to hold at least three titles; a null list or LiveData
                    // leaves all three labels null.
                    if (viewModelGameLevelTabsTitleValue != null) {

                        viewModelGameLevelTabsTitleGet1 = viewModelGameLevelTabsTitleValue.get(1);



                        viewModelGameLevelTabsTitleGet2 = viewModelGameLevelTabsTitleValue.get(2);



                        viewModelGameLevelTabsTitleGet0 = viewModelGameLevelTabsTitleValue.get(0);
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gamesCard
                        viewModelGamesCard = viewModel.getGamesCard();
                    }
                    updateLiveDataRegistration(3, viewModelGamesCard);


                    if (viewModelGamesCard != null) {
                        // read viewModel.gamesCard.value
                        viewModelGamesCardValue = viewModelGamesCard.getValue();
                    }


                    // read com.tencent.southpole.welfare.utils.GPassHtmlUtils.htmlSubText(viewModel.gamesCard.value)
                    gPassHtmlUtilsHtmlSubTextViewModelGamesCardValue = com.tencent.southpole.welfare.utils.GPassHtmlUtils.htmlSubText(viewModelGamesCardValue);
                    // A missing card leaves the name null, which then reaches the section title as
                    // null.
                    if (viewModelGamesCardValue != null) {
                        // read viewModel.gamesCard.value.name
                        viewModelGamesCardValueName = viewModelGamesCardValue.name;
                    }
            }
        }
        // Labels are written only when the titles, the view model or a full refresh changed them.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLevel1, viewModelGameLevelTabsTitleGet0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLevel2, viewModelGameLevelTabsTitleGet1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLevel3, viewModelGameLevelTabsTitleGet2);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Each button's selected state and each list's visibility share the same boolean, so
            // the tab and its list always switch together.
            this.btnLevel1.setSelected(viewModelSelectLevelTabIndexInt0);
            this.btnLevel2.setSelected(viewModelSelectLevelTabIndexInt1);
            this.btnLevel3.setSelected(viewModelSelectLevelTabIndexInt2);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.recyclerViewV1, viewModelSelectLevelTabIndexInt0);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.recyclerViewV2, viewModelSelectLevelTabIndexInt1);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.recyclerViewV3, viewModelSelectLevelTabIndexInt2);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The state-colour resource is constant, so it is applied only on a full refresh, not
            // on data changes.
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.setTextViewStateColor(this.btnLevel1, R.drawable.gpass_tab_button_text_color);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.setTextViewStateColor(this.btnLevel2, R.drawable.gpass_tab_button_text_color);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.setTextViewStateColor(this.btnLevel3, R.drawable.gpass_tab_button_text_color);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, gPassHtmlUtilsHtmlSubTextViewModelGamesCardValue);
            // The card name goes into the included binding's variable, and executeBindingsOn below
            // renders it in this same pass.
            this.sectionTitle.setSectionTitle(viewModelGamesCardValueName);
        }
        // This runs on every pass whatever the flags are, because the include tracks its own
        // dirtiness.
        executeBindingsOn(sectionTitle);
    }

    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): sectionTitle
        flag 1 (0x2L): viewModel.selectLevelTabIndex
        flag 2 (0x4L): viewModel.gameLevelTabsTitle
        flag 3 (0x8L): viewModel.gamesCard
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
