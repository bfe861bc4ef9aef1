/*
 * Binds the image, title and item container of an illustration cell's ViewHolder by id, and clears
 * all three references again on unbind.
 */
package com.calretro.gs.kdyg.ui.collect.illustration;

import android.view.View;

import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;

public class IllustrationCollectAdapter$ViewHolder$$ViewBinder<T extends IllustrationCollectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails if the id is missing, so both the barrier and the prop item
		// layouts must contain all three ids.
		view = finder.findRequiredView(source, R.id.ivContent, "field 'ivContent'");
		target.ivContent = finder.castView(view, R.id.ivContent, "field 'ivContent'");
		
		target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
		target.rlItem = finder.castView(finder.findRequiredView(source, R.id.rlItem, "field 'rlItem'"), R.id.rlItem, "field 'rlItem'");
	}

	@Override
	public void unbind(T target) {
        target.ivContent = null;
        target.tvTitle = null;
        target.rlItem = null;
	}

}
