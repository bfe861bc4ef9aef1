/*
 * Robolectric tests for the prop dex screen against the shared test server. They cover type
 * filtering, the prop dialog with its link to a skill, refresh, retry without a network, and how
 * many stored props count as loaded when the server cannot be reached. start() builds the activity
 * and finds its fragment. startOffline() seeds the database and points the API base URL somewhere
 * unreachable for the duration of start(). Assertions wait on the grid, the drop-down menu, the
 * DAOs and "CommonPrefs" through TestApi.await.
 */
package com.calretro.gs.kdyg.ui.illustration.prop;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.calretro.app.ui.search.SearchActivity;
import com.calretro.gs.kdyg.MyApplication;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.TestApi;
import com.calretro.gs.kdyg.db.Cate;
import com.calretro.gs.kdyg.db.Prop;
import com.calretro.gs.kdyg.db.Skill;
import com.calretro.gs.kdyg.fragmentcomponent.ApplicationComponent;
import com.calretro.gs.kdyg.widget.ptr.PtrFrameLayout;
import com.calretro.gs.kdyg.ui.illustration.detail.IllustrationDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.calretro.gs.kdyg.ui.illustration.DexScreens.choose;
import static com.calretro.gs.kdyg.ui.illustration.DexScreens.filterCount;
import static com.calretro.gs.kdyg.ui.illustration.DexScreens.open;
import static com.calretro.gs.kdyg.ui.illustration.DexScreens.tabText;
import static com.calretro.gs.kdyg.ui.illustration.DexScreens.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The prop dex loads, filters by type, refreshes, retries and opens the prop dialog, whose link opens the prop's skill. */
@RunWith(RobolectricTestRunner.class)
public class PropIllustrationActivityTest {

    /**
     * Set by start(), which startOffline() also calls. The helpers assume one of the two has run.
     */
    private PropIllustrationActivity activity;
    private PropIllustrationFragment fragment;

    @BeforeClass
    public static void server() throws Exception {
        // Starts the shared server once for the whole class. startOffline() and its finally block
        // rely on its baseUrl().
        TestApi.server();
    }

