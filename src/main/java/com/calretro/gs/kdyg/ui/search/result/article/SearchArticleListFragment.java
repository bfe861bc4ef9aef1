/*
 * Shows the article part of a search result. The presenter pushes either a list, which goes to the
 * adapter before the content view is shown, or an empty signal, which shows an inflated empty
 * layout. initViews relies on initPresenter having injected the presenter and adapter. Attaching
 * starts the presenter listening on the bus, and onDestroy stops it.
 */
package com.calretro.gs.kdyg.ui.search.result.article;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.bean.Article;
import com.calretro.gs.kdyg.ui.StatusFragment;

import java.util.List;

import javax.inject.Inject;

public class SearchArticleListFragment extends StatusFragment implements SearchArticleView {
    @Inject SearchArticlePresenter presenter;
    @Inject SearchArticleAdapter adapter;
    @Bind(R.id.lvList) ListView lvList;

    @Override
    public final void initPresenter() {
        component.inject(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pm_fragment_article;
    }

    @Override
    public final void readArguments(Bundle savedInstanceState) {

    }

    @Override
    public final void initViews(View rootView) {
        // Views are bound first because setAdapter below uses lvList.
        ButterKnife.bind(this, rootView);

        presenter.attachView(this);
        lvList.setAdapter(adapter);
    }

    @Override
    public final void initListeners() {

    }

    @Override
    public final void onReload() {

    }

    @Override
    public final void showArticles(List<Article> articles) {
        adapter.setArticles(articles);
        showContentView();
    }

    @Override
    public final View createEmptyView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.pm_layout_search_empty, null);
    }

    @Override
    public final void showEmpty() {
        showEmptyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
