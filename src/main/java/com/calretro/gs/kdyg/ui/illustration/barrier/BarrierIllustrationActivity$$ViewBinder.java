/*
 * Binds the activity's toolbar field to the view with id toolbar during ButterKnife.bind and
 * throws if that view is missing. Unbind nulls the field so the activity drops the view.
 */
package com.calretro.gs.kdyg.ui.illustration.barrier;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;

public class BarrierIllustrationActivity$$ViewBinder<T extends com.calretro.gs.kdyg.ui.illustration.barrier.BarrierIllustrationActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
