/*
 * Binds the detail activity's toolbar field to the required view with id toolbar and throws if
 * that view is absent or has the wrong type. Unbind nulls the field so the activity drops the
 * reference.
 */
package com.calretro.gs.kdyg.ui.illustration.barrier;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;

public class BarrierIllustrationDetailActivity$$ViewBinder<T extends com.calretro.gs.kdyg.ui.illustration.barrier.BarrierIllustrationDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
