/*
 * Binds the tab layout and the view pager of the illustration collect screen by id, failing if
 * either is missing, and clears both on unbind.
 */
package com.calretro.gs.kdyg.ui.collect.illustration;

import android.view.View;

import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;

public class IllustrationCollectFragment$$ViewBinder<T extends IllustrationCollectFragment> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
		target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
		
		// The pager is bound after the tabs, and initViews needs both of them before it calls
		// setupWithViewPager.
		view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
		target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
	}

	@Override
	public void unbind(T target) {
        target.tabLayout = null;
        target.viewPager = null;
	}

}
