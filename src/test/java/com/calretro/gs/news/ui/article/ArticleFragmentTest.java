/*
 * Robolectric tests of the guides tab: each test builds MainActivity, finds its ArticleFragment
 * and drives the fragment's list, header and state views against a local ApiServer whose base URL
 * the app reads from the "api.base.url" system property. Loading happens off the main thread, so
 * every check polls through TestApi.await until its condition holds. Tests that need another
 * server, or no server at all, point the property elsewhere and set it back to the class server in
 * finally, so the tests after them still reach it.
 */
package com.calretro.gs.news.ui.article;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.calretro.gs.kdyg.MyApplication;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.TestApi;
import com.calretro.gs.kdyg.db.NewArticleDao;
import com.calretro.gs.kdyg.db.Post;
import com.calretro.gs.kdyg.db.ReadArticleDao;
import com.calretro.gs.kdyg.fragmentcomponent.ApplicationComponent;
import com.calretro.gs.kdyg.ui.article.detail.ArticleDetailActivity;
import com.calretro.gs.kdyg.ui.article.list.ArticleListActivity;
import com.calretro.gs.kdyg.ui.main.MainActivity;
import com.calretro.gs.kdyg.ui.more.MoreFragment;
import com.calretro.app.ui.search.SearchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The guides tab of MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ArticleFragmentTest {

    /**
     * Title colours that the list rows and the header news items use for read and unread articles;
     * the tests compare getCurrentTextColor with these values.
     */
    private static final int READ = Color.parseColor("#868686");
    private static final int UNREAD = Color.parseColor("#484848");

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Gives the tests the same DAOs and database that the app writes to, so stored rows can be
     * counted or changed directly.
     */
    private final ApplicationComponent component = ((MyApplication) app).getAppComponent();
    private MainActivity main;
    private ArticleFragment fragment;

    /**
     * Runs once for the class; TestApi.server() also returns that server later, which the finally
     * blocks use to restore the base URL.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestApi.server();
    }

    private void openGuides() {
        // setup() takes the activity through create, start and resume, so the fragment is already
        // attached when find looks for it.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = find(ArticleFragment.class);
    }

    /**
     * Needs openGuides first, since it reads main; returns the first attached fragment of the type
     * and fails the test when there is none.
     */
    private <T extends Fragment> T find(Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (type.isInstance(f))
                return type.cast(f);
        throw new AssertionError(type + " not shown");
    }

    /** Opens the tab and waits for all three parts (navigation, news, page 1) with the spinner stopped. */
    private void openLoaded() throws Exception {
        openGuides();
        // The four checks cover the three loads: 20 rows is the first page, a click listener on
        // the last slot of llNavigation2 shows the grid is bound, and a post on the third news
        // view shows all three news items arrived.
        TestApi.await(200, () -> fragment.adapter.getCount() == 20 && spinnerStopped()
                && header().llNavigation2.getChildAt(3).hasOnClickListeners()
                && ReflectionHelpers.getField(header().llArticles.getChildAt(2), "post") != null);
    }

    private boolean spinnerStopped() {
        // The list is only at translation 0 when no pull header is showing, so a translation of 0
        // is read as the spinner having stopped.
        return fragment.lvList.getTranslationY() == 0;
    }

    private ArticleHeaderView header() {
        return ReflectionHelpers.getField(fragment, "headerView");
    }

    /**
     * Children of the fragment's root view; going by these tests, 0 is the loaded content, 2 the
     * empty or failed view and 3 the no-network view, and the last two both hold btnReload.
     */
    private View state(int index) {
        return ((ViewGroup) fragment.getView()).getChildAt(index);
    }

    /** Scrolls the list to the row (the header fills the first screen) and returns its views. */
    private ArticleAdapter.ViewHolder row(int position) throws Exception {
        // ListView positions count header rows first, so with one header, row 0 sits at list
        // position 1.
        int index = fragment.lvList.getHeaderViewsCount() + position;
        fragment.lvList.setSelection(index);
        TestApi.await(20, () -> fragment.lvList.getFirstVisiblePosition() == index && fragment.lvList.getChildCount() > 0);
        // setSelection puts the wanted row at the top, so child 0 is that row, and its tag is the
        // holder the adapter set on it.
        return (ArticleAdapter.ViewHolder) fragment.lvList.getChildAt(0).getTag();
    }

    private void scrollToTop() throws Exception {
        // Brings the header back on screen; a downward drag only refreshes once the list is at its
        // top.
        fragment.lvList.setSelection(0);
        TestApi.await(20, () -> fragment.lvList.getFirstVisiblePosition() == 0);
    }

    private Intent nextStarted() throws Exception {
        // peek waits without taking the intent; getNextStartedActivity then takes it, so the next
        // call sees only a later start.
        TestApi.await(20, () -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private void loadMore() {
        fragment.lvList.setSelection(fragment.lvList.getCount() - 1);
        // Gives the list 50 ms on the main looper to settle at its last row before the upward
        // drag, which asks for the next page.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        TestApi.drag(fragment.ptrFrameLayout, -600);
    }

    @Test
    public void firstLoadShowsNavigationNewsAndFirstPage() throws Exception {
        openLoaded();

        LinearLayout first = (LinearLayout) header().llNavigation.getChildAt(0);
        LinearLayout last = (LinearLayout) header().llNavigation2.getChildAt(3);
        assertEquals("新手", ((TextView) first.getChildAt(1)).getText().toString());
        assertEquals("论坛", ((TextView) last.getChildAt(1)).getText().toString());
        // News and rows keep the order served (newest first), whatever their ids.
        String[] news = {"版本更新公告：新区域开放", "夏日活动开启，限时奖励翻倍", "服务器维护通知"};
        for (int i = 0; i < 3; i++) {
            ArticleItemView item = (ArticleItemView) header().llArticles.getChildAt(i);
            assertEquals(View.VISIBLE, item.getVisibility());
            assertEquals(news[i], ((Post) ReflectionHelpers.getField(item, "post")).getName());
        }
        // Item 0 of the adapter is the first row of page 1.
        assertEquals("新手入门攻略（第1期）", ((Post) fragment.adapter.getItem(0)).getName());
        assertEquals(View.VISIBLE, state(0).getVisibility());
    }

    @Test
    public void withoutNetworkToastsLoadsNothingAndReloadsOnceTheNetworkIsBack() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        // Keeps the current network so it can be restored later; a null active network makes the
        // app see itself as offline.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        openGuides();
        // A condition that is always true only lets time pass, so a late load would have shown by
        // the checks below.
        TestApi.await(500, () -> true);

        assertTrue(ShadowToast.showedToast(app.getString(R.string.pm_base_network_not_available)));
        assertEquals(0, fragment.adapter.getCount());
        assertTrue(spinnerStopped());
        // Nothing reached the database while offline.
        assertEquals(0, component.postDao().count());
        assertEquals(View.VISIBLE, state(3).getVisibility());

        shadowOf(cm).setActiveNetworkInfo(network);
        // With the network back, the reload button has to fetch everything again.
        TestApi.click(state(3).findViewById(R.id.btnReload));
        TestApi.await(200, () -> fragment.adapter.getCount() == 20 && spinnerStopped() && state(0).isShown());
    }

    @Test
    public void pullToRefreshReloadsAllThreePartsAndStopsTheSpinner() throws Exception {
        openLoaded();
        // Loading page 2 first (25 rows) lets the check below prove that a refresh replaces the
        // rows and does not append: the count drops back to 20.
        loadMore();
        TestApi.await(20, () -> fragment.adapter.getCount() == 25 && spinnerStopped());
        // The stored grid row is renamed (the server, at the same version, sends none) and the news block hidden.
        component.navigationDao().getDatabase().execSQL("UPDATE NAVIGATION SET NAME = ? WHERE ID = 1", new Object[]{"改"});
        header().llArticles.setVisibility(View.GONE);
        // This TextView is taken before the refresh, so the wait checks that the same view is
        // bound again with the renamed row.
        TextView slot = (TextView) ((LinearLayout) header().llNavigation.getChildAt(0)).getChildAt(1);

        scrollToTop();
        // A downward drag of 600 at the top starts the refresh, and the spinner shows at once.
        TestApi.drag(fragment.ptrFrameLayout, 600);
        assertFalse(spinnerStopped());
        TestApi.await(20, () -> fragment.adapter.getCount() == 20 && spinnerStopped()
                && "改".equals(slot.getText().toString()) && header().llArticles.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aServerWithNoListArticlesShowsTheEmptyView() throws Exception {
        ApiServer server = ApiServer.start(0);
        // Only this server's copy of the data loses every article of modular M2, the modular this
        // test treats as the list's.
        JSONObject data = ReflectionHelpers.getField(server, "data");
        data.getJSONObject("articles").getJSONArray("List").removeIf(a -> "M2".equals(((JSONObject) a).getString("Modular")));
        System.setProperty("api.base.url", server.baseUrl());
        try {
            openGuides();
            TestApi.await(200, () -> state(2).getVisibility() == View.VISIBLE && spinnerStopped());
            // After the empty view appears, extra time passes to check that no late answer
            // replaces it.
            TestApi.await(500, () -> true);
            assertEquals(View.VISIBLE, state(2).getVisibility());
            assertEquals(0, fragment.adapter.getCount());
        } finally {
            server.stop();
            // Points the app back at the class server for the tests that follow.
            System.setProperty("api.base.url", TestApi.server().baseUrl());
        }
    }

    @Test
    public void loadMoreAppendsThenSaysAllLoaded() throws Exception {
        openLoaded();
        loadMore();
        TestApi.await(20, () -> fragment.adapter.getCount() == 25 && spinnerStopped());
        assertEquals("新手入门攻略（第1期）", ((Post) fragment.adapter.getItem(0)).getName());
        // Index 20 is the first row of page 2, which holds 5 rows, so 20 + 5 = 25.
        assertEquals("新手入门攻略（第3期）", ((Post) fragment.adapter.getItem(20)).getName());

        // The next page is empty, so the app shows the all-loaded toast and the count stays at 25.
        loadMore();
        TestApi.await(20, this::spinnerStopped);
        assertEquals(app.getString(R.string.pm_base_load_all), ShadowToast.getTextOfLatestToast());
        assertEquals(25, fragment.adapter.getCount());
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgainByTheNext() throws Exception {
        int port = TestApi.serverDown();
        // This server on the given port serves the first load only.
        ApiServer up = ApiServer.start(port);
        try {
            openLoaded();
            // Stopping it makes the next page request fail, which should give the load-fail toast.
            up.stop();
            loadMore();
            TestApi.await(20, () -> spinnerStopped() && app.getString(R.string.pm_base_load_fail).equals(ShadowToast.getTextOfLatestToast()));

            up = ApiServer.start(port);
            // The retry gets page 2 again, which brings the count to 25, so a failed page did not
            // move the page index on.
            loadMore();
            TestApi.await(20, () -> fragment.adapter.getCount() == 25 && spinnerStopped());
        } finally {
            // up refers to the restarted server by now, so this stops that one.
            up.stop();
            System.setProperty("api.base.url", TestApi.server().baseUrl());
        }
    }

    @Test
    public void aRefreshHandsEachListToTheViewOnce() throws Exception {
        openLoaded();
        List<String> calls = new ArrayList<>();
        // A dynamic proxy takes the place of the fragment as the presenter's view, records the
        // name of every call made on it and returns null.
        fragment.presenter.attachView((ArticleView) Proxy.newProxyInstance(ArticleView.class.getClassLoader(),
                new Class<?>[]{ArticleView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));
        fragment.presenter.refresh();
        TestApi.await(20, () -> calls.contains("stopRefresh") && Collections.frequency(calls, "showArticles") >= 2);
        // Extra time after both calls so that a third showArticles call would be counted.
        TestApi.await(200, () -> true);
        // One from the stored rows, one from the served page.
        assertEquals(2, Collections.frequency(calls, "showArticles"));
    }

    @Test
    public void retryLoadsAgainAfterAFailedLoad() throws Exception {
        int port = TestApi.serverDown();
        try {
            openGuides();
            // With no server on the port, the first load fails and state 2 is shown.
            TestApi.await(200, () -> state(2).getVisibility() == View.VISIBLE);

            ApiServer up = ApiServer.start(port);
            try {
                TestApi.click(state(2).findViewById(R.id.btnReload));
                TestApi.await(200, () -> fragment.adapter.getCount() == 20 && spinnerStopped() && state(0).isShown());
            } finally {
                up.stop();
            }
        } finally {
            System.setProperty("api.base.url", TestApi.server().baseUrl());
        }
    }

    @Test
    public void openingAListArticleMarksItReadAndOpensItsPage() throws Exception {
        openLoaded();
        Post post = (Post) fragment.adapter.getItem(0);

        TestApi.click(row(0).llItem);
        Intent detail = nextStarted();

        assertEquals(ArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail page receives the post's id, url, name, image and time; collect is true for
        // list rows.
        assertEquals((long) post.getId(), detail.getLongExtra("id", 0));
        assertEquals(post.getUrl(), detail.getStringExtra("url"));
        assertEquals(post.getName(), detail.getStringExtra("name"));
        assertEquals(post.getImg(), detail.getStringExtra("img"));
        assertEquals(post.getInsertTime(), detail.getStringExtra("time"));
        assertTrue(detail.getBooleanExtra("collect", false));
        // Opening the article stores one read record and one new-article record for its id.
        assertEquals(1, component.readArticleDao().queryBuilder().where(ReadArticleDao.Properties.ArticleId.eq(post.getId())).count());
        assertEquals(1, component.newArticleDao().queryBuilder().where(NewArticleDao.Properties.ArticleId.eq(post.getId())).count());
        TestApi.await(20, () -> row(0).tvTitle.getCurrentTextColor() == READ);
    }

    @Test
    public void openingAHeaderNewsItemMarksItReadAndOpensItsPageWithoutCollecting() throws Exception {
        openLoaded();
        ArticleItemView item = (ArticleItemView) header().llArticles.getChildAt(0);

        TestApi.click(item.findViewById(R.id.rlTopicItem));
        Intent detail = nextStarted();

        assertEquals(ArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(item.tvTitle.getText().toString(), detail.getStringExtra("name"));
        // Header news opens with collect false, unlike list rows.
        assertFalse(detail.getBooleanExtra("collect", true));
        assertEquals(1, component.readArticleDao().queryBuilder().where(ReadArticleDao.Properties.ArticleId.eq(detail.getLongExtra("id", 0))).count());
        TestApi.await(20, () -> item.tvTitle.getCurrentTextColor() == READ);
    }

    @Test
    public void navigationSlotsOpenTheirModuleListOrTheirPage() throws Exception {
        openLoaded();

        TestApi.click(header().llNavigation.getChildAt(0));
        Intent list = nextStarted();
        assertEquals(ArticleListActivity.class.getName(), list.getComponent().getClassName());
        // Slot 0 of the first grid opens the list for modular M3, titled with the slot's name.
        assertEquals("M3", list.getStringExtra("type"));
        assertEquals("新手", list.getStringExtra("title"));

        // This slot of the second grid opens a web page in the detail activity instead of a list.
        TestApi.click(header().llNavigation2.getChildAt(1));
        Intent page = nextStarted();
        assertEquals(ArticleDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.guide-site.example/index.html", page.getStringExtra("url"));
        assertEquals("官网", page.getStringExtra("name"));
        assertFalse(page.getBooleanExtra("collect", true));
    }

    @Test
    public void moreOpensTheNewsList() throws Exception {
        openLoaded();
        TestApi.click(header().findViewById(R.id.tvArticleMore));
        Intent list = nextStarted();
        assertEquals(ArticleListActivity.class.getName(), list.getComponent().getClassName());
        // The news block's more link opens the M1 list with the list title string.
        assertEquals("M1", list.getStringExtra("type"));
        assertEquals(app.getString(R.string.pm_article_list_title), list.getStringExtra("title"));
    }

    @Test
    public void searchBoxOpensSearch() throws Exception {
        openLoaded();
        TestApi.click(header().llSearch);
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void readMarksGoAwayWithAClearedCache() throws Exception {
        openLoaded();
        ArticleItemView item = (ArticleItemView) header().llArticles.getChildAt(0);
        TestApi.click(item.findViewById(R.id.rlTopicItem));
        TestApi.await(20, () -> item.tvTitle.getCurrentTextColor() == READ);
        TestApi.click(row(0).llItem);
        TestApi.await(20, () -> row(0).tvTitle.getCurrentTextColor() == READ);
        // Brings the header, whose news item is checked below, back on screen.
        scrollToTop();

        // The cache button in MoreFragment clears the read marks, so both the header item and the
        // list row go back to the unread colour.
        TestApi.click(find(MoreFragment.class).getView().findViewById(R.id.rlCache));
        TestApi.await(20, () -> item.tvTitle.getCurrentTextColor() == UNREAD);
        TestApi.await(20, () -> row(0).tvTitle.getCurrentTextColor() == UNREAD);
    }
}
