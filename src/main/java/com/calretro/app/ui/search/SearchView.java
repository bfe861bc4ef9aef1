/*
 * Declares setup callbacks for a search view on top of BaseView.
 */
package com.calretro.app.ui.search;

import com.calretro.gs.kdyg.ui.BaseView;

public interface SearchView extends BaseView {
    void injectDependencies();
    void initViews();
    void getLayoutId();
}
