/*
 * Contract between the illustration collect presenter and its screen: the presenter switches the
 * screen between content, empty and refreshing states and passes it the rows to display.
 */
package com.calretro.gs.kdyg.ui.collect.illustration;

import com.calretro.gs.kdyg.db.Collect;
import com.calretro.gs.kdyg.ui.BaseView;

import java.util.List;

public interface IllustrationCollectView extends BaseView {
    void showLoading();

    void hideLoading();

    void hideRefresh();

    void showContent();

    void showEmptyView();

    void tryLazyLoad();

    void showCollects(List<Collect> collects);

}
