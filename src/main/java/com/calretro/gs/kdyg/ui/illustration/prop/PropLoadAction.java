package com.calretro.gs.kdyg.ui.illustration.prop;

import com.calretro.gs.kdyg.db.Prop;

import rx.functions.Action1;

import java.util.List;

/**
 * Reads the presenter's current category id, -1 for all. With all selected, an empty list or exactly 4
 * props is skipped once, then reported as an error.
 */
final class PropLoadAction implements Action1<List<Prop>> {
  final PropIllustrationPresenter presenter;
  final int cateId;

  PropLoadAction(PropIllustrationPresenter presenter, int cateId) {
    this.presenter = presenter;
    this.cateId = cateId;
  }

  @Override public void call(List<Prop> props) {
    handleProps(props);
  }

  private void handleProps(List<Prop> props) {
    presenter.props = props;
    if ((props.isEmpty() || props.size() == 4) && presenter.selectedCateId == -1) {
      if (!presenter.firstPropLoad) {
        presenter.view.showError();
      }
      presenter.firstPropLoad = false;
    } else {
      presenter.showProps(presenter.selectedCateId, props);
    }
  }
}
