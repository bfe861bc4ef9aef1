/*
 * Sends debug and info messages to the Android log under one tag; String.valueOf turns a null
 * message into the text "null" instead of throwing.
 */
package com.calretro.gs.kdyg;

import android.util.Log;

/**
 * The app's log output, through android.util.Log under one tag.
 */
public final class Logger {
    private static final String TAG = "kdyg";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logInfo(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}
