/*
 * Binds the fragment's lvList field to the required list view in a root view, failing with the
 * quoted description if the id is absent; unbind nulls the field.
 */
package com.calretro.gs.kdyg.ui.search.result.article;

import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;

public class SearchArticleListFragment$$ViewBinder<T extends SearchArticleListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.lvList = finder.castView(finder.findRequiredView(source, R.id.lvList, "field 'lvList'"), R.id.lvList, "field 'lvList'");
    }

    @Override
    public void unbind(final T target) {
        target.lvList = null;
    }
}
