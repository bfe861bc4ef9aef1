/*
 * Callbacks the article detail presenter uses to update the screen.
 */
package com.calretro.gs.kdyg.ui.article.detail;

import com.calretro.gs.kdyg.ui.BaseView;

public interface ArticleDetailView extends BaseView{
  void setCollected(boolean collected);

  void showShareDialog();
}
