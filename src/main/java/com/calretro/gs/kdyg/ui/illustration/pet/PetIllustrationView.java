/*
 * Callbacks through which the pet screen is updated: loading, error and empty states, the three
 * filter lists (categories, rarities, nums), the pet list, the tab title, scrolling and search.
 */
package com.calretro.gs.kdyg.ui.illustration.pet;

import com.calretro.gs.kdyg.db.Cate;
import com.calretro.gs.kdyg.db.Pet;
import com.calretro.gs.kdyg.ui.BaseView;

import java.util.List;

public interface PetIllustrationView extends BaseView {

    void showContent();

    void showError();

    void showLoadingDialog();

    void hideLoadingDialog();

    void updateCategories(List<Cate> cates);

    void updateRarities(List<Cate> cates);

    void updateNums(List<Cate> cates);

    void showEmptyView();

    void showPets(List<Pet> pets);

    void scrollToTop();

    void setTabTitle(String title, int menuPos);

    void openSearch();
}
