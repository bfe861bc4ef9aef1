/*
 * Robolectric tests for the dex tab of the main screen, run against the shared test API server.
 * openHome builds MainActivity, waits for the start-up fetch, switches tabs and waits until all
 * five rows are named. Each test then reads rows through names, taps slots through tap or
 * TestApi.click, and reads the launched intents through next. The activity and the tab's root view
 * live in fields that openHome must fill before any helper is used.
 */
package com.calretro.app.ui.illustration.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calretro.app.ui.search.SearchActivity;
import com.calretro.gs.kdyg.MyApplication;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.TestApi;
import com.calretro.gs.kdyg.bean.BarrierCate;
import com.calretro.gs.kdyg.bean.StartUp;
import com.calretro.gs.kdyg.db.IllustrationDao;
import com.calretro.gs.kdyg.db.NavigationDao;
import com.calretro.gs.kdyg.fragmentcomponent.ApplicationComponent;
import com.calretro.gs.kdyg.ui.article.detail.ArticleDetailActivity;
import com.calretro.gs.kdyg.ui.article.list.ArticleListActivity;
import com.calretro.gs.kdyg.ui.illustration.barrier.BarrierIllustrationActivity;
import com.calretro.gs.kdyg.ui.illustration.barrier.BarrierIllustrationDetailActivity;
import com.calretro.gs.kdyg.ui.illustration.detail.IllustrationDetailActivity;
import com.calretro.gs.kdyg.ui.illustration.pet.PetIllustrationActivity;
import com.calretro.gs.kdyg.ui.illustration.prop.PropIllustrationActivity;
import com.calretro.gs.kdyg.ui.illustration.skill.SkillIllustrationActivity;
import com.calretro.gs.kdyg.ui.illustration.weather.WeatherIllustrationActivity;
import com.calretro.gs.kdyg.ui.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The dex home tab loads its rows, refreshes, retries and opens every screen it leads to. */
@RunWith(RobolectricTestRunner.class)
public class MainIllustrationFragmentTest {

    /**
     * Set by openHome, which every test calls first; next reads the launched intents from this
     * activity.
     */
    private MainActivity main;
    /**
     * Root view of the dex tab's fragment; it stays null if the tab never attaches one, and every
     * lookup below then fails.
     */
    private View home;

    /**
     * Runs once per class, so the server answers the app's calls for every test in it.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestApi.server();
    }

    /**
     * The application's component, used to count the rows the tab stores through its DAOs.
     */
    private static ApplicationComponent app() {
        return ((MyApplication) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    /** Opens the main screen (no update, no bulletin) and switches to the dex tab, whose first sight loads the rows. */
    private void openHome() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("startUp", new StartUp());
        // setup() takes the activity through create, start, resume and visible, so the start-up
        // work has begun when this returns.
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The start-up's own fetch rewrites the stored props; the tab's hot props are read after it.
        TestApi.await(() -> app().propDao().count() == 8);
        TestApi.click(main.findViewById(R.id.rlTabIllustrated));
        // Scans every attached fragment; if several match, the last one's view wins.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainIllustrationFragment) home = fragment.getView();
        }
        // Every row must reach a named fourth slot before the test goes on; names(row).get(3)
        // assumes each row holds at least four children.
        TestApi.await(200, () -> {
            for (int row : new int[]{R.id.llNavigation, R.id.llPetIllustrations, R.id.llSkillIllustrations, R.id.llPropIllustrations, R.id.llLevelIllustrations}) {
                if (names(row).get(3).isEmpty()) return false;
            }
            return true;
        });
    }

