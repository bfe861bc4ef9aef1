/*
 * Copies the three row views of a search result item into a ViewHolder's fields and clears them
 * again. bind looks each one up by id and fails with the quoted field description when a view is
 * absent, and unbind nulls the same three fields.
 */
package com.calretro.gs.kdyg.ui.search.result.article;

import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;

public class SearchArticleAdapter$ViewHolder$$ViewBinder<T extends SearchArticleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.rlItem = finder.castView(finder.findRequiredView(source, R.id.rlItem, "field 'rlItem'"), R.id.rlItem, "field 'rlItem'");
        target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'");
    }

    @Override
    public void unbind(final T target) {
        target.tvTitle = null;
        target.rlItem = null;
        target.tvTime = null;
    }
}
