/*
 * Declares the callbacks a presenter uses to drive the illustration main screen. There are list
 * setters for banners, navigations, pets, skills, props and barrier categories, plus switches for
 * search, error, empty, auto-refresh and refresh-complete states. Pets and skills both arrive as
 * lists of Illustration.
 */
package com.calretro.app.ui.illustration.main;

import com.calretro.gs.kdyg.bean.Banner;
import com.calretro.gs.kdyg.bean.BarrierCate;
import com.calretro.gs.kdyg.bean.PropInfo;
import com.calretro.gs.kdyg.db.Illustration;
import com.calretro.gs.kdyg.db.Navigation;
import com.calretro.gs.kdyg.ui.BaseView;

import java.util.List;

public interface IllustrationMainView extends BaseView {
    void showBanners(List<Banner> banners);

    void showNavigations(List<Navigation> navigations);

    void showPets(List<Illustration> pets);

    void showSkills(List<Illustration> skills);

    void showProps(List<PropInfo> props);

    void showBarrierCates(List<BarrierCate> barriers);

    void openSearch();

    void showError();

    void showEmptyView();

    void autoRefresh();

    void refreshComplete();
}
