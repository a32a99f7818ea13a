/*
 * Declares the typed binding for the rastar_item layout: six view references and two bindable
 * variables, a RatingInfo and an OpenCallback. The views are the comment button and its text, the
 * commented label, count, a rating bar and score. The setters are abstract so the subclass can
 * mark its own dirty bits and request a rebind, and the getters return the last stored value.
 * Static factories inflate R.layout.rastar_item or bind an existing view, with the short overloads
 * supplying the default component.
 */
package com.tencent.southpole.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tencent.southpole.appstore.R;
import com.tencent.southpole.appstore.callback.OpenCallback;

import jce.southpole.RatingInfo;

public abstract class RastarItemBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected RatingInfo mAppRating;
    /**
     * Both variables are protected so the subclass setters can write them directly. They stay null
     * until set, and RastarItemBindingImpl treats a null callback as "ignore the click".
     */
    @Bindable
    protected OpenCallback mCommentingCallback;
    @NonNull
    public final android.widget.LinearLayout btnComment;
    @NonNull
    public final android.widget.TextView btnCommentText;
    @NonNull
    public final android.widget.TextView commented;
    @NonNull
    public final android.widget.TextView count;
    @NonNull
    public final com.tencent.ratingbar.AndRatingBar ratingBar;
    @NonNull
    public final android.widget.TextView score;

    protected RastarItemBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final android.widget.LinearLayout btnComment
        , final android.widget.TextView btnCommentText
        , final android.widget.TextView commented
        , final android.widget.TextView count
        , final com.tencent.ratingbar.AndRatingBar ratingBar
        , final android.widget.TextView score
    ) {
        // Views arrive in alphabetical field order (btnComment, btnCommentText, commented, count,
        // ratingBar, score). Several of them are TextViews, so a subclass that swaps two of them
        // still compiles but binds the wrong view. localFieldCount is forwarded unchanged.
        super(bindingComponent, root, localFieldCount);
        this.btnComment = btnComment;
        this.btnCommentText = btnCommentText;
        this.commented = commented;
        this.count = count;
        this.ratingBar = ratingBar;
        this.score = score;
    }

    //----------------------------------------------------------------------------------
    // Variable Setters
    //----------------------------------------------------------------------------------
    public abstract void setAppRating(@Nullable jce.southpole.RatingInfo appRating);
    /**
     * Implementations have to store the value in the field, because RastarItemBindingImpl's
     * executeBindings and click handler read mAppRating and mCommentingCallback rather than any
     * argument.
     */
    public abstract void setCommentingCallback(@Nullable com.tencent.southpole.appstore.callback.OpenCallback commentingCallback);

    //----------------------------------------------------------------------------------
    // Variable getters
    //----------------------------------------------------------------------------------
    @Nullable
    public jce.southpole.RatingInfo getAppRating() {
        // Returns null before the first setAppRating, and whatever was last passed after that,
        // including null.
        return mAppRating;
    }
    @Nullable
    public com.tencent.southpole.appstore.callback.OpenCallback getCommentingCallback() {
        return mCommentingCallback;
    }

    //----------------------------------------------------------------------------------
    // Static Creators
    //----------------------------------------------------------------------------------

        @NonNull
    public static RastarItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component, which stays null unless the app has
        // installed one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RastarItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; the binding returned is for
        // the inflated layout either way.
        return androidx.databinding.ViewDataBinding.<RastarItemBinding>inflateInternal(inflater, R.layout.rastar_item, root, attachToRoot, component);
    }


    @NonNull
    public static RastarItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RastarItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller is responsible for adding the
        // returned root to a view hierarchy.
        return androidx.databinding.ViewDataBinding.<RastarItemBinding>inflateInternal(inflater, R.layout.rastar_item, null, false, component);
    }



    @NonNull
    public static RastarItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RastarItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks the binding up by R.layout.rastar_item, so view must be the root of that layout
        // for the cast to succeed.
        return (RastarItemBinding)bind(component, view, R.layout.rastar_item);
    }


}
