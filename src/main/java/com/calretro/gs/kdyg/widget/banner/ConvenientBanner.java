/*
 * Extends ViewPager with a runnable that reposts itself on the view's message queue to advance the
 * page at a fixed interval.
 */
package com.calretro.gs.kdyg.widget.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.List;

/**
 * Pager of banner pages that can turn to the next page on a timer, wrapping to the first.
 */
public class ConvenientBanner extends ViewPager {

    private long turningTime;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (count > 0) {
                // The modulo wraps the index, so with 3 pages, page 2 moves on to page 0.
                setCurrentItem((getCurrentItem() + 1) % count);
            }
            // The runnable reposts itself even when there is no adapter or there are no pages, so
            // the timer keeps running until its callback is removed.
            postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context) {
        super(context);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPages(BannerHolderCreator creator, List<?> items) {
        setAdapter(new BannerPageAdapter(creator, items));
    }

    /**
     * Turns a page every turningTime milliseconds.
     */
    public void startTurning(long turningTime) {
        this.turningTime = turningTime;
        // Any pending run is removed first, so repeated calls never stack up timers.
        removeCallbacks(turnPage);
        postDelayed(turnPage, turningTime);
    }
}
