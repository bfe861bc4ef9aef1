/*
 * Shows props in a grid under a single-tab drop-down filter of categories, and acts as the view
 * for PropIllustrationPresenter. initViews builds the category panel and the list panel, hands
 * both to DropDownMenu, then attaches the presenter. Category taps, pull-to-refresh and reload go
 * to the presenter, which calls back showProps, showCates, showEmptyView and the loading and error
 * methods. The loading dialog and the pull-to-refresh header are ended together in hideLoading.
 * The presenter is detached in onDestroy.
 */
package com.calretro.gs.kdyg.ui.illustration.prop;

import android.app.Activity;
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
import com.calretro.gs.kdyg.db.Prop;
import com.calretro.gs.kdyg.ui.StatusFragment;
import com.calretro.gs.kdyg.ui.illustration.IllustrationCategoryAdapter;
import com.calretro.app.ui.search.SearchActivity;
import com.calretro.gs.kdyg.util.AnalyticsHelper;
import com.calretro.gs.kdyg.widget.DropDownMenu;
import com.calretro.gs.kdyg.widget.LoadingDialog;
import com.calretro.gs.kdyg.widget.ptr.OnRefreshListener;
import com.calretro.gs.kdyg.widget.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PropIllustrationFragment extends StatusFragment implements PropIllustrationView, OnRefreshListener {

	@Inject PropIllustrationPresenter presenter;
	@Inject PropIllustrationAdapter adapter;
	@Inject LayoutInflater layoutInflater;
	@Inject Activity activity;
	@Inject IllustrationCategoryAdapter categoryAdapter;
	@Inject AnalyticsHelper analyticsHelper;

	@Bind(R.id.dropDownMenu) DropDownMenu mDropDownMenu;

	/**
	 * Holds the single category panel given to the drop-down menu.
	 */
	private List<View> tabViews = new ArrayList<>();
	private GridView propGridView;
	private PtrFrameLayout ptrFrameLayout;
	private RelativeLayout emptyLayout;
	private LoadingDialog loadingDialog;

	public static PropIllustrationFragment newInstance() {
		return new PropIllustrationFragment();
	}

	// Injects the dependencies through the inherited component
	@Override public final void initPresenter() {
		component.inject(this);
	}

	@Override public final int getLayoutId() {
		return R.layout.pm_fragment_illustration_prop;
	}

	@Override public final void readArguments(Bundle bundle) {

	}

	@Override public final void initViews(View view) {
		// Binding must come first, because mDropDownMenu is used below.
		ButterKnife.bind(this, view);
		loadingDialog = new LoadingDialog(activity);

		View tabLayout = layoutInflater.inflate(R.layout.pm_layout_select_content, null);
		final TextView tvAll = ButterKnife.findById(tabLayout, R.id.tvAll);
		tvAll.setText(R.string.pm_prop_category_all);
		tvAll.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// Position -1 is passed for the All label both to the category adapter and to the
				// presenter, and the label is then drawn as checked.
				categoryAdapter.setCheckedPosition(-1);
				presenter.selectCategory(-1);
				setCategoryChecked(tvAll, true);
			}
		});

		GridView tabGrid = ButterKnife.findById(tabLayout, R.id.gridView);
		tabGrid.setNumColumns(3);
		tabGrid.setAdapter(categoryAdapter);
		tabGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A grid category passes its own position to both, and the All label is drawn as
				// unchecked.
				categoryAdapter.setCheckedPosition(position);
				presenter.selectCategory(position);
				setCategoryChecked(tvAll, false);
			}
		});

		tabViews.add(tabLayout);

		View listRoot = layoutInflater.inflate(R.layout.pm_fragment_illustration_list, null);
		propGridView = (GridView) listRoot.findViewById(R.id.gridView);
		propGridView.setAdapter(adapter);
		ptrFrameLayout = (PtrFrameLayout) listRoot.findViewById(R.id.ptrFrameLayout);
		// Pull-to-refresh calls onRefresh on this fragment, which forwards to the presenter.
		ptrFrameLayout.setOnRefreshListener(this);
		emptyLayout = (RelativeLayout) listRoot.findViewById(R.id.rlEmpty);

		List<String> titles = new ArrayList<>();
		// One title for the one panel in tabViews; showDropDownTitle later replaces the tab text
		// with the chosen category's name.
		titles.add(getString(R.string.pm_prop_category_all));
		mDropDownMenu.setup(titles, tabViews, listRoot);

		// Attached last, so any callback the presenter makes finds the dialog, grid and layouts
		// already created.
		presenter.attachView(this);
	}

	private void setCategoryChecked(TextView view, boolean checked) {
		if (checked) {
			view.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
			view.setBackgroundResource(R.drawable.pm_illustration_category_check_bg);
		} else {
			view.setTextColor(activity.getResources().getColor(R.color.pm_illustration_category_uncheck));
			view.setBackgroundResource(R.drawable.pm_illustration_category_uncheck_bg);
		}
	}

	@Override public final void initListeners() {

	}

	@Override public final void onReload() {
		presenter.retry();
	}

	@Override public final void showLoading() {
		// Skips the dialog once the activity is finishing, and avoids showing it twice.
		if (!activity.isFinishing() && !loadingDialog.isShowing()) {
			loadingDialog.show();
		}
	}

	@Override public final void hideLoading() {
		if (!activity.isFinishing() && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		// Also ends any pull-to-refresh in progress, whether or not the dialog was shown.
		ptrFrameLayout.refreshComplete();
	}

	@Override public final void showError() {
		showErrorView();
	}

	@Override public final void showCates(List<Cate> categories) {
		categoryAdapter.setCategories(categories);
	}

	/**
	 * Puts the chosen category name on the tab and closes the menu panel at position.
	 */
	@Override public final void showDropDownTitle(String categoryName, int position) {
		mDropDownMenu.setTabText(categoryName);
		mDropDownMenu.closeMenu(position);
	}

	@Override public final void hideError() {
		showContentView();
	}

	@Override public final void showContent() {
		showContentView();
	}

	@Override public final void showProps(List<Prop> props) {
		// Reverses showEmptyView: hides the empty layout and shows the refreshable grid before
		// passing the list to the adapter.
		emptyLayout.setVisibility(View.GONE);
		ptrFrameLayout.setVisibility(View.VISIBLE);
		adapter.setProps(props);
	}

	@Override public final void openSearch() {
		activity.startActivity(new Intent(activity, SearchActivity.class));
	}

	@Override public final void onNetworkError() {
		showErrorView();
	}

	@Override public final void showEmptyView() {
		emptyLayout.setVisibility(View.VISIBLE);
		ptrFrameLayout.setVisibility(View.GONE);
	}

	@Override public final void scrollToTop() {
		propGridView.smoothScrollToPosition(0);
	}

	@Override public final boolean checkCanRefresh(View v) {
		return false;
	}

	@Override public final void onRefresh() {
		presenter.refresh();
	}

	@Override public void onDestroy() {
		// Detached before the base class tears down, so the presenter is released from this view
		// first.
		presenter.detachView();
		super.onDestroy();
	}

	@Override public void onResume() {
		super.onResume();
		// Analytics page timing: the same page name starts in onResume and ends in onPause.
		com.umeng.analytics.MobclickAgent.onPageStart("page_props");
	}

	@Override public void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("page_props");
	}
}
