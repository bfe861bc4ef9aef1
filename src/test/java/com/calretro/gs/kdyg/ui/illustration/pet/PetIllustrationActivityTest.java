/*
 * Robolectric tests for the pet dex screen, run against the local server that TestApi.server()
 * starts once for the class. Each test calls start() to build the activity and pick up the
 * fragment in R.id.content. It then polls with TestApi.await until the asynchronous loads settle,
 * and checks the grid adapter, the drop-down menu, the pet DAO and the version keys in
 * "CommonPrefs". Stored rows and versions must be written before start(), because the fragment
 * reads them on its first load. Filter, tab and click helpers come from DexScreens.
 */
package com.calretro.gs.kdyg.ui.illustration.pet;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.AdapterView;

import com.calretro.app.ui.search.SearchActivity;
import com.calretro.gs.kdyg.MyApplication;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.TestApi;
import com.calretro.gs.kdyg.db.Pet;
import com.calretro.gs.kdyg.fragmentcomponent.ApplicationComponent;
import com.calretro.gs.kdyg.ui.illustration.detail.IllustrationDetailActivity;
import com.calretro.gs.kdyg.widget.DropDownMenu;
import com.calretro.gs.kdyg.widget.ptr.PtrFrameLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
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

/** The pet dex loads categories and pets, filters them, refreshes, retries and opens. */
@RunWith(RobolectricTestRunner.class)
public class PetIllustrationActivityTest {

    /**
     * Both fields are set by start() and read by every helper below, so each test has to call
     * start() before using them.
     */
    private PetIllustrationActivity activity;
    private PetIllustrationFragment fragment;

    /**
     * Runs once before any test, so every test in the class shares one server.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestApi.server();
    }

    /**
     * Returns the application's component, which gives access to the DAOs that tests seed and
     * count. The cast assumes the Robolectric application is a MyApplication.
     */
    private static ApplicationComponent app() {
        return ((MyApplication) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    /**
     * setupActivity drives the activity through create, start and resume, so the fragment's view
     * already exists when the fragment is looked up.
     */
    private void start() {
        activity = Robolectric.setupActivity(PetIllustrationActivity.class);
        fragment = (PetIllustrationFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /**
     * The grid is looked up again on every call, so lambdas passed to TestApi.await always see the
     * current view.
     */
    private AdapterView<?> grid() {
        return (AdapterView<?>) fragment.getView().findViewById(R.id.gridView);
    }

    /**
     * Counts only VISIBLE; INVISIBLE and GONE both read as not shown.
     */
    private boolean emptyShown() {
        return fragment.getView().findViewById(R.id.rlEmpty).getVisibility() == View.VISIBLE;
    }

    @Test
    public void loadsCategoriesAndPetsAndStoresThem() throws Exception {
        start();
        // The three filters' categories arrive through their own requests, apart from the pets.
        TestApi.await(() -> grid().getAdapter().getCount() == 12 && filterCount(fragment.mDropDownMenu, 0) == 6
                && filterCount(fragment.mDropDownMenu, 1) == 3 && filterCount(fragment.mDropDownMenu, 2) == 3
                && activity.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).getInt("pet_version", 0) == 3);

        // Once all twelve pets have loaded, the first entry in the grid is the first pet in the
        // order the server returned them.
        assertEquals("焰尾狐", titles(grid()).get(0));
        // The fetched list is also written to the database, and its twelve rows match the twelve
        // grid entries.
        assertEquals(12, app().petDao().count());
        // The level categories keep a version of their own, separate from "pet_version", and the
        // first load stores 1 for it.
        assertEquals(1, activity.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).getInt("pet_level_category_version", 0));
    }

    @Test
    public void filtersByLevelRarityAndNumberAndAllClearsOne() throws Exception {
        // Waits for all three filter lists before touching any tab, so choose() never acts on a
        // menu whose entries have not arrived yet.
        start();
        TestApi.await(() -> grid().getAdapter().getCount() == 12 && filterCount(fragment.mDropDownMenu, 0) == 6
                && filterCount(fragment.mDropDownMenu, 1) == 3 && filterCount(fragment.mDropDownMenu, 2) == 3);
        // Opening and closing a tab that filters nothing leaves it in its plain colour.
        TextView numberTab = (TextView) ((ViewGroup) fragment.mDropDownMenu.getChildAt(0)).getChildAt(4);
        // This is the colour of the tab row's child at index 4, which the test calls numberTab,
        // while nothing is selected. It is the baseline for both checks that follow.
        int plain = numberTab.getCurrentTextColor();
        // The first click opens the tab and the second closes it again with no entry chosen.
        numberTab.performClick();
        numberTab.performClick();
        assertEquals(plain, numberTab.getCurrentTextColor());
        // Tapping another tab while one is open closes the open one the same way.
        numberTab.performClick();
        ((ViewGroup) fragment.mDropDownMenu.getChildAt(0)).getChildAt(2).performClick();
        // The number tab was opened and then closed by a tap on another tab, and it must come back
        // to the same plain colour.
        assertEquals(plain, numberTab.getCurrentTextColor());

        // Picks entry 0 of filter 0. The grid drops from 12 pets to 2, and the tab now shows the
        // chosen entry's text instead of its category name.
        choose(fragment.mDropDownMenu, 0, 0);
        TestApi.await(() -> grid().getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("焰尾狐", "熔岩蜥"), titles(grid()));
        assertEquals("火", tabText(fragment.mDropDownMenu, 0));

        // Entry 2 of filter 1 combined with the filter 0 choice above matches no pet, so the empty
        // view appears instead of an empty grid.
        choose(fragment.mDropDownMenu, 1, 2);
        TestApi.await(this::emptyShown);
        assertEquals("传说", tabText(fragment.mDropDownMenu, 1));

        // An index of -1 clears filter 1 alone. Filter 0 still holds, so the count returns to 2
        // and the tab shows its default category string again.
        choose(fragment.mDropDownMenu, 1, -1);
        TestApi.await(() -> !emptyShown() && grid().getAdapter().getCount() == 2);
        assertEquals(activity.getString(R.string.pm_pet_category_rarity), tabText(fragment.mDropDownMenu, 1));

        // Entry 1 of filter 2 narrows the two remaining pets to one, which shows that all active
        // filters apply together.
        choose(fragment.mDropDownMenu, 2, 1);
        TestApi.await(() -> grid().getAdapter().getCount() == 1);
        assertEquals(Arrays.asList("熔岩蜥"), titles(grid()));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void aTextSizeSetInTheLayoutIsKept() {
        // The menu is built straight from an attribute set with no activity, so only the size
        // given in ddMenuTextSize can set the tab text.
        DropDownMenu menu = new DropDownMenu(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().addAttribute(R.attr.ddMenuTextSize, "14sp").build());
        // The menu is set up with one tab title, one content view for that tab and one further
        // view.
        menu.setup(Arrays.asList("火"), Arrays.asList(new View(RuntimeEnvironment.getApplication())), new View(RuntimeEnvironment.getApplication()));
        assertEquals(28f, ((TextView) ((ViewGroup) menu.getChildAt(0)).getChildAt(0)).getTextSize(), 1f); // 14sp at density 2
    }

    @Test
    public void storedPetsWithTheCurrentVersionAreKept() throws Exception {
        // A stored version of 3 equals the one the server hands out, so the seeded rows count as
        // current. commit() writes synchronously, so the value is in place before start().
        RuntimeEnvironment.getApplication().getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).edit().putInt("pet_version", 3).commit();
        for (int i = 1; i <= 5; i++) {
            // Five rows, ids "001" to "005", each named with its index. Row 1 should therefore
            // lead the grid if the stored list is shown as it is.
            app().petDao().insert(new Pet("00" + i, 501, 401, "本地" + i, "", "", i));
        }
        start();
        // The first wait only proves the stored rows appeared. The sleep and the extra await give
        // any late reply time to land, so the checks below would catch a replacement.
        TestApi.await(() -> grid().getAdapter().getCount() == 5);
        Thread.sleep(300);
        TestApi.await(() -> true);

        // The grid still leads with the first seeded row, so no fetched list took its place.
        assertEquals("本地1", titles(grid()).get(0));
        // The count is still five, so nothing was added to the seeded rows or substituted for
        // them.
        assertEquals(5, app().petDao().count());
    }

    @Test
    public void exactlyFourStoredPetsAreShown() throws Exception {
        // Same seeding as the test above, but with four rows, the boundary at which stored props
        // count as missing in the prop dex. Here four stored pets still fill the grid.
        RuntimeEnvironment.getApplication().getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).edit().putInt("pet_version", 3).commit();
        for (int i = 1; i <= 4; i++) {
            app().petDao().insert(new Pet("00" + i, 501, 401, "本地" + i, "", "", i));
        }
        start();
        TestApi.await(() -> grid().getAdapter().getCount() == 4);
    }

    @Test
    public void refreshSearchAndOpenAPet() throws Exception {
        start();
        // The first fetch stores its version after the pets it shows.
        TestApi.await(() -> grid().getAdapter().getCount() == 12
                && activity.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).getInt("pet_version", 0) == 3);
        // The server now has newer pets than the stored version 3: a refresh must replace the stored list.
        activity.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).edit().putInt("pet_version", 2).commit();
        // An extra row the server does not know. After the refresh the DAO must be back at 12,
        // which shows the stored list is replaced rather than merged.
        app().petDao().insert(new Pet("099", 501, 401, "旧数据", "", "", 99));

