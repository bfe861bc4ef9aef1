/*
 * Binds the fragment's grid and pull-to-refresh layout from the parent view; both ids are
 * required, so binding fails if either is missing. unbind sets both fields to null, so they are
 * unusable after unbinding.
 */
package com.calretro.gs.kdyg.ui.illustration.weather;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.widget.ptr.PtrFrameLayout;

public class WeatherIllustrationFragment$$ViewBinder<T extends WeatherIllustrationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.<GridView>castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.ptrFrameLayout, "field 'mFrameLayout'");
    target.mFrameLayout = finder.<PtrFrameLayout>castView(view, R.id.ptrFrameLayout, "field 'mFrameLayout'");
  }

  @Override
  public void unbind(T target) {
    target.gridView = null;
    target.mFrameLayout = null;
  }
}
