/*
 * Keeps a RecyclerView adapter's list and tells a ListUpdateCallback how rows changed. submitList
 * diffs a snapshot of the old list against the new one on the config's background executor, then
 * posts the result to the main executor. That result is applied only if no newer submit or edit
 * has bumped the generation counter in the meantime. The addData, remove and setData mutators edit
 * the list in place, notify at once and bump the counter, so any diff still in flight is dropped.
 * Neither the counter nor the list is locked, so calls should come from the thread the main
 * executor posts to.
 */
package com.tencent.southpole.common.ui.adapter;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public class OptAsyncListDiffer<T> {


    /**
     * One Handler-backed executor shared by all instances, used whenever the constructor is given
     * a null main executor.
     */
    private static final Executor sMainThreadExecutor = new MainThreadExecutor();

    @NonNull
    private final ListUpdateCallback mUpdateCallback;
    @NonNull
    final AsyncDifferConfig<T> mConfig;
    @Nullable
    private List<T> mList;

    // Max generation of currently scheduled runnable
    int mMaxScheduledGeneration;

    @NonNull
    private List<T> mReadOnlyList;
    @NonNull
    final Executor mMainThreadExecutor;

    /**
     * AdapterListUpdateCallback forwards each insert, remove, move or change to the adapter's
     * notify methods. Passing null selects the shared main-thread executor.
     */
    public OptAsyncListDiffer(@NonNull RecyclerView.Adapter adapter,
                              @NonNull DiffUtil.ItemCallback<T> diffCallback) {
        this(new AdapterListUpdateCallback(adapter),
                new AsyncDifferConfig.Builder<T>(diffCallback).build(), null);
    }

    public OptAsyncListDiffer(@NonNull ListUpdateCallback listUpdateCallback,
                              @NonNull AsyncDifferConfig<T> config, @Nullable Executor mainExecutor) {
        mReadOnlyList = Collections.emptyList();
        mUpdateCallback = listUpdateCallback;
        mConfig = config;
        if (mainExecutor != null) {
            mMainThreadExecutor = mainExecutor;
        } else {
            mMainThreadExecutor = sMainThreadExecutor;
        }
    }

    private static class MainThreadExecutor implements Executor {
        final Handler mHandler = new Handler(Looper.getMainLooper());

        MainThreadExecutor() {
        }

        @Override
        public void execute(@NonNull Runnable command) {
            mHandler.post(command);
        }
    }

    @NonNull
    public List<T> getCurrentList() {
        return mReadOnlyList;
    }

    /**
     * The generation is bumped before the identity check. Resubmitting the same list instance
     * therefore sends no notification, but it still discards any diff that is running; changed
     * contents inside the same instance are never diffed.
     */
    public void submitList(@Nullable final List<T> newList) {
        // incrementing generation means any currently-running diffs are discarded when they finish
        final int runGeneration = ++mMaxScheduledGeneration;

        if (newList == mList) {
            // nothing to do
            return;
        }

        // fast simple remove all
        if (newList == null) {
            // mList cannot be null here, because a null newList equal to a null mList already
            // returned above.
            int countRemoved = mList.size();
            mList = null;
            mReadOnlyList = Collections.emptyList();
            // notify last, after list is updated
            mUpdateCallback.onRemoved(0, countRemoved);
            return;
        }

        // fast simple first insert
        if (mList == null) {
            mList = newList;
            mReadOnlyList = Collections.unmodifiableList(newList);
            // notify last, after list is updated
            mUpdateCallback.onInserted(0, newList.size());
            return;
        }

        // A copy of the old list is diffed so that main-thread edits to mList cannot change what
        // the background thread reads; newList is used as given.
        final List<T> oldList = new ArrayList<>(mList);
        mConfig.getBackgroundThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                    @Override
                    public int getOldListSize() {
                        return oldList.size();
                    }

                    @Override
                    public int getNewListSize() {
                        return newList.size();
                    }

                    @Override
                    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                        // Two null entries count as the same item, and a null paired with a
                        // non-null entry never matches, so the content and payload checks only see
                        // both-null or both-non-null pairs.
                        T oldItem = oldList.get(oldItemPosition);
                        T newItem = newList.get(newItemPosition);
                        if (oldItem != null && newItem != null) {
                            return mConfig.getDiffCallback().areItemsTheSame(oldItem, newItem);
                        }
                        //noinspection SuspiciousMethodCalls
                        return oldItem == null && newItem == null;
                    }

                    @Override
                    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                        T oldItem = oldList.get(oldItemPosition);
                        T newItem = newList.get(newItemPosition);
                        if (oldItem != null && newItem != null) {
                            return mConfig.getDiffCallback().areContentsTheSame(oldItem, newItem);
                        }
                        if (oldItem == null && newItem == null) {
                            return true;
                        }
                        // Exactly one item is null, which areItemsTheSame should have ruled out
                        throw new AssertionError();
                    }

                    @Nullable
                    @Override
                    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                        T oldItem = oldList.get(oldItemPosition);
                        T newItem = newList.get(newItemPosition);
                        if (oldItem != null && newItem != null) {
                            return mConfig.getDiffCallback().getChangePayload(oldItem, newItem);
                        }
                        // There's an assumption here that payloads are never generated for the case
                        // where both items are null, since areItemsTheSame should've returned true.
                        // Thus, if we reach this point, it's an error case.
                        throw new AssertionError();
                    }
                });

                // The result is applied on the main executor so the list swap and the
                // notifications happen on the thread that reads mList.
                mMainThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Example: submitting A sets the generation to 1, and submitting B before
                        // A's diff ends sets it to 2; A's result sees 2 != 1 and is dropped, and
                        // only B is latched.
                        if (mMaxScheduledGeneration == runGeneration) {
                            latchList(newList, result);
                        }
                    }
                });
            }
        });
    }

    /**
     * The list is swapped before the updates are dispatched, so callbacks that read getCurrentList
     * already see the new rows.
     */
    void latchList(@NonNull List<T> newList, @NonNull DiffUtil.DiffResult diffResult) {
        mList = newList;
        // notify last, after list is updated
        mReadOnlyList = Collections.unmodifiableList(newList);
        diffResult.dispatchUpdatesTo(mUpdateCallback);
    }

    /**
     * The bump invalidates pending diffs, whose results would be based on a list before this edit.
     * With 3 items present, the new one is reported as inserted at position 3.
     */
    void addData(T data) {
        mMaxScheduledGeneration++;
        if (mList == null) {
            mList = new ArrayList<>();
            mReadOnlyList = Collections.unmodifiableList(mList);
        }
        mList.add(data);
        mUpdateCallback.onInserted(mList.size() - 1, 1);
    }

    /**
     * The insert starts at the size before the addition: 5 existing plus 2 new reports
     * onInserted(5, 2).
     */
    public void addData(@NonNull Collection<? extends T> newData) {
        mMaxScheduledGeneration++;
        if (mList == null) {
            mList = new ArrayList<>();
            mReadOnlyList = Collections.unmodifiableList(mList);
        }
        int former = mList.size();
        mList.addAll(newData);
        mUpdateCallback.onInserted(former, newData.size());
    }

    /**
     * Inserts the whole collection at index and shifts later rows down by its size; the index
     * follows ArrayList.addAll bounds.
     */
    void addData(int index, @NonNull Collection<? extends T> newData) {
        mMaxScheduledGeneration++;
        if (mList == null) {
            mList = new ArrayList<>();
            mReadOnlyList = Collections.unmodifiableList(mList);
        }
        mList.addAll(index, newData);
        mUpdateCallback.onInserted(index, newData.size());
    }

    void addData(int index, T data) {
        mMaxScheduledGeneration++;
        if (mList == null) {
            mList = new ArrayList<>();
            mReadOnlyList = Collections.unmodifiableList(mList);
        }
        mList.add(index, data);
        mUpdateCallback.onInserted(index, 1);
    }

    /**
     * Copying gives submitList a new instance, so the identity check cannot skip it, and a normal
     * diff runs against the current list.
     */
    void replaceData(@NonNull Collection<? extends T> data) {
        this.submitList(new ArrayList<>(data));
    }

    void remove(int position) {
        mMaxScheduledGeneration++;
        if (mList == null) {
            mList = new ArrayList<>();
            mReadOnlyList = Collections.unmodifiableList(mList);
        }
        mList.remove(position);
        mUpdateCallback.onRemoved(position, 1);
    }

    /**
     * A null payload makes the adapter rebind the row in full, without a partial update.
     */
    void setData(int index, T data) {
        mMaxScheduledGeneration++;
        if (mList == null) {
            mList = new ArrayList<>();
            mReadOnlyList = Collections.unmodifiableList(mList);
        }
        mList.set(index, data);
        mUpdateCallback.onChanged(index, 1, null);
    }

    void setNewData(@Nullable List<T> data) {
        mMaxScheduledGeneration++;
        // The adapter has already cleared its own rows, so the old list is dropped here without a
        // remove notice, and a non-null list then takes the first-insert path with no diff.
        mList = null;
        mReadOnlyList = Collections.emptyList();
        // With mList already null, submitList(null) returns at the identity check, so clearing
        // this way sends no notification at all.
        if (data == null) {
            this.submitList(null);
        } else {
            this.submitList(new ArrayList<>(data));
        }
    }
}
