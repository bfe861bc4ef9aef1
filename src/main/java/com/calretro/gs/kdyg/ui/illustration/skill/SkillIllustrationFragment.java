/*
 * Shows a grid of skills under a two-tab drop-down filter and forwards user actions to
 * SkillIllustrationPresenter, which answers through the SkillIllustrationView methods. initViews
 * builds the two category panels and the skill list and hands them to the DropDownMenu. Only after
 * that does it attach the presenter, because attaching starts loading at once and calls
 * showLoading and the other view methods that use those fields. Tapping "all" or a grid cell sets
 * the adapter's checked position, passes the index to the presenter (-1 for all) and restyles the
 * "all" label. onDestroy detaches the presenter before the parent teardown.
 */
package com.calretro.gs.kdyg.ui.illustration.skill;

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

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.db.Cate;
import com.calretro.gs.kdyg.db.Skill;
import com.calretro.gs.kdyg.di2.ContextQualifier;
import com.calretro.gs.kdyg.ui.StatusFragment;
import com.calretro.gs.kdyg.ui.illustration.IllustrationCategoryAdapter;
import com.calretro.app.ui.search.SearchActivity;
import com.calretro.gs.kdyg.util.AnalyticsHelper;
import com.calretro.gs.kdyg.widget.DropDownMenu;
import com.calretro.gs.kdyg.widget.LoadingDialog;
import com.calretro.gs.kdyg.widget.ptr.OnRefreshListener;
import com.calretro.gs.kdyg.widget.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class SkillIllustrationFragment extends StatusFragment implements SkillIllustrationView, OnRefreshListener {

    @Inject
    LayoutInflater inflater;
    @ContextQualifier(name = "Activity")
    @Inject
    Context context;
    @Inject
    Activity activity;
    @Inject
    SkillIllustrationAdapter skillAdapter;
    @Inject
    SkillIllustrationPresenter presenter;
    /**
     * Both category adapters are filled by two separate get calls on one provider in the members
     * injector; whether they are distinct objects depends on how that provider is bound.
     */
    @Inject
    IllustrationCategoryAdapter propCategoryAdapter;
    @Inject
    IllustrationCategoryAdapter typeCategoryAdapter;
    @Inject
    AnalyticsHelper analyticsHelper;
    @Bind(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    private GridView skillGrid;
    private PtrFrameLayout refreshLayout;
    private RelativeLayout emptyView;
    private LoadingDialog loadingDialog;
    /**
     * Holds the filter panels in tab order, property first and then type. This order has to line
     * up with the header strings passed to setup at the end of initViews.
     */
    private List<View> tabViews = new ArrayList<>();

    public static SkillIllustrationFragment newInstance() {
        return new SkillIllustrationFragment();
    }

    @Override
    public final void initPresenter() {
        // Fills the @Inject fields from the inherited component. initViews reads inflater,
        // activity, both adapters and presenter, so this must have run before it.
        component.inject(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pm_fragment_illustration_base;
    }

    @Override
    public final void readArguments(Bundle args) {
    }

    @Override
    public final void initViews(View contentView) {
        ButterKnife.bind(this, contentView);
        loadingDialog = new LoadingDialog(activity);

        // Both panels inflate the same layout with no parent, so each gets its own gridView and
        // tvAll. The property grid uses 4 columns and the type grid uses 3.
        View propCategoryView = inflater.inflate(R.layout.pm_layout_select_content, null);
        GridView propCategoryGrid = ButterKnife.findById(propCategoryView, R.id.gridView);
        propCategoryGrid.setNumColumns(4);
        propCategoryGrid.setAdapter(propCategoryAdapter);
        View typeCategoryView = inflater.inflate(R.layout.pm_layout_select_content, null);
        GridView typeCategoryGrid = ButterKnife.findById(typeCategoryView, R.id.gridView);
        typeCategoryGrid.setNumColumns(3);
        typeCategoryGrid.setAdapter(typeCategoryAdapter);

        final TextView allProps = ButterKnife.findById(propCategoryView, R.id.tvAll);
        allProps.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // -1 stands for "all": the adapter clears its checked cell, and the presenter
                // resets that filter id to -1 and shows the default tab title.
                propCategoryAdapter.setCheckedPosition(-1);
                presenter.onPropCategorySelected(-1);
                // true gives the "all" label the checked color and background; the grid click
                // handlers pass false to put it back to the unchecked style.
                updateTabStyle(allProps, true);
            }
        });
        final TextView allTypes = ButterKnife.findById(typeCategoryView, R.id.tvAll);
        allTypes.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                typeCategoryAdapter.setCheckedPosition(-1);
                presenter.onTypeCategorySelected(-1);
                updateTabStyle(allTypes, true);
            }
        });

        propCategoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the presenter's propCategories list, which is the same list the
                // presenter gave this adapter through showPropCategories, so cell and Cate stay
                // aligned.
                propCategoryAdapter.setCheckedPosition(position);
                presenter.onPropCategorySelected(position);
                updateTabStyle(allProps, false);
            }
        });
        typeCategoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typeCategoryAdapter.setCheckedPosition(position);
                presenter.onTypeCategorySelected(position);
                updateTabStyle(allTypes, false);
            }
        });

        tabViews.add(propCategoryView);
        tabViews.add(typeCategoryView);

        // contentList holds the skill grid, the pull-to-refresh frame and the empty view; setup
        // places it as the content shown below the tabs.
        View contentList = inflater.inflate(R.layout.pm_fragment_illustration_list, null);
        skillGrid = (GridView) contentList.findViewById(R.id.gridView);
        skillGrid.setAdapter(skillAdapter);
        refreshLayout = (PtrFrameLayout) contentList.findViewById(R.id.ptrFrameLayout);
        refreshLayout.setOnRefreshListener(this);
        emptyView = (RelativeLayout) contentList.findViewById(R.id.rlEmpty);

        String headers[] = context.getResources().getStringArray(R.array.pm_skill_illustration_tabs);
        mDropDownMenu.setup(Arrays.asList(headers), tabViews, contentList);
        // This is the last step because attaching immediately calls hideError, showLoading and
        // later showSkills, which need loadingDialog, refreshLayout, emptyView and skillGrid
        // already set.
        presenter.attachView(this);
    }

    private void updateTabStyle(TextView textView, boolean all) {
        if (all) {
            textView.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            textView.setBackgroundResource(R.drawable.pm_illustration_category_check_bg);
        } else {
            textView.setTextColor(activity.getResources().getColor(R.color.pm_illustration_category_uncheck));
            textView.setBackgroundResource(R.drawable.pm_illustration_category_uncheck_bg);
        }
    }

    @Override
    public final void initListeners() {
    }

    @Override
    public final void onReload() {
        presenter.retry();
    }

    @Override
    public final void showLoading() {
        // The guards skip the dialog while the activity is finishing and avoid showing it twice.
        if (!activity.isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public final void hideLoading() {
        if (!activity.isFinishing() && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // refreshComplete runs even when no dialog was showing, so a pull-to-refresh always ends
        // here.
        refreshLayout.refreshComplete();
    }

    @Override
    public final void showPropCategories(List<Cate> list) {
        propCategoryAdapter.setCategories(list);
    }

    @Override
    public final void showTypeCategories(List<Cate> list) {
        typeCategoryAdapter.setCategories(list);
    }

    @Override
    public final void showDropDownTitle(String text, int index) {
        mDropDownMenu.setTabText(text);
        // index is the tapped cell position or -1 for "all", passed through unchanged from the
        // presenter.
        mDropDownMenu.closeMenu(index);
    }

    @Override
    public final void showSkills(List<Skill> list) {
        // showSkills and showEmptyView toggle emptyView and refreshLayout in opposite directions,
        // so only one of the two is visible at a time.
        emptyView.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        skillAdapter.setSkills(list);
    }

    @Override
    public final void openSearch() {
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }

    @Override
    public final void showError() {
        // The error and content screens come from StatusFragment; onReload leads to
        // presenter.retry, which reloads only when the network is available.
        showErrorView();
    }

    @Override
    public final void hideError() {
        showContentView();
    }

    @Override
    public final void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
    }

    @Override
    public final void scrollToTop() {
        skillGrid.smoothScrollToPosition(0);
    }

    @Override
    public final boolean checkCanRefresh(View view) {
        return false;
    }

    @Override
    public final void onRefresh() {
        // A pull refresh reloads skills from cache and network while keeping both current filter
        // ids.
        presenter.refresh();
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking: onPageStart here is paired with onPageEnd in onPause under the same
        // page name.
        com.umeng.analytics.MobclickAgent.onPageStart("page_skills");
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("page_skills");
    }
}
