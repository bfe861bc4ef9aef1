/*
 * Connects the collection screen's layout to its activity: it looks up the two tab buttons, the
 * pager and the back control by id, stores the first three in the activity's fields and routes
 * clicks on the tabs and back control to the activity's handlers. ButterKnife's debouncing
 * listener drops clicks that arrive in quick succession. The unbind step clears only the three
 * stored fields; the click listeners stay attached to their views.
 */
package com.calretro.gs.kdyg.ui.collect;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calretro.gs.kdyg.R;

public class CollectActivity$$ViewBinder<T extends CollectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout has no view with the id, so a
    // renamed id surfaces at bind time, not as a later null.
    view = finder.findRequiredView(source, R.id.btIllustration, "field 'btIllustration' and method 'btIllustrationClick'");
    target.btIllustration = finder.castView(view, R.id.btIllustration, "field 'btIllustration'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btIllustrationClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btArticle, "field 'btArticle' and method 'btArticleClick'");
    target.btArticle = finder.castView(view, R.id.btArticle, "field 'btArticle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btArticleClick();
      }
    });
    // The pager gets a field but no listener.
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    // The back control is looked up only to attach its listener; it has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.llBack, "method 'llBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llBackClick();
      }
    });
  }

  /**
   * Leaves the target's tab and pager fields null after unbinding.
   */
  @Override public void unbind(T target) {
    target.btIllustration = null;
    target.btArticle = null;
    target.viewPager = null;
  }
}
