/*
 * Abstract RecyclerView adapter that forwards every callback to an AdapterManager, which picks a
 * card delegate by view type. Subclasses supply items through getItem, and each callback looks the
 * item up again by position. The calls onResume, onPause, setVisibility and onDestroy are not
 * RecyclerView callbacks, so the owning screen must forward them itself.
 */
package com.tencent.southpole.common.ui.widget.smartcard.base.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.southpole.common.ui.widget.smartcard.base.delegate.CardAdapterDelegate;

import java.util.Collections;
import java.util.List;

/**
 * RecyclerView adapter that hands every view type, view holder and bind to the card delegates
 * registered in its {@link AdapterManager}; subclasses hold the items.
 */
public abstract class AbsSmartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final AdapterManager adapterManager;

    private String viewSource = "";

    public AbsSmartAdapter() {
        // Each adapter built this way gets its own empty manager. Until delegates are added, every
        // item falls to the default card.
        this(new AdapterManager());
    }

    public AbsSmartAdapter(@NonNull AdapterManager adapterManager) {
        // Passing one manager to several adapters makes them share their delegates and view
        // source.
        this.adapterManager = adapterManager;
    }

    @NonNull
    public AdapterManager getAdapterManager() {
        return adapterManager;
    }

    public void addDelegate(@NonNull CardAdapterDelegate<?, ?> delegate) {
        adapterManager.addDelegate(delegate);
    }

    @NonNull
    public String getViewSource() {
        return viewSource;
    }

    /**
     * Source name reported by the delegates' card-show events.
     */
    public void setViewSource(@NonNull String viewSource) {
        // The value is stored for the getter and also pushed to the manager. The manager sets it
        // on every registered delegate and on the default card, and on delegates added later
        // unless it is empty.
        this.viewSource = viewSource;
        adapterManager.setViewSource(viewSource);
    }

    /**
     * May return null. A null item has no tag, so the manager asks each delegate's isForViewType
     * about it.
     */
    @Nullable
    public abstract Object getItem(int position);

    /**
     * Converts one data item (a SmartCardData into its delegate's InnerCardData); called off the
     * main thread by SmartAdapter.
     */
    @NonNull
    protected Object convertDataType(@NonNull Object item, int position) {
        return adapterManager.convertDataType(item, position);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the delegate's key, so the same number later selects the delegate in
        // onCreateViewHolder and in every holder callback.
        return adapterManager.getItemViewType(getItem(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return adapterManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // An empty payload list makes the manager do a full bind, the same as the three-argument
        // overload called with no payloads.
        adapterManager.onBindViewHolder(getItem(position), position, holder, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        adapterManager.onBindViewHolder(getItem(position), position, holder, payloads);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        adapterManager.onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return adapterManager.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        adapterManager.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        adapterManager.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        adapterManager.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        adapterManager.onDetachedFromRecyclerView(recyclerView);
    }

    public void onResume() {
        adapterManager.onResume();
    }

    public void onPause() {
        adapterManager.onPause();
    }

    public void setVisibility(Boolean visible) {
        adapterManager.setVisibility(visible);
    }

    public void onDestroy() {
        adapterManager.onDestroy();
    }
}
