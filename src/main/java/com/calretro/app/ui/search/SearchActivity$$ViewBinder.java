/*
 * Wires the search screen's toolbar, text field, search icon and text button into the activity's
 * fields, and routes the field's editor action and both taps to the activity's handlers. bind
 * handles each view the same way: look it up by id, cast it into its field, then attach a listener
 * where one is needed. unbind clears all four fields so the activity stops holding the views.
 */
package com.calretro.app.ui.search;

import android.view.View;

import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;

/**
 * SearchActivity$$ViewBinder
 *
 */
public class SearchActivity$$ViewBinder<T extends com.calretro.app.ui.search.SearchActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view0;

        // findRequiredView throws if the id is missing from the source, and the quoted description
        // names the field in that error.
        view0 = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");

        target.toolbar = finder.castView(view0, R.id.toolbar, "field 'toolbar'");

        // One lookup serves both the field and the listener, which is why the description names
        // both.
        view0 = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch' and method 'etSearchAction'");

        target.etSearch = finder.castView(view0, R.id.etSearch, "field 'etSearch'");

        ((android.widget.TextView) view0).setOnEditorActionListener(
                new android.widget.TextView.OnEditorActionListener() {

                    @Override
                    public boolean onEditorAction(android.widget.TextView view, int id, android.view.KeyEvent event) {
                        // The handler's boolean is returned as whether the action was consumed;
                        // etSearchAction always returns true.
                        return target.etSearchAction();
                    }
                }
        );

        view0 = finder.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'ivSearchClick'");

        target.ivSearch = finder.castView(view0, R.id.ivSearch, "field 'ivSearch'");

        // ButterKnife's debouncing listener drops further clicks that arrive in quick succession,
        // so a fast double tap starts only one search.
        view0.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View view) {
                        target.ivSearchClick();
                    }
                }
        );

        view0 = finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'tvSearchClick'");

        target.tvSearch = finder.castView(view0, R.id.tvSearch, "field 'tvSearch'");

        view0.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View view) {
                        target.tvSearchClick();
                    }
                }
        );
    }

    @Override
    public void unbind(T target) {
        // After unbind the activity's view fields are null, so code that touches them must not run
        // until the next bind.
        target.toolbar = null;
        target.etSearch = null;
        target.ivSearch = null;
        target.tvSearch = null;
    }
}
