/*
 * Left-hand category list: binds each string to a row and highlights the one at checkedPosition
 * with a lighter background, the base text colour and a selected indicator, while greying the
 * rest.
 */
package com.tencent.southpole.appstore.widget.coupleView;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.southpole.appstore.R;

import java.util.List;

/**
 * 左侧列表
 */

public class SortAdapter extends RvAdapter<String> {
    private Context mContext;
    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int checkedPosition;

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        // Rebinds every row so both the previously checked and newly checked rows repaint.
        notifyDataSetChanged();
    }

    public SortAdapter(Context mContext, List<String> list, RvListener rvListener) {
        super(mContext, list, rvListener);
        this.mContext = mContext;
    }

    @Override
    public void setData(List<String> list) {
        super.setData(list);
        // Notifies here because the base setData only swaps the list.
        notifyDataSetChanged();
    }

    @Override
    protected RvHolder getHolder(View view, int viewType) {

        return new SortHolder(view, viewType, listener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.couple_left_item;
    }

    private class SortHolder extends RvHolder<String> {

        private TextView tvName;
        private View mView;
        private ImageView mIndicator;

        SortHolder(View itemView, int viewType, RvListener listener) {
            super(itemView, viewType, listener);
            mView = itemView;
            tvName = itemView.findViewById(R.id.tv_sort);
            mIndicator = itemView.findViewById(R.id.indicator);
        }

        @Override
        public void bindHolder(String bean, int position) {
            tvName.setText(bean);

            // Compares the bind position, so the highlight follows the index; after setData, a new
            // list keeps the old checked index.
            if (position == checkedPosition) {
                // Context.getColor(int) requires API level 23.
                mView.setBackgroundColor(mContext.getColor(R.color.c_light_1));
                tvName.setTextColor(mContext.getColor(R.color.c_base_1));
                mIndicator.setSelected(true);
            } else {
                mView.setBackgroundColor(mContext.getColor(R.color.c_gray_2));
                tvName.setTextColor(mContext.getColor(R.color.c_black_2));
                mIndicator.setSelected(false);
            }
        }
    }
}
