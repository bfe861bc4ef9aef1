package com.calretro.gs.kdyg.ui.illustration.weather;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.AdapterView;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.TestApi;
import com.calretro.gs.kdyg.ui.illustration.detail.IllustrationDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.calretro.gs.kdyg.ui.illustration.DexScreens.content;
import static com.calretro.gs.kdyg.ui.illustration.DexScreens.open;
import static com.calretro.gs.kdyg.ui.illustration.DexScreens.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J43d: the weather dex loads and refreshes its weathers; one opens its detail; retry offline says so. */
@RunWith(RobolectricTestRunner.class)
public class WeatherIllustrationActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestApi.server();
    }

    @Test
    public void loadsRefreshesAndOpensAWeather() throws Exception {
        WeatherIllustrationActivity activity = Robolectric.setupActivity(WeatherIllustrationActivity.class);
        AdapterView<?> grid = (AdapterView<?>) content(activity).findViewById(R.id.gridView);
        TestApi.await(() -> grid.getAdapter().getCount() == 5);
        assertTrue(grid.isShown());
        assertEquals("晴天", titles(grid).get(0));
        SharedPreferences prefs = activity.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
        assertEquals(1, prefs.getInt("weather_version", 0));

        prefs.edit().putInt("weather_version", 0).commit();
        TestApi.drag(content(activity).findViewById(R.id.ptrFrameLayout), 600);
        TestApi.await(() -> prefs.getInt("weather_version", 0) == 1);
        TestApi.await(() -> grid.getAdapter().getCount() == 5);

        open(grid, 1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(IllustrationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(52L, detail.getLongExtra("id", 0));
        assertEquals("weather", detail.getStringExtra("type"));
    }

    @Test
    public void retryWithoutNetworkSaysSo() throws Exception {
        WeatherIllustrationActivity activity = Robolectric.setupActivity(WeatherIllustrationActivity.class);
        AdapterView<?> grid = (AdapterView<?>) content(activity).findViewById(R.id.gridView);
        TestApi.await(() -> grid.getAdapter().getCount() == 5);
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        content(activity).findViewById(R.id.btnReload).performClick();

        assertEquals(activity.getString(R.string.pm_network_not_available_tip), ShadowToast.getTextOfLatestToast());
    }
}
