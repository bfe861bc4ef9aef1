/*
 * Binds the category fragment's grid and pull-to-refresh container to required views, throwing if
 * either is missing, and nulls both on unbind.
 */
package com.calretro.gs.kdyg.ui.illustration.barrier;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.widget.ptr.PtrFrameLayout;

public class BarrierIllustrationFragment$$ViewBinder<T extends com.calretro.gs.kdyg.ui.illustration.barrier.BarrierIllustrationFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    // The field name mFrameLayout differs from the id ptrFrameLayout, so the message names the
    // field rather than the id.
    view = finder.findRequiredView(source, R.id.ptrFrameLayout, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, R.id.ptrFrameLayout, "field 'mFrameLayout'");
  }

  @Override public void unbind(T target) {
    target.gridView = null;
    target.mFrameLayout = null;
  }
}
