/*
 * Connects PraiseDialog's two buttons to its click methods: bind finds btPraise and btCancel in
 * the given source and attaches debouncing listeners that call btPraiseClick and btCancelClick on
 * the target. Because findRequiredView is used, the layout must contain both ids.
 */
package com.calretro.gs.kdyg.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calretro.gs.kdyg.R;

public class PraiseDialog$$ViewBinder<T extends PraiseDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btPraise, "method 'btPraiseClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btPraiseClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btCancel, "method 'btCancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btCancelClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
