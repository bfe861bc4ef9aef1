/*
 * Looks up the required R.id.dropDownMenu view in the source and casts it into the fragment's
 * mDropDownMenu field. unbind sets the field back to null so the fragment no longer holds the
 * view.
 */
package com.calretro.gs.kdyg.ui.illustration.pet;

import android.view.View;

import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.widget.DropDownMenu;

public class PetIllustrationFragment$$ViewBinder<T extends PetIllustrationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'mDropDownMenu'");
    target.mDropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'mDropDownMenu'");
  }

  @Override public void unbind(T target) {
    target.mDropDownMenu = null;
  }
}
