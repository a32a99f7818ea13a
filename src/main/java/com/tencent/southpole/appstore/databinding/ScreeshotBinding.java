/*
 * Declares the typed binding for the screeshot layout. It holds ten view references and four
 * bindable variables: app detail, an expand-click callback, an expanded flag and a FlagItem. The
 * views include text labels, expand and shrink icons, short and long content containers, and a
 * RecyclerView. The setters are abstract so a subclass decides which views each change refreshes,
 * while the getters return the last stored value. Static factories inflate R.layout.screeshot or
 * bind an existing view, and the short overloads use the default component.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.callback.ExpandClickCallback;
import com.tencent.southpole.appstore.old_to_be_removed.other.FlagItem;

import jce.southpole.SouthAppDetail;

public abstract class ScreeshotBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected SouthAppDetail mAppDetail;
    @Bindable
    protected ExpandClickCallback mCallback;
    /**
     * This is a primitive boolean, so it reads false before setIsExpand is called, unlike the
     * other three variables, which start as null.
     */
    @Bindable
    protected boolean mIsExpand;
    @Bindable
    protected FlagItem mFlagItem;
    @NonNull
    public final android.widget.TextView adv;
    @NonNull
    public final android.widget.ImageView expand;
    @NonNull
    public final android.widget.TextView guarantee;
    @NonNull
    public final android.widget.LinearLayout longContent;
    @NonNull
    public final android.widget.TextView longText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView screenshot;
    @NonNull
    public final android.widget.LinearLayout shortContent;
    @NonNull
    public final android.widget.TextView shortText;
    @NonNull
    public final android.widget.ImageView shrink;
    @NonNull
    public final android.widget.TextView viruses;

    /**
     * Views arrive in alphabetical field order (adv through viruses), not layout order. A subclass
     * must pass them in exactly this sequence, because several share a type: five TextViews, two
     * ImageViews and two LinearLayouts. A swap among those would compile and silently bind the
     * wrong view.
     */
    protected ScreeshotBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final android.widget.TextView adv
        , final android.widget.ImageView expand
        , final android.widget.TextView guarantee
        , final android.widget.LinearLayout longContent
        , final android.widget.TextView longText
        , final androidx.recyclerview.widget.RecyclerView screenshot
        , final android.widget.LinearLayout shortContent
        , final android.widget.TextView shortText
        , final android.widget.ImageView shrink
        , final android.widget.TextView viruses
    ) {
        // localFieldCount is forwarded unchanged; the views are stored only after the superclass
        // constructor returns.
        super(bindingComponent, root, localFieldCount);
        this.adv = adv;
        this.expand = expand;
        this.guarantee = guarantee;
        this.longContent = longContent;
        this.longText = longText;
        this.screenshot = screenshot;
        this.shortContent = shortContent;
        this.shortText = shortText;
        this.shrink = shrink;
        this.viruses = viruses;
    }

    //----------------------------------------------------------------------------------
    // Variable Setters
    //----------------------------------------------------------------------------------
    public abstract void setAppDetail(@Nullable jce.southpole.SouthAppDetail appDetail);
    public abstract void setCallback(@Nullable com.tencent.southpole.appstore.callback.ExpandClickCallback callback);
    /**
     * Takes a primitive boolean, so unlike the other three setters it cannot be given null.
     */
    public abstract void setIsExpand(boolean isExpand);
    public abstract void setFlagItem(@Nullable com.tencent.southpole.appstore.old_to_be_removed.other.FlagItem flagItem);

    //----------------------------------------------------------------------------------
    // Variable getters
    //----------------------------------------------------------------------------------
    @Nullable
    public jce.southpole.SouthAppDetail getAppDetail() {
        // Returns null until setAppDetail has been called, and afterwards the last value passed,
        // including null.
        return mAppDetail;
    }
    @Nullable
    public com.tencent.southpole.appstore.callback.ExpandClickCallback getCallback() {
        return mCallback;
    }
    public boolean getIsExpand() {
        return mIsExpand;
    }
    @Nullable
    public com.tencent.southpole.appstore.old_to_be_removed.other.FlagItem getFlagItem() {
        return mFlagItem;
    }

    //----------------------------------------------------------------------------------
    // Static Creators
    //----------------------------------------------------------------------------------

        @NonNull
    public static ScreeshotBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component, which stays null unless the app has
        // installed one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ScreeshotBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; the returned binding is for
        // the inflated layout either way.
        return androidx.databinding.ViewDataBinding.<ScreeshotBinding>inflateInternal(inflater, R.layout.screeshot, root, attachToRoot, component);
    }


    @NonNull
    public static ScreeshotBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with no parent and does not
        // attach the result.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ScreeshotBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the caller must add the returned root to a view
        // hierarchy itself.
        return androidx.databinding.ViewDataBinding.<ScreeshotBinding>inflateInternal(inflater, R.layout.screeshot, null, false, component);
    }



    @NonNull
    public static ScreeshotBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ScreeshotBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks the binding up by R.layout.screeshot, so view must be the root of that layout for
        // the cast to succeed.
        return (ScreeshotBinding)bind(component, view, R.layout.screeshot);
    }


}
