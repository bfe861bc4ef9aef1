/*
 * Shows the barriers of one category under a wallpaper image. newInstance stores the chosen
 * BarrierCate in the arguments, and readArguments hands it to the presenter. initViews binds the
 * views, sets the injected adapter on the list and attaches this fragment to the presenter, and
 * the view methods below are how results come back. The presenter is null until initPresenter
 * injects it, so it must run before readArguments. The views must be bound before attachView,
 * since the callbacks touch them.
 */
package com.calretro.gs.kdyg.ui.illustration.barrier;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.bean.BarrierCate;
import com.calretro.gs.kdyg.bean.BarrierInfo;
import com.calretro.gs.kdyg.ui.StatusFragment;
import com.calretro.gs.kdyg.widget.LoadingDialog;

import java.util.List;

import javax.inject.Inject;

public class BarrierIllustrationDetailFragment extends StatusFragment implements BarrierIllustrationDetailView {

    @Override
    public final void initPresenter() {
        component.inject(this);
    }

    public static BarrierIllustrationDetailFragment newInstance(BarrierCate barrierCate) {
        BarrierIllustrationDetailFragment fragment = new BarrierIllustrationDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("barrierCate", barrierCate);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pm_fragment_illustration_barrier_detail;
    }

    @Override
    public final void readArguments(Bundle arguments) {
        // The key matches the one written in newInstance.
        BarrierCate barrierCate = (BarrierCate) arguments.getSerializable("barrierCate");
        presenter.setSelectedCate(barrierCate);

    }

    @Override
    public final void initViews(View rootView) {
        ButterKnife.bind(this, rootView);
        lvList.setAdapter(adapter);
        loadingDialog = new LoadingDialog(activity);
        presenter.attachView(this);
    }

    @Override
    public final void initListeners() {

    }

    @Override
    public final void onReload() {

    }

    @Override
    public final void showContent() {
        this.showContentView();
    }

    @Override
    public final void hideLoading() {
        // The isFinishing check avoids dismissing a dialog whose activity is going away. The
        // isShowing check skips a dismiss when nothing is shown.
        if (!activity.isFinishing() && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public final void showEmpty() {
        // An empty result gets no empty view here. It only closes the loading dialog, the same way
        // hideLoading does.
        if (!activity.isFinishing() && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public final void showError() {
        this.showErrorView();
    }

    @Override
    public final void showWallpaper(String img) {
        try {
            // The placeholder and failure drawables are the same default, center-cropped. A
            // missing, empty or unloadable wallpaper therefore all look alike.
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                    .setPlaceholderImage(activity.getResources().getDrawable(R.drawable.pm_illustration_barrier_detail_default), ScalingUtils.ScaleType.CENTER_CROP)
                    .setFailureImage(activity.getResources().getDrawable(R.drawable.pm_illustration_barrier_detail_default), ScalingUtils.ScaleType.CENTER_CROP)
                    .build();
            ivWallPaper.setHierarchy(hierarchy);
            if (!TextUtils.isEmpty(img)) {
                ivWallPaper.setImageURI(Uri.parse(img));
            } else {
                // Null clears any earlier image and leaves the placeholder showing.
                ivWallPaper.setImageURI(null);
            }
        } catch (OutOfMemoryError e) {
            // An out-of-memory error here is printed and swallowed, so the screen carries on
            // without the wallpaper update.
            e.printStackTrace();
        }
    }

    @Override
    public final void showBarriers(List<BarrierInfo> infos) {
        adapter.setInfos(infos);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind nulls ivWallPaper and lvList, so the fragment does not hold the destroyed view
        // tree. They are set again on the next initViews.
        ButterKnife.unbind(this);
    }

    @Inject
    BarrierIllustrationDetailPresenter presenter;

    @Inject
    Activity activity;

    @Inject
    BarrierIllustrationDetailAdapter adapter;

    @Bind(R.id.ivWallPaper)
    SimpleDraweeView ivWallPaper;

    @Bind(R.id.lvList)
    ListView lvList;

    private LoadingDialog loadingDialog;
}
