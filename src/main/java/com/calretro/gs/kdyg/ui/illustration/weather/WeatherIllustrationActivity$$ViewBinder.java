/*
 * Binds the activity's toolbar field to the R.id.toolbar view of the source. findRequiredView
 * fails if that view is absent, and unbind clears the field so the activity no longer holds the
 * view.
 */
package com.calretro.gs.kdyg.ui.illustration.weather;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;

public class WeatherIllustrationActivity$$ViewBinder<T extends WeatherIllustrationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.<Toolbar>castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
  }
}
