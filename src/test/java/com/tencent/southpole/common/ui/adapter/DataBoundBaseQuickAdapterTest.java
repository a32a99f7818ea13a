/*
 * Checks how DataBoundBaseQuickAdapter handles its data: setNewData replaces the rows or clears
 * them on null, and replaceData diffs the new list against the old one. The test Adapter runs the
 * diff and delivers its result on the calling thread, so each assertion sees the result at once
 * without idling a looper.
 */
package com.tencent.southpole.common.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;

import com.tencent.southpole.common.ui.base.AppExecutors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rows a data-bound list adapter holds after new data, a diffed replacement or a clear. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBoundBaseQuickAdapterTest {

    @Test
    public void aReplacementThatMovesOneItemKeepsTheOthersInOrder() {
        Adapter adapter = new Adapter();
        adapter.setNewData(new ArrayList<>(Arrays.asList("a", "b", "c", "d")));

        // Moving d to the front is one move in the diff; the other rows keep their order a, b, c
        // behind it.
        adapter.replaceData(Arrays.asList("d", "a", "b", "c"));

        assertEquals(Arrays.asList("d", "a", "b", "c"), adapter.getData());
        assertEquals(4, adapter.getItemCount());
    }

    @Test
    public void clearingTheRowsShowsNoneAndNewDataShowsOnlyItsOwn() {
        Adapter adapter = new Adapter();
        adapter.setNewData(new ArrayList<>(Arrays.asList("a", "b")));

        // A null list clears the adapter, so it has no rows.
        adapter.setNewData(null);
        assertEquals(0, adapter.getItemCount());

        // After the clear, only the new row is there; nothing is left over from a and b.
        adapter.setNewData(new ArrayList<>(Arrays.asList("c")));
        assertEquals(Arrays.asList("c"), adapter.getData());
        assertEquals(1, adapter.getItemCount());
    }

    /** Diffs and delivers on the calling thread. */
    private static class Adapter extends DataBoundBaseQuickAdapter<String, ViewDataBinding> {
        Adapter() {
            // Both callbacks compare with equals, so a string's value is both its identity and its
            // content.
            super(1, new AsyncDifferConfig.Builder<>(new DiffUtil.ItemCallback<String>() {
                @Override
                public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
                    return oldItem.equals(newItem);
                }

                @Override
                public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
                    return oldItem.equals(newItem);
                }
            }).setBackgroundThreadExecutor(Runnable::run).build(), new AppExecutors() {
                @Override
                public Executor mainThread() {
                    // Results are delivered on the calling thread too, because the main-thread
                    // executor is replaced the same way.
                    return Runnable::run;
                }
            });
        }

        @Override
        protected void bind(@NonNull ViewDataBinding binding, String item, int position) {
        }
    }
}
