/*
 * Binds a bind-history screen to two PlusPayBindHistoryAdapter objects and a
 * PlusPayBindHistoryViewModel. It attaches the adapters to wxRecycle and qqRecycle, and it shows
 * or hides two RelativeLayout sections by the view model's wxIsEmpty and qqIsEmpty LiveData.
 * Setters and LiveData callbacks only set bits in mDirtyFlags under a lock and ask for a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. The constructor ends with invalidateAll, so the first pass applies every binding.
 */
package com.tencent.southpole.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.adapter.PlusPayBindHistoryAdapter;
import com.tencent.southpole.appstore.viewmodel.PlusPayBindHistoryViewModel;
import com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout;
import com.tencent.southpole.widgets.actionbar.CustomActionBar;

public class ActivityPlusPayBindHistoryBindingImpl extends ActivityPlusPayBindHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that carry no binding expressions are mapped by layout id to fixed slots 5 to 8 of
        // the bindings array, and the constructor casts them into the parent's typed fields;
        // mapBindings finds slots 0 to 4 from the layout's own tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.telephone_linear, 5);
        sViewsWithIds.put(R.id.loadingLayout, 6);
        sViewsWithIds.put(R.id.title_wx, 7);
        sViewsWithIds.put(R.id.title_qq, 8);
    }

    private final LinearLayout mboundView0;

    private final RelativeLayout mboundView1;

    private final RelativeLayout mboundView3;

    /**
     * Bit set of inputs that changed since the last executeBindings; it starts at -1 so every bit
     * is set until the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivityPlusPayBindHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 9 is the slot count of the bindings array, covering indexes 0 to 8 used by the
        // private constructor.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityPlusPayBindHistoryBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 2 gives the parent two observer slots, used for wxIsEmpty (slot 0) and qqIsEmpty
        // (slot 1) when executeBindings registers them.
        super(bindingComponent, root, 2,
                (CustomActionBar) bindings[5],
                (LoadingLayout) bindings[6],
                (RecyclerView) bindings[4],
                (TextView) bindings[8],
                (TextView) bindings[7],
                (RecyclerView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags after mapBindings has read them leaves the bound views with no
        // leftover marker tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.qqRecycle.setTag(null);
        this.wxRecycle.setTag(null);
        setRootTag(root);
        // Runs last so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x20, which every mask tested in executeBindings includes, so the next
            // pass reapplies all views; any earlier bits are replaced rather than merged.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work; reading under the lock matches how
            // the setters and the binding pass write the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 64, 50 and 62 are the same ids each setter passes to notifyPropertyChanged; any
        // other id returns false and changes nothing, while a value of the wrong type fails the
        // cast with ClassCastException.
        if (64 == variableId) {
            setWxadapter((PlusPayBindHistoryAdapter) variable);
        } else if (50 == variableId) {
            setQqadapter((PlusPayBindHistoryAdapter) variable);
        } else if (62 == variableId) {
            setViewmodel((PlusPayBindHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWxadapter(@Nullable PlusPayBindHistoryAdapter Wxadapter) {
        // The field is written before the flag, so a pass that sees bit 0x4 also sees the new
        // adapter; bit 0x4 lies only in mask 0x24, so only wxRecycle's adapter is reset.
        this.mWxadapter = Wxadapter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setQqadapter(@Nullable PlusPayBindHistoryAdapter Qqadapter) {
        // Bit 0x8 lies only in mask 0x28, so only qqRecycle's adapter is reset.
        this.mQqadapter = Qqadapter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setViewmodel(@Nullable PlusPayBindHistoryViewModel Viewmodel) {
        // Bit 0x10 is in both 0x31 and 0x32, so a new view model re-reads both LiveData, moves
        // both observer registrations and recomputes both section visibilities; the adapters are
        // left alone.
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for wxIsEmpty, 1 for
        // qqIsEmpty. Returning true tells the parent a rebind is needed, and unknown slots return
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewmodelWxIsEmpty((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewmodelQqIsEmpty((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodelWxIsEmpty(LiveData<Boolean> ViewmodelWxIsEmpty, int fieldId) {
        // Only fieldId 0 counts as a value change; it sets bit 0x1, which lies only in mask 0x31,
        // so just the wx section's visibility is recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelQqIsEmpty(LiveData<Boolean> ViewmodelQqIsEmpty, int fieldId) {
        // Same as the wx handler, but for qqIsEmpty with bit 0x2 and mask 0x32.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change arriving while views update
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlusPayBindHistoryAdapter wxadapter = mWxadapter;
        PlusPayBindHistoryAdapter qqadapter = mQqadapter;
        PlusPayBindHistoryViewModel viewmodel = mViewmodel;

        int viewmodelQqIsEmptyViewGONEViewVISIBLE = 0;
        int viewmodelWxIsEmptyViewGONEViewVISIBLE = 0;

        // 0x33 is the union of the two visibility masks; for example, a change to only wxadapter
        // (0x4) skips this whole block.
        if ((dirtyFlags & 0x33L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewmodel.wxIsEmpty
                    LiveData<Boolean> viewmodelWxIsEmpty = null;

                if (viewmodel != null) {
                    // read viewmodel.wxIsEmpty
                    viewmodelWxIsEmpty = viewmodel.getWxIsEmpty();
                }
                // Re-registering slot 0 moves the observer to the current LiveData, or drops it
                // when the view model or its LiveData is null, so an old view model's LiveData
                // stops triggering rebinds.
                updateLiveDataRegistration(0, viewmodelWxIsEmpty);


                    // read ViewDataBinding.safeUnbox(viewmodel.wxIsEmpty.getValue())
                boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelWxIsEmpty = false;
                    // read viewmodel.wxIsEmpty.getValue()
                Boolean viewmodelWxIsEmptyGetValue = null;

                // read viewmodel.wxIsEmpty.getValue()
                if (viewmodelWxIsEmpty != null) {
                    viewmodelWxIsEmptyGetValue = viewmodelWxIsEmpty.getValue();
                }

                // safeUnbox turns a null Boolean into false, so a missing view model, LiveData or
                // value leaves the section VISIBLE; only an explicit true gives GONE.
                androidxDatabindingViewDataBindingSafeUnboxViewmodelWxIsEmpty = ViewDataBinding.safeUnbox(viewmodelWxIsEmptyGetValue);
                if((dirtyFlags & 0x31L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelWxIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.wxIsEmpty.getValue()) ? View.GONE : View.VISIBLE
                    viewmodelWxIsEmptyViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxViewmodelWxIsEmpty ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewmodel.qqIsEmpty
                    LiveData<Boolean> viewmodelQqIsEmpty = null;

                if (viewmodel != null) {
                    // read viewmodel.qqIsEmpty
                    viewmodelQqIsEmpty = viewmodel.getQqIsEmpty();
                }
                // Slot 1 follows qqIsEmpty the same way slot 0 follows wxIsEmpty.
                updateLiveDataRegistration(1, viewmodelQqIsEmpty);


                    // read ViewDataBinding.safeUnbox(viewmodel.qqIsEmpty.getValue())
                boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelQqIsEmpty = false;
                    // read viewmodel.qqIsEmpty.getValue()
                Boolean viewmodelQqIsEmptyGetValue = null;

                // read viewmodel.qqIsEmpty.getValue()
                if (viewmodelQqIsEmpty != null) {
                    viewmodelQqIsEmptyGetValue = viewmodelQqIsEmpty.getValue();
                }

                // As for wx, true gives GONE, and null or false gives VISIBLE.
                androidxDatabindingViewDataBindingSafeUnboxViewmodelQqIsEmpty = ViewDataBinding.safeUnbox(viewmodelQqIsEmptyGetValue);
                if((dirtyFlags & 0x32L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelQqIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.qqIsEmpty.getValue()) ? View.GONE : View.VISIBLE
                    viewmodelQqIsEmptyViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxViewmodelQqIsEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // The visibility used here was computed above under the same 0x31 test, so it is never
            // the unset default.
            this.mboundView1.setVisibility(viewmodelWxIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView3.setVisibility(viewmodelQqIsEmptyViewGONEViewVISIBLE);
        }
        // 0x28 matches a new qqadapter or a full invalidate; a null adapter is passed straight to
        // setAdapter.
        if ((dirtyFlags & 0x28L) != 0) {

            this.qqRecycle.setAdapter(qqadapter);
        }
        // 0x24 matches a new wxadapter or a full invalidate, independent of any view model change.
        if ((dirtyFlags & 0x24L) != 0) {

            this.wxRecycle.setAdapter(wxadapter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.wxIsEmpty
        flag 1 (0x2L): viewmodel.qqIsEmpty
        flag 2 (0x4L): wxadapter
        flag 3 (0x8L): qqadapter
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
        flag 6 (0x40L): ViewDataBinding.safeUnbox(viewmodel.wxIsEmpty.getValue()) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): ViewDataBinding.safeUnbox(viewmodel.wxIsEmpty.getValue()) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): ViewDataBinding.safeUnbox(viewmodel.qqIsEmpty.getValue()) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): ViewDataBinding.safeUnbox(viewmodel.qqIsEmpty.getValue()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
