/*
 * Connects a GameFragment to its layout. bind looks up five required views by id, casts each into
 * the matching fragment field, and hooks the reload button to btReloadClick. unbind clears those
 * five fields again. The last string in each lookup names the field or method, and is used in the
 * error raised when a view is missing or has the wrong type.
 */
package com.calretro.gs.kdyg.ui.game;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calretro.gs.kdyg.R;

public class GameFragment$$ViewBinder<T extends GameFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llError, "field 'llError'");
    target.llError = finder.castView(view, R.id.llError, "field 'llError'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.rlContent, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rlContent, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.ptrFrameLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.ptrFrameLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.btReload, "method 'btReloadClick'");
    // DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so a
    // quick double tap starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.btReloadClick();
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listener set in bind stays on the button view.
   */
  @Override public void unbind(T target) {
    target.llError = null;
    target.progress = null;
    target.webView = null;
    target.rlContent = null;
    target.refreshLayout = null;
  }
}
