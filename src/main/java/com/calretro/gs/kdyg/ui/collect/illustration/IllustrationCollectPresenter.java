/*
 * Loads the saved Collect rows for one collect module and drives an IllustrationCollectView with
 * them. setCollectModular picks the module. refresh, reload and any StringHolder bus event whose
 * value matches the module all run loadCollects, which queries the database on an io thread,
 * rebuilds the shared collects list without repeated ids and hands it to the view on the main
 * thread. attachView must come first, because it passes the view to BasePresenter and registers
 * this presenter on the Otto bus that delivers onCollectChangeEvent; detachView unregisters it.
 */
package com.calretro.gs.kdyg.ui.collect.illustration;

import android.support.annotation.NonNull;

import com.calretro.gs.kdyg.Logger;
import com.calretro.gs.kdyg.db.BarrierDao;
import com.calretro.gs.kdyg.db.BarrierSectionDao;
import com.calretro.gs.kdyg.db.Collect;
import com.calretro.gs.kdyg.db.CollectDao;
import com.calretro.gs.kdyg.db.PetCateDao;
import com.calretro.gs.kdyg.db.PetDao;
import com.calretro.gs.kdyg.db.SkillDao;
import com.calretro.gs.kdyg.event.StringHolder;
import com.calretro.gs.kdyg.repository.DataRepository;
import com.calretro.gs.kdyg.ui.BasePresenter;
import com.calretro.gs.kdyg.util.SettingsPrefs;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class IllustrationCollectPresenter extends BasePresenter<IllustrationCollectView> {

    /**
     * The loads query this DAO inside the io-thread part of each Observable.
     */
    CollectDao collectDao;

    /**
     * Set through setCollectModular. It serves both as the query filter value and as the key that
     * incoming bus events are compared with.
     */
    String collectModular;
    private SettingsPrefs settingsPrefs;
    private DataRepository dataRepository;
    private Bus bus;

    @Inject
    public IllustrationCollectPresenter(CollectDao collectDao, PetDao petDao, PetCateDao petCateDao,
                                        BarrierSectionDao barrierSectionDao, BarrierDao barrierDao,
                                        SkillDao skillDao, Bus bus, DataRepository
                                                dataRepository,
                                        SettingsPrefs settingsPrefs) {
        this.collectDao = collectDao;
        this.petDao = petDao;
        this.petCateDao = petCateDao;
        this.barrierSectionDao = barrierSectionDao;
        this.barrierDao = barrierDao;
        this.skillDao = skillDao;
        this.bus = bus;
        this.dataRepository = dataRepository;
        this.settingsPrefs = settingsPrefs;
    }

    private PetDao petDao;
    private PetCateDao petCateDao;
    private BarrierSectionDao barrierSectionDao;
    private BarrierDao barrierDao;
    private SkillDao skillDao;
    /**
     * This is the shared result list: each load clears and refills this same instance and passes
     * it to the view, so the view gets the same list object every time.
     */
    List<Collect> collects = new ArrayList<>();
    @Override
    public void attachView(@NonNull IllustrationCollectView mvpView) {
        super.attachView(mvpView);
        // The content view is shown as soon as the view attaches, before any data arrives; onNext
        // later switches to the empty view if the query finds nothing.
        mvpView.showContent();
        // From here until detachView unregisters, the bus can deliver StringHolder posts to
        // onCollectChangeEvent.
        bus.register(this);
    }

    public void refresh() {
        // The loading indicator is hidden before the load starts, while the refresh indicator is
        // hidden later in onNext.
        this.view.hideLoading();
        loadCollects();
    }

    public void setCollectModular(String collectModular) {
        this.collectModular = collectModular;
    }

    /**
     * Each call subscribes once; the Observable emits one list through onNext and never signals
     * completion, so onCompleted below does not run.
     */
    private void loadCollects() {
        Observable
                .create(new Observable.OnSubscribe<List<Collect>>() {
                    @Override
                    public void call(Subscriber<? super List<Collect>> subscriber) {
                        // The query runs on the io scheduler chosen below, and its single result
                        // is delivered on the main thread.
                        subscriber.onNext(updateCollect());
                    }

                    private List<Collect> updateCollect() {
                        // Only rows of the current collectModular are returned, newest first
                        // because they are ordered by Id descending.
                        List<Collect> list = collectDao.queryBuilder()
                                .where(CollectDao.Properties.CollectModular.eq
                                    (collectModular))
                                .orderDesc(CollectDao.Properties.Id).list();
                        // Clearing first means the list ends up holding only this query's rows.
                        // The scan then keeps the first row seen for each id; for example, ids 9,
                        // 7, 9 become 9, 7.
                        collects.clear();
                        for (Collect a : list) {
                            boolean exists = false;
                            for (Collect b : collects){
                                // Each row's getId() must be non-null or equals throws. Every kept
                                // entry is scanned, so the cost grows quadratically with the row
                                // count.
                                exists = exists || a.getId().equals(b.getId());
                            }
                            if (!exists) {
                                collects.add(a);
                            }
                        }
                        return collects;
                    }

                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Collect>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<Collect> collectList) {
                        // The refresh indicator is hidden either way; then an empty list shows the
                        // empty view, and any other list shows the content and passes the rows.
                        view.hideRefresh();
                        if (collectList.isEmpty()) {
                            view.showEmptyView();
                        } else {
                            view.showContent();
                            view.showCollects(collectList);
                        }
                    }
                });
    }

    private static void tryLazyLoad() {
    }

    private static void afterLoad() {
    }

    /**
     * Repeats loadCollects step for step: the same module filter, newest-first order, id dedup
     * into the shared list and the same view updates.
     */
    private void reloadCollects() {
        Observable
                .create(new Observable.OnSubscribe<List<Collect>>() {
                    @Override
                    public void call(Subscriber<? super List<Collect>> subscriber) {
                        subscriber.onNext(updateCollect());
                    }

                    private List<Collect> updateCollect() {
                        List<Collect> list = collectDao.queryBuilder()
                                .where(CollectDao.Properties.CollectModular.eq
                                    (collectModular))
                                .orderDesc(CollectDao.Properties.Id).list();
                        collects.clear();
                        for (Collect a : list) {
                            boolean exists = false;
                            for (Collect b : collects){
                                exists = exists || a.getId().equals(b.getId());
                            }
                            if (!exists) {
                                collects.add(a);
                            }
                        }
                        return collects;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Collect>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<Collect> collectList) {
                        view.hideRefresh();
                        if (collectList.isEmpty()) {
                            view.showEmptyView();
                        } else {
                            view.showContent();
                            view.showCollects(collectList);
                        }
                    }
                });
    }

    // Adds the entries whose id is not yet in collects
    private List<Collect> showCollects(List<Collect> collectList) {
        // Unlike the query path it does not clear first, so it appends; for example, collects
        // holding ids 5, 3 with input 3, 2 ends as 5, 3, 2.
        for (Collect a : collectList) {
            boolean exists = false;
            for (Collect b : collects){
                exists = exists || a.getId().equals(b.getId());
            }
            if (!exists) {
                collects.add(a);
            }
        }
        return collects;
    }

    public void reload() {
        // Same load as refresh, except that the loading indicator is left alone.
        loadCollects();
    }

    @Override
    public void detachView() {
        // Passes this to bus.unregister and empties the shared list, which the view may still reference.
        bus.unregister(this);
        collects.clear();
    }

    @Subscribe
    public void onCollectChangeEvent(StringHolder value) {
        // Every event is logged, whether it matches or not.
        Logger.log("onCollectChangeEvent:" + value.getValue());
        // Only events whose value equals the current module trigger a reload. getValue() must be
        // non-null, because equals is called on it.
        if (value.getValue().equals(collectModular)) {
            loadCollects();
        }
    }
}
