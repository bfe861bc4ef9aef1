/*
 * Adds canLoadMore, which is true once the view can no longer scroll down, to the inherited static
 * checks.
 */
package com.calretro.gs.kdyg.widget.ptr;

import android.view.View;

/**
 * The checks of {@link ContentScrollChecker} under the names the article lists use.
 */
public class RefreshScrollUtils extends ContentScrollChecker {

    public static boolean canLoadMore(View view) {
        return canPullUp(view);
    }
}
