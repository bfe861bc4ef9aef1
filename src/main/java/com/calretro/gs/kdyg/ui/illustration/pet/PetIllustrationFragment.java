/*
 * Shows a grid of pets that can be filtered through a drop-down menu with three tabs: level,
 * rarity and number. The fragment implements PetIllustrationView so the presenter can update it.
 * initViews builds the three filter panels and the pet grid, hands them to the drop-down menu, and
 * only then attaches itself to the presenter. Each filter tap updates that panel's adapter
 * highlight and passes the chosen position to the presenter. The presenter answers through
 * showPets, showEmptyView, setTabTitle and the loading methods. initViews reads injected fields,
 * so the injection in initPresenter must already have run.
 */
package com.calretro.gs.kdyg.ui.illustration.pet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calretro.app.ui.search.SearchActivity;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.di2.ContextQualifier;
import com.calretro.gs.kdyg.db.Cate;
import com.calretro.gs.kdyg.db.Pet;
import com.calretro.gs.kdyg.util.AnalyticsHelper;
import com.calretro.gs.kdyg.ui.StatusFragment;
import com.calretro.gs.kdyg.ui.illustration.IllustrationCategoryAdapter;
import com.calretro.gs.kdyg.widget.DropDownMenu;
import com.calretro.gs.kdyg.widget.LoadingDialog;
import com.calretro.gs.kdyg.widget.ptr.OnRefreshListener;
import com.calretro.gs.kdyg.widget.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class PetIllustrationFragment extends StatusFragment implements PetIllustrationView, OnRefreshListener {
    @Bind(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;

    @ContextQualifier(name = "Activity") @Inject
    Context context;

    @Inject
    Activity activity;

    @Inject
    PetIllustrationAdapter petAdapter;

    @Inject
    PetIllustrationPresenter presenter;

    /**
     * Each filter tab is wired to its own IllustrationCategoryAdapter field, and setCategories and
     * setCheckedPosition are called on each field separately.
     */
    @Inject
    IllustrationCategoryAdapter petGroupCateAdapter;

    @Inject
    IllustrationCategoryAdapter petRaritiesAdapter;

    @Inject
    IllustrationCategoryAdapter petNumsAdapter;

    @Inject
    LayoutInflater inflater;

    @Inject
    AnalyticsHelper analyticsHelper;

    /**
     * The pet grid below the tabs. initViews declares a local gridView for the level panel that
     * shadows this field, so the pet grid is assigned through this.gridView.
     */
    private GridView gridView;

    private LoadingDialog loadingDialog;
    private PtrFrameLayout refreshLayout;
    private RelativeLayout emptyView;

    /**
     * Filter panels are added in the order level, rarity, number. DropDownMenu.setup pairs them by
     * index with the pm_pet_illustrated_tabs strings, so both must keep the same order.
     */
    private List<View> tabViews = new ArrayList<>();

    public static PetIllustrationFragment newInstance() {
        PetIllustrationFragment fragment = new PetIllustrationFragment();
        return fragment;
    }

    @Override
    public void initPresenter() {
        component.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pm_fragment_illustration_base;
    }

    @Override
    public void readArguments(Bundle arguments) {

    }

    @Override
    public void initViews(View view) {
        ButterKnife.bind(this, view);
        loadingDialog = new LoadingDialog(this.activity);

        // Level panel: a 4-column grid of level categories, with an "all" label above it.
        View levelView = inflater.inflate(R.layout.pm_layout_select_content, null);
        GridView gridView = ButterKnife.findById(levelView, R.id.gridView);
        gridView.setNumColumns(4);
        gridView.setAdapter(petGroupCateAdapter);
        final TextView tvAll = ButterKnife.findById(levelView, R.id.tvAll);
        tvAll.setText(R.string.pm_pet_category_level);
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing "all" clears the grid highlight and sends -1 to the presenter as the
                // no-filter position, then styles the label as selected.
                petGroupCateAdapter.setCheckedPosition(-1);
                presenter.selectLevel(-1);
                tvAll.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvAll.setBackgroundResource(R.drawable.pm_illustration_category_check_bg);
            }
        });

        // Rarity panel: the same layout with 3 columns, wired to petRaritiesAdapter and
        // presenter.selectRarity.
        View rarityView = inflater.inflate(R.layout.pm_layout_select_content, null);
        GridView gridView1 = ButterKnife.findById(rarityView, R.id.gridView);
        gridView1.setNumColumns(3);
        gridView1.setAdapter(petRaritiesAdapter);
        final TextView tvAll1 = ButterKnife.findById(rarityView, R.id.tvAll);
        tvAll1.setText(R.string.pm_pet_category_rarity);
        tvAll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                petRaritiesAdapter.setCheckedPosition(-1);
                presenter.selectRarity(-1);
                tvAll1.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvAll1.setBackgroundResource(R.drawable.pm_illustration_category_check_bg);
            }
        });

        // Number panel: 3 columns, wired to petNumsAdapter and presenter.selectNum.
        View numView = inflater.inflate(R.layout.pm_layout_select_content, null);
        GridView gridView2 = ButterKnife.findById(numView, R.id.gridView);
        gridView2.setNumColumns(3);
        gridView2.setAdapter(petNumsAdapter);
        final TextView tvAllIcon = ButterKnife.findById(numView, R.id.tvAll);
        tvAllIcon.setText(R.string.pm_pet_category_num);
        tvAllIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                petNumsAdapter.setCheckedPosition(-1);
                presenter.selectNum(-1);
                tvAllIcon.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvAllIcon.setBackgroundResource(R.drawable.pm_illustration_category_check_bg);
            }
        });

        // Picking a grid item sends its position to both the adapter and the presenter and styles
        // the panel's "all" label as unchecked, so the label and an item are never both shown as
        // selected.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                petGroupCateAdapter.setCheckedPosition(position);
                presenter.selectLevel(position);
                tvAll.setTextColor(context.getResources().getColor(R.color.pm_illustration_category_uncheck));
                tvAll.setBackgroundResource(R.drawable.pm_illustration_category_uncheck_bg);
            }
        });
        gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                petRaritiesAdapter.setCheckedPosition(position);
                presenter.selectRarity(position);
                tvAll1.setTextColor(context.getResources().getColor(R.color.pm_illustration_category_uncheck));
                tvAll1.setBackgroundResource(R.drawable.pm_illustration_category_uncheck_bg);
            }
        });
        gridView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                petNumsAdapter.setCheckedPosition(position);
                presenter.selectNum(position);
                tvAllIcon.setTextColor(context.getResources().getColor(R.color.pm_illustration_category_uncheck));
                tvAllIcon.setBackgroundResource(R.drawable.pm_illustration_category_uncheck_bg);
            }
        });

        tabViews.add(levelView);
        tabViews.add(rarityView);
        tabViews.add(numView);

        // The content under the tabs comes from one inflated layout: the pet grid inside a
        // pull-to-refresh frame, plus an empty-state view.
        View itemView = inflater.inflate(R.layout.pm_fragment_illustration_list, null);
        this.gridView = (GridView) itemView.findViewById(R.id.gridView);
        this.gridView.setAdapter(petAdapter);
        refreshLayout = (PtrFrameLayout) itemView.findViewById(R.id.ptrFrameLayout);
        refreshLayout.setOnRefreshListener(this);

        emptyView = (RelativeLayout) itemView.findViewById(R.id.rlEmpty);

        String[] tabs = context.getResources().getStringArray(R.array.pm_pet_illustrated_tabs);
        // Tab titles, the three panels and the content view go in together. Titles and panels
        // match by index.
        mDropDownMenu.setup(Arrays.asList(tabs), tabViews, itemView);

        // Attached last, so a presenter callback arriving right away finds the grid, refresh
        // layout and empty view already set.
        presenter.attachView(this);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onReload() {
        presenter.retryLoad();
    }

    @Override
    public void openSearch() {
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }

    @Override
    public void showError() {
        showErrorView();
    }

    @Override
    public void showContent() {
        showContentView();
    }

    /**
     * showEmptyView and showPets toggle the same two views in opposite directions: one shows the
     * empty view and hides the refresh layout, the other does the reverse.
     */
    @Override
    public void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void scrollToTop() {
        this.gridView.smoothScrollToPosition(0);
    }

    @Override
    public void showLoadingDialog() {
        // Skipped while the activity is finishing, and show is only called when the dialog is not
        // already showing, so repeated calls do not stack dialogs.
        if (!activity.isFinishing()){
            if (!this.loadingDialog.isShowing()){
                loadingDialog.show();
            }
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (!activity.isFinishing()){
            if (loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        }
        // Ends the pull-to-refresh animation on every call, even when the dialog step is skipped
        // because the activity is finishing.
        refreshLayout.refreshComplete();
    }

    @Override
    public void updateCategories(List<Cate> infos) {
        this.petGroupCateAdapter.setCategories(infos);
    }

    @Override
    public void updateRarities(List<Cate> infos) {
        this.petRaritiesAdapter.setCategories(infos);
    }

    @Override
    public void updateNums(List<Cate> infos) {
        this.petNumsAdapter.setCategories(infos);
    }

    @Override
    public void setTabTitle(String title, int menuPos) {
        // Sets the tab text, then closes the menu for menuPos, so the panel collapses once a
        // filter is chosen.
        mDropDownMenu.setTabText(title);
        mDropDownMenu.closeMenu(menuPos);
    }

    @Override
    public void showPets(List<Pet> pets) {
        emptyView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        this.petAdapter.setPets(pets);
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before the parent fragment's own teardown runs.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean checkCanRefresh(View content) {
        return false;
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause open and close the same "page_pets" page with Umeng's
        // MobclickAgent, so each start is matched by an end.
        com.umeng.analytics.MobclickAgent.onPageStart("page_pets");
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("page_pets");
    }
}
