/*
 * Loads the saved searches from the SearchDao when a view attaches and hands them to it newest
 * first, and clearHistory deletes every saved search and then shows an empty list. Both paths run
 * the database work on the RxJava io scheduler and deliver the result on the Android main thread,
 * so the DAO is not touched on the UI thread. attachView reports to the view passed to it, while
 * clearHistory reports through the inherited view field.
 */
package com.calretro.app.ui.search.history;

import android.support.annotation.NonNull;

import com.calretro.gs.kdyg.db.Search;
import com.calretro.gs.kdyg.db.SearchDao;
import com.calretro.gs.kdyg.ui.BasePresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

public final class SearchHistoryPresenter extends BasePresenter<SearchHistoryView>
{
    SearchDao searchDao;

    private int searchType;

    @Inject
    @Singleton
    public SearchHistoryPresenter(SearchDao searchDao)
    {
        this.searchDao = searchDao;
    }

    private void setSearchType(int type)
    {
        this.searchType = type;
    }

    @Override
    public final void attachView(@NonNull SearchHistoryView viewImpl)
    {
        super.attachView(viewImpl);
        // Loads the saved searches off the main thread and hands them to the view
        Observable.just(this.searchType).subscribeOn(Schedulers.io()).map(new Func1() {
            @Override
            public final Object call(Object t) {
                // Sorting by Id in descending order puts the highest id first, so rows with ids 1,
                // 2 and 3 are listed as 3, 2, 1.
                return SearchHistoryPresenter.this.searchDao.queryBuilder().orderDesc(SearchDao.Properties.Id).build().list();
            }

            private List<Search> queryAll() {
                return SearchHistoryPresenter.this.searchDao.queryBuilder().orderDesc(SearchDao.Properties.Id).build().list();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            public final void onCompleted() {
            }

            public final void onError(Throwable e) {
            }

            public final void onNext(Object o) {
                // The mapped value is the List<Search> returned by the query, and this cast is
                // needed because the Subscriber is raw.
                showHistory((List) o);
            }

            private void showHistory(List<Search> allSearch) {
                // Uses the viewImpl argument captured from attachView, not the inherited view
                // field.
                viewImpl.showHistory(allSearch);
            }
        });
    }

    @Override
    public final void detachView()
    {

    }

    void clearHistory()
    {
        // Deletes all saved searches, then shows an empty list
        Observable.create(new Observable.OnSubscribe() {
            @Override
            public final void call(Object object) {
                Subscriber subscriber = (Subscriber) object;
                // One delete statement removes every row, whatever the search type.
                SearchHistoryPresenter.this.searchDao.queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
                // The emitted true only signals that the delete has finished, and nothing reads
                // its value.
                subscriber.onNext(true);
                subscriber.onCompleted();
            }

            private void clearAndNotify(Subscriber<? super Boolean> subscriber) {
                SearchHistoryPresenter.this.searchDao.queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public final void onCompleted() {
            }

            @Override
            public final void onError(Throwable e) {
            }

            @Override
            public final void onNext(Object o) {
                showEmptyHistory();
            }

            private void showEmptyHistory() {
                // A new empty list is shown instead of a second query, since the table was just
                // emptied.
                view.showHistory(new ArrayList());
            }
        });
    }
}
