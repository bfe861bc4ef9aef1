/*
 * Drives the level dex and its section screen against the test API server. The sections load from
 * the server into barrierDao, and a version number is stored in the CommonPrefs preferences. A
 * pull refresh is checked by resetting that version and waiting for it to return. Opening a
 * section feeds the started intent into BarrierIllustrationDetailActivity, whose wallpaper request
 * is read from the SimpleDraweeView's private controller builder by reflection. The failure tests
 * point the app at a dead port and restore the shared server's base URL in finally.
 */
package com.calretro.gs.kdyg.ui.illustration.barrier;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.calretro.gs.kdyg.MyApplication;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.TestApi;
import com.calretro.gs.kdyg.fragmentcomponent.ApplicationComponent;
import com.calretro.gs.kdyg.ui.illustration.detail.IllustrationDetailActivity;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

import java.lang.reflect.Method;
import java.util.Arrays;

import static com.calretro.gs.kdyg.ui.illustration.DexScreens.content;
import static com.calretro.gs.kdyg.ui.illustration.DexScreens.open;
import static com.calretro.gs.kdyg.ui.illustration.DexScreens.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The level dex lists its sections, refreshes and retries; a section shows its wallpaper and lists its levels, which open. */
@RunWith(RobolectricTestRunner.class)
public class BarrierIllustrationActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestApi.server();
    }

    /**
     * The component is looked up on each call from the current Robolectric application.
     */
    private static ApplicationComponent app() {
        return ((MyApplication) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    @Test
    public void listsSectionsRefreshesAndOpensASectionAndALevel() throws Exception {
        BarrierIllustrationActivity activity = Robolectric.setupActivity(BarrierIllustrationActivity.class);
        AdapterView<?> grid = (AdapterView<?>) content(activity).findViewById(R.id.gridView);
        // A finished load shows five sections, stores nineteen levels and saves version 2.
        TestApi.await(() -> grid.getAdapter().getCount() == 5);
        assertEquals(Arrays.asList("草原", "海岸", "火山", "雪山", "遗迹"), titles(grid));
        assertTrue(grid.isShown());
        assertEquals(19, app().barrierDao().count());
        SharedPreferences prefs = activity.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
        assertEquals(2, prefs.getInt("barrier_version", 0));

        // commit writes synchronously, so the reset is in place before the pull. The version
        // returning to 2 shows the refresh fetched again.
        prefs.edit().putInt("barrier_version", 0).commit();
        TestApi.drag(content(activity).findViewById(R.id.ptrFrameLayout), 600);
        TestApi.await(() -> prefs.getInt("barrier_version", 0) == 2);
        TestApi.await(() -> grid.getAdapter().getCount() == 5);

        // Position 4 is the last of the five sections.
        open(grid, 4);
        Intent section = shadowOf(activity).getNextStartedActivity();
        // The section screen is built from the exact intent the dex started, so its extras go
        // through the real start path.
        BarrierIllustrationDetailActivity detail = Robolectric.buildActivity(BarrierIllustrationDetailActivity.class, section).setup().get();
        AdapterView<?> levels = (AdapterView<?>) content(detail).findViewById(R.id.lvList);
        assertEquals("遗迹", detail.getTitle().toString());
        assertEquals(5, levels.getAdapter().getCount());
        assertTrue(levels.isShown());
        // getControllerBuilder is not public, so reflection is the only way to read the image
        // request the wallpaper view was given.
        Method builder = SimpleDraweeView.class.getDeclaredMethod("getControllerBuilder");
        builder.setAccessible(true);
        ImageRequest wallpaper = ((PipelineDraweeControllerBuilder) builder.invoke(content(detail).findViewById(R.id.ivWallPaper))).getImageRequest();
        assertEquals("http://img.guide-site.example/barrier/25.png", wallpaper.getSourceUri().toString());
        ((BarrierIllustrationDetailFragment) detail.getSupportFragmentManager().findFragmentById(R.id.content)).hideLoading();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        open(levels, 0);
        Intent level = shadowOf(detail).getNextStartedActivity();
        assertEquals(IllustrationDetailActivity.class.getName(), level.getComponent().getClassName());
        assertEquals("barrier", level.getStringExtra("type"));
        // The level page is named after the first level row the list binds.
        assertEquals(titles(levels).get(0), level.getStringExtra("name"));
    }

    @Test
    public void oneRetryAfterAFailedLoadShowsTheSections() throws Exception {
        // The returned port is where nothing answers while the app points at it.
        int port = TestApi.serverDown();
        try {
            BarrierIllustrationActivity activity = Robolectric.setupActivity(BarrierIllustrationActivity.class);
            // Child 3 of the content root is read as the error view.
            View error = ((ViewGroup) content(activity)).getChildAt(3);
            TestApi.await(error::isShown);

            // A server started on that same port lets the retry succeed without changing the base
            // URL.
            ApiServer up = ApiServer.start(port);
            try {
                TestApi.click(error.findViewById(R.id.btnReload));
                AdapterView<?> grid = (AdapterView<?>) content(activity).findViewById(R.id.gridView);
                TestApi.await(() -> grid.getAdapter().getCount() == 5 && grid.isShown());
                assertFalse(error.isShown());
            } finally {
                up.stop();
            }
        } finally {
            // Restores the shared server's base URL for the later tests.
            System.setProperty("api.base.url", TestApi.server().baseUrl());
        }
    }

    @Test
    public void retryWithoutNetworkSaysSo() throws Exception {
        BarrierIllustrationActivity activity = Robolectric.setupActivity(BarrierIllustrationActivity.class);
        AdapterView<?> grid = (AdapterView<?>) content(activity).findViewById(R.id.gridView);
        TestApi.await(() -> grid.getAdapter().getCount() == 5);
        // The network is removed only after a successful load, so the retry is the first thing to
        // meet it.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        // btnReload is clicked directly even though the error view is not shown.
        content(activity).findViewById(R.id.btnReload).performClick();

        // The tip toast is checked with no wait, so the network check must run on the click.
        assertEquals(activity.getString(R.string.pm_network_not_available_tip), ShadowToast.getTextOfLatestToast());
    }
}
