/*
 * Finds the image, title and item-container views of one pet grid cell inside the given source and
 * casts each into the holder's matching field. findRequiredView reports the field name when an id
 * is missing from the layout. unbind nulls all three fields.
 */
package com.calretro.gs.kdyg.ui.illustration.pet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calretro.gs.kdyg.R;

public class PetIllustrationAdapter$ViewHolder$$ViewBinder<T extends PetIllustrationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivContent, "field 'ivContent'");
    target.ivContent = finder.castView(view, R.id.ivContent, "field 'ivContent'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rlItem, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rlItem, "field 'rlItem'");
  }

  @Override public void unbind(T target) {
    target.ivContent = null;
    target.tvTitle = null;
    target.rlItem = null;
  }
}
