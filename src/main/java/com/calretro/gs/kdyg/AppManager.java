/*
 * Keeps every open activity in one static list so that exitApp can finish them all at once.
 * addActivity and removeActivity are static and need no instance, while exitApp is reached through
 * getInstance().
 */
package com.calretro.gs.kdyg;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities: BaseActivity adds each one in onCreate and removes it in onDestroy.
 */
public final class AppManager {
    /**
     * Static, so the list lives as long as the process and holds each added activity until it is
     * removed or cleared.
     */
    private static final List<Activity> activities = new ArrayList<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Leaves the app by finishing every tracked activity. The process itself is left to Android.
     */
    public void exitApp(Context context) {
        // A copy, since finishing may reach onDestroy and removeActivity while iterating.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Emptied after the loop, so later adds start from an empty list.
        activities.clear();
    }
}
