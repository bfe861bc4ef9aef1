/*
 * Holds one selected category and, on each attach, shows the view's content and then that
 * category's barrier list and wallpaper image. setSelectedCate must be called before attachView,
 * and detachView clears the selection, so every new attach needs a fresh set first, or
 * showSelectedCate dereferences null.
 */
package com.calretro.gs.kdyg.ui.illustration.barrier;

import android.support.annotation.NonNull;

import com.calretro.gs.kdyg.bean.BarrierCate;
import com.calretro.gs.kdyg.repository.DataRepository;
import com.calretro.gs.kdyg.ui.BasePresenter;
import com.calretro.gs.kdyg.util.NetworkChecker;

import javax.inject.Inject;
import javax.inject.Singleton;

public final class BarrierIllustrationDetailPresenter
    extends BasePresenter<BarrierIllustrationDetailView> {
  private BarrierCate selectedCate;

  private NetworkChecker networkHelper;

  private DataRepository apiService;

  @Inject
  @Singleton
  public BarrierIllustrationDetailPresenter(
      NetworkChecker networkHelper, DataRepository apiService) {
    this.networkHelper = networkHelper;
    this.apiService = apiService;
  }

  @Override
  public void attachView(@NonNull BarrierIllustrationDetailView view) {
    super.attachView(view);
    view.showContent();
    this.showSelectedCate();
  }

  public void setSelectedCate(BarrierCate cate) {
    this.selectedCate = cate;
  }

  @Override
  public void detachView() {
    this.selectedCate = null;
  }

  private void showSelectedCate() {
    // Reads list and Img from the stored object itself, so changes made to that category after it
    // was set show up here.
    view.showBarriers(selectedCate.list);
    view.showWallpaper(selectedCate.Img);
  }
}