        ((PtrFrameLayout) fragment.getView().findViewById(R.id.ptrFrameLayout)).autoRefresh();
        // All three conditions are awaited together because the rows, the grid and the version may
        // update at different moments during the refresh.
        TestApi.await(() -> app().petDao().count() == 12 && grid().getAdapter().getCount() == 12
                && activity.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).getInt("pet_version", 0) == 3);

        // Passing a RoboMenuItem with the search id straight to onOptionsItemSelected needs no
        // inflated menu. getNextStartedActivity then takes the intent it produced.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Opens the fourth grid item. The detail intent carries that pet's id as a long (4), its
        // name and the type string "pet".
        open(grid(), 3);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(IllustrationDetailActivity.class.getName(), detail.getComponent().getClassName());
        // getLongExtra falls back to 0 when the extra is missing, so a missing id fails this check
        // instead of throwing.
        assertEquals(4L, detail.getLongExtra("id", 0));
        assertEquals("雷角鹿", detail.getStringExtra("name"));
        assertEquals("pet", detail.getStringExtra("type"));
    }

    @Test
    public void retryWithoutNetworkSaysSo() throws Exception {
        start();
        // Waits for the first load so that the reload click below is the only thing that can raise
        // a toast.
        TestApi.await(() -> grid().getAdapter().getCount() == 12);
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app's connectivity check reports that no network is
        // available.
        shadowOf(manager).setActiveNetworkInfo(null);

        fragment.getView().findViewById(R.id.btnReload).performClick();

        // The check runs right after the click with no await, so the toast must come from the
        // click itself and not from any server reply.
        assertEquals(activity.getString(R.string.pm_network_not_available_tip), ShadowToast.getTextOfLatestToast());
    }
}
