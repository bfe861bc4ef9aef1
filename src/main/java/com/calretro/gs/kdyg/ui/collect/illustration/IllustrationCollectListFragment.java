/*
 * Shows one module's collected illustrations in a grid with pull to refresh. newInstance stores
 * the module type in the arguments. readArguments passes the type to the presenter and picks the
 * analytics page name, and initViews binds the views and attaches the presenter. loadData asks the
 * presenter to refresh, and the presenter calls back through the view methods to show items, end
 * the refresh, toggle the loading dialog, or switch between the content and empty states.
 */
package com.calretro.gs.kdyg.ui.collect.illustration;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.db.Collect;
import com.calretro.gs.kdyg.ui.LazyFragment;
import com.calretro.gs.kdyg.util.AnalyticsHelper;
import com.calretro.gs.kdyg.widget.LoadingDialog;
import com.calretro.gs.kdyg.widget.PokeRefreshLayout;
import com.calretro.gs.kdyg.widget.ptr.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import javax.inject.Inject;

public class IllustrationCollectListFragment extends LazyFragment implements IllustrationCollectView, OnRefreshListener {
  @Bind({R.id.gridView})
  GridView gridView;
  @Bind({R.id.ptrFrameLayout})
  PokeRefreshLayout mFrameLayout;
  @Inject
  IllustrationCollectAdapter adapter;
  @Inject
  Activity activity;
  @Inject
  AnalyticsHelper analyticsHelper;
  @Inject
  IllustrationCollectPresenter presenter;
  private String pageName;
  private LoadingDialog loadingDialog;

  public static IllustrationCollectListFragment newInstance(String type) {
    IllustrationCollectListFragment fragment = new IllustrationCollectListFragment();
    Bundle args = new Bundle();
    args.putString("type", type);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void initPresenter() {
    // The injected fields stay null until this runs, and both readArguments and initViews use
    // them.
    component.inject(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.pm_fragment_illustration_list;
  }

  @Override
  public void readArguments(Bundle arguments) {
    String type = arguments.getString("type");
    presenter.setCollectModular(type);
    // A type other than the three known modules leaves pageName null, and that null is then passed
    // to the analytics page start and end calls.
    switch (type) {
      case "pet":
        pageName = AnalyticsHelper.PAGE_PICTURECOLLECTION_PETS;
        break;
      case "barrier":
        pageName = AnalyticsHelper.PAGE_PICTURECOLLECTION_POINTS;
        break;
      case "skill":
        pageName = AnalyticsHelper.PAGE_PICTURECOLLECTION_SKILLS;
        break;
    }
  }

  @Override
  public void loadData() {
    presenter.refresh();
  }

  @Override
  public void initViews(View rootView) {
    ButterKnife.bind(this, rootView);
    gridView.setAdapter(adapter);
    // This fragment handles the pull gesture in onRefresh, which asks the presenter to reload.
    mFrameLayout.setOnRefreshListener(this);
    loadingDialog = new LoadingDialog(activity);
    presenter.attachView(this);
  }

  @Override
  public void initListeners() {

  }

  @Override
  public void onReload() {

  }

  @Override
  public void tryLazyLoad() {
    showLoadingView();
  }

  @Override
  public void showCollects(List<Collect> items) {
    // Ending the refresh here as well as in hideRefresh stops the pull indicator once data
    // arrives.
    mFrameLayout.refreshComplete();
    adapter.setItems(items);
  }

  @Override
  public void hideRefresh() {
    mFrameLayout.refreshComplete();
  }

  @Override
  public void showLoading() {
    // Nothing is shown while the activity is finishing, and the isShowing check keeps the dialog
    // from being shown twice.
    if (!activity.isFinishing() && !loadingDialog.isShowing()) {
      loadingDialog.show();
    }
  }

  @Override
  public void hideLoading() {
    if (!activity.isFinishing() && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }

  @Override
  public void showContent() {
    showContentView();
  }

  @Override
  public View createEmptyView(LayoutInflater inflater) {
    return inflater.inflate(R.layout.pm_layout_collect_illustration_empty, null);
  }

  @Override
  public void showEmptyView() {
    super.showEmptyView();
  }

  @Override
  public boolean checkCanRefresh(View view) {
    return false;
  }

  @Override
  public void onRefresh() {
    presenter.reload();
  }

  @Override
  public void onDestroy() {
    // The presenter attached in initViews is detached here, before the base class is destroyed.
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The page start here pairs with the page end in onPause, so the tracked page time covers only
    // the span while this fragment is resumed.
    MobclickAgent.onPageStart(pageName);
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd(pageName);
  }
}
