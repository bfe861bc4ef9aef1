/*
 * Loads the barrier category list for a view from a local database copy and a network refresh.
 * loadCates subscribes to a stream that first emits the database contents and then each list
 * pushed into cateSubject, and in parallel fetches from DataRepository; a successful result
 * rewrites the section and barrier tables on the io thread and pushes a fresh database read into
 * the subject. The main-thread handler stores each list in cates and either shows it or counts a
 * miss, and detachView cancels both subscriptions and resets that state.
 */
package com.calretro.gs.kdyg.ui.illustration.barrier;

import android.support.annotation.NonNull;

import com.calretro.gs.kdyg.Logger;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.bean.BarrierCate;
import com.calretro.gs.kdyg.bean.BarrierCateAllResult;
import com.calretro.gs.kdyg.bean.BarrierCateData;
import com.calretro.gs.kdyg.bean.BarrierInfo;
import com.calretro.gs.kdyg.repository.DataRepository;
import com.calretro.gs.kdyg.db.Barrier;
import com.calretro.gs.kdyg.db.BarrierDao;
import com.calretro.gs.kdyg.db.BarrierSection;
import com.calretro.gs.kdyg.db.BarrierSectionDao;
import com.calretro.gs.kdyg.ui.BasePresenter;
import com.calretro.gs.kdyg.util.NetworkChecker;
import com.calretro.gs.kdyg.util.SettingsPrefs;
import com.calretro.gs.kdyg.util.ToastUtil;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

public final class BarrierIllustrationPresenter extends BasePresenter<BarrierIllustrationView> {
  /**
   * Stays true until the first list that cannot be shown; that first miss is silent and later ones
   * show an error.
   */
  private boolean firstLoad = true;

  @Inject DataRepository apiService;

  @Inject BarrierSectionDao barrierSectionDao;

  @Inject BarrierDao barrierDao;

  private Subscription subscription;

  /** The display of cateSubject's lists; a new load replaces it and detach cancels it. */
  private Subscription cateSubscription;

  private List<BarrierCate> cates = new ArrayList<>();

  /**
   * Not recreated on detach; each save pushes a database snapshot here, and only the current
   * cateSubscription receives it.
   */
  private rx.subjects.PublishSubject<List<BarrierCate>> cateSubject = rx.subjects.PublishSubject.create();

  @Inject SettingsPrefs preferenceHelper;

  @Inject ToastUtil toastHelper;

  @Inject NetworkChecker networkHelper;

  @Inject
  @Singleton
  public BarrierIllustrationPresenter() {}

  @Override
  public void attachView(@NonNull BarrierIllustrationView view) {
    super.attachView(view);
    startLoading();
  }

  private void startLoading() {
    view.showContent();
    view.showLoadingDialog();
    loadCates();
  }

