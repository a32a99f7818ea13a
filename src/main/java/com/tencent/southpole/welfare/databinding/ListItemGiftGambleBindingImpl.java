/*
 * Binds one list row that shows a gift package: a title, an optional description, eight included
 * gift-item slots, a points cost, a collapsible product intro and a receive button. Five variables
 * (gift, index, productInfo, expandInfo and viewModel) arrive through their setters or
 * setVariable. Each setter ORs its own bit into mDirtyFlags and asks for a rebind. Observed
 * children, which are the eight slot bindings and the view model's integral LiveData, set further
 * bits through onFieldChange. executeBindings copies and clears the flags under the lock,
 * recomputes only the value groups whose bits are set, writes those values to the views, and then
 * runs the eight slot bindings.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

/**
 * Bit layout of mDirtyFlags: 0x1, 0x2, 0x4, 0x8, 0x10, 0x40, 0x80 and 0x100 are gift-item slots 5,
 * 1, 4, 8, 3, 7, 6 and 2; 0x20 is the view model's integral LiveData; 0x200 is gift, 0x400 index,
 * 0x800 productInfo, 0x1000 expandInfo and 0x2000 viewModel; 0x4000 is a full refresh. Each mask
 * tested later is an OR of these, so 0x4200 reads as "gift changed or everything is invalid". Bits
 * above 0x4000 appear only in the local copy inside executeBindings.
 */
