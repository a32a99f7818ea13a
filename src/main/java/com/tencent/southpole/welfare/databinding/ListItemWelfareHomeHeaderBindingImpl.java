/*
 * Feeds the three included button layouts of the welfare home header from one view model. Setting
 * the view model sets bit 0x2. executeBindings then reads viewModel.getButtons(), registers that
 * LiveData as local field 0, and hands items 0, 1 and 2 of its current value to button1 to
 * button3, along with the view model itself. When the LiveData later changes, onFieldChange turns
 * field 0 into bit 0x1, which re-reads the list without re-sending the view model. The included
 * bindings share this binding's invalidation, pending check, lifecycle owner and binding pass, so
 * the header and its buttons update together.
 */
package com.tencent.southpole.welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

/**
 * Binding for list_item_welfare_home_header: the three included buttons get the view model and the
 * first three of viewModel.buttons.
 */
public class ListItemWelfareHomeHeaderBindingImpl extends ListItemWelfareHomeHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 slots: the root at 0, the three includes at 1 to 3, and nine views with ids at 4 to
        // 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The includes sit under slot 0, the root LinearLayout. Each is inflated from
        // btn_welfare_home and stored at slot 1, 2 or 3.
        sIncludes.setIncludes(0,
            new String[] {"btn_welfare_home", "btn_welfare_home", "btn_welfare_home"},
            new int[] {1, 2, 3},
            new int[] {R.layout.btn_welfare_home, R.layout.btn_welfare_home, R.layout.btn_welfare_home});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.button_all_game, 5);
        sViewsWithIds.put(R.id.enable_welfare, 6);
        sViewsWithIds.put(R.id.image_welfare_disable, 7);
        sViewsWithIds.put(R.id.loading_anim, 8);
        sViewsWithIds.put(R.id.text_view_31, 9);
        sViewsWithIds.put(R.id.text_view_32, 10);
        sViewsWithIds.put(R.id.text_view_5, 11);
        sViewsWithIds.put(R.id.tips_welfare_disable, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemWelfareHomeHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 matches the slots declared in the static block above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ListItemWelfareHomeHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used by the viewModel.buttons LiveData registration in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.tencent.southpole.welfare.databinding.BtnWelfareHomeBinding) bindings[1]
            , (com.tencent.southpole.welfare.databinding.BtnWelfareHomeBinding) bindings[2]
            , (com.tencent.southpole.welfare.databinding.BtnWelfareHomeBinding) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Marks the three button bindings as contained in this one, so their rebind requests go
        // through the header.
        setContainedBinding(this.button1);
        setContainedBinding(this.button2);
        setContainedBinding(this.button3);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so a full rebind also rewrites every value of each
        // button.
        button1.invalidateAll();
        button2.invalidateAll();
        button3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any button counts as pending work for the header.
        if (button1.hasPendingBindings()) {
            return true;
        }
        if (button2.hasPendingBindings()) {
            return true;
        }
        if (button3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.tencent.southpole.welfare.viewmodel.WelfareHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.tencent.southpole.welfare.viewmodel.WelfareHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so that any LiveData the buttons observe follows the same
        // lifecycle as the header.
        button1.setLifecycleOwner(lifecycleOwner);
        button2.setLifecycleOwner(lifecycleOwner);
        button3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only registered field: the buttons LiveData.
                return onChangeViewModelButtons((androidx.lifecycle.LiveData<java.util.ArrayList<jce.southpole.ButtonInfo>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelButtons(androidx.lifecycle.LiveData<java.util.ArrayList<jce.southpole.ButtonInfo>> ViewModelButtons, int fieldId) {
        // Only the _all field id sets the bit; returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        com.tencent.southpole.welfare.viewmodel.WelfareHomeViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.ArrayList<jce.southpole.ButtonInfo>> viewModelButtons = null;
        java.util.ArrayList<jce.southpole.ButtonInfo> viewModelButtonsGetValue = null;
        jce.southpole.ButtonInfo viewModelButtons0 = null;
        jce.southpole.ButtonInfo viewModelButtons1 = null;
        jce.southpole.ButtonInfo viewModelButtons2 = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // A null view model leaves viewModelButtons null, and the registration below then
                // drops any earlier observer.
                if (viewModel != null) {
                    // read viewModel.buttons
                    viewModelButtons = viewModel.getButtons();
                }
                // Registering again on each pass moves the observer to whatever LiveData the
                // current view model returns. It is only observed while a lifecycle owner is set
                // on this binding.
                updateLiveDataRegistration(0, viewModelButtons);

                if (viewModelButtons != null) {
                    // read viewModel.buttons.getValue()
                    viewModelButtonsGetValue = viewModelButtons.getValue();
                }
                // getFromList gives null past the end of the list
                viewModelButtons0 = getFromList(viewModelButtonsGetValue, 0);
                viewModelButtons1 = getFromList(viewModelButtonsGetValue, 1);
                viewModelButtons2 = getFromList(viewModelButtonsGetValue, 2);
        }
        // For example, with a two-item list, button1 and button2 get items 0 and 1 and button3
        // gets null; with no view model, all three get null.
        if ((dirtyFlags & 0x7L) != 0) {

            this.button1.setButton(viewModelButtons0);
            this.button2.setButton(viewModelButtons1);
            this.button3.setButton(viewModelButtons2);
        }
        // The view model is passed on only for bit 0x2 or 0x4, so a list change (0x1) alone leaves
        // it unchanged in the buttons.
        if ((dirtyFlags & 0x6L) != 0) {

            this.button1.setViewModel(viewModel);
            this.button2.setViewModel(viewModel);
            this.button3.setViewModel(viewModel);
        }
        // The buttons' own bindings run now, in this pass, after their inputs were set above.
        executeBindingsOn(button1);
        executeBindingsOn(button2);
        executeBindingsOn(button3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.buttons
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
