/*
 * Custom ViewGroup that takes vertical drags in dispatchTouchEvent before its children see them.
 * It translates every child by half the finger's travel and, on release, either snaps back or
 * enters a refreshing state. The offset field and the refreshing flag are the shared state. moveTo
 * is the single place that applies an offset and notifies the handlers, and startRefresh is the
 * single place that calls the listener.
 */
package com.calretro.gs.kdyg.widget.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh container for one content child. The header sits above the content and the
 * footer below it; a drag moves all three. Dragging down while the listener's checkCanRefresh
 * allows it and releasing past the header's height refreshes; dragging up while a
 * {@link RefreshListener}'s checkCanLoadMore allows it and releasing past the footer's height
 * loads more. Either stays open until refreshComplete.
 */
public class PtrFrameLayout extends ViewGroup {

    /**
     * A view that follows the pull, such as the header or the footer.
     */
    public interface PtrUIHandler {
        /**
         * offset is the content's shift in pixels (positive pulled down); armed means a release
         * now starts the refresh or load.
         */
        void onUIPositionChange(int offset, boolean armed);

        void onUIRefreshBegin();
    }

    /**
     * Handlers are notified in registration order. Setting a header or footer does not register it
     * here, so it must be added as a handler separately to follow the pull.
     */
    private final List<PtrUIHandler> handlers = new ArrayList<>();
    /**
     * The minimum finger travel before a move counts as a pull, so taps and small jitters still
     * reach the content.
     */
    private final int touchSlop;
    private View headerView, footerView;
    private OnRefreshListener listener;
    private float downY;
    /**
     * dragging holds from the move that starts a pull until release, pullingDown fixes the
     * direction for that gesture, and refreshing blocks new gestures until refreshComplete.
     */
    private boolean dragging, pullingDown, refreshing;
    private int offset;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(View header) {
        // Removing the previous header first means a second call replaces it instead of adding
        // another.
        removeView(headerView);
        headerView = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFooterView(View footer) {
        removeView(footerView);
        footerView = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        handlers.add(handler);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshListener(RefreshListener listener) {
        setOnRefreshListener(listener);
    }

    /**
     * Opens the header and calls onRefresh, as a released pull would.
     */
    public void autoRefresh() {
        // A call while a refresh or load is already open is ignored, so onRefresh is not called
        // twice.
        if (!refreshing) {
            startRefresh(false);
        }
    }

    /**
     * Ends a refresh or load more and moves the content back.
     */
    public void refreshComplete() {
        refreshing = false;
        moveTo(0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (listener == null || content == null || refreshing) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                // Claimed even when no child takes it, so the moves of a pull still arrive here.
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                // dy is measured from the down position, so it is the total travel of the gesture
                // rather than the step since the last move.
                float dy = ev.getY() - downY;
                // A downward pull needs only an OnRefreshListener; an upward pull also needs the
                // listener to be a RefreshListener.
                if (!dragging && (dy > touchSlop && listener.checkCanRefresh(content)
                        || dy < -touchSlop && listener instanceof RefreshListener
                        && ((RefreshListener) listener).checkCanLoadMore(content))) {
                    dragging = true;
                    pullingDown = dy > 0;
                    // The content stops handling this gesture once the pull takes it over.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    // Half the finger's distance, kept on the side the pull started.
                    int half = (int) (dy / 2);
                    // For example, a 100px drag down moves the children 50px. Dragging back above
                    // the starting point pins the offset at 0 rather than turning it into an
                    // upward pull.
                    moveTo(pullingDown ? Math.max(half, 0) : Math.min(half, 0));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // The thresholds are the measured header and footer heights, so a 120px header
                    // needs a 240px drag before release refreshes.
                    if (pullingDown && offset >= getHeight(headerView)) {
                        startRefresh(false);
                    } else if (!pullingDown && -offset >= getHeight(footerView)) {
                        startRefresh(true);
                    } else {
                        moveTo(0);
                    }
                    return true;
                }
                break;
        }
        // Moves made before a pull starts fall through to here, so the content keeps scrolling
        // normally.
        return super.dispatchTouchEvent(ev);
    }

    private void startRefresh(boolean loadMore) {
        // The flag is set before the listener runs, so a listener that calls refreshComplete at
        // once still leaves the layout closed.
        refreshing = true;
        // This holds the content exactly one header or footer height away, which equals the
        // threshold, so handlers see armed as true.
        moveTo(loadMore ? -getHeight(footerView) : getHeight(headerView));
        for (PtrUIHandler handler : handlers) {
            handler.onUIRefreshBegin();
        }
        // loadMore is true only after a pull up, which already required a RefreshListener, so the
        // cast holds.
        if (loadMore) {
            ((RefreshListener) listener).onLoadMore();
        } else {
            listener.onRefresh();
        }
    }

    private void moveTo(int offset) {
        this.offset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            // Translation moves only the drawing, without a new layout pass, so the header and
            // footer, laid out just outside the bounds, slide in together with the content.
            getChildAt(i).setTranslationY(offset);
        }
        boolean armed = offset > 0 ? offset >= getHeight(headerView) : -offset >= getHeight(footerView);
        for (PtrUIHandler handler : handlers) {
            handler.onUIPositionChange(offset, offset != 0 && armed);
        }
    }

    /**
     * Release distance for a header or footer: its height, or 60dp while it has none.
     */
    private int getHeight(View view) {
        int height = view == null ? 0 : view.getMeasuredHeight();
        // Falls back to 60dp before measurement or when no view is set; at density 2 that is
        // 120px.
        return height > 0 ? height : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private View getContent() {
        // The first child that is neither the header nor the footer is taken as the content; any
        // further children are ignored for pull checks.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every child is measured against this layout's exact size, so the content can fill it
        // while the header and footer wrap their own height.
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int height = child.getMeasuredHeight();
            // The header sits just above the top edge, the footer just below the bottom edge, and
            // the content at the top padding. Translation alone then decides how much of each
            // shows.
            int top = child == headerView ? -height : child == footerView ? b - t : getPaddingTop();
            child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(), top + height);
        }
    }
}
