/*
 * Binds a check-in gift list row to three inputs: a Gift view model, a list of product-info
 * strings and an expand flag. Each setter stores its value, sets a bit in mDirtyFlags under the
 * object lock and asks for a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. The row's inner layout includes seven item_gift_item
 * bindings, which receive the first seven entries of the gift's giftItems list. Invalidation,
 * pending checks, the lifecycle owner and execution are all forwarded to those seven bindings
 * along with this binding's own.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

import java.util.List;

import jce.southpole.Gift;

public class ListItemGiftCheckinBindingImpl extends ListItemGiftCheckinBinding  {

    /**
     * Describes the 22 binding slots. Slot 1, the inner constraint layout, includes seven
     * item_gift_item layouts that mapBindings places in slots 8 to 14; the constructor passes
     * those slots to the base class as giftItem1 to giftItem7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the seven ids textView20 to textView26 to slots 15 to 21 so mapBindings can find those
     * views by id; executeBindings never touches them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, 
            new String[] {"item_gift_item", "item_gift_item", "item_gift_item", "item_gift_item", "item_gift_item", "item_gift_item", "item_gift_item"},
            new int[] {8, 9, 10, 11, 12, 13, 14},
            new int[] {com.tencent.southpole.welfare.R.layout.item_gift_item, com.tencent.southpole.welfare.R.layout.item_gift_item, com.tencent.southpole.welfare.R.layout.item_gift_item, com.tencent.southpole.welfare.R.layout.item_gift_item,
                com.tencent.southpole.welfare.R.layout.item_gift_item, com.tencent.southpole.welfare.R.layout.item_gift_item, com.tencent.southpole.welfare.R.layout.item_gift_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tencent.southpole.welfare.R.id.textView20, 15);
        sViewsWithIds.put(com.tencent.southpole.welfare.R.id.textView21, 16);
        sViewsWithIds.put(com.tencent.southpole.welfare.R.id.textView22, 17);
        sViewsWithIds.put(com.tencent.southpole.welfare.R.id.textView23, 18);
        sViewsWithIds.put(com.tencent.southpole.welfare.R.id.textView24, 19);
        sViewsWithIds.put(com.tencent.southpole.welfare.R.id.textView25, 20);
        sViewsWithIds.put(com.tencent.southpole.welfare.R.id.textView26, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Inner layout taken from slot 1 that hosts the seven included gift item layouts; it is kept
     * only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks the inflated root and fills an array of 22 views and included bindings,
     * indexed as laid out in sIncludes and sViewsWithIds.
     */
    public ListItemGiftCheckinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the slot array to the base constructor in its parameter order, with 7 as the count of
     * observed local fields, one per included gift item. Slot numbers here must match the static
     * tables, or the casts fail or bind the wrong views.
     */
    private ListItemGiftCheckinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.tencent.southpole.welfare.databinding.ItemGiftItemBinding) bindings[8]
            , (com.tencent.southpole.welfare.databinding.ItemGiftItemBinding) bindings[9]
            , (com.tencent.southpole.welfare.databinding.ItemGiftItemBinding) bindings[10]
            , (com.tencent.southpole.welfare.databinding.ItemGiftItemBinding) bindings[11]
            , (com.tencent.southpole.welfare.databinding.ItemGiftItemBinding) bindings[12]
            , (com.tencent.southpole.welfare.databinding.ItemGiftItemBinding) bindings[13]
            , (com.tencent.southpole.welfare.databinding.ItemGiftItemBinding) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        // Resets the layout tags that mapBindings read to locate these views.
        this.buttonExpandInfo.setTag(null);
        this.giftDescription.setTag(null);
        // Links each included gift binding to this one as its container before any rebind is
        // requested.
        setContainedBinding(this.giftItem1);
        setContainedBinding(this.giftItem2);
        setContainedBinding(this.giftItem3);
        setContainedBinding(this.giftItem4);
        setContainedBinding(this.giftItem5);
        setContainedBinding(this.giftItem6);
        setContainedBinding(this.giftItem7);
        this.giftTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.productIntro.setTag(null);
        this.productIntroTitle.setTag(null);
        this.receiveButton.setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll then marks everything
        // dirty so the first executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets mDirtyFlags to exactly the full-refresh bit 0x400, replacing any pending bits rather
     * than adding to them, because every group in executeBindings also runs on 0x400. The field
     * starts as all ones, but the constructor's call here narrows it to 0x400. The seven included
     * bindings are invalidated as well, and then one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        giftItem1.invalidateAll();
        giftItem2.invalidateAll();
        giftItem3.invalidateAll();
        giftItem4.invalidateAll();
        giftItem5.invalidateAll();
        giftItem6.invalidateAll();
        giftItem7.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of the seven included gift
     * bindings does; the lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (giftItem1.hasPendingBindings()) {
            return true;
        }
        if (giftItem2.hasPendingBindings()) {
            return true;
        }
        if (giftItem3.hasPendingBindings()) {
            return true;
        }
        if (giftItem4.hasPendingBindings()) {
            return true;
        }
        if (giftItem5.hasPendingBindings()) {
            return true;
        }
        if (giftItem6.hasPendingBindings()) {
            return true;
        }
        if (giftItem7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its BR id to the matching typed setter and returns false for any id
     * this layout does not declare. The casts are unchecked: a wrong type throws
     * ClassCastException, and null for expandInfo throws NullPointerException when unboxed to
     * boolean.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.productInfo == variableId) {
            setProductInfo((List<java.lang.String>) variable);
        }
        else if (BR.expandInfo == variableId) {
            setExpandInfo((boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((Gift) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The three setters follow the same order: store the field, set its dirty bit (0x80
     * productInfo, 0x100 expandInfo, 0x200 viewModel) under the lock that executeBindings uses to
     * take the bits, notify property observers, then request a rebind. Setting the same value
     * again still marks it dirty.
     */
    public void setProductInfo(@Nullable List<java.lang.String> ProductInfo) {
        this.mProductInfo = ProductInfo;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.productInfo);
        super.requestRebind();
    }
    public void setExpandInfo(boolean Expand) {
        this.mExpandInfo = Expand;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.expandInfo);
        super.requestRebind();
    }
    public void setViewModel(@Nullable Gift ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the owner to all seven included bindings after this one, so they share this row's
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        giftItem1.setLifecycleOwner(lifecycleOwner);
        giftItem2.setLifecycleOwner(lifecycleOwner);
        giftItem3.setLifecycleOwner(lifecycleOwner);
        giftItem4.setLifecycleOwner(lifecycleOwner);
        giftItem5.setLifecycleOwner(lifecycleOwner);
        giftItem6.setLifecycleOwner(lifecycleOwner);
        giftItem7.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only the included gift bindings are observed, under local ids 0 to 6 in the order giftItem5,
     * 1, 4, 3, 7, 6, 2, each matching the flag bit of the same position. Any other id is ignored
     * and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGiftItem5((com.tencent.southpole.welfare.databinding.ItemGiftItemBinding) object, fieldId);
            case 1 :
                return onChangeGiftItem1((com.tencent.southpole.welfare.databinding.ItemGiftItemBinding) object, fieldId);
            case 2 :
                return onChangeGiftItem4((com.tencent.southpole.welfare.databinding.ItemGiftItemBinding) object, fieldId);
            case 3 :
                return onChangeGiftItem3((com.tencent.southpole.welfare.databinding.ItemGiftItemBinding) object, fieldId);
            case 4 :
                return onChangeGiftItem7((com.tencent.southpole.welfare.databinding.ItemGiftItemBinding) object, fieldId);
            case 5 :
                return onChangeGiftItem6((com.tencent.southpole.welfare.databinding.ItemGiftItemBinding) object, fieldId);
            case 6 :
                return onChangeGiftItem2((com.tencent.southpole.welfare.databinding.ItemGiftItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for a whole-object change (BR._all) of the included binding and returns
     * true so a rebind follows; single-field changes are ignored. The six handlers below differ
     * only in their bit. executeBindings tests none of these bits; the included bindings are run
     * unconditionally through executeBindingsOn at its end.
     */
    private boolean onChangeGiftItem5(com.tencent.southpole.welfare.databinding.ItemGiftItemBinding GiftItem5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGiftItem1(com.tencent.southpole.welfare.databinding.ItemGiftItemBinding GiftItem1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGiftItem4(com.tencent.southpole.welfare.databinding.ItemGiftItemBinding GiftItem4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGiftItem3(com.tencent.southpole.welfare.databinding.ItemGiftItemBinding GiftItem3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGiftItem7(com.tencent.southpole.welfare.databinding.ItemGiftItemBinding GiftItem7, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGiftItem6(com.tencent.southpole.welfare.databinding.ItemGiftItemBinding GiftItem6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGiftItem2(com.tencent.southpole.welfare.databinding.ItemGiftItemBinding GiftItem2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the dirty bits and clears the field in one locked step, so a setter called while this
     * runs marks the next pass instead of being lost. Work then runs in groups by mask: 0x480 is
     * productInfo or full refresh, 0x500 expandInfo, 0x600 viewModel, and 0x580 productInfo or
     * expandInfo. Bits above 0x400 are set only in the local copy to record which branch a
     * condition took. Later reads of list entries and button strings happen just on the branch
     * that uses them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> productInfo = mProductInfo;
        int productInfoCount = 0;
        boolean productInfoTwo = false;
        boolean expandInfo = mExpandInfo;
        jce.southpole.Gift viewModel = mViewModel;
        java.lang.String viewModelPackageTitle = null;
        java.util.ArrayList<jce.southpole.GiftItem> viewModelGiftItems = null;
        jce.southpole.GiftItem viewModelGiftItemsIndex0 = null;
        jce.southpole.GiftItem viewModelGiftItemsIndex1 = null;
        jce.southpole.GiftItem viewModelGiftItemsIndex2 = null;
        jce.southpole.GiftItem viewModelGiftItemsIndex3 = null;
        jce.southpole.GiftItem viewModelGiftItemsIndex4 = null;
        jce.southpole.GiftItem viewModelGiftItemsIndex5 = null;
        jce.southpole.GiftItem viewModelGiftItemsIndex6 = null;
        android.graphics.drawable.Drawable buttonExpandInfoDrawable = null;
        int viewModelGiftStatus = 0;
        boolean viewModelGiftStatusT0 = false;
        java.lang.String viewModelIntro = null;
        boolean viewModelIntroNull = false;
        int viewModelIntroLength = 0;
        boolean viewModelIntroEmpty = false;
        boolean viewModelIntroNullOrEmpty = false;
        int productInfoTwoVisibility = 0;
        java.lang.String productInfoProductInfo0 = null;
        java.lang.String productInfoProductInfo1 = null;
        java.lang.String productIntroText = null;
        java.lang.String productIntroTitleText = null;
        java.lang.String viewModelBtnDefaultStr = null;
        java.lang.String viewModelBtnUnavailableStr = null;
        java.lang.String receiveButtonText = null;
        int giftDescriptionVisibility = 0;
        boolean productInfoTwoExpandInfo = false;
        int productIntroVisibility = 0;

        // productInfo's size is needed both for its own views and for productIntro's visibility,
        // which also depends on expandInfo, so this runs when either changed; a null list counts
        // as size 0.
        if ((dirtyFlags & 0x580L) != 0) {

                if (productInfo != null) {
                    // read productInfo.size()
                    productInfoCount = productInfo.size();
            }


                // read productInfo.size() >= 2
                productInfoTwo = (productInfoCount) >= (2);
            // Bits 0x400000 and 0x10000000 gate the reads of entries 1 and 0 below, so the list is
            // indexed only when it holds at least two strings.
            if((dirtyFlags & 0x480L) != 0) {
                if(productInfoTwo) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x580L) != 0) {
                if(productInfoTwo) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x480L) != 0) {
                // read productInfo.size() >= 2 ? View.VISIBLE : View.GONE
                productInfoTwoVisibility = ((productInfoTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Expanded shows the up-arrow drawable and collapsed the down-arrow one; the drawable is
        // resolved through AppCompatResources using the button's own context.
        if ((dirtyFlags & 0x500L) != 0) {
            if((dirtyFlags & 0x500L) != 0) {
                if(expandInfo) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

            // read expandInfo ? @drawable/vector_drawable_icon_expand_back_up : @drawable/vector_drawable_icon_expand_more_down
            buttonExpandInfoDrawable = AppCompatResources.getDrawable(buttonExpandInfo.getContext(), expandInfo ? R.drawable.vector_drawable_icon_expand_back_up : R.drawable.vector_drawable_icon_expand_more_down);
        }
        // A null viewModel leaves giftStatus at 0 and every string and the item list null. The
        // button then ends up enabled with null text, the description is hidden, and every gift
        // item is cleared.
        if ((dirtyFlags & 0x600L) != 0) {

                if (viewModel != null) {
                    // read viewModel.giftStatus
                    viewModelGiftStatus = viewModel.giftStatus;
                    // read viewModel.packageTitle
                    viewModelPackageTitle = viewModel.packageTitle;
                    // read viewModel.giftItems
                    viewModelGiftItems = viewModel.giftItems;
                    // read viewModel.intro
                    viewModelIntro = viewModel.intro;
                }


                // read viewModel.giftStatus == 0
                viewModelGiftStatusT0 = (viewModelGiftStatus) == (0);
                // read viewModel.intro == null
                viewModelIntroNull = (viewModelIntro) == (null);
            // Bit 0x4000 (status 0) gates reading btnDefaultStr and bit 0x2000 (any other status)
            // gates btnUnavailableStr, so only the string that will be shown is read.
            if((dirtyFlags & 0x600L) != 0) {
                if(viewModelGiftStatusT0) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // Bit 0x2000000 is set only for a non-null intro and gates the length check below.
            if((dirtyFlags & 0x600L) != 0) {
                if(viewModelIntroNull) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
                // getFromList returns null for an index past the end. A gift with three items
                // therefore fills giftItem1 to giftItem3 and clears giftItem4 to giftItem7;
                // entries after the seventh are not shown.
                if (viewModelGiftItems != null) {
                    // read viewModel.giftItems[2]
                    viewModelGiftItemsIndex2 = getFromList(viewModelGiftItems, 2);
                    // read viewModel.giftItems[1]
                    viewModelGiftItemsIndex1 = getFromList(viewModelGiftItems, 1);
                    // read viewModel.giftItems[5]
                    viewModelGiftItemsIndex5 = getFromList(viewModelGiftItems, 5);
                    // read viewModel.giftItems[0]
                    viewModelGiftItemsIndex0 = getFromList(viewModelGiftItems, 0);
                    // read viewModel.giftItems[6]
                    viewModelGiftItemsIndex6 = getFromList(viewModelGiftItems, 6);
                    // read viewModel.giftItems[4]
                    viewModelGiftItemsIndex4 = getFromList(viewModelGiftItems, 4);
                    // read viewModel.giftItems[3]
                    viewModelGiftItemsIndex3 = getFromList(viewModelGiftItems, 3);
            }
        }
        if ((dirtyFlags & 0x2000000L) != 0) {

                if (viewModelIntro != null) {
                    // read viewModel.intro.length()
                    viewModelIntroLength = viewModelIntro.length();
            }


                // read viewModel.intro.length() == 0
                viewModelIntroEmpty = (viewModelIntroLength) == (0);
        }
        if ((dirtyFlags & 0x400000L) != 0) {

                if (productInfo != null) {
                    // read productInfo[1]
                    productInfoProductInfo1 = getFromList(productInfo, 1);
            }
        }
        if ((dirtyFlags & 0x2000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.btnUnavailableStr
                    viewModelBtnUnavailableStr = viewModel.btnUnavailableStr;
            }
        }
        if ((dirtyFlags & 0x10000000L) != 0) {

                if (productInfo != null) {
                    // read productInfo[0]
                    productInfoProductInfo0 = getFromList(productInfo, 0);
            }
        }
        if ((dirtyFlags & 0x1000000L) != 0) {

            if((dirtyFlags & 0x500L) != 0) {
                if(expandInfo) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        if ((dirtyFlags & 0x4000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.btnDefaultStr
                    viewModelBtnDefaultStr = viewModel.btnDefaultStr;
            }
        }
        // Example: giftStatus 0 with btnDefaultStr set gives an enabled button with that text,
        // while giftStatus 2 gives a disabled button showing btnUnavailableStr. The description is
        // hidden when intro is null or empty; the null test comes first, so length is never read
        // on null.
        if ((dirtyFlags & 0x600L) != 0) {

                // read viewModel.giftStatus == 0 ? viewModel.btnDefaultStr : viewModel.btnUnavailableStr
                receiveButtonText = ((viewModelGiftStatusT0) ? (viewModelBtnDefaultStr) : (viewModelBtnUnavailableStr));
                // read viewModel.intro == null ? true : viewModel.intro.length() == 0
                viewModelIntroNullOrEmpty = ((viewModelIntroNull) ? (true) : (viewModelIntroEmpty));
            if((dirtyFlags & 0x600L) != 0) {
                if(viewModelIntroNullOrEmpty) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read viewModel.intro is null or empty ? View.GONE : View.VISIBLE
                giftDescriptionVisibility = ((viewModelIntroNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // With fewer than two strings both intro texts become empty; with ["Title", "Body"],
        // productIntroTitle shows "Title" and productIntro shows "Body".
        if ((dirtyFlags & 0x480L) != 0) {

                // read productInfo.size() >= 2 ? productInfo[1] : ""
                productIntroText = ((productInfoTwo) ? (productInfoProductInfo1) : (""));
                // read productInfo.size() >= 2 ? productInfo[0] : ""
                productIntroTitleText = ((productInfoTwo) ? (productInfoProductInfo0) : (""));
        }
        // productIntro is shown only when the list has two or more strings and expandInfo is true.
        // For example, two strings while collapsed gives GONE, and one string while expanded also
        // gives GONE.
        if ((dirtyFlags & 0x580L) != 0) {

                // read productInfo.size() >= 2 ? expandInfo : false
                productInfoTwoExpandInfo = ((productInfoTwo) ? (expandInfo) : (false));
            if((dirtyFlags & 0x580L) != 0) {
                if(productInfoTwoExpandInfo) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read productInfo.size() >= 2 ? expandInfo : false ? View.VISIBLE : View.GONE
                productIntroVisibility = ((productInfoTwoExpandInfo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Views are applied in the same mask groups. The expand button and the intro title share
        // one visibility, GONE unless productInfo holds at least two strings.
        if ((dirtyFlags & 0x480L) != 0) {

            this.buttonExpandInfo.setVisibility(productInfoTwoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productIntro, productIntroText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productIntroTitle, productIntroTitleText);
            this.productIntroTitle.setVisibility(productInfoTwoVisibility);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.buttonExpandInfo, buttonExpandInfoDrawable);
        }
        // giftItems[0] to [6] go to giftItem1 to giftItem7 in order, and the button is enabled
        // only when giftStatus is 0.
        if ((dirtyFlags & 0x600L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftDescription, viewModelIntro);
            this.giftDescription.setVisibility(giftDescriptionVisibility);
                this.giftItem1.setGiftItem(viewModelGiftItemsIndex0);
                this.giftItem2.setGiftItem(viewModelGiftItemsIndex1);
                this.giftItem3.setGiftItem(viewModelGiftItemsIndex2);
                this.giftItem4.setGiftItem(viewModelGiftItemsIndex3);
                this.giftItem5.setGiftItem(viewModelGiftItemsIndex4);
                this.giftItem6.setGiftItem(viewModelGiftItemsIndex5);
                this.giftItem7.setGiftItem(viewModelGiftItemsIndex6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftTitle, viewModelPackageTitle);
            this.receiveButton.setEnabled(viewModelGiftStatusT0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiveButton, receiveButtonText);
        }
        if ((dirtyFlags & 0x580L) != 0) {

            this.productIntro.setVisibility(productIntroVisibility);
        }
        // Each included binding is asked to run its own pending bindings after this one has handed
        // it a gift item, on every pass regardless of which bits were dirty.
        executeBindingsOn(giftItem1);
        executeBindingsOn(giftItem2);
        executeBindingsOn(giftItem3);
        executeBindingsOn(giftItem4);
        executeBindingsOn(giftItem5);
        executeBindingsOn(giftItem6);
        executeBindingsOn(giftItem7);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): giftItem5
        flag 1 (0x2L): giftItem1
        flag 2 (0x4L): giftItem4
        flag 3 (0x8L): giftItem3
        flag 4 (0x10L): giftItem7
        flag 5 (0x20L): giftItem6
        flag 6 (0x40L): giftItem2
        flag 7 (0x80L): productInfo
        flag 8 (0x100L): expandInfo
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
