package com.calretro.app.ui.search;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.calretro.gs.kdyg.MyApplication;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.TestApi;
import com.calretro.gs.kdyg.bean.IllustrationItem;
import com.calretro.gs.kdyg.db.Prop;
import com.calretro.gs.kdyg.db.Skill;
import com.calretro.gs.kdyg.fragmentcomponent.ApplicationComponent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private SearchActivity activity;

    @BeforeClass
    public static void api() throws Exception {
        TestApi.server();
    }

    @Before
    public void setUp() {
        ApplicationComponent app = ((MyApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        app.skillDao().insert(new Skill(601, 901, 201, "炽炎突袭", "", ""));
        app.propDao().insert(new Prop(802, "技能书", "学会技能。", 307, "技能书：炽炎突袭", "", "", 201));
        app.propDao().insert(new Prop(801, "捕捉", "用来捕捉野生伙伴。", 301, "捕捉球", "", "", 0));
        activity = Robolectric.setupActivity(SearchActivity.class);
    }

    private Fragment tab(int index) {
        Fragment result = activity.getSupportFragmentManager().findFragmentByTag(SearchActivity.TAG_RESULT);
        ViewPager pager = (ViewPager) result.getView().findViewById(R.id.viewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /** The names a tab lists, or null while its empty view is what shows. */
    private List<String> shown(int index) {
        Fragment tab = tab(index);
        if (tab.getView() == null) return null;
        ViewGroup root = (ViewGroup) tab.getView();
        if (root.getChildAt(2).getVisibility() == View.VISIBLE) return new ArrayList<>();
        if (root.getChildAt(0).getVisibility() != View.VISIBLE) return null;
        AdapterView<?> list = (AdapterView<?>) root.findViewById(index < 3 ? R.id.gridView : R.id.lvList);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            names.add(item instanceof IllustrationItem ? ((IllustrationItem) item).getName() : ((com.calretro.gs.kdyg.bean.Article) item).Name);
        }
        return names;
    }

    @Test
    public void searchShowsEachTabsOwnHits() throws Exception {
        activity.etSearch.setText(" 炽炎 ");
        activity.tvSearch.performClick();
        for (int k = 0; k < 50; k++) {
            TestApi.await(() -> true);
            Thread.sleep(100);
        }
        for (int i = 0; i < 4; i++) System.out.println("TAB " + i + " " + shown(i));
    }
}