    private static ApplicationComponent app() {
        // The cast assumes the test application is a MyApplication, whose component supplies the
        // DAOs seeded below.
        return ((MyApplication) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    private void start() {
        activity = Robolectric.setupActivity(PropIllustrationActivity.class);
        // The fragment is taken from R.id.content after setupActivity has resumed the activity, so
        // its view is ready.
        fragment = (PropIllustrationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private AdapterView<?> grid() {
        // Fetched on every call so that polled lambdas never hold a stale view.
        return (AdapterView<?>) fragment.getView().findViewById(R.id.gridView);
    }

    private boolean errorShown() {
        // Relies on the error view being the fourth child (index 3) of the fragment's root layout.
        // Changing the layout's child order breaks this check.
        return ((ViewGroup) fragment.getView()).getChildAt(3).getVisibility() == View.VISIBLE;
    }

    /** Starts the dex with these stored props and the server out of reach. */
    private void startOffline(int storedProps) throws Exception {
        // One type category is stored, so the type filter has exactly one entry even though the
        // server is never reached.
        app().cateDao().insert(new Cate(null, "捕捉", 1, 801, "N8"));
        for (int i = 1; i <= storedProps; i++) {
            // Seeds props with ids 301 upward, each named after its index.
            app().propDao().insert(new Prop(801, "捕捉", "", 300 + i, "道具" + i, "", "", 0));
        }
        // Points the API at port 1 on the local host, where the loads begun during start() are
        // expected to fail.
        System.setProperty("api.base.url", "http://127.0.0.1:1/");
        try {
            start();
        } finally {
            // Restores the shared server's URL in a finally block, so a failure inside start()
            // cannot leave later tests aimed at the unreachable address.
            System.setProperty("api.base.url", TestApi.server().baseUrl());
        }
    }

    @Test
    public void loadsFiltersByTypeAndOpensThePropDialog() throws Exception {
        // Skill 201 is stored first so that the skill-book prop's detail link has a skill to open.
        app().skillDao().insert(new Skill(601, 901, 201, "炽炎突袭", "http://img.guide-site.example/skill/201.png", "http://www.guide-site.example/skill/201.html"));
        start();
        TestApi.await(() -> grid().getAdapter().getCount() == 8 && filterCount(fragment.mDropDownMenu, 0) == 5);
        // After the first load the fetched prop list has stored its version, 2.
        assertEquals(2, activity.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).getInt("prop_version", 0));

        // Entry 3 of the type filter keeps two props, and the tab takes that entry's label.
        choose(fragment.mDropDownMenu, 0, 3);
        TestApi.await(() -> grid().getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("技能书：炽炎突袭", "技能书：潮汐冲刷"), titles(grid()));
        assertEquals("技能书", tabText(fragment.mDropDownMenu, 0));

        // Tapping a prop opens a dialog rather than an activity, so the dialog is read back
        // through ShadowDialog.
        open(grid(), 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("学会炽炎突袭。", ((TextView) dialog.findViewById(R.id.tvEffect)).getText().toString());
        // Following the link closes the dialog and starts the detail screen with the linked
        // skill's id and type "skill", not the prop's.
        TestApi.click(dialog.findViewById(R.id.tvDetail));
        TestApi.await(() -> !dialog.isShowing());
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(IllustrationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(201L, detail.getLongExtra("id", 0));
        assertEquals("skill", detail.getStringExtra("type"));

        // Type entry 4 has no props, so the empty view appears.
        choose(fragment.mDropDownMenu, 0, 4);
        TestApi.await(() -> fragment.getView().findViewById(R.id.rlEmpty).isShown());
        // -1 clears the type filter, and the full list of eight comes back in the grid.
        choose(fragment.mDropDownMenu, 0, -1);
        TestApi.await(() -> grid().getAdapter().getCount() == 8 && grid().isShown());
        // The first prop in the unfiltered list shows a dialog whose detail link is GONE.
        open(grid(), 0);
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.tvDetail).getVisibility());

        // The search action is delivered directly through onOptionsItemSelected with a
        // RoboMenuItem, so no menu inflation is involved.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fourStoredPropsAreOnlyTheHotOnesAndDoNotCountAsLoaded() throws Exception {
        // With four stored props and the server unreachable, the error view appears and the grid
        // stays empty, so four rows do not count as a loaded list.
        startOffline(4);
        TestApi.await(this::errorShown);
        // The error view alone is not enough: the stored rows must not have been shown either.
        assertEquals(0, grid().getAdapter().getCount());
    }

    @Test
    public void otherStoredPropsShowWithoutTheServer() throws Exception {
        // One more stored prop than the test above, and the five rows are treated as a loaded
        // list.
        startOffline(5);
        // Once the stored props and their type are held, the failed requests show no error.
        TestApi.await(() -> grid().getAdapter().getCount() == 5 && filterCount(fragment.mDropDownMenu, 0) == 1);
        // assertFalse is checked only after the grid and the filter have filled, so a late failure
        // that raised the error view would be caught here.
        assertFalse(errorShown());
    }

    @Test
    public void refreshRefetchesAndRetryWithoutNetworkSaysSo() throws Exception {
        start();
        TestApi.await(() -> grid().getAdapter().getCount() == 8);
        // A stale stored prop and an old version: the refetch replaces the stored list and the grid.
        app().propDao().insert(new Prop(801, "捕捉", "", 399, "旧道具", "", "", 0));
        // Version 0 is lower than the server's 2, so the pull-to-refresh must refetch and replace
        // the stored list.
        activity.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).edit().putInt("prop_version", 0).commit();
        ((PtrFrameLayout) fragment.getView().findViewById(R.id.ptrFrameLayout)).autoRefresh();
        // A count of exactly 8, not 9, shows that the stale row was removed and not kept beside
        // the fetched ones.
        TestApi.await(() -> app().propDao().count() == 8 && grid().getAdapter().getCount() == 8);

        // With no active network, the reload button must refuse up front and show the toast
        // checked below.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        fragment.getView().findViewById(R.id.btnReload).performClick();

        assertEquals(activity.getString(R.string.pm_network_not_available_tip), ShadowToast.getTextOfLatestToast());
    }
}
