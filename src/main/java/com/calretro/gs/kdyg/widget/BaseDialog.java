/*
 * A Dialog in the BaseDialog style that can dismiss itself when a touch ends outside its decor
 * view, if dismissOnTouchOutside is true.
 */
package com.calretro.gs.kdyg.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;

import com.calretro.gs.kdyg.R;

public class BaseDialog extends Dialog {
    /**
     * False by default, so outside touches are ignored unless a subclass sets it.
     */
    protected boolean dismissOnTouchOutside = false;

    public BaseDialog(Context context) {
        super(context, R.style.BaseDialog);
    }

    public final void disableDismissOnTouchOutside() {
        this.dismissOnTouchOutside = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP && dismissOnTouchOutside) {
            float x = event.getX();
            float y = event.getY();
            int left = getWindow().getDecorView().getLeft();
            int right = getWindow().getDecorView().getRight();
            int top = getWindow().getDecorView().getTop();
            int bottom = getWindow().getDecorView().getBottom();
            // Points on an edge count as outside because the comparisons are strict; the event is
            // still dispatched after dismiss.
            if (!(x < right && x > left && y > top && y < bottom)) {
                dismiss();
            }
            return super.dispatchTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }
}
