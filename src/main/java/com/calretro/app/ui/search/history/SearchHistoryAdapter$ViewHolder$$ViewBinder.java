package com.calretro.app.ui.search.history;

import android.view.View;

import com.calretro.gs.kdyg.R;

/**
 * SearchHistoryAdapter.ViewHolder$$ViewBinder
 *
 */
public class SearchHistoryAdapter$ViewHolder$$ViewBinder<T extends com.calretro.app.ui.search.history.SearchHistoryAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {

    /**
     * All three row views are required. A row layout missing any of these ids fails when the
     * holder is created.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        final butterknife.ButterKnife.Finder finder0 = finder;
        final T target0 = target;
        final Object source0 = source;

        View view0;

        view0 = (View) finder0.findRequiredView(source0, R.id.tvName, "field 'tvName'");

        target0.tvName = (android.widget.TextView) finder0.castView(view0, R.id.tvName, "field 'tvName'");

        view0 = (View) finder0.findRequiredView(source0, R.id.rlItem, "field 'rlItem'");

        target0.rlItem = (android.widget.RelativeLayout) finder0.castView(view0, R.id.rlItem, "field 'rlItem'");

        view0 = (View) finder0.findRequiredView(source0, R.id.llDelete, "field 'llDelete'");

        target0.llDelete = (android.widget.LinearLayout) finder0.castView(view0, R.id.llDelete, "field 'llDelete'");
    }

    /**
     * Only the view references are cleared. Row listeners come from getView, not from here.
     */
    @Override
    public void unbind(T target) {
        target.tvName = null;
        target.rlItem = null;
        target.llDelete = null;
    }
}
