/*
 * Binds an IllustrationCategoryAdapter.ViewHolder to its row by finding the required name view and
 * storing it in tvName; unbind clears that field.
 */
package com.calretro.gs.kdyg.ui.illustration;

import android.view.View;

import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;

public class IllustrationCategoryAdapter$ViewHolder$$ViewBinder<T extends IllustrationCategoryAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
  }
}
