/*
 * Extends the Fresco drawee image view to paint a small filled tag with text over the image. Each
 * setter stores the label state and invalidates the view, so onDraw repaints it with the current
 * label.
 */
package com.calretro.gs.kdyg.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Image with an optional text label (e.g. "NEW") on a red tag in its top-left corner.
 */
public class LabelImageView extends SimpleDraweeView {

    private final Paint tagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String labelText;
    private boolean labelVisible;

    public LabelImageView(Context context) {
        super(context);
        init();
    }

    public LabelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        tagPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        // The text size is 10 scaled pixels, so it follows the user's font-scale setting as well
        // as the screen density.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLabelText(String text) {
        labelText = text;
        invalidate();
    }

    public void setLabelVisible(boolean visible) {
        labelVisible = visible;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first so that the tag lands on top of it.
        super.onDraw(canvas);
        if (labelVisible && labelText != null) {
            // The padding is a third of the text size, so a 30px text size gives the tag 10px of
            // padding on every side.
            float padding = textPaint.getTextSize() / 3;
            float textWidth = textPaint.measureText(labelText);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            canvas.drawRect(0, 0, textWidth + 2 * padding, metrics.descent - metrics.ascent + 2 * padding, tagPaint);
            // Ascent is negative, so padding minus ascent puts the baseline low enough for the
            // tops of the glyphs to start at the top padding.
            canvas.drawText(labelText, padding, padding - metrics.ascent, textPaint);
        }
    }
}
