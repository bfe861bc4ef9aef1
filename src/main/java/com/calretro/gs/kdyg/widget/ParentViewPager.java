/*
 * Adds a one-way switch to the support ViewPager. Once the switch is off, the pager ignores all
 * touch input, while page changes made from code still work.
 */
package com.calretro.gs.kdyg.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for a screen's top-level pages. Once its swiping is off, only setCurrentItem (the
 * screen's tabs) changes the page, and drags go to the pages' own content.
 */
public class ParentViewPager extends ViewPager {

    /**
     * This starts true and nothing here sets it back, so turning swiping off lasts for the
     * lifetime of the view.
     */
    private boolean scrollable = true;

    public ParentViewPager(Context context) {
        super(context);
    }

    public ParentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void disableScroll() {
        scrollable = false;
    }

    /**
     * Prepares the pager for tab buttons, which restyle only on their own clicks, so swiping is
     * turned off.
     */
    public void setup() {
        disableScroll();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrolling is off, the pager returns false without calling super, so its own drag
        // tracking never starts and the touch stays with the children.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
