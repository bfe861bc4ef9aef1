/*
 * Fragment that shows the posts of one article type in a list with pull-to-refresh and load-more,
 * acting as the presenter's view. Its type travels in the arguments bundle, is handed to the
 * injected adapter and presenter, and tags analytics page events. Pull gestures go to the
 * presenter's refresh and loadMore, and the presenter calls back into showPosts, showEmpty and the
 * refresh methods. The presenter is attached once views are bound and detached in onDestroy.
 */
package com.calretro.gs.kdyg.ui.article.list;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.db.Post;
import com.calretro.gs.kdyg.ui.StatusFragment;
import com.calretro.gs.news.ui.article.ArticleAdapter;
import com.calretro.gs.kdyg.util.AnalyticsHelper;
import com.calretro.gs.kdyg.widget.PokeRefreshLayout;
import com.calretro.gs.kdyg.widget.ptr.ContentScrollChecker;
import com.calretro.gs.kdyg.widget.ptr.RefreshListener;
import com.calretro.gs.kdyg.widget.ptr.RefreshScrollUtils;

import java.util.List;

import javax.inject.Inject;

public class ArticleListFragment extends StatusFragment implements ArticleListView, RefreshListener {

    private String type;
    @Bind(R.id.lvList)
    ListView lvList;
    @Bind(R.id.ptrFrameLayout)
    PokeRefreshLayout ptrFrameLayout;
    @Inject
    ArticleListPresenter presenter;
    @Inject
    ArticleAdapter adapter;
    @Inject
    Activity activity;
    @Inject
    AnalyticsHelper helper;

    /**
     * Stores the type under the same "type" key that readArguments reads.
     */
    public static ArticleListFragment newInstance(String type) {
        ArticleListFragment fragment = new ArticleListFragment();

        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void initPresenter() {
        component.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pm_fragment_article;
    }

    @Override
    public void readArguments(Bundle arguments) {
        type = arguments.getString("type");
        // Needs adapter and presenter already injected; the adapter is disabled only for type
        // "M1".
        adapter.setEnabled(!type.equals("M1"));
        presenter.setType(type);
    }

    @Override
    public void initViews(View rootView) {
        ButterKnife.bind(this, rootView);
        lvList.setAdapter(adapter);
        ptrFrameLayout.setRefreshListener(this);

        // Attached last, because attachView immediately calls back into showLoading and
        // startRefresh, which use the bound layout.
        presenter.attachView(this);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onReload() {
        presenter.reloadState();
    }

    @Override
    public void showLoading() {
        showContentView();
    }

    @Override
    public void showEmpty() {
        showEmptyView();
    }

    @Override
    public void startRefresh() {
        // Starts the layout's automatic refresh 150 ms later rather than at once.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh();
            }
        }, 150);
    }

    @Override
    public void stopRefresh() {
        ptrFrameLayout.refreshComplete();
    }

    @Override
    public void showPosts(List<Post> posts) {
        adapter.setPosts(posts);
    }

    @Override
    public boolean checkCanRefresh(View content) {
        // Refresh is allowed only when the content can still be pulled down.
        return RefreshScrollUtils.canPullDown(content);
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    public boolean checkCanLoadMore(View content) {
        return ContentScrollChecker.canPullUp(content);
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onDestroy() {
        // Detaching first clears the presenter's paging state and cancels its subscriptions before
        // the fragment is torn down.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart("page_articles_" + type);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("page_articles_" + type);
    }
}
