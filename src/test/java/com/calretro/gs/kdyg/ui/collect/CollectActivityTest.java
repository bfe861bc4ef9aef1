/*
 * Drives the collections screen under Robolectric against the shared test API server. Each test
 * first writes Collect rows straight into the app's CollectDao, so the first load after open sees
 * them. The helpers then walk the nested pagers: page 0 of the outer pager holds an inner pager of
 * per-type illustration lists, and page 1 holds the article list. The tests poll with
 * TestApi.await until the asynchronous loads settle. After that they click rows and check the
 * intents started, the read-article table and the reloads driven by the event bus.
 */
package com.calretro.gs.kdyg.ui.collect;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.calretro.gs.kdyg.MyApplication;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.TestApi;
import com.calretro.gs.kdyg.db.Collect;
import com.calretro.gs.kdyg.db.CollectDao;
import com.calretro.gs.kdyg.db.ReadArticleDao;
import com.calretro.gs.kdyg.event.StringHolder;
import com.calretro.gs.kdyg.fragmentcomponent.ApplicationComponent;
import com.calretro.gs.kdyg.ui.article.detail.ArticleDetailActivity;
import com.calretro.gs.kdyg.ui.illustration.detail.IllustrationDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The collections screen: collected illustrations by type, collected articles, and back. */
@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    /**
     * Set per test in setUp; it supplies the DAOs and the event bus that the tests write to and
     * post on.
     */
    private ApplicationComponent app;
    private CollectDao collectDao;
    private CollectActivity activity;

    /**
     * Runs once per class; these tests never use the returned server, only the fact that it is
     * running.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestApi.server();
    }

    @Before
    public void setUp() {
        app = ((MyApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        collectDao = app.collectDao();
    }

    /**
     * The first field is left null and the fourth empty. The page address ends in modular/id.html,
     * so ("skill", 201) ends in skill/201.html.
     */
    private void collect(String modular, long id, String name, String contentTime, String collectTime) {
        collectDao.insert(new Collect(null, modular, id, "", name, "http://www.guide-site.example/" + modular + "/" + id + ".html", contentTime, collectTime));
    }

    /**
     * Formats the current time minus millis to whole seconds, dropping milliseconds. So ago(0)
     * names the current second, and relative labels depend on when the list binds.
     */
    private static String ago(long millis) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(System.currentTimeMillis() - millis));
    }

    private void open() {
        // setupActivity runs the activity through resume, so the pager pages have views before the
        // helpers read them.
        activity = Robolectric.setupActivity(CollectActivity.class);
    }

    private Fragment page(ViewPager pager, int index) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /** The pet (0), skill (1) or barrier (2) list, shown as the user switches to its tab. */
    private Fragment illustrations(int index) {
        // The inner pager shares the viewPager id with the outer one. It is looked up inside page
        // 0's view, because looking it up on the activity would return the outer pager.
        ViewPager inner = (ViewPager) page((ViewPager) activity.findViewById(R.id.viewPager), 0).getView().findViewById(R.id.viewPager);
        // Selecting the item before reading the page mirrors the user switching to that tab.
        inner.setCurrentItem(index);
        return page(inner, index);
    }

    /** The names a list shows; empty while its empty view shows; null while loading. */
    private static List<String> shown(Fragment list) {
        // Child 2 is read as the empty view and child 0 as the content. The empty check comes
        // first, so an empty list gives an empty result, not null. A null result keeps
        // TestApi.await polling.
        ViewGroup root = (ViewGroup) list.getView();
        if (root.getChildAt(2).getVisibility() == View.VISIBLE) return Collections.emptyList();
        if (root.getChildAt(0).getVisibility() != View.VISIBLE) return null;
        GridView grid = (GridView) root.findViewById(R.id.gridView);
        List<String> names = new ArrayList<>();
        // Names are taken in adapter order, so the assertions also check sorting.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) names.add(((Collect) grid.getAdapter().getItem(i)).getContentName());
        return names;
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void illustrationTabsListTheirCollectsAndOpenTheirDetail() throws Exception {
        // Both pets share a collect day, yet the expected order puts id 4 before id 1.
        collect("pet", 1, "焰尾狐", ago(0), "2016/08/20");
        collect("pet", 4, "雷角鹿", ago(0), "2016/08/20");
        collect("skill", 201, "炽炎突袭", ago(0), "2016/08/20");
        open();
        Fragment pets = illustrations(0);
        TestApi.await(() -> Arrays.asList("雷角鹿", "焰尾狐").equals(shown(pets)));
        Fragment skills = illustrations(1);
        TestApi.await(() -> Arrays.asList("炽炎突袭").equals(shown(skills)));
        Fragment barriers = illustrations(2);
        // No barrier rows exist, so this tab must reach its empty view rather than stay loading.
        TestApi.await(() -> Collections.emptyList().equals(shown(barriers)));

        GridView grid = (GridView) skills.getView().findViewById(R.id.gridView);
        // The click goes to a laid-out child, so the test waits until the grid has created the one
        // skill cell.
        TestApi.await(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        // getNextStartedActivity removes the intent, so a later check would not see it again.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(IllustrationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(201L, detail.getLongExtra("id", 0));
        assertEquals("skill", detail.getStringExtra("type"));
    }

    @Test
    public void petTabReloadsWhenAPetIsCollectedOrRemovedElsewhere() throws Exception {
        collect("pet", 1, "焰尾狐", ago(0), "2016/08/20");
        open();
        Fragment pets = illustrations(0);
        TestApi.await(() -> Arrays.asList("焰尾狐").equals(shown(pets)));

        // The detail screen gets the same extras its start method would put. Its collect button
        // should reach the already open pets tab without any direct call between the screens.
        IllustrationDetailActivity detail = Robolectric.buildActivity(IllustrationDetailActivity.class,
                new Intent(activity, IllustrationDetailActivity.class).putExtra("id", 4L).putExtra("url", "http://www.guide-site.example/pet/4.html")
                        .putExtra("name", "雷角鹿").putExtra("type", "pet").putExtra("img", "")).setup().get();
        // The first click collects pet 4 and the second removes it. Each toggle must make the pets
        // tab reload with the new set.
        shadowOf(detail).clickMenuItem(R.id.action_collect);
        TestApi.await(() -> Arrays.asList("雷角鹿", "焰尾狐").equals(shown(pets)));
        shadowOf(detail).clickMenuItem(R.id.action_collect);
        TestApi.await(() -> Arrays.asList("焰尾狐").equals(shown(pets)));
    }

    @Test
    public void articlesAreGroupedByCollectDayWithRelativeTimesAndOpenMarkedRead() throws Exception {
        // One article sits on an older collect day with a fixed content time. Two are from today,
        // five minutes and three hours old. The extra half second keeps each just past its
        // whole-minute or whole-hour mark.
        collect("article", 1003, "服务器维护通知", "2016/08/19 13:30:00", "2016/08/19");
        collect("article", 1001, "版本更新公告：新区域开放", ago(5 * 60 * 1000L + 500), "2016/08/20");
        collect("article", 1002, "夏日活动开启，限时奖励翻倍", ago(3 * 3600 * 1000L + 500), "2016/08/20");
        // A pet row is mixed in to check that the article list leaves it out.
        collect("pet", 1, "焰尾狐", ago(0), "2016/08/20");
        open();
        TestApi.click(activity.findViewById(R.id.btArticle));
        ListView list = (ListView) activity.findViewById(R.id.pinnedHeaderListView);
        // Five children are expected: two day headers and three article rows. The newer day comes
        // first, and within a day the newer content comes first.
        TestApi.await(() -> list.getChildCount() == 5);

        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            View row = list.getChildAt(i);
            TextView time = (TextView) row.findViewById(R.id.tvTime);
            // Header rows have no tvTime view, so only their title text is recorded.
            rows.add(text(row) + (time == null ? "" : " " + time.getText()));
        }
        // Rows from today show a relative time. The older row falls back to its month and day.
        assertEquals(Arrays.asList("2016/08/20", "夏日活动开启，限时奖励翻倍 3小时前", "版本更新公告：新区域开放 5分钟前",
                "2016/08/19", "服务器维护通知 08/19"), rows);

        // Child 4 is the older article. The click goes to its llItem, the view that handles taps.
        list.getChildAt(4).findViewById(R.id.llItem).performClick();
        // The start can follow asynchronous work, so the test polls with peek, which leaves the
        // intent for the next line.
        TestApi.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(1003L, article.getLongExtra("id", 0));
        assertTrue(article.getBooleanExtra("collect", false));
        // Opening from this list must write exactly one read record for the article id.
        assertEquals(1, app.readArticleDao().queryBuilder().where(ReadArticleDao.Properties.ArticleId.eq(1003L)).count());
    }

    @Test
    public void anArticleCollectedThisSecondShowsJustNowInARecycledRow() throws Exception {
        collect("article", 1003, "服务器维护通知", "2016/08/19 13:30:00", "2016/08/19");
        open();
        TestApi.click(activity.findViewById(R.id.btArticle));
        ListView list = (ListView) activity.findViewById(R.id.pinnedHeaderListView);
        TestApi.await(() -> list.getChildCount() == 2);
        // The row view object is kept so the test can check later that the list reused it.
        View row = list.getChildAt(1);
        assertEquals("08/19", ((TextView) row.findViewById(R.id.tvTime)).getText().toString());

        // Clearing the table makes the reload show only the new article, in the same row position.
        collectDao.deleteAll();
        while (System.currentTimeMillis() % 1000 > 50) Thread.sleep(2);
        collect("article", 1001, "版本更新公告：新区域开放", ago(0), "2016/08/20"); // less than a second old
        app.eventBus().post(new StringHolder("article")); // what the article page posts when it collects
        // The test polls until the row at position 1 shows the new title, which proves the event
        // triggered a reload.
        TestApi.await(() -> "版本更新公告：新区域开放".equals(text(list.getChildAt(1))));
        // The same View instance means the adapter rebound a recycled row. Its time label must be
        // rewritten, not left with the older month-and-day text.
        assertEquals(row, list.getChildAt(1));
        assertEquals("刚刚", ((TextView) row.findViewById(R.id.tvTime)).getText().toString());
    }

    @Test
    public void emptyCollectionsShowTheirEmptyViewsAndBackCloses() throws Exception {
        // Nothing is seeded, so both the pet list and the article list must end on their empty
        // views.
        open();
        Fragment pets = illustrations(0);
        TestApi.await(() -> Collections.emptyList().equals(shown(pets)));
        TestApi.click(activity.findViewById(R.id.btArticle));
        // Child 2 of the article page's root is read as its empty view, the same layout convention
        // that shown uses.
        ViewGroup articles = (ViewGroup) page((ViewPager) activity.findViewById(R.id.viewPager), 1).getView();
        TestApi.await(() -> articles.getChildAt(2).getVisibility() == View.VISIBLE);

        TestApi.click(activity.findViewById(R.id.llBack));
        assertTrue(activity.isFinishing());
    }
}
