/*
 * Binds the header's five layout fields by id and hooks two click targets: the search row calls
 * llSearchClick, and the tvArticleMore view calls tvArticleMoreClick, each through a debouncing
 * listener. unbind sets the fields to null but leaves both listeners on their views.
 */
package com.calretro.gs.news.ui.article;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calretro.gs.kdyg.R;

public class ArticleHeaderView$$ViewBinder<T extends ArticleHeaderView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llNavigation, "field 'llNavigation'");
    target.llNavigation = finder.castView(view, R.id.llNavigation, "field 'llNavigation'");
    view = finder.findRequiredView(source, R.id.llNavigation2, "field 'llNavigation2'");
    target.llNavigation2 = finder.castView(view, R.id.llNavigation2, "field 'llNavigation2'");
    view = finder.findRequiredView(source, R.id.llArticles, "field 'llArticles'");
    target.llArticles = finder.castView(view, R.id.llArticles, "field 'llArticles'");
    view = finder.findRequiredView(source, R.id.rlNews, "field 'rlNews'");
    target.rlNews = finder.castView(view, R.id.rlNews, "field 'rlNews'");
    view = finder.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'llSearchClick'");
    target.llSearch = finder.castView(view, R.id.llSearch, "field 'llSearch'");
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llSearchClick();
      }
    });
    // tvArticleMore is looked up only to attach its listener; it has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tvArticleMore, "method 'tvArticleMoreClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvArticleMoreClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.llNavigation = null;
    target.llNavigation2 = null;
    target.llArticles = null;
    target.rlNews = null;
    target.llSearch = null;
  }
}
