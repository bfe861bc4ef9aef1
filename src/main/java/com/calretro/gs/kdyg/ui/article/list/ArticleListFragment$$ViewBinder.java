/*
 * Binds the list view and the pull-to-refresh layout of the fragment's root view to its fields,
 * failing with the field name in the message if either is missing, and nulls both on unbind.
 */
package com.calretro.gs.kdyg.ui.article.list;

import android.view.View;

import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;

public class ArticleListFragment$$ViewBinder<T extends ArticleListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvList, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lvList, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.ptrFrameLayout, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, R.id.ptrFrameLayout, "field 'ptrFrameLayout'");
  }

  @Override public void unbind(T target) {
    target.lvList = null;
    target.ptrFrameLayout = null;
  }
}
