package com.calretro.gs.kdyg.ui.illustration.barrier;

import com.calretro.gs.kdyg.bean.BarrierCate;
import com.calretro.gs.kdyg.ui.BaseView;

import java.util.List;

/**
 * Callbacks for the category list; in the fallback path, one failure calls both hideLoadingDialog and
 * showError.
 */
public interface BarrierIllustrationView extends BaseView {
    void showCates(List<BarrierCate> cates);

  void showContent();

  void showLoadingDialog();

  void hideLoadingDialog();

    void showError();
}
