/*
 * Binds the activity's toolbar field to the view with id toolbar; ButterKnife fails with the given
 * field description if that view is missing or not castable, and unbind clears the reference.
 */
package com.calretro.gs.kdyg.ui.illustration.skill;

import android.view.View;

import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;

public class SkillIllustrationActivity$$ViewBinder<T extends SkillIllustrationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
