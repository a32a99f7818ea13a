/*
 * Binds one section of the layout to a GPassHomeViewModel. Each of its nine LiveData properties
 * gets a local field id and a dirty bit, and onFieldChange sets that bit when the LiveData fires.
 * setViewModel and invalidateAll set higher bits that make every property be read again.
 * executeBindings snapshots the bits, reads and re-observes only the properties whose bits are
 * set, then writes text, colors, visibility, backgrounds and images into the views. The included
 * activate-button binding gets the same view model as its holder and is executed last.
 */
package com.tencent.southpole.welfare.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.tencent.southpole.common.model.vo.welfare.jce.ext.GetGpassPageWrapper;
import com.tencent.southpole.common.ui.bindings.BindingAdaptersKt;
import com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt;
import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;
import com.tencent.southpole.welfare.utils.GPassHtmlUtils;
import com.tencent.southpole.welfare.viewmodel.GPassHomeViewModel;

import java.util.List;

import jce.southpole.GPassGameInfo;

/**
 * Holds the binding logic. The view fields live in the GpassHomeFirstSectionBinding parent, which
 * this class fills through its super call from the mapped bindings array.
 */
public class GpassHomeFirstSectionBindingImpl extends GpassHomeFirstSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots. Index 0 is the root, 1 to 14 are bound views or the include declared
        // below, and 15 and 16 are the two dividers. mapBindings returns an array of this size.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The view at binding index 3, the ConstraintLayout passed last to the parent, holds one
        // include of gpass_active_button. Its binding object lands at index 14 and is passed to
        // the parent as btnActivate.
        sIncludes.setIncludes(3, 
            new String[] {"gpass_active_button"},
            new int[] {14},
            new int[] {R.layout.gpass_active_button});
        // These views carry an id but no binding expression. They are mapped only so they get
        // entries 15 and 16 in the bindings array that the parent constructor receives.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_left, 15);
        sViewsWithIds.put(R.id.divider_right, 16);
    }
    /**
     * The root view from slot 0, kept here instead of being passed to the parent.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public GpassHomeFirstSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated view tree into the 17-slot array first, then hands it to the private
        // constructor that casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private GpassHomeFirstSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observed local field ids, 0 to 9, matching the cases in
        // onFieldChange. The order of the casts must follow the parent constructor's parameters,
        // and each index must match the slot mapBindings assigned to that view.
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[4]
            , (com.tencent.southpole.welfare.databinding.GpassActiveButtonBinding) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.tencent.southpole.common.ui.widget.textview.GradientTextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.tencent.southpole.common.ui.widget.textview.GradientTextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Clears the tag left on each bound view for lookup during mapBindings.
        this.bgUserinfo.setTag(null);
        // Marks btnActivate as contained in this binding, so its rebind requests go through this
        // outer binding instead of being scheduled on their own.
        setContainedBinding(this.btnActivate);
        this.desc.setTag(null);
        this.imageView5.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nickname.setTag(null);
        this.recyclerView.setTag(null);
        this.subTitle.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        this.title.setTag(null);
        this.userAvatar.setTag(null);
        this.userInfo.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the first full bind. It must come after every field above is assigned, because
        // executeBindings reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. It replaces the all-ones starting value of mDirtyFlags
                // with the single 0x800 bit, and that bit is part of every mask tested in
                // executeBindings, so the next pass refreshes everything.
                mDirtyFlags = 0x800L;
        }
        // The included binding is invalidated too, so both refresh on the next pass.
        btnActivate.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding's own bits are checked first, then the included button binding is asked,
            // so pending work in either one reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (btnActivate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is handled here. Any other id returns false so the caller
        // can tell the variable was not applied. A value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.tencent.southpole.welfare.viewmodel.GPassHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tencent.southpole.welfare.viewmodel.GPassHomeViewModel ViewModel) {
        // Bit 0x400 is in every mask tested in executeBindings. Setting a view model, even the
        // same instance or null, therefore re-reads all nine properties and re-registers their
        // observers. With null, every value falls back to its default.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells listeners of this binding that its viewModel property changed, then schedules the
        // rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included binding so its LiveData observers follow the same
        // lifecycle.
        btnActivate.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a local field id back to the property that changed. Ids 0 to 4 and 6 to 9 are the
        // ones passed to updateLiveDataRegistration in executeBindings, and 5 goes to the button
        // binding. An unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsActivated((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelUserInfoBgDrawable((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelUserNickName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUserAvatar((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelNeedDisplayUserInfo((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeBtnActivate((com.tencent.southpole.welfare.databinding.GpassActiveButtonBinding) object, fieldId);
            case 6 :
                return onChangeViewModelPageResponse((androidx.lifecycle.LiveData<GetGpassPageWrapper>) object, fieldId);
            case 7 :
                return onChangeViewModelActivatedGames((androidx.lifecycle.LiveData<java.util.List<jce.southpole.GPassGameInfo>>) object, fieldId);
            case 8 :
                return onChangeViewModelActivateDayCountStr((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 9 :
                return onChangeViewModelTagUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsActivated(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsActivated, int fieldId) {
        // Each handler sets only its own bit and returns true, which makes the base class schedule
        // a rebind. Only BR._all is handled; any other field id returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserInfoBgDrawable(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> ViewModelUserInfoBgDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserNickName(androidx.lifecycle.LiveData<java.lang.String> ViewModelUserNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserAvatar(androidx.lifecycle.LiveData<java.lang.String> ViewModelUserAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNeedDisplayUserInfo(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelNeedDisplayUserInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20. That bit is outside the read mask 0xfdf, so a change here alone re-reads no
     * property and reaches only executeBindingsOn(btnActivate) at the end of executeBindings.
     */
    private boolean onChangeBtnActivate(com.tencent.southpole.welfare.databinding.GpassActiveButtonBinding BtnActivate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageResponse(androidx.lifecycle.LiveData<GetGpassPageWrapper> ViewModelPageResponse, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActivatedGames(androidx.lifecycle.LiveData<java.util.List<jce.southpole.GPassGameInfo>> ViewModelActivatedGames, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActivateDayCountStr(androidx.lifecycle.LiveData<java.lang.CharSequence> ViewModelActivateDayCountStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTagUrl(androidx.lifecycle.LiveData<java.lang.String> ViewModelTagUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock. A LiveData change that arrives while the
        // views are being written then sets a fresh bit and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one view model. When it is null, every
        // value below keeps its null, 0 or false default.
        GPassHomeViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelIsActivated = null;
        Boolean viewModelIsActivatedGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsActivatedGetValue = false;
        boolean viewModelIsActivatedNot = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsActivatedNot = false;
        int viewModelIsActivatedViewGONEViewVISIBLE = 0;
        int viewModelIsActivatedTextView6ColorC1LTextView6ColorC4L = 0;
        int viewModelIsActivatedNicknameColorC1DNicknameColorC1L = 0;
        Drawable viewModelIsActivatedGpassIconAGpassIconN = null;
        String viewModelIsActivatedGpassAlreadyActivatedGpassNotActivated = null;
        LiveData<Drawable> viewModelUserInfoBgDrawable = null;
        Drawable viewModelUserInfoBgDrawableGetValue = null;
        LiveData<String> viewModelUserNickName = null;
        String viewModelUserNickNameGetValue = null;
        LiveData<String> viewModelUserAvatar = null;
        String viewModelUserAvatarGetValue = null;
        MediatorLiveData<Boolean> viewModelNeedDisplayUserInfo = null;
        Boolean viewModelNeedDisplayUserInfoGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNeedDisplayUserInfoGetValue = false;
        LiveData<GetGpassPageWrapper> viewModelPageResponse = null;
        GetGpassPageWrapper viewModelPageResponseGetValue = null;
        CharSequence gPassHtmlUtilsHtmlPageRuleViewModelPageResponseGetValue = null;
        int needDisplayUserInfoDescColorC1LDescColorC1D = 0;
        String viewModelPageResponsePageSubTitle = null;
        String viewModelPageResponsePageTitle = null;
        LiveData<List<GPassGameInfo>> viewModelActivatedGames = null;
        List<GPassGameInfo> viewModelActivatedGamesGetValue = null;
        int viewModelActivatedGamesSize = 0;
        String textView8ResourcesGetStringRStringActivateGamesCount = null;
        LiveData<CharSequence> viewModelActivateDayCountStr = null;
        CharSequence viewModelActivateDayCountStrGetValue = null;
        LiveData<String> viewModelTagUrl = null;
        String viewModelTagUrlGetValue = null;

        // 0xfdf is bits 0 to 11 without 0x20, so any dirty bit except a btnActivate-only change
        // enters the read phase.
        if ((dirtyFlags & 0xfdfL) != 0) {


            // 0xc01 combines invalidateAll (0x800), viewModel (0x400) and isActivated (0x1). Each
            // block below follows the same pattern with its own property bit.
            if ((dirtyFlags & 0xc01L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isActivated
                        viewModelIsActivated = viewModel.isActivated();
                    }
                    // Registers the observer for local field 0 on the current LiveData, or drops
                    // it when that LiveData is null, so a replaced LiveData stops being watched.
                    updateLiveDataRegistration(0, viewModelIsActivated);


                    if (viewModelIsActivated != null) {
                        // read viewModel.isActivated.getValue()
                        viewModelIsActivatedGetValue = viewModelIsActivated.getValue();
                    }
                    // safeUnbox turns a null Boolean into false. A missing view model, LiveData or
                    // value is therefore shown as not activated.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsActivatedGetValue = ViewDataBinding.safeUnbox(viewModelIsActivatedGetValue);
                // These extra bits go only into the local copy and record which branch of each
                // conditional below was taken. mDirtyFlags is not touched.
                if((dirtyFlags & 0xc01L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsActivatedGetValue) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read !viewModel.isActivated.getValue()
                    viewModelIsActivatedNot = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsActivatedGetValue;
                    // read viewModel.isActivated.getValue() ? @color/C1_L : @color/C4_L
                    viewModelIsActivatedTextView6ColorC1LTextView6ColorC4L = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsActivatedGetValue) ? (getColorFromResource(textView6, R.color.C1_L)) : (getColorFromResource(textView6, R.color.C4_L)));
                    // read viewModel.isActivated.getValue() ? @color/C1_D : @color/C1_L
                    viewModelIsActivatedNicknameColorC1DNicknameColorC1L = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsActivatedGetValue) ? (getColorFromResource(nickname, R.color.C1_D)) : (getColorFromResource(nickname, R.color.C1_L)));
                    // read viewModel.isActivated.getValue() ? View.GONE : View.VISIBLE
                    viewModelIsActivatedViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsActivatedGetValue) ? (View.GONE) : (View.VISIBLE));
                    // read AppCompatResources.getDrawable(textView6.getContext(), viewModel.isActivated.getValue() ? R.drawable.gpass_icon_a : R.drawable.gpass_icon_n)
                    viewModelIsActivatedGpassIconAGpassIconN = AppCompatResources.getDrawable(textView6.getContext(), androidxDatabindingViewDataBindingSafeUnboxViewModelIsActivatedGetValue ? R.drawable.gpass_icon_a : R.drawable.gpass_icon_n);
                    // read viewModel.isActivated.getValue() ? @string/gpass_already_activated : @string/gpass_not_activated
                    viewModelIsActivatedGpassAlreadyActivatedGpassNotActivated = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsActivatedGetValue) ? (textView6.getResources().getString(R.string.gpass_already_activated)) : (textView6.getResources().getString(R.string.gpass_not_activated)));
                    // The negated value drives textView7, which is visible only while not
                    // activated.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsActivatedNot = ViewDataBinding.safeUnbox(viewModelIsActivatedNot);
            }

            // The background drawable for bgUserinfo. A null value is passed through unchanged.
            if ((dirtyFlags & 0xc02L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.userInfoBgDrawable
                        viewModelUserInfoBgDrawable = viewModel.getUserInfoBgDrawable();
                    }
                    updateLiveDataRegistration(1, viewModelUserInfoBgDrawable);


                    if (viewModelUserInfoBgDrawable != null) {
                        // read viewModel.userInfoBgDrawable.getValue()
                        viewModelUserInfoBgDrawableGetValue = viewModelUserInfoBgDrawable.getValue();
                    }
            }
            // The nickname needs no conversion; its value goes straight to setText in the write
            // phase.
            if ((dirtyFlags & 0xc04L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.userNickName
                        viewModelUserNickName = viewModel.getUserNickName();
                    }
                    updateLiveDataRegistration(2, viewModelUserNickName);


                    if (viewModelUserNickName != null) {
                        // read viewModel.userNickName.getValue()
                        viewModelUserNickNameGetValue = viewModelUserNickName.getValue();
                    }
            }
            // The avatar URL is read here but loaded only in the image step near the end.
            if ((dirtyFlags & 0xc08L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.userAvatar
                        viewModelUserAvatar = viewModel.getUserAvatar();
                    }
                    updateLiveDataRegistration(3, viewModelUserAvatar);


                    if (viewModelUserAvatar != null) {
                        // read viewModel.userAvatar.getValue()
                        viewModelUserAvatarGetValue = viewModelUserAvatar.getValue();
                    }
            }
            // needDisplayUserInfo (0x10) and pageResponse (0x40) share one block because
            // htmlPageRule takes both. A change in either re-reads both and rebuilds the text of
            // desc.
            if ((dirtyFlags & 0xc50L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.needDisplayUserInfo
                        viewModelNeedDisplayUserInfo = viewModel.getNeedDisplayUserInfo();
                        // read viewModel.pageResponse
                        viewModelPageResponse = viewModel.getPageResponse();
                    }
                    // Registered under ids 4 and 6, so their changes arrive at cases 4 and 6 of
                    // onFieldChange.
                    updateLiveDataRegistration(4, viewModelNeedDisplayUserInfo);
                    updateLiveDataRegistration(6, viewModelPageResponse);


                    if (viewModelNeedDisplayUserInfo != null) {
                        // read viewModel.needDisplayUserInfo.getValue()
                        viewModelNeedDisplayUserInfoGetValue = viewModelNeedDisplayUserInfo.getValue();
                    }
                    if (viewModelPageResponse != null) {
                        // read viewModel.pageResponse.getValue()
                        viewModelPageResponseGetValue = viewModelPageResponse.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.needDisplayUserInfo.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNeedDisplayUserInfoGetValue = ViewDataBinding.safeUnbox(viewModelNeedDisplayUserInfoGetValue);
                // As above, the branch bits go only into the local copy.
                if((dirtyFlags & 0xc10L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelNeedDisplayUserInfoGetValue) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read GPassHtmlUtils.htmlPageRule(viewModel.pageResponse.getValue(), safeUnbox(viewModel.needDisplayUserInfo.getValue()))
                    gPassHtmlUtilsHtmlPageRuleViewModelPageResponseGetValue = GPassHtmlUtils.htmlPageRule(viewModelPageResponseGetValue, androidxDatabindingViewDataBindingSafeUnboxViewModelNeedDisplayUserInfoGetValue);
                // The narrower 0xc10 mask exists because the color of desc depends only on
                // needDisplayUserInfo, so a pageResponse-only change (0x40) skips it. True gives
                // C1_L; false, including null, gives C1_D.
                if((dirtyFlags & 0xc10L) != 0) {

                    // read safeUnbox(viewModel.needDisplayUserInfo.getValue()) ? @color/C1_L : @color/C1_D
                    needDisplayUserInfoDescColorC1LDescColorC1D = ((androidxDatabindingViewDataBindingSafeUnboxViewModelNeedDisplayUserInfoGetValue) ? (getColorFromResource(desc, R.color.C1_L)) : (getColorFromResource(desc, R.color.C1_D)));
                }
                // Title and subtitle depend only on pageResponse. If its value is null, both stay
                // null and are still written as null text.
                if((dirtyFlags & 0xc40L) != 0) {
                    if (viewModelPageResponseGetValue != null) {
                        // read viewModel.pageResponse.getValue().pageSubTitle
                        viewModelPageResponsePageSubTitle = viewModelPageResponseGetValue.getPageSubTitle();
                        // read viewModel.pageResponse.getValue().pageTitle
                        viewModelPageResponsePageTitle = viewModelPageResponseGetValue.getPageTitle();
                    }
                }
            }
            // A null list counts as size 0. For example, three games give
            // getString(activate_games_count, 3), and the text is rebuilt whenever the list
            // changes.
            if ((dirtyFlags & 0xc80L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.activatedGames
                        viewModelActivatedGames = viewModel.getActivatedGames();
                    }
                    updateLiveDataRegistration(7, viewModelActivatedGames);


                    if (viewModelActivatedGames != null) {
                        // read viewModel.activatedGames.getValue()
                        viewModelActivatedGamesGetValue = viewModelActivatedGames.getValue();
                    }


                    // read viewModel.activatedGames.getValue().size()
                    viewModelActivatedGamesSize = (viewModelActivatedGamesGetValue != null) ? viewModelActivatedGamesGetValue.size() : 0;
                    // read textView8.resources.getString(R.string.activate_games_count, viewModel.activatedGames.getValue().size())
                    textView8ResourcesGetStringRStringActivateGamesCount = textView8.getResources().getString(R.string.activate_games_count, viewModelActivatedGamesSize);
            }
            // 0xd00 covers activateDayCountStr (0x100). Its value is already a CharSequence and is
            // set without formatting.
            if ((dirtyFlags & 0xd00L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.activateDayCountStr
                        viewModelActivateDayCountStr = viewModel.getActivateDayCountStr();
                    }
                    updateLiveDataRegistration(8, viewModelActivateDayCountStr);


                    if (viewModelActivateDayCountStr != null) {
                        // read viewModel.activateDayCountStr.getValue()
                        viewModelActivateDayCountStrGetValue = viewModelActivateDayCountStr.getValue();
                    }
            }
            // 0xe00 covers tagUrl (0x200). The value may stay null and is still passed to the
            // loader.
            if ((dirtyFlags & 0xe00L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.tagUrl
                        viewModelTagUrl = viewModel.getTagUrl();
                    }
                    updateLiveDataRegistration(9, viewModelTagUrl);


                    if (viewModelTagUrl != null) {
                        // read viewModel.tagUrl.getValue()
                        viewModelTagUrlGetValue = viewModelTagUrl.getValue();
                    }
            }
        }
        // Write phase. Each view is written only under the same mask that read its inputs, so
        // defaults of properties that did not change are never pushed into views.
        if ((dirtyFlags & 0xc02L) != 0) {

            ViewBindingAdapter.setBackground(this.bgUserinfo, viewModelUserInfoBgDrawableGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // Example for true: the button is GONE, nickname uses C1_D, and textView6 shows
            // gpass_already_activated on gpass_icon_a in C1_L. For false or null: the button is
            // VISIBLE, nickname uses C1_L, and textView6 shows gpass_not_activated on gpass_icon_n
            // in C4_L.
            this.btnActivate.getRoot().setVisibility(viewModelIsActivatedViewGONEViewVISIBLE);
            this.nickname.setTextColor(viewModelIsActivatedNicknameColorC1DNicknameColorC1L);
            // The game list, textView8 and textView9 show only when activated, and textView7 only
            // when not. For a null state only textView7 is shown.
            BindingAdaptersKt.isVisible(this.recyclerView, androidxDatabindingViewDataBindingSafeUnboxViewModelIsActivatedGetValue);
            ViewBindingAdapter.setBackground(this.textView6, viewModelIsActivatedGpassIconAGpassIconN);
            TextViewBindingAdapter.setText(this.textView6, viewModelIsActivatedGpassAlreadyActivatedGpassNotActivated);
            this.textView6.setTextColor(viewModelIsActivatedTextView6ColorC1LTextView6ColorC4L);
            BindingAdaptersKt.isVisible(this.textView7, androidxDatabindingViewDataBindingSafeUnboxViewModelIsActivatedNot);
            BindingAdaptersKt.isVisible(this.textView8, androidxDatabindingViewDataBindingSafeUnboxViewModelIsActivatedGetValue);
            BindingAdaptersKt.isVisible(this.textView9, androidxDatabindingViewDataBindingSafeUnboxViewModelIsActivatedGetValue);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // The holder follows only the view model reference (0xc00) and no LiveData. It is set
            // again whenever setViewModel or invalidateAll runs, including to null.
            this.btnActivate.setHolder(viewModel);
        }
        if ((dirtyFlags & 0xc50L) != 0) {

            // Uses the broader 0xc50 mask because htmlPageRule reads both needDisplayUserInfo and
            // pageResponse.
            TextViewBindingAdapter.setText(this.desc, gPassHtmlUtilsHtmlPageRuleViewModelPageResponseGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.desc.setTextColor(needDisplayUserInfoDescColorC1LDescColorC1D);
            // userInfo is visible only when needDisplayUserInfo is true; null counts as false.
            BindingAdaptersKt.isVisible(this.userInfo, androidxDatabindingViewDataBindingSafeUnboxViewModelNeedDisplayUserInfoGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            GlideBindingAdapterKt.loadImage(this.imageView5, viewModelTagUrlGetValue, (Drawable)null, (Drawable)null, false, false);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            TextViewBindingAdapter.setText(this.nickname, viewModelUserNickNameGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            TextViewBindingAdapter.setText(this.subTitle, viewModelPageResponsePageSubTitle);
            TextViewBindingAdapter.setText(this.title, viewModelPageResponsePageTitle);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            TextViewBindingAdapter.setText(this.textView8, textView8ResourcesGetStringRStringActivateGamesCount);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            TextViewBindingAdapter.setText(this.textView9, viewModelActivateDayCountStrGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // circle_bg is passed as the drawable and gpass_circle_padding as a float pixel size.
            // Both are resolved again on each avatar change.
            GlideBindingAdapterKt.loadCircleIcon(this.userAvatar, viewModelUserAvatarGetValue, AppCompatResources.getDrawable(this.userAvatar.getContext(), R.drawable.circle_bg), this.userAvatar.getResources().getDimension(R.dimen.gpass_circle_padding));
        }
        // Runs the included binding last, after setHolder above, so it binds against the view
        // model just assigned. It also runs when only 0x20 was dirty.
        executeBindingsOn(btnActivate);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isActivated
        flag 1 (0x2L): viewModel.userInfoBgDrawable
        flag 2 (0x4L): viewModel.userNickName
        flag 3 (0x8L): viewModel.userAvatar
        flag 4 (0x10L): viewModel.needDisplayUserInfo
        flag 5 (0x20L): btnActivate
        flag 6 (0x40L): viewModel.pageResponse
        flag 7 (0x80L): viewModel.activatedGames
        flag 8 (0x100L): viewModel.activateDayCountStr
        flag 9 (0x200L): viewModel.tagUrl
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): invalidateAll
    flag mapping end*/
}
