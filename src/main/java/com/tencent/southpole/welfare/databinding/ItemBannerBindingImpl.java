/*
 * Binds a GameBanner into item_banner: the title goes to textView27 and the description to
 * textView30. imageView12 is hidden only when both the title and the description are null or
 * empty. setBanner sets bit 0x1 and schedules a rebind, while invalidateAll sets the all bit 0x2;
 * the constructor calls invalidateAll so that the first pass fills every view. executeBindings
 * copies and clears the bits under the object lock, then works out the visibility through a chain
 * of null and empty checks that record each branch in extra bits of the local copy.
 */
package com.tencent.southpole.welfare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.southpole.welfare.BR;
import com.tencent.southpole.welfare.R;

import jce.southpole.GameBanner;

public class ItemBannerBindingImpl extends ItemBannerBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // imageView has an id but no binding expression, so it is found by id and placed at index 4;
    // the root and the three bound views take indices 0 to 3 from their tags.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.image_view, 4);
  }

  private long mDirtyFlags = -1L;

  public ItemBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                               @NonNull View root) {
    // 5 is the array size for indices 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
          @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      );
    // bannerView is the root, so clearing its tag here also covers the root view.
    this.bannerView.setTag(null);
    this.imageView12.setTag(null);
    this.textView27.setTag(null);
    this.textView30.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any pending bits; 0x2 alone matches the mask 0x3 in executeBindings.
        mDirtyFlags = 0x2L;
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
    // Only BR.banner is accepted; any other id returns false, and a value of the wrong type fails
    // at the cast.
    if (BR.banner == variableId) {
      setBanner((GameBanner) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBanner(@Nullable GameBanner Banner) {
    this.mBanner = Banner;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.banner);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    jce.southpole.GameBanner banner = mBanner;
    java.lang.String bannerTitle = null;
    java.lang.String bannerDesc = null;
    boolean bannerTitleNull = false;
    boolean bannerTitleIsEmpty = false;
    boolean textEmptyBannerTitle = false;
    boolean bannerDescNull = false;
    boolean bannerDescIsEmpty = false;
    boolean textEmptyBannerDesc = false;
    boolean titleAndDescEmpty = false;
    int imageView12Visibility = 0;

    // Bits above 0x3 never reach mDirtyFlags; they are set only on the local copy to record
    // branches: 0x10/0x20 title non-null/null, 0x40/0x80 title non-empty/empty, 0x100/0x200
    // description non-null/null, 0x4/0x8 image shown/hidden.
    long dirtyFlags1 = dirtyFlags & 0x3L;
    if (dirtyFlags1 != 0) {
      // A null banner leaves both strings null, which leads to null texts and a hidden
      // imageView12.
      if (banner != null) {
        // read banner.title
        bannerTitle = banner.title;
        // read banner.desc
        bannerDesc = banner.desc;
      }

      bannerTitleNull = bannerTitle == null;
      if (bannerTitleNull) {
        dirtyFlags |= 0x20L;
      } else {
        dirtyFlags |= 0x10L;
      }
    }

    // Runs only after the title was found non-null, so isEmpty cannot throw.
    if ((dirtyFlags & 0x10L) != 0 && bannerTitle != null) {
      // read banner.title.isEmpty()
      bannerTitleIsEmpty = bannerTitle.isEmpty();
    }

    if (dirtyFlags1 != 0) {
      textEmptyBannerTitle = bannerTitleNull ? true : bannerTitleIsEmpty;
      if (textEmptyBannerTitle) {
        dirtyFlags |= 0x80L;
      } else {
        dirtyFlags |= 0x40L;
      }
    }

    // the description is only checked when the title is empty
    if ((dirtyFlags & 0x80L) != 0) {
      if (banner != null) {
        // read banner.desc
        bannerDesc = banner.desc;
      }

      bannerDescNull = bannerDesc == null;
      if (bannerDescNull) {
        dirtyFlags |= 0x200L;
      } else {
        dirtyFlags |= 0x100L;
      }
    }

    if ((dirtyFlags & 0x100L) != 0 && bannerDesc != null) {
      // read banner.desc.isEmpty()
      bannerDescIsEmpty = bannerDesc.isEmpty();
    }

    if ((dirtyFlags & 0x80L) != 0) {
      textEmptyBannerDesc = bannerDescNull ? true : bannerDescIsEmpty;
    }

    if (dirtyFlags1 != 0) {
      // With title "" and desc null, both flags are true and the result is GONE. With title
      // "Sale", the description checks are skipped and textEmptyBannerDesc stays false, so the
      // result is VISIBLE. With title null and desc "x", the flags are true and false, so the
      // result is VISIBLE.
      titleAndDescEmpty = textEmptyBannerTitle ? textEmptyBannerDesc : false;
      if (titleAndDescEmpty) {
        dirtyFlags |= 0x8L;
      } else {
        dirtyFlags |= 0x4L;
      }

      imageView12Visibility = titleAndDescEmpty ? View.GONE : View.VISIBLE;
    }

    if (dirtyFlags1 != 0) {

      this.imageView12.setVisibility(imageView12Visibility);
      // textView30 receives banner.desc even when the title is non-empty; the checks above decide
      // only the visibility.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView27, bannerTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView30, bannerDesc);
    }
  }
}
