/*
 * Declares a plain Button subclass with the two standard constructors and no added behavior, so
 * layouts can refer to it by its own type.
 */
package com.calretro.gs.kdyg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Left segment of a two-button tab bar; the screen styles it (see RightTabButton).
 */
public class LeftTabButton extends Button {

    public LeftTabButton(Context context) {
        super(context);
    }

    public LeftTabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
