/*
 * Binds the splash layout's root and image views into a SplashActivity by resource id, failing if
 * either view is absent, and clears both fields again on unbind.
 */
package com.calretro.gs.kdyg.ui.splash;

import android.view.View;

import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llRoot, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.llRoot, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.ivSplash, "field 'ivSplash'");
    target.ivSplash = finder.castView(view, R.id.ivSplash, "field 'ivSplash'");
  }

  /**
   * Dropping both references means the activity no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.llRoot = null;
    target.ivSplash = null;
  }
}
