/*
 * Routes each adapter call to one card delegate. getItemViewType chooses a view type per item, and
 * every later call finds the delegate again from that number through the holder's item view type.
 * A default card kept outside the registry answers any type without a delegate. The view source is
 * shared state pushed into every delegate, but lifecycle calls are broadcast to registered
 * delegates only and never to the default card.
 */
package com.tencent.southpole.common.ui.widget.smartcard.base.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.common.ui.widget.smartcard.base.InnerCardData;
import com.tencent.southpole.common.ui.widget.smartcard.base.SmartCardData;
import com.tencent.southpole.common.ui.widget.smartcard.base.delegate.CardAdapterDelegate;
import com.tencent.southpole.common.ui.widget.smartcard.default_.Card_Delegate_default.Card_Delegate_default;

import java.util.List;

/**
 * Registry of card delegates keyed by view type (the delegate's numeric tag). Items carrying a
 * tag (SmartCardData / InnerCardData) go to the delegate of that tag; other items go to the first
 * delegate whose isForViewType accepts them. Anything unmatched is shown by the default card.
 */
public class AdapterManager {

    /**
     * Keys are the delegates' view types, kept in ascending order. Putting a second delegate with
     * the same view type replaces the first.
     */
    private final SparseArrayCompat<CardAdapterDelegate<Object, RecyclerView.ViewHolder>> delegates =
            new SparseArrayCompat<>();

    /**
     * This delegate is not stored in delegates, so the loops below skip it. If a registered
     * delegate has the same view type, that registered delegate wins in delegateOrFallback.
     */
    @SuppressWarnings("unchecked")
    private final CardAdapterDelegate<Object, RecyclerView.ViewHolder> fallbackDelegate =
            (CardAdapterDelegate<Object, RecyclerView.ViewHolder>) (CardAdapterDelegate<?, ?>) new Card_Delegate_default();

    private String viewSource = "";

    @SuppressWarnings("unchecked")
    public AdapterManager addDelegate(@NonNull CardAdapterDelegate<?, ?> delegate) {
        CardAdapterDelegate<Object, RecyclerView.ViewHolder> d = (CardAdapterDelegate<Object, RecyclerView.ViewHolder>) delegate;
        // Gives a late-added delegate the source that was set earlier, so setViewSource and
        // addDelegate can run in either order. An empty source leaves the delegate's own value in
        // place.
        if (!viewSource.isEmpty()) {
            d.setViewSource(viewSource);
        }
        delegates.put(d.getViewType(), d);
        return this;
    }

    public void setViewSource(@NonNull String viewSource) {
        this.viewSource = viewSource;
        for (int i = 0; i < delegates.size(); i++) {
            delegates.valueAt(i).setViewSource(viewSource);
        }
        fallbackDelegate.setViewSource(viewSource);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T, VH extends RecyclerView.ViewHolder> CardAdapterDelegate<T, VH> getDelegate(int viewType) {
        // Unlike delegateOrFallback, this returns null for an unregistered type. The caller picks
        // T and VH, and the cast is unchecked.
        return (CardAdapterDelegate<T, VH>) (CardAdapterDelegate<?, ?>) delegates.get(viewType);
    }

    @NonNull
    private CardAdapterDelegate<Object, RecyclerView.ViewHolder> delegateOrFallback(int viewType) {
        CardAdapterDelegate<Object, RecyclerView.ViewHolder> delegate = delegates.get(viewType);
        return delegate != null ? delegate : fallbackDelegate;
    }

    @Nullable
    private static String tagOf(@Nullable Object item) {
        if (item instanceof InnerCardData) {
            return ((InnerCardData) item).getTag();
        }
        if (item instanceof SmartCardData) {
            return ((SmartCardData) item).getTag();
        }
        return null;
    }

    public int getItemViewType(@Nullable Object item, int position) {
        String tag = tagOf(item);
        if (tag != null) {
            try {
                // The tag must be the decimal view type, e.g. tag "1001" goes to the delegate
                // registered as 1001.
                int viewType = Integer.parseInt(tag);
                if (delegates.containsKey(viewType)) {
                    return viewType;
                }
            } catch (NumberFormatException ignored) {
            }
            // A tag that is not a number, or that has no delegate, goes to the default card.
            // Tagged items never reach isForViewType.
            return fallbackDelegate.getViewType();
        }
        // Untagged items are offered to the delegates in ascending view type order, and the first
        // delegate that accepts wins.
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.valueAt(i).isForViewType(item, position)) {
                return delegates.keyAt(i);
            }
        }
        return fallbackDelegate.getViewType();
    }

    /**
     * Turns a raw SmartCardData into the delegate's InnerCardData; other items are kept as they
     * are.
     */
    @NonNull
    public Object convertDataType(@NonNull Object item, int position) {
        if (item instanceof SmartCardData) {
            SmartCardData card = (SmartCardData) item;
            // The target is picked exactly as getItemViewType picks it, so the converted data goes
            // to the delegate that later binds it. The arguments are passed in reverse order, as
            // position then card.
            return delegateOrFallback(getItemViewType(card, position)).convertDataType(position, card);
        }
        return item;
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegateOrFallback(viewType).onCreateViewHolder(parent);
    }

    public void onBindViewHolder(@Nullable Object item, int position, @NonNull RecyclerView.ViewHolder holder,
                                 @NonNull List<Object> payloads) {
        // The delegate is chosen from the holder's own view type, not from the item, so the
        // delegate that created the holder also binds it.
        CardAdapterDelegate<Object, RecyclerView.ViewHolder> delegate = delegateOrFallback(holder.getItemViewType());
        // Empty payloads mean a full bind. Otherwise the delegate gets the payloads for a partial
        // update.
        if (payloads.isEmpty()) {
            delegate.onBindViewHolder(holder, position, item);
        } else {
            delegate.onBindViewHolder(holder, position, payloads, item);
        }
    }

    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        delegateOrFallback(holder.getItemViewType()).onViewRecycled(holder);
    }

    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        // The delegate's answer tells RecyclerView whether to recycle the holder despite its
        // transient state.
        return delegateOrFallback(holder.getItemViewType()).onFailedToRecycleView(holder);
    }

    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        delegateOrFallback(holder.getItemViewType()).onViewAttachedToWindow(holder);
    }

    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        delegateOrFallback(holder.getItemViewType()).onViewDetachedFromWindow(holder);
    }

    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        for (int i = 0; i < delegates.size(); i++) {
            delegates.valueAt(i).onAttachedToRecyclerView(recyclerView);
        }
    }

    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        for (int i = 0; i < delegates.size(); i++) {
            delegates.valueAt(i).onDetachedFromRecyclerView(recyclerView);
        }
    }

    public void onResume() {
        for (int i = 0; i < delegates.size(); i++) {
            delegates.valueAt(i).onResume();
        }
    }

    public void setVisibility(Boolean visible) {
        for (int i = 0; i < delegates.size(); i++) {
            delegates.valueAt(i).setVisibility(visible);
        }
    }

    public void onPause() {
        for (int i = 0; i < delegates.size(); i++) {
            delegates.valueAt(i).onPause();
        }
    }

    public void onDestroy() {
        for (int i = 0; i < delegates.size(); i++) {
            delegates.valueAt(i).onDestroy();
        }
    }
}