public class ListItemGiftGambleBindingImpl extends ListItemGiftGambleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots in the array that mapBindings fills, indexes 0 to 17; the constructors
        // pass the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The view at index 1 hosts eight includes of the same item layout, stored at array
        // indexes 10 to 17. The constructor casts them to ItemGiftItemInFrameBinding and hands
        // them on as giftItem1 to giftItem8 in that order.
        sIncludes.setIncludes(1,
                new String[] {"item_gift_item_in_frame", "item_gift_item_in_frame", "item_gift_item_in_frame",
                        "item_gift_item_in_frame", "item_gift_item_in_frame", "item_gift_item_in_frame",
                        "item_gift_item_in_frame", "item_gift_item_in_frame"},
                new int[] {10, 11, 12, 13, 14, 15, 16, 17},
                new int[] {R.layout.item_gift_item_in_frame, R.layout.item_gift_item_in_frame,
                        R.layout.item_gift_item_in_frame, R.layout.item_gift_item_in_frame,
                        R.layout.item_gift_item_in_frame, R.layout.item_gift_item_in_frame,
                        R.layout.item_gift_item_in_frame, R.layout.item_gift_item_in_frame});
        // No view is looked up by id alone; every bound view comes from the tag-based array built
        // by mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root's view hierarchy and returns the 18-entry array, which the
     * private constructor unpacks.
     */
    public ListItemGiftGambleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ListItemGiftGambleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable local fields, matching ids 0 to 8 in onFieldChange.
        // Entries 0, 1 and 3 are not passed up, so they are kept in the mboundView fields below.
        super(bindingComponent, root, 9
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (com.tencent.southpole.welfare.databinding.ItemGiftItemInFrameBinding) bindings[10]
                , (com.tencent.southpole.welfare.databinding.ItemGiftItemInFrameBinding) bindings[11]
                , (com.tencent.southpole.welfare.databinding.ItemGiftItemInFrameBinding) bindings[12]
                , (com.tencent.southpole.welfare.databinding.ItemGiftItemInFrameBinding) bindings[13]
                , (com.tencent.southpole.welfare.databinding.ItemGiftItemInFrameBinding) bindings[14]
                , (com.tencent.southpole.welfare.databinding.ItemGiftItemInFrameBinding) bindings[15]
                , (com.tencent.southpole.welfare.databinding.ItemGiftItemInFrameBinding) bindings[16]
                , (com.tencent.southpole.welfare.databinding.ItemGiftItemInFrameBinding) bindings[17]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.Button) bindings[5]
                , (android.widget.TextView) bindings[6]
                );
        // Clearing each captured view's tag removes the marker mapBindings used to locate it.
        this.buttonExpandInfo.setTag(null);
        this.giftDescription.setTag(null);
        // Registering each slot as a contained binding ties it to this binding. These calls rely
        // on super having already assigned the giftItem fields.
        setContainedBinding(this.giftItem1);
        setContainedBinding(this.giftItem2);
        setContainedBinding(this.giftItem3);
        setContainedBinding(this.giftItem4);
        setContainedBinding(this.giftItem5);
        setContainedBinding(this.giftItem6);
        setContainedBinding(this.giftItem7);
        setContainedBinding(this.giftItem8);
        this.giftTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.productIntro.setTag(null);
        this.productIntroTitle.setTag(null);
        this.receiveButton.setTag(null);
        this.textView28.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then replaces the
        // all-ones starting value of mDirtyFlags with 0x4000, so the first executeBindings fills
        // every view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x4000. Every group mask tested in executeBindings includes 0x4000, so all
     * groups are recomputed. The slots are invalidated before requestRebind schedules the pass, so
     * they refresh in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4000L;
        }
        giftItem1.invalidateAll();
        giftItem2.invalidateAll();
        giftItem3.invalidateAll();
        giftItem4.invalidateAll();
        giftItem5.invalidateAll();
        giftItem6.invalidateAll();
        giftItem7.invalidateAll();
        giftItem8.invalidateAll();
        requestRebind();
    }

    /**
     * A row is pending when any bit is set here or in any slot. The lock covers only the read of
     * mDirtyFlags; the slot checks run outside it and stop at the first slot that reports true.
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
        if (giftItem8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable by its BR id. It returns false for an id this layout does not declare,
     * so a caller can tell the value was not taken. A value of the wrong type throws
     * ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.gift == variableId) {
            setGift((jce.southpole.Gift) variable);
        }
        else if (BR.index == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else if (BR.productInfo == variableId) {
            setProductInfo((java.util.List<java.lang.String>) variable);
        }
        else if (BR.expandInfo == variableId) {
            // The cast to primitive boolean unboxes, so expandInfo must be given a non-null
            // Boolean; a null throws NullPointerException here.
            setExpandInfo((boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.tencent.southpole.welfare.viewmodel.WelfareAppHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its dirty bit under the lock,
     * notify observers of this binding's property, then request a rebind. Views change only when
     * executeBindings later runs, and setting an equal value again still marks its group dirty.
     */
    public void setGift(@Nullable jce.southpole.Gift Gift) {
        this.mGift = Gift;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.gift);
        super.requestRebind();
    }
    /**
     * A null index is accepted here; executeBindings turns it into 0.
     */
    public void setIndex(@Nullable java.lang.Integer Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }
    /**
     * productInfo is read by position: entry 0 becomes the intro title and entry 1 the intro text,
     * and only when the list holds at least two entries.
     */
    public void setProductInfo(@Nullable java.util.List<java.lang.String> ProductInfo) {
        this.mProductInfo = ProductInfo;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.productInfo);
        super.requestRebind();
    }
    public void setExpandInfo(boolean ExpandInfo) {
        this.mExpandInfo = ExpandInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.expandInfo);
        super.requestRebind();
    }
    /**
     * A new view model sets 0x2000, so executeBindings fetches its integral LiveData again and
     * moves the local-field-5 registration onto it.
     */
    public void setViewModel(@Nullable com.tencent.southpole.welfare.viewmodel.WelfareAppHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The slots get the same lifecycle owner, so their own LiveData bindings follow the row's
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
        giftItem8.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps a local field id to its handler. Ids 0 to 4 and 6 to 8 are the slots, in the order 5,
     * 1, 4, 8, 3, 7, 6, 2. Id 5 is the integral LiveData registered in executeBindings. Any other
     * id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGiftItem5((com.tencent.southpole.welfare.databinding.ItemGiftItemInFrameBinding) object, fieldId);
            case 1 :
                return onChangeGiftItem1((com.tencent.southpole.welfare.databinding.ItemGiftItemInFrameBinding) object, fieldId);
            case 2 :
                return onChangeGiftItem4((com.tencent.southpole.welfare.databinding.ItemGiftItemInFrameBinding) object, fieldId);
            case 3 :
                return onChangeGiftItem8((com.tencent.southpole.welfare.databinding.ItemGiftItemInFrameBinding) object, fieldId);
            case 4 :
                return onChangeGiftItem3((com.tencent.southpole.welfare.databinding.ItemGiftItemInFrameBinding) object, fieldId);
            case 5 :
                return onChangeViewModelIntegral((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeGiftItem7((com.tencent.southpole.welfare.databinding.ItemGiftItemInFrameBinding) object, fieldId);
            case 7 :
                return onChangeGiftItem6((com.tencent.southpole.welfare.databinding.ItemGiftItemInFrameBinding) object, fieldId);
            case 8 :
                return onChangeGiftItem2((com.tencent.southpole.welfare.databinding.ItemGiftItemInFrameBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets the slot's bit and returns true; any other field
     * id returns false and leaves the flags alone. No group mask in executeBindings includes this
     * bit, so here it only keeps mDirtyFlags non-zero until the next pass.
     */
    private boolean onChangeGiftItem5(com.tencent.southpole.welfare.databinding.ItemGiftItemInFrameBinding GiftItem5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGiftItem1(com.tencent.southpole.welfare.databinding.ItemGiftItemInFrameBinding GiftItem1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGiftItem4(com.tencent.southpole.welfare.databinding.ItemGiftItemInFrameBinding GiftItem4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGiftItem8(com.tencent.southpole.welfare.databinding.ItemGiftItemInFrameBinding GiftItem8, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGiftItem3(com.tencent.southpole.welfare.databinding.ItemGiftItemInFrameBinding GiftItem3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * A BR._all change on the integral LiveData sets 0x20. That bit is part of mask 0x6020, so the
     * new value is re-read into mboundView3's text.
     */
    private boolean onChangeViewModelIntegral(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIntegral, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGiftItem7(com.tencent.southpole.welfare.databinding.ItemGiftItemInFrameBinding GiftItem7, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGiftItem6(com.tencent.southpole.welfare.databinding.ItemGiftItemInFrameBinding GiftItem6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGiftItem2(com.tencent.southpole.welfare.databinding.ItemGiftItemInFrameBinding GiftItem2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Steps in order: copy and clear the flags, compute values in dependency order (gift, index,
     * product list, expand icon, integral, then the values that depend on earlier ones), write the
     * views, then run the slot bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the same lock means a setter racing with this pass sets a fresh bit that
        // survives for the next pass. The variable fields themselves are read after the lock is
        // released.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every computation in this pass uses the same
        // value even if a setter runs meanwhile.
        jce.southpole.Gift gift = mGift;
        java.lang.Integer index = mIndex;
        java.util.List<java.lang.String> productInfo = mProductInfo;
        boolean expandInfo = mExpandInfo;
        com.tencent.southpole.welfare.viewmodel.WelfareAppHomeViewModel viewModel = mViewModel;
        // These defaults remain whenever a source is null or its group is not dirty: 0 for
        // numbers, false for flags, null for objects.
        int giftGiftStatus = 0;
        java.lang.String giftIntro = null;
        java.lang.String giftPackageTitle = null;
        int giftCostCredits = 0;
        java.util.ArrayList<jce.southpole.GiftItem> giftGiftItems = null;
        boolean giftGiftStatusInt0 = false;
        boolean giftIntroIsNull = false;
        boolean giftCostCreditsInt0 = false;
        java.lang.String giftCostCreditsString = null;
        int giftCostCreditsVisibility = 0;
        jce.southpole.GiftItem giftGiftItems0 = null;
        jce.southpole.GiftItem giftGiftItems1 = null;
        jce.southpole.GiftItem giftGiftItems2 = null;
        jce.southpole.GiftItem giftGiftItems3 = null;
        jce.southpole.GiftItem giftGiftItems4 = null;
        jce.southpole.GiftItem giftGiftItems5 = null;
        jce.southpole.GiftItem giftGiftItems6 = null;
        jce.southpole.GiftItem giftGiftItems7 = null;
        int indexUnboxed = 0;
        boolean indexInt0 = false;
        boolean indexInt1 = false;
        boolean indexInt2 = false;
        boolean indexInt3 = false;
        boolean indexInt4 = false;
        boolean indexInt5 = false;
        boolean indexInt6 = false;
        boolean indexInt7 = false;
        int productInfoSize = 0;
        boolean productInfoSizeInt2 = false;
        int productInfoSizeInt2VISIBLEGONE = 0;
        android.graphics.drawable.Drawable buttonExpandInfoDrawable = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIntegral = null;
        java.lang.Integer viewModelIntegralGetValue = null;
        java.lang.String integral = null;
        int giftIntroLength = 0;
        boolean giftIntroLengthInt0 = false;
        boolean giftBtnEnabled = false;
        int textView28VisibleGone = 0;
        float receiveButtonPaddingTop = 0f;
        java.lang.String btnDefaultStr = null;
        java.lang.String giftBtnUnavailableStr = null;
        java.lang.String receiveButtonGiftBtnUnavailableStrGiftBtnDefaultStr = null;
        java.lang.String productInfoGetInt1 = null;
        java.lang.String productInfoGetInt0 = null;
        boolean giftIntroIsEmpty = false;
        int giftDescriptionVisibleGone = 0;
        java.lang.String productIntroTitleText = null;
        java.lang.String productIntroText = null;
        boolean productInfoSizeInt2ExpandInfo = false;
        int productIntroVisibleGone = 0;

        // Gift group, run when the gift changed or on a full refresh. A null gift leaves every
        // gift field at its default: status 0, credits 0, intro and title null, no items.
        if ((dirtyFlags & 0x4200L) != 0) {
            if (gift != null) {
                // read gift.giftStatus
                giftGiftStatus = gift.giftStatus;
                // read gift.intro
                giftIntro = gift.intro;
                // read gift.packageTitle
                giftPackageTitle = gift.packageTitle;
                // read gift.costCredits
                giftCostCredits = gift.costCredits;
                // read gift.giftItems
                giftGiftItems = gift.giftItems;
            }


            // read gift.giftStatus == 0
            giftGiftStatusInt0 = (giftGiftStatus) == (0);
            // read gift.intro == null
            giftIntroIsNull = (giftIntro) == (null);
            // read gift.costCredits > 0
            giftCostCreditsInt0 = (giftCostCredits) > (0);
            // read "" + gift.costCredits
            giftCostCreditsString = "" + giftCostCredits;

            // These branch bits live only in the local flags and decide which side of a later
            // conditional is read. 0x4000000 fetches btnDefaultStr when the status is 0, and
            // 0x2000000 fetches btnUnavailableStr otherwise, so only the string actually shown is
            // read from the gift.
            if ((dirtyFlags & 0x4200L) != 0) {
                if (giftGiftStatusInt0) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            // 0x2000000000 marks a non-null intro and gates the length read further down, so a
            // null intro is never dereferenced.
            if ((dirtyFlags & 0x4200L) != 0) {
                if (giftIntroIsNull) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
            if ((dirtyFlags & 0x4200L) != 0) {
                if (giftCostCreditsInt0) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x8000000L;
                }
            }
            // getFromList returns null for an index past the end. With a three-item list, slots 4
            // to 8 receive null items; with no list, all eight stay null.
            if (giftGiftItems != null) {
                // read gift.giftItems.get(0..7)
                giftGiftItems0 = getFromList(giftGiftItems, 0);
                giftGiftItems1 = getFromList(giftGiftItems, 1);
                giftGiftItems2 = getFromList(giftGiftItems, 2);
                giftGiftItems3 = getFromList(giftGiftItems, 3);
                giftGiftItems4 = getFromList(giftGiftItems, 4);
                giftGiftItems5 = getFromList(giftGiftItems, 5);
                giftGiftItems6 = getFromList(giftGiftItems, 6);
                giftGiftItems7 = getFromList(giftGiftItems, 7);
            }

                // read gift.costCredits > 0 ? VISIBLE : GONE
            giftCostCreditsVisibility = ((giftCostCreditsInt0) ? (View.VISIBLE) : (View.GONE));
        }
        // Exactly one of the eight flags below is true when index is 0 to 7, and none otherwise.
        // safeUnbox maps a null index to 0, so a null index highlights slot 1. For example, index
        // 3 highlights giftItem4 only, while 8 or -1 highlights no slot.
        if ((dirtyFlags & 0x4400L) != 0) {
            // read safeUnbox(index)
            indexUnboxed = ViewDataBinding.safeUnbox(index);

            // read index == 0
            indexInt0 = (indexUnboxed) == (0);
            // read index == 1
            indexInt1 = (indexUnboxed) == (1);
            // read index == 2
            indexInt2 = (indexUnboxed) == (2);
            // read index == 3
            indexInt3 = (indexUnboxed) == (3);
            // read index == 4
            indexInt4 = (indexUnboxed) == (4);
            // read index == 5
            indexInt5 = (indexUnboxed) == (5);
            // read index == 6
            indexInt6 = (indexUnboxed) == (6);
            // read index == 7
            indexInt7 = (indexUnboxed) == (7);
        }
        // Product group, run when productInfo or expandInfo changed or on a full refresh, because
        // the intro's visibility depends on both. A null list counts as size 0.
        if ((dirtyFlags & 0x5800L) != 0) {
            if (productInfo != null) {
                // read productInfo.size()
                productInfoSize = (productInfo.size());
            }


            // read productInfo.size() >= 2
            productInfoSizeInt2 = (productInfoSize) >= (2);

            // Only under the productInfo-or-refresh mask, a size of at least 2 sets 0x40000000 and
            // 0x1000000000, which gate the reads of entries 1 and 0 below.
            if((dirtyFlags & 0x4800L) != 0) {
                    if(productInfoSizeInt2) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x800000000L;
                    }
            }
            if((dirtyFlags & 0x5800L) != 0) {
                    if(productInfoSizeInt2) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
            }
            // The expand button and the intro title share this value: both show only when the list
            // has two or more entries.
            if((dirtyFlags & 0x4800L) != 0) {
                    // read productInfo.size() >= 2 ? VISIBLE : GONE
                productInfoSizeInt2VISIBLEGONE = ((productInfoSizeInt2) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // The icon follows expandInfo alone: the back_up drawable when true, the more_down
        // drawable when false. It is loaded through AppCompatResources with the button's own
        // context.
        if ((dirtyFlags & 0x5000L) != 0) {
            if((dirtyFlags & 0x5000L) != 0) {
                    if(expandInfo) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
            }

            // read expandInfo ? expand_back_up : expand_more_down
            buttonExpandInfoDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonExpandInfo.getContext(),
                    (expandInfo) ? (R.drawable.vector_drawable_icon_expand_back_up) : (R.drawable.vector_drawable_icon_expand_more_down));
        }
        // View model group, also triggered by 0x20 when the observed LiveData posts a new value.
        if ((dirtyFlags & 0x6020L) != 0) {

                if (viewModel != null) {
                    // read viewModel.integral
                    viewModelIntegral = viewModel.getIntegral();
                }
            // Moves the observer at local field 5 onto the current LiveData, or drops it when the
            // view model is null, so later value changes come back through
            // onChangeViewModelIntegral.
            updateLiveDataRegistration(5, viewModelIntegral);


            // When the view model or its value is null, String.valueOf gives the text "null",
            // which is then shown; a value of 120 shows "120".
            if (viewModelIntegral != null) {
                // read viewModel.integral.getValue()
                viewModelIntegralGetValue = viewModelIntegral.getValue();
            }


                // read "" + viewModel.integral.getValue()
                integral = "" + java.lang.String.valueOf(viewModelIntegralGetValue);
        }
        // Runs only when the gift group found a non-null intro; otherwise the length stays 0.
        if ((dirtyFlags & 0x2000000000L) != 0) {

                if (giftIntro != null) {
                    // read gift.intro.length()
                    giftIntroLength = (giftIntro.length());
                }


                // read gift.intro.length() == 0
                giftIntroLengthInt0 = (giftIntroLength) == (0);
        }
        // Cost display rule: credits above 0 and status 0 together. Example: costCredits 5 with
        // status 0 gives textView28 VISIBLE with text "5" and top padding d20. Credits of 0, or
        // status 1, gives GONE and padding d0.
        if ((dirtyFlags & 0x4200L) != 0) {

                // read gift.costCredits > 0 ? gift.giftStatus == 0 : false
                giftBtnEnabled = (giftCostCreditsInt0) ? (giftGiftStatusInt0) : (false);
            if((dirtyFlags & 0x4200L) != 0) {
                    if(giftBtnEnabled) {
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x8000000000L;
                    }
            }
                // read (gift.costCredits > 0 && gift.giftStatus == 0) ? VISIBLE : GONE
            textView28VisibleGone = ((giftBtnEnabled) ? (View.VISIBLE) : (View.GONE));
                // read (gift.costCredits > 0 && gift.giftStatus == 0) ? d20 : d0
            receiveButtonPaddingTop = receiveButton.getResources().getDimension((giftBtnEnabled) ? (R.dimen.d20) : (R.dimen.d0));
        }
        // This bit is set only inside the gift group, so gift here is the value that group just
        // used.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (gift != null) {
                // read gift.btnDefaultStr
                btnDefaultStr = gift.btnDefaultStr;
            }
        }
        // Entry 1 is read only when the list has at least two entries, so a shorter list is never
        // indexed past its end.
        if ((dirtyFlags & 0x40000000L) != 0) {
            if (productInfo != null) {
                // read productInfo.get(1)
                productInfoGetInt1 = getFromList(productInfo, 1);
            }
        }
        if ((dirtyFlags & 0x1000000000L) != 0) {
            if (productInfo != null) {
                // read productInfo.get(0)
                productInfoGetInt0 = getFromList(productInfo, 0);
            }
        }
        if ((dirtyFlags & 0x100000000L) != 0) {
            if((dirtyFlags & 0x5000L) != 0) {
                    if(expandInfo) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
            }
        }
        // Non-zero status path: the unavailable text is read instead of the default one.
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (gift != null) {
                // read gift.btnUnavailableStr
                giftBtnUnavailableStr = gift.btnUnavailableStr;
            }
        }
        // Example: status 0 shows btnDefaultStr and status 2 shows btnUnavailableStr; a null gift
        // leaves both null, so the button gets null text. The description hides when the intro is
        // null or "" and shows for any other string.
        if ((dirtyFlags & 0x4200L) != 0) {
            // read gift.giftStatus == 0 ? gift.btnDefaultStr : gift.btnUnavailableStr
            receiveButtonGiftBtnUnavailableStrGiftBtnDefaultStr = (giftGiftStatusInt0) ? (btnDefaultStr) : (giftBtnUnavailableStr);
            // read gift.intro == null ? true : (gift.intro.length() == 0)
            giftIntroIsEmpty = (giftIntroIsNull) ? (true) : (giftIntroLengthInt0);
            if((dirtyFlags & 0x4200L) != 0) {
                    if(giftIntroIsEmpty) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
            }

                // read gift.intro empty ? GONE : VISIBLE
            giftDescriptionVisibleGone = ((giftIntroIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // A list ["A", "B", "C"] gives title "A" and intro "B", and the third entry is ignored. A
        // one-item or null list gives "" for both.
        if ((dirtyFlags & 0x4800L) != 0) {
            // read productInfo.size() >= 2 ? productInfo.get(0) : ""
            productIntroTitleText = (productInfoSizeInt2) ? (productInfoGetInt0) : ("");
            // read productInfo.size() >= 2 ? productInfo.get(1) : ""
            productIntroText = (productInfoSizeInt2) ? (productInfoGetInt1) : ("");
        }
        // The intro shows only when the list has at least two entries and expandInfo is true, so
        // expanding a one-item list keeps it GONE.
        if ((dirtyFlags & 0x5800L) != 0) {
            // read productInfo.size() >= 2 ? expandInfo : false
            productInfoSizeInt2ExpandInfo = (productInfoSizeInt2) ? (expandInfo) : (false);
            if ((dirtyFlags & 0x5800L) != 0) {
                if(productInfoSizeInt2ExpandInfo) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                // read (productInfo.size() >= 2 && expandInfo) ? VISIBLE : GONE
            productIntroVisibleGone = ((productInfoSizeInt2ExpandInfo) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished

        if ((dirtyFlags & 0x4800L) != 0) {
            // View writes start here. Each block uses the same mask as the group that computed its
            // values, so a view is touched only when one of its inputs changed.
            this.buttonExpandInfo.setVisibility(productInfoSizeInt2VISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productIntro, productIntroText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productIntroTitle, productIntroTitleText);
            this.productIntroTitle.setVisibility(productInfoSizeInt2VISIBLEGONE);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.buttonExpandInfo, buttonExpandInfoDrawable);
        }
        // All gift-derived views update together. The slots get their items here, and their own
        // views change when executeBindingsOn runs at the end.
        if ((dirtyFlags & 0x4200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftDescription, giftIntro);
            this.giftDescription.setVisibility(giftDescriptionVisibleGone);
            this.giftItem1.setGiftItem(giftGiftItems0);
            this.giftItem2.setGiftItem(giftGiftItems1);
            this.giftItem3.setGiftItem(giftGiftItems2);
            this.giftItem4.setGiftItem(giftGiftItems3);
            this.giftItem5.setGiftItem(giftGiftItems4);
            this.giftItem6.setGiftItem(giftGiftItems5);
            this.giftItem7.setGiftItem(giftGiftItems6);
            this.giftItem8.setGiftItem(giftGiftItems7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftTitle, giftPackageTitle);
            // mboundView3's visibility comes from the gift's credits, while its text comes from
            // the integral block below, so the two are refreshed under different masks.
            this.mboundView3.setVisibility(giftCostCreditsVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.receiveButton, receiveButtonPaddingTop);
            // Enabled depends on the status alone, not on the credits, so a gift costing 0 credits
            // with status 0 is still enabled.
            this.receiveButton.setEnabled(giftGiftStatusInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiveButton, receiveButtonGiftBtnUnavailableStrGiftBtnDefaultStr);
            this.textView28.setVisibility(textView28VisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView28, giftCostCreditsString);
        }
        // The highlight flags go to slots 1 to 8 in order, matching index values 0 to 7.
        if ((dirtyFlags & 0x4400L) != 0) {
            this.giftItem1.setHighlighted(indexInt0);
            this.giftItem2.setHighlighted(indexInt1);
            this.giftItem3.setHighlighted(indexInt2);
            this.giftItem4.setHighlighted(indexInt3);
            this.giftItem5.setHighlighted(indexInt4);
            this.giftItem6.setHighlighted(indexInt5);
            this.giftItem7.setHighlighted(indexInt6);
            this.giftItem8.setHighlighted(indexInt7);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, integral);
        }
        // Intro visibility uses the wider 0x5800 mask because it also depends on expandInfo.
        if ((dirtyFlags & 0x5800L) != 0) {
            this.productIntro.setVisibility(productIntroVisibleGone);
        }
        // The slots run last, after setGiftItem and setHighlighted have given them new values, so
        // each slot's pending bindings are applied within this same pass.
        executeBindingsOn(giftItem1);
        executeBindingsOn(giftItem2);
        executeBindingsOn(giftItem3);
        executeBindingsOn(giftItem4);
        executeBindingsOn(giftItem5);
        executeBindingsOn(giftItem6);
        executeBindingsOn(giftItem7);
        executeBindingsOn(giftItem8);
    }
}
