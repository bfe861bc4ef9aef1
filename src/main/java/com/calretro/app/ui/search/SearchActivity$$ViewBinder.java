package com.calretro.app.ui.search;

import android.view.View;

import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;

/**
 * SearchActivity$$ViewBinder
 *
 */
public class SearchActivity$$ViewBinder<T extends com.calretro.app.ui.search.SearchActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Looks up each view by id, stores it in the activity's field and wires listeners that forward
     * to the annotated methods. Any missing id fails here.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        final ButterKnife.Finder finder0 = finder;
        final T target0 = target;
        final Object source0 = source;

        View view0;

        view0 = (View) finder0.findRequiredView(source0, R.id.toolbar, "field 'toolbar'");

        target0.toolbar = (android.support.v7.widget.Toolbar) finder0.castView(view0, R.id.toolbar, "field 'toolbar'");

        // etSearch fills a field and also gets an editor-action listener, so the lookup message
        // names both.
        view0 = (View) finder0.findRequiredView(source0, R.id.etSearch, "field 'etSearch' and method 'etSearchAction'");

        target0.etSearch = (android.widget.EditText) finder0.castView(view0, R.id.etSearch, "field 'etSearch'");

        ((android.widget.TextView) view0).setOnEditorActionListener(
                new android.widget.TextView.OnEditorActionListener() {

                    @Override
                    public boolean onEditorAction(android.widget.TextView view, int id, android.view.KeyEvent event) {
                        // The handler's return value is passed back as "handled". etSearchAction
                        // always returns true.
                        return target0.etSearchAction();
                    }
                }
        );

        view0 = (View) finder0.findRequiredView(source0, R.id.ivSearch, "field 'ivSearch' and method 'ivSearchClick'");

        target0.ivSearch = (android.widget.ImageView) finder0.castView(view0, R.id.ivSearch, "field 'ivSearch'");

        // DebouncingOnClickListener ignores rapid repeat clicks, so one tap starts at most one
        // search.
        view0.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View view) {
                        target0.ivSearchClick();
                    }
                }
        );

        view0 = (View) finder0.findRequiredView(source0, R.id.tvSearch, "field 'tvSearch' and method 'tvSearchClick'");

        target0.tvSearch = (android.widget.TextView) finder0.castView(view0, R.id.tvSearch, "field 'tvSearch'");

        view0.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View view) {
                        target0.tvSearchClick();
                    }
                }
        );
    }

    /**
     * Only the view fields are cleared. Listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.etSearch = null;
        target.ivSearch = null;
        target.tvSearch = null;
    }
}
