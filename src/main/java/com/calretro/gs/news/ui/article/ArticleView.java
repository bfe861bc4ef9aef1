/*
 * Declares the callbacks a presenter calls to drive the guide home: loading, content and empty
 * states, the navigation entries and post lists, the end of paging, the pull-refresh indicator and
 * opening search.
 */
package com.calretro.gs.news.ui.article;

import com.calretro.gs.kdyg.db.Navigation;
import com.calretro.gs.kdyg.db.Post;
import com.calretro.gs.kdyg.ui.BaseView;

import java.util.List;

/**
 * The guide home as ArticlePresenter drives it.
 */
public interface ArticleView extends BaseView {

    void showLoading();

    void hideLoading();

    void showContent();

    void showEmpty();

    void showNavigations(List<Navigation> navigations);

    /**
     * The newest "M1" posts, shown in the header.
     */
    void showNewArticles(List<Post> posts);

    void showArticles(List<Post> posts);

    /**
     * Past the last page.
     */
    void showNoMore();

    void startRefresh();

    void stopRefresh();

    void openSearch();
}
