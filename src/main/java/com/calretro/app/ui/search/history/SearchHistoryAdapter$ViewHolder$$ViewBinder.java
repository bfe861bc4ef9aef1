/*
 * Binds a history row's name text, clickable row area and delete area into its ViewHolder; bind
 * fails with a message naming the field if any of the three ids is absent from the row. unbind
 * sets all three fields back to null.
 */
package com.calretro.app.ui.search.history;

import android.view.View;

import com.calretro.gs.kdyg.R;

/**
 * SearchHistoryAdapter.ViewHolder$$ViewBinder
 *
 */
public class SearchHistoryAdapter$ViewHolder$$ViewBinder<T extends com.calretro.app.ui.search.history.SearchHistoryAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view0;

        // The source here is the inflated row view that the holder's constructor passes to
        // ButterKnife.bind.
        view0 = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");

        target.tvName = finder.castView(view0, R.id.tvName, "field 'tvName'");

        view0 = finder.findRequiredView(source, R.id.rlItem, "field 'rlItem'");

        target.rlItem = finder.castView(view0, R.id.rlItem, "field 'rlItem'");

        view0 = finder.findRequiredView(source, R.id.llDelete, "field 'llDelete'");

        target.llDelete = finder.castView(view0, R.id.llDelete, "field 'llDelete'");
    }

    @Override
    public void unbind(T target) {
        target.tvName = null;
        target.rlItem = null;
        target.llDelete = null;
    }
}
