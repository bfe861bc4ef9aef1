/*
 * Connects an ArticleItemView to its inflated layout through ButterKnife: bind looks up the title
 * and time text views and forwards clicks on the row container to rlTopicItemClick, while unbind
 * clears the two text view fields.
 */
package com.calretro.gs.news.ui.article;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calretro.gs.kdyg.R;

public class ArticleItemView$$ViewBinder<T extends ArticleItemView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    // The debouncing listener drops a second tap that arrives in quick succession, so one burst of
    // taps starts one click.
    view = finder.findRequiredView(source, R.id.rlTopicItem, "method 'rlTopicItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlTopicItemClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the two fields are cleared; the click listener set in bind stays on the row view.
    target.tvTitle = null;
    target.tvTime = null;
  }
}
