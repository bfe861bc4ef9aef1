/*
 * Shows the search history list with a clear-all footer that is shown only while entries exist.
 * The presenter supplies entries through showHistory, and remaining-count events from the adapter
 * keep the footer in step after single deletions. Tapping the footer asks the presenter to clear
 * everything. The fragment registers on the bus in initViews and unregisters in onDestroy.
 */
package com.calretro.app.ui.search.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.event.IntHolder;
import com.calretro.gs.kdyg.db.Search;
import com.calretro.gs.kdyg.ui.StatusFragment;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

public class SearchHistoryFragment extends StatusFragment implements SearchHistoryView {

    @Bind(R.id.lvList)
    ListView lvList;
    @Inject
    SearchHistoryAdapter adapter;
    @Inject
    SearchHistoryPresenter presenter;
    @Inject
    LayoutInflater layoutInflater;
    @Inject
    Bus eventBus;

    private View footerView;

    public SearchHistoryFragment() {
    }

    public static SearchHistoryFragment newInstance() {
        return new SearchHistoryFragment();
    }

    @Override
    public final void initPresenter() {
        component.inject(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pm_fragment_search_history;
    }

    @Override
    public final void readArguments(Bundle bundle) {

    }

    @Override
    public final void initViews(View view) {
        ButterKnife.bind(this, view);

        // The footer is added before setAdapter because older platform versions do not allow
        // addFooterView after an adapter is set; showHistory later removes or restores it as
        // needed.
        footerView = layoutInflater.inflate(R.layout.pm_layout_search_history_delete, null);
        lvList.addFooterView(footerView);

        lvList.setAdapter(adapter);

        showContentView();
        presenter.attachView(this);

        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clear the whole search history
                presenter.clearHistory();
            }
        });

        // receive search history change events
        eventBus.register(this);
    }

    @Override
    public final void initListeners() {

    }

    @Override
    public final void showHistory(List<Search> list) {
        // The adapter stores this same list and removes from it on delete, so the list must be one
        // that allows removal.
        adapter.setSearchList(list);

        // Example: an empty list removes the footer. A non-empty list adds it back only when none
        // is present, so it is never added twice.
        if (list.isEmpty()){
            lvList.removeFooterView(footerView);
        }else if (lvList.getFooterViewsCount() == 0){
            lvList.addFooterView(footerView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from calling a destroyed fragment whose list view may be
        // gone.
        eventBus.unregister(this);
    }

    @Subscribe
    public void onSearchHistoryChangeEvent(IntHolder intHolder){
        // The value is the adapter's remaining count: 0 hides the footer, and any other value
        // restores it only if it is missing.
        if (intHolder.getValue() == 0){
            lvList.removeFooterView(footerView);
        }else if (lvList.getFooterViewsCount() == 0){
            lvList.addFooterView(footerView);
        }
    }

    @Override
    public final void onReload() {

    }
}
