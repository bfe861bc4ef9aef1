/*
 * Shows the barrier categories in a grid with pull-to-refresh. initViews binds the views, creates
 * the loading dialog, gives the grid the injected adapter, registers this fragment as refresh
 * listener and attaches it to the presenter. The presenter then drives the screen through
 * showLoadingDialog, hideLoadingDialog, showCates and showError. A pull calls loadCates, and the
 * reload action calls refresh. The presenter is detached in onDestroy. Page start and end are
 * reported to Umeng analytics on resume and pause.
 */
package com.calretro.gs.kdyg.ui.illustration.barrier;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.bean.BarrierCate;
import com.calretro.gs.kdyg.ui.StatusFragment;
import com.calretro.gs.kdyg.util.AnalyticsHelper;
import com.calretro.gs.kdyg.widget.LoadingDialog;
import com.calretro.gs.kdyg.widget.ptr.ContentScrollChecker;
import com.calretro.gs.kdyg.widget.ptr.OnRefreshListener;
import com.calretro.gs.kdyg.widget.ptr.PtrFrameLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import javax.inject.Inject;

public class BarrierIllustrationFragment extends StatusFragment implements BarrierIllustrationView, OnRefreshListener {

    @Override
    public final void initPresenter() {
        component.inject(this);
    }

    public static BarrierIllustrationFragment newInstance() {
        return new BarrierIllustrationFragment();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pm_fragment_illustration_list;
    }

    @Override
    public final void readArguments(Bundle arguments) {

    }

    @Override
    public final void initViews(View rootView) {
        ButterKnife.bind(this, rootView);
        // The dialog is created before attachView, so a show or hide call that arrives during
        // attach finds it set.
        loadingDialog = new LoadingDialog(activity);
        gridView.setAdapter(adapter);
        mFrameLayout.setOnRefreshListener(this);
        presenter.attachView(this);
    }

    @Override
    public final void initListeners() {

    }

    @Override
    public final void onReload() {
        presenter.refresh();
    }

    @Override
    public final void showContent() {
        this.showContentView();
    }

    @Override
    public final void showLoadingDialog() {
        // Skipping when the dialog is already showing avoids a second show. Skipping when the
        // activity is finishing avoids opening a window for an activity being torn down.
        if (!activity.isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public final void hideLoadingDialog() {
        if (!activity.isFinishing() && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The refresh header is completed even when no dialog was showing, so a load started by a
        // pull always ends its pull indicator.
        mFrameLayout.refreshComplete();
    }

    @Override
    public final void showError() {
        this.showErrorView();
    }

    @Override
    public final void showCates(List<BarrierCate> cates) {
        // Assigns the presenter's list directly instead of using a setter, so it needs an explicit
        // notify. A null list would make getCount throw. Sections that arrive replace an error view
        // shown by a miss before them.
        showContentView();
        adapter.cates = cates;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final boolean checkCanRefresh(View targetView) {
        // A pull is allowed only when ContentScrollChecker.canPullDown accepts the target view.
        return ContentScrollChecker.canPullDown(targetView);
    }

    @Override
    public final void onRefresh() {
        presenter.loadCates();
    }

    @Override
    public void onDestroy() {
        // The presenter stays attached until the fragment itself is destroyed, not just its view.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This page name must match the one passed to onPageEnd in onPause so the two calls pair
        // up.
        MobclickAgent.onPageStart("page_points");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("page_points");
    }

    @Inject
    BarrierIllustrationPresenter presenter;

    @Inject
    BarrierIllustrationAdapter adapter;

    @Inject
    Activity activity;

    @Inject
    AnalyticsHelper analyticsHelper;

    @Bind(R.id.gridView)
    GridView gridView;

    @Bind(R.id.ptrFrameLayout)
    PtrFrameLayout mFrameLayout;
    private LoadingDialog loadingDialog;
}
