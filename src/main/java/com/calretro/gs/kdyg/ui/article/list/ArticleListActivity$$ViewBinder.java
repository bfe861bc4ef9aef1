/*
 * Looks up the toolbar view in the given source and assigns it to the activity's toolbar field on
 * bind, then clears that field again on unbind.
 */
package com.calretro.gs.kdyg.ui.article.list;

import android.view.View;

import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;

public class ArticleListActivity$$ViewBinder<T extends ArticleListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
