/*
 * Binds the header title view of the article list's section header holder and clears it on unbind.
 */
package com.calretro.gs.kdyg.ui.collect.article;

import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;

public class ArticleCollectAdapter$HeaderViewHolder$$ViewBinder<T extends ArticleCollectAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
  }
}
