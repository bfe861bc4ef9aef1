/*
 * Binds and releases the fragment's DropDownMenu field with ButterKnife. bind looks up the view
 * with id dropDownMenu in source, requires that it exists and casts it to DropDownMenu. unbind
 * clears the field so the fragment no longer holds the view.
 */
package com.calretro.gs.kdyg.ui.illustration.skill;

import android.view.View;

import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.widget.DropDownMenu;

public class SkillIllustrationFragment$$ViewBinder<T extends SkillIllustrationFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mDropDownMenu = (DropDownMenu)finder.castView((View)finder.findRequiredView(source, R.id.dropDownMenu, "field \'mDropDownMenu\'"), R.id.dropDownMenu, "field \'mDropDownMenu\'");
    }

    @Override
    public void unbind(T target) {
        target.mDropDownMenu = null;
    }
}
