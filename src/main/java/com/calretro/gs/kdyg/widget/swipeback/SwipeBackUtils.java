/*
 * Marks an activity translucent through the platform call, guarded so that releases before API 30
 * skip it and the activity keeps its opaque window.
 */
package com.calretro.gs.kdyg.widget.swipeback;

import android.app.Activity;
import android.os.Build;

public class SwipeBackUtils {

    /**
     * Lets the activity below show through while the page slides away. Public from API 30; the
     * theme must declare the window translucent for it to take effect.
     */
    public static void convertActivityToTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.setTranslucent(true);
        }
    }
}
