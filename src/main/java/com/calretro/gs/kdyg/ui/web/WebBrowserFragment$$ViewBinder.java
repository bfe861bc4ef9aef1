/*
 * Connects a WebBrowserFragment to its inflated views. bind looks up each required view by id,
 * casts it to the field's type and stores it on the target, and hooks the reload button to
 * btReloadClick. unbind clears the same fields afterwards.
 */
package com.calretro.gs.kdyg.ui.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.widget.PokeRefreshLayout;

public class WebBrowserFragment$$ViewBinder<T extends WebBrowserFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when an id is absent, so every one of
        // these views must exist in the layout.
        view = finder.findRequiredView(source, R.id.llError, "field 'llError'");
        target.llError = finder.castView(view, R.id.llError, "field 'llError'");
        view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
        target.progress = finder.castView(view, R.id.progress, "field 'progress'");
        view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = finder.castView(view, R.id.webView, "field 'webView'");
        view = finder.findRequiredView(source, R.id.rlContent, "field 'rlContent'");
        target.rlContent = finder.castView(view, R.id.rlContent, "field 'rlContent'");
        // The refreshLayout field is bound from the ptrFrameLayout id, not from an id that matches
        // its name.
        view = finder.findRequiredView(source, R.id.ptrFrameLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.ptrFrameLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.btReload, "method 'btReloadClick'");
        // The debouncing listener drops rapid repeat clicks, so a double tap starts only one
        // reload.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View view) {
                        target.btReloadClick();
                    }
                });
    }

    /**
     * Only the fields are cleared; the click listener stays on the button view.
     */
    @Override public void unbind(T target) {
        target.llError = null;
        target.progress = null;
        target.webView = null;
        target.rlContent = null;
        target.refreshLayout = null;
    }
}
