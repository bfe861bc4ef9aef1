/*
 * Fills a category row holder's image, title and container fields from the row view passed as
 * source. Each id is looked up as a required view and cast to its field's type, so a row layout
 * without one of them fails at bind.
 */
package com.calretro.gs.kdyg.ui.illustration.barrier;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calretro.gs.kdyg.R;

public class BarrierIllustrationAdapter$ViewHolder$$ViewBinder<T extends com.calretro.gs.kdyg.ui.illustration.barrier.BarrierIllustrationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivContent, "field 'ivContent'");
    target.ivContent = finder.castView(view, R.id.ivContent, "field 'ivContent'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rlItem, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rlItem, "field 'rlItem'");
  }

  /**
   * Unbind nulls all three fields, which are the holder's only members.
   */
  @Override public void unbind(T target) {
    target.ivContent = null;
    target.tvTitle = null;
    target.rlItem = null;
  }
}
