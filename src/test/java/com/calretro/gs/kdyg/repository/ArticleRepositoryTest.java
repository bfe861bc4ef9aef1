/*
 * Checks ArticleRepository, taken from the app's own component, against the shared server. Paged
 * article fetches push the accumulated list for a module into the caller's PublishSubject and keep
 * stored posts per module. Navigation fetches store entries per type and save the reply's version
 * in settings. Each subject is subscribed before the call, because a PublishSubject only hands
 * values to subscribers it already has.
 */
package com.calretro.gs.kdyg.repository;

import com.calretro.gs.kdyg.MyApplication;
import com.calretro.gs.kdyg.TestApi;
import com.calretro.gs.kdyg.bean.ArticleResult;
import com.calretro.gs.kdyg.db.Navigation;
import com.calretro.gs.kdyg.db.Post;
import com.calretro.gs.kdyg.fragmentcomponent.ApplicationComponent;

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

/** The article and navigation calls, through the app's component, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ArticleRepositoryTest {

    /**
     * Runs before any test, so `api.base.url` names the shared server by the time the repository
     * makes its calls.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestApi.server();
    }

    private static ApplicationComponent app() {
        // The component comes from the Robolectric application, so the repository, DAOs and
        // preferences are the same instances the app uses.
        return ((MyApplication) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    @Test
    public void pagesOfAModuleAddUpAndTheFirstPageStartsOver() throws Exception {
        ArticleRepository repository = app().articleRepository();
        PublishSubject<List<Post>> posts = PublishSubject.create();
        // Synchronized because lists may be pushed from an io thread while the test thread reads
        // them.
        List<List<Post>> seen = Collections.synchronizedList(new ArrayList<List<Post>>());
        posts.subscribe(seen::add);

        ArticleResult page1 = TestApi.first(repository.getSelectedArticles(1, 20, "M2", posts));
        assertEquals(25, page1.Data.TotalCount);
        // Module M2 holds 25 posts; page 1 at size 20 pushes the first 20.
        assertEquals(20, seen.get(0).size());
        TestApi.first(repository.getSelectedArticles(2, 20, "M2", posts));
        // Page 2 adds the last 5 to the 20 already pushed, so the subject receives all 25, not
        // only the new page.
        assertEquals(25, seen.get(1).size());
        assertEquals("M2", seen.get(1).get(24).getModular());
        TestApi.first(repository.getSelectedArticles(1, 3, "M1", PublishSubject.<List<Post>>create()));
        // Fetching page 1 again starts over: 20 are pushed, and the store keeps those 20 plus M1's
        // 3 rows, giving 23.
        TestApi.first(repository.getSelectedArticles(1, 20, "M2", posts));
        assertEquals(20, seen.get(2).size());
        assertEquals(23, app().postDao().count());
        assertEquals(3, TestApi.first(repository.loadPostsByModular("M1", PublishSubject.<List<Post>>create())).size());
    }

    @Test
    public void navigationsAreStoredPerTypeWithTheirVersion() throws Exception {
        ArticleRepository repository = app().articleRepository();
        PublishSubject<List<Navigation>> navigations = PublishSubject.create();
        List<List<Navigation>> seen = Collections.synchronizedList(new ArrayList<List<Navigation>>());
        navigations.subscribe(seen::add);

        ArticleResult first = TestApi.first(repository.getComprehensiveArticles(0, navigations));
        // Type 0 yields 8 entries, and the reply's Version is saved under type 0.
        assertEquals(8, seen.get(0).size());
        assertEquals(first.Data.Version, app().settingsPrefs().getNavigationVersion(0));
        TestApi.first(repository.getComprehensiveArticles(1, PublishSubject.<List<Navigation>>create()));

        // With the stored version sent as Mv the list comes back empty and the stored entries stay.
        ArticleResult again = TestApi.first(repository.getComprehensiveArticles(0, navigations));
        assertEquals(0, again.Data.list.size());
        assertEquals(8, seen.get(1).size());
        // Both types are read back from the store, 8 for type 0 and 4 for type 1, so the empty
        // second reply cleared nothing and each type is stored apart.
        assertEquals(8, TestApi.first(repository.loadNavigations(0, navigations)).size());
        assertEquals(4, TestApi.first(repository.loadNavigations(1, navigations)).size());
    }
}
