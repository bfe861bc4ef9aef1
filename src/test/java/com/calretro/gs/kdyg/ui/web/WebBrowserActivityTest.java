/*
 * Exercises WebBrowserActivity and its WebBrowserFragment through Robolectric's WebView shadow,
 * which loads nothing and runs no script. open starts the activity through its own start helper,
 * builds it from the intent that helper queued, and fires the page-load callbacks by hand. Tests
 * then check the last loaded URL, the content view's pull offset, the error views, link routing in
 * the WebViewClient and back navigation. Network loss is simulated by clearing the active network
 * info.
 */
package com.calretro.gs.kdyg.ui.web;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.TestApi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The plain web browser screen. */
@RunWith(RobolectricTestRunner.class)
public class WebBrowserActivityTest {

    private static final String URL = "http://www.guide-site.example/gift.html";

    private final Application app = RuntimeEnvironment.getApplication();
    private WebBrowserActivity activity;
    private WebBrowserFragment fragment;

    @BeforeClass
    public static void server() throws Exception {
        TestApi.server();
    }

    private void open() {
        // start queues its intent on the application, and the activity is then built from that
        // intent.
        WebBrowserActivity.start(app, URL, "礼包");
        activity = Robolectric.buildActivity(WebBrowserActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The fragment lives in the activity's R.id.content container.
        fragment = (WebBrowserFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // The shadow WebView fires no client callbacks on its own, so a finished load is reported
        // here.
        shadowOf(fragment.webView).performSuccessfulPageLoadClientCallbacks();
    }

    private boolean loaded(String url) {
        // The shadow's last loaded URL is null before any load, so this is false until one
        // happens.
        return url.equals(shadowOf(fragment.webView).getLastLoadedUrl());
    }

    private View errorView() {
        // Child 3 of the fragment's root is taken as the no-network view; a layout that moves it
        // breaks these tests.
        return ((ViewGroup) fragment.getView()).getChildAt(3);
    }

    @Test
    public void loadsItsUrlUnderItsTitleAndReloadsOnPull() throws Exception {
        open();
        // A zero offset on rlContent means no refresh is in progress.
        TestApi.await(200, () -> loaded(URL) && fragment.rlContent.getTranslationY() == 0);
        assertEquals("礼包", activity.getTitle().toString());

        // Dragging the refresh layout moves rlContent down; after release it reloads and the
        // offset returns to zero.
        TestApi.drag(fragment.refreshLayout, 600);
        assertTrue(fragment.rlContent.getTranslationY() > 0);
        TestApi.await(20, () -> fragment.rlContent.getTranslationY() == 0 && loaded(URL));
    }

    @Test
    public void withoutNetworkShowsTheNoNetworkViewAndReloadWorksOnceOnline() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored later in the test.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the fragment never loads and shows the error view instead.
        shadowOf(cm).setActiveNetworkInfo(null);
        open();
        TestApi.await(200, () -> errorView().getVisibility() == View.VISIBLE);
        assertNull(shadowOf(fragment.webView).getLastLoadedUrl());

        TestApi.click(errorView().findViewById(R.id.btnReload));
        // Reload while still offline only shows a toast.
        assertEquals(app.getString(R.string.pm_network_not_available_tip), ShadowToast.getTextOfLatestToast());

        shadowOf(cm).setActiveNetworkInfo(online);
        TestApi.click(errorView().findViewById(R.id.btnReload));
        TestApi.await(200, () -> loaded(URL));
        assertEquals(View.GONE, errorView().getVisibility());
    }

    @Test
    public void nonWebLinksGoToAndroidAndWebLinksStay() throws Exception {
        open();
        TestApi.await(200, () -> loaded(URL));
        WebViewClient client = shadowOf(fragment.webView).getWebViewClient();

        // true means the WebView does not load the tel link; an ACTION_VIEW intent carrying it is
        // started instead.
        assertTrue(client.shouldOverrideUrlLoading(fragment.webView, "tel:10086"));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());

        // false lets the WebView load http links itself, and nothing is started.
        assertFalse(client.shouldOverrideUrlLoading(fragment.webView, "http://www.guide-site.example/bbs.html"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void backGoesBackInHistoryThenCloses() throws Exception {
        open();
        TestApi.await(200, () -> loaded(URL));
        // Two history entries give the first back press a page to go back to.
        shadowOf(fragment.webView).pushEntryToHistory(URL);
        shadowOf(fragment.webView).pushEntryToHistory("http://www.guide-site.example/bbs.html");

        activity.onBackPressed();
        assertEquals(1, shadowOf(fragment.webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // The second press finishes the activity instead of going back.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedPageShowsItsErrorAndReloadLoadsItAgain() throws Exception {
        open();
        TestApi.await(200, () -> loaded(URL));
        // The host-lookup error is delivered as if the page had failed.
        shadowOf(fragment.webView).getWebViewClient()
                .onReceivedError(fragment.webView, WebViewClient.ERROR_HOST_LOOKUP, "host lookup", URL);
        // The error layout replaces the content.
        assertEquals(View.VISIBLE, fragment.llError.getVisibility());
        assertEquals(View.GONE, fragment.rlContent.getVisibility());

        // btReload belongs to llError, unlike btnReload in the no-network view.
        TestApi.click(fragment.llError.findViewById(R.id.btReload));
        // The reload happens synchronously, so no wait is needed before this check.
        assertTrue(loaded(URL));
        assertEquals(View.GONE, fragment.llError.getVisibility());
    }
}
