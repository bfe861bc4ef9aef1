/*
 * Handles a failed category sync by replacing the loading indicator with the error view, but only
 * when the presenter has no categories yet, so categories already on screen stay visible.
 */
package com.calretro.gs.kdyg.ui.illustration.prop;

import rx.functions.Action1;

final class CateFailureAction implements Action1<Throwable> {
  final PropIllustrationPresenter presenter;

  CateFailureAction(PropIllustrationPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(Throwable throwable) {
    showErrorIfNoCates();
  }

  private void showErrorIfNoCates() {
    if (presenter.cates.isEmpty()) {
      presenter.view.hideLoading();
      presenter.view.showError();
    }
  }
}
