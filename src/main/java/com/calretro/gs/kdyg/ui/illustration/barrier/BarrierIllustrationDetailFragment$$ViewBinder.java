package com.calretro.gs.kdyg.ui.illustration.barrier;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calretro.gs.kdyg.R;

public class BarrierIllustrationDetailFragment$$ViewBinder<T extends com.calretro.gs.kdyg.ui.illustration.barrier.BarrierIllustrationDetailFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Both ivWallPaper and lvList are required, so a layout without either throws here instead of
   * failing later in initViews or showWallpaper.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivWallPaper, "field 'ivWallPaper'");
    target.ivWallPaper = finder.castView(view, R.id.ivWallPaper, "field 'ivWallPaper'");
    view = finder.findRequiredView(source, R.id.lvList, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lvList, "field 'lvList'");
  }

  /**
   * Clears both view references so they are not retained after the view is destroyed.
   */
  @Override public void unbind(T target) {
    target.ivWallPaper = null;
    target.lvList = null;
  }
}
