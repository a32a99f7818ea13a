/*
 * Keeps a screen with two parallel account sections in step with a PlusPayChangeBindViewModel that
 * exposes eleven LiveData values. The wx-named section uses nickName, userImage, loginType, empty,
 * titleWxInfo and install3, and the qq-named section uses the same names ending in 2, plus
 * install4. Setting the view model, or a change in any observed LiveData, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock, re-reads only the groups whose bits are set, and writes text, visibility, clickability,
 * colors and images. Bits 0x1 through 0x400 belong to LiveData slots 0 to 10 in onFieldChange
 * order, 0x800 to the view model, and 0x1000 to a full refresh.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.southpole.appstore.R;

/**
 * The base class holds the view fields and the view-model field; this class adds the dirty-bit
 * bookkeeping and turns view-model values into view properties.
 */
public class ActivityPlusPayChangeBindBindingImpl extends ActivityPlusPayChangeBindBinding {

    /**
     * This layout has no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 14 to 24 of the bindings array; executeBindings writes to none of
     * these views, so they only need to be found and handed to the base constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.custom_actionbar, 14);
        sViewsWithIds.put(R.id.loadingLayout, 15);
        sViewsWithIds.put(R.id.logout_state, 16);
        sViewsWithIds.put(R.id.title_wx, 17);
        sViewsWithIds.put(R.id.logout_state2, 18);
        sViewsWithIds.put(R.id.title_wx2, 19);
        sViewsWithIds.put(R.id.logout_state3, 20);
        sViewsWithIds.put(R.id.find, 21);
        sViewsWithIds.put(R.id.imageView2, 22);
        sViewsWithIds.put(R.id.note, 23);
        sViewsWithIds.put(R.id.note_1, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the root view and fills a 25-slot array, indexes 0 to 24, with the views
     * it finds. The private constructor then casts each slot to its view type.
     */
    public ActivityPlusPayChangeBindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityPlusPayChangeBindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable local fields, one for each LiveData slot 0 to 10 handled
        // in onFieldChange. The casts must follow the base constructor's parameter order, because
        // a slot cast to the wrong view type throws ClassCastException when the layout is bound.
        super(bindingComponent, root, 11
            , (com.tencent.southpole.widgets.actionbar.CustomActionBar) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (com.tencent.southpole.common.ui.widget.southlayout.LoadingLayout) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            );
        // Slots 0 to 13 are exactly the views that executeBindings writes to. Their tags are reset
        // to null here so that they carry no leftover tag once they have been located.
        this.empty.setTag(null);
        this.empty2.setTag(null);
        this.install3.setTag(null);
        this.install4.setTag(null);
        this.loginType.setTag(null);
        this.loginType2.setTag(null);
        // Slot 0 is the root LinearLayout. It is kept in this class because the base class
        // declares no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nickName.setTag(null);
        this.nickName2.setTag(null);
        this.note2.setTag(null);
        this.titleWxInfo.setTag(null);
        this.titleWxInfo2.setTag(null);
        this.userImage.setTag(null);
        this.userImage2.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same view can find
        // it.
        setRootTag(root);
        // Requests a first pass with every group dirty, so all eleven values and the two fixed
        // login-type icons are written once.
        invalidateAll();
    }

    /**
     * Assigns the flags to 0x1000 instead of OR-ing, which drops any pending bits. Every read and
     * apply mask in executeBindings includes 0x1000, so the next pass re-reads all values and also
     * sets the fixed icons.
     */
    @Override
    public void invalidateAll() {
        // Dirty bits can be set from observer callbacks and setters, so every read and write of
        // mDirtyFlags goes through this monitor.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. The field starts as all ones, and executeBindings
     * zeroes it at the start of each pass.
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
     * Only variable id 46 is accepted, and it is the same id that the setter passes to
     * notifyPropertyChanged. Any other id returns false so the caller knows this binding has no
     * such variable. A non-null value of another type fails the cast with ClassCastException,
     * while null passes through.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setPlusPayChangeBindViewModel((com.tencent.southpole.appstore.viewmodel.PlusPayChangeBindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. Sets 0x800, which is part of every LiveData read mask in executeBindings, so
     * all eleven groups are re-read from the new object and re-registered to its LiveData
     * instances. Because 0x800 is not in the 0x1000-only icon block, the fixed icons are not set
     * again.
     */
    @Override
    public void setPlusPayChangeBindViewModel(@Nullable com.tencent.southpole.appstore.viewmodel.PlusPayChangeBindViewModel PlusPayChangeBindViewModel) {
        // Written outside the lock; executeBindings copies it into a local once per pass.
        this.mPlusPayChangeBindViewModel = PlusPayChangeBindViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Called when a LiveData registered under localFieldId reports a change, and routes to that
     * slot's handler. The dirty bit is 1 << localFieldId, for example slot 5 (qqImg) gives 0x20. A
     * true result tells the base class to schedule a rebind. An unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlusPayChangeBindViewModelQqCanBind((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePlusPayChangeBindViewModelWxNick((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePlusPayChangeBindViewModelEmptyQQ((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangePlusPayChangeBindViewModelWechatImg((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePlusPayChangeBindViewModelMessageQQ((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangePlusPayChangeBindViewModelQqImg((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangePlusPayChangeBindViewModelWechatCanBind((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangePlusPayChangeBindViewModelEmptyWechat((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangePlusPayChangeBindViewModelQqNick((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangePlusPayChangeBindViewModelMessageWechat((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangePlusPayChangeBindViewModelBindNum((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, bit 0x1. Each handler marks its slot dirty only for fieldId 0 and returns false for
     * any other fieldId. This slot drives install4's clickability and titleWxInfo2's visibility.
     */
    private boolean onChangePlusPayChangeBindViewModelQqCanBind(androidx.lifecycle.LiveData<java.lang.Boolean> PlusPayChangeBindViewModelQqCanBind, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: drives only nickName's text.
     */
    private boolean onChangePlusPayChangeBindViewModelWxNick(androidx.lifecycle.LiveData<java.lang.String> PlusPayChangeBindViewModelWxNick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: drives the visibility of empty2, loginType2, nickName2 and userImage2.
     */
    private boolean onChangePlusPayChangeBindViewModelEmptyQQ(androidx.lifecycle.LiveData<java.lang.Boolean> PlusPayChangeBindViewModelEmptyQQ, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: drives userImage's image and its placeholder.
     */
    private boolean onChangePlusPayChangeBindViewModelWechatImg(androidx.lifecycle.LiveData<java.lang.String> PlusPayChangeBindViewModelWechatImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: drives titleWxInfo2's text.
     */
    private boolean onChangePlusPayChangeBindViewModelMessageQQ(androidx.lifecycle.LiveData<java.lang.String> PlusPayChangeBindViewModelMessageQQ, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: drives userImage2's image and its placeholder.
     */
    private boolean onChangePlusPayChangeBindViewModelQqImg(androidx.lifecycle.LiveData<java.lang.String> PlusPayChangeBindViewModelQqImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: drives install3's clickability, the text colors of install3 and install4,
     * and titleWxInfo's visibility.
     */
    private boolean onChangePlusPayChangeBindViewModelWechatCanBind(androidx.lifecycle.LiveData<java.lang.Boolean> PlusPayChangeBindViewModelWechatCanBind, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: drives the visibility of empty, loginType, nickName and userImage.
     */
    private boolean onChangePlusPayChangeBindViewModelEmptyWechat(androidx.lifecycle.LiveData<java.lang.Boolean> PlusPayChangeBindViewModelEmptyWechat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100: drives nickName2's text.
     */
    private boolean onChangePlusPayChangeBindViewModelQqNick(androidx.lifecycle.LiveData<java.lang.String> PlusPayChangeBindViewModelQqNick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200: drives titleWxInfo's text.
     */
    private boolean onChangePlusPayChangeBindViewModelMessageWechat(androidx.lifecycle.LiveData<java.lang.String> PlusPayChangeBindViewModelMessageWechat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400: drives note2's text.
     */
    private boolean onChangePlusPayChangeBindViewModelBindNum(androidx.lifecycle.LiveData<java.lang.String> PlusPayChangeBindViewModelBindNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * A pass runs in two phases. First, each dirty group fetches its LiveData from the view model,
     * keeps the observer registration current, reads the value and derives view properties.
     * Second, only the groups whose masks matched write to views. Locals start as null, false or
     * 0, so a null view model or a null LiveData value yields those defaults.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step means a change that arrives during the
        // pass sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works against one view model even if the setter runs at the
        // same time.
        com.tencent.southpole.appstore.viewmodel.PlusPayChangeBindViewModel plusPayChangeBindViewModel = mPlusPayChangeBindViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> plusPayChangeBindViewModelQqCanBind = null;
        java.lang.Boolean plusPayChangeBindViewModelQqCanBindGetValue = null;
        boolean plusPayChangeBindViewModelQqCanBindGetValueBooleanValue = false;
        int plusPayChangeBindViewModelQqCanBindViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.String> plusPayChangeBindViewModelWxNick = null;
        java.lang.String plusPayChangeBindViewModelWxNickGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> plusPayChangeBindViewModelEmptyQQ = null;
        java.lang.Boolean plusPayChangeBindViewModelEmptyQQGetValue = null;
        boolean plusPayChangeBindViewModelEmptyQQGetValueBooleanValue = false;
        int plusPayChangeBindViewModelEmptyQQViewVISIBLEViewGONE = 0;
        int plusPayChangeBindViewModelEmptyQQViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.String> plusPayChangeBindViewModelWechatImg = null;
        java.lang.String plusPayChangeBindViewModelWechatImgGetValue = null;
        boolean plusPayChangeBindViewModelWechatImgGetValueIsEmpty = false;
        android.graphics.drawable.Drawable plusPayChangeBindViewModelWechatImgPlaceholder = null;
        androidx.lifecycle.LiveData<java.lang.String> plusPayChangeBindViewModelMessageQQ = null;
        java.lang.String plusPayChangeBindViewModelMessageQQGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> plusPayChangeBindViewModelQqImg = null;
        java.lang.String plusPayChangeBindViewModelQqImgGetValue = null;
        boolean plusPayChangeBindViewModelQqImgGetValueIsEmpty = false;
        android.graphics.drawable.Drawable plusPayChangeBindViewModelQqImgPlaceholder = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> plusPayChangeBindViewModelWechatCanBind = null;
        java.lang.Boolean plusPayChangeBindViewModelWechatCanBindGetValue = null;
        boolean plusPayChangeBindViewModelWechatCanBindGetValueBooleanValue = false;
        int plusPayChangeBindViewModelWechatCanBindViewGONEViewVISIBLE = 0;
        int plusPayChangeBindViewModelWechatCanBindInstall3Color = 0;
        int plusPayChangeBindViewModelWechatCanBindInstall4Color = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> plusPayChangeBindViewModelEmptyWechat = null;
        java.lang.Boolean plusPayChangeBindViewModelEmptyWechatGetValue = null;
        boolean plusPayChangeBindViewModelEmptyWechatGetValueBooleanValue = false;
        int plusPayChangeBindViewModelEmptyWechatViewGONEViewVISIBLE = 0;
        int plusPayChangeBindViewModelEmptyWechatViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> plusPayChangeBindViewModelQqNick = null;
        java.lang.String plusPayChangeBindViewModelQqNickGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> plusPayChangeBindViewModelMessageWechat = null;
        java.lang.String plusPayChangeBindViewModelMessageWechatGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> plusPayChangeBindViewModelBindNum = null;
        java.lang.String plusPayChangeBindViewModelBindNumGetValue = null;

        // 0x1fff covers bits 0x1 through 0x1000. If none of them is set, nothing is read, and
        // every apply block below is skipped as well, because each apply mask lies inside 0x1fff.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // For example, if only qqCanBind changed, dirtyFlags is 0x1. 0x1 & 0x1801 is non-zero,
            // so this group runs, while 0x1 & 0x1802 is zero, so the wxNick group is skipped.
            if ((dirtyFlags & 0x1801L) != 0) {
                    // With a null view model the LiveData stays null. The value then unboxes to
                    // false, install4 becomes not clickable and titleWxInfo2 becomes VISIBLE.
                    if (plusPayChangeBindViewModel != null) {
                        // read plusPayChangeBindViewModel.qqCanBind
                        plusPayChangeBindViewModelQqCanBind = plusPayChangeBindViewModel.getQqCanBind();
                    }
                    // Ties observer slot 0 to whichever LiveData instance is current, so later
                    // changes reach onFieldChange case 0 and a swapped view model's LiveData is
                    // followed.
                    updateLiveDataRegistration(0, plusPayChangeBindViewModelQqCanBind);
                    if (plusPayChangeBindViewModelQqCanBind != null) {
                        // read plusPayChangeBindViewModel.qqCanBind.getValue()
                        plusPayChangeBindViewModelQqCanBindGetValue = plusPayChangeBindViewModelQqCanBind.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(plusPayChangeBindViewModel.qqCanBind.getValue())
                    plusPayChangeBindViewModelQqCanBindGetValueBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(plusPayChangeBindViewModelQqCanBindGetValue);

                // The high bits set here only record the chosen branch in the local copy.
                // mDirtyFlags itself is left untouched.
                if((dirtyFlags & 0x1801L) != 0) {
                    if(plusPayChangeBindViewModelQqCanBindGetValueBooleanValue) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(plusPayChangeBindViewModel.qqCanBind.getValue()) ? View.GONE : View.VISIBLE
                    plusPayChangeBindViewModelQqCanBindViewGONEViewVISIBLE = ((plusPayChangeBindViewModelQqCanBindGetValueBooleanValue)?(android.view.View.GONE):(android.view.View.VISIBLE));
            }
            // wxNick is passed through unchanged as nickName's text, and a null stays null.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (plusPayChangeBindViewModel != null) {
                        // read plusPayChangeBindViewModel.wxNick
                        plusPayChangeBindViewModelWxNick = plusPayChangeBindViewModel.getWxNick();
                    }
                    updateLiveDataRegistration(1, plusPayChangeBindViewModelWxNick);
                    if (plusPayChangeBindViewModelWxNick != null) {
                        // read plusPayChangeBindViewModel.wxNick.getValue()
                        plusPayChangeBindViewModelWxNickGetValue = plusPayChangeBindViewModelWxNick.getValue();
                    }
            }
            // emptyQQ yields two opposite visibilities. When it is true, empty2 is VISIBLE and
            // loginType2, nickName2 and userImage2 are GONE. False or null gives the reverse.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (plusPayChangeBindViewModel != null) {
                        // read plusPayChangeBindViewModel.emptyQQ
                        plusPayChangeBindViewModelEmptyQQ = plusPayChangeBindViewModel.getEmptyQQ();
                    }
                    updateLiveDataRegistration(2, plusPayChangeBindViewModelEmptyQQ);
                    if (plusPayChangeBindViewModelEmptyQQ != null) {
                        // read plusPayChangeBindViewModel.emptyQQ.getValue()
                        plusPayChangeBindViewModelEmptyQQGetValue = plusPayChangeBindViewModelEmptyQQ.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(plusPayChangeBindViewModel.emptyQQ.getValue())
                    plusPayChangeBindViewModelEmptyQQGetValueBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(plusPayChangeBindViewModelEmptyQQGetValue);

                if((dirtyFlags & 0x1804L) != 0) {
                    if(plusPayChangeBindViewModelEmptyQQGetValueBooleanValue) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(plusPayChangeBindViewModel.emptyQQ.getValue()) ? View.GONE : View.VISIBLE
                    plusPayChangeBindViewModelEmptyQQViewGONEViewVISIBLE = ((plusPayChangeBindViewModelEmptyQQGetValueBooleanValue)?(android.view.View.GONE):(android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(plusPayChangeBindViewModel.emptyQQ.getValue()) ? View.VISIBLE : View.GONE
                    plusPayChangeBindViewModelEmptyQQViewVISIBLEViewGONE = ((plusPayChangeBindViewModelEmptyQQGetValueBooleanValue)?(android.view.View.VISIBLE):(android.view.View.GONE));
            }
            // The placeholder is chosen from the string's emptiness. "" picks
            // ic_img_avatar_signin_blank. A null value leaves IsEmpty false and picks
            // ic_img_avatar_nosign_blank, the same as a non-empty URL.
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (plusPayChangeBindViewModel != null) {
                        // read plusPayChangeBindViewModel.wechatImg
                        plusPayChangeBindViewModelWechatImg = plusPayChangeBindViewModel.getWechatImg();
                    }
                    updateLiveDataRegistration(3, plusPayChangeBindViewModelWechatImg);
                    if (plusPayChangeBindViewModelWechatImg != null) {
                        // read plusPayChangeBindViewModel.wechatImg.getValue()
                        plusPayChangeBindViewModelWechatImgGetValue = plusPayChangeBindViewModelWechatImg.getValue();
                    }


                    // Guards isEmpty against a null value, which would otherwise throw
                    // NullPointerException.
                    if (plusPayChangeBindViewModelWechatImgGetValue != null) {
                        // read plusPayChangeBindViewModel.wechatImg.getValue().isEmpty()
                        plusPayChangeBindViewModelWechatImgGetValueIsEmpty = plusPayChangeBindViewModelWechatImgGetValue.isEmpty();
                    }
                if((dirtyFlags & 0x1808L) != 0) {
                    if(plusPayChangeBindViewModelWechatImgGetValueIsEmpty) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }


                    // read plusPayChangeBindViewModel.wechatImg.getValue().isEmpty() ? @drawable/ic_img_avatar_signin_blank : @drawable/ic_img_avatar_nosign_blank
                    plusPayChangeBindViewModelWechatImgPlaceholder = ((plusPayChangeBindViewModelWechatImgGetValueIsEmpty)?(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.userImage.getContext(), R.drawable.ic_img_avatar_signin_blank)):(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.userImage.getContext(), R.drawable.ic_img_avatar_nosign_blank)));
            }
            // messageQQ becomes titleWxInfo2's text as is.
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (plusPayChangeBindViewModel != null) {
                        // read plusPayChangeBindViewModel.messageQQ
                        plusPayChangeBindViewModelMessageQQ = plusPayChangeBindViewModel.getMessageQQ();
                    }
                    updateLiveDataRegistration(4, plusPayChangeBindViewModelMessageQQ);
                    if (plusPayChangeBindViewModelMessageQQ != null) {
                        // read plusPayChangeBindViewModel.messageQQ.getValue()
                        plusPayChangeBindViewModelMessageQQGetValue = plusPayChangeBindViewModelMessageQQ.getValue();
                    }
            }
            // Same placeholder rule as wechatImg, but the drawables are resolved through
            // userImage2's context.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (plusPayChangeBindViewModel != null) {
                        // read plusPayChangeBindViewModel.qqImg
                        plusPayChangeBindViewModelQqImg = plusPayChangeBindViewModel.getQqImg();
                    }
                    updateLiveDataRegistration(5, plusPayChangeBindViewModelQqImg);
                    if (plusPayChangeBindViewModelQqImg != null) {
                        // read plusPayChangeBindViewModel.qqImg.getValue()
                        plusPayChangeBindViewModelQqImgGetValue = plusPayChangeBindViewModelQqImg.getValue();
                    }


                    if (plusPayChangeBindViewModelQqImgGetValue != null) {
                        // read plusPayChangeBindViewModel.qqImg.getValue().isEmpty()
                        plusPayChangeBindViewModelQqImgGetValueIsEmpty = plusPayChangeBindViewModelQqImgGetValue.isEmpty();
                    }
                if((dirtyFlags & 0x1820L) != 0) {
                    if(plusPayChangeBindViewModelQqImgGetValueIsEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read plusPayChangeBindViewModel.qqImg.getValue().isEmpty() ? @drawable/ic_img_avatar_signin_blank : @drawable/ic_img_avatar_nosign_blank
                    plusPayChangeBindViewModelQqImgPlaceholder = ((plusPayChangeBindViewModelQqImgGetValueIsEmpty)?(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.userImage2.getContext(), R.drawable.ic_img_avatar_signin_blank)):(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.userImage2.getContext(), R.drawable.ic_img_avatar_nosign_blank)));
            }
            // When wechatCanBind is true, titleWxInfo is GONE, install3 is clickable, and install3
            // and install4 both get color progressbar_reached. False or null gives VISIBLE, not
            // clickable, and C16. Each color is resolved against its own view.
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (plusPayChangeBindViewModel != null) {
                        // read plusPayChangeBindViewModel.wechatCanBind
                        plusPayChangeBindViewModelWechatCanBind = plusPayChangeBindViewModel.getWechatCanBind();
                    }
                    updateLiveDataRegistration(6, plusPayChangeBindViewModelWechatCanBind);
                    if (plusPayChangeBindViewModelWechatCanBind != null) {
                        // read plusPayChangeBindViewModel.wechatCanBind.getValue()
                        plusPayChangeBindViewModelWechatCanBindGetValue = plusPayChangeBindViewModelWechatCanBind.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(plusPayChangeBindViewModel.wechatCanBind.getValue())
                    plusPayChangeBindViewModelWechatCanBindGetValueBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(plusPayChangeBindViewModelWechatCanBindGetValue);

                if((dirtyFlags & 0x1840L) != 0) {
                    if(plusPayChangeBindViewModelWechatCanBindGetValueBooleanValue) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x80000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(plusPayChangeBindViewModel.wechatCanBind.getValue()) ? View.GONE : View.VISIBLE
                    plusPayChangeBindViewModelWechatCanBindViewGONEViewVISIBLE = ((plusPayChangeBindViewModelWechatCanBindGetValueBooleanValue)?(android.view.View.GONE):(android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(plusPayChangeBindViewModel.wechatCanBind.getValue()) ? androidx.databinding.ViewDataBinding.getColorFromResource(install3, R.color.progressbar_reached) : androidx.databinding.ViewDataBinding.getColorFromResource(install3, R.color.C16)
                    plusPayChangeBindViewModelWechatCanBindInstall3Color = ((plusPayChangeBindViewModelWechatCanBindGetValueBooleanValue)?(androidx.databinding.ViewDataBinding.getColorFromResource(install3, R.color.progressbar_reached)):(androidx.databinding.ViewDataBinding.getColorFromResource(install3, R.color.C16)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(plusPayChangeBindViewModel.wechatCanBind.getValue()) ? androidx.databinding.ViewDataBinding.getColorFromResource(install4, R.color.progressbar_reached) : androidx.databinding.ViewDataBinding.getColorFromResource(install4, R.color.C16)
                    plusPayChangeBindViewModelWechatCanBindInstall4Color = ((plusPayChangeBindViewModelWechatCanBindGetValueBooleanValue)?(androidx.databinding.ViewDataBinding.getColorFromResource(install4, R.color.progressbar_reached)):(androidx.databinding.ViewDataBinding.getColorFromResource(install4, R.color.C16)));
            }
            // Mirrors the emptyQQ group for the other section. True shows empty and hides
            // loginType, nickName and userImage; false or null does the opposite.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (plusPayChangeBindViewModel != null) {
                        // read plusPayChangeBindViewModel.emptyWechat
                        plusPayChangeBindViewModelEmptyWechat = plusPayChangeBindViewModel.getEmptyWechat();
                    }
                    updateLiveDataRegistration(7, plusPayChangeBindViewModelEmptyWechat);
                    if (plusPayChangeBindViewModelEmptyWechat != null) {
                        // read plusPayChangeBindViewModel.emptyWechat.getValue()
                        plusPayChangeBindViewModelEmptyWechatGetValue = plusPayChangeBindViewModelEmptyWechat.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(plusPayChangeBindViewModel.emptyWechat.getValue())
                    plusPayChangeBindViewModelEmptyWechatGetValueBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(plusPayChangeBindViewModelEmptyWechatGetValue);

                if((dirtyFlags & 0x1880L) != 0) {
                    if(plusPayChangeBindViewModelEmptyWechatGetValueBooleanValue) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(plusPayChangeBindViewModel.emptyWechat.getValue()) ? View.GONE : View.VISIBLE
                    plusPayChangeBindViewModelEmptyWechatViewGONEViewVISIBLE = ((plusPayChangeBindViewModelEmptyWechatGetValueBooleanValue)?(android.view.View.GONE):(android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(plusPayChangeBindViewModel.emptyWechat.getValue()) ? View.VISIBLE : View.GONE
                    plusPayChangeBindViewModelEmptyWechatViewVISIBLEViewGONE = ((plusPayChangeBindViewModelEmptyWechatGetValueBooleanValue)?(android.view.View.VISIBLE):(android.view.View.GONE));
            }
            // qqNick becomes nickName2's text unchanged.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (plusPayChangeBindViewModel != null) {
                        // read plusPayChangeBindViewModel.qqNick
                        plusPayChangeBindViewModelQqNick = plusPayChangeBindViewModel.getQqNick();
                    }
                    updateLiveDataRegistration(8, plusPayChangeBindViewModelQqNick);
                    if (plusPayChangeBindViewModelQqNick != null) {
                        // read plusPayChangeBindViewModel.qqNick.getValue()
                        plusPayChangeBindViewModelQqNickGetValue = plusPayChangeBindViewModelQqNick.getValue();
                    }
            }
            // messageWechat becomes titleWxInfo's text unchanged.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (plusPayChangeBindViewModel != null) {
                        // read plusPayChangeBindViewModel.messageWechat
                        plusPayChangeBindViewModelMessageWechat = plusPayChangeBindViewModel.getMessageWechat();
                    }
                    updateLiveDataRegistration(9, plusPayChangeBindViewModelMessageWechat);
                    if (plusPayChangeBindViewModelMessageWechat != null) {
                        // read plusPayChangeBindViewModel.messageWechat.getValue()
                        plusPayChangeBindViewModelMessageWechatGetValue = plusPayChangeBindViewModelMessageWechat.getValue();
                    }
            }
            // bindNum becomes note2's text unchanged.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (plusPayChangeBindViewModel != null) {
                        // read plusPayChangeBindViewModel.bindNum
                        plusPayChangeBindViewModelBindNum = plusPayChangeBindViewModel.getBindNum();
                    }
                    updateLiveDataRegistration(10, plusPayChangeBindViewModelBindNum);
                    if (plusPayChangeBindViewModelBindNum != null) {
                        // read plusPayChangeBindViewModel.bindNum.getValue()
                        plusPayChangeBindViewModelBindNumGetValue = plusPayChangeBindViewModelBindNum.getValue();
                    }
            }
        }
        // In the apply phase each block writes only its own dirty group. install4's clickability
        // comes from qqCanBind here, while its text color is written in the wechatCanBind block
        // further down.
        if ((dirtyFlags & 0x1801L) != 0) {

                this.install4.setClickable(plusPayChangeBindViewModelQqCanBindGetValueBooleanValue);
                this.titleWxInfo2.setVisibility(plusPayChangeBindViewModelQqCanBindViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

                // setText compares the new text with the current one and skips the write when they
                // are equal, which avoids needless relayouts.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickName, plusPayChangeBindViewModelWxNickGetValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickName2, plusPayChangeBindViewModelQqNickGetValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleWxInfo, plusPayChangeBindViewModelMessageWechatGetValue);
        }
        // The derived visibilities are applied together so that empty2 and the profile views never
        // both show for the same emptyQQ value.
        if ((dirtyFlags & 0x1804L) != 0) {

                    this.empty2.setVisibility(plusPayChangeBindViewModelEmptyQQViewVISIBLEViewGONE);
                    this.loginType2.setVisibility(plusPayChangeBindViewModelEmptyQQViewGONEViewVISIBLE);
                    this.nickName2.setVisibility(plusPayChangeBindViewModelEmptyQQViewGONEViewVISIBLE);
                    this.userImage2.setVisibility(plusPayChangeBindViewModelEmptyQQViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.note2, plusPayChangeBindViewModelBindNumGetValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleWxInfo2, plusPayChangeBindViewModelMessageQQGetValue);
        }
        // Hands the wechatImg value and the chosen placeholder to loadImage for userImage, along
        // with the fixed null, true and false arguments.
        if ((dirtyFlags & 0x1808L) != 0) {

                    com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.userImage, plusPayChangeBindViewModelWechatImgGetValue, null, plusPayChangeBindViewModelWechatImgPlaceholder, true,
                    false);
        }
        // Applies the emptyWechat visibilities computed above to the four views of the first
        // section.
        if ((dirtyFlags & 0x1880L) != 0) {

                    this.empty.setVisibility(plusPayChangeBindViewModelEmptyWechatViewVISIBLEViewGONE);
                    this.loginType.setVisibility(plusPayChangeBindViewModelEmptyWechatViewGONEViewVISIBLE);
                    this.nickName.setVisibility(plusPayChangeBindViewModelEmptyWechatViewGONEViewVISIBLE);
                    this.userImage.setVisibility(plusPayChangeBindViewModelEmptyWechatViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

                    this.install3.setClickable(plusPayChangeBindViewModelWechatCanBindGetValueBooleanValue);
                    this.install3.setTextColor(plusPayChangeBindViewModelWechatCanBindInstall3Color);
                    this.install4.setTextColor(plusPayChangeBindViewModelWechatCanBindInstall4Color);
                    this.titleWxInfo.setVisibility(plusPayChangeBindViewModelWechatCanBindViewGONEViewVISIBLE);
        }
        // Only the full-refresh bit 0x1000 reaches this block. The two fixed login-type icons are
        // therefore set on the first pass and after invalidateAll, and never on an ordinary
        // LiveData change or a new view model.
        if ((dirtyFlags & 0x1000L) != 0) {

                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.loginType, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.loginType.getContext(), 
                    R.drawable.icon_wx_type));
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.loginType2, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.loginType2.getContext(),
                    R.drawable.icon_qq_type));
        }
        // Hands the qqImg value and its placeholder to loadImage for userImage2 with the same
        // fixed trailing arguments.
        if ((dirtyFlags & 0x1820L) != 0) {

                    com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.userImage2, plusPayChangeBindViewModelQqImgGetValue, null, plusPayChangeBindViewModelQqImgPlaceholder,
                    true, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
