/*
 * Binds a prop grid cell's image, title and clickable container into the ViewHolder fields, and
 * nulls them again on unbind.
 */
package com.calretro.gs.kdyg.ui.illustration.prop;

import android.view.View;

import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;

public class PropIllustrationAdapter$ViewHolder$$ViewBinder<T extends com.calretro.gs.kdyg.ui.illustration.prop.PropIllustrationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws, naming the field, if the item layout lacks the id, so all three views
    // must exist in that layout.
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
