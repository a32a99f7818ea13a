/*
 * Keeps the search screen's views in step with a WelfareSearchViewModel. Setting the model, a
 * change to its keyword LiveData, or a change to its games LiveData each set a bit in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and updates only the
 * views that depend on them. The keyword flows both ways: it fills searchBar and toggles
 * deleteButton, and text typed into searchBar is written back into the keyword LiveData through
 * searchBarTextAttrChanged. The games list toggles gamesContainer.
 */
package com.tencent.southpole.welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

public class ActivityWelfareSearchBindingImpl extends ActivityWelfareSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array built by mapBindings. Slots 0 to 3 (root, searchBar,
        // deleteButton, gamesContainer) are not listed because those views carry binding
        // expressions; they are located by tag, and the constructor clears their tags afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout2, 4);
        sViewsWithIds.put(R.id.back_button, 5);
        sViewsWithIds.put(R.id.view4, 6);
        sViewsWithIds.put(R.id.search_button, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.history_title, 9);
        sViewsWithIds.put(R.id.delete_history_button, 10);
        sViewsWithIds.put(R.id.history_layout_container, 11);
        sViewsWithIds.put(R.id.history_layout, 12);
        sViewsWithIds.put(R.id.hot_word_title, 13);
        sViewsWithIds.put(R.id.hot_word_layout, 14);
        sViewsWithIds.put(R.id.loading_layout, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout gamesContainer;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchBarTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.keyword
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKeyword = null;
            // viewModel.keyword.value = callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchBar);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.keyword != null
            boolean viewModelKeywordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (mViewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelKeyword = mViewModel.getKeyword();
                viewModelKeywordJavaLangObjectNull = (viewModelKeyword) != (null);
                if (viewModelKeywordJavaLangObjectNull) {





                    viewModelKeyword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x8. The
     * bits are 0x1 for keyword LiveData changed, 0x2 for games LiveData changed, 0x4 for model
     * replaced and 0x8 for a full refresh. executeBindings adds higher bits only to its local
     * copy.
     */
    private long mDirtyFlags = -1L;

    public ActivityWelfareSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the number of view slots, indexes 0 to 15, that the private constructor reads from
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityWelfareSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: slot 0 is the keyword LiveData and slot 1 the games LiveData. These
        // match the cases in onFieldChange and the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.flexbox.FlexboxLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.flexbox.FlexboxLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.Button) bindings[7]
            , (android.view.View) bindings[6]
            );
        // Once the bound views have been located, their binding tags are cleared so the tag is
        // free again.
        this.deleteButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.gamesContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.gamesContainer.setTag(null);
        this.searchBar.setTag(null);
        // Tags the root with this binding so a later lookup on the same view can find it.
        setRootTag(root);
        // Makes the first pass bind every view and attach the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone passes both the 0xd and 0xe masks in
                // executeBindings, which covers any other pending bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including those set by onFieldChange.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel, so a caller setting variables by id
        // can tell the layout has no such variable. A value of the wrong type for viewModel fails
        // at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.tencent.southpole.welfare.viewmodel.WelfareSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.tencent.southpole.welfare.viewmodel.WelfareSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both the 0xd and 0xe masks, so a new model re-reads keyword and games
            // and re-registers both LiveData observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is keyword and 1 is
        // games. Returning true asks the runtime to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelKeyword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGames((androidx.lifecycle.MutableLiveData<java.util.List<jce.southpole.GameInfo>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelKeyword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKeyword, int fieldId) {
        // Only BR._all, the id for a whole-value change, marks the keyword dirty; any other id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGames(androidx.lifecycle.MutableLiveData<java.util.List<jce.southpole.GameInfo>> ViewModelGames, int fieldId) {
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
        // The bits are copied and reset under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tencent.southpole.welfare.viewmodel.WelfareSearchViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.util.List<jce.southpole.GameInfo>> viewModelGames = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKeyword = null;
        boolean viewModelGamesSizeInt0 = false;
        java.util.List<jce.southpole.GameInfo> viewModelGamesValue = null;
        int viewModelGamesJavaLangObjectNullViewGONEViewVISIBLE = 0;
        int viewModelKeywordJavaLangObjectNullViewGONEViewVISIBLE = 0;
        boolean viewModelGamesJavaLangObjectNull = false;
        int viewModelGamesValueSize = 0;
        boolean viewModelKeywordValueJavaLangStringIsEmpty = false;
        java.lang.String viewModelKeywordValue = null;
        boolean viewModelKeywordJavaLangObjectNull = false;
        // games are null or empty
        boolean viewModelGamesNullOrEmpty = false;
        // keyword is null or empty
        boolean viewModelKeywordNullOrEmpty = false;

        // 0xf covers every externally set bit; when none is set, the reads below are skipped and
        // the views keep their values.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8: keyword changed, model replaced, or full refresh. Example: after
            // only a games change (0x2), 0x2 & 0xd is 0, so searchBar and deleteButton are not
            // touched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.keyword
                        viewModelKeyword = viewModel.getKeyword();
                    }
                    // Registers slot 0 with the current keyword LiveData, or with null when there
                    // is no model. This moves the observer, so the previous model's LiveData stops
                    // driving this binding.
                    updateLiveDataRegistration(0, viewModelKeyword);


                    if (viewModelKeyword != null) {
                        // read viewModel.keyword.value
                        viewModelKeywordValue = viewModelKeyword.getValue();
                    }


                    // A null keyword is recorded as bit 0x200 and a non-null one as 0x100; only
                    // 0x100 lets the isEmpty check below run.
                    viewModelKeywordJavaLangObjectNull = (viewModelKeywordValue) == (null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelKeywordJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // 0xe is 0x2|0x4|0x8, the games counterpart of the keyword mask.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.games
                        viewModelGames = viewModel.getGames();
                    }
                    updateLiveDataRegistration(1, viewModelGames);


                    if (viewModelGames != null) {
                        // read viewModel.games.value
                        viewModelGamesValue = viewModelGames.getValue();
                    }


                    viewModelGamesJavaLangObjectNull = (viewModelGamesValue) == (null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelGamesJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
        }

        // The size is read only for a non-null list (bit 0x10). For a null list
        // viewModelGamesSizeInt0 stays false, but the null test below already decides the result.
        if ((dirtyFlags & 0x10L) != 0) {
                // read viewModel.games.value.size()
                viewModelGamesValueSize = (viewModelGamesValue != null) ? viewModelGamesValue.size() : 0;

                // read viewModel.games.value.size() == 0
                viewModelGamesSizeInt0 = (viewModelGamesValueSize) == (0);
        }

        if ((dirtyFlags & 0x100L) != 0) {
                if(viewModelKeywordValue != null) {

                        // read viewModel.keyword.value.isEmpty()
                        viewModelKeywordValueJavaLangStringIsEmpty = viewModelKeywordValue.isEmpty();
                }
        }

        if ((dirtyFlags & 0xeL) != 0) {

                    // Example: a null list or an empty one gives true, so gamesContainer becomes
                    // VISIBLE; a list of 3 games gives false, so it becomes GONE.
                    viewModelGamesNullOrEmpty = ((viewModelGamesJavaLangObjectNull) ? (true) : (viewModelGamesSizeInt0));
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelGamesNullOrEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    viewModelGamesJavaLangObjectNullViewGONEViewVISIBLE = ((viewModelGamesNullOrEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {



                    // Example: a keyword that is null or "" hides deleteButton (GONE), while "abc"
                    // shows it.
                    viewModelKeywordNullOrEmpty = ((viewModelKeywordJavaLangObjectNull) ? (true) : (viewModelKeywordValueJavaLangStringIsEmpty));
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelKeywordNullOrEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    viewModelKeywordJavaLangObjectNullViewGONEViewVISIBLE = ((viewModelKeywordNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.deleteButton.setVisibility(viewModelKeywordJavaLangObjectNullViewGONEViewVISIBLE);
            // Runs whenever the keyword mask matches, so replacing the model also rewrites the
            // search text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchBar, viewModelKeywordValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.gamesContainer.setVisibility(viewModelGamesJavaLangObjectNullViewGONEViewVISIBLE);
        }
        // The watcher is attached only on a full refresh (0x8), which the constructor guarantees
        // once; model or LiveData changes do not attach it again.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchBar, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchBarTextAttrChanged);
        }
    }
}
