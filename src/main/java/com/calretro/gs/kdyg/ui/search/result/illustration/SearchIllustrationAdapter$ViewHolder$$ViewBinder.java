/*
 * Looks up the row's image, title and container views by id in a recycled grid row and stores them
 * on its ViewHolder, then sets them back to null on unbind. Each lookup is required, so a row
 * layout without any of the three ids fails at bind time rather than leaving a null field.
 */
package com.calretro.gs.kdyg.ui.search.result.illustration;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calretro.gs.kdyg.R;

public class SearchIllustrationAdapter$ViewHolder$$ViewBinder<T extends SearchIllustrationAdapter.ViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T holder, Object source)
  {
    holder.ivContent = ((SimpleDraweeView)finder.castView((View)finder.findRequiredView(source, R.id.ivContent, "field 'ivContent'"), R.id.ivContent, "field 'ivContent'"));
    holder.tvTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'"));
    holder.rlItem = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rlItem, "field 'rlItem'"), R.id.rlItem, "field 'rlItem'"));
  }

  @Override
  public void unbind(T holder)
  {
    holder.ivContent = null;
    holder.tvTitle = null;
    holder.rlItem = null;
  }
}
