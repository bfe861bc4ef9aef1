/*
 * Robolectric tests for SearchActivity that type a term, send it by button or keyboard action, and
 * check the four result tabs, the stored history, the pages a hit opens and the error panel. Local
 * pets, skills and props are inserted before each test, and only those appear in the first three
 * tabs, while articles come from the server. Tests that need other server behaviour point the app
 * elsewhere through the api.base.url system property and always point it back at the shared server
 * in finally, since later tests reuse it.
 */
package com.calretro.app.ui.search;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.calretro.gs.kdyg.MyApplication;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.TestApi;
import com.calretro.gs.kdyg.bean.Article;
import com.calretro.gs.kdyg.bean.IllustrationItem;
import com.calretro.gs.kdyg.db.Pet;
import com.calretro.gs.kdyg.db.Prop;
import com.calretro.gs.kdyg.db.ReadArticleDao;
import com.calretro.gs.kdyg.db.Search;
import com.calretro.gs.kdyg.db.Skill;
import com.calretro.gs.kdyg.fragmentcomponent.ApplicationComponent;
import com.calretro.gs.kdyg.ui.article.detail.ArticleDetailActivity;
import com.calretro.gs.kdyg.ui.illustration.detail.IllustrationDetailActivity;
import com.calretro.gs.kdyg.widget.PropIllustrationDetailDialog;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Searching from the search screen and the four result tabs. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Application component for the DAOs the tests seed and read.
     */
    private ApplicationComponent app;
    /**
     * Set by open() and null until then.
     */
    private SearchActivity activity;

    @BeforeClass
    public static void server() throws Exception {
        TestApi.server();
    }

    /** Only pet 6, skill 201 and props 307 and 301 are stored locally (the server also knows pet 7 and prop 302). */
    @Before
    public void localData() {
        app = ((MyApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        app.petDao().insert(new Pet("006", 501, 402, "岩甲虫", "", "http://www.guide-site.example/pet/6.html", 6));
        app.skillDao().insert(new Skill(601, 901, 201, "炽炎突袭", "", "http://www.guide-site.example/skill/201.html"));
        // This prop's name contains the skill's term, so a search for that term lands in both the
        // skill tab and the prop tab.
        app.propDao().insert(new Prop(802, "技能书", "学会技能。", 307, "技能书：炽炎突袭", "", "", 201));
        app.propDao().insert(new Prop(801, "捕捉", "用来捕捉野生伙伴。", 301, "捕捉球", "", "", 0));
    }

    private void open() {
        // setupActivity creates, starts and resumes the activity, so its views are ready when this
        // returns.
        activity = Robolectric.setupActivity(SearchActivity.class);
    }

    private Fragment result() {
        // Null until the first search adds the result fragment under this tag.
        return activity.getSupportFragmentManager().findFragmentByTag(SearchActivity.TAG_RESULT);
    }

    private Fragment tab(int index) {
        ViewPager pager = (ViewPager) result().getView().findViewById(R.id.viewPager);
        // Reads the tab fragment through the adapter's getItem; the view lookups that follow rely
        // on it returning the fragment already on screen rather than a new one.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /** The names a tab (pet, skill, prop, article) lists; empty while its empty view shows; null while loading. */
    private List<String> shown(int index) {
        ViewGroup root = (ViewGroup) tab(index).getView();
        // Child 2 of a tab's root is its empty view and child 0 its content; a tab showing neither
        // counts as still loading.
        if (root.getChildAt(2).getVisibility() == View.VISIBLE) return Collections.emptyList();
        if (root.getChildAt(0).getVisibility() != View.VISIBLE) return null;
        // The three illustration tabs show a grid and the article tab a list.
        AdapterView<?> list = (AdapterView<?>) root.findViewById(index < 3 ? R.id.gridView : R.id.lvList);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Grid rows are IllustrationItem and list rows are Article; any other item type would
            // fail the cast.
            names.add(item instanceof IllustrationItem ? ((IllustrationItem) item).getName() : ((Article) item).Name);
        }
        return names;
    }

    private List<String> tabs() {
        // String.valueOf turns a list into its bracketed form and null into "null", so a loading
        // tab never equals "[]".
        return Arrays.asList(String.valueOf(shown(0)), String.valueOf(shown(1)), String.valueOf(shown(2)), String.valueOf(shown(3)));
    }

    private List<String> history() {
        List<String> keys = new ArrayList<>();
        // Keys come in the order loadAll returns them; the assertions expect the order in which
        // the terms were searched.
        for (Search search : app.searchDao().loadAll()) keys.add(search.getKey());
        return keys;
    }

    /** Clicks the row of a tab's list at the given position. */
    private void clickHit(int index, int position) throws Exception {
        AdapterView<?> list = (AdapterView<?>) tab(index).getView().findViewById(index < 3 ? R.id.gridView : R.id.lvList);
        // The adapter may hold the row before the list has laid it out, so the wait is for the
        // child view itself.
        TestApi.await(() -> list.getChildCount() > position);
        // getChildAt counts visible rows, which match adapter positions only while the list is
        // unscrolled.
        list.getChildAt(position).findViewById(R.id.rlItem).performClick();
    }

    @Test
    public void eachTabShowsItsOwnLocalHits() throws Exception {
        open();
        // The send button stays disabled until the box has text.
        assertFalse(activity.tvSearch.isEnabled());
        // The padded term is trimmed: both the keyword and the history entry come out without the
        // spaces.
        activity.etSearch.setText(" 炽炎 ");
        assertTrue(activity.tvSearch.isEnabled());
        TestApi.click(activity.tvSearch); // the first search builds the four tabs in the step that sends it
        TestApi.await(() -> tabs().equals(Arrays.asList("[]", "[炽炎突袭]", "[技能书：炽炎突袭]", "[]"))
                && history().equals(Arrays.asList("炽炎")));
        assertEquals("炽炎", activity.keyword);

        // the second term, by the keyboard's search action: prop 302 is not stored locally and is left out
        activity.etSearch.setText("捕捉");
        // The keyboard's search action sends the term just as the button does.
        activity.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApi.await(() -> "[]".equals(String.valueOf(shown(1))) && "[捕捉球]".equals(String.valueOf(shown(2)))
                && shown(3) != null && shown(3).size() == 3);
        assertEquals(Arrays.asList("[]", "[]", "[捕捉球]", "[捕捉技巧攻略（第1期）, 捕捉技巧攻略（第2期）, 捕捉技巧攻略（第3期）]"), tabs());
        // The history write finishes apart from the tab results, hence its own wait.
        TestApi.await(() -> history().size() == 2);
        assertEquals(Arrays.asList("炽炎", "捕捉"), history());
    }

    @Test
    public void hitsOpenTheirPages() throws Exception {
        open();
        activity.etSearch.setText("炽炎");
        // The search icon sends the term the same way as the text button.
        TestApi.click(activity.ivSearch);
        TestApi.await(() -> "[炽炎突袭]".equals(String.valueOf(shown(1))) && shown(2) != null);

        clickHit(1, 0);
        Intent skill = shadowOf(activity).getNextStartedActivity();
        assertEquals(IllustrationDetailActivity.class.getName(), skill.getComponent().getClassName());
        assertEquals(201L, skill.getLongExtra("id", 0));
        assertEquals("skill", skill.getStringExtra("type"));

        clickHit(2, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Prop hits open PropIllustrationDetailDialog in place; it is dismissed before the next
        // search.
        assertTrue(dialog instanceof PropIllustrationDetailDialog && dialog.isShowing());
        assertEquals("技能书：炽炎突袭", ((TextView) dialog.findViewById(R.id.tvName)).getText().toString());
        dialog.dismiss();

        activity.etSearch.setText("捕捉");
        TestApi.click(activity.tvSearch);
        TestApi.await(() -> shown(3) != null && shown(3).size() == 3);
        clickHit(3, 0);
        // The article page is not started straight from the click, so the test waits by peeking,
        // which leaves the intent queued for the read below.
        TestApi.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(1031L, article.getLongExtra("id", 0));
        // Opening the article also records it as read, exactly once.
        assertEquals(1, app.readArticleDao().queryBuilder().where(ReadArticleDao.Properties.ArticleId.eq(1031L)).count());

        // "岩" also finds pet 7 and skill 206, neither stored locally
        activity.etSearch.setText("岩");
        TestApi.click(activity.tvSearch);
        TestApi.await(() -> tabs().equals(Arrays.asList("[岩甲虫]", "[]", "[]", "[]")));
        clickHit(0, 0);
        Intent pet = shadowOf(activity).getNextStartedActivity();
        assertEquals(IllustrationDetailActivity.class.getName(), pet.getComponent().getClassName());
        assertEquals(6L, pet.getLongExtra("id", 0));
        assertEquals("pet", pet.getStringExtra("type"));
    }

    @Test
    public void blankTermToastsAndSendsAndStoresNothing() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        // Any request at all increments the counter, so a blank term must reach no server.
        HttpServer counting = serve(exchange -> { calls.incrementAndGet(); exchange.close(); });
        try {
            open();
            // A term of spaces only counts as blank.
            activity.etSearch.setText("   ");
            TestApi.click(activity.ivSearch);
            TestApi.await(() -> true);
            assertEquals(activity.getString(R.string.pm_search_key_empty_tip), ShadowToast.getTextOfLatestToast());
            assertNull(result());
            assertEquals("", activity.keyword);
            // Waits so that a late request or history write would have time to show up before the
            // two checks below.
            Thread.sleep(200);
            assertTrue(history().isEmpty());
            assertEquals(0, calls.get());
        } finally {
            counting.stop(0);
            // Restores the shared server's address for the tests that follow.
            System.setProperty("api.base.url", TestApi.server().baseUrl());
        }
    }

    /** A plain server on a free port answering every call with the handler, with the app pointed at it. */
    private static HttpServer serve(HttpHandler handler) throws Exception {
        // Port 0 lets the system choose a free port, and a backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", handler);
        server.start();
        // Callers open the activity after this, so the app's calls go to this server.
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }

    /** Searches for the term with the app pointed at the given base URL, and returns the result page's error panel once it shows. */
    private View searchFailing(String baseUrl) throws Exception {
        System.setProperty("api.base.url", baseUrl);
        open();
        activity.etSearch.setText("炽炎");
        TestApi.click(activity.tvSearch);
        // Waits for the result fragment before looking inside it for the error panel.
        TestApi.await(() -> result() != null);
        View error = result().getView().findViewById(R.id.rlError); // the tabs hold error views of their own
        TestApi.await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, result().getView().findViewById(R.id.llContent).getVisibility());
        return error;
    }

    private static String text(View error) {
        return ((TextView) error.findViewById(R.id.tvError)).getText().toString();
    }

    @Test
    public void failedCallShowsTheNetworkError() throws Exception {
        ApiServer gone = ApiServer.start(0);
        // Starting on port 0 gets a free port, and stopping at once leaves it closed, so the app's
        // call fails to connect.
        gone.stop(); // nothing answers on the port the app is pointed at
        try {
            assertEquals("搜索失败，请检查网络后重试", text(searchFailing(gone.baseUrl())));
        } finally {
            System.setProperty("api.base.url", TestApi.server().baseUrl());
        }
    }

    @Test
    public void serverErrorShowsItsTextAndRetrySearchesTheSameTermAgain() throws Exception {
        // a server that answers every call with a non-zero Code
        HttpServer failing = serve(exchange -> {
            // The HTTP status is 200, so only the Code field marks the failure.
            byte[] body = "{\"Code\":1,\"Message\":\"busy\",\"Data\":null}".getBytes("UTF-8");
            // The exact body length is sent so that the client reads the whole JSON.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        // The port is kept so the real server can later start on it and the retry reaches the same
        // base URL.
        int port = failing.getAddress().getPort();
        ApiServer back = null;
        try {
            // serve has already set the property, so it is passed through unchanged.
            View error = searchFailing(System.getProperty("api.base.url"));
            assertEquals("服务器异常，请稍后重试", text(error));

            // The failing server is stopped first, which frees the port for the real one.
            failing.stop(0);
            back = ApiServer.start(port);
            // Reload repeats the last term without it being typed again; the skill tab filling
            // proves the new call succeeded.
            TestApi.click(error.findViewById(R.id.btnReload));
            TestApi.await(() -> "[炽炎突袭]".equals(String.valueOf(shown(1))));
            assertEquals(View.GONE, error.getVisibility());
            assertEquals(View.VISIBLE, result().getView().findViewById(R.id.llContent).getVisibility());
        } finally {
            // Stopping again here also covers an assertion that fails before the earlier stop.
            failing.stop(0);
            if (back != null) back.stop();
            System.setProperty("api.base.url", TestApi.server().baseUrl());
        }
    }
}
