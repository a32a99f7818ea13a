/*
 * Base RecyclerView adapter over a list of T: subclasses supply a layout per view type and a
 * holder, and this class inflates rows and binds each item by position.
 */
package com.tencent.southpole.appstore.widget.coupleView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 自定义适配器
 */

public abstract class RvAdapter<T> extends RecyclerView.Adapter<RvHolder> {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> list;
    protected RvListener listener;

    public RvAdapter(Context mContext, List<T> list, RvListener listener) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.list = list;
        this.listener = listener;
    }

    /**
     * Only swaps the reference and does not notify, so callers or overrides must call a notify
     * method for the view to update.
     */
    public void setData(List<T> list) {
        this.list = list;
    }

    @Override
    public RvHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(getLayoutId(viewType), parent, false);
        return getHolder(view, viewType);
    }

    protected abstract RvHolder getHolder(View view, int viewType);

    @Override
    public int getItemViewType(int position) {
        // Every row reports type 0, so getLayoutId and getHolder receive 0 unless a subclass
        // overrides this.
        return 0;
    }

    @Override
    public void onBindViewHolder(RvHolder holder, int position) {
        holder.bindHolder(list.get(position), position);
    }

    protected abstract int getLayoutId(int viewType);

    @Override
    public int getItemCount() {
        return list.size();
    }

}
