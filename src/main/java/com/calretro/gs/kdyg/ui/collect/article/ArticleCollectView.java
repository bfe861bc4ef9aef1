/*
 * The contract the article collect presenter drives: it passes grouped sections to show, or
 * switches between the content and empty states.
 */
package com.calretro.gs.kdyg.ui.collect.article;

import com.calretro.gs.kdyg.bean.CollectArticle;
import com.calretro.gs.kdyg.ui.BaseView;

import java.util.List;

public interface ArticleCollectView extends BaseView {
  void showArticles(List<CollectArticle> articleItems);

  void showContent();

  void showEmpty();
}
