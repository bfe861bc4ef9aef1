/*
 * Loads the user's collected articles and shows them on an ArticleCollectView as titled sections.
 * attachView registers on the event bus and starts a load. loadArticles queries the collect rows
 * of the "article" module on an IO thread, ordered by collect time and then id, both descending.
 * It groups them by collect time through groupBy and delivers the sections on the main thread,
 * where the view shows them or shows its empty state. A bus event naming "article" reloads the
 * list. detachView unregisters, cancels any load in flight and drops the view.
 */
package com.calretro.gs.kdyg.ui.collect.article;

import android.support.annotation.NonNull;

import com.calretro.gs.kdyg.Logger;
import com.calretro.gs.kdyg.bean.CollectArticle;
import com.calretro.gs.kdyg.db.Collect;
import com.calretro.gs.kdyg.db.CollectDao;
import com.calretro.gs.kdyg.db.PostDao;
import com.calretro.gs.kdyg.event.StringHolder;
import com.calretro.gs.kdyg.ui.BasePresenter;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

public final class ArticleCollectPresenter extends BasePresenter<ArticleCollectView> {
  private CollectDao collectDao;
  private PostDao postDao;
  /**
   * Sections built by the latest load; each load replaces this list, and buildArticles appends to
   * it and returns it.
   */
  private List<CollectArticle> articles = new ArrayList<>();
  /**
   * The load in progress, kept so that a new load or detachView can cancel it.
   */
  private Subscription loadSubscription;

  private Bus eventBus;

  @Inject
  @Singleton
  public ArticleCollectPresenter(CollectDao collectDao, PostDao postDao, Bus eventBus) {
    this.collectDao = collectDao;
    this.postDao = postDao;
    this.eventBus = eventBus;
  }

  @Override
  public void attachView(@NonNull ArticleCollectView view) {
    super.attachView(view);
    // Registering on the bus lets onCollectChangeEvent reload the list while the view is attached;
    // detachView undoes it.
    eventBus.register(this);
    loadArticles();
  }

  private void loadArticles() {
    // Cancelling the previous load means that when loads overlap, such as a change event arriving
    // during a load, only the newest query reaches the view.
    if (loadSubscription != null) loadSubscription.unsubscribe();
    loadSubscription = Observable.create(new Observable.OnSubscribe<List<CollectArticle>>() {
      @Override
      public void call(Subscriber<? super List<CollectArticle>> subscriber) {
        List<Collect> collects = collectDao.queryBuilder().where(CollectDao.Properties.CollectModular.eq("article")).orderDesc(CollectDao.Properties.CollectTime, CollectDao.Properties.Id).list();
        // Each rebuild starts a new list, so the list the adapter shows is not changed off the
        // main thread and sections from the previous load do not repeat.
        articles = new ArrayList<>();
        subscriber.onNext(buildArticles(collects));
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<CollectArticle>>() {
      @Override
      public void onCompleted() {
      }

      @Override
      public void onError(Throwable e) {
        // A failed query is only printed, and the view keeps whatever it showed before.
        e.printStackTrace();
      }

      @Override
      public void onNext(List<CollectArticle> collectArticles) {
        Logger.log("onNext:" + collectArticles.size());
        if (collectArticles.isEmpty()) {
          view.showEmpty();
        } else {
          view.showContent();
          view.showArticles(collectArticles);
        }
      }
    });
  }

  // Groups the collects by their collect time, one titled section per group.
  private List<CollectArticle> buildArticles(List<Collect> collects) {
    // With no collects, the list just made by loadArticles is returned empty.
    if (!collects.isEmpty()) {
      KeyExtractor<String> keyExtractor = new KeyExtractor<String>() {
        @Override
        public String extractKey(Object obj) {
          return ((Collect) obj).getCollectTime();
        }
      };
      // The collects arrive sorted by collect time, so equal times are adjacent, and the
      // first-seen key order makes the sections follow the query's descending order.
      LinkedHashMap<String, List<Collect>> map = groupBy(collects, keyExtractor);
      for (String title : map.keySet()) {
        List<Collect> group = map.get(title);
        CollectArticle articleItem = new CollectArticle();
        articleItem.title = title;
        articleItem.collects = group;
        // groupBy never creates an empty list, so every group becomes a section.
        if (!group.isEmpty()) {
          articles.add(articleItem);
        }
      }
    }
    return articles;
  }

  /**
   * Groups items by the key the extractor returns, keeping keys in first-seen order and items
   * within a group in input order. Null or empty input returns null rather than an empty map. For
   * example, collect times A, A, B give {A: [1st, 2nd], B: [3rd]}.
   */
  private static <T extends Comparable<T>, D> LinkedHashMap<T, List<D>> groupBy(Collection<D> data, KeyExtractor<T> keyExtractor) {
    LinkedHashMap<T, List<D>> map = null;
    if (data != null && !data.isEmpty()) {
      map = new LinkedHashMap<T, List<D>>();
      for (D d : data) {
        T key = keyExtractor.extractKey(d);
        if (map.containsKey(key)) {
          map.get(key).add(d);
        } else {
          ArrayList<D> list = new ArrayList<D>();
          list.add(d);
          map.put(key, list);
        }
      }
    }
    return map;
  }

  @Override
  public void detachView() {
    eventBus.unregister(this);
    // Cancelling here stops a pending onNext from calling into the view after the view is set to
    // null.
    if (loadSubscription != null) loadSubscription.unsubscribe();
    view = null;
  }

  @Subscribe
  public void onCollectChangeEvent(StringHolder holder) {
    Logger.log("onCollectChangeEvent:" + holder.getValue());
    // Only events naming the article module reload the list; changes to other modules are ignored.
    if (holder.getValue().equals("article")) {
      loadArticles();
    }
  }

  /**
   * Maps an item to its grouping key; the implementation casts the Object itself.
   */
  public interface KeyExtractor<T> {
    public T extractKey(Object obj);
  }
}
