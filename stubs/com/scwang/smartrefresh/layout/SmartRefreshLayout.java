// Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout: a ViewGroup holding one content view with
// an optional RefreshHeader above it and RefreshFooter below it. Pulling the content down past the
// header refreshes, pulling it up past the footer (or scrolling a list to its end) loads more; the
// listeners are called, the header / footer are told of each state, and finish* closes them again.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;

/**
 * Pulls are handled only by intercepting touch events, unlike the library's layout, which is also
 * a nested scrolling parent, so pulls that start inside a nested-scrolling child can behave
 * differently here.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final int DEFAULT_SPINNER_DP = 60;
    /**
     * Spinner animations run 250 ms here, where the library's default rebound duration is 300 ms.
     */
    private static final int ANIMATION_DURATION = 250;

    private View mContentView;
    private View mScrollableView;
    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private int mHeaderHeight;
    private int mFooterHeight;
    private boolean mHeaderInitialized;
    private boolean mFooterInitialized;
    private int mSpinner;
    private RefreshState mState = RefreshState.None;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mEnableLoadMoreWhenContentNotFull = true;
    private boolean mFooterNoMoreData = false;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnMultiPurposeListener mOnMultiPurposeListener;

    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;
    private boolean mDragDown;
    private ValueAnimator mAnimator;

    /**
     * An empty kernel, so a header or footer gets a handle it can call nothing on. The library's
     * RefreshKernel lets them move the spinner, change the state and reach the layout.
     */
    private final RefreshKernel mKernel = new RefreshKernel() {};

    /**
     * There is no constructor taking only a Context here, unlike the library, so this layout
     * cannot be built in code without an AttributeSet.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The attributes go only to the superclass. The library's constructor also reads its own
        // srl attributes, such as header height and the enable flags, so those have no effect here
        // and can only be set through the setters.
        int defaultHeight = (int) (DEFAULT_SPINNER_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        mHeaderHeight = defaultHeight;
        mFooterHeight = defaultHeight;
    }

    // ---- children ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A missing header or footer just leaves its field null and its edge empty. The library
        // adds a default header and footer when the layout is attached without them.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
            } else if (mContentView == null) {
                mContentView = child;
            }
        }
        mScrollableView = findScrollableView(mContentView);
        watchContentScroll();
    }

    private static View findScrollableView(View content) {
        if (content == null) {
            return null;
        }
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                    || view instanceof ScrollingView || view instanceof WebView) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return content;
    }

    // Loads more by itself when the list is scrolled to its end.
    private void watchContentScroll() {
        if (mScrollableView instanceof RecyclerView) {
            ((RecyclerView) mScrollableView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0) {
                        autoLoadMoreAtEnd();
                    }
                }
            });
        } else if (mScrollableView != null) {
            mScrollableView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    autoLoadMoreAtEnd();
                }
            });
        }
    }

    private void autoLoadMoreAtEnd() {
        if (mState == RefreshState.None && canLoadMore() && mScrollableView != null
                && !mScrollableView.canScrollVertically(1) && mScrollableView.canScrollVertically(-1)) {
            notifyState(RefreshState.LoadReleased);
            if (mRefreshFooter != null) {
                mRefreshFooter.onReleased(this, mFooterHeight, maxDragHeight());
            }
            animSpinner(-mFooterHeight, new Runnable() {
                @Override
                public void run() {
                    startLoadMore();
                }
            });
        }
    }

    // ---- measure / layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (mContentView != null && mContentView.getVisibility() != GONE) {
            measureChildWithMargins(mContentView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mContentView.getLayoutParams();
            width = mContentView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = mContentView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));

        int innerWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        if (mRefreshHeader != null) {
            int measured = measureEdge(mRefreshHeader.getView(), innerWidth);
            if (!mHeaderInitialized || (measured > 0 && measured != mHeaderHeight)) {
                mHeaderHeight = measured > 0 ? measured : mHeaderHeight;
                mHeaderInitialized = true;
                mRefreshHeader.onInitialized(mKernel, mHeaderHeight, maxDragHeight());
            }
        }
        if (mRefreshFooter != null) {
            int measured = measureEdge(mRefreshFooter.getView(), innerWidth);
            if (!mFooterInitialized || (measured > 0 && measured != mFooterHeight)) {
                mFooterHeight = measured > 0 ? measured : mFooterHeight;
                mFooterInitialized = true;
                mRefreshFooter.onInitialized(mKernel, mFooterHeight, maxDragHeight());
            }
        }
    }

    private int measureEdge(View view, int width) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        return view.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mContentView != null && mContentView.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mContentView.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            mContentView.layout(cl, ct, cl + mContentView.getMeasuredWidth(), ct + mContentView.getMeasuredHeight());
        }
        if (mRefreshHeader != null) {
            View header = mRefreshHeader.getView();
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        if (mRefreshFooter != null) {
            View footer = mRefreshFooter.getView();
            int bottom = getMeasuredHeight() - getPaddingBottom();
            footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
        }
        applyTranslation();
    }

    private int maxDragHeight() {
        // The library's default limit is 2.5 times the header or footer height, each edge on its
        // own, not this shared value.
        return Math.max(getMeasuredHeight(), Math.max(mHeaderHeight, mFooterHeight) * 2);
    }

    // ---- spinner (how far the content is pulled: > 0 header showing, < 0 footer showing) ----

    private void moveSpinner(int spinner, boolean isDragging) {
        int old = mSpinner;
        if (old == spinner) {
            return;
        }
        mSpinner = spinner;
        applyTranslation();
        if (spinner > 0 || old > 0) {
            int offset = Math.max(spinner, 0);
            float percent = offset * 1f / mHeaderHeight;
            if (mRefreshHeader != null) {
                mRefreshHeader.onMoving(isDragging, percent, offset, mHeaderHeight, maxDragHeight());
            }
            if (mOnMultiPurposeListener != null) {
                mOnMultiPurposeListener.onHeaderMoving(mRefreshHeader, isDragging, percent, offset, mHeaderHeight, maxDragHeight());
            }
        }
        if ((spinner < 0 || old < 0) && mRefreshFooter != null) {
            int offset = Math.max(-spinner, 0);
            mRefreshFooter.onMoving(isDragging, offset * 1f / mFooterHeight, offset, mFooterHeight, maxDragHeight());
        }
    }

    private void applyTranslation() {
        if (mContentView != null) {
            mContentView.setTranslationY(mSpinner);
        }
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().setTranslationY(Math.max(mSpinner, 0));
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.getView().setTranslationY(Math.min(mSpinner, 0));
        }
    }

    private void animSpinner(int endSpinner, final Runnable then) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (mSpinner == endSpinner) {
            if (then != null) {
                then.run();
            }
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofInt(mSpinner, endSpinner);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animator) {
                    mAnimator = null;
                }
                if (!canceled && then != null) {
                    then.run();
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    private void notifyState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, old, state);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, old, state);
        }
        if (mOnMultiPurposeListener != null) {
            mOnMultiPurposeListener.onStateChanged(this, old, state);
        }
    }

    private void startRefresh() {
        notifyState(RefreshState.Refreshing);
        if (mRefreshHeader != null) {
            mRefreshHeader.onStartAnimator(this, mHeaderHeight, maxDragHeight());
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        if (mOnMultiPurposeListener != null) {
            mOnMultiPurposeListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        notifyState(RefreshState.Loading);
        if (mRefreshFooter != null) {
            mRefreshFooter.onStartAnimator(this, mFooterHeight, maxDragHeight());
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
        if (mOnMultiPurposeListener != null) {
            mOnMultiPurposeListener.onLoadMore(this);
        }
    }

    private void closeAfter(int delay) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                animSpinner(0, new Runnable() {
                    @Override
                    public void run() {
                        notifyState(RefreshState.None);
                    }
                });
            }
        }, Math.max(delay, 0));
    }

    // ---- touch ----

    private boolean canPullDown() {
        return mEnableRefresh && mScrollableView != null && !mScrollableView.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return canLoadMore() && mScrollableView != null && !mScrollableView.canScrollVertically(1)
                && (mEnableLoadMoreWhenContentNotFull || mScrollableView.canScrollVertically(-1));
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && !mFooterNoMoreData;
    }

    private void startDragIfPulled(float y) {
        if (mDragging || mState != RefreshState.None) {
            return;
        }
        float dy = y - mDownY;
        if (dy > mTouchSlop && canPullDown()) {
            mDragging = true;
            mDragDown = true;
            mDownY += mTouchSlop;
        } else if (dy < -mTouchSlop && canPullUp()) {
            mDragging = true;
            mDragDown = false;
            mDownY -= mTouchSlop;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return mState == RefreshState.None && (canPullDown() || canPullUp());
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY());
                if (mDragging) {
                    int spinner = (int) ((ev.getY() - mDownY) * DRAG_RATE);
                    if (mDragDown) {
                        spinner = Math.max(0, Math.min(spinner, maxDragHeight()));
                        moveSpinner(spinner, true);
                        notifyState(spinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    } else {
                        spinner = Math.min(0, Math.max(spinner, -maxDragHeight()));
                        moveSpinner(spinner, true);
                        notifyState(-spinner >= mFooterHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onReleaseDrag();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void onReleaseDrag() {
        Runnable toNone = new Runnable() {
            @Override
            public void run() {
                notifyState(RefreshState.None);
            }
        };
        switch (mState) {
            case ReleaseToRefresh:
                notifyState(RefreshState.RefreshReleased);
                if (mRefreshHeader != null) {
                    mRefreshHeader.onReleased(this, mHeaderHeight, maxDragHeight());
                }
                animSpinner(mHeaderHeight, new Runnable() {
                    @Override
                    public void run() {
                        startRefresh();
                    }
                });
                break;
            case ReleaseToLoad:
                notifyState(RefreshState.LoadReleased);
                if (mRefreshFooter != null) {
                    mRefreshFooter.onReleased(this, mFooterHeight, maxDragHeight());
                }
                animSpinner(-mFooterHeight, new Runnable() {
                    @Override
                    public void run() {
                        startLoadMore();
                    }
                });
                break;
            case PullDownToRefresh:
                notifyState(RefreshState.PullDownCanceled);
                animSpinner(0, toNone);
                break;
            case PullUpToLoad:
                notifyState(RefreshState.PullUpCanceled);
                animSpinner(0, toNone);
                break;
            default:
                animSpinner(0, toNone);
                break;
        }
    }

    // ---- RefreshLayout ----

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Setting a listener turns load more on, unless setEnableLoadMore was called before. */
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mOnMultiPurposeListener = listener;
        return this;
    }

    /** Ends a refresh: the header shows the result for the time it asks for, then closes. */
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (mState == RefreshState.Refreshing) {
            notifyState(RefreshState.RefreshFinish);
            int delay = mRefreshHeader != null ? mRefreshHeader.onFinish(this, success) : 0;
            closeAfter(delay);
        }
        setNoMoreData(false);
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    /** Ends a load more: the footer shows the result for the time it asks for, then closes. */
    public SmartRefreshLayout finishLoadMore(boolean success) {
        if (mState == RefreshState.Loading) {
            notifyState(RefreshState.LoadFinish);
            int delay = mRefreshFooter != null ? mRefreshFooter.onFinish(this, success) : 0;
            closeAfter(delay);
        }
        return this;
    }

    /** Ends a load more and stops loading further pages until the next refresh. */
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        setNoMoreData(true);
        return this;
    }

    private void setNoMoreData(boolean noMoreData) {
        if (mFooterNoMoreData == noMoreData) {
            return;
        }
        mFooterNoMoreData = noMoreData;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(noMoreData);
        }
    }

    // ---- layout params ----

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * Holds margins only. The library's LayoutParams also holds a background color and a spinner
     * style read from layout attributes.
     */
    public static class LayoutParams extends MarginLayoutParams {

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof MarginLayoutParams) {
                MarginLayoutParams margins = (MarginLayoutParams) source;
                setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
            }
        }
    }
}
