/*
 * Shows one category of search results as a grid, driven by an injected presenter and adapter.
 * newInstance stores the category in the arguments, and readArguments hands that same number to
 * both presenter and adapter, so their category codes must match. initViews attaches the
 * presenter, which then pushes results back through showItems, showEmptyState or showLoadError.
 * onDestroy detaches it.
 */
package com.calretro.gs.kdyg.ui.search.result.illustration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.bean.IllustrationItem;
import com.calretro.gs.kdyg.ui.StatusFragment;

import java.util.List;

import javax.inject.Inject;

public class SearchIllustrationListFragment extends StatusFragment implements SearchIllustrationView {

    @Inject
    SearchIllustrationPresenter presenter;
    @Bind(R.id.gridView)
    GridView gridView;
    @Inject
    SearchIllustrationAdapter adapter;

    public static SearchIllustrationListFragment newInstance(int searchType)
    {
        SearchIllustrationListFragment fragment = new SearchIllustrationListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("searchType", searchType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void initPresenter() {
        component.inject(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pm_fragment_illustration_list;
    }

    @Override
    public final void readArguments(Bundle args) {
        int type = args.getInt("searchType");
        this.presenter.setCategory(type);
        this.adapter.setItemType(type);
    }

    @Override
    public final void initViews(View v) {
        ButterKnife.bind(this, v);
        // Attaching registers the presenter for search events, so results can arrive from this
        // point on.
        this.presenter.attachView(this);
        this.gridView.setAdapter(this.adapter);
    }

    @Override
    public final void initListeners() {
    }

    @Override
    public final void onReload() {
    }

    @Override
    public final void showItems(List<IllustrationItem> items)
    {
        // Switches from the empty or error view back to the grid before the adapter receives its
        // rows.
        showContentView();
        this.adapter.setItems(items);
    }

    @Override
    public final View createEmptyView(LayoutInflater inflater)
    {
        return inflater.inflate(R.layout.pm_layout_search_empty, null);
    }

    @Override
    public final void showEmptyState() {
        showEmptyView();
    }

    @Override
    public final void showLoadError() {
        setErrorText("搜索失败，请重试");
        showErrorView();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        this.presenter.detachView();
    }
}
