package com.calretro.gs.kdyg.ui.illustration.barrier;

import com.calretro.gs.kdyg.bean.BarrierInfo;
import com.calretro.gs.kdyg.ui.BaseView;

import java.util.List;

/**
 * Callbacks for the detail presenter; showBarriers and showWallpaper run on every attach.
 */
public interface BarrierIllustrationDetailView extends BaseView {
  void showBarriers(List<BarrierInfo> barriers);

  void showWallpaper(String img);

  void showContent();

  void hideLoading();

  void showEmpty();

  void showError();
}
