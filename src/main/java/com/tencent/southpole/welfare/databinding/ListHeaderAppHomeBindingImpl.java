/*
 * Binds a WelfareAppHomeViewModel to the app home list header. Each of its eight LiveData values
 * drives part of the header: the icon, the name, the banner images, the gift-pass entrance, the
 * download button, the gift summary text and the receive-all button. Setting the view model or
 * changing an observed LiveData sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock, then recomputes only the view properties whose
 * inputs changed. Extra high bits, set only in its local copy, record which side of each condition
 * was taken, so a value behind an unused branch is never read.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

/**
 * Dirty bits 0x1 to 0x80 stand for LiveData slots 0 to 7, in this order: iconUrl, source,
 * hasReceiveAnyGift, isGPass, bannerUrl, loadFromPrePage, availableGiftCount, name. Bit 0x100
 * stands for the view model itself and 0x200 for a full invalidation.
 */
public class ListHeaderAppHomeBindingImpl extends ListHeaderAppHomeBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only main_content is located by id; it is stored at index 12 of the bindings array, and
        // the constructor casts that entry to a ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 12);
    }
    /**
     * The root ConstraintLayout, bindings[0]; it has no public field, so it is kept here only so
     * that its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListHeaderAppHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 13 views, indices 0 to 12, out of root before delegating; the count must cover the
        // highest index used below, which is 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ListHeaderAppHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed to the base class is the number of LiveData slots, matching local field ids
        // 0 to 7 in onFieldChange. The array entries are cast in the order the base constructor
        // declares its views.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[8]
            , (com.tencent.southpole.common.ui.widget.download.DownloadButton) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag of each bound view now that it is held in a field, before setRootTag tags
        // the root for this binding.
        this.appIcon.setTag(null);
        this.buttonReceiveAll.setTag(null);
        this.downloadButton.setTag(null);
        this.gpassEntrance.setTag(null);
        this.guideline.setTag(null);
        this.imageView10.setTag(null);
        this.imageView11.setTag(null);
        this.imageView16.setTag(null);
        this.imageView8.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView14.setTag(null);
        this.textView18.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so the views show the view model's values, or null/false/0
        // defaults while it is null, without any setter call.
        invalidateAll();
    }

    /**
     * Assigns 0x200 rather than ORing it, because that single bit belongs to every group mask in
     * executeBindings (0x301, 0x308, 0x310, 0x320, 0x340, 0x344, 0x366, 0x380). It therefore
     * forces every view property to be recomputed, and any pending bits add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, including right after construction, because the
     * constructor calls invalidateAll.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false. The cast throws
        // ClassCastException for a value of another type, while null is accepted.
        if (BR.viewModel == variableId) {
            setViewModel((com.tencent.southpole.welfare.viewmodel.WelfareAppHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new reference before marking 0x100 under the lock, so the requested rebind reads
     * it. Bit 0x100 is in every group mask, so all LiveData reads and registrations are redone
     * against the new view model.
     */
    @Override
    public void setViewModel(@Nullable com.tencent.southpole.welfare.viewmodel.WelfareAppHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding's own viewModel property before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Routes a change from local field id N to the handler for LiveData slot N. The ids match the
     * first argument of each updateLiveDataRegistration call in executeBindings. An unknown id
     * returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIconUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSource((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelHasReceiveAnyGift((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsGPass((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelBannerUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelLoadFromPrePage((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelAvailableGiftCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only for a whole-value change (fieldId BR._all); any other fieldId returns
     * false. The seven handlers below follow the same pattern, using bits 0x2 through 0x80.
     */
    private boolean onChangeViewModelIconUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelIconUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSource(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasReceiveAnyGift(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasReceiveAnyGift, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsGPass(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsGPass, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBannerUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBannerUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadFromPrePage(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadFromPrePage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvailableGiftCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAvailableGiftCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, then works only on the local copy. Bits set
     * while this method runs stay in mDirtyFlags for the next pass instead of being lost. All
     * values are computed first, and the views are written at the end.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once. When it is null, every LiveData below stays null and safeUnbox turns the
        // missing values into false or 0.
        com.tencent.southpole.welfare.viewmodel.WelfareAppHomeViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelIconUrl = null;
        java.lang.String viewModelIconUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsGPass = null;
        java.lang.Boolean viewModelIsGPassGetValue = null;
        boolean booleanViewModelIsGPass = false;
        int viewModelIsGPassViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBannerUrl = null;
        java.lang.String viewModelBannerUrlGetValue = null;
        boolean viewModelBannerUrlGetValueJavaLangObjectNull = false;
        boolean viewModelBannerUrlGetValueLengthInt0 = false;
        boolean viewModelBannerUrlEmpty = false;
        android.graphics.drawable.Drawable imageView11AndroidDrawableWhiteColorImageView11AndroidDrawableIcCardTopBackground = null;
        int viewModelBannerUrlEmptyViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoadFromPrePage = null;
        java.lang.Boolean viewModelLoadFromPrePageGetValue = null;
        boolean booleanViewModelLoadFromPrePageGetValueUNBOXED = false;
        int viewModelLoadFromPrePageViewINVISIBLEViewVISIBLE = 0;
        boolean viewModelLoadFromPrePageNot = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelAvailableGiftCount = null;
        java.lang.Integer viewModelAvailableGiftCountGetValue = null;
        boolean viewModelAvailableGiftCountGetValueInt0 = false;
        boolean viewModelAvailableGiftCountGetValueEqualsInt0 = false;
        float buttonReceiveAllAndroidDimenD116 = 0f;
        java.lang.String buttonReceiveAllAndroidStringOneClickReceiveButtonReceiveAllAndroidStringReceived = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSource = null;
        java.lang.Integer viewModelSourceGetValue = null;
        boolean viewModelSourceGetValueInt1 = false;
        boolean viewModelLoadFromPrePageBooleanTrueViewModelSourceGetValueInt1 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasReceiveAnyGift = null;
        java.lang.Boolean viewModelHasReceiveAnyGiftGetValue = null;
        boolean viewModelHasReceiveAnyGiftGetValueUNBOXED = false;
        boolean viewModelHasReceiveAnyGiftNot = false;
        java.lang.String textView18AndroidStringReceivedAllTextView18AndroidStringNoGiftCanReceive = null;
        java.lang.String textView18AndroidStringHtmlTotalGiftCountDesc = null;
        android.text.Spanned textView18HtmlFromHtml = null;
        boolean viewModelAvailableGiftCountGetValueInt0ViewModelHasReceiveAnyGiftNotBooleanFalse = false;
        boolean buttonReceiveAllGone = false;
        int buttonReceiveAllViewGONEViewVISIBLE = 0;

        // 0x3ff covers bits 0x1 through 0x200, so this block runs whenever any input or the view
        // model changed.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconUrl
                        viewModelIconUrl = viewModel.getIconUrl();
                    }
                    // Points slot 0 at the current iconUrl LiveData, so later changes to it arrive
                    // through onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelIconUrl);


                    if (viewModelIconUrl != null) {
                        // read viewModel.iconUrl.getValue()
                        viewModelIconUrlGetValue = viewModelIconUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isGPass
                        viewModelIsGPass = viewModel.isGPass();
                    }
                    updateLiveDataRegistration(3, viewModelIsGPass);


                    if (viewModelIsGPass != null) {
                        // read viewModel.isGPass.getValue()
                        viewModelIsGPassGetValue = viewModelIsGPass.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isGPass.getValue())
                    booleanViewModelIsGPass = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsGPassGetValue);
                // Bits 0x400000 and 0x800000 record which branch of the isGPass condition was
                // chosen.
                if((dirtyFlags & 0x308L) != 0) {
                    if(booleanViewModelIsGPass) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isGPass.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsGPassViewVISIBLEViewGONE = ((booleanViewModelIsGPass) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Only the null test is done here; the length test waits for the non-null branch bit
            // 0x1000000.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bannerUrl
                        viewModelBannerUrl = viewModel.getBannerUrl();
                    }
                    updateLiveDataRegistration(4, viewModelBannerUrl);


                    if (viewModelBannerUrl != null) {
                        // read viewModel.bannerUrl.getValue()
                        viewModelBannerUrlGetValue = viewModelBannerUrl.getValue();
                    }


                    // read viewModel.bannerUrl.getValue() == null
                    viewModelBannerUrlGetValueJavaLangObjectNull = (viewModelBannerUrlGetValue) == (null);
                if((dirtyFlags & 0x310L) != 0) {
                    if(viewModelBannerUrlGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            }
            // Mask 0x366 holds every input of the receive-all button's visibility. So
            // loadFromPrePage is read even when only source, availableGiftCount or
            // hasReceiveAnyGift changed, because it decides whether source is needed at all.
            if ((dirtyFlags & 0x366L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadFromPrePage
                        viewModelLoadFromPrePage = viewModel.getLoadFromPrePage();
                    }
                    updateLiveDataRegistration(5, viewModelLoadFromPrePage);


                    if (viewModelLoadFromPrePage != null) {
                        // read viewModel.loadFromPrePage.getValue()
                        viewModelLoadFromPrePageGetValue = viewModelLoadFromPrePage.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadFromPrePage.getValue())
                    booleanViewModelLoadFromPrePageGetValueUNBOXED = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadFromPrePageGetValue);
                // Bit 0x40000 (loadFromPrePage false or null) is what later allows source to be
                // read; when the flag is true, the visibility is already settled.
                if((dirtyFlags & 0x366L) != 0) {
                    if(booleanViewModelLoadFromPrePageGetValueUNBOXED) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // These branch bits serve the narrower 0x320 group: the download button,
                // imageView10 and textView18, which depend only on loadFromPrePage.
                if((dirtyFlags & 0x320L) != 0) {
                    if(booleanViewModelLoadFromPrePageGetValueUNBOXED) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // Example: loadFromPrePage true gives INVISIBLE (the space is kept) for
                // imageView10 and textView18 and disables the download button; false or null gives
                // VISIBLE and enabled.
                if((dirtyFlags & 0x320L) != 0) {

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadFromPrePage.getValue()) ? View.INVISIBLE : View.VISIBLE
                        viewModelLoadFromPrePageViewINVISIBLEViewVISIBLE = ((booleanViewModelLoadFromPrePageGetValueUNBOXED) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                        // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadFromPrePage.getValue()))
                        viewModelLoadFromPrePageNot = androidx.databinding.ViewDataBinding.safeUnbox(!booleanViewModelLoadFromPrePageGetValueUNBOXED);
                }
            }
            // Mask 0x344 includes hasReceiveAnyGift because the summary text depends on it when
            // the count is not positive. A null count unboxes to 0 and so counts as not positive.
            if ((dirtyFlags & 0x344L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.availableGiftCount
                        viewModelAvailableGiftCount = viewModel.getAvailableGiftCount();
                    }
                    updateLiveDataRegistration(6, viewModelAvailableGiftCount);


                    if (viewModelAvailableGiftCount != null) {
                        // read viewModel.availableGiftCount.getValue()
                        viewModelAvailableGiftCountGetValue = viewModelAvailableGiftCount.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.availableGiftCount.getValue()) > 0
                    viewModelAvailableGiftCountGetValueInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelAvailableGiftCountGetValue)) > (0);
                // Bits 0x4000/0x8000 and 0x100000/0x200000 record the count > 0 outcome for the
                // 0x340 group: the receive-all button's enabled state, label and width.
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelAvailableGiftCountGetValueInt0) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                // Bit 0x80000000 (count > 0) selects the formatted total text; bit 0x40000000
                // (count <= 0) selects reading hasReceiveAnyGift for the fallback text.
                if((dirtyFlags & 0x344L) != 0) {
                    if(viewModelAvailableGiftCountGetValueInt0) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // The width comes from R.dimen.d116 on every count change, whatever the count. The
                // label is one_click_receive when count > 0 and received otherwise.
                if((dirtyFlags & 0x340L) != 0) {

                        // read @dimen/d116
                        buttonReceiveAllAndroidDimenD116 = this.buttonReceiveAll.getResources().getDimension(R.dimen.d116);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.availableGiftCount.getValue()) > 0 ? @string/one_click_receive : @string/received
                        buttonReceiveAllAndroidStringOneClickReceiveButtonReceiveAllAndroidStringReceived = this.buttonReceiveAll.getResources().getString((viewModelAvailableGiftCountGetValueInt0) ? (R.string.one_click_receive) : (R.string.received));
                }
            }
            // The name only feeds textView14.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateLiveDataRegistration(7, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.getValue()
                        viewModelNameGetValue = viewModelName.getValue();
                    }
            }
        }
        // Set only when bannerUrl was non-null, so length() is reached only for an actual string.
        if ((dirtyFlags & 0x1000000L) != 0) {

                // read (viewModel.bannerUrl.getValue()).length() == 0
                viewModelBannerUrlGetValueLengthInt0 = (viewModelBannerUrlGetValue != null ? viewModelBannerUrlGetValue.length() : 0) == 0;
        }
        // Second, lazy stage: each block below runs only when a branch bit from above says its
        // value is needed.
        if ((dirtyFlags & 0xc0040000L) != 0) {


            // Source is read only when loadFromPrePage is false or null. For example,
            // loadFromPrePage false with source 1 gives true, which hides the button.
            if ((dirtyFlags & 0x40000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.source
                        viewModelSource = viewModel.getSource();
                    }
                    updateLiveDataRegistration(1, viewModelSource);


                    if (viewModelSource != null) {
                        // read viewModel.source.getValue()
                        viewModelSourceGetValue = viewModelSource.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.source.getValue()) == 1
                    viewModelSourceGetValueInt1 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelSourceGetValue)) == (1);
            }
            // Reached when count <= 0. It picks received_all if any gift was received and
            // no_gift_can_receive otherwise; a null value counts as not received.
            if ((dirtyFlags & 0x40000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasReceiveAnyGift
                        viewModelHasReceiveAnyGift = viewModel.getHasReceiveAnyGift();
                    }
                    updateLiveDataRegistration(2, viewModelHasReceiveAnyGift);


                    if (viewModelHasReceiveAnyGift != null) {
                        // read viewModel.hasReceiveAnyGift.getValue()
                        viewModelHasReceiveAnyGiftGetValue = viewModelHasReceiveAnyGift.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasReceiveAnyGift.getValue())
                    viewModelHasReceiveAnyGiftGetValueUNBOXED = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasReceiveAnyGiftGetValue);
                if((dirtyFlags & 0x40000000L) != 0) {
                    if(viewModelHasReceiveAnyGiftGetValueUNBOXED) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasReceiveAnyGift.getValue()) ? @string/received_all : @string/no_gift_can_receive
                    textView18AndroidStringReceivedAllTextView18AndroidStringNoGiftCanReceive = ((viewModelHasReceiveAnyGiftGetValueUNBOXED) ? (textView18.getResources().getString(R.string.received_all)) : (textView18.getResources().getString(R.string.no_gift_can_receive)));
            }
            // Reached when count > 0. Slot 6 is registered again, and the Integer count is passed
            // as the format argument of html_total_gift_count_desc; for example, a count of 3 is
            // passed as 3.
            if ((dirtyFlags & 0x80000000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.availableGiftCount
                        viewModelAvailableGiftCount = viewModel.getAvailableGiftCount();
                    }
                    updateLiveDataRegistration(6, viewModelAvailableGiftCount);


                    if (viewModelAvailableGiftCount != null) {
                        // read viewModel.availableGiftCount.getValue()
                        viewModelAvailableGiftCountGetValue = viewModelAvailableGiftCount.getValue();
                    }


                    // read @string/html_total_gift_count_desc
                    textView18AndroidStringHtmlTotalGiftCountDesc = textView18.getResources().getString(R.string.html_total_gift_count_desc, viewModelAvailableGiftCountGetValue);
            }
        }

        // The first two terms of the hide rule: loadFromPrePage true short-circuits to true,
        // otherwise source == 1 decides. Bit 0x1000 (result false) means the count/received term
        // must still be evaluated.
        if ((dirtyFlags & 0x366L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadFromPrePage.getValue()) ? true : androidx.databinding.ViewDataBinding.safeUnbox(viewModel.source.getValue()) == 1
                viewModelLoadFromPrePageBooleanTrueViewModelSourceGetValueInt1 = ((booleanViewModelLoadFromPrePageGetValueUNBOXED) ? (true) : (viewModelSourceGetValueInt1));
            if((dirtyFlags & 0x366L) != 0) {
                if(viewModelLoadFromPrePageBooleanTrueViewModelSourceGetValueInt1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // Empty means null or zero length. For example, "" hides guideline, imageView16 and
        // imageView8 and gives imageView11 the white_color background, while a non-empty URL shows
        // them over ic_card_top_background.
        if ((dirtyFlags & 0x310L) != 0) {

                // read viewModel.bannerUrl.getValue() == null ? true : (viewModel.bannerUrl.getValue()).length() == 0
                viewModelBannerUrlEmpty = ((viewModelBannerUrlGetValueJavaLangObjectNull) ? (true) : (viewModelBannerUrlGetValueLengthInt0));
            if((dirtyFlags & 0x310L) != 0) {
                if(viewModelBannerUrlEmpty) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x100000000L;
                }
            }


                // read viewModelBannerUrlEmpty ? @drawable/white_color : @drawable/ic_card_top_background
                imageView11AndroidDrawableWhiteColorImageView11AndroidDrawableIcCardTopBackground = AppCompatResources.getDrawable(imageView11.getContext(), (viewModelBannerUrlEmpty) ? (R.drawable.white_color) : (R.drawable.ic_card_top_background));
                // read viewModelBannerUrlEmpty ? View.GONE : View.VISIBLE
                viewModelBannerUrlEmptyViewGONEViewVISIBLE = ((viewModelBannerUrlEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Chooses between the two strings prepared above by whether count > 0, then parses the
        // chosen string as HTML for textView18.
        if ((dirtyFlags & 0x344L) != 0) {

                // read Html.fromHtml(availableGiftCount > 0 ? @string/html_total_gift_count_desc : (hasReceiveAnyGift ? @string/received_all : @string/no_gift_can_receive))
                textView18HtmlFromHtml = android.text.Html.fromHtml((viewModelAvailableGiftCountGetValueInt0) ? (textView18AndroidStringHtmlTotalGiftCountDesc) : (textView18AndroidStringReceivedAllTextView18AndroidStringNoGiftCanReceive), 63);
        }
        // Runs only when neither loadFromPrePage nor source == 1 hid the button. Here the test is
        // count == 0, not <= 0, and a null count unboxes to 0; a true result sets bit 0x20000,
        // which allows hasReceiveAnyGift to be read.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.availableGiftCount
                    viewModelAvailableGiftCount = viewModel.getAvailableGiftCount();
                }
                updateLiveDataRegistration(6, viewModelAvailableGiftCount);


                if (viewModelAvailableGiftCount != null) {
                    // read viewModel.availableGiftCount.getValue()
                    viewModelAvailableGiftCountGetValue = viewModelAvailableGiftCount.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.availableGiftCount.getValue()) == 0
                viewModelAvailableGiftCountGetValueEqualsInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelAvailableGiftCountGetValue)) == (0);
            if((dirtyFlags & 0x1000L) != 0) {
                if(viewModelAvailableGiftCountGetValueEqualsInt0) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // Computes !hasReceiveAnyGift for the last term of the hide rule; a null value unboxes to
        // false, so the negation is true.
        if ((dirtyFlags & 0x20000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasReceiveAnyGift
                    viewModelHasReceiveAnyGift = viewModel.getHasReceiveAnyGift();
                }
                updateLiveDataRegistration(2, viewModelHasReceiveAnyGift);


                if (viewModelHasReceiveAnyGift != null) {
                    // read viewModel.hasReceiveAnyGift.getValue()
                    viewModelHasReceiveAnyGiftGetValue = viewModelHasReceiveAnyGift.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasReceiveAnyGift.getValue())
                viewModelHasReceiveAnyGiftGetValueUNBOXED = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasReceiveAnyGiftGetValue);
            if((dirtyFlags & 0x40000000L) != 0) {
                if(viewModelHasReceiveAnyGiftGetValueUNBOXED) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasReceiveAnyGift.getValue())
                viewModelHasReceiveAnyGiftNot = !viewModelHasReceiveAnyGiftGetValueUNBOXED;
        }
        // Third term: hide only when the count is exactly 0 and nothing was received; a negative
        // count leaves this term false.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read availableGiftCount == 0 ? !hasReceiveAnyGift : false
                viewModelAvailableGiftCountGetValueInt0ViewModelHasReceiveAnyGiftNotBooleanFalse = ((viewModelAvailableGiftCountGetValueEqualsInt0) ? (viewModelHasReceiveAnyGiftNot) : (false));
        }
        // Combines the three terms. Example: loadFromPrePage false, source 2, count 0 and
        // hasReceiveAnyGift false give true, so the button is GONE. The same values with
        // hasReceiveAnyGift true give VISIBLE, with the button disabled and labelled received.
        if ((dirtyFlags & 0x366L) != 0) {

                // hidden when loaded from the previous page, when source is 1, or when nothing is left and nothing was received
                buttonReceiveAllGone = ((viewModelLoadFromPrePageBooleanTrueViewModelSourceGetValueInt1) ? (true) : (viewModelAvailableGiftCountGetValueInt0ViewModelHasReceiveAnyGiftNotBooleanFalse));
            if((dirtyFlags & 0x366L) != 0) {
                if(buttonReceiveAllGone) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read buttonReceiveAllGone ? View.GONE : View.VISIBLE
                buttonReceiveAllViewGONEViewVISIBLE = ((buttonReceiveAllGone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The view writes follow. Each write sits under the same mask used to compute its value,
        // so views whose inputs did not change are not touched.
        if ((dirtyFlags & 0x301L) != 0) {

            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.appIcon, viewModelIconUrlGetValue, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null, false, true);
        }
        // The button is enabled only when count > 0; its label and width are updated together with
        // that state.
        if ((dirtyFlags & 0x340L) != 0) {

            this.buttonReceiveAll.setEnabled(viewModelAvailableGiftCountGetValueInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonReceiveAll, buttonReceiveAllAndroidStringOneClickReceiveButtonReceiveAllAndroidStringReceived);
            com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.setLayoutWidth(this.buttonReceiveAll, buttonReceiveAllAndroidDimenD116);
        }
        // Visibility uses the wider 0x366 mask because it also depends on source, loadFromPrePage
        // and hasReceiveAnyGift.
        if ((dirtyFlags & 0x366L) != 0) {

            this.buttonReceiveAll.setVisibility(buttonReceiveAllViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.downloadButton.setEnabled(viewModelLoadFromPrePageNot);
            this.imageView10.setVisibility(viewModelLoadFromPrePageViewINVISIBLEViewVISIBLE);
            this.textView18.setVisibility(viewModelLoadFromPrePageViewINVISIBLEViewVISIBLE);
        }
        // isGPass true shows the entrance; false or null removes it with GONE.
        if ((dirtyFlags & 0x308L) != 0) {

            this.gpassEntrance.setVisibility(viewModelIsGPassViewVISIBLEViewGONE);
        }
        // The banner URL is passed to loadImage even when it is null or empty, while imageView8 is
        // hidden.
        if ((dirtyFlags & 0x310L) != 0) {

            this.guideline.setVisibility(viewModelBannerUrlEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.imageView11, imageView11AndroidDrawableWhiteColorImageView11AndroidDrawableIcCardTopBackground);
            this.imageView16.setVisibility(viewModelBannerUrlEmptyViewGONEViewVISIBLE);
            this.imageView8.setVisibility(viewModelBannerUrlEmptyViewGONEViewVISIBLE);
            com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.imageView8, viewModelBannerUrlGetValue, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null, false, false);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView14, viewModelNameGetValue);
        }
        // textView18 receives the Spanned built from the count-dependent string choice.
        if ((dirtyFlags & 0x344L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView18, textView18HtmlFromHtml);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
