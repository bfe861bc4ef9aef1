/*
 * ListView that measures all of its rows and reports their total height, so it can be placed
 * inside a ScrollView.
 */
package com.calretro.gs.kdyg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ScrollableListView extends ListView {

    private ScrollableListView(Context context) {
        super(context);
    }

    public ScrollableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A huge AT_MOST limit lets the list measure every item rather than one screen's worth; the
     * width spec passes through unchanged.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 重写该方法，达到使ListView适应ScrollView的效果
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
