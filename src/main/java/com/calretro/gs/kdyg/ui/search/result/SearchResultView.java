/*
 * The loading, error and content states that a search result screen shows for SearchPresenter.
 */
package com.calretro.gs.kdyg.ui.search.result;

import com.calretro.gs.kdyg.ui.BaseView;

public interface SearchResultView extends BaseView
{
    void showError(String error);

    void showLoading();

    void hideLoading();

    void showContent();

}
