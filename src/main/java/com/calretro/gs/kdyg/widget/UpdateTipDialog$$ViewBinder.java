/*
 * ButterKnife binder for UpdateTipDialog. It stores the content and title text views in the
 * dialog's fields and routes the cancel and OK buttons to btCancelClick and btOKClick through
 * debounced listeners. unbind clears only the two text fields, since the buttons have no fields.
 */
package com.calretro.gs.kdyg.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calretro.gs.kdyg.R;

public class UpdateTipDialog$$ViewBinder<T extends UpdateTipDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both text views must be bound before setUpdateInfo writes to them.
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btCancel, "method 'btCancelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btCancelClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btOK, "method 'btOKClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btOKClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvContent = null;
    target.tvTitle = null;
  }
}
