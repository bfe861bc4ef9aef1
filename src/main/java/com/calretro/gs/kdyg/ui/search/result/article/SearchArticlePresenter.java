/*
 * Forwards article search results arriving on the event bus to the attached view, registering with
 * the bus on attach and unregistering on detach.
 */
package com.calretro.gs.kdyg.ui.search.result.article;

import android.support.annotation.NonNull;

import com.calretro.gs.kdyg.event.ArticleDataHolder;
import com.calretro.gs.kdyg.ui.BasePresenter;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;
import javax.inject.Singleton;

public final class SearchArticlePresenter extends BasePresenter<SearchArticleView> {
    @Inject Bus bus;

    @Inject @Singleton
    public SearchArticlePresenter() {}

    @Override public final void attachView(@NonNull SearchArticleView view) {
        super.attachView(view);
        bus.register(this);
    }

    @Override public final void detachView() {
        bus.unregister(this);
    }

    @Subscribe
    public final void onUpdateSearchArticleEvent(ArticleDataHolder event) {
        // No data or a TotalCount of 0 shows the empty view; for example, a result with TotalCount
        // 0 is treated as empty even if its list has entries.
        if (event.getData() == null || event.getData().TotalCount == 0) {
            view.showEmpty();
            return;
        }
        view.showArticles(event.getData().list);
    }
}
