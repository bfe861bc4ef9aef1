/*
 * Robolectric tests for the history list that SearchActivity opens on. Each test stores past terms
 * straight through SearchDao before the activity starts, opens it, and waits until the fragment's
 * adapter and list have caught up. rows reads the list's order while stored reads the table by id,
 * so the two can be compared after each action.
 */
package com.calretro.app.ui.search.history;

import android.widget.TextView;

import com.calretro.app.ui.search.SearchActivity;
import com.calretro.gs.kdyg.MyApplication;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.TestApi;
import com.calretro.gs.kdyg.db.Search;
import com.calretro.gs.kdyg.db.SearchDao;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The history list the search screen opens on. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryFragmentTest {

    private SearchDao searchDao;
    private SearchActivity activity;
    private SearchHistoryFragment history;

    @BeforeClass
    public static void server() throws Exception {
        TestApi.server();
    }

    @Before
    public void pastTerms() {
        searchDao = ((MyApplication) RuntimeEnvironment.getApplication()).getAppComponent().searchDao();
    }

    private void open(String... terms) throws Exception {
        // A null id lets the database assign increasing ids, so later terms count as newer.
        for (String term : terms) searchDao.insert(new Search(null, term, null));
        activity = Robolectric.setupActivity(SearchActivity.class);
        history = (SearchHistoryFragment) activity.getSupportFragmentManager().findFragmentByTag("search_history");
        // More list children than terms means the rows and the footer have both been laid out.
        TestApi.await(() -> history.adapter.getCount() == terms.length && history.lvList.getChildCount() > terms.length);
    }

    /** The terms the list shows, top to bottom. */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < history.adapter.getCount(); i++) rows.add(((Search) history.adapter.getItem(i)).getKey());
        return rows;
    }

    private List<String> stored() {
        List<String> keys = new ArrayList<>();
        // Ascending id order is insertion order, which tracks when each term was last stored.
        for (Search search : searchDao.queryBuilder().orderAsc(SearchDao.Properties.Id).list()) keys.add(search.getKey());
        return keys;
    }

    @Test
    public void listsPastTermsNewestFirstAndChoosingOneSearchesIt() throws Exception {
        open("雷", "炽炎", "捕捉");
        assertEquals(Arrays.asList("捕捉", "炽炎", "雷"), rows());
        assertEquals("炽炎", ((TextView) history.lvList.getChildAt(1).findViewById(R.id.tvName)).getText().toString());

        history.lvList.getChildAt(1).findViewById(R.id.rlItem).performClick();
        TestApi.await(() -> activity.getSupportFragmentManager().findFragmentByTag(SearchActivity.TAG_RESULT) != null);
        assertEquals("炽炎", activity.keyword);
        // The chosen term moves to the end of the id order, so searching it again stores it as the
        // newest.
        TestApi.await(() -> stored().equals(Arrays.asList("雷", "捕捉", "炽炎")));
    }

    @Test
    public void deletingEntriesRemovesThemAndTheLastOneTakesTheFooter() throws Exception {
        open("雷", "炽炎");
        // The footer shows while any entry remains.
        assertEquals(1, history.lvList.getFooterViewsCount());

        // Row 1 is the older term; its delete control removes it from the table as well as from
        // the list.
        history.lvList.getChildAt(1).findViewById(R.id.llDelete).performClick();
        TestApi.await(() -> rows().equals(Arrays.asList("炽炎")));
        assertEquals(Arrays.asList("炽炎"), stored());
        assertEquals(1, history.lvList.getFooterViewsCount());

        // Waits for the list to lay out again with one row plus the footer before clicking row 0.
        TestApi.await(() -> history.lvList.getChildCount() == 2);
        history.lvList.getChildAt(0).findViewById(R.id.llDelete).performClick();
        // Deleting the last entry also removes the footer.
        TestApi.await(() -> history.adapter.getCount() == 0 && history.lvList.getFooterViewsCount() == 0);
        assertEquals(0, stored().size());
    }

    @Test
    public void footerClearsAllHistory() throws Exception {
        open("雷", "炽炎");
        assertNotNull(history.lvList.getChildAt(2));
        history.lvList.getChildAt(2).performClick(); // the footer under the two rows
        // Clearing empties both the list and the table and, as with deleting entries one by one,
        // drops the footer.
        TestApi.await(() -> history.adapter.getCount() == 0 && history.lvList.getFooterViewsCount() == 0);
        assertEquals(0, stored().size());
    }
}
