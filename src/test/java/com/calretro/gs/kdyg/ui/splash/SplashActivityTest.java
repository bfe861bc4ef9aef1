/*
 * Launches SplashActivity with different intents against the test server and inspects what it
 * started before finishing: always MainActivity first, carrying the fetched StartUp, and a
 * WebBrowserActivity after it for a push extra or a link. launch waits for the splash to finish
 * and gathers the started intents in start order. One test points the API base URL at an address
 * where nothing answers to reach the offline path, then restores it. The SettingsPrefs online flag
 * follows whether start-up data arrived.
 */
package com.calretro.gs.kdyg.ui.splash;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.TestApi;
import com.calretro.gs.kdyg.bean.StartUp;
import com.calretro.gs.kdyg.ui.main.MainActivity;
import com.calretro.gs.kdyg.ui.web.WebBrowserActivity;
import com.calretro.gs.kdyg.util.SettingsPrefs;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the launcher screen fetches the start-up data and hands over to MainActivity with its tab pages, then to a pushed or linked page. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        // One server for the class; the splash fetches its start-up data from it.
        TestApi.server();
    }

    /** Starts the splash with the given intent and returns the activities it opened, once it has finished. */
    private static List<Intent> launch(Intent intent) throws Exception {
        // setup runs create, start and resume; the splash then finishes on its own, hence the
        // wait.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        TestApi.await(splash::isFinishing);
        ShadowActivity shadow = shadowOf(splash);
        List<Intent> started = new ArrayList<>();
        // The shadow hands back the most recent start first, so inserting each at index 0 restores
        // start order: MainActivity at 0, any page at 1.
        for (Intent next; (next = shadow.getNextStartedActivity()) != null; )
            started.add(0, next);
        return started;
    }

    @Test
    public void startUpDataReachesMainAndSwitchesOnline() throws Exception {
        List<Intent> started = launch(new Intent(Intent.ACTION_MAIN));

        assertEquals(1, started.size());
        assertEquals(MainActivity.class.getName(), started.get(0).getComponent().getClassName());
        StartUp startUp = (StartUp) started.get(0).getSerializableExtra("startUp");
        // These values come from the server's start-up response.
        assertEquals(1, startUp.UpdateCode);
        assertEquals(3, startUp.Bulletin.Id);
        // A successful fetch sets the online flag.
        assertTrue(new SettingsPrefs(RuntimeEnvironment.getApplication()).isOnline());

        // Building MainActivity from the same intent shows that the extra alone is enough for its
        // four tab pages.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started.get(0)).setup().get();
        assertEquals(4, ((ViewPager) main.findViewById(R.id.mainViewPager)).getAdapter().getCount());
    }

    @Test
    public void splashShowsItsPicture() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // getControllerBuilder is reached through reflection with access forced, to read the image
        // request the view was given.
        Method builder = SimpleDraweeView.class.getDeclaredMethod("getControllerBuilder");
        builder.setAccessible(true);
        Uri uri = ((PipelineDraweeControllerBuilder) builder.invoke(splash.ivSplash)).getImageRequest().getSourceUri();
        // The image pipeline reads the resource id after the path's leading slash.
        assertEquals("pm_splash", splash.getResources().getResourceEntryName(Integer.parseInt(uri.getPath().substring(1))));
        // Waiting for the finish lets the splash's pending work end within this test.
        TestApi.await(splash::isFinishing);
    }

    @Test
    public void noServerStillOpensMain() throws Exception {
        // An address where no server answers, so the start-up fetch fails.
        System.setProperty("api.base.url", "http://127.0.0.1:1/");
        List<Intent> started;
        try {
            started = launch(new Intent(Intent.ACTION_MAIN));
        } finally {
            // Restored in finally so later tests reach the test server even when the launch
            // throws.
            System.setProperty("api.base.url", TestApi.server().baseUrl());
        }

        assertEquals(1, started.size());
        assertEquals(MainActivity.class.getName(), started.get(0).getComponent().getClassName());
        // Without data, MainActivity still starts, only without the startUp extra.
        assertNull(started.get(0).getSerializableExtra("startUp"));
        assertFalse(new SettingsPrefs(RuntimeEnvironment.getApplication()).isOnline());
    }

    @Test
    public void pushAndLinkOpenThePage() throws Exception {
        // A push carries a type and a value; with these extras, a web page follows MainActivity.
        Intent push = new Intent(Intent.ACTION_MAIN).putExtra("type", 1).putExtra("value", "http://www.guide-site.example/article/1001.html");
        List<Intent> started = launch(push);
        assertEquals(2, started.size());
        assertEquals(WebBrowserActivity.class.getName(), started.get(1).getComponent().getClassName());
        assertEquals("http://www.guide-site.example/article/1001.html", started.get(1).getStringExtra("url"));

        // The url query parameter is percent-encoded, and the started page receives it decoded.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("gspokemon://opennews?url=http%3A%2F%2Fwww.guide-site.example%2Farticle%2F1002.html"));
        started = launch(link);
        assertEquals(2, started.size());
        assertEquals("http://www.guide-site.example/article/1002.html", started.get(1).getStringExtra("url"));
    }

    @Test
    public void linkWithoutUrlOpensOnlyMain() throws Exception {
        // An empty url parameter opens no page.
        List<Intent> started = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("gspokemon://opennews?url=")));

        assertEquals(1, started.size());
        assertEquals(MainActivity.class.getName(), started.get(0).getComponent().getClassName());
    }
}
