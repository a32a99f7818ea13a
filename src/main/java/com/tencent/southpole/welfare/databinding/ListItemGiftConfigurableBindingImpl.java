/*
 * Fills the list_item_gift_configurable row from a Gift record and an expand flag. Each setter
 * stores its value, sets a bit in mDirtyFlags under the instance lock and asks for a rebind.
 * executeBindings later takes and clears those bits, then touches only the views that depend on
 * the bits it found. Bit 0x1 stands for expand, 0x4 for the Gift and 0x8 for a full refresh from
 * invalidateAll. So mask 0x9 covers the expand-driven views and mask 0xc the Gift-driven ones.
 * Views are located once in the constructor through mapBindings and kept in the fields of the
 * parent binding.
 */
package com.tencent.southpole.welfare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

@SuppressWarnings("unchecked")
public class ListItemGiftConfigurableBindingImpl extends ListItemGiftConfigurableBinding {

  /**
   * This layout has no included layouts, so null is passed to mapBindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to binding slots 10 to 13 for views that are referenced by id but bound to no
   * expression; the constructor reads them back from those slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.seekbar, 10);
    sViewsWithIds.put(R.id.result_layout, 11);
    sViewsWithIds.put(R.id.cdk_prefix, 12);
    sViewsWithIds.put(R.id.copy_button, 13);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ListItemGiftConfigurableBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root and fills an array of 14 slots. Slot 0 is the root layout, slots
    // 1 to 9 are the views bound to expressions, and slots 10 to 13 are those listed in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ListItemGiftConfigurableBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of zero means no observable objects are tracked. The order of the slot
    // casts must match the parameter order of the parent constructor, or views land in the wrong
    // fields.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (com.warkiz.widget.IndicatorStayLayout) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.Button) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (com.warkiz.widget.IndicatorSeekBar) bindings[10]
        );
    // Clears the tags that mapBindings used to find these views.
    this.buttonExpand.setTag(null);
    this.cdkLayout.setTag(null);
    this.cdkText.setTag(null);
    this.expireText.setTag(null);
    this.giftDescription.setTag(null);
    this.giftTitle.setTag(null);
    this.indicatorContainer.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.notice.setTag(null);
    this.receiveButton.setTag(null);
    // Stores this binding on the root view so a later bind on the same view returns it.
    setRootTag(root);
    // Schedules the first pass, so the views are filled even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment rather than OR. Bit 0x8 alone matches both masks 0x9 and 0xc, so every
        // view is refreshed on the next pass.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while a setter or invalidateAll has marked work that executeBindings has not yet
      // consumed.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Dispatches by BR id and returns false for an id this layout does not declare. The boolean
    // casts unbox, so passing null for expand or expandInfo throws a NullPointerException, while a
    // null Gift is accepted.
    boolean variableSet = true;
    if (BR.expand == variableId) {
      setExpand((boolean) variable);
    }
    else if (BR.expandInfo == variableId) {
      setExpandInfo((boolean) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((jce.southpole.Gift) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setExpand(boolean Expand) {
    // The dirty bit set next is what makes executeBindings apply the new value.
    this.mExpand = Expand;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // notifyPropertyChanged informs registered property listeners, and requestRebind then
    // schedules executeBindings.
    notifyPropertyChanged(BR.expand);
    super.requestRebind();
  }
  @Override
  public void setExpandInfo(boolean ExpandInfo) {
    this.mExpandInfo = ExpandInfo;
  }
  @Override
  public void setViewModel(@Nullable jce.southpole.Gift ViewModel) {
    // Example: setting a Gift sets bit 0x4, which matches mask 0xc but not 0x9. The next pass
    // rewrites the Gift views and leaves the expand drawable and the notice visibility untouched.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

      // No observable fields are registered, so there is no field change to react to.
      return false;

  }


  @Override
  protected void executeBindings() {
    // Copies and zeroes the pending bits under the lock. A setter that runs during this pass sets
    // fresh bits that trigger another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Both inputs are read once into locals, so every view in this pass sees the same values.
    boolean expand = mExpand;
    java.lang.String giftStatusInfoviewModelBtnDefaultStr = null;
    int viewModelSource = 0;
    java.lang.String giftStatusInfoviewModelBtnUnavailableStr = null;
    jce.southpole.Gift viewModel = mViewModel;
    java.lang.String viewModelNotice = null;
    boolean viewModelSourceEq1ViewModelSourceEq9 = false;
    int cdkLayoutViewModelCdkeyLengthGt0ViewVISIBLEViewGONE = 0;
    int receiveButtonViewModelCdkeyLengthGt0ViewGONEViewVISIBLE = 0;
    int receiveButtonEnabledViewVISIBLEViewGONE = 0;
    java.lang.String viewModelValidDate = null;
    android.graphics.drawable.Drawable expandBackUpAppCompatResourcesGetDrawableButtonExpandGetContextExpandExpandBackUpInt0ExpandMoreDown = null;
    java.lang.String viewModelIntro = null;
    int expandViewVISIBLEViewGONE = 0;
    java.lang.String viewModelCdkey = null;
    java.lang.String viewModelPackageTitle = null;
    java.lang.CharSequence noticeBuilderFromHtmlViewModelNoticeInt0 = null;
    int viewModelGiftStatus = 0;
    boolean viewModelSourceEq1 = false;
    boolean receiveButtonEnabled = false;
    int viewModelIntroNull0ViewModelIntroLength = 0;
    boolean viewModelIntroNull0ViewModelIntroLength0 = false;
    int viewModelIntroViewGONEViewVISIBLE = 0;
    boolean viewModelCdkeyLengthGt0 = false;
    boolean viewModelQualifiedNotice = false;
    int viewModelQualifiedNoticeViewVISIBLEViewGONE = 0;

    // Taken for setExpand or a full refresh. When expand is true, the up-arrow drawable is chosen
    // and the notice is shown; when false, the down arrow is chosen and the notice is set to GONE,
    // which removes it from the layout.
    if ((dirtyFlags & 0x9L) != 0) {

        if (expand) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x8000L;
        }
        else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000L;
        }
        // read androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonExpand.getContext(), expand ? R.drawable.vector_drawable_icon_expand_back_up : R.drawable.vector_drawable_icon_expand_more_down)
        expandBackUpAppCompatResourcesGetDrawableButtonExpandGetContextExpandExpandBackUpInt0ExpandMoreDown = androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonExpand.getContext(), expand ? R.drawable.vector_drawable_icon_expand_back_up : R.drawable.vector_drawable_icon_expand_more_down);
        // read expand ? View.VISIBLE : View.GONE
        expandViewVISIBLEViewGONE = ((expand) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // With a null Gift, every read below keeps its default. giftStatus 0 then enables the
        // receive button with null text, intro and cdkey count as empty, and no notice text is
        // built.
        if (viewModel != null) {
            // read viewModel.giftStatus
            viewModelGiftStatus = viewModel.giftStatus;
            // read viewModel.source
            viewModelSource = viewModel.source;
            // read viewModel.packageTitle
            viewModelPackageTitle = viewModel.packageTitle;
            // read viewModel.notice
            viewModelNotice = viewModel.notice;
            // read viewModel.validDate
            viewModelValidDate = viewModel.validDate;
            // read viewModel.intro
            viewModelIntro = viewModel.intro;
            // read viewModel.cdkey
            viewModelCdkey = viewModel.cdkey;
        }

        // read viewModel.giftStatus == 0
        receiveButtonEnabled = (viewModelGiftStatus) == (0);
        // read viewModel.giftStatus == 0 ? View.VISIBLE : View.GONE
        receiveButtonEnabledViewVISIBLEViewGONE = ((receiveButtonEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

        if(receiveButtonEnabled) {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x2000L;
        }
        else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x1000L;
        }

        // Only the string for the current status is read. With giftStatus 0 the button shows
        // btnDefaultStr. Any other status, for example 2, shows btnUnavailableStr on a disabled
        // button and hides indicatorContainer.
        if (viewModel != null) {
            if (receiveButtonEnabled) {
                // read viewModel.btnDefaultStr
                giftStatusInfoviewModelBtnDefaultStr = viewModel.btnDefaultStr;
            }
            else {
                // read viewModel.btnUnavailableStr
                giftStatusInfoviewModelBtnUnavailableStr = viewModel.btnUnavailableStr;
            }
        }
        // read viewModel.giftStatus == 0 ? viewModel.btnDefaultStr : viewModel.btnUnavailableStr
        giftStatusInfoviewModelBtnUnavailableStr = receiveButtonEnabled ? (giftStatusInfoviewModelBtnDefaultStr) : (giftStatusInfoviewModelBtnUnavailableStr);

        // read viewModel.source == 1
        viewModelSourceEq1 = (viewModelSource) == (1);
        // Source 1 short-circuits the check, and otherwise source 9 also passes. Sources 1 and 9
        // are therefore the only ones whose notice can make buttonExpand visible.
        if(viewModelSourceEq1) {
                dirtyFlags |= 0x800000L;
        }
        else {
                dirtyFlags |= 0x400000L;
        }
        // read viewModel.source == 1 || viewModel.source == 9
        viewModelSourceEq1ViewModelSourceEq9 = (viewModelSourceEq1) ? (true) : ((viewModelSource) == (9));

        // read (viewModel.intro == null) ? (int)0 : (viewModel.intro.length())
        viewModelIntroNull0ViewModelIntroLength = ((viewModelIntro) == (null)) ? (0) : (viewModelIntro.length());
        // read ((viewModel.intro == null) ? (int)0 : (viewModel.intro.length())) == 0
        viewModelIntroNull0ViewModelIntroLength0 = (viewModelIntroNull0ViewModelIntroLength) == (0);
        // A null intro counts as length 0, so null and "" both hide the description.
        if(viewModelIntroNull0ViewModelIntroLength0) {
                dirtyFlags |= 0x8000000L;
        }
        else {
                dirtyFlags |= 0x4000000L;
        }
        // read viewModel.intro is empty ? View.GONE : View.VISIBLE
        viewModelIntroViewGONEViewVISIBLE = ((viewModelIntroNull0ViewModelIntroLength0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

        // read viewModel.cdkey != null && viewModel.cdkey.length() > 0
        viewModelCdkeyLengthGt0 = (viewModelCdkey != null) && ((viewModelCdkey.length()) > (0));
        // A non-empty cdkey shows the code block and hides the receive button, while null or ""
        // does the reverse. Exactly one of the two is visible.
        if(viewModelCdkeyLengthGt0) {
                dirtyFlags |= 0x20000L;
        }
        else {
                dirtyFlags |= 0x10000L;
        }
        // read viewModel.cdkey.length() > 0 ? View.VISIBLE : View.GONE
        cdkLayoutViewModelCdkeyLengthGt0ViewVISIBLEViewGONE = ((viewModelCdkeyLengthGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read viewModel.cdkey.length() > 0 ? View.GONE : View.VISIBLE
        receiveButtonViewModelCdkeyLengthGt0ViewGONEViewVISIBLE = ((viewModelCdkeyLengthGt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

        // Html.fromHtml turns the notice markup into styled text; a null notice leaves the text
        // null.
        if (viewModelNotice != null) {
            // read android.text.Html.fromHtml(viewModel.notice)
            noticeBuilderFromHtmlViewModelNoticeInt0 = android.text.Html.fromHtml(viewModelNotice);
        }

        // read (viewModel.source == 1 || viewModel.source == 9) && viewModel.notice is not empty
        viewModelQualifiedNotice = viewModelSourceEq1ViewModelSourceEq9 && viewModelNotice != null && !viewModelNotice.isEmpty();
        // Example: source 9 with notice "x" qualifies and shows buttonExpand. Source 9 with an
        // empty notice, or source 3 with any notice, hides it.
        if(viewModelQualifiedNotice) {
                dirtyFlags |= 0x2000000L;
        }
        else {
                dirtyFlags |= 0x1000000L;
        }
        // read ((viewModel.source == 1 || viewModel.source == 9) && viewModel.notice is not empty) ? View.VISIBLE : View.GONE
        viewModelQualifiedNoticeViewVISIBLEViewGONE = ((viewModelQualifiedNotice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // batch finished

    if ((dirtyFlags & 0xcL) != 0) {

        // Applied for a new Gift or a full refresh. Here buttonExpand's visibility follows the
        // notice check above, while its drawable is set in the expand block below.
        this.buttonExpand.setVisibility(viewModelQualifiedNoticeViewVISIBLEViewGONE);
        this.cdkLayout.setVisibility(cdkLayoutViewModelCdkeyLengthGt0ViewVISIBLEViewGONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cdkText, viewModelCdkey);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expireText, viewModelValidDate);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftDescription, viewModelIntro);
        this.giftDescription.setVisibility(viewModelIntroViewGONEViewVISIBLE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftTitle, viewModelPackageTitle);
        this.indicatorContainer.setVisibility(receiveButtonEnabledViewVISIBLEViewGONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notice, noticeBuilderFromHtmlViewModelNoticeInt0);
        this.receiveButton.setEnabled(receiveButtonEnabled);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiveButton, giftStatusInfoviewModelBtnUnavailableStr);
        this.receiveButton.setVisibility(receiveButtonViewModelCdkeyLengthGt0ViewGONEViewVISIBLE);
    }
    // Runs for setExpand or a full refresh. The notice text comes from the Gift block above, but
    // its visibility follows only expand.
    if ((dirtyFlags & 0x9L) != 0) {

        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.buttonExpand, expandBackUpAppCompatResourcesGetDrawableButtonExpandGetContextExpandExpandBackUpInt0ExpandMoreDown);
        this.notice.setVisibility(expandViewVISIBLEViewGONE);
    }
  }
}
