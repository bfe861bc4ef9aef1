/*
 * Shared helpers for Robolectric tests that run the app against a local ApiServer. server() and
 * serverDown() point the JVM-wide `api.base.url` property at a running or a stopped server, so any
 * test that repoints it must restore server().baseUrl() afterwards. click, drag, await and first
 * drive views and Rx calls while stepping the paused main looper, so that posted work and results
 * delivered there actually run. await is the one polling loop; the other helpers and the tests
 * wait through it.
 */
package com.calretro.gs.kdyg;

import android.os.Looper;
import android.view.View;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import apiserver.ApiServer;
import butterknife.internal.DebouncingOnClickListener;
import rx.Observable;

/** Test support: one stand-in API server per test JVM, with the app's base-URL setting pointed at it. */
public final class TestApi {

    /**
     * Created lazily by the synchronized server() and kept for the whole JVM, so every test class
     * shares one server, its port and the records it holds.
     */
    private static ApiServer server;

    private TestApi() {
    }

    /** Starts the server once and points `api.base.url` at it; call from a @BeforeClass or before the app starts. */
    public static synchronized ApiServer server() throws java.io.IOException {
        if (server == null) {
            // Port 0 lets the server pick a free port; baseUrl() then reports the one it got.
            server = ApiServer.start(0);
            System.setProperty("api.base.url", server.baseUrl());
        }
        return server;
    }

    /** A stand-in server that is down: its base URL is set for the app, and its port is returned. */
    public static int serverDown() throws java.io.IOException {
        // Started only to claim a free port and then stopped, so requests to that URL fail; tests
        // pass the returned port to ApiServer.start(port) to bring a server back at the URL the
        // app already holds.
        ApiServer down = ApiServer.start(0);
        System.setProperty("api.base.url", down.baseUrl());
        down.stop();
        return down.port();
    }

    /**
     * Clicks like a user: ButterKnife's click listeners ignore further clicks until the main looper has
     * run once, and that switch is static, so every click is followed by the looper running.
     */
    public static void click(View view) {
        // The switch is also set back first: a click whose re-enabling post was dropped (its view left the
        // window, as a dismissed dialog's does) would otherwise block every later click in the JVM.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // performClick runs the listener at once; the idle afterwards runs the post that
        // re-enables clicks, so the next click is not swallowed.
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (where the app's results land) until the condition holds, for at most ten seconds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // The deadline is checked only after an idle and a check, so a condition that is already
        // true returns at once.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            // The pause gives io threads time to post their results to the main looper before the
            // next idle runs them.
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
            // Each round moves the looper clock another 20 ms before checking, so a 150 ms delay
            // posted during the wait is reached after about eight rounds.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.call();
        });
    }

    /** A finger dragging dy pixels down the view (up when negative), as a pull to refresh or a pull up to load more. */
    public static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        // All three events share one timestamp and x 10; the move starts at y 400, so dy -600 ends
        // at y -200, above the view's top.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 400 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 400 + dy, 0));
    }

    /** The first value a repository call emits (its result lands on the main looper or an io thread); its error is thrown. */
    public static <T> T first(Observable<T> call) throws Exception {
        AtomicReference<T> value = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        // first() passes on only the first emission; a null value cannot end the wait, so only a
        // non-null value or an error does, or the ten-second timeout fails it.
        call.first().subscribe(value::set, error::set);
        await(() -> value.get() != null || error.get() != null);
        if (error.get() != null)
            throw new AssertionError(error.get());
        return value.get();
    }
}
