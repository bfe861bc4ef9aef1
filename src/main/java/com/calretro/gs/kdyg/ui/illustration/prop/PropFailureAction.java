/*
 * Handles a failed prop fetch by replacing loading with the error view when the presenter holds no
 * props or exactly 4, the same counts PropLoadAction skips.
 */
package com.calretro.gs.kdyg.ui.illustration.prop;

import rx.functions.Action1;

final class PropFailureAction implements Action1<Throwable> {
  final PropIllustrationPresenter presenter;

  PropFailureAction(PropIllustrationPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(Throwable throwable) {
    showErrorIfNoProps();
  }

  private void showErrorIfNoProps() {
    if (presenter.props.isEmpty() || presenter.props.size() == 4) {
      presenter.view.hideLoading();
      presenter.view.showError();
    }
  }
}
