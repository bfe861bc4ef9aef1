/*
 * Wraps the activity's page in a FrameLayout and hands its touch handling to a ViewDragHelper. The
 * inner callback decides which drags are captured, keeps movement within the width, settles the
 * page on release and finishes the activity once the page reaches the right edge. computeScroll
 * drives the settle animation frame by frame.
 */
package com.calretro.gs.kdyg.widget.swipeback;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds an activity's page. A drag that starts at the left edge moves the page right; released
 * while moving right, or past a third of the width, it slides off and the activity finishes.
 */
public class SwipeBackLayout extends FrameLayout {

    private final ViewDragHelper dragHelper;
    private Activity activity;
    private View contentView;
    private boolean enableGesture = true;

    public SwipeBackLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        // Only drags that begin at the left edge are tracked for capture.
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    public void scrollToFinishActivity() {
        // computeScroll advances the slide, and reaching the full width triggers
        // onViewPositionChanged, which finishes the activity.
        dragHelper.smoothSlideViewTo(contentView, getWidth(), 0);
        invalidate();
    }

    /**
     * Takes the decor view's page into this layout and puts this layout in its place.
     */
    void attachToActivity(Activity activity) {
        this.activity = activity;
        // Reads the theme's window background so the page can carry it itself.
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = a.getResourceId(0, 0);
        a.recycle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        contentView = decor.getChildAt(0);
        contentView.setBackgroundResource(background);
        // The page is detached from the decor before being added here, because a view can have
        // only one parent.
        decor.removeView(contentView);
        addView(contentView);
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return enableGesture && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableGesture) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Every event is claimed while the gesture is enabled, so the helper sees the whole drag.
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling returns true while a slide is still moving, so another frame is
        // requested until it stops.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private final class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == contentView && dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            SwipeBackUtils.convertActivityToTranslucent(activity);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // left stays between 0 and the width, so the page can neither pass the left edge nor
            // go beyond the right one.
            return Math.min(Math.max(left, 0), getWidth());
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Any rightward fling closes the page; otherwise the position decides. For example,
            // with width 900, a release at left 301 with no velocity closes it, and one at 300
            // returns it.
            boolean close = xvel > 0 || releasedChild.getLeft() > getWidth() / 3;
            dragHelper.settleCapturedViewAt(close ? getWidth() : 0, 0);
            invalidate();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // isFinishing guards against finishing twice, since position updates can keep arriving
            // while the slide completes.
            if (left >= getWidth() && !activity.isFinishing()) {
                activity.finish();
                // A zero transition avoids a second animation after the page has already slid off.
                activity.overridePendingTransition(0, 0);
            }
        }
    }
}
