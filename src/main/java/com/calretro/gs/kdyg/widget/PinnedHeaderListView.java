/*
 * Draws one extra header view over the list after its normal children. It uses the adapter's
 * position lookup to choose which group's header to draw and how far to shift it.
 */
package com.calretro.gs.kdyg.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * ListView that draws the header of the top visible group of a {@link PinnedSectionAdapter} over
 * the top of the list; the next group's header pushes it up as it arrives.
 */
public class PinnedHeaderListView extends ListView {

    /**
     * The pinned header is passed back as the convertView on every frame, so getGroupView can
     * rebind it instead of creating a new view.
     */
    private View pinnedHeader;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!(getAdapter() instanceof PinnedSectionAdapter) || getChildCount() == 0) {
            return;
        }
        PinnedSectionAdapter adapter = (PinnedSectionAdapter) getAdapter();
        int first = getFirstVisiblePosition();
        if (first >= adapter.getCount()) {
            return;
        }
        // The header is measured and laid out by hand because it is never added to the list as a
        // child.
        pinnedHeader = adapter.getGroupView(adapter.locate(first)[0], pinnedHeader);
        pinnedHeader.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = pinnedHeader.getMeasuredHeight();
        pinnedHeader.layout(0, 0, getWidth(), height);
        int top = 0;
        // Only when the second visible row is a group header can it push the pinned header upward.
        if (getChildCount() > 1 && first + 1 < adapter.getCount() && adapter.locate(first + 1)[1] < 0) {
            // For example, a pinned height of 40 and a next-header top of 25 give top -15, so the
            // pinned header slides up by 15. The min with 0 keeps it from moving down.
            top = Math.min(0, getChildAt(1).getTop() - height);
        }
        canvas.save();
        canvas.translate(0, top);
        pinnedHeader.draw(canvas);
        canvas.restore();
    }
}
