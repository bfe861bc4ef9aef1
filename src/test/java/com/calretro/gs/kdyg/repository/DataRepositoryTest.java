/*
 * Exercises the DataRepository calls the screens make, against the shared server. Full pet, skill
 * and prop lists are stored together with their versions in settings, and a later fetch that gets
 * an empty reply keeps the stored rows. Hot pets and skills are stored per modular, while hot
 * props, hot barriers, barrier categories, weathers, start-up and search are checked only by their
 * replies. Collections and feedback are checked on the server's side through the server handle.
 * One test swaps the repository's api for a proxy with a fixed reply, and one points the base URL
 * at a closed port.
 */
package com.calretro.gs.kdyg.repository;

import com.alibaba.fastjson.JSON;
import com.calretro.gs.kdyg.MyApplication;
import com.calretro.gs.kdyg.TestApi;
import com.calretro.gs.kdyg.api.PokeMonApi;
import com.calretro.gs.kdyg.bean.BarrierCateAllResult;
import com.calretro.gs.kdyg.bean.BarrierHotResult;
import com.calretro.gs.kdyg.bean.BooleanResult;
import com.calretro.gs.kdyg.bean.PetInfoAllResult;
import com.calretro.gs.kdyg.bean.PropHotResult;
import com.calretro.gs.kdyg.bean.SearchResult;
import com.calretro.gs.kdyg.bean.StartUpResult;
import com.calretro.gs.kdyg.bean.WeatherInfoAllResult;
import com.calretro.gs.kdyg.db.Illustration;
import com.calretro.gs.kdyg.db.Pet;
import com.calretro.gs.kdyg.db.PetDao;
import com.calretro.gs.kdyg.db.Prop;
import com.calretro.gs.kdyg.db.Skill;
import com.calretro.gs.kdyg.fragmentcomponent.ApplicationComponent;
import com.calretro.gs.kdyg.util.AppConfig;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import apiserver.ApiServer;
import rx.Observable;
import rx.subjects.PublishSubject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Each DataRepository call the screens make, through the app's component, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DataRepositoryTest {

    /**
     * Kept to read the server's own records, such as collections and feedbacks, and to restore the
     * base URL after failedRequestStoresNothing repoints it.
     */
    private static ApiServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = TestApi.server();
    }

    private static ApplicationComponent app() {
        return ((MyApplication) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    /** What a subject handed to a repository call receives. */
    private static <T> List<T> seen(PublishSubject<T> subject) {
        // Subscribed before the repository call, since a PublishSubject gives no earlier values;
        // synchronized because pushes may come from another thread.
        List<T> seen = Collections.synchronizedList(new ArrayList<T>());
        subject.subscribe(seen::add);
        return seen;
    }

    @Test
    public void fullListsAreStoredWithTheirVersionAndKeptWhileCurrent() throws Exception {
        DataRepository repository = app().dataRepository();
        PublishSubject<List<Pet>> pets = PublishSubject.create();
        PublishSubject<List<Skill>> skills = PublishSubject.create();
        PublishSubject<List<Prop>> props = PublishSubject.create();
        List<List<Pet>> petLists = seen(pets);

        // The server's full lists hold 12 pets, 10 skills and 8 props, with versions 3, 2 and 2.
        assertEquals(12, TestApi.first(repository.fetchAllPets(pets)).Data.list.size());
        TestApi.first(repository.fetchAllSkills(skills));
        TestApi.first(repository.fetchAllProps(props));
        assertEquals(12, app().petDao().count());
        // A pet's cates come back as a list of integers, here [601] for the first pet.
        assertEquals(Arrays.asList(601), petLists.get(0).get(0).getCates());
        assertEquals(10, app().skillDao().count());
        assertEquals(8, app().propDao().count());
        assertEquals(3, app().settingsPrefs().getPetVersion());
        assertEquals(2, app().settingsPrefs().getSkillVersion());
        assertEquals(2, app().settingsPrefs().getPropVersion());

        // The stored version goes out as Mv; the server, having nothing newer, answers an empty list and the rows stay.
        app().petDao().queryBuilder().where(PetDao.Properties.Id.eq(12)).buildDelete().executeDeleteWithoutDetachingEntities();
        // With pet 12 deleted, the empty reply leaves 11 rows, and the subject gets those 11 from
        // the store, so an empty reply never wipes the table.
        PetInfoAllResult again = TestApi.first(repository.fetchAllPets(pets));
        assertEquals(0, again.Data.list.size());
        assertEquals(11, app().petDao().count());
        assertEquals(11, petLists.get(1).size());
        assertEquals(11, TestApi.first(repository.loadLocalPets(pets)).size());
    }

    @Test
    public void aPetWithoutCatesIsStoredWithTheOthersAndTheVersion() throws Exception {
        DataRepository repository = app().dataRepository();
        // Two pets, the second with no Cates field, to see how a missing field is stored.
        PetInfoAllResult reply = JSON.parseObject("{Code:0,Data:{Version:3,List:[{Id:1,Name:'甲',Cates:[601]},{Id:2,Name:'乙'}]}}", PetInfoAllResult.class);
        // Every PokeMonApi method on the proxy returns this same reply whatever the arguments, so
        // this fetch sends no request to the server.
        repository.api = (PokeMonApi) Proxy.newProxyInstance(PokeMonApi.class.getClassLoader(), new Class<?>[]{PokeMonApi.class}, (p, m, a) -> Observable.just(reply));
        PublishSubject<List<Pet>> pets = PublishSubject.create();
        List<List<Pet>> petLists = seen(pets);

        TestApi.first(repository.fetchAllPets(pets));
        assertEquals(2, app().petDao().count());
        // The pet without Cates comes back with an empty list, not null.
        assertEquals(Collections.emptyList(), petLists.get(0).get(1).getCates());
        assertEquals(3, app().settingsPrefs().getPetVersion());
    }

    @Test
    public void hotItemsAreStoredPerKindAndServedFromTheStore() throws Exception {
        DataRepository repository = app().dataRepository();
        PublishSubject<List<Illustration>> pets = PublishSubject.create();
        List<List<Illustration>> seenPets = seen(pets);

        assertEquals(0, TestApi.first(repository.fetchHotPets(pets)).Code);
        TestApi.first(repository.fetchHotSkills(PublishSubject.<List<Illustration>>create()));
        // Hot pets and hot skills are 4 each; they are stored under modular "pet" and "skill", and
        // getIllustrationsByModular reads one kind back.
        assertEquals(4, seenPets.get(0).size());
        assertEquals("pet", seenPets.get(0).get(0).getModular());
        assertEquals(4, TestApi.first(repository.getIllustrationsByModular("skill", PublishSubject.<List<Illustration>>create())).size());

        PropHotResult props = TestApi.first(repository.fetchHotProps());
        BarrierHotResult barriers = TestApi.first(repository.fetchHotBarriers());
        // Hot props and barriers are only returned, 4 of each, and the first barrier group holds 4
        // entries.
        assertEquals(4, props.Data.size());
        assertEquals(4, barriers.Data.size());
        assertEquals(4, barriers.Data.get(0).list.size());
    }

    @Test
    public void barriersWeathersStartUpAndSearchAreAnswered() throws Exception {
        DataRepository repository = app().dataRepository();
        BarrierCateAllResult barriers = TestApi.first(repository.fetchBarrierCates());
        WeatherInfoAllResult weathers = TestApi.first(repository.fetchWeatherInfos());
        StartUpResult startUp = TestApi.first(repository.requestStartUp());
        SearchResult search = TestApi.first(repository.searchByTab("T0", "岩"));

        assertEquals(5, barriers.Data.list.size());
        assertEquals(5, weathers.Data.list.size());
        assertEquals(1, startUp.Data.Online);
        assertEquals(1, startUp.Data.UpdateCode);
        assertEquals("公告", startUp.Data.Bulletin.Title);
        // The search ids are compared as ordered lists: pets 6 then 7, skill 206.
        assertTrue(search.Data.Pet.Id.equals(Arrays.asList(6, 7)));
        assertTrue(search.Data.Skill.Id.equals(Arrays.asList(206)));
    }

    @Test
    public void collectionsAndFeedbackAreKeptPerDeviceByTheServer() throws Exception {
        DataRepository repository = app().dataRepository();
        // The device id is the key the server files collections under, so the checks read this
        // device's records.
        String sn = AppConfig.getDeviceId(RuntimeEnvironment.getApplication());

        int id = TestApi.first(repository.addCollection("article", 1001L)).Data;
        assertEquals(1, server.collections(sn).size());
        // addCollection returns the Id the server gave the new record.
        assertEquals(id, server.collections(sn).get(0).getIntValue("Id"));
        assertTrue(TestApi.first(repository.clearCollection("article", 1001L)).Data);
        assertEquals(0, server.collections(sn).size());

        // The body travels through Encryptor's cipher; the server reads the fields back through its inverse.
        BooleanResult feedback = TestApi.first(repository.submitFeedback("图鉴里的天气能再多一些吗", "qq 10001"));
        assertTrue(feedback.Data);
        // The server keeps feedbacks from every test in the JVM, so the newest one is the last in
        // its list.
        assertEquals("图鉴里的天气能再多一些吗", server.feedbacks().get(server.feedbacks().size() - 1).getString("Feedback"));
        assertEquals("qq 10001", server.feedbacks().get(server.feedbacks().size() - 1).getString("Contact"));
    }

    @Test
    public void failedRequestStoresNothing() throws Exception {
        // Nothing answers on port 1, so the fetch fails; the finally block puts back the shared
        // URL for the tests that follow.
        System.setProperty("api.base.url", "http://127.0.0.1:1/");
        try {
            DataRepository repository = app().dataRepository();
            List<Throwable> errors = new ArrayList<>();
            // Subscribed directly rather than through TestApi.first, which would throw on the
            // error that is expected here.
            repository.fetchAllPets(PublishSubject.<List<Pet>>create()).subscribe(r -> { }, errors::add);
            TestApi.await(() -> !errors.isEmpty());
        } finally {
            System.setProperty("api.base.url", server.baseUrl());
        }
        assertEquals(0, app().petDao().count());
        // After the failure no pet rows exist and the stored version stays at 0.
        assertEquals(0, app().settingsPrefs().getPetVersion());
    }
}
