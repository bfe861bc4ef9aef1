/*
 * Connects the activity's toolbar field to the view with id toolbar when bound, failing if that
 * view is absent, and clears the field again on unbind.
 */
package com.calretro.gs.kdyg.ui.article.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;

public class ArticleDetailActivity$$ViewBinder<T extends ArticleDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
