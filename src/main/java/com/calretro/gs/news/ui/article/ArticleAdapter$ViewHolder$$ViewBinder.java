/*
 * Wires an ArticleAdapter.ViewHolder to its row layout: bind looks up five required views by id in
 * the source view and casts each into the matching holder field, and unbind sets the same five
 * fields back to null.
 */
package com.calretro.gs.news.ui.article;

import android.view.View;

import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;

public class ArticleAdapter$ViewHolder$$ViewBinder<T extends ArticleAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when an id is absent from the row, so a row layout that lacks any of
    // these five ids fails here, at bind time, not when the field is first used.
    view = finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvSummary, "field 'tvSummary'");
    target.tvSummary = finder.castView(view, R.id.tvSummary, "field 'tvSummary'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.llItem, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.llItem, "field 'llItem'");
  }

  @Override
  public void unbind(T target) {
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvSummary = null;
    target.tvTime = null;
    target.llItem = null;
  }
}
