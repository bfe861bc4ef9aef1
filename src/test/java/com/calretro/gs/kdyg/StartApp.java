/*
 * Drives the app from its launcher activity to the main screen inside Robolectric and saves a
 * picture of that screen. It resolves the launcher from the manifest and starts each activity the
 * front one asks for, until MainActivity is in front or 15 seconds pass. It then lets the main
 * screen load, draws its decor view into a bitmap and writes it as a PNG.
 */
package com.calretro.gs.kdyg;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host (README "Start"; left out of the default test run): the stand-in API
 * server on loopback, the manifest's launcher activity through MyApplication, each activity the app
 * starts in turn until the main screen is up; then a PNG of its window in target/ and the activity in
 * front.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("API server: " + TestApi.server().baseUrl());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving the launcher intent finds the entry activity declared in the manifest; a
        // manifest without one leaves info null.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        Activity front = launch(info.activityInfo.name, launcher);
        long end = System.currentTimeMillis() + 15000;
        // If the deadline passes first, the loop ends and whatever activity is in front is drawn.
        while (!front.getClass().getSimpleName().equals("MainActivity") && System.currentTimeMillis() < end) {
            // Idling advances the main looper's clock by 50 ms and runs what falls due, such as
            // posted delays before the next start.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(front).getNextStartedActivity();
            if (next != null)
                front = launch(next.getComponent().getClassName(), next);
        }
        // The main screen's pages load from the server: let them.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The real sleep gives background network threads time to answer, which idling the
            // looper alone does not.
            Thread.sleep(50);
        }

        View window = front.getWindow().getDecorView();
        // The bitmap matches the laid-out window; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window: " + png.getAbsolutePath());
        System.out.println("In front: " + front.getClass().getName());
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(String name, Intent intent) throws ClassNotFoundException {
        System.out.println("Starting " + name);
        // setup() takes each activity to resumed and visible, so any activity it starts is queued
        // for the loop to pick up.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(name), intent).setup().get();
    }
}
