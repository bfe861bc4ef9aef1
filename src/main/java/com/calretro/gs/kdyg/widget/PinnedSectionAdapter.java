/*
 * Flattens groups and their children into a single position range for a ListView. Every
 * BaseAdapter method maps a flat position back to a group and child through locate, and subclasses
 * supply the grouped data and the views.
 */
package com.calretro.gs.kdyg.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * List adapter for groups of children: each group shows as a header row followed by its child
 * rows. {@link PinnedHeaderListView} keeps the current group's header pinned at the top.
 */
public abstract class PinnedSectionAdapter extends BaseAdapter {

    private static final int TYPE_HEADER = 0, TYPE_CHILD = 1;

    public abstract long getHeaderId();

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract Object getChild(int groupPosition, int childPosition);

    public abstract View getChildView(int groupPosition, int childPosition, View convertView);

    public abstract View getGroupView(int groupPosition, View convertView);

    /**
     * Group of a list position, and the child within it (-1 for the group's header row).
     */
    final int[] locate(int position) {
        for (int group = 0; group < getGroupCount(); group++) {
            // Each group takes one header row plus its child rows. For example, child counts 2 and
            // 3 put the headers at positions 0 and 3. Position 4 then leaves 1 after group 0's
            // three rows, which maps to group 1, child 0.
            int rows = 1 + getChildrenCount(group);
            if (position < rows) {
                return new int[]{group, position - 1};
            }
            position -= rows;
        }
        // This is reached when the position is at or past getCount.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getCount() {
        // The count is recomputed by walking every group on each call, so its cost grows with the
        // number of groups.
        int count = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            count += 1 + getChildrenCount(group);
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        int[] location = locate(position);
        // Header rows have no item, so getItem returns null for them.
        return location[1] < 0 ? null : getChild(location[0], location[1]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Two view types stop the ListView from passing a child row's recycled view to
        // getGroupView as convertView, and the other way round.
        return locate(position)[1] < 0 ? TYPE_HEADER : TYPE_CHILD;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int[] location = locate(position);
        return location[1] < 0 ? getGroupView(location[0], convertView)
                : getChildView(location[0], location[1], convertView);
    }
}
