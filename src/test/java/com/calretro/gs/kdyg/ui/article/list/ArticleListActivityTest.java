/*
 * Drives ArticleListActivity and its ArticleListFragment against the shared server. open() starts
 * the activity through its own start() with a module code and title, and the tests then read the
 * fragment's adapter, list, pull-to-refresh frame and state views. shows(n) counts as settled only
 * once the adapter holds n posts and the list is back at translation 0, since a refresh slides the
 * list down while it runs. Failure cases take the server away with serverDown() and bring it back
 * with ApiServer.start(port) on the same port, so the app's URL never changes, and restore the
 * shared URL in finally.
 */
package com.calretro.gs.kdyg.ui.article.list;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.calretro.gs.kdyg.MyApplication;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.TestApi;
import com.calretro.gs.kdyg.db.Post;
import com.calretro.gs.kdyg.db.PostDao;
import com.calretro.gs.kdyg.widget.LabelImageView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One article module on its own screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ArticleListActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ArticleListActivity activity;
    private ArticleListFragment fragment;

    @BeforeClass
    public static void server() throws Exception {
        TestApi.server();
    }

    private void open(String type, String title) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArticleListActivity.start(host, type, title);
        Intent intent = shadowOf(host).getNextStartedActivity();
        activity = Robolectric.buildActivity(ArticleListActivity.class, intent).setup().get();
        fragment = (ArticleListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private boolean shows(int count) {
        // Both parts are needed: the count can already be right while the refresh animation still
        // holds the list down.
        return fragment.adapter.getCount() == count && fragment.lvList.getTranslationY() == 0;
    }

    private View state(int index) {
        // Children of the fragment's root by index; the tests treat 0 as the content shown after a
        // load and 2 as the empty view with the reload button.
        return ((ViewGroup) fragment.getView()).getChildAt(index);
    }

    private void loadMore() {
        // The list must sit at its last row, with 50 ms of clock to settle, for the upward 600 px
        // drag to be taken as load more rather than as a refresh.
        fragment.lvList.setSelection(fragment.lvList.getCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        TestApi.drag(fragment.ptrFrameLayout, -600);
    }

    @Test
    public void showsTheModuleItWasStartedWith() throws Exception {
        open("M3", "新手");
        // 200 ms first moves the clock past the delayed first refresh.
        TestApi.await(200, () -> shows(4));
        assertEquals("新手", activity.getTitle().toString());
        assertEquals("M3", ((Post) fragment.adapter.getItem(0)).getModular());
        assertEquals("新手：第一天该做什么", ((Post) fragment.adapter.getItem(0)).getName());
        assertEquals(View.VISIBLE, state(0).getVisibility());
    }

    @Test
    public void pullToRefreshGoesBackToPageOne() throws Exception {
        open("M2", "攻略");
        // Module M2 holds 25 posts: page one shows 20 and one load more brings 25.
        TestApi.await(200, () -> shows(20));
        loadMore();
        TestApi.await(20, () -> shows(25));

        // The list must be at its top before the downward drag, or the frame would not start a
        // refresh.
        fragment.lvList.setSelection(0);
        TestApi.await(20, () -> fragment.lvList.getFirstVisiblePosition() == 0);
        TestApi.drag(fragment.ptrFrameLayout, 600);
        // While refreshing, the list is pushed down; shows(20) then waits for page one to replace
        // the 25 and the list to slide back.
        assertTrue(fragment.lvList.getTranslationY() > 0);
        TestApi.await(20, () -> shows(20));
    }

    @Test
    public void loadMoreAppendsThenSaysAllLoaded() throws Exception {
        open("M2", "攻略");
        TestApi.await(200, () -> shows(20));
        loadMore();
        TestApi.await(20, () -> shows(25));

        loadMore();
        // No page is left: the count stays at 25 and the all-loaded toast appears.
        TestApi.await(20, () -> shows(25));
        assertEquals(app.getString(R.string.pm_base_load_all), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgainByTheNext() throws Exception {
        // The app is pointed at a free port, and a server started on that port makes the URL live.
        int port = TestApi.serverDown();
        ApiServer up = ApiServer.start(port);
        try {
            open("M2", "攻略");
            TestApi.await(200, () -> shows(20));
            // With the server stopped, the next load more fails: the count stays 20 and the
            // failure toast shows.
            up.stop();
            loadMore();
            TestApi.await(20, () -> shows(20) && app.getString(R.string.pm_base_load_fail).equals(ShadowToast.getTextOfLatestToast()));

            // A new server on the same port answers the retry, and the page that failed is asked
            // for again, so 25 arrive.
            up = ApiServer.start(port);
            loadMore();
            TestApi.await(20, () -> shows(25));
        } finally {
            // up names the latest server started, so this stops whichever one is running.
            up.stop();
            System.setProperty("api.base.url", TestApi.server().baseUrl());
        }
    }

    @Test
    public void aReattachedPresenterNoLongerUpdatesTheViewItLeft() throws Exception {
        open("M3", "新手");
        TestApi.await(200, () -> shows(4));
        // The adapter is cleared after detaching and a recording proxy is attached; refresh must
        // reach the proxy with stopRefresh and showPosts while the old view's adapter stays empty.
        fragment.presenter.detachView();
        fragment.adapter.setPosts(new ArrayList<>());
        List<String> calls = new ArrayList<>();
        fragment.presenter.attachView((ArticleListView) Proxy.newProxyInstance(ArticleListView.class.getClassLoader(),
                new Class<?>[]{ArticleListView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));
        fragment.presenter.refresh();
        TestApi.await(20, () -> calls.contains("stopRefresh") && calls.contains("showPosts"));
        assertEquals(0, fragment.adapter.getCount());
    }

    @Test
    public void aModuleWithoutArticlesShowsTheEmptyView() throws Exception {
        open("M9", "空");
        // Module M9 has no articles, so the empty view at index 2 shows.
        TestApi.await(200, () -> state(2).getVisibility() == View.VISIBLE);
        assertEquals(0, fragment.adapter.getCount());
    }

    @Test
    public void reloadFromTheEmptyViewLoadsTheModule() throws Exception {
        int port = TestApi.serverDown();
        try {
            open("M3", "新手");
            // With the server down when the screen opens, the first load fails and the empty view
            // shows.
            TestApi.await(200, () -> state(2).getVisibility() == View.VISIBLE);

            ApiServer up = ApiServer.start(port);
            try {
                TestApi.click(state(2).findViewById(R.id.btnReload));
                // Reload after the server comes up on the same port brings the module's 4 posts
                // and the content view.
                TestApi.await(200, () -> shows(4) && state(0).getVisibility() == View.VISIBLE);
            } finally {
                up.stop();
            }
        } finally {
            System.setProperty("api.base.url", TestApi.server().baseUrl());
        }
    }

    @Test
    public void storedArticlesShowWhenTheServerFailsAndKeepTheNewLabelUntilOpened() throws Exception {
        PostDao posts = ((MyApplication) app).getAppComponent().postDao();
        // Same pattern as the stored times, so this post is dated now and the other one is old.
        String now = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
        posts.insert(new Post(9001L, "今日新闻", "", "http://www.guide-site.example/article/9001.html", "", now, "M1"));
        posts.insert(new Post(9002L, "旧闻", "", "http://www.guide-site.example/article/9002.html", "", "2016/01/01 00:00:00", "M1"));
        // With the server down, the list falls back to the 2 stored rows and shows the failure
        // toast.
        TestApi.serverDown();
        try {
            open("M1", "资讯");
            // A child count of 2 makes sure both rows are laid out before their labels are read.
            TestApi.await(200, () -> fragment.adapter.getCount() == 2 && fragment.lvList.getChildCount() == 2
                    && fragment.lvList.getTranslationY() == 0);
            assertEquals(app.getString(R.string.pm_base_load_fail), ShadowToast.getTextOfLatestToast());
            TestApi.await(20, () -> labelShown(0) && !labelShown(1));

            // Opening the first row starts the detail with its id and collect=false, and its label
            // hides afterwards.
            TestApi.click(row(0).findViewById(R.id.llItem));
            TestApi.await(20, () -> shadowOf(app).peekNextStartedActivity() != null);
            Intent detail = shadowOf(app).getNextStartedActivity();
            assertEquals(9001L, detail.getLongExtra("id", 0));
            assertFalse(detail.getBooleanExtra("collect", true));
            TestApi.await(20, () -> !labelShown(0));
        } finally {
            System.setProperty("api.base.url", TestApi.server().baseUrl());
        }
    }

    private View row(int position) {
        return fragment.lvList.getChildAt(position);
    }

    private boolean labelShown(int position) {
        LabelImageView icon = (LabelImageView) row(position).findViewById(R.id.ivIcon);
        // The icon's label state is read from its `labelVisible` field by reflection.
        return ReflectionHelpers.<Boolean>getField(icon, "labelVisible");
    }
}
