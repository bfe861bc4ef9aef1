/*
 * Binds the grid and the pull-to-refresh layout of an illustration list fragment by id, failing on
 * a missing id, and clears both on unbind.
 */
package com.calretro.gs.kdyg.ui.collect.illustration;

import android.view.View;

import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;

public class IllustrationCollectListFragment$$ViewBinder<T extends IllustrationCollectListFragment> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
		target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
		
		// The ptrFrameLayout id fills the field mFrameLayout, and the error text names that field.
		view = finder.findRequiredView(source, R.id.ptrFrameLayout, "field 'mFrameLayout'");
		target.mFrameLayout = finder.castView(view, R.id.ptrFrameLayout, "field 'mFrameLayout'");
	}

	@Override
	public void unbind(T target) {
        target.gridView = null;
        target.mFrameLayout = null;
	}

}
