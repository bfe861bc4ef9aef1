package com.calretro.gs.kdyg.ui.illustration.barrier;

import com.calretro.gs.kdyg.bean.BarrierCate;

import rx.functions.Func0;

import java.util.List;

/**
 * On call, reads categories from the database and returns them merged into a copy of the
 * presenter's list.
 */
final class BarrierCateCallable implements Func0<List<BarrierCate>> {
  final BarrierIllustrationPresenter presenter;

  BarrierCateCallable(BarrierIllustrationPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public List<BarrierCate> call() {
    return presenter.loadCatesFromDb();
  }
}
