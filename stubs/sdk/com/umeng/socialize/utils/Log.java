// Stand-in for the Umeng social share SDK's logger (no registry serves that SDK).
package com.umeng.socialize.utils;

public class Log {

    private static final String TAG = "UMSocialize";

    public static void logError(String message, Throwable throwable) {
        android.util.Log.e(TAG, message, throwable);
    }

    public static void logFailure(String message, Throwable throwable) {
        android.util.Log.w(TAG, message, throwable);
    }
}
