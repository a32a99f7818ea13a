/*
 * Maps a flat RecyclerView position onto a group and a row kind (header, child or footer) through
 * a cached list of per-group row counts built from the subclass's getGroupCount, getChildrenCount,
 * hasHeader and hasFooter. getItemCount, getItemViewType, the bind and changeGroup first call
 * checkStructure, which rebuilds that list when a notify call marked the data changed or the group
 * count differs. Positions are then resolved by walking the list: groupOf finds the group,
 * groupStart its first row, and judgeType and childOf the row kind and child index.
 * getItemViewType records the position it was asked for, and onCreateViewHolder reuses it to pick
 * the subclass factory, so the two must run in that order for the same row.
 */
package com.tencent.southpole.widgets.groupedrecyclerview;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * RecyclerView adapter for a list of groups, each an optional header, its children and an
 * optional footer. Subclasses describe the groups and create and bind the view holders.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The three row kinds; getItemViewType returns TYPE_HEADER unchanged for every header, while
     * footer and child types go through overridable hooks that default to the other two constants.
     */
    public static final int TYPE_HEADER = 0x7f0a0001;
    public static final int TYPE_FOOTER = 0x7f0a0002;
    public static final int TYPE_CHILD = 0x7f0a0003;

    protected Context mContext;

    /**
     * Set by a subclass when its groups changed; the group structure is then recounted on the
     * next use.
     */
    protected boolean isDataChanged;

    /** Item count of each group (header + children + footer). */
    private final List<Integer> groupSizes = new ArrayList<>();

    /** Position whose view type was asked last, so onCreateViewHolder knows the kind of row. */
    private int mTempPosition;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
        // Any notify call on this adapter lands here and only sets the flag; the recount waits for
        // the next checkStructure, so several notifications in a row cost one rebuild.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                isDataChanged = true;
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                isDataChanged = true;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                isDataChanged = true;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                isDataChanged = true;
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                isDataChanged = true;
            }
        });
    }

    /**
     * Rebuilds groupSizes from the subclass callbacks: a group with 2 children, a header and no
     * footer counts 3, while an empty group with neither header nor footer counts 0 and takes no
     * rows.
     */
    private void structureChanged() {
        groupSizes.clear();
        int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            int size = getChildrenCount(i);
            if (hasHeader(i)) {
                size++;
            }
            if (hasFooter(i)) {
                size++;
            }
            groupSizes.add(size);
        }
        isDataChanged = false;
    }

    private void checkStructure() {
        // The size check catches groups added or removed without a notify call; changes that keep
        // the group count but alter children, headers or footers are picked up only through the
        // flag.
        if (isDataChanged || groupSizes.size() != getGroupCount()) {
            structureChanged();
        }
    }

    @Override
    public int getItemCount() {
        checkStructure();
        // Total rows is the sum of the group sizes, so sizes [3, 2, 4] give 9.
        int count = 0;
        for (int size : groupSizes) {
            count += size;
        }
        return count;
    }

    /** Group of a list position, or -1. */
    private int groupOf(int position) {
        // Walks the running end of each group: with sizes [3, 2, 4], positions 0 to 2 give 0, 3
        // and 4 give 1, 5 to 8 give 2, and 9 or more give -1. Each lookup is linear in the number
        // of groups.
        int start = 0;
        for (int i = 0; i < groupSizes.size(); i++) {
            start += groupSizes.get(i);
            if (position < start) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Sum of the sizes before the group, so with [3, 2, 4] group 2 starts at 5; a groupPosition
     * past the end of the list throws IndexOutOfBoundsException.
     */
    private int groupStart(int groupPosition) {
        int start = 0;
        for (int i = 0; i < groupPosition; i++) {
            start += groupSizes.get(i);
        }
        return start;
    }

    /** TYPE_HEADER, TYPE_FOOTER or TYPE_CHILD for a list position. */
    private int judgeType(int position) {
        int group = groupOf(position);
        if (group < 0) {
            return TYPE_CHILD;
        }
        // The offset inside the group picks the kind: in group 2 of [3, 2, 4] with header and
        // footer, position 5 is the header, 8 the footer, and 6 and 7 are children.
        int offset = position - groupStart(group);
        if (hasHeader(group) && offset == 0) {
            return TYPE_HEADER;
        }
        // The footer is the group's last row; in a group with a header and a footer but no
        // children, offset 0 is taken by the header test first and offset 1 is the footer.
        if (hasFooter(group) && offset == groupSizes.get(group) - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_CHILD;
    }

    private int childOf(int position, int group) {
        int offset = position - groupStart(group);
        // Takes the header row off the offset: position 7 in the group above is child 1.
        return hasHeader(group) ? offset - 1 : offset;
    }

    @Override
    public int getItemViewType(int position) {
        checkStructure();
        // Remembered for onCreateViewHolder: custom footer and child types can be any int, so the
        // view type alone does not tell which kind of row to create.
        mTempPosition = position;
        int group = groupOf(position);
        switch (judgeType(position)) {
            case TYPE_HEADER:
                return TYPE_HEADER;
            case TYPE_FOOTER:
                return getFooterViewType(group);
            default:
                return getChildViewType(group, childOf(position, group));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row kind comes from the position saved by the latest getItemViewType call; viewType
        // is only passed on to the chosen factory.
        switch (judgeType(mTempPosition)) {
            case TYPE_HEADER:
                return onCreateHeaderViewHolder(parent, viewType);
            case TYPE_FOOTER:
                return onCreateFooterViewHolder(parent, viewType);
            default:
                return onCreateChildViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Passes an empty payload list so full and partial binds share one path.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        checkStructure();
        int group = groupOf(position);
        // A position past the last group binds nothing.
        if (group < 0) {
            return;
        }
        switch (judgeType(position)) {
            case TYPE_HEADER:
                onBindHeaderViewHolder(holder, group);
                break;
            case TYPE_FOOTER:
                onBindFooterViewHolder(holder, group);
                break;
            default:
                // Only child binds receive the payloads; header and footer binds always rebind
                // fully.
                onBindChildViewHolder(holder, group, childOf(position, group), payloads);
                break;
        }
    }

    /** Rebinds every row of the group, handing the payload on to the bind calls. */
    public void changeGroup(int groupPosition, Object payload) {
        checkStructure();
        // A group index at or past the group count is ignored.
        if (groupPosition < groupSizes.size()) {
            // Notifies every row of the group, header and footer included; the observer then marks
            // the data changed, so the next call recounts the structure.
            notifyItemRangeChanged(groupStart(groupPosition), groupSizes.get(groupPosition), payload);
        }
    }

    /**
     * Override to give footers their own types; RecyclerView pools holders by view type, so the
     * value should differ from the child types in use.
     */
    public int getFooterViewType(int groupPosition) {
        return TYPE_FOOTER;
    }

    /**
     * Override for several child layouts; childPosition already excludes the header row.
     */
    public int getChildViewType(int groupPosition, int childPosition) {
        return TYPE_CHILD;
    }

    /**
     * The group callbacks must agree with each other between notify calls, since their results are
     * cached in groupSizes.
     */
    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType);

    public abstract RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int groupPosition);

    /**
     * payloads is empty for a full bind and can hold the objects passed to changeGroup for a
     * partial one.
     */
    public abstract void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition,
                                               List<Object> payloads);
}
