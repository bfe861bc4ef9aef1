/*
 * ButterKnife binder for ShareDialog that only wires click handlers. Each of the six share rows
 * and the cancel view gets a debounced listener that calls the matching method on the dialog. No
 * views are stored in fields, so unbind has nothing to clear.
 */
package com.calretro.gs.kdyg.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calretro.gs.kdyg.R;

public class ShareDialog$$ViewBinder<T extends ShareDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the share layout must contain all seven ids. bind stops with an
    // exception at the first id that is missing.
    view = finder.findRequiredView(source, R.id.llShareSina, "method 'llShareSinaClick'");
    // The same view variable is reused for each id. The listeners capture target, not view, so
    // reassigning view does not affect listeners already set.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llShareSinaClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llShareTencent, "method 'llShareTencentClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llShareTencentClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llShareQZone, "method 'llShareQZoneClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llShareQZoneClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llShareWeChat, "method 'llShareWeChatClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llShareWeChatClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llShareWxCircle, "method 'llShareWxCircleClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llShareWxCircleClick();
      }
    });
    view = finder.findRequiredView(source, R.id.llShareQQ, "method 'llShareQQClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llShareQQClick();
      }
    });
    // Cancel is wired the same way as the share rows; what it does is decided by
    // tvShareCancelClick.
    view = finder.findRequiredView(source, R.id.tvShareCancel, "method 'tvShareCancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvShareCancelClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
