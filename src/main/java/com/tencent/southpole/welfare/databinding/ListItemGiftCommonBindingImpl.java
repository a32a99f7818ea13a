/*
 * Binds one gift list row. Four values drive the row's text, icons, visibility and enabled state,
 * and they also feed eight nested gift-item bindings: a flag that expands the gift area, a flag
 * that expands the product intro, a list of product info strings and a Gift record. Each setter
 * stores its value, sets its own bit in mDirtyFlags and requests a rebind, while the nested
 * bindings report whole-object changes through onFieldChange, which sets bits 0 to 7.
 * executeBindings takes and clears the dirty bits under the lock, derives view state only for the
 * groups whose bits are set, writes those views and then runs the nested bindings. Bit 12 stands
 * for everything, so the invalidateAll call that ends construction forces a complete first pass.
 */
package com.tencent.southpole.welfare.databinding;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.southpole.common.model.vo.welfare.jce.ext.Welfare;
import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

import java.util.List;

import jce.southpole.Gift;
import jce.southpole.GiftItem;

public class ListItemGiftCommonBindingImpl extends ListItemGiftCommonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root layout has 24 binding slots; slot 4, the gift area container, hosts eight
        // included item_gift_item layouts that land in slots 13 to 20 and become the giftItem and
        // giftItemTwo bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(4, 
            new String[] {"item_gift_item", "item_gift_item", "item_gift_item", "item_gift_item", "item_gift_item", "item_gift_item", "item_gift_item", "item_gift_item"},
            new int[] {13, 14, 15, 16, 17, 18, 19, 20},
            new int[] {com.tencent.southpole.welfare.R.layout.item_gift_item, com.tencent.southpole.welfare.R.layout.item_gift_item,
                com.tencent.southpole.welfare.R.layout.item_gift_item, com.tencent.southpole.welfare.R.layout.item_gift_item,
                com.tencent.southpole.welfare.R.layout.item_gift_item, com.tencent.southpole.welfare.R.layout.item_gift_item,
                com.tencent.southpole.welfare.R.layout.item_gift_item, com.tencent.southpole.welfare.R.layout.item_gift_item});
        // These views have an id but no binding expression; mapBindings still finds them and
        // stores them in slots 21 to 23, from where the constructor hands them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tencent.southpole.welfare.R.id.result_layout, 21);
        sViewsWithIds.put(com.tencent.southpole.welfare.R.id.cdk_prefix, 22);
        sViewsWithIds.put(com.tencent.southpole.welfare.R.id.copy_button, 23);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Walks the inflated root once with mapBindings to fill all 24 slots, then hands the array to
     * the private constructor.
     */
    public ListItemGiftCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ListItemGiftCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of locally observed fields, matching the eight nested bindings
        // tracked by bits 0 to 7; each cast must line up with the slot numbers fixed in the static
        // block, or construction fails with a ClassCastException.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.tencent.southpole.welfare.databinding.ItemGiftItemBinding) bindings[13]
            , (com.tencent.southpole.welfare.databinding.ItemGiftItemBinding) bindings[14]
            , (com.tencent.southpole.welfare.databinding.ItemGiftItemBinding) bindings[15]
            , (com.tencent.southpole.welfare.databinding.ItemGiftItemBinding) bindings[16]
            , (com.tencent.southpole.welfare.databinding.ItemGiftItemBinding) bindings[17]
            , (com.tencent.southpole.welfare.databinding.ItemGiftItemBinding) bindings[18]
            , (com.tencent.southpole.welfare.databinding.ItemGiftItemBinding) bindings[19]
            , (com.tencent.southpole.welfare.databinding.ItemGiftItemBinding) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            );
        // Each bound view's tag is reset to null once mapping is done, because mapBindings used
        // those tags only to locate the views.
        this.buttonExpand.setTag(null);
        this.buttonExpandInfo.setTag(null);
        this.cdkLayout.setTag(null);
        this.cdkText.setTag(null);
        this.expireText.setTag(null);
        this.giftArea.setTag(null);
        this.giftDescription.setTag(null);
        // Makes each nested binding defer its rebinds to this one, so they are executed from the
        // end of executeBindings rather than on their own.
        setContainedBinding(this.giftItem1);
        setContainedBinding(this.giftItem2);
        setContainedBinding(this.giftItem3);
        setContainedBinding(this.giftItem4);
        setContainedBinding(this.giftItemTwo1);
        setContainedBinding(this.giftItemTwo2);
        setContainedBinding(this.giftItemTwo3);
        setContainedBinding(this.giftItemTwo4);
        this.giftTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notice.setTag(null);
        this.productIntro.setTag(null);
        this.productIntroTitle.setTag(null);
        this.receiveButton.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view and every nested
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every group mask tested in executeBindings (0x1100, 0x1200, 0x1400, 0x1500,
                // 0x1800) includes bit 12, so this single bit selects every branch.
                mDirtyFlags = 0x1000L;
        }
        // Nested bindings keep their own dirty state, so each one must be invalidated separately
        // before the rebind is requested.
        giftItem1.invalidateAll();
        giftItem2.invalidateAll();
        giftItem3.invalidateAll();
        giftItem4.invalidateAll();
        giftItemTwo1.invalidateAll();
        giftItemTwo2.invalidateAll();
        giftItemTwo3.invalidateAll();
        giftItemTwo4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or any nested binding has its
        // own; the lock covers only the read of mDirtyFlags.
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
        if (giftItemTwo1.hasPendingBindings()) {
            return true;
        }
        if (giftItemTwo2.hasPendingBindings()) {
            return true;
        }
        if (giftItemTwo3.hasPendingBindings()) {
            return true;
        }
        if (giftItemTwo4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its BR id to the matching typed setter and returns false for any id
        // this layout does not declare, so callers can tell whether it was accepted; the value is
        // cast unchecked and must match the setter's type.
        boolean variableSet = true;
        if (BR.expandInfo == variableId) {
            setExpandInfo((boolean) variable);
        }
        else if (BR.expand == variableId) {
            setExpand((boolean) variable);
        }
        else if (BR.productInfo == variableId) {
            setProductInfo((java.util.List<java.lang.String>) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jce.southpole.Gift) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its group bit under the lock,
     * notify property observers, then request a rebind; expandInfo uses bit 8 (0x100), which
     * drives the expand-info icon and, together with productInfo, the product intro visibility.
     */
    public void setExpandInfo(boolean ExpandInfo) {
        this.mExpandInfo = ExpandInfo;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.expandInfo);
        super.requestRebind();
    }
    /**
     * Bit 9 (0x200) selects the gift area group: the expand icon and whether giftArea is shown.
     */
    public void setExpand(boolean Expand) {
        this.mExpand = Expand;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.expand);
        super.requestRebind();
    }
    /**
     * Bit 10 (0x400) selects the product intro title and text; executeBindings treats a null list
     * as empty.
     */
    public void setProductInfo(@Nullable java.util.List<java.lang.String> ProductInfo) {
        this.mProductInfo = ProductInfo;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.productInfo);
        super.requestRebind();
    }
    /**
     * Bit 11 (0x800) selects every view that reads the Gift, including the eight nested items.
     * With null, all Gift strings stay null and status and source stay 0, so the receive button
     * ends up visible and enabled with no text.
     */
    public void setViewModel(@Nullable jce.southpole.Gift ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner down to every nested binding so they share this binding's
        // lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        giftItem1.setLifecycleOwner(lifecycleOwner);
        giftItem2.setLifecycleOwner(lifecycleOwner);
        giftItem3.setLifecycleOwner(lifecycleOwner);
        giftItem4.setLifecycleOwner(lifecycleOwner);
        giftItemTwo1.setLifecycleOwner(lifecycleOwner);
        giftItemTwo2.setLifecycleOwner(lifecycleOwner);
        giftItemTwo3.setLifecycleOwner(lifecycleOwner);
        giftItemTwo4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 7 follow the order of the flag mapping at the bottom, not the
        // on-screen order; for example id 1 is giftItemTwo3 and sets bit 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeGiftItem1((com.tencent.southpole.welfare.databinding.ItemGiftItemBinding) object, fieldId);
            case 1 :
                return onChangeGiftItemTwo3((com.tencent.southpole.welfare.databinding.ItemGiftItemBinding) object, fieldId);
            case 2 :
                return onChangeGiftItemTwo2((com.tencent.southpole.welfare.databinding.ItemGiftItemBinding) object, fieldId);
            case 3 :
                return onChangeGiftItemTwo4((com.tencent.southpole.welfare.databinding.ItemGiftItemBinding) object, fieldId);
            case 4 :
                return onChangeGiftItem4((com.tencent.southpole.welfare.databinding.ItemGiftItemBinding) object, fieldId);
            case 5 :
                return onChangeGiftItem3((com.tencent.southpole.welfare.databinding.ItemGiftItemBinding) object, fieldId);
            case 6 :
                return onChangeGiftItemTwo1((com.tencent.southpole.welfare.databinding.ItemGiftItemBinding) object, fieldId);
            case 7 :
                return onChangeGiftItem2((com.tencent.southpole.welfare.databinding.ItemGiftItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGiftItem1(com.tencent.southpole.welfare.databinding.ItemGiftItemBinding GiftItem1, int fieldId) {
        // Only a change of the whole child (BR._all) marks it dirty; a change to any single
        // property returns false and triggers nothing here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGiftItemTwo3(com.tencent.southpole.welfare.databinding.ItemGiftItemBinding GiftItemTwo3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGiftItemTwo2(com.tencent.southpole.welfare.databinding.ItemGiftItemBinding GiftItemTwo2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGiftItemTwo4(com.tencent.southpole.welfare.databinding.ItemGiftItemBinding GiftItemTwo4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGiftItem4(com.tencent.southpole.welfare.databinding.ItemGiftItemBinding GiftItem4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGiftItem3(com.tencent.southpole.welfare.databinding.ItemGiftItemBinding GiftItem3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGiftItemTwo1(com.tencent.southpole.welfare.databinding.ItemGiftItemBinding GiftItemTwo1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGiftItem2(com.tencent.southpole.welfare.databinding.ItemGiftItemBinding GiftItem2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the dirty bits under the lock, so a setter that runs during this pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals so the whole pass works on one consistent set of
        // values.
        boolean expandInfo = mExpandInfo;
        boolean expand = mExpand;
        List<String> productInfo = mProductInfo;
        Gift viewModel = mViewModel;
        Drawable expandInfoDrawable = null;
        Drawable expandDrawable = null;
        int giftAreaVisibility = 0;
        boolean productInfoHasTwo = false;
        int productIntroTitleVisibility = 0;

        // Expand-info icon group (bit 8 or 12): true picks the "less" arrow and false the "more"
        // arrow. The high bits set here and below only mark which branch was taken in this pass;
        // they are never written back to mDirtyFlags.
        if ((dirtyFlags & 0x1100L) != 0) {
            if(expandInfo) {
                    dirtyFlags |= 0x400000000000L;
            }
            else {
                    dirtyFlags |= 0x200000000000L;
            }
            expandInfoDrawable = AppCompatResources.getDrawable(buttonExpandInfo.getContext(),
                    expandInfo ? R.drawable.ic_expand_less_gray_24dp : R.drawable.ic_expand_more_gray_24dp);
        }
        // Gift area group (bit 9 or 12): when expand is true, giftArea is shown with the up icon;
        // when false, it is GONE and the down icon is shown.
        if ((dirtyFlags & 0x1200L) != 0) {
            if(expand) {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x200000L;
            }
            if (expand) {
                expandDrawable = AppCompatResources.getDrawable(buttonExpand.getContext(), R.drawable.vector_drawable_icon_expand_back_up);
            }
            else {
                expandDrawable = AppCompatResources.getDrawable(buttonExpand.getContext(), R.drawable.vector_drawable_icon_expand_more_down);
            }
            giftAreaVisibility = expand ? View.VISIBLE : View.GONE;
        }
        // The list size serves both the title group (bit 10) and the intro visibility group (bit 8
        // or 10), so it is computed under the wider mask 0x1500; a null list counts as size 0.
        if ((dirtyFlags & 0x1500L) != 0) {
            int productInfoSize = productInfo != null ? productInfo.size() : 0;
            // Entry 0 becomes the title and entry 1 the text only when there are at least two,
            // e.g. ["A", "B"] gives title A and text B, while a single entry hides the title.
            productInfoHasTwo = productInfoSize >= 2;
            if((dirtyFlags & 0x1400L) != 0) {
                if(productInfoHasTwo) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x8000000000L;
                }
            }
            if((dirtyFlags & 0x1500L) != 0) {
                if(productInfoHasTwo) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
            }
            // The title is GONE only when bit 10 or 12 is dirty and there are fewer than two
            // entries; when only expandInfo changed this yields VISIBLE, but it is not applied,
            // since the title is written only under 0x1400.
            productIntroTitleVisibility = ((dirtyFlags & 0x1400L) != 0 && !productInfoHasTwo) ? View.GONE : View.VISIBLE;
        }

        GiftItem giftItemAt00 = null;
        GiftItem giftItemAt01 = null;
        GiftItem giftItemAt02 = null;
        GiftItem giftItemAt03 = null;
        GiftItem giftItemAt10 = null;
        GiftItem giftItemAt11 = null;
        GiftItem giftItemAt12 = null;
        GiftItem giftItemAt13 = null;
        String viewModelIntro = null;
        String viewModelPackageTitle = null;
        String viewModelNotice = null;
        String viewModelValidDate = null;
        String viewModelCdkey = null;
        boolean introIsNull = false;
        boolean giftAvailable = false;
        boolean sourceIsOne = false;
        boolean noticeIsNotNull = false;
        boolean cdkeyIsNotNull = false;
        // Gift group (bit 11 or 12) reads every Gift field exactly once.
        if ((dirtyFlags & 0x1800L) != 0) {
            // First index 0 feeds giftItem1 to giftItem4 and first index 1 feeds giftItemTwo1 to
            // giftItemTwo4, with the second index 0 to 3 choosing the slot, as the writes further
            // down show.
            giftItemAt12 = Welfare.getGiftItemAt(viewModel, 1, 2);
            giftItemAt02 = Welfare.getGiftItemAt(viewModel, 0, 2);
            giftItemAt10 = Welfare.getGiftItemAt(viewModel, 1, 0);
            giftItemAt00 = Welfare.getGiftItemAt(viewModel, 0, 0);
            giftItemAt03 = Welfare.getGiftItemAt(viewModel, 0, 3);
            giftItemAt13 = Welfare.getGiftItemAt(viewModel, 1, 3);
            giftItemAt11 = Welfare.getGiftItemAt(viewModel, 1, 1);
            giftItemAt01 = Welfare.getGiftItemAt(viewModel, 0, 1);
            int viewModelGiftStatus = 0;
            int viewModelSource = 0;
            if (viewModel != null) {
                viewModelIntro = viewModel.intro;
                viewModelGiftStatus = viewModel.giftStatus;
                viewModelSource = viewModel.source;
                viewModelPackageTitle = viewModel.packageTitle;
                viewModelNotice = viewModel.notice;
                viewModelValidDate = viewModel.validDate;
                viewModelCdkey = viewModel.cdkey;
            }
            introIsNull = viewModelIntro == null;
            // A giftStatus of 0 enables the receive button and selects btnDefaultStr; any other
            // value disables it and selects btnUnavailableStr.
            giftAvailable = viewModelGiftStatus == 0;
            // A source of exactly 1 is one of the conditions for showing the expand button.
            sourceIsOne = viewModelSource == 1;
            noticeIsNotNull = viewModelNotice != null;
            cdkeyIsNotNull = viewModelCdkey != null;
            if((dirtyFlags & 0x1800L) != 0) {
                if(introIsNull) {
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000000L;
                }
            }
            if((dirtyFlags & 0x1800L) != 0) {
                if(giftAvailable) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x1800L) != 0) {
                if(sourceIsOne) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x1800L) != 0) {
                if(noticeIsNotNull) {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000000000L;
                }
            }
            if((dirtyFlags & 0x1800L) != 0) {
                if(cdkeyIsNotNull) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
        }
        String productInfo1 = null;
        // Entry 1 is read only when the list has at least two entries (marker 0x10000000000), so
        // the index is always in range.
        if ((dirtyFlags & 0x10000000000L) != 0 && productInfo != null) {
            productInfo1 = getFromList(productInfo, 1);
        }
        // This block only repeats the expand-info marker choice already made at the top; nothing
        // later reads those two markers.
        if((dirtyFlags & 0x40000000000L) != 0) {
            if((dirtyFlags & 0x1100L) != 0) {
                if(expandInfo) {
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000L;
                }
            }
        }
        boolean sourceIsOneAndNoticeIsNotNull = false;
        if ((dirtyFlags & 0x1800L) != 0) {
            sourceIsOneAndNoticeIsNotNull = sourceIsOne ? noticeIsNotNull : false;
            if(sourceIsOneAndNoticeIsNotNull) {
                    dirtyFlags |= 0x10000000000000L;
            }
            else {
                    dirtyFlags |= 0x8000000000000L;
            }
        }
        boolean noticeIsLong = false;
        // Length is measured only for a non-null notice; the notice view is shown only for a
        // length above 1, so a one-character notice stays hidden.
        if ((dirtyFlags & 0x4000000000000L) != 0) {
            int noticeLength = viewModelNotice != null ? viewModelNotice.length() : 0;
            noticeIsLong = noticeLength > 1;
        }
        boolean introIsEmpty = false;
        // A non-null but empty intro counts as no description; the null case is folded in at the
        // merge step below.
        if ((dirtyFlags & 0x800000000000L) != 0) {
            introIsEmpty = (viewModelIntro != null ? viewModelIntro.length() : 0) == 0;
        }
        String receiveButtonText = null;
        // The unavailable label is read only when giftStatus is not 0 (marker 0x8000) and a Gift
        // exists.
        if ((dirtyFlags & 0x8000L) != 0 && viewModel != null) {
            receiveButtonText = viewModel.btnUnavailableStr;
        }
        int giftDescriptionVisibility = 0;
        String productInfo0 = null;
        if ((dirtyFlags & 0x10000000L) != 0 && productInfo != null) {
            productInfo0 = getFromList(productInfo, 0);
        }
        boolean cdkeyIsNotEmpty = false;
        if ((dirtyFlags & 0x4000000000L) != 0) {
            cdkeyIsNotEmpty = (viewModelCdkey != null ? viewModelCdkey.length() : 0) > 0;
        }
        Spanned noticeHtml = null;
        if ((dirtyFlags & 0x1000000L) != 0) {
            // The notice is parsed as HTML only when it is non-null, since marker 0x1000000 is set
            // only in that branch.
            noticeHtml = Html.fromHtml(viewModelNotice);
        }
        String viewModelBtnDefaultStr = null;
        if ((dirtyFlags & 0x10000L) != 0 && viewModel != null) {
            viewModelBtnDefaultStr = viewModel.btnDefaultStr;
        }
        int cdkLayoutVisibility = 0;
        int noticeVisibility = 0;
        int receiveButtonVisibility = 0;
        // The merge step forces the defaults for a null notice, cdkey or intro, so each derived
        // flag is correct even when its branch above was skipped.
        if ((dirtyFlags & 0x1800L) != 0) {
            if (giftAvailable) {
                receiveButtonText = viewModelBtnDefaultStr;
            }
            if (!noticeIsNotNull) {
                noticeHtml = null;
            }
            if (!cdkeyIsNotNull) {
                cdkeyIsNotEmpty = false;
            }
            if (introIsNull) {
                introIsEmpty = true;
            }
            if (!noticeIsNotNull) {
                noticeIsLong = false;
            }
            if((dirtyFlags & 0x1800L) != 0) {
                if(cdkeyIsNotEmpty) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x80000000000L;
                }
            }
            if((dirtyFlags & 0x1800L) != 0) {
                if(introIsEmpty) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            if((dirtyFlags & 0x1800L) != 0) {
                if(noticeIsLong) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
            // The cdkey area and the receive button exclude each other: a non-empty cdkey shows
            // the key and hides the button, while an empty or null key does the reverse.
            cdkLayoutVisibility = cdkeyIsNotEmpty ? View.VISIBLE : View.GONE;
            giftDescriptionVisibility = introIsEmpty ? View.GONE : View.VISIBLE;
            noticeVisibility = noticeIsLong ? View.VISIBLE : View.GONE;
            receiveButtonVisibility = cdkeyIsNotEmpty ? View.GONE : View.VISIBLE;
        }
        else {
            // With no Gift change these locals are cleared; the Gift views are written only under
            // 0x1800, so nothing reads them in that case.
            receiveButtonText = null;
            noticeHtml = null;
        }
        String productIntroTitleText = null;
        String productIntroText = null;
        if ((dirtyFlags & 0x1400L) != 0) {
            // With fewer than two entries both strings become "" rather than null, e.g. a
            // one-element list blanks both title and text.
            productIntroTitleText = productInfoHasTwo ? productInfo0 : "";
            productIntroText = productInfoHasTwo ? productInfo1 : "";
        }
        int productIntroVisibility = 0;
        if ((dirtyFlags & 0x1500L) != 0) {
            // the product intro can only be expanded when there are at least two entries
            if (!productInfoHasTwo) {
                expandInfo = false;
            }
            if((dirtyFlags & 0x1500L) != 0) {
                if(expandInfo) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            // For example, expandInfo true with a one-element list still yields GONE, while
            // expandInfo false hides the intro whatever the list holds.
            productIntroVisibility = expandInfo ? View.VISIBLE : View.GONE;
        }
        boolean noticeIsNotEmpty = false;
        // The expand button counts the notice as present only when source is 1, the notice is
        // non-null and it is not "", and marker 0x10000000000000 exists only for the first two of
        // these.
        if ((dirtyFlags & 0x10000000000000L) != 0 && !"".equals(viewModelNotice)) {
            noticeIsNotEmpty = true;
        }
        int buttonExpandVisibility = 0;
        if ((dirtyFlags & 0x1800L) != 0) {
            if (!sourceIsOneAndNoticeIsNotNull) {
                noticeIsNotEmpty = false;
            }
            if((dirtyFlags & 0x1800L) != 0) {
                if(noticeIsNotEmpty) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            // For example, source 1 with notice "" hides the expand button, and source 2 hides it
            // whatever the notice.
            buttonExpandVisibility = noticeIsNotEmpty ? View.VISIBLE : View.GONE;
        }

        // Only the view groups whose bits were dirty at the snapshot are written; the Gift group
        // also pushes the eight items into the nested bindings.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.buttonExpand.setVisibility(buttonExpandVisibility);
            this.cdkLayout.setVisibility(cdkLayoutVisibility);
            TextViewBindingAdapter.setText(this.cdkText, viewModelCdkey);
            TextViewBindingAdapter.setText(this.expireText, viewModelValidDate);
            TextViewBindingAdapter.setText(this.giftDescription, viewModelIntro);
            this.giftDescription.setVisibility(giftDescriptionVisibility);
            this.giftItem1.setGiftItem(giftItemAt00);
            this.giftItem2.setGiftItem(giftItemAt01);
            this.giftItem3.setGiftItem(giftItemAt02);
            this.giftItem4.setGiftItem(giftItemAt03);
            this.giftItemTwo1.setGiftItem(giftItemAt10);
            this.giftItemTwo2.setGiftItem(giftItemAt11);
            this.giftItemTwo3.setGiftItem(giftItemAt12);
            this.giftItemTwo4.setGiftItem(giftItemAt13);
            TextViewBindingAdapter.setText(this.giftTitle, viewModelPackageTitle);
            TextViewBindingAdapter.setText(this.notice, noticeHtml);
            this.notice.setVisibility(noticeVisibility);
            // The enabled state follows giftStatus alone, while visibility follows the cdkey, so a
            // disabled button can still be shown.
            this.receiveButton.setEnabled(giftAvailable);
            TextViewBindingAdapter.setText(this.receiveButton, receiveButtonText);
            this.receiveButton.setVisibility(receiveButtonVisibility);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.buttonExpand, expandDrawable);
            this.giftArea.setVisibility(giftAreaVisibility);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            // The expand-info button shares the title's visibility, so it disappears when there
            // are fewer than two entries.
            this.buttonExpandInfo.setVisibility(productIntroTitleVisibility);
            TextViewBindingAdapter.setText(this.productIntro, productIntroText);
            TextViewBindingAdapter.setText(this.productIntroTitle, productIntroTitleText);
            this.productIntroTitle.setVisibility(productIntroTitleVisibility);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            // The icon is written only when expandInfo or everything changed, using the drawable
            // picked at the top.
            ImageViewBindingAdapter.setImageDrawable(this.buttonExpandInfo, expandInfoDrawable);
        }
        if ((dirtyFlags & 0x1500L) != 0) {
            // Written under the wider mask because it depends on both expandInfo and the list
            // size.
            this.productIntro.setVisibility(productIntroVisibility);
        }
        // Nested bindings run last so they see the GiftItem values just assigned above.
        executeBindingsOn(giftItem1);
        executeBindingsOn(giftItem2);
        executeBindingsOn(giftItem3);
        executeBindingsOn(giftItem4);
        executeBindingsOn(giftItemTwo1);
        executeBindingsOn(giftItemTwo2);
        executeBindingsOn(giftItemTwo3);
        executeBindingsOn(giftItemTwo4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): giftItem1
        flag 1 (0x2L): giftItemTwo3
        flag 2 (0x4L): giftItemTwo2
        flag 3 (0x8L): giftItemTwo4
        flag 4 (0x10L): giftItem4
        flag 5 (0x20L): giftItem3
        flag 6 (0x40L): giftItemTwo1
        flag 7 (0x80L): giftItem2
        flag 8 (0x100L): expandInfo
        flag 9 (0x200L): expand
        flag 10 (0x400L): productInfo
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
