/*
 * Connects a MoreFragment to its inflated layout. bind looks up each required view in source
 * through the Finder and stores the two text views into the fragment's fields. It also puts click
 * listeners on eight other views, and each listener forwards to one fragment handler method.
 * unbind clears only the two stored fields and leaves the listeners on their views. bind has to
 * run before anything reads tvCache or tvVersion.
 */
package com.calretro.gs.kdyg.ui.more;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calretro.gs.kdyg.R;

public class MoreFragment$$ViewBinder<T extends MoreFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when source has no view with the id. The third argument only names
     * the field or method in that error message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The local view is reused for every lookup, so only tvCache and tvVersion keep a
        // reference after bind returns.
        view = finder.findRequiredView(source, R.id.tvCache, "field 'tvCache'");
        target.tvCache = finder.castView(view, R.id.tvCache, "field 'tvCache'");
        view = finder.findRequiredView(source, R.id.tvVersion, "field 'tvVersion'");
        target.tvVersion = finder.castView(view, R.id.tvVersion, "field 'tvVersion'");
        view = finder.findRequiredView(source, R.id.rlPraise, "method 'rlPraiseClick'");
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been re-enabled on the main thread, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.rlPraiseClick();
            }
        });
        view = finder.findRequiredView(source, R.id.rlCache, "method 'rlCacheClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.rlCacheClick();
            }
        });
        view = finder.findRequiredView(source, R.id.rlJoin, "method 'rlJoinClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.rlJoinClick();
            }
        });
        view = finder.findRequiredView(source, R.id.rlCollect, "method 'rlCollectClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.rlCollectClick();
            }
        });
        view = finder.findRequiredView(source, R.id.rlRecommend, "method 'rlRecommendClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.rlRecommendClick();
            }
        });
        view = finder.findRequiredView(source, R.id.llDownload, "method 'llDownloadClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.llDownloadClick();
            }
        });
        view = finder.findRequiredView(source, R.id.rlFeedBack, "method 'rlFeedBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.rlFeedBack();
            }
        });
        view = finder.findRequiredView(source, R.id.ivIcon, "method 'ivIcon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.ivIcon();
            }
        });
    }

    /**
     * Clears the view references held in the fragment's fields. The click listeners still
     * reference target through the views they sit on.
     */
    @Override public void unbind(T target) {
        target.tvCache = null;
        target.tvVersion = null;
    }
}
