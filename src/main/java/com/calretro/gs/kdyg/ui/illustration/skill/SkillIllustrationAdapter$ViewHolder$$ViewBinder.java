/*
 * Binds the row image, title and clickable container of a skill list row by id, failing with the
 * field description if a view is missing or of the wrong type; unbind sets all three to null.
 */
package com.calretro.gs.kdyg.ui.illustration.skill;

import android.view.View;

import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;

public class SkillIllustrationAdapter$ViewHolder$$ViewBinder<T extends SkillIllustrationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivContent, "field 'ivContent'");
    target.ivContent = finder.castView(view, R.id.ivContent, "field 'ivContent'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rlItem, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rlItem, "field 'rlItem'");
  }

  @Override public void unbind(T target) {
    target.ivContent = null;
    target.tvTitle = null;
    target.rlItem = null;
  }
}
