/*
 * Shows a list of items as swipeable pages with a row of indicator dots, and can advance the pages
 * on a timer. setPages stores the list and installs an adapter that reads that list live, building
 * each page through a fresh Holder. Page selections update the dots and are then forwarded to an
 * optional outer listener. turnTask reposts itself on this view's handler while turning is set:
 * startTurning starts it, detaching from the window cancels it, and attaching again restarts it.
 * The list, the dot ids and the dots are shared by the adapter, the indicator code and the timer.
 */
package com.tencent.southpole.widgets.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tencent.southpole.widgets.banner.holder.CBViewHolderCreator;
import com.tencent.southpole.widgets.banner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

/**
 * Auto-turning banner: a ViewPager of pages made by a {@link CBViewHolderCreator} of
 * {@link Holder}s, with a row of page indicator dots. Turning wraps from the last page back to the
 * first.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    /**
     * Picks which horizontal rule setPageIndicatorAlign gives to the dot row.
     */
    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private final ViewPager viewPager;
    private final LinearLayout indicatorContainer;
    /**
     * One dot per page, in page order, and empty when there are fewer than two pages.
     */
    private final List<ImageView> indicators = new ArrayList<>();
    /**
     * Never null after setPages; the adapter, the dots and turnTask all read it.
     */
    private List<T> datas = new ArrayList<>();
    private CBViewHolderCreator holderCreator;
    /**
     * Kept so that a later setPages rebuilds the dots for the new list size.
     */
    private int[] indicatorIds;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private long autoTurningTime;
    /**
     * Set by startTurning and not cleared by detaching, which lets onAttachedToWindow resume the
     * timer.
     */
    private boolean turning;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            int count = datas.size();
            if (turning && count > 1) {
                // The next index wraps. For example, with 3 pages and current page 2, (2 + 1) % 3
                // = 0. With one page or none, the task does not repost, so the chain ends until
                // startTurning or a reattach.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                postDelayed(this, autoTurningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        // A generated id lets layoutPageIndicatorBelowViewPager place the dot row with a BELOW
        // rule.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicatorContainer = new LinearLayout(context);
        indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // By default the dot row overlaps the bottom centre of the pages, with an equal margin on
        // all four sides.
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(CENTER_HORIZONTAL);
        int margin = Utils.dip2px(context, 8f);
        indicatorParams.setMargins(margin, margin, margin, margin);
        addView(indicatorContainer, indicatorParams);

        // The inner listener is registered once and updates the dots before forwarding, so the
        // outer listener can be swapped later without registering again.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateIndicators(position);
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        return setPages(holderCreator, datas, 0);
    }

    /**
     * Shows datas from page startPos.
     */
    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas, int startPos) {
        this.holderCreator = holderCreator;
        // The list is set before the new adapter is created, because the adapter reads it on every
        // call.
        this.datas = datas != null ? datas : new ArrayList<T>();
        viewPager.setAdapter(new BannerPagerAdapter());
        if (indicatorIds != null) {
            setPageIndicator(indicatorIds);
        }
        // Only pages 1 to size - 1 are jumped to. For example, startPos 5 with 3 items is ignored,
        // and so is 0.
        if (startPos > 0 && startPos < this.datas.size()) {
            viewPager.setCurrentItem(startPos, false);
        }
        // When startPos is 0 there is no setCurrentItem call, so this is what marks the current
        // dot.
        updateIndicators(viewPager.getCurrentItem());
        return this;
    }

    /**
     * Builds one dot per page; page_indicatorId[0] is the unselected dot, [1] the selected one.
     */
    public ConvenientBanner<T> setPageIndicator(int[] page_indicatorId) {
        indicatorIds = page_indicatorId;
        indicatorContainer.removeAllViews();
        indicators.clear();
        // With zero or one page, no dots are built, but indicatorIds is still kept for later
        // lists.
        if (datas.size() <= 1) {
            return this;
        }
        int padding = Utils.dip2px(getContext(), 3f);
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            // Horizontal padding on each side of a dot spaces the dots apart.
            dot.setPadding(padding, 0, padding, 0);
            indicatorContainer.addView(dot);
            indicators.add(dot);
        }
        updateIndicators(viewPager.getCurrentItem());
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        // The cast holds because the constructor added the dot row with RelativeLayout params.
        LayoutParams params = (LayoutParams) indicatorContainer.getLayoutParams();
        // All three horizontal rules are removed first so that only the chosen one applies; the
        // vertical rule is left alone.
        params.removeRule(ALIGN_PARENT_LEFT);
        params.removeRule(ALIGN_PARENT_RIGHT);
        params.removeRule(CENTER_HORIZONTAL);
        switch (align) {
            case ALIGN_PARENT_LEFT:
                params.addRule(ALIGN_PARENT_LEFT);
                break;
            case ALIGN_PARENT_RIGHT:
                params.addRule(ALIGN_PARENT_RIGHT);
                break;
            default:
                params.addRule(CENTER_HORIZONTAL);
                break;
        }
        indicatorContainer.setLayoutParams(params);
        return this;
    }

    /**
     * Gives the pages the fixed height viewPagerHeight (px) and puts the indicator row under them
     * instead of over their bottom edge.
     */
    public ConvenientBanner<T> layoutPageIndicatorBelowViewPager(int viewPagerHeight) {
        LayoutParams pagerParams = (LayoutParams) viewPager.getLayoutParams();
        pagerParams.height = viewPagerHeight;
        viewPager.setLayoutParams(pagerParams);
        LayoutParams params = (LayoutParams) indicatorContainer.getLayoutParams();
        params.removeRule(ALIGN_PARENT_BOTTOM);
        // Replacing ALIGN_PARENT_BOTTOM with BELOW relies on the pager id set in the constructor.
        params.addRule(BELOW, viewPager.getId());
        indicatorContainer.setLayoutParams(params);
        return this;
    }

    public ConvenientBanner<T> setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
        return this;
    }

    /**
     * Turns to the next page every autoTurningTime ms until the view is detached.
     */
    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        // Removing the task first keeps repeated calls from running two chains, which would turn
        // pages twice per period.
        removeCallbacks(turnTask);
        this.autoTurningTime = autoTurningTime;
        turning = true;
        postDelayed(turnTask, autoTurningTime);
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            // After a reattach the timer starts again with a full delay.
            removeCallbacks(turnTask);
            postDelayed(turnTask, autoTurningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // No page turns are posted while the view is detached.
        removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    private void updateIndicators(int selected) {
        // At least two ids are needed. A selected index with no dot, such as one past the end,
        // leaves every dot unselected.
        if (indicatorIds == null || indicatorIds.length < 2) {
            return;
        }
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(i).setImageResource(i == selected ? indicatorIds[1] : indicatorIds[0]);
        }
    }

    /**
     * Its count follows the list's current size.
     */
    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page view itself is the key object returned by instantiateItem.
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new holder is created for every page, and its view is created before UpdateUI
            // fills it with the item at that position.
            Holder<T> holder = (Holder<T>) holderCreator.createHolder();
            View view = holder.createView(container.getContext());
            holder.UpdateUI(container.getContext(), position, datas.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The page view is removed from the container; nothing is kept for reuse.
            container.removeView((View) object);
        }
    }
}
