package com.calretro.gs.kdyg;

import android.os.Looper;
import android.view.View;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.Shadows;

import java.time.Duration;
import java.util.concurrent.Callable;

import apiserver.ApiServer;

/** Test support: one stand-in API server per test JVM, with the app's base-URL setting pointed at it. */
public final class TestApi {

    private static ApiServer server;

    private TestApi() {
    }

    /** Starts the server once and points `api.base.url` at it; call from a @BeforeClass or before the app starts. */
    public static synchronized ApiServer server() throws java.io.IOException {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("api.base.url", server.baseUrl());
        }
        return server;
    }

    /**
     * Clicks like a user: ButterKnife's click listeners ignore further clicks until the main looper has
     * run once, and that switch is static, so every click is followed by the looper running.
     */
    public static void click(View view) {
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (where the app's results land) until the condition holds, for at most ten seconds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            Thread.sleep(20);
        }
    }

    /**
     * Like await, but the main looper's clock moves on too (ms at once, then with each round), so posted delays
     * (such as the screens' 150 ms auto-refresh) and layout frames run.
     */
    public static void await(long ms, Callable<Boolean> condition) throws Exception {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        await(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.call();
        });
    }

    /** A finger dragging dy pixels down the view (up when negative), as a pull to refresh or a pull up to load more. */
    public static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 400 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 400 + dy, 0));
    }
}
