/*
 * Receives category lists for the presenter. A non-empty list replaces the presenter's categories
 * and is shown, while an empty list is ignored the first time and shown as an error after that.
 */
package com.calretro.gs.kdyg.ui.illustration.prop;

import com.calretro.gs.kdyg.db.Cate;

import rx.functions.Action1;

import java.util.List;

final class CateLoadAction implements Action1<List<Cate>> {
  final PropIllustrationPresenter presenter;

  CateLoadAction(PropIllustrationPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(List<Cate> cates) {
    handleCates(cates);
  }

  private void handleCates(List<Cate> cates) {
    // The first empty result only clears firstCateLoad; each later empty result shows the error
    // view.
    if (cates.isEmpty()) {
      if (!presenter.firstCateLoad) {
        presenter.view.showError();
      }
      presenter.firstCateLoad = false;
    } else {
      presenter.cates = cates;
      presenter.view.showCates(presenter.cates);
    }
  }
}
