/*
 * Robolectric tests for the skill dex screen against the shared test server. The skills come with
 * two category lists that act as filters, property and type, and the tests cover filtering,
 * refresh, opening a skill, stored rows, an empty category list and retry without a network.
 * start() builds the activity and finds its fragment. Tests then wait with TestApi.await on the
 * grid, the drop-down menu and the "skill_version" key before asserting. Stored versions and rows
 * must be written before start() to affect the first load.
 */
package com.calretro.gs.kdyg.ui.illustration.skill;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.calretro.app.ui.search.SearchActivity;
import com.calretro.gs.kdyg.MyApplication;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.TestApi;
import com.calretro.gs.kdyg.db.Skill;
import com.calretro.gs.kdyg.fragmentcomponent.ApplicationComponent;
import com.calretro.gs.kdyg.ui.illustration.detail.IllustrationDetailActivity;
import com.calretro.gs.kdyg.widget.ptr.PtrFrameLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.calretro.gs.kdyg.ui.illustration.DexScreens.choose;
import static com.calretro.gs.kdyg.ui.illustration.DexScreens.filterCount;
import static com.calretro.gs.kdyg.ui.illustration.DexScreens.open;
import static com.calretro.gs.kdyg.ui.illustration.DexScreens.tabText;
import static com.calretro.gs.kdyg.ui.illustration.DexScreens.titles;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The skill dex loads its property and type categories and the skills, filters, refreshes, retries and opens. */
@RunWith(RobolectricTestRunner.class)
public class SkillIllustrationActivityTest {

    /**
     * Assigned only in start(), which every test calls before using the helpers below.
     */
    private SkillIllustrationActivity activity;
    private SkillIllustrationFragment fragment;

    @BeforeClass
    public static void server() throws Exception {
        // One shared server serves all the tests in the class.
        TestApi.server();
    }

    private static ApplicationComponent app() {
        return ((MyApplication) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    private void start() {
        activity = Robolectric.setupActivity(SkillIllustrationActivity.class);
        // The fragment is looked up in R.id.content once setupActivity has resumed the activity.
        fragment = (SkillIllustrationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private AdapterView<?> grid() {
        return (AdapterView<?>) fragment.getView().findViewById(R.id.gridView);
    }

    private boolean shown(int state) {
        // state is an index into the fragment root's children. The tests use 3 for the error view,
        // so this depends on the layout's child order.
        return ((ViewGroup) fragment.getView()).getChildAt(state).getVisibility() == View.VISIBLE;
    }

    @Test
    public void loadsFiltersRefreshesAndOpens() throws Exception {
        start();
        // Waits for 10 skills, 6 property entries and 3 type entries before filtering, so choose()
        // finds full lists.
        TestApi.await(() -> grid().getAdapter().getCount() == 10 && filterCount(fragment.mDropDownMenu, 0) == 6
                && filterCount(fragment.mDropDownMenu, 1) == 3);
        // The first load stores skill version 2.
        assertEquals(2, activity.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).getInt("skill_version", 0));

        // Property entry 0 keeps two skills and relabels tab 0.
        choose(fragment.mDropDownMenu, 0, 0);
        TestApi.await(() -> grid().getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("炽炎突袭", "灼热光束"), titles(grid()));
        assertEquals("火", tabText(fragment.mDropDownMenu, 0));
        // Type entry 2 on top of property entry 0 leaves no skill, so the empty view shows.
        choose(fragment.mDropDownMenu, 1, 2);
        TestApi.await(() -> fragment.getView().findViewById(R.id.rlEmpty).getVisibility() == View.VISIBLE);
        // Clearing the property filter leaves type entry 2 alone, which keeps 3 skills. Tab 0 goes
        // back to its default property string.
        choose(fragment.mDropDownMenu, 0, -1);
        TestApi.await(() -> grid().getAdapter().getCount() == 3 && grid().isShown());
        assertEquals(activity.getString(R.string.pm_skill_category_property), tabText(fragment.mDropDownMenu, 0));

        // Version 0 is lower than the server's 2, so the refresh refetches. The type filter stays
        // set, which is why the grid settles back at 3.
        activity.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).edit().putInt("skill_version", 0).commit();
        ((PtrFrameLayout) fragment.getView().findViewById(R.id.ptrFrameLayout)).autoRefresh();
        // The version is awaited first, so the grid count below is read after the refetch has
        // finished.
        TestApi.await(() -> activity.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).getInt("skill_version", 0) == 2);
        TestApi.await(() -> grid().getAdapter().getCount() == 3);

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Opens the first skill of the type-filtered list, whose name travels in the "name" extra.
        open(grid(), 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(IllustrationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("微光屏障", detail.getStringExtra("name"));
        assertEquals("skill", detail.getStringExtra("type"));
    }

    @Test
    public void exactlyFourStoredSkillsAreShown() throws Exception {
        // Version 2 matches the server's, so the four seeded skills count as current and fill the
        // grid as they are.
        RuntimeEnvironment.getApplication().getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).edit().putInt("skill_version", 2).commit();
        for (int i = 1; i <= 4; i++) {
            app().skillDao().insert(new Skill(601, 901, 200 + i, "本地" + i, "", ""));
        }
        start();
        TestApi.await(() -> grid().getAdapter().getCount() == 4);
    }

    @Test
    public void propertyCategoriesThatStayEmptyShowTheError() throws Exception {
        // Stored version already current and no stored rows: the server answers an empty list.
        RuntimeEnvironment.getApplication().getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).edit().putInt("skill_prop_category_version", 1).commit();
        // No stored skills and an already current "skill_prop_category_version" leave the property
        // categories empty, and the fragment shows the error view at child index 3.
        start();
        TestApi.await(() -> shown(3));
    }

    @Test
    public void retryWithoutNetworkSaysSo() throws Exception {
        start();
        // Waits for the first load so the toast read below can only come from the reload click.
        TestApi.await(() -> grid().getAdapter().getCount() == 10);
        // A null active network makes the app's connectivity check report none available.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        fragment.getView().findViewById(R.id.btnReload).performClick();

        assertEquals(activity.getString(R.string.pm_network_not_available_tip), ShadowToast.getTextOfLatestToast());
    }
}
