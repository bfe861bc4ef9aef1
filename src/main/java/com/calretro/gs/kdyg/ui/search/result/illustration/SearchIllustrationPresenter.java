/*
 * Looks up search result entries in the local database and hands them to the view. A search event
 * posted on the bus carries a position and a list of ids, and only events whose position equals
 * category are handled. For those, any running lookup is cancelled, and queryItems loads one item
 * per id from the pet, prop or skill table on an IO thread. The result goes back to the view on
 * the main thread. attachView registers on the bus and detachView unregisters and cancels, so
 * events reach the presenter only between the two calls.
 */
package com.calretro.gs.kdyg.ui.search.result.illustration;

import android.support.annotation.NonNull;

import com.calretro.gs.kdyg.bean.IllustrationItem;
import com.calretro.gs.kdyg.bean.SearchItem;
import com.calretro.gs.kdyg.db.Pet;
import com.calretro.gs.kdyg.db.PetDao;
import com.calretro.gs.kdyg.db.Prop;
import com.calretro.gs.kdyg.db.PropDao;
import com.calretro.gs.kdyg.db.Skill;
import com.calretro.gs.kdyg.db.SkillDao;
import com.calretro.gs.kdyg.event.SearchItemHolder;
import com.calretro.gs.kdyg.ui.BasePresenter;
import com.squareup.otto.Subscribe;

import rx.Subscriber;
import rx.Subscription;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public final class SearchIllustrationPresenter extends BasePresenter<SearchIllustrationView>
{
  /**
   * 1 means pet, 2 prop, and any other value skill; it also selects which bus events are handled.
   * It is written from the UI thread and read on the IO thread inside queryItems.
   */
  int category;

  @Inject
  PetDao petDao;

  @Inject
  PropDao propDao;

  @Inject
  SkillDao skillDao;

  @Inject
  com.squareup.otto.Bus eventBus;

  /**
   * The lookup in flight; unsubscribing before replacing it keeps at most one result delivery
   * pending.
   */
  private Subscription subscription;

  public final void setCategory(int i)
  {
    this.category = i;
  }

  @Inject
  public SearchIllustrationPresenter() {
  }

  @Override
  public final void attachView(@NonNull SearchIllustrationView view) {
    super.attachView(view);
    this.eventBus.register(this);
  }

  private void search(final SearchItem searchItem)
  {
    // Each delivery ends in exactly one of showEmptyState, showItems or showLoadError. A null or
    // empty list counts as empty. A lookup still running is cancelled first.
    if (this.subscription != null)
      this.subscription.unsubscribe();
    // Same chain as onUpdateSearchListEvent, but started with the given item directly instead of
    // from a bus event.
    this.subscription = rx.Observable.create(new rx.Observable.OnSubscribe()
    {
      @Override
      public final void call(Object subscriber) {
        Subscriber target = (Subscriber)subscriber;
        List<IllustrationItem> items = SearchIllustrationPresenter.this.queryItems(searchItem.Id);
        target.onNext(items);
      }
    }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1()
    {
      @Override
      public final void call(Object obj) {
        List arrayList = (List)obj;
        if ((arrayList == null) || (arrayList.isEmpty())) {
          SearchIllustrationPresenter.this.view.showEmptyState();
        } else {
          SearchIllustrationPresenter.this.view.showItems((List<IllustrationItem>) arrayList);
        }
      }
    }
    , new rx.functions.Action1()
    {
      @Override
      public final void call(Object obj) {
        SearchIllustrationPresenter.this.view.showLoadError();
      }
    });
  }

  /**
   * Looks up ids one at a time in the given order; ids with no row are skipped and duplicate ids
   * give duplicate items. Example: ids [4, 7, 4] with no row for 7 give two items, both for id 4.
   * A null list gives an empty list.
   */
  private List<IllustrationItem> queryItems(List<Integer> list) {
    List arrayList = new ArrayList();
    if (list != null) {
      Iterator iterator = list.iterator();
      while (iterator.hasNext()) {
        int integerValue = ((Integer)iterator.next()).intValue();
        if (this.category == 1) {
          Pet dbPet = this.petDao.queryBuilder().where(PetDao.Properties.Id.eq(Integer.valueOf(integerValue))).unique();
          if (dbPet != null)
            arrayList.add(new IllustrationItem(dbPet.getId().intValue(), dbPet.getName(), dbPet.getUrl(), dbPet.getImg()));
        }
        else if (this.category == 2) {
          Prop p = this.propDao.queryBuilder().where(PropDao.Properties.Id.eq(Integer.valueOf(integerValue))).unique();
          if (p != null) {
            IllustrationItem illustrationItem = new IllustrationItem(p.getId().intValue(), p.getName(), p.getUrl(), p.getImg());
            // Only prop items carry the type name, effect and skill id on top of the common
            // fields.
            illustrationItem.setTypeName(p.getTypeName());
            illustrationItem.setPropsEffect(p.getPropsEffect());
            illustrationItem.setSkillId(p.getSkillId());
            arrayList.add(illustrationItem);
          }
        }
        else {
          // Reached for every category other than 1 and 2, including the default 0.
          Skill s = this.skillDao.queryBuilder().where(SkillDao.Properties.Id.eq(Integer.valueOf(integerValue))).unique();
          if (s != null)
            arrayList.add(new IllustrationItem(s.getId().intValue(), s.getName(), s.getUrl(), s.getImg()));
        }
      }
    }
    return arrayList;
  }

  private static void reset()
  {
  }

  @Override
  public final void detachView()
  {
    // Stops bus events for this presenter and the lookup still running. Call it once for each
    // attachView.
    this.eventBus.unregister(this);
    if (this.subscription != null)
      this.subscription.unsubscribe();
  }

  @Subscribe
  public final void onUpdateSearchListEvent(final SearchItemHolder event)
  {
    // Skips events meant for another category's list.
    if (event.getPosition() == this.category) {
      final SearchItem searchItem = event.getItem();
      if (this.subscription != null)
        this.subscription.unsubscribe();
      this.subscription = rx.Observable.create(new rx.Observable.OnSubscribe()
      {
        @Override
        public final void call(Object subscriber) {
          Subscriber target = (Subscriber)subscriber;
          // Runs on the IO scheduler thread; the list reaches the callbacks below on the main
          // thread, so all view calls happen there.
          List<IllustrationItem> items = SearchIllustrationPresenter.this.queryItems(searchItem.Id);
          target.onNext(items);
        }
      }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1()
      {
        @Override
        public final void call(Object obj) {
          List arrayList = (List)obj;
          if ((arrayList == null) || (arrayList.isEmpty())) {
            SearchIllustrationPresenter.this.view.showEmptyState();
          } else {
            SearchIllustrationPresenter.this.view.showItems((List<IllustrationItem>) arrayList);
          }
        }
      }
      , new rx.functions.Action1()
      {
        @Override
        public final void call(Object obj) {
          SearchIllustrationPresenter.this.view.showLoadError();
        }
      });
    }
  }
}
