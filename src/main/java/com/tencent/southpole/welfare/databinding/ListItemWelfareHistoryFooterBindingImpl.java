/*
 * Binds the footer below the gift history list. From a GameWelfareRecord it checks whether
 * totalCount exceeds the number of entries in recordList, then sets the text to more_gift_history
 * or no_more_gift_history and shows or hides loadMoreRight to match. setRecord and invalidateAll
 * set bits in mDirtyFlags under the instance lock and ask for a rebind, and executeBindings takes
 * and clears them before updating both views. Bit 0x1 marks a new record and 0x2 a full refresh.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

public class ListItemWelfareHistoryFooterBindingImpl extends ListItemWelfareHistoryFooterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemWelfareHistoryFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two tagged views, all found by tag because there is no ids
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemWelfareHistoryFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the image and slot 1 the text; the root in slot 0 is kept in mboundView0
        // below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.loadMoreRight.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView33.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces earlier bits with the full-refresh bit; executeBindings treats both
                // bits the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.record is accepted; other ids return false and leave the record unchanged.
        if (BR.record == variableId) {
            setRecord((jce.southpole.GameWelfareRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the record before marking bit 0x1 and notifying BR.record observers; the views change
     * only once executeBindings runs.
     */
    public void setRecord(@Nullable jce.southpole.GameWelfareRecord Record) {
        this.mRecord = Record;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.record);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags atomically, so a record set during binding earns a fresh
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean recordRecordTotalCountRecordRecordListSizeRecordRecordListSize0 = false;
        java.util.ArrayList<jce.southpole.WelfareRecord> recordRecordList = null;
        int androidViewViewVISIBLEAndroidViewViewGONE = 0;
        jce.southpole.GameWelfareRecord record = mRecord;
        int recordRecordTotalCount = 0;
        java.lang.String textView33TextViewResourcesGetStringRecordRecordListNullRecordRecordListSize0RecordRecordTotalCountRecordRecordListSizeNullTextView33ResourcesGetStringRecordRecordListNullRecordRecordListSize0RecordRecordTotalCountRecordRecordListSizeNull = null;

        // Example: with totalCount 25 and 20 entries, 25 > 20 is true, so the text becomes
        // more_gift_history and loadMoreRight is VISIBLE; with 20 and 20 the test is false, giving
        // no_more_gift_history and GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null record leaves totalCount at 0 and the list null, which counts as 0
                // entries; 0 > 0 is false, so the footer shows the no-more text and hides the
                // image.
                if (record != null) {
                    // read record.totalCount
                    recordRecordTotalCount = record.totalCount;
                    // read record.recordList
                    recordRecordList = record.recordList;
                }


                // read record.recordList != null
                boolean recordRecordListJavaLangObjectNull = (recordRecordList) != (null);
                // read record.totalCount > (record.recordList != null ? record.recordList.size() : 0)
                recordRecordTotalCountRecordRecordListSizeRecordRecordListSize0 = (recordRecordTotalCount) > ((recordRecordListJavaLangObjectNull ? recordRecordList.size() : 0));
                // Bits 0x8 and 0x20 record the true branch, and 0x4 and 0x10 the false one.
                if((dirtyFlags & 0x3L) != 0) {
                    if(recordRecordTotalCountRecordRecordListSizeRecordRecordListSize0) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                // more records than loaded ? @string/more_gift_history : @string/no_more_gift_history
                textView33TextViewResourcesGetStringRecordRecordListNullRecordRecordListSize0RecordRecordTotalCountRecordRecordListSizeNullTextView33ResourcesGetStringRecordRecordListNullRecordRecordListSize0RecordRecordTotalCountRecordRecordListSizeNull = recordRecordTotalCountRecordRecordListSizeRecordRecordListSize0 ? textView33.getResources().getString(R.string.more_gift_history) : textView33.getResources().getString(R.string.no_more_gift_history);


                // more records than loaded ? View.VISIBLE : View.GONE
                androidViewViewVISIBLEAndroidViewViewGONE = recordRecordTotalCountRecordRecordListSizeRecordRecordListSize0 ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // GONE rather than INVISIBLE, so the hidden image takes no space in the footer.
            this.loadMoreRight.setVisibility(androidViewViewVISIBLEAndroidViewViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView33, textView33TextViewResourcesGetStringRecordRecordListNullRecordRecordListSize0RecordRecordTotalCountRecordRecordListSizeNullTextView33ResourcesGetStringRecordRecordListNullRecordRecordListSize0RecordRecordTotalCountRecordRecordListSizeNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
