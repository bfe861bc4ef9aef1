/*
 * Shows collected articles as a sectioned list with pinned headers, and shows an empty view when
 * there are none. initPresenter injects the adapter, presenter and analytics helper; initViews
 * then binds the list, installs the adapter and attaches the presenter. The presenter reaches back
 * through the view methods: showArticles hands the data to the adapter, while showContent and
 * showEmpty switch the visible state. Resume and pause mark this screen's page start and end for
 * the analytics library.
 */
package com.calretro.gs.kdyg.ui.collect.article;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calretro.gs.kdyg.Logger;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.bean.CollectArticle;
import com.calretro.gs.kdyg.util.AnalyticsHelper;
import com.calretro.gs.kdyg.ui.StatusFragment;
import com.calretro.gs.kdyg.widget.PinnedHeaderListView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import javax.inject.Inject;

public class ArticleCollectFragment extends StatusFragment implements ArticleCollectView {

    @Bind(R.id.pinnedHeaderListView)
    PinnedHeaderListView pinnedHeaderListView;
    @Inject
    ArticleCollectAdapter adapter;
    @Inject
    ArticleCollectPresenter presenter;
    @Inject
    AnalyticsHelper analyticsHelper;

    public static ArticleCollectFragment newInstance() {
        return new ArticleCollectFragment();
    }

    @Override
    public final void initPresenter() {
        // adapter, presenter and analyticsHelper stay null until this injection runs.
        component.inject(this);
    }

    @Override
    public final void readArguments(Bundle bundle) {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pm_fragment_collect_article;
    }

    /**
     * Uses the injected adapter and presenter, so initPresenter must have run before this method.
     */
    @Override
    public final void initViews(View view) {
        ButterKnife.bind(this, view);
        pinnedHeaderListView.setAdapter(adapter);
        // Attaching is the last step because the adapter must already be on the list when the
        // presenter may push articles.
        presenter.attachView(this);
    }

    @Override
    public final void initListeners() {
    }

    @Override
    public final void onReload() {
    }

    @Override
    public final void showArticles(List<CollectArticle> articles) {
        // The adapter keeps this list reference and redraws itself.
        adapter.setArticles(articles);
    }

    @Override
    public final void showContent() {
        showContentView();
    }

    @Override
    public final View createEmptyView(LayoutInflater inflater) {
        // The empty state inflates the illustration collection's empty layout.
        return inflater.inflate(R.layout.pm_layout_collect_illustration_empty, null);
    }

    @Override
    public final void showEmpty() {
        Logger.log("showEmpty");
        showEmptyView();
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before the parent teardown, while the fragment is still
        // intact.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the page-end call in onPause, so each visible stretch is counted once.
        MobclickAgent.onPageStart(AnalyticsHelper.PAGE_GUIDESCOLLECTION);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(AnalyticsHelper.PAGE_GUIDESCOLLECTION);
    }
}
