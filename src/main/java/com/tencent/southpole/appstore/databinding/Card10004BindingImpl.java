/*
 * Concrete binding for card_10004 that finds the layout's views once and has no variables or
 * expressions to apply. The public constructor has mapBindings walk the inflated tree and fill an
 * 18-slot array: the root goes to index 0, and each id in sViewsWithIds goes to its fixed index.
 * The private constructor casts those slots into the parent's fields. mDirtyFlags is the only
 * mutable state: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.View;

import com.tencent.southpole.appstore.R;

public class Card10004BindingImpl extends Card10004Binding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, using slots 1 to 17 here. Adding an
     * entry means the slot count given to mapBindings has to grow with it.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_app_container, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.mask, 3);
        sViewsWithIds.put(R.id.color_bg, 4);
        sViewsWithIds.put(R.id.mask_up, 5);
        // The title, icon and info ids are read through androidx.media.R. The mapping only finds
        // those views if these ids equal the ones the card_10004 layout uses.
        sViewsWithIds.put(androidx.media.R.id.title, 6);
        sViewsWithIds.put(androidx.media.R.id.icon, 7);
        sViewsWithIds.put(R.id.name, 8);
        sViewsWithIds.put(R.id.rowTwo, 9);
        sViewsWithIds.put(R.id.rating_bar, 10);
        sViewsWithIds.put(androidx.media.R.id.info, 11);
        sViewsWithIds.put(R.id.download, 12);
        sViewsWithIds.put(R.id.app_container, 13);
        sViewsWithIds.put(R.id.recycleView, 14);
        sViewsWithIds.put(R.id.item_more, 15);
        sViewsWithIds.put(R.id.more_info, 16);
        sViewsWithIds.put(R.id.more_img, 17);
    }

    /**
     * Starts at -1, which has all bits set, so the binding counts as pending even before the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public Card10004BindingImpl(
            @androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull View root) {
        // 18 is the slot count: index 0 for the root plus the 17 id-mapped views.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private Card10004BindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 0 declares no observable local fields, which matches onFieldChange always returning
        // false. Slot 0, the root, becomes card. For example, banner comes from slot 2 because
        // sViewsWithIds maps R.id.banner to 2.
        super(
                bindingComponent,
                root,
                0,
                (android.widget.LinearLayout) bindings[13],
                (android.widget.ImageView) bindings[2],
                (android.widget.RelativeLayout) bindings[0],
                (android.widget.FrameLayout) bindings[4],
                (com.tencent.southpole.common.ui.widget.download.DownloadButton) bindings[12],
                (android.widget.ImageView) bindings[7],
                (android.widget.TextView) bindings[11],
                (android.widget.LinearLayout) bindings[15],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (View) bindings[3],
                (View) bindings[5],
                (android.widget.ImageView) bindings[17],
                (android.widget.TextView) bindings[16],
                (android.widget.TextView) bindings[8],
                (com.tencent.ratingbar.AndRatingBar) bindings[10],
                (androidx.recyclerview.widget.RecyclerView) bindings[14],
                (android.widget.LinearLayout) bindings[9],
                (android.widget.TextView) bindings[6]
        );
        // Clears the tag mapBindings used to recognise the root. setRootTag then records this
        // binding on the root view.
        this.card.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single dirty bit, since no variable has a bit of its own.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction or invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The layout has no expressions, so a rebind only resets the flag. Callers fill the
            // views themselves through the public fields.
            mDirtyFlags = 0;
        }
    }
}
