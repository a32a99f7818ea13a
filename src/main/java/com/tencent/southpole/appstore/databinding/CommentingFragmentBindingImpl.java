/*
 * Concrete binding for commenting_fragment. The public constructor runs mapBindings over the root
 * once, collecting the root LinearLayout plus the rating bar, tips text and input field into a
 * four-slot array ordered by sViewsWithIds. The private constructor hands those slots to the
 * parent in the parent's parameter order and keeps the root in mboundView0. No values are bound,
 * so the invalidateAll, hasPendingBindings and executeBindings cycle only sets, checks and clears
 * mDirtyFlags under synchronized (this).
 */
package com.tencent.southpole.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;
import com.tencent.southpole.widgets.edittext.CustomEditText;

public class CommentingFragmentBindingImpl extends CommentingFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The slot order is ratingbar 1, tips 2, input 3; slot 0 belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ratingbar, 1);
        sViewsWithIds.put(R.id.tips, 2);
        sViewsWithIds.put(R.id.input, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public CommentingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CommentingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // input is read from slot 3 even though it is the parent's first view parameter, and
        // ratingbar comes from slot 1.
        super(bindingComponent, root, 0, (CustomEditText) bindings[3], (RatingBar) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag is cleared first, and then setRootTag ties the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag stays nonzero until executeBindings runs after the requested rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Cleared inside the lock so that an invalidateAll racing with this pass is not lost.
            // No view is updated afterward.
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
