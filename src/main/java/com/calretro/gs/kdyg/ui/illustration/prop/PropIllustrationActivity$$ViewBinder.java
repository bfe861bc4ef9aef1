/*
 * Wires the activity's mToolbar field to the toolbar view on bind and clears it on unbind.
 */
package com.calretro.gs.kdyg.ui.illustration.prop;

import android.view.View;

import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;

public class PropIllustrationActivity$$ViewBinder<T extends com.calretro.gs.kdyg.ui.illustration.prop.PropIllustrationActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with the quoted field name if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
  }
}
