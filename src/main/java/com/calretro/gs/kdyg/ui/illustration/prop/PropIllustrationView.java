/*
 * Operations the prop screen offers: loading, error, content and empty states, the prop list and
 * its categories, the drop-down title, search, network failure and scrolling to the top.
 */
package com.calretro.gs.kdyg.ui.illustration.prop;

import com.calretro.gs.kdyg.db.Cate;
import com.calretro.gs.kdyg.db.Prop;
import com.calretro.gs.kdyg.ui.BaseView;

import java.util.List;

public interface PropIllustrationView extends BaseView {

    void showLoading();

    void hideLoading();

    void showError();

    void hideError();

    void showContent();

    void showEmptyView();

    void showProps(List<Prop> props);

    void showCates(List<Cate> cates);

    void showDropDownTitle(String title, int position);

    void openSearch();

    void onNetworkError();

    void scrollToTop();
}
