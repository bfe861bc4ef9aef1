/*
 * Builds a dialog's content in code: a centered row holding a progress bar and a text view. The
 * text starts with a default message that either setter can replace later.
 */
package com.calretro.gs.kdyg.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with a message on a dark rounded panel.
 */
public class LoadingDialog extends BaseDialog {

    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        // Sizes below are given in dp and multiplied by the screen density to get pixels.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout panel = new LinearLayout(context);
        panel.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * density);
        panel.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // This is black at about 80 percent opacity (0xcc out of 0xff), so the screen behind shows
        // through faintly.
        background.setColor(0xcc000000);
        background.setCornerRadius(8 * density);
        panel.setBackground(background);
        panel.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal));
        messageView = new TextView(context);
        messageView.setPadding(padding, 0, 0, 0);
        messageView.setTextColor(Color.WHITE);
        messageView.setText("加载中...");
        panel.addView(messageView);
        setContentView(panel);
    }

    /**
     * Both overloads update the same text view in place, so the message can change while the
     * dialog is showing.
     */
    public void setMessage(int resId) {
        messageView.setText(resId);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}
