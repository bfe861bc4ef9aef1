/*
 * Robolectric tests for the weather dex screen. Unlike the other dex tests, this one reaches its
 * views through DexScreens.content(activity) and keeps no fields. The tests cover the first load,
 * a pull-to-refresh started by a drag, opening a weather's detail, recovery after the server was
 * down during the load, and retry without a network. The recovery test first takes the server
 * down, restarts it on the same port, and then restores the shared base URL whatever the outcome.
 */
package com.calretro.gs.kdyg.ui.illustration.weather;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.TestApi;
import com.calretro.gs.kdyg.ui.illustration.detail.IllustrationDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

import static com.calretro.gs.kdyg.ui.illustration.DexScreens.content;
import static com.calretro.gs.kdyg.ui.illustration.DexScreens.open;
import static com.calretro.gs.kdyg.ui.illustration.DexScreens.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The weather dex loads and refreshes its weathers; one opens its detail; a failed load offers a retry; retry offline says so. */
@RunWith(RobolectricTestRunner.class)
public class WeatherIllustrationActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        // Starts the shared server before any test in the class.
        TestApi.server();
    }

    @Test
    public void loadsRefreshesAndOpensAWeather() throws Exception {
        WeatherIllustrationActivity activity = Robolectric.setupActivity(WeatherIllustrationActivity.class);
        // The grid is found once and reused, since the same view stays in place through the
        // refresh.
        AdapterView<?> grid = (AdapterView<?>) content(activity).findViewById(R.id.gridView);
        // Five weathers arrive, the grid is visible, and the first title is the first weather the
        // server returned.
        TestApi.await(() -> grid.getAdapter().getCount() == 5);
        assertTrue(grid.isShown());
        assertEquals("晴天", titles(grid).get(0));
        SharedPreferences prefs = activity.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
        // After the first load the weather list has stored version 1.
        assertEquals(1, prefs.getInt("weather_version", 0));

        // Resetting the version to 0 makes the next refresh refetch. The drag of 600 on the
        // pull-to-refresh layout starts that refresh.
        prefs.edit().putInt("weather_version", 0).commit();
        TestApi.drag(content(activity).findViewById(R.id.ptrFrameLayout), 600);
        // The version is awaited before the count, so the grid is checked after the refetch has
        // finished.
        TestApi.await(() -> prefs.getInt("weather_version", 0) == 1);
        TestApi.await(() -> grid.getAdapter().getCount() == 5);

        // Opens the second weather, whose detail intent carries id 52 as a long and type
        // "weather".
        open(grid, 1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(IllustrationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(52L, detail.getLongExtra("id", 0));
        assertEquals("weather", detail.getStringExtra("type"));
    }

    @Test
    public void aFailedLoadEndsLoadingAndOneRetryShowsTheWeathers() throws Exception {
        // Holds the port so that a server can be started on it again later. The outer finally puts
        // api.base.url back to the shared server whatever happens.
        int port = TestApi.serverDown();
        try {
            WeatherIllustrationActivity activity = Robolectric.setupActivity(WeatherIllustrationActivity.class);
            // Child index 3 of the content view is the error view.
            View error = ((ViewGroup) content(activity)).getChildAt(3);
            TestApi.await(error::isShown);
            // Once the error view is up, the loading dialog must already be closed, which shows
            // that a failed load ends the loading state.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());

            // Starting a server on the same port lets the retry succeed without any change to the
            // base URL.
            ApiServer up = ApiServer.start(port);
            try {
                // A single click on reload is enough to bring up all five weathers.
                TestApi.click(error.findViewById(R.id.btnReload));
                AdapterView<?> grid = (AdapterView<?>) content(activity).findViewById(R.id.gridView);
                TestApi.await(() -> grid.getAdapter().getCount() == 5 && grid.isShown());
            } finally {
                // Stopped in a finally block so the port is freed even if the await times out.
                up.stop();
            }
        } finally {
            System.setProperty("api.base.url", TestApi.server().baseUrl());
        }
    }

    @Test
    public void retryWithoutNetworkSaysSo() throws Exception {
        WeatherIllustrationActivity activity = Robolectric.setupActivity(WeatherIllustrationActivity.class);
        AdapterView<?> grid = (AdapterView<?>) content(activity).findViewById(R.id.gridView);
        // Waits for the load first, so the toast checked below can only come from the reload
        // click.
        TestApi.await(() -> grid.getAdapter().getCount() == 5);
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        content(activity).findViewById(R.id.btnReload).performClick();

        assertEquals(activity.getString(R.string.pm_network_not_available_tip), ShadowToast.getTextOfLatestToast());
    }
}
