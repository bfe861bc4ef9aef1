/*
 * Binds the fragment's list view and pull-to-refresh layout from the root view by id, failing if
 * either id is missing, and unbind sets both fields to null.
 */
package com.calretro.gs.news.ui.article;

import android.view.View;

import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;

public class ArticleFragment$$ViewBinder<T extends ArticleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvList, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lvList, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.ptrFrameLayout, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = finder.castView(view, R.id.ptrFrameLayout, "field 'ptrFrameLayout'");
  }

  @Override
  public void unbind(T target) {
    target.lvList = null;
    target.ptrFrameLayout = null;
  }
}
