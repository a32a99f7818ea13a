/*
 * Turns one GameGiftInfo into the contents of a game card: game icon and name, up to two gift rows
 * each with code, expiry and receive button, a gift count, a "more" area and a receive-all button.
 * The constructor finds the views once, and setItem marks the binding dirty and asks for a rebind.
 * executeBindings then copies and clears the dirty bits under the object lock. It works out every
 * display value from the item, the Welfare helpers and resources, and writes them all to the views
 * in one block. The views are written only when the item bit or the full-invalidate bit was set.
 */
package com.tencent.southpole.welfare.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.RoundCorner.RoundCornerLinearLayout;
import com.tencent.southpole.common.model.vo.welfare.jce.ext.Welfare;
import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

import java.util.ArrayList;

import jce.southpole.GameGiftInfo;
import jce.southpole.GameInfo;
import jce.southpole.Gift;

/**
 * Fills the view fields declared by ListItemWelfareGameCardBinding; the item is kept in the
 * inherited mItem field.
 */
public class ListItemWelfareGameCardBindingImpl extends ListItemWelfareGameCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound value get fixed slots 20 to 27 in the binding array,
        // after slots 0 to 19, which hold the root and the views the card writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 20);
        sViewsWithIds.put(R.id.gift_1, 21);
        sViewsWithIds.put(R.id.iv_gift_icon1, 22);
        sViewsWithIds.put(R.id.copy_button1, 23);
        sViewsWithIds.put(R.id.gift_icon_2, 24);
        sViewsWithIds.put(R.id.copy_button2, 25);
        sViewsWithIds.put(R.id.textView34, 26);
        sViewsWithIds.put(R.id.imageView13, 27);
    }
    // views
    @NonNull
    private final RoundCornerLinearLayout mboundView0;

    public ListItemWelfareGameCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 28 views, one per slot, which covers the highest index
        // (27) registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ListItemWelfareGameCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type the parent constructor expects, in the parent's
        // order. Passing 0 as the local field count registers no observable fields, which is why
        // onFieldChange never reacts.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[2]
            );
        // The bound views carry layout tags used to find them. These are reset to null now that
        // each view is held in a field.
        this.buttonReceiveAll.setTag(null);
        this.cdk1Layout.setTag(null);
        this.cdk2Layout.setTag(null);
        this.cdkText1.setTag(null);
        this.cdkText2.setTag(null);
        this.detail.setTag(null);
        this.expireText1.setTag(null);
        this.expireText2.setTag(null);
        this.gift1Detail.setTag(null);
        this.gift1ReceiveBtn.setTag(null);
        this.gift2.setTag(null);
        this.gift2Detail.setTag(null);
        this.gift2ReceiveBtn.setTag(null);
        this.gift2Title.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (com.tencent.RoundCorner.RoundCornerLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreLayout.setTag(null);
        this.textNum.setTag(null);
        this.textView11.setTag(null);
        this.title.setTag(null);
        // Links the root view back to this binding so the binding can be found from the view.
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view, even before setItem is
        // called.
        invalidateAll();
    }

    /**
     * Sets the mask to bit 0x2 alone and drops any pending item bit. Bit 0x2 by itself is enough
     * for executeBindings to recompute and write all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Stays true while any dirty bit is waiting for executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.item; any other id is ignored and reported as not set. A value of
     * another type for BR.item fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((jce.southpole.GameGiftInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Several calls before the rebind runs collapse into one pass, and that pass reads whatever
     * mItem holds at that time.
     */
    public void setItem(@Nullable jce.southpole.GameGiftInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Always false because this layout registers no observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen together under the lock, so a setItem that arrives during
        // the pass sets a new bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameGiftInfo item = mItem;
        Gift itemGifts0 = null;
        Gift itemGifts1 = null;
        String itemGifts0Cdkey = null;
        String itemGifts1Cdkey = null;
        String itemGifts0ValidDate = null;
        String itemGifts1ValidDate = null;
        String itemGifts0PackageTitle = null;
        String itemGifts1PackageTitle = null;
        String itemGifts0SumText = null;
        String itemGifts1SumText = null;
        String itemGameIconUrl = null;
        String itemGameName = null;
        String itemGiftsSizeText = null;
        String cdkText1Text = null;
        String cdkText2Text = null;
        String expireText1Text = null;
        String expireText2Text = null;
        boolean canReceiveAll = false;
        boolean itemGameSourceInt1 = false;
        boolean availableGiftCountGreaterThan0 = false;
        boolean itemGifts0CdkeyNotNull = false;
        boolean itemGifts1CdkeyNotNull = false;
        boolean itemGifts0ValidDateNotNull = false;
        boolean itemGifts1ValidDateNotNull = false;
        boolean itemGifts0CanReceive = false;
        boolean itemGifts1CanReceive = false;
        int availableGiftCount = 0;
        int moreLayoutVisibility = 0;
        int gift2Visibility = 0;
        float gift1ReceiveBtnPaddingRight = 0;
        float gift1ReceiveBtnLineSpacing = 0;
        float gift2ReceiveBtnPaddingRight = 0;
        float gift2ReceiveBtnLineSpacing = 0;
        int gift1ReceiveBtnTextColor = 0;
        int gift2ReceiveBtnTextColor = 0;

        // Every value below is computed only when the item changed or everything was invalidated;
        // otherwise the locals keep their defaults and no view is touched. The higher bits are set
        // only on this local copy, as markers of which branch each condition took, and the reads
        // that follow test them.
        if ((dirtyFlags & 0x3L) != 0) {
            canReceiveAll = Welfare.canReceive(item);
            availableGiftCount = Welfare.getAvailableGiftCount(item);
            if ((dirtyFlags & 0x4000L) != 0) {
                dirtyFlags |= canReceiveAll ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= canReceiveAll ? 0x2000000L : 0x1000000L;
            }

            ArrayList<Gift> itemGifts = null;
            GameInfo itemGame = null;
            // A null item leaves the list, the game and every value read from them null or zero,
            // but the Welfare helpers above are still called with the null item.
            if (item != null) {
                itemGifts = item.gifts;
                itemGame = item.game;
            }
            availableGiftCountGreaterThan0 = availableGiftCount > 0;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= availableGiftCountGreaterThan0 ? 0x80000L : 0x40000L;
            }

            int itemGiftsSize = 0;
            if (itemGifts != null) {
                // getFromList returns null for an index past the end. A list with one gift
                // therefore gives a null second gift, and an empty list gives two nulls.
                itemGifts0 = getFromList(itemGifts, 0);
                itemGifts1 = getFromList(itemGifts, 1);
                itemGiftsSize = itemGifts.size();
            }
            int itemGameSource = 0;
            if (itemGame != null) {
                itemGameIconUrl = itemGame.iconUrl;
                itemGameSource = itemGame.source;
                itemGameName = itemGame.name;
            }
            // With no first gift, its status stays 0, so it counts as receivable below. The second
            // gift follows the same rule.
            int itemGifts0GiftStatus = 0;
            if (itemGifts0 != null) {
                itemGifts0ValidDate = itemGifts0.validDate;
                itemGifts0PackageTitle = itemGifts0.packageTitle;
                itemGifts0GiftStatus = itemGifts0.giftStatus;
                itemGifts0Cdkey = itemGifts0.cdkey;
            }
            itemGifts0SumText = Welfare.getGiftSumText(itemGifts0);
            itemGifts1SumText = Welfare.getGiftSumText(itemGifts1);
            boolean itemGiftsSizeAtMost2 = itemGiftsSize <= 2;
            // The count shown is the full list size, not the available count; a null list shows
            // "0".
            itemGiftsSizeText = "" + itemGiftsSize;
            boolean itemGiftsSizeAtLeast2 = itemGiftsSize >= 2;
            itemGameSourceInt1 = itemGameSource == 1;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= itemGiftsSizeAtMost2 ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= itemGiftsSizeAtLeast2 ? 0x800000000L : 0x400000000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= itemGameSourceInt1 ? 0x8000L : 0x4000L;
            }

            int itemGifts1GiftStatus = 0;
            if (itemGifts1 != null) {
                itemGifts1PackageTitle = itemGifts1.packageTitle;
                itemGifts1Cdkey = itemGifts1.cdkey;
                itemGifts1ValidDate = itemGifts1.validDate;
                itemGifts1GiftStatus = itemGifts1.giftStatus;
            }
            // The format is filled in even when the date is null. Whether the line is shown is
            // decided later, from the date being non-null and non-empty.
            expireText2Text = this.expireText2.getResources().getString(R.string.cdk_expire_desc, itemGifts1ValidDate);
            itemGifts0ValidDateNotNull = itemGifts0ValidDate != null;
            expireText1Text = this.expireText1.getResources().getString(R.string.cdk_expire_desc, itemGifts0ValidDate);
            // a gift status of 0 means the gift can still be received
            itemGifts0CanReceive = itemGifts0GiftStatus == 0;
            cdkText1Text = this.cdkText1.getResources().getString(R.string.cdk_desc, itemGifts0Cdkey);
            itemGifts0CdkeyNotNull = itemGifts0Cdkey != null;
            // Example: 3 gifts gives a VISIBLE more area and a VISIBLE second row; 2 gifts gives
            // GONE and VISIBLE; 1 or 0 gifts hides both.
            moreLayoutVisibility = itemGiftsSizeAtMost2 ? View.GONE : View.VISIBLE;
            gift2Visibility = itemGiftsSizeAtLeast2 ? View.VISIBLE : View.GONE;
            cdkText2Text = this.cdkText2.getResources().getString(R.string.cdk_desc, itemGifts1Cdkey);
            itemGifts1CdkeyNotNull = itemGifts1Cdkey != null;
            itemGifts1ValidDateNotNull = itemGifts1ValidDate != null;
            // With no second gift this comes out true, because the status defaulted to 0, but that
            // row is GONE whenever the size is below 2.
            itemGifts1CanReceive = itemGifts1GiftStatus == 0;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= itemGifts0ValidDateNotNull ? 0x80000000000L : 0x40000000000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= itemGifts0CanReceive
                        ? (0x8L | 0x20L | 0x2000000000L | 0x200000000000L)
                        : (0x4L | 0x10L | 0x1000000000L | 0x100000000000L);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= itemGifts0CdkeyNotNull ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= itemGifts1CdkeyNotNull ? 0x8000000000L : 0x4000000000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= itemGifts1ValidDateNotNull ? 0x20000000L : 0x10000000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= itemGifts1CanReceive
                        ? (0x800L | 0x20000L | 0x200000000L | 0x20000000000L)
                        : (0x400L | 0x10000L | 0x100000000L | 0x10000000000L);
            }

            // A receivable gift's button gets d20 right padding, d0 extra line spacing and colour
            // c_light_1; any other status gets d6, d3 and c_light_2. The second button follows the
            // same rule from its own status.
            gift1ReceiveBtnPaddingRight = itemGifts0CanReceive ? this.gift1ReceiveBtn.getResources().getDimension(R.dimen.d20) : this.gift1ReceiveBtn.getResources().getDimension(R.dimen.d6);
            gift1ReceiveBtnLineSpacing = itemGifts0CanReceive ? this.gift1ReceiveBtn.getResources().getDimension(R.dimen.d0) : this.gift1ReceiveBtn.getResources().getDimension(R.dimen.d3);
            gift1ReceiveBtnTextColor = itemGifts0CanReceive ? getColorFromResource(this.gift1ReceiveBtn, R.color.c_light_1) : getColorFromResource(this.gift1ReceiveBtn, R.color.c_light_2);
            gift2ReceiveBtnTextColor = itemGifts1CanReceive ? getColorFromResource(this.gift2ReceiveBtn, R.color.c_light_1) : getColorFromResource(this.gift2ReceiveBtn, R.color.c_light_2);
            gift2ReceiveBtnPaddingRight = itemGifts1CanReceive ? this.gift2ReceiveBtn.getResources().getDimension(R.dimen.d20) : this.gift2ReceiveBtn.getResources().getDimension(R.dimen.d6);
            gift2ReceiveBtnLineSpacing = itemGifts1CanReceive ? this.gift2ReceiveBtn.getResources().getDimension(R.dimen.d0) : this.gift2ReceiveBtn.getResources().getDimension(R.dimen.d3);
        }

        // The bit means the code is not null, so length is read only from a real string. An empty
        // code is treated like a missing one, and its row stays hidden.
        boolean itemGifts1CdkeyNotEmpty = (dirtyFlags & 0x8000000000L) != 0
                && (itemGifts1Cdkey != null ? itemGifts1Cdkey.length() : 0) > 0;
        String buttonReceiveAllText = null;
        // Bit 0x4000 is set when the game source is not 1. The receive-all label then depends on
        // canReceiveAll alone; for source 1 it is replaced further down.
        if ((dirtyFlags & 0x4000L) != 0) {
            buttonReceiveAllText = canReceiveAll
                    ? this.buttonReceiveAll.getResources().getString(R.string.one_click_receive)
                    : this.buttonReceiveAll.getResources().getString(R.string.received);
        }
        boolean itemGifts0CdkeyNotEmpty = (dirtyFlags & 0x200L) != 0
                && (itemGifts0Cdkey != null ? itemGifts0Cdkey.length() : 0) > 0;
        String detailText = null;
        // Bit 0x80000 means at least one gift is available. For example, 2 available fills
        // html_total_gift_count_desc with 2; with none, received_all is used instead.
        if ((dirtyFlags & 0x80000L) != 0) {
            detailText = this.detail.getResources().getString(R.string.html_total_gift_count_desc, Integer.valueOf(availableGiftCount));
        }
        boolean itemGifts0ValidDateNotEmpty = (dirtyFlags & 0x80000000000L) != 0
                && (itemGifts0ValidDate != null ? itemGifts0ValidDate.length() : 0) > 0;
        // Each label is read only for the branch its gift's status took: btnDefaultStr when
        // receivable, btnUnavailableStr otherwise. The unused label stays null.
        String itemGifts1BtnDefaultStr = (dirtyFlags & 0x200000000L) != 0 && itemGifts1 != null ? itemGifts1.btnDefaultStr : null;
        // The button is enabled when anything can be received, or when the game source is 1,
        // whatever canReceiveAll says.
        boolean buttonReceiveAllEnabled = (dirtyFlags & 0x3L) != 0 && (canReceiveAll || itemGameSourceInt1);
        String itemGifts1BtnUnavailableStr = (dirtyFlags & 0x100000000L) != 0 && itemGifts1 != null ? itemGifts1.btnUnavailableStr : null;
        String itemGifts0BtnDefaultStr = (dirtyFlags & 0x200000000000L) != 0 && itemGifts0 != null ? itemGifts0.btnDefaultStr : null;
        boolean itemGifts1ValidDateNotEmpty = (dirtyFlags & 0x20000000L) != 0
                && (itemGifts1ValidDate != null ? itemGifts1ValidDate.length() : 0) > 0;
        String itemGifts0BtnUnavailableStr = (dirtyFlags & 0x100000000000L) != 0 && itemGifts0 != null ? itemGifts0.btnUnavailableStr : null;

        String gift1ReceiveBtnText = null;
        String gift2ReceiveBtnText = null;
        Spanned detailHtml = null;
        int cdk1LayoutVisibility = 0;
        int cdk2LayoutVisibility = 0;
        int expireText1Visibility = 0;
        int expireText2Visibility = 0;
        // These overrides force each not-empty flag to false whenever its string is null, and they
        // choose the final label for each receive button.
        if ((dirtyFlags & 0x3L) != 0) {
            if (!itemGifts0CdkeyNotNull) {
                itemGifts0CdkeyNotEmpty = false;
            }
            // Source 1 takes priority over the label chosen above, because this assignment runs
            // after it.
            if (itemGameSourceInt1) {
                buttonReceiveAllText = this.buttonReceiveAll.getResources().getString(R.string.enter_welfare_app_home);
            }
            // With no available gifts, the count text is replaced by the received_all string.
            if (!availableGiftCountGreaterThan0) {
                detailText = this.detail.getResources().getString(R.string.received_all);
            }
            if (!itemGifts1ValidDateNotNull) {
                itemGifts1ValidDateNotEmpty = false;
            }
            gift2ReceiveBtnText = itemGifts1CanReceive ? itemGifts1BtnDefaultStr : itemGifts1BtnUnavailableStr;
            if (!itemGifts1CdkeyNotNull) {
                itemGifts1CdkeyNotEmpty = false;
            }
            if (!itemGifts0ValidDateNotNull) {
                itemGifts0ValidDateNotEmpty = false;
            }
            gift1ReceiveBtnText = itemGifts0CanReceive ? itemGifts0BtnDefaultStr : itemGifts0BtnUnavailableStr;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= itemGifts0CdkeyNotEmpty ? 0x8000000L : 0x4000000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= itemGifts1ValidDateNotEmpty ? 0x80000000L : 0x40000000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= itemGifts1CdkeyNotEmpty ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= itemGifts0ValidDateNotEmpty ? 0x80L : 0x40L;
            }
            cdk1LayoutVisibility = itemGifts0CdkeyNotEmpty ? View.VISIBLE : View.GONE;
            // The detail string is parsed as HTML on every pass, so markup in either string
            // resource is rendered, not shown as raw text.
            detailHtml = Html.fromHtml(detailText, 63);
            cdk2LayoutVisibility = itemGifts1CdkeyNotEmpty ? View.VISIBLE : View.GONE;
            expireText2Visibility = itemGifts1ValidDateNotEmpty ? View.VISIBLE : View.GONE;
            expireText1Visibility = itemGifts0ValidDateNotEmpty ? View.VISIBLE : View.GONE;
        } else {
            buttonReceiveAllText = null;
        }

        // All view writes sit under the same condition as the calculations above, so the views are
        // updated as one set in a single pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.buttonReceiveAll.setEnabled(buttonReceiveAllEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonReceiveAll, buttonReceiveAllText);
            this.cdk1Layout.setVisibility(cdk1LayoutVisibility);
            this.cdk2Layout.setVisibility(cdk2LayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cdkText1, cdkText1Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cdkText2, cdkText2Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detail, detailHtml);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expireText1, expireText1Text);
            this.expireText1.setVisibility(expireText1Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expireText2, expireText2Text);
            this.expireText2.setVisibility(expireText2Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gift1Detail, itemGifts0SumText);
            this.gift1ReceiveBtn.setEnabled(itemGifts0CanReceive);
            androidx.databinding.adapters.TextViewBindingAdapter.setLineSpacingExtra(this.gift1ReceiveBtn, gift1ReceiveBtnLineSpacing);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.gift1ReceiveBtn, gift1ReceiveBtnPaddingRight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gift1ReceiveBtn, gift1ReceiveBtnText);
            this.gift1ReceiveBtn.setTextColor(gift1ReceiveBtnTextColor);
            this.gift2.setVisibility(gift2Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gift2Detail, itemGifts1SumText);
            this.gift2ReceiveBtn.setEnabled(itemGifts1CanReceive);
            androidx.databinding.adapters.TextViewBindingAdapter.setLineSpacingExtra(this.gift2ReceiveBtn, gift2ReceiveBtnLineSpacing);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.gift2ReceiveBtn, gift2ReceiveBtnPaddingRight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gift2ReceiveBtn, gift2ReceiveBtnText);
            this.gift2ReceiveBtn.setTextColor(gift2ReceiveBtnTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gift2Title, itemGifts1PackageTitle);
            // The icon goes through the app's Glide binding adapter with no placeholder or error
            // drawable; a null url is passed on unchanged.
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.image, itemGameIconUrl, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null, false, true);
            this.moreLayout.setVisibility(moreLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textNum, itemGiftsSizeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView11, itemGifts0PackageTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemGameName);
            // The game name also becomes the icon's content description, so accessibility services
            // can read it.
            if(getBuildSdkInt() >= 4) {
                this.image.setContentDescription(itemGameName);
            }
        }
    }
    // dirty flag: bit 0 (0x1L) is item, bit 1 (0x2L) invalidates everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