  public void loadCates() {
    // Without this, a second load would leave two subscribers on cateSubject and every pushed list
    // would reach the view twice.
    if (cateSubscription != null) {
      cateSubscription.unsubscribe();
    }
    cateSubscription = buildCateObservable()
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(
            new rx.functions.Action1<List<BarrierCate>>() {
              @Override
              public void call(List<BarrierCate> list) {
                // The list built off the main thread becomes the held one here. A list is shown
                // only when it is non-empty and its size is not exactly 4; anything else counts as
                // a miss.
                cates = list;
                if (!list.isEmpty() && list.size() != 4) {
                  view.hideLoadingDialog();
                  view.showCates(list);
                } else {
                  if (!firstLoad) {
                    view.showError();
                  }
                  firstLoad = false;
                }
              }
            });
    if (subscription != null) {
      subscription.unsubscribe();
    }
    subscription =
        apiService
            .fetchBarrierCates()
            .subscribeOn(rx.schedulers.Schedulers.io())
            .doOnNext(new rx.functions.Action1<BarrierCateAllResult>() {
            @Override
            public void call(BarrierCateAllResult result) {

                // Any other code leaves the tables and stored version alone and pushes nothing
                // into cateSubject.
                if (result != null && result.Code == 0) {
                    BarrierCateData data = result.Data;
                    preferenceHelper.setBarrierVersion(data.Version);
                    saveCates(data.list);
                }
            }
        })
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new rx.functions.Action1<BarrierCateAllResult>() {
                // Results are handled in doOnNext; this empty handler sits here because the
                // two-argument subscribe takes one alongside the error handler.
                @Override
                public void call(BarrierCateAllResult o) {

                }
            }, new rx.functions.Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            // Runs on the main thread, also for exceptions thrown while saving. A list already on
            // screen stays; the fallback shows only when the held list is one the success path
            // would not show, empty or exactly 4 entries.
            Logger.log("onError:" + cates.size());
            if (cates.isEmpty() || cates.size() == 4) {
              showFallback();
            }
          }
        });
  }

  private void showFallback() {
    view.hideLoadingDialog();
    view.showError();
  }

  private rx.Observable<List<BarrierCate>> buildCateObservable() {
    // concat subscribes to cateSubject only after the database read completes, and a
    // PublishSubject does not replay, so a list pushed before then is not received.
    return rx.Observable.concat(rx.Observable.fromCallable(new BarrierCateCallable(this)), cateSubject);
  }

  private void saveCates(List<BarrierCate> cates) {
    // An empty list keeps the stored rows; a non-empty one first empties both tables, so the count
    // check only skips an Id repeated in the same list: Ids 3, 5, 3 store sections 3 and 5 and
    // drop the second 3 with its barriers.
    if (!cates.isEmpty()) {
      barrierSectionDao.queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
      barrierDao.queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
      for (BarrierCate cate : cates) {
        if (barrierSectionDao
                .queryBuilder()
                .where(BarrierSectionDao.Properties.Id.eq(Integer.valueOf(cate.Id)))
                .count()
            <= 0L) {
          BarrierSection section =
              new BarrierSection(Integer.valueOf(cate.Id), cate.Name, cate.Img);
          barrierSectionDao.insert(section);
          for (BarrierInfo info : cate.list) {
            // Each barrier row stores its section's image rather than info.Img, so barriers read
            // back carry the category image.
            Barrier barrier =
                new Barrier(
                    Integer.valueOf(info.Id),
                    info.Name,
                    section.getImg(),
                    info.Url,
                    Integer.valueOf(cate.Id));
            barrierDao.insert(barrier);
          }
        }
      }
    }
    // Also runs when nothing was saved, so a Code 0 result with an empty list re-emits the current
    // database contents.
    cateSubject.onNext(loadCatesFromDb());
  }

  /**
   * Returns a copy of the held cates with the database contents merged in; the held list, which the
   * grid shows, is left for the main thread to replace.
   */
  final List<BarrierCate> loadCatesFromDb() {
    // Held entries come first and win on a matching Id: for held [1] and stored sections 1 and 2,
    // the result keeps held category 1 and appends a rebuilt 2.
    List<BarrierCate> merged = new ArrayList<>(cates);
    List<BarrierSection> sections = barrierSectionDao.loadAll();
    for (BarrierSection section : sections) {
      BarrierCate cate = new BarrierCate();
      List<Barrier> list =
          barrierDao
              .queryBuilder()
              .where(BarrierDao.Properties.BarrierCateId.eq(section.getId()))
              .list();
      cate.Id = section.getId();
      cate.Img = section.getImg();
      cate.Name = section.getName();
      List<BarrierInfo> infos = new ArrayList<>();
      for (Barrier barrier : list) {
        BarrierInfo info = new BarrierInfo();
        info.Id = barrier.getId();
        info.Img = barrier.getImg();
        info.Name = barrier.getName();
        info.Url = barrier.getUrl();
        infos.add(info);
      }
      cate.list = infos;
      addCateIfAbsent(merged, cate);
    }
    return merged;
  }

  private List<BarrierCate> addCateIfAbsent(List<BarrierCate> cates, BarrierCate newCate) {
    boolean found = false;
    for (BarrierCate cate : cates) {
      // Matches on Id alone; names and contents are not compared.
      if (cate.Id == newCate.Id) {
        found = true;
        break;
      }
    }
    if (!found) {
      cates.add(newCate);
    }
    return cates;
  }

  private void reloadCates() {
    this.loadCates();
  }

  private void retryCates() {
    this.loadCates();
  }

  public void refresh() {
    if (networkHelper.isNetworkAvailable()) {
      startLoading();
    } else {
      toastHelper.showToast(R.string.pm_network_not_available_tip);
    }
  }

  @Override
  public void detachView() {
    // Clearing empties the held list object itself, and resetting firstLoad makes the first miss
    // after the next attach silent again.
    cates.clear();
    firstLoad = true;
    if (subscription != null) {
      subscription.unsubscribe();
    }
    if (cateSubscription != null) {
      cateSubscription.unsubscribe();
    }
  }
}
