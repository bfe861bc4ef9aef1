/*
 * Looks up the required R.id.toolbar view in the given source and casts it into the activity's
 * toolbar field. The field name goes into the lookup's failure message. unbind nulls the field so
 * the activity drops its view reference.
 */
package com.calretro.gs.kdyg.ui.illustration.pet;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;

public class PetIllustrationActivity$$ViewBinder<T extends PetIllustrationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
