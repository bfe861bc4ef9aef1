/*
 * Static helpers that turn a view's vertical scroll ability into decisions about whether a pull
 * gesture may start.
 */
package com.calretro.gs.kdyg.widget.ptr;

import android.view.View;

/**
 * Scroll checks for the content of a {@link PtrFrameLayout}.
 */
public class ContentScrollChecker {

    /**
     * True while the view can still scroll towards its top.
     */
    public static boolean canChildScrollUp(View view) {
        // A negative direction means up, so this is true while the content is scrolled away from
        // its top.
        return view.canScrollVertically(-1);
    }

    /**
     * True when the view is at its top, so a pull down may refresh.
     */
    public static boolean canPullDown(View view) {
        return !canChildScrollUp(view);
    }

    public static boolean canRefresh(View view) {
        return canPullDown(view);
    }

    /**
     * True when the view is at its bottom, so a pull up may load more.
     */
    public static boolean canPullUp(View view) {
        // A positive direction means down, so this is false while more content lies below.
        return !view.canScrollVertically(1);
    }
}
