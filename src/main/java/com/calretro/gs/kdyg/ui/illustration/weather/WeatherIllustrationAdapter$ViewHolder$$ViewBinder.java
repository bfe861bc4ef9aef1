/*
 * Looks up the three views of one grid row and stores them in a
 * WeatherIllustrationAdapter.ViewHolder, whose constructor triggers this through ButterKnife.bind.
 * Every view is required, so a row layout lacking any of the three ids makes binding fail, and
 * castView rejects a view of the wrong type.
 */
package com.calretro.gs.kdyg.ui.illustration.weather;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calretro.gs.kdyg.R;

public class WeatherIllustrationAdapter$ViewHolder$$ViewBinder<T extends WeatherIllustrationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivContent, "field 'ivContent'");
    target.ivContent = finder.<SimpleDraweeView>castView(view, R.id.ivContent, "field 'ivContent'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rlItem, "field 'rlItem'");
    target.rlItem = finder.<RelativeLayout>castView(view, R.id.rlItem, "field 'rlItem'");
  }

  @Override
  public void unbind(T target) {
    // Clearing all three references lets a released row's views be collected once the holder is
    // unbound.
    target.ivContent = null;
    target.tvTitle = null;
    target.rlItem = null;
  }
}
