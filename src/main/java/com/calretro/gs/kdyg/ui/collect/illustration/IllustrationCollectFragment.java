/*
 * Hosts three illustration collect lists, for pets, skills and barriers, as tabs over a ViewPager.
 * initViews binds the views and shows the content right away. It then adds one
 * IllustrationCollectListFragment per module, with its tab title, to a pager adapter and links the
 * tabs to the pager. The view bindings are released in onDestroyView.
 */
package com.calretro.gs.kdyg.ui.collect.illustration;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.ui.StatusFragment;

import java.util.ArrayList;
import java.util.List;

public class IllustrationCollectFragment extends StatusFragment {

	@Bind(R.id.tabLayout)
	TabLayout tabLayout;
	@Bind(R.id.viewPager)
	ViewPager viewPager;

	/**
	 * Pages and titles live in two parallel lists that addPage grows together, so index i gives
	 * the fragment and the title of the same tab.
	 */
	public static final class IllustrationPagerAdapter extends FragmentPagerAdapter {
		private final List<Fragment> fragments = new ArrayList();
		private final List<String> titles = new ArrayList();

		public IllustrationPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		public final void addPage(Fragment fragment, String title) {
			fragments.add(fragment);
			titles.add(title);
		}

		public final Fragment getItem(int position) {
			return fragments.get(position);
		}

		public final int getCount() {
			return fragments.size();
		}

		public final CharSequence getPageTitle(int position) {
			return titles.get(position);
		}
	}

	public static IllustrationCollectFragment newInstance() {
		return new IllustrationCollectFragment();
	}

	@Override
	public void initPresenter() {
	}

	@Override
	public int getLayoutId() {
		return R.layout.pm_fragment_collect_illustration;
	}

	@Override
	public void readArguments(Bundle arguments) {
	}

	@Override
	public void initViews(View rootView) {
		ButterKnife.bind(this, rootView);
        showContentView();
		// The child fragment manager ties the page fragments to this fragment rather than to the
		// activity.
		IllustrationPagerAdapter adapter = new IllustrationPagerAdapter(getChildFragmentManager());
		adapter.addPage(IllustrationCollectListFragment.newInstance("pet"), getString(R.string.pm_pet_illustration));
		adapter.addPage(IllustrationCollectListFragment.newInstance("skill"), getString(R.string.pm_skill_illustration));
		adapter.addPage(IllustrationCollectListFragment.newInstance("barrier"), getString(R.string.pm_barrier_illustration));
		viewPager.setAdapter(adapter);
		// A limit of 3 covers all three pages, so no page is destroyed when swiping between tabs.
		viewPager.setOffscreenPageLimit(3);
		tabLayout.setupWithViewPager(viewPager);
	}

	@Override
	public void initListeners() {

	}

	@Override
	public void onReload() {

	}

	@Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
