/*
 * Binds a GPassGameViewModel to a layout that shows a game icon, title, rule text and tag, the
 * user's avatar, nickname and activation state, a few counters, and an included activation button
 * layout. The constructor maps the inflated view tree into an array by slot index, hands the views
 * to the superclass and forces a first full bind. Twelve LiveData sources from the view model and
 * the included binding each own one bit of mDirtyFlags. onFieldChange sets that bit, and
 * executeBindings takes a snapshot of the bits and rewrites only the views that depend on a set
 * bit. Bit 0x2000 marks a new view model and bit 0x4000 a full invalidation, and both are part of
 * every mask that executeBindings tests.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

/**
 * The view fields such as bgUserinfo, btnActivate and nickname, and mViewModel, are inherited from
 * the superclass. This class adds the views that are reached only through bindings, plus the
 * dirty-flag bookkeeping.
 */
public class GpassGameFirstSectionBindingImpl extends GpassGameFirstSectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 25 is the total number of slots in the array that mapBindings fills, and it must match
        // the 25 passed in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // The view in slot 4, which the constructor passes as userInfo, contains one
        // gpass_active_button include, and that include's binding object is stored in slot 19.
        sIncludes.setIncludes(4, 
            new String[] {"gpass_active_button"},
            new int[] {19},
            new int[] {com.tencent.southpole.welfare.R.layout.gpass_active_button});
        // Views that have an id but no binding expression are found by id and placed in slots 20
        // to 24, after the tagged views in slots 0 to 18 and the include in slot 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tencent.southpole.welfare.R.id.appbarBackground, 20);
        sViewsWithIds.put(com.tencent.southpole.welfare.R.id.tv_tag_detail, 21);
        sViewsWithIds.put(com.tencent.southpole.welfare.R.id.guideline, 22);
        sViewsWithIds.put(com.tencent.southpole.welfare.R.id.divider_left, 23);
        sViewsWithIds.put(com.tencent.southpole.welfare.R.id.divider_right, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These four TextViews and the root have no field in the superclass, so they are kept here;
     * executeBindings toggles the four TextViews' visibility from currentGameActivated.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;

    /**
     * Used when inflating. mapBindings walks root once and returns the slot array laid out by
     * sIncludes and sViewsWithIds, which the private constructor then unpacks by index.
     */
    public GpassGameFirstSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private GpassGameFirstSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the count of locally observed fields and matches the 13 cases in onFieldChange.
        // The view arguments are positional and must follow the superclass constructor's parameter
        // order, which begins with slot 20 (appbarBackground) and ends with slot 4.
        super(bindingComponent, root, 13
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[5]
            , (com.tencent.southpole.welfare.databinding.GpassActiveButtonBinding) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (com.tencent.southpole.common.ui.widget.textview.GradientTextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.tencent.southpole.common.ui.widget.textview.GradientTextView) bindings[11]
            , (com.tencent.southpole.common.ui.widget.textview.GradientTextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Clearing the tags drops the binding markers that the layout stored on the bound views,
        // now that mapBindings has located them.
        this.bgUserinfo.setTag(null);
        // Marks the included button binding as contained in this one, so this binding drives its
        // rebinds instead of the included binding scheduling its own.
        setContainedBinding(this.btnActivate);
        this.desc.setTag(null);
        this.emptyDivider.setTag(null);
        this.gameIcon.setTag(null);
        this.gameTitle.setTag(null);
        this.imageView5.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.nickname.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.tvActivateDayCount.setTag(null);
        this.tvGiftCount.setTag(null);
        this.tvTag.setTag(null);
        this.userAvatar.setTag(null);
        this.userInfo.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the first pass with every section marked dirty; until then the views show
        // whatever the layout declared.
        invalidateAll();
    }

    /**
     * Assigns instead of ORing. 0x4000 alone is enough because every mask in executeBindings
     * includes it, so the next pass recomputes every section. The included binding is invalidated
     * as well, and then a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value of mDirtyFlags. Bits 0x1 through 0x1000
                // track the thirteen observed fields, 0x2000 a newly set view model, and 0x4000
                // full invalidation.
                mDirtyFlags = 0x4000L;
        }
        btnActivate.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any dirty bit of this binding is set or the included button
     * binding has pending work of its own. The flag read uses the same lock that the setters and
     * change handlers use to write mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (btnActivate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id, so callers can tell that the
     * variable is not part of this layout. A non-null value that is not a GPassGameViewModel fails
     * the cast with ClassCastException, while null is passed through.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.tencent.southpole.welfare.viewmodel.GPassGameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted. executeBindings then reads no LiveData, unregisters every observed field,
     * and passes null values and false flags to the views.
     */
    @Override
    public void setViewModel(@Nullable com.tencent.southpole.welfare.viewmodel.GPassGameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting 0x2000 makes every section re-read from the new object on the next pass,
            // even if none of its LiveData values changed.
            mDirtyFlags |= 0x2000L;
        }
        // Notifies listeners of this binding first, and then schedules the pass that applies the
        // change.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Forwards the owner to the included binding so the LiveData it observes follows the same
     * lifecycle as the LiveData observed here.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        btnActivate.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches on the local field id, which is the same index that executeBindings passes to
     * updateLiveDataRegistration. Ids 0 to 9, 11 and 12 are view-model LiveData, and 10 is the
     * included button binding. A true return means a bit was marked and a rebind is wanted, while
     * an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsActivated((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelGameInfo((androidx.lifecycle.LiveData<jce.southpole.GameInfo>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentGameActivated((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelUserInfoBgDrawable((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 4 :
                return onChangeViewModelActivateDayCount((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeViewModelZoneResponse((androidx.lifecycle.LiveData<com.tencent.southpole.common.model.vo.welfare.jce.ext.GetGpassZoneWrapper>) object, fieldId);
            case 6 :
                return onChangeViewModelUserNickName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelUserAvatar((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelNeedDisplayUserInfo((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelGiftNumCount((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 10 :
                return onChangeBtnActivate((com.tencent.southpole.welfare.databinding.GpassActiveButtonBinding) object, fieldId);
            case 11 :
                return onChangeViewModelActivateTip((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 12 :
                return onChangeViewModelTagUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows one rule: only a BR._all notification, which is what a LiveData
     * change reports, sets its field's bit, and any other property id is ignored with false. Here
     * isActivated maps to 0x1.
     */
    private boolean onChangeViewModelIsActivated(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsActivated, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * gameInfo maps to 0x2; executeBindings reads only its iconUrl.
     */
    private boolean onChangeViewModelGameInfo(androidx.lifecycle.LiveData<jce.southpole.GameInfo> ViewModelGameInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * currentGameActivated maps to 0x4, which drives the activate button and six text views.
     */
    private boolean onChangeViewModelCurrentGameActivated(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCurrentGameActivated, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserInfoBgDrawable(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> ViewModelUserInfoBgDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActivateDayCount(androidx.lifecycle.LiveData<java.lang.CharSequence> ViewModelActivateDayCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * zoneResponse maps to 0x20, and one change rewrites desc, gameTitle and tvTag together.
     */
    private boolean onChangeViewModelZoneResponse(androidx.lifecycle.LiveData<com.tencent.southpole.common.model.vo.welfare.jce.ext.GetGpassZoneWrapper> ViewModelZoneResponse, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserNickName(androidx.lifecycle.LiveData<java.lang.String> ViewModelUserNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserAvatar(androidx.lifecycle.LiveData<java.lang.String> ViewModelUserAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * needDisplayUserInfo is typed as MediatorLiveData, but it is handled like the others and maps
     * to 0x100.
     */
    private boolean onChangeViewModelNeedDisplayUserInfo(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelNeedDisplayUserInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGiftNumCount(androidx.lifecycle.LiveData<java.lang.CharSequence> ViewModelGiftNumCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * The included binding uses bit 0x400, which the 0x7bff guard in executeBindings leaves out,
     * so a change inside it alone reads nothing from the view model.
     */
    private boolean onChangeBtnActivate(com.tencent.southpole.welfare.databinding.GpassActiveButtonBinding BtnActivate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * activateTip takes local id 11 and bit 0x800 because id 10 and bit 0x400 belong to the
     * included binding.
     */
    private boolean onChangeViewModelActivateTip(androidx.lifecycle.LiveData<java.lang.CharSequence> ViewModelActivateTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * tagUrl is the highest field bit, 0x1000, which is why its masks below read 0x7000 and not
     * 0x6xxx.
     */
    private boolean onChangeViewModelTagUrl(androidx.lifecycle.LiveData<java.lang.String> ViewModelTagUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it reads each dirty value from the view model into locals and
     * re-registers observers as it goes. Then it writes only the views whose mask matches, and
     * finally it lets the included binding run. Each mask is one field bit plus 0x6000, for
     * example 0x6001 for isActivated, so a section runs when its own LiveData fired, the view
     * model was replaced, or everything was invalidated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that arrives while views are being written
        // sets a fresh bit and causes another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every section in this pass uses the same object even if
        // setViewModel runs in the meantime.
        com.tencent.southpole.welfare.viewmodel.GPassGameViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsActivated = null;
        java.lang.Boolean viewModelIsActivatedGetValue = null;
        boolean viewModelIsActivatedUnboxed = false;
        int textView6TextColor = 0;
        int nicknameTextColor = 0;
        int textView7TextColor = 0;
        android.graphics.drawable.Drawable textView6Background = null;
        java.lang.String textView6Text = null;
        androidx.lifecycle.LiveData<jce.southpole.GameInfo> viewModelGameInfo = null;
        jce.southpole.GameInfo viewModelGameInfoGetValue = null;
        java.lang.String viewModelGameInfoIconUrl = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCurrentGameActivated = null;
        java.lang.Boolean viewModelCurrentGameActivatedGetValue = null;
        boolean viewModelCurrentGameActivatedUnboxed = false;
        int viewModelCurrentGameActivatedViewGone = 0;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelUserInfoBgDrawable = null;
        android.graphics.drawable.Drawable viewModelUserInfoBgDrawableGetValue = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelActivateDayCount = null;
        java.lang.CharSequence viewModelActivateDayCountGetValue = null;
        androidx.lifecycle.LiveData<com.tencent.southpole.common.model.vo.welfare.jce.ext.GetGpassZoneWrapper> viewModelZoneResponse = null;
        com.tencent.southpole.common.model.vo.welfare.jce.ext.GetGpassZoneWrapper viewModelZoneResponseGetValue = null;
        java.lang.String viewModelZoneResponseGetValueGetPageTitle = null;
        java.lang.String viewModelZoneResponseGetValueGetPageTag = null;
        java.lang.CharSequence htmlPageRuleViewModelZoneResponseGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUserNickName = null;
        java.lang.String viewModelUserNickNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUserAvatar = null;
        java.lang.String viewModelUserAvatarGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelNeedDisplayUserInfo = null;
        java.lang.Boolean viewModelNeedDisplayUserInfoGetValue = null;
        boolean viewModelNeedDisplayUserInfoUnboxed = false;
        boolean viewModelNeedDisplayUserInfoNot = false;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelGiftNumCount = null;
        java.lang.CharSequence viewModelGiftNumCountGetValue = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelActivateTip = null;
        java.lang.CharSequence viewModelActivateTipGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTagUrl = null;
        java.lang.String viewModelTagUrlGetValue = null;

        // 0x7bff covers every bit from 0x1 to 0x4000 except 0x400. Example: if only the button
        // binding changed, dirtyFlags is 0x400, this guard fails and the locals keep their
        // defaults, yet no write below fires either, since every write mask needs some other bit.
        if ((dirtyFlags & 0x7bffL) != 0) {


            if ((dirtyFlags & 0x6001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isActivated
                        viewModelIsActivated = viewModel.isActivated();
                    }
                    // Registering before reading moves the observer from any previously watched
                    // LiveData to this one, or drops it when the result is null, so sources from
                    // an old view model stop causing rebinds.
                    updateLiveDataRegistration(0, viewModelIsActivated);


                    if (viewModelIsActivated != null) {
                        // read viewModel.isActivated.getValue()
                        viewModelIsActivatedGetValue = viewModelIsActivated.getValue();
                    }


                    // safeUnbox turns null into false. True gives textView6 color C1_L, icon
                    // gpass_icon_a and the already-activated string, with nickname in C1_D and
                    // textView7 in C30. False or null gives C4_L, gpass_icon_n and the
                    // not-activated string, with C1_L and C4_L.
                    viewModelIsActivatedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsActivatedGetValue);
                if((dirtyFlags & 0x6001L) != 0) {
                    if(viewModelIsActivatedUnboxed) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    // read viewModel.isActivated.getValue() ? @color/C1_L : @color/C4_L
                    textView6TextColor = getColorFromResource(textView6, viewModelIsActivatedUnboxed ? R.color.C1_L : R.color.C4_L);
                    // read viewModel.isActivated.getValue() ? @color/C1_D : @color/C1_L
                    nicknameTextColor = getColorFromResource(nickname, viewModelIsActivatedUnboxed ? R.color.C1_D : R.color.C1_L);
                    // read viewModel.isActivated.getValue() ? @drawable/gpass_icon_a : @drawable/gpass_icon_n
                    textView6Background = viewModelIsActivatedUnboxed ? androidx.appcompat.content.res.AppCompatResources.getDrawable(textView6.getContext(), R.drawable.gpass_icon_a) : androidx.appcompat.content.res.AppCompatResources.getDrawable(textView6.getContext(), R.drawable.gpass_icon_n);
                    // read viewModel.isActivated.getValue() ? @string/gpass_already_activated : @string/gpass_not_activated
                    textView6Text = textView6.getResources().getString(viewModelIsActivatedUnboxed ? com.tencent.southpole.welfare.R.string.gpass_already_activated : com.tencent.southpole.welfare.R.string.gpass_not_activated);
                    // read viewModel.isActivated.getValue() ? @color/C30 : @color/C4_L
                    textView7TextColor = getColorFromResource(textView7, viewModelIsActivatedUnboxed ? R.color.C30 : R.color.C4_L);
            }
            // iconUrl stays null when the view model, the LiveData or its value is missing, and
            // that null url is still handed to loadRoundIcon below.
            if ((dirtyFlags & 0x6002L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.gameInfo
                        viewModelGameInfo = viewModel.getGameInfo();
                    }
                    updateLiveDataRegistration(1, viewModelGameInfo);


                    if (viewModelGameInfo != null) {
                        // read viewModel.gameInfo.getValue()
                        viewModelGameInfoGetValue = viewModelGameInfo.getValue();
                    }


                    if (viewModelGameInfoGetValue != null) {
                        // read viewModel.gameInfo.getValue().iconUrl
                        viewModelGameInfoIconUrl = viewModelGameInfoGetValue.iconUrl;
                    }
            }
            // The boolean decides both the button root's visibility and the flag given to the six
            // text views, so both come from one read.
            if ((dirtyFlags & 0x6004L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.currentGameActivated
                        viewModelCurrentGameActivated = viewModel.getCurrentGameActivated();
                    }
                    updateLiveDataRegistration(2, viewModelCurrentGameActivated);


                    if (viewModelCurrentGameActivated != null) {
                        // read viewModel.currentGameActivated.getValue()
                        viewModelCurrentGameActivatedGetValue = viewModelCurrentGameActivated.getValue();
                    }


                    // Null unboxes to false. That maps the button root to View.VISIBLE and passes
                    // false to the visibility adapter of the six text views.
                    viewModelCurrentGameActivatedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentGameActivatedGetValue);
                if((dirtyFlags & 0x6004L) != 0) {
                    if(viewModelCurrentGameActivatedUnboxed) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read viewModel.currentGameActivated.getValue() ? View.GONE : View.VISIBLE
                    viewModelCurrentGameActivatedViewGone = (viewModelCurrentGameActivatedUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            // The background drawable is taken straight from the LiveData; null is passed on to
            // setBackground unchanged.
            if ((dirtyFlags & 0x6008L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.userInfoBgDrawable
                        viewModelUserInfoBgDrawable = viewModel.getUserInfoBgDrawable();
                    }
                    updateLiveDataRegistration(3, viewModelUserInfoBgDrawable);


                    if (viewModelUserInfoBgDrawable != null) {
                        // read viewModel.userInfoBgDrawable.getValue()
                        viewModelUserInfoBgDrawableGetValue = viewModelUserInfoBgDrawable.getValue();
                    }
            }
            // The day count is kept as a CharSequence, so any text formatting is done by the view
            // model before it reaches tvActivateDayCount.
            if ((dirtyFlags & 0x6010L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.activateDayCount
                        viewModelActivateDayCount = viewModel.getActivateDayCount();
                    }
                    updateLiveDataRegistration(4, viewModelActivateDayCount);


                    if (viewModelActivateDayCount != null) {
                        // read viewModel.activateDayCount.getValue()
                        viewModelActivateDayCountGetValue = viewModelActivateDayCount.getValue();
                    }
            }
            // Title and tag are read only from a non-null wrapper. htmlPageRule is called outside
            // that check, so it receives the wrapper even when it is null.
            if ((dirtyFlags & 0x6020L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.zoneResponse
                        viewModelZoneResponse = viewModel.getZoneResponse();
                    }
                    updateLiveDataRegistration(5, viewModelZoneResponse);


                    if (viewModelZoneResponse != null) {
                        // read viewModel.zoneResponse.getValue()
                        viewModelZoneResponseGetValue = viewModelZoneResponse.getValue();
                    }


                    if (viewModelZoneResponseGetValue != null) {
                        // read viewModel.zoneResponse.getValue().getPageTitle()
                        viewModelZoneResponseGetValueGetPageTitle = viewModelZoneResponseGetValue.getPageTitle();
                        // read viewModel.zoneResponse.getValue().getPageTag()
                        viewModelZoneResponseGetValueGetPageTag = viewModelZoneResponseGetValue.getPageTag();
                    }
                // read GPassHtmlUtils.htmlPageRule(viewModel.zoneResponse.getValue())
                htmlPageRuleViewModelZoneResponseGetValue = com.tencent.southpole.welfare.utils.GPassHtmlUtils.htmlPageRule(viewModelZoneResponseGetValue);
            }
            // The nickname text comes from this section, but its color comes from the isActivated
            // section, so each one updates on its own bit.
            if ((dirtyFlags & 0x6040L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.userNickName
                        viewModelUserNickName = viewModel.getUserNickName();
                    }
                    updateLiveDataRegistration(6, viewModelUserNickName);


                    if (viewModelUserNickName != null) {
                        // read viewModel.userNickName.getValue()
                        viewModelUserNickNameGetValue = viewModelUserNickName.getValue();
                    }
            }
            // The avatar URL is only read here and passed to loadCircleIcon in the write phase.
            if ((dirtyFlags & 0x6080L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.userAvatar
                        viewModelUserAvatar = viewModel.getUserAvatar();
                    }
                    updateLiveDataRegistration(7, viewModelUserAvatar);


                    if (viewModelUserAvatar != null) {
                        // read viewModel.userAvatar.getValue()
                        viewModelUserAvatarGetValue = viewModelUserAvatar.getValue();
                    }
            }
            // userInfo follows the value and emptyDivider follows its negation, so one of the two
            // is always given true. A null value counts as false, which selects the divider.
            if ((dirtyFlags & 0x6100L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.needDisplayUserInfo
                        viewModelNeedDisplayUserInfo = viewModel.getNeedDisplayUserInfo();
                    }
                    updateLiveDataRegistration(8, viewModelNeedDisplayUserInfo);


                    if (viewModelNeedDisplayUserInfo != null) {
                        // read viewModel.needDisplayUserInfo.getValue()
                        viewModelNeedDisplayUserInfoGetValue = viewModelNeedDisplayUserInfo.getValue();
                    }


                    viewModelNeedDisplayUserInfoUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNeedDisplayUserInfoGetValue);
                // read !viewModel.needDisplayUserInfo.getValue()
                viewModelNeedDisplayUserInfoNot = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelNeedDisplayUserInfoUnboxed);
            }
            // The gift count is written to tvGiftCount, whose visibility is controlled separately
            // by currentGameActivated.
            if ((dirtyFlags & 0x6200L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.giftNumCount
                        viewModelGiftNumCount = viewModel.getGiftNumCount();
                    }
                    updateLiveDataRegistration(9, viewModelGiftNumCount);


                    if (viewModelGiftNumCount != null) {
                        // read viewModel.giftNumCount.getValue()
                        viewModelGiftNumCountGetValue = viewModelGiftNumCount.getValue();
                    }
            }
            // activateTip sets textView7's text, while textView7's color comes from isActivated
            // under another bit.
            if ((dirtyFlags & 0x6800L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.activateTip
                        viewModelActivateTip = viewModel.getActivateTip();
                    }
                    updateLiveDataRegistration(11, viewModelActivateTip);


                    if (viewModelActivateTip != null) {
                        // read viewModel.activateTip.getValue()
                        viewModelActivateTipGetValue = viewModelActivateTip.getValue();
                    }
            }
            // Same pattern as the others: 0x7000 is tagUrl's 0x1000 plus the 0x6000 view-model and
            // invalidate bits.
            if ((dirtyFlags & 0x7000L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.tagUrl
                        viewModelTagUrl = viewModel.getTagUrl();
                    }
                    updateLiveDataRegistration(12, viewModelTagUrl);


                    if (viewModelTagUrl != null) {
                        // read viewModel.tagUrl.getValue()
                        viewModelTagUrlGetValue = viewModelTagUrl.getValue();
                    }
            }
        }

        // From here on the pass only writes views. Each block tests the same mask as the read
        // block that computed its values, so no write uses an unfilled local.
        if ((dirtyFlags & 0x6008L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bgUserinfo, viewModelUserInfoBgDrawableGetValue);
        }
        // True hides the activate button's root and passes true to the six text views; false shows
        // the button and passes false to them.
        if ((dirtyFlags & 0x6004L) != 0) {
            this.btnActivate.getRoot().setVisibility(viewModelCurrentGameActivatedViewGone);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.mboundView12, viewModelCurrentGameActivatedUnboxed);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.mboundView13, viewModelCurrentGameActivatedUnboxed);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.mboundView15, viewModelCurrentGameActivatedUnboxed);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.mboundView16, viewModelCurrentGameActivatedUnboxed);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.tvActivateDayCount, viewModelCurrentGameActivatedUnboxed);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.tvGiftCount, viewModelCurrentGameActivatedUnboxed);
        }
        // setHolder reruns only when the view model itself is replaced or everything is
        // invalidated, since it passes the view-model object and not any LiveData value.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.btnActivate.setHolder(viewModel);
        }
        // All three texts come from one zoneResponse read, so they always change together.
        if ((dirtyFlags & 0x6020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, htmlPageRuleViewModelZoneResponseGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameTitle, viewModelZoneResponseGetValueGetPageTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTag, viewModelZoneResponseGetValueGetPageTag);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.emptyDivider, viewModelNeedDisplayUserInfoNot);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.userInfo, viewModelNeedDisplayUserInfoUnboxed);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            // The rounded-rect drawable and the radius dimension are resolved from resources on
            // each call, next to the possibly null icon URL.
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadRoundIcon(this.gameIcon, viewModelGameInfoIconUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(gameIcon.getContext(), com.tencent.southpole.welfare.R.drawable.round_gray_rect_foreground), gameIcon.getResources().getDimension(com.tencent.southpole.welfare.R.dimen.gpass_radius_14));
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            // loadImage gets the tag URL with two null drawables and both boolean options false.
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.imageView5, viewModelTagUrlGetValue,(android.graphics.drawable.Drawable) null,(android.graphics.drawable.Drawable) null, false, false);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, viewModelUserNickNameGetValue);
        }
        // All five writes depend on isActivated alone and run together, so the badge text, its
        // background and the three text colors never disagree.
        if ((dirtyFlags & 0x6001L) != 0) {
            this.nickname.setTextColor(nicknameTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.textView6, textView6Background);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, textView6Text);
            this.textView6.setTextColor(textView6TextColor);
            this.textView7.setTextColor(textView7TextColor);
        }
        // Kept apart from the color block above, so that a new tip does not re-read isActivated
        // and a state change does not rewrite the tip.
        if ((dirtyFlags & 0x6800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, viewModelActivateTipGetValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActivateDayCount, viewModelActivateDayCountGetValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftCount, viewModelGiftNumCountGetValue);
        }
        // Like the game icon, the circle drawable and padding dimension are resolved fresh and
        // passed with the avatar URL.
        if ((dirtyFlags & 0x6080L) != 0) {
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadCircleIcon(this.userAvatar, viewModelUserAvatarGetValue, androidx.appcompat.content.res.AppCompatResources.getDrawable(userAvatar.getContext(), com.tencent.southpole.welfare.R.drawable.circle_bg), userAvatar.getResources().getDimension(com.tencent.southpole.welfare.R.dimen.gpass_circle_padding));
        }
        // Lets the included button binding run its own pending bindings at the end of every pass,
        // after setHolder has given it the current view model.
        executeBindingsOn(btnActivate);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
