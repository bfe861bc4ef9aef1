/*
 * Shows weather illustrations in a pull-to-refresh grid and serves as the presenter's WeatherView.
 * initPresenter injects the fields, and initViews binds the views, wires the adapter and refresh
 * listener, then attaches to the presenter, which starts loading at once. The presenter then
 * drives the loading dialog, the error view and the list through the view methods. Pull-to-refresh
 * and the error view's reload both call back into the presenter, and onDestroy detaches it.
 */
package com.calretro.gs.kdyg.ui.illustration.weather;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.db.Weather;
import com.calretro.gs.kdyg.ui.StatusFragment;
import com.calretro.gs.kdyg.util.AnalyticsHelper;
import com.calretro.gs.kdyg.widget.LoadingDialog;
import com.calretro.gs.kdyg.widget.ptr.ContentScrollChecker;
import com.calretro.gs.kdyg.widget.ptr.OnRefreshListener;
import com.calretro.gs.kdyg.widget.ptr.PtrFrameLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import javax.inject.Inject;

public class WeatherIllustrationFragment extends StatusFragment implements WeatherView, OnRefreshListener {

    @Inject
    Activity activity;
    @Inject
    WeatherIllustrationAdapter adapter;
    @Inject
    WeatherPresenter presenter;
    @Inject
    AnalyticsHelper analyticsHelper;

    @Bind(R.id.gridView)
    GridView gridView;
    @Bind(R.id.ptrFrameLayout)
    PtrFrameLayout mFrameLayout;

    private LoadingDialog loadingDialog;

    public static WeatherIllustrationFragment newInstance() {
        return new WeatherIllustrationFragment();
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
    public final void readArguments(Bundle arguments) {

    }

    @Override
    public final void initViews(View parentView) {
        ButterKnife.bind(this, parentView);
        // The dialog is built from the injected activity, so injection must have happened before
        // initViews.
        loadingDialog = new LoadingDialog(activity);
        gridView.setAdapter(adapter);
        mFrameLayout.setOnRefreshListener(this);
        // Attaching comes last because the presenter immediately calls showLoading and
        // showLoadingDialog, which need the dialog and views set up above.
        presenter.attachView(this);
    }

    @Override
    public final void initListeners() {

    }

    @Override
    public final void onReload() {
        presenter.retry();
    }

    @Override
    public final boolean checkCanRefresh(View view) {
        return ContentScrollChecker.canPullDown(view);
    }

    @Override
    public final void onRefresh() {
        presenter.reload();
    }

    @Override
    public final void showLoading() {
        showContentView();
    }

    @Override
    public final void showLoadingDialog() {
        // Skipped while the activity is finishing or when the dialog is already up, so repeated
        // calls open only one dialog.
        if (!activity.isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public final void hideLoadingDialog() {
        if (!activity.isFinishing() && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The refresh is marked complete even when no dialog was open, ending a pull started
        // through onRefresh.
        mFrameLayout.refreshComplete();
    }

    @Override
    public final void showError() {
        showErrorView();
    }

    @Override
    public final void showWeathers(List<Weather> weathers) {
        // Weathers that arrive replace an error view shown by a failed fetch before them.
        showContentView();
        adapter.setWeathers(weathers);
    }

    @Override
    public void onDestroy() {
        // The presenter stops its loads and its calls into this view before the fragment goes.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing pairs this onPageStart with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("page_weather");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("page_weather");
    }
}
