/*
 * Receives the list of saved searches that the history presenter loads, or an empty list after
 * clearing.
 */
package com.calretro.app.ui.search.history;

import com.calretro.gs.kdyg.db.Search;
import com.calretro.gs.kdyg.ui.BaseView;

import java.util.List;

public interface SearchHistoryView extends BaseView{
    void showHistory(List<Search> allSearch);
}
