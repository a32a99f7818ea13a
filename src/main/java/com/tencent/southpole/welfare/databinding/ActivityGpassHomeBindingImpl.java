/*
 * Binds the activity_gpass_home layout. It finds its views once, through mapBindings, into an
 * array of 8 slots, and hands the one variable, the view model, down to three included section
 * bindings. mDirtyFlags records what changed since the last pass: setViewModel sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings takes the flags under the lock and pushes the view
 * model down when either bit is set. It then runs each included binding, so the children render in
 * the same pass as this one. The children's lifecycle owner and pending state follow this
 * binding's own.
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
 * Binding for activity_gpass_home: hands the view model to the three included sections, which bind
 * themselves.
 */
public class ActivityGpassHomeBindingImpl extends ActivityGpassHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 8 slots are: 0 is the root, 1 is the container of the includes, 2 to 4 are the
        // included bindings, and 5 to 7 are views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The three includes sit inside the view in slot 1 and take slots 2, 3 and 4 in this
        // order.
        sIncludes.setIncludes(1,
            new String[] {"gpass_home_first_section", "gpass_home_games", "gpass_home_privilege"},
            new int[] {2, 3, 4},
            new int[] {R.layout.gpass_home_first_section, R.layout.gpass_home_games, R.layout.gpass_home_privilege});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbarBackground, 5);
        sViewsWithIds.put(R.id.gpass_action_bar, 6);
        sViewsWithIds.put(R.id.main_content, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.view.ViewGroup mboundView1;

    public ActivityGpassHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityGpassHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.tencent.southpole.widgets.actionbar.CustomActionBar) bindings[6]
            , (com.tencent.southpole.welfare.databinding.GpassHomeFirstSectionBinding) bindings[2]
            , (com.tencent.southpole.welfare.databinding.GpassHomeGamesBinding) bindings[3]
            , (com.tencent.southpole.welfare.databinding.GpassHomePrivilegeBinding) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            );
        // Makes each included binding part of this one, so each is executed from this binding's
        // pass rather than on its own.
        setContainedBinding(this.gpassHomeFirstSection);
        setContainedBinding(this.gpassHomeGames);
        setContainedBinding(this.gpassHomePrivilege);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that data binding set on the view in the layout, since no expression is
        // bound to it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.ViewGroup) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass pushes the view model to the sections even if setViewModel
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them, since 0x2 already forces every
                // expression. The children are invalidated next so that they redo everything too.
                mDirtyFlags = 0x2L;
        }
        gpassHomeFirstSection.invalidateAll();
        gpassHomeGames.invalidateAll();
        gpassHomePrivilege.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any included one is dirty.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (gpassHomeFirstSection.hasPendingBindings()) {
            return true;
        }
        if (gpassHomeGames.hasPendingBindings()) {
            return true;
        }
        if (gpassHomePrivilege.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast throws if the object is not a GPassHomeViewModel.
            setViewModel((com.tencent.southpole.welfare.viewmodel.GPassHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.tencent.southpole.welfare.viewmodel.GPassHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The flag is set under the same lock that executeBindings uses to read it, so a
            // change made mid-pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the sections can observe lifecycle-aware data themselves.
        gpassHomeFirstSection.setLifecycleOwner(lifecycleOwner);
        gpassHomeGames.setLifecycleOwner(lifecycleOwner);
        gpassHomePrivilege.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them in one locked step, so anything set after this point
        // starts a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tencent.southpole.welfare.viewmodel.GPassHomeViewModel viewModel = mViewModel;

        // 0x3 covers both a new view model and a full invalidate. After the constructor, the flags
        // are 0x2, and 0x2 & 0x3 = 2, so the sections receive the view model, null included.
        if ((dirtyFlags & 0x3L) != 0) {

            this.gpassHomeFirstSection.setViewModel(viewModel);
            this.gpassHomeGames.setViewModel(viewModel);
            this.gpassHomePrivilege.setViewModel(viewModel);
        }
        // These run on every pass, and each included binding decides from its own flags whether it
        // has work.
        executeBindingsOn(gpassHomeFirstSection);
        executeBindingsOn(gpassHomeGames);
        executeBindingsOn(gpassHomePrivilege);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
