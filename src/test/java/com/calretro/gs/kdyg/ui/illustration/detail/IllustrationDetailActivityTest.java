/*
 * Drives the detail page of a dex entry, always opened for pet 4 through
 * IllustrationDetailActivity.start from a plain caller activity, so the intent extras come from
 * the real start path. Each open plays a finished page load on the WebView, then waits for the
 * entry's address. The tests check the title, the injected JavaScript bridge, collecting against
 * both the local CollectDao and the server's per-device collection list, the share dialog's
 * chooser intent, and back handling that walks the page history first.
 */
package com.calretro.gs.kdyg.ui.illustration.detail;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.calretro.gs.kdyg.MyApplication;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.TestApi;
import com.calretro.gs.kdyg.db.Collect;
import com.calretro.gs.kdyg.event.StringHolder;
import com.calretro.gs.kdyg.fragmentcomponent.ApplicationComponent;
import com.calretro.gs.kdyg.util.AppConfig;
import com.squareup.otto.Subscribe;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The page of a pet, skill, level or weather: title, web page, collect, share and back. */
@RunWith(RobolectricTestRunner.class)
public class IllustrationDetailActivityTest {

    /**
     * Both addresses are handed to start, and the tests compare the loaded and shared URLs against
     * URL.
     */
    private static final String URL = "http://www.guide-site.example/pet/4.html";
    private static final String IMG = "http://img.guide-site.example/pet/4.png";

    private final Application app = RuntimeEnvironment.getApplication();
    private final ApplicationComponent component = ((MyApplication) app).getAppComponent();
    private IllustrationDetailActivity activity;
    private WebView webView;

    @BeforeClass
    public static void server() throws Exception {
        TestApi.server();
    }

    private void open() throws Exception {
        // A throwaway activity is set up only so start has a caller whose started intent can be
        // read.
        android.app.Activity caller = Robolectric.setupActivity(android.app.Activity.class);
        IllustrationDetailActivity.start(caller, 4, URL, "雷角鹿", "pet", IMG);
        activity = Robolectric.buildActivity(IllustrationDetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // The WebView belongs to the fragment in R.id.content, not to the activity layout.
        webView = (WebView) activity.getSupportFragmentManager().findFragmentById(R.id.content).getView().findViewById(R.id.webView);
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        TestApi.await(200, () -> URL.equals(shadowOf(webView).getLastLoadedUrl()));
    }

    /** Whether the server keeps this pet among the device's collections. */
    private boolean serverHasIt() throws Exception {
        // The server keeps collections per device id, so the device id the app uses selects the
        // list.
        for (JSONObject collection : TestApi.server().collections(AppConfig.getDeviceId(app))) {
            if ("pet".equals(collection.getString("ContentModular")) && collection.getLongValue("ContentId") == 4) return true;
        }
        return false;
    }

    @Test
    public void showsThePageWithTheBridgeUnderTheName() throws Exception {
        open();
        assertEquals("雷角鹿", activity.getTitle().toString());
        // The \A delimiter makes next() return the whole asset. The WebView's last evaluated
        // script must equal it exactly.
        String bridge = new Scanner(app.getAssets().open("WebViewJavascriptBridge.js"), "UTF-8").useDelimiter("\\A").next();
        TestApi.await(20, () -> bridge.equals(shadowOf(webView).getLastEvaluatedJavascript()));
    }

    @Test
    public void collectStoresATypedRowTellsTheServerAndTheCollectionsThenRemoves() throws Exception {
        List<String> events = new ArrayList<>();
        // The subscriber is registered before opening, so it records every collect event the page
        // posts.
        component.eventBus().register(new Object() {
            @Subscribe
            public void onCollectChanged(StringHolder holder) {
                events.add(holder.getValue());
            }
        });
        open();

        shadowOf(activity).clickMenuItem(R.id.action_collect);
        // Both the server record and the success toast are polled, since they arrive
        // independently.
        TestApi.await(20, () -> serverHasIt() && app.getString(R.string.pm_collect_success).equals(ShadowToast.getTextOfLatestToast()));
        // Taken as the only stored row, the one this collect created.
        Collect row = component.collectDao().loadAll().get(0);
        assertEquals("pet", row.getCollectModular());
        assertEquals(4L, (long) row.getContentId());
        assertEquals("雷角鹿", row.getContentName());
        // The posted value is the entry's type.
        assertEquals("pet", events.get(0));

        shadowOf(activity).clickMenuItem(R.id.action_collect);
        TestApi.await(20, () -> !serverHasIt() && app.getString(R.string.pm_collect_cancel).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, component.collectDao().count());
        // Removing the entry posts a second event.
        assertEquals(2, events.size());
    }

    @Test
    public void shareHandsTheNameAndPageToTheShareTarget() throws Exception {
        open();
        shadowOf(activity).clickMenuItem(R.id.action_share);
        // Choosing this share option opens a chooser intent that wraps the real share intent in
        // EXTRA_INTENT.
        ShadowDialog.getLatestDialog().findViewById(R.id.llShareQQ).performClick();

        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("雷角鹿", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text ends with the page address plus a share=1 query.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(URL + "?share=1"));
    }

    @Test
    public void backGoesBackInThePageFirstThenCloses() throws Exception {
        open();
        // Two pushed entries give the WebView history to go back through.
        shadowOf(webView).pushEntryToHistory(URL);
        shadowOf(webView).pushEntryToHistory("http://www.guide-site.example/pet/8.html");

        activity.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // The second back press finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
