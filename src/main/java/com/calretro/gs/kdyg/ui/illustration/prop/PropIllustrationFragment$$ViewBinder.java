/*
 * Assigns the fragment's mDropDownMenu from the view with id dropDownMenu, failing with the field
 * name if it is absent. The field is nulled on unbind so the fragment stops holding the view.
 */
package com.calretro.gs.kdyg.ui.illustration.prop;

import android.view.View;

import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;

public class PropIllustrationFragment$$ViewBinder<T extends com.calretro.gs.kdyg.ui.illustration.prop.PropIllustrationFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dropDownMenu, "field 'mDropDownMenu'");
    target.mDropDownMenu = finder.castView(view, R.id.dropDownMenu, "field 'mDropDownMenu'");
  }

  @Override public void unbind(T target) {
    target.mDropDownMenu = null;
  }
}
