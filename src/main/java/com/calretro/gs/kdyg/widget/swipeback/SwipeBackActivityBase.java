/*
 * Declares what a swipe-back activity exposes: its layout, a switch for the gesture, and a way to
 * close itself with the same slide.
 */
package com.calretro.gs.kdyg.widget.swipeback;

/**
 * An activity that closes when its page is dragged off to the right from the left edge.
 */
public interface SwipeBackActivityBase {

    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    /**
     * Slides the page off to the right and finishes the activity.
     */
    void scrollToFinishActivity();
}
