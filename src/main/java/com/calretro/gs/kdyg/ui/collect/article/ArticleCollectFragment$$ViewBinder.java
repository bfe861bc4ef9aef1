/*
 * Binds the fragment's pinned-header list view by id and nulls it on unbind.
 */
package com.calretro.gs.kdyg.ui.collect.article;

import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;

public class ArticleCollectFragment$$ViewBinder<T extends ArticleCollectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Binding fails with the quoted description if the layout has no view with this id.
    target.pinnedHeaderListView = finder.castView(finder.findRequiredView(source, R.id.pinnedHeaderListView, "field 'pinnedHeaderListView'"), R.id.pinnedHeaderListView, "field 'pinnedHeaderListView'");
  }

  @Override public void unbind(T target) {
    target.pinnedHeaderListView = null;
  }
}
