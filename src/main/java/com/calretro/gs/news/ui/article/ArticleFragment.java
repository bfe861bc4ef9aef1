/*
 * Hosts the article screen: a list whose header carries navigation tiles and up to three new
 * articles, inside a pull-to-refresh layout. initPresenter injects the fields, initViews builds
 * the views and registers with the presenter and the event bus, and loadData starts the first
 * load. The presenter then calls back through the ArticleView methods to switch between the
 * loading, content, empty and error views and to fill the list and header. Pull and load-more
 * gestures go to the presenter, and onDestroy detaches from it and unregisters from the bus.
 */
package com.calretro.gs.news.ui.article;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.db.Navigation;
import com.calretro.gs.kdyg.db.Post;
import com.calretro.gs.kdyg.event.Marker;
import com.calretro.gs.kdyg.ui.LazyFragment;
import com.calretro.app.ui.search.SearchActivity;
import com.calretro.gs.kdyg.util.AnalyticsHelper;
import com.calretro.gs.kdyg.util.SettingsPrefs;
import com.calretro.gs.kdyg.widget.LoadingDialog;
import com.calretro.gs.kdyg.widget.PokeRefreshLayout;
import com.calretro.gs.kdyg.widget.ptr.ContentScrollChecker;
import com.calretro.gs.kdyg.widget.ptr.RefreshListener;
import com.calretro.gs.kdyg.widget.ptr.RefreshScrollUtils;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

import javax.inject.Inject;

public class ArticleFragment extends LazyFragment implements ArticleView, RefreshListener {

    @Inject
    Activity activity;
    @Inject
    ArticleAdapter adapter;
    @Inject
    ArticlePresenter presenter;
    @Inject
    AnalyticsHelper analyticsHelper;
    @Inject
    Bus eventBus;
    @Inject
    SettingsPrefs settingsPrefs;

    @Bind(R.id.lvList)
    ListView lvList;
    @Bind(R.id.ptrFrameLayout)
    PokeRefreshLayout ptrFrameLayout;

    private ArticleHeaderView headerView;
    private LoadingDialog loadingDialog;

    public static ArticleFragment newInstance() {
        return new ArticleFragment();
    }

    @Override
    public final void initPresenter() {
        // Must run before initViews, which uses the injected activity, adapter, presenter and
        // eventBus.
        component.inject(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pm_fragment_article;
    }

    @Override
    public final void readArguments(Bundle bundle) {

    }

    @Override
    public final void initViews(View rootView) {
        ButterKnife.bind(this, rootView);
        // The header takes list position 0, so ListView positions run one ahead of adapter
        // positions.
        headerView = new ArticleHeaderView(activity);
        lvList.addHeaderView(headerView);
        lvList.setAdapter(adapter);
        ptrFrameLayout.setRefreshListener(this);
        loadingDialog = new LoadingDialog(activity);
        // Attaching after the header, adapter and dialog exist means any presenter callback finds
        // them ready.
        presenter.attachView(this);
        // Paired with eventBus.unregister(this) in onDestroy.
        eventBus.register(this);
    }

    @Override
    public final void initListeners() {

    }

    @Override
    public final void loadData() {
        // Loading starts on first visibility only when the network is up. Otherwise a toast and the
        // error view are shown, and loading waits for its reload button (onReload).
        if (presenter.networkMonitor.isNetworkAvailable()) {
            presenter.startLoading();
        } else {
            presenter.toastHelper.showToast(R.string.pm_base_network_not_available);
            showErrorView();
        }
    }

    @Override
    public final void showLoading() {
        showLoadingView();
    }

    @Override
    public final void hideLoading() {
        // startLoading has already left the loading view; switching to the content here would
        // cover the empty view shown for a module without articles.
    }

    @Override
    public final void showContent() {
        showContentView();
    }

    @Override
    public final void showEmpty() {
        showEmptyView();
    }

    @Override
    public final void startRefresh() {
        // The call returns at once; autoRefresh runs 150 ms later through the layout's message
        // queue.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh();
            }
        }, 150);
    }

    @Override
    public final void stopRefresh() {
        ptrFrameLayout.refreshComplete();
    }

    @Override
    public final void openSearch() {
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }

    @Override
    public final void showNewArticles(List<Post> posts) {
        if (posts != null && !posts.isEmpty()) {
            headerView.llArticles.setVisibility(View.VISIBLE);
            headerView.rlNews.setVisibility(View.VISIBLE);
            // show at most three articles, hide the unused slots
            int size = posts.size();
            for (int index = 0; index < 3; index++) {
                // Needs llArticles to hold at least three ArticleItemView children.
                ArticleItemView itemView = (ArticleItemView) headerView.llArticles.getChildAt(index);
                // With two posts, size - 1 is 1, so index 2 gives 2 > 1 and the third slot is
                // hidden.
                if (index > size - 1) {
                    itemView.setVisibility(View.GONE);
                } else {
                    itemView.setVisibility(View.VISIBLE);
                    itemView.setPost(posts.get(index));
                }
            }
        } else {
            headerView.llArticles.setVisibility(View.GONE);
            headerView.rlNews.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showArticles(List<Post> posts) {
        // Rows that arrive replace the empty view that a retry's cached, empty list may have shown.
        showContentView();
        adapter.setPosts(posts);
    }

    @Override
    public final void showNavigations(List<Navigation> navigations) {
        // The header fills up to eight tiles, in two rows of four.
        headerView.bindNavigation(activity, navigations);
    }

    @Override
    public final void showNoMore() {
        // When there are no more pages, only the refresh indicator is stopped.
        ptrFrameLayout.refreshComplete();
    }

    @Override
    public final boolean checkCanRefresh(View content) {
        return ContentScrollChecker.canRefresh(content);
    }

    @Override
    public final void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        eventBus.unregister(this);
    }

    @Override
    public final void onReload() {
        presenter.startLoading();
    }

    @Override
    public final boolean checkCanLoadMore(View content) {
        return RefreshScrollUtils.canLoadMore(content);
    }

    @Override
    public final void onLoadMore() {
        presenter.loadNextPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("homepage_guides");
        // Redraws on return so the per-row read and seen queries run again, for example after the
        // detail screen's click has written its records.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("homepage_guides");
    }

    @Subscribe
    public void onClearCacheEvent(Marker event) {
        adapter.notifyDataSetChanged();
    }
}
