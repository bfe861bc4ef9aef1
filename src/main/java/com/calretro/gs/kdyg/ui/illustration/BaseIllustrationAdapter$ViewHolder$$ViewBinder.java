/*
 * Binds a BaseIllustrationAdapter.ViewHolder to one row view. bind finds the item container, title
 * and image by id and casts each into the holder's field, failing if one is missing. unbind sets
 * the three fields back to null.
 */
package com.calretro.gs.kdyg.ui.illustration;

import android.view.View;

import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;

public class BaseIllustrationAdapter$ViewHolder$$ViewBinder<T extends BaseIllustrationAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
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
