/*
 * Binds the five views of one article row holder by id; a missing id fails binding with the quoted
 * field description, and unbind nulls all five fields.
 */
package com.calretro.gs.kdyg.ui.collect.article;

import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;

public class ArticleCollectAdapter$ViewHolder$$ViewBinder<T extends ArticleCollectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'"), R.id.ivIcon, "field 'ivIcon'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.tvSummary = finder.castView(finder.findRequiredView(source, R.id.tvSummary, "field 'tvSummary'"), R.id.tvSummary, "field 'tvSummary'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");
    target.llItem = finder.castView(finder.findRequiredView(source, R.id.llItem, "field 'llItem'"), R.id.llItem, "field 'llItem'");
  }

  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvSummary = null;
    target.tvTime = null;
    target.llItem = null;
  }
}
