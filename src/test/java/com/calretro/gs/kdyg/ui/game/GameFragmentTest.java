/*
 * Opens the game tab through MainActivity with the online setting on. It then drives the
 * fragment's WebView through its Robolectric shadow: the last loaded URL, the page-load callbacks
 * and the client's error callback. The tests check the game load and the pull-to-reload, which
 * slides rlContent down and back. They also check that links in the page open WebBrowserActivity
 * and that both error views can recover. The fragment is found only after the tab click, so
 * openGameTab must run before any helper that reads it.
 */
package com.calretro.gs.kdyg.ui.game;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.TestApi;
import com.calretro.gs.kdyg.ui.main.MainActivity;
import com.calretro.gs.kdyg.ui.web.WebBrowserActivity;
import com.calretro.gs.kdyg.util.SettingsPrefs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The game tab, shown when the app is online. */
@RunWith(RobolectricTestRunner.class)
public class GameFragmentTest {

    /**
     * Compared verbatim with the last loaded URL, including the doubled ampersand.
     */
    private static final String GAME = "http://game.example/h5?channel=h5.app.android&&header=0";

    private final Application app = RuntimeEnvironment.getApplication();
    private GameFragment fragment;

    @BeforeClass
    public static void server() throws Exception {
        TestApi.server();
    }

    @Before
    public void online() {
        // Set before every test, since the tab is shown only when the app is online.
        new SettingsPrefs(app).setOnline(true);
    }

    private void openGameTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApi.click(main.findViewById(R.id.rlTabGame));
        // The loop keeps the last GameFragment among the manager's fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof GameFragment)
                fragment = (GameFragment) f;
        // A shadow WebView does not run its client callbacks by itself. This call plays a finished
        // page load so the fragment reacts as it would on a device.
        shadowOf(fragment.webView).performSuccessfulPageLoadClientCallbacks();
    }

    private boolean loaded(String url) {
        return url.equals(shadowOf(fragment.webView).getLastLoadedUrl());
    }

    private View errorView() {
        // Child 3 of the fragment root is read as the no-network view with btnReload. It is a
        // different view from llError, which shows after a page error.
        return ((ViewGroup) fragment.getView()).getChildAt(3);
    }

    @Test
    public void loadsTheGameReloadsOnPullAndOpensItsLinksInTheBrowser() throws Exception {
        openGameTab();
        // Polling on both conditions waits until the game is loaded and the content has settled
        // back at zero offset.
        TestApi.await(200, () -> loaded(GAME) && fragment.rlContent.getTranslationY() == 0);
        assertEquals(View.VISIBLE, ((ViewGroup) fragment.getView()).getChildAt(0).getVisibility());

        // A 600-pixel drag pulls the refresh layout. Right after it the content is offset, and it
        // must return to zero with the game loaded again.
        TestApi.drag(fragment.refreshLayout, 600);
        assertTrue(fragment.rlContent.getTranslationY() > 0);
        TestApi.await(20, () -> fragment.rlContent.getTranslationY() == 0 && loaded(GAME));

        String link = "http://game.example/h5/rank.html";
        // A true result means the WebView itself does not navigate. The browser intent is started
        // from the application, so it is read from the application's shadow.
        assertTrue(shadowOf(fragment.webView).getWebViewClient().shouldOverrideUrlLoading(fragment.webView, link));
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals(link, browser.getStringExtra("url"));
        // The game stays the last loaded page after the link is handed off.
        assertTrue(loaded(GAME));
    }

    @Test
    public void withoutNetworkShowsTheErrorViewAndReloadToasts() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection before the tab opens.
        shadowOf(cm).setActiveNetworkInfo(null);
        openGameTab();
        TestApi.await(200, () -> errorView().getVisibility() == View.VISIBLE);
        // Nothing is loaded while offline.
        assertNull(shadowOf(fragment.webView).getLastLoadedUrl());

        TestApi.click(errorView().findViewById(R.id.btnReload));
        // Reloading while still offline only toasts the network tip.
        assertEquals(app.getString(R.string.pm_network_not_available_tip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reloadAfterAPageErrorLoadsTheGameAgain() throws Exception {
        openGameTab();
        TestApi.await(200, () -> loaded(GAME));
        shadowOf(fragment.webView).getWebViewClient()
                .onReceivedError(fragment.webView, WebViewClient.ERROR_CONNECT, "connect", GAME);
        // After the error the fragment loads about:blank in place of the failed page.
        TestApi.await(20, () -> loaded("about:blank"));
        assertEquals(View.VISIBLE, fragment.llError.getVisibility());

        // This reload button, btReload inside llError, is a different view from btnReload in the
        // no-network view.
        TestApi.click(fragment.llError.findViewById(R.id.btReload));
        TestApi.await(200, () -> loaded(GAME));
        assertEquals(View.GONE, fragment.llError.getVisibility());
    }

    @Test
    public void theBlankPageAfterAnErrorKeepsTheErrorViewAndPullLoadsTheGame() throws Exception {
        openGameTab();
        TestApi.await(200, () -> loaded(GAME));
        shadowOf(fragment.webView).getWebViewClient()
                .onReceivedError(fragment.webView, WebViewClient.ERROR_CONNECT, "connect", GAME);
        TestApi.await(20, () -> loaded("about:blank"));
        // The blank page's own load must not bring the content back. A pull on the refresh layout
        // still reloads the game.
        assertEquals(View.GONE, fragment.rlContent.getVisibility());

        TestApi.drag(fragment.refreshLayout, 600);
        TestApi.await(20, () -> loaded(GAME));
    }
}
