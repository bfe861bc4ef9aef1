/*
 * Two outcomes the presenter can report for an article search: a list of articles, or nothing
 * found.
 */
package com.calretro.gs.kdyg.ui.search.result.article;

import com.calretro.gs.kdyg.bean.Article;
import com.calretro.gs.kdyg.ui.BaseView;

import java.util.List;

public interface SearchArticleView extends BaseView {
    void showArticles(List<Article> articles);

    void showEmpty();
}
