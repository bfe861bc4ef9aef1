/*
 * Binds a barrier row holder's title and container fields to the required views in the row passed
 * as source, and nulls both on unbind. Unlike the category rows, no image view is bound.
 */
package com.calretro.gs.kdyg.ui.illustration.barrier;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;

public class BarrierIllustrationDetailAdapter$ViewHolder$$ViewBinder<T extends com.calretro.gs.kdyg.ui.illustration.barrier.BarrierIllustrationDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rlItem, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rlItem, "field 'rlItem'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rlItem = null;
  }
}
