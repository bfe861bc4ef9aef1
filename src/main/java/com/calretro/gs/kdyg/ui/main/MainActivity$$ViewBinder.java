/*
 * Connects MainActivity's view fields and click handlers to the views of its inflated layout. bind
 * looks up each view by resource id in source through the finder, casts it to the field's type and
 * stores it on target, and five containers also get click listeners that forward to methods on
 * target. unbind clears the same thirteen fields so the activity no longer refers to those views.
 * bind has to run before any bound field is read, which MainActivity's initViews ensures by
 * binding as its first step.
 */
package com.calretro.gs.kdyg.ui.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calretro.gs.kdyg.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivIllustrated, "field 'ivIllustrated'");
    target.ivIllustrated = finder.castView(view, R.id.ivIllustrated, "field 'ivIllustrated'");
    view = finder.findRequiredView(source, R.id.tvIllustrated, "field 'tvIllustrated'");
    target.tvIllustrated = finder.castView(view, R.id.tvIllustrated, "field 'tvIllustrated'");
    view = finder.findRequiredView(source, R.id.ivMore, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.ivMore, "field 'ivMore'");
    view = finder.findRequiredView(source, R.id.tvMore, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tvMore, "field 'tvMore'");
    view = finder.findRequiredView(source, R.id.mainViewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.mainViewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivArticle, "field 'ivArticle'");
    target.ivArticle = finder.castView(view, R.id.ivArticle, "field 'ivArticle'");
    view = finder.findRequiredView(source, R.id.tvArticle, "field 'tvArticle'");
    target.tvArticle = finder.castView(view, R.id.tvArticle, "field 'tvArticle'");
    view = finder.findRequiredView(source, R.id.llMenu, "field 'llMenu'");
    target.llMenu = finder.castView(view, R.id.llMenu, "field 'llMenu'");
    view = finder.findRequiredView(source, R.id.ivGame, "field 'ivGame'");
    target.ivGame = finder.castView(view, R.id.ivGame, "field 'ivGame'");
    view = finder.findRequiredView(source, R.id.tvGame, "field 'tvGame'");
    target.tvGame = finder.castView(view, R.id.tvGame, "field 'tvGame'");
    view = finder.findRequiredView(source, R.id.ivUser, "field 'ivUser' and method 'ivUserClick'");
    target.ivUser = finder.castView(view, R.id.ivUser, "field 'ivUser'");
    // The debouncing listener ignores clicks that follow too closely on one already being handled,
    // so a quick double tap on the user icon calls ivUserClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.ivUserClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rlTabGame, "field 'rlTabGame' and method 'rlTabGameClick'");
    target.rlTabGame = finder.castView(view, R.id.rlTabGame, "field 'rlTabGame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.rlTabGameClick();
      }
    });
    // The illustrated, article and more tab containers are only needed for their clicks, so no
    // field is assigned; the single view variable is reused for every lookup.
    view = finder.findRequiredView(source, R.id.rlTabIllustrated, "method 'rlTabIllustratedClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.rlTabIllustratedClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rlTabArticle, "method 'rlTabArticleClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.rlTabArticleClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rlTabMore, "method 'rlTabMoreClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.rlTabMoreClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivIllustrated = null;
    target.tvIllustrated = null;
    target.ivMore = null;
    target.tvMore = null;
    target.mViewPager = null;
    target.tvTitle = null;
    target.ivArticle = null;
    target.tvArticle = null;
    target.llMenu = null;
    target.ivGame = null;
    target.tvGame = null;
    target.ivUser = null;
    target.rlTabGame = null;
  }
}
