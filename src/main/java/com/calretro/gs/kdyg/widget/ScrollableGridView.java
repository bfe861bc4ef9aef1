/*
 * GridView that measures every row so that it can sit inside a ScrollView at full content height
 * instead of scrolling on its own.
 */
package com.calretro.gs.kdyg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ScrollableGridView extends GridView {

    private ScrollableGridView(Context context) {
        super(context);
    }

    public ScrollableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Integer.MAX_VALUE >> 2 keeps the size within the bits that MeasureSpec leaves below its two
     * mode bits. AT_MOST then lets the grid report its summed row height.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 重写该方法，达到使GridView适应ScrollView的效果
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
