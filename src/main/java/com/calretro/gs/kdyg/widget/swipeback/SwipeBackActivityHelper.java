/*
 * Holds the swipe layout for one activity across two lifecycle steps: the layout is created early
 * and attached only once the activity's views exist.
 */
package com.calretro.gs.kdyg.widget.swipeback;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

/**
 * Moves an activity's page into a {@link SwipeBackLayout}. Call onActivityCreate from onCreate and
 * onPostCreate from onPostCreate.
 */
public class SwipeBackActivityHelper {

    private final Activity activity;
    private SwipeBackLayout swipeBackLayout;

    public SwipeBackActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public void onActivityCreate() {
        // The window shows through where the page has slid away; the page keeps the window
        // background (see SwipeBackLayout.attachToActivity).
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The layout is null until this runs, so onPostCreate and getSwipeBackLayout depend on it
        // having been called first.
        swipeBackLayout = new SwipeBackLayout(activity);
    }

    public void onPostCreate() {
        // This must come after setContentView, because attaching moves the decor view's first
        // child into the layout.
        swipeBackLayout.attachToActivity(activity);
    }

    public View findViewById(int id) {
        // Returns null before onActivityCreate. After that it searches the layout, which finds the
        // page's views only once onPostCreate has moved them in.
        return swipeBackLayout == null ? null : swipeBackLayout.findViewById(id);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}
