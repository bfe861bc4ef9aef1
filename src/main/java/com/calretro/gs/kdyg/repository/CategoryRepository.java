/*
 * Fetches category lists by name from the remote API, stores them in a local table keyed by
 * category name and pushes the stored rows to subscribers through a PublishSubject. Each request
 * sends the device info with Mv set to the version saved under a caller-given key in CommonPrefs,
 * encrypted as an octet-stream body. A successful reply saves the new version under that key and
 * replaces the stored rows. Dependencies arrive through the constructor, which also opens the
 * prefs file once.
 */
package com.calretro.gs.kdyg.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONObject;
import com.calretro.gs.kdyg.api.PokeMonApi;
import com.calretro.gs.kdyg.bean.Category;
import com.calretro.gs.kdyg.bean.CategoryData;
import com.calretro.gs.kdyg.bean.CategoryResult;
import com.calretro.gs.kdyg.db.Cate;
import com.calretro.gs.kdyg.db.CateDao;
import com.calretro.gs.kdyg.di2.ContextQualifier;
import com.calretro.gs.kdyg.util.Encryptor;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class CategoryRepository {

    private static final MediaType mediaType = MediaType.parse("application/octet-stream");
    private DeviceInfoProvider deviceInfo;
    private Encryptor encryptor;
    private PokeMonApi api;
    private CateDao cateDao;
    private SharedPreferences preferences;

    @Singleton
    @Inject
    public CategoryRepository(@ContextQualifier(name = "Application") Context context, DeviceInfoProvider deviceInfo, Encryptor encryptor, PokeMonApi api, CateDao cateDao) {
        this.deviceInfo = deviceInfo;
        this.encryptor = encryptor;
        this.api = api;
        this.cateDao = cateDao;
        // Opened once here; every version read and write in this class goes through this private
        // CommonPrefs file.
        this.preferences = context.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
    }

    /**
     * Builds and posts the same request as syncCategories, but neither saves nor publishes the
     * reply.
     */
    private Observable<CategoryResult> requestAllCategories(String cate, String key) {
        // A key that was never written reads as 0, so the first request for a name sends Mv 0.
        JSONObject json = deviceInfo.buildDeviceInfo(preferences.getInt(key, 0));
        json.put("Name", cate);

        byte[] data = Encryptor.encrypt(json.toString().getBytes());

        return api.getAllCate(RequestBody.create(mediaType, data))
                .subscribeOn(Schedulers.io());
    }

    public Observable<List<Cate>> loadCategories(String cateName, PublishSubject<List<Cate>> subject) {
        // Cached categories are queried lazily, then followed by the subject's updates
        Observable<List<Cate>> cache = Observable.fromCallable(new Func0<List<Cate>>() {
            @Override
            public List<Cate> call() {
                return cateDao.queryBuilder()
                        .where(CateDao.Properties.CateName.eq(cateName))
                        .list();
            }
        });

        // The cache query runs on an IO thread, and both its list and the subject's later items
        // are delivered on the main thread.
        return Observable.concat(cache, subject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The name both selects the stored rows and is sent to the server, while the key only picks
     * the prefs slot that holds that name's version.
     */
    public Observable<CategoryResult> syncCategories(String name, String key, PublishSubject<List<Cate>> subject) {
        JSONObject json = deviceInfo.buildDeviceInfo(preferences.getInt(key, 0));
        json.put("Name", name);

        byte[] data = Encryptor.encrypt(json.toString().getBytes());

        return api.getAllCate(RequestBody.create(mediaType, data))
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<CategoryResult>() {
                    @Override
                    public void call(CategoryResult result) {
                        // Runs on the IO thread; only a non-null reply with Code 0 touches prefs,
                        // the table or the subject, so a failed reply pushes nothing to
                        // subscribers.
                        if (result != null) {
                            if (result.Code == 0) {
                                CategoryData data = result.Data;
                                // apply() queues the prefs write without blocking the thread; the
                                // version is stored before the rows are written.
                                preferences.edit().putInt(key, data.Version).apply();
                                saveCategories(data.list, name, subject);
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void saveCategories(List<Category> list, String cateName, PublishSubject<List<Cate>> subject) {
        // An empty list keeps the stored rows for this name; otherwise they are all deleted and
        // the new ones inserted in list order.
        if (!list.isEmpty()) {
            cateDao.queryBuilder()
                    .where(CateDao.Properties.CateName.eq(cateName))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            for (Category category : list) {
                // The server's Id goes in as the fourth constructor argument, and the first
                // argument is passed as null.
                Cate cate = new Cate(null, category.Name, category.Status, category.Id, cateName);
                cateDao.insert(cate);
            }
        }

        // The subject gets the name's rows whether or not the list was empty, so subscribers
        // receive a refresh on every successful reply.
        subject.onNext(cateDao.queryBuilder()
                .where(CateDao.Properties.CateName.eq(cateName))
                .list());
    }
}
