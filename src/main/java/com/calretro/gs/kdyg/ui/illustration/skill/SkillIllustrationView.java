/*
 * Callbacks the skill screen offers: loading, error and empty states, the skill list, two category
 * lists for the prop and type filters, the drop-down title, scrolling and search.
 */
package com.calretro.gs.kdyg.ui.illustration.skill;

import com.calretro.gs.kdyg.db.Cate;
import com.calretro.gs.kdyg.db.Skill;
import com.calretro.gs.kdyg.ui.BaseView;

import java.util.List;

public interface SkillIllustrationView extends BaseView {

    void showLoading();

    void hideLoading();

    void showError();

    void hideError();

    void showEmptyView();

    void showSkills(List<Skill> skills);

    void showPropCategories(List<Cate> categories);

    void showTypeCategories(List<Cate> categories);

    void showDropDownTitle(String text, int index);

    void scrollToTop();

    void openSearch();
}
