package com.calretro.app.ui.search.history;

import android.support.a.y;

import com.calretro.gs.kdyg.db.Search;
import com.calretro.gs.kdyg.db.SearchDao;
import com.calretro.gs.kdyg.ui.BasePresenter;

import d.a.b.a_2;
import d.d.o;
import d.d_2;
import d.i.e_2;
import d.j_2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Presents the saved search list. Results reach the screen only through
 * SearchHistoryView.showHistory, and a failed load leaves the view unchanged.
 */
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
    public final void attachView(@y SearchHistoryView viewImpl)
    {
        super.attachView(viewImpl);
        // Loads the saved searches off the main thread and hands them to the view
        d_2.a(this.searchType).b(e_2.d()).f(new o() {
            @Override
            public final Object call(Object t) {
                return SearchHistoryPresenter.this.searchDao.queryBuilder().a(SearchDao.Properties.Id).a().c();
            }

            private List<Search> queryAll() {
                return SearchHistoryPresenter.this.searchDao.queryBuilder().a(SearchDao.Properties.Id).a().c();
            }
        }).a(a_2.a()).b(new j_2() {
            public final void onCompleted() {
            }

            public final void onError(Throwable e) {
            }

            public final void onNext(Object o) {
                showHistory((List) o);
            }

            private void showHistory(List<Search> allSearch) {
                // Goes to the view passed to this attachView call, even if another view is
                // attached later.
                viewImpl.showHistory(allSearch);
            }
        });
    }

    /**
     * Nothing is cancelled here, so a load started in attachView still reaches the view it was
     * given.
     */
    @Override
    public final void detachView()
    {

    }

    private void clearHistory()
    {
        // Deletes all saved searches, then shows an empty list
        d_2.a(new d_2.f() {
            @Override
            public final void call(Object object) {
                j_2 subscriber = (j_2) object;
                // The rows are deleted before onNext, so the empty list is shown only after the
                // delete has run.
                SearchHistoryPresenter.this.searchDao.queryBuilder().b().b();
                subscriber.onNext(true);
                subscriber.onCompleted();
            }

            private void clearAndNotify(j_2<? super Boolean> subscriber) {
                SearchHistoryPresenter.this.searchDao.queryBuilder().b().b();
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        }).b(e_2.d()).a(a_2.a()).b(new j_2() {
            @Override
            public final void onCompleted() {
            }

            // If the delete fails, the view keeps showing the old list.
            @Override
            public final void onError(Throwable e) {
            }

            @Override
            public final void onNext(Object o) {
                showEmptyHistory();
            }

            private void showEmptyHistory() {
                // A new empty list is shown instead of querying the table again.
                view.showHistory(new ArrayList());
            }
        });
    }
}
