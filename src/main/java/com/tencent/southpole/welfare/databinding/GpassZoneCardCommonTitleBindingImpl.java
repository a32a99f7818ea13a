/*
 * Binds three nullable values into the title card: an icon URL loaded into titleIcon, the title
 * text, and a subtitle whose non-emptiness is also passed to BindingAdaptersKt.isVisible. Each
 * setter stores its value, sets one bit in mDirtyFlags and schedules a rebind. executeBindings
 * later takes and clears those bits under the object lock and updates only the views whose bits
 * are set. Bit 0x8 stands for everything and is set by invalidateAll, which the constructor calls
 * so that the first pass fills every view.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

public class GpassZoneCardCommonTitleBindingImpl extends GpassZoneCardCommonTitleBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Views that have an id but no binding expression are found by id: mapBindings places the two
    // dividers at indices 4 and 5, while the root and the three bound views take 0 to 3 from their
    // tags.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.divider_left, 4);
    sViewsWithIds.put(R.id.divider_right, 5);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Bits are 0x1 titleIcon, 0x2 titleText, 0x4 subTitleText and 0x8 all; after construction, every
   * read and write of this field holds this object's lock.
   */
  private long mDirtyFlags = -1L;

  public GpassZoneCardCommonTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                             @NonNull View root) {
    // 6 is the size of the binding array, which covers indices 0 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private GpassZoneCardCommonTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
          @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.view.View) bindings[4]
      , (android.view.View) bindings[5]
      , (android.widget.TextView) bindings[3]
      , (com.tencent.southpole.common.ui.widget.textview.GradientTextView) bindings[2]
      , (android.widget.ImageView) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the binding tags on the bound views, and setRootTag then links the root view to this
    // binding so it can be looked up from the view.
    this.mboundView0.setTag(null);
    this.subtitle.setTag(null);
    this.title.setTag(null);
    this.titleIcon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces the bits instead of ORing them, so pending single bits are dropped; 0x8
        // alone already matches all three masks in executeBindings.
        mDirtyFlags = 0x8L;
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
    if (BR.titleIcon == variableId) {
      setTitleIcon((String) variable);
    }
    else if (BR.titleText == variableId) {
      setTitleText((String) variable);
    }
    else if (BR.subTitleText == variableId) {
      setSubTitleText((CharSequence) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitleIcon(@Nullable String TitleIcon) {
    this.mTitleIcon = TitleIcon;
    synchronized(this) {
      // Sets only the icon bit, so the next pass reloads the image and leaves both texts
      // untouched.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.titleIcon);
    super.requestRebind();
  }
  @Override
  public void setTitleText(@Nullable String TitleText) {
    this.mTitleText = TitleText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.titleText);
    super.requestRebind();
  }
  @Override
  public void setSubTitleText(@Nullable CharSequence SubTitleText) {
    this.mSubTitleText = SubTitleText;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.subTitleText);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field can report a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits in one locked step means a setter called during the pass sets
      // a fresh bit and schedules another pass, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String titleIcon = mTitleIcon;
    java.lang.String titleText = mTitleText;
    java.lang.CharSequence subTitleText = mSubTitleText;
    boolean androidTextTrimStringNotNullSubTitleTextAndroidTextIsEmptySubTitleText = false;
    android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawableTitleIconContextDrawableTitleIconFanli7 = null;

    // Each mask is one property bit plus the all bit 0x8. After invalidateAll, 0x8 & 0x9, 0x8 &
    // 0xa and 0x8 & 0xc are all nonzero, so every view is set; after only setTitleText, only 0x2 &
    // 0xa is nonzero.
    long dirtyFlags7 = dirtyFlags & 0x9L;
    long dirtyFlags5 = dirtyFlags & 0xaL;
    long dirtyFlags3 = dirtyFlags & 0xcL;
    // No trimming happens here: " " counts as non-empty and gives true, while null and "" give
    // false.
    if (dirtyFlags3 != 0) {

        // read android.text.TextUtils.isEmpty(subTitleText)
        androidTextTrimStringNotNullSubTitleTextAndroidTextIsEmptySubTitleText = !android.text.TextUtils.isEmpty(subTitleText);
    }
    if (dirtyFlags3 != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, subTitleText);
      com.tencent.southpole.common.ui.bindings.BindingAdaptersKt.isVisible(this.subtitle, androidTextTrimStringNotNullSubTitleTextAndroidTextIsEmptySubTitleText);
    }
    if (dirtyFlags5 != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
    }
    if (dirtyFlags7 != 0) {

      // The title_icon_fanli drawable is fetched again on every icon update and passed as the
      // fourth argument of loadImage, with null as the third.
      androidxAppcompatContentResResourcesGetDrawableTitleIconContextDrawableTitleIconFanli7 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.titleIcon.getContext(), R.drawable.title_icon_fanli);
      com.tencent.southpole.common.ui.bindings.GlideBindingAdapterKt.loadImage(this.titleIcon, titleIcon, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) androidxAppcompatContentResResourcesGetDrawableTitleIconContextDrawableTitleIconFanli7, false, false);
    }
  }
}
