/*
 * Checks CategoryRepository.syncCategories and loadCategories against the shared server. For a
 * known code, the categories are pushed to the caller's subject, stored under that code, and the
 * reply's Version is written to the `CommonPrefs` key named in the call. An unknown code gets a
 * non-zero Code and leaves the subject, the store and that key untouched.
 */
package com.calretro.gs.kdyg.repository;

import android.content.Context;

import com.calretro.gs.kdyg.MyApplication;
import com.calretro.gs.kdyg.TestApi;
import com.calretro.gs.kdyg.bean.CategoryResult;
import com.calretro.gs.kdyg.db.Cate;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.subjects.PublishSubject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The category call, through the app's component, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CategoryRepositoryTest {

    @BeforeClass
    public static void server() throws Exception {
        TestApi.server();
    }

    @Test
    public void categoriesAreStoredUnderTheirCodeAndANonZeroCodeChangesNothing() throws Exception {
        CategoryRepository repository = ((MyApplication) RuntimeEnvironment.getApplication()).getAppComponent().categoryRepository();
        PublishSubject<List<Cate>> cates = PublishSubject.create();
        List<List<Cate>> seen = Collections.synchronizedList(new ArrayList<List<Cate>>());
        cates.subscribe(seen::add);

        CategoryResult n4 = TestApi.first(repository.syncCategories("N4", "pet_cate_version", cates));
        assertEquals(0, n4.Code);
        assertTrue(seen.get(0).size() > 1);
        // The first pushed entry carries the requested code itself as its name.
        assertEquals("N4", seen.get(0).get(0).getCateName());
        // The version key is chosen by the caller, so it is read straight from `CommonPrefs`
        // rather than through a settings accessor.
        assertEquals(n4.Data.Version, RuntimeEnvironment.getApplication().getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).getInt("pet_cate_version", 0));
        // Loading from the store returns as many categories as the sync pushed.
        assertEquals(seen.get(0).size(), TestApi.first(repository.loadCategories("N4", PublishSubject.<List<Cate>>create())).size());

        // A code the server does not know: it answers a non-zero Code, and nothing is stored or pushed.
        CategoryResult unknown = TestApi.first(repository.syncCategories("N0", "n0_version", cates));
        assertTrue(unknown.Code != 0);
        // Still one list: the failed sync pushed nothing to the subject.
        assertEquals(1, seen.size());
        assertEquals(0, TestApi.first(repository.loadCategories("N0", PublishSubject.<List<Cate>>create())).size());
        // The default -1 tells a key that was never written apart from a stored 0.
        assertEquals(-1, RuntimeEnvironment.getApplication().getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).getInt("n0_version", -1));
    }
}
