package com.tencent.southpole.appstore.widget.coupleView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义holder
 */

public abstract class RvHolder<T> extends RecyclerView.ViewHolder {

    /**
     * Base holder that reports clicks on the whole item view to the listener.
     */
    protected RvListener mListener;

    public RvHolder(View view, int viewType, RvListener mListener) {
        super(view);
        this.mListener = mListener;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position the row is shown at, read at click time; the adapter position is
                // NO_POSITION (-1) until the next layout after a notifyDataSetChanged.
                RvHolder.this.mListener.onItemClick(view.getId(), getLayoutPosition());
            }
        });
    }

    /**
     * 绑定方法
     *
     * @param bean     绑定的数据
     * @param position 点击位置
     */
    public abstract void bindHolder(T bean, int position);
}
