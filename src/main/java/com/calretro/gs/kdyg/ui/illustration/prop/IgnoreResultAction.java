package com.calretro.gs.kdyg.ui.illustration.prop;

import com.calretro.gs.kdyg.db.Prop;

import d.d.Action1;

import java.util.List;

/**
 * Success handler for the fetch; nothing is used here, since the fetch was given propsSubject.
 */
final class IgnoreResultAction implements Action1<List<Prop>> {
  final PropIllustrationPresenter presenter;

  IgnoreResultAction(PropIllustrationPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(List<Prop> props) {
    ignoreResult();
  }

  private void ignoreResult() {
  }
}
