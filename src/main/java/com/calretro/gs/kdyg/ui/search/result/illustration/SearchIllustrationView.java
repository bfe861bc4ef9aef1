/*
 * Callbacks the presenter uses to show a search outcome: a list of items, an empty result, or a
 * failed lookup.
 */
package com.calretro.gs.kdyg.ui.search.result.illustration;

import com.calretro.gs.kdyg.bean.IllustrationItem;
import com.calretro.gs.kdyg.ui.BaseView;

import java.util.List;

public abstract interface SearchIllustrationView extends BaseView
{
  public abstract void showItems(List<IllustrationItem> items);

  public abstract void showEmptyState();

  public abstract void showLoadError();
}
