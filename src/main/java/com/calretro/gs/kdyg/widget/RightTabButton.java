/*
 * Button with two private helpers that switch its background drawable and text colour between a
 * checked look (primary-colour text) and an unchecked look (white text).
 */
package com.calretro.gs.kdyg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.calretro.gs.kdyg.R;

public class RightTabButton extends Button {

    public RightTabButton(Context context) {
        super(context);
    }

    public RightTabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    private void applyCheckedStyle(){
        setBackgroundResource(R.drawable.pm_collect_button_check_right_bg);
        // Resources.getColor(int) resolves the colour without a theme, so the checked text colour
        // comes straight from the app's colour resources.
        setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    private void applyUncheckedStyle(){
        setBackgroundResource(R.drawable.pm_collect_button_uncheck_right_bg);
        setTextColor(getResources().getColor(R.color.white));
    }
}
