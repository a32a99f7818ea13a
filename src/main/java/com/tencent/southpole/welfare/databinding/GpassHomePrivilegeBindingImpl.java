/*
 * Binds the privilege section by reading privilegeCard from a GPassHomeViewModel and passing the
 * card's title to the included section-title binding; the RecyclerView is only located by id and
 * receives nothing here. The dirty bits are 0x1 for the include, 0x2 for privilegeCard, 0x4 for
 * the view model and 0x8 for a full refresh. setViewModel, LiveData changes and invalidateAll
 * raise these bits. executeBindings clears them under the lock, re-registers the observer, pushes
 * the title and flushes the include.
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

import jce.southpole.LinePackage;

public class GpassHomePrivilegeBindingImpl extends GpassHomePrivilegeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 is the included title declared on it, and 2 is the
        // RecyclerView found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"gpass_section_title"},
            new int[] {1},
            new int[] { R.layout.gpass_section_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GpassHomePrivilegeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GpassHomePrivilegeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches onFieldChange: slot 0 is the section title and slot 1 is
        // privilegeCard.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.tencent.southpole.welfare.databinding.GpassSectionTitleBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.sectionTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0xe mask, so a full refresh re-reads the card and resets the
                // title.
                mDirtyFlags = 0x8L;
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
            // 0x4 lies inside 0xe, so a new model re-fetches privilegeCard and moves the observer
            // in slot 1 to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sectionTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSectionTitle((com.tencent.southpole.welfare.databinding.GpassSectionTitleBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPrivilegeCard((androidx.lifecycle.LiveData<LinePackage>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSectionTitle(com.tencent.southpole.welfare.databinding.GpassSectionTitleBinding SectionTitle, int fieldId) {
        // Only BR._all marks the slot dirty; other field ids return false and schedule no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrivilegeCard(androidx.lifecycle.LiveData<LinePackage> ViewModelPrivilegeCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        androidx.lifecycle.LiveData<LinePackage> viewModelPrivilegeCard = null;
        LinePackage viewModelPrivilegeCardValue = null;
        com.tencent.southpole.welfare.viewmodel.GPassHomeViewModel viewModel = mViewModel;
        java.lang.String viewModelPrivilegeCardValueValueTitle = null;

        // Example: a change inside the include alone sets 0x1, and 0x1 & 0xe is 0, so the card is
        // not re-read, although executeBindingsOn below still runs.
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.privilegeCard
                    viewModelPrivilegeCard = viewModel.getPrivilegeCard();
                }
                // Registering a null LiveData drops the previous observer when the model is null.
                updateLiveDataRegistration(1, viewModelPrivilegeCard);


                if (viewModelPrivilegeCard != null) {
                    // read viewModel.privilegeCard.value
                    viewModelPrivilegeCardValue = viewModelPrivilegeCard.getValue();
                }


                // A null model, LiveData or value leaves the title null, and that null is still
                // pushed to the include.
                if (viewModelPrivilegeCardValue != null) {
                    // read viewModel.privilegeCard.value.title
                    viewModelPrivilegeCardValueValueTitle = viewModelPrivilegeCardValue.title;
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.sectionTitle.setSectionTitle(viewModelPrivilegeCardValueValueTitle);
        }
        // The include is flushed on every pass, because its pending work is tracked by its own
        // flags.
        executeBindingsOn(sectionTitle);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): sectionTitle
        flag 1 (0x2L): viewModel.privilegeCard
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
