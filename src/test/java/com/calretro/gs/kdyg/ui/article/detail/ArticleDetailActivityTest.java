/*
 * Drives ArticleDetailActivity under Robolectric. open() starts it through its own start() from a
 * plain host activity, so the intent carries its extras exactly as the app builds them, then
 * completes the WebView's page load. The tests then check the loaded URL and the injected bridge
 * script, the collect menu item against the stored Collect rows and the server's records, the
 * share dialog's chooser intent, and back navigation through the WebView history. Waits run
 * through TestApi.await with a moving clock, since the menu, the bridge and the collect results
 * arrive through posted or background work.
 */
package com.calretro.gs.kdyg.ui.article.detail;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.Menu;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.calretro.gs.kdyg.MyApplication;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.TestApi;
import com.calretro.gs.kdyg.db.Collect;
import com.calretro.gs.kdyg.db.CollectDao;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An article's page with collect, share and back, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {

    /**
     * Article fields handed to start(); the collect tests compare the stored row and the server
     * record against these same values.
     */
    private static final long ID = 1001;
    private static final String URL = "http://www.guide-site.example/article/1001.html";
    private static final String NAME = "版本更新公告：新区域开放";
    private static final String IMG = "http://img.guide-site.example/article/1001.png";
    private static final String TIME = "2016/08/20 03:30:00";

    private final Application app = RuntimeEnvironment.getApplication();
    private final ApplicationComponent component = ((MyApplication) app).getAppComponent();
    private ArticleDetailActivity activity;
    private WebView webView;

    @BeforeClass
    public static void server() throws Exception {
        TestApi.server();
    }

    private void open(boolean collect) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArticleDetailActivity.start(host, ID, URL, NAME, "   ", IMG, TIME, collect);
        // start() only calls startActivity on the host; the shadow hands back that intent so the
        // real activity can be built from it.
        Intent intent = shadowOf(host).getNextStartedActivity();
        activity = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        webView = (WebView) activity.getSupportFragmentManager().findFragmentById(R.id.content).getView().findViewById(R.id.webView);
        // Robolectric's WebView loads nothing, so the client's page-loaded callbacks are fired
        // here by hand.
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
        // The first 200 ms of clock lets delayed work after creation run before the URL is
        // checked.
        TestApi.await(200, () -> URL.equals(shadowOf(webView).getLastLoadedUrl()));
    }

    private long collectRows() {
        // Counts only this article's rows, matched by modular "article" and ID.
        return component.collectDao().queryBuilder().where(CollectDao.Properties.CollectModular.eq("article"),
                CollectDao.Properties.ContentId.eq(ID)).count();
    }

    private int collectIcon() {
        Menu menu = activity.toolbar.getMenu();
        // The icon is told apart by the drawable resource it was created from, pm_menu_collect or
        // pm_menu_uncollect.
        return shadowOf(menu.findItem(R.id.action_collect).getIcon()).getCreatedFromResId();
    }

    private List<JSONObject> serverCollections() throws Exception {
        return TestApi.server().collections(AppConfig.getDeviceId(app));
    }

    @Test
    public void loadsTheArticleUrlAndInjectsTheBridge() throws Exception {
        open(true);
        // The "\\A" delimiter makes the whole asset one token, so next() returns the full script
        // text.
        String bridge = new Scanner(app.getAssets().open("WebViewJavascriptBridge.js"), "UTF-8").useDelimiter("\\A").next();
        // The bridge counts as injected once the last script the WebView evaluated is exactly the
        // asset's text.
        TestApi.await(20, () -> bridge.equals(shadowOf(webView).getLastEvaluatedJavascript()));
    }

    @Test
    public void menuShowsTheStoredCollectStateOnlyWhenCollectingIsAllowed() throws Exception {
        // A row stored before opening must be enough for the icon to show as collected.
        component.collectDao().insert(new Collect(null, "article", ID, IMG, NAME, URL, TIME, "2016/09/01"));
        open(true);
        TestApi.await(20, () -> collectIcon() == R.drawable.pm_menu_collect);

        open(false);
        // The share item's presence shows the menu has been built, so the missing collect item
        // means collect=false hid it.
        TestApi.await(20, () -> activity.toolbar.getMenu().findItem(R.id.action_share) != null);
        assertNull(activity.toolbar.getMenu().findItem(R.id.action_collect));
    }

    @Test
    public void collectStoresTellsTheServerAndCollectAgainRemoves() throws Exception {
        List<String> events = new ArrayList<>();
        // Registered on the app's Otto bus to count collect-change events: one per click is
        // expected, with the last one carrying "article".
        Object collections = new Object() {
            @Subscribe
            public void onCollectChanged(StringHolder holder) {
                events.add(holder.getValue());
            }
        };
        component.eventBus().register(collections);
        open(true);

        shadowOf(activity).clickMenuItem(R.id.action_collect);
        // The row and the server's record are written apart from the toast and the icon, so all are waited for.
        TestApi.await(20, () -> collectRows() == 1 && serverCollections().size() == 1 && collectIcon() == R.drawable.pm_menu_collect
                && app.getString(R.string.pm_collect_success).equals(ShadowToast.getTextOfLatestToast()));
        Collect row = component.collectDao().loadAll().get(0);
        // The stored row copies the name, URL and time passed to start().
        assertEquals(NAME, row.getContentName());
        assertEquals(URL, row.getContentUrl());
        assertEquals(TIME, row.getContentTime());
        assertEquals(ID, serverCollections().get(0).getLongValue("ContentId"));

        shadowOf(activity).clickMenuItem(R.id.action_collect);
        TestApi.await(20, () -> collectRows() == 0 && serverCollections().isEmpty() && collectIcon() == R.drawable.pm_menu_uncollect
                && app.getString(R.string.pm_collect_cancel).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, events.size());
        assertEquals("article", events.get(1));
    }

    @Test
    public void shareHandsTitleTextAndMarkedUrlToTheShareTarget() throws Exception {
        open(true);
        shadowOf(activity).clickMenuItem(R.id.action_share);
        // The dialog's button goes through TestApi.click so its debounced listener fires and
        // clicks stay enabled.
        TestApi.click(ShadowDialog.getLatestDialog().findViewById(R.id.llShareWeChat));

        // The share goes out as a chooser, and the real share intent is its EXTRA_INTENT.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(NAME, share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is the share string, a space, then the article URL with "?share=1" appended.
        assertEquals(app.getString(R.string.pm_share_article_content) + " " + URL + "?share=1",
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(app.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backGoesBackInThePageFirstThenCloses() throws Exception {
        open(true);
        // Two history entries let the WebView go back once; after that step there is no earlier
        // entry, so the second back finishes the activity.
        shadowOf(webView).pushEntryToHistory(URL);
        shadowOf(webView).pushEntryToHistory("http://www.guide-site.example/article/1002.html");

        activity.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
