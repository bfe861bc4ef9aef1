/*
 * Callbacks the presenter uses to drive the article list screen: posts, loading, empty and refresh
 * states.
 */
package com.calretro.gs.kdyg.ui.article.list;

import com.calretro.gs.kdyg.db.Post;
import com.calretro.gs.kdyg.ui.BaseView;

import java.util.List;

public interface ArticleListView extends BaseView {
    void showPosts(List<Post> posts);
    void showLoading();
    void showEmpty();
    void startRefresh();
    void stopRefresh();
}
