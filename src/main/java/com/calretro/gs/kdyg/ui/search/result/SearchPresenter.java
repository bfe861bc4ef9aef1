/*
 * Runs a keyword search through DataRepository and moves a SearchResultView through its loading,
 * error and content states. A successful result is split into four lists posted on the Otto bus,
 * one for each result page, rather than handed to the view. retry repeats the last keyword, and
 * detachView cancels the search still in flight.
 */
package com.calretro.gs.kdyg.ui.search.result;

import com.calretro.gs.kdyg.Logger;
import com.calretro.gs.kdyg.bean.SearchData;
import com.calretro.gs.kdyg.bean.SearchResult;
import com.calretro.gs.kdyg.event.ArticleDataHolder;
import com.calretro.gs.kdyg.event.SearchItemHolder;
import com.calretro.gs.kdyg.repository.DataRepository;
import com.calretro.gs.kdyg.ui.BasePresenter;
import com.calretro.gs.kdyg.util.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.Subscription;

import javax.inject.Inject;
import javax.inject.Singleton;

public final class SearchPresenter extends BasePresenter<SearchResultView>
{
    @Inject DataRepository dataRepository;
    @Inject ToastUtil toaster;
    @Inject com.squareup.otto.Bus eventBus;
    private Subscription subscription;
    /**
     * The last keyword given to search, which retry reuses. It stays null until search is first
     * called.
     */
    private String keyword;

    @Inject
    @Singleton
    public SearchPresenter()
    {
    }

    public final void search(String keyword) {
        this.keyword = keyword;
        view.showLoading();
        Logger.log("search:" + keyword);
        // An earlier search still running is cancelled, so its late answer can't replace this
        // one. Only the most recent subscription is held, and detachView cancels that one.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // The "T0" tab argument is fixed. No subscribeOn is applied here, and results are observed
        // on the main thread because the view and the bus are touched in the callbacks.
        subscription = dataRepository.searchByTab("T0", keyword).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            public final void onCompleted() {
                view.hideLoading();
            }

            public final void onError(Throwable eOccurred) {
                view.hideLoading();
                view.showError("搜索失败，请检查网络后重试");
            }

            public final void onNext(Object o) {
                handleResult((SearchResult) o);
            }

            private void handleResult(SearchResult searchResult) {
                // A null result or any nonzero Code counts as a server failure. Loading is hidden
                // by onCompleted, not here.
                if (searchResult == null || searchResult.Code != 0) {
                    view.showError("服务器异常，请稍后重试");
                } else {
                    view.showContent();
                    SearchData searchData = searchResult.Data;
                    // Each result list is posted for the matching tab
                    eventBus.post(new SearchItemHolder(searchData.Pet, 1));
                    eventBus.post(new SearchItemHolder(searchData.Skill, 3));
                    eventBus.post(new SearchItemHolder(searchData.Prop, 2));
                    eventBus.post(new ArticleDataHolder(searchData.Article));
                }
            }
        });
    }

    public final void retry()
    {
        // If search was never called, keyword is null and that null is searched for.
        search(this.keyword);
    }

    @Override
    public final void detachView()
    {
        if (subscription!=null)
        {
            subscription.unsubscribe();
        }
    }

}
