/*
 * Success handler for the full prop fetch that discards every emitted value; failures of that
 * fetch go to PropFailureAction instead.
 */
package com.calretro.gs.kdyg.ui.illustration.prop;

import com.calretro.gs.kdyg.db.Prop;

import rx.functions.Action1;

import java.util.List;

final class IgnoreResultAction implements Action1<Object> {
  final PropIllustrationPresenter presenter;

  IgnoreResultAction(PropIllustrationPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(Object props) {
    ignoreResult();
  }

  private void ignoreResult() {
  }
}
