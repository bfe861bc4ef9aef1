/*
 * Binds the title, content and confirm button of a BulletinDialog and routes confirm clicks to
 * tVConfirmClick through a DebouncingOnClickListener, which drops clicks that come in quick
 * succession.
 */
package com.calretro.gs.kdyg.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calretro.gs.kdyg.R;

public class BulletinDialog$$ViewBinder<T extends BulletinDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.<TextView>castView(view, R.id.tvContent, "field 'tvContent'");
    // The description names both the field and the click method, since a missing view breaks both.
    view = finder.findRequiredView(source, R.id.btConfirm, "field 'btConfirm' and method 'tVConfirmClick'");
    target.btConfirm = finder.<Button>castView(view, R.id.btConfirm, "field 'btConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tVConfirmClick();
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listener stays on the button.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvContent = null;
    target.btConfirm = null;
  }
}
