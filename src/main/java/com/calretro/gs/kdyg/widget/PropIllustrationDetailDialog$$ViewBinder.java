/*
 * ButterKnife view binder for PropIllustrationDetailDialog: bind finds each required view in the
 * dialog's layout, casts it into the matching target field, and wires the detail and close views
 * to debounced click handlers. unbind clears the fields again.
 */
package com.calretro.gs.kdyg.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calretro.gs.kdyg.R;

public class PropIllustrationDetailDialog$$ViewBinder<T extends PropIllustrationDetailDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the current content, so the dialog must
    // set its content view before binding.
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tvEffect, "field 'tvEffect'");
    target.tvEffect = finder.castView(view, R.id.tvEffect, "field 'tvEffect'");
    // tvDetail is both a bound field and a click source, so the error text names both the field
    // and tvDetailClick.
    view = finder.findRequiredView(source, R.id.tvDetail, "field 'tvDetail' and method 'tvDetailClick'");
    target.tvDetail = finder.castView(view, R.id.tvDetail, "field 'tvDetail'");
    // The debouncing listener ignores repeated clicks until it re-enables itself, so a quick
    // double tap calls tvDetailClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvDetailClick();
      }
    });
    // rlClose has only a click handler and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rlClose, "method 'rlCloseClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rlCloseClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvType = null;
    target.tvEffect = null;
    target.tvDetail = null;
  }
}