    private List<String> names(int row) {
        // Each slot is a ViewGroup whose child 0 is the icon that tap clicks and whose child 1 is
        // the TextView label read here.
        ViewGroup slots = (ViewGroup) home.findViewById(row);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < slots.getChildCount(); i++) {
            names.add(((TextView) ((ViewGroup) slots.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        return names;
    }

    /** Taps the icon of slot i in a row. */
    private void tap(int row, int i) {
        TestApi.click(((ViewGroup) ((ViewGroup) home.findViewById(row)).getChildAt(i)).getChildAt(0));
    }

    private Intent next() {
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // activity started, and null once none is queued, which makes the assertions fail on
        // getComponent.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void firstSightLoadsAndStoresEveryRowAndPullRefreshes() throws Exception {
        openHome();

        assertEquals(Arrays.asList("天气", "新手", "关卡", "图鉴说明"), names(R.id.llNavigation));
        assertEquals(Arrays.asList("焰尾狐", "雷角鹿", "雾海鲸", "晶石巨像"), names(R.id.llPetIllustrations));
        assertEquals(Arrays.asList("炽炎突袭", "潮汐冲刷", "雷霆闪击", "灼热光束"), names(R.id.llSkillIllustrations));
        assertEquals(Arrays.asList("捕捉球", "伤药", "力量护符", "技能书：炽炎突袭"), names(R.id.llPropIllustrations));
        assertEquals(Arrays.asList("草原", "海岸", "火山", "雪山"), names(R.id.llLevelIllustrations));
        // Four navigation entries of type 1 and four illustrations for each of the four modules
        // must be stored, so the first load writes the database as well as the views.
        assertEquals(4, app().navigationDao().queryBuilder().where(NavigationDao.Properties.Type.eq(1)).count());
        for (String modular : new String[]{"pet", "skill", "prop", "barrier"}) {
            assertEquals(4, app().illustrationDao().queryBuilder().where(IllustrationDao.Properties.Modular.eq(modular)).count());
        }
        // The stored navigation version, read with a default of 0, is 2 once the navigation load
        // has completed.
        assertEquals(2, main.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).getInt("navigation_version_1", 0));

        // The first load's refresh header has closed; the user scrolls to the top and pulls again.
        TestApi.await(() -> home.findViewById(R.id.scrollView).getTranslationY() == 0);
        home.findViewById(R.id.scrollView).scrollTo(0, 0);
        // Resetting the version to 0 with a synchronous commit means only a fresh navigation load
        // can put 2 back, so the await below proves the pull fetched again.
        main.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).edit().putInt("navigation_version_1", 0).commit();
        // Dragging the pull-to-refresh layout by 600 starts the refresh; the scroll view was put
        // at the top first so the drag reaches the header.
        TestApi.drag(home.findViewById(R.id.ptrFrameLayout), 600);
        TestApi.await(() -> main.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).getInt("navigation_version_1", 0) == 2);
    }

    @Test
    public void searchButtonsAndSlotsOpenTheirScreens() throws Exception {
        openHome();

        TestApi.click(home.findViewById(R.id.llSearch));
        assertEquals(SearchActivity.class.getName(), next().getComponent().getClassName());
        TestApi.click(home.findViewById(R.id.btPetIllustration));
        assertEquals(PetIllustrationActivity.class.getName(), next().getComponent().getClassName());
        TestApi.click(home.findViewById(R.id.rlSkillIllustration));
        assertEquals(SkillIllustrationActivity.class.getName(), next().getComponent().getClassName());
        TestApi.click(home.findViewById(R.id.btPropIllustration));
        assertEquals(PropIllustrationActivity.class.getName(), next().getComponent().getClassName());
        TestApi.click(home.findViewById(R.id.rlLevelIllustration));
        assertEquals(BarrierIllustrationActivity.class.getName(), next().getComponent().getClassName());

        // Navigation slots lead to different screens by position: slot 0 opens the weather dex,
        // slot 1 an article list of type M3 and slot 3 a web page by URL, while slot 2 is not
        // tapped.
        TestApi.click(((ViewGroup) home.findViewById(R.id.llNavigation)).getChildAt(0));
        assertEquals(WeatherIllustrationActivity.class.getName(), next().getComponent().getClassName());
        TestApi.click(((ViewGroup) home.findViewById(R.id.llNavigation)).getChildAt(1));
        Intent list = next();
        assertEquals(ArticleListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("M3", list.getStringExtra("type"));
        TestApi.click(((ViewGroup) home.findViewById(R.id.llNavigation)).getChildAt(3));
        Intent page = next();
        assertEquals(ArticleDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.guide-site.example/dex-help.html", page.getStringExtra("url"));
    }

    @Test
    public void hotItemsOpenTheirDetails() throws Exception {
        openHome();

        // Slot 1 of the pet row carries id 4, which shows the intent passes the illustration's own
        // id rather than its position.
        tap(R.id.llPetIllustrations, 1);
        Intent pet = next();
        assertEquals(IllustrationDetailActivity.class.getName(), pet.getComponent().getClassName());
        assertEquals(4L, pet.getLongExtra("id", 0));
        assertEquals("pet", pet.getStringExtra("type"));
        tap(R.id.llSkillIllustrations, 0);
        assertEquals("skill", next().getStringExtra("type"));

        // A prop slot opens a dialog in place instead of starting an activity; here the effect
        // text shows and tvDetail is hidden.
        tap(R.id.llPropIllustrations, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("回复20点体力。", ((TextView) dialog.findViewById(R.id.tvEffect)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.tvDetail).getVisibility());

        // A level slot hands its whole category over as a serializable extra, here the third one
        // with its four entries.
        tap(R.id.llLevelIllustrations, 2);
        Intent level = next();
        assertEquals(BarrierIllustrationDetailActivity.class.getName(), level.getComponent().getClassName());
        BarrierCate cate = (BarrierCate) level.getSerializableExtra("barrierCate");
        assertEquals("火山", cate.Name);
        assertEquals(4, cate.list.size());
    }

    @Test
    public void retryWithoutNetworkSaysSo() throws Exception {
        openHome();
        // With no active network set, the screen's connectivity check fails and the reload answers
        // with the toast below.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        home.findViewById(R.id.btnReload).performClick();

        assertEquals(main.getString(R.string.pm_base_network_not_available), ShadowToast.getTextOfLatestToast());
    }
}
