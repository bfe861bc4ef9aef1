/*
 * Binds the history fragment's list view by id, failing with a message naming lvList if the id is
 * absent; unbind clears the field.
 */
package com.calretro.app.ui.search.history;

import android.view.View;

import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;

/**
 * SearchHistoryFragment$$ViewBinder
 *
 */
public class SearchHistoryFragment$$ViewBinder<T extends com.calretro.app.ui.search.history.SearchHistoryFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view0;

        view0 = finder.findRequiredView(source, R.id.lvList, "field 'lvList'");

        target.lvList = finder.castView(view0, R.id.lvList, "field 'lvList'");
    }

    @Override
    public void unbind(T target) {
        target.lvList = null;
    }
}
